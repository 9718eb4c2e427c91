/*
 * Binds a list of CommentBean replies into RecyclerView rows, showing at most the first two. Each
 * row shows the author name, the content, the formatted creation time, an optional reply-to target
 * and a private tag. When the creator uid matches the current user from UserRepository, the row
 * hides the reply label and shows an action icon instead. Clicks go to one OnItemClickListener set
 * through setOnItemClickListener: a row click calls onReply, and the action icon calls onMoreClick
 * with the comment id.
 */
package com.brarerio.android.znet.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.repository.UserRepository;

import java.util.List;

public class Reply2commentAdapter extends RecyclerView.Adapter<Reply2commentAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up here after
     * the adapter is notified.
     */
    private final List<CommentBean> mDataList;
    private final Context mContext;
    /**
     * May stay null; both click handlers check for null before calling it.
     */
    private OnItemClickListener listener;

    public Reply2commentAdapter(List<CommentBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two, so only the first two entries are bound: 5 items give 2 rows,
        // 1 gives 1, and an empty list gives 0.
        return mDataList.size()>2?2:mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so it only stays current while
                // the row is not rebound.
                if (listener != null) {
                    listener.onReply(position);
                }
            }
        });
        CommentBean commentBean = mDataList.get(position);
        holder.mTvReplyName.setText(commentBean.getUname());
        holder.mTvReplyContent.setText(commentBean.getCommentcontent());

        // A non-null reply-to id shows the "replying to" row with the target user's name;
        // otherwise that row is removed from layout.
        if (commentBean.getToreplyid() != null) {
            holder.mLlSecondaryComment.setVisibility(View.VISIBLE);
            holder.mTvCommenter.setText(commentBean.getTouname());
        } else {
            holder.mLlSecondaryComment.setVisibility(View.GONE);
        }

        // Calling equals on the literal means a null flag hides the tag instead of throwing; only
        // the exact value "01" shows it.
        holder.mTvPrivateTag.setVisibility("01".equals(commentBean.getPrivateflg()) ? View.VISIBLE : View.GONE);
        // For the user's own comment, the reply label is hidden and the time is shown alone. For
        // anyone else's, a "·" is appended so the time reads as a prefix to the visible reply
        // label.
        if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {
            holder.mTvReply.setVisibility(View.GONE);
            holder.mTvReplyTime.setText(TimeUtil.formartTime(mContext, commentBean.getCreatetime()));
        } else {
            holder.mTvReply.setVisibility(View.VISIBLE);
            holder.mTvReplyTime.setText(TimeUtil.formartTime(mContext, commentBean.getCreatetime()) + "·");
        }

        holder.mIvAction.setVisibility(UserRepository.getInstance().getUid().equals(commentBean.getCreateuid()) ? View.VISIBLE : View.GONE);
        holder.mIvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ownership is checked again at click time, not only through visibility, before
                // onMoreClick receives the comment id.
                if (UserRepository.getInstance().getUid().equals(commentBean.getCreateuid())) {
                    if (listener != null) {
                        listener.onMoreClick(position,commentBean.getId());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply2comment,parent,false));
    }

    /**
     * Looks up each child view once from the item_reply2comment layout, so binding only sets text
     * and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvReplyName;
        private final TextView mTvReplyContent;
        private final TextView mTvReplyTime;
        private final LinearLayout mLlSecondaryComment;
        private final TextView mTvPrivateTag;
        private final ImageView mIvAction;
        private final TextView mTvCommenter;
        private final TextView mTvReply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvReplyName = itemView.findViewById(R.id.tv_reply_name);
            mTvReplyContent = itemView.findViewById(R.id.tv_reply_content);
            mTvReplyTime = itemView.findViewById(R.id.tv_reply_time);
            mLlSecondaryComment = itemView.findViewById(R.id.ll_secondary_comment);
            mTvPrivateTag = itemView.findViewById(R.id.tv_private_tag);
            mIvAction = itemView.findViewById(R.id.iv_action);
            mTvCommenter = itemView.findViewById(R.id.tv_commenter);
            mTvReply = itemView.findViewById(R.id.tv_reply);
        }
    }

    /**
     * onReply gets the adapter position of a clicked row, and onMoreClick gets that position plus
     * the id of an own comment.
     */
    public interface OnItemClickListener {
        void onReply(int position);

        void onMoreClick(int position, String commentId);
    }
}
