package com.brarerio.android.znet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.wifi.ScanResult;
import android.util.AttributeSet;
import android.view.View;

import com.common.android.applib.components.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel chart of the 2.4 GHz band: channels 1 to 14 across, signal level from -100 to -20 dBm
 * up. Each access point is an arch over the four channels either side of its own (its 20 MHz
 * width), as high as its level and labelled with its SSID. Networks on other bands are left out.
 */
public class WifiChannelSheet extends View {

    private static final int MIN_LEVEL = -100;
    private static final int MAX_LEVEL = -20;
    private static final int CHANNELS = 14;
    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1};

    private final List<ScanResult> mWifiInfos = new ArrayList<>();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public WifiChannelSheet(Context context) {
        this(context, null);
    }

    public WifiChannelSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setColor(0xFF999999);
        mAxisPaint.setStrokeWidth(SizeUtil.dip2px(context, 1));
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setStrokeWidth(SizeUtil.dip2px(context, 1.5f));
        mTextPaint.setTextSize(SizeUtil.sp2px(context, 10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the networks shown with this scan result and redraws.
     */
    public void setWifiInfos(List<ScanResult> wifiInfos) {
        mWifiInfos.clear();
        if (wifiInfos != null) {
            mWifiInfos.addAll(wifiInfos);
        }
        invalidate();
    }

    /**
     * 2412 MHz is channel 1, 5 MHz a channel, and 2484 MHz channel 14; anything else gives 0.
     */
    private static int toChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        float left = textHeight * 2;
        float right = getWidth() - textHeight;
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        // Two spare channel widths either side, so the arches of channels 1 and 14 fit.
        float channelWidth = (right - left) / (CHANNELS + 3);
        canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        canvas.drawLine(left, top, left, bottom, mAxisPaint);
        mTextPaint.setColor(0xFF666666);
        for (int channel = 1; channel <= CHANNELS; channel++) {
            canvas.drawText(String.valueOf(channel), left + (channel + 1) * channelWidth, bottom + textHeight * 1.5f, mTextPaint);
        }
        for (int level = MIN_LEVEL + 20; level <= MAX_LEVEL; level += 20) {
            canvas.drawText(String.valueOf(level), left - textHeight, levelY(level, top, bottom) + textHeight / 3, mTextPaint);
        }
        int colorIndex = 0;
        for (ScanResult result : mWifiInfos) {
            int channel = toChannel(result.frequency);
            if (channel == 0) {
                continue;
            }
            int color = COLORS[colorIndex++ % COLORS.length];
            float center = left + (channel + 1) * channelWidth;
            float peak = levelY(result.level, top, bottom);
            mPath.reset();
            mPath.moveTo(center - 2 * channelWidth, bottom);
            // A quadratic curve reaches half way to its control point, so the control point sits
            // twice as far up as the peak.
            mPath.quadTo(center, 2 * peak - bottom, center + 2 * channelWidth, bottom);
            mCurvePaint.setColor(color);
            canvas.drawPath(mPath, mCurvePaint);
            mTextPaint.setColor(color);
            canvas.drawText(result.SSID, center, peak - textHeight / 2, mTextPaint);
        }
    }

    private static float levelY(int level, float top, float bottom) {
        int clamped = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        return bottom - (bottom - top) * (clamped - MIN_LEVEL) / (MAX_LEVEL - MIN_LEVEL);
    }
}
