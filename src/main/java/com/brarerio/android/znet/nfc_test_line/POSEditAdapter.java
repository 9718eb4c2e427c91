/*
 * Binds each POS model to a grid cell that shows its posname. A tap on the name goes to the
 * listener's toRename with the name and deviceid, and a tap on the delete area goes to toSelect
 * with the deviceid. The owning activity decides what each tap does; the adapter only forwards
 * them.
 */
package com.brarerio.android.znet.nfc_test_line;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class POSEditAdapter extends BaseRecyclerviewAdapter<NfcPOSListResponse.DataBean, POSEditAdapter.CardViewHolder> {

    /**
     * Null until setOnShowMoreClickListener is called. The click handlers use it without a null
     * check, so it must be set before any cell can be tapped.
     */
    public OnShowMoreClickListener mOnShowMoreClickListener;


    public POSEditAdapter(Context context, List<NfcPOSListResponse.DataBean> mListData) {
        super(context, mListData);
    }


    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same cell layout.
        return R.layout.item_operator_network_edit_type;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View itemView, int type) {
        return new CardViewHolder(itemView, this);
    }
    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    public interface OnShowMoreClickListener {
        void toRename(String name,String id);
        void toSelect(String Id);
    }

    /**
     * A non-static inner class, so its click handlers read the adapter's current listener at the
     * moment of the click.
     */
    public class CardViewHolder extends BaseViewHolder<NfcPOSListResponse.DataBean> {

        private final TextView mTvType;
        public FrameLayout deleteEditLayout;
        public Context context;

        public CardViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            deleteEditLayout = itemView.findViewById(R.id.fl_delete_edit);
            context = itemView.getContext();

        }

        @Override
        public void refresh(final List<NfcPOSListResponse.DataBean> listData, final int position) {
            super.refresh(listData, position);
            final NfcPOSListResponse.DataBean item = listData.get(position);
            mTvType.setText(item.posname);
            mTvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toRename(item.posname,item.deviceid);
                }
            });
            deleteEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnShowMoreClickListener.toSelect(item.deviceid);
                }
            });
        }
    }
}
