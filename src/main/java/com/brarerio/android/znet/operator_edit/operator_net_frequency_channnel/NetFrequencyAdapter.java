/*
 * Renders each frequency channel as a tappable label, highlighted when its id is in the shared
 * selectedIds list. The adapter never changes the selection itself: a tap only reports the channel
 * id to the registered listener, and the owner updates the list and calls notifyDataSetChanged.
 */
package com.brarerio.android.znet.operator_edit.operator_net_frequency_channnel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class NetFrequencyAdapter extends BaseRecyclerviewAdapter<NetFrequencyBean.DataBean, NetFrequencyAdapter.CardViewHolder> {

    public OnShowMoreClickListener mOnShowMoreClickListener;
    /**
     * Holds the caller's list reference, so changes made by the activity show up on the next
     * rebind.
     */
    public List<String> selectedIds;

    public NetFrequencyAdapter(Context context, List<NetFrequencyBean.DataBean> mListData, List<String> IdData) {
        super(context, mListData);
        this.selectedIds = IdData;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_network_type;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View view, int itemType) {
        return new CardViewHolder(view, this);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public interface OnShowMoreClickListener {
        /**
         * Receives the id of the tapped channel.
         */
        void toSelect(String id);
    }

    public class CardViewHolder extends BaseViewHolder<NetFrequencyBean.DataBean> {
        public Context context;
        private final TextView mTvType;

        public CardViewHolder(View itemView, BaseRecyclerviewAdapter baseAdapter) {
            super(itemView, baseAdapter);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            context = itemView.getContext();
        }

        @Override
        public void refresh(List<NetFrequencyBean.DataBean> dataList, int position) {
            super.refresh(dataList, position);
            final NetFrequencyBean.DataBean item = dataList.get(position);

            mTvType.setText(item.channelname);
            // Resets to the plain style first because views are recycled; without this a reused
            // row would keep the highlight of a previous channel.
            mTvType.setTextColor(context.getColor(R.color.znet_color_001));
            mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_f7f7f7_radius_4));

            // Linear search; the first matching id switches the row to the selected colour and
            // background.
            for(int i=0;i<selectedIds.size();i++){
                if(item.id.equals(selectedIds.get(i))){
                    mTvType.setTextColor(context.getColor(R.color.operator_net_type));
                    mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_1400c7fe_radius_00c7ff_4));
                    break;
                }
            }

            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound item's id to the listener registered through
                    // setOnShowMoreClickListener.
                    mOnShowMoreClickListener.toSelect(item.id);
                }
            });

        }
    }

}
