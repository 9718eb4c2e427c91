/*
 * Maps each reporting period to the day count sent as a request parameter, and to a display label
 * in Chinese or English chosen by device language. getValue also maps either label back to its
 * constant. getTypeString and getValue reverse each other for every constant, so a label shown in
 * either language parses back to the same value. Null, unknown and default cases fall to TWO_DAY,
 * except in getTypeString, which gives an empty string for null.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import com.brarerio.android.znet.util.OsUtils;

import java.io.Serializable;

public enum TimeType implements Serializable {
    TODAY,
    TWO_DAY,
    THREE_DAY,
    WEEK,
    HALF_MONTH,
    MONTH;

    /**
     * Null and TWO_DAY both yield "2", so a missing selection requests a two-day window. For
     * example, HALF_MONTH yields "15".
     */
    public static String getTimeTypeParam(TimeType typeParam) {
        if (typeParam == null) {
            return "2";
        }
        switch (typeParam) {
            case TODAY:
                return "1";
            case THREE_DAY:
                return "3";
            case WEEK:
                return "7";
            case HALF_MONTH:
                return "15";
            case MONTH:
                return "30";
            case TWO_DAY:
            default:
                return "2";
        }
    }

    /**
     * Null returns an empty string rather than a label. The language is checked on every call, so
     * a locale change shows at the next call.
     */
    public static String getTypeString(TimeType timeType) {
        if (timeType == null) {
            return "";
        }
        if (OsUtils.isZh()) {
            switch (timeType) {
                case TODAY:
                    return "今天";
                case THREE_DAY:
                    return "3天内";
                case WEEK:
                    return "7天内";
                case HALF_MONTH:
                    return "15天内";
                case MONTH:
                    return "30天内";
                case TWO_DAY:
                default:
                    return "2天内";
            }
        } else {
            switch (timeType) {
                case TODAY:
                    return "Today";
                case THREE_DAY:
                    return "Within 3 days";
                case WEEK:
                    return "Within 7 days";
                case HALF_MONTH:
                    return "Within 15 days";
                case MONTH:
                    return "Within 30 days";
                case TWO_DAY:
                default:
                    return "Within 2 days";
            }
        }

    }

    /**
     * Accepts labels of both languages whatever the current locale. Any other text, such as an
     * empty string, gives TWO_DAY. A null argument throws NullPointerException from the String
     * switch.
     */
    public static TimeType getValue(String itemValue) {
        switch (itemValue) {
            case "今天":
            case "Today":
                return TODAY;
            case "2天内":
            case "Within 2 days":
                return TWO_DAY;
            case "3天内":
            case "Within 3 days":
                return THREE_DAY;
            case "7天内":
            case "Within 7 days":
                return WEEK;
            case "15天内":
            case "Within 15 days":
                return HALF_MONTH;
            case "30天内":
            case "Within 30 days":
                return MONTH;
            default:
                return TWO_DAY;
        }
    }
}
