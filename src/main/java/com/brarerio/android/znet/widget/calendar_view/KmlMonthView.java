/*
 * Draws one day cell of a month: a day number centred on a line at two fifths of the cell height,
 * a filled selection circle around it, and below the circle either the day's scheme text or a
 * today label. onDraw first sets the circle radius, then hands off to MonthView.onDraw, which
 * calls the drawing hooks overridden here in a fixed order. Text colours depend on the marked,
 * show-till-today and current-month settings that MonthView.onMeasure copies in.
 */
package com.brarerio.android.znet.widget.calendar_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;

public class KmlMonthView extends MonthView {
    /**
     * Selection circle radius, recomputed on every draw before the hooks read it.
     */
    private float radius;

    public KmlMonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        dp_17 = (density * 17.5f + 0.5f);
    }

    @Override
    public int getDateY() {
        // Integer division comes first: a height of 99 gives 99/5*2 = 38, and a height of 100
        // gives 40.
        return height / 5 * 2;
    }

    @Override
    public boolean canShowDayText() {
        // Days outside the current month get no number when mShowTillCurMonth is set.
        return calendar.isCurrentMonth() || !mShowTillCurMonth;
    }

    @Override
    public void drawSchemeText(Canvas canvas, Paint paint, int width, int height, boolean isSelect) {
        int centerX = width / 2;
        int dateY = getDateY();
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The baseline puts the text 3px below the circle's bottom edge, offset by half the
            // text height. It is then shifted so the glyph box is centred vertically on that
            // point.
            float y = dateY + radius + 3 + (mSchemeTextPaint.getFontMetrics().descent - mSchemeTextPaint.getFontMetrics().ascent) / 2 - (mSchemeTextPaint.getFontMetrics().top + mSchemeTextPaint.getFontMetrics().bottom) / 2;
            final int color = calendar.getSchemeColor();
            if (isSelect) {
                mSchemeTextPaint.setColor(Color.WHITE);
            }
            mSchemeTextPaint.setColor(color != 0 ? color : textColorDayUnMarked);
            // Text longer than the cell width is cut with an ellipsis at its end.
            CharSequence text = TextUtils.ellipsize(calendar.getScheme(), mSchemeTextPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, y, mSchemeTextPaint);
        }
    }

    @Override
    public void drawTodayText(Canvas canvas, Paint paint, int width, int height, boolean isSelect) {
        // A day with scheme text gets no today label, since both use the same spot under the
        // circle.
        if (!TextUtils.isEmpty(calendar.getScheme()) || !TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
        int centerX = width / 2;
        int dateY = getDateY();
        if (mIsShowToday && calendar.isCurrentDay() && calendar.isCurrentMonth()) {
            float y = dateY + radius + 3 + (mTodayPaint.getFontMetrics().descent - mTodayPaint.getFontMetrics().ascent) / 2 - (mTodayPaint.getFontMetrics().top + mTodayPaint.getFontMetrics().bottom) / 2;
            canvas.drawText(MyApplication.getContext().getString(R.string.today), centerX, y, mTodayPaint);
        }
    }

    @Override
    public boolean needShowSelectedView() {
        return calendar.isSelected() && calendar.isCurrentMonth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Capped at half the cell width so the circle fits: with dp_17 of 35.5 and a 60px cell,
        // the radius is 30.
        radius = Math.min(dp_17, width / 2f);
        super.onDraw(canvas);
    }

    @Override
    public void onDrawDayText(Canvas canvas, Paint paint, int width, int height, boolean isSelect) {
        int centerX = width / 2;
        int dateY = getDateY();
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(textSizeDay);
        // Selected days get white text over the circle. This runs after onSetMarkedTextColor, so
        // it overrides the colour chosen there.
        if (isSelect) {
            mDayPaint.setColor(Color.WHITE);
        }
        // Subtracting half of top + bottom centres the digits vertically on dateY.
        int y = (int) (dateY - (mDayPaint.getFontMetrics().top + mDayPaint.getFontMetrics().bottom) / 2);
        canvas.drawText(calendar.getDay() + "", centerX, y, mDayPaint);
    }

    @Override
    public void onDrawSelectedView(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawCircle(width / 2f, getDateY(), radius, paint);
    }

    @Override
    public void onSetMarkedTextColor(Paint dayPaint, boolean needShowMarked) {
        // Reads the fields mNeedShowMarked and mDayPaint; MonthView passes those same objects as
        // arguments.
        if (mNeedShowMarked) {
            if (calendar.isCurrentMonth()) {
                if (calendar.isMarked()) {
                    mDayPaint.setColor(markedTextColorDay);
                } else {
                    mDayPaint.setColor(textColorDayUnMarked);
                }
            } else {
                mDayPaint.setColor(textColorDayUnMarked);
            }
        } else if (calendar.isCurrentMonth()) {
            mDayPaint.setColor(textColorDayUnMarked);
            // With mShowTillToday, days after today are drawn in the unmarked colour, and today
            // and earlier days in textColorDay.
            if (mShowTillToday) {
                if (TimeUtil.isAfterToday(calendar.getTimeInMillis())) {
                    mDayPaint.setColor(textColorDayUnMarked);
                } else {
                    mDayPaint.setColor(textColorDay);
                }
            } else {
                mDayPaint.setColor(textColorDay);
            }
        } else {
            mDayPaint.setColor(textColorDayUnMarked);
        }
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        // Redraws the cell with the new day's data.
        invalidate();
    }
}
