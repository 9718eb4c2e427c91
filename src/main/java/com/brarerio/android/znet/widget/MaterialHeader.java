package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.common.android.applib.components.util.SizeUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header in the Material style: a disc with an arc on it. While pulled the arc
 * grows with the pull; once the layout holds the header fully out (refreshing) the arc spins,
 * taking the next scheme colour on each turn.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int[] mColors = {0xFF00C7FF};
    private final int mHeight;
    private final float mDiscRadius;
    private final float mArcRadius;
    private int mRotation;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeight = SizeUtil.dip2px(context, 64);
        mDiscRadius = SizeUtil.dip2px(context, 20);
        mArcRadius = SizeUtil.dip2px(context, 10);
        mDiscPaint.setColor(0xFFFFFFFF);
        mDiscPaint.setShadowLayer(SizeUtil.dip2px(context, 2), 0, SizeUtil.dip2px(context, 1), 0x40000000);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(SizeUtil.dip2px(context, 3));
    }

    /**
     * Colours of the arc, used in turn.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            mColors = colors;
            mRotation = 0;
            invalidate();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The first colour fills the disc.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mDiscPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
    }

    /**
     * The layout shows the header by moving it down, so each move redraws the arc.
     */
    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float shown = getTranslationY();
        if (height == 0 || shown <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = height / 2f;
        canvas.drawCircle(cx, cy, mDiscRadius, mDiscPaint);
        mArcRect.set(cx - mArcRadius, cy - mArcRadius, cx + mArcRadius, cy + mArcRadius);
        float sweep;
        if (shown >= height) {
            sweep = 270;
            mRotation = (mRotation + 8) % (360 * mColors.length);
            postInvalidateOnAnimation();
        } else {
            sweep = 270 * shown / height;
        }
        mArcPaint.setColor(mColors[mRotation / 360]);
        canvas.drawArc(mArcRect, mRotation - 90, sweep, false, mArcPaint);
    }
}
