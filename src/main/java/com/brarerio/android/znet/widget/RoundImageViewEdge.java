package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.android.applib.components.util.SizeUtil;

/**
 * An image cut to the largest circle that fits the view, with a thin white edge round it, as used
 * for avatars.
 */
public class RoundImageViewEdge extends AppCompatImageView {

    private final Paint mEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();

    public RoundImageViewEdge(Context context) {
        this(context, null);
    }

    public RoundImageViewEdge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageViewEdge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEdgePaint.setStyle(Paint.Style.STROKE);
        mEdgePaint.setStrokeWidth(SizeUtil.dip2px(context, 1));
        mEdgePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        // The edge is drawn inside the circle, half a stroke in from its rim.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mEdgePaint.getStrokeWidth() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mEdgePaint);
    }
}
