/*
 * Helpers for track recording. transfer turns one map SDK location fix into a TrackRecord row, and
 * exportTrackPoints writes a list of such rows as a UTF-8 CSV and passes the file to the share
 * helper. The remaining methods read or open battery optimization settings, all through start,
 * which first checks that some activity resolves the intent. openComponent and
 * openXiaomiBatteryMode fall back to this app's details page when the vendor page is absent, and
 * getOpenBatteryLimitTip picks the instruction text for the detected vendor.
 */
package com.brarerio.android.znet.ftutil.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

/**
 * 轨迹记录工具：定位点转换、轨迹点导出，以及各厂商的电池优化（后台耗电）设置入口
 */
public class TrackRecordUtil {
    private static final String TAG = "TrackRecordUtil";

    /**
     * @param type     点的名称，"起点"、"终点"或空
     * @param describe 点的描述
     */
    public static TrackRecord transfer(AMapLocation location, long trackId, String type, String describe) {
        // The constructor takes longitude before latitude.
        return new TrackRecord(trackId, location.getLongitude(), location.getLatitude(), location.getTime(), type, describe,
                location.getAltitude(), location.getSpeed(), location.getAccuracy(), location.getBearing(), location.getCity());
    }

    /**
     * Writes the points as a CSV file in the app's "export" folder and shares it.
     */
    public static void exportTrackPoints(String name, List<TrackRecord> records, Activity activity) {
        File dir = MyApplication.getContext().getExternalFilesDir("export");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Removes every ".kml" and ".gpx" from the name, so "walk.gpx" becomes "walk_points.csv";
        // a null name gives "null_points.csv".
        File file = new File(dir, String.valueOf(name).replace(".kml", "").replace(".gpx", "") + "_points.csv");
        // Try-with-resources flushes and closes the writer before the file is shared.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("time,lng,lat,altitude,speed,accuracy,direction,name,cellular\n");
            for (TrackRecord record : records) {
                // Numbers are written unquoted; only the two text columns go through csv, so a
                // comma or quote inside them stays within one field.
                writer.write(TimeUtil.getDateString(new Date(record.time), "yyyy-MM-dd HH:mm:ss") + "," + record.lng + ","
                        + record.lat + "," + record.altitude + "," + record.speed + "," + record.accuracy + ","
                        + record.direction + "," + csv(record.name) + "," + csv(record.cellularJson) + "\n");
            }
        } catch (IOException e) {
            Debug.log(TAG, "导出轨迹点失败：" + e.getMessage());
            // After a write failure the file is not shared, though a partly written file can
            // remain in the folder.
            return;
        }
        CommonUtils.shareFile(file.getAbsolutePath(), activity);
    }

    static String csv(String value) {
        // Wraps the value in quotes and doubles any inner quote, so a"b becomes "a""b"; null
        // becomes an empty field.
        return value == null ? "" : "\"" + value.replace("\"", "\"\"") + "\"";
    }

    public static boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        // Also false when the power service cannot be obtained.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(MyApplication.getContext().getPackageName());
    }

    /**
     * 申请加入电池优化白名单
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimizations(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Shows the system request to exempt this package; nothing opens if no activity handles
        // the intent.
        start(context, intent);
    }

    public static void openHuaweiBatteryMode(Context context) {
        openComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity");
    }

    public static void openXiaomiBatteryMode(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        // The "package_name" extra tells the vendor page which app to show.
        intent.putExtra("package_name", context.getPackageName());
        if (!start(context, intent)) {
            openAppDetails(context);
        }
    }

    public static void openOppoBatteryMode(Context context) {
        openComponent(context, "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
    }

    public static void openVivoBatteryMode(Context context) {
        openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgPowerManagerActivity");
    }

    /**
     * 当前厂商关闭后台耗电限制的操作提示
     */
    public static String getOpenBatteryLimitTip(Context context) {
        // Vendors are checked in this order and the first match wins; any other device gets the
        // generic tip.
        if (OsUtils.isXiaomi()) {
            return "为保证轨迹记录不中断，请在「省电策略」中选择「无限制」";
        } else if (OsUtils.isHuawei()) {
            return "为保证轨迹记录不中断，请在「应用启动管理」中关闭自动管理，并允许后台活动";
        } else if (OsUtils.isOPPO()) {
            return "为保证轨迹记录不中断，请在「耗电保护」中允许后台运行";
        } else if (OsUtils.isVivo()) {
            return "为保证轨迹记录不中断，请在「后台高耗电」中允许本应用";
        }
        return "为保证轨迹记录不中断，请允许本应用在后台运行";
    }

    private static void openComponent(Context context, String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        if (!start(context, intent)) {
            openAppDetails(context);
        }
    }

    private static void openAppDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The system settings page for this package, used as the fallback when a vendor page
        // cannot be resolved.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    /**
     * Starts the page if some app handles it; a non-activity context starts it in a new task.
     */
    private static boolean start(Context context, Intent intent) {
        // Without this check, startActivity would throw ActivityNotFoundException on a device that
        // lacks the page.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Debug.log(TAG, "没有可打开的页面：" + intent);
            return false;
        }
        if (!(context instanceof Activity)) {
            // Android requires this flag when an activity is started from a context that is not an
            // Activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
