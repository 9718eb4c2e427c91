/*
 * Shows at most the first three image URLs of a list as rounded-corner tiles that all share one
 * LayoutParams built in the constructor. On each bind, refresh applies that size and a corner
 * radius, rewrites the first "/0_" in the URL to "/1_", and loads the image with Glide unless the
 * tile already carries that URL as its tag. Every tile opens ImagePreview on tap, whatever
 * fromFtCircle was set to. setImageRadius is read on every bind, so call it before the list is
 * shown.
 */
package com.brarerio.android.znet.punch_in;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.RoundCornerImageView;
import com.brarerio.android.znet.widget.custom_imageview.ImagePreview;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PunchInRecordImageNFCAdapter extends BaseRecyclerviewAdapter<String, PunchInRecordImageNFCAdapter.PunchInRecordImageViewHolder> {

    /**
     * Shared by every holder, so all tiles take one size.
     */
    private final ViewGroup.LayoutParams mLayoutParams;
    private int mImageWidth;
    private int mRadius;
    private boolean fromFtCircle = false;

    public PunchInRecordImageNFCAdapter(Context mContext, List<String> mListData) {
        super(mContext, mListData);
        // Three square tiles per row: on a 1080px screen at density 3, (1080 - 201) / 3 = 293px
        // each.
        mImageWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, 67)) / 3;
        mLayoutParams = new ViewGroup.LayoutParams(mImageWidth, mImageWidth);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: five URLs show three tiles, two URLs show two.
        return mListData.size() > 3 ? 3 : mListData.size();
    }

    public PunchInRecordImageNFCAdapter(Context mContext, List<String> mListData, int width, int height) {
        super(mContext, mListData);
        // Width and height are pixels used as given; mImageWidth stays 0 here.
        mLayoutParams = new ViewGroup.LayoutParams(width, height);
    }

    public PunchInRecordImageNFCAdapter(Context mContext, List<String> mListData, int oneLineCount, int marginleft, int marginright, int distanceImg) {
        super(mContext, mListData);
        // 图片显示的大小
        mImageWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, marginleft + marginright + distanceImg * (oneLineCount - 1))) / oneLineCount;
        // Width fills the parent cell and the height equals the computed width.
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageWidth);
    }

    public PunchInRecordImageNFCAdapter(Context mContext, int oneLineCount, int marginleft, int marginright, int distanceImg, boolean fromFtCircle) {
        // Starts from its own empty list, so nothing shows until items are added.
        super(mContext, new ArrayList<String>());
        this.fromFtCircle = fromFtCircle;
        // 图片显示的大小
        mImageWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, marginleft + marginright + distanceImg * (oneLineCount - 1))) / oneLineCount;
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageWidth);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_punch_in_record_image;
    }


    /**
     * In dp; zero or negative falls back to 10dp when bound.
     */
    public void setImageRadius(int radius) {
        this.mRadius = radius;
    }

    @Override
    public PunchInRecordImageViewHolder createBaseViewHolder(View view, int viewType) {
        return new PunchInRecordImageViewHolder(view, this);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PunchInRecordImageViewHolder extends BaseViewHolder<String> {

        private final Context mContext;
        public RoundCornerImageView imageView;

        public PunchInRecordImageViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
            mContext = itemView.getContext();
            imageView = itemView.findViewById(R.id.iv_image);
            // Holders are not recycled, so each keeps the URL tag that lets refresh skip reloading
            // the same image.
            setIsRecyclable(false);
        }

        @Override
        public void refresh(final List<String> list, final int position) {
            super.refresh(list, position);
            imageView.setLayoutParams(mLayoutParams);
            if (mRadius > 0)
                imageView.setRadius(SizeUtil.dip2px(mContext, mRadius), SizeUtil.dip2px(mContext, mRadius));
            else
                imageView.setRadius(SizeUtil.dip2px(mContext, 10), SizeUtil.dip2px(mContext, 10));
            // Only the first "/0_" is replaced; a null element would fail here before handleString
            // sees it.
            String url = StringUtils.handleString(list.get(position).replaceFirst("/0_", "/1_"));
            if (!TextUtils.equals("", url)) {
                // Reloads only when the URL differs from the one stored in the tag.
                if (!url.equals(imageView.getTag())) {
                    Glide.with(mContext)
                            .load("" + url)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(imageView);
                    imageView.setTag(url);
                }
            } else {
                // An empty URL loads a transparent drawable and keeps the previous tag.
                Glide.with(mContext)
                        .load(R.drawable.trans)
                        .into(imageView);
            }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full list is passed, so the preview can page to images beyond the
                        // three tiles and shows the un-rewritten "/0_" URLs.
                        ImagePreview.getInstance().setContext(mContext)
                                .setIndex(position)
                                .setImageList(list)
                                .setEnableDragClose(true)             // 是否开启下拉缩小退出的手势操作
                                .setEnableUpDragClose(true)           // 是否开启上拉缩小退出的手势操作
                                .start();
                    }
                });


        }
    }
}
