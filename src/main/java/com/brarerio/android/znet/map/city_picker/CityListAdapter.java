/*
 * Drives a vertical list whose row 0 holds a nested three-column grid over
 * mCurrentAndHistoryCities; every later row is one TextView over mData. A tap at either level goes
 * to mInnerListener.changeCity with the tapped city. updateData replaces the outer list and
 * rebinds every row, while refreshLocationItem rebinds only row 0, and that refreshes the grid.
 * scrollToSection needs setLayoutManager to have been called, because otherwise it does nothing.
 */
package com.brarerio.android.znet.map.city_picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CityBean;

import java.util.List;

/**
 * City list of the city picker. Row 0 is the current/history block, a grid of
 * currentAndHistoryCities whose first entry is the located city; every other row is one city of
 * allCities. A tap on either hands the city to the InnerListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CURRENT_HISTORY = 0;
    private static final int TYPE_CITY = 1;

    private final Context mContext;
    /**
     * Index 0 is taken by the grid row, so the city at mData.get(0) is never shown as a row;
     * getItemCount still counts it.
     */
    private List<CityBean> mData;
    /**
     * Only the reference is final; the grid reads the contents at each bind, so changes to this
     * list show once row 0 is rebound.
     */
    private final List<CityBean> mCurrentAndHistoryCities;
    private InnerListener mInnerListener;
    /**
     * Used only by scrollToSection; while it is null, scrolling is skipped.
     */
    private LinearLayoutManager mLayoutManager;

    public CityListAdapter(Context context, List<CityBean> data, List<CityBean> currentAndHistoryCities, int locateState) {
        this.mContext = context;
        this.mData = data;
        this.mCurrentAndHistoryCities = currentAndHistoryCities;
    }

    public void setInnerListener(InnerListener innerListener) {
        this.mInnerListener = innerListener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public void updateData(List<CityBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * The located city is the first grid entry of row 0, so only that row is rebound.
     */
    public void refreshLocationItem() {
        // With an empty or null mData there is no row 0 to notify.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * Scrolls so the first row of the given section is at the top. The "current" index of the side
     * bar goes to row 0.
     */
    public void scrollToSection(String index) {
        // Returns without scrolling when there is no data, no index or no layout manager.
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(index) || mLayoutManager == null) {
            return;
        }
        // The side bar's "current" entry maps to the grid row rather than to a section of mData.
        if (TextUtils.equals(index, mContext.getString(R.string.current))) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
        // A linear scan from 1, because row 0 is the grid. With rows [grid, A, A, B] and index "B"
        // it scrolls to 3; an index with no match does nothing.
        for (int i = 1; i < mData.size(); i++) {
            if (TextUtils.equals(index, mData.get(i).getSection())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CURRENT_HISTORY : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_CURRENT_HISTORY) {
            RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.cp_list_item_history_layout, parent, false);
            // Three columns, so the located city and the history cities wrap three per line.
            grid.setLayoutManager(new GridLayoutManager(mContext, 3));
            grid.setAdapter(new GridAdapter());
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as a
            // plain holder.
            return new RecyclerView.ViewHolder(grid) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.cp_list_item_default_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0's itemView is the inflated RecyclerView, so rebinding it just tells the inner grid
        // adapter to rebind all its cells.
        if (getItemViewType(position) == TYPE_CURRENT_HISTORY) {
            ((RecyclerView) holder.itemView).getAdapter().notifyDataSetChanged();
            return;
        }
        // The default row layout's root has to be a TextView, because itemView is cast to one
        // below.
        final CityBean city = mData.get(position);
        ((TextView) holder.itemView).setText(city.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener != null) {
                    // The position is read when the tap happens, not captured at bind time.
                    mInnerListener.changeCity(holder.getAdapterPosition(), city);
                }
            }
        });
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final CityBean city = mCurrentAndHistoryCities.get(position);
            TextView tvName = holder.itemView.findViewById(R.id.cp_gird_item_name);
            ImageView ivLocation = holder.itemView.findViewById(R.id.iv_location);
            // Each bind sets the icon's visibility, so a recycled cell never keeps the icon from
            // an earlier position.
            tvName.setText(city.getCity());
            // Only the first entry is the located city.
            ivLocation.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener != null) {
                        // Here the position is an index into mCurrentAndHistoryCities, so 0 is the
                        // located city; the outer rows pass an index into mData instead.
                        mInnerListener.changeCity(holder.getAdapterPosition(), city);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCurrentAndHistoryCities == null ? 0 : mCurrentAndHistoryCities.size();
        }
    }
}
