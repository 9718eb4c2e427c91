/*
 * Emptiness checks used by RequestUtils and TextViewUtil; handleString maps every empty case to
 * the empty string.
 */
package com.common.android.applib.components.util;

/**
 * 字符串工具：null、"" 与服务端返回的 "null" 都视为空。
 */
public class StringUtils {

    public static boolean isEmptyString(String str) {
        // Whitespace-only strings such as " " count as non-empty.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }

    /**
     * 空字符串返回 ""，其余原样返回，便于直接显示。
     */
    public static String handleString(String str) {
        return isEmptyString(str) ? "" : str;
    }
}
