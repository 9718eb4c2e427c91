package com.brarerio.android.znet.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /**
     * True for a null context and for an Activity (also one wrapped in a ContextWrapper) that is
     * finishing or destroyed.
     */
    public static boolean isContextFinishing(Context context) {
        if (context == null) {
            return true;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
