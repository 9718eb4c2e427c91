/*
 * Lays out the log's pictures one per row. Each row's image height comes from the bean's
 * precomputed picHeight and its scale mode from the bean's flags, and the bitmap is loaded with
 * Glide. The list is the caller's own instance, so rows change only when the caller edits it and
 * notifies. Tapping a picture opens a full-screen preview of every URL, starting at that one.
 */
package com.brarerio.android.znet.ftutil.work_log.log_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;

import java.util.List;
import java.util.stream.Collectors;

public class VerticalConstraintImagesAdapter extends RecyclerView.Adapter<VerticalConstraintImagesAdapter.ViewHolder> {

    private static final float DEFAULT_MAX_RADIO = 2f;

    private static final float DEFAULT_MIN_RADIO = 0.75f;

    /**
     * This is the same instance as the activity's mPicBeanList; it is not copied here.
     */
    private final List<LogPicBean.DataBean> mDataList;

    private final Context mContext;

    public VerticalConstraintImagesAdapter(Context context, List<LogPicBean.DataBean> dataList) {
        mContext = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_log_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalConstraintImagesAdapter.ViewHolder holder, int position) {
        //处理图片宽高比例
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mDataList.get(position).getPicHeight()
        );
        // Each row spans the full width with the height measured earlier; for example, an 800x600
        // picture in a 1000 px list gets 750 px.
        holder.imageView.setLayoutParams(params);
        //处理图片长图或小图
        if (mDataList.get(position).isOverSize) {
            // An oversize picture fills its fixed box cropped, and the tip view is shown.
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.tipView.setVisibility(View.VISIBLE);
        }else {
            if (mDataList.get(position).isUnderSize) {
                // An undersize picture keeps its ratio and is centred in the box.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.tipView.setVisibility(View.GONE);
            }else {
                // Otherwise the box already has the picture's ratio, up to integer rounding, so
                // FIT_XY fills it with almost no distortion.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.tipView.setVisibility(View.GONE);
            }
        }
        //绑定图片
        Glide.with(holder.imageView.getContext())
                .load(mDataList.get(position).url)
                .thumbnail(0.85f)
                .placeholder(R.drawable.bg_f2f4f6)
                .into(holder.imageView);
        // position is captured at bind time; the preview gets every URL in list order and opens at
        // that index.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(mDataList.stream().map(bean -> bean.url).collect(Collectors.toList()))
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row's image and the tip view that oversize rows show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tipView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            tipView = itemView.findViewById(R.id.tv_full_pic_tip);
        }
    }
}
