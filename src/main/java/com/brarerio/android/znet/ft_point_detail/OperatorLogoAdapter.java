/*
 * Shows a list of operator logo image URLs as RecyclerView rows. Each row is inflated from
 * item_opreator_logo, its ImageView is found once in the holder, and on every bind the URL at that
 * position is loaded into it through PicassoUtil.
 */
package com.brarerio.android.znet.ft_point_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;

import java.util.List;

/**
 * 运营机构Logo适配器
 *
 */
public class OperatorLogoAdapter extends RecyclerView.Adapter<OperatorLogoAdapter.ViewHolder> {

    private final List<String> mPicList;
    private final Context mContext;

    public OperatorLogoAdapter(List<String> mPicList, Context mContext) {
        this.mPicList = mPicList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mPicList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // pre_default_image is passed as the default image for this load. Row count comes from the
        // list size, so an empty list shows no rows.
        PicassoUtil.showImageWithDefault(mContext, mPicList.get(position), holder.ivOperatorLogo, R.mipmap.pre_default_image);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // RecyclerView to add the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_opreator_logo, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivOperatorLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once when the holder is created, so rebinding the row skips findViewById.
            ivOperatorLogo = itemView.findViewById(R.id.iv_operator_logo);
        }
    }
}
