/*
 * Base for a single day cell view, holding the Calendar day being shown and the colours, sizes and
 * flags that style it. onMeasure takes the view size from the measure spec, copies style settings
 * from a MonthViewLayout.LayoutParam when present and rebuilds all paints, so a measure pass must
 * come before onDraw. onDraw fills the background and sets the day text colour. For days of the
 * current month it then draws the today label, the selection circle and the scheme text, and
 * finally the day number, so text lands on top of the circle. Subclasses supply each drawing step
 * through the abstract hooks.
 */
package com.brarerio.android.znet.widget.calendar_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

public abstract class MonthView extends View {

    /**
     * Day being drawn. It is set through setCalendar and dereferenced on every draw, so it must be
     * set before the view is drawn.
     */
    Calendar calendar;

    /*** 选中色，不需要外部配置，写死 ***/
    protected int bgColorSelectCircle;

    /*** view's height ***/
    protected int height;

    /*** view's width ***/
    protected int width;

    /*** Text paint color for the dates ***/
    protected int textColorDay;
    protected int textColorDayUnMarked;
    protected int markedTextColorDay;

    /*** Text paint for the dates ***/
    protected float textSizeDay;       //text's size

    // today dates
    protected boolean mIsShowToday;
    protected float textSizeToday;        //text's size
    protected int textColorToday;        //text's color

    protected Paint mPaintBg;
    protected Paint mSelectPaintBg;

    /**
     * 17.5dp in pixels plus 0.5, for example 35.5 at density 2; KmlMonthView uses it as the upper
     * limit of the selection circle radius.
     */
    float dp_17;

    protected boolean mNeedShowMarked;

    protected TextPaint mDayPaint;
    protected TextPaint mSchemeTextPaint;
    protected TextPaint mTodayPaint;

    protected int bgColor;

    /**
     * mSomeday is copied from the layout params only when this flag is set.
     */
    protected boolean mShowTillSomeday;
    protected String mSomeday;

    protected boolean mShowTillCurMonth;
    protected boolean mShowTillToday;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        dp_17 = (density * 17.5f + 0.5f);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background covers the full measured size, using the colour copied in onMeasure.
        canvas.drawRect(0, 0, width, height, mPaintBg);

        // Text colour is chosen before any day text is drawn; onDrawDayText may still override it
        // for a selected day.
        onSetMarkedTextColor(mDayPaint, mNeedShowMarked);
        // The today label, selection circle and scheme text appear only for days of the current
        // month; the day number depends on canShowDayText alone.
        if (calendar.isCurrentMonth()) {
            drawTodayText(canvas, mTodayPaint, width, height, needShowSelectedView());

            if (needShowSelectedView()) {
                // Drawn before the scheme and day text, so both are painted over the circle.
                onDrawSelectedView(canvas, mSelectPaintBg, width, height);
            }

            drawSchemeText(canvas, mSchemeTextPaint, width, height, needShowSelectedView());
        }

        if (canShowDayText()) {
            onDrawDayText(canvas, mDayPaint, width, height, needShowSelectedView());
        }
    }

    /**
     * 是否显示日期文字
     *
     * @return
     */
    public abstract boolean canShowDayText();

    /**
     * 绘制标记文字
     *
     * @param canvas
     * @param paint
     * @param width
     * @param height
     * @param isSelect
     */
    public abstract void drawSchemeText(
            Canvas canvas, Paint paint, int width, int height, boolean isSelect);

    /**
     * 绘制当天文字
     *
     * @param canvas
     * @param paint
     * @param width
     * @param height
     * @param isSelect
     */
    public abstract void drawTodayText(Canvas canvas, Paint paint, int width, int height, boolean isSelect);

    /**
     * 得到text的Y坐标点
     *
     * @return
     */
    public abstract int getDateY();

    /**
     * 是否绘制选中效果
     *
     * @return
     */
    public abstract boolean needShowSelectedView();

    /**
     * 绘制日期文本
     *
     * @param canvas
     * @param paint
     * @param bound
     * @param isSelect
     */
    public abstract void onDrawDayText(Canvas canvas, Paint paint, int bound, int height, boolean isSelect);

    public abstract void onDrawSelectedView(Canvas canvas, Paint paint, int bound, int height);

    public abstract void onSetMarkedTextColor(Paint paint, boolean needShowMarked);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used whatever the mode, so an AT_MOST or UNSPECIFIED spec still yields
        // its size value.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Without a MonthViewLayout.LayoutParam, the style fields keep their earlier values, which
        // are 0 on the first measure.
        if (getLayoutParams() instanceof MonthViewLayout.LayoutParam) {
            MonthViewLayout.LayoutParam layoutParam = (MonthViewLayout.LayoutParam) getLayoutParams();
            //view's color
            bgColor = layoutParam.bgColor;

            //Dates text color an size
            textColorDay = layoutParam.textColorDay;
            textSizeDay = layoutParam.textSizeDay;

            mIsShowToday = layoutParam.mIsShowToday;
            textSizeToday = layoutParam.textSizeToday;
            textColorToday = layoutParam.textColorToday;

            textColorDayUnMarked = layoutParam.textColorDayUnMarked;
            mShowTillToday = layoutParam.mShowTillToday;
            mShowTillCurMonth = layoutParam.mShowTillCurMonth;
            mShowTillSomeday = layoutParam.mShowTillSomeday;
            mNeedShowMarked = layoutParam.mNeedShowMarked;

            markedTextColorDay = layoutParam.markedTextColorDay;

            if (mShowTillSomeday) {
                mSomeday = layoutParam.mSomeday;
            }
        }
        // Paints are rebuilt on every measure pass from the current style fields.
        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setColor(bgColor);
        mPaintBg.setStyle(Paint.Style.FILL);

        // The day paint gets its colour in onSetMarkedTextColor, and its size and alignment in
        // onDrawDayText.
        mDayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        mSchemeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mSchemeTextPaint.setColor(markedTextColorDay);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        // Scheme text uses the today text size.
        mSchemeTextPaint.setTextSize(textSizeToday);

        mTodayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTodayPaint.setColor(textColorToday);
        mTodayPaint.setTextAlign(Paint.Align.CENTER);
        mTodayPaint.setTextSize(textSizeToday);

        // Selection colour is a fixed constant, not taken from the layout params.
        bgColorSelectCircle = 0xFF00CFFF;
        mSelectPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaintBg.setStyle(Paint.Style.FILL_AND_STROKE);
        mSelectPaintBg.setColor(bgColorSelectCircle);
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        // invalidate schedules a redraw with the new day.
        invalidate();
    }

}
