/*
 * Binds one day's punch-in records into a vertical timeline list. The adapter supplies a single
 * item layout and creates a LocationPunchInRecordViewHolder for each item view. Each refresh reads
 * the record at its position and fills in the time, avatar, name and type label. It wires a tap to
 * the detail screen only when picurlflg is "01". It shapes the timeline so the first row shows a
 * larger, selected dot with no line above it, and the last row has no line below it. Because
 * holders are recycled, every branch sets both states of each view it touches.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityOneDayPunchInRecordListBean;
import com.brarerio.android.znet.punch_in.PunchInDetailActivity;
import com.brarerio.android.znet.widget.RoundImageViewEdge;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * @Description: 单天定位打卡记录列表
 */
public class OneDayLocationPunchInRecordAdapter extends BaseRecyclerviewAdapter {

    public OneDayLocationPunchInRecordAdapter(Context mContext, List mListData) {
        super(mContext, mListData);
    }

    /**
     * Holder for one record row; the views are looked up once in the constructor and reused on
     * every later bind.
     */
    public class LocationPunchInRecordViewHolder extends BaseViewHolder<CityOneDayPunchInRecordListBean.DataBean> {
        public TextView tvHourMinute;
        /**
         * Taken from the item view; used for string lookups, image loading, dp-to-px conversion
         * and starting the detail screen.
         */
        private final Context mContext;
        public TextView tvName;
        public RoundImageViewEdge ivAvatar;
        public TextView tvType;
        public TextView tvItemType;
        public FrameLayout flBottomLine;
        public FrameLayout flTopLine;
        public View vOval;
        public View llType;

        public LocationPunchInRecordViewHolder(View itemView, BaseRecyclerviewAdapter mBaseRecyclerviewAdapter) {
            super(itemView, mBaseRecyclerviewAdapter);
            mContext = itemView.getContext();
            tvHourMinute = itemView.findViewById(R.id.tv_hour_minute);
            tvName = itemView.findViewById(R.id.tv_name);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvType = itemView.findViewById(R.id.tv_type);
            tvItemType = itemView.findViewById(R.id.tv_item_type);
            flBottomLine = itemView.findViewById(R.id.fl_bottom_line);
            flTopLine = itemView.findViewById(R.id.fl_top_line);
            vOval = itemView.findViewById(R.id.v_oval);
            llType = itemView.findViewById(R.id.ll_type);
        }

        @Override
        public void refresh(List<CityOneDayPunchInRecordListBean.DataBean> listData, int position) {
            super.refresh(listData, position);
            CityOneDayPunchInRecordListBean.DataBean data = listData.get(position);
            // createtime is first passed through the zone conversion, and the converted value is
            // then formatted as hour and minute text.
            tvHourMinute.setText(TimeUtil.getHourAndMinute(TimeUtil.getZoneTime(data.createtime)));

            // default_avatar is passed as the fallback image for this row's avatar.
            PicassoUtil.showImageWithDefault(mContext, data.picurl, ivAvatar, R.mipmap.default_avatar);
            //昵称
            if (!StringUtils.isEmptyString(data.uname)) {
                tvName.setText(data.uname);
            } else {
                tvName.setText("暂无昵称");
            }

            //打卡的类型
            StringBuilder builder = new StringBuilder();
            // An empty type leaves the builder empty, so the label is cleared; "00" picks
            // activity_create_punch_in_text_3 and any other non-empty value picks
            // activity_create_punch_in_text_2.
            if (!StringUtils.isEmptyString(data.type)) {
                String type = data.type;
                if ("00".equals(type)) {
                    builder.append(mContext.getString(R.string.activity_create_punch_in_text_3));
                } else {
                    builder.append(mContext.getString(R.string.activity_create_punch_in_text_2));
                }
            } else {
                builder.append("");
            }
            if (!StringUtils.isEmptyString(builder.toString().trim())) {
                tvType.setText(builder.toString().trim());
            } else {
                tvType.setText("");
            }
            // Visibility and the click listener are both keyed on picurlflg being "01".
            tvItemType.setVisibility("01".equals(data.picurlflg) ? View.VISIBLE : View.GONE);
            if ("01".equals(data.picurlflg)) {
                llType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Any exception thrown while opening the detail screen is printed and
                            // swallowed, so the tap does nothing instead of crashing the list.
                            PunchInDetailActivity.start(mContext, data.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Clearing the listener stops a recycled row from keeping the click target of the
                // record it showed before.
                llType.setOnClickListener(null);
            }
            // 动态设置ovalStyle 第一个item更大
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vOval.getLayoutParams();
            if (position == 0) {
                layoutParams.width = SizeUtil.dip2px(mContext, 11);
                layoutParams.height = SizeUtil.dip2px(mContext, 11);
                layoutParams.leftMargin = SizeUtil.dip2px(mContext, 0);
                layoutParams.rightMargin = SizeUtil.dip2px(mContext, 12);
                layoutParams.topMargin = SizeUtil.dip2px(mContext, 1);
                layoutParams.bottomMargin = SizeUtil.dip2px(mContext, 1);
            } else {
                layoutParams.width = SizeUtil.dip2px(mContext, 7);
                layoutParams.height = SizeUtil.dip2px(mContext, 7);
                layoutParams.leftMargin = SizeUtil.dip2px(mContext, 2);
                layoutParams.rightMargin = SizeUtil.dip2px(mContext, 14);
                layoutParams.topMargin = SizeUtil.dip2px(mContext, 1);
                layoutParams.bottomMargin = SizeUtil.dip2px(mContext, 1);
            }
            vOval.setLayoutParams(layoutParams);
            // INVISIBLE rather than GONE keeps the connector's space, so row height does not
            // change. With a single record, position 0 is both first and last, so both lines are
            // hidden.
            if (position == listData.size() - 1) {
                flBottomLine.setVisibility(View.INVISIBLE);
            } else {
                flBottomLine.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                flTopLine.setVisibility(View.INVISIBLE);
            } else {
                flTopLine.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                // Only row 0's dot is selected; the else branch resets holders recycled from row
                // 0.
                vOval.setSelected(true);
            } else {
                vOval.setSelected(false);
            }
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_one_day_location_punch_in_record;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        return new LocationPunchInRecordViewHolder(view, this);
    }
}
