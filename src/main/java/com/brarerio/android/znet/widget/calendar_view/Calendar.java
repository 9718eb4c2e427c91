package com.brarerio.android.znet.widget.calendar_view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One day cell of the month grid: its date, whether it belongs to the month being shown, its
 * marked and selected state, and the scheme texts (with colours) and extra object drawn or
 * carried with it. Month and day count from 1.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    /**
     * True for days of the month being shown, false for the days of the neighbouring months that
     * fill its first and last rows.
     */
    private boolean currentMonth;
    private boolean marked;
    private boolean selected;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private Object extra;

    public Calendar() {
    }

    /**
     * A day of the month being shown.
     */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = true;
    }

    /**
     * Takes year, month and day from the date, in the default time zone.
     */
    public void setDate(Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * Whether this is today's date.
     */
    public boolean isCurrentDay() {
        return year == CalendarUtil.getCurYear() && month == CalendarUtil.getCurMonth() && day == CalendarUtil.getCurDay();
    }

    /**
     * Midnight at the start of this day, in the default time zone.
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * The day as "yyyy-MM-dd", for example "2021-03-05": the form of the selected day and of the
     * day lists given to the calendar views.
     */
    public String getSchemeText() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * The day as "yyyyMMdd", for example "20210305": the key of the scheme maps.
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }

    /**
     * A further text drawn under the day, with its colour (0 for the default).
     */
    public static class Scheme {
        private String scheme;
        private int shcemeColor;

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public void setShcemeColor(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }
    }
}
