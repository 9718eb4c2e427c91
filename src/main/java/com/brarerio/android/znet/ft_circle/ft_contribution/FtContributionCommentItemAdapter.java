/*
 * Shows the comment preview nested inside each contribution row, with two row kinds chosen per
 * item by the bean's showMore flag: a normal comment line and a show-more marker. getItemViewType,
 * getLayoutId and createBaseViewHolder together give each kind its own layout and holder. Tapping
 * the marker calls the OnShowMoreClickListener set by the contribution adapter, which refills the
 * shared list, and then records mShowMore.
 */
package com.brarerio.android.znet.ft_circle.ft_contribution;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtContributionListResponse;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FtContributionCommentItemAdapter extends BaseRecyclerviewAdapter<FtContributionListResponse.DataBean.CommonBean, BaseViewHolder> {

    /**
     * The contribution adapter compares these values with getItemViewType to tell comment rows
     * from the marker.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SHOW_MORE = 1;

    public OnShowMoreClickListener mOnShowMoreClickListener;
    public boolean mShowMore;

    public FtContributionCommentItemAdapter(Context context, List<FtContributionListResponse.DataBean.CommonBean> listData) {
        super(context, listData);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new CommentItemViewHolder(view, this);
        } else {
            return new CommentItemShowMoreViewHolder(view, this);
        }
    }

    /**
     * The kind is read from the item itself, so the marker is recognised wherever it sits in the
     * list.
     */
    @Override
    public int getItemViewType(int position) {
        return mListData.get(position).showMore ? VIEW_TYPE_SHOW_MORE : VIEW_TYPE_NORMAL;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL inflates the marker layout, matching the
        // holder choice in createBaseViewHolder.
        if (viewType == VIEW_TYPE_NORMAL) {
            return R.layout.item_ft_circle_punch_in_record_comment_item;
        } else {
            return R.layout.item_ft_circle_punch_in_record_comment_item_show_more;
        }
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public class CommentItemViewHolder extends BaseViewHolder<FtContributionListResponse.DataBean.CommonBean> {

        private final Context mContext;
        public TextView contentView;

        public CommentItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void refresh(List<FtContributionListResponse.DataBean.CommonBean> list, int position) {
            super.refresh(list, position);
            FtContributionListResponse.DataBean.CommonBean bean = list.get(position);
            // Draws the commenter name with a full-width colon, then the content. Each part is
            // matched by index with its color and its int flag.
            TextViewUtil.setSpanColorText(
                    new String[] {
                            bean.uname + "：",
                            bean.commentcontent,
                    },
                    new int[] { 0xFF333333, 0xFF151515, },
                    new int[] { 1, 0, },
                    contentView
            );
        }
    }

    public class CommentItemShowMoreViewHolder extends BaseViewHolder<FtContributionListResponse.DataBean.CommonBean> {

        private final Context mContext;

        public CommentItemShowMoreViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            // Without a listener the tap does nothing and mShowMore stays unchanged. With one, the
            // list is expanded first and the flag is set afterwards.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnShowMoreClickListener != null) {
                        mOnShowMoreClickListener.showMore();
                        mShowMore = true;
                    }
                }
            });
        }

        @Override
        public void refresh(List<FtContributionListResponse.DataBean.CommonBean> list, int position) {
            super.refresh(list, position);
        }
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    /**
     * Reports whether the marker has been tapped while a listener was present.
     */
    public boolean isShowMore() {
        return mShowMore;
    }
}
