/*
 * Draws a one-pixel line below each laid-out child of a RecyclerView. getItemOffsets leaves a gap
 * under every item, and onDraw fills that gap with a rectangle that runs between the parent's left
 * and right padding.
 */
package com.brarerio.android.znet.map.city_picker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.android.znet.R;

/**
 * A one-pixel line under every item of a vertical list, inset by the parent's padding. The colour
 * is page_bg_grey unless one is given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    /**
     * The same height sets both the gap and the painted rectangle, so the line fills the gap
     * exactly.
     */
    private final int mHeight = 1;

    public DividerItemDecoration(Context context) {
        this(context, ContextCompat.getColor(context, R.color.page_bg_grey));
    }

    public DividerItemDecoration(Context context, int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset, and the last item gets the gap too.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached to the parent are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, which puts it inside the reserved
            // gap rather than over the item.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
