/*
 * Drives a track-recording screen for an activity. It wires map styling, location, barometer, GNSS
 * and Wi-Fi listeners to a TrackStatusChangeCallback, and starts, binds, continues and stops
 * RecordLocationTrackService. A start goes through startTrackRecord, a one-shot location check,
 * startAndBindServices and the connection's onServiceConnected, then into startTrack or
 * continueTrack. stopTrackRecord asks the bound service to stop and then saves through the view
 * model. Recording state lives in mTrackStatus, isContinue and the static recordTrackFlag, and the
 * drawn line is rebuilt from the cached record points shared between the service and
 * TrackViewModel. onCreate must run before anything else, onResume and onPause register and
 * release the sensors and Wi-Fi polling, and onDestory drops the callback, map, view models and
 * activity reference, so the instance should not be used afterward.
 */
package com.brarerio.android.znet.ftutil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.text.DecimalFormat;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.OperateResult;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.TrackRecordBrowserActivity;
import com.brarerio.android.znet.ftutil.track_record.RecordInfoLiveData;
import com.brarerio.android.znet.ftutil.track_record.RecordLocationTrackService;
import com.brarerio.android.znet.ftutil.track_record.TempTrackRecordsLiveData;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.location.OnceLocationCallback;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.MainActivityViewModel;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.RxProcessTool;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.map.GeneralMarkerContainer;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 轨迹记录代理类
 */
public class TrackRecordDelegateImpl implements TrackRecordDelegate {

    public static final String TAG = "TrackRecordDelegateImpl";

    /**
     * Set true when the user picks a trace mode and false when stopTrackRecord runs. It is static,
     * so every instance and getIsRecordTrack see the same value.
     */
    public static boolean recordTrackFlag;

    /**
     * Reads the static flag, which reflects the latest mode selection or stop made by any
     * instance.
     */
    public static boolean getIsRecordTrack(){
        return recordTrackFlag;
    }

    private final boolean needShowTracks = true;

    /**
     * Obtained in onCreate and used to check the GPS provider and to register and unregister the
     * GNSS status callback.
     */
    public LocationManager locationManager;

    /**
     * Trace mode string chosen in the mode dialog or restored from the KML bean on continue. It is
     * passed to the service in startTrack and tested by needSaveGPX.
     */
    private String mode;

    /**
     * Moves to START when the service reports a start or continue success, to FINISH when a stop
     * succeeds, and back to DEFAULT in onRecordTrackSuccess. refreshLocation and the location
     * observer draw the connecting line only while it is START.
     */
    private TrackViewModel.TrackStatus mTrackStatus = TrackViewModel.TrackStatus.DEFAULT;

    //地图可能是高德或者google的接口
    private IMapInterface aMap;

    /**
     * Replaced in initData by the activity-scoped instance from ViewModelProvider, so the
     * constructor argument only matters until onCreate runs; it is set to null in onDestory.
     */
    public TrackViewModel trackViewModel;
    public MainActivityViewModel mainViewModel;
    /**
     * Held weakly so this delegate does not keep the activity alive. Methods such as onCreate and
     * bindTrackRecordService call get() without a null check, so they assume the activity still
     * exists.
     */
    private final WeakReference<ComponentActivity> activity;

    private TrackRecordDelegate.TrackStatusChangeCallback mTrackStatusCallback;
    /**
     * Built once in onCreate against the application context; the same intent is used to start,
     * bind and stop the service.
     */
    private Intent serviceIntent;

    //轨迹记录服务
    private RecordLocationTrackService mTrackService;

    private GeneralMarkerContainer mTrackPolyLine;//正在记录中的轨迹线，来自于缓存点
    /**
     * Removed together with the other two lines whenever a recording starts, ends, or the cached
     * points change.
     */
    private GeneralMarkerContainer mTempPolyLine;
    private GeneralMarkerContainer mCurPolyline;//当前点到轨迹线的连线

    private com.amap.api.maps.model.LatLng mStartTrackLatlng;//轨迹开始点

    private com.amap.api.maps.model.LatLng mLastTrackLatlng;//上一个轨迹点

    /**
     * Snapshot of the current position taken at construction and on each onResume. The location
     * observer does not update it. It serves as the end point in connectToOldTrackLine and
     * fitTraceLines.
     */
    private LatLng mCurLatlng;

    /**
     * Copy of the points the service had already recorded. It is filled in onServiceConnected when
     * a recording is continued, and drawn again in continueTrack.
     */
    private final List<LatLng> cacheLatlngs = new ArrayList<>();

    /**
     * True between onCreate/onResume and onPause/onDestory. It decides whether a finished
     * recording is saved through saveRecord or finished directly through onRecordTrackSuccess.
     */
    private boolean isOnResume = false;

    /**
     * Only stores its arguments and reads the current position. Listeners, the service intent and
     * the view models are set up later in onCreate, which must be called first.
     */
    public TrackRecordDelegateImpl(ComponentActivity activity, IMapInterface aMap, TrackViewModel trackViewModel,
                                   TrackRecordDelegate.TrackStatusChangeCallback trackStatusChangeCallback) {
        this.aMap = aMap;
        this.activity = new WeakReference<>(activity);
        mTrackStatusCallback = trackStatusChangeCallback;
        this.trackViewModel = trackViewModel;
        mCurLatlng = ZNetLocationManager.getInstance().getCurLatLng();
    }


    /**
     * Sets up the delegate in a fixed order: colors, system services and the barometer listener
     * first, then the map, then the view models, and only then the listeners. initListener reads
     * mainViewModel, which stays null until initData has run.
     */
    @Override
    public void onCreate() {
        colorRed = ContextCompat.getColor(activity.get(), R.color.red_ff455e);
        colorBlue = ContextCompat.getColor(activity.get(), R.color.red_ff455e);
        colorBlack = ContextCompat.getColor(activity.get(), R.color.red_ff455e);
        colorYellow = ContextCompat.getColor(activity.get(), R.color.red_ff455e);

        wifiManager = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        locationManager=(LocationManager)MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        initPressureSensor();

        serviceIntent = new Intent(activity.get().getApplicationContext(), RecordLocationTrackService.class);

        initMapView();
        initData();
        initListener();

        //查一遍没有上传的kml文件
        if (trackViewModel != null) {
            // Asks the view model once per onCreate for the stored KML files that have not been
            // uploaded.
            trackViewModel.queryNotUploadedKmls();
        }

        //更新resume标志
        isOnResume = true;
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with
     * anything else scoped to the same activity and outlive configuration changes.
     */
    private void initData() {
        trackViewModel = new ViewModelProvider(activity.get()).get(TrackViewModel.class);
        mainViewModel = new ViewModelProvider(activity.get()).get(MainActivityViewModel.class);
    }

    /**
     * 初始化地图显示
     */
    private void initMapView() {
        // Turns on the location layer, disables scroll gestures, and draws the position with the
        // blue icon and a transparent accuracy circle and stroke.
        aMap.needShowLocation(true);

        aMap.setScrollGesturesEnabled(false);

        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_blue));
        locationStyle.radiusFillColor(ContextCompat.getColor(activity.get(), R.color.transparent));
        locationStyle.strokeColor(ContextCompat.getColor(activity.get(), R.color.transparent));
        locationStyle.myLocationType(4);
        aMap.setMyLocationStyle(locationStyle);
    }


    private SensorManager sensorManager;
    private Sensor mPressure;//压力传感器对象
    /**
     * Altitude in meters derived from the barometer. It is rounded to two decimals and pushed to
     * the callback on every pressure event.
     */
    private double height;//气压计算的高度

    //轨迹记录页面的颜色
    private int colorRed;
    private int colorBlue;
    private int colorBlack;
    private int colorYellow;

    /**
     * Only builds the listener. It is registered in onResume when a pressure sensor exists and
     * unregistered in onPause; on a device without a barometer mPressure stays null and no
     * altitude is reported.
     */
    private void initPressureSensor() {
        sensorManager=(SensorManager) MyApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
        mPressure=sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        sensorListener=new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType()==Sensor.TYPE_PRESSURE){
                    float pressure = event.values[0];//大气压
                    DecimalFormat df = new DecimalFormat("0.##");
                    df.getRoundingMode();
                    // Converts pressure in hPa to altitude against standard sea-level pressure
                    // (1013.25 hPa); for example, 1001.3 hPa gives about 100 m.
                    height = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);

                    //保留小数点后两位
                    height=CommonUtils.formatDouble(height,2);
                    if (mTrackStatusCallback!=null){
                        mTrackStatusCallback.showAltitudeWithPressureSensor(height);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

    }

    /**
     * Reads the remaining charge as a percentage through BATTERY_PROPERTY_CAPACITY; the value is
     * only logged when the service connects.
     */
    private int getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) activity.get().getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Forwards every new track count from the main view model to the callback. The observer is
     * tied to the activity lifecycle.
     */
    private void onTrackNumChange() {
        mainViewModel.getTrackRecordNumResult().observe(activity.get(), new Observer<TrackRecordNumResponse>() {
            @Override
            public void onChanged(TrackRecordNumResponse trackRecordNumResponseBaseResult) {
                if (mTrackStatusCallback!=null){
                    mTrackStatusCallback.showFileInfo(trackRecordNumResponseBaseResult);
                }
            }
        });
    }

    /**
     * 轨迹总数和未读数加一
     */
    private void plusAllTrackNum(){
        // Changes the counts in place on the current object and posts it again so observers such
        // as onTrackNumChange update. Nothing happens when the view model or its value is missing.
        // For example, 5 total and 2 unread become 6 and 3.
        if (mainViewModel==null){
            return;
        }
        TrackRecordNumResponse curRecordNumResponse = mainViewModel.getTrackRecordNumResult().getValue();
        if (curRecordNumResponse == null) {
            return;
        }
        curRecordNumResponse.unReadNum++;
        curRecordNumResponse.allNum++;
        mainViewModel.getTrackRecordNumResult().postValue(curRecordNumResponse);
    }
    /**
     * 轨迹总数和未读数减一，删除轨迹成功后调用
     */
    private void minusAllTrackNum(){
        // Called after a successful delete. It lowers both counts on the current value and reposts
        // it, and does nothing when no count has been loaded yet. For example, 6 total and 3
        // unread become 5 and 2.
        TrackRecordNumResponse curRecordNumResponse = mainViewModel.getTrackRecordNumResult().getValue();
        if (curRecordNumResponse == null) {
            return;
        }
        curRecordNumResponse.unReadNum--;
        curRecordNumResponse.allNum--;
        mainViewModel.getTrackRecordNumResult().postValue(curRecordNumResponse);
    }


    /**
     * 监听后台上传状态，只打印日志
     */
    private void onBackgroundUploadInfoChange() {
        // Only logs each WorkInfo's tags and state; upload progress does not change the UI.
        trackViewModel.getBackgroundUploadInfos().observe(activity.get(), new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                Debug.log(TAG, "后台上传状态变化");
                for (WorkInfo workInfo: workInfos) {
                    Log.d(TAG, workInfo.getTags() + "-" + workInfo.getState());
                }
            }
        });
    }

    private SensorEventListener sensorListener;

    /**
     * True when the coming service connection should resume an existing recording rather than
     * start a new one. It is set by startTrackRecord, setIsTracking and a recreated service, and
     * cleared after a continue succeeds or a recording finishes.
     */
    private boolean isContinue;

    /**
     * 开始记录轨迹，
     *
     * @param forContinueTrack 是继续轨迹记录
     */
    @Override
    public void startTrackRecord(boolean forContinueTrack) {
        // Shows loading, then refuses a fresh start while the preference key_tracking_kml_id holds
        // a positive id, running checkIsGoingTrack instead. Otherwise it clears the lines,
        // requests one location, and either starts the service or asks the user through
        // showBadLocationDialog. A forContinueTrack call skips the preference check.
        trackViewModel.showLoading(true);

        // 已经在记录了
        if (!forContinueTrack && (Long) PreferenceUtil.get("key_tracking_kml_id", -1L) > 0L) {
            Debug.log(TAG, "开始记录轨迹，但是有正在进行的轨迹！！");
            ToastUtil.toastCenter(activity.get(), "有正在进行的轨迹！");
            trackViewModel.showLoading(false);

            // Runs the same recovery check as onResume, so the user is offered the unfinished
            // record.
            checkIsGoingTrack();
            return;
        }

        // Stored before the asynchronous location request so startAndBindServices and the later
        // service connection know whether to continue.
        isContinue = forContinueTrack;

        // Clears any line left from an earlier recording before the new one starts drawing.
        if (mTrackPolyLine != null) {
            mTrackPolyLine.remove();
        }

        if (mTempPolyLine != null) {
            mTempPolyLine.remove();
        }

        if (mCurPolyline != null) {
            mCurPolyline.remove();
        }

        if (mTrackStatusCallback != null) {
            mTrackStatusCallback.showLoading(true, MyApplication.getContext().getString(R.string.get_location_hint));
        }

        //先单次定位，根据定位类型决定是否开始记录
        ZNetLocationManager.getInstance().startOnceLocation(new OnceLocationCallback() {
            @Override
            public void onLocationSuccess(@NonNull AMapLocation aMapLocation) {
                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.showLoading(false, null);
                }
                // This position becomes the start point that connectToTrackLine falls back to
                // before any point has been recorded.
                mStartTrackLatlng = new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // Redraws with this location only when Wi-Fi is not enabled, the Wi-Fi check does
                // not report indoors, an earlier map location exists, and the trusted level is
                // above 4.
                if (wifiManager.getWifiState()!=WifiManager.WIFI_STATE_ENABLED&&!isIndoor) {//如果不处于户内 才会响应
                    if (mapLacation != null && aMapLocation.getTrustedLevel() > 4) {
                        refreshLocation(aMapLocation);
                    }
                }

                //定位类型不是可信的类型时，提示后由用户决定是否继续记录
                if(aMapLocation.getLocationType()!= 1
                        &&aMapLocation.getLocationType()!= 2
                        &&aMapLocation.getLocationType()!= 5
                ){
                    // Only location types 1, 2 and 5 start recording at once. Types 4, 6 and 8 and
                    // the last-location-cache type each get their own hint, and any other type
                    // gets the no-location hint, after which the user decides whether to record
                    // anyway.
                    if (aMapLocation.getLocationType() == 4) {
                        showBadLocationDialog(MyApplication.getContext().getString(R.string.track_net_cache_hint));
                        return;
                    }

                    if (aMapLocation.getLocationType() == 6) {
                        showBadLocationDialog(MyApplication.getContext().getString(R.string.track_cecullar_hint));
                        return;
                    }
                    if (aMapLocation.getLocationType() == 8) {
                        showBadLocationDialog(MyApplication.getContext().getString(R.string.track_offline_hint));
                        return;
                    }

                    if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_LAST_LOCATION_CACHE) {
                        showBadLocationDialog(MyApplication.getContext().getString(R.string.track_last_location_cache_hint));
                        return;
                    }

                    showBadLocationDialog(MyApplication.getContext().getString(R.string.track_no_location_hint));
                    return;
                }

                // Reached only with an accepted location type; the service start and bind happen
                // after the possible trace-mode dialog inside startAndBindServices.
                startAndBindServices();//在后台开启一个服务用来记录轨迹

            }

            //定位失败
            @Override
            public void onLocationFailed(@NonNull String errorMsg) {
                // A failed location request is handled like an untrusted type: the user may still
                // choose to record.
                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.showLoading(false, null);
                }
                showBadLocationDialog(MyApplication.getContext().getString(R.string.track_no_location_hint));
            }
        });
    }

    /**
     * Appends the still-record question to the given hint. Cancel reports a failed start to the
     * callback. Confirm redraws from the current location and goes on to startAndBindServices,
     * exactly as an accepted location would.
     */
    private void showBadLocationDialog(String hint) {
        DialogUtil.showCommonDialog(activity.get(),
                MyApplication.getContext().getString(R.string.hint),
                hint + MyApplication.getContext().getString(R.string.still_record_track),
                MyApplication.getContext().getString(R.string.cancel),
                MyApplication.getContext().getString(R.string.confirm), 0,
                new DialogUtil.OnConfirmCallback() {
                    @Override
                    public void onCancel() {
                        if (mTrackStatusCallback != null) {
                            mTrackStatusCallback.onStartTrackFailed("取消");
                        }
                    }

                    @Override
                    public void onConfirm() {
                        refreshLocation(null);
                        startAndBindServices();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }


    /**
     * Must run after initData, because every observer here reads trackViewModel or mainViewModel.
     * The save-result LiveData gets two observers: the one from registerTrackRecordSaveListener
     * and a StopTrackObserver built with this delegate.
     */
    private void initListener() {
        registerLocationChange();//监听定位结果
        registerTrackRecordSaveListener();//监听轨迹记录保存
        trackViewModel.getSaveKmlResult().observe(activity.get(), new StopTrackObserver(this));
        registerOperateResult();//处理轨迹文件操作
        onTrackNumChange();//轨迹总数变化
        //后台 上传状态的变化
        onBackgroundUploadInfoChange();
    }

    /**
     * Listens on the LiveDataBus channel track_service_stop_event with observeForever, which
     * ignores lifecycle, so onDestory removes this exact observer instance. A success ends the
     * recording the same way stopTrackRecord's success callback does; a failure passes the message
     * to the callback.
     */
    @SuppressLint("WrongConstant")
    private void onServiceStopEvent() {
        stopServiceObserver = new Observer<BaseResult>() {

            @Override
            public void onChanged(BaseResult baseResult) {
                if (baseResult.isSuccess) {
                    mStartTrackLatlng = null;
                    mLastTrackLatlng = null;

                    //状态发生变化
                    setCurrentStatus(TrackViewModel.TrackStatus.FINISH);
                    // The event data is cast to the finished KML bean and kept on the view model
                    // for the save that follows.
                    trackViewModel.mKmlFileBean = (KmlFileListLiveData.KmlFileBean) baseResult.data;
                    if (isOnResume) {
                        saveRecord();

                    } else {
                        onRecordTrackSuccess();
                    }


                } else {
                    if (mTrackStatusCallback != null) {
                        mTrackStatusCallback.onStopTrackFailed(baseResult.message);
                    }
                }
            }
        };
        LiveDataBus.get().with("track_service_stop_event", BaseResult.class).observeForever(stopServiceObserver);
    }
    private Observer<BaseResult> stopServiceObserver;


    /**
     * Handles only successful file operations. DELETE lowers the counts, deletes the local KML
     * file by name and closes the dialog. RENAME and UPDATE close the dialog and open the browser
     * activity for that file. Other types are ignored.
     */
    private void registerOperateResult() {
        trackViewModel.getOperateResult().observe(activity.get(), new Observer<BaseResult<OperateResult>>() {
            @Override
            public void onChanged(BaseResult<OperateResult> operateResultBaseResult) {
                if (operateResultBaseResult != null && operateResultBaseResult.isSuccess) {
                    OperateResult data = operateResultBaseResult.data;
                    switch (data.type) {
                        case DELETE:
                            minusAllTrackNum();
                            KmlUtil.delete(data.kmlFileBean.name);
                            DialogUtil.dismiss();
                            break;
                        case RENAME:
                        case UPDATE:
                            DialogUtil.dismiss();
                            // The stored ComponentActivity is cast to Activity for the browser's
                            // start method.
                            TrackRecordBrowserActivity.startFromFtFragment((Activity) activity.get(), data.kmlFileBean);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    /**
     * 轨迹记录结束后的处理
     */
    public void onRecordTrackSuccess() {
        // Final step of a recording after the service stopped. It returns the state to DEFAULT,
        // clears the cached points only while the page is resumed, removes all three lines, raises
        // the track counts and tells the callback.
        Debug.d(TAG, "onRecordTrackSuccess");
        isContinue = false;
        setCurrentStatus(TrackViewModel.TrackStatus.DEFAULT);
        if (isOnResume && trackViewModel != null) {
            if (trackViewModel.getCacheRecordLiveData() != null) {
                trackViewModel.getCacheRecordLiveData().clear();
            }
        }


        if (mTrackPolyLine != null) {
            mTrackPolyLine.remove();
        }

        if (mTempPolyLine != null) {
            mTempPolyLine.remove();
        }
        if (mCurPolyline != null) {
            mCurPolyline.remove();
        }

        // The new recording is counted as both a total and an unread track.
        plusAllTrackNum();
        if (mTrackStatusCallback!=null){
            mTrackStatusCallback.onStopTrackSuccess();
        }
    }


    /**
     * Refreshes the position snapshot and forces the next recorded locations to be accepted. It
     * restarts the Wi-Fi indoor check, registers the barometer and GNSS callbacks, redraws the
     * current position, and then checks whether an earlier recording needs to be resumed.
     */
    @Override
    public void onResume() {

        mCurLatlng = ZNetLocationManager.getInstance().getCurLatLng();
        changePointFlg = true;

        startWifiScan();//启动wifi扫描，用于判断是否在室内


        changePointFlg = true;

        if (mPressure!=null) {
            sensorManager.registerListener(sensorListener, mPressure, 3);
        }

        registerGnssStatus();

        //刷新一次当前定位
        refreshLocation(null);
        // Runs on every resume, so an interrupted recording, or a service left in another process,
        // is found whenever the page returns.
        checkIsGoingTrack();
        isOnResume = true;
    }



    /**
     * Last location accepted by the location observer; an indoor reading redraws this point
     * instead of the new one.
     */
    private AMapLocation mapLacation;//当前地图上的定位点
    /**
     * While true, recorded locations skip the speed and indoor filters. It is set in onResume and
     * cleared once a location repeats the previous coordinates exactly.
     */
    private boolean changePointFlg;//是否要强制移动地图中心点


    /**
     * 刷新当前位置，记录中时连接到轨迹线
     * @param aMapLocation 为null时使用当前定位
     */
    private void refreshLocation(AMapLocation aMapLocation) {
        // Falls back to the location manager's latest location when given null. While recording it
        // redraws the line from the last track point to the location; otherwise it removes that
        // connecting line.
        if (aMapLocation==null){
            aMapLocation = ZNetLocationManager.getInstance().getCurLocation();
        }
        if (mTrackStatusCallback != null) {
            mTrackStatusCallback.refreshLocation(aMapLocation);
        }

        if (mTrackStatus.equals(TrackViewModel.TrackStatus.START)) {
            connectToTrackLine(aMapLocation);
        } else {
            if (mCurPolyline != null) {
                mCurPolyline.remove();
            }
        }
    }
    /**
     * Kept so unregisterGnssStatus can pass the same instance; it is null until registration
     * succeeds.
     */
    private GnssStatus.Callback mGnssStatusCallback;


    private void registerGnssStatus(){
        // With the GPS provider off the user gets a toast and nothing is registered; without fine
        // location permission, registration is skipped silently.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            Toast.makeText(activity.get(), "请开启GPS导航", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(activity.get(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mGnssStatusCallback = new GnssStatus.Callback() {
            @Override
            public void onStarted() {
                super.onStarted();
            }

            @Override
            public void onStopped() {
                super.onStopped();
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                super.onSatelliteStatusChanged(status);
                if (mTrackStatusCallback == null) {
                    return;
                }
                mTrackStatusCallback.onGnssStatusChange(status);
            }
        };
        // Satellite status is delivered through a handler on the activity's main looper, so the
        // callback runs on the UI thread.
        locationManager.registerGnssStatusCallback(mGnssStatusCallback, new Handler(activity.get().getMainLooper()));
    }


    /**
     * Skips unregistering when fine location permission is missing; otherwise it removes the
     * stored callback and forgets it.
     */
    private void unregisterGnssStatus(){
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
        mGnssStatusCallback=null;
    }

    /**
     * Sets mode to 00, which needSaveGPX treats as not saving.
     */
    public void resetSaveGpx(){
        mode="00";
    }

    /**
     * True only for the modes 02 and 03; any other value, including null and 00, gives false.
     */
    public boolean needSaveGPX(){
        //判断是否保存轨迹
        return ("03".equals(mode)||"02".equals(mode));
    }

    /**
     * 注册观察者，当定位发生变化时处理地图的展示
     */
    private void registerLocationChange() {
        // Each update is first shown to the callback, even null. Outside a recording, each
        // non-null location is accepted. While recording, locations after onResume are accepted
        // until one repeats the previous coordinates. After that an indoor reading redraws the old
        // point, and a speed below 1 is kept only when it is above 0.1 with good GPS accuracy. For
        // example, 0.5 with good accuracy is kept, 0.05 or 0.5 with weaker accuracy is dropped,
        // and 1.2 is kept.
        ZNetLocationManager.getInstance().observe(activity.get(), new Observer<AMapLocation>() {
            @Override
            public void onChanged(AMapLocation aMapLocation) {
                Log.d(TAG, "位置信息更新");

                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.showLocationInfo(aMapLocation);//刷新定位信息
                }

                if (aMapLocation == null) {
                    Log.d(TAG, "位置为null！");
                    return;
                }

                // Uses this delegate's own status, not the view model's, to decide whether the
                // filters apply.
                if (TrackRecordDelegateImpl.this.getCurrentStatus().equals(TrackViewModel.TrackStatus.START)) {//当前的状态是 记录轨迹中
                    if (changePointFlg) {
                        Debug.log(TAG, "当前需要强制移动中心点");
                        // An exact match of both coordinates with the last accepted point ends the
                        // forced-move phase; this location is still accepted below.
                        if (mapLacation != null &&
                                mapLacation.getLatitude() == aMapLocation.getLatitude() &&
                                mapLacation.getLongitude() == aMapLocation.getLongitude()) {
                            //定位点与上次相同，不再强制移动中心点
                            Debug.log(TAG, "当前地图中心点没有变化，不需要再强制移动中心点");
                            changePointFlg = false;
                        }
                    } else {
                        Debug.log(TAG, "当前不需要强制移动中心点");
                        // Indoors the new location is not stored; the previously accepted point is
                        // redrawn instead.
                        if (isIndoor){
                            Debug.log(TAG, "在室内，不移动位置");
                            refreshLocation(mapLacation);
                            return;
                        }

                        if (aMapLocation.getSpeed()<1){//低于步行速度
                            Debug.log(TAG, "当前速度低于正常步行速度");
                            //速度过低或GPS信号不好时不记录
                            if (!(aMapLocation.getSpeed()>0.1&&aMapLocation.getGpsAccuracyStatus()==AMapLocation.GPS_ACCURACY_GOOD)){
                                Debug.log(TAG, "不符合条件不记录");

                                Debug.log(TAG, "---∧∧∧∧∧---");
                                // Dropped locations do not update mapLacation, so the map keeps
                                // the last accepted point.
                                return;//不移动位置
                            }else {
                                Debug.log(TAG, "大于0.3而且信号还不错，可信");
                            }
                        }
                    }
                }

                // Stored before refreshLocation so later indoor readings and the start check can
                // reuse it.
                mapLacation = aMapLocation;
                refreshLocation(mapLacation);
            }
        });
    }

    /**
     * Does nothing without fine location permission. Otherwise it resets isIndoor and the baseline
     * list and polls the Wi-Fi scan results every five seconds.
     */
    private void startWifiScan() {
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        isIndoor = false;
        lastWifiList = new ArrayList<>();

        //每5秒扫描一次，与首次扫描结果有至少4个相同的路由器时认为在室内
        wifiScanSubscription = Observable.interval(5, TimeUnit.SECONDS, Schedulers.trampoline())
                .subscribeOn(Schedulers.io())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // With Wi-Fi off, the tick reports not indoors and leaves the baseline
                        // unchanged.
                        int wifiState = wifiManager.getWifiState();
                        if (wifiState != WifiManager.WIFI_STATE_ENABLED) {
                            return false;
                        }
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        List<String> curWifiList = new ArrayList<>();
                        for (ScanResult result : scanResults) {
                            curWifiList.add(result.BSSID);
                        }
                        List<String> intersection = new ArrayList<>();
                        // The first scan that has results becomes the baseline and yields false.
                        // Once set, the baseline is not replaced, and later scans are compared
                        // with it. For example, baseline {A,B,C,D,E} and scan {A,B,C,D,F} share
                        // four BSSIDs and give true, while {A,B,F} gives false.
                        if (lastWifiList.isEmpty()) {
                            lastWifiList = curWifiList;
                        } else {
                            intersection.addAll(lastWifiList);
                            intersection.retainAll(curWifiList);
                        }
                        return intersection.size() >= 4;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the Rx subscription, so isIndoor stays false until the
                        // next startWifiScan.
                        isIndoor = false;

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Delivered on the main thread through observeOn, where the location
                        // observer reads the flag.
                        isIndoor = aBoolean;
                    }
                });
    }

    //上一次获取到的所有路由器的mac地址
    private List<String> lastWifiList;
    // 是否在户内
    private Boolean isIndoor = false;
    /**
     * Unsubscribed in onPause and onDestory to stop the five-second polling.
     */
    private Subscription wifiScanSubscription;
    private WifiManager wifiManager;


    /**
     * 当前点连接到上一个轨迹点
     *
     * @param aMapLocation 当前定位
     */
    private void connectToTrackLine(AMapLocation aMapLocation) {

        // Returns early for a null location. The old connecting line is removed before the anchor
        // is chosen, so when no anchor exists the map shows none. The anchor is the cache's last
        // point when a cache exists, otherwise the stored last point, otherwise the start point.
        if (aMapLocation==null){
            return;
        }

        //先删除当前点到旧轨迹的连线
        if (mCurPolyline!=null){
            mCurPolyline.remove();
        }

        com.amap.api.maps.model.LatLng current = new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        if (trackViewModel.getCacheRecordLiveData() != null) {
            mLastTrackLatlng = trackViewModel.getCacheRecordLiveData().getLastPoint();
        }

        List<com.amap.api.maps.model.LatLng> connectLine = new ArrayList<>();
        if (mLastTrackLatlng != null) {
            connectLine.add(mLastTrackLatlng);
        } else if (mStartTrackLatlng != null) {
            connectLine.add(mStartTrackLatlng);
        }

        //加入新的位置的点
        connectLine.add(current);
        // With neither a last point nor a start point, the list holds only the current point,
        // which is not enough for a line.
        if (connectLine.size()<2){
            Debug.log(TAG,"当前点过少，无法画线");
            return;
        }
        mCurPolyline = aMap.drawLine(connectLine,
                colorBlack);
        Debug.log(TAG, "当前点连接到上一个轨迹线上");
    }


    /**
     * Used when resuming. It draws from the last restored point to the snapshot mCurLatlng, and
     * draws nothing when no last point is known.
     */
    private void connectToOldTrackLine() {
        if (mCurPolyline!=null){
            mCurPolyline.remove();
        }
        List<com.amap.api.maps.model.LatLng> connectLine = new ArrayList<>();
        if (mLastTrackLatlng!=null){
            connectLine.add(mLastTrackLatlng);
        }else {
            return;
        }
        connectLine.add(mCurLatlng);
        mCurPolyline = aMap.drawLine(connectLine,
                colorBlack);
        Debug.log(TAG, "继续绘制时,当前点连接到已绘制的轨迹线上");
    }


    /**
     * 结束记录轨迹
     */
    @Override
    public void stopTrackRecord() {
        // Needs a bound service, since mTrackService is called directly. On success the start and
        // last points are reset, the state becomes FINISH, and the record is saved when resumed or
        // finished directly otherwise. On failure the message is toasted, loading is hidden, and
        // the state stays as it was.
        recordTrackFlag=false;
        refreshLocation(null);
        mTrackService.stopTrack(new RecordLocationTrackService.StopTrackCallback() {
            @Override
            public void onStopFailed(String msg) {
                trackViewModel.showToast(msg);
                trackViewModel.showLoading(false);
            }

            @Override
            public void onStopSuccess(KmlFileListLiveData.KmlFileBean bean) {
                mStartTrackLatlng = null;
                mLastTrackLatlng = null;

                setCurrentStatus(TrackViewModel.TrackStatus.FINISH);
                trackViewModel.mKmlFileBean = bean;
                trackViewModel.showLoading(false);

                if (isOnResume) {
                    saveRecord();
                } else {
                    onRecordTrackSuccess();
                }

            }
        });
    }


    /**
     * Observes the record info only when the view model already holds it. It is called on each
     * service connection, after the LiveData have been exchanged with the service.
     */
    private void registerTrackRecordInfoChange() {
        if (trackViewModel.getInfoLiveData() != null) {
            trackViewModel.getInfoLiveData().observe(activity.get(), new Observer<RecordInfoLiveData>() {
                @Override
                public void onChanged(RecordInfoLiveData recordInfoLiveData) {
                    if (recordInfoLiveData != null) {
                        if (mTrackStatusCallback != null) {
                            mTrackStatusCallback.showTrackInfo(recordInfoLiveData);
                        }
                    }
                }
            });
        }
    }

    /**
     * Changes only this field; the view model's status LiveData read by checkIsGoingTrack is not
     * touched here.
     */
    private void setCurrentStatus(TrackViewModel.TrackStatus status) {
        this.mTrackStatus = status;
    }

    @Override
    public TrackViewModel.TrackStatus getCurrentStatus() {
        return mTrackStatus;
    }

    /**
     * Releases what onCreate and onResume set up. It clears the resume flag, drops the callback
     * and map, stops Wi-Fi polling, removes the forever observer from the bus, and unregisters
     * GNSS. It then clears the view model's shared LiveData and bean and drops the view models and
     * activity reference.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onDestory() {

        isOnResume = false;
        //防止内存泄漏
        mTrackStatusCallback = null;
        aMap = null;
        //取消订阅
        if (wifiScanSubscription != null) {
            wifiScanSubscription.unsubscribe();
        }
        // Must run before stopServiceObserver is set to null, because removal needs the same
        // observer instance.
        LiveDataBus.get().with("track_service_stop_event", BaseResult.class).removeObserver(stopServiceObserver);

        unregisterGnssStatus();

        stopServiceObserver = null;
        // These are the LiveData and bean exchanged with the service in onServiceConnected; they
        // are cleared before trackViewModel itself is dropped.
        trackViewModel.mCacheRecordLiveData = null;
        trackViewModel.mInfoLiveData = null;
        trackViewModel.mKmlFileBean = null;

        trackViewModel = null;
        mainViewModel = null;
        activity.clear();
    }

    /**
     * Unregisters the GNSS callback and the barometer listener and stops the Wi-Fi polling;
     * isIndoor is reset only when a subscription existed.
     */
    @Override
    public void onPause() {
        isOnResume = false;//界面暂停

        unregisterGnssStatus();
        sensorManager.unregisterListener(sensorListener);

        //关闭wifi扫描
        if (wifiScanSubscription != null) {
            wifiScanSubscription.unsubscribe();
            isIndoor = false;
        }
    }

    /**
     * Binds with BIND_ABOVE_CLIENT through the lazily built connection, and onServiceConnected
     * then carries the start forward. The synchronized block shares this delegate's lock with
     * unBindTrackRecordService.
     */
    @Override
    public void bindTrackRecordService() {
        synchronized (this){
            Log.e(TAG, getCurName() + " bindTrackRecordService");
            activity.get().bindService(serviceIntent, getConn(), Context.BIND_ABOVE_CLIENT);
        }
    }



    private String getCurName() {
        if (activity != null && activity.get() != null) {
            return activity.get().getComponentName().getClassName();
        }
        return TAG;
    }

    /**
     * Starts the service as a foreground service before binding, so it keeps running after the
     * page unbinds.
     */
    @Override
    public void createTrackRecordService() {
        Log.e(TAG, getCurName() + " createTrackRecordService");
        ContextCompat.startForegroundService(activity.get(), serviceIntent);
    }

    /**
     * Returns when the activity is gone. Otherwise it unbinds first, then stops the service and
     * forgets it; stopService's result is only logged.
     */
    @Override
    public void stopTrackService() {
        if (activity == null || activity.get() == null) {
            return;
        }
        unBindTrackRecordService();
        boolean isStop = activity.get().stopService(serviceIntent);
        mTrackService = null;
        Debug.log(TAG, getCurName() + " stopTrackService" + isStop);
    }

    @Override
    public void unBindTrackRecordService() {
        // Unbinds only when the service process is found and both a service and a connection are
        // held. The repeated conn check inside the lock covers an unbind that ran in between. conn
        // is cleared so the next bind builds a new connection in getConn.
        boolean serviceRunning = isServiceRunning() > 0;
        if (serviceRunning && mTrackService != null && conn != null ) {
            synchronized (this) {
                if (activity == null || activity.get() == null) {
                    return;
                }
                if (conn == null) {
                    return;
                }
                activity.get().unbindService(conn);
                Debug.log(TAG, getCurName() + " unbindService");
                conn = null;
                mTrackService = null;
            }
        }
    }

    /**
     * @return 轨迹记录服务所在进程的pid，未运行时为0
     */
    @Override
    public int isServiceRunning() {
        // Returns the pid of the first running service whose class matches
        // RecordLocationTrackService, scanning up to 1000 running services. It returns 0 when none
        // matches or the lookup throws.
        Debug.log(TAG, "getAllBackgroundProcesses:" + RxProcessTool.getAllBackgroundProcesses(MyApplication.getContext()));
        String serviceName = RecordLocationTrackService.class.getName();
        boolean isRunning;
        int pid;
        try {
            isRunning = false;
            pid = 0;
            ActivityManager activityManager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(1000);
            for (int i = 0; i < runningServices.size(); i++) {
                if (runningServices.get(i).service.getClassName().equals(serviceName)) {
                    pid = runningServices.get(i).pid;
                    isRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            // A failure in the lookup is reported as not running.
            return 0;
        }
        Debug.log(TAG, "isServiceRunning:" + isRunning + ",pid  " + pid);
        return pid;
    }


    /**
     * Hides loading for every save result and toasts only a failure's message; null and successful
     * results need nothing more here.
     */
    private void registerTrackRecordSaveListener() {
        trackViewModel.getSaveKmlResult().observe(activity.get(), new Observer<BaseResult<KmlFileListLiveData.KmlFileBean>>() {
            @Override
            public void onChanged(BaseResult<KmlFileListLiveData.KmlFileBean> kmlFileBeanBaseResult) {
                trackViewModel.showLoading(false);
                if (kmlFileBeanBaseResult == null || kmlFileBeanBaseResult.isSuccess) {
                    return;
                }
                ToastUtil.toastCenter(activity.get(), kmlFileBeanBaseResult.message);
            }
        });
    }


    /**
     * Package-private accessors to the activity reference and the callback, for code in this
     * package that holds this delegate.
     */
    WeakReference<ComponentActivity> getActivityRef() {
        return activity;
    }

    TrackRecordDelegate.TrackStatusChangeCallback getTrackStatusCallback() {
        return mTrackStatusCallback;
    }

    /**
     * Compares the bean's start time, treated as epoch milliseconds, with now against 24 hours,
     * which is 86,400,000 ms; a start 90,000,000 ms ago gives true. Without a bean or start time
     * it gives false, and a non-numeric start time throws NumberFormatException.
     */
    private Boolean checkNeedAutoStop() {
        if (trackViewModel.mKmlFileBean != null && StringUtils.isNotEmptyString(trackViewModel.mKmlFileBean.startTime)) {
            Long startTime = Long.parseLong(trackViewModel.mKmlFileBean.startTime);
            Long endTime = new Date().getTime();
            Debug.log(TAG, "轨迹开始时间：" + startTime + ", 当前时间：" + endTime);
            //超过24小时
            return endTime - startTime > 24 * 60 * 60 * 1000L;
        }
        return Boolean.FALSE;
    }


    /**
     * 服务启动
     */
    private void startAndBindServices() {
        // A new recording first asks for a trace mode, passing haveBtnMaps as true only when
        // MapUtils does not class the position as foreign. Picking a mode sets the static flag and
        // mode, then starts and binds the service. A continued recording skips the dialog, and its
        // mode is restored from the KML bean on connection.
        if (!isContinue) {
            boolean haveBtnMaps = !MapUtils.isForeignLatLng(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude());
            //选择轨迹模式后再启动服务
            DialogUtil.showSelectTraceModeDialogNew(activity.get(),
                    haveBtnMaps,

                    new DialogUtil.TraceModeSelectCallback() {
                        @Override
                        public void onSelect(String selectedMode) {
                            recordTrackFlag=true;
                            mode = selectedMode;
                            createTrackRecordService();
                            bindTrackRecordService();
                        }
                    });
        } else {
            createTrackRecordService();
            bindTrackRecordService();
        }
    }



    /**
     * Cached connection. The same instance must be used to unbind, and unBindTrackRecordService
     * resets it to null.
     */
    private ServiceConnection conn;
    /**
     * Builds the connection once and reuses it until an unbind clears it. onServiceConnected
     * stores the service and handles a recreated service. When continuing, it restores the running
     * recording into the view model. It then hands the view model's LiveData to the service,
     * registers the observers, and calls startTrack or continueTrack.
     */
    private ServiceConnection getConn() {
        if (conn==null){
            conn = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    RecordLocationTrackService.RecordLocationTrackServiceBinder binder = (RecordLocationTrackService.RecordLocationTrackServiceBinder) service;
                    mTrackService = binder.getService();
                    Debug.log(TAG, "onServiceConnected: " + name);
                    Debug.log(TAG,"当前电量: "+getBatteryLevel());

                    if (mTrackService == null) {
                        return;
                    }

                    // A service recreated without an active recording or KML bean is stopped, and
                    // the database is checked for an interrupted track; one still recording
                    // switches this delegate into continue mode.
                    if (mTrackService.hasBeenRecreate) {
                        if ((!mTrackService.isTrackRecording)||(mTrackService.getCurKmlFileBean()==null)) {
                            Debug.log(TAG,"service被重启,但是service里并不在记录，直接结束service ");
                            stopTrackService();
                            checkIsGoingTrack();
                            return;
                        }else {
                            Debug.log(TAG,"service被重启，数据恢复");
                            isContinue = true;
                        }
                    }

                    // Only a continue pulls the service's cached points, info and bean into the
                    // view model. The mode comes from the bean, so the bean must be non-null here.
                    // For example, 120 stored points make point 0 the start and point 119 the
                    // last, and then the path and connecting line are drawn.
                    if (mTrackService.isTrackRecording && isContinue) {
                        Debug.log(TAG,"service当前正在记录轨迹，继续记录 ");
                        //从服务恢复记录数据
                        trackViewModel.mCacheRecordLiveData = mTrackService.getCacheRecordLiveData();
                        trackViewModel.mInfoLiveData = mTrackService.getInfoLiveData();
                        trackViewModel.mKmlFileBean = mTrackService.getCurKmlFileBean();
                        mode = trackViewModel.mKmlFileBean.mode;

                        List<LatLng> oldCachedPoints = mTrackService.getCacheRecordLiveData().getAllRecordPoints();
                        if (oldCachedPoints != null) {
                            cacheLatlngs.clear();
                            cacheLatlngs.addAll(oldCachedPoints);
                        }

                        if (cacheLatlngs.size()>0){
                            mStartTrackLatlng = cacheLatlngs.get(0);
                            mLastTrackLatlng = cacheLatlngs.get(cacheLatlngs.size()-1);
                        }

                        drawPath(cacheLatlngs);

                        connectToOldTrackLine();

                    }
                    // Runs for both starts and continues. A new recording hands the view model's
                    // LiveData to the service; a continue hands back the objects the service
                    // supplied above.
                    mTrackService.setCacheRecordLiveData(trackViewModel.mCacheRecordLiveData);
                    mTrackService.setRecordInfoLiveData(trackViewModel.mInfoLiveData);
                    registerTrackRecordChange();
                    registerTrackRecordInfoChange();

                    // isContinue decides between a fresh start and resuming the KML bean already
                    // held by the view model.
                    if (!isContinue) {
                        startTrack();
                    } else {
                        continueTrack();
                    }

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Debug.log(TAG, "onServiceDisconnected: " + name);
                }
            };
        }
        return conn;
    }




    /**
     * Observer of the cached record points while recording. Each change removes and redraws the
     * whole recorded line and updates the last point. It then removes the other two lines and
     * redraws the position at the last recorded point.
     */
    private class RealTimeRecordLiveDataObserver implements Observer<TempTrackRecordsLiveData> {

        @Override
        public void onChanged(TempTrackRecordsLiveData trackRecordsLiveData) {
            if (mTrackPolyLine != null) {
                mTrackPolyLine.remove();
            }
            //绘制已记录的轨迹
            if (trackRecordsLiveData.getAllRecordPoints().size() > 0) {
                // The last point becomes the anchor for the next connecting line.
                mLastTrackLatlng = trackRecordsLiveData.getLastPoint();
                mTrackPolyLine = aMap.drawLine(trackRecordsLiveData.getAllRecordPoints(),
                        colorYellow);
                Debug.log(TAG, "绘制已记录轨迹");
            } else {
                Debug.log(TAG, "清除已记录轨迹");
            }

            if (mTempPolyLine != null) {
                mTempPolyLine.remove();
            }

            if (mCurPolyline != null) {
                mCurPolyline.remove();
            }

            Debug.log(TAG, "临时轨迹绘制后更新当前点");

            //当前点取已记录轨迹的最后一个点
            AMapLocation location = ZNetLocationManager.getInstance().getCurLocation();
            // The current location's coordinates are set to the last recorded point before it is
            // redrawn; a null location is passed on unchanged.
            if (location!=null){
                if (trackRecordsLiveData.getLastPoint()!=null){
                    location.setLatitude(trackRecordsLiveData.getLastPoint().latitude);
                    location.setLongitude(trackRecordsLiveData.getLastPoint().longitude);

                }
            }
            refreshLocation(location);
        }
    }


    /**
     * Skips registration when the activity is gone; otherwise the observer follows the activity
     * lifecycle.
     */
    private void registerTrackRecordChange() {
        ComponentActivity componentActivity = activity.get();
        if (componentActivity==null){
            Debug.log(TAG, "registerTrackRecordChange 页面被杀");
            return;
        }

        //记录轨迹中需要进行处理展示的界面数据
        LiveData<TempTrackRecordsLiveData> cacheRecordLiveData = trackViewModel.getCacheRecordLiveData();
        if (cacheRecordLiveData != null) {
            cacheRecordLiveData.observe(componentActivity, new RealTimeRecordLiveDataObserver());
        }
    }


    /**
     * 以当前已记录的轨迹点和当前点调整地图缩放
     */
    @Override
    public void fitTraceLines() {
        // Fits the camera to the recorded points plus the snapshot mCurLatlng, widened by half the
        // span on each side and zoomed out by a further 0.5 level. For example, latitudes 30.0 to
        // 30.2 give a box from 29.9 to 30.3, twice the height. Returns when no point list exists.
        List<LatLng> traceLatlng = trackViewModel.getCacheRecordLiveData().getAllRecordPoints();
        if (traceLatlng == null) {
            return;
        }
        traceLatlng.add(mCurLatlng);

        LatLngBounds.Builder build = new LatLngBounds.Builder();
        for (LatLng latLng : traceLatlng) {
            build.include(latLng);
        }
        LatLngBounds bounds = build.build();
        LatLng latlng1 = new LatLng(bounds.northeast.latitude + (bounds.northeast.latitude - bounds.southwest.latitude) / 2,
                bounds.northeast.longitude + (bounds.northeast.longitude - bounds.southwest.longitude) / 2);
        LatLng latlng2 = new LatLng(bounds.southwest.latitude - (bounds.northeast.latitude - bounds.southwest.latitude) / 2,
                bounds.southwest.longitude - (bounds.northeast.longitude - bounds.southwest.longitude) / 2);
        aMap.moveCamera(aMap.getZoomToSpanLevel(latlng2, latlng1)-0.5f);
    }


    /**
     * Asks the service to start recording in the chosen mode. On failure the service is stopped
     * and the callback is told. On success the callback hears of a new start, the state becomes
     * START, and both the start and last points take the current position.
     */
    private void startTrack() {

        Debug.log(TAG,"开始记录轨迹");
        mTrackService.startTrack(mode,new RecordLocationTrackService.StartTrackCallback() {
            @Override
            public void onStartFailed(String msg) {
                Debug.log(TAG, "onStartFailed: " + msg);
                stopTrackService();
                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.onStartTrackFailed(msg);
                }
            }

            @Override
            public void onStartSuccess() {
                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.onStartTrackSuccess(false);
                }

                setCurrentStatus(TrackViewModel.TrackStatus.START);
                mStartTrackLatlng =
                        ZNetLocationManager.getInstance().getCurLatLng();
                mLastTrackLatlng = ZNetLocationManager.getInstance().getCurLatLng();

            }
        });
    }

    /**
     * Asks the service to resume the view model's KML bean, and on failure deletes that KML record
     * from the database. On success the state becomes START and the saved progress is restored.
     * The restored path is redrawn if points were cached, isContinue is cleared, and the callback
     * hears of a continued start.
     */
    private void continueTrack() {
        Debug.log(TAG,"继续记录轨迹");
        mTrackService.continueTrack(trackViewModel.mKmlFileBean, new RecordLocationTrackService.StartTrackCallback() {
            @Override
            public void onStartFailed(String msg) {
                Debug.log(TAG, "继续记录轨迹失败"+msg);
                TrackRecordDbHelper.getInstance().deleteKml(trackViewModel.mKmlFileBean);
            }

            @Override
            public void onStartSuccess() {
                Debug.log(TAG,"继续记录轨迹成功，更新当前状态，更新当前距离、平均速度");
                //成功后 更新状态和数据
                setCurrentStatus(TrackViewModel.TrackStatus.START);
                try {
                    // Both strings must be set. Values that do not parse are logged, and the info
                    // keeps its current values; distance 1523.4 and duration 3600000 would be
                    // passed as a float and a long.
                    if (!TextUtils.isEmpty(trackViewModel.mKmlFileBean.distance) && !TextUtils.isEmpty(trackViewModel.mKmlFileBean.duration)) {
                        trackViewModel.getInfoLiveData().updateDistanceTime(Float.parseFloat(trackViewModel.mKmlFileBean.distance), Long.parseLong(trackViewModel.mKmlFileBean.duration));
                    }
                } catch (NumberFormatException e) {
                    Debug.log(TAG, e.getMessage());
                }
                if (isContinue) {
                    if (mTrackStatusCallback != null) {
                        mTrackStatusCallback.refreshLocation(null);
                    }
                    mapLacation = ZNetLocationManager.getInstance().getCurLocation();
                    if (!CommonUtils.isListEmpty(cacheLatlngs)) {
                        mStartTrackLatlng = cacheLatlngs.get(0);
                        mLastTrackLatlng = cacheLatlngs.get(cacheLatlngs.size()-1);

                        drawPath(cacheLatlngs);

                        connectToOldTrackLine();
                    }
                }
                isContinue = false;

                if (mTrackStatusCallback != null) {
                    mTrackStatusCallback.onStartTrackSuccess(true);
                }
            }
        });
    }

    /**
     * Looks for a recording to resume. Nothing happens while the view model reports START or while
     * the service runs in this process, and a service found in another process is stopped. The
     * database is then asked for an unfinished record, and if one exists the user may resume it.
     */
    private void checkIsGoingTrack() {
        Debug.log(TAG, "查询是否有正在进行的记录");
        //当前是正在记录的时候
        if (trackViewModel.getCurrentStatus().getValue() == TrackViewModel.TrackStatus.START) {
            Debug.log(TAG,"当前正在记录，忽略");
            return;
        }
        // isServiceRunning returns 0 when no matching service runs, so only a real pid enters this
        // branch.
        int pid = isServiceRunning();
        if (pid > 0) {
            //服务与当前进程相同，忽略
            if (android.os.Process.myPid() == pid) {
                Debug.log(TAG,"当前服务正在运行，忽略");
                return;
            } else {
                activity.get().stopService(new Intent(activity.get(), RecordLocationTrackService.class));
                Debug.log(TAG,"当前服务进程已变化，停止服务");
            }
        }

        // The answer arrives through a callback, and a true result comes with the bean that
        // confirming hands to startTrackRecord(true).
        TrackRecordDbHelper.getInstance().getIsTrackingRecord(new TrackRecordDbHelper.GetIsTrackingRecordCallback() {
            @Override
            public void onGetIsTrackingRecord(boolean isTrackingRecord, KmlFileListLiveData.KmlFileBean kmlFileBean) {
                if (isTrackingRecord) {
                    DialogUtil.showCommonDialog(activity.get(), "提示", "发现上次轨迹异常,是否回到上次轨迹？",
                            "取消", "确认记录", 0,
                            new DialogUtil.OnConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // The service is not bound here, so the record is continued
                                    // through a start that binds it first.
                                    trackViewModel.mKmlFileBean = kmlFileBean;
                                    startTrackRecord(true);
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                }
            }
        });
    }


    /**
     * 保存记录的轨迹
     */
    @Override
    public void saveRecord() {
        // Delegates the save to the view model; it is called when a stop succeeds while the page
        // is resumed.
        trackViewModel.saveKmlLocal();
    }

    @Override
    public void setIsTracking(boolean isTracking) {
        // Lets the host mark the next service connection as a continue.
        isContinue = isTracking;
    }


    /**
     * Removes the old recorded line, draws the given points as one line, and makes the last point
     * the new anchor. Null or empty lists change nothing.
     */
    private void drawPath(List<LatLng> latLngs) {
        if (latLngs==null){
            return;
        }

        List<LatLng> cutedPoints = new ArrayList<>(latLngs);//复制一份，避免原集合被修改
        if (cutedPoints.size() > 0) {
            if (mTrackPolyLine != null) {
                mTrackPolyLine.remove();
            }
            mTrackPolyLine = aMap.drawLine(cutedPoints, colorBlack);
            mLastTrackLatlng = cutedPoints.get(cutedPoints.size()-1);

            Debug.log(TAG,"绘制轨迹完成，共"+cutedPoints.size()+"个点原来有"+latLngs.size()+"个点");
        }
    }

}
