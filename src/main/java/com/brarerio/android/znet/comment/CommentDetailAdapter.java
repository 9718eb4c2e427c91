/*
 * Binds the replies of a comment detail response to item_comment_detail rows and reports taps
 * through OnItemClickListener. Each row shows the avatar, the name (with a placeholder when it is
 * empty), the private tag, the text and the time. When a reply answers another reply, the row also
 * shows a quoted block with the target's name coloured. Ownership comes from comparing
 * UserRepository's uid with the reply's creator uid: owners see the more button, others see the
 * reply view. Whole-row taps carry the bound position; more taps also carry the reply id.
 */
package com.brarerio.android.znet.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CommentDetailResponse;
import com.brarerio.android.znet.repository.UserRepository;

import java.util.List;

public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder> {

    private final List<CommentDetailResponse.DataBean.ReplyBean> mDataList;
    private final Context mContext;
    private OnItemClickListener listener;

    public CommentDetailAdapter(List<CommentDetailResponse.DataBean.ReplyBean> dataList, Context context) {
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured at bind time, so a tap reports the index the row had when it
        // was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReply(position);
                }
            }
        });

        CommentDetailResponse.DataBean.ReplyBean bean = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext, bean.getUpicurl(),holder.avatar,R.mipmap.default_avatar);
        // StringUtils.isEmptyString decides when the fixed placeholder name replaces the nickname.
        if (StringUtils.isEmptyString(bean.getUname())) {
            holder.commenter.setText("暂无昵称");
        } else {
            holder.commenter.setText(bean.getUname());
        }
        holder.privateTag.setVisibility("01".equals(bean.getPrivateflg()) ? View.VISIBLE : View.GONE);
        holder.commentContent.setText(bean.getCommentcontent());

        // Both branches set visibility so that a recycled row never keeps the previous reply's
        // state; only non-owners get the middle dot after the time.
        if(UserRepository.getInstance().getUid().equals(bean.getCreateuid())){
            holder.replyView.setVisibility(View.GONE);
            holder.commentTime.setText(TimeUtil.formartTime(mContext,bean.getCreatetime()));
        }else {
            holder.replyView.setVisibility(View.VISIBLE);
            holder.commentTime.setText(TimeUtil.formartTime(mContext,bean.getCreatetime()) + "·");
        }
        // Visible only to the reply's creator; the handler checks the uid again at click time
        // before calling onClickMore.
        holder.moreLayout.setVisibility(UserRepository.getInstance().getUid().equals(bean.getCreateuid()) ? View.VISIBLE : View.GONE);
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserRepository.getInstance().getUid().equals(bean.getCreateuid())){
                    if(listener != null){
                        listener.onClickMore(position,bean.getId());
                    }
                }
            }
        });
        // The quoted block needs a non-null toreplyid and a non-empty tocommentcontent. The text
        // is built first, and the block is hidden afterwards if the content is empty.
        if (bean.getToreplyid() != null) {
            holder.secondaryReplyLayout.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("@" + bean.getTouname() + "：" + bean.getTocommentcontent());
            // The span covers the "@", the name and the full-width colon. For touname "Ann" the
            // text starts "@Ann：", and the range 0 to 5 colours exactly that prefix, leaving the
            // quoted content in the default colour.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_blue)), 0, bean.getTouname().length()+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.othersSecondaryComment.setText(spannableString);
            if(StringUtils.isEmptyString(bean.getTocommentcontent())){
                holder.secondaryReplyLayout.setVisibility(View.GONE);
            }
        } else {
            // Hidden explicitly so that a recycled row which last showed a quoted block does not
            // keep it.
            holder.secondaryReplyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Public fields, each resolved once per holder from item_comment_detail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView commenter;
        public TextView privateTag;
        public TextView commentContent;
        public TextView othersSecondaryComment;
        public TextView commentTime;
        public RelativeLayout secondaryReplyLayout;
        public TextView replyView;
        public ImageView actionIcon;
        public FrameLayout moreLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            commenter = itemView.findViewById(R.id.tv_commenter);
            privateTag = itemView.findViewById(R.id.tv_private_tag);
            commentContent = itemView.findViewById(R.id.tv_comment_content);
            othersSecondaryComment = itemView.findViewById(R.id.tv_others_secondary_comment);
            commentTime = itemView.findViewById(R.id.tv_comment_time);
            secondaryReplyLayout = itemView.findViewById(R.id.rl_reply_secondary_comment);
            replyView = itemView.findViewById(R.id.tv_reply);
            actionIcon = itemView.findViewById(R.id.iv_action);
            moreLayout = itemView.findViewById(R.id.fl_more);
        }
    }

    /**
     * position is the reply's index in mDataList; commentid is that reply's getId() value.
     */
    public interface OnItemClickListener {
        void onReply(int position);
        void onClickMore(int position,String commentid);
    }

}
