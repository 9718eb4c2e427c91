/*
 * Row holder for one item of the recommend feed. The constructor passes the row view and its
 * owning adapter to the base holder and keeps the row's context, and refresh hands the data list
 * and row position on to the base class.
 */
package com.brarerio.android.znet.ft_circle.recommend;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.bean.FtCircleBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

/**
 * 推荐-动态-列表ViewHolder
 *
 */
public class FtCircleRecommendViewHolder extends BaseViewHolder<FtCircleBean> {

    private final Context mContext;

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvConcernStatus;
    private ImageView mIvMore;
    private TextView mTvContent;
    private TextView mTvTitle;

    private FrameLayout mFlPicLayout;
    private TextView mTvPicCnt;
    private RecyclerView mRvPicList;
    private TextView mTvCreateTime;
    private TextView mTvPraise;
    private TextView mTvComment;


    public FtCircleRecommendViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        // The context comes from the row view, so it is the context that inflated the row, not one
        // passed in by the adapter.
        mContext = itemView.getContext();
    }

    @Override
    public void refresh(List<FtCircleBean> data, int position) {
        super.refresh(data, position);

    }
}
