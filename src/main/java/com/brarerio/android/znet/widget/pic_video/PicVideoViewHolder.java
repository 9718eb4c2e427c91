/*
 * Binds one grid cell. The cell shows either an add button for the placeholder item, or the item's
 * picture loaded through Glide with a play icon for videos, a delete control and an optional
 * description label. The adapter passes itself in at creation and then sets the description flag
 * and button image, and every tap goes back to the listeners stored on that adapter. The upload
 * progress bar is not touched here; the base adapter's payload binding shows and hides it.
 */
package com.brarerio.android.znet.widget.pic_video;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PicVideoData;

public class PicVideoViewHolder extends SimpleViewHolder<PicVideoData> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.fl_del)
    FrameLayout mFlDel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.icon_play)
    ImageView play;
    @BindView(R.id.pb_uploading)
    ProgressBar mPbUploading;

    private boolean showDescFlag = true;
    private int imgButtonId;
    private PicVideoAdapter mAdapter;
    private String mImgPath;
    private String mDesc;
    private int mCurrentPos;
    /**
     * Cell side in pixels, computed once per holder from the screen width.
     */
    private int viewWidth;

    public PicVideoViewHolder(View itemView) {
        super(itemView);
    }

    public PicVideoViewHolder(View itemView, @Nullable PicVideoAdapter adapter, int spanCount) {
        super(itemView, adapter);
        mAdapter = adapter;
        // The screen width minus 15 dp on each side and 4 dp between columns, split evenly: for
        // spanCount 3 that is 38 dp removed, so if 38 dp is 114 px on a 1080 px screen, each cell
        // is (1080 - 114) / 3 = 322 px.
        viewWidth = (SizeUtil.getScreenWidth(getContext()) -
                SizeUtil.dip2px(getContext(), 15 * 2 + 4 * (spanCount - 1))) / spanCount;
    }

    public void setImgButtonId(int imgButtonId) {
        this.imgButtonId = imgButtonId;
    }

    public void setShowDescFlag(boolean showDescFlag) {
        this.showDescFlag = showDescFlag;
    }

    @Override
    public void refreshView(final PicVideoData data) {
        // The height is reset on every bind because holders are recycled, and it replaces any
        // height set when the holder was created.
        ViewGroup.LayoutParams layoutParams=img.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= viewWidth;
        img.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(data.videoPath)) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
        mCurrentPos=getAdapterPosition();
        // The listeners are re-attached on each bind so they capture the current item rather than
        // the one this recycled holder showed before.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isDefault) {
                    mAdapter.imgListener.onClickButton();
                } else {
                    mAdapter.imgListener.onClickImg(data, PicVideoViewHolder.this);
                }
            }
        });
        if (data.isDefault) {
            mFlDel.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cancels any Glide load still pending from this holder's earlier item so it cannot
            // draw over the add button; the drawable is then cleared so the background icon shows
            // through.
            Glide.with(getContext()).clear(img);
            img.setImageDrawable(null);
            // 0 means no custom button image was set, so the default add icon is used.
            if (imgButtonId == 0) {
                img.setBackgroundResource(R.mipmap.icon_add_img);
            } else {
                img.setBackgroundResource(imgButtonId);
            }
        } else {
            mFlDel.setVisibility(View.VISIBLE);
            if (showDescFlag) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            mImgPath = data.imgPath;
            mDesc = data.description;
            // Removes the add-button background a recycled placeholder holder may still carry, so
            // it does not show behind the photo.
            img.setBackground(null);

            // Both the placeholder and the error state use the same default image. The listener
            // returns false in both callbacks so Glide still displays the result or the error
            // image itself; a failure is only logged.
            Glide.with(getContext())
                    .load(mImgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Debug.log("PicVideoViewHolder",e.getMessage());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(img);

            // A non-empty description is shown as is. An empty one on a cover item hides both the
            // label and the delete control, and otherwise a prompt text invites the user to add
            // one.
            if (!TextUtils.isEmpty(mDesc)) {
                tvDesc.setText(mDesc);
            } else {
                if (data.isCover) {
                    tvDesc.setVisibility(View.GONE);
                    mFlDel.setVisibility(View.GONE);
                } else {
                    tvDesc.setText("添加描述");
                }
            }
        }
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAdapter.imgListener.onLongClick(data, PicVideoViewHolder.this);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.descListener.onClick(data, PicVideoViewHolder.this);
            }
        });
        // The base adapter disables this control while an upload progress above 0 is shown.
        mFlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.delListener.onClick(data, PicVideoViewHolder.this);
            }
        });
    }
}
