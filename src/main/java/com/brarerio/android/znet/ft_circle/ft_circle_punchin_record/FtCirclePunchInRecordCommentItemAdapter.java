/*
 * Draws the comment preview inside a punch-in row, using two kinds of row. A normal row shows the
 * commenter's name, a full-width colon and the comment text in two colors. A placeholder row is
 * used for any bean whose showMore flag is true. The row type comes from that flag, and both the
 * layout and the holder class follow from the type. Tapping the placeholder calls whatever
 * OnShowMoreClickListener the owning row registered last, and that listener refills the list with
 * all comments.
 */
package com.brarerio.android.znet.ft_circle.ft_circle_punchin_record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TextViewUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FtCirclePunchInRecordCommentItemAdapter extends BaseRecyclerviewAdapter {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SHOW_MORE = 1;

    /**
     * Set only to true, and only when the show-more row is tapped while a listener is registered.
     * Nothing in this class clears it.
     */
    public boolean mShowMore;
    public OnShowMoreClickListener mOnShowMoreClickListener;

    public FtCirclePunchInRecordCommentItemAdapter(Context context, List<PunchInImageTextListBean.DataBean.CommonBean> listData) {
        super(context, listData);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a CommonBean, because the type is read from each bean's showMore
        // flag.
        if (((PunchInImageTextListBean.DataBean.CommonBean) mListData.get(position)).showMore) {
            return VIEW_TYPE_SHOW_MORE;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == VIEW_TYPE_NORMAL ? R.layout.item_ft_circle_punch_in_record_comment_item :
                R.layout.item_ft_circle_punch_in_record_comment_item_show_more;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view, int viewType) {
        // The holder class follows the view type, so a placeholder row never receives the comment
        // holder.
        return viewType == VIEW_TYPE_NORMAL ?
                new CommentItemViewHolder(view, this) :
                new CommentItemShowMoreViewHolder(view, this);
    }

    public boolean isShowMore() {
        return mShowMore;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        mOnShowMoreClickListener = onShowMoreClickListener;
    }

    public class CommentItemViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean.CommonBean> {

        private final Context mContext;

        public TextView contentView;

        public CommentItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            contentView = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean.CommonBean> datas, int position) {
            super.refresh(datas, position);
            PunchInImageTextListBean.DataBean.CommonBean commonBean = datas.get(position);
            // The name span ends with a full-width colon and is followed by the comment text. The
            // two int arrays line up with the two text parts.
            TextViewUtil.setSpanColorText(new String[]{
                            commonBean.uname + "：", commonBean.commentcontent},
                    new int[]{0xff333333, 0xff151515}, new int[]{1, 0}, contentView);
        }
    }

    public class CommentItemShowMoreViewHolder extends BaseViewHolder<PunchInImageTextListBean.DataBean.CommonBean> {

        private final Context mContext;

        public CommentItemShowMoreViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            mContext = itemView.getContext();
            // The handler is attached once, when the holder is created, and reads
            // mOnShowMoreClickListener at tap time. The owning row can therefore swap listeners on
            // every bind without rebuilding this holder. With no listener set, a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnShowMoreClickListener!=null){
                        mOnShowMoreClickListener.showMore();
                        // Set only after the callback returns.
                        mShowMore = true;
                    }
                }
            });
        }

        @Override
        public void refresh(List<PunchInImageTextListBean.DataBean.CommonBean> datas, int position) {
            super.refresh(datas, position);
        }

    }

    public interface OnShowMoreClickListener{
        void showMore();
    }

}
