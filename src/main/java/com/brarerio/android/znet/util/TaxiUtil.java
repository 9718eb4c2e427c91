/*
 * Opens driving navigation to a destination in an external map app by firing VIEW intents on
 * custom URI schemes. gotoNavi tries the baidumap scheme, then amapuri, then qqmap, and stops at
 * the first launcher whose startActivity returns without throwing. Each launcher catches and logs
 * any Exception and returns false.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class TaxiUtil {

    /**
     * 调用高德地图手机客户端导航
     */
    private static boolean gaoDe(Context mContext, String endLatStr, String endLonStr, String address) {
        try {
            // Only the destination is filled in; the start fields stay blank. The coordinates and
            // name are inserted as given, with the name URI-encoded.
            String uri = "amapuri://route/plan/?sid=BGVIS1&slat=&slon=&sname=&did=&dlat="
                    + endLatStr
                    + "&dlon="
                    + endLonStr
                    + "&dname="
                    + Uri.encode(address)
                    + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(uri));
            // With no app registered for the scheme, startActivity throws
            // ActivityNotFoundException, which is caught below so gotoNavi can try the next app.
            mContext.startActivity(intent); // 启动调用
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 调用百度地图手机客户端导航
     */
    private static boolean goToBaiduActivity(Context context, String address, String endLatStr, String endLonStr) {
        try {
            // Only the encoded address enters this URI; endLatStr and endLonStr are not included,
            // so this destination comes from the name text alone.
            String uri = "baidumap://map/direction?origin=我的位置&destination="
                    + Uri.encode(address)
                    + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(intent); // 启动调用
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean gotoNavi(Context context, double endLat, double endLon, String address){
        // String.valueOf writes magnitudes below 0.001 in scientific form such as "1.0E-4", and
        // that text reaches the URIs unchanged.
        return gotoNavi(context, String.valueOf(endLat), String.valueOf(endLon), address);
    }

    /**
     * 调用腾讯地图手机客户端导航
     */
    private static boolean gotoTengxun(Context context, String address, String endLatStr, String endLonStr) {
        try {
            // tocoord is latitude, a comma, then longitude, e.g. "31.2,121.5".
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                    + Uri.encode(address) + "&tocoord=" + endLatStr + "," + endLonStr + "&policy=0&referer=appName"));
            context.startActivity(intent); // 启动调用
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Deprecated
    private static boolean isAppInstalled(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        // Linear scan over the installed package list; TextUtils.equals also handles null names.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null && !installedPackages.isEmpty()) {
            for (PackageInfo info : installedPackages) {
                if (TextUtils.equals(pkgName, info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Deprecated
    private static boolean isAppInstalled2(Context ctx, String pkgName) {
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // An unknown name throws NameNotFoundException, which is logged and turned into false
            // below.
            return (packageManager.getPackageInfo(pkgName, PackageManager.GET_META_DATA)) != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean gotoNavi(Context context, String endLatStr, String endLonStr, @Nullable String address) {
        // Uri.encode(null) returns null, which concatenation would write as "null"; an empty
        // string keeps the name field empty.
        if (address == null) {
            address = "";
        }
        // Order sets priority: a later app is tried only after every earlier launcher returned
        // false.
        if (goToBaiduActivity(context, address, endLatStr, endLonStr)) {
            return true;
        } else if (gaoDe(context, endLatStr, endLonStr, address)) {
            return true;
        } else if (gotoTengxun(context, address, endLatStr, endLonStr)) {
            return true;
        }
        return false;
    }
}
