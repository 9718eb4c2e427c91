package com.brarerio.android.znet.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 进程相关工具类
 */
public class RxProcessTool {

    /**
     * Package names of the running app processes other than this app's.
     */
    public static Set<String> getAllBackgroundProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pkgList == null) {
                    continue;
                }
                for (String pkg : info.pkgList) {
                    if (!pkg.equals(context.getPackageName())) {
                        packages.add(pkg);
                    }
                }
            }
        }
        return packages;
    }

    /**
     * Asks the system to kill the background processes of those packages (needs
     * KILL_BACKGROUND_PROCESSES) and returns the ones still running afterwards.
     */
    public static Set<String> killAllBackgroundProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (String pkg : getAllBackgroundProcesses(context)) {
            activityManager.killBackgroundProcesses(pkg);
        }
        return getAllBackgroundProcesses(context);
    }
}
