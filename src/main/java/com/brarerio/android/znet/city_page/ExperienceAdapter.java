/*
 * Binds a list of experience posts to item_experience rows: avatar, name, time, type label,
 * optional address and title, content, praise and comment counts, and a horizontal image strip.
 * Taps on a row or on the image strip margin go to OnItemClickListener.onJumpToDetail. The more,
 * praise and comment taps go to OnItemOptionCallback together with the post. An avatar tap opens
 * the poster's zone screen directly. The list is raw, and each entry is cast to
 * ExperienceListResponse.DataBean at bind time.
 */
package com.brarerio.android.znet.city_page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.ExperienceListResponse;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.widget.RecyclerMarginClickHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied; every element must be an
     * ExperienceListResponse.DataBean or binding throws ClassCastException.
     */
    private final List mDataList;
    private final Context mContext;
    private OnItemClickListener listener;

    /**
     * Overwritten on every bind, so after scrolling these two fields describe the most recently
     * bound row, not any particular one.
     */
    public boolean isOwnPost;
    public boolean isProhibited;
    private OnItemOptionCallback onItemOptionCallback;

    public ExperienceAdapter(List dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemOptionCallback(OnItemOptionCallback onItemOptionCallback) {
        this.onItemOptionCallback = onItemOptionCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onJumpToDetail(position);
                }
            }
        });

        //设置图片点击事件
        RecyclerMarginClickHelper.setOnMarginClickListener(holder.getImageRecyclerView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onJumpToDetail(position);
                }
            }
        });

        ExperienceListResponse.DataBean dataBean = (ExperienceListResponse.DataBean) mDataList.get(position);

        // For a null entry, the row keeps every view and handler from its previous use except the
        // two listeners set above.
        if (dataBean != null) {
            //头像
            Glide.with(mContext).load(dataBean.getCreaterealnapicurl()).error(R.mipmap.default_avatar).into(holder.avatarView);
            // The current user's uid must be non-null for this equals call; a null createuid
            // simply yields false.
            isOwnPost = UserRepository.getInstance().getUid().equals(((ExperienceListResponse.DataBean) mDataList.get(position)).createuid);
            isProhibited = UserRepository.getInstance().getProhibit();
            // A final per-row copy is needed for the anonymous listener; isProhibited, by
            // contrast, is read from the field at click time, so it reflects the latest bind.
            final boolean ownPost = isOwnPost;
            //用户昵称
            holder.nameText.setText(CommonUtils.getName(dataBean.getCreaterealname()));
            //发布时间
            holder.createTimeText.setText(TimeUtil.formartTime(mContext, dataBean.getCreatetime()));
            //标签
            holder.labelText.setText(!OsUtils.isZh() ? CommonUtils.getTypeNameZhToEn(dataBean.getTypename()) : dataBean.getTypename());
            //更多
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemOptionCallback) {
                        onItemOptionCallback.onMoreClick(position, dataBean, ownPost, isProhibited);
                    }
                }
            });
            // Both branches set visibility because a recycled row would otherwise keep the
            // previous post's location state.
            if (StringUtils.isEmptyString(dataBean.getAddress())) {
                holder.getLocationContainer().setVisibility(View.GONE);
            } else {
                holder.getLocationContainer().setVisibility(View.VISIBLE);
                holder.locationLinesText.setText(dataBean.getAddress());
            }

            //标题
            if (StringUtils.isEmptyString(dataBean.getTitle())) {
                holder.titleText.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(dataBean.getTitle());
            }
            //内容
            holder.contentText.setText(dataBean.getContent());

            //收赞
            holder.praiseText.setText(dataBean.getPraisecnt() + "");
            // Only the exact flag "01" marks the post as praised; null or any other value leaves
            // it unselected.
            holder.praiseText.setSelected("01".equals(dataBean.getPraiseflg()));
            holder.praiseText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemOptionCallback) {
                        onItemOptionCallback.onClickPraise(position, dataBean);
                    }
                }
            });

            //评论
            holder.commentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemOptionCallback) {
                        onItemOptionCallback.onClickComment(position, dataBean);
                    }
                }
            });
            holder.commentText.setText(dataBean.getCommentcount() + "");

            //图片列表
            holder.getImageList().clear();
            // Gson returns null for a null or empty picurl, which the check below treats as no
            // images; malformed JSON throws JsonSyntaxException.
            String[] picUrl = new Gson().fromJson(dataBean.getPicurl(), String[].class);
            if (picUrl == null || picUrl.length == 0) {
                holder.getImagesContainer().setVisibility(View.GONE);
            } else {
                holder.getImagesContainer().setVisibility(View.VISIBLE);
                Collections.addAll(holder.getImageList(), picUrl);
                // The count label shows only above three images, e.g. five images display as "5"
                // followed by the pics string.
                if (holder.getImageList().size() > 3) {
                    holder.imageCountText.setVisibility(View.VISIBLE);
                    holder.imageCountText.setText(holder.getImageList().size() + mContext.getString(R.string.pics));
                } else {
                    holder.imageCountText.setVisibility(View.GONE);
                }
            }
            // Called in both branches, so a hidden strip also drops the old images from its
            // adapter.
            holder.getImageAdapter().notifyDataSetChanged();

            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar tap starts the zone screen directly instead of going through
                    // OnItemClickListener.
                    FTZoneActivity.start(mContext, dataBean.getCreateuid());
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_experience, parent, false));
    }

    /**
     * An inner class rather than a static one, so it can read the adapter's mContext while
     * building the image strip.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView, moreButton;
        public TextView nameText, createTimeText, labelText, locationText, titleText, contentText, praiseText, commentText, imageCountText;
        private final RelativeLayout mRlImages;
        private final RecyclerView mRvImage;
        public TextView locationLinesText;
        private final RelativeLayout mRlLocation;
        private final List<String> mImageList;
        private final PunchInRecordImageAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            moreButton = itemView.findViewById(R.id.iv_more);
            nameText = itemView.findViewById(R.id.tv_name);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            labelText = itemView.findViewById(R.id.tv_local_exp_label);
            locationText = itemView.findViewById(R.id.tv_location);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            praiseText = itemView.findViewById(R.id.tv_praise);
            commentText = itemView.findViewById(R.id.tv_comment);
            imageCountText = itemView.findViewById(R.id.tv_image_count);
            mRlImages = itemView.findViewById(R.id.rl_images);
            mRvImage = itemView.findViewById(R.id.rv_image);
            locationLinesText = itemView.findViewById(R.id.tv_location_lines);
            mRlLocation = itemView.findViewById(R.id.rl_location);
            mImageList = new ArrayList<>();
            CommonUtils.initHorizontalRecycleView(mContext, mRvImage, R.drawable.recycler_view_divider_bg_width_5);
            // Gives three cells per screen width after 40dp of padding, e.g. a 1080px screen at
            // density 3 gives (1080 - 120) / 3 = 320px square cells.
            int itemWidth = (SizeUtil.getPhoneWidth(mContext) - SizeUtil.dip2px(mContext, 40)) / 3;
            // The image adapter shares mImageList, so filling that list and notifying the adapter
            // during bind updates the strip.
            mAdapter = new PunchInRecordImageAdapter(mContext, mImageList, itemWidth, itemWidth);
            mRvImage.setAdapter(mAdapter);
        }

        public RecyclerView getImageRecyclerView() {
            return mRvImage;
        }

        public RelativeLayout getLocationContainer() {
            return mRlLocation;
        }

        public List getImageList() {
            return mImageList;
        }

        public RelativeLayout getImagesContainer() {
            return mRlImages;
        }

        public PunchInRecordImageAdapter getImageAdapter() {
            return mAdapter;
        }

    }

    /**
     * Every method receives the bound post, so a handler can act on it without looking it up in
     * the list again.
     */
    public interface OnItemOptionCallback {
        void onMoreClick(int position, ExperienceListResponse.DataBean dataBean, boolean isOwnPost, boolean isProhibited);
        void onClickPraise(int position, ExperienceListResponse.DataBean dataBean);
        void onClickComment(int position, ExperienceListResponse.DataBean dataBean);
    }


    public interface OnItemClickListener {
        void onJumpToZone(int position);

        void onJumpToDetail(int position);
    }
}
