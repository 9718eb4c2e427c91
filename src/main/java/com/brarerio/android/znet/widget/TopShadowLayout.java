package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.common.android.applib.components.util.SizeUtil;

/**
 * A white panel with a soft shadow along its top edge, for bars pinned to the bottom of a screen.
 * The shadow takes its own strip above the content, added to the top padding.
 */
public class TopShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint();
    private final Paint mFillPaint = new Paint();
    private final int mShadowHeight;

    public TopShadowLayout(Context context) {
        this(context, null);
    }

    public TopShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mShadowHeight = SizeUtil.dip2px(context, 4);
        mFillPaint.setColor(0xFFFFFFFF);
        setPadding(getPaddingLeft(), getPaddingTop() + mShadowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fades from clear at the top edge to a light grey where the panel starts.
        mShadowPaint.setShader(new LinearGradient(0, 0, 0, mShadowHeight, 0x00000000, 0x1F000000, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), mShadowHeight, mShadowPaint);
        canvas.drawRect(0, mShadowHeight, getWidth(), getHeight(), mFillPaint);
        super.onDraw(canvas);
    }
}
