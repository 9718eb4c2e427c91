/*
 * Shows past search keys as a list of text rows. One click listener, passed to the constructor, is
 * attached to every row's text view. refresh stores the row's key as that view's tag, so the
 * shared listener can tell which key was tapped by reading the tag of the clicked view.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerviewAdapter<String, SearchHistoryAdapter.SearchHistoryViewHolder> {

    public View.OnClickListener onItemClickListener;

    public SearchHistoryAdapter(Context context, List<String> data, View.OnClickListener onClickListener) {
        super(context, data);
        onItemClickListener = onClickListener;
    }

    @Override
    public SearchHistoryViewHolder createBaseViewHolder(View view, int i) {

        return new SearchHistoryViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_history;
    }

    public class SearchHistoryViewHolder extends BaseViewHolder<String> {

        private final TextView mTvKey;

        public SearchHistoryViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mTvKey = itemView.findViewById(R.id.tv_search_key);
            // The listener is attached once, when the holder is created; if null was passed to the
            // constructor, no listener is attached to any row.
            if (onItemClickListener != null) {
                mTvKey.setOnClickListener(onItemClickListener);
            }
        }

        @Override
        public void refresh(List<String> data, int position) {
            super.refresh(data, position);
            String itemKey = data.get(position);
            mTvKey.setText(itemKey);
            mTvKey.setTag(itemKey);
        }
    }

    /**
     * True when the base adapter's list is null or has no entries.
     */
    public boolean isEmpty() {
        return mListData == null || mListData.isEmpty();
    }
}
