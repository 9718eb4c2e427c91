/*
 * Static helpers that parse, shift, compare and format date-time strings, most often in the
 * yyyy-MM-dd HH:mm:ss shape, and turn them into display labels such as just now, minutes, hours or
 * days ago, yesterday, weekday names, or fixed patterns. Formatters and calendars are created
 * inside each call and no static formatter exists, so the only shared state is the public string
 * constants. Some parsers pin the zone to GMT+08:00 or Asia/Shanghai while others use the device
 * default, so the same string can map to different instants depending on which helper reads it.
 * Most parse failures are caught and turned into a per-method fallback: empty string, null, zero,
 * the input itself or the current time.
 */
package com.common.android.applib.components.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.android.applib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Default input pattern for most of the relative-time helpers below; strings passed to them
     * must match it from the start.
     */
    public static final String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * In SimpleDateFormat syntax the trailing sss is the seconds field again, padded to three
     * digits.
     */
    public static final String PATTERN_YMD_HMSss = "yyyy-MM-dd HH:mm:ss sss";
    /** 前天 **/
    public static final String BEFORE_YESTERDAY = "前天";
    /** 昨日 **/
    public static final String YESTERDAY = "昨日";
    /** 今日 **/
    public static final String TODAY = "今日";
    /** 明天 **/
    public static final String TOMORROW = "明天";
    /** 后天 **/
    public static final String AFTER_TOMORROW = "后天";
    /** 星期日 **/
    public static final String SUNDAY = "星期日";
    /** 星期一 **/
    public static final String MONDAY = "星期一";
    /** 星期二 **/
    public static final String TUESDAY = "星期二";
    /** 星期三 **/
    public static final String WEDNESDAY = "星期三";
    /** 星期四 **/
    public static final String THURSDAY = "星期四";
    /** 星期五 **/
    public static final String FRIDAY = "星期五";
    /** 星期六 **/
    public static final String SATURDAY = "星期六";

    public static Date addDate(Date date, int n, int flag) {
        // A GregorianCalendar in the device zone and locale; flag goes straight to Calendar.add,
        // so it must be a Calendar field constant such as Calendar.DATE. A negative n moves back,
        // and overflow rolls into larger fields, e.g. one day added to the 31st of a 31-day month
        // gives the 1st of the next month.
        Calendar cd = new GregorianCalendar();
        cd.setTime(date);
        cd.add(flag, n);// flag可以是年、月、日、时、分、秒，n是添加的时间
        return cd.getTime();
    }

    /**
     * 将时间转化为刚刚、几分钟前等相对时间
     *
     * @param strTime 详细时间
     * @return
     */
    public static String InformationTime(Context context, String strTime) {
        // The input is read as GMT+08:00 wall time and its age against the device clock picks a
        // bucket: under one minute, whole minutes under one hour, whole hours under 24 hours,
        // whole days up to and including seven days. Integer division truncates, so an age of 90
        // minutes reports 1 hour and 47 hours reports 1 day.
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date mdate = sdf.parse(strTime);
            // This calendar uses the device zone, so the year taken from it is the year of that
            // instant on the device, not necessarily in GMT+08:00.
            Calendar c = Calendar.getInstance();
            c.setTime(mdate);
            long time = mdate.getTime();
            String year = "" + c.get(Calendar.YEAR);
            // A time in the future gives a negative difference, which satisfies the first test and
            // shows the just-now label.
            long when = System.currentTimeMillis() - time;//输入时间与当前时间只差(毫秒)
            if (when < 60 * 1000) {
                return context.getString(R.string.just_now);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {
                return context.getString(R.string.min_ago, when / (60 * 1000));
            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {
                return context.getString(R.string.hours_ago, when / (60 * 60 * 1000));
            } else if (when >= 24 * 60 * 60 * 1000 && when <= 24 * 60 * 60 * 1000 * 7) {
                return context.getString(R.string.days_ago, when / (24 * 60 * 60 * 1000));
            } else {
                SimpleDateFormat dateFormat;
                // Dates older than a week show month and day only when they fall in the current
                // year, and the Chinese or numeric pattern is chosen from the default locale's
                // language code.
                if (TextUtils.equals(getCurrentYear(), year)) {
                    if (Locale.getDefault().getLanguage().equals("zh")) {
                        dateFormat = new SimpleDateFormat("M月d日");
                    } else {
                        dateFormat = new SimpleDateFormat("MM-dd");
                    }
                } else {
                    if (Locale.getDefault().getLanguage().equals("zh")) {
                        dateFormat = new SimpleDateFormat("yyyy年M月d日");
                    } else {
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    }
                }
                // The string is parsed again with the GMT+08:00 parser, while dateFormat prints in
                // the device zone, so the shown day is the device-local day of that instant.
                Date date1 = sdf.parse(strTime);
                return dateFormat.format(date1);
            }
        } catch (Exception e) {
            // Any exception, parse failure included, ends in an empty string rather than
            // propagating.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将时间转化为刚刚、几分钟前等相对时间，超过7天按指定格式显示
     *
     * @param strTime 详细时间
     * @return
     */
    public static String InformationTime2(Context context, String strTime, String pattern) {
        // Same buckets as InformationTime; past seven days the caller's pattern is applied instead
        // of the locale-based choice.
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {

            Date mdate = sdf.parse(strTime);
            Calendar c = Calendar.getInstance();
            c.setTime(mdate);
            long time = mdate.getTime();

            int year = c.get(Calendar.YEAR);
            long when = System.currentTimeMillis() - time;//输入时间与当前时间只差(毫秒)
            if (when < 60 * 1000) {
                return context.getString(R.string.just_now);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {
                return context.getString(R.string.min_ago, when / (60 * 1000));
            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {
                return context.getString(R.string.hours_ago, when / (60 * 60 * 1000));
            } else if (when >= 24 * 60 * 60 * 1000 && when <= 24 * 60 * 60 * 1000 * 7) {
                return context.getString(R.string.days_ago, when / (24 * 60 * 60 * 1000));
            } else {
                // The pattern is only used for dates older than seven days, and it prints in the
                // device zone, not GMT+08:00.
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                Date date = sdf.parse(strTime);
                return dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将时间转化为刚刚、几分钟前等相对时间
     *
     * @param dateStr 详细时间
     * @return 相对时间，解析失败返回空字符串
     */
    public static String InformationTimeOld(String dateStr) {
        // Works from calendar fields in the device zone rather than elapsed milliseconds: it
        // compares year, then month, then day, hour and minute of the input against now. The
        // current values are read once before parsing so every comparison uses the same moment.
        Calendar now = Calendar.getInstance();
        int NowYear = now.get(Calendar.YEAR);
        int NowMonth = now.get(Calendar.MONTH) + 1;
        int NowDay = now.get(Calendar.DAY_OF_MONTH);
        int NowHour = now.get(Calendar.HOUR_OF_DAY);
        int NowMinute = now.get(Calendar.MINUTE);
        String str;
        DateFormat df = new SimpleDateFormat(PATTERN_YMD_HMS);

        try {
            // Null or empty input skips parsing and yields an empty string.
            if (dateStr != null && !"".equals(dateStr)) {
                Date date = df.parse(dateStr);
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hourt = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                String month_s = formatInt(month);
                String day_s = formatInt(day);

                // Any date from another year is reduced to year and two-digit month, with no day.
                if (year != NowYear) {
                    str = year + "年" + month_s + "月";
                } else {
                    if (NowMonth == month) {
                        int DValue = NowDay - day;
                        if (DValue == 0) {// 当天
                            int Hour_DValue = NowHour - hourt;
                            // Same clock hour: the label is the plain minute difference, and zero
                            // minutes means just now.
                            if (Hour_DValue == 0) {// 同一小时内
                                int Minute_DValue = NowMinute - minute;
                                if (Minute_DValue == 0) {
                                    str = "刚刚";
                                } else {
                                    str = Minute_DValue + "分钟前";
                                }
                            } else if (Hour_DValue == 1) {// 相差一小时
                                // 往前一小时(分钟)
                                int Minute_DValue = NowMinute + 60 - minute;
                                if (Minute_DValue < 60) {// 不足一小时
                                    str = Minute_DValue + "分钟前";
                                } else {
                                    str = Hour_DValue + "小时前";
                                }
                            } else {
                                // 分钟不足时少算一小时
                                int Minute_DValue = NowMinute + 60 - minute;
                                if (Minute_DValue < 60) {
                                    str = (Hour_DValue - 1) + "小时前";
                                } else {
                                    str = Hour_DValue + "小时前";
                                }
                            }
                        } else if (DValue <= 7) {
                            str = DValue + "天前";
                        } else {

                            str = month_s + "月" + day_s + "日";
                        }
                    } else if (NowMonth != month) {
                        // Across a month boundary the day-of-year difference is used; with today
                        // at day 61 and input at day 58 the result is 3 days ago.
                        int dateOfYear = c.get(Calendar.DAY_OF_YEAR);
                        int NowDateOfYear = now.get(Calendar.DAY_OF_YEAR);
                        int DValue = NowDateOfYear - dateOfYear;
                        if (DValue <= 7) {
                            str = DValue + "天前";
                        } else {
                            str = month_s + "月" + day_s + "日";
                        }
                    } else {
                        str = "";
                    }
                }
            } else {
                str = "";
            }
        } catch (ParseException ex) {
            str = "";
        }
        return str;

    }

    /**
     * 计算上课时间的显示
     *
     * @param dateStr 详细时间
     * @return 解析失败返回null
     */
    public static String calculateClassTime(String dateStr) {
        // Builds a class-time label from device-zone calendar fields. Another year gives the full
        // padded date and time; the same month gives time only for today, yesterday or day-before
        // labels for one or two days back, and unpadded month-day otherwise.
        Calendar now = Calendar.getInstance();
        int NowYear = now.get(Calendar.YEAR);
        int NowMonth = now.get(Calendar.MONTH) + 1;
        int NowDay = now.get(Calendar.DAY_OF_MONTH);
        String str;
        DateFormat df = new SimpleDateFormat(PATTERN_YMD_HMS);

        try {

            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hourt = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            // month_s and day_s are padded and used only in the other-year branch; the remaining
            // branches print month and day unpadded.
            String month_s = formatInt(month);
            String day_s = formatInt(day);
            String time_s = formatInt(hourt) + ":" + formatInt(minute);

            if (year != NowYear) {
                str = year + "-" + month_s + "-" + day_s + " " + time_s;
            } else if (NowMonth == month) {
                int DValue = NowDay - day;
                if (DValue == 0) {// 当天
                    str = time_s;
                } else if (DValue == 1) {
                    str = "昨天 " + time_s;
                } else if (DValue == 2) {
                    str = "前天 " + time_s;
                } else {
                    str = month + "-" + day + " " + time_s;
                }
            } else if (now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR) == 1) {
                str = "昨天 " + time_s;
            } else {
                str = month + "-" + day + " " + time_s;
            }
        } catch (ParseException ex) {
            // Parse failure returns null, unlike the relative-time helpers above, which return an
            // empty string.
            str = null;
            ex.printStackTrace();
        }
        return str;
    }

    /**
     * 计算时间差值时间,
     *
     * @param dateStr 详细时间
     * @return 解析失败返回null
     */
    public static String calculateTimeDifference(String dateStr) {
        // Same decision tree as calculateClassTime, but other years use slashes, and older
        // same-year dates use the Chinese month and day form with time.
        Calendar now = Calendar.getInstance();
        int NowYear = now.get(Calendar.YEAR);
        int NowMonth = now.get(Calendar.MONTH) + 1;
        int NowDay = now.get(Calendar.DAY_OF_MONTH);
        String str;
        DateFormat df = new SimpleDateFormat(PATTERN_YMD_HMS);

        try {

            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hourt = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            String month_s = formatInt(month);
            String day_s = formatInt(day);
            String hourt_s = formatInt(hourt);
            String minute_s = formatInt(minute);
            String time_s = hourt_s + ":" + minute_s;

            if (year != NowYear) {
                str = year + "/" + month_s + "/" + day_s + " " + time_s;
            } else {
                if (NowMonth == month) {
                    int DValue = NowDay - day;
                    if (DValue == 0) {// 当天
                        str = time_s;
                    } else if (DValue == 1) {
                        str = "昨天 " + time_s;
                    } else if (DValue == 2) {
                        str = "前天 " + time_s;
                    } else {
                        str = month + "月" + day + "日 " + time_s;
                    }
                } else if (NowMonth != month) {
                    // Across a month boundary both one and two days back by day of year get their
                    // labels, so the 1st of a month can still read as the day before yesterday.
                    int NowDateOfYear = now.get(Calendar.DAY_OF_YEAR);
                    int DValue = NowDateOfYear - c.get(Calendar.DAY_OF_YEAR);
                    if (DValue == 1) {
                        str = "昨天 " + time_s;
                    } else if (DValue == 2) {
                        str = "前天 " + time_s;
                    } else {
                        str = month + "月" + day + "日 " + time_s;
                    }
                } else {
                    str = month + "月" + day + "日 " + time_s;
                }
            }
        } catch (ParseException ex) {
            str = null;
            ex.printStackTrace();
        }
        return str;
    }

    /**
     * 判断时间是否跨天
     *
     * @param dateStr
     * @param minute 增加的分钟数
     * @return
     */
    public static boolean ifTimeOverDay(String dateStr, int minute) {
        // Only the date part before the first space is compared. dateStr must parse with
        // yyyy-MM-dd HH:mm; e.g. 23:30 plus 45 minutes lands at 00:15 the next day, so the date
        // parts differ and the result is true.
        String endTime = dateStr.split(" ")[0];//只保留年月日
        String addTimeMinute = TimeUtil.addDateMinute(dateStr, minute, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");//新的结束时间
        // When addDateMinute fails to parse it returns an empty string, whose date part never
        // equals endTime, so unparsable input also yields true.
        String dateStrTemp = addTimeMinute.split(" ")[0];//截取年月日
        if(!TextUtils.equals(endTime, dateStrTemp)){
            return true;
        }
        return false;
    }

    private static String formatInt(int intDate) {
        // Pads single digits for display: 7 becomes "07", and 10 or more is returned as is.
        if (intDate <= 9) {
            return 0 + "" + intDate;
        } else {
            return intDate + "";
        }
    }


    public static String getNextDate(Date d, int n, int flag) {
        Calendar cd = new GregorianCalendar();
        cd.setTime(d);
        // Flag codes: 0 adds days, 1 months, 2 quarters as three months each, 3 years, 4 and 6 add
        // days through DAY_OF_WEEK and DAY_OF_YEAR, 5 hours. Any other value leaves the date
        // unchanged.
        switch (flag) {
            case 0:
                cd.add(Calendar.DATE, n);
                break;
            case 1:
                cd.add(Calendar.MONTH, n);
                break;
            case 2:
                cd.add(Calendar.MONTH, 3 * n);
                break;
            case 3:
                cd.add(Calendar.YEAR, n);
                break;
            case 4:
                cd.add(Calendar.DAY_OF_WEEK, n);
                break;
            case 5:
                cd.add(Calendar.HOUR_OF_DAY, n);
                break;
            case 6:
                cd.add(Calendar.DAY_OF_YEAR, n);
                break;
        }
        // Result is yyyy-MM-dd with month and day zero-padded by hand; adding hours can still move
        // the date, e.g. 5 hours from 22:00.
        return cd.get(Calendar.YEAR) + "-" + ((cd.get(Calendar.MONTH) + 1) < 10 ? "0" + (cd.get(Calendar.MONTH) + 1) : (cd.get(Calendar.MONTH) + 1)) + "-" + (cd.get(Calendar.DATE) < 10 ? "0" + cd.get(Calendar.DATE) : cd.get(Calendar.DATE));// flag可以是年、月、日、时、分、秒，n是添加的时间
    }

    public static String getNextDateNoYear(Date d, int n, int flag) {
        Calendar cd = new GregorianCalendar();
        cd.setTime(d);
        switch (flag) {
            case 0:
                cd.add(Calendar.DATE, n);
                break;
            case 1:
                cd.add(Calendar.MONTH, n);
                break;
            case 2:
                cd.add(Calendar.MONTH, 3 * n);
                break;
            case 3:
                cd.add(Calendar.YEAR, n);
                break;
            case 4:
                cd.add(Calendar.DAY_OF_WEEK, n);
                break;
            case 5:
                cd.add(Calendar.HOUR_OF_DAY, n);
                break;
            case 6:
                cd.add(Calendar.DAY_OF_YEAR, n);
                break;
        }
        // Same shift as getNextDate but returns unpadded month-day with no year, e.g. 3-5.
        return (cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DATE);// flag可以是年、月、日、时、分、秒，n是添加的时间
    }

    /**
     * 将时间字符串转换成时间戳
     *
     * @param mobilStr 时间字符串
     * @param pattern  格式
     * @return
     */
    public static long timeToStamp(String mobilStr, String pattern) {
        // date starts as the current time, so a parse failure returns now in milliseconds instead
        // of signalling an error; parsing uses the device zone.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            date = sdf.parse(mobilStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 格式化分钟
     *
     * @return 返回分钟的String格式
     */
    public static String formartTime(Context mContext, String datetime) {
        // The input is read as GMT+08:00; the yesterday check runs before the minute and hour
        // buckets, so something three hours old that falls on the previous calendar day shows
        // yesterday rather than hours ago.
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        String currentTime = "";
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            Date mdate = sdf.parse(datetime);
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
            c.setTime(mdate);
            long time = c.getTimeInMillis();
            String year = "" + c.get(Calendar.YEAR);

            Calendar currentC = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
            // Both calendars hold absolute instants, so this difference is the real elapsed time
            // whatever the calendar zones.
            long when = currentC.getTimeInMillis() - time;//输入时间与当前时间只差(毫秒)
            if (when < 60 * 1000) {
                currentTime = mContext.getString(R.string.just_now);
            } else if (TimeUtil.isYesterdayTime(datetime)) {
                currentTime = mContext.getString(R.string.yesterday_uppercase);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {
                currentTime = mContext.getString(R.string.min_ago, when / (60 * 1000));
            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {
                currentTime = mContext.getString(R.string.hours_ago, when / (60 * 60 * 1000));
            } else if (when <= 24 * 60 * 60 * 1000 * 7) {
                // Copying the input's time of day onto now makes the difference a whole-day count:
                // input three days ago at 22:00 with now at 09:00 is 2 days 11 hours old, but
                // after alignment the diff is exactly 3 days, so it shows 3 days ago.
                currentC.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                currentC.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                currentC.set(Calendar.SECOND, c.get(Calendar.SECOND));
                long diff = currentC.getTimeInMillis() - c.getTimeInMillis();
                currentTime = mContext.getString(R.string.days_ago, diff / (24 * 60 * 60 * 1000));
            } else {
                SimpleDateFormat dateFormat;
                // Older than seven days: dates in the device's current year drop the year, others
                // keep it.
                if (TextUtils.equals(getCurrentYear(), year)) {
                    dateFormat = new SimpleDateFormat("MM-dd");
                } else {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
                Date date = sdf.parse(datetime);
                currentTime = dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return currentTime;
    }

    /**
     * 格式化分钟
     *
     * @return 返回分钟的String格式
     */
    public static String formartTimeGroup(Context mContext, String datetime) {
        // Same bucket order as formartTime, but every age under 24 hours that is not on the
        // previous calendar day maps to the today label, which suits grouping by day rather than
        // showing exact age.
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        String currentTime = "";
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            Date mdate = sdf.parse(datetime);
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
            c.setTime(mdate);
            long time = c.getTimeInMillis();
            String year = "" + c.get(Calendar.YEAR);

            Calendar currentC = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
            long when = currentC.getTimeInMillis() - time;//输入时间与当前时间只差(毫秒)
            if (when < 60 * 1000) {
                currentTime = mContext.getString(R.string.today);
            } else if (TimeUtil.isYesterdayTime(datetime)) {
                currentTime = mContext.getString(R.string.yesterday_uppercase);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {
                currentTime = mContext.getString(R.string.today);
            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {
                currentTime = mContext.getString(R.string.today);
            } else if (when <= 24 * 60 * 60 * 1000 * 7) {
                // Same time-of-day alignment as formartTime, so the day count equals the number of
                // calendar days between the two dates in GMT+08:00.
                currentC.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                currentC.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                currentC.set(Calendar.SECOND, c.get(Calendar.SECOND));
                long diff = currentC.getTimeInMillis() - c.getTimeInMillis();
                currentTime = mContext.getString(R.string.days_ago, diff / (24 * 60 * 60 * 1000));
            } else {
                SimpleDateFormat dateFormat;
                if (TextUtils.equals(getCurrentYear(), year)) {
                    dateFormat = new SimpleDateFormat("MM-dd");
                } else {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
                Date date = sdf.parse(datetime);
                currentTime = dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return currentTime;
    }

    /**
     * 格式化分钟
     *
     * @return 返回分钟的String格式
     */
    public static String formartTimeTodayOrYmd(String dateStr) {
        // Expects yyyy-MM-dd HH:mm in the device zone. Today, yesterday and the day before get a
        // label followed directly by the time with no space; other same-year dates show year with
        // unpadded month and day.
        Calendar now = Calendar.getInstance();
        int NowYear = now.get(Calendar.YEAR);
        int NowMonth = now.get(Calendar.MONTH) + 1;
        int NowDay = now.get(Calendar.DAY_OF_MONTH);
        String str;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {

            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hourt = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            String month_s = formatInt(month);
            String day_s = formatInt(day);
            String hourt_s = formatInt(hourt);
            String minute_s = formatInt(minute);
            String time_s = hourt_s + ":" + minute_s;

            if (year != NowYear) {
                str = year + "-" + month_s + "-" + day_s + " " + time_s;
            } else {
                if (NowMonth == month) {
                    int DValue = NowDay - day;
                    if (DValue == 0) {// 当天
                        str = "今天" + time_s;
                    } else if (DValue == 1) {
                        str = "昨天" + time_s;
                    } else if (DValue == 2) {
                        str = "前天" + time_s;
                    } else {
                        str = year + "-" + month + "-" + day + " " + time_s;
                    }
                } else if (NowMonth != month) {
                    int NowDateOfYear = now.get(Calendar.DAY_OF_YEAR);
                    int DValue = NowDateOfYear - c.get(Calendar.DAY_OF_YEAR);
                    // Across a month boundary only exactly one day back by day of year is
                    // labelled, and that label includes a space before the time, unlike the
                    // same-month branch.
                    if (DValue == 1) {
                        str = "昨天 " + time_s;
                    } else {
                        str = year + "-" + month + "-" + day + " " + time_s;
                    }
                } else {
                    str = year + "-" + month + "-" + day + " " + time_s;
                }
            }
        } catch (ParseException ex) {
            str = null;
            ex.printStackTrace();
        }
        return str;
    }

    public static String formatDate(Date date, String pattern) {
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which is caught here and returned as an empty string.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return "";
        }
    }


    public static Date getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            // Formatting now as yyyy-MM-dd and parsing it back truncates to local midnight, e.g.
            // 15:42 becomes 00:00 of the same day.
            date1 = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
            date1 = new Date();
        }
        return date1;
    }

    /**
     * 判断是否早于今天（已过期）
     *
     * @param endDate
     * @return
     */
    public static boolean isOutOfDate(String endDate, String pattern) {
        // Expired means strictly before the start of today in the device zone: any time earlier
        // today still counts as not expired. Parse failure returns false.
        DateFormat df = new SimpleDateFormat(pattern);
        boolean flag = false;
        try {
            Date at = df.parse(endDate);
            long end = at.getTime();
            SimpleDateFormat dfInt = new SimpleDateFormat("yyyy-MM-dd");
            long start = dfInt.parse(dfInt.format(new Date())).getTime();
            if (end < start) {//如果是过期的
                flag = true;
            } else {//没有过期
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 起始时间加上天数后距离当前时间的毫秒数
     *
     * @param dayRange  天数
     * @param startTime 起始时间
     * @param pitent    起始时间的格式
     * @return
     */
    public static long getCountTimeByPrescription(int dayRange, String startTime, String pitent) {
        // Result is start plus dayRange days minus now; a negative value means that point has
        // already passed. Empty input returns 0, and so does a parse failure, since milliseconds
        // is still 0 then.
        if (TextUtils.isEmpty(startTime)) return 0;
        SimpleDateFormat sdf1 = new SimpleDateFormat(pitent);
        long milliseconds = 0;
        try {
            Date d1 = sdf1.parse(startTime);
            milliseconds = d1.getTime();
            // The 24L makes the product long, so large dayRange values do not overflow int
            // arithmetic.
            milliseconds += dayRange * 24L * 60 * 60 * 1000;
            milliseconds = milliseconds - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * 加入几分钟
     *
     * @return 返回加入分钟后yyyy-MM-dd HH:mm格式的时间
     */
    public static String addTimeMinute(Date time, int minuteRange) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Minutes beyond 59 or negative values roll over hours and days, e.g. 23:50 plus 20
        // minutes gives 00:10 of the next day.
        calendar.add(Calendar.MINUTE, minuteRange);
        Date resultTime = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(resultTime);
    }

    /**
     * 加入几分钟
     *
     * @return 返回加入分钟String格式
     */
    public static String addTimeMinute(String pitent, Date time, int minuteRange) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Same as the other overload, but the output pattern comes from the caller.
        calendar.add(Calendar.MINUTE, minuteRange);
        Date resultTime = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pitent);
        return sdf.format(resultTime);
    }

    /**
     * 加入几天
     *
     * @return 返回加入的时间String格式
     */
    public static String addTimeday(Date time, int dayrang) {

        // time为Date类型
        Calendar ca = Calendar.getInstance();
        ca.setTime(time);
        // Calendar day arithmetic in the device zone; a negative dayrang moves back.
        ca.add(Calendar.DATE, dayrang);
        Date resultTime = ca.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(resultTime);
    }

    /**
     * 加入几月
     *
     * @return 返回加入的时间String格式
     */
    public static String addTimemonth(Date time, int monthrang) {

        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // Calendar.add clamps the day to the end of a shorter month, so the 31st plus one month
        // into a 30-day month gives the 30th.
        c.add(Calendar.MONTH, monthrang);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(c.getTime());
    }

    /**
     * 加入几季度
     *
     * @return 返回加入的时间String格式
     */
    public static String addTimeper(Date time, int perrang) {

        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // A quarter is taken as three calendar months, with the same end-of-month clamping as
        // addTimemonth.
        c.add(Calendar.MONTH, 3 * perrang);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(c.getTime());
    }

    /**
     * 加入几年
     *
     * @return 返回加入的时间String格式
     */
    public static String addTimeyear(Date time, int yearrang) {

        Calendar c = Calendar.getInstance();
        c.setTime(time);
        // The 29th of February plus one year clamps to the 28th.
        c.add(Calendar.YEAR, yearrang);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(c.getTime());
    }

    /**
     * 字符串转换为时间格式（按北京时间解析）
     *
     * @param time
     * @param
     * @return
     */
    public static Date getDate(String time, @NonNull String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The string is taken as Asia/Shanghai wall time; a parse failure returns null, so callers
        // must check before use.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前北京时间
     *
     * @return
     */
    public static String getLocalTime() {
        // The calendar's zone does not change the instant it holds; the GMT+08:00 zone set on the
        // formatter is what makes the output Beijing wall time.
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf.format(date);

    }

    /**
     * 获取指定的北京时间的毫秒数，为空或解析失败返回当前时间
     *
     * @param date
     * @return
     */
    public static long getLocalTimeInMillis(String date, String pattern) {
        // Empty input or a parse failure returns the current time instead of an error value.
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            try {
                Date d = sdf.parse(date);
                Calendar ca = Calendar.getInstance();
                // Setting the default zone on the calendar does not move the instant, so the
                // result equals the parsed instant of the Asia/Shanghai wall time.
                ca.setTimeZone(TimeZone.getDefault());
                ca.setTime(d);
                return ca.getTimeInMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * @Description 将北京时间转化成本地时间
     * @param date 北京时间
     * @param pattern 时间的格式
     * @return
     */
    public static String getLocalTime(String date, String pattern) {
        // Converts a Beijing wall time into the same pattern in the device zone, or returns "" for
        // empty input.
        if (StringUtils.isEmptyString(date)) return "";
        StringBuilder tempPattern = new StringBuilder(pattern);
        StringBuilder tempDate = new StringBuilder(date);
        // For patterns without a date part, today's Shanghai date is prepended to both value and
        // pattern, so "09:30" with "HH:mm" is parsed as today's date joined with 09:30, with no
        // separator on either side.
        if (!pattern.contains("yyyy-MM-dd")) {
            SimpleDateFormat tempSdf = new SimpleDateFormat("yyyy-MM-dd");
            tempSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String today = tempSdf.format(new Date());
            tempDate.insert(0, today);
            tempPattern.insert(0, "yyyy-MM-dd");
        }
        SimpleDateFormat sdf = new SimpleDateFormat(tempPattern.toString());
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date d = sdf.parse(tempDate.toString());
            // The current Shanghai hour and minute are read before setTime overwrites the
            // calendar, because they are needed for the date-only case below.
            Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);

            int h1 = ca.get(Calendar.HOUR_OF_DAY);
            int m1 = ca.get(Calendar.MINUTE);

            ca.setTime(d);
            // 不含时分且是今天时，使用当前北京时间的时分
            if (!pattern.contains("HH:mm") && isToday(date)) {
                ca.set(Calendar.HOUR_OF_DAY, h1);
                ca.set(Calendar.MINUTE, m1);
            }

            Date d0 = new Date(ca.getTimeInMillis());

            SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
            // Output uses the device zone; e.g. on a device at GMT+00:00, Shanghai 09:30 prints as
            // 01:30.
            sdf2.setTimeZone(TimeZone.getDefault());
            return sdf2.format(d0);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Reached after a parse failure or a NullPointerException; the input is returned
        // unchanged.
        return date;
    }

    /**
     * 将yyyy-MM-dd格式的字符串转为Date，解析失败返回当前时间
     */
    public static Date getTime(String datetime) {
        Date date = null;
        // Parsed in the device zone; failure returns the current time, which is indistinguishable
        // from a real result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(datetime);
        } catch (Exception e) {
            date = new Date();
        }

        return date;
    }

    public static Date getDateFromString(String strDate, String pattern) {
        // date starts as now, so an invalid pattern or an unparsable string both return the
        // current time.
        Date date = new Date();
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            date = format.parse(strDate);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getDateString(Date date, String pattern) {
        // A null pattern falls back to yyyy-MM-dd.
        String realPattern = pattern == null ? "yyyy-MM-dd" : pattern;
        return new SimpleDateFormat(realPattern).format(date);
    }

    public static String getBirthdayByAge(int age) {

        Calendar calendar = Calendar.getInstance();
        // Current year minus age joined with today's month and day, e.g. age 30 gives the same
        // month and day 30 years back.
        int year = calendar.get(Calendar.YEAR) - age;
        return year + "-" + getDateWithFormater("MM-dd");
    }


    // 分隔年月日
    public static String getYear(@Nullable String datetime) {
        // This and the splitters below cut fixed positions out of yyyy-MM-dd (length 10) or
        // yyyy-MM-dd HH:mm:ss (length 19); null gives "", and any other length is returned
        // unchanged.
        if (datetime == null) return "";
        if (datetime.length() != 19 && datetime.length() != 10) return datetime;
        return datetime.substring(0, 4);

    }

    // 分隔月
    public static String getMonth(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19 && datetime.length() != 10) return datetime;
        // Characters 5 to 7 are the two-digit month in both accepted shapes.
        return datetime.substring(5, 7);

    }

    // 分隔日
    public static String getDay(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19 && datetime.length() != 10) return datetime;
        // Characters 8 to 10 are the two-digit day.
        return datetime.substring(8, 10);

    }

    // 分隔小时
    public static String getHours(@Nullable String datetime) {
        if (datetime == null) return "";
        // Hours exist only in the 19-character form, so 10-character dates are returned as is.
        if (datetime.length() != 19) return datetime;
        return datetime.substring(11, 13);

    }

    // 分隔分
    public static String getMinutes(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19) return datetime;
        // Characters 14 to 16 are the minutes of HH:mm:ss.
        return datetime.substring(14, 16);

    }

    // 分隔 小时:分
    public static String getHourAndMinute(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19) return datetime;
        // Characters 11 to 16 give HH:mm.
        return datetime.substring(11, 16);

    }

    // 分隔 月-日
    public static String getMonthAndDay(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19 && datetime.length() != 10) return datetime;
        // Characters 5 to 10 give MM-dd.
        return datetime.substring(5, 10);

    }

    // 分隔 2014-01
    public static String getYearAndMouth(@Nullable String datetime) {
        if (datetime == null) return "";
        if (datetime.length() != 19 && datetime.length() != 10) return datetime;
        // Characters 0 to 7 give yyyy-MM.
        return datetime.substring(0, 7);

    }


    public static boolean isTwoTimeInTwoHour(String strTime, String tosysTime) {
        // strTime is first converted from GMT+08:00 to a device-zone string, then parsed with the
        // pattern passed as tosysTime, so that pattern must match yyyy-MM-dd HH:mm:ss output.
        String newStrTime = getZoneTime(strTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(tosysTime);
        Date strTime_date = null;
        Date sysTime_date = new Date();
        boolean flag = false;
        try {
            strTime_date = simpleDateFormat.parse(newStrTime);
            long ExhibitTime = Math.abs(sysTime_date.getTime() -strTime_date.getTime());
            long tt=Math.abs(ExhibitTime);
            // 7,200,000 ms is the two-hour window named in the inline comment; the difference is
            // absolute, so times up to two hours in the future also count. If getZoneTime returned
            // "", parsing fails and the result stays false.
            if (tt <= 7200000) {//小于两小时
                flag = true;
            } else {
                flag = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 将时间转化为日期 时分
     *
     * @return 返回  时分String格式，小时:分
     */
    public static String getHMTime(String datetime) {
        // Only the 19-character form yields a value; any other length gives "".
        if (datetime.length() == 19)
            return datetime.substring(11, 16);
        return "";
    }

    /**
     * 将时间转化为日期 月日
     *
     */
    public static String getMDTime(String datetime) {
        if (datetime.length() == 19)
            return datetime.substring(5, 10);
        return "";
    }

    /**
     * 将时间转化为日期 年
     *
     */
    public static String getYearTime(String datetime) {
        // Year is the first four characters with the Chinese year suffix appended.
        if (datetime.length() == 19)
            return datetime.substring(0, 4) + "年";
        return "";
    }

    /**
     * 将yyyyMM格式的月份转化为本月、x月或x年x月
     *
     * @param intDate
     * @return
     */
    public static String getMonthTime(String intDate) {
        Calendar instant = Calendar.getInstance();
        int curY = instant.get(Calendar.YEAR);
        int curM = instant.get(Calendar.MONTH) + 1;
        int y = curY;
        int m = curM;

        // A six-character input is split into a four-digit year and a two-digit month; any other
        // length falls back to the current year and month and so yields the this-month label.
        // Non-numeric characters make parseInt throw NumberFormatException, which is not caught.
        if (intDate.length() == 6) {
            y = Integer.parseInt(intDate.substring(0, 4));
            m = Integer.parseInt(intDate.substring(4, 6));
        }
        if (curY == y) {
            if (curM == m) {
                return "本月";
            } else {
                // Months are printed unpadded, so a month part of "03" shows as 3.
                return m + "月";
            }
        } else {
            return y + "年" + m + "月";
        }
    }

    /**
     * 将中国标准时间转化为本地时间
     *
     * @return 返回本地时间String格式
     */
    public static String getZoneTime(String toZoneTime) {
        // Reads the string as GMT+08:00 wall time and prints the same instant in the device zone
        // with the same pattern; any failure gives "".
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String date = "";
        try {
            Date dateUtc = sdf.parse(toZoneTime);
            //method 1 change date to calender, then get the time in millis.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateUtc.getTime());
            SimpleDateFormat temp = new SimpleDateFormat(PATTERN_YMD_HMS);
            date = temp.format(calendar.getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 将中国标准时间转化为本地日期
     *
     * @return 返回本地日期String格式
     */
    public static String getZoneTimeForTenLength(String toZoneTime) {
        // Date-only version: midnight in Shanghai is 16:00 of the previous day at GMT+00:00, so on
        // such a device the printed date moves back one day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String date = "";
        try {
            Date dateUtc = sdf.parse(toZoneTime);
            //method 1 change date to calender, then get the time in millis.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateUtc.getTime());
            SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd");
            date = temp.format(calendar.getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 格式化分钟
     *
     * @return 返回分钟的String格式xxxx这种格式的
     */
    public static String homeNewsInformationTime(String dateStr) {
        // Same age buckets as InformationTime with hard-coded Chinese labels and parsing in the
        // device zone. Older than seven days shows month and day for the current year, and only
        // the year otherwise.
        String str;
        DateFormat df = new SimpleDateFormat(PATTERN_YMD_HMS);

        try {
            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            long time = date.getTime();
            String year = "" + c.get(Calendar.YEAR);
            long when = System.currentTimeMillis() - time;//输入时间与当前时间只差(毫秒)

            if (when < 60 * 1000) {//刚刚
                str = "刚刚";
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {//分钟前
                str = (when / (60 * 1000)) + "分钟前";

            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {//小时前
                str = (when / (60 * 60 * 1000)) + "小时前";
            } else if (when >= 24 * 60 * 60 * 1000 && when <= 24 * 60 * 60 * 1000 * 7) {//天前
                str = (when / (24 * 60 * 60 * 1000)) + "天前";
            } else {
                SimpleDateFormat dateFormat;
                if (TextUtils.equals(getCurrentYear(), year)) {
                    dateFormat = new SimpleDateFormat("M月d日");
                } else {
                    dateFormat = new SimpleDateFormat("yyyy");
                }
                Date date1 = df.parse(dateStr);
                str = dateFormat.format(date1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;

    }

    /**
     * 格式化分钟
     *
     * @return 返回分钟的String格式xxxx这种格式的
     */
    public static String formatGroupLoginTime(Context context, String dateStr) {
        // Parsed as GMT+08:00; the hours bucket extends to 48 hours, so 30 hours ago reads as 30
        // hours ago and there is no day-count bucket. Older items show month, day and time for the
        // current year, or the date only otherwise.
        String str;
        DateFormat df = new SimpleDateFormat(PATTERN_YMD_HMS);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            long time = date.getTime();
            String year = "" + c.get(Calendar.YEAR);
            long when = System.currentTimeMillis() - time;//输入时间与当前时间只差(毫秒)

            if (when < 60 * 1000) {//刚刚
                str = context.getString(R.string.just_now);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {//分钟前
                str = context.getString(R.string.min_ago, (when / (60 * 1000)));
            } else if (when >= 60 * 60 * 1000 && when < 48 * 60 * 60 * 1000) {//小时前
                str = context.getString(R.string.hours_ago, (when / (60 * 60 * 1000)));
            } else {
                SimpleDateFormat dateFormat;
                if (TextUtils.equals(getCurrentYear(), year)) {
                    dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                } else {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
                Date date1 = df.parse(dateStr);
                str = dateFormat.format(date1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;

    }

    /**
     * 格式化时间：今年的时间显示为 月日 时分，否则原样返回
     */
    public static String formartDate(String datetime) {
        // Input is yyyy-MM-dd HH:mm in GMT+08:00; a date in the device's current year is reprinted
        // as month, day and time in the device zone, while other years and parse failures return
        // the input unchanged.
        String currentTime;
        String originPattern = "yyyy-MM-dd HH:mm";
        String newPattern = "MM月dd日 HH:mm";

        SimpleDateFormat sdf = new SimpleDateFormat(originPattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        try {
            Calendar cal = Calendar.getInstance();
            int curY = cal.get(Calendar.YEAR);
            Date date = sdf.parse(datetime);
            cal.setTime(date);
            int y = cal.get(Calendar.YEAR);
            if (curY == y) {
                SimpleDateFormat temp = new SimpleDateFormat(newPattern);
                currentTime = temp.format(date);
            } else {
                currentTime = datetime;
            }

        } catch (ParseException e) {
            currentTime = datetime;
        }
        return currentTime;
    }

    /**
     * 加入几天
     *
     * @return 返回加入的时间String格式
     */
    public static String addTimeday(String mobilStr, String pattern, int dayrang) {
        // Whatever the input pattern, the result is always yyyy-MM-dd; a parse failure returns "".
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date = format.parse(mobilStr);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            ca.add(Calendar.DATE, dayrang);
            Date resultTime = ca.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(resultTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 加入分钟
     *
     * @param strTime 时间，格式为oldPattern
     * @param minute 分钟数
     * @return 按pattern格式化的时间，解析失败返回空字符串
     */
    public static String addDateMinute(String strTime, int minute, String oldPattern, String pattern) {
        // Parses with oldPattern, adds minutes with rollover across hours and days, and prints
        // with pattern; the before and after values are also written to standard output using
        // oldPattern. A parse failure returns "".
        SimpleDateFormat sdf = new SimpleDateFormat(oldPattern);
        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
        Date d = null;
        try {
            d = sdf.parse(strTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (d == null) return "";
        System.out.println("front:" + sdf.format(d)); // 显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.MINUTE, minute);
        d = cal.getTime();
        System.out.println("after:" + sdf.format(d)); // 显示更新后的日期
        return sdf2.format(d);
    }

    /**
     * 获取当前年
     */
    public static String getCurrentYear() {
        // Year in the device zone; several formatters compare a parsed year string against this to
        // decide whether to drop the year.
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    /**
     * 获取当前月
     */
    public static String getCurrentMon() {
        return new SimpleDateFormat("MM").format(new Date());
    }

    /**
     * 获取当前日
     */
    public static String getCurrentDay() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    public static Date getDate(String date) {
        // Date-only counterpart of getDate(String, String), but read in the device zone rather
        // than Asia/Shanghai; failure returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getDefault());
        Date returnDate = null;
        try {
            returnDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * 获取当前日期之后n天的日期
     *
     * @param days
     * @return
     */
    public static String getDateAfterDays(int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Setting SECOND past its range relies on the lenient Calendar to carry into minutes,
        // hours and days. days*86,400 is int arithmetic, so days must stay under 24,855 to avoid
        // overflow.
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + days * 24 * 60 * 60);
        return sdf.format(calendar.getTime());
    }

    /**
     * 描述 获取日期 获取当前日期之前n月的日期
     *
     * @param day
     * @return
     */
    public static String getDateBeforeMonth(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The argument counts months, e.g. 3 gives the date three months before today.
        calendar.add(Calendar.MONTH, -day);
        Date d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    /**
     * 描述 获取日期 获取当前日期之前n年的日期
     *
     * @param day
     * @return
     */
    public static String getDateBeforeYear(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The argument counts years, with the same clamping of the 29th of February as
        // addTimeyear.
        calendar.add(Calendar.YEAR, -day);
        Date d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    /**
     * 获取日期详情（前天、昨日、今日、明天、后天或星期几）
     *
     * @param day
     * @return
     */
    public static String getDateDetail(String day) {
        // Both today and the input are parsed as yyyy-MM-dd in the device zone, so both sit at
        // midnight and the millisecond difference divided by one day is the day offset, negative
        // for past dates. A parse failure returns null.
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance(); //今天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            current.setTime(sdf.parse(getDateWithFormater("yyyy-MM-dd")));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(day));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long intervalMilli = today.getTimeInMillis() - current.getTimeInMillis();
        int xcts = (int) (intervalMilli / (24 * 60 * 60 * 1000));
        return showDateDetail(xcts, today);
    }

    /**
     * 获取相对日期或星期的字符串
     *
     * @param day
     * @return
     */
    private static String showDateDetail(int day, Calendar today) {
        // Offsets -2 to 2 get a relative label; any other offset falls back to the weekday of the
        // input, e.g. five days ahead on a Saturday gives the Saturday label.
        switch (day) {
            case -2:
                return BEFORE_YESTERDAY;
            case -1:
                return YESTERDAY;
            case 0:
                return TODAY;
            case 1:
                return TOMORROW;
            case 2:
                return AFTER_TOMORROW;
        }
        int week = today.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case Calendar.MONDAY:
                return MONDAY;
            case Calendar.TUESDAY:
                return TUESDAY;
            case Calendar.WEDNESDAY:
                return WEDNESDAY;
            case Calendar.THURSDAY:
                return THURSDAY;
            case Calendar.FRIDAY:
                return FRIDAY;
            case Calendar.SATURDAY:
                return SATURDAY;
            case Calendar.SUNDAY:
                return SUNDAY;

        }
        return null;
    }

    /**
     * 获取某天是否是今天、明天、后天
     *
     * @param dateDay 某天
     * @return
     */
    public static String getTodayOrDate(String dateDay, String pattern) {
        // dateDay must parse as yyyy-MM-dd HH:mm for the time part; the yyyy-MM-dd parser reads
        // only the leading date and ignores the rest, since DateFormat.parse does not need the
        // whole string to match.
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance(); //今天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date dateDayAdd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateDay);
            String strDay = new SimpleDateFormat(pattern).format(dateDayAdd);
            String strTime = new SimpleDateFormat("HH:mm").format(dateDayAdd);
            String strYear = new SimpleDateFormat("yyyy").format(dateDayAdd);
            String strDate = new SimpleDateFormat("MM-dd").format(dateDayAdd);
            current.setTime(sdf.parse(getDateWithFormater("yyyy-MM-dd")));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(dateDay));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            long intervalMilli = today.getTimeInMillis() - current.getTimeInMillis();
            int xcts = (int) (intervalMilli / (24 * 60 * 60 * 1000));
            // Offsets 0, 1 and 2 get a label plus time; past days and further future days show
            // MM-dd with time in the current year, or the caller's pattern otherwise. A parse
            // failure returns the input.
            switch (xcts) {
                case 0:
                    return "今天 " + strTime;
                case 1:
                    return TOMORROW + " " + strTime;
                case 2:
                    return AFTER_TOMORROW + " " + strTime;
                default:

                    if (TextUtils.equals(strYear, getCurrentYear())) {
                        return strDate + " " + strTime;
                    } else {
                        return strDay;
                    }

            }
        } catch (ParseException e) {
            e.printStackTrace();
            return dateDay;
        }

    }

    /**
     * 获取某天是否是今天、明天、后天
     *
     * @param dateDay 某天
     * @return
     */
    public static String getTodayOrDateNoMinute(String dateDay, String pattern) {
        // Date-only variant: dateDay must be yyyy-MM-dd.
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance(); //今天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date dateDayAdd = new SimpleDateFormat("yyyy-MM-dd").parse(dateDay);
            String strDay = new SimpleDateFormat(pattern).format(dateDayAdd);
            current.setTime(sdf.parse(getDateWithFormater("yyyy-MM-dd")));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(dateDay));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            long intervalMilli = today.getTimeInMillis() - current.getTimeInMillis();
            int xcts = (int) (intervalMilli / (24 * 60 * 60 * 1000));
            switch (xcts) {
                case 0:
                    return "今天 ";
                case 1:
                    return TOMORROW + " ";
                case 2:
                    return AFTER_TOMORROW + " ";
                default:
                    // getCompleteDateStringOrSimpleDate parses yyyy-MM-dd, so pattern must produce
                    // that shape; otherwise the formatted string comes back unchanged.
                    return getCompleteDateStringOrSimpleDate(strDay, "yyyy-MM-dd");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return dateDay;
        }

    }
    public static String getTodayOrDateNoYear(String dateDay, String pattern) {
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance(); //今天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            Date dateDayAdd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateDay);
            String strTime = new SimpleDateFormat("HH:mm").format(dateDayAdd);
            String strYearMonday = "";
            // isThisYear reads only the leading year and compares it in GMT+08:00, deciding
            // whether the fallback label keeps the year.
            if (isThisYear(dateDay)) {
                strYearMonday = new SimpleDateFormat("MM月dd日").format(dateDayAdd);
            } else {
                strYearMonday = new SimpleDateFormat("yyyy年MM月dd日").format(dateDayAdd);
            }

            current.setTime(sdf.parse(getDateWithFormater("yyyy-MM-dd")));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(dateDay));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            long intervalMilli = today.getTimeInMillis() - current.getTimeInMillis();
            int xcts = (int) (intervalMilli / (24 * 60 * 60 * 1000));
            switch (xcts) {
                case 0:
                    return "今天 " + strTime;
                case 1:
                    return TOMORROW + " " + strTime;
                case 2:
                    return AFTER_TOMORROW + " " + strTime;
                default:
                    return strYearMonday + " " + strTime;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return dateDay;
        }

    }

    /**
     * 获取某天是否是今天，否则返回周几
     *
     * @param datetime 某天
     * @return
     */
    public static String getTodayOrWeekDay(String datetime, String pattern) {
        // Zeroing hour, minute and second leaves only the date for the weekday lookup; a parse
        // failure returns "".
        Calendar current = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            current.setTime(sdf.parse(datetime));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        if (isToday(datetime, pattern)) {
            return "今天";
        }


        String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // Sunday-first array.
        int week_index = current.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        String mWay = weeks[week_index];

        return mWay;
    }

    /**
     * 将本地时间转化成北京时间的String格式
     *
     * @return 返回String格式
     */
    public static String getRawTime(String datetime, String pattern) {
        // Shifts a device-local time to Beijing wall time using raw offsets: on a device at
        // GMT+01:00, 10:00 becomes 10:00 - 1h + 8h = 17:00 and is printed in the same pattern. Raw
        // offsets leave out daylight saving. Null input returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        if (datetime == null)
            return null;
        try {
            Date mdate = sdf.parse(datetime);
            Calendar curC = Calendar.getInstance();
            int hour = curC.get(Calendar.HOUR_OF_DAY);
            int minute = curC.get(Calendar.MINUTE);
            curC.setTime(mdate);
            // For a date-only pattern and a date that is today, the current hour and minute
            // replace midnight, so the offset shift is applied to the present moment.
            if (!pattern.contains("HH:mm")) {
                if (TimeUtil.isToday(datetime)) {
                    curC.set(Calendar.HOUR_OF_DAY, hour);
                    curC.set(Calendar.MINUTE, minute);
                }
            }

            long timeTemp = (curC.getTimeInMillis() - TimeZone.getDefault().getRawOffset()) + (TimeZone.getTimeZone("GMT+08:00").getRawOffset());
            // DateFormat.format accepts a Number and treats it as epoch milliseconds.
            return sdf.format(timeTemp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 获取指定日期开始和一天后的毫秒数
     */
    public static long[] getRawTimeLong(String datetime, String pattern) {
        // Parses in the device zone and returns that instant plus the instant one calendar day
        // later.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            Date mdate = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(mdate);
            // Switching the calendar to Asia/Shanghai keeps the instant but makes the day added
            // below a Shanghai day, which has no daylight saving, so the two values are always
            // 86,400,000 ms apart.
            c.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            long startTime = c.getTimeInMillis();
            c.add(Calendar.DAY_OF_YEAR, 1);
            return new long[]{startTime, c.getTimeInMillis()};
        } catch (ParseException e) {
            e.printStackTrace();
            // On failure both values are the current time, i.e. an empty range.
            return new long[]{System.currentTimeMillis(), System.currentTimeMillis()};
        }
    }

    public static String formatMillisTime(long milliseconds) {
        // Rounds to the nearest second and does not wrap hours: 3,725,600 ms rounds to 3,726 s and
        // prints 01:02:06; 100 hours or more print with more than two digits.
        long totalSeconds = Math.round(milliseconds / 1000.0);
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String formatMillisDurationTime(long milliseconds, boolean needChinese) {
        // Truncates to whole seconds and builds a format string of up to two parts: hours and
        // minutes, minutes only, or seconds only when both are zero. 3,900,000 ms gives 1 hour 5
        // minutes; 45,000 ms gives 45s.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - hours * 60 * 60) / 60;
        // seconds is only printed when hours and minutes are both zero, and then it equals
        // totalSeconds mod 60.
        long seconds = (totalSeconds - totalSeconds / 60 * 60) - minutes * 60;

        StringBuilder timeBuilder = new StringBuilder();

        if (hours > 0) {
            if (needChinese) {
                timeBuilder.append("%d小时");
            } else {
                timeBuilder.append("%dh");
            }

            if (minutes > 0) {
                if (needChinese) {
                    timeBuilder.append("%d分钟");
                } else {
                    timeBuilder.append("%dmin");
                }
            }
        } else {
            if (minutes > 0) {
                if (needChinese) {
                    timeBuilder.append("%d分钟");
                } else {
                    timeBuilder.append("%dmin");
                }
            } else {
                timeBuilder.append("%ds");
            }
        }

        if (hours > 0 && minutes > 0) {
            return String.format(timeBuilder.toString(), hours, minutes);
        } else if (minutes > 0) {
            return String.format(timeBuilder.toString(), minutes);
        } else {
            if (hours == 0 && minutes == 0) {
                return String.format(timeBuilder.toString(), seconds);
            } else {
                // Exactly whole hours end here: 3,600,000 ms builds only the hours placeholder,
                // and String.format ignores the extra arguments, giving 1h.
                return String.format(timeBuilder.toString(), hours, minutes, seconds);
            }
        }
    }

    /**
     * 获取String格式的时间
     *
     * @return 返回分钟的String格式
     */
    public static String getDateWithFormater(String formater) {
        // Current time in the device zone and locale; other helpers use it to get today's date as
        // a string.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formater, Locale.getDefault());
        return sdf.format(date);
    }

    public static String getDateWithFormat(long time, String formater) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(formater, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Unlike the other overload, the caller picks the zone and the device locale is not passed.
     */
    public static String getDateWithFormat(long time, String formater, TimeZone timeZone) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(formater);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }


    /**
     * Parse-then-format normalises the string to the pattern; the lenient default rolls
     * out-of-range fields, so "25:10" with HH:mm comes back as "01:10". A parse failure returns
     * null.
     */
    public static String getDateWithString(String dateString, String formater) {
        SimpleDateFormat sdf = new SimpleDateFormat(formater, Locale.getDefault());
        try {
            Date date = sdf.parse(dateString);
            dateString = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return dateString;
    }

    public static String getDateWithDifferentPattern(String oldPattern, String newPattern, String dateString) {
        // Null input returns null; a parse failure returns the input unchanged, so callers cannot
        // tell failure from an identical result.
        if (dateString == null) return dateString;
        SimpleDateFormat oldSimpleDateFormat = new SimpleDateFormat(oldPattern, Locale.getDefault());//入参格式
        SimpleDateFormat newSimpleDateFormat = new SimpleDateFormat(newPattern, Locale.getDefault());//出参格式
        try {
            Date date = oldSimpleDateFormat.parse(dateString);
            dateString = newSimpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 获取指定年月的上一个月
     *
     * @param year
     * @param month
     * @return
     */
    public static Calendar getPreMonth(int year, int month) {
        // The day is pinned to the 1st before subtracting, so the shift never clamps; month is
        // 1-based, and January moves to December of the previous year. The time of day stays at
        // the current clock time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    /**
     * 获取指定年月的下一个月
     *
     * @param year
     * @param month
     * @return
     */
    public static Calendar getNextMonth(int year, int month) {
        // December moves to January of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /**
     * 判断是否在当前时间之后
     *
     * @param calendar
     * @return
     */
    public static boolean isAfterCurMonth(Calendar calendar) {
        if (calendar == null) {
            return false;
        }
        // Compares the full instant with now, not just the month; a null calendar is never after.
        return calendar.after(Calendar.getInstance());
    }

    /**
     * 格式化时间长度，今天可显示详细时间
     *
     * @return 返回分钟的String格式
     */
    public static String formatTimeSpan(String datetime, boolean isFormatDetial, Context mContext) {
        // Builds an age label from day-of-year values in the device zone: same day gives today, or
        // the detailed formartTime text when isFormatDetial is set; one day gives yesterday, and
        // up to 365 days in the same year gives a day count. A future date in the same year gives
        // a negative difference, matches none of the branches and ends as "".
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Date date = sdf.parse(datetime);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Calendar cal = Calendar.getInstance();
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int curY = cal.get(Calendar.YEAR);
            int y = c.get(Calendar.YEAR);
            int days = cal.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);

            if (days == 0 && y == curY) {
                if (isFormatDetial) {
                    return formartTime(mContext, datetime);
                }
                return mContext.getString(R.string.today);
            } else if (days == 1 && y == curY) {
                return mContext.getString(R.string.yesterday);
            } else if (curY == y && days > 1 && days <= 365) {
                return String.format(mContext.getString(R.string.days_ago), days);
            } else if (curY - y == 1) {
                // One year back: remaining days of the input's year plus today's day of year;
                // input at day 360 of a 365-day year with today at day 5 gives 365 - 360 + 5 = 10
                // days ago.
                if (TimeUtil.isLeapYear(c.get(Calendar.YEAR))) {

                    return String.format(mContext.getString(R.string.days_ago), (366 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));
                }

                return String.format(mContext.getString(R.string.days_ago), (365 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));

            } else if (curY - y == 2) {
                // Two years back: the base is 730, or 731 when either of the two years since the
                // input is leap. A result at or above the base reads as two years ago, e.g. input
                // day 100 and today day 150 gives 780; input day 200 and today day 50 gives 580
                // days ago.
                int days2 = 730;
                if (TimeUtil.isLeapYear(c.get(Calendar.YEAR)) || TimeUtil.isLeapYear(c.get(Calendar.YEAR) + 1)) {
                    days2 = 731;
                }
                int d = days2 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR);
                if (d >= days2) {
                    return mContext.getString(R.string.two_years_ago);
                }
                return String.format(mContext.getString(R.string.days_ago), (days2 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));
            } else if (curY - y > 2) {
                return String.format(mContext.getString(R.string.years_ago), (curY - y));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isLeapYear(int yr) {
        boolean isLeap = false;
        // Gregorian rule: divisible by 4, except centuries unless divisible by 400, so 1900 is not
        // leap and 2000 is.
        if ((yr % 4 == 0) && ((yr % 100 != 0) || (yr % 400) == 0)) {
            isLeap = true;
        }
        return isLeap;
    }

    /**
     * 判断是否是今天
     *
     * @param datetime
     * @return
     */
    public static boolean isToday(String datetime) {
        // Today here means today in GMT+08:00, since isThisTime compares in that zone; text after
        // the date is ignored by the parser.
        return isThisTime(datetime, "yyyy-MM-dd");
    }

    /**
     * 按指定格式判断是否是今天
     *
     * @param datetime
     * @param pattern
     * @return
     */
    public static boolean isToday(String datetime, String pattern) {
        // Today is taken by formatting now with the caller's pattern and parsing it back, so both
        // sides drop the same fields. The pattern must include year, month and day; with a
        // time-only pattern both sides fall on the epoch day and compare equal.
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            current.setTime(sdf.parse(getDateWithFormater(pattern)));
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(datetime));
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return today.getTimeInMillis() - current.getTimeInMillis() == 0;
    }

    /**
     * 按指定格式判断时间是否与当前时间相同
     *
     * @param datetime
     * @return
     */
    public static boolean isThisTime(String datetime, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            // Formatting the parsed value normalises it, so equality holds at exactly the
            // pattern's granularity in GMT+08:00, e.g. yyyy compares only the year. A parse
            // failure gives false.
            String date = sdf.format(sdf.parse(datetime));
            String current = sdf.format(new Date());

            if (date.equals(current)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断两个时间字符串是否相同
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameDay(String time1, String time2) {
        // Plain string equality: a date-only string and a date-time string for the same day
        // compare unequal.
        return TextUtils.equals(time1, time2);
    }

    /**
     * description ：判断时间是否是本月
     *
     * @param target 格式为“yyyy-MM”
     * @return
     */
    public static boolean isThisMonth(String target) {
        // target must start with yyyy-MM; the year and month are compared in GMT+08:00.
        return isThisTime(target, "yyyy-MM");
    }

    /**
     * description ：判断时间是否是本周
     *
     * @param time 能被Date解析的时间字符串
     * @return false:不是 true:是
     */
    public static boolean isThisWeek(String time) {
        // Week numbers follow the default locale's first day of week; the seven-day distance check
        // stops the same week number in another year from matching. The string is parsed by the
        // Date(String) constructor, which throws IllegalArgumentException on text it cannot read,
        // and that is not caught here.
        Calendar calendar = Calendar.getInstance(); // 获取当前时间的Calendar对象
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);  // 获取当前时间的周数
        long currentMillis = calendar.getTimeInMillis();
        calendar.setTime(new Date(time)); //设置之前保存的数据的Date对象
        int weekMessageTime = calendar.get(Calendar.WEEK_OF_YEAR); //获取之前保存的数据对应的周数
        if (weekMessageTime == currentWeek && Math.abs(calendar.getTimeInMillis() - currentMillis) < 7L * 24 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * description ：判断时间是否在今年
     *
     * @return false:不是 true:是
     */
    public static boolean isThisYear(String time) {
        // Only the leading year of time is read and compared with the current year in GMT+08:00.
        return isThisTime(time, "yyyy");
    }

    public static boolean isAfterDate(long date, long date2) {
        // Moves date to 23:59 of its own day in the device zone, keeping its seconds, and asks
        // whether date2 is later; so date2 on any later day gives true.
        Calendar instant = Calendar.getInstance();
        instant.setTime(new Date(date));
        instant.set(Calendar.HOUR_OF_DAY, 23);
        instant.set(Calendar.MINUTE, 59);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(date2));
        return today.after(instant);
    }


    public static boolean isAfterToday(long date) {
        // Same test against 23:59 of today, using the current seconds: true for any time on a
        // later day.
        Calendar instant = Calendar.getInstance();
        instant.set(Calendar.HOUR_OF_DAY, 23);
        instant.set(Calendar.MINUTE, 59);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(date));
        return today.after(instant);
    }

    /**
     * 是否是前天的的日期
     *
     * @return
     */
    public static boolean isDayBeforeYesterdayTime(String datetime) {
        // Both instants are truncated to device-local midnight and compared after moving today
        // back two days. Bad input makes getLocalTimeInMillis return now, whose midnight never
        // equals two days ago, so it gives false.
        Calendar instant = Calendar.getInstance();
        instant.setTimeInMillis(getLocalTimeInMillis(datetime, PATTERN_YMD_HMS));
        instant.set(Calendar.HOUR_OF_DAY, 00);
        instant.set(Calendar.MINUTE, 00);
        instant.set(Calendar.SECOND, 00);
        instant.set(Calendar.MILLISECOND, 00);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 00);
        today.set(Calendar.MINUTE, 00);
        today.set(Calendar.SECOND, 00);
        today.set(Calendar.MILLISECOND, 00);
        today.add(Calendar.DAY_OF_MONTH, -2);
        return today.compareTo(instant) == 0;
    }

    /**
     * 是否是昨日的日期
     *
     * @return
     */
    public static boolean isYesterday(String datetime) {
        // getDateDetail returns null on a parse failure, and equals on a null argument gives
        // false.
        return YESTERDAY.equals(getDateDetail(datetime));
    }

    /**
     * 是否是昨日的日期
     *
     * @return
     */
    public static boolean isYesterdayTime(String datetime) {
        // Same truncation as isDayBeforeYesterdayTime with a one-day shift; formartTime and
        // formartTimeGroup rely on it for their yesterday branch.
        Calendar instant = Calendar.getInstance();
        instant.setTimeInMillis(getLocalTimeInMillis(datetime, PATTERN_YMD_HMS));
        instant.set(Calendar.HOUR_OF_DAY, 00);
        instant.set(Calendar.MINUTE, 00);
        instant.set(Calendar.SECOND, 00);
        instant.set(Calendar.MILLISECOND, 00);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 00);
        today.set(Calendar.MINUTE, 00);
        today.set(Calendar.SECOND, 00);
        today.set(Calendar.MILLISECOND, 00);
        today.add(Calendar.DAY_OF_MONTH, -1);
        return today.compareTo(instant) == 0;
    }

    /**
     * 月份转英文缩写
     */
    public static String mouthToEn(int month) {
        String monthStr = String.valueOf(month);
        // Values outside 1 to 12 fall through and return their decimal string, e.g. 13 gives "13".
        switch (month) {
            case 1:
                monthStr = "Jan";
                break;
            case 2:
                monthStr = "Feb";
                break;
            case 3:
                monthStr = "Mar";
                break;
            case 4:
                monthStr = "Apr";
                break;
            case 5:
                monthStr = "May";
                break;
            case 6:
                monthStr = "June";
                break;
            case 7:
                monthStr = "July";
                break;
            case 8:
                monthStr = "Aug";
                break;
            case 9:
                monthStr = "Sept";
                break;
            case 10:
                monthStr = "Oct";
                break;
            case 11:
                monthStr = "Nov";
                break;
            case 12:
                monthStr = "Dec";
                break;
        }
        return monthStr;
    }

    /**
     * 格式化时间和格式化时间长度一样,只是今天显示的不一样
     *
     * @return 返回分钟的String格式
     */
    public static String formatTimeSpan(String datetime, Context mContext) {
        // Same calculation as the three-argument formatTimeSpan, but today always gives the plain
        // today label.
        DateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Date date = sdf.parse(datetime);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Calendar cal = Calendar.getInstance();
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int curY = cal.get(Calendar.YEAR);
            int y = c.get(Calendar.YEAR);
            int days = cal.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);

            if (days == 0 && y == curY) {
                return mContext.getString(R.string.today);
            } else if (days == 1 && y == curY) {
                return mContext.getString(R.string.yesterday);
            } else if (curY == y && days > 1 && days <= 365) {
                return String.format(mContext.getString(R.string.days_ago), days);
            } else if (curY - y == 1) {
                if (TimeUtil.isLeapYear(c.get(Calendar.YEAR))) {

                    return String.format(mContext.getString(R.string.days_ago), (366 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));
                }

                return String.format(mContext.getString(R.string.days_ago), (365 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));

            } else if (curY - y == 2) {
                int days2 = 730;
                if (TimeUtil.isLeapYear(c.get(Calendar.YEAR)) || TimeUtil.isLeapYear(c.get(Calendar.YEAR) + 1)) {
                    days2 = 731;
                }
                int d = days2 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR);
                if (d >= days2) {
                    return mContext.getString(R.string.two_years_ago);
                }
                return String.format(mContext.getString(R.string.days_ago), (days2 - c.get(Calendar.DAY_OF_YEAR) + cal.get(Calendar.DAY_OF_YEAR)));
            } else if (curY - y > 2) {
                return String.format(mContext.getString(R.string.years_ago), (curY - y));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBuryPointTime() {
        // Today's yyyy-MM-dd in the device zone, used as the baseline by getTimeDays and
        // getHolidayDateTime.
        return getDateWithFormater("yyyy-MM-dd");
    }

    /**
     * 返回两个时间相差的毫秒数（nowTime2 - beforeTime1），解析失败返回0
     *
     * @param nowTime2
     * @param beforeTime1
     * @return
     */
    public static long getDistanceMillisecond(String nowTime2, String beforeTime1, String pattern) {
        // Both strings use the same pattern in the device zone; a parse failure returns 0, which
        // looks the same as two equal times.
        long diff = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            Date now = df.parse(nowTime2);
            Date before = df.parse(beforeTime1);
            diff = now.getTime() - before.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * 返回两个时间相差的分钟数（endTime - startTime）
     */
    public static long getDistanceMinute(String startTime, String endTime, String pattern) {
        // Integer division truncates toward zero: 150 seconds gives 2, and -90 seconds gives -1.
        return getDistanceMillisecond(endTime, startTime, pattern) / 1000 / 60;
    }

    /**
     * 计算两个时间的天数差距
     *
     * @param afterDate  在后面的日期
     * @param beforeDate 在之前的日期
     */
    public static int getDistanceDays(String afterDate, String beforeDate) {
        // Absolute and order-insensitive: the argument order does not change the result. The day
        // count is truncated; a parse failure returns 0.
        int days = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date after = df.parse(afterDate);
            Date before = df.parse(beforeDate);
            long beforeTime = before.getTime();
            long afterTime = after.getTime();
            // 相差的毫秒数
            long diff = (beforeTime < afterTime) ? (afterTime - beforeTime) : (beforeTime - afterTime);
            // 相差的天数
            days = (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 计算两个日期相差的天数，afterDate早于beforeDate时返回-1
     *
     * @param afterDate  在后面的日期
     * @param beforeDate 在之前的日期
     */
    public static int getCompareDays(String afterDate, String beforeDate) {
        // Returns -1 when afterDate is earlier, but 0 both for equal dates and for a parse
        // failure.
        int days;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date after = df.parse(afterDate);
            Date before = df.parse(beforeDate);
            long afterTime = after.getTime();
            long beforeTime = before.getTime();
            days = afterTime >= beforeTime ? (int) ((afterTime - beforeTime) / (1000 * 60 * 60 * 24)) : -1;
        } catch (ParseException e) {
            e.printStackTrace();
            days = 0;
        }
        return days;
    }

    /**
     * 计算距离当前时间的天数
     */
    public static long getDaysFromNow(Context context, String datetime, String pattern) {
        // A null pattern falls back to yyyy-MM-dd HH:mm:ss read as GMT+08:00; the result truncates
        // toward zero, so 36 hours ahead gives -1 and 36 hours ago gives 1. Failure returns 0.
        DateFormat sdf = new SimpleDateFormat(pattern == null ? PATTERN_YMD_HMS : pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date mdate = sdf.parse(datetime);
            long time = mdate.getTime();
            return (Calendar.getInstance().getTimeInMillis() - time) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 将时间转化为刚刚、几分钟前等相对时间，超过7天返回空字符串
     */
    public static String getTimeFromNow(Context context, String datetime, String pattern) {
        // Same buckets as InformationTime with a caller-chosen pattern; ages beyond seven days
        // return "" instead of a date.
        DateFormat sdf = new SimpleDateFormat(pattern == null ? PATTERN_YMD_HMS : pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date mdate = sdf.parse(datetime);
            long time = mdate.getTime();
            long when = Calendar.getInstance().getTimeInMillis() - time;//输入时间与当前时间只差(毫秒)
            if (when < 60 * 1000) {
                return context.getString(R.string.just_now);
            } else if (when >= 60 * 1000 && when < 60 * 60 * 1000) {
                return context.getString(R.string.min_ago, when / (60 * 1000));
            } else if (when >= 60 * 60 * 1000 && when < 24 * 60 * 60 * 1000) {
                return context.getString(R.string.hours_ago, when / (60 * 60 * 1000));
            } else if (when >= 24 * 60 * 60 * 1000 && when <= 24 * 60 * 60 * 1000 * 7) {
                return context.getString(R.string.days_ago, when / (24 * 60 * 60 * 1000));
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回当前时间与指定时间相差的秒数
     */
    public static long getTimeHoursOffset(Date date) {
        // Whole seconds from date until now, negative for future dates.
        return (new Date().getTime() - date.getTime()) / 1000;
    }

    /**
     * 计算过期还需要的天数
     *
     * @param str
     */
    public static long getOutOfDateDays(String str) {
        // Days from today until str plus one, so expiring today gives 1, yesterday gives 0, and
        // three days ahead gives 4. A parse failure leaves diff at 0 and returns 1.
        long diff = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date now = df.parse(getDateWithFormater("yyyy-MM-dd"));
            Date before = df.parse(str);
            long nowTime = now.getTime();
            long beforeTime = before.getTime();
            // 相差的天数
            diff += ((beforeTime - nowTime) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff + 1;
    }

    /**
     * 计算过期还需要的天数 currentTime 为空或早于今日 则代表当前今日 否则为传入的currentTime
     *
     * @param currentTime 起始日期
     * @param str 过期日期
     */
    public static long getOutOfDateDays(String currentTime, String str) {
        // The starting day is currentTime, but empty input or a day before today is replaced by
        // today, so past starts count from today.
        long diff = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (currentTime == null || TextUtils.isEmpty(currentTime)) {
                currentTime = getDateWithFormater("yyyy-MM-dd");
            }
            Date now = df.parse(currentTime);
            Date today = df.parse(getDateWithFormater("yyyy-MM-dd"));
            if (now.before(today)) {
                now = today;
            }
            Date before = df.parse(str);
            long nowTime = now.getTime();
            long beforeTime = before.getTime();
            // 相差的天数
            diff += ((beforeTime - nowTime) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff + 1;
    }

    /**
     * 今年的日期转换为月日，否则转换为完整的年月日
     *
     * @param strDate yyyy-MM-dd格式的日期
     * @param pattern
     * @return
     */
    public static String getCompleteDateStringOrSimpleDate(String strDate, String pattern) {

        // strDate must be yyyy-MM-dd: isThisYear reads its leading year, and
        // getDateWithDifferentPattern returns it unchanged if it does not parse.
        if (TimeUtil.isThisYear(strDate)) {
            strDate = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "M月d日", strDate);
        } else {
            strDate = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "yyyy年M月d日", strDate);
        }

        return strDate;
    }

    /**
     * One calendar year later in yyyy-MM-dd, clamping the 29th of February; a parse failure
     * returns "".
     */
    public static String getSpecifiedYearAfter(String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Date date1 = formatter.parse(date);
            calendar.setTime(date1);
            calendar.add(calendar.YEAR, 1);
            return formatter.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算几天，获取具体的月日
     *
     * @param str
     */
    public static String getTimeDays(String str) {

        // diff is target minus today, both at device-local midnight. Past dates show MM-dd; today
        // gives the today label; future dates give a whole-day count, e.g. three days ahead gives
        // 3 followed by the days-later suffix.
        long diff = getDistanceMillisecond(str, getBuryPointTime(), "yyyy-MM-dd");
        if (diff < 0) {
            // changeTimePattern reads and writes in GMT+08:00 on both sides, so only the format
            // changes and the date does not shift.
            return TimeUtil.changeTimePattern(str, "yyyy-MM-dd", "MM-dd");
        } else if (diff == 0) {
            return "今天";
        } else {
            return (diff / (1000 * 60 * 60 * 24)) + "天后";
        }

    }

    /**
     * 计算几天，获取具体的月日
     *
     * @param str
     */
    public static String getHolidayDateTime(String str) {
        // Each step tests at most n days, and midnight-to-midnight differences are whole days, so
        // two days ahead gives the day-after-tomorrow label; past dates and those more than eight
        // days ahead show MM-dd. The largest bound, 691,200,000, still fits in an int.
        long diff = getDistanceMillisecond(str, getBuryPointTime(), "yyyy-MM-dd");
        if (diff < 0) {
            return TimeUtil.changeTimePattern(str, "yyyy-MM-dd", "MM-dd");
        } else if (diff == 0) {
            return "今天";
        } else if (diff <= 1000 * 60 * 60 * 24) {//1天
            return "明天";
        } else if (diff <= 1000 * 60 * 60 * 24 * 2) {//2天
            return "后天";
        } else if (diff <= 1000 * 60 * 60 * 24 * 3) {//3天
            return "3天后";
        } else if (diff <= 1000 * 60 * 60 * 24 * 4) {//4天
            return "4天后";
        } else if (diff <= 1000 * 60 * 60 * 24 * 5) {//5天
            return "5天后";
        } else if (diff <= 1000 * 60 * 60 * 24 * 6) {//6天
            return "6天后";
        } else if (diff <= 1000 * 60 * 60 * 24 * 7) {//7天
            return "7天后";
        } else if (diff <= 1000 * 60 * 60 * 24 * 8) {//8天
            return "8天后";
        } else {
            return TimeUtil.changeTimePattern(str, "yyyy-MM-dd", "MM-dd");
        }
    }

    /**
     * 计算两个时间段的几个工作日(指定那天)
     *
     * @param start
     * @param end
     * @param dayofweek 代表星期几，即X
     * @return
     */
    public static int getDayOfWeekCountBetweenTwoDays(String start, String end, int dayofweek) {

        // Counts how often a weekday (1 Sunday to 7 Saturday) falls in the inclusive range between
        // the two dates, in either order: each full week adds one, and the remainder adds one more
        // if the weekday lies within it. A parse failure returns 0.
        int count = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate;
        Date endDate;
        int startdeyofweek;//开始时间的星期
        int enddeyofweek;//结束时间的星期
        int intervaldays;//周日到周六总共要加的天数
        try {
            startDate = sdf.parse(start);
            endDate = sdf.parse(end);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(startDate);
            startdeyofweek = c1.get(Calendar.DAY_OF_WEEK);//1表示周日，7表示周六
            Calendar c2 = Calendar.getInstance();
            c2.setTime(endDate);
            enddeyofweek = c2.get(Calendar.DAY_OF_WEEK);//1表示周日，7表示周六
            intervaldays = getDistanceDays(start, end) / 7;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        //判断余下的天数中是否包含星期X
        int firstdeyofweek = compareTwoTime(start, end, "yyyy-MM-dd") ? enddeyofweek : startdeyofweek;
        // Starting on a Monday (2) with the dates nine days apart: 9/7 gives 1 and the remainder
        // is 2; Tuesday (3) gives (3-2+7)%7 = 1, within the remainder, so the count is 2, while
        // Thursday (5) gives 3 and the count stays 1.
        if ((dayofweek - firstdeyofweek + 7) % 7 <= getDistanceDays(start, end) % 7) {
            intervaldays = intervaldays + 1;
        }
        count = intervaldays;
        return count;
    }

    /**
     * 获取日期中的日（两位）
     */
    public static String getDayStringByDate(String datetime, String pattern) {
        // Parses with the caller's pattern in the device zone and returns the two-digit day; a
        // parse failure returns "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            SimpleDateFormat daySdf = new SimpleDateFormat("dd");
            Date date = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return daySdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取日期中的日（不补零）
     */
    public static String getDayStringByDateWithoutZero(String datetime, String pattern) {
        // Same as getDayStringByDate but unpadded, so the 5th gives "5".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            SimpleDateFormat daySdf = new SimpleDateFormat("d");
            Date date = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return daySdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取日期中的月份，如“3月”
     */
    public static String getMonthStringByDate(String datetime, String pattern) {
        // The unpadded month followed by the Chinese month suffix; a parse failure returns "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            SimpleDateFormat monthSdf = new SimpleDateFormat("M");
            Date date = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return monthSdf.format(c.getTime()) + "月";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getTodayYeaterdayDate(String day, String pattern) {

        // Empty input returns "" while a parse failure returns null. The pattern should be
        // date-only: both sides are parsed with it, and the whole-day division assumes midnight
        // values.
        if (TextUtils.isEmpty(day)) {
            return "";
        }

        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance(); //今天
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            current.setTime(sdf.parse(getDateWithFormater(pattern)));
            current.set(Calendar.HOUR, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);

            today.setTime(sdf.parse(day));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long intervalMilli = today.getTimeInMillis() - current.getTimeInMillis();
        int xcts = (int) (intervalMilli / (24 * 60 * 60 * 1000));
        return showTodayYeaterdayDetail(xcts, today);
    }

    private static String showTodayYeaterdayDetail(int day, Calendar today) {
        // Offsets -2 to 2 get relative labels; any other offset gives zero-padded MM-dd of the
        // input.
        switch (day) {
            case -2:
                return BEFORE_YESTERDAY;
            case -1:
                return "昨天";
            case 0:
                return "今天";
            case 1:
                return TOMORROW;
            case 2:
                return AFTER_TOMORROW;
        }
        return formatInt(today.get(Calendar.MONTH) + 1) + "-" + formatInt(today.get(Calendar.DATE));
    }

    /**
     * 获取两小时后的时间，格式为 年-月-日#小时
     */
    public static String getTwoHourDate() {
        // Fields are unpadded and the hour after # runs 0 to 23; two hours past 22:30 rolls to the
        // next date with hour 0.
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        Calendar cd = new GregorianCalendar();
        cd.setTime(date);
        cd.add(Calendar.HOUR_OF_DAY, 2);
        return cd.get(Calendar.YEAR) + "-" + (cd.get(Calendar.MONTH) + 1) + "-" + cd.get(Calendar.DATE) + "#" + cd.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取日期是当月的第几周
     */
    public static int getWeekFromDayInMonth(String datetime) {
        // Week-of-month depends on the default locale's first day of week and minimal days; a
        // parse failure returns week 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 获取日期是星期几，1表示周日，7表示周六
     */
    public static int getWeekNumByDate(String datetime) {
        // A parse failure returns 1, which is the same as Sunday.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int week = c.get(Calendar.DAY_OF_WEEK);
            return week >= 1 ? week : 1;
        } catch (ParseException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Parses with the caller's pattern and maps DAY_OF_WEEK into the Sunday-first weekday
     * constants; failure returns "".
     */
    public static String getWeekString(String datetime, String pattern) {
        String[] weeks = new String[]{SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY};
        try {
            Date date = new SimpleDateFormat(pattern).parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int week_index = c.get(Calendar.DAY_OF_WEEK) - 1;
            return weeks[week_index < 0 ? 0 : week_index];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Chinese weekday constants when the default language code is zh, English full names
     * otherwise; input must match yyyy-MM-dd HH:mm:ss.
     */
    public static String getWeekStringByDate(Context context, String datetime) {
        String[] weeks = Locale.getDefault().getLanguage().equals("zh")
                ? new String[]{SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY}
                : new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        try {
            Date date = new SimpleDateFormat(PATTERN_YMD_HMS).parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int week_index = c.get(Calendar.DAY_OF_WEEK) - 1;
            return weeks[week_index < 0 ? 0 : week_index];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same lookup for strings in yyyy-MM-dd HH:mm.
     */
    public static String getWeekStringByYMdhm(String datetime) {
        String[] weeks = new String[]{SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY};
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int week_index = c.get(Calendar.DAY_OF_WEEK) - 1;
            return weeks[week_index < 0 ? 0 : week_index];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits the absolute difference into days and remaining hours, minutes and seconds:
     * 90,061,000 ms gives 1, 1, 1, 1. A parse failure returns four zeros.
     */
    public static long[] getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day, hour, min, sec};
    }


    /**
     * True when str1 is at or after str2; a parse failure gives false.
     */
    public static boolean compareTwoTime(String str1, String str2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        Date one;
        Date two;
        boolean flag = false;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            if (one.getTime() >= two.getTime()) {

                //1不早于2
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Strict form: equal times give false, as do parse failures.
     */
    public static boolean compareTwoTimeWithoutCurrentDay(String strStartTime, String strEndTime, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        Date startTime;
        Date endTime;
        boolean result = false;
        try {
            startTime = df.parse(strStartTime);
            endTime = df.parse(strEndTime);
            if (startTime.getTime() > endTime.getTime()) {

                //1晚于2
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * 计算成对时间段的总时长，返回如“1天2小时3分钟4秒”的字符串
     */
    public static String getDistanceTimesString(List<String> list) {

        // Entries are HH:mm values taken in pairs; for each pair the absolute difference is added,
        // so 23:00 and 01:00 count as 22 hours. 09:00-12:30 plus 14:00-15:15 totals 4 hours 45
        // minutes, and zero parts are left out.
        if (list == null) return "";

        DateFormat df = new SimpleDateFormat("HH:mm");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long allDiff = 0;
        try {

            // An odd count drops the last entry by removing it from the caller's own list; an
            // unmodifiable list throws UnsupportedOperationException here, which is not caught.
            if (list.size() % 2 != 0) {
                list.remove(list.size() - 1);
            }

            for (int index = 0; index < list.size() / 2; index++) {
                int start = index * 2;
                String str1 = list.get(start);
                String str2 = list.get(start + 1);
                Date one;
                Date two;

                one = df.parse(str1);
                two = df.parse(str2);

                long time1 = one.getTime();
                long time2 = two.getTime();
                long diff;
                if (time1 < time2) {
                    diff = time2 - time1;
                } else {
                    diff = time1 - time2;
                }
                allDiff = allDiff + diff;

            }

            day = allDiff / (24 * 60 * 60 * 1000);
            hour = (allDiff / (60 * 60 * 1000) - day * 24);
            min = ((allDiff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (allDiff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuilder result = new StringBuilder();

        if (day > 0) {
            result.append(day + "天");
        }

        if (hour > 0) {
            result.append(hour + "小时");
        }

        if (min > 0) {
            result.append(min + "分钟");
        }

        if (sec > 0) {
            result.append(sec + "秒");
        }

        return result.toString();
    }

    /**
     * 获取两个时间之间的时长文本
     */
    public static String getDurationText(Date startDate, Date endDate) {
        // Under one minute the duration is printed as seconds, e.g. 42,000 ms gives 42s; under one
        // hour as minutes with a Chinese or English unit. Longer spans are computed directly:
        // 5,400,000 ms gives 1 hour 30 minutes.
        long duration = Math.abs(startDate.getTime() - endDate.getTime());
        boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
        SimpleDateFormat dateFormat;
        if (duration < 60 * 1000) {
            dateFormat = new SimpleDateFormat("s's'");
        } else if (duration < 60 * 60 * 1000) {
            dateFormat = isChinese ? new SimpleDateFormat("m分钟") : new SimpleDateFormat("m'mins'");
        } else {
            long hours = duration / (60 * 60 * 1000);
            long minutes = duration / (60 * 1000) % 60;
            return isChinese ? hours + "小时" + minutes + "分钟" : hours + "hours" + minutes + "mins";
        }
        // 时长按本地时区格式化，需先减去时区偏移
        return dateFormat.format(new Date(duration - TimeZone.getDefault().getRawOffset()));
    }


    /**
     * Input is yyyy-MM-dd HH:mm in the device zone; a date part equal to today's date string shows
     * HH:mm, the current year shows month and day, and other years the full Chinese date. Failure
     * returns "".
     */
    public static String getRegularlyTime(String datestr) {
        String str = "";
        DateFormat sdfold = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date mdate = sdfold.parse(datestr);
            Calendar c = Calendar.getInstance();
            c.setTime(mdate);
            String year = "" + c.get(Calendar.YEAR);

            String stringDate = getDateWithFormater("yyyy-MM-dd");
            String[] arrays = datestr.split(" ");

            SimpleDateFormat dateFormat;
            if (TextUtils.equals(stringDate, arrays[0])) {
                dateFormat = new SimpleDateFormat("HH:mm");
            } else if (TextUtils.equals(getCurrentYear(), year)) {
                dateFormat = new SimpleDateFormat("M月d日");
            } else {
                dateFormat = new SimpleDateFormat("yyyy年M月d日");
            }

            Date date1 = sdfold.parse(datestr);
            str = dateFormat.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 获取日志时间的显示
     *
     * @return 解析失败返回null
     */
    public static String getRegularlyLogTime(Context context, String dateStr) {
        // Other years show the full padded Chinese date in every language; the same month shows
        // today or yesterday from resources followed directly by the time. Other days use the
        // Chinese month and day when the language code is zh, and otherwise the English month
        // abbreviation from mouthToEn. A parse failure returns null.
        Calendar now = Calendar.getInstance();
        int NowYear = now.get(Calendar.YEAR);
        int NowMonth = now.get(Calendar.MONTH) + 1;
        int NowDay = now.get(Calendar.DAY_OF_MONTH);
        String str;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = df.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            String month_s = formatInt(month);
            String day_s = formatInt(day);
            String time_s = formatInt(hour) + ":" + formatInt(minute);
            boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
            if (year != NowYear) {
                str = year + "年" + month_s + "月" + day_s + "日 " + time_s;
            } else if (NowMonth == month) {
                int DValue = NowDay - day;
                if (DValue == 0) {// 当天
                    str = context.getString(R.string.today) + time_s;
                } else if (DValue == 1) {
                    str = context.getString(R.string.yesterday_uppercase) + time_s;
                } else if (isChinese) {
                    str = month + "月" + day + "日 " + time_s;
                } else {
                    str = mouthToEn(month) + " " + day + "  " + time_s;
                }
            } else if (isChinese) {
                str = month + "月" + day + "日 " + time_s;
            } else {
                str = mouthToEn(month) + " " + day + " " + time_s;
            }
        } catch (ParseException ex) {
            str = null;
            ex.printStackTrace();
        }
        return str;
    }

    /**
     * 时间格式化转换
     *
     * @param mobilStr
     * @param oldPattern
     * @param newPattern
     * @return
     */
    public static String changeTimePattern(String mobilStr, String oldPattern, String newPattern) {
        // Both formatters use GMT+08:00, so only the layout changes and the instant's wall time is
        // kept; a parse failure returns "".
        SimpleDateFormat sdfOld = new SimpleDateFormat(oldPattern);
        SimpleDateFormat sdfNew = new SimpleDateFormat(newPattern);
        sdfOld.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        sdfNew.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            Date date = sdfOld.parse(mobilStr);
            return sdfNew.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getHolidayBirthdayMsgTime(String datetime) {
        // Same three-way choice as getRegularlyTime, with numeric patterns: HH:mm for today, MM-dd
        // in the current year, yyyy-MM-dd otherwise; failure returns "".
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String str = "";
        try {
            Date mdate = sdf.parse(datetime);
            Calendar c = Calendar.getInstance();
            c.setTime(mdate);
            String year = c.get(Calendar.YEAR) + "";
            SimpleDateFormat dateFormat;
            if (TextUtils.equals(getDateWithFormater("yyyy-MM-dd"), datetime.split(" ")[0])) {
                dateFormat = new SimpleDateFormat("HH:mm");
            } else if (TextUtils.equals(getCurrentYear(), year)) {
                dateFormat = new SimpleDateFormat("MM-dd");
            } else {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            }

            Date date1 = sdf.parse(datetime);
            str = dateFormat.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
