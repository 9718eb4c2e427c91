/*
 * Sets offsets for items in a GridLayoutManager grid so that gaps between cells equal itemSpacePx
 * and the outer border equals edgeSpacePx. Every cell along the span direction gives up the same
 * total amount of space. An item's index across the span is position % spanCount and its line is
 * position / spanCount. The offsets are split from a per-cell share, R1. Vertical and horizontal
 * grids use the same arithmetic with the axes swapped.
 */
package com.brarerio.android.znet.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 适用于RecyclerView 配合GridLayoutManager实现item的间距设置。
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {


    int mSpace;
    int mEdgeSpace;
    /**
     * Must match the grid's span count. Each item is assumed to take one span, because its column
     * comes from position alone.
     */
    int spanCount;

    /**
     * @param itemSpacePx 间距
     * @param edgeSpacePx 表格边界 的间距 默认为0，表示表格外轮廓不需要间隙
     * @param spanCount   表格横纵 数量
     */
    public GridLayoutItemDecoration(int itemSpacePx, int edgeSpacePx, int spanCount) {
        this.mSpace = itemSpacePx;
        this.mEdgeSpace = edgeSpacePx;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        // Needs an adapter and a GridLayoutManager; the cast below fails for any other manager.
        int totalCount = parent.getAdapter().getItemCount();

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int orientation = ((GridLayoutManager) manager).getOrientation();

        int space = mSpace;
        int suoyin = spanCount;
        int edge = mEdgeSpace;

        float ja=(space * (suoyin - 1) + edge * 2);
        // R1 is each cell's total offset across the span. Example: 3 spans, space 12, edge 0 gives
        // R1 = 24 / 3 = 8. Columns 0, 1 and 2 get left 0, 4, 8 and right 8, 4, 0, so each gap
        // between cells is 8 + 4 = 12.
        float R1 = ja /(float) suoyin;

        int row_index = position % suoyin;//列坐标;
        int line_index = position / suoyin;// 行坐标;

        float l = 0;
        float r = 0;
        float t = 0;
        float b = 0;

        if (orientation == GridLayoutManager.VERTICAL) {//垂直方向
            b = space;//最差情况下是b
            if (edge == 0) {//【无外边界】
                // (2) 左，右：层级和横纵索引位置和总数相关
                l = R1 * row_index / (float) (suoyin - 1);
                r = R1 - l;

                boolean first_line = position / suoyin == 0;
                // The last line is the one holding the final item, (totalCount - 1) / spanCount.
                // It gets no bottom gap.
                boolean is_last_line = ((totalCount - 1) / suoyin) == position / suoyin;

                //中间，下 的情况
                if (!first_line) {
                    t = 0;
                }

                if (is_last_line) {
                    b = 0;
                }

            } else {
                //有外边界
                if (position < suoyin) {//第一行
                    t = edge;
                }
                boolean is_last_line = ((totalCount - 1) / suoyin) == position / suoyin;

                if (is_last_line) {//最后一行
                    b = edge;
                }

                // With an edge, the outer cells keep exactly edge on their outside. Example: 3
                // spans, space 12, edge 6 gives R1 = 36 / 3 = 12. Every cell gets l = 6 and r = 6,
                // so there is 12 between cells and 6 at the borders.
                l = edge + (suoyin > 1 ? (R1 - edge - edge) * row_index / (float) (suoyin - 1) : 0);
                r = R1 - l;
            }


        } else {//水平方向
            // In horizontal grids the span runs top to bottom, so t and b are split from R1 and r
            // carries the gap between lines.
            r = space;//最差情况下是r
            if (edge == 0) {
                // (1) 上 下，左，右：层级和横纵索引位置和总数相关
                t = R1 * row_index / (float) (suoyin - 1);
                b = R1 - t;

                boolean first_line = position / suoyin == 0;
                boolean is_last_line = ((totalCount - 1) / suoyin) == position / suoyin;

                //中间，下 的情况
                if (!first_line) {
                    l = 0;
                }

                if (is_last_line) {
                    r = 0;
                }

            } else {
                //有外边界
                if (position < suoyin) {//第一行
                    l = edge;
                }
                boolean is_last_line = ((totalCount - 1) / suoyin) == position / suoyin;

                if (is_last_line) {//最后一行
                    r = edge;
                }

                //(1) assert 1： 上 下， 左 右 我们认为是一样的
                t = edge + (suoyin > 1 ? (R1 - edge - edge) * row_index / (float) (suoyin - 1) : 0);
                b = R1 - t;
            }
        }


        // The casts truncate toward zero, so each fractional share loses under one pixel.
        outRect.set((int) l, (int) t, (int) r, (int) b);

    }
}
