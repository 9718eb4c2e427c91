package com.brarerio.android.znet.util;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    /**
     * Always true, so the guard in both checks below never returns early.
     */
    public static boolean isM() {
        return true;
    }


    //校验是多有权限是否以授予
    public static boolean hasSelfPermission(Context context, String[] mPermissionList) {
        if (!isM())
            return true;
        boolean mf=true;
        for (String permission : mPermissionList) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mf=false;
                break;
            }
        }
        return mf;
    }

    //校验是否有单个权限
    public static boolean hasSelfPermission(Context context, String check) {
        if (!isM())
            return true;
        boolean mf=true;
        if(context.checkSelfPermission(check) != PackageManager.PERMISSION_GRANTED){
            mf = false;
        }
        return mf;
    }
}
