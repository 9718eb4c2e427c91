/*
 * Answers device questions, such as language, manufacturer, installed packages and running
 * services, and opens system screens: the app's settings page, a manufacturer's auto-start manager
 * or a fresh relaunch. The manufacturer checks feed startToAutoStartSetting, which picks one
 * hard-coded component and falls back to the app's details page when that component cannot be
 * resolved.
 */
package com.brarerio.android.znet.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.brarerio.android.znet.MyApplication;

import java.util.List;
import java.util.Locale;

/**
 * 系统、机型相关工具类
 */
public class OsUtils {

    /**
     * True when the system language is Chinese.
     */
    public static boolean isZh() {
        // Only the language code is compared, so Chinese in any region or script counts, e.g. a
        // zh_TW locale gives true.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Brand and model of the phone, e.g. "Xiaomi MI 9".
     */
    public static String getBand() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static boolean isHuawei() {
        // Two manufacturer strings count as one maker here, so both get the same auto-start screen
        // below.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOPPO() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // The hidden SystemProperties class is reached by reflection; get is static, hence the
            // null receiver, and an unset property gives an empty value, which is read as false.
            String version = (String) systemProperties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty(version);
        } catch (Exception e) {
            // Any reflection failure, such as the class or method being unavailable, is treated as
            // the property being absent.
            return false;
        }
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed or
            // not visible to this app, which is the only path to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Keeps the font scale at 1 so the system font size does not change the dp-sized layouts.
     */
    public static Context attachBaseContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // The configuration is copied first, so only the returned context sees fontScale 1 and the
        // passed context's resources are left unchanged.
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    public static boolean isServiceRunning(String serviceClassName) {
        ActivityManager activityManager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports; the match needs the
        // full class name, not the simple one.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the app again from its launcher activity in a new task and ends this process.
     */
    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed to start from a non-Activity context, and CLEAR_TASK empties the task
        // so the launcher activity starts on a fresh back stack before this process is killed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The app's details page in the system settings, where its permissions are granted.
     */
    public static void startPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The maker's auto-start manager where there is one, otherwise the app's details page.
     */
    public static void startToAutoStartSetting(Activity activity) {
        ComponentName component = null;
        if (isHuawei()) {
            component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (isXiaomi()) {
            component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (isOPPO()) {
            component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        } else if (isVivo()) {
            component = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        }
        if (component != null) {
            Intent intent = new Intent();
            intent.setComponent(component);
            // resolveActivity checks that the hard-coded component exists on this build, since
            // starting a missing one throws ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        startPermissionSetting(activity);
    }
}
