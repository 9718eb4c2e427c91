/*
 * Draws one day cell of the month grid for the track calendar. It puts a bold day number 16dp from
 * the top, one scheme line plus a scheme list below it, and a rounded background for the selected
 * day, and it draws no "today" label. The colour of the day number comes from the same flags
 * MonthViewLayout uses to filter clicks, and the drawing work is delegated to MonthView's onDraw.
 */
package com.brarerio.android.znet.widget.calendar_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.util.CommonUtils;

/**
 * 足迹 打点日历
 */
public class TrackMonthView extends MonthView {
    private float radius;

    public TrackMonthView(Context context) {
        super(context);
        // 17.5dp in pixels, with a 0.5 rounding bias, used as the upper bound for radius.
        dp_17 = (getResources().getDisplayMetrics().density * 17.5f + 0.5f);
    }

    @Override
    public int getDateY() {
        // The vertical centre of the day number, 16dp below the top of the cell.
        return SizeUtil.dip2px(getContext(),16);
    }


    @Override
    public void drawTodayText(Canvas canvas, Paint mCurPaint, int width, int height, boolean isSelect) {
        //不绘制“今天”文字
    }

    @Override
    public void onSetMarkedTextColor(Paint data,boolean hasTags) {
        if (mNeedShowMarked) {
            // In marked mode, days outside the current month keep whatever colour mDayPaint
            // already had.
            if (calendar.isCurrentMonth()){
                if (calendar.isMarked()) {
                    mDayPaint.setColor(markedTextColorDay);
                } else {
                    mDayPaint.setColor(textColorDayUnMarked);
                }
            }
        } else if (calendar.isCurrentMonth()) {
            // Starts from the disabled colour, so a Someday limit with an empty mSomeday leaves
            // the day greyed out.
            mDayPaint.setColor(textColorDayUnMarked);
            if (mShowTillSomeday) {
                if (!StringUtils.isEmptyString(mSomeday)) {
                    String someday = mSomeday;
                    if (someday != null) {
                        long timeMillis = TimeUtil.getDate(someday).getTime();
                        long calendarTimeMillis = calendar.getTimeInMillis();
                        // Days for which TimeUtil.isAfterDate(someday, day) is true are drawn in
                        // the disabled colour, matching the click filter in MonthViewLayout.
                        if (TimeUtil.isAfterDate(timeMillis, calendarTimeMillis)) {
                            mDayPaint.setColor(textColorDayUnMarked);
                        } else {
                            mDayPaint.setColor(textColorDay);
                        }
                    }
                }
            } else {
                if (mShowTillToday) {
                    if (TimeUtil.isAfterToday(calendar.getTimeInMillis())) {
                        mDayPaint.setColor(textColorDayUnMarked);
                    } else {
                        mDayPaint.setColor(textColorDay);
                    }
                } else {
                    mDayPaint.setColor(textColorDay);
                }
            }
        } else {
            mDayPaint.setColor(textColorDayUnMarked);
        }
    }

    /**
     * 绘制日期下方的标记文字
     */
    @Override
    public void drawSchemeText(Canvas canvas, Paint paint, int width, int height, boolean isSelected) {
        int centerX = width / 2;
        getDateY();

        Paint.FontMetrics metrics = mSchemeTextPaint.getFontMetrics();
        // The offset centres the text's font box on a point 30dp below the top of the cell.
        float mSchemeBaseLine = SizeUtil.dip2px(getContext(), 30) + (metrics.descent - metrics.ascent) / 2 - (metrics.bottom + metrics.top) / 2;
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The 10sp size is set only when the single scheme is non-empty; otherwise the scheme
            // list below draws with the paint's current size.
            mSchemeTextPaint.setTextSize(SizeUtil.sp2px(getContext(),10f));

        int schemeColor = calendar.getSchemeColor();
        // A colour of 0 means no colour was set, and the disabled day colour is used instead; a
        // selected cell always uses white.
        if (schemeColor == 0) {
            schemeColor = textColorDayUnMarked;
        }
            mSchemeTextPaint.setColor(schemeColor);
            if (isSelected) {
                mSchemeTextPaint.setColor(Color.WHITE);
            }
            // The text is cut to the cell width and ends with an ellipsis if it is longer.
            CharSequence subStr = TextUtils.ellipsize(calendar.getScheme(), mSchemeTextPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(subStr, 0, subStr.length(), centerX, mSchemeBaseLine, mSchemeTextPaint);
        }

        if (!CommonUtils.isListEmpty(calendar.getSchemes())) {
            calendar.getSchemes().forEach(scheme -> {
                if (scheme != null) {

                    int color = scheme.getShcemeColor();
                    if (color == 0) {
                        color = textColorDayUnMarked;
                    }
                    mSchemeTextPaint.setColor(color);
                    if (isSelected) {
                        mSchemeTextPaint.setColor(Color.WHITE);
                    }

                    // Every list entry uses this same y, 14dp below the single scheme's baseline.
                    float y = mSchemeBaseLine + SizeUtil.dip2px(getContext(),14);
                    CharSequence subStr = TextUtils.ellipsize(scheme.getScheme(), mSchemeTextPaint, width, TextUtils.TruncateAt.END);
                    canvas.drawText(subStr, 0, subStr.length(), centerX, y, mSchemeTextPaint);
                }
            });
        }
    }

    @Override
    public boolean needShowSelectedView() {
        // Padding days from other months never show a selection background, even if selected.
        return calendar.isSelected() && calendar.isCurrentMonth();
    }

    @Override
    public void onDrawSelectedView(Canvas canvas, Paint selectPaint, int width, int height) {
        // Fills the whole cell with corners rounded by 8 pixels.
        canvas.drawRoundRect(0,0,width,height,8,8, selectPaint);
    }

    @Override
    public boolean canShowDayText() {
        // Days from neighbouring months are hidden only when mShowTillCurMonth is set.
        return calendar.isCurrentMonth() || !mShowTillCurMonth;
    }

    @Override
    public void onDrawDayText(Canvas canvas, Paint mCurPaint, int width, int height, boolean isSelect) {
        final int centerX = width / 2;
        final int centerY = getDateY();

        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(textSizeDay);
        mDayPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (isSelect) {
            // White overrides the colour chosen earlier so the number stays readable on the
            // selection background.
            mDayPaint.setColor(Color.WHITE);
        }
        Paint.FontMetrics metrics = mDayPaint.getFontMetrics();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on
        // getDateY().
        int baseLine = (int) (centerY - (metrics.top + metrics.bottom) / 2);
        canvas.drawText("" + calendar.getDay(), centerX, baseLine, mDayPaint);
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Caps the radius at half the cell width so that narrow cells still fit it, then lets
        // MonthView draw.
        this.radius = Math.min(dp_17, width / 2f);
        super.onDraw(canvas);
    }
}
