/*
 * Shows NFCCardBean rows with content and an optional brand, and toggles each row's selection on
 * tap. Selection lives in the base adapter's selectIndexes. Each bind sets the content view's
 * selected state from it, and each tap adds or removes the row's position there. In single-select
 * mode a tap clears all stored selections before adding the new one. The tapped row is then
 * refreshed with a payload.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.NFCCardBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class CompleteDotCardAdapter extends BaseRecyclerviewAdapter<NFCCardBean,
        CompleteDotCardAdapter.CardViewHolder> {
    /**
     * Defaults to false, which allows several rows to be selected.
     */
    public boolean singleSelect;

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public CompleteDotCardAdapter(Context context, List<NFCCardBean> mListData) {
        super(context, mListData);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_dot_card;
    }

    @Override
    public CardViewHolder createBaseViewHolder(View v, int itemType) {
        return new CardViewHolder(v, this);
    }

    public class CardViewHolder extends BaseViewHolder<NFCCardBean> {
        private final TextView mTvContent;
        private final TextView mTvBrand;

        public CardViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvBrand = (TextView) itemView.findViewById(R.id.tv_brand);
        }

        @Override
        public void refresh(final List<NFCCardBean> data, final int position) {
            super.refresh(data, position);
            final NFCCardBean bean = data.get(position);
            mTvContent.setText(StringUtils.handleString(bean.content));
            // The brand view is hidden when the brand string is empty, so rows without a brand
            // take less space.
            if(!StringUtils.isEmptyString(bean.brand)){
                mTvBrand.setVisibility(View.VISIBLE);
                mTvBrand.setText(bean.brand);
            }
            else{
                mTvBrand.setVisibility(View.GONE);
            }

            // Reapplied on every bind, so a recycled view shows this position's state, not the
            // state of the row it last held.
            mTvContent.setSelected(selectIndexes.contains(position));
            // A new listener is set on each bind and keeps the position captured at that bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTvContent.isSelected()) {
                        mTvContent.setSelected(false);
                        adapter.removeSelectIndex(position);
                    } else {
                        // Clears every stored index before adding this one, so at most one
                        // position stays recorded.
                        if(getOuterAdapter().singleSelect){
                            adapter.removeAllSelected();
                        }
                        mTvContent.setSelected(true);
                        adapter.setSelectIndex(position);
                    }
                    // Passing a non-null payload asks for a partial rebind of only this row.
                    adapter.notifyItemChanged(position, position + "");
                }
            });

        }
        /**
         * Gives typed access to the outer adapter's singleSelect. The inherited adapter reference
         * has only the base type.
         */
        final CompleteDotCardAdapter getOuterAdapter() {
            return CompleteDotCardAdapter.this;
        }
    }
}
