/*
 * Shows KeyValueBean items as a two-column table with striped rows. Each row is inflated from
 * item_stripe_key_value, and the holder finds the row container and the key and value text views
 * once. Each bind sets the background by whether the position is even or odd, then sets the key
 * and value text.
 */
package com.brarerio.android.znet.ft_point_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;

import java.util.List;

/**
 * 键值对表格适配器
 *
 */
public class StripeKeyValueTableAdapter extends RecyclerView.Adapter<StripeKeyValueTableAdapter.ViewHolder> {

    private final List<KeyValueBean> mDataList;
    private final Context mContext;

    /**
     * The list is taken as a raw List, so its elements must really be KeyValueBean. Any other type
     * fails with a ClassCastException when its row is bound.
     */
    public StripeKeyValueTableAdapter(List mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions take the first color and odd positions the second. For example, rows 0
        // and 2 share one background and rows 1 and 3 the other, giving alternating stripes. Both
        // branches always set a color, so a recycled row never keeps its old stripe.
        if (position % 2 == 0) {
            holder.flStripeItem.setBackgroundColor(0xFFF8F8F8);
        } else {
            holder.flStripeItem.setBackgroundColor(0xFFFFFFFF);
        }
        // Key and value are read straight from the bean's fields, one text view for each column.
        holder.tvKey.setText(mDataList.get(position).key);
        holder.tvValue.setText(mDataList.get(position).value);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stripe_key_value, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout flStripeItem;
        public TextView tvKey;
        public TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);

            flStripeItem = itemView.findViewById(R.id.fl_stripe_item);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
