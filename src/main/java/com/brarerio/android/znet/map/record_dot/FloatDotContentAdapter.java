/*
 * Shows a list of key–value pairs, one line per item in the form key：value. When showAll is off,
 * the list shows at most the first 18 items. Each row binds its text view through ButterKnife when
 * the holder is created. A row whose key is empty shows no text.
 */
package com.brarerio.android.znet.map.record_dot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FloatDotContentAdapter extends BaseRecyclerviewAdapter<KeyValueBean, BaseViewHolder<KeyValueBean>> {

    /**
     * Defaults to true, showing every item; false limits the row count in getItemCount.
     */
    public boolean showAll = true;

    public FloatDotContentAdapter(Context context, List<KeyValueBean> listData) {
        super(context, listData);
    }

    /**
     * Lets the caller choose the 18-item limit at construction, without triggering a redraw.
     */
    public FloatDotContentAdapter(Context context, List<KeyValueBean> listData, boolean showAll) {
        super(context, listData);
        this.showAll = showAll;
    }

    public void setShowAll(boolean showAll){
        this.showAll = showAll;
        // A full refresh is needed because the row count itself changes.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<KeyValueBean> createBaseViewHolder(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.list_item_cell_info;
    }

    @Override
    public int getItemCount() {
        // With 25 items and showAll false this returns min(18, 25) = 18; with 10 items it returns
        // 10, so the limit never adds rows.
        return showAll ? super.getItemCount() : Math.min(18, super.getItemCount());
    }

    public static class ViewHolder extends BaseViewHolder<KeyValueBean> {
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // Fills mTvContent from the row view; it fails if the layout has no tv_content.
            ButterKnife.bind(this, view);
        }

        @Override
        public void refresh(List<KeyValueBean> list, int position) {
            super.refresh(list, position);
            final KeyValueBean item = list.get(position);
            // Text is set only for a non-empty key, joined to the value with a full-width colon.
            // Otherwise the view's text is cleared.
            if (!TextUtils.isEmpty(item.key)) {
                mTvContent.setText(item.key + "：" + item.value);
            } else {
                mTvContent.setText("");
            }
        }
    }
}
