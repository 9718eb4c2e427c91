/*
 * Binds each visit check-in record to one list row. The base adapter asks getLayoutId for the row
 * layout and createBaseViewHolder for a holder. Each holder's refresh then fills the title,
 * category labels, points figure, address and visit-time line from the DataBean at the given
 * position. The holder reads the adapter's mContext for strings and colors, so it is an inner
 * class tied to one adapter. Holders are reused across positions, so refresh clears the label list
 * and sets the title background and visit-time text and color again on each call.
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.VisitPunchListResponse.DataBean;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VisitPunchAdapter extends BaseRecyclerviewAdapter<DataBean, VisitPunchAdapter.VisitPunchViewHolder> {

    /**
     * True only when the three-argument constructor receives type 1; the two-argument constructor
     * leaves it false.
     */
    public boolean isListMode = false;
    private OnMoreOptionsListener mMoreOptionsListener;

    /**
     * Kept so the inner holder can resolve label strings and colors during refresh.
     */
    private final Context mContext;

    /**
     * Leaves isListMode at its default of false.
     */
    public VisitPunchAdapter(Context context, List dataListList) {
        super(context, dataListList);
        mContext = context;
    }

    @Override
    public VisitPunchViewHolder createBaseViewHolder(View itemView, int viewType) {
        // Every holder is given this adapter, whatever the view type.
        return new VisitPunchViewHolder(itemView, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One row layout serves all view types.
        return R.layout.item_visit_punch;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        this.mMoreOptionsListener = listener;
    }

    /**
     * Same as the two-argument constructor plus list mode: type 1 sets isListMode, and any other
     * value leaves it false.
     */
    public VisitPunchAdapter(Context context, List dataListList, int type) {
        super(context, dataListList);
        mContext = context;
        isListMode = (type == 1);
    }

    /**
     * Non-static so refresh can read the enclosing adapter's mContext.
     */
    public class VisitPunchViewHolder extends BaseViewHolder<DataBean> {
        public TextView titleView;
        public LinearLayout titleLayout;
        public TextView classifyView;
        public TextView addressView;
        public TextView phoneView;
        public TextView numView;
        /**
         * Rebuilt on each refresh and kept per holder.
         */
        public List<String> classifyLabels = new ArrayList<>();

        public VisitPunchViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            titleLayout = itemView.findViewById(R.id.ll_title);
            titleView = itemView.findViewById(R.id.tv_title);
            numView = itemView.findViewById(R.id.tv_num);
            addressView = itemView.findViewById(R.id.tv_address);
            phoneView = itemView.findViewById(R.id.tv_phone);
            classifyView = itemView.findViewById(R.id.tv_cassify);
        }

        @Override
        public void refresh(List<DataBean> dataList, int position) {
            // Base refresh runs first, then the row's views are rewritten for the new position.
            super.refresh(dataList, position);
            itemView.setSelected(true);
            DataBean item = dataList.get(position);
            // Needed because the holder is reused; without it a recycled row would keep the
            // previous item's labels.
            classifyLabels.clear();
            // Each category entry is matched against the literal names, and a label is appended
            // only on its first match. For example, entries NFC, FT, NFC give the NFC label, then
            // the FT label, and the second NFC is skipped.
            for (int i = 0; i < item.cassify.size(); i++) {
                if (item.cassify.get(i).classify.equals("FT测试点") && !classifyLabels.contains(mContext.getString(R.string.activity_my_points_hint_ft))) {
                    classifyLabels.add(mContext.getString(R.string.activity_my_points_hint_ft));
                }
                if (item.cassify.get(i).classify.equals("NFC测试点") && !classifyLabels.contains(mContext.getString(R.string.activity_my_points_hint_nfc))) {
                    classifyLabels.add(mContext.getString(R.string.activity_my_points_hint_nfc));
                }
                if (item.cassify.get(i).classify.equals("运营商") && !classifyLabels.contains(mContext.getString(R.string.activity_my_points_hint_operator))) {
                    classifyLabels.add(mContext.getString(R.string.activity_my_points_hint_operator));
                }
                if (item.cassify.get(i).classify.equals("车住行") && !classifyLabels.contains(mContext.getString(R.string.cszx))) {
                    classifyLabels.add(mContext.getString(R.string.cszx));
                }
                // This category resolves to the same R.string.cszx label as the one above, so an
                // item with both gets that label once.
                if (item.cassify.get(i).classify.equals("美食") && !classifyLabels.contains(mContext.getString(R.string.cszx))) {
                    classifyLabels.add(mContext.getString(R.string.cszx));
                }
            }
            // Labels join with "/" in the order first met; an item with no matching category shows
            // empty text.
            classifyView.setText(TextUtils.join("/", classifyLabels));
            titleView.setText(item.title);
            if ("01".equals(item.votflg)) {// 是否完成 01 未完成
                titleLayout.setBackground(itemView.getContext().getDrawable(R.drawable.shape_bg_14ff455e_radius_2));
            } else {
                titleLayout.setBackground(itemView.getContext().getDrawable(R.drawable.shape_bg_eb4287ff_radius_2));
            }
            // examine has equals called on it directly, so it must be non-null here, unlike
            // votflg, which is compared literal-first.
            if (item.examine.equals("00")) {//审核中 =00
                numView.setText(mContext.getString(R.string.activity_Moderated));
                numView.setTextColor(mContext.getColor(R.color.znet_color_002));
                numView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                numView.setTextSize(12);
            } else {
                try {
                    // For example, "5" parses to 5.0, which is turned back into the string "5.0"
                    // before CommonUtils.handleZero formats it.
                    double sharedNum = Double.parseDouble(item.integral);
                    // A zero figure on an unfinished visit shows the review text instead of a
                    // number.
                    if (sharedNum == 0 && "01".equals(item.votflg)) {
                        numView.setText(mContext.getString(R.string.activity_Moderated));
                        numView.setTextColor(mContext.getColor(R.color.znet_color_002));
                        numView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        numView.setTextSize(12);
                    } else {
                        if (sharedNum > 0) {
                            numView.setText("+" + CommonUtils.handleZero(sharedNum + ""));
                            numView.setTextColor(mContext.getColor(R.color.operator_parameter_set_apn));
                        } else {
                            numView.setText(CommonUtils.handleZero(sharedNum + ""));
                            numView.setTextColor(Color.parseColor("#BA0000"));
                        }
                        numView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        numView.setTextSize(15);
                    }
                } catch (NumberFormatException e) {
                    numView.setText("");
                }
            }
            addressView.setText(item.address);
            // createtime is converted once, and the year, month-day and hour-minute parts are all
            // read from that converted string.
            String createTime = TimeUtil.getZoneTime(item.createtime);
            if ("01".equals(item.votflg)) {// 是否完成 01 未完成
                phoneView.setText("到访任务未完成");
                phoneView.setTextColor(itemView.getContext().getColor(R.color.red_ff455e));
            } else {
                // Visits in the current year omit the year; older visits put the year before the
                // month-day and hour-minute parts.
                if (TimeUtil.getYear(createTime).equals(TimeUtil.getCurrentYear())) {
                    phoneView.setText(TimeUtil.getMDTime(createTime) + " " + TimeUtil.getHMTime(createTime) + " 到访");
                } else {
                    phoneView.setText(TimeUtil.getYear(createTime) + " " + TimeUtil.getMDTime(createTime) + " " + TimeUtil.getHMTime(createTime) + " 到访");
                }
                phoneView.setTextColor(itemView.getContext().getColor(R.color.znet_color_002));
            }
        }
    }

    /**
     * Callback carrying a row position; setMoreOptionsListener stores it in mMoreOptionsListener.
     */
    public interface OnMoreOptionsListener {
        void onClick(int pos);
    }

}
