/*
 * Runs a foreground service that keeps the latest AMap location fix saved in preferences. While
 * the scan-mode status is "02", it also merges cell lists from two LiveDataBus channels into
 * cellInfoList and raises an alert when a cell matches the target bean. onCreate builds the
 * location client, and onStartCommand posts the ongoing notification and registers the bus
 * observers. startDoCellular, reached through CellularServiceBinder, starts a one-second cell-info
 * refresh timer on Android Q and later, plus location updates. A match starts a repeating
 * vibration and a high-priority notification; mVibrateId keeps the same target from alerting
 * twice. onDestroy removes the observers and stops the timer, notification, location and
 * vibration.
 */
package com.brarerio.android.znet.slot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.CellGeneralInfo;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.cellular.CellularModeActivity;
import com.brarerio.android.znet.cellular.CellularModeCellBean;
import com.brarerio.android.znet.main.MainActivity;
import com.brarerio.android.znet.memory_leak_handle.weak_callback.WeakCellInfoCallback;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.util.CellularUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CellularService extends Service implements AMapLocationListener {

    public SubscriptionManager subscriptionManager;
    public TelephonyManager telephonyManager;
    /**
     * Cells collected across calls to handleData; entries are only added or replaced, never
     * removed, until clearCellularModeData empties it.
     */
    public List<CellGeneralInfo> cellInfoList;
    /**
     * Target cell set from the "cellular_mode_set_bean" channel; while null, handleData counts no
     * matches.
     */
    public CellularModeCellBean cellModeBean;
    private final String TAG = CellularService.class.getSimpleName();
    public static final String CHANNEL_ID = "com.brarerio.android.znet.cellularservice";
    public static final String CHANNEL_NAME = "扫网数据服务";
    public static final String CELLULAR_MODE_CHANNEL_NAME = "扫网模式服务";
    public static final String MATCH_CELL_CHANNEL_ID = "com.brarerio.android.znet.cellularmode.matchcell";
    //每隔多久请求一次定位
    public static final long LOCATION_INTERVAL = 30 * 1000;
    /**
     * Fixed ID for the match notification, so a later match replaces the earlier notification
     * instead of stacking. It is offset from the process ID, so it differs between runs.
     */
    public static final int MATCH_CELL_NOTIFICATION_PENDINGINTENT_ID = android.os.Process.myPid() + 1234;
    /**
     * A single Timer for the service; once cancelled in onDestroy it rejects new tasks.
     */
    private final Timer mRequestCellInfoTimer = new Timer();
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Intent mainActivityIntent;
    private NotificationManager notificationManager;
    private Notification notification;
    private int notificationId;
    /**
     * Last saved coordinates; both start at 0.0, so the first valid fix always differs and gets
     * saved.
     */
    private double mLastLat, mLastLong;
    //是否属于扫网模式
    private String mCellularModeStatus = "00";
    /**
     * Kept so onDestroy can drop the service's reference to the binder; the binder itself holds
     * the service only weakly.
     */
    private CellularServiceBinder mBinder;
    private int mTotalMatchCount = 0;
    public static Vibrator mVibrator;
    /**
     * Compare string of the target that last triggered an alert. A match with the same string is
     * skipped, and an empty string lets the next match alert again.
     */
    private String mVibrateId;
    private Observer mSim1CellListObserver;
    private Observer mSim2CellListObserver;
    private Observer<String> mCellularModeStatusObserver;
    private Observer<CellularModeCellBean> mCellularModeObserver;
    /**
     * Waveform timings in ms, alternating off and on from index 0: 61 entries, starting with 0 ms
     * off and then 1000 ms steps. doVibrate repeats from index 59, so after the first pass it
     * loops 1 s on and 1 s off until cancelled.
     */
    public long[] vibratePattern = {0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
            1000, 1000, 1000, 1000, 1000, 1000, 1000};

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Debug.log(TAG, "onBind()");
        // A new binder is made on each bind, and all of them point at this same service instance.
        mBinder = new CellularServiceBinder(this);
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Debug.log(TAG, "onCreate()");
        // The extra marks that MainActivity was opened from this service's ongoing notification;
        // notificationOptions wraps this intent.
        mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("arg_from_record_cell_notification", true);
        initLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.log(TAG, "onStartCommand()");
        //Sticky模式，系统会试着重新创建service
        if (intent == null) {
            Debug.log(TAG, "服务重启");
            return START_NOT_STICKY;
        }
        //创建通知渠道和通知内容
        createNotification();
        // Observers are registered once per service instance. onDestroy removes the ones held in
        // the fields.
        if (mCellularModeStatusObserver == null) {
            initListener();
        }
        return START_STICKY;
    }


    /**
     * 定位监听事件
     *
     * @param amapLocation 定位信息对象
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (amapLocation.getLatitude() == 0) {
                    Debug.log(TAG, "错误坐标：" + amapLocation.toStr());
                    return;
                }
                Debug.log(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager高德定位成功");
                //保存当前位置信息
                saveCacheLocation(amapLocation);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Debug.log(TAG, "定位失败 ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                //网络不可用，启用仅设备模式
                if (4 == amapLocation.getErrorCode()) {
                    //如果本来就是仅设备模式，即为，关闭GPS功能
                    if (mLocationOption.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                        return;
                    }
                    //停止定位
                    mlocationClient.stopLocation();
                    //重新设置定位工作参数，并启动多次定位
                    deviceSensorsOption();
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                    // startLocation rebuilds mLocationOption itself, choosing the mode from the
                    // current connectivity, and then applies a 5000 ms interval.
                    startLocation(5000);
                    Debug.log(TAG, "手动改为仅设备模式");
                } else {
                    Debug.log(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager定位失败");
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        Debug.log(TAG, "onDestroy()");
        if (mBinder != null) {
            //临时取消持有
            mBinder = null;
        }
        // The names of these four channels must match those used in initListener, or the observers
        // stay registered on the bus after the service is gone.
        LiveDataBus.get().with("cellular_mode_cell_list_sim1", List.class).removeObserver(mSim1CellListObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_sim2", List.class).removeObserver(mSim2CellListObserver);
        LiveDataBus.get().with("cellular_mode_set_bean", CellularModeCellBean.class).removeObserver(mCellularModeObserver);
        LiveDataBus.get().with("cellular_mode_status", String.class).removeObserver(mCellularModeStatusObserver);
        // After this, startDoCellular cannot schedule on this Timer again, so it must not run
        // after destroy.
        mRequestCellInfoTimer.cancel();
        // notificationManager is null only if neither createNotification nor a match alert ever
        // ran, for example when the only start had a null intent.
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            stopForeground(true);
        }
        stopLocation();
        cancelVibrate();
        super.onDestroy();
    }

    private void initListener() {
        mCellularModeStatusObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mCellularModeStatus = s;
            }
        };
        LiveDataBus.get().with("cellular_mode_status", String.class).observeForever(mCellularModeStatusObserver);
        if (cellInfoList == null) {
            cellInfoList = new ArrayList<>();
        }
        mCellularModeObserver = new Observer<CellularModeCellBean>() {
            @Override
            public void onChanged(CellularModeCellBean cellularModeCellBean) {
                // When the target changes from a non-empty compare string to a different one,
                // mVibrateId is cleared so the new target can alert even if its string was used
                // before. Setting the first target, where oldString is empty, leaves mVibrateId as
                // is.
                String oldString = CellularUtils.getCompareString(cellModeBean);
                String newString = CellularUtils.getCompareString(cellularModeCellBean);
                if (!StringUtils.isEmptyString(oldString) && !TextUtils.equals(oldString, newString)) {
                    mVibrateId = "";
                }
                cellModeBean = cellularModeCellBean;
            }
        };
        LiveDataBus.get().with("cellular_mode_set_bean", CellularModeCellBean.class).observeForever(mCellularModeObserver);
        // Both SIM observers do the same thing: outside status "02", or with an empty list,
        // incoming data is dropped.
        mSim1CellListObserver = new Observer<List<CellGeneralInfo>>() {
            @Override
            public void onChanged(List<CellGeneralInfo> cellGeneralInfos) {
                //只在扫网模式下收集数据
                if (!TextUtils.equals("02", mCellularModeStatus)) {
                    return;
                }
                if (!CommonUtils.isListEmpty(cellGeneralInfos)) {
                    handleData(cellGeneralInfos);
                }
            }
        };

        mSim2CellListObserver = new Observer<List<CellGeneralInfo>>() {
            @Override
            public void onChanged(List<CellGeneralInfo> cellGeneralInfos) {
                //只在扫网模式下收集数据
                if (!TextUtils.equals("02", mCellularModeStatus)) {
                    return;
                }
                if (!CommonUtils.isListEmpty(cellGeneralInfos)) {
                    handleData(cellGeneralInfos);
                }
            }
        };
        LiveDataBus.get().with("cellular_mode_cell_list_sim1", List.class).observeForever(mSim1CellListObserver);
        LiveDataBus.get().with("cellular_mode_cell_list_sim2", List.class).observeForever(mSim2CellListObserver);
    }

    public void clearCellularModeData() {
        if (cellInfoList != null) {
            cellInfoList.clear();
        }
    }

    /**
     * Precondition: cellInfoList must be non-null, which initListener ensures. Phase one merges
     * each incoming cell into cellInfoList by PCI and SIM. Phase two recounts matches against
     * cellModeBean from zero on every call and stops vibration when nothing matches. The cost
     * grows with incoming size times the accumulated list size.
     */
    public void handleData(List<CellGeneralInfo> cellGeneralInfos) {
        for (int i = 0; i < cellGeneralInfos.size(); i++) {
            CellGeneralInfo info = cellGeneralInfos.get(i);
            boolean isExist = false;
            for (int j = 0; j < cellInfoList.size(); j++) {
                //先判断Pci与运营商是否一致
                if (CellularUtils.comparePci(info, cellInfoList.get(j)) && info.sim == cellInfoList.get(j).sim) {
                    isExist = true;
                    //如果是重复的PCI小区，只更新已经在位的信息
                    if (info.isRegistered) {
                        cellInfoList.set(j, info);
                    }
                    break;
                }
            }

            // New cells with both pci and nPci equal to 0 are not stored.
            if (!isExist && (info.pci != 0 || info.nPci != 0)) {
                cellInfoList.add(info);
            }
        }
        if (cellModeBean == null || CommonUtils.isListEmpty(cellInfoList)) {
            mTotalMatchCount = 0;
            Debug.log(TAG, "参数设置为空，不执行");
        } else {
            mTotalMatchCount = 0;
            for (int i = 0; i < cellInfoList.size(); i++) {
                CellGeneralInfo info = cellInfoList.get(i);
                if (info.toTotalCompare(cellModeBean.pci, cellModeBean.tac, cellModeBean.band, cellModeBean.earfcn, cellModeBean.cellId)) {
                    mTotalMatchCount++;
                    // This runs for every matching cell, but createCellMatchNotification returns
                    // early once mVibrateId equals the target string. So only the first match
                    // after a target change alerts; for example, three matches give
                    // mTotalMatchCount 3 but one alert.
                    createCellMatchNotification(CellularUtils.getCompareString(cellModeBean));
                }
            }
        }
        // Vibration stops as soon as a merge finds no match, even if an alert was raised by an
        // earlier call.
        if (mTotalMatchCount <= 0) {
            cancelVibrate();
        }
    }

    /**
     * Calling this again adds another one-second task to the same timer, so requests are repeated,
     * and it restarts location at the 30 s interval.
     */
    public void startDoCellular() {
        subscriptionManager = SubscriptionManager.from(getApplicationContext());
        telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(TELEPHONY_SERVICE);
        //开启定时任务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mRequestCellInfoTimer.schedule(new TimerTask() {
                @SuppressLint("MissingPermission")
                @Override
                public void run() {
                    // Each tick checks the fine location permission first, and with it missing or
                    // no TelephonyManager it skips the request. The update is delivered on the
                    // application's main executor.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (telephonyManager == null) {
                            return;
                        }
                        telephonyManager.requestCellInfoUpdate(MyApplication.getInstance().getMainExecutor(), new WeakCellInfoCallback(this, (task, cellInfos) -> {

                        }));
                    }
                }
            }, 1000, 1000);
        }
        startLocation(LOCATION_INTERVAL);
    }

    /**
     * The binder holds the service through a WeakReference, so the binder alone does not keep the
     * service reachable, and getService can return null.
     */
    public static class CellularServiceBinder extends Binder {
        private final WeakReference<CellularService> serviceRef;

        public CellularServiceBinder(CellularService service) {
            serviceRef = new WeakReference<>(service);
        }

        public CellularService getService() {
            return serviceRef.get();
        }
    }

    /**
     * 匹配到目标小区时震动并发出通知
     */
    private void createCellMatchNotification(String vibrateId) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // With the same target string still recorded, there is no new vibration or notification.
        if (TextUtils.equals(mVibrateId, vibrateId)) {
            Debug.log(TAG, "重复匹配");
            return;
        }
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } else {
            // A vibration already running is cancelled before the waveform restarts, so alerts do
            // not overlap.
            cancelVibrate();
        }
        doVibrate();
        //更新vibrateId的值
        mVibrateId = vibrateId;
        Intent intent = new Intent(this, CellularModeActivity.class);
        intent.putExtra("arg_from_record_cell_notification", true);
        intent.putExtra("notificationId", MATCH_CELL_NOTIFICATION_PENDINGINTENT_ID);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder notificationBuilder = new Notification.Builder(this, MATCH_CELL_CHANNEL_ID);
        //创建渠道
        NotificationChannel channel = new NotificationChannel(MATCH_CELL_CHANNEL_ID, CELLULAR_MODE_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        // Both the channel and the builder use a single-zero pattern, so the notification adds no
        // vibration of its own; doVibrate's waveform gives the alert.
        channel.setVibrationPattern(new long[]{0});
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        notificationBuilder.setVibrate(new long[]{0});
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        // The full-screen intent and contentIntent both open CellularModeActivity with the
        // notification ID in the extras.
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        notificationBuilder.setContentTitle("扫网模式进行中");
        notificationBuilder.setContentText("已匹配到目标小区，请查看~");
        Notification notification = notificationBuilder.build();
        notification.contentIntent = pendingIntent;
        notificationManager.notify(MATCH_CELL_NOTIFICATION_PENDINGINTENT_ID, notification);
    }

    private void initLocation() {
        try {
            // If the client cannot be built, the error is rethrown unchecked, so onCreate fails
            // instead of continuing without location.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
            throw new RuntimeException(e);
        }
        // This must follow the client creation, since setHighAccuracyOption registers the listener
        // on mlocationClient.
        setHighAccuracyOption();
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 震动
     */
    private void doVibrate() {
        if (mVibrator != null && mVibrator.hasVibrator()) {
            Debug.log(TAG, "当前设备支持震动");
            // The repeat index 59 keeps the vibration running until cancelVibrate is called.
            mVibrator.vibrate(VibrationEffect.createWaveform(vibratePattern, 59));
        } else {
            Debug.log(TAG, "当前设备不支持震动");
        }
    }

    /**
     * Static because mVibrator is static, so other code can stop the alert vibration without a
     * service reference.
     */
    public static void cancelVibrate() {
        //取消掉震动
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * 创建后台通知通知
     */
    private void createNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);

        notification = notificationOptions("");
        try {
            //更新通知
            notificationId = new Random().nextInt();
            Debug.log(TAG, "notificationId:" + notificationId);
            startForeground(notificationId, notification);
        } catch (Exception e) {
            //前台服务启动失败时忽略
        }
    }

    /**
     * 配置通知选项
     *
     * @param content 内容
     * @return 前台服务通知
     */
    private Notification notificationOptions(String content) {
        // Needs notificationManager already set, as createNotification does before calling this.
        // An empty content gives the default "running in background" text.
        Notification.Builder notificationBuilder = new Notification.Builder(this, CHANNEL_ID);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(false);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        notificationBuilder.setContentTitle("扫网数据获取中");
        notificationBuilder.setOngoing(true);
        if (content.isEmpty()) {
            notificationBuilder.setContentText("正在后台运行");
        } else {
            notificationBuilder.setContentText("" + content);
        }
        notificationBuilder.setCategory(String.valueOf(2));
        Notification notification = notificationBuilder.build();
        // Request code 0 with FLAG_UPDATE_CURRENT; tapping the notification opens MainActivity
        // with the extra set in onCreate.
        notification.contentIntent = PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return notification;
    }

    /**
     * 默认的定位参数
     */
    private void setHighAccuracyOption() {
        // A new option object is made on each call, so an interval set before is lost;
        // startLocation sets the interval after calling this.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setWifiScan(true);
        mLocationOption.setHttpTimeOut(10000);
        mLocationOption.setNeedAddress(false);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setSensorEnable(true);
        // The geocoding language follows the device locale: Chinese for a Chinese locale,
        // otherwise English.
        if (OsUtils.isZh()) {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        } else {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        }
    }

    /**
     * 仅设备模式
     */
    private void deviceSensorsOption() {
        // The same settings as setHighAccuracyOption, but the mode is forced to Device_Sensors and
        // no address or geo language is set.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setWifiScan(true);
        mLocationOption.setHttpTimeOut(10000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setSensorEnable(true);
    }

    /**
     * 记录位置
     *
     * @param aMapLocation 高德定位结果
     */
    @MainThread
    public void saveCacheLocation(@NonNull AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            //判断位置是否一致
            if (mLastLat == aMapLocation.getLatitude() && mLastLong == aMapLocation.getLongitude()) {
                Debug.log(TAG, "当前坐标未发生变化");
                return;
            }
            mLastLat = aMapLocation.getLatitude();
            mLastLong = aMapLocation.getLongitude();
            Debug.d(TAG, "保存位置");
            // Only saved when both values are non-zero. key_gps stores longitude first: latitude
            // 30.5 and longitude 114.3 give "114.3,30.5".
            if (mLastLat != 0 && mLastLong != 0) {
                PreferenceUtil.put("key_gps", mLastLong + "," + mLastLat);
                PreferenceUtil.put("key_lat", mLastLat);
                PreferenceUtil.put("key_lot", mLastLong);
            }
        }
    }

    /**
     * 周期性地获取位置信息
     *
     * @param time 定位间隔（毫秒）
     */
    public void startLocation(long time) {
        // The client is null after stopLocation, so a new one is created. An existing client is
        // stopped before the new option is applied.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                Debug.log(TAG, e.getMessage());
                throw new RuntimeException(e);
            }
        } else {
            mlocationClient.stopLocation();
        }
        //仅在开启网络的情况下，才使用高精度定位工作模式，否则改为仅设备模式，关闭GPS
        if (NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
            setHighAccuracyOption();
        } else {
            deviceSensorsOption();
        }

        mLocationOption.setInterval(time);
        mLocationOption.setNeedAddress(false);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        Log.e(TAG, "开启定位(多次) ,间隔" + time);
    }

    /**
     * 关闭定位
     */
    public void stopLocation() {
        //结束定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            // The client is destroyed and set to null, so any later startLocation builds a new
            // one.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        Log.e(TAG, "停止定位 ");
    }
}
