/*
 * Renders each filter option as a row with a coloured type label and a time range. The base
 * adapter holds the list and inflates the layout named by getLayoutId. createBaseViewHolder wraps
 * each view in the inner ViewHolder, whose refresh fills the row from the item at its position.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack.filter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.TrackDetailFilterResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class TrackDetailFilterAdapter extends BaseRecyclerviewAdapter<TrackDetailFilterResponse.DataBean, BaseViewHolder<TrackDetailFilterResponse.DataBean>> {

    private final Context mContext;

    public TrackDetailFilterAdapter(Context context, List<TrackDetailFilterResponse.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * The view type argument here and the argument of getLayoutId are both ignored, so every row
     * uses the same holder and layout.
     */
    @Override
    public BaseViewHolder<TrackDetailFilterResponse.DataBean> createBaseViewHolder(View view, int i) {
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int layoutId) {
        return R.layout.list_item_track_detail_filter;
    }

    /**
     * Declared as an inner class so refresh can reach the adapter's mContext for string resources.
     */
    public class ViewHolder extends BaseViewHolder<TrackDetailFilterResponse.DataBean> {

        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;


        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(List<TrackDetailFilterResponse.DataBean> newDatas, int currentPosition) {
            super.refresh(newDatas, currentPosition);
            TrackDetailFilterResponse.DataBean dataBean = newDatas.get(currentPosition);
            // The type code picks the label and colour: "02" and "01" each have their own string
            // and colour, and any other value, null included, falls through to the third pair.
            if (TextUtils.equals(dataBean.type, "02")) {
                mTvType.setText(mContext.getString(R.string.track));
                mTvType.setTextColor(Color.parseColor("#00C7FF"));
            } else if (TextUtils.equals(dataBean.type, "01")) {
                mTvType.setText(mContext.getString(R.string.fragment_image_text_punch_in_record_text_0));
                mTvType.setTextColor(Color.parseColor("#FF455E"));
            } else {
                mTvType.setText(mContext.getString(R.string.item_single_person_log_list_text_0));
                mTvType.setTextColor(Color.parseColor("#333333"));
            }
            String date = dataBean.starttime;
            StringBuilder sb = new StringBuilder();
            // The end time is shown only when a start time exists: with both set the text is
            // start~end, with only the start it is the start alone, and without a start it is
            // empty.
            if (!StringUtils.isEmptyString(date)) {
                sb.append(TimeUtil.getHourAndMinute(date));
                if (!StringUtils.isEmptyString(dataBean.endtime)) {
                    sb.append("~" + TimeUtil.getHourAndMinute(dataBean.endtime));
                }
            }
            mTvTime.setText(sb.toString());
        }
    }
}
