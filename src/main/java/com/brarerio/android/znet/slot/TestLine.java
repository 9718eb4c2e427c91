/*
 * Draws a line chart of timestamped values covering the last 60 seconds. setData picks or rebuilds
 * the Y labels so they span the data, stores the list reversed and schedules a redraw. onMeasure
 * records the view size and creates the three paints, so it must run before onDraw. onDraw then
 * places the time labels along the bottom, the horizontal reference lines with their Y labels, and
 * the smoothed curve, whose points getPoints maps from value and age. drawHorizontalLine and
 * drawLine derive the same bottom band kept for the time labels, so grid and curve share one
 * vertical scale.
 */
package com.brarerio.android.znet.slot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.LineDataBean;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TestLine extends View {
    private final String TAG = TestLine.class.getSimpleName();
    /**
     * Four time labels, left to right; the Chinese set is used when the default locale's language
     * is zh.
     */
    private final String[] timeText;
    /**
     * Y labels, top first; their count sets the number of grid gaps, and setData may replace them.
     */
    private int[] valueText = {40, 30, 20, 10, 0};
    private final int[] value = {11, 10, 15, 12, 34, 12, 22, 23, 33, 13};
    /**
     * Scale used by getPoints: the top and bottom label values and their distance; setData
     * overwrites all three.
     */
    private int maxValue = 140;
    private int minValue = 60;
    private int absValue = 80;
    private final int mSignalTextSize;
    private final int mSignalTextColor;
    private final int mHorizontalLineColor;
    private final int mLineColor;
    private final float mLineWidth;
    private TextPaint mTextPaint;
    private Paint mHorizontalLinePaint;
    private Paint mLinePaint;
    private final List<LineDataBean> mLineData;
    private float mNeedDrawHeight;
    private float mNeedDrawWidth;
    private int mViewWidth;
    private int mViewHeight;

    public TestLine(Context context) {
        this(context, null);
    }

    public TestLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String oneMinAgo;
        String fortySecAgo;
        String twentySecAgo;
        String now;

        if (Locale.getDefault().getLanguage().equals("zh")) {
            oneMinAgo = "1分钟前";
            fortySecAgo = "40S前";
            twentySecAgo = "20S前";
            now = "现在";
        } else {
            oneMinAgo = "one min ago";
            fortySecAgo = "40s ago";
            twentySecAgo = "20s ago";
            now = "now";
        }

        timeText = new String[]{oneMinAgo, fortySecAgo, twentySecAgo, now};
        mLineData = new ArrayList<>();
        // Stroke width of the curve in pixels; getPoints also uses it to shift points down.
        mLineWidth = SizeUtil.dip2px(getContext(), 0.5F);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignalStrengthLineChart);

        //刻度文字颜色
        mSignalTextColor = a.getColor(R.styleable.SignalStrengthLineChart_signal_color,
                Color.parseColor("#333333"));
        mSignalTextSize = a.getDimensionPixelSize(R.styleable.SignalStrengthLineChart_signal_size,
                SizeUtil.sp2px(context, 12));
        //横线的颜色
        mHorizontalLineColor = a.getColor(R.styleable.SignalStrengthLineChart_horizontal_color, Color.parseColor("#333333"));
        //线的颜色
        mLineColor = a.getColor(R.styleable.SignalStrengthLineChart_line_color, Color.parseColor("#ffe8bf6a"));
        a.recycle();
    }

    /**
     * Draws one Y label right-aligned at x equal to its own width, so it starts near the left
     * edge, with the baseline half the text height below pos so it sits centred on its grid line.
     * Relies on drawHorizontalLine having set RIGHT alignment.
     */
    private void drawHintTextY(Canvas canvas, int pos, String text) {
        mTextPaint.getFontMetrics();
        Rect rec = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), rec);
        // 把x,y放中间位置比较合适，不然文字就会跟线条紧紧挨着
        canvas.drawText(text, rec.width(), pos + rec.height() / 2, mTextPaint);
    }

    /**
     * 绘制参考线
     *
     * @param canvas 画布
     */
    private void drawHorizontalLine(Canvas canvas) {
        mHorizontalLinePaint.setColor(mHorizontalLineColor);

        Rect textRec20s = new Rect();
        mTextPaint.getTextBounds(timeText[0], 0, timeText[0].length(), textRec20s);

        float hz = 0;

        // For zh the offset is reduced by half of ascent minus descent, which puts the time label
        // baseline closer to the bottom edge and shrinks the reserved band.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            hz = (Math.abs(mTextPaint.ascent())
                    - mTextPaint.descent()) / 2.0F;
        }

        int timeTextHeightOffset = (int) ((textRec20s.height() / 2) - hz);

        // Height of the band kept for the time labels: text height plus 1dp plus the baseline
        // offset. The grid bottom sits at mNeedDrawHeight minus this.
        float timeTextHeightOffsetInHeight = (float) (textRec20s.height() + SizeUtil.dip2px(getContext(), 1)) + timeTextHeightOffset;


        // Available height split into one fewer gaps than there are labels: with 180px and 5
        // labels, heightUnit is 45, inner lines sit at 45, 90 and 135, and the bottom line at 180.
        float heightUnit = (mNeedDrawHeight - timeTextHeightOffsetInHeight) / (valueText.length - 1);
        mTextPaint.setColor(mSignalTextColor);
        mTextPaint.setTextSize(mSignalTextSize);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        Rect textRec = new Rect();
        String tem = String.valueOf(CommonUtils.getMaxLengthInArray(valueText));
        mTextPaint.getTextBounds(tem, 0, tem.length(), textRec);

        // The bottom line is drawn apart from the loop; all lines start 4dp to the right of the
        // measured label text.
        canvas.drawLine(textRec.width() + SizeUtil.dip2px(getContext(), 4),
                mNeedDrawHeight - timeTextHeightOffsetInHeight,
                mViewWidth,
                mNeedDrawHeight - timeTextHeightOffsetInHeight,
                mHorizontalLinePaint);

        // Only inner lines are drawn here with labels: index 0 and the last index get no text, and
        // no line is drawn at y 0.
        for (int i = 1; i < valueText.length - 1; i++) {
            canvas.drawLine(textRec.width() + SizeUtil.dip2px(getContext(), 4), i * heightUnit,
                    mViewWidth, i * heightUnit, mHorizontalLinePaint);
            if (!(i == valueText.length - 1)) {
                //dbm数据
                drawHintTextY(canvas, (int) (i * heightUnit), "" + valueText[i]);
            }
        }

    }

    /**
     * @param canvas 绘制折线
     */
    private void drawLine(Canvas canvas) {
        // Joins consecutive points with cubic Beziers whose two control points share the midpoint
        // x and keep each end's y, so every segment leaves and reaches its points horizontally.
        // Example: points (100,40) and (200,80) give controls (150,40) and (150,80).
        if (CommonUtils.isListEmpty(mLineData)) {
            return;
        }
        Path drawInfo = new Path();
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineWidth);
        Rect textRec20 = new Rect();
        mTextPaint.getTextBounds(timeText[0], 0, timeText[0].length(), textRec20);

        float hz = 0;
        if (Locale.getDefault().getLanguage().equals("zh")) {
            hz = (Math.abs(mTextPaint.ascent())
                    - mTextPaint.descent()) / 2.0F;
        }

        int timeTextHeightOffset = (int) ((textRec20.height() / 2) - hz);

        float timeTextHeightOffsetInHeight = (float) (textRec20.height() + SizeUtil.dip2px(getContext(), 1)) + timeTextHeightOffset;

        // Points span the same height as the grid and the full view width.
        List<Point> points = getPoints(mLineData, (int) (mNeedDrawHeight - timeTextHeightOffsetInHeight),
                (int) mNeedDrawWidth, maxValue, minValue, absValue);
        if (CommonUtils.isListEmpty(points)) {
            return;
        }
        int baseX;
        for (int i = 0; i < points.size() - 1; i++) {
            Point point1 = points.get(i);
            Point point2 = points.get(i + 1);
            baseX = (point2.x + point1.x) / 2;


            PointF controlPoint1 = new PointF();
            PointF controlPoint2 = new PointF();
            controlPoint1.x = baseX;
            controlPoint1.y = point1.y;
            controlPoint2.x = baseX;
            controlPoint2.y = point2.y;
            drawInfo.moveTo(point1.x, point1.y);
            drawInfo.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y,
                    point2.x, point2.y);
            canvas.drawPath(drawInfo, mLinePaint);
        }
    }

    /**
     * Places the time labels on one baseline at the bottom: the first at the grid's left start,
     * the last flush with the right edge, and the middle ones with equal gaps between label edges.
     */
    private void drawText(Canvas canvas) {
        mTextPaint.setColor(mSignalTextColor);
        mTextPaint.setTextSize(mSignalTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        Rect textRec = new Rect();
        String tem = String.valueOf(CommonUtils.getMaxLengthInArray(valueText));
        mTextPaint.getTextBounds(tem, 0, tem.length(), textRec);

        Rect textRec20SAgo = new Rect();
        Rect textRec20S = new Rect();

        // Despite its name, textRec20SAgo holds the bounds of the last label, which set the
        // right-hand position and the baseline offset.
        mTextPaint.getTextBounds(timeText[timeText.length - 1], 0,
                timeText[timeText.length - 1].length(), textRec20SAgo);

        float hz = 0;
        if (Locale.getDefault().getLanguage().equals("zh")) {
            hz = (Math.abs(mTextPaint.ascent())
                    - mTextPaint.descent()) / 2.0F;
        }

        int timeTextHeightOffset = (int) (textRec20SAgo.height() / 2 - hz);


        mTextPaint.getTextBounds(timeText[0], 0,
                timeText[0].length(), textRec20S);

        canvas.drawText(timeText[0], textRec.width() + SizeUtil.dip2px(getContext(), 4),mViewHeight - timeTextHeightOffset,mTextPaint);
        canvas.drawText(timeText[timeText.length -1],mViewWidth - textRec20SAgo.width(),mViewHeight - timeTextHeightOffset,mTextPaint);

        int accText = textRec20S.width() + textRec20SAgo.width();
        for (int i = 1; i < timeText.length - 1; i++) {
            Rect rect1 = new Rect();
            mTextPaint.getTextBounds(timeText[i], 0, timeText[i].length(), rect1);
            accText += rect1.width();
        }

        // Width left after the margin and all label widths, split into the gaps between labels:
        // width 400, margin 30 and widths 60, 40, 40, 30 give (400-30-170)/3, about 66.7.
        float textCenterUnit = (mNeedDrawWidth - textRec.width() - SizeUtil.dip2px(getContext(), 4) - accText) / (timeText.length - 1);

        int accTextBetween = 0;

        for (int i = 1; i < timeText.length - 1; i++) {

            int pos = textRec.width() + SizeUtil.dip2px(getContext(), 4) + textRec20S.width();

            Rect rect1 = new Rect();
            mTextPaint.getTextBounds(timeText[i], 0, timeText[i].length(), rect1);
            accTextBetween += rect1.width();

            // A middle label starts after the first label, i gaps and the widths of the middle
            // labels before it; accTextBetween already includes the current one, hence the
            // subtraction. With the figures above, label 1 starts at 30+60+66 = 156.
            if (i != 1) {
                pos += i * textCenterUnit + accTextBetween - rect1.width();
            } else {
                pos += i * textCenterUnit;
            }
            canvas.drawText(timeText[i],pos,mViewHeight - timeTextHeightOffset,mTextPaint);
        }
    }

    /**
     * @param data       the actual data source
     * @param displayY   the value of the y axis shown in the partition
     * @param displayX   the value of the x axis shown in the partition
     * @param maxRssi    maximum signal strength data
     * @param minRssi    minimum signal strength data
     * @param rangeRssi  signal strength range
     * @return point coordinate list
     */
    private List<Point> getPoints(List<LineDataBean> data, int displayY, int displayX, int maxRssi,
                                  int minRssi, int rangeRssi) {
        // Ages are measured against the current clock, so the same data shifts left on each
        // redraw.
        long endTime = System.currentTimeMillis();
        // 12dp left margin added to every x.
        int start = SizeUtil.dip2px(getContext(), 12);
        int xOffset = valueText == null || valueText.length <= 0 ? 0 : valueText.length - 1;
        // Downward shift of (label count minus one) times the line width, truncated to whole
        // pixels.
        int yOffset = (int) (xOffset * mLineWidth);

        // The ratio is computed in double: 180 / 80 gives 2.25. A zero range gives an infinite
        // ratio.
        double ratioY = (double) displayY / rangeRssi;

        List<Point> points = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            LineDataBean line = data.get(i);
            double y;
            // Both branches reduce to y = halfH + clr - value; when rangeRssi equals max minus
            // min, as setData sets it, that is max - value. With max 40, min 0 and value 30, y is
            // 10, and times the ratio 180/40 it gives 45, the second grid line.
            double clr = (maxRssi + minRssi) * 0.5;
            double halfH = rangeRssi * 0.5;
            // Value not above the middle of the displayable range
            if (line.value <= clr) {
                y = halfH - (line.value - clr);
            // Value above the middle of the displayable range
            } else {
                y = halfH - Math.abs(line.value - clr);
            }
            y = yOffset + y * ratioY;

            // Age in seconds at one-decimal resolution when time is in milliseconds: 12300 ms
            // elapsed gives 12.3.
            double timeDiff = (endTime - line.time) / 100 * 0.1;


            // Compared with the previous element of data, not with the last point kept, so a run
            // of equal ages yields only its first point.
            if (i != 0) {
                //Except for the first element, its headPoint y value might be different from the last element
                double lastTimeDiff = (endTime - data.get(i - 1).time) / 100 * 0.1;
                //The same time slot is not processed
                if (lastTimeDiff == timeDiff) {
                    continue;
                }
            }
            //More than 1 minute does not handle
            if (timeDiff >= 60) {
                continue;
            }

            // Age 0 maps to the right end and 60 s to the left: displayX 400 and age 15 give 300
            // before the margin is added.
            double x = displayX * (60 - timeDiff) / 60;
            x = x + start;
            points.add(new Point((int) x, (int) (y)));
        }
        return points;
    }

    /**
     * Creates each paint once and resets all three to antialiased stroke in dark grey; the draw
     * methods then set their own colour, size and alignment.
     */
    private void init() {
        if (mHorizontalLinePaint == null) {
            mHorizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        initPaint(mHorizontalLinePaint);
        if (mTextPaint == null) {
            mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        initPaint(mTextPaint);
        if (mLinePaint == null) {
            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        initPaint(mLinePaint);
    }

    private void initPaint(Paint mPaint) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Empties the data and redraws after 20ms; drawLine then draws nothing while the grid and
     * labels remain.
     */
    public void clear() {
        mLineData.clear();
        postInvalidateDelayed(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //先绘制文字
        drawText(canvas);

        //绘制参考线
        drawHorizontalLine(canvas);

        //绘制折线
        drawLine(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The whole measured area is the drawing area; paints are created here, so onDraw needs a
        // prior measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        mNeedDrawWidth = mViewWidth;
        mNeedDrawHeight = mViewHeight;

        init();
    }

    /**
     * @param dataList Time series queue
     */
    public void setData(int[] valueText, List<LineDataBean> dataList) {
        // An empty list keeps the previous data and labels.
        if (CommonUtils.isListEmpty(dataList)) {
            return;
        }

        // Peaks store ceiled values while comparisons use raw values, so 12.2 against a peakMax of
        // 12 raises it to 13.
        int firstData = (int) Math.ceil(dataList.get(0).value);
        PeakValue peakValue = new PeakValue(firstData, firstData, 0);

        for (int i = 1; i < dataList.size(); i++) {
            if (peakValue.peakMax < dataList.get(i).value) {
                peakValue.peakMax = (int) Math.ceil(dataList.get(i).value);
            }
            if (peakValue.peakMin > dataList.get(i).value) {
                peakValue.peakMin = (int) Math.ceil(dataList.get(i).value);
            }
        }
        peakValue.peakRange = Math.abs(peakValue.peakMax - peakValue.peakMin);

        //计算equalRange
        int equalRange = Math.abs(valueText[0] - valueText[1]);

        final int valueTextLength = valueText.length;
        final int endPoint = valueTextLength -1;

        // The given array is kept as is when it spans both peaks, e.g. labels 40 to 0 for data
        // between 3 and 37.
        if (valueText[0] >= peakValue.peakMax && valueText[valueTextLength - 1] <= peakValue.peakMin) {
            this.valueText = valueText;
            maxValue = valueText[0];
            minValue = valueText[valueTextLength - 1];
            absValue = Math.abs(valueText[0] - valueText[valueTextLength - 1]);
        } else {
            // Labels are rebuilt downward from peakMax with the same step: 47 and step 10 give 47,
            // 37, 27, 17, 7. The scale comes from the rebuilt labels.
            if (peakValue.peakMax > valueText[0]) {
                // This branch is taken whenever peakMax exceeds the top label, even if peakMin
                // also lies below the bottom one.
                int[] strength = new int[valueTextLength];
                for (int i = 0; i < valueTextLength; i++) {
                    strength[i] = peakValue.peakMax - i * equalRange;
                }
                int mx = strength[0];
                int mn = strength[valueTextLength - 1];
                this.valueText = strength;
                maxValue = mx;
                minValue = mn;
                absValue = Math.abs(mx - mn);
            } else {
                // Here peakMin lies below the bottom label. Labels are rebuilt upward from it: -5
                // and step 10 give 35, 25, 15, 5, -5, stored top first. The scale
                // again comes from the rebuilt labels.
                int[] strength = new int[valueTextLength];
                for (int i = endPoint; i >= 0; i--) {
                    strength[endPoint - i] = peakValue.peakMin + i * equalRange;
                }
                int mx = strength[0];
                int mn = strength[valueTextLength - 1];
                this.valueText = strength;
                maxValue = mx;
                minValue = mn;
                absValue = Math.abs(mx - mn);
            }
        }

        // The list is copied into mLineData and reversed, so getPoints walks it in reverse input
        // order; the redraw follows after 20ms.
        mLineData.clear();
        mLineData.addAll(dataList);
        Collections.reverse(mLineData);
        postInvalidateDelayed(20);
    }

    /**
     * Mutable holder for the running peaks in setData; peakRange is filled there but not read.
     */
    public static class PeakValue {
        public int peakMax;
        public int peakMin;
        public int peakRange;

        public PeakValue(int peakMax, int peakMin, int peakRange) {
            this.peakMax = peakMax;
            this.peakMin = peakMin;
            this.peakRange = peakRange;
        }
    }
}
