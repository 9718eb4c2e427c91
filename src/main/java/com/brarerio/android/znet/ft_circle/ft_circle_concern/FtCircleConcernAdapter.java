/*
 * Binds each check-in record of a feed to a card showing the author, time, follow state, text, a
 * picture grid, location, type label, praise and comment counts and a short comment list. The
 * adapter creates one ImageTextPunchInRecordViewHolderNew per row. Its refresh does the full bind,
 * while onUpdateViewHolder patches only the comment, follow or praise views when a String payload
 * names them. Most clicks go to the single OnMoreOptionsListener, together with the row position
 * captured at bind time. Each holder owns a comment list that it shares with a nested
 * FtCircleConcernCommentItemAdapter, so collapsing and expanding comments means refilling that
 * list and notifying the nested adapter. The expanded state lives in the item's commentShowMore
 * flag, so it survives rebinding and recycling.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_concern;

import android.content.Context;
import android.text.SpannableStringBuilder;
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

public class FtCircleConcernAdapter extends BaseRecyclerviewAdapter<PunchInImageTextListBean.DataBean, FtCircleConcernAdapter.ImageTextPunchInRecordViewHolderNew> {

    /**
     * Context given to the adapter; only the payload path uses it for string lookups, while
     * holders use their item view's context.
     */
    private final Context mContext;

    /**
     * Hands the row list to the base adapter; onUpdateViewHolder later reads rows back from
     * mListData by position.
     */
    public FtCircleConcernAdapter(Context context, List<PunchInImageTextListBean.DataBean> listData) {
        super(context, listData);
        mContext = context;
    }

    @Override
    public ImageTextPunchInRecordViewHolderNew createBaseViewHolder(View view, int viewType) {
        // Every row uses the same holder type and the same layout, whatever viewType is.
        return new ImageTextPunchInRecordViewHolderNew(view, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_ft_circle_punch_in_record;
    }

    /**
     * Callbacks for card actions; each receives the row's adapter position as it was when the card
     * was last bound.
     */
    public interface OnMoreOptionsListener {
        /**
         * isOwner is true when the signed-in user's uid equals the record's checkinuid; isProhibit
         * is the user repository's prohibit flag; refresh computes both.
         */
        void showMoreDialog(int position, boolean isOwner, boolean isProhibit);

        void doConcern(int position);

        /**
         * selectedPosition is the tapped picture index in the padded grid, or 0 when the card, its
         * text, the image frame or a comment row is tapped.
         */
        void jumpToDetail(int position, int selectedPosition);

        void jumpToZone(int position);

        void doPraise(int position);

        void doComment(int position);
    }

    /**
     * Read at bind time to decide whether most card listeners are attached, and read at click time
     * by the picture grid; it must be set before rows are bound.
     */
    private OnMoreOptionsListener mMoreOptionsListener;

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        mMoreOptionsListener = listener;
    }


    /**
     * Partial update for a change announced with a payload; only payloads.get(0) is read and it
     * must be a String, and a key other than the three below leaves the views as the base call set
     * them.
     */
    @Override
    public void onUpdateViewHolder(ImageTextPunchInRecordViewHolderNew holder, int position, List<Object> payloads) {
        super.onUpdateViewHolder(holder, position, payloads);
        String type = (String) payloads.get(0);
        final PunchInImageTextListBean.DataBean item = mListData.get(position);
        switch (type) {
            case "payloads_comment":
                // The count is incremented here, so each "payloads_comment" update stands for
                // exactly one new comment; sending it twice for one comment counts that comment
                // twice.
                item.commonnum++;
                holder.tvComment.setText(String.valueOf(item.commonnum));
                if (!CommonUtils.isListEmpty(item.common)) {
                    holder.rvCommentList.setVisibility(View.VISIBLE);
                    holder.getCommentList().clear();
                    // Lists of more than three comments are collapsed unless the user already
                    // expanded them. Example: 5 comments show the first 2 plus one show-more
                    // marker row; exactly 3 comments show all 3.
                    if (item.common.size() > 3) {
                        if (!item.commentShowMore) {
                            holder.getCommentList().addAll(item.common.subList(0, 2));
                            // A CommonBean built with true is the marker whose showMore flag makes
                            // the nested adapter draw its show-more row.
                            holder.getCommentList().add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                            // Tapping the marker sets commentShowMore on the item, so later
                            // payload updates and full binds keep showing every comment.
                            holder.getCommentAdapter().setOnShowMoreClickListener(new FtCircleConcernCommentItemAdapter.OnShowMoreClickListener() {
                                @Override
                                public void showMore() {
                                    item.commentShowMore = true;
                                    holder.getCommentList().clear();
                                    holder.getCommentList().addAll(item.common);
                                    holder.getCommentAdapter().notifyDataSetChanged();
                                }
                            });
                        } else {
                            holder.getCommentList().addAll(item.common);
                        }
                    } else {
                        holder.getCommentList().addAll(item.common);
                    }
                    // Notified after the shared list is refilled; the nested adapter renders the
                    // same list object the holder just cleared and filled.
                    holder.getCommentAdapter().notifyDataSetChanged();
                } else {
                    holder.rvCommentList.setVisibility(View.GONE);
                }
                break;
            case "payloads_concern":
                // "01" in concernflg selects the following state: selected background, hidden
                // follow icon and the following text; any other value shows the follow button.
                holder.llConcernStatus.setSelected("01".equals(item.concernflg));
                holder.ivConcernStatus.setVisibility("01".equals(item.concernflg) ? View.GONE : View.VISIBLE);
                holder.tvConcernStatus.setText(mContext.getString("01".equals(item.concernflg) ? R.string.following : R.string.follow));
                break;
            case "payloads_praise":
                holder.tvPraise.setSelected("01".equals(item.praiseflg));
                // The new count comes from the text currently shown, not from item.praisenum, and
                // is then written back to the item; the text must be a plain integer or parseInt
                // throws. Example: shown "5" with praiseflg "01" gives 6; any other flag gives 4.
                int praiseNum = Integer.parseInt(holder.tvPraise.getText().toString());
                praiseNum = "01".equals(item.praiseflg) ? ++praiseNum : --praiseNum;
                item.praisenum = praiseNum;
                holder.tvPraise.setText(String.valueOf(praiseNum));
                break;
        }
    }

    /**
     * Inner class so it can read mMoreOptionsListener; one holder is reused across many records,
     * so refresh sets every view it touches again on each bind.
     */
    public class ImageTextPunchInRecordViewHolderNew extends BaseViewHolder<PunchInImageTextListBean.DataBean> {

        private final Context mContext;
        /**
         * Recomputed in every refresh and read when the more-options icon is clicked.
         */
        public boolean isOwner;
        public boolean isProhibit;

        public TextView tvHint;
        //头像
        private final ImageView mIvAvatar;
        //用户名
        private final TextView mTvName;
        //发布时间
        public TextView tvTime;
        //关注状态
        public LinearLayout llConcernStatus;
        public ImageView ivConcernStatus;
        public TextView tvConcernStatus;
        //更多选项
        public ImageView ivMoreOperations;
        //赞
        public TextView tvPraise;
        //评论
        public TextView tvComment;
        //打卡类型
        public TextView tvType;
        //内容
        public ShowAllRichTextView tvContent;
        //图片
        public RecyclerView rvImage;
        /**
         * Replaced by a new picture adapter on each bind that has pictures.
         */
        private PunchInRecordImageAdapter mAdapter;
        public FrameLayout flImage;
        //位置
        public TextView tvLocation;
        //评论列表
        public RecyclerView rvCommentList;
        /**
         * Owned by this holder and passed to mCommentAdapter, which renders this same list; all
         * collapse and expand code only edits this list and then notifies the adapter.
         */
        private final List<PunchInImageTextListBean.DataBean.CommonBean> mCommentList;
        private final FtCircleConcernCommentItemAdapter mCommentAdapter;

        public ImageTextPunchInRecordViewHolderNew(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            tvHint = itemView.findViewById(R.id.tv_hint);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            llConcernStatus = itemView.findViewById(R.id.ll_concern_status);
            ivConcernStatus = itemView.findViewById(R.id.iv_concern_status);
            tvConcernStatus = itemView.findViewById(R.id.tv_concern_status);
            ivMoreOperations = itemView.findViewById(R.id.iv_more_operations);
            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvType = itemView.findViewById(R.id.tv_type);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvImage = itemView.findViewById(R.id.rv_image);
            flImage = itemView.findViewById(R.id.fl_image);
            tvLocation = itemView.findViewById(R.id.tv_location);

            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvComment = itemView.findViewById(R.id.tv_comment);

            rvCommentList = itemView.findViewById(R.id.rv_comment_list);
            mCommentList = new ArrayList<>();
            // The vertical layout and divider are set up once per holder here, not on each bind.
            CommonUtils.initVerticalRecycleView(mContext, rvCommentList, R.drawable.recycler_view_divider_bg_height_6);
            mCommentAdapter = new FtCircleConcernCommentItemAdapter(mContext, mCommentList);
            rvCommentList.setAdapter(mCommentAdapter);

            tvHint.setText(R.string.item_ft_circle_concern_record_text_0);
        }

        public List<PunchInImageTextListBean.DataBean.CommonBean> getCommentList() {
            return mCommentList;
        }

        public FtCircleConcernCommentItemAdapter getCommentAdapter() {
            return mCommentAdapter;
        }

        @Override
        public void refresh(final List<PunchInImageTextListBean.DataBean> list, final int position) {
            super.refresh(list, position);
            List<String> picUrl = new ArrayList<>();
            final PunchInImageTextListBean.DataBean data = list.get(position);
            // Owner check against the signed-in uid; the same comparison further down hides the
            // follow button on the user's own posts.
            isOwner = UserRepository.getInstance().getUid().equals(data.checkinuid);
            isProhibit = UserRepository.getInstance().getProhibit();
            // The hint row shows only above the first card.
            tvHint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            PicassoUtil.showImageWithDefault(mContext, data.upicurl, mIvAvatar, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(data.uname)) {
                mTvName.setText(CommonUtils.getName(data.uname));
            } else {
                mTvName.setText(mContext.getString(R.string.no_name));
            }

            if (!StringUtils.isEmptyString(data.createtime)) {
                tvTime.setText(TimeUtil.formartTime(mContext, data.createtime));
            } else {
                tvTime.setText(mContext.getString(R.string.no_publish_time));
            }

            // Visibility, selection, icon and text are all set on every bind, because a recycled
            // holder may still show another record's follow state.
            llConcernStatus.setVisibility(UserRepository.getInstance().getUid().equals(data.checkinuid) ? View.GONE : View.VISIBLE);
            llConcernStatus.setSelected("01".equals(data.concernflg));
            ivConcernStatus.setVisibility("01".equals(data.concernflg) ? View.GONE : View.VISIBLE);
            tvConcernStatus.setText(mContext.getString("01".equals(data.concernflg) ? R.string.following : R.string.follow));


            ivMoreOperations.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmptyString(data.description)) {
                tvContent.setVisibility(View.VISIBLE);
                // The 3 is the widget's setting for the collapsed text; the toggle below flips the
                // item's showAll, so the expanded state stays with the record and not with the
                // recycled view.
                tvContent.setTextContent(SpannableStringBuilder.valueOf(data.description), 3);
                // When mMoreOptionsListener is set, the content listener installed further down in
                // this bind replaces this toggle, so the toggle only acts without a listener.
                tvContent.setOnClickListener(new View.OnClickListener() {

                    PunchInImageTextListBean.DataBean dataBean;

                    public View.OnClickListener init(PunchInImageTextListBean.DataBean dataBean) {
                        this.dataBean = dataBean;
                        return this;
                    }

                    @Override
                    public void onClick(View view) {
                        dataBean.showAll = !dataBean.showAll;
                        tvContent.setShowAll(dataBean.showAll);
                    }
                }.init(data));
            } else {
                tvContent.setVisibility(View.GONE);
            }

            // picurl is used when it is not empty; otherwise picurlsimple is used. The chosen
            // string is a comma-separated list of URLs.
            String picStr;
            if (StringUtils.isEmptyString(data.picurl)) {
                picStr = StringUtils.handleString(data.picurlsimple);
            } else {
                picStr = data.picurl;
            }

            if (!StringUtils.isEmptyString(picStr)) {
                // Each comma-separated entry becomes one cell, so "a,b" gives two cells;
                // String.split drops trailing empty entries, so a trailing comma adds no cell.
                picUrl.addAll(Arrays.asList(picStr.split(",")));
                rvImage.setVisibility(View.VISIBLE);
                // One or two pictures use a two-column grid and more use three columns; the list
                // is padded with empty strings to fill the last row. Example: 1 URL becomes
                // ["u",""], 4 URLs get 2 blanks for 6 cells, and 6 URLs get none.
                if (picUrl.size() <= 2) {
                    if (picUrl.size() % 2 != 0) {
                        int count = Math.max(2 - picUrl.size() % 2, 0);
                        for (int i = 0; i < count; i++) {
                            picUrl.add("");
                        }
                    }
                    // A recycled holder comes through here on every bind, so the previous
                    // decoration is removed before the grid is set up again.
                    if (rvImage.getItemDecorationCount() > 0) {
                        rvImage.removeItemDecorationAt(0);
                    }
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, rvImage, 2, SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(this.mContext, 2, 15, 15, 3, true);
                } else {
                    if (picUrl.size() % 3 != 0) {
                        int i = Math.max(3 - picUrl.size() % 3, 0);
                        for (int j = 0; j < i; j++) {
                            picUrl.add("");
                        }
                    }
                    if (rvImage.getItemDecorationCount() > 0) {
                        rvImage.removeItemDecorationAt(0);
                    }
                    CommonUtils.initHorizontalGridViewRecycleView(mContext, rvImage, 3, SizeUtil.dip2px(mContext, 3));
                    mAdapter = new PunchInRecordImageAdapter(this.mContext, 3, 15, 15, 3, true);
                }
                mAdapter.setImageRadius(4);

                ((SimpleItemAnimator) rvImage.getItemAnimator()).setSupportsChangeAnimations(false);

                // Change animations were turned off just above; that cast needs the grid's item
                // animator to be a SimpleItemAnimator, as RecyclerView's default one is. Stable
                // ids are set before setAdapter because RecyclerView refuses to change that
                // setting once the adapter has observers.
                mAdapter.setHasStableIds(true);
                rvImage.setAdapter(mAdapter);
                // picUrl includes the blank padding cells, so the image adapter receives the full
                // grid.
                mAdapter.setListData(picUrl);
                // Captures the card position and the padded list at bind time; unlike the card
                // listeners below, this one checks for a listener when clicked, not when bound.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {

                    int position;
                    List<String> picList;

                    public OnItemClickListener init(int position, List<String> picList) {
                        this.position = position;
                        this.picList = picList;
                        return this;
                    }

                    @Override
                    public void onItemClick(Object object, int position) {
                        // A tapped index past the end of the captured list falls back to picture
                        // 0.
                        if (position >= picList.size()) {
                            position = 0;
                        }
                        if (mMoreOptionsListener != null) {
                            mMoreOptionsListener.jumpToDetail(this.position, position);
                        }
                    }
                }.init(position, picUrl));
            } else {
                rvImage.setVisibility(View.GONE);
            }

            String locationInfo = CommonUtils.getLocationInfo(data.country, data.province,
                    data.cityname, data.district);
            String localStr;
            if (!StringUtils.isEmptyString(locationInfo)) {
                // When the text mentions any of the four listed city names, full-width commas and
                // the forms of those names ending in 市 are removed; other locations are shown as
                // built.
                if (locationInfo.contains("北京") || locationInfo.contains("上海") || locationInfo.contains("天津") || locationInfo.contains("重庆")) {
                    localStr = locationInfo.replace("，", "").replace("北京市", "").replace("上海市", "")
                            .replace("天津市", "").replace("重庆市", "");
                    tvLocation.setText(localStr);
                } else {
                    tvLocation.setText(locationInfo);
                }
            } else {
                tvLocation.setText("");
            }

            // "00" selects the travel label; every other type value, null included, gets the test
            // label.
            tvType.setText("00".equals(data.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_LABEL_STRING : CreatePunchInActivity.PUNCH_TYPE_TEST_LABEL_STRING);

            tvPraise.setSelected("01".equals(data.praiseflg));
            // Counts come from the item here; the praise payload path keeps item.praisenum in step
            // with the shown text.
            tvPraise.setText(String.valueOf(data.praisenum));
            tvComment.setText(String.valueOf(data.commonnum));

            // Each anonymous class below stores the bound position through init, so a click
            // reports the row the card was bound for.
            if (mMoreOptionsListener != null) {
                llConcernStatus.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doConcern(position);
                    }
                }.init(position));

                ivMoreOperations.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.showMoreDialog(position, isOwner, isProhibit);
                    }
                }.init(position));


                tvPraise.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doPraise(position);
                    }
                }.init(position));

                tvComment.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doComment(position);
                    }
                }.init(position));

                // Replaces the show-all toggle set on tvContent earlier in this bind, so with a
                // listener a tap on the text opens the detail page.
                tvContent.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View view) {
                        mMoreOptionsListener.jumpToDetail(this.position, 0);
                    }
                }.init(position));

                //初始化评论点击事件
                ((FtCircleConcernCommentItemAdapter) rvCommentList.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                    // Comment row taps: normal rows (view type 0) open the record's detail page,
                    // and the show-more row expands the list in place.
                    int position;
                    PunchInImageTextListBean.DataBean dataBean;

                    public OnItemClickListener init(int position, PunchInImageTextListBean.DataBean dataBean) {
                        this.position = position;
                        this.dataBean = dataBean;
                        return this;
                    }

                    @Override
                    public void onItemClick(Object object, int position) {
                        if (rvCommentList.getAdapter().getItemViewType(position) == 0) {
                            //跳转到评论界面
                            mMoreOptionsListener.jumpToDetail(this.position, 0);
                        } else {
                            // Same expansion as the show-more callback: flag the item, then refill
                            // the shared list with every comment.
                            dataBean.commentShowMore = true;
                            getCommentList().clear();
                            getCommentList().addAll(dataBean.common);
                            getCommentAdapter().notifyDataSetChanged();
                        }
                    }
                }.init(position, data));

                mIvAvatar.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View v) {
                        // The avatar tap does nothing when the record's account is cancelled.
                        if (!data.isCancelAccount()) {
                            mMoreOptionsListener.jumpToZone(this.position);
                        }
                    }
                }.init(position));

                flImage.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View view) {
                        mMoreOptionsListener.jumpToDetail(this.position, 0);
                    }
                }.init(position));

                // Taps anywhere else on the card open the detail page at picture 0.
                itemView.setOnClickListener(new View.OnClickListener() {

                    int position;

                    public View.OnClickListener init(int position) {
                        this.position = position;
                        return this;
                    }

                    @Override
                    public void onClick(View view) {
                        mMoreOptionsListener.jumpToDetail(this.position, 0);
                    }
                }.init(position));

            }

            //评论列表刷新
            if (!CommonUtils.isListEmpty(data.common)) {
                // The comment list is rebuilt from data.common on every bind, with the same
                // collapse rule and marker row as the comment payload path.
                rvCommentList.setVisibility(View.VISIBLE);
                getCommentList().clear();
                // As in the payload path, commentShowMore is checked here, so a full rebind keeps
                // an expanded list expanded.
                if (data.common.size() > 3 && !data.commentShowMore) {
                    getCommentList().addAll(data.common.subList(0, 2));
                    getCommentList().add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                    // Capturing data through init ties the expansion to the record bound now; a
                    // later bind installs a new callback for its own record.
                    getCommentAdapter().setOnShowMoreClickListener(new FtCircleConcernCommentItemAdapter.OnShowMoreClickListener() {
                        PunchInImageTextListBean.DataBean dataBean;

                        public FtCircleConcernCommentItemAdapter.OnShowMoreClickListener init(PunchInImageTextListBean.DataBean dataBean) {
                            this.dataBean = dataBean;
                            return this;
                        }

                        @Override
                        public void showMore() {
                            dataBean.commentShowMore = true;
                            getCommentList().clear();
                            getCommentList().addAll(dataBean.common);
                            getCommentAdapter().notifyDataSetChanged();
                        }
                    }.init(data));
                } else {
                    getCommentList().addAll(data.common);
                }
                getCommentAdapter().notifyDataSetChanged();
            } else {
                // The shared list is not cleared here, only hidden.
                rvCommentList.setVisibility(View.GONE);
            }

        }
    }
}
