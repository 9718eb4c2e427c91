/*
 * Shows each network-type bean as a clickable label with its network text, and highlights it when
 * the bean's id equals any string in the id list given to the constructor; all other labels get
 * the default style. Clicking a label passes the bean's id to the registered
 * OnShowMoreClickListener. The adapter never edits the id list itself, so the caller must change
 * that list and refresh before the highlight moves.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_network_support;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class OperatorNetworkSupportAdapter extends BaseRecyclerviewAdapter<NetworkTypeBean.DataBean.NetworkBean,
        OperatorNetworkSupportAdapter.CardViewHolder> {

    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.mOnShowMoreClickListener = listener;
    }

    /**
     * Held by reference to the caller's list, so the caller's later edits to it are seen on the
     * next refresh.
     */
    public List<String> selectedIds;

    public OperatorNetworkSupportAdapter(Context context, List<NetworkTypeBean.DataBean.NetworkBean> mListData, List<String> IdData) {
        super(context, mListData);
        selectedIds = IdData;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View v, int viewType) {
        // Every view type falls to the default branch, so all rows use the same holder and the
        // same layout.
        switch (viewType) {
            default:
                return new CardViewHolder(v, this);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            default:
                return R.layout.item_operator_network_type;
        }
    }

    public class CardViewHolder extends BaseViewHolder<NetworkTypeBean.DataBean.NetworkBean> {

        public Context context;
        private final TextView mTvType;

        public CardViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvType = itemView.findViewById(R.id.tv_type);
            context = itemView.getContext();
        }

        @Override
        public void refresh(List<NetworkTypeBean.DataBean.NetworkBean> data, int position) {
            super.refresh(data, position);
            final NetworkTypeBean.DataBean.NetworkBean bean = data.get(position);
            mTvType.setText(bean.network);
            // The default style is applied first so that a label highlighted for an earlier bean
            // loses the highlight when it is refreshed with an unselected one.
            mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_f7f7f7_radius_4));
            mTvType.setTextColor(context.getResources().getColor(R.color.znet_color_001));
            // Linear scan: the first matching id switches the label to the selected style and
            // stops, so duplicate ids in the list change nothing.
            for (int i = 0; i < selectedIds.size(); i++) {
                if (bean.id.equals(selectedIds.get(i))) {
                    mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_1400c7fe_radius_00c7ff_4));
                    mTvType.setTextColor(context.getResources().getColor(R.color.operator_net_type));
                    break;
                }
            }

            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toSelect(bean.id);
                }
            });
        }
    }

    public interface OnShowMoreClickListener {
        void toSelect(String id);
    }
}
