/*
 * Converts between dp, sp and pixels with the context's display metrics. It also reads the screen
 * size, the height-to-width ratio, and the status and navigation bar heights from the platform's
 * "android" dimen resources.
 */
package com.common.android.applib.components.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 尺寸工具：dp/sp/px 换算，屏幕、状态栏与导航栏尺寸。
 */
public class SizeUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp sizes follow it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕高宽比，例如 1080x2160 得 2.0。
     */
    public static float getFloatPhoneScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division, so a zero width gives Infinity or NaN instead of throwing.
        return (float) metrics.heightPixels / metrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * 底部虚拟导航栏高度，系统没有该尺寸时为 0。
     */
    public static int getNavigatorHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static void setDialogFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private static int getSystemDimension(Context context, String name) {
        // getIdentifier returns 0 when the system defines no such dimen, which is why any
        // non-positive id gives 0.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
