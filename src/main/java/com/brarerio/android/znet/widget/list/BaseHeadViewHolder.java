/*
 * Holder for header rows: instead of binding item data, the adapter calls setHeaderData with the
 * header's adapter position.
 */
package com.brarerio.android.znet.widget.list;

import android.view.View;

public class BaseHeadViewHolder<T> extends ViewHolder<T> {

    public BaseHeadViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView,adapter);
    }

    public void setHeaderData(int position){};
}
