/*
 * Binds package entries into RecyclerView rows, showing each entry's operator as the title and its
 * backup field as the content. onCreateViewHolder inflates the row layout, and ViewHolder finds
 * the three views once per row.
 */
package com.brarerio.android.znet.city_page.ui.network_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PackageResponse;

import java.util.List;

/**
 * Description 套餐列表
 */
public class PackageAdaper extends RecyclerView.Adapter<PackageAdaper.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list, so each bind reads whatever that list
     * holds at that moment.
     */
    private final List<PackageResponse.DataBean> mDataList;
    private final Context mContext;

    public PackageAdaper(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackageResponse.DataBean bean = mDataList.get(position);
        holder.mTvTitle.setText(bean.getOperator());
        holder.mTvContent.setText(bean.getBackup());
        // The image area is hidden on every bind, so no row in this list shows it, whatever the
        // layout's default is.
        holder.mRlImages.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvTitle;
        private final TextView mTvContent;
        private final RelativeLayout mRlImages;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mRlImages = itemView.findViewById(R.id.rl_images);

        }
    }
}
