package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.common.android.applib.components.util.SizeUtil;

/**
 * A card: its children sit on a rounded fill with a soft shadow around it. The shadow takes
 * shadowRadius on each side, added to the layout's own padding, and children are clipped to the
 * rounded shape. A selected card (setCustomSelected) is filled light blue instead of white.
 */
public class RoundShadowLayout extends FrameLayout {

    private static final int FILL_COLOR = 0xFFFFFFFF;
    private static final int SELECTED_FILL_COLOR = 0xFFE0F7FF;
    private static final int SHADOW_COLOR = 0x26000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Corner radii as for Path.addRoundRect: x and y of top-left, top-right, bottom-right and
     * bottom-left.
     */
    private float[] mRadii;
    private float mShadowRadius;

    public RoundShadowLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Before API 28 a shadow layer on a shape is drawn only in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        float radius = SizeUtil.dip2px(context, 8);
        setRoundradiusArrayAndShadowRadius(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                SizeUtil.dip2px(context, 4));
    }

    /**
     * Sets the eight corner radii and the shadow width, in px. The padding grows or shrinks by
     * the change in shadow width, so the children stay inside the card.
     */
    public void setRoundradiusArrayAndShadowRadius(float[] radii, float shadowRadius) {
        int change = (int) shadowRadius - (int) mShadowRadius;
        mRadii = radii;
        mShadowRadius = shadowRadius;
        setPadding(getPaddingLeft() + change, getPaddingTop() + change, getPaddingRight() + change, getPaddingBottom() + change);
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Selects or clears this card and, through View.setSelected, its children.
     */
    public void setCustomSelected(boolean selected) {
        setSelected(selected);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        mRect.set(mShadowRadius, mShadowRadius, w - mShadowRadius, h - mShadowRadius);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(isSelected() ? SELECTED_FILL_COLOR : FILL_COLOR);
        mPaint.setShadowLayer(mShadowRadius, 0, 0, SHADOW_COLOR);
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
