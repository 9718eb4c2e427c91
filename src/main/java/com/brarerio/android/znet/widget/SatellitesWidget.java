/*
 * Draws a fixed grid with no data: three even rings, a cross through the centre and the letters N,
 * E, S and W just outside the outer ring, all sized from the smaller half-side.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.common.android.applib.components.util.SizeUtil;

/**
 * A sky plot: the horizon as the outer circle, rings at 30 and 60 degrees of elevation, the
 * zenith in the centre, and north at the top.
 */
public class SatellitesWidget extends View {

    private static final String[] DIRECTIONS = {"N", "E", "S", "W"};

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SatellitesWidget(Context context) {
        this(context, null);
    }

    public SatellitesWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(SizeUtil.dip2px(context, 1));
        mLinePaint.setColor(0xFFBDBDBD);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(SizeUtil.sp2px(context, 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square, as wide as it is allowed to be.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the width unless the parent's spec fixes it (EXACTLY) or caps it below the
        // width (AT_MOST); onDraw then uses the shorter side.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room is left around the horizon for the direction letters.
        float textRoom = mTextPaint.getTextSize() * 1.5f;
        float radius = Math.min(cx, cy) - textRoom;
        // A view too small to leave room for the letters draws nothing.
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= 3; ring++) {
            // Thirds of the radius: a radius of 90 px gives rings of 30, 60 and 90.
            canvas.drawCircle(cx, cy, radius * ring / 3f, mLinePaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, mLinePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, mLinePaint);
        // Ascent is negative, so this is the offset from the baseline to the text's middle;
        // subtracting it centres each letter on its point.
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        float labelRadius = radius + textRoom / 2;
        for (int i = 0; i < DIRECTIONS.length; i++) {
            // Angles run clockwise from the top: i = 1 gives 90 degrees, sin 1 and cos 0, so E
            // sits labelRadius to the right of the centre.
            double angle = Math.toRadians(i * 90);
            float x = cx + (float) (labelRadius * Math.sin(angle));
            float y = cy - (float) (labelRadius * Math.cos(angle));
            canvas.drawText(DIRECTIONS[i], x, y - textOffset, mTextPaint);
        }
    }
}
