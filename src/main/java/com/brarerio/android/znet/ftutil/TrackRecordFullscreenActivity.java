/*
 * Full-screen map screen for recording a GPS track. It shows the live position, coordinates,
 * altitude, speed and GNSS signal state, plus a record button that starts, stops or saves a track
 * through TrackRecordDelegate. The delegate reports back through the TrackStatusChangeCallback
 * methods (onStart/StopTrack*, show*), and those update the views and the fields isTracking,
 * backPending and touchLock. While recording, a red marker with two expanding circles is drawn;
 * otherwise the map's own location style is used. onCreate must build the delegate before any
 * click or lifecycle method uses it. onResume starts location updates every 5 seconds and onPause
 * stops them.
 */
package com.brarerio.android.znet.ftutil;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormat;
import android.location.GnssStatus;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.SizeUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.kml_file.track_record_list.TrackRecordMainActivity;
import com.brarerio.android.znet.ftutil.track_record.RecordInfoLiveData;
import com.brarerio.android.znet.ftutil.track_record.TrackViewModel;
import com.brarerio.android.znet.ftutil.util.AnimatorUtil;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.main.MainActivityViewModel;
import com.brarerio.android.znet.memory_leak_handle.weak_callback.WeakDialogCallback;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.GeneralMarkerContainer;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 记录轨迹全屏
 */
public class TrackRecordFullscreenActivity extends BaseMapActivity implements TrackRecordDelegate.TrackStatusChangeCallback {
    /**
     * 使用主线程 Looper 的 Handler
     */
    public static class LeakSafeHandler extends Handler {

        public LeakSafeHandler(TrackRecordFullscreenActivity activity) {
            // Binds the handler to the main looper, so runnables posted through mHandler, such as
            // mRunnableEnableClickable, run on the UI thread.
            super(activity.getMainLooper());
            new WeakReference<>(activity);
        }
    }

    /**
     * Source of the record info (time in milliseconds, used for the five-minute check) and of
     * mKmlFileBean, whose distance and duration strings are restored when a track is continued.
     */
    private TrackViewModel viewModel;
    private TextView mTvGpsSignalStrength;
    private TextView mTvLng;
    private TextView mTvLat;
    private LinearLayout mLlAltitude;
    private TextView mTvAltitudeHint;
    private TextView mTvAltitude;
    private TextView mTvSpeed;
    private TextView mTvItemLabel;
    private RoundShadowLayout mFlRefresh;
    private TextView mTvTime;
    private TextView mTvDistance;
    private TextView mTvAverageSpeed;
    private LinearLayout mLlInfo;
    private TextView mTvRecordOptions;
    private GeneralMarkerContainer locMarker;
    private ValueAnimator mWaveValueAnimator1;
    private ValueAnimator mWaveValueAnimator2;
    private ValueAnimator.AnimatorUpdateListener mValueUpdateListener1, mValueUpdateListener2;
    private FrameLayout mFlTvRecord;
    private Handler mHandler;

    /**
     * -10000 is the "no value yet" sentinel; setAltitudeValue shows "-" while a height still
     * equals it.
     */
    private double gpsHeight = -10000;
    private double airHeight = -10000;
    /**
     * Set only by showAltitudeWithPressureSensor; until then, switching the altitude type to air
     * is refused with a toast.
     */
    private boolean mHasPressureSensor;
    /**
     * Either "KEY_GPS_ALTITUDE" or "KEY_AIR_ALTITUDE"; read from preferences in onCreate with GPS
     * as the default, and written back by setAltitudeCacheAndIcon.
     */
    private String altitudeType;
    /**
     * Starts from the intent extra and is then set by onStartTrackSuccess (true) and
     * onStopTrackSuccess (false); it gates animator resume in onResume and is sent on the bus when
     * leaving.
     */
    private boolean isTracking = false;
    private GeneralMarkerContainer circle1, circle2;
    /**
     * While true, refreshLocation still moves the marker but does not move the camera; map touches
     * set it and the refresh and record buttons clear it.
     */
    private boolean touchLock = false;
    /**
     * True between a map touch and its ACTION_UP; the delayed unlock only applies if no finger is
     * down when it fires.
     */
    private boolean isTouch = false;
    /**
     * Created in onCreate and set to null in onDestroy; every other method assumes it is non-null
     * except onResume and the location branch of refreshLocation.
     */
    public TrackRecordDelegate trackDelegate;
    /**
     * Holds the 4-second unlock timers from map touches so onDestroy can cancel any still pending.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * While true, onBackPressed swallows the press; set when continuing a track or when binding to
     * a running service, cleared by onStartTrackSuccess or one second after a swallowed press.
     */
    public boolean backPending = false; // 是否正在处理 back 键

    /**
     * Read by addLocationMarker and the second wave listener, so animators started while the
     * screen is in the background are paused right away.
     */
    public boolean paused = false;

    private NotificationUtils notificationUtils;// 通知工具类

    // 启动本 Activity 的入口
    public static void start(Fragment fragment, boolean isContinue) {
        // The same "arg_is_continue" key is used in the result set by onBackPressed, so the caller
        // gets the recording state back under RequestCode.TRACK_RECORD_FULL_SCREEN.
        Intent intent = new Intent(fragment.getActivity(), TrackRecordFullscreenActivity.class);
        intent.putExtra("arg_is_continue", isContinue);
        fragment.startActivityForResult(intent, RequestCode.TRACK_RECORD_FULL_SCREEN);
    }

    /**
     * Called from the map-ready callback in onCreate. It hands isTracking to the delegate, then,
     * only if the service reports a count above zero, either binds to it (continuing) or stops it
     * (not continuing). With no running service nothing else happens.
     */
    private void getCurrentStatus() {
        // 服务是否在记录轨迹
        trackDelegate.setIsTracking(isTracking);
        if (trackDelegate.isServiceRunning() > 0) {
            if (isTracking) {
                // Keeps back presses blocked until the bind completes and onStartTrackSuccess
                // clears it.
                backPending = true; // 重点
                Debug.log(TAG, "当前正在记录轨迹，绑定到服务上");
                trackDelegate.bindTrackRecordService();
            } else {
                Debug.log(TAG, "当前不在记录轨迹，停止服务");
                trackDelegate.stopTrackService();
            }
        }
    }

    private void initView() {
        View flBack = findViewById(R.id.fl_back);
        View flGpsHistoryList = findViewById(R.id.fl_gps_history_list);
        mTvGpsSignalStrength = findViewById(R.id.tv_gps_signal_strength);
        mTvLng = findViewById(R.id.tv_lng);
        mTvLat = findViewById(R.id.tv_lat);
        mLlAltitude = findViewById(R.id.ll_altitude);
        mTvAltitudeHint = findViewById(R.id.tv_altitude_hint);
        mTvAltitude = findViewById(R.id.tv_altitude);
        mTvSpeed = findViewById(R.id.tv_speed);
        mTvItemLabel = findViewById(R.id.tv_item_label);
        mFlRefresh = findViewById(R.id.fl_refresh);
        mTvTime = findViewById(R.id.tv_time);
        mTvDistance = findViewById(R.id.tv_distance);
        mTvAverageSpeed = findViewById(R.id.tv_average_speed);
        mLlInfo = findViewById(R.id.ll_info);
        mTvRecordOptions = findViewById(R.id.tv_record_options);
        mFlTvRecord = findViewById(R.id.fl_tv_record);
        // All five views share onClick, which dispatches on the view id.
        flBack.setOnClickListener(this::onClick);
        flGpsHistoryList.setOnClickListener(this::onClick);
        mFlRefresh.setOnClickListener(this::onClick);
        mFlTvRecord.setOnClickListener(this::onClick);
        mLlAltitude.setOnClickListener(this::onClick);
    }

    private final Runnable mRunnableEnableClickable = new Runnable() {
        @Override
        public void run() {
            // The null check keeps a runnable still queued from running against a missing view.
            if (mFlTvRecord != null)
                mFlTvRecord.setClickable(true);
        }
    };

    /**
     * Disables the record button for 2000 ms to absorb repeated taps. Removing the pending
     * runnable first makes each call restart the 2-second window instead of queueing several. The
     * success and failure callbacks re-enable the button earlier.
     */
    public void blockRecordClick() {
        mFlTvRecord.setClickable(false);
        mHandler.removeCallbacks(mRunnableEnableClickable);
        mHandler.postDelayed(mRunnableEnableClickable, 2000);
    }

    @Override
    public int getMapContainerResID() {
        return R.id.map;
    }

    @Override
    public void onBackPressed() {
        // A swallowed press schedules backPending to reset after 1 second, so a press at t=0 is
        // ignored and one at t=1.2 s goes through, unless backPending was set again in the
        // meantime.
        if (backPending) {
            new Handler().postDelayed(() -> {
                backPending = false;
            }, 1000);
        }
        if (backPending) {
            return;
        }
        // 回传数据 -> 是否开启轨迹记录
        Intent intent = new Intent();
        // The caller learns the recording is still on only when the delegate's status is START.
        intent.putExtra("arg_is_continue", trackDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START));
        setResult(RESULT_OK, intent);
        // 返回前，通知轨迹状态变化
        BaseEvent<Boolean> event = new BaseEvent<>("从轨迹全屏返回");
        event.setData(isTracking);
        // Posts isTracking on the "track_status_change" bus key before finishing, so observers
        // learn the state the screen had when it closed.
        LiveDataBus.get().with("track_status_change", BaseEvent.class).setValue(event);
        super.onBackPressed();
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fl_back) {
            onBackPressed();
        } else if (viewId == R.id.fl_gps_history_list) {
            // 轨迹记录页面
            TrackRecordMainActivity.start(TrackRecordFullscreenActivity.this);
        } else if (viewId == R.id.fl_refresh) {
            // 更新位置到屏幕中央
            touchLock = false;
            // Recentres on the location manager's coordinates, then zooms to 17 and runs
            // refreshLocation with the current fix; when recording, this also moves the red
            // marker.
            moveToSomeLocation(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude(), () -> {
                aMap.moveCamera(17.0F);
                refreshLocation(ZNetLocationManager.getInstance().getCurLocation());
            });

        } else if (viewId == R.id.fl_tv_record) {
            // 轨迹记录开始和正在记录
            String[] permissions = {
                    Permission.READ_PHONE_STATE,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION};
            // If any of the three permissions is missing, explains why, requests them, and opens
            // app settings on denial. It then returns either way, so the user must tap again after
            // granting.
            if (!XXPermissions.isGranted(this, permissions)) {
                PermissionUtils.showPermissionDialog(
                        this,
                        "以下功能需要申请定位信息和手机信息权限\n1、实时显示当前位置、打卡、轨迹记录等功能\n2、实时显示运营商、基站、信号强度信息",
                        WeakDialogCallback.create(this, activity -> {
                            XXPermissions.with(activity)
                                    .permission(permissions)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean all) {

                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                                            PermissionUtils.toAppSetting(TrackRecordFullscreenActivity.this);
                                        }
                                    });
                        }, activity -> {

                        }));
                return;
            }

            touchLock = false;
            AMapLocation curLocation = ZNetLocationManager.getInstance().getCurLocation();
            // A track cannot start or stop without a fix; a null location only shows a toast.
            if (curLocation == null) {
                ToastUtil.toastCenter(this, getString(R.string.no_location_hint));
                return;
            }
            // touchLock was just cleared, so this recentres the camera on the current position.
            refreshLocation(null);
            TrackViewModel.TrackStatus currentStatus = trackDelegate.getCurrentStatus();

            // Four-way branch on the delegate status: START asks to stop, FINISH and
            // ERROR_SAVE_FILE save, and any other status starts a new recording.
            if (currentStatus == TrackViewModel.TrackStatus.START) {
                // Time is in milliseconds, so 250000 ms gives 250 seconds, which is below 300
                // (five minutes) and counts as short.
                boolean shortTrack = viewModel.getInfoLiveData().time / 1000 < 300;
                // The cast holds because onCreate always builds a TrackRecordDelegateImpl.
                boolean save = ((TrackRecordDelegateImpl) trackDelegate).needSaveGPX();
                // 点击结束弹窗提示是否结束(在记录轨迹状态下)
                String hintTitle = this.getString(R.string.hint);
                // The short-track warning is shown only when the track would be saved and is under
                // five minutes; otherwise the generic stop prompt is used.
                String hintContent = save && shortTrack ? "当前轨迹记录时长小于五分钟，将不会进行数据分析，是否停止记录并保存？"
                        : this.getString(R.string.stop_track_hint);
                DialogUtil.showCommonDialog(
                        this,
                        hintTitle,
                        hintContent,
                        this.getString(R.string.no),
                        this.getString(R.string.yes),
                        R.drawable.bg_blue_right_radius_10,
                        WeakDialogCallback.create(this, activity -> {
                            Debug.log(TAG, "轨迹全屏页面点击结束记录轨迹");
                            // 重重重点：同记录按钮一样，避免快速点击
                            blockRecordClick();
                            // The outcome arrives later through onStopTrackSuccess or
                            // onStopTrackFailed, and both re-enable the button.
                            trackDelegate.stopTrackRecord();
                        }, activity -> {
                        }));
            } else if (currentStatus == TrackViewModel.TrackStatus.FINISH) {
                // 完成状态，保存记录
                // 重重重点：避免快速点击
                blockRecordClick();
                // Saving reports back through the delegate; ERROR_SAVE_FILE below retries the same
                // call.
                trackDelegate.saveRecord();
            } else if (currentStatus == TrackViewModel.TrackStatus.ERROR_SAVE_FILE) {
                blockRecordClick();
                // 文件保存错误状态，再次保存
                trackDelegate.saveRecord();
            } else {
                // 未激活状态 -> 开启轨迹记录
                if (!TrackRecordUtil.isIgnoringBatteryOptimizations()) {
                    // The battery-optimisation request does not stop the flow; starting continues
                    // below.
                    TrackRecordUtil.requestIgnoreBatteryOptimizations(this);
                }
                // 服务正在运行时屏蔽点击
                if (trackDelegate.isServiceRunning() > 0) {
                    // A running service means a recording is still being set up or torn down, so
                    // starting another is refused.
                    Debug.log(TAG, "onClick: 当前服务正在运行，屏蔽点击！！");
                    return;
                }

                Debug.log(TAG, "轨迹全屏页面点击开始记录轨迹");
                // 重重重点：避免快速点击
                if (PreferenceUtil.contains("key_open_battery_limit")) {
                    blockRecordClick();
                    trackDelegate.startTrackRecord(false);
                } else {
                    if (OsUtils.isXiaomi() || OsUtils.isVivo() || OsUtils.isHuawei() || OsUtils.isOPPO()) {
                        DialogUtil.showBatteryLimitOpenDialog(
                                this,
                                TrackRecordUtil.getOpenBatteryLimitTip(this),
                                WeakDialogCallback.create(this, activity -> {
                                    if (OsUtils.isVivo()) {
                                        TrackRecordUtil.openVivoBatteryMode(this);
                                    } else if (OsUtils.isXiaomi()) {
                                        TrackRecordUtil.openXiaomiBatteryMode(this);
                                    } else if (OsUtils.isOPPO()) {
                                        TrackRecordUtil.openOppoBatteryMode(this);
                                    } else if (OsUtils.isHuawei()) {
                                        TrackRecordUtil.openHuaweiBatteryMode(this);
                                    }
                                }, activity -> {
                                    blockRecordClick();
                                    trackDelegate.startTrackRecord(false);
                                })
                        );
                    } else {
                        blockRecordClick();
                        trackDelegate.startTrackRecord(false);
                    }
                }
            }
        } else if (viewId == R.id.ll_altitude) {
            // Opens the popup that switches between GPS and air-pressure altitude.
            showSelectAltitudeDialog();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_full_screen);
        // 检查是否有开启自动填充服务，如果有则关闭
        AutofillManager afm = getSystemService(AutofillManager.class);
        // Turns off autofill for this screen; onDestroy also cancels any autofill session still
        // open.
        if (afm != null && afm.hasEnabledAutofillServices()) {
            afm.disableAutofillServices();
            afm.cancel();
        }
        // Must exist before initView's listeners can run, because blockRecordClick posts to it.
        mHandler = new LeakSafeHandler(this);
        initView();
        // 海拔类型
        altitudeType = (String) PreferenceUtil.get("cache_key_altitude_type", "KEY_GPS_ALTITUDE");
        isTracking = getIntent().getBooleanExtra("arg_is_continue", false);
        // A continued recording blocks back presses until the service bind reports success.
        if (isTracking) backPending = true; // 重点
        viewModel = new ViewModelProvider(TrackRecordFullscreenActivity.this).get(TrackViewModel.class);
        addBaseObserver(viewModel);
        // The delegate receives the map returned by initMap, the view model and this activity as
        // its callback. The lambda given to initMap sets the zoom, installs the touch listener,
        // then runs getCurrentStatus and refreshLocation.
        trackDelegate = new TrackRecordDelegateImpl(TrackRecordFullscreenActivity.this,
                initMap(() -> {
                    aMap.moveCamera(Constants.FT_UTIL_ZOOM_LEVEL);
                    // Every touch event locks the camera. On ACTION_UP a 4-second timer emits
                    // false and, if no finger is down then, unlocks and recentres. Example:
                    // release at 0 s, touch again at 2 s and release at 3 s; the first timer fires
                    // at 4 s, sees no touch, and unlocks one second after the second release.
                    aMap.setOnMapTouchListener(motionEvent -> {
                        touchLock = true;
                        isTouch = true;
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            isTouch = false;
                            // 松手 4 秒后恢复跟随定位
                            Subscription subscribe = Observable.just(false).delay(4L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> {
                                        if (!isTouch) {
                                            touchLock = aBoolean;
                                            refreshLocation(null);
                                        }
                                    });
                            compositeSubscription.add(subscribe);
                        }
                    });
                    getCurrentStatus();
                    refreshLocation(null);
                },
                        MapUtils.isForeignLatLng(ZNetLocationManager.getInstance().getCurLatLng()),
                        getWindow().getDecorView().getRootView()
                ), viewModel, TrackRecordFullscreenActivity.this);
        // Must run after the constructor above, which needs the map from initMap.
        trackDelegate.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs in order: animators, subscriptions, service binding, delegate, dialogs,
        // then the superclass, and finally autofill and handler callbacks.
        Debug.log("LeakTrace", "TrackRecordFullscreenActivity destroyed");

        // 1. 停止动画
        stopTrackBreathe();

        // 2. 清理波形动画
        if (mWaveValueAnimator1 != null) {
            mWaveValueAnimator1.removeUpdateListener(mValueUpdateListener1);
            mWaveValueAnimator1.cancel();
            mWaveValueAnimator1 = null;
            mValueUpdateListener1 = null;
        }
        if (mWaveValueAnimator2 != null) {
            mWaveValueAnimator2.removeUpdateListener(mValueUpdateListener2);
            mWaveValueAnimator2.cancel();
            mWaveValueAnimator2 = null;
            mValueUpdateListener2 = null;
        }

        // 3. 清理 Subscriptions
        compositeSubscription.clear();

        // 4. 解绑服务
        trackDelegate.unBindTrackRecordService();

        // 5. 清理代理
        trackDelegate.onDestory();
        // From here on trackDelegate is null, so nothing after this line may use it.
        trackDelegate = null; // 帮助GC

        // 6. 清理对话框
        DialogUtil.dismiss();

        super.onDestroy();

        // 7. 清理 Autofill
        if (getWindow() != null) {
            // Excludes the whole window from autofill before the activity goes away.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        AutofillManager afm = getSystemService(AutofillManager.class);
        if (afm != null) {
            afm.cancel();
        }

        // 8. 清理 Handler 消息
        mHandler.removeCallbacks(mRunnableEnableClickable);
    }

    /**
     * 当前没有获取到位置时，按卫星信噪比判断 GPS 信号强弱；否则按定位结果的 GPS 精度状态判断
     */
    @Override
    public void onGnssStatusChange(GnssStatus state) {
        // A null status means searching, and the label is disabled. With a status but no fix yet,
        // any satellite at 30 dB-Hz or more counts as good; for example, values 22 then 31 stop at
        // the second one. Once a fix exists, only its GPS accuracy status decides, and 1 means
        // good.
        if (state == null) {
            mTvGpsSignalStrength.setText(R.string.gps_searching);
            mTvGpsSignalStrength.setEnabled(false);
        } else {
            mTvGpsSignalStrength.setEnabled(true);

            if (ZNetLocationManager.getInstance().getCurLocation() == null) {
                boolean hasGoodSignal = false;

                for (int i = 0; i < state.getSatelliteCount(); i++) {
                    float cn0 = state.getCn0DbHz(i);

                    if (cn0 >= 30.0) { // 只要有1颗好信号卫星
                        hasGoodSignal = true;
                        break;
                    }
                }

                if (hasGoodSignal) {
                    mTvGpsSignalStrength.setSelected(true);
                    mTvGpsSignalStrength.setText(getString(R.string.good_gps));
                } else {
                    mTvGpsSignalStrength.setSelected(false);
                    mTvGpsSignalStrength.setText(getString(R.string.gps_signal_weak));
                }
                return;
            }

            if (ZNetLocationManager.getInstance().getCurLocation().getGpsAccuracyStatus() == 1) {
                mTvGpsSignalStrength.setSelected(true);
                mTvGpsSignalStrength.setText(getString(R.string.good_gps));
            } else {
                mTvGpsSignalStrength.setSelected(false);
                mTvGpsSignalStrength.setText(getString(R.string.gps_signal_weak));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 从状态栏进入时保持原状态，只记录日志
        if (trackDelegate.isServiceRunning() > 0) {
            Debug.log(TAG, "从状态栏进入且正在记录轨迹");
        }
    }

    @Override
    public void onPause() {
        // Set before the superclass call so animators started from here on are paused at once.
        paused = true;
        super.onPause();
        trackDelegate.onPause();
        // 暂停定位
        ZNetLocationManager.getInstance().stopLocation();
        // 移除定位 marker
        if (trackDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START)) removeLocationMarker();
        // When the status was START, the animators were already set to null above, so these pauses
        // act only in other states.
        if (mWaveValueAnimator1 != null) {
            mWaveValueAnimator1.pause();
        }
        if (mWaveValueAnimator2 != null) {
            mWaveValueAnimator2.pause();
        }
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        AutofillManager afm = getSystemService(AutofillManager.class);
        boolean enabled = afm != null && afm.hasEnabledAutofillServices();
        Debug.log("LeakCheck", "Autofill enabled: " + enabled);
        Debug.log(TAG, "进轨迹全屏页面");
        // Guards the case where the delegate is already null.
        if (trackDelegate != null) {
            trackDelegate.onResume();
            if (trackDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START))
                startTrackBreathe();
        }
        // 开始定位，间隔 5 秒
        ZNetLocationManager.getInstance().startLocation(5000);

        // 更新轨迹记录数
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Refreshes the record count, passing whether the device is offline.
        mainActivityViewModel.updateTrackRecordNum(!NetworkUtils.isNetworkConnected(MyApplication.getContext()));


        // Animators resume only while a recording is known to be running.
        if (mWaveValueAnimator1 != null && isTracking) {
            mWaveValueAnimator1.resume();
        }
        if (mWaveValueAnimator2 != null && isTracking) {
            mWaveValueAnimator2.resume();
        }
    }

    @Override
    public void onStartTrackFailed(String errorCode) {
        // Failure returns control to the user by re-enabling the record button.
        mFlTvRecord.setClickable(true);
        ToastUtil.toastCenter(TrackRecordFullscreenActivity.this, "开启轨迹记录失败");
    }

    @Override
    public void onStartTrackSuccess(boolean isContinue) {
        mFlTvRecord.setClickable(true);
        // The recording is running, so back presses may leave again.
        backPending = false; // 重点：已进入轨迹记录中的状态
        if (isContinue) {
            try {
                // When continuing, the saved distance and duration strings are parsed and
                // restored; an empty string skips the restore, and an unparsable number is only
                // logged.
                if (!TextUtils.isEmpty(viewModel.mKmlFileBean.distance)
                        && !TextUtils.isEmpty(viewModel.mKmlFileBean.duration)) {
                    viewModel.getInfoLiveData().updateDistanceTime(
                            Float.parseFloat(viewModel.mKmlFileBean.distance),
                            Long.parseLong(viewModel.mKmlFileBean.duration));
                }
            } catch (NumberFormatException e) {
                Debug.log(TAG, e.toString());
            }
        }
        // Switches to recording UI: marker and waves, info panel shown, button selected with the
        // stop label.
        startTrackBreathe();
        mLlInfo.setVisibility(View.VISIBLE);
        mFlTvRecord.setSelected(true);
        mTvRecordOptions.setText(R.string.stop_track);
        isTracking = true;
    }

    @Override
    public void onStopTrackFailed(String message) {
        mFlTvRecord.setClickable(true);
        ToastUtil.toastCenter(TrackRecordFullscreenActivity.this, message);
    }

    @Override
    public void onStopTrackSuccess() {
        // Unbinds before stopping the foreground service, then restores the idle map style and
        // button, and restarts 5-second location updates.
        trackDelegate.unBindTrackRecordService();
        // 关闭前台服务
        trackDelegate.stopTrackService();
        stopTrackBreathe();
        mFlTvRecord.setClickable(true);
        mLlInfo.setVisibility(View.GONE);
        mFlTvRecord.setSelected(false);
        mTvRecordOptions.setText(getString(R.string.start_track));
        isTracking = false;
        // 再次打开定位服务
        ZNetLocationManager.getInstance().startLocation(5000);
    }

    /**
     * Enables map scrolling, hides the map's own location dot and draws the red marker with waves
     * at the current fix.
     */
    private void startTrackBreathe() {
        aMap.setScrollGesturesEnabled(true);
        aMap.needShowLocation(false);
        addLocationMarker(ZNetLocationManager.getInstance().getCurLocation());
    }

    /**
     * Reverse of startTrackBreathe: shows the refresh button, disables scrolling, removes the red
     * marker and restores a blue location icon with a transparent accuracy circle, then recentres.
     */
    private void stopTrackBreathe() {
        mFlRefresh.setVisibility(View.VISIBLE);
        aMap.setScrollGesturesEnabled(false);
        removeLocationMarker();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_blue));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.myLocationType(4);
        aMap.needShowLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        refreshLocation(null);
    }

    /**
     * A null location falls back to the manager's last coordinates; if those are null too, nothing
     * is drawn.
     */
    private void addLocationMarker(AMapLocation location) {
        LatLng locLatLng;
        if (location == null) {
            locLatLng = ZNetLocationManager.getInstance().getCurLatLng();
        } else {
            locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (locLatLng == null) {
            return;
        }
        // 获取或新建 locMarker 和呼吸圆圈
        if (locMarker == null) {
            locMarker = aMap.addMarker(locLatLng, "LOCATION_RED");
            circle1 = aMap.addCircle(
                    new CircleOptions()
                            .center(locLatLng)
                            .fillColor(872367454)
                            .strokeColor(872367454)
                            .strokeWidth(0.0F));
            circle2 = aMap.addCircle(
                    new CircleOptions()
                            .center(locLatLng)
                            .fillColor(872367454)
                            .strokeColor(872367454)
                            .strokeWidth(0)
                            .strokeWidth(0.0F));
        } else {
            locMarker.setPosition(locLatLng);
            circle1.setPosition(locLatLng);
            circle2.setPosition(locLatLng);
        }
        locMarker.update();
        if (mWaveValueAnimator1 == null) {
            // Drives circle1's radius from 0 to 102. The cast needs AnimatorUtil to supply Integer
            // values, otherwise it throws ClassCastException.
            mValueUpdateListener1 = animation -> {
                int animatedValue = (int) animation.getAnimatedValue();
                circle1.setRadius(animatedValue);
            };
            mWaveValueAnimator1 = AnimatorUtil.getValueAnimator(
                    0,
                    102,
                    mValueUpdateListener1
            );
        }
        if (mWaveValueAnimator2 == null) {
            // Attached to mWaveValueAnimator2 itself. During the first sweep nothing is drawn;
            // once the value passes 50, start() restarts the animator from the beginning, and only
            // then does circle2 follow. circle2 therefore trails circle1 by about half a sweep.
            // Each new animator gets a fresh listener with started false.
            mValueUpdateListener2 = new ValueAnimator.AnimatorUpdateListener() {
                private boolean started = false;

                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    // 第一圈过半后才开始第二圈，形成错开的波浪
                    if (!started && animatedValue > 50 && mWaveValueAnimator2 != null) {
                        started = true;
                        mWaveValueAnimator2.start();
                        if (paused) {
                            mWaveValueAnimator2.pause();
                        }
                    }
                    if (started) {
                        circle2.setRadius(animatedValue);
                    }
                }
            };
            mWaveValueAnimator2 = AnimatorUtil.getValueAnimator(
                    0,
                    102,
                    mValueUpdateListener2
            );
        }
        // 检查动画是否已经在运行，避免重复设置时重置进度
        if (mWaveValueAnimator1 != null && !mWaveValueAnimator1.isStarted()) {
            mWaveValueAnimator1.start();
            if (paused) {
                mWaveValueAnimator1.pause();
            }
        }
        if (mWaveValueAnimator2 != null && !mWaveValueAnimator2.isStarted()) {
            mWaveValueAnimator2.start();
            if (paused) {
                mWaveValueAnimator2.pause();
            }
        }
    }

    /**
     * Animators are cancelled and set to null so the next addLocationMarker builds new ones.
     * Setting locMarker to null makes that call recreate the circles as well.
     */
    private void removeLocationMarker() {
        // 检查波形动画是否存在并停止
        if (mWaveValueAnimator1 != null) {
            mWaveValueAnimator1.cancel();
            mWaveValueAnimator1 = null;
        }
        if (mWaveValueAnimator2 != null) {
            mWaveValueAnimator2.cancel();
            mWaveValueAnimator2 = null;
        }
        if (circle1 != null) circle1.remove();
        if (circle2 != null) circle2.remove();
        if (locMarker != null) {
            locMarker.remove();
            locMarker = null;
        }
    }

    /**
     * Non-null locations move the red marker only in START. Every call passes the position to the
     * map; while touchLock is set, the camera stays put. In START, the trace lines are fitted
     * before the camera is moved to the position.
     */
    @Override
    public void refreshLocation(AMapLocation location) {
        LatLng locLatLng;
        if (location == null) {
            locLatLng = ZNetLocationManager.getInstance().getCurLatLng();
        } else {
            locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (trackDelegate != null) {
                if (trackDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START)) {
                    addLocationMarker(location);
                }
            }
        }
        // 修改地图中的定位信息
        aMap.updateLocation(locLatLng);
        if (touchLock) return;
        // 把地图移动到自己的位置
        if (trackDelegate.getCurrentStatus().equals(TrackViewModel.TrackStatus.START)) {
            trackDelegate.fitTraceLines();
        }
        aMap.moveCamera(locLatLng.latitude, locLatLng.longitude);
    }

    @Override
    public void showAltitudeWithPressureSensor(double altitude) {
        // Stores the barometric altitude and enables the air option in the altitude popup.
        airHeight = altitude;
        mHasPressureSensor = true;
        setAltitudeValue();
    }

    /**
     * ICU pattern "0.##" keeps at most two decimals, so 123.456 becomes "123.46m". GPS heights are
     * already rounded, so 123.0 shows as "123m". Any formatting exception shows "-".
     */
    private void setAltitudeValue() {
        try {
            DecimalFormat df = new DecimalFormat("0.##");
            if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE")) {
                if (gpsHeight != -10000) {
                    String altitude = df.format(gpsHeight);
                    mTvAltitude.setText(String.format("%sm", altitude));
                } else {
                    mTvAltitude.setText("-");
                }
            } else if (Objects.equals(altitudeType, "KEY_AIR_ALTITUDE")) {
                if (airHeight != -10000) {
                    String altitude = df.format(airHeight);
                    mTvAltitude.setText(String.format("%sm", altitude));
                } else {
                    mTvAltitude.setText("-");
                }
            }
        } catch (Exception e) {
            mTvAltitude.setText("-");
        }
    }

    @Override
    public void showFileInfo(TrackRecordNumResponse responseEntity) {
        if (responseEntity != null) {
            int unUploadNum = responseEntity.unReadNum;
            int allNum = responseEntity.allNum;
            if (allNum > 0) {
                mTvItemLabel.setVisibility(View.VISIBLE);
                if (unUploadNum > 0) {
                    mTvItemLabel.setText(String.format(Locale.getDefault(), "%d", unUploadNum));
                    mTvItemLabel.setSelected(true);
                } else {
                    mTvItemLabel.setText(String.format(Locale.getDefault(), "%d", allNum));
                    mTvItemLabel.setSelected(false);
                }
            } else {
                mTvItemLabel.setVisibility(View.GONE);
            }
        } else {
            mTvItemLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean show, String loadingText) {
        // The HUD is created lazily on first use and reused; its label is replaced on every call,
        // even when hiding.
        if (hud == null) {
            hud = HUDUtils.create(this);
        }
        hud.setLabel(loadingText);
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void showLocationInfo(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Altitude is stored rounded to whole metres even when the fix has an error code.
            gpsHeight = Math.round(aMapLocation.getAltitude());
        }
        setAltitudeValue();
        // Only error code 0 fills the fields. The decimal point of each formatted coordinate
        // becomes a degree sign, and speed is converted from m/s, so 5 m/s shows as 18 km/h.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mTvLat.setText(String.format("%s′N", CommonUtils.formartDouble(aMapLocation.getLatitude()).replace(".", "°")));
            mTvLng.setText(String.format("%s′E", CommonUtils.formartDouble(aMapLocation.getLongitude()).replace(".", "°")));
            mTvSpeed.setText(String.format("%skm/h", CommonUtils.getDoubleString(CommonUtils.formartDouble(aMapLocation.getSpeed() * 3.6))));
        } else {
            // Overrides the altitude just written by setAltitudeValue, so a failed fix always
            // shows "-".
            mTvAltitude.setText("-");
            mTvSpeed.setText("-");
            mTvLat.setText("-");
            mTvLng.setText("-");
        }
    }

    public void showSelectAltitudeDialog() {
        // The popup is anchored to the altitude row and offset by 26 dp and 12 dp in the negative
        // direction.
        DialogUtil.showSelectAltitudeTypeFloatPopWindow(
                this,
                mLlAltitude,
                -SizeUtil.dip2px(TrackRecordFullscreenActivity.this, 26),
                -SizeUtil.dip2px(TrackRecordFullscreenActivity.this, 12),
                altitudeType,
                new DialogUtil.AltitudeTypeClickCallback() {
                    @Override
                    public void onAirClick() {
                        // Re-selecting the current type does nothing; switching to air also
                        // requires a pressure reading first.
                        if (Objects.equals(altitudeType, "KEY_AIR_ALTITUDE")) {
                            // 相同点击 pass
                            return;
                        }
                        if (!mHasPressureSensor) {
                            ToastUtil.toastCenter(TrackRecordFullscreenActivity.this, getString(R.string.no_air_pressure_gauge));
                            return;
                        }
                        altitudeType = "KEY_AIR_ALTITUDE";
                        setAltitudeCacheAndIcon(altitudeType);
                        setAltitudeValue();
                    }

                    @Override
                    public void onGPSClick() {
                        // Returning to GPS altitude needs no sensor check.
                        if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE")) {
                            return;
                        }
                        altitudeType = "KEY_GPS_ALTITUDE";
                        setAltitudeCacheAndIcon(altitudeType);
                        setAltitudeValue();
                    }
                }
        );
    }

    /**
     * Persists the chosen type and sets the matching icon to the right of the hint. setBounds is
     * needed because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void setAltitudeCacheAndIcon(String altitudeType) {
        // 缓存海拔类型
        PreferenceUtil.put("cache_key_altitude_type", altitudeType);
        if (Objects.equals(altitudeType, "KEY_GPS_ALTITUDE")) {
            Drawable drawableRight = ContextCompat.getDrawable(TrackRecordFullscreenActivity.this, R.mipmap.icon_altitude_of_gps);
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mTvAltitudeHint.setCompoundDrawables(null, null, drawableRight, null);
            }

        } else {
            PreferenceUtil.put("cache_key_altitude_type", altitudeType);
            Drawable drawableRight = ContextCompat.getDrawable(TrackRecordFullscreenActivity.this, R.mipmap.icon_altitude_of_air);
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                mTvAltitudeHint.setCompoundDrawables(null, null, drawableRight, null);
            }
        }
    }

    @Override
    public void showTrackInfo(RecordInfoLiveData info) {
        // Distance arrives in metres (2500 becomes 2.5 km) and speed in m/s, converted to km/h
        // with one decimal.
        mTvTime.setText(info.timeStr);
        mTvDistance.setText(String.format("%skm", CommonUtils.formartDouble(info.distance / 1000f)));
        mTvAverageSpeed.setText(String.format("%skm/h", CommonUtils.formartDouble(info.speed * 3.6, 1)));
    }
}
