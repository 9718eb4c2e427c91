package com.brarerio.android.znet.widget.calendar_view;

/**
 * Date arithmetic for the month grid. Months count from 1, weekdays from 1 (Monday) to 7
 * (Sunday).
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public static int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * The weekday of the day, 1 for Monday to 7 for Sunday.
     */
    public static int getWeekFormCalendar(Calendar calendar) {
        int week = toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay()).get(java.util.Calendar.DAY_OF_WEEK);
        // java.util.Calendar counts Sunday as 1 and Saturday as 7.
        return week == java.util.Calendar.SUNDAY ? 7 : week - 1;
    }

    public static int getMonthDaysCount(int year, int month) {
        return toJava(year, month, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * The day before; it belongs to the month shown only if the given day does and the month
     * does not change.
     */
    public static Calendar getPreCalendar(Calendar calendar) {
        return addDays(calendar, -1);
    }

    /**
     * The day after; it belongs to the month shown only if the given day does and the month does
     * not change.
     */
    public static Calendar getNextCalendar(Calendar calendar) {
        return addDays(calendar, 1);
    }

    private static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar result = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        result.setCurrentMonth(calendar.isCurrentMonth() && result.getMonth() == calendar.getMonth());
        return result;
    }

    /**
     * Whether the day lies between the two dates, both included.
     */
    public static boolean isCalendarInRange(Calendar calendar, int minYear, int minMonth, int minDay,
                                            int maxYear, int maxMonth, int maxDay) {
        long time = calendar.getTimeInMillis();
        return time >= toJava(minYear, minMonth, minDay).getTimeInMillis()
                && time <= toJava(maxYear, maxMonth, maxDay).getTimeInMillis();
    }
}
