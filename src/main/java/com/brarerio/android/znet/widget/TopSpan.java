/*
 * Replaces a text range with the same characters drawn at a fixed pixel size and color. The paint
 * is copied from the one the text layout passes in, so the typeface and other settings carry over.
 * getSize reports the width for layout, and draw paints at a shifted baseline.
 */
package com.brarerio.android.znet.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TopSpan extends ReplacementSpan {

    private final float fontSizePx;
    private final int color;

    public TopSpan(float fontSizePx, int color){
        this.fontSizePx = fontSizePx;
        this.color = color;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint){
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        paint.setColor(color);
        return paint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
            int start, int end, float x, int top, int y, int bottom, Paint paint) {

        CharSequence part = text.subSequence(start, end);
        TextPaint p = getCustomTextPaint(paint);
        Paint.FontMetricsInt metricsInt = p.getFontMetricsInt();
        // Trace: with top 0, bottom 50, baseline y 40, ascent -10 and descent 3, the result is
        // 40-(3+40+40-10-50) = 40-23 = 17. The characters sit above the surrounding baseline.
        canvas.drawText(part.toString(), x, y-(metricsInt.descent+y+y+metricsInt.ascent-(bottom+top)) , p);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
            int start, int end, Paint.FontMetricsInt fm) {

        // Width is measured with the custom size and truncated to int. fm is left untouched, so
        // line height still comes from the surrounding text.
        CharSequence part = text.subSequence(start, end);
        TextPaint p = getCustomTextPaint(paint);
        return (int) p.measureText(part.toString());
    }
}
