/*
 * Shows address tips from the search screen as rows with a name and an address, and colors the
 * part of the name that matches the current search key. The activity calls setKey before notifying
 * the adapter, and the view holder reads mKey when binding. The address line is hidden when a tip
 * has no address.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * 搜索地址的结果列表
 */
public class SearchAddressResultAdapter extends BaseRecyclerviewAdapter<Tip, SearchAddressResultAdapter.SearchAddressResultViewHolder> {

    /**
     * The search key used for highlighting; it is read on every bind, so it must be set before
     * rows are bound.
     */
    private String mKey;
    public SearchAddressResultAdapter(Context context, List<Tip> mListData) {
        super(context, mListData);
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    @Override
    public SearchAddressResultViewHolder createBaseViewHolder(View view, int viewType) {
        // Passes the adapter into the holder so the base class can link the row to this adapter.
        return new SearchAddressResultViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_search_address;
    }

    public class SearchAddressResultViewHolder extends BaseViewHolder<Tip> {

        private final TextView mTvKey;
        private final TextView mTvAddress;

        public SearchAddressResultViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
            super(itemView, mAdapter);
            mTvKey = itemView.findViewById(R.id.tv_key);
            mTvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        public void refresh(List<Tip> list, int position) {
            super.refresh(list, position);
            Tip tip = list.get(position);
            String name = tip.getName();

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            // Only the first match is colored. Example: name "Coffee Shop" with key "Shop" gives
            // index 7 and end 11, so characters 7 to 10 are colored; if the key is not found,
            // index is -1 and the plain name is shown.
            int index = name.indexOf(mKey);
            int end = index + mKey.length();
            if (index >= 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF00C7FF"));
                spannableStringBuilder.setSpan(colorSpan,index,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvKey.setText(spannableStringBuilder);
            } else {
                mTvKey.setText(tip.getName());
            }

            String area = tip.getAddress();
            // Visibility is set in both branches because holders are reused, and a recycled row
            // could otherwise keep the previous row's visibility.
            if (StringUtils.isEmptyString(area)) {
                mTvAddress.setVisibility(View.GONE);
            } else {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(area);
            }
        }
    }
}
