/*
 * Holder base that keeps its adapter and a click target view, on which the adapter sets item click
 * and long-click listeners.
 */
package com.brarerio.android.znet.widget.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder<T> extends RecyclerView.ViewHolder {
    protected View clickItemView;
    protected BaseRecyclerviewAdapter adapter;

    public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        inviteView(itemView);
    }

    public View getConvertView() {
        return clickItemView;
    }

    /**
     * Called from the constructor so the whole item view starts as the click target;
     * setClickItemView can replace it later.
     */
    public void inviteView(View view) {
        clickItemView = view;
    }
    public void setClickItemView(View view) {
        this.clickItemView = view;
    }
}
