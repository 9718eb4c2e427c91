/*
 * Reserves space at the top of a RecyclerView for a header by giving a top offset to the items in
 * the first row.
 */
package com.brarerio.android.znet.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @desc 适用于RecyclerView 类似于stickyheader，头部预留 空间。
 */
public class HeadviewDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as is as the top offset, which RecyclerView reads in pixels.
     */
    int headHeightDp;
    public HeadviewDecoration(int headHeightDp) {
        this.headHeightDp = headHeightDp;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Every item outside the first row gets zero offsets, so only the top of the list moves
        // down.
        int pos= parent.getChildAdapterPosition(view);
        //当瀑布流的时候，第一行空出，其他都不设置
        if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager layoutManager= (StaggeredGridLayoutManager)parent.getLayoutManager();
            int gap= layoutManager.getSpanCount();
            // In a staggered grid, the first spanCount positions are treated as the first row and
            // each gets the top offset.
            if(pos<gap){
                outRect.set(0,headHeightDp,0,0);
            }else{
                outRect.set(0,0,0,0);
            }
        }else{
            //普通列表的话，第一个item进行空出显示header ，之后都不设置
            if(pos==0){
                outRect.set(0,headHeightDp,0,0);
            }else{
                outRect.set(0,0,0,0);
            }
        }


    }

}
