/*
 * Binds each top-level comment to an item_comment row and routes every tap back through one
 * OnItemClickListener. onBindViewHolder fills the avatar, name, text, private tag and time from a
 * CommentBean. It then builds a nested Reply2commentAdapter over that comment's replies and
 * forwards that adapter's reply and more taps with the outer position added. Ownership comes from
 * comparing UserRepository's current uid with the comment's creator uid: owners get the action
 * icon, others get the reply view. The listener can be set at any time, because every click
 * handler reads and null-checks it only when the click happens.
 */
package com.brarerio.android.znet.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CommentBean;
import com.brarerio.android.znet.mine.ft_zone.FTZoneActivity;
import com.brarerio.android.znet.punch_in.PunchInViewModel;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the caller changes this list and then notifies the
     * adapter; getItemCount reads its size on every call.
     */
    private final List<CommentBean> mDataList;
    private final Context mContext;
    /**
     * Optional. The handlers read this field at click time, so rows bound before
     * setOnItemClickListener still report taps once a listener is set.
     */
    private OnItemClickListener listener;
    private PunchInViewModel mViewModel;
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the row bound most
     * recently; each row's RecyclerView keeps its own adapter.
     */
    private Reply2commentAdapter mAdapter;

    public CommentAdapter(List<CommentBean> dataList, Context context) {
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The handlers capture the position passed to this bind, so a tap reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReply(position);
                }
            }
        });

        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSeeMoreReply(position);
                }
            }
        });

        CommentBean bean = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext,bean.getUpicurl(),holder.mIvAvatar,R.mipmap.default_avatar);
        // Tapping the avatar opens the creator's zone page directly instead of going through the
        // listener.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTZoneActivity.start(mContext,bean.getCreateuid());
            }
        });
        holder.mTvCommentContent.setText(bean.getCommentcontent());
        holder.mTvCommenter.setText(bean.getUname());
        // Only the flag value "01" shows the private tag; any other value, including null, hides
        // it.
        holder.mTvPrivateTag.setVisibility("01".equals(bean.getPrivateflg()) ? View.VISIBLE:View.GONE);
        // Shown only when the signed-in uid matches the comment's creator; the click handler below
        // repeats the check when tapped.
        holder.mIvAction.setVisibility(UserRepository.getInstance().getUid().equals(bean.getCreateuid()) ? View.VISIBLE : View.GONE);
        holder.mIvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserRepository.getInstance().getUid().equals(bean.getCreateuid())){
                    if(listener != null)
                        listener.onFirstMoreClick(position,bean.getId());
                }
            }
        });
        // The see-more link needs more than two replies: 3 replies shows it, while 2 replies or a
        // null list hides it.
        if (bean.getReply()!=null){
            holder.mTvMore.setVisibility(bean.getReply().size() > 2 ? View.VISIBLE : View.GONE);
        }else {
            holder.mTvMore.setVisibility(View.GONE);
        }

        // Both branches set visibility because rows are recycled, so a row that last showed
        // another user's comment loses its reply view. Non-owners also get a trailing middle dot
        // after the time, beside the visible reply view.
        if(UserRepository.getInstance().getUid().equals(bean.getCreateuid())){
            holder.mTvReply.setVisibility(View.GONE);
            holder.mTvCommentTime.setText(TimeUtil.formartTime(mContext,bean.getCreatetime()));
        }else{
            holder.mTvReply.setVisibility(View.VISIBLE);
            holder.mTvCommentTime.setText(TimeUtil.formartTime(mContext,bean.getCreatetime()) + "·");
        }

        // A fresh nested adapter is built on each bind and receives the reply list as it is; the
        // list view is hidden below when CommonUtils.isListEmpty reports it empty.
        mAdapter = new Reply2commentAdapter(bean.getReply(), mContext);
        CommonUtils.initVerticalRecycleView(mContext, holder.mRvReplyList, R.drawable.recycler_view_divider_bg_height_15);
        holder.mRvReplyList.setAdapter(mAdapter);

        // Nested taps are raised again with the outer comment position first and the reply's index
        // second, so one listener can locate any reply.
        mAdapter.setOnItemClickListener(new Reply2commentAdapter.OnItemClickListener() {
            @Override
            public void onReply(int position1) {
                if (listener != null) {
                    listener.onSecondaryReply(position,position1);
                }
            }

            @Override
            public void onMoreClick(int position1,String id) {
                if(listener != null){
                    listener.onSecondMoreClick(position,position1,id);
                }
            }
        });

        // 8 and 0 are the values of View.GONE and View.VISIBLE.
        holder.mRvReplyList.setVisibility(CommonUtils.isListEmpty(bean.getReply()) ? 8 : 0);
    }

    /**
     * Looks up every child view of item_comment once, when the holder is created, so each bind
     * only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvAvatar;
        private final TextView mTvCommenter;
        private final TextView mTvCommentContent;
        private final TextView mTvCommentTime;
        private final TextView mTvPrivateTag;
        private final ImageView mIvAction;
        private final TextView mTvMore;
        private final RecyclerView mRvReplyList;
        private final TextView mTvReply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvCommenter = itemView.findViewById(R.id.tv_commenter);
            mTvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            mTvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            mTvPrivateTag = itemView.findViewById(R.id.tv_private_tag);
            mIvAction = itemView.findViewById(R.id.iv_action);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mRvReplyList = itemView.findViewById(R.id.rv_reply_list);
            mTvReply = itemView.findViewById(R.id.tv_reply);
        }
    }

    /**
     * position is the top-level comment's index in mDataList, position1 is a reply's index inside
     * that comment's reply list, and id is the id taken from the tapped bean.
     */
    public interface OnItemClickListener {
        void onSeeMoreReply(int position);

        void onReply(int position);

        void onSecondaryReply(int position,int position1);

        void onSecondMoreClick(int position,int position1,String id);

        void onFirstMoreClick(int position,String id);
    }

}
