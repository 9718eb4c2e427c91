/*
 * Lays out one month as a title row followed by a grid of day cells, seven per row, including
 * padding days from the neighbouring months. Building the month runs in a fixed order:
 * removeAllViews, then loadMonthData (which fills mMonthCalendars and adds the title as child 0),
 * then addSchemesFromMap, then loadMonthViews (which adds one cell per calendar). onMeasure copies
 * this layout's public styling fields onto each cell's LayoutParam and sizes the cells, and
 * onLayout places them by index. Clicks on a cell are filtered by the marked-day or date-limit
 * rules before reaching OnDayClickListener.
 */
package com.brarerio.android.znet.widget.calendar_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历布局
 */
public class MonthViewLayout extends ViewGroup {

    Context context;
    AttributeSet attrs;

    //一个月需要显示的日期
    private List<Calendar> mMonthCalendars = new ArrayList<>();
    /**
     * Keyed by Calendar.toString(); addSchemesFromMap looks up each displayed day with that same
     * string.
     */
    private Map<String, Calendar> mSchemeDatesMap = new HashMap<>();

    //是否显示当月标题
    private final boolean mShowMonthTitle;
    //始周日开
    private final boolean mIsSundayFirst;
    //标题上下内边距
    private int titlePaddingTop, titlePaddingBottom, titlePaddingLeft;
    //标题颜色
    private final int titleColor;
    //底部内边距
    private int layoutPaddingBottom;

    //水平间距
    private final int horizontalMargin;
    //垂直间距
    private final int verticalMargin;

    /**
     * Per-cell styling carrier that is rebuilt for every day cell on each onMeasure pass; only
     * width and height come from the wrapped params.
     */
    public class LayoutParam extends ViewGroup.LayoutParams {

        public int bgColor;
        public int textColorDay;
        public int textColorToday;
        public float textSizeDay;
        public float textSizeToday;
        public int bgColorSelectCircle;

        public boolean mShowTillToday;
        //最后可显示日期
        public String mSomeday;
        public boolean mIsShowToday;

        public boolean mNeedShowMarked;
        public int markedTextColorDay;

        public boolean mShowTillSomeday;
        public boolean mShowTillCurMonth;
        public int textColorDayUnMarked;

        public LayoutParam(int with, int heigth) {
            super(with, heigth);
        }

        public LayoutParam(ViewGroup.LayoutParams with) {
            // Copies just the size, so every styling field starts at its Java default until
            // onMeasure fills it in.
            super(with.width, with.height);
        }
    }

    public static enum MonthViewStyle {
        KML_RECORD,
        TRACK_MONTH_LAYOUT
    }

    /**
     * Stays null when the XML attribute is absent, and loadMonthViews then builds KmlMonthView
     * cells.
     */
    MonthViewStyle monthViewStyle;

    private FrameLayout mTitleView;

    //月View高度
    private final int monthViewH;

    private int mMonth, mYear;//记录当前年月
    private String mSelectDay;//记录当前所选天

    //初始化时尺寸
    private int defaultCwidth;//单元格宽度

    /**
     * Either 0 or 1: the number of leading non-day children, which measuring, layout and
     * getTotalHeight all skip.
     */
    private int titleViewCount;//标题view数量

    public MonthViewLayout(Context context) {
        this(context, null);
    }

    public MonthViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;

        this.context = context;

        mMonth = CalendarUtil.getCurMonth();
        mYear = CalendarUtil.getCurYear();

        //读取 xml 中的自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MonthViewLayout);
        // The attribute's integer is used directly as an index into MonthViewStyle.values().
        boolean hasMonthViewType = a.hasValue(R.styleable.MonthViewLayout_mont);
        if (hasMonthViewType) {
            monthViewStyle = MonthViewStyle.values()[a.getInt(R.styleable.MonthViewLayout_mont, MonthViewStyle.KML_RECORD.ordinal())];
        }
        horizontalMargin = (int) a.getDimension(R.styleable.MonthViewLayout_horizontalMargin, 0);
        verticalMargin = (int) a.getDimension(R.styleable.MonthViewLayout_verticalMargin, 0);
        monthViewH = (int) a.getDimension(R.styleable.MonthViewLayout_monthViewH, 0);

        mShowMonthTitle = a.getBoolean(R.styleable.MonthViewLayout_showMonthTitle, true);
        titlePaddingTop = (int) a.getDimension(R.styleable.MonthViewLayout_horizontalMargin, 10);
        titlePaddingTop = (int) a.getDimension(R.styleable.MonthViewLayout_horizontalMargin, 10);
        titlePaddingBottom = (int) a.getDimension(R.styleable.MonthViewLayout_horizontalMargin, 10);
        titlePaddingLeft = (int) a.getDimension(R.styleable.MonthViewLayout_titlePaddingLeft, 15);
        titleColor = a.getColor(R.styleable.MonthViewLayout_titleColor, Color.BLACK);
        layoutPaddingBottom = (int) a.getDimension(R.styleable.MonthViewLayout_layoutPaddingBottom, 80);

        mIsSundayFirst = a.getBoolean(R.styleable.MonthViewLayout_sundayStart, true);

        // 根据屏幕密度，实例化几个sp转换成px单位的值
        sp_14 = getResources().getDisplayMetrics().scaledDensity * 14f + 0.5f;
        sp_9 = getResources().getDisplayMetrics().scaledDensity * 9f + 0.5f;

        //日期样式
        bgColor = Color.WHITE;//日期背景色

        textColorDay = a.getColor(R.styleable.MonthViewLayout_colorTextpre, Color.BLACK);//日期字体颜色
        textSizeDay = a.getDimension(R.styleable.MonthViewLayout_markTextSize, sp_14);//日期字体大小

        mIsShowToday = a.getBoolean(R.styleable.MonthViewLayout_default_check_weekend, true);
        /*“今天”相关*/
        textSizeToday = a.getDimension(R.styleable.MonthViewLayout_colorTextoncheck, sp_9);//“今天”字的字号
        textColorToday = a.getColor(R.styleable.MonthViewLayout_colorTextpost, 0xFF30BFFF);   //“今天”字的颜色

        textColorDayUnMarked = a.getColor(R.styleable.MonthViewLayout_colorTextdefault, 0xFFCECECE);
        bgColorSelectCircle = 0xFF30BFFF;
        mShowTillToday = a.getBoolean(R.styleable.MonthViewLayout_limitByToday, true);
        mShowTillSomeday = a.getBoolean(R.styleable.MonthViewLayout_show_leap_month, false);
        mShowTillCurMonth = a.getBoolean(R.styleable.MonthViewLayout_show_holiday, false);

        mNeedShowMarked = a.getBoolean(R.styleable.MonthViewLayout_onlyHasTags, false);
        markedTextColorDay = a.getColor(R.styleable.MonthViewLayout_markTextColor, 0xFF333333);

        setBackgroundColor(Color.WHITE);

        a.recycle();

        // Both calls must run here so the view has content before it is first measured; the
        // setters repeat the same sequence.
        loadMonthData();
        loadMonthViews();
    }

    private int getTotalHeight() {
        int totalHeight = 0;
        // Counts the rows of day cells, rounding up, e.g. 35 cells give 5 rows and 36 give 6; with
        // no day cells the loop is skipped and getChildAt is never called.
        int weeks = (int) Math.ceil((getChildCount() - titleViewCount) / 7.0);
        for (int i = 0; i < weeks; i++) {
            // Every row is assumed to be as tall as the first day cell, which matches onMeasure
            // giving all cells the same height.
            totalHeight += getChildAt(titleViewCount).getMeasuredHeight() + verticalMargin;
        }
        int paddingBottom = layoutPaddingBottom;
        // The bottom padding is only kept while the shown month is the current calendar month.
        if (CalendarUtil.getCurMonth() != mMonth || CalendarUtil.getCurYear() != mYear) {
            paddingBottom = 0;
        }
        return totalHeight + (mTitleView != null ? mTitleView.getMeasuredHeight() : 0) + paddingBottom;
    }

    /**
     * 只显示到当月时，日期须在2020年1月1日到今天之间
     */
    private boolean isRangeInCurMonth(Calendar calendar) {
        // Days outside the range are dropped from the month and from the trailing padding, but the
        // leading padding days are never checked.
        if (mShowTillCurMonth) {
            return CalendarUtil.isCalendarInRange(calendar, 2020, 1, 1, CalendarUtil.getCurYear(), CalendarUtil.getCurMonth(), CalendarUtil.getCurDay());
        }
        return true;
    }

    private void loadMonthData() {
        // An unset year or month leaves mMonthCalendars and the children unchanged.
        if (mYear == 0 || mMonth == 0)
            return;
        mMonthCalendars = new ArrayList<>();

        //展示标题
        if (mShowMonthTitle) {
            // The title must be added before any day cell so that it is child 0, which the index
            // arithmetic in onMeasure and onLayout relies on.
            titleViewCount = 1;
            showMonthTitle();
        } else {
            titleViewCount = 0;
        }

        //当月第一天星期 周一换成第1天，周日变成第0天
        int firstWeekInDay = CalendarUtil.getWeekFormCalendar(new Calendar(mYear, mMonth, 1)) - 1;
        if (mIsSundayFirst) {
            // Shifts by one position for a Sunday-first week, wrapping 6 to 0; e.g. a value of 2
            // becomes 3, meaning three previous-month days are prepended.
            firstWeekInDay = firstWeekInDay == 6 ? 0 : firstWeekInDay + 1;
        }

        //记录当月最后一天星期
        int dayCountInMonth = CalendarUtil.getMonthDaysCount(mYear, mMonth);
        int lastWeekInMonth = CalendarUtil.getWeekFormCalendar(new Calendar(mYear, mMonth, dayCountInMonth));
        int lastDayCountInRow = 7 - lastWeekInMonth;
        if (mIsSundayFirst) {
            // Maps a value of 7 to 0 before subtracting, so 7 gives 6 trailing days and 3 gives 3;
            // without Sunday-first, 3 gives 4.
            lastDayCountInRow = 7 - (lastWeekInMonth == 7 ? 0 : lastWeekInMonth) - 1;
        }

        Calendar firstCalendar = new Calendar(mYear, mMonth, 1);
        while (firstWeekInDay > 0) {
            Calendar pre = CalendarUtil.getPreCalendar(firstCalendar);
            firstCalendar = pre;
            // Walks backwards one day at a time and inserts at index 0 each time, so the list ends
            // up in ascending date order.
            mMonthCalendars.add(0, firstCalendar);
            firstWeekInDay--;
        }
        for (int i = 1; i <= dayCountInMonth; i++) {
            final Calendar calendar = new Calendar(mYear, mMonth, i);
            if (isRangeInCurMonth(calendar))
                mMonthCalendars.add(calendar);
        }
        Calendar lastCalendar = new Calendar(mYear, mMonth, dayCountInMonth);
        while (lastDayCountInRow > 0) {
            Calendar next = CalendarUtil.getNextCalendar(lastCalendar);
            lastCalendar = next;
            // Padding stops at the first next-month day that is out of range instead of skipping
            // it.
            if (isRangeInCurMonth(lastCalendar))
                mMonthCalendars.add(lastCalendar);
            else
                break;
            lastDayCountInRow--;
        }
    }

    /**
     * Day-of-month numbers only. loadMonthViews marks the shown month's days whose getDay() is listed.
     */
    private List<Integer> markedDays = new ArrayList<>(); //需要打点的日子（当月几号）

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getMarkedDays() {
        return markedDays;
    }

    private void loadMonthViews() {
        for (int i = 0; i < mMonthCalendars.size(); i++) {
            final MonthView v;
            // Any style other than TRACK_MONTH_LAYOUT, including null, gets a KmlMonthView.
            if (MonthViewStyle.TRACK_MONTH_LAYOUT.equals(monthViewStyle)) {
                v = new TrackMonthView(this.context);
            } else {
                v = new KmlMonthView(this.context);
            }
            final Calendar calendar = mMonthCalendars.get(i);
            // Marking compares only the day-of-month, so padding days from other months are never
            // marked even when their number is listed.
            calendar.setMarked(calendar.isCurrentMonth() && markedDays.contains(calendar.getDay()));
            // Selection is reset on every rebuild and restored only from mSelectDay.
            calendar.setSelected(false);
            if (!TextUtils.isEmpty(mSelectDay)) {
                // mSelectDay is compared as yyyy-MM-dd: the month and day are padded to two
                // digits, so month 4 must appear as "04" and month 11 as "11".
                if (mSelectDay.split("-")[0].equals(calendar.getYear() + "")
                        && mSelectDay.split("-")[1].equals((calendar.getMonth() >= 10 ? "" : "0") + calendar.getMonth())
                        && mSelectDay.split("-")[2].equals((calendar.getDay() < 10 ? "0" : "") + calendar.getDay())) {
                    calendar.setSelected(true);
                }
            }
            v.setCalendar(calendar);
            // The click handler captures this iteration's calendar and cell, so each cell reports
            // its own day.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (onDayClickListener != null) {
                        // In marked mode only marked days respond; a click toggles the selection
                        // and reports the calendar when selected, or null when deselected.
                        if (mNeedShowMarked) {
                            if (calendar.isMarked()) {
                                calendar.setSelected(!calendar.isSelected());
                                if (calendar.isSelected()) {
                                    onDayClickListener.onDayClick(v.getCalendar());
                                } else {
                                    //取消选中
                                    onDayClickListener.onDayClick(null);
                                }
                            }
                        } else {
                            // The date limit from mSomeday takes precedence; otherwise a day is
                            // reported unless it is after today, whatever mShowTillToday says.
                            if (mShowTillSomeday && !StringUtils.isEmptyString(mSomeday)) {
                                long timeMillis = TimeUtil.getDate(mSomeday).getTime();
                                long calendarTimeMillis = v.getCalendar().getTimeInMillis();
                                if (!TimeUtil.isAfterDate(timeMillis, calendarTimeMillis)) {
                                    onDayClickListener.onDayClick(v.getCalendar());
                                }

                            } else if (!TimeUtil.isAfterToday(v.getCalendar().getTimeInMillis())) {
                                onDayClickListener.onDayClick(v.getCalendar());
                            }
                        }
                    }
                }
            });
            addView(v);
        }
    }

    private void showMonthTitle() {
        mTitleView = new FrameLayout(context);
        //当月标题view
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView mTitleTextView = new TextView(context);
        mTitleTextView.setPadding(
                titlePaddingLeft,
                titlePaddingTop,
                0,
                titlePaddingBottom);
        // The year is left out of the title when it matches the current year, in both the Chinese
        // and the English form.
        if (OsUtils.isZh()) {
            if (CalendarUtil.getCurYear() == mYear) {
                mTitleTextView.setText(mMonth + "月");
            } else {
                mTitleTextView.setText(mYear + "年" + mMonth + "月");
            }
        } else {
            if (CalendarUtil.getCurYear() == mYear) {
                mTitleTextView.setText(TimeUtil.mouthToEn(mMonth));
            } else {
                mTitleTextView.setText(TimeUtil.mouthToEn(mMonth) + " " + mYear);
            }
        }
        mTitleTextView.setTextColor(titleColor);

        View seperator = new View(context);
        seperator.setBackgroundColor(0xFFE5E5E5);

        //标题垂直居中
        FrameLayout.LayoutParams mTitleLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        mTitleView.addView(mTitleTextView);
        mTitleTextView.setLayoutParams(mTitleLP);
        //分割 view 底对齐
        FrameLayout.LayoutParams mSpLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM);
        mTitleView.addView(seperator, mSpLP);
    }


    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Turns any incoming params into a LayoutParam with the same width and height.
        return new LayoutParam(p);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Sets aside eight horizontal margins, one on each side of the seven columns; e.g. a width
        // of 1080 with a margin of 10 gives (1080 - 80) / 7 = 142.
        this.defaultCwidth = (int) ((widthSize - horizontalMargin * 8) / 7.0);

        for (int i = this.titleViewCount; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int currentCwidth = c.getMeasuredWidth();
            // Falls back to the cell's previous measured width when the computed width is not
            // positive.
            int cWidth = this.defaultCwidth > 0 ? this.defaultCwidth : currentCwidth;
            // Without a fixed height, the cell is 5 / 3.5 times its width; e.g. 142 * 5 / 3.5 =
            // 202 after truncation.
            int cHeight = this.monthViewH > 0 ? this.monthViewH : (int) (cWidth * 5 / 3.5);
            LayoutParam lp = new LayoutParam(cWidth, cHeight);
            lp.textSizeDay = textSizeDay;
            lp.textSizeToday = textSizeToday;
            lp.textColorDay = textColorDay;
            lp.textColorDayUnMarked = textColorDayUnMarked;
            lp.textColorToday = textColorToday;
            lp.bgColor = bgColor;
            lp.bgColorSelectCircle = bgColorSelectCircle;
            lp.mShowTillToday = mShowTillToday;
            lp.mShowTillSomeday = mShowTillSomeday;
            lp.mShowTillCurMonth = mShowTillCurMonth;
            lp.mSomeday = mSomeday;
            lp.mIsShowToday = mIsShowToday;
            lp.mNeedShowMarked = mNeedShowMarked;
            lp.markedTextColorDay = markedTextColorDay;
            // Cells read their colours, sizes and date-limit flags from these params, so changes
            // to the public fields take effect on the next measure.
            c.setLayoutParams(lp);
        }
        //测量每个子view
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored; the height comes from the rows, the title and the optional
        // bottom padding.
        setMeasuredDimension(widthSize, getTotalHeight());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int row, column;
        int cMarginH = verticalMargin;
        int cWidth, cHeight;
        int childTop, childLeft;
        int childCount = getChildCount();

        int titleH = 0;
        if (mTitleView != null) {
            titleH = mTitleView.getMeasuredHeight();
            mTitleView.layout(0, 0, getMeasuredWidth(), titleH);
        }
        // Loop index i counts day cells only, so the child at i + titleViewCount is the i-th entry
        // of mMonthCalendars.
        for (int i = 0; i <= childCount - 1 - this.titleViewCount; i++) {
            View childAt = getChildAt(i + this.titleViewCount);
            cWidth = this.defaultCwidth > 0 ? this.defaultCwidth : childAt.getMeasuredWidth();
            cHeight = this.monthViewH > 0 ? this.monthViewH : (int) (cWidth * 5 / 3.5);
            // Centres the grid using six inner gaps; e.g. width 1080, cell 142 and margin 10 give
            // (1080 - 994 - 60) / 2 = 13.
            int offsetLeft = (getMeasuredWidth() - cWidth * 7 - horizontalMargin * 6) / 2;
            row = i < 7 ? 0 : i / 7;
            childLeft = offsetLeft + (i % 7) * (horizontalMargin + cWidth);
            // Each row is preceded by one vertical margin; e.g. index 9 lands in row 1, column 2,
            // at titleH + cHeight + 2 * verticalMargin.
            childTop = titleH + (row * cHeight) + (row + 1) * cMarginH;
            childAt.layout(childLeft, childTop, childLeft + cWidth, childTop + cHeight);
        }
    }


    /**
     * Default text sizes in pixels, used when the XML gives no size.
     */
    float sp_9;
    float sp_14;

    /**
     * The public styling fields below are copied into each cell's LayoutParam on every onMeasure
     * pass.
     */
    public int bgColor;

    /**
     * 数字
     */
    public int textColorDay;
    public float textSizeDay;

    /**
     * “今天”文字
     */
    public int textColorToday;
    public float textSizeToday;

    public int bgColorSelectCircle;

    public boolean mIsShowToday;
    public boolean mShowTillToday;
    //只显示到某天
    public boolean mShowTillSomeday;
    //只显示当月
    public boolean mShowTillCurMonth;
    //是否显示打点日期
    public boolean mNeedShowMarked;

    public int markedTextColorDay;
    //不可选日期颜色 和未打点 颜色相同
    public int textColorDayUnMarked;
    //可显示的最后日期
    public String mSomeday = "";

    /**
     * @param markedDays 已有打点日期
     */
    public void setMarkedDays(List<Integer> markedDays) {
        // A null list is ignored and no rebuild happens.
        if (markedDays == null) {
            return;
        }
        // The caller's list is kept rather than copied, so later changes to it show up on the next
        // rebuild.
        this.markedDays = markedDays;
        removeAllViews();
        loadMonthData();
        // Schemes are applied to the freshly built calendars before any cells are created from
        // them.
        addSchemesFromMap();
        loadMonthViews();
        requestLayout();
        invalidate();

    }


    //日期监听器
    OnDayClickListener onDayClickListener;

    /**
     * 某月记录布局
     *
     * @param extraData    已有打点日期
     * @param selectCalendarKey 选中日期
     */
    public void setYearAndMonth(int year, int month, List<Integer> extraData, String selectCalendarKey) {
        // Unlike the other rebuild paths, this one does not call addSchemesFromMap, so the new
        // month's days have no schemes from mSchemeDatesMap.
        mMonth = month;
        mYear = year;
        mSelectDay = selectCalendarKey;
        // A null list keeps the previously marked days.
        if (extraData != null) {
            markedDays = extraData;
        }

        removeAllViews();
        loadMonthData();
        loadMonthViews();
        requestLayout();
        invalidate();
    }

    /**
     * @param selectCalendarKey 选中
     * @param schemeDatesMap    对应日期带有数据对象 key toString()
     */
    public void setYearAndMonthWithScheme(int year, int month, String selectCalendarKey, Map<String, Calendar> schemeDatesMap) {
        mMonth = month;
        mYear = year;
        mSelectDay = selectCalendarKey;
        // A null or empty map is accepted; addSchemesFromMap then leaves the freshly built
        // calendars without schemes.
        mSchemeDatesMap = schemeDatesMap;

        removeAllViews();
        loadMonthData();
        addSchemesFromMap();
        loadMonthViews();
        requestLayout();
        invalidate();
    }

    public final void addSchemesFromMap() {
        //对应日期摸索添加数据
        if (mSchemeDatesMap == null || mSchemeDatesMap.size() == 0) {
            return;
        }
        //当前月有数据
        for (Calendar calendar : mMonthCalendars) {
            if (mSchemeDatesMap.containsKey(calendar.toString())) {
                Calendar curDateCalendar = mSchemeDatesMap.get(calendar.toString());
                //显示对应日期样式
                if (OsUtils.isZh()) {
                    // The scheme is a city name that is converted through GeoRepository to match
                    // the display language: to Chinese when OsUtils.isZh() is true, otherwise to
                    // English.
                    String schemme = TextUtils.isEmpty(curDateCalendar.getScheme()) ? "" : GeoRepository.getInstance().getCityEnToZH(curDateCalendar.getScheme());
                    calendar.setScheme(schemme);
                } else {
                    String schemme = TextUtils.isEmpty(curDateCalendar.getScheme()) ? "" : GeoRepository.getInstance().getCityZHToEn(curDateCalendar.getScheme());
                    calendar.setScheme(schemme);
                }
                calendar.setSchemeColor(curDateCalendar.getSchemeColor());
                calendar.setSchemes(curDateCalendar.getSchemes());
                // The extra object is copied only on a match and is not reset in the no-match
                // branch below.
                calendar.setExtra(curDateCalendar.getExtra());
            } else {
                calendar.setScheme("");
                calendar.setSchemeColor(0);
                calendar.setSchemes(null);
            }
        }
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public void setSelectDay(String selectDay) {
        // TextUtils.equals treats two nulls as equal, so repeating the same selection does not
        // rebuild the views.
        if (TextUtils.equals(mSelectDay, selectDay)) {
            return;
        }
        mSelectDay = selectDay;
        removeAllViews();
        loadMonthData();
        addSchemesFromMap();
        loadMonthViews();
        requestLayout();
        invalidate();
    }

    public interface OnDayClickListener {
        /**
         * Receives the clicked day, or null when a marked day is deselected in marked mode.
         */
        void onDayClick(Calendar calendar);
    }
}
