/*
 * Renders one location's check-in records as a vertical timeline of rows. Items whose showMore
 * flag is set get a single "show more" row with its own layout and holder. Every other row shows a
 * date, a time, a label built from type and firstparty, and a dot between top and bottom connector
 * lines. The parent adapter stores its own row position through setPosition before refreshing, and
 * that value decides whether the very first dot is drawn larger and selected. A click on the
 * show-more row is forwarded to OnShowMoreClickListener.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInLocationListBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * 位置打卡签到记录列表适配器
 */
public class LocationPunchInRecordAdapter extends BaseRecyclerviewAdapter<PunchInLocationListBean.DataBean.CheckinListBean,
        BaseViewHolder<PunchInLocationListBean.DataBean.CheckinListBean>> {

    /**
     * getItemViewType returns these, and createBaseViewHolder and getLayoutId both branch on them,
     * so each holder stays paired with its layout.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SHOW_MORE = 1;
    /**
     * Position of the owning row in the outer list, written by setPosition and read through the
     * static getPosition when choosing the highlighted first dot.
     */
    private int mPosition;

    /**
     * Called by the show-more row's click handler; while it is null, the click does nothing.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public LocationPunchInRecordAdapter(Context context, List<PunchInLocationListBean.DataBean.CheckinListBean> mListData) {
        super(context, mListData);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's showMore flag decides its row type, so one list can mix real records with
        // the appended show-more item.
        PunchInLocationListBean.DataBean.CheckinListBean item = mListData.get(position);
        return item.showMore ? VIEW_TYPE_SHOW_MORE : VIEW_TYPE_NORMAL;
    }

    @Override
    public BaseViewHolder<PunchInLocationListBean.DataBean.CheckinListBean> createBaseViewHolder(View view, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL gets the show-more holder.
        return viewType == LocationPunchInRecordAdapter.VIEW_TYPE_NORMAL ?
                new LocationPunchInRecordViewHolder(view, this) :
                new LocationShowMorePunchInRecordViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return itemType == LocationPunchInRecordAdapter.VIEW_TYPE_NORMAL ?
                R.layout.item_location_punch_in_record :
                R.layout.item_location_punch_in_record_show_more;
    }

    public class LocationPunchInRecordViewHolder extends BaseViewHolder<PunchInLocationListBean.DataBean.CheckinListBean> {
        public TextView tvMonthDay;
        public TextView tvHourMinute;
        public TextView tvType;
        public TextView tvItemType;
        public FrameLayout flBottomLine;
        public FrameLayout flTopLine;
        public View vOval;
        /**
         * Taken from the item view and used for the dip2px conversions and for starting the detail
         * screen.
         */
        public final Context context;
        public LocationPunchInRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            context = itemView.getContext();
            tvMonthDay = itemView.findViewById(R.id.tv_month_day);
            tvHourMinute = itemView.findViewById(R.id.tv_hour_minute);
            tvType = itemView.findViewById(R.id.tv_type);
            tvItemType = itemView.findViewById(R.id.tv_item_type);
            flBottomLine = itemView.findViewById(R.id.fl_bottom_line);
            flTopLine = itemView.findViewById(R.id.fl_top_line);
            vOval = itemView.findViewById(R.id.v_oval);

        }

        @Override
        public void refresh(List<PunchInLocationListBean.DataBean.CheckinListBean> list, int position) {
            super.refresh(list, position);
            PunchInLocationListBean.DataBean.CheckinListBean bean = list.get(position);
            tvMonthDay.setText(TimeUtil.getMonthAndDay(TimeUtil.getZoneTime(bean.checkintime)));
            tvHourMinute.setText(TimeUtil.getHMTime(TimeUtil.getZoneTime(bean.checkintime)));
            // The label is "<type label> <first parties>". For example, type "00" with firstparty
            // "A,B" gives the travel label, a space, then "A、B". When both parts are empty, only
            // the space remains, and trim reduces it to an empty string.
            StringBuilder sb = new StringBuilder();
            if(!StringUtils.isEmptyString(bean.type)){
                // Any non-empty type other than "00" gets the test label.
                sb.append("00".equals(bean.type)?CreatePunchInActivity.PUNCH_TYPE_TRAVEL_STRING:CreatePunchInActivity.PUNCH_TYPE_TEST_STRING);
            }else{
                sb.append("");
            }
            sb.append(" ");
            if(!StringUtils.isEmptyString(bean.firstparty)){
                sb.append(bean.firstparty.replace(",","、"));
            }else{
                sb.append("");
            }
            // trim drops the separating space when one side is empty, and the else branch sets
            // empty text so a recycled row never keeps an earlier label.
            if(!StringUtils.isEmptyString(sb.toString().trim())){
                tvType.setText(sb.toString().trim());
            }else{
                tvType.setText("");
            }
            // tvItemType is shown only when picurlflg equals "01", the same condition that
            // attaches its click listener further down.
            tvItemType.setVisibility("01".equals(bean.picurlflg) ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vOval.getLayoutParams();
            // On the first row of the first location, the dot is 11dp with margins 52/1; on any
            // other row it is 7dp with margins 54/3. Left margin plus half the width gives 52+5.5
            // = 57.5 and 54+3.5 = 57.5, and the same holds vertically (1+5.5 = 3+3.5 = 6.5), so
            // both dot sizes share one centre.
            if(LocationPunchInRecordAdapter.getPosition(LocationPunchInRecordAdapter.this)==0&&position==0){
                layoutParams.width = SizeUtil.dip2px(context,11);
                layoutParams.height = SizeUtil.dip2px(context,11);
                layoutParams.leftMargin = SizeUtil.dip2px(context,52);
                layoutParams.rightMargin = SizeUtil.dip2px(context,10);
                layoutParams.topMargin = SizeUtil.dip2px(context,1);
                layoutParams.bottomMargin = SizeUtil.dip2px(context,0);

            }else {
                layoutParams.width = SizeUtil.dip2px(context,7);
                layoutParams.height = SizeUtil.dip2px(context,7);
                layoutParams.leftMargin = SizeUtil.dip2px(context,54);
                layoutParams.rightMargin = SizeUtil.dip2px(context,12);
                layoutParams.topMargin = SizeUtil.dip2px(context,3);
                layoutParams.bottomMargin = SizeUtil.dip2px(context,3);
            }
            vOval.setLayoutParams(layoutParams);

            // INVISIBLE keeps the line's layout space. With three rows, row 0 shows only its
            // bottom line, row 1 shows both lines, and row 2 shows only its top line.
            flBottomLine.setVisibility(position != list.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            flTopLine.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
            // The selected state uses the same condition as the larger size, so the highlight
            // always goes with the enlarged dot.
            vOval.setSelected(LocationPunchInRecordAdapter.getPosition(LocationPunchInRecordAdapter.this)==0&&position==0);
            // The date is visible on the first row and wherever the day differs from the previous
            // row's day. INVISIBLE keeps its space so the times stay aligned.
            if (position == 0) {
                tvMonthDay.setVisibility(View.VISIBLE);
            } else {
                String topDate = TimeUtil.getMonthAndDay(TimeUtil.getZoneTime(list.get(position -1).checkintime));
                String curDate = TimeUtil.getMonthAndDay(TimeUtil.getZoneTime(bean.checkintime));
                tvMonthDay.setVisibility(topDate.equals(curDate)?View.INVISIBLE:View.VISIBLE);
            }

            // When the flag is not "01", the view is GONE, so it cannot receive a click even if a
            // recycled holder still carries an older listener.
            if("01".equals(bean.picurlflg)){
                tvItemType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // Exceptions thrown while starting the detail screen are caught and
                            // printed, so a failed launch does not end the click handling with an
                            // error.
                            PunchInDetailActivity.start(context,bean.id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }

    /**
     * Holder for the appended show-more row; a click on it asks the adapter's listener to expand
     * the list.
     */
    public class LocationShowMorePunchInRecordViewHolder extends BaseViewHolder<PunchInLocationListBean.DataBean.CheckinListBean> {

        public TextView tvMonthDay;

        public LocationShowMorePunchInRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            tvMonthDay = itemView.findViewById(R.id.tv_month_day);
            TextView tvShowMoreRecord = itemView.findViewById(R.id.tv_show_more_record);
            // The listener is attached once, but it reads mOnShowMoreClickListener at click time,
            // so the latest listener set on the adapter is the one called.
            tvShowMoreRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnShowMoreClickListener != null) {
                        mOnShowMoreClickListener.showMore();
                    }
                }
            });
        }

        @Override
        public void refresh(List<PunchInLocationListBean.DataBean.CheckinListBean> list, int position) {
            super.refresh(list, position);
            // The second-to-last item is the last real record before the appended show-more item;
            // its date fills the text, but the text is made INVISIBLE, so it takes up space
            // without being shown.
            PunchInLocationListBean.DataBean.CheckinListBean topBean = list.get(list.size() - 2);
            tvMonthDay.setText(TimeUtil.getMonthAndDay(TimeUtil.getZoneTime(topBean.checkintime)));
            tvMonthDay.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Static accessor that the inner holders call with LocationPunchInRecordAdapter.this.
     */
    public static int getPosition(LocationPunchInRecordAdapter locationPunchInRecordAdapter) {
        return locationPunchInRecordAdapter.mPosition;
    }

    /**
     * Needs to be called before the data is refreshed, so that each row's refresh reads the new
     * outer position.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }
}
