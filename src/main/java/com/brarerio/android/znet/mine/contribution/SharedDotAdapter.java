/*
 * Renders MineDotBean.DataBean rows into the item_mine_dot layout for a RecyclerView. getLayoutId
 * and createBaseViewHolder supply the layout and the holder to BaseRecyclerviewAdapter.
 * MineDotViewHolder looks up its views once. Its refresh fills them for each position, using
 * string resources in place of an empty title, location or phone.
 */
package com.brarerio.android.znet.mine.contribution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class SharedDotAdapter extends BaseRecyclerviewAdapter<MineDotBean.DataBean,SharedDotAdapter.MineDotViewHolder> {
    private final Context mContext;
    private OnMoreOptionsListener mMoreOptionsListener;

    public SharedDotAdapter(Context context, List<MineDotBean.DataBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_dot;
    }

    @Override
    public MineDotViewHolder createBaseViewHolder(View view, int viewType) {
        return new MineDotViewHolder(view, this);
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    public class MineDotViewHolder extends BaseViewHolder<MineDotBean.DataBean> {
        private final LinearLayout mLlParent;
        private final View mViewRedPoint;
        private final TextView mTvTitle;
        private final TextView mTvLocation;
        private final TextView mTvType;
        private final TextView mTvTime;
        private final TextView mTvPhone;
        private final TextView mTvPublicStatus;

        public MineDotViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mLlParent = view.findViewById(R.id.ll_parent);
            mViewRedPoint = view.findViewById(R.id.v_red_point);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvLocation = view.findViewById(R.id.tv_location);
            mTvType = view.findViewById(R.id.tv_type);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvPhone = view.findViewById(R.id.tv_phone);
            mTvPublicStatus = view.findViewById(R.id.tv_public_status);
            // Set once per holder, so every row keeps the selected state however often it is
            // rebound.
            mLlParent.setSelected(true);
        }

        @Override
        public void refresh(List<MineDotBean.DataBean> list, int position) {
            super.refresh(list, position);
            final MineDotBean.DataBean dataBean = list.get(position);
            // The red dot and the public-status label are hidden on every bind, so a recycled view
            // never keeps them visible.
            mViewRedPoint.setVisibility(View.GONE);
            StringBuilder titleBuilder = new StringBuilder();
            // TextUtils.isEmpty treats null and an empty title alike, and both show the no_title
            // string.
            if (TextUtils.isEmpty(dataBean.title)) {
                titleBuilder.append(mContext.getString(R.string.no_title));
            } else {
                titleBuilder.append(dataBean.title);
            }
            mTvTitle.setText(titleBuilder.toString());
            if (!StringUtils.isEmptyString(dataBean.location)) {
                mTvLocation.setText(dataBean.location);
            } else {
                mTvLocation.setText(mContext.getString(R.string.no_location));
            }
            // createtime is first converted with getZoneTime, and its year is compared with the
            // current year. A row from the current year shows only month-day and hour-minute. An
            // older row is prefixed with its year, and the parts are separated by spaces.
            final String time = TimeUtil.getZoneTime(dataBean.createtime);
            //同一年不显示年份
            if(TimeUtil.getYear(time).equals(TimeUtil.getCurrentYear())){
                mTvTime.setText(TimeUtil.getMDTime(time)+" "+TimeUtil.getHMTime(time));
            }else{
                mTvTime.setText(TimeUtil.getYear(time)+" "+TimeUtil.getMDTime(time)+" "+TimeUtil.getHMTime(time));
            }

            // Falls back to the no_device_info string when phone is empty.
            if (!StringUtils.isEmptyString(dataBean.phone)) {
                mTvPhone.setText(dataBean.phone);
            } else {
                mTvPhone.setText(mContext.getString(R.string.no_device_info));
            }
            // Only mode "00" selects window_create_point; any other value, null included, shows
            // item_mine_dot_text_5.
            mTvType.setText(TextUtils.equals(dataBean.mode, "00") ?
                    mContext.getString(R.string.window_create_point) : mContext.getString(R.string.item_mine_dot_text_5));

            mTvPublicStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Callback type accepted by setMoreOptionsListener; it receives an adapter position.
     */
    public interface OnMoreOptionsListener {
        void onClick(int position);
    }
}
