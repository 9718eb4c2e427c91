/*
 * Binds a list of punch-in records to RecyclerView rows, each showing the author, the time, a
 * follow button, text, a picture grid, praise and comment counts, and a comment list. A full bind
 * goes through the view holder's refresh. onUpdateViewHolder handles partial rebinds keyed by a
 * string payload and redraws only the follow, praise or comment part from the record's current
 * fields. Taps on follow, more, praise and comment are passed by row position to the
 * OnMoreOptionsListener, which must be set before rows are bound, because refresh attaches click
 * handlers only when it is non-null. Row display state such as showAll and commentShowMore lives
 * on the record beans themselves, so it survives view recycling.
 */
package com.brarerio.android.znet.city_page.city_punch_in;

import android.content.Context;
import android.view.View;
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
import com.brarerio.android.znet.bean.CityPunchInRecordListBean;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.ft_circle.ft_circle_punchin_record.FtCirclePunchInRecordCommentItemAdapter;
import com.brarerio.android.znet.punch_in.CreatePunchInActivity;
import com.brarerio.android.znet.punch_in.PunchInRecordImageAdapter;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.ShowAllTextView;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An adapter of punch-in record
 **/
public class CityImageTextRecordAdapter extends BaseRecyclerviewAdapter<CityPunchInRecordListBean.DataBean, CityImageTextRecordAdapter.ImageTextPunchInRecordViewHolder> {
    /**
     * Receives row actions; while it is null, bound rows get no click handlers on their follow,
     * more, praise and comment views.
     */
    private OnMoreOptionsListener mMoreOptionsListener;

    public CityImageTextRecordAdapter(Context context, List mListData) {
        super(context, mListData);
    }

    @Override
    public ImageTextPunchInRecordViewHolder createBaseViewHolder(View view, int viewType) {
        // Only one view type exists, so viewType is ignored and every row gets the same holder
        // class.
        return new ImageTextPunchInRecordViewHolder(view, this);
    }

    /**
     * Partial rebind: only the first payload is read, and it must be a String naming the part to
     * redraw from the item's current fields; unknown names change nothing.
     */
    @Override
    public void onUpdateViewHolder(
            ImageTextPunchInRecordViewHolder holder, int position, List<Object> payloads) {
        super.onUpdateViewHolder(holder, position, payloads);

        final CityPunchInRecordListBean.DataBean item = mListData.get(position);
        String payload = (String) payloads.get(0);
        switch (payload) {
            case "payloads_concern":
                // A follow flag of "01" selects the pill, hides the plus icon and shows the
                // followed label; any other value shows the follow label with its icon.
                holder.llConcernStatus.setSelected("01".equals(item.concernflg));
                holder.ivConcernStatus.setVisibility("01".equals(item.concernflg) ? View.GONE : View.VISIBLE);
                holder.tvConcernStatus.setText("01".equals(item.concernflg) ? "已关注" : "关注");
                break;
            case "payloads_praise":
                holder.tvPraise.setSelected("01".equals(item.praiseflg));
                // The new count comes from the text currently shown, not from item.praisenum, and
                // its direction from praiseflg as already changed by the caller. Example: the view
                // shows "7" and praiseflg is now "01", so 8 is shown and stored on the item; any
                // other flag gives 6.
                int praiseNum = Integer.parseInt(holder.tvPraise.getText().toString());
                if ("01".equals(item.praiseflg)) {
                    praiseNum += 1;
                } else {
                    praiseNum -= 1;
                }
                item.praisenum = praiseNum;
                holder.tvPraise.setText(String.valueOf(praiseNum));
                break;
            case "payloads_comment":
                // Each comment payload counts as one added comment, and the list below is rebuilt
                // from item.common, so the new comment must already be in that list.
                item.commonnum += 1;
                holder.tvComment.setText(String.valueOf(item.commonnum));

                if (!CommonUtils.isListEmpty(item.common)) {
                    holder.rvCommentList.setVisibility(View.VISIBLE);
                    holder.mCommentList.clear();
                    // Collapse rule: more than three comments that are not yet expanded show only
                    // the first two plus a show-more marker row. Example: 5 comments give 3 rows;
                    // exactly 3 comments are shown in full.
                    if (item.common.size() > 3 && !item.commentShowMore) {
                        holder.mCommentList.addAll(item.common.subList(0, 2));
                        holder.mCommentList.add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                        // The listener is stored on this holder's comment adapter and replaced on
                        // each collapsed bind, so it always expands the item currently in this
                        // row.
                        holder.mCommentAdapter.setOnShowMoreClickListener(new FtCirclePunchInRecordCommentItemAdapter.OnShowMoreClickListener() {
                            @Override
                            public void showMore() {
                                // Marking the bean expanded makes later full or partial rebinds
                                // skip the collapse.
                                item.commentShowMore = true;
                                holder.mCommentList.clear();
                                holder.mCommentList.addAll(item.common);
                                holder.mCommentAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        holder.mCommentList.addAll(item.common);
                    }
                    holder.mCommentAdapter.notifyDataSetChanged();
                } else {
                    holder.rvCommentList.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public int getLayoutId(int type) {
        // Every row uses the same layout, whatever the type.
        return R.layout.item_ft_circle_punch_in_record;
    }

    public void setMoreOptionsListener(OnMoreOptionsListener listener) {
        this.mMoreOptionsListener = listener;
    }

    /**
     * Holds the row views and two nested lists. The picture list and comment list belong to the
     * holder and are refilled in place on each bind, so their adapters always keep the same
     * backing lists.
     */
    public class ImageTextPunchInRecordViewHolder extends BaseViewHolder<CityPunchInRecordListBean.DataBean> {
        private final Context mContext;
        public TextView tvHint;
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        public TextView tvTime;
        public LinearLayout llConcernStatus;
        public ImageView ivConcernStatus;
        public TextView tvConcernStatus;
        public ImageView ivMoreOperations;
        public TextView tvPraise;
        public TextView tvComment;
        public TextView tvType;
        public ShowAllTextView tvContent;
        public RecyclerView rvImage;
        public TextView tvLocation;
        public RecyclerView rvCommentList;
        private final List<String> mDataList;
        private final PunchInRecordImageAdapter mAdapter;
        private final List<PunchInImageTextListBean.DataBean.CommonBean> mCommentList;
        private final FtCirclePunchInRecordCommentItemAdapter mCommentAdapter;

        public ImageTextPunchInRecordViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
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
            tvType = itemView.findViewById(R.id.tv_type);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvImage = itemView.findViewById(R.id.rv_image);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvPraise = itemView.findViewById(R.id.tv_praise);
            tvComment = itemView.findViewById(R.id.tv_comment);
            rvCommentList = itemView.findViewById(R.id.rv_comment_list);

            // Location and hint are hidden once when the holder is created, and no bind in this
            // adapter makes them visible again.
            tvLocation.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);

            mDataList = new ArrayList<>();
            // Pictures are laid out as a three-column grid with 3 dp spacing between cells.
            CommonUtils.initHorizontalGridViewRecycleView(mContext, rvImage, 3, SizeUtil.dip2px(mContext, 3));
            mAdapter = new PunchInRecordImageAdapter(mContext, mDataList, 3, 15, 15, 3);
            mAdapter.setImageRadius(4);
            ((SimpleItemAnimator)rvImage.getItemAnimator()).setSupportsChangeAnimations(false);
            // This must stay before setAdapter, because RecyclerView refuses to change stable ids
            // once the adapter has observers.
            mAdapter.setHasStableIds(true);
            rvImage.setAdapter(mAdapter);

            mCommentList = new ArrayList<>();
            CommonUtils.initVerticalRecycleView(mContext, rvCommentList, R.drawable.recycler_view_divider_bg_height_6);
            mCommentAdapter = new FtCirclePunchInRecordCommentItemAdapter(mContext, mCommentList);
            rvCommentList.setAdapter(mCommentAdapter);
        }

        /**
         * Full bind of list.get(position); the click handlers capture this position, so they
         * report the row's position at the time it was bound.
         */
        @Override
        public void refresh(final List<CityPunchInRecordListBean.DataBean> list, final int position) {
            super.refresh(list, position);
            final CityPunchInRecordListBean.DataBean item = list.get(position);
            PicassoUtil.showImageWithDefault(mContext, item.upicurl, mIvAvatar, R.mipmap.default_avatar);
            if (!StringUtils.isEmptyString(item.uname)) {
                mTvName.setText(CommonUtils.getName(item.uname));
            } else {
                mTvName.setText("暂无昵称");
            }
            if (!StringUtils.isEmptyString(item.createtime)) {
                tvTime.setText(TimeUtil.formartTime(mContext, item.createtime));
            } else {
                tvTime.setText("暂无发布时间");
            }

            // On the user's own records (checkinuid equals the current uid) the follow button is
            // hidden and the more-operations icon shown; on other users' records it is the
            // reverse.
            llConcernStatus.setVisibility(UserRepository.getInstance().getUid().equals(item.checkinuid) ? View.GONE : View.VISIBLE);
            llConcernStatus.setSelected("01".equals(item.concernflg));
            ivConcernStatus.setVisibility("01".equals(item.concernflg) ? View.GONE : View.VISIBLE);
            tvConcernStatus.setText("01".equals(item.concernflg) ? "已关注" : "关注");
            ivMoreOperations.setVisibility(UserRepository.getInstance().getUid().equals(item.checkinuid) ? View.VISIBLE : View.GONE);

            if (!StringUtils.isEmptyString(item.description)) {
                tvContent.setVisibility(View.VISIBLE);
                // The text is collapsed to three lines unless showAll is set; a tap flips showAll
                // on the bean, so a recycled row comes back in the same state.
                tvContent.setTextContent(item.description, 3, item.showAll);
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.showAll = !item.showAll;
                        tvContent.setShowAll(item.showAll);
                    }
                });
            } else {
                tvContent.setVisibility(View.GONE);
            }

            // picurl wins; picurlsimple, passed through handleString, is used only when picurl is
            // empty. The value is a comma-separated URL list, so "a,b" fills two grid cells.
            String pictureUrlString = StringUtils.isEmptyString(item.picurl) ? StringUtils.handleString(item.picurlsimple) : item.picurl;
            if (!StringUtils.isEmptyString(pictureUrlString)) {
                String[] pictureUrlArray = pictureUrlString.split(",");
                List<String> pictureList = Arrays.asList(pictureUrlArray);
                rvImage.setVisibility(View.VISIBLE);
                mDataList.clear();
                mDataList.addAll(pictureList);
                mAdapter.notifyDataSetChanged();
            } else {
                rvImage.setVisibility(View.GONE);
            }

            // A type of "00" selects the travel label, and any other value, null included, selects
            // the test label.
            tvType.setText("00".equals(item.type) ? CreatePunchInActivity.PUNCH_TYPE_TRAVEL_LABEL_STRING : CreatePunchInActivity.PUNCH_TYPE_TEST_LABEL_STRING);
            tvPraise.setSelected("01".equals(item.praiseflg));
            tvPraise.setText(String.valueOf(item.praisenum));
            tvComment.setText(String.valueOf(item.commonnum));
            // Handlers are attached only when a listener exists, so rows bound before
            // setMoreOptionsListener have no actions until they are bound again.
            if (mMoreOptionsListener != null) {
                llConcernStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doConcern(position);
                    }
                });
                ivMoreOperations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.showMoreDialog(position);
                    }
                });
                tvPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doPraise(position);
                    }
                });
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOptionsListener.doComment(position);
                    }
                });
            }

            // A null or empty comment list hides the whole comment area.
            if (!CommonUtils.isListEmpty(item.common)) {
                rvCommentList.setVisibility(View.VISIBLE);
                mCommentList.clear();
                // This check consults commentShowMore, so a full rebind keeps an expanded list
                // expanded.
                if (item.common.size() > 3 && !item.commentShowMore) {
                    mCommentList.addAll(item.common.subList(0, 2));
                    mCommentList.add(new PunchInImageTextListBean.DataBean.CommonBean(true));
                    mCommentAdapter.setOnShowMoreClickListener(new FtCirclePunchInRecordCommentItemAdapter.OnShowMoreClickListener() {
                        @Override
                        public void showMore() {
                            item.commentShowMore = true;
                            mCommentList.clear();
                            mCommentList.addAll(item.common);
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mCommentList.addAll(item.common);
                }
                mCommentAdapter.notifyDataSetChanged();
            } else {
                rvCommentList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each callback receives the row position captured at bind time. The partial rebinds read
     * concernflg, praiseflg and common from the bean, so an implementation that changes those
     * fields can redraw just that part with the matching payload name.
     */
    public interface OnMoreOptionsListener {
        /**
         * To concern the current punch-in record
         */
        void doConcern(int position);

        /**
         * Show more option dialog
         */
        void showMoreDialog(int position);

        /**
         * To praise the current record
         */
        void doPraise(int position);

        /**
         * To comment the current record
         */
        void doComment(int position);
    }
}
