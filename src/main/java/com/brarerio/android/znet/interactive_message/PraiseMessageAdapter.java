/*
 * RecyclerView adapter for praise messages. onBindViewHolder fills each row from the bean at its
 * position: the sender's avatar and name, an unread dot, a fixed praised text, a thumbnail or text
 * of the praised item, and a formatted time. Row clicks are reported by position to an optional
 * listener, and the adapter never changes the list itself.
 */
package com.brarerio.android.znet.interactive_message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.PraiseMessageListResponse;
import com.brarerio.android.znet.databinding.ItemPraiseMessageBinding;

import java.util.List;

/**
 * Binds praise messages to rows, like CommentMessageAdapter: it keeps the caller's list, and the
 * owner edits that list and then notifies this adapter.
 */
public class PraiseMessageAdapter extends RecyclerView.Adapter<PraiseMessageAdapter.ViewHolder> {

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder.
     */
    private final List<PraiseMessageListResponse.DataBean> mDataList;
    private final Context mContext;
    /**
     * Null until set; until then, row clicks do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onJumpToOrigin(int position);
    }

    public PraiseMessageAdapter(List<PraiseMessageListResponse.DataBean> list, Context context) {
        mDataList = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPraiseMessageBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new click handler is set on each bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJumpToOrigin(position);
            }
        });

        PraiseMessageListResponse.DataBean bean = mDataList.get(position);
        ItemPraiseMessageBinding binding = holder.binding;

        PicassoUtil.showImageWithDefault(mContext, bean.getUpicurl(), binding.ivAvatar, R.mipmap.default_avatar);
        // "00" 未读，显示红点
        binding.vRedPoint.setVisibility("00".equals(bean.getReadflg()) ? View.VISIBLE : View.GONE);
        binding.tvName.setText(bean.getUname());
        // The action line is the same string resource on every row.
        binding.tvContent.setText(R.string.praised);

        // 被赞内容有图时显示第一张图，否则显示其文字
        if (StringUtils.isEmptyString(bean.getCommentpicurl())) {
            binding.rlImage.setVisibility(View.GONE);
            binding.rlText.setVisibility(View.VISIBLE);
            // The text shown comes from getDistrict.
            binding.tvOriginContent.setText(bean.getDistrict());
        } else {
            binding.rlImage.setVisibility(View.VISIBLE);
            binding.rlText.setVisibility(View.GONE);
            // The picture field holds comma-separated URLs; "a.jpg,b.jpg" shows "a.jpg".
            PicassoUtil.showImageWithDefault(mContext, bean.getCommentpicurl().split(",")[0], binding.ivImage, R.mipmap.pre_default_image);
        }

        binding.tvTime.setText(TimeUtil.formartTime(mContext, bean.getCreatetime()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that binding reaches the row's views without lookups.
         */
        private final ItemPraiseMessageBinding binding;

        public ViewHolder(ItemPraiseMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
