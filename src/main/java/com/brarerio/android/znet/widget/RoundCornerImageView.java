/*
 * The clip path is rebuilt from the current size and radii on each resize or setRadius call, and
 * every draw clips the canvas to it before the image view paints its drawable.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.android.applib.components.util.SizeUtil;

/**
 * An image clipped to a rounded rectangle, 4dp corners until setRadius changes them.
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadiusX;
    /**
     * Corner radii in px; they change only through setRadius, which also rebuilds the path.
     */
    private float mRadiusY;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadiusX = mRadiusY = SizeUtil.dip2px(context, 4);
    }

    /**
     * Corner radii in px, along x and along y.
     */
    public void setRadius(float radiusX, float radiusY) {
        mRadiusX = radiusX;
        mRadiusY = radiusY;
        // Uses the current size, which is 0 by 0 before the first layout; onSizeChanged rebuilds
        // the path once a real size is known.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadiusX, mRadiusY, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring limits the clip to the image, so what View.draw paints afterwards,
        // such as scrollbars, is not cut.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
