// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, JitPack only, not served here):
// a View drawing each data set of its LineData as a polyline, in its own colour, scaled to the
// range the chart took from the data at its last notifyDataSetChanged().
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    private float mXMin;
    private float mXRange;
    private float mYMin;
    private float mYRange;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXMin = mData.getXMin();
        mXRange = mData.getXMax() > mXMin ? mData.getXMax() - mXMin : 1f;
        mYMin = mData.getYMin();
        mYRange = mData.getYMax() > mYMin ? mData.getYMax() - mYMin : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, where the library's chart shows its no-data text.
        if (mData == null) return;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Only the lines are drawn, with no axes, grid, legend, description or point circles as
        // the library draws.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = left + (entry.getX() - mXMin) / mXRange * width;
                float y = bottom - (entry.getY() - mYMin) / mYRange * height;
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            // The colour comes from this list by set index, where the library uses each data set's
            // own colour.
            mPaint.setColor(COLORS[s % COLORS.length]);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
