/*
 * Binds photo-wall items to square grid cells. Each cell loads an image with Glide and shows an
 * uploader-and-time caption. The adapter works on the caller's list object directly, which
 * getListData also returns, so the activity changes that list and then notifies the adapter. A tap
 * opens ImagePreview over the full-size URLs of every item, starting at the tapped one. A long
 * press passes the position and item id to the registered listener.
 */
package com.brarerio.android.znet.city_page.city_photo_wall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PhotoWallListResponse;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallAdapter extends RecyclerView.Adapter<PhotoWallAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, assigned without copying, so any additions or removals
     * made by the caller are what this adapter renders.
     */
    private final List<PhotoWallListResponse.DataBean> mDataList;
    private final Context mContext;
    /**
     * One LayoutParams instance is shared by every cell, giving all cells the width and height
     * passed to the constructor.
     */
    private final ViewGroup.LayoutParams mLayoutParams;
    private List<String> mPhotoList;
    private OnItemLongClickListener listener;

    public PhotoWallAdapter(List<PhotoWallListResponse.DataBean> dataList, Context context, int width, int height) {
        this.mDataList = dataList;
        this.mContext = context;
        mLayoutParams = new ViewGroup.LayoutParams(width, height);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<PhotoWallListResponse.DataBean> getListData() {
        return mDataList;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PhotoWallListResponse.DataBean data = mDataList.get(position);
        holder.itemView.setLayoutParams(mLayoutParams);
        // Prefer the thumbnail; otherwise derive it from the full picture URL
        String picUrl =
                StringUtils.isEmptyString(data.getPicurlsimple()) ? (data.getPicurl().replaceFirst("/0_","/1_")):data.getPicurlsimple();
        Glide.with(mContext).load(picUrl).error(R.mipmap.pre_default_image).into(holder.mIvPhoto);
        holder.mTvDesc.setText(data.getCreateuname() + "·" + TimeUtil.formartTime(mContext, data.getCreatetime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt at tap time, so the preview reflects the list as it is now,
                // including any items loaded or removed since binding.
                mPhotoList = new ArrayList<>();
                for (PhotoWallListResponse.DataBean dataBean : mDataList) {
                    mPhotoList.add(dataBean.getPicurl());
                }
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(mPhotoList)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, nothing happens, but the press is still consumed.
                if (listener != null) {
                    listener.onLongClick(position, mDataList.get(position).getId());
                }
                // Returning true marks the long press as consumed, so the click listener does not
                // also fire.
                return true;
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvPhoto;
        private final TextView mTvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            // Rebuild the full-size URL list used by the image preview
            mPhotoList = new ArrayList<>();
            for (PhotoWallListResponse.DataBean dataBean : mDataList) {
                mPhotoList.add(dataBean.getPicurl());
            }

        }

    }


    public interface OnItemLongClickListener {
        /**
         * position is the adapter position at bind time, and id is that item's getId value.
         */
        void onLongClick(int position, String id);
    }
}
