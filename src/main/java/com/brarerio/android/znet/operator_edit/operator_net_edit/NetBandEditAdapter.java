/*
 * Shows each frequency channel as one RecyclerView row, with its channelname as the text and a
 * delete area beside it. Clicks are not handled here. Tapping the text passes the channel name and
 * id to toRename, and tapping the delete area passes the id to toSelect. Both calls go to the
 * listener supplied through setOnShowMoreClickListener.
 */
package com.brarerio.android.znet.operator_edit.operator_net_edit;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class NetBandEditAdapter extends BaseRecyclerviewAdapter<NetFrequencyBean.DataBean, NetBandEditAdapter.CardViewHolder> {

    public NetBandEditAdapter(Context context, List<NetFrequencyBean.DataBean> listData) {
        super(context, listData);
    }

    @Override
    public CardViewHolder createBaseViewHolder(View itemView, int viewType) {
        return new CardViewHolder(itemView, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Uses the same row layout as NetDeviceEditAdapter, so the channel and manufacturer lists
        // share one look.
        return R.layout.item_operator_network_edit_type;
    }

    public class CardViewHolder extends BaseViewHolder<NetFrequencyBean.DataBean> {

        private final TextView mTvType;
        public FrameLayout deleteView;
        public Context context;

        /**
         * Finds the text and delete views once per holder; refresh reuses them each time the row
         * is bound.
         */
        public CardViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            deleteView = (FrameLayout) itemView.findViewById(R.id.fl_delete_edit);

            context = itemView.getContext();
        }

        @Override
        public void refresh(List<NetFrequencyBean.DataBean> mListData, int position) {
            super.refresh(mListData, position);
            final NetFrequencyBean.DataBean item = mListData.get(position);
            mTvType.setText(item.channelname);

            // Both click listeners are replaced on every refresh, so a recycled row reports the
            // item now bound to it rather than the one it first showed.
            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setOnShowMoreClickListener
                    // must be called before any row can be tapped.
                    mOnShowMoreClickListener.toRename(item.channelname,item.id);
                }
            });
            //点击删除
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id is handed over; the adapter does not remove the row or change
                    // listData itself.
                    mOnShowMoreClickListener.toSelect(item.id);
                }
            });
        }
    }
    /**
     * Shared by every holder in this adapter, since CardViewHolder is an inner class; setting a
     * new listener affects rows that are already bound.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public interface OnShowMoreClickListener{
        //跳转到重命名
        void toRename(String value,String id);
        //删除
        void toSelect(String id);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener mOnShowMoreClickListener) {
        this.mOnShowMoreClickListener = mOnShowMoreClickListener;
    }
}
