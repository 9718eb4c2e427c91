/*
 * Binds each NfcTestLineListResponse.ListBean to one row of a RecyclerView list. The adapter gives
 * the base adapter a single row layout and a view holder. The holder's refresh fills the row: a
 * cover picture and picture count parsed from picurl, a transport type icon and label, a title, an
 * NFC support line and a description or route line. A click on the row goes to
 * moreOptionsCallback. A static application context is set when the adapter or any holder is
 * created, and refresh reads it, so one of those must be built before any bind.
 */
package com.brarerio.android.znet.city_page;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NFCTestRouteListAdapter extends BaseRecyclerviewAdapter<NfcTestLineListResponse.ListBean, NFCTestRouteListAdapter.NFCViewHolder> {

    /**
     * Shared by every adapter and holder instance; each construction overwrites it, and refresh
     * reads it for Glide, dp conversion and string lookup.
     */
    private static Context mContext;

    public NFCTestRouteListAdapter(Context context, List<NfcTestLineListResponse.ListBean> mListData) {
        super(context, mListData);
        this.mContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Stores the given context's application context in the shared field and returns it.
     */
    public static Context setAppContext(Context context) {
        mContext = context.getApplicationContext();

        return mContext;
    }

    @Override
    public NFCViewHolder createBaseViewHolder(View view, int viewType) {
        // Passes this adapter so refresh can cast it back and read moreOptionsCallback.
        return new NFCViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_test_route;
    }

    public static class NFCViewHolder extends BaseViewHolder<NfcTestLineListResponse.ListBean> {
        /**
         * Both are reused across binds; refresh clears them before parsing the next bean.
         */
        public List<String> picList = new ArrayList<>();
        public String picUrlString;

        public RoundCornerImageView picImage;
        public LinearLayout allLayout;
        public TextView imageCountText;
        public TextView typeText;
        public TextView titleText;
        public TextView supportText;
        public TextView illustrateText;
        public ImageView typeIcon;
        public NFCViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

            picImage = (RoundCornerImageView) itemView.findViewById(R.id.iv_pic);
            allLayout = (LinearLayout) itemView.findViewById(R.id.ll_all);
            imageCountText = (TextView) itemView.findViewById(R.id.tv_image_count);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            supportText = (TextView) itemView.findViewById(R.id.tv_support);
            illustrateText = (TextView) itemView.findViewById(R.id.tv_illustrate);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            setAppContext(itemView.getContext());

        }

        @Override
        public void refresh(final List<NfcTestLineListResponse.ListBean> list, final int position) {
            super.refresh(list, position);

            // Read once per bind and captured by the click listener, so a callback set after this
            // bind reaches the row only once it is refreshed again.
            final OnMoreOptionsCallback callback = ((NFCTestRouteListAdapter) adapter).moreOptionsCallback;

            // Gives the cover a 4dp radius on both corners.
            picImage.setRadius(SizeUtil.dip2px(getAppContext(), 4), SizeUtil.dip2px(getAppContext(), 4));
            final NfcTestLineListResponse.ListBean testBean = list.get(position);
            picList.clear();
            picUrlString = "";
            if (!StringUtils.isEmptyString(testBean.picurl)) {
                // For example, a picurl of ["a.jpg","b.jpg"] loses its quotes and becomes
                // [a.jpg,b.jpg]. The substring then drops the first and last characters, and the
                // split yields a.jpg and b.jpg.
                picUrlString = testBean.picurl.replace("\"", "");
                picUrlString = picUrlString.substring(1, picUrlString.length() - 1);
                String[] strings = picUrlString.split(",");

                picList.addAll(Arrays.asList(strings));
                if (!TextUtils.equals("", picList.get(0))) {//第一个为空时展示空白图
                    // The tag holds the URL last loaded into this view, so rebinding with the same
                    // first picture skips a fresh Glide load.
                    if (!picList.get(0).equals(picImage.getTag())) {
                        Glide.with(getAppContext())
                                .load("" + picList.get(0))
                                .placeholder(R.mipmap.pre_default_image)
                                .error(R.mipmap.pre_default_image)
                                .into(picImage);
                        picImage.setTag(picList.get(0));
                    }
                } else {
                    Glide.with(getAppContext()).load(R.drawable.trans).into(picImage);
                    // Clearing the tag makes sure the next non-empty URL loads, even if it matches
                    // an earlier one.
                    picImage.setTag(null);
                }
            } else {
                picList.clear();
            }
            // With three URLs the cover and a count starting with 3 are shown and the type icon is
            // hidden. With no picurl only the type icon shows. An empty first entry still counts
            // as a picture.
            picImage.setVisibility(picList.size() > 0 ? View.VISIBLE : View.GONE);
            imageCountText.setVisibility(picList.size() > 1 ? View.VISIBLE : View.GONE);
            typeIcon.setVisibility(picList.size() > 0 ? View.GONE : View.VISIBLE);
            imageCountText.setText(picList.size() + getAppContext().getString(R.string.pics));
            // 01 maps to subway, 02 to bus, and any other value, null included, to the
            // other-methods resources.
            typeIcon.setBackgroundResource("01".equals(testBean.transporttype)? R.mipmap.subway : ("02".equals(testBean.transporttype)? R.mipmap.bus : R.mipmap.othermethods));
            typeText.setText("01".equals(testBean.transporttype)? R.string.subway_type : ("02".equals(testBean.transporttype)? R.string.bus_type : R.string.other_type_t));
            String nameStr = "";
            // Joins every posname with 、, so A, B, C gives A、B、C. Only type 02 rows use this as
            // the title; other rows show linename.
            if (testBean.pos != null && testBean.pos.size() > 0) {
                nameStr = nameStr + testBean.pos.get(0).posname;
                for (int i = 1; i < testBean.pos.size(); i++) {
                    nameStr = nameStr + "、" + testBean.pos.get(i).posname;
                }
            }
            titleText.setText("02".equals(testBean.transporttype)? nameStr : testBean.linename);
            String supportStr = "";
            // Codes are matched as substrings, so several can combine, and nfcsupport must be
            // non-null. A separator is added only between the 01 and 02 texts.
            if (testBean.nfcsupport.contains("00")) {
                supportStr = supportStr + getAppContext().getString(R.string.nfc_no_support);
            }
            if (testBean.nfcsupport.contains("01")) {
                supportStr = supportStr + "SIM卡NFC";
            }
            if (testBean.nfcsupport.contains("02")) {
                if (testBean.nfcsupport.contains("01")) {
                    supportStr = supportStr + "、微信NFC";
                } else {
                    supportStr = supportStr + "微信NFC";
                }
            }
            supportText.setText(getAppContext().getString(R.string.support_nfc) + "：" + supportStr);
            // This text is always replaced below, by the same fallback rule or by the route line.
            if (StringUtils.isEmptyString(testBean.description)) {
                illustrateText.setText(getAppContext().getString(R.string.nfc_no_description));
            } else {
                illustrateText.setText(testBean.description);
            }
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        // Passes the position captured at bind time.
                        callback.onMoreOptions(position);
                    }
                }
            });

            // The placeholder remains only when routes is null or empty, and the check below
            // compares against it to detect that case.
            String routeStr = "暂无";
            if (testBean.routes != null && testBean.routes.size() > 0) {
                routeStr = "";
                routeStr = routeStr + testBean.routes.get(0).routename;
                for (int i = 1; i < testBean.routes.size(); i++) {
                    routeStr = routeStr + "、" + testBean.routes.get(i).routename;
                }
            }
            // For type 02 with routes, the route label and joined route names replace the
            // description; every other row shows the description or the no-description text.
            if ("02".equals(testBean.transporttype)) {
                if ("暂无".equals(routeStr)) {
                    if (StringUtils.isEmptyString(testBean.description)) {
                        illustrateText.setText(getAppContext().getString(R.string.nfc_no_description));
                    } else {
                        illustrateText.setText(testBean.description);
                    }
                } else {
                    illustrateText.setText(getAppContext().getString(R.string.nfc_route_name) + "：" + routeStr);
                }
            } else {
                if (StringUtils.isEmptyString(testBean.description)) {
                    illustrateText.setText(getAppContext().getString(R.string.nfc_no_description));
                } else {
                    illustrateText.setText(testBean.description);
                }
            }
        }
    }

    public interface OnMoreOptionsCallback {
        void onMoreOptions(int position);
    }

    /**
     * Null until setCallback is called, and row clicks do nothing while it is null.
     */
    public OnMoreOptionsCallback moreOptionsCallback;

    public void setCallback(OnMoreOptionsCallback callback) {
        moreOptionsCallback = callback;
    }
}
