/*
 * Draws a gauge in the largest square that fits the padded area: a faint track over the full
 * sweep, a coloured arc over the progress share of it, then optional centred text and a bottom
 * icon. The constructor reads the XML attributes, and the setters change state and invalidate.
 * setProgress either jumps to the target or animates mProgress, which onDraw reads on every frame.
 * Stroke width, text size and icon size all scale with the square's side.
 */
package com.dradenor.supergaugeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Speed gauge: a 270 degree arc open at the bottom, filled by the progress (0..100) over a faint
 * track, the gauge text in the middle and the bottom icon in the opening. The fill colour comes
 * from the keyhole style (1..20) set by setProgressBackground, each style its own hue. A progress
 * change runs over the duration attribute's milliseconds; with none it shows at once.
 */
public class SuperGaugeView extends View {
    public static final int GAUGE_KEYHOLE_14 = 14;
    public static final int GAUGE_KEYHOLE_15 = 15;
    private static final int KEYHOLE_STYLES = 20;
    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at lower left and ends at
     * lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    /**
     * Read once from XML; 0, the default, makes progress changes immediate.
     */
    private final int mDuration;
    private String mGaugeText;
    private Drawable mBottomIcon;
    /**
     * Color.TRANSPARENT means the icon is left untinted.
     */
    private int mBottomIconColor;
    private float mProgress;
    private ValueAnimator mAnimator;

    public SuperGaugeView(Context context) {
        this(context, null);
    }

    public SuperGaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperGaugeView);
        mDuration = a.getInt(R.styleable.SuperGaugeView_duration, 0);
        mGaugeText = a.getString(R.styleable.SuperGaugeView_gaugeText);
        mTextPaint.setColor(a.getColor(R.styleable.SuperGaugeView_gaugeTextColor, 0xFF333333));
        mBottomIcon = a.getDrawable(R.styleable.SuperGaugeView_gaugebottomicon);
        mBottomIconColor = a.getColor(R.styleable.SuperGaugeView_gaugebottomiconcolor, Color.TRANSPARENT);
        int keyhole = a.getInt(R.styleable.SuperGaugeView_progressBackground, 1);
        a.recycle();
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(0x33000000);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Applies the XML colour and icon tint through the same paths as the public setters.
        setProgressBackground(keyhole);
        tintBottomIcon();
    }

    public void setGaugeText(String gaugeText) {
        mGaugeText = gaugeText;
        invalidate();
    }

    public void setGaugeBottomIcon(Drawable icon) {
        mBottomIcon = icon;
        tintBottomIcon();
        invalidate();
    }

    /** Takes a colour resource. */
    public void setGaugeBottomIconColor(int colorRes) {
        mBottomIconColor = ContextCompat.getColor(getContext(), colorRes);
        tintBottomIcon();
        invalidate();
    }

    private void tintBottomIcon() {
        if (mBottomIcon != null && mBottomIconColor != Color.TRANSPARENT) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            mBottomIcon = mBottomIcon.mutate();
            mBottomIcon.setTint(mBottomIconColor);
        }
    }

    /** Keyhole style 1..20 (e.g. GAUGE_KEYHOLE_14); it picks the fill colour. */
    public void setProgressBackground(int keyhole) {
        // Styles are 18 degrees of hue apart, starting at red: style 1 gives 0 and style 14 gives
        // 234.
        float hue = (keyhole - 1) * 360f / KEYHOLE_STYLES;
        mProgressPaint.setColor(Color.HSVToColor(new float[]{hue, 0.8f, 0.9f}));
        invalidate();
    }

    /** Held within 0..100. */
    public void setProgress(float progress) {
        // E.g. 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0f, Math.min(100f, progress));
        // Cancels the running animation so its updates cannot overwrite the new value; the next
        // one starts from wherever mProgress stopped.
        if (mAnimator != null) mAnimator.cancel();
        if (mDuration <= 0) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is 1/12 of the shorter side, and the square shrinks by one stroke so half a
        // stroke fits on each side. E.g. a 240x300 content area gives stroke 20 and a 220 square,
        // inset 10px horizontally and 40px vertically.
        float stroke = Math.min(width, height) / 12f;
        float size = Math.min(width, height) - stroke;
        // A zero or negative content size draws nothing.
        if (size <= 0) return;
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        mArcBounds.set(left, top, left + size, top + size);
        mTrackPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        canvas.drawArc(mArcBounds, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // The sweep scales linearly, e.g. progress 50 draws 135 degrees.
        canvas.drawArc(mArcBounds, START_ANGLE, SWEEP_ANGLE * mProgress / 100f, false, mProgressPaint);
        if (mGaugeText != null) {
            mTextPaint.setTextSize(size / 10f);
            // Moving the baseline down by a third of the text size roughly centres the text
            // vertically on the arc's centre.
            canvas.drawText(mGaugeText, mArcBounds.centerX(), mArcBounds.centerY() + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (mBottomIcon != null) {
            // The icon is a square 1/6 of the arc box, e.g. 36px for 220, centred horizontally and
            // resting on the box's bottom edge in the opening.
            int iconSize = (int) (size / 6f);
            int iconLeft = (int) (mArcBounds.centerX() - iconSize / 2f);
            int iconTop = (int) (mArcBounds.bottom - iconSize);
            mBottomIcon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            mBottomIcon.draw(canvas);
        }
    }
}
