/*
 * Shows a list of image URLs as rounded-corner tiles, sizing every tile from one LayoutParams
 * built in the constructor and shared by all view holders. On each bind, refresh applies that size
 * and a corner radius, rewrites the first "/0_" in the URL to "/1_", and loads it with Glide
 * unless the tile already shows that URL. Unless the adapter was built with fromFtCircle set to
 * true, tapping a tile opens ImagePreview at that index. setImageRadius is read on every refresh,
 * so it should be called before items are bound.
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

public class PunchInRecordImageAdapter extends BaseRecyclerviewAdapter<String, PunchInRecordImageAdapter.PunchInRecordImageViewHolder> {

    /**
     * One LayoutParams object shared by every holder, so all tiles get the same size and changing
     * it would resize them all.
     */
    private final ViewGroup.LayoutParams mLayoutParams;
    private int mImageWidth;
    private int mRadius;
    private boolean fromFtCircle = false;

    public PunchInRecordImageAdapter(Context mContext, List<String> mListData) {
        super(mContext, mListData);
        // Three square tiles per row: with a 1080px screen and density 3, 67dp is 201px, so each
        // tile is (1080 - 201) / 3 = 293px; integer division drops any remainder.
        mImageWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, 67)) / 3;
        mLayoutParams = new ViewGroup.LayoutParams(mImageWidth, mImageWidth);
    }

    public PunchInRecordImageAdapter(Context mContext, List<String> mListData, int width, int height) {
        super(mContext, mListData);
        // Width and height are used as given, in pixels, and mImageWidth stays 0 on this path.
        mLayoutParams = new ViewGroup.LayoutParams(width, height);
    }

    public PunchInRecordImageAdapter(Context mContext, List<String> mListData, int oneLineCount, int marginleft, int marginright, int distanceImg) {
        super(mContext, mListData);
        // 图片显示的大小
        mImageWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, marginleft + marginright + distanceImg * (oneLineCount - 1))) / oneLineCount;
        // Width follows the parent cell while the height is the computed width, so tiles come out
        // roughly square in a grid.
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageWidth);
    }
    public PunchInRecordImageAdapter(Context mContext, int oneLineCount, int marginleft, int marginright, int distanceImg,boolean fromFtCircle) {
        // Starts with its own empty list and never shows items until data is added through the
        // base adapter.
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
     * Radius is in dp; zero or a negative value makes refresh fall back to 10dp.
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
            // Holders are never recycled, so a holder's view keeps its tag and image, which the
            // tag check in refresh relies on.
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
            // Only the first "/0_" is replaced, e.g. ".../0_a.jpg" becomes ".../1_a.jpg"; the list
            // element must not be null, since replaceFirst runs on it before handleString.
            String url = StringUtils.handleString(list.get(position).replaceFirst("/0_", "/1_"));
            if (!TextUtils.equals("", url)) {
                // The tag holds the URL last loaded, so rebinding the same URL skips a second
                // Glide request.
                if (!url.equals(imageView.getTag())) {
                    Glide.with(mContext)
                            .load("" + url)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(imageView);
                    imageView.setTag(url);
                }
            } else {
                // An empty URL shows a transparent drawable and leaves the old tag in place.
                Glide.with(mContext)
                        .load(R.drawable.trans)
                        .into(imageView);
            }
            if (!fromFtCircle){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets the original list, not the rewritten URLs, so it shows
                        // the "/0_" images.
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
}
