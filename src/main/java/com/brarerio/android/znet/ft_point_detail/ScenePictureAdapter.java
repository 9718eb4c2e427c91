/*
 * Lists scene pictures, each row showing a PhotoWallListBean's image URL and its description.
 * Tapping a picture opens ImagePreview over every item in the list, starting at the tapped one,
 * with drag-to-close turned on. The holder finds its image and text views once, and each bind
 * loads the image, sets the text and replaces the click listener.
 */
package com.brarerio.android.znet.ft_point_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PhotoWallListBean;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;
import com.brarerio.android.znet.widget.custom_imageview.bean.ImageInfo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 场景图片-列表适配器
 *
 */
public class ScenePictureAdapter extends RecyclerView.Adapter<ScenePictureAdapter.ViewHolder> {

    private final List<PhotoWallListBean> mDataList;
    private final Context mContext;

    public ScenePictureAdapter(List<PhotoWallListBean> list, Context context) {
        this.mDataList = list;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Deprecated
    public void refreshImageInfoList() {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loads the picture URL with pre_default_image as the default, then sets the description
        // text for the same item.
        PicassoUtil.showImageWithDefault(mContext, mDataList.get(position).getPicurl(), holder.ivScenePicture, R.mipmap.pre_default_image);
        holder.tvDesc.setText(mDataList.get(position).getPicdescription());
        // A new listener is set on every bind and replaces the one left by any earlier item, so a
        // recycled holder opens the preview for the item it now shows.
        holder.ivScenePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview list is built from the whole data list at tap time, using the
                // picture URL for both URL fields and the description as the text. Starting at
                // index position makes the preview open on the tapped picture: tapping the third
                // row gives index 2 within the full list.
                ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(position)
                                .setImageInfoList(mDataList.stream()
                                        .map(bean -> new ImageInfo(bean.getPicurl(), bean.getPicurl(), bean.getPicdescription()))
                                        .collect(Collectors.toList()))
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .start();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds each row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_scene_picture, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivScenePicture;
        public TextView tvDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivScenePicture = itemView.findViewById(R.id.iv_scene_picture);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
