/*
 * Answers whether one permission, or every permission in an array, is granted, through
 * Context.checkSelfPermission.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    /**
     * Always returns true, so the early returns in both checks never run.
     */
    public static boolean isM() {
        return true;
    }


    //校验是多有权限是否以授予
    public static boolean hasSelfPermission(Context context, String[] mPermissionList) {
        if (!isM())
            return true;
        boolean granted=true;
        // Stops at the first permission that is not granted; an empty array yields true.
        for (String permission : mPermissionList) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted=false;
                break;
            }
        }
        return granted;
    }

    //校验是否有单个权限
    public static boolean hasSelfPermission(Context context, String check) {
        if (!isM())
            return true;
        boolean granted=true;
        if(context.checkSelfPermission(check) != PackageManager.PERMISSION_GRANTED){
            granted = false;
        }
        return granted;
    }
}
