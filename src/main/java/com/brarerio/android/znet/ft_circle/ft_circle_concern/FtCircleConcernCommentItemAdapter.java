/*
 * Renders one record's comment rows using two view types. getItemViewType picks the show-more type
 * for any CommonBean whose showMore flag is set and the normal type otherwise, and getLayoutId and
 * createBaseViewHolder map that type to a layout and a holder. Normal rows show the author name
 * and the comment text as two styled segments. The show-more row forwards taps to the registered
 * OnShowMoreClickListener, which the owning card uses to refill the list with all comments.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_concern;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FtCircleConcernCommentItemAdapter extends BaseRecyclerviewAdapter {

    /**
     * The card adapter also tests for type 0 to tell a normal comment tap from a show-more tap.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SHOW_MORE = 1;

    /**
     * Set only after a show-more tap that reached a listener; nothing here resets it, and
     * isShowMore reports it.
     */
    public boolean mShowMore;

    public FtCircleConcernCommentItemAdapter(Context context, List<PunchInImageTextListBean.DataBean.CommonBean> listData) {
        super(context, listData);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        // Any type other than VIEW_TYPE_NORMAL gets the show-more holder, matching getLayoutId.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new CommentItemViewHolder(view, this);
        } else {
            return new CommentItemShowMoreViewHolder(view, this);
        }
    }

    public boolean isShowMore(){
        return mShowMore;
    }

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == VIEW_TYPE_NORMAL) {
            return R.layout.item_ft_circle_punch_in_record_comment_item;
        } else {
            return R.layout.item_ft_circle_punch_in_record_comment_item_show_more;
        }
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public OnShowMoreClickListener mOnShowMoreClickListener;

    /**
     * The owning card replaces this on each bind that collapses its comments.
     */
    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (((PunchInImageTextListBean.DataBean.CommonBean) mListData.get(position)).showMore) {
            return VIEW_TYPE_SHOW_MORE;
        }
        return VIEW_TYPE_NORMAL;
    }

    public class CommentItemViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean.CommonBean> {

        private final Context mContext;
        public TextView tvContent;

        public CommentItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            tvContent = itemView.findViewById(R.id.tv_content);
        }


        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean.CommonBean> list, int position) {
            super.refresh(list, position);
            PunchInImageTextListBean.DataBean.CommonBean data = list.get(position);
            // Segments, colours and styles are matched by index: the name followed by a full-width
            // colon in bold, then the comment text in normal weight.
            TextViewUtil.setSpanColorText(new String[]{data.uname + "：", data.commentcontent},
                    new int[]{0xFF333333, 0xFF151515},
                    new int[]{Typeface.BOLD, Typeface.NORMAL},
                    tvContent);
        }
    }

    //查看更多
    public class CommentItemShowMoreViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean.CommonBean> {

        private final Context mContext;

        public CommentItemShowMoreViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            // Set once per holder, but it reads the adapter's current listener at click time, so a
            // listener replaced by a later bind is the one called.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnShowMoreClickListener != null) {
                        mOnShowMoreClickListener.showMore();
                        mShowMore = true;
                    }
                }
            });
        }


        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean.CommonBean> list, int position) {
            // No per-row data is bound; this row only reacts to taps.
            super.refresh(list, position);
        }
    }
}
