/*
 * Shows each DataBean's posname as one tappable text item and highlights the items whose deviceid
 * appears in deviceIds. The holder's refresh resets the item to the plain style, applies the
 * highlight on a match, and wires a tap to the listener's toSelect with that entry's deviceid. The
 * listener must be set before any item is tapped.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class nfcPOSAdapter extends BaseRecyclerviewAdapter<NfcPOSListResponse.DataBean,nfcPOSAdapter.CardViewHolder> {
    /**
     * Holds the list passed to the constructor, not a copy, so changes the caller makes to it show
     * up on the next refresh; an empty list leaves every item in the plain style.
     */
    public List<String> deviceIds;
    public nfcPOSAdapter(Context context, List<NfcPOSListResponse.DataBean> mListData,List<String> IdData) {
        super(context, mListData);
        deviceIds=IdData;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View view, int viewType) {
        return new CardViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_operator_network_type;
    }

    public class CardViewHolder extends BaseViewHolder<NfcPOSListResponse.DataBean> {

        private final TextView mTvType;

        public Context context;
        public CardViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            mTvType = (TextView) view.findViewById(R.id.tv_type);
            context=view.getContext();
        }

        @Override
        public void refresh(List<NfcPOSListResponse.DataBean> list, int position) {
            super.refresh(list, position);
            final NfcPOSListResponse.DataBean dataBean = list.get(position);
            mTvType.setText(dataBean.posname);
            // The plain style is set first on every bind because a recycled view may still carry
            // the highlight it had at another position.
            mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_f7f7f7_radius_4));
            mTvType.setTextColor(context.getResources().getColor(R.color.znet_color_001));
            // The linear scan stops at the first matching id, so duplicate ids change nothing; a
            // null deviceid on the bean throws NullPointerException here whenever deviceIds is
            // non-empty.
            for (int i=0;i<deviceIds.size();i++){
                if(dataBean.deviceid.equals(deviceIds.get(i))){
                    mTvType.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_1400c7fe_radius_00c7ff_4));
                    mTvType.setTextColor(context.getResources().getColor(R.color.operator_net_type));
                    break;
                }
            }
            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so setting it after binding still
                    // works, but a tap while it is null throws NullPointerException.
                    mOnShowMoreClickListener.toSelect(dataBean.deviceid);
                }
            });
        }
    }

    public interface OnShowMoreClickListener {
        void toSelect(String deviceId);
    }

    public OnShowMoreClickListener mOnShowMoreClickListener;

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }
}
