/*
 * Draws a horizontal time ruler with HH:mm start and end labels, nine evenly spaced intervals and
 * a draggable thumb bitmap, and reports the thumb position as a fraction from 0 to 1. onDraw works
 * out the usable track width as the view width minus the thumb width. onTouchEvent reuses that
 * width to map a touch x to progress, so touches map correctly only after a first draw. Touches
 * and setProgress both update the shared progress field, notify the ValueChangeListener and
 * invalidate to redraw. Callers set the label times with setStartTime and setEndTime.
 */
package com.brarerio.android.znet.ftutil.kml_file.DataAnalysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScaleView extends View {

    private static final String TAG = "ScaleView";

    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mRulerPaint;

    private int mWidth;
    private int mHeight;

    /**
     * Thumb width in pixels (8dp, with a 44dp height below); it is also used to inset the ruler by
     * half a thumb on each side.
     */
    private int thumbWidth;

    /**
     * Thumb position as a fraction of the track: 0 at the left end, 1 at the right.
     */
    private float progress = 0;

    /**
     * Divisor applied by setProgress, so with the default 10000 an input of 2500 becomes 0.25.
     */
    private float maxRange = 10000;

    private int thumbHeight;

    private ValueChangeListener listener;

    /**
     * Set on ACTION_DOWN; move and up events are ignored until a down has been seen.
     */
    private boolean isCanMove;

    private String startTimeText = "00:00";
    private String endTimeText = "00:00";

    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

    public ScaleView(Context context) {
        super(context);
        init();
    }


    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        thumbWidth = SizeUtil.dip2px(getContext(), 8);
        thumbHeight = SizeUtil.dip2px(getContext(), 44);

        // 画刻度尺
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.weilai_color_007));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4);

        // 画刻度尺上的文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(11);

        // 画滑块
        mRulerPaint = new Paint();
        mRulerPaint.setAntiAlias(true);
        mRulerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRulerPaint.setStrokeWidth(8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track excludes one thumb width, so the thumb, drawn from its left edge at progress *
        // mWidth, stays fully inside the view at progress 1.
        mWidth = getWidth() - thumbWidth;
        mHeight = getHeight();

        // 画刻度尺
        canvas.save();
        int ruleHeight = SizeUtil.dip2px(getContext(), 4);
        // Spacing between ticks: the track splits into nine equal intervals, for example mWidth
        // 900 gives 100px steps.
        float strokeWidth = mWidth / 9f;
        // Replaces the stroke width of 4 set in init for all ruler lines.
        mLinePaint.setStrokeWidth(2);
        canvas.drawLine(thumbWidth / 2f, mHeight / 2f, getWidth() - thumbWidth / 2f, mHeight / 2f, mLinePaint);


        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.znet_color_001));
        mTextPaint.setTextSize(SizeUtil.sp2px(getContext(), 11));
        Rect startTimeIntervalRect = new Rect();
        mTextPaint.getTextBounds(startTimeText, 0, startTimeText.length(), startTimeIntervalRect);
        int startX = thumbWidth / 2 + SizeUtil.dip2px(getContext(), 3);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // This baseline would centre the text vertically on the ruler line; the draw call then
        // raises it by the text's own height, so the label sits above the line.
        int startY = (int) (mHeight / 2 - (fontMetrics.top + fontMetrics.bottom) / 2);
        canvas.drawText(startTimeText, startX, startY - startTimeIntervalRect.height(), mTextPaint);

        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.znet_color_001));
        mTextPaint.setTextSize(SizeUtil.sp2px(getContext(), 11));
        Rect endTimeIntervalRect = new Rect();
        mTextPaint.getTextBounds(endTimeText, 0, endTimeText.length(), endTimeIntervalRect);
        // Right-aligned, so this x is the label's right edge, mirroring the start label's 3dp
        // inset from the half-thumb margin.
        int endX = getWidth() - thumbWidth / 2 - SizeUtil.dip2px(getContext(), 3);
        Paint.FontMetrics fontMetrics1 = mTextPaint.getFontMetrics();
        int endY = (int) (mHeight / 2 - (fontMetrics1.top + fontMetrics1.bottom) / 2);
        canvas.drawText(endTimeText, endX, endY - endTimeIntervalRect.height(), mTextPaint);

        // Draws the eight inner ticks at i * spacing; with thumbWidth 8 and spacing 100 they fall
        // at x = 104, 204, ... 804, each 4dp tall around the line and shifted up 2px.
        for (int i = 1; i < 9; i++) {
            canvas.drawLine(thumbWidth / 2f + i * strokeWidth, (mHeight - ruleHeight) / 2f - 2, thumbWidth / 2f
                    + i * strokeWidth, (mHeight - ruleHeight) / 2f - 2 + ruleHeight * 1.0f, mLinePaint);
        }
        int ruleMaxHeight = SizeUtil.dip2px(getContext(), 10);
        // Taller ticks mark both ends of the track, rising 10dp above the line and reaching 2px
        // below it.
        canvas.drawLine(thumbWidth / 2f, mHeight / 2f - ruleMaxHeight, thumbWidth / 2f, mHeight / 2f + 2, mLinePaint);
        canvas.drawLine(thumbWidth / 2f + mWidth, mHeight / 2f - ruleMaxHeight, thumbWidth / 2f + mWidth, mHeight / 2f + 2, mLinePaint);
        canvas.restore();

        // 画滑块
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.time_stamp);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float newWidth = thumbWidth * 1.0f / bitmapWidth;
        float newHeight = thumbHeight * 1.0f / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth, newHeight);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        float x = progress * mWidth;
        // Centres the thumb vertically in the view.
        float y = (mHeight - thumbHeight) / 2f;
        canvas.drawBitmap(newbm, x, y, mRulerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width the parent measured but always forces a 60dp height.
        int height = SizeUtil.dip2px(getContext(), 60);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCanMove = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (!isCanMove) {
                    return false;
                }
                // Subtracts half a thumb so a touch lines up with the thumb's left edge, then
                // clamps the result to progress 0 or 1 past the ends; for example, a view width of
                // 408 with thumb 8 gives mWidth 400, and a touch at 204 gives x 200 and progress
                // 0.5.
                float x = event.getX() - thumbWidth / 2.0f;
                if (x < 0) {
                    progress = 0;
                } else if (x > mWidth) {
                    progress = 1;
                } else {
                    // This reduces to x / mWidth, so maxRange has no effect on touch results.
                    progress = (x * maxRange / mWidth) / maxRange;
                }
                if (listener != null) {
                    // The flag is true while dragging and false on ACTION_UP, which lets a
                    // listener tell the released position apart from intermediate ones.
                    listener.onChange(progress, event.getAction() != MotionEvent.ACTION_UP);
                }
                Log.e(TAG, "event.getX()" + event.getX() + " progress:" + progress);
                invalidate();
                break;
        }
        return true;
    }

    public void setEndTime(Date date) {
        // Only hour and minute are kept, formatted in the default time zone.
        endTimeText = formatter.format(date);
        invalidate();
    }

    public void setMaxRange(float range) {
        maxRange = range;
    }

    public void setProgress(float progress) {
        // This reduces to progress / maxRange, so the argument is expected on the 0 to maxRange
        // scale; the listener gets false as the flag, the same as on release.
        this.progress = (progress * maxRange / maxRange) / maxRange;
        if (listener != null) {
            listener.onChange(this.progress, false);
        }
        invalidate();
    }

    public void setStartTime(Date startTime) {
        startTimeText = formatter.format(startTime);
        invalidate();
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the thumb position as a fraction from 0 to 1; isValidSample is true only for drag
     * moves, and false on release and from setProgress.
     */
    public interface ValueChangeListener {

        void onChange(Float value, boolean isValidSample);

    }
}
