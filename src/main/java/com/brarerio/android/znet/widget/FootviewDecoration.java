package com.brarerio.android.znet.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves empty space below the last item, so the end of a list can scroll clear of a bar that
 * floats over the bottom of the screen.
 */
public class FootviewDecoration extends RecyclerView.ItemDecoration {

    private final int footHeight;

    /**
     * @param footHeight the space below the last item, in px
     */
    public FootviewDecoration(int footHeight) {
        this.footHeight = footHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && pos == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, footHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
