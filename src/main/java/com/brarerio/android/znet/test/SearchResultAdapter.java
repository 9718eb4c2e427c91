package com.brarerio.android.znet.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.brarerio.android.znet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the POIs found around the picked point by name and address, with a mark on the selected
 * row. The list is the caller's; setData only points at it.
 */
public class SearchResultAdapter extends BaseAdapter {

    private final Context mContext;
    private List<PoiItem> mData = new ArrayList<>();
    private int mSelectedPosition = 0;

    public SearchResultAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<PoiItem> data) {
        mData = data;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    /**
     * The POI of the selected row, or null while the list is empty.
     */
    public PoiItem getSelectedData() {
        if (mData == null || mSelectedPosition < 0 || mSelectedPosition >= mData.size()) {
            return null;
        }
        return mData.get(mSelectedPosition);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
            holder = new Holder();
            holder.ivSelect = convertView.findViewById(R.id.iv_select);
            holder.nameView = convertView.findViewById(R.id.tv_address_name);
            holder.detailView = convertView.findViewById(R.id.tv_address_detail);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PoiItem item = mData.get(position);
        holder.nameView.setText(item.getTitle());
        holder.detailView.setText(item.getSnippet());
        holder.ivSelect.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static class Holder {
        ImageView ivSelect;
        TextView nameView;
        TextView detailView;
    }
}
