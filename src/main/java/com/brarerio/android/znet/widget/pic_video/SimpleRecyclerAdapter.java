/*
 * Generic RecyclerView adapter over a caller-supplied list, with click hooks and an
 * upload-progress path for PicVideoData. setProgress and resetProgress store the progress on the
 * item and post a partial change. The payload overload of onBindViewHolder then updates only the
 * progress bar and delete control instead of rebinding the whole cell. Full binds pass the item
 * and its position to the holder's refresh.
 */
package com.brarerio.android.znet.widget.pic_video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.bean.PicVideoData;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    /**
     * setListData keeps the caller's list reference and does not notify, so the caller must
     * trigger a refresh after changing it.
     */
    protected List<T> mListData;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mListData ? 0 : mListData.size();
    }

    public void onItemClick(T result, int position) {
        if(this.onItemClickListener != null)
            this.onItemClickListener.onItemClick(result, position);
    }

    public void onItemLongClick(T result, int position) {
        if(this.mOnItemLongClickListener != null) {
            this.mOnItemLongClickListener.onItemLongClick(result, position);
        }
    }

    /**
     * position must be a valid index in mListData; items that are not PicVideoData are left
     * untouched.
     */
    public void resetProgress(int position) {
        if(mListData.get(position) instanceof PicVideoData){
            ((PicVideoData)mListData.get(position)).setProgress(0);
            // Any non-empty payload routes the bind to the progress-only path; its content is not
            // checked.
            notifyItemChanged(position,"payloads_img_uploading");
        }
    }

    public void setListData(List<T> listData) {
        this.mListData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setProgress(int position,int progress) {
        if(mListData.get(position) instanceof PicVideoData){
            ((PicVideoData)mListData.get(position)).setProgress(progress);
            notifyItemChanged(position,"payloads_img_uploading");
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refresh(mListData.get(position),position);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position, List<Object> payloads) {
        // No payload means a full rebind, for example after notifyDataSetChanged.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
            return;
        }

        if(holder instanceof PicVideoViewHolder){

            PicVideoData data = ((PicVideoData)mListData.get(position));
            PicVideoViewHolder picVideoHolder = (PicVideoViewHolder)holder;

            picVideoHolder.mPbUploading.setProgress(data.getProgress());

            // The bar and delete control change only on transitions. Progress 40 with the bar
            // hidden shows the bar and disables delete, and a later 0 with the bar visible hides
            // it and enables delete again. Values in between only move the bar, and holders of
            // other types get no update.
            if(data.getProgress()>0 && picVideoHolder.mPbUploading.getVisibility()==View.GONE){
                picVideoHolder.mPbUploading.setVisibility(View.VISIBLE);
                picVideoHolder.mFlDel.setEnabled(false);
            }else if(data.getProgress()==0&& picVideoHolder.mPbUploading.getVisibility()==View.VISIBLE){
                picVideoHolder.mPbUploading.setVisibility(View.GONE);
                picVideoHolder.mFlDel.setEnabled(true);
            }

        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T result, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T result, int position);
    }

}
