/*
 * Grid adapter that shows each manufacturer's name as a tappable chip and highlights it when its
 * id is in a selection list it shares with its owner. It never changes that list itself: a tap
 * only reports the item id through OnShowMoreClickListener, and the owner updates the list and
 * calls notifyDataSetChanged to redraw.
 */
package com.brarerio.android.znet.operator_edit.operator_net_device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class NetDeviceManufacturerAdapter extends BaseRecyclerviewAdapter<NetDeviceBean.DataBean, NetDeviceManufacturerAdapter.CardViewHolder> {
    public OnShowMoreClickListener mOnShowMoreClickListener;
    /**
     * The same list object the owner passed in, so changes the owner makes are visible here on the
     * next bind.
     */
    public List<String> selectedIds;
    public NetDeviceManufacturerAdapter(Context context, List<NetDeviceBean.DataBean> mListData,List<String> IdData) {
        super(context, mListData);
        selectedIds = IdData;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View view, int i) {
        return new CardViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_operator_network_type;
    }

    public class CardViewHolder extends BaseViewHolder<NetDeviceBean.DataBean> {
        private final TextView mTvType;
        public Context mContext;
        public CardViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvType = itemView.findViewById(R.id.tv_type);
            mContext = itemView.getContext();
        }

        @Override
        public void refresh(List<NetDeviceBean.DataBean> dataList, final int position) {
            // Views are recycled, so the default background and text color are set on every bind
            // before the selection check; otherwise a reused chip could keep a previous item's
            // highlight.
            super.refresh(dataList, position);
            final NetDeviceBean.DataBean dataBean = dataList.get(position);
            mTvType.setText(dataBean.devicemanufacturer);
            mTvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_f7f7f7_radius_4));
            mTvType.setTextColor(mContext.getColor(R.color.znet_color_001));
            // Highlight the item if its id is among the selected ids
            if(selectedIds.size()>0){
                // A linear scan over the selected ids that stops at the first match; an empty list
                // leaves the default look.
                for (int i = 0 ; i < selectedIds.size() ; i++){
                    if(dataBean.id.equals(selectedIds.get(i))){
                        mTvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_1400c7fe_radius_00c7ff_4));
                        mTvType.setTextColor(mContext.getColor(R.color.operator_net_type));
                        break;
                    }
                }
            }
            // The listener is read at tap time, so setOnShowMoreClickListener must have been
            // called before the first tap.
            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowMoreClickListener.toSelect(dataBean.id);
                }
            });
        }
    }

    /**
     * Callback that receives the id of a tapped chip.
     */
    public interface OnShowMoreClickListener {
        void toSelect(String id);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

}
