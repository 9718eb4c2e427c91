/*
 * Clips the image to a rounded rectangle by setting a clip path on each draw before ImageView
 * paints.
 */
package com.prisanix.cameraviewx.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners (4dp).
 */
public class RoundedRectangleImageView extends AppCompatImageView {
    private final Path mRoundedRectPath = new Path();
    private final RectF mRectF = new RectF();

    public RoundedRectangleImageView(Context context) {
        super(context);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 4dp to pixels; at density 3 the corner radius is 12px.
        float radius = 4 * getResources().getDisplayMetrics().density;
        mRectF.set(0, 0, getWidth(), getHeight());
        // Rebuilt on each draw, since the view's size may change between draws.
        mRoundedRectPath.reset();
        mRoundedRectPath.addRoundRect(mRectF, radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw, or the corners would be painted square.
        canvas.clipPath(mRoundedRectPath);
        super.onDraw(canvas);
    }
}
