/*
 * Draws a signal-strength chart for the last 60 seconds: right-aligned value labels with
 * horizontal grid lines, time labels along the bottom, and a smoothed curve through the samples.
 * setData fits the value labels to the samples' range, stores the samples in reverse order and
 * schedules a redraw. onMeasure records the size and prepares the paints. onDraw draws the time
 * labels, then the grid, then the curve. That order matters because drawText sets the text size
 * that drawHorizontalLine first measures with, and drawHorizontalLine sets mLineStartDrawX, which
 * getPoints uses as the curve's left offset.
 */
package com.brarerio.android.znet.widget;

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

/***
 * 信号强度曲线图
 */

public class SignalStrengthLineChart extends View {
    private TextPaint mTextPaint;
    /**
     * 刻度文字
     */
    private int[] valueText = {40, 30, 20, 10, 0};
    /**
     * Drawing area, equal to the measured view size; set in onMeasure.
     */
    private float mNeedDrawWidth;
    private float mNeedDrawHeight;
    private final String[] timeText;
    /**
     * Value scale of the curve: the top and bottom labels and their difference. These are 140, 60
     * and 80 until setData replaces them.
     */
    private int maxValue;
    private int minValue;
    private int absValue;
    private Paint mLinePaint;
    private Paint mHorizontalLinePaint;
    private int mViewWidth;
    private int mViewHeight;
    private final List<LineDataBean> mLineData;
    /**
     * 横线的开始位置
     */
    private int mLineStartDrawX;
    /**
     * Curve stroke of 0.5 dp. getPoints also multiplies it by the number of label gaps to get the
     * curve's top offset.
     */
    private final float mLineWidth;
    private final int mSignalTextColor;
    private final int mSignalTextSize;
    private final int mHorizontalLineColor;
    private final int mLineColor;

    public SignalStrengthLineChart(Context context) {
        this(context, null);
    }

    public SignalStrengthLineChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 画纵坐标数值
     */
    private void drawHintTextY(Canvas canvas, int y, String hint) {
        mTextPaint.getFontMetrics();
        Rect rect = new Rect();
        mTextPaint.getTextBounds(hint, 0, hint.length(), rect);

        // drawHorizontalLine right-aligns the paint, so x is the label's right edge, 5 px plus its
        // own width from the left. Adding half the text height to y centers the label on its grid
        // line.
        canvas.drawText(hint, 5 + rect.width(),
                y + rect.height() / 2.0f, mTextPaint);
    }

    /**
     * 绘制横线
     */
    private void drawHorizontalLine(Canvas canvas) {
        mHorizontalLinePaint.setColor(mHorizontalLineColor);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(timeText[0], 0, timeText[0].length(), rect);
        // runSize is zero outside a Chinese locale; inside one, it is half of |ascent| - descent.
        // The resulting sizeTransport is also subtracted from the time labels' baseline in
        // drawText.
        float runSize = !Locale.getDefault().getLanguage().equals("zh") ? 0 : (Math.abs(mTextPaint.ascent()) - mTextPaint.descent()) / 2;
        int sizeTransport = (int) (rect.height() / 2 - runSize);
        // bottom is the strip reserved for the time labels: their height plus 1 dp plus
        // sizeTransport. The height above it is split into valueText.length - 1 steps, so a 200 px
        // view with a 20 px strip and 5 labels gives 45 px steps.
        int bottom = rect.height() + SizeUtil.dip2px(getContext(), 1) + sizeTransport;
        float dialPer = (mNeedDrawHeight - bottom) / (valueText.length - 1);
        mTextPaint.setColor(mSignalTextColor);
        mTextPaint.setTextSize(mSignalTextSize);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Rect drawRect = new Rect();
        mTextPaint.getTextBounds(String.valueOf(CommonUtils.getMaxLengthInArray(valueText)), 0, String.valueOf(CommonUtils.getMaxLengthInArray(valueText)).length(), drawRect);
        // The grid starts 4 dp right of the label column. The column's width comes from the label
        // CommonUtils.getMaxLengthInArray picks, and getPoints offsets the curve from this value.
        mLineStartDrawX = drawRect.width() + SizeUtil.dip2px(getContext(), 4);
        // The base line sits on top of the time-label strip, at 180 in the example.
        canvas.drawLine(mLineStartDrawX, mNeedDrawHeight - bottom, mViewWidth, mNeedDrawHeight - bottom, mHorizontalLinePaint);
        float height;
        // Only interior indexes are drawn. The example gives lines at 45, 90 and 135 with labels
        // 30, 20 and 10 for the default values; the top and bottom values get no label.
        for (int i = 1; i < valueText.length - 1; i++) {
            height = dialPer * i;
            canvas.drawLine(mLineStartDrawX, height, mViewWidth, height, mHorizontalLinePaint);
            if (i != valueText.length - 1) {
                drawHintTextY(canvas, (int) height, "" + valueText[i]);
            }

        }
    }

    private void drawLine(Canvas canvas) {
        if (CommonUtils.isListEmpty(mLineData)) return;
        Path path = new Path();
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineWidth);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(timeText[0], 0, timeText[0].length(), rect);

        float runSize = !Locale.getDefault().getLanguage().equals("zh") ? 0 : (Math.abs(mTextPaint.ascent()) - mTextPaint.descent()) / 2;
        int sizeTransport = (int) (rect.height() / 2 - runSize);
        int bottom = rect.height() + SizeUtil.dip2px(getContext(), 1) + sizeTransport;
        // The curve uses the same plot height as the grid, above the time-label strip.
        List<Point> points = getPoints(mLineData, (int) (mNeedDrawHeight - bottom), (int) mNeedDrawWidth, maxValue, minValue, absValue);
        if (!CommonUtils.isListEmpty(points)) {
            for (int i = 0; i < points.size() - 1; i++) {
                Point startP = points.get(i);
                Point stopP = points.get(i + 1);
                PointF point1 = new PointF();
                PointF point2 = new PointF();
                // Both control points sit halfway across the segment, one level with each end, so
                // the curve leaves and reaches each sample horizontally.
                point1.x = (startP.x + stopP.x) / 2.0f;
                point1.y = startP.y;
                point2.x = (startP.x + stopP.x) / 2.0f;
                point2.y = stopP.y;
                path.moveTo(startP.x, startP.y);
                path.cubicTo(point1.x, point1.y, point2.x, point2.y, stopP.x, stopP.y);
                // The path keeps every earlier segment, so each drawPath call repaints those as
                // well.
                canvas.drawPath(path, mLinePaint);
            }
        }
    }

    /**
     * Draws the time labels on the bottom edge. The first sits just right of the value-label
     * column and the last ends at the right edge; the rest are spread so all gaps are equal.
     */
    private void drawText(Canvas canvas) {
        mTextPaint.setColor(mSignalTextColor);
        mTextPaint.setTextSize(mSignalTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Rect maxRect = new Rect();
        mTextPaint.getTextBounds(String.valueOf(CommonUtils.getMaxLengthInArray(valueText)), 0, String.valueOf(CommonUtils.getMaxLengthInArray(valueText)).length(), maxRect);
        Rect last = new Rect();
        Rect first = new Rect();
        mTextPaint.getTextBounds(timeText[timeText.length - 1], 0, timeText[timeText.length - 1].length(), last);
        float runSize = !Locale.getDefault().getLanguage().equals("zh") ? 0 : (Math.abs(mTextPaint.ascent()) - mTextPaint.descent()) / 2;
        int sizeTransport = (int) (last.height() / 2 - runSize);
        mTextPaint.getTextBounds(timeText[0], 0, timeText[0].length(), first);
        canvas.drawText(timeText[0], maxRect.width() + SizeUtil.dip2px(getContext(), 4), mViewHeight - sizeTransport, mTextPaint);
        canvas.drawText(timeText[timeText.length - 1], mNeedDrawWidth - last.width() + 0, mNeedDrawHeight - sizeTransport, mTextPaint);
        int allWidth = first.width() + last.width();
        for (int i = 1; i < timeText.length - 1; i++) {
            Rect rect = new Rect();
            mTextPaint.getTextBounds(timeText[i], 0, timeText[i].length(), rect);
            allWidth += rect.width();
        }
        // per is one gap: the width left after the label column and all label widths, divided by
        // the number of gaps. Label i starts after the first label, i gaps and the widths of
        // labels 1 to i-1. For example, label 2 lands at column width + 4 dp + first width + 2 per
        // + width of label 1.
        float per = (mNeedDrawWidth - maxRect.width() - SizeUtil.dip2px(getContext(), 4) - allWidth) / (timeText.length - 1);
        int beforeWidth = 0;
        int beforeLeft = 0;
        for (int i = 1; i < timeText.length - 1; i++) {
            beforeLeft = maxRect.width() + SizeUtil.dip2px(getContext(), 4) + first.width();
            Rect rect = new Rect();
            mTextPaint.getTextBounds(timeText[i], 0, timeText[i].length(), rect);
            beforeWidth += rect.width();
            if (i != 1) {
                beforeLeft += (int) (i * per + beforeWidth - rect.width());
            } else {
                beforeLeft += (int) (i * per);
            }
            canvas.drawText(timeText[i], beforeLeft - 0, mViewHeight - sizeTransport, mTextPaint);
        }
    }

    /**
     * Maps each sample to a pixel: y from its value against max and min, and x from its age
     * against the current time.
     */
    private List<Point> getPoints(List<LineDataBean> lineData, int height, int wight, int max, int min, int dValue) {
        List<Point> data = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        // The curve starts 2 dp left of the grid start, using mLineStartDrawX as last set by
        // drawHorizontalLine.
        int offsetX = mLineStartDrawX - SizeUtil.dip2px(getContext(), 2);
        int valueThickLinePer = 0;
        if (valueText != null && valueText.length > 0)
            valueThickLinePer = valueText.length - 1;
        int leftMargin = (int) (mLineWidth * valueThickLinePer);
        double hPer = height / (double) dValue;
        double halfValue = 0.5 * dValue;
        for (int i = 0; i < lineData.size(); i++) {
            LineDataBean obj = lineData.get(i);
            double f = 0.5 * (max + min);
            // Both branches equal value - f, so pointYVal runs from 0 at max to dValue at min.
            // With max 40, min 0, a 180 px height and value 30, it is 20 - 10 = 10, which is 45 px
            // below the top before leftMargin.
            double pointYVal = halfValue - (obj.value <= f ? obj.value - f : Math.abs(obj.value - f));
            int y = (int) (leftMargin + pointYVal * hPer);
            // diff is the sample's age in seconds: milliseconds / 100 * 0.1.
            double diff = (currentTime - obj.time) / 100.0 * 0.1;
            // A sample whose age equals the previous sample's age is dropped, as is any sample 60
            // s old or older.
            if (i != 0 && (currentTime - lineData.get(i - 1).time) / 100.0 * 0.1 == diff) continue;
            if (diff >= 60) continue;
            // Age 0 lands at wight + offsetX and age 60 at offsetX. A 30 s old sample with a 600
            // px width and a 40 px offset gets x = 340.
            int x = (int) ((60 - diff) * wight / 60.0 + offsetX);
            data.add(new Point(x, y));
        }
        return data;
    }

    /**
     * Creates each paint once, but resets style, anti-aliasing and color on every measure. The
     * draw methods set their own colors, sizes and alignment before use.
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

    private void initPaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Removes all samples and redraws after 20 ms; the value labels keep their last scale.
     */
    public void clear() {
        mLineData.clear();
        postInvalidateDelayed(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
        drawHorizontalLine(canvas);
        drawLine(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
        mNeedDrawWidth = mViewWidth;
        mNeedDrawHeight = mViewHeight;
        init();
    }

    /**
     * Holds the samples' highest and lowest values and their difference while setData fits the
     * labels.
     */
    public static class PeakValue {
        int max;
        int min;
        int dValue;

        public PeakValue(int max, int min, int dValue) {
            this.max = max;
            this.min = min;
            this.dValue = dValue;
        }
    }

    /**
     * 设置数据
     */
    public void setData(int[] valueText, List<LineDataBean> data) {
        // When CommonUtils.isListEmpty reports the list empty, the old samples and scale are kept.
        if (CommonUtils.isListEmpty(data)) return;
        // Peaks are stored rounded up with Math.ceil, but the comparisons use the raw values.
        PeakValue peakValue = new PeakValue((int) Math.ceil(data.get(0).value),
                (int) Math.ceil(data.get(0).value), 0);
        for (int i = 1; i < data.size(); i++) {
            if (peakValue.max < data.get(i).value) {
                peakValue.max = (int) Math.ceil(data.get(i).value);
            }
            if (peakValue.min > data.get(i).value) {
                peakValue.min = (int) Math.ceil(data.get(i).value);
            }
        }
        peakValue.dValue = Math.abs(peakValue.max - peakValue.min);
        // Rebuilt labels keep the step between the first two labels, so valueText needs at least
        // two entries.
        int per = Math.abs(valueText[0] - valueText[1]);
        //如果带进来的数组最大值，最小值，比峰值差
        if (!(valueText[0] >= peakValue.max && valueText[valueText.length - 1] <= peakValue.min)) {
            int[] newValueText = new int[valueText.length];
            if (peakValue.max > valueText[0]) {
                for (int i = 0; i < valueText.length; i++) {
                    newValueText[i] = peakValue.max - i * per;
                }
                int maxt = newValueText[0];
                int mint = newValueText[newValueText.length - 1];
                this.valueText = newValueText;
                maxValue = maxt;
                minValue = mint;
                absValue = Math.abs(maxt - mint);
            } else {
                // Builds labels from peak.min upward, with the top label at index 0.
                for (int i = newValueText.length - 1; i >= 0; i--) {
                    newValueText[i] = peakValue.min + (newValueText.length - 1 - i) * per;
                }
                int maxt = newValueText[0];
                int mint = newValueText[newValueText.length - 1];
                this.valueText = newValueText;
                maxValue = maxt;
                minValue = mint;
                absValue = Math.abs(maxt - mint);
            }
        } else {
            this.valueText = valueText;
            maxValue = valueText[0];
            minValue = valueText[valueText.length - 1];
            absValue = Math.abs(valueText[0] - valueText[valueText.length - 1]);
        }
        // Samples are copied into the view's own list and reversed, then drawn after 20 ms.
        mLineData.clear();
        mLineData.addAll(data);
        Collections.reverse(mLineData);
        postInvalidateDelayed(20);
    }

    public SignalStrengthLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The time labels depend on the locale at construction. The same locale test shifts the
        // label baselines in the draw methods.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            timeText = new String[]{"1分钟前", "40S前", "20S前", "现在"};
        } else {
            timeText = new String[]{"one min ago", "40s ago", "20s ago", "now"};
        }
        maxValue = 140;
        minValue = 60;
        absValue = 80;
        mLineData = new ArrayList<>();
        mLineWidth = SizeUtil.dip2px(getContext(), 0.5f);
        // Attributes are read by index with a fallback for each, and the array is recycled even if
        // reading fails.
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.SignalStrengthLineChart);
            mSignalTextColor = a.getColor(3, Color.parseColor("#333333"));
            mSignalTextSize = a.getDimensionPixelSize(4, SizeUtil.sp2px(context, 12));
            mHorizontalLineColor = a.getColor(0, Color.parseColor("#333333"));
            mLineColor = a.getColor(1, Color.parseColor("#ffe8bf6a"));
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
