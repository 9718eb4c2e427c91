/*
 * Wraps Android runtime-permission checks and requests, sorting each outcome into granted, denied
 * with a rationale available, or denied without one. Outcomes are reported through two small
 * callback interfaces. The callback-driven helpers chain the same pieces: checkPermission or
 * checkMorePermissions decide the outcome, then a DialogUtil dialog sends the user to the app's
 * settings page, or a PermissionX request is made. The static allowRetryRequest flag is shared by
 * checkAndRequestMorePermissions and checkCameraPermission. Flags in SharedPreferences and
 * PreferenceUtil decide whether the location hint and the notification prompt appear again.
 */
package com.brarerio.android.znet.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PermissionUtils {
    /**
     * Prefix for per-permission boolean keys in the FILE_NAME preferences file;
     * checkAllPermissionsGranted reads and writes these keys.
     */
    public static final String PERMISSION_KEY = "first_apply_permission";
    public static final String FILE_NAME = "share_data";

    /**
     * 检查单个权限
     * @param permission 权限
     * @param callBack 检测结果回调
     */
    public static void checkPermission(Context context,String permission,PermissionCheckCallBack callBack){
        if (checkPermission(context, permission)) {
            callBack.onHasPermission();
        } else {
            if (judgePermission(context, permission)) {
                callBack.onUserHasAlreadyTurnedDown(permission);
            } else {
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            }
        }
    }

    /**
     * @param permission 权限
     * @param requestCode  请求权限的请求码
     */
    public static void checkAndRequestPermission(Context context, String permission, final int requestCode){
        // Requests only when the permission is not yet granted. The answer arrives in the
        // Activity's onRequestPermissionsResult under requestCode, not here.
        if (!checkPermission(context, permission)) {
            requestPermission(context, permission, requestCode);
        }
    }

    /**
     * 已授权时回调，否则请求权限
     * @param permission 权限
     * @param requestCode  请求权限的请求码
     * @param callBack 已授权回调
     */
    public static void checkAndRequestPermission(Context context, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack){
        // The callback fires only when the permission is already granted. After a request nothing
        // here calls it, so the result has to be handled through requestCode.
        if (checkPermission(context, permission)) {
            callBack.onHasPermission();
        } else {
            requestPermission(context, permission, requestCode);
        }
    }

    /**
     * 检查一组权限
     * @param permissions 权限群
     * @param callBack 检测结果回调，参数为未授权的权限
     */
    public static void checkMorePermissions(Context context, String[] permissions,
                                            PermissionCheckCallBack callBack){
        // Only denied permissions are passed on. DontAsk is reported only when none of them shows
        // a rationale; if even one does, the report becomes TurnedDown.
        List<String> mPermissionList = checkMorePermissions(context,permissions);
        if (mPermissionList.size() == 0) {
            callBack.onHasPermission();
        } else {
            boolean isNeedShowRequest = true;
            for (int i = 0; i < mPermissionList.size(); i++) {
                boolean shouldShowRequestPermissionRationale = judgePermission(context, mPermissionList.get(i));
                if (shouldShowRequestPermissionRationale) {
                    //存在可再次提示的权限
                    isNeedShowRequest = false;
                    break;
                }
            }

            String[] deniedPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            if (isNeedShowRequest) {
                //所有未授权的权限都不再提示
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedPermissions);
            } else {
                callBack.onUserHasAlreadyTurnedDown(deniedPermissions);
            }
        }
    }

    /**
     * 请求多个权限
     * @param permissions 权限群
     * @param callBack 检测结果回调
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, PermissionRequestSuccessCallBack callBack) {
        List<String> mPermissionList = checkMorePermissions(context,permissions);
        if (mPermissionList.size() == 0) {
            callBack.onHasPermission();
        } else {
            // The denied subset is checked again to pick a branch. If a rationale is available, a
            // settings dialog is shown; otherwise the one-time retry below applies.
            checkMorePermissions(context, mPermissionList.toArray(new String[mPermissionList.size()]),
            new PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {

                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                    // Only camera and storage get a label in the dialog text, joined by "、". Other
                    // denied permissions add nothing, so with neither present the text ends after
                    // its fixed prefix.
                    ArrayList<String>typeNameList = new ArrayList<>();
                    for (String deniedPermission:deniedPermissions){
                        if (deniedPermission.equals(Manifest.permission.CAMERA))typeNameList.add("摄像头权限");
                        if (deniedPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))typeNameList.add("存储权限");
                    }
                    String content ="此功能需要开启"+
                            typeNameList.stream().collect(Collectors.joining("、"));
                    showPermissionDialog(context, content);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                    // The first no-rationale result in the process, which includes never-asked
                    // permissions, gets one real system request, whose grant runs the callback.
                    // Later ones fall through to the settings dialog.
                    if (allowRetryRequest) {
                        // allowRetryRequest is static and shared with checkCameraPermission. This
                        // class only ever sets it to false, so the two methods share a single
                        // retry request.
                        allowRetryRequest = false;
                        // Needs a FragmentActivity context. The callback runs only if every
                        // permission is granted; a denial in this request ends with no further
                        // action.
                        PermissionX.init((FragmentActivity) context).permissions(deniedPermissions)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        callBack.onHasPermission();
                                    }
                                });
                    } else {
                        // Once the retry is spent, the no-rationale case also ends in the settings
                        // dialog.
                        onUserHasAlreadyTurnedDown(deniedPermissions);
                    }
                }
            });
        }
    }

    //针对请求授权多次拒绝的情况
    public static boolean allowRetryRequest = true;

    /**
     * 请求多个权限
     * @param permissions 权限群
     * @param requestCode 请求码
     */
    public static void requestMorePermissions(Context activity, String[] permissions, int requestCode){
        // The context must be an Activity, since it is cast; results come back through
        // onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions((Activity) activity, permissions, requestCode);
    }

    /**
     * 请求多个权限
     * @param permissionList 权限群
     * @param requestCode 请求码
     */
    public static void requestMorePermissions(Context activity, List permissionList, int requestCode){
        // The raw list is copied into a String array, so every element must be a String.
        ActivityCompat.requestPermissions(
                (Activity) activity,
                (String[]) permissionList.toArray(new String[permissionList.size()]),
                requestCode);
    }

    /**
     * 请求单个权限
     * @param permission 权限名
     * @param requestCode 请求码
     */
    public static void requestPermission(Context context,String permission,int requestCode){
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    /**
     * 判断多个权限是否授权
     * @param permissions 权限群
     * @return 未授权的权限
     */
    public static List<String> checkMorePermissions(Context activity, String[] permissions) {
        // Returns the permissions that are not granted, in input order with duplicates kept; an
        // empty input gives an empty list.
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!checkPermission(activity, permissions[i])) {
                mPermissionList.add(permissions[i]);
            }
        }
        return mPermissionList;
    }

    /**
     * 判断单个权限是否授权
     * @param permission 权限名
     */
    public static boolean checkPermission(Context context,String permission){
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                context, permission);
    }

    /**
     * 获取授权申请结果，是否全部同意授权
     * @param grantResults 权限请求结果
     * @return true 为同意授权，反之
     */
    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        // Only the first result counts, so for a multi-permission request this reflects the first
        // permission alone. An empty array counts as failure.
        return (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 用户是否已经拒绝过权限
     * @param permission 权限名
     * @return 拒绝过返回true，反之
     */
    public static boolean judgePermission(Context context, String permission) {
        // True after a plain denial; false both before any request and after the user chose not to
        // be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                permission);
    }

    /**
     * 检查权限回调接口
     */
    public interface PermissionCheckCallBack{
        void onHasPermission();//用户同意了权限

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * 授权请求回调
     */
    public interface PermissionRequestSuccessCallBack{
        void onHasPermission();
    }

    /**
     * Decides from grantResults first, then uses the current rationale flag to tell a plain denial
     * from a permanent one.
     */
    public static void onRequestPermissionResult(Context context,String permission, int[] grantResults, PermissionCheckCallBack callBack) {
        if (isPermissionRequestSuccess(grantResults)) {
            //已授权
            callBack.onHasPermission();
        } else {
            if (judgePermission(context, permission)) {
                //拒绝了权限
                callBack.onUserHasAlreadyTurnedDown(permission);
            } else {
                //已经拒绝过权限
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            }
        }
    }

    /**
     * Ignores any result array and re-reads the current state. Unlike checkMorePermissions, a
     * single denied permission without a rationale is enough for DontAsk. The callback also
     * receives the full permissions array rather than only the denied ones.
     */
    public static void onRequestMorePermissionsResult(Context context,String[] permissions, PermissionCheckCallBack callBack) {
        List<String> deniedPermissions = checkMorePermissions(context, permissions);
        if (deniedPermissions.size() != 0) {// 拒绝了一些权限
            boolean isNeedShowRequest = false;
            for (int i = 0; i < deniedPermissions.size(); i++) {
                boolean shouldShowRequestPermissionRationale = judgePermission(context, deniedPermissions.get(i));
                 if (!shouldShowRequestPermissionRationale) {
                     //存在不再提示的权限
                     isNeedShowRequest = true;
                     break;
                 }
            }

            if (isNeedShowRequest) {
                //点击了禁止 不再提示
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permissions);
            } else {
                callBack.onUserHasAlreadyTurnedDown(permissions);
            }

        } else {
            callBack.onHasPermission();
        }
    }
    public static void showPermissionDialog(Context context,String content){
        DialogUtil.showAcceptDialog(context, content, "去开启", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dismiss();
            }

            @Override
            public void onRightClick() {
                // Dismisses the dialog first, then opens this app's settings page.
                DialogUtil.dismiss();
                toAppSetting(context);
            }
        });
    }
    /**
     * 跳到本app的权限设置页面
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is the same action string as Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the
        // package: URI below picks this app's page.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    //校验是否可用相机
    public static boolean isCameraUseable() {
        // Opens the default camera with the old Camera API and sets its own parameters back. Any
        // exception yields false, including the NullPointerException raised when Camera.open
        // returns null on a device with no back-facing camera. The camera is released whenever it
        // was opened.
        boolean canUse = true;
        Camera mCamera  = null;
        try {
            mCamera  = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }

        if (mCamera  != null) {
            mCamera .release();
        }
        return canUse;
    }


    //前往设置页面的申请权限对话框
    public static void showPermissionDialog(Context context, String content, DialogUtil.OnConfirmCallback callback) {
        DialogUtil.showAcceptDialog(context, content, "去开启", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                // The callback runs before the dialog is dismissed.
                callback.onCancel();
                DialogUtil.dismiss();
            }

            @Override
            public void onRightClick() {
                callback.onConfirm();
                DialogUtil.dismiss();
            }
        });
    }

    @RequiresApi(api = 19)
    public static void openNotificationSetting(Context context) {
        // The prompt appears only when notifications are disabled; nothing happens when they are
        // on.
        boolean isOpen = isNotificationEnabled(context);
        //未打开通知权限，引导用户开启通知权限
        if(!isOpen){
            showNotificationPermissionDialog(context);
        }
    }

    public static void showNotificationPermissionDialog(final Context context) {
        //是否仍需提示开启通知
        boolean showTip = (boolean) PreferenceUtil.get("NOTIFICATION_PERMISSION", true);
        if (showTip) {
            DialogUtil.showAcceptDialog(context, "打开通知，查收您的互动消息哦",
                        "去开启", "稍后", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                PreferenceUtil.put("NOTIFICATION_PERMISSION", false);
                            }

                            @Override
                            public void onRightClick() {
                                gotoSet(context);
                            }
                        });
        }

    }

    public static void gotoSet(Context context) {
        Intent intent = notificationSettingsIntent(context);
        // NEW_TASK lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens this app's notification page through EXTRA_APP_PACKAGE, or its details page before
     * API 26.
     */
    public static Intent notificationSettingsIntent(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }

    @RequiresApi(api = 19)
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void checkCameraPermission(Context context, PermissionRequestSuccessCallBack callBack) {

        // If granted, the callback runs. If denied with a rationale, the settings dialog appears.
        // If denied without a rationale, including never asked, one PermissionX request is made
        // while allowRetryRequest allows it; otherwise the settings dialog appears.
        checkPermission(context, Manifest.permission.CAMERA, new PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                callBack.onHasPermission();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                showPermissionDialog(context, "此功能需要开启摄像头权限");
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                if (!checkPermission(context, deniedPermissions[0])) {
                    if (allowRetryRequest) {
                        allowRetryRequest = false;
                        PermissionX.init((FragmentActivity) context).permissions(deniedPermissions[0])
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // Inside the lambda, this is the enclosing anonymous
                                        // callback, so a grant re-runs the check; it then reaches
                                        // onHasPermission and the caller's callback.
                                        checkPermission(context, Manifest.permission.CAMERA, this);
                                    }
                                });
                    } else {
                        onUserHasAlreadyTurnedDown(deniedPermissions[0]);
                    }
                }
            }
        });

    }

    /**
     * msg must hold at least a title and a message. The floating hint is shown only when
     * checkAllPermissionsGranted returns false, but the PermissionX request runs in every case. On
     * a full grant the callback runs, and the hint is dismissed however the request ends.
     */
    public static void checkLocationPermission(final Context context,
                                               PermissionRequestSuccessCallBack callBack,
                                               List<String> msg) {

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        boolean hasPermission = checkAllPermissionsGranted(context, permissions);
        final TopFloatingDialog dialog;
        if (!hasPermission) {
            dialog = new TopFloatingDialog.Builder((Activity) context)
                    .setTitle(msg.get(0)).setMessage(msg.get(1)).setYOffset(50).build();
            dialog.show();
        } else {
            dialog = null;
        }

        // For permissions the user has blocked, PermissionX shows its dialog that forwards to the
        // settings page.
        PermissionX.init((FragmentActivity) context)
                .permissions(permissions)
                .onForwardToSettings(
                        (scope, deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList,
                                        "您需要到设置页面手动开启权限",
                                        "去设置", "取消")
                )
                .request(
                        (allGranted, grantedList, deniedList) -> {
                            Log.e("permission","request执行");
                            if (allGranted) {
                                callBack.onHasPermission();
                            } else {
                                Log.d("onDenied", "onDenied: " + deniedList);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                );
    }


    /**
     * Returns true when every permission is granted, or when a denied one still shows a rationale
     * and all stored flags are set; otherwise it sets the flags and returns false. Example: on
     * first use nothing is granted and no flag is stored, so it writes the flags and returns
     * false. After a plain denial, isDown is true and a rationale shows, so it returns true. After
     * a permanent denial no rationale shows, so it returns false.
     */
    public static boolean checkAllPermissionsGranted(Context context, String[] permissions) {
        SharedPreferences preferences =
                context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        boolean isDown = true;
        // isDown ends true only if every permission's flag is stored. The loop stops at the first
        // missing flag, and an empty array leaves isDown true.
        for (String permission : permissions) {
            String sharePerKey = PERMISSION_KEY + permission;
            isDown = preferences.getBoolean(sharePerKey, false);
            System.out.println("权限判断：" + permission + " 缓存值:" + isDown);
            if (!isDown) {
                break;
            }
        }

        boolean hasPermissions = true;
        boolean isHintDialog = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                        (Activity) context, permission);
                // isHintDialog stays true only if no denied permission shows a rationale.
                if (showRequestPermission) {
                    isHintDialog = false;
                }
            }
        }

        if (hasPermissions || (!isHintDialog && isDown)) {
            return true;
        } else {
            if (!isDown) {
                for (String s : permissions) {
                    String key = PERMISSION_KEY + s;
                    edit.putBoolean(key, true);
                }
                // Flags are written only while some were missing, and apply writes them
                // asynchronously.
                edit.apply();
            }
            return false;
        }
    }


}
