/*
 * Adapts a list of FtUtilBean items for a RecyclerView. Every row inflates item_ft_util whatever
 * the view type, and each row gets an FtUtilViewHolder that receives this adapter.
 */
package com.brarerio.android.znet.ftutil;

import android.content.Context;
import android.view.View;

import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.FtUtilBean;
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter;
import com.brarerio.android.znet.widget.list.BaseViewHolder;

import java.util.List;

public class FtUtilAdapter extends BaseRecyclerviewAdapter<FtUtilBean, BaseViewHolder<FtUtilBean>> {
    /**
     * The list is taken as a raw List and passed unchanged to the base adapter.
     */
    public FtUtilAdapter(Context mContext, List mListData) {
        super(mContext, mListData);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ft_util;
    }

    @Override
    public FtUtilViewHolder createBaseViewHolder(View view, int viewType) {
        return new FtUtilViewHolder(view,this);
    }
}
