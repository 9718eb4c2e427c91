/*
 * Binds a list of operator parameter sets to a RecyclerView, with each item's APN and USSD JSON,
 * network entries, backup text and picture. The layout depends on the list size: one to three
 * operators share a single row, using a one-, two- or three-column layout, and four or more get
 * one row each. The nested APN, network and USSD adapters and the backup, edit and USSD views all
 * report clicks to the single OnShowMoreClickListener. Set that listener, apnCount and editable
 * before rows are bound, because refresh reads them then and the click handlers call the listener
 * without a null check.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ApnBean;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.UssdBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the shared base adapter. Every choice of row count, view type, holder class and layout
 * is made from the size of mAllList, not from the adapter position.
 */
public class OperatorParameterSetAdapter extends BaseRecyclerviewAdapter<CityOperatorParameterSetListResponse.DataBean, BaseViewHolder<CityOperatorParameterSetListResponse.DataBean>> {

    /**
     * The four view type codes, 0 to 3, matched by getItemViewType and getLayoutId. They are
     * public and non-final, so changing one changes both mappings at once.
     */
    public int viewTypeOne = 0;
    public int viewTypeTwo = 1;
    public int viewTypeThree = 2;
    public int viewTypeMore = 3;

    /**
     * The same list reference that is handed to the base adapter. Sizes are read from it on every
     * call, so changes to that list show up in the next layout pass.
     */
    private final List<CityOperatorParameterSetListResponse.DataBean> mAllList;

    /**
     * Callback for everything a row can open. Nested adapter clicks are forwarded here, with the
     * operator name added where the nested callback lacks it.
     */
    public interface OnShowMoreClickListener {
        /**
         * Receives the string list reported by an OperatorAPNAdapter, passed through unchanged.
         */
        void toShowPic(List<String> mListPic);

        /**
         * The five lists always come in the order 2G, 3G, 4G, WIFI, 5G, followed by the name of
         * the operator whose row was clicked.
         */
        void onDioLogNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork, String operator);

        /**
         * Only called when the backup text is non-empty. It receives the backup text and the
         * operator name as the title.
         */
        void onDioLogBackUp(String networkContent, String title);

        /**
         * Receives a USSD value and a title. In the four-or-more layout the title is the operator
         * name, a middle dot and a label for the USSD slot.
         */
        void onDioLogUSSD(String networkContent, String title);

        /**
         * Receives the id of the bean whose edit area was clicked.
         */
        void toEdit(String id);
    }

    /**
     * Read by every click handler without a null check, so it must be set before the user can tap
     * a bound row.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    /**
     * Shared by all holders. Its parity picks the striped background colours, and it is passed to
     * every nested APN and USSD adapter. It is read during refresh, so a new value only affects
     * rows bound afterwards.
     */
    public int apnCount = 0;
    /**
     * Only controls whether the edit areas are VISIBLE or GONE. It is fixed at construction unless
     * the public field is reassigned.
     */
    public boolean editable;

    /**
     * Takes effect on the next bind. Rows already on screen keep their old striping until they are
     * refreshed again.
     */
    public void setApnCount(int count) {
        apnCount = count;
    }

    /**
     * Keeps its own reference to listData so size checks see the same list the base class binds
     * from. editable is captured once here.
     */
    public OperatorParameterSetAdapter(Context context, List<CityOperatorParameterSetListResponse.DataBean> listData, boolean editable) {
        super(context, listData);
        mAllList = listData;
        this.editable = editable;
    }

    /**
     * Branches on the list size rather than on viewType. It uses the same size thresholds as
     * getItemViewType, so the holder class matches the layout chosen for that view type. Any
     * change to one size rule must be made in both.
     */
    @Override
    public BaseViewHolder<CityOperatorParameterSetListResponse.DataBean> createBaseViewHolder(View view, int viewType) {
        // Example: a list of 2 gives the two-column holder. Lists of 0 or 4 and more fall through
        // to the per-row holder, but a size of 0 produces no rows because getItemCount returns 0.
        if (mAllList.size() == 1) {
            return new OperatorParameterSetListViewHolderNew(view,OperatorParameterSetAdapter.this);
        } else if (mAllList.size() == 2) {
            return new TwoOperatorParameterSetListViewHolderNew(view,this);
        } else if (mAllList.size() == 3) {
            return new ThreeOperatorParameterSetListViewHolderNew(view,this);
        }
        return new MoreOperatorParameterSetListViewHolderNew(view,this);
    }

    /**
     * Binds all three operators into one row, with a left, middle and right column. Each column
     * has its own APN, network and USSD recycler, avatar, texts and edit area. It is only used
     * when the list holds exactly three items.
     */
    public class ThreeOperatorParameterSetListViewHolderNew extends BaseViewHolder<CityOperatorParameterSetListResponse.DataBean> {
        private final Context mContext;
        public RecyclerView apnRecyclerLeft, apnRecyclerRight, apnRecyclerMiddle, networkRecyclerLeft, networkRecyclerRight, networkRecyclerMiddle, ussdRecyclerLeft, ussdRecyclerRight, ussdRecyclerMiddle;
        public ImageView avatarViewLeft, avatarViewRight, avatarViewMiddle, editViewLeft, editViewRight, editViewMiddle;
        public TextView operatorViewLeft, operatorViewRight, operatorViewMiddle, countryViewLeft, countryViewRight, countryViewMiddle, backupViewLeft, backupViewRight, backupViewMiddle;
        public OperatorAPNAdapter apnAdapterLeft, apnAdapterRight, apnAdapterMiddle;
        public OperatorNetWorkAdapter networkAdapterLeft, networkAdapterRight, networkAdapterMiddle;
        public OperatorUSSDAdapter ussdAdapterLeft, ussdAdapterRight, ussdAdapterMiddle;
        public String operatorNameLeft, backupValueLeft, operatorNameRight, backupValueRight, operatorNameMiddle, backupValueMiddle;
        public LinearLayout editLayoutLeft, editLayoutRight, editLayoutMiddle;

        /**
         * Looks up every view once by its _left, _middle and _right id suffix. These ids must
         * exist in the three-column layout, or the fields stay null and refresh fails on them.
         */
        public ThreeOperatorParameterSetListViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            apnRecyclerLeft = itemView.findViewById(R.id.rlv_apn_left);
            apnRecyclerRight = itemView.findViewById(R.id.rlv_apn_right);
            apnRecyclerMiddle = itemView.findViewById(R.id.rlv_apn_middle);
            networkRecyclerLeft = itemView.findViewById(R.id.rlv_network_left);
            networkRecyclerRight = itemView.findViewById(R.id.rlv_network_right);
            networkRecyclerMiddle = itemView.findViewById(R.id.rlv_network_middle);
            ussdRecyclerLeft = itemView.findViewById(R.id.rlv_ussd_left);
            ussdRecyclerRight = itemView.findViewById(R.id.rlv_ussd_right);
            ussdRecyclerMiddle = itemView.findViewById(R.id.rlv_ussd_middle);
            avatarViewLeft = itemView.findViewById(R.id.iv_avatar_left);
            avatarViewRight = itemView.findViewById(R.id.iv_avatar_right);
            avatarViewMiddle = itemView.findViewById(R.id.iv_avatar_middle);
            operatorViewLeft = itemView.findViewById(R.id.tv_operator_left);
            operatorViewRight = itemView.findViewById(R.id.tv_operator_right);
            operatorViewMiddle = itemView.findViewById(R.id.tv_operator_middle);
            countryViewLeft = itemView.findViewById(R.id.tv_country_left);
            countryViewRight = itemView.findViewById(R.id.tv_country_right);
            countryViewMiddle = itemView.findViewById(R.id.tv_country_middle);
            backupViewLeft = itemView.findViewById(R.id.tv_backup_left);
            backupViewRight = itemView.findViewById(R.id.tv_backup_right);
            backupViewMiddle = itemView.findViewById(R.id.tv_backup_middle);
            editViewLeft = itemView.findViewById(R.id.iv_edit_left);
            editViewRight = itemView.findViewById(R.id.iv_edit_right);
            editViewMiddle = itemView.findViewById(R.id.iv_edit_middle);
            editLayoutLeft = itemView.findViewById(R.id.ll_edit_left);
            editLayoutRight = itemView.findViewById(R.id.ll_edit_right);
            editLayoutMiddle = itemView.findViewById(R.id.ll_edit_middle);
        }

        /**
         * Ignores position and always binds items 0, 1 and 2 from beans. New nested adapters and
         * layout managers are built on every call, and click handlers are attached after each
         * adapter exists.
         */
        @Override
        public void refresh(List<CityOperatorParameterSetListResponse.DataBean> beans, int position) {
            super.refresh(beans, position);
            // Items 0, 1 and 2 are shown in the left, middle and right columns
            CityOperatorParameterSetListResponse.DataBean bean = beans.get(0);
            CityOperatorParameterSetListResponse.DataBean beanRight = beans.get(2);
            CityOperatorParameterSetListResponse.DataBean beanMiddle = beans.get(1);
            // TypeToken subclasses carry the generic ArrayList<ApnBean> and ArrayList<UssdBean>
            // types at runtime, which a plain class literal cannot express because of erasure.
            // Gson needs that full type to build typed elements.
            Type apnType = new TypeToken<ArrayList<ApnBean>>() {
            }.getType();
            Type ussdType = new TypeToken<ArrayList<UssdBean>>() {
            }.getType();
            // Parses each bean's apnpoint and ussd JSON strings into typed lists. Gson returns
            // null for a null string, and malformed JSON throws here because this holder has no
            // try/catch.
            ArrayList<ApnBean> apnList = new Gson().fromJson(bean.apnpoint, apnType);
            ArrayList<ApnBean> apnListRight = new Gson().fromJson(beanRight.apnpoint, apnType);
            ArrayList<ApnBean> apnListMiddle = new Gson().fromJson(beanMiddle.apnpoint, apnType);
            ArrayList<UssdBean> ussdList = new Gson().fromJson(bean.ussd, ussdType);
            ArrayList<UssdBean> ussdListRight = new Gson().fromJson(beanRight.ussd, ussdType);
            ArrayList<UssdBean> ussdListMiddle = new Gson().fromJson(beanMiddle.ussd, ussdType);
            // Fresh lists per bind, filled from each bean's network, so every nested network
            // adapter gets its own list object.
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkList = new ArrayList<>();
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkListRight = new ArrayList<>();
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkListMiddle = new ArrayList<>();


            PicassoUtil.showImageWithDefault(mContext, bean.operatorpicurl, avatarViewLeft, R.mipmap.pre_default_image);
            PicassoUtil.showImageWithDefault(mContext, beanRight.operatorpicurl, avatarViewRight, R.mipmap.pre_default_image);
            PicassoUtil.showImageWithDefault(mContext, beanMiddle.operatorpicurl, avatarViewMiddle, R.mipmap.pre_default_image);
            operatorViewLeft.setText(bean.operator);
            operatorViewRight.setText(beanRight.operator);
            operatorViewMiddle.setText(beanMiddle.operator);
            countryViewLeft.setText(bean.country);
            countryViewRight.setText(beanRight.country);
            countryViewMiddle.setText(beanMiddle.country);
            // Operator names and backup texts are copied into holder fields because the backup
            // click handlers read these fields when clicked. A click always reflects the last
            // bind.
            operatorNameLeft = bean.operator;
            operatorNameRight = beanRight.operator;
            operatorNameMiddle = beanMiddle.operator;
            backupValueLeft = bean.backup;
            backupValueRight = beanRight.backup;
            backupValueMiddle = beanMiddle.backup;
            // addAll requires each bean.network to be non-null.
            networkList.addAll(bean.network);
            networkListRight.addAll(beanRight.network);
            networkListMiddle.addAll(beanMiddle.network);
            // The backup label text is fixed. Its colour signals whether a backup exists:
            // operator_parameter_set_apn when non-empty and operator_parameter_set_view when empty
            // or null. This matches the click guard, which ignores taps on an empty backup.
            backupViewLeft.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupViewLeft.setTextColor(!TextUtils.isEmpty(bean.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            // The background follows apnCount parity. For example, apnCount 3 gives 3 % 2 = 1, so
            // navigationbar, while apnCount 4 gives white. All three columns use the same test, so
            // they stripe alike.
            backupViewLeft.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            backupViewRight.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupViewRight.setTextColor(!TextUtils.isEmpty(beanRight.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupViewRight.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            backupViewMiddle.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupViewMiddle.setTextColor(!TextUtils.isEmpty(beanMiddle.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupViewMiddle.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));

            // Each column gets a new OperatorAPNAdapter that receives apnCount, so its stripes
            // start from the same parity as the backup row.
            apnAdapterLeft = new OperatorAPNAdapter(mContext, apnList, apnCount);
            apnRecyclerLeft.setAdapter(apnAdapterLeft);
            LinearLayoutManager apnLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecyclerLeft.setLayoutManager(apnLinearLayoutManagerLeft);

            apnAdapterMiddle = new OperatorAPNAdapter(mContext, apnListMiddle, apnCount);
            apnRecyclerMiddle.setAdapter(apnAdapterMiddle);
            LinearLayoutManager middleLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecyclerMiddle.setLayoutManager(middleLinearLayoutManagerLeft);

            apnAdapterRight = new OperatorAPNAdapter(mContext, apnListRight, apnCount);
            apnRecyclerRight.setAdapter(apnAdapterRight);
            LinearLayoutManager apnLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecyclerRight.setLayoutManager(apnLinearLayoutManagerRight);

            networkAdapterLeft = new OperatorNetWorkAdapter(mContext, networkList);
            networkRecyclerLeft.setAdapter(networkAdapterLeft);
            LinearLayoutManager networkLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecyclerLeft.setLayoutManager(networkLinearLayoutManagerLeft);

            networkAdapterMiddle = new OperatorNetWorkAdapter(mContext, networkListMiddle);
            networkRecyclerMiddle.setAdapter(networkAdapterMiddle);
            LinearLayoutManager networkLinearLayoutManagerMiddle = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecyclerMiddle.setLayoutManager(networkLinearLayoutManagerMiddle);

            networkAdapterRight = new OperatorNetWorkAdapter(mContext, networkListRight);
            networkRecyclerRight.setAdapter(networkAdapterRight);
            LinearLayoutManager networkLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecyclerRight.setLayoutManager(networkLinearLayoutManagerRight);

            // The USSD adapter receives the column's operator name, because the forwarding handler
            // below passes the adapter's two strings on without adding a title.
            ussdAdapterLeft = new OperatorUSSDAdapter(mContext, ussdList, apnCount, bean.operator);
            ussdRecyclerLeft.setAdapter(ussdAdapterLeft);
            LinearLayoutManager ussdLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecyclerLeft.setLayoutManager(ussdLinearLayoutManagerLeft);

            ussdAdapterMiddle = new OperatorUSSDAdapter(mContext, ussdListMiddle, apnCount, beanMiddle.operator);
            ussdRecyclerMiddle.setAdapter(ussdAdapterMiddle);
            LinearLayoutManager ussdLinearLayoutManagerMiddle = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecyclerMiddle.setLayoutManager(ussdLinearLayoutManagerMiddle);

            ussdAdapterRight = new OperatorUSSDAdapter(mContext, ussdListRight, apnCount, beanRight.operator);
            ussdRecyclerRight.setAdapter(ussdAdapterRight);
            LinearLayoutManager ussdLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecyclerRight.setLayoutManager(ussdLinearLayoutManagerRight);

            // All three edit areas follow the one editable flag, so columns cannot differ in
            // editability.
            editLayoutLeft.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayoutMiddle.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayoutRight.setVisibility(editable ? View.VISIBLE : View.GONE);

            // The handler looks up beans.get(0) when clicked, not when bound, so the id comes from
            // whatever the list holds at that moment.
            editLayoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(0).id);
                }
            });

            editLayoutMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(1).id);
                }
            });

            editLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(2).id);
                }
            });

            // A tap on a backup label does nothing when that column's stored backup is null or
            // empty.
            backupViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValueLeft)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValueLeft, operatorNameLeft);
                    }
                }
            });

            backupViewMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValueMiddle)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValueMiddle, operatorNameMiddle);
                    }
                }
            });

            backupViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValueRight)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValueRight, operatorNameRight);
                    }
                }
            });

            // APN callbacks from all three columns go to the same toShowPic without any column
            // marker, so the receiver cannot tell which operator they came from.
            apnAdapterLeft.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            apnAdapterMiddle.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            apnAdapterRight.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            // The network callback has no operator name, so each column adds its own bean's
            // operator, captured from refresh, before forwarding.
            networkAdapterLeft.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, bean.operator);
                }
            });

            networkAdapterMiddle.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, beanMiddle.operator);
                }
            });

            networkAdapterRight.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, beanRight.operator);
                }
            });

            // USSD callbacks are forwarded with both strings unchanged and in the same order.
            ussdAdapterLeft.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });

            ussdAdapterMiddle.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });

            ussdAdapterRight.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });
        }
    }

    /**
     * Two-column version of the row, used only when the list holds exactly two items. Binding
     * works the same way as in the three-column holder, with a left and a right column.
     */
    public class TwoOperatorParameterSetListViewHolderNew extends BaseViewHolder<CityOperatorParameterSetListResponse.DataBean> {
        private final Context mContext;
        public RecyclerView apnRecyclerLeft, apnRecyclerRight, networkRecyclerLeft, networkRecyclerRight, ussdRecyclerLeft, ussdRecyclerRight;
        public ImageView avatarViewLeft, avatarViewRight, editViewLeft, editViewRight;
        public TextView operatorViewLeft, operatorViewRight, countryViewLeft, countryViewRight, backupViewLeft, backupViewRight;
        public OperatorAPNAdapter apnAdapterLeft, apnAdapterRight;
        public OperatorNetWorkAdapter networkAdapterLeft, networkAdapterRight;
        public OperatorUSSDAdapter ussdAdapterLeft, ussdAdapterRight;
        public String operatorNameLeft, backupValueLeft, operatorNameRight, backupValueRight;
        public LinearLayout editLayoutLeft, editLayoutRight;

        /**
         * The left column uses the unsuffixed ids such as rlv_apn and tv_operator, and the right
         * column uses the _right ids. Both sets must be present in the two-column layout.
         */
        public TwoOperatorParameterSetListViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            apnRecyclerLeft = itemView.findViewById(R.id.rlv_apn);
            apnRecyclerRight = itemView.findViewById(R.id.rlv_apn_right);
            networkRecyclerLeft = itemView.findViewById(R.id.rlv_network);
            networkRecyclerRight = itemView.findViewById(R.id.rlv_network_right);
            ussdRecyclerLeft = itemView.findViewById(R.id.rlv_ussd);
            ussdRecyclerRight = itemView.findViewById(R.id.rlv_ussd_right);
            avatarViewLeft = itemView.findViewById(R.id.iv_avatar);
            avatarViewRight = itemView.findViewById(R.id.iv_avatar_right);
            operatorViewLeft = itemView.findViewById(R.id.tv_operator);
            operatorViewRight = itemView.findViewById(R.id.tv_operator_right);
            countryViewLeft = itemView.findViewById(R.id.tv_country);
            countryViewRight = itemView.findViewById(R.id.tv_country_right);
            backupViewLeft = itemView.findViewById(R.id.tv_backup);
            backupViewRight = itemView.findViewById(R.id.tv_backup_right);
            editViewLeft = itemView.findViewById(R.id.iv_edit);
            editViewRight = itemView.findViewById(R.id.iv_edit_right);
            editLayoutLeft = itemView.findViewById(R.id.ll_edit);
            editLayoutRight = itemView.findViewById(R.id.ll_edit_right);
        }

        /**
         * Ignores position and binds beans 0 and 1. It needs both beans' network lists to be
         * non-null, and it has no guard on either JSON parse.
         */
        @Override
        public void refresh(List<CityOperatorParameterSetListResponse.DataBean> beans, int position) {
            super.refresh(beans, position);
            CityOperatorParameterSetListResponse.DataBean bean = beans.get(0);
            CityOperatorParameterSetListResponse.DataBean beanRight = beans.get(1);
            Type apnType = new TypeToken<ArrayList<ApnBean>>() {
            }.getType();
            Type ussdType = new TypeToken<ArrayList<UssdBean>>() {
            }.getType();
            // A null apnpoint or ussd string gives a null list here, which is handed straight to
            // the nested adapter.
            ArrayList<ApnBean> apnList = new Gson().fromJson(bean.apnpoint, apnType);
            ArrayList<ApnBean> apnListRight = new Gson().fromJson(beanRight.apnpoint, apnType);
            ArrayList<UssdBean> ussdList = new Gson().fromJson(bean.ussd, ussdType);
            ArrayList<UssdBean> ussdListRight = new Gson().fromJson(beanRight.ussd, ussdType);
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkList = new ArrayList<>();
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkListRight = new ArrayList<>();

            PicassoUtil.showImageWithDefault(mContext, bean.operatorpicurl, avatarViewLeft, R.mipmap.pre_default_image);
            PicassoUtil.showImageWithDefault(mContext, beanRight.operatorpicurl, avatarViewRight, R.mipmap.pre_default_image);
            operatorViewLeft.setText(bean.operator);
            operatorViewRight.setText(beanRight.operator);
            countryViewLeft.setText(bean.country);
            countryViewRight.setText(beanRight.country);
            operatorNameLeft = bean.operator;
            operatorNameRight = beanRight.operator;
            backupValueLeft = bean.backup;
            backupValueRight = beanRight.backup;
            networkList.addAll(bean.network);
            networkListRight.addAll(beanRight.network);
            // The backup colour and background rules are the same as in the three-column holder:
            // the colour reflects whether a backup exists, and the background follows apnCount
            // parity.
            backupViewLeft.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupViewLeft.setTextColor(!TextUtils.isEmpty(bean.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupViewLeft.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            backupViewRight.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupViewRight.setTextColor(!TextUtils.isEmpty(beanRight.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupViewRight.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));

            apnAdapterLeft = new OperatorAPNAdapter(mContext, apnList, apnCount);
            apnRecyclerLeft.setAdapter(apnAdapterLeft);
            LinearLayoutManager apnLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecyclerLeft.setLayoutManager(apnLinearLayoutManagerLeft);

            apnAdapterRight = new OperatorAPNAdapter(mContext, apnListRight, apnCount);
            apnRecyclerRight.setAdapter(apnAdapterRight);
            LinearLayoutManager apnLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecyclerRight.setLayoutManager(apnLinearLayoutManagerRight);

            networkAdapterLeft = new OperatorNetWorkAdapter(mContext, networkList);
            networkRecyclerLeft.setAdapter(networkAdapterLeft);
            LinearLayoutManager networkLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecyclerLeft.setLayoutManager(networkLinearLayoutManagerLeft);

            networkAdapterRight = new OperatorNetWorkAdapter(mContext, networkListRight);
            networkRecyclerRight.setAdapter(networkAdapterRight);
            LinearLayoutManager networkLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecyclerRight.setLayoutManager(networkLinearLayoutManagerRight);

            // The right USSD adapter is built before the left one. The two are independent objects
            // bound to separate recyclers, so the order has no effect.
            ussdAdapterRight = new OperatorUSSDAdapter(mContext, ussdListRight, apnCount, beanRight.operator);
            ussdRecyclerRight.setAdapter(ussdAdapterRight);
            LinearLayoutManager ussdLinearLayoutManagerRight = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecyclerRight.setLayoutManager(ussdLinearLayoutManagerRight);

            ussdAdapterLeft = new OperatorUSSDAdapter(mContext, ussdList, apnCount, bean.operator);
            ussdRecyclerLeft.setAdapter(ussdAdapterLeft);
            LinearLayoutManager ussdLinearLayoutManagerLeft = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecyclerLeft.setLayoutManager(ussdLinearLayoutManagerLeft);

            // Each edit area is shown or hidden from editable. Its click looks up the bean id by a
            // fixed index, 0 or 1, when tapped.
            editLayoutLeft.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayoutLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(0).id);
                }
            });

            editLayoutRight.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayoutRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(1).id);
                }
            });

            backupViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValueLeft)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValueLeft, operatorNameLeft);
                    }
                }
            });

            // Reads backupValueRight when tapped, so it reports the right-hand operator from the
            // most recent bind.
            backupViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValueRight)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValueRight, operatorNameRight);
                    }
                }
            });

            apnAdapterLeft.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            apnAdapterRight.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            // Adds the left bean's operator name, which the nested network callback does not
            // supply.
            networkAdapterLeft.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, bean.operator);
                }
            });

            networkAdapterRight.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, beanRight.operator);
                }
            });

            ussdAdapterLeft.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });

            ussdAdapterRight.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });
        }
    }

    /**
     * Binds one operator per row when the list has four or more items. Instead of nested network
     * and USSD recyclers, it shows five fixed network labels and eight fixed USSD labels whose
     * values live in holder fields, so clicks read the current bind.
     */
    public class MoreOperatorParameterSetListViewHolderNew extends BaseViewHolder<CityOperatorParameterSetListResponse.DataBean> {
        private final Context mContext;
        public RecyclerView apnRecycler;
        public ImageView avatarView, editView;
        public TextView operatorView, countryView, networkView5G, networkViewWifi, networkView4G, networkView3G, networkView2G, ussdView1, ussdView2, ussdView3, ussdView4, ussdView5, ussdView6, ussdView7, ussdView8, backupView;
        public OperatorAPNAdapter apnAdapter;
        /**
         * These lists are created once per holder and cleared on each bind, not replaced. The
         * click handlers pass these same instances to the listener.
         */
        public List<String> networkList2G = new ArrayList<>();
        public List<String> networkList3G = new ArrayList<>();
        public List<String> networkList4G = new ArrayList<>();
        public List<String> networkListWifi = new ArrayList<>();
        public List<String> networkList5G = new ArrayList<>();
        /**
         * Slot values for the eight USSD labels plus the operator name and backup text, kept so
         * the click handlers can read them after binding.
         */
        public String ussdValue1, ussdValue2, ussdValue3, ussdValue4, ussdValue5, ussdValue6, ussdValue7, ussdValue8, operatorName, backupValue;
        public LinearLayout editLayout;

        /**
         * Uses the unsuffixed ids plus tv_2G through tv_5G, tv_WIFI and tv_ussd1 through tv_ussd8,
         * all of which the per-row layout must provide.
         */
        public MoreOperatorParameterSetListViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            apnRecycler = itemView.findViewById(R.id.rlv_apn);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            operatorView = itemView.findViewById(R.id.tv_operator);
            countryView = itemView.findViewById(R.id.tv_country);
            networkView5G = itemView.findViewById(R.id.tv_5G);
            networkViewWifi = itemView.findViewById(R.id.tv_WIFI);
            networkView4G = itemView.findViewById(R.id.tv_4G);
            networkView3G = itemView.findViewById(R.id.tv_3G);
            networkView2G = itemView.findViewById(R.id.tv_2G);
            ussdView1 = itemView.findViewById(R.id.tv_ussd1);
            ussdView2 = itemView.findViewById(R.id.tv_ussd2);
            ussdView3 = itemView.findViewById(R.id.tv_ussd3);
            ussdView4 = itemView.findViewById(R.id.tv_ussd4);
            ussdView5 = itemView.findViewById(R.id.tv_ussd5);
            ussdView6 = itemView.findViewById(R.id.tv_ussd6);
            ussdView7 = itemView.findViewById(R.id.tv_ussd7);
            ussdView8 = itemView.findViewById(R.id.tv_ussd8);
            backupView = itemView.findViewById(R.id.tv_backup);
            editView = itemView.findViewById(R.id.iv_edit);
            editLayout = itemView.findViewById(R.id.ll_edit);
        }

        /**
         * Binds the bean at position. It fills the USSD slots, buckets network entries by
         * classify, colours and stripes the labels, and then attaches the click handlers.
         */
        @Override
        public void refresh(List<CityOperatorParameterSetListResponse.DataBean> beans, int position) {
            super.refresh(beans, position);
            // Unlike the grouped holders, this one indexes by position, which ranges from 0 to
            // size - 1 because getItemCount returns the full size here.
            CityOperatorParameterSetListResponse.DataBean bean = beans.get(position);
            Type apnType = new TypeToken<ArrayList<ApnBean>>() {
            }.getType();
            Type ussdType = new TypeToken<ArrayList<UssdBean>>() {
            }.getType();
            // Only the APN parse is guarded. If Gson throws, apnList keeps the empty list. A null
            // apnpoint makes Gson return null without throwing, so apnList is then null.
            ArrayList<ApnBean> apnList = new ArrayList<>();
            try {
                apnList = new Gson().fromJson(bean.apnpoint, apnType);
            } catch (Exception e) {
            }
            // The USSD parse is not guarded, so malformed ussd JSON throws out of refresh.
            ArrayList<UssdBean> ussdList = new Gson().fromJson(bean.ussd, ussdType);
            PicassoUtil.showImageWithDefault(mContext, bean.operatorpicurl, avatarView, R.mipmap.pre_default_image);
            operatorView.setText(bean.operator);
            countryView.setText(bean.country);
            operatorName = bean.operator;
            backupValue = bean.backup;
            // A non-empty USSD list must hold at least eight entries, because indexes 0 to 7 are
            // read without a size check. Slot n always takes entry n - 1.
            if (!CommonUtils.isListEmpty(ussdList)) {
                ussdValue1 = ussdList.get(0).getValue();
                ussdValue2 = ussdList.get(1).getValue();
                ussdValue3 = ussdList.get(2).getValue();
                ussdValue4 = ussdList.get(3).getValue();
                ussdValue5 = ussdList.get(4).getValue();
                ussdValue6 = ussdList.get(5).getValue();
                ussdValue7 = ussdList.get(6).getValue();
                ussdValue8 = ussdList.get(7).getValue();
            } else {
                ussdValue1 = "";
                ussdValue2 = "";
                ussdValue3 = "";
                ussdValue4 = "";
                ussdValue5 = "";
                ussdValue6 = "";
                ussdValue7 = "";
                ussdValue8 = "";
            }
            // The lists belong to the holder, so they must be cleared before refilling. Without
            // this, a recycled holder would merge the previous operator's networks into this row.
            networkList2G.clear();
            networkList3G.clear();
            networkList4G.clear();
            networkListWifi.clear();
            networkList5G.clear();
            // classify: 00 = 2G, 01 = 3G, 02 = 4G, 03 = WIFI, anything else = 5G
            if (!CommonUtils.isListEmpty(bean.network)) {
                // Example: entries with classify "02", "02" and "07" put two names into
                // networkList4G and one into networkList5G. Any unknown or null classify also
                // lands in 5G because of the final else.
                for (int i = 0; i < bean.network.size(); i++) {
                    if ("00".equals(bean.network.get(i).classify)) {
                        networkList2G.add(bean.network.get(i).network);
                    } else if ("01".equals(bean.network.get(i).classify)) {
                        networkList3G.add(bean.network.get(i).network);
                    } else if ("02".equals(bean.network.get(i).classify)) {
                        networkList4G.add(bean.network.get(i).network);
                    } else if ("03".equals(bean.network.get(i).classify)) {
                        networkListWifi.add(bean.network.get(i).network);
                    } else {
                        networkList5G.add(bean.network.get(i).network);
                    }
                }
            }
            // A non-empty bucket shows its names joined by "/", for example A and B become "A/B",
            // in znet_color_001. An empty bucket shows the fixed label "2G" in
            // operator_parameter_set_view.
            networkView2G.setText(networkList2G.size() > 0 ? TextUtils.join("/", networkList2G) : "2G");
            networkView2G.setTextColor(networkList2G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            networkView3G.setText(networkList3G.size() > 0 ? TextUtils.join("/", networkList3G) : "3G");
            networkView3G.setTextColor(networkList3G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            networkView4G.setText(networkList4G.size() > 0 ? TextUtils.join("/", networkList4G) : "4G");
            networkView4G.setTextColor(networkList4G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            // An empty WIFI bucket shows the label "MS-WIFI" rather than "WIFI".
            networkViewWifi.setText(networkListWifi.size() > 0 ? TextUtils.join("/", networkListWifi) : "MS-WIFI");
            networkViewWifi.setTextColor(networkListWifi.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));
            networkView5G.setText(networkList5G.size() > 0 ? TextUtils.join("/", networkList5G) : "5G");
            networkView5G.setTextColor(networkList5G.size() > 0 ? mContext.getColor(R.color.znet_color_001) : mContext.getColor(R.color.operator_parameter_set_view));

            // The APN adapter gets the parsed list, which is either the empty fallback or whatever
            // Gson returned, along with the shared apnCount.
            apnAdapter = new OperatorAPNAdapter(mContext, apnList, apnCount);
            apnRecycler.setAdapter(apnAdapter);
            LinearLayoutManager apnLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecycler.setLayoutManager(apnLinearLayoutManager);

            // Each USSD label's colour reflects whether its slot value is non-empty. The labels'
            // own text is not set here.
            ussdView1.setTextColor(!TextUtils.isEmpty(ussdValue1) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView2.setTextColor(!TextUtils.isEmpty(ussdValue2) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView3.setTextColor(!TextUtils.isEmpty(ussdValue3) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView4.setTextColor(!TextUtils.isEmpty(ussdValue4) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView5.setTextColor(!TextUtils.isEmpty(ussdValue5) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView6.setTextColor(!TextUtils.isEmpty(ussdValue6) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView7.setTextColor(!TextUtils.isEmpty(ussdValue7) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            ussdView8.setTextColor(!TextUtils.isEmpty(ussdValue8) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupView.setTextColor(!TextUtils.isEmpty(bean.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            // Rows alternate their background, starting from the parity of the APN count
            ussdView1.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            // Example: with apnCount 3, slots 1, 3, 5 and 7 get navigationbar and slots 2, 4, 6
            // and 8 get white. With apnCount 4 the pattern flips.
            ussdView2.setBackgroundColor((apnCount % 2) == 0 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView3.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView4.setBackgroundColor((apnCount % 2) == 0 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView5.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView6.setBackgroundColor((apnCount % 2) == 0 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView7.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            ussdView8.setBackgroundColor((apnCount % 2) == 0 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));
            // The backup label uses the odd-slot test, so it always matches USSD slots 1, 3, 5 and
            // 7.
            backupView.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));

            // All five network labels open the same dialog with all five bucket lists and the
            // operator name, whichever label is tapped and even when every bucket is empty.
            networkView2G.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.onDioLogNetWork(networkList2G, networkList3G, networkList4G, networkListWifi, networkList5G, operatorName);
                }
            });

            networkView3G.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.onDioLogNetWork(networkList2G, networkList3G, networkList4G, networkListWifi, networkList5G, operatorName);
                }
            });

            networkView4G.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.onDioLogNetWork(networkList2G, networkList3G, networkList4G, networkListWifi, networkList5G, operatorName);
                }
            });

            networkViewWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.onDioLogNetWork(networkList2G, networkList3G, networkList4G, networkListWifi, networkList5G, operatorName);
                }
            });

            networkView5G.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.onDioLogNetWork(networkList2G, networkList3G, networkList4G, networkListWifi, networkList5G, operatorName);
                }
            });

            // The backup dialog opens only when the stored backup text is non-empty, the same
            // condition that set its colour.
            backupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(backupValue)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValue, operatorName);
                    }
                }
            });

            // The title is the operator name, a middle dot and that slot's label string. Slots 1
            // to 8 use the recharge, query, call balance, data balance, voice package recharge,
            // data plan recharge, voice package balance and data plan balance labels, in that
            // order.
            ussdView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue1)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue1, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_phone_recharge));
                    }
                }
            });

            ussdView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue2)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue2, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_phone_query));
                    }
                }
            });

            ussdView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue3)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue3, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_Call_balance));
                    }
                }
            });

            ussdView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue4)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue4, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_data_balance));
                    }
                }
            });

            ussdView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue5)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue5, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_voice_package_recharge));
                    }
                }
            });

            ussdView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue6)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue6, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_data_plan_recharge));
                    }
                }
            });

            ussdView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue7)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue7, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_voice_package_balance));
                    }
                }
            });

            ussdView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(ussdValue8)) {
                        mOnShowMoreClickListener.onDioLogUSSD(ussdValue8, operatorName + "·" + mContext.getResources().getString(R.string.activity_operator_APN_data_plan_balance));
                    }
                }
            });

            // The edit area follows editable. Its click looks up the bean at the position captured
            // during this bind, and reads it from beans when tapped.
            editLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(position).id);
                }
            });
            // APN callbacks pass straight through to toShowPic with no operator name added.
            apnAdapter.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });
        }
    }

    /**
     * Layout for a list with exactly one operator, so refresh is only ever called with position 0.
     * Like the grouped holders, it delegates APN, network and USSD display to nested recyclers.
     */
    public class OperatorParameterSetListViewHolderNew extends BaseViewHolder<CityOperatorParameterSetListResponse.DataBean> {
        private final Context mContext;

        public RecyclerView apnRecycler, networkRecycler, ussdRecycler;
        public ImageView avatarView, editView;
        public TextView operatorView, countryView, backupView;
        public OperatorAPNAdapter apnAdapter;
        public OperatorNetWorkAdapter networkAdapter;
        public OperatorUSSDAdapter ussdAdapter;
        public String operatorName, backupValue;
        public LinearLayout editLayout;

        /**
         * Finds views by the unsuffixed ids, which the one-column layout must define.
         */
        public OperatorParameterSetListViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            editLayout = itemView.findViewById(R.id.ll_edit);
            apnRecycler = itemView.findViewById(R.id.rlv_apn);
            networkRecycler = itemView.findViewById(R.id.rlv_network);
            ussdRecycler = itemView.findViewById(R.id.rlv_ussd);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            operatorView = itemView.findViewById(R.id.tv_operator);
            countryView = itemView.findViewById(R.id.tv_country);
            backupView = itemView.findViewById(R.id.tv_backup);
            editView = itemView.findViewById(R.id.iv_edit);

        }

        /**
         * Builds new nested adapters and layout managers on every bind, and then attaches handlers
         * that forward to the outer listener.
         */
        @Override
        public void refresh(List<CityOperatorParameterSetListResponse.DataBean> beans, int position) {
            super.refresh(beans, position);

            // position is always 0 here, because getItemCount returns 1 for a one-item list.
            CityOperatorParameterSetListResponse.DataBean bean = beans.get(position);
            Type apnType = new TypeToken<ArrayList<ApnBean>>() {
            }.getType();
            Type ussdType = new TypeToken<ArrayList<UssdBean>>() {
            }.getType();
            // Neither parse is guarded. A null string gives a null list, and malformed JSON
            // throws.
            ArrayList<ApnBean> apnList = new Gson().fromJson(bean.apnpoint, apnType);
            ArrayList<UssdBean> ussdList = new Gson().fromJson(bean.ussd, ussdType);
            List<CityOperatorParameterSetListResponse.DataBean.NetworkBean> networkList = new ArrayList<>();


            PicassoUtil.showImageWithDefault(mContext, bean.operatorpicurl, avatarView, R.mipmap.pre_default_image);
            operatorView.setText(bean.operator);
            countryView.setText(bean.country);
            operatorName = bean.operator;
            backupValue = bean.backup;
            // Requires bean.network to be non-null. The copy gives the network adapter its own
            // list instance.
            networkList.addAll(bean.network);
            backupView.setText(mContext.getString(R.string.activity_operator_set_backup));
            backupView.setTextColor(!TextUtils.isEmpty(bean.backup) ? mContext.getColor(R.color.operator_parameter_set_apn) : mContext.getColor(R.color.operator_parameter_set_view));
            backupView.setBackgroundColor((apnCount % 2) == 1 ? mContext.getColor(R.color.navigationbar) : mContext.getColor(R.color.text_color_white));


            apnAdapter = new OperatorAPNAdapter(mContext, apnList, apnCount);
            apnRecycler.setAdapter(apnAdapter);
            LinearLayoutManager apnLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            apnRecycler.setLayoutManager(apnLinearLayoutManager);

            networkAdapter = new OperatorNetWorkAdapter(mContext, networkList);
            networkRecycler.setAdapter(networkAdapter);
            LinearLayoutManager networkLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            networkRecycler.setLayoutManager(networkLinearLayoutManager);

            ussdAdapter = new OperatorUSSDAdapter(mContext, ussdList, apnCount, bean.operator);
            ussdRecycler.setAdapter(ussdAdapter);
            LinearLayoutManager ussdLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            ussdRecycler.setLayoutManager(ussdLinearLayoutManager);

            // Edit visibility follows editable. The click reports the id of the bean at the
            // captured position.
            editLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
            editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toEdit(beans.get(position).id);
                }
            });

            backupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(backupValue)) {
                        mOnShowMoreClickListener.onDioLogBackUp(backupValue, operatorName);
                    }
                }
            });

            apnAdapter.setOnShowMoreClickListener(new OperatorAPNAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowPic(List<String> mListAPN) {
                    mOnShowMoreClickListener.toShowPic(mListAPN);
                }
            });

            // The network callback carries no operator name, so bean.operator from this bind is
            // added before forwarding.
            networkAdapter.setOnShowMoreClickListener(new OperatorNetWorkAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowNetWork(List<String> m2GNetWork, List<String> m3GNetWork, List<String> m4GNetWork, List<String> mWIFINetWork, List<String> m5GNetWork) {
                    mOnShowMoreClickListener.onDioLogNetWork(m2GNetWork, m3GNetWork, m4GNetWork, mWIFINetWork, m5GNetWork, bean.operator);
                }
            });

            ussdAdapter.setOnShowMoreClickListener(new OperatorUSSDAdapter.OnShowMoreClickListener() {
                @Override
                public void toShowUSSD(String mUSSD, String networkContent) {
                    mOnShowMoreClickListener.onDioLogUSSD(mUSSD, networkContent);
                }
            });

        }


    }

    // Up to three operators are shown side by side in a single row; more get one row each
    @Override
    public int getItemCount() {
        // Sizes 1 to 3 give one row, so 3 operators make one three-column row. Sizes of 4 or more
        // give one row per operator, so 5 make 5 rows.
        if (mAllList.size() > 0 && mAllList.size() < 4) {
            return 1;
        } else if (mAllList.size() > 3) {
            return mAllList.size();
        }
        // Reached only for an empty list, which shows no rows.
        return 0;
    }

    /**
     * Every position gets the same type, because the type depends only on the list size. This is
     * why the grouped holders can ignore position.
     */
    @Override
    public int getItemViewType(int position) {
        if (mAllList.size() == 1) {
            return viewTypeOne;
        } else if (mAllList.size() == 2) {
            return viewTypeTwo;
        } else if (mAllList.size() == 3) {
            return viewTypeThree;
        }
        return viewTypeMore;
    }

    /**
     * Maps each view type code to its layout, and anything other than the first three codes gets
     * the per-row layout. The chosen layout must contain the view ids that the matching holder
     * looks up.
     */
    @Override
    public int getLayoutId(int viewType) {
        if (viewType == viewTypeOne) {
            return R.layout.item_operator_paramenter_set_list_one;
        } else if (viewType == viewTypeTwo) {
            return R.layout.item_operator_paramenter_set_list_two;
        } else if (viewType == viewTypeThree) {
            return R.layout.item_operator_paramenter_set_list_three;
        }
        return R.layout.item_operator_paramenter_set_list_more;
    }
}
