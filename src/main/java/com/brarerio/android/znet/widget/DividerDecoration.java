package com.brarerio.android.znet.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line below every item of a vertical list but the last, indented from the left and
 * right edges, for example to start the line after an avatar column.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int leftDp;
    private final int rightDp;
    private final Paint paint = new Paint();

    /**
     * @param leftDp  indent from the list's left edge, in dp
     * @param rightDp indent from the list's right edge, in dp
     */
    public DividerDecoration(int leftDp, int rightDp) {
        this.leftDp = leftDp;
        this.rightDp = rightDp;
        paint.setColor(0xFFEEEEEE);
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int left = parent.getPaddingLeft() + (int) (leftDp * density + 0.5f);
        int right = parent.getWidth() - parent.getPaddingRight() - (int) (rightDp * density + 0.5f);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + 1, paint);
        }
    }
}
