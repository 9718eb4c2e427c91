/*
 * Feeds PicVideoData items into a grid of picture or video cells, caps how many cells appear, and
 * passes taps on each cell's image, description and delete control to listeners the caller
 * installs. The span count, description flag and button image are copied into each holder only in
 * onCreateViewHolder, and their setters do not refresh the list. They should therefore be set
 * before the RecyclerView first lays out. Choosing a video shrinks the grid to one cell and
 * triggers a full refresh.
 */
package com.brarerio.android.znet.widget.pic_video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PicVideoData;

public class PicVideoAdapter extends SimpleRecyclerAdapter<PicVideoData> {
    /**
     * The holder reads these three listener fields directly on every tap, so each must be set
     * before the matching control can be tapped.
     */
    public DelListener delListener;
    public DescListener descListener;
    public ImgListener imgListener;
    Context context;
    private boolean showDescFlag = true;
    GridLayoutManager glm;
    /**
     * Used only for the holder's own cell width; the height set in onCreateViewHolder divides by
     * glm's span count instead.
     */
    private int spanCount = 3;
    private int imgButtonId;
    private int maxCount = 9;
    private boolean hasChooseVideo;

    public PicVideoAdapter(Context context, GridLayoutManager glm) {
        this.context = context;
        this.glm = glm;
    }

    public PicVideoAdapter() {
        context = null;
    }

    @Override
    public int getItemCount() {
        //添加了视频的情况下，有且只有一个视频
        if(hasChooseVideo) return 1;
        // Caps the visible count at maxCount: with 12 items and the default 9, only positions 0 to
        // 8 are shown, while with 5 items all 5 are.
        return super.getItemCount() >= maxCount ? maxCount : super.getItemCount();
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    public void setDescListener(DescListener descListener) {
        this.descListener = descListener;
    }

    public void setHasChooseVideo(boolean hasChooseVideo) {
        this.hasChooseVideo = hasChooseVideo;
        // A full refresh is needed because the item count can jump between 1 and the list size.
        notifyDataSetChanged();
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public PicVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PicVideoViewHolder simpleViewHolder = new PicVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_with_del_map_two, parent,
                false), this, spanCount);
        simpleViewHolder.setShowDescFlag(showDescFlag);
        simpleViewHolder.setImgButtonId(imgButtonId);
        // Only the two-argument constructor sets context and glm, so with the no-argument one this
        // sizing is skipped. The height is the grid width minus 24 dp, split across glm's span
        // count, and refreshView later sets the height again from viewWidth.
        if (context != null) {
            simpleViewHolder.img.getLayoutParams().height = (glm.getWidth() -
                    SizeUtil.dip2px(context, 24)) / glm.getSpanCount();
        }
        return simpleViewHolder;
    }

    public interface DescListener {

        void onClick(PicVideoData picVideoData, PicVideoViewHolder picVideoViewHolder);

    }

    public interface DelListener {

        void onClick(PicVideoData picVideoData, PicVideoViewHolder picVideoViewHolder);

    }

    /**
     * onClickButton fires for the placeholder (isDefault) cell, and onClickImg fires for a real
     * picture or video.
     */
    public interface ImgListener {
        void onClickButton();

        void onClickImg(PicVideoData picVideoData, PicVideoViewHolder picVideoViewHolder);

        void onLongClick(PicVideoData picVideoData, PicVideoViewHolder picVideoViewHolder);

    }

}
