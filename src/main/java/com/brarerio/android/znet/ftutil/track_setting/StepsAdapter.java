/*
 * Shows the steps of a TrackSettingBean as a list: every view type gets the same row layout, and
 * each ViewHolder finds its image and text views once, then on refresh loads the step's url into
 * the image through PicassoUtil and puts the step's name in the text.
 */
package com.brarerio.android.znet.ftutil.track_setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

class StepsAdapter extends BaseRecyclerviewAdapter<TrackSettingBean.StepsBean, StepsAdapter.ViewHolder> {

    public StepsAdapter(Context context, List<TrackSettingBean.StepsBean> listData) {
        super(context, listData);
    }

    @Override
    public ViewHolder createBaseViewHolder(View view, int viewType) {
        // The holder is given this adapter along with the row view, as the BaseViewHolder
        // constructor requires.
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_steps;
    }

    public static class ViewHolder extends BaseViewHolder<TrackSettingBean.StepsBean> {

        public ImageView ivImage;
        public TextView tvDes;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ivImage = (ImageView) itemView.findViewById(R.id.image);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
        }

        @Override
        public void refresh(List<TrackSettingBean.StepsBean> listData, int position) {
            super.refresh(listData, position);

            // position must be a valid index into listData, or get throws.
            TrackSettingBean.StepsBean stepsBean = listData.get(position);

            PicassoUtil.showImage(itemView.getContext(), stepsBean.url, ivImage);
            tvDes.setText(stepsBean.name);
        }
    }
}
