/*
 * Formats the current time or a millisecond timestamp with SimpleDateFormat in the default time
 * zone.
 */
package com.brarerio.android.znet.net_test.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getCurrentTime() {
        // Produces a compact timestamp such as year, month, day, underscore, then hour, minute,
        // second, with no separators that are awkward in file names.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return format.format(new Date());
    }

    /**
     * mills is unboxed, so a null argument throws NullPointerException.
     */
    public static String getFormatTimeByMills(Long mills){
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        return format.format(new Date(mills));
    }

    private static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder =
            new ThreadLocal<SimpleDateFormat>() {

                private SimpleDateFormat getCurrentTime() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }

            };
}
