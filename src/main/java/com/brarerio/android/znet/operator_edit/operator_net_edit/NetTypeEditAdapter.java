/*
 * Binds the networks of one generation into rows that show the network name. Tapping the name asks
 * the listener to rename that entry, and tapping the delete frame asks it to select the entry for
 * deletion. The holder reads the outer adapter's listener when a click happens, so the listener
 * must be set before any row is tapped.
 */
package com.brarerio.android.znet.operator_edit.operator_net_edit;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * description: 运营商类型
 **/
public class NetTypeEditAdapter extends BaseRecyclerviewAdapter<NetworkTypeBean.DataBean.NetworkBean, NetTypeEditAdapter.CardViewHolder> {

    /**
     * Set through setOnShowMoreClickListener; the row click handlers call it with no null check.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public NetTypeEditAdapter(Context context, List<NetworkTypeBean.DataBean.NetworkBean> mListData) {
        super(context, mListData);

    }

    @Override
    public CardViewHolder createBaseViewHolder(View inflate, int viewType) {
        return new CardViewHolder(inflate, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_operator_network_edit_type;
    }

    public class CardViewHolder extends BaseViewHolder<NetworkTypeBean.DataBean.NetworkBean> {

        private final TextView mTvType;
        public Context context;
        public FrameLayout deleteView;

        public CardViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mTvType = view.findViewById(R.id.tv_type);
            deleteView = view.findViewById(R.id.fl_delete_edit);
            context = view.getContext();

        }

        @Override
        public void refresh(List<NetworkTypeBean.DataBean.NetworkBean> list, int position) {
            // Click handlers are reattached on every bind, so a recycled row reports the item now
            // at its position, captured here as item.
            super.refresh(list, position);
            NetworkTypeBean.DataBean.NetworkBean item = list.get(position);
            mTvType.setText(item.network);

            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shown name, used as the dialog's default text, together with the
                    // id.
                    mOnShowMoreClickListener.toRename(item.network,item.id);
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id is passed; the activity's listener finds the name in its own
                    // list.
                    mOnShowMoreClickListener.toSelect(item.id);
                }
            });

        }
    }

    public interface OnShowMoreClickListener {
        void toRename(String name ,String id);

        void toSelect(String id);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

}
