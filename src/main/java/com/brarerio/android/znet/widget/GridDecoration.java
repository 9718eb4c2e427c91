package com.brarerio.android.znet.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: space px between columns and between rows, none on the
 * outer edges. Each of the spanCount columns gives up the same width, so the cells stay equal.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // For example, 4 columns and a 4px gap give left/right of 0/3, 1/2, 2/1 and 3/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
