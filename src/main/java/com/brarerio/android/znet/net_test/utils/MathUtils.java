/*
 * Rounds and formats floating-point values to strings and checks for blank strings. Rounding uses
 * BigDecimal with HALF_UP, and fixed two-decimal output uses DecimalFormat.
 */
package com.brarerio.android.znet.net_test.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtils {
    /**
     * Java四舍五入获取浮点的值
     *
     * @param value
     * @return 返回float型的值
     */
    public static float formatValueByScale(float value, int scale) {
        // new BigDecimal(float) keeps the exact binary value. For example, 1.25f at scale 1
        // becomes 1.3.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(scale, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }

    public static String getDoubleString(final double num) {
        try {
            // A zero difference means num is whole, so it is printed without ".0". For example,
            // 3.0 gives "3", while 3.5 stays "3.5".
            final double res = Math.round(num) - num;
            if (res == 0)
                return String.valueOf(new BigDecimal(num).longValue());
            else
                return String.valueOf(num);
        } catch (final NumberFormatException e) {
            return String.valueOf(num);
        }
    }

    public static String getDoubleStringByScale(float value, int scale) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(scale, RoundingMode.HALF_UP);
        // Trailing zeros are dropped by getDoubleString. For example, 1.999f at scale 2 rounds to
        // 2.00 and returns "2".
        return getDoubleString(bigDecimal.doubleValue());
    }


    public static String getStringByDoubleValue(double value) {
        // Always two decimals, so 3 gives "3.00"; DecimalFormat rounds with HALF_EVEN and uses the
        // default locale's separator.
        return new DecimalFormat("0.00").format(value);
    }

    public static String getStringByFloatValue(float value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 判断字符串是否为空
     * 空返回true
     * 非空返回false
     *
     * @param str
     * @return
     */
    public static boolean isEmptyString(String str) {
        // Besides null and whitespace-only strings, the literal "null" in any case counts as
        // empty, so " NULL " returns true.
        if (str == null || str.trim().equals("") || str.trim().equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }
}
