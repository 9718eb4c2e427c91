/*
 * Binds a list of items to rows inflated from item_ft_circle, giving each row view to a
 * FtCircleRecommendViewHolder along with this adapter. The item type is ignored, so every row
 * shares one layout and one holder class.
 */
package com.brarerio.android.znet.ft_circle.recommend;

import android.content.Context;
import android.view.View;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;

import java.util.List;

/**
 * 推荐-动态-列表适配器
 *
 */
public class FtCircleRecommendAdapter extends BaseRecyclerviewAdapter {

    public FtCircleRecommendAdapter(Context context, List mListData) {
        super(context, mListData);
    }

    @Override
    public FtCircleRecommendViewHolder createBaseViewHolder(View v, int itemType) {
        return new FtCircleRecommendViewHolder(v, this);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_ft_circle;
    }
}
