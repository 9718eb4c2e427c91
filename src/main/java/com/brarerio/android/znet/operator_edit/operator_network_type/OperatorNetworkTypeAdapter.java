/*
 * Binds one group's network items as tappable labels on the network type screen. Each holder shows
 * the network name and paints the default style, then switches to the highlight style if the
 * item's id is in the shared selection list. A tap reports the id to the listener set by the
 * activity, which updates the selection and calls notifyDataSetChanged to rebind.
 */
package com.brarerio.android.znet.operator_edit.operator_network_type;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class OperatorNetworkTypeAdapter extends BaseRecyclerviewAdapter<NetworkTypeBean.DataBean.NetworkBean, OperatorNetworkTypeAdapter.CardViewHolder> {
    @Override
    public CardViewHolder createBaseViewHolder(View view, int viewType) {
        return new CardViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_network_type;
    }

    public OnShowMoreClickListener mOnShowMoreClickListener;
  /**
   * The caller's selection list itself, so changes the activity makes to it show after the next
   * rebind.
   */
  public   List<String> selectedIds;

    public OperatorNetworkTypeAdapter(Context context, List<NetworkTypeBean.DataBean.NetworkBean> mListData, List<String> IdData) {
        super(context, mListData);

        this.selectedIds = IdData;
    }
    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }


    public class CardViewHolder extends BaseViewHolder<NetworkTypeBean.DataBean.NetworkBean> {
        public Context context;
        private final TextView mTvType;

        public CardViewHolder(View v, BaseRecyclerviewAdapter adapter) {
            super(v, adapter);
            mTvType = (TextView) v.findViewById(R.id.tv_type);
            context=v.getContext();
        }

        /**
         * The default style is applied before the lookup because holders are reused; without it a
         * recycled view could stay highlighted for an unselected item.
         */
        @Override
        public void refresh(List<NetworkTypeBean.DataBean.NetworkBean> listData, int position) {
            super.refresh(listData, position);
            final NetworkTypeBean.DataBean.NetworkBean network = listData.get(position);
            mTvType.setText(network.network);

            mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_f7f7f7_radius_4));
            mTvType.setTextColor(context.getResources().getColor(R.color.znet_color_001));

            // Linear search through the selection; the loop breaks at the first match, so a
            // repeated id changes nothing.
            for (int i = 0; i < selectedIds.size(); i++) {

                // 遍历搜索到该项,更改颜色
                if (network.id.equals(selectedIds.get(i))) {


                    mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_1400c7fe_radius_00c7ff_4));
                    mTvType.setTextColor(context.getResources().getColor(R.color.operator_net_type));

                    break;
                }
            }

            // A listener must be set before any tap; the activity sets one on every adapter in
            // initListener.
            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mOnShowMoreClickListener.toSelect(network.id);
                }
            });

        }

    }





















/**
 * Callback that receives the tapped item's id.
 */
public interface OnShowMoreClickListener{
    void toSelect(String number);
}
}
