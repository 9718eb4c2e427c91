/*
 * Shows a vertical list of image URLs, one image per row. Tapping any row opens the full-screen
 * preview at that image. The list is the caller's own instance, so the caller updates it and then
 * notifies the adapter.
 */
package com.brarerio.android.znet.cszx_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.List;

public class VerticalImagesAdapter extends RecyclerView.Adapter<VerticalImagesAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * This is the caller's list instance, not a copy, so the item count and the URLs follow the
     * caller's later changes.
     */
    private final List<String> mDataList;

    public VerticalImagesAdapter(Context context, List dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public static List getDataList(VerticalImagesAdapter verticalImagesAdapter) {
        return verticalImagesAdapter.mDataList;
    }

    public static Context getContext(VerticalImagesAdapter verticalImagesAdapter) {
        return verticalImagesAdapter.mContext;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each row loads its URL with PicassoUtil, with pre_default_image as the default.
        PicassoUtil.showImageWithDefault(mContext, mDataList.get(position), holder.imageView, R.mipmap.pre_default_image);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets the whole list and starts at the tapped position. For example,
                // tapping the third row starts at index 2, and dragging either up or down closes
                // it.
                ImagePreview.getInstance()//获取预览器实例
                        .setContext(getContext(VerticalImagesAdapter.this))//设置图片上下文
                        .setIndex(position)//设置从第几张开始看
                        .setImageList(getDataList(VerticalImagesAdapter.this))//需要预览的图片链接List<String>
                        .setEnableDragClose(true)//启用下拉退出
                        .setEnableUpDragClose(true)//启用上拉退出
                        .start();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
        }
    }
}
