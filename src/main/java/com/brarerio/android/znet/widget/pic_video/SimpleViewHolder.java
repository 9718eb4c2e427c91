package com.brarerio.android.znet.widget.pic_video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base holder for SimpleRecyclerAdapter. It binds the subclass's @BindView fields to the item
 * view, and on every bind routes taps and long presses on the whole item to the adapter before
 * the subclass fills in the data in refreshView.
 */
public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private SimpleRecyclerAdapter<T> mAdapter;

    public SimpleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public SimpleViewHolder(View itemView, SimpleRecyclerAdapter<T> adapter) {
        this(itemView);
        mAdapter = adapter;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Fills the views from the data at this adapter position.
     */
    public void refresh(final T data, final int position) {
        if (mAdapter != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(data, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mAdapter.onItemLongClick(data, position);
                    return true;
                }
            });
        }
        refreshView(data);
    }

    protected void refreshView(T data) {
    }
}
