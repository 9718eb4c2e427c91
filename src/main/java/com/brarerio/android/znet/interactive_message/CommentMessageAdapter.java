package com.brarerio.android.znet.interactive_message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.CommentMessageListResponse;
import com.brarerio.android.znet.repository.UserRepository;

import java.util.List;

/**
 * Binds comment messages to rows. It keeps the caller's list rather than a copy, so the owner
 * edits that list and then notifies this adapter.
 */
public class CommentMessageAdapter extends RecyclerView.Adapter<CommentMessageAdapter.ViewHolder>{

    private final List<CommentMessageListResponse.DataBean> mDataList;
    private final Context mContext;
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onJumpToOrigin(int pos);
    }

    public CommentMessageAdapter(List<CommentMessageListResponse.DataBean> list, Context context){
        mDataList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured when the row is bound. The listener is looked up at click time,
        // so it may be set after binding, and clicks do nothing while it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onJumpToOrigin(position);
                }
            }
        });

        CommentMessageListResponse.DataBean bean = mDataList.get(position);

        PicassoUtil.showImageWithDefault(mContext, bean.getUpicurl(), ViewHolder.getAvatar(holder), R.mipmap.default_avatar);

        // Only a read flag of "00" shows the red dot. Any other value, including null, hides it.
        ViewHolder.getRedPoint(holder).setVisibility("00".equals(bean.getReadflg()) ? View.VISIBLE : View.GONE);

        ViewHolder.getName(holder).setText(bean.getUname());

        ViewHolder.getContent(holder).setText(bean.getCommentcontent());

        // With no comment picture, the text block shows the district. Otherwise the image block
        // replaces it. Both visibilities are set each time because recycled rows keep the previous
        // state.
        if (StringUtils.isEmptyString(bean.getCommentpicurl())){
            ViewHolder.getImageLayout(holder).setVisibility(View.GONE);
            ViewHolder.getTextLayout(holder).setVisibility(View.VISIBLE);

            ViewHolder.getOriginContent(holder).setText(bean.getDistrict());
        } else {
            ViewHolder.getImageLayout(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTextLayout(holder).setVisibility(View.GONE);

            // The picture field holds comma-separated URLs and only the first is shown, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] picUrls = bean.getCommentpicurl().split(",");
            PicassoUtil.showImageWithDefault(mContext, picUrls[0], ViewHolder.getImage(holder), R.mipmap.pre_default_image);
        }

        // Level "00" uses the "commented" wording. Every other level uses "replied".
        String query = "00".equals(bean.getLevel()) ? mContext.getString(R.string.commented) : mContext.getString(R.string.replied);
        // When the target user is the signed-in user, the "you" string replaces the target's name.
        String toName = !UserRepository.getInstance().getUid().equals(bean.getTouid()) ?
                StringUtils.handleString(bean.getTouname()) : mContext.getString(R.string.you);
        String formatTime = TimeUtil.formartTime(mContext, bean.getCreatetime());

        // getType() must not be null here. Type "05" rows build their bottom line differently.
        if (!bean.getType().equals("05")) {
            // Private flag "00" adds nothing. Any other value inserts the private-message label
            // before the time separator.
            String type = "00".equals(bean.getPrivateflg()) ? "" : mContext.getString(R.string.private_message);
            ViewHolder.getBottomText(holder).setText(query + toName + type + "·" + formatTime);
        } else {
            if ("00".equals(bean.getLevel())) {
                String city = bean.getCity();
                // A top-level type "05" comment names the NFC precautions page and its city, e.g.
                // query + label + "/" + city + "·" + time.
                ViewHolder.getBottomText(holder).setText(query + mContext.getString(R.string.nfc_precautions) + "/" + city + "·" + formatTime);
            } else {
                ViewHolder.getBottomText(holder).setText(query + mContext.getString(R.string.you) + "·" + formatTime);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_message, parent, false));
    }

    /**
     * Looks up each child view once per inflated row. The static getters only return these cached
     * fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvAvatar;
        private final View mVredPoint;
        private final TextView mTvName;
        private final TextView mTvContent;
        private final RelativeLayout mRlImage;
        private final ImageView mIvImage;
        private final RelativeLayout mRlText;
        private final TextView mTvOriginContent;
        private final TextView mTvBottomText;

        public ViewHolder(View itemView) {
            super(itemView);
            mVredPoint = itemView.findViewById(R.id.v_red_point);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvBottomText = itemView.findViewById(R.id.tv_bottom_text);
            mTvOriginContent = itemView.findViewById(R.id.tv_origin_content);
            mRlImage = itemView.findViewById(R.id.rl_image);
            mRlText = itemView.findViewById(R.id.rl_text);
            mIvImage = itemView.findViewById(R.id.iv_image);
        }

        public static ImageView getAvatar(ViewHolder holder){
            return holder.mIvAvatar;
        }

        public static View getRedPoint(ViewHolder holder){
            return holder.mVredPoint;
        }

        public static TextView getName(ViewHolder holder){
            return holder.mTvName;
        }

        public static TextView getContent(ViewHolder holder){
            return holder.mTvContent;
        }

        public static RelativeLayout getImageLayout(ViewHolder holder){
            return holder.mRlImage;
        }

        public static RelativeLayout getTextLayout(ViewHolder holder){
            return holder.mRlText;
        }

        public static TextView getOriginContent(ViewHolder holder){
            return holder.mTvOriginContent;
        }

        public static ImageView getImage(ViewHolder holder){
            return holder.mIvImage;
        }

        public static TextView getBottomText(ViewHolder holder) {
            return holder.mTvBottomText;
        }
    }
}
