/*
 * Binds punch-in records into a list row by row, and each row shows its author, time, follow
 * state, text, an image grid, location, type label, praise and comment counts and a short preview
 * of comments. The view holder's refresh does the full bind. onUpdateViewHolder handles partial
 * refreshes: a string payload names the one part to redraw, which is the follow state, the praise
 * count or the comment count and preview. Taps are passed to an OnMoreOptionsListener together
 * with the row position. Whether the comment preview is expanded is stored on the bean as
 * commentShowMore, so the full path and the partial path agree on whether a row shows every
 * comment.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_punchin_record;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.ShowAllRichTextView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FtCirclePunchInRecordAdapter extends BaseRecyclerviewAdapter<PunchInImageTextListBean.DataBean, FtCirclePunchInRecordAdapter.ImageTextPunchInRecordViewHolderNew> {

    /**
     * Used by the partial-update path to read the follow and following strings, because that path
     * has no holder context of its own.
     */
    private final Context mContext;
    /**
     * When this is null, refresh attaches no action handlers. It has to be set before rows are
     * bound, or the rows bound earlier stay without handlers until they are bound again.
     */
    private OnMoreOptionsListener mMoreOptionsListener;

    public FtCirclePunchInRecordAdapter(Context context, List<PunchInImageTextListBean.DataBean> listData) {
        super(context, listData);
        mContext = context;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener moreOptionsListener) {
        mMoreOptionsListener = moreOptionsListener;
    }

    @Override
    public ImageTextPunchInRecordViewHolderNew createBaseViewHolder(View view, int type) {
        return new ImageTextPunchInRecordViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ft_circle_punch_in_record;
    }

    @Override
    public void onUpdateViewHolder(ImageTextPunchInRecordViewHolderNew holder, int position, List<Object> payloads) {
        super.onUpdateViewHolder(holder, position, payloads);
        String string = (String) payloads.get(0);
        final PunchInImageTextListBean.DataBean bean = mListData.get(position);
        switch (string) {
            case "payloads_concern":
                //更新关注/已关注状态
                holder.concernLayout.setSelected("01".equals(bean.concernflg));
                holder.concernIcon.setVisibility("01".equals(bean.concernflg) ? View.GONE : View.VISIBLE);
                holder.concernText.setText("01".equals(bean.concernflg) ? mContext.getString(R.string.following) : mContext.getString(R.string.follow));
                break;
            case "payloads_praise":
                //更新点赞 取消点赞
                holder.praiseView.setSelected("01".equals(bean.praiseflg));
                // The new count is taken from the number on screen, not from bean.praisenum, and
                // moved by one in the direction of the new flag. bean.praiseflg must already hold
                // the new state. For example, "7" with flag "01" becomes 8, and "7" with any other
                // flag becomes 6. In both cases the result is written back to the bean.
                int praiseNum = Integer.parseInt(holder.praiseView.getText().toString());
                praiseNum = "01".equals(bean.praiseflg) ? praiseNum + 1 : praiseNum - 1;
                bean.praisenum = praiseNum;
                holder.praiseView.setText(String.valueOf(praiseNum));
                break;
            case "payloads_comment":
                // Adds exactly one to the count for each payload. The preview below is rebuilt
                // from bean.common, so a new comment only appears there if it is already in that
                // list.
                int commentNum = bean.commonnum;
                commentNum++;
                bean.commonnum = commentNum;
                holder.commentView.setText(String.valueOf(commentNum));
                if (CommonUtils.isListEmpty(bean.common)) {
                    holder.commentListView.setVisibility(View.GONE);
                } else {
                    holder.commentListView.setVisibility(View.VISIBLE);
                    holder.getCommentList().clear();
                    // Collapse rule: a list of more than three comments that is not yet expanded
                    // shows its first two comments and then a show-more placeholder. With five
                    // comments the rows are c0, c1 and show-more. With three comments or fewer,
                    // all of them are shown.
                    if (bean.common.size() > 3 && !bean.commentShowMore) {
                        holder.getCommentList().addAll(bean.common.subList(0, 2));
                        holder.getCommentList().add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                        // Tapping the placeholder marks the bean as expanded and refills this
                        // row's list with every comment. A later bind therefore skips the
                        // collapse.
                        holder.getCommentAdapter().setOnShowMoreClickListener(new FtCirclePunchInRecordCommentItemAdapter.OnShowMoreClickListener() {
                            @Override
                            public void showMore() {
                                bean.commentShowMore = true;
                                holder.getCommentList().clear();
                                holder.getCommentList().addAll(bean.common);
                                holder.getCommentAdapter().notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.getCommentList().addAll(bean.common);
                    }
                    // The comment adapter is told to redraw once the preview list has been
                    // rebuilt.
                    holder.getCommentAdapter().notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * One holder per row, and holders are reused for other positions. refresh therefore sets every
     * view on every branch, for example it clears the location to "", so no data from an earlier
     * record is left behind.
     */
    public class ImageTextPunchInRecordViewHolderNew extends BaseViewHolder<PunchInImageTextListBean.DataBean> {

        private final Context mContext;

        public TextView hintView;
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        public TextView timeView;
        public LinearLayout concernLayout;
        public ImageView concernIcon;
        public TextView concernText;
        public ImageView moreIcon;
        public ShowAllRichTextView contentView;
        public RecyclerView imageList;
        public FrameLayout imageContainer;
        public TextView locationView;
        public TextView typeView;
        public TextView praiseView;
        public TextView commentView;
        public RecyclerView commentListView;
        private PunchInRecordImageAdapter mAdapter;
        /**
         * Holds the preview rows for the nested comment list. It lives as long as the holder and
         * is cleared before each rebuild.
         */
        private final List<PunchInImageTextListBean.DataBean.CommonBean> mCommentList;
        private final FtCirclePunchInRecordCommentItemAdapter mCommentAdapter;
        public boolean isSelfPost;//是否为自己的打卡
        public boolean isProhibited;//是否被禁言

        public ImageTextPunchInRecordViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            hintView = itemView.findViewById(R.id.tv_hint);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            concernLayout = itemView.findViewById(R.id.ll_concern_status);
            concernIcon = itemView.findViewById(R.id.iv_concern_status);
            concernText = itemView.findViewById(R.id.tv_concern_status);
            moreIcon = itemView.findViewById(R.id.iv_more_operations);
            contentView = itemView.findViewById(R.id.tv_content);
            imageList = itemView.findViewById(R.id.rv_image);
            imageContainer = itemView.findViewById(R.id.fl_image);
            locationView = itemView.findViewById(R.id.tv_location);
            typeView = itemView.findViewById(R.id.tv_type);
            praiseView = itemView.findViewById(R.id.tv_praise);
            commentView = itemView.findViewById(R.id.tv_comment);
            praiseView = itemView.findViewById(R.id.tv_praise);
            commentView = itemView.findViewById(R.id.tv_comment);
            commentListView = itemView.findViewById(R.id.rv_comment_list);
            mCommentList = new ArrayList<>();
            // Sets up the vertical layout and its divider before the comment adapter is attached.
            CommonUtils.initVerticalRecycleView(mContext, commentListView, R.drawable.recycler_view_divider_bg_height_6);
            mCommentAdapter = new FtCirclePunchInRecordCommentItemAdapter(mContext, mCommentList);
            commentListView.setAdapter(mCommentAdapter);
        }

        public List<PunchInImageTextListBean.DataBean.CommonBean> getCommentList() {
            return mCommentList;
        }

        public FtCirclePunchInRecordCommentItemAdapter getCommentAdapter() {
            return mCommentAdapter;
        }

        @Override
        public void refresh(final List<PunchInImageTextListBean.DataBean> datas, final int position) {
            super.refresh(datas, position);
            // Built fresh on each bind. It holds the image URLs plus any blank padding cells, and
            // the image click handler uses it to limit positions.
            List<String> list = new ArrayList<>();
            final PunchInImageTextListBean.DataBean bean = datas.get(position);
            // Recomputed on every bind from the current user id, which must not be null. The
            // more-options tap passes this value along with isProhibited.
            isSelfPost = UserRepository.getInstance().getUid().equals(bean.checkinuid);
            isProhibited = UserRepository.getInstance().getProhibit();
            // The hint view appears only on the first row.
            hintView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            PicassoUtil.showImageWithDefault(mContext, bean.upicurl, mIvAvatar, R.mipmap.default_avatar);

            if (!StringUtils.isEmptyString(bean.uname)) {
                mTvName.setText(CommonUtils.getName(bean.uname));
            } else {
                mTvName.setText(mContext.getString(R.string.no_name));
            }

            if (!StringUtils.isEmptyString(bean.createtime)) {
                timeView.setText(TimeUtil.formartTime(mContext, bean.createtime));
            } else {
                timeView.setText(mContext.getString(R.string.no_publish_time));
            }

            //自己的帖子不显示关注
            concernLayout.setVisibility(UserRepository.getInstance().getUid().equals(bean.checkinuid) ? View.GONE : View.VISIBLE);
            concernLayout.setSelected("01".equals(bean.concernflg));
            concernIcon.setVisibility("01".equals(bean.concernflg) ? View.GONE : View.VISIBLE);
            concernText.setText("01".equals(bean.concernflg) ? mContext.getString(R.string.following) : mContext.getString(R.string.follow));
            //都有更多弹框
            moreIcon.setVisibility(View.VISIBLE);
            //文字内容
            if (!StringUtils.isEmptyString(bean.description)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setTextContent(SpannableStringBuilder.valueOf(bean.description), 3);
                // When a listener is set, this text toggle is replaced further down by a jump to
                // the detail. The toggle only stays in effect when no listener was set.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean showAll = !bean.showAll;
                        bean.showAll = showAll;
                        contentView.setShowAll(showAll);

                    }
                });
            } else {
                contentView.setVisibility(View.GONE);
            }
            // picurl is preferred. When it is empty, picurlsimple is used after passing through
            // handleString. Either value is split on commas into separate URLs.
            String imgStr = StringUtils.isEmptyString(bean.picurl) ?
                    StringUtils.handleString(bean.picurlsimple) :
                    bean.picurl;
            //图片九宫格拆分
            if (!StringUtils.isEmptyString(imgStr)) {
                list.addAll(Arrays.asList(imgStr.split(",")));
                imageList.setVisibility(View.VISIBLE);

                // One or two images go in a 2-column grid, and an odd count is padded with one
                // blank so there are no half rows, for example 1 image becomes 2 cells. Three or
                // more images go in a 3-column grid padded up to a multiple of three, for example
                // 4 images become 6 cells.
                if (list.size() <= 2) {
                    if (list.size() % 2 != 0) {
                        int max = Math.max(2 - (list.size() % 2), 0);
                        for (int i = 0; i < max; i++) {
                            list.add("");
                        }
                    }
                    // A reused row can still carry a decoration from an earlier bind. Only the
                    // first one is removed before the grid is set up again.
                    if (imageList.getItemDecorationCount() > 0) {
                        imageList.removeItemDecorationAt(0);
                    }

                    CommonUtils.initHorizontalGridViewRecycleView(mContext, imageList, 2,
                            SizeUtil.dip2px(mContext, 3));
                    // A new image adapter is created on each bind. Its second argument matches the
                    // column count of the grid.
                    mAdapter = new PunchInRecordImageAdapter(mContext, 2, 15, 15, 3, true);
                } else {
                    if (list.size() % 3 != 0) {
                        int max = Math.max(3 - (list.size() % 3), 0);
                        for (int i = 0; i < max; i++) {
                            list.add("");
                        }
                    }
                    if (imageList.getItemDecorationCount() > 0) {
                        imageList.removeItemDecorationAt(0);
                    }
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, imageList, 3,
                            SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(mContext, 3, 15, 15, 3, true);
                }
                mAdapter.setImageRadius(4);
                ((SimpleItemAnimator) imageList.getItemAnimator()).setSupportsChangeAnimations(false);
                mAdapter.setHasStableIds(true);
                imageList.setAdapter(mAdapter);
                mAdapter.setListData(list);
                // The listener is checked at tap time, not at bind time. Positions at or beyond
                // the padded list size are sent as image 0.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int itemPosition) {
                        itemPosition = itemPosition >= list.size() ? 0 : itemPosition;
                        if (mMoreOptionsListener != null) {
                            mMoreOptionsListener.jumpToDetail(position, itemPosition);
                        }
                    }
                });
            } else {
                imageList.setVisibility(View.GONE);
            }

            String location = CommonUtils.getLocationInfo(bean.country, bean.province, bean.cityname, bean.district);

            if (!StringUtils.isEmptyString(location)) {
                // For these four cities, any full-width comma and the city name with its 市 suffix
                // are removed from the string before it is shown.
                if (location.contains("北京") || location.contains("上海") || location.contains("天津") || location.contains("重庆")) {
                    location = location.replace("，", "").replace("北京市", "")
                            .replace("上海市", "").replace("天津市", "").replace("重庆市", "");
                    locationView.setText(location);
                } else {
                    // If the district contains 自治, the text shows the district, then the province
                    // with 省 removed. In that case bean.province must not be null.
                    if (!TextUtils.isEmpty(bean.district)) {
                        if (!bean.district.contains("自治")) {
                            locationView.setText(location);
                        } else {
                            locationView.setText(bean.district + "，" + bean.province.replace("省", ""));
                        }
                    }else {
                        locationView.setText(location);
                    }

                }
            } else {
                // An empty location is cleared rather than skipped, so a reused row does not keep
                // an earlier record's place.
                locationView.setText("");
            }

            // "00" selects the travel label. Any other value, including null, selects the test
            // label.
            typeView.setText("00".equals(bean.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_LABEL_STRING : CreatePunchInActivity.PUNCH_TYPE_TEST_LABEL_STRING);

            praiseView.setSelected("01".equals(bean.praiseflg));
            praiseView.setText(String.valueOf(bean.praisenum));

            commentView.setText(String.valueOf(bean.commonnum));

            // Each handler captures this bind's position and bean, and binding again replaces
            // them.
            if (mMoreOptionsListener != null) {
                concernLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doConcern(position);
                    }
                });

                moreIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelfPost and isProhibited are read when the tap happens, from the
                        // values set by the latest bind.
                        mMoreOptionsListener.showMoreDialog(position, isSelfPost, isProhibited);
                    }
                });

                praiseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doPraise(position);
                    }
                });

                commentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doComment(position);
                    }
                });

                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.jumpToDetail(position, 0);
                    }
                });

                ((FtCirclePunchInRecordCommentItemAdapter) commentListView.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int itemPosition) {
                        if (commentListView.getAdapter().getItemViewType(itemPosition) == FtCirclePunchInRecordCommentItemAdapter.VIEW_TYPE_NORMAL) {
                            mMoreOptionsListener.jumpToDetail(position, 0);
                        } else {
                            bean.commentShowMore = true;
                            getCommentList().clear();
                            getCommentList().addAll(bean.common);
                            getCommentAdapter().notifyDataSetChanged();
                        }
                    }
                });

                mIvAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.jumpToZone(position);
                    }
                });

                // Taps on the row itself and on the image container both open the detail at image
                // 0.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.jumpToDetail(position, 0);
                    }
                });

                imageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.jumpToDetail(position, 0);
                    }
                });

            }

            // A null or empty comment list hides the preview.
            if (CommonUtils.isListEmpty(bean.common)) {
                commentListView.setVisibility(View.GONE);
            } else {
                commentListView.setVisibility(View.VISIBLE);
                getCommentList().clear();
                // As in the payload path, bean.commentShowMore is checked here, so a full bind
                // keeps an expanded list expanded.
                if (bean.common.size() > 3 && !bean.commentShowMore) {
                    getCommentList().addAll(bean.common.subList(0, 2));
                    getCommentList().add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                    getCommentAdapter().setOnShowMoreClickListener(new FtCirclePunchInRecordCommentItemAdapter.OnShowMoreClickListener() {
                        @Override
                        public void showMore() {
                            bean.commentShowMore = true;
                            getCommentList().clear();
                            getCommentList().addAll(bean.common);
                            getCommentAdapter().notifyDataSetChanged();
                        }
                    });
                } else {
                    getCommentList().addAll(bean.common);
                }
                getCommentAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Callbacks take the adapter position of the row. For jumpToDetail the second argument is an
     * image index, and taps that do not come from an image send 0.
     */
    public interface OnMoreOptionsListener {
        void showMoreDialog(int position, boolean isSelfPost, boolean isProhibited);

        void doConcern(int position);

        void jumpToZone(int position);

        void doPraise(int position);

        void doComment(int position);

        void jumpToDetail(int position, int itemPosition);
    }
}
