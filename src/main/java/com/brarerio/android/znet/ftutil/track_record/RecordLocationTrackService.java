/*
 * Runs a foreground LifecycleService that records a location track. AMap location callbacks are
 * filtered and accepted fixes are kept in an in-memory TempTrackRecordsLiveData, while a
 * one-second Rx timer publishes elapsed time and distance through RecordInfoLiveData, refreshes
 * the notification and writes the current KmlFileBean to the database once a minute. Callers bind
 * through RecordLocationTrackServiceBinder, then call startTrack or continueTrack, and later
 * stopTrack, which adds an end point, persists the record and stops the service. In mode "03" the
 * location callback only updates mCurLocation and the timer stores one point per tick; other modes
 * store accepted fixes directly from the callback. The active track id is kept in preferences so
 * onCreate can pick it up again after the process is recreated.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.ftutil.TrackRecordFullscreenActivity;
import com.brarerio.android.znet.ftutil.util.NotificationUtils;
import com.brarerio.android.znet.ftutil.util.PathSmoothTool;
import com.brarerio.android.znet.ftutil.util.TrackRecordUtil;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AMapLocationListener itself, so initLocationClient registers this instance and every
 * fix arrives in onLocationChanged.
 */
public class RecordLocationTrackService extends LifecycleService implements AMapLocationListener {
    private static final String TAG = "RecordLocationTrackService";
    /**
     * A new binder is created on each onBind, and the reference is dropped in onDestroy.
     */
    private RecordLocationTrackServiceBinder mBinder;
    /**
     * Holds the one-second timer; while it is non-null, continueTrack leaves the running timer
     * alone instead of restarting it.
     */
    private Subscription timeSubscription;
    /**
     * Holds the smoothed-distance pass; reCaculateDistance returns early while this subscription
     * is still active.
     */
    private Subscription recalculateDistanceSubscription;
    /**
     * Set by startTrack and continueTrack and cleared only by stopTrack; onDestroy treats a true
     * value as an abnormal destruction during recording.
     */
    public boolean isTrackRecording;
    /**
     * Set when onStartCommand receives a null intent, right before the service stops itself.
     */
    public boolean hasBeenRecreate;
    /**
     * Running track distance, recomputed from the stored points after each accepted fix and
     * replaced by reCaculateDistance when the smoothed sum is positive.
     */
    private float distance;
    /**
     * Elapsed recording time in milliseconds, advanced by the timer and copied into
     * curKmlFileBean.duration on every tick.
     */
    private long time;
    /**
     * Wall-clock start of the track in milliseconds; 0 tells startTime to count from zero instead
     * of resuming.
     */
    private long mTrackStartTime;
    private KmlFileListLiveData.KmlFileBean curKmlFileBean;
    /**
     * Database id of the active record, stamped on every TrackRecord and saved to preferences.
     */
    private long mTrackId;
    private Observer<MineDotBean.DataBean> fastDotObserver;
    /**
     * Cellular key/value pairs collected for the latest stored point; in mode "03" the timer
     * appends them to the notification text.
     */
    private ArrayList<KeyValueBean> keyValueBeans;

    public AMapLocationClient locationClient;

    /**
     * Time of the last accepted fix; 0 means no fix has been accepted yet, so the next one becomes
     * the baseline.
     */
    private long mTempTime;
    private String lastTempPoi;
    /**
     * Jump distance of the previous candidate fix, used by the large-jump filter; 0 means no
     * previous jump has been seen.
     */
    private float lastTempDistance;

    /**
     * Replaced by a fresh instance in onCreate, and callers may swap it through
     * setCacheRecordLiveData.
     */
    private TempTrackRecordsLiveData mTempRecordLiveData = new TempTrackRecordsLiveData(new ArrayList<TrackRecord>());
    /**
     * Latest position treated as current; in mode "03" the timer samples it, and a rejected fix
     * leaves the previous value in place.
     */
    private AMapLocation mCurLocation;
    private RecordInfoLiveData mRecordInfoLiveData = new RecordInfoLiveData();

    /**
     * Serves both as the foreground notification id and as the id cancelled in stopNotification;
     * for example, a process id of 12345 gives 13345.
     */
    public static final int NOTIFICATION_PENDINGINTENT_ID = android.os.Process.myPid() + 1000;
    public static final String CHANNEL_ID = "com.brarerio.android.znet.trackservice";
    public static final String CHANNEL_NAME = "轨迹记录服务";
    private String notificationContent;
    public NotificationUtils notificationUtils;

    /**
     * Position of the last fix that served as the baseline; each new fix measures its jump
     * distance from here.
     */
    public LatLng lastLatLng;
    /**
     * Readable name of the latest fix's location type, shown in the notification through
     * mRecordInfoLiveData.
     */
    private String locationType;
    /**
     * Created once in onCreate and reused by every timer notification update; onDestroy clears it.
     */
    private PendingIntent pIntent;
    /**
     * Counts consecutive large jumps in the jump filter; the fourth consecutive jump is accepted
     * and resets the count.
     */
    private int count = 0;

    /**
     * Registers an observer for a single FAST_DOT event that stores the dot as a track point at
     * the dot's own creation time.
     */
    private void addFastDotEventObserver() {
        fastDotObserver = new Observer<MineDotBean.DataBean>() {
            @Override
            public void onChanged(MineDotBean.DataBean fastdot) {
                Debug.log(TAG, "收到快速打点信息");
                // With no current fix there is nothing to copy, so the dot is dropped, although
                // the observer still removes itself below.
                if (mCurLocation != null) {
                    // Copies the current fix so that accuracy, type and other fields are kept and
                    // only the coordinates come from the dot.
                    AMapLocation location = new AMapLocation(mCurLocation);
                    location.setLatitude(fastdot.lat);
                    location.setLongitude(fastdot.lng);
                    // The point is timestamped from createtime parsed as "yyyy-MM-dd HH:mm:ss",
                    // not from the current clock.
                    storePointWithTime(location, TimeUtil.getDateFromString(fastdot.createtime, "yyyy-MM-dd HH:mm:ss").getTime());
                }
                LiveDataBus.get().with("FAST_DOT", MineDotBean.DataBean.class).removeObserver(this);
            }
        };
        LiveDataBus.get().with("FAST_DOT", MineDotBean.DataBean.class).observe(this, fastDotObserver);
    }

    /**
     * Builds the ongoing notification, whose tap reopens TrackRecordFullscreenActivity in continue
     * mode, and promotes the service to the foreground.
     */
    private void createNotification() {
        notificationUtils = new NotificationUtils(getApplicationContext(), NOTIFICATION_PENDINGINTENT_ID, CHANNEL_ID, CHANNEL_NAME, R.mipmap.logo, "轨迹记录中", "");
        notificationUtils.getBuilder().setCategory(String.valueOf(2));

        Context context = getApplicationContext();
        Intent intent = new Intent(context, TrackRecordFullscreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("arg_is_continue", true);
        // The extra captures isTrackRecording at build time, which is still false when onCreate
        // calls this on a new instance.
        intent.putExtra("arg_from_track_notification", isTrackRecording);
        // The same activity target and request code 0x23 are used wherever this intent is built,
        // so with FLAG_UPDATE_CURRENT each build updates the extras of one shared PendingIntent
        // instead of creating another.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0x23, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationUtils.notified(pIntent);

        //将服务置于前台
        Notification notification = notificationUtils.getBuilder().build();
        // A failure to enter the foreground is only logged, so onCreate still finishes and the
        // service keeps running in the background.
        try {
            startForeground(NOTIFICATION_PENDINGINTENT_ID, notification);
        } catch (Exception e) {
            Debug.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Builds the same tap intent as createNotification; onCreate stores the result in pIntent, and
     * the timer reuses it for every notification update.
     */
    private PendingIntent createPendingIntent() {
        Context context = getApplicationContext();
        Intent intent = new Intent(context, TrackRecordFullscreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("arg_is_continue", true);
        intent.putExtra("arg_from_track_notification", isTrackRecording);
        return PendingIntent.getActivity(getApplicationContext(), 0x23, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // The super call lets LifecycleService update its lifecycle before the binder is returned.
        super.onBind(intent);
        Debug.log(TAG, mTrackId, "onBind()");
        // A caller can pass the record to resume as a serializable "arg_data" extra; without it
        // the current record is kept.
        if (intent.hasExtra("arg_data")) {
            curKmlFileBean = (KmlFileListLiveData.KmlFileBean) intent.getSerializableExtra("arg_data");
        }
        mBinder = new RecordLocationTrackServiceBinder(this);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Debug.log(TAG, mTrackId, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives every new service instance empty LiveData objects, so no points or totals carry
        // over from a previous instance.
        mRecordInfoLiveData = new RecordInfoLiveData();
        mTempRecordLiveData = new TempTrackRecordsLiveData(new ArrayList<TrackRecord>());
        // The static flag becomes true as soon as the service exists and is cleared only by
        // stopTrack or by an onDestroy that happens while not recording.
        isCrashed = true;

        Debug.log(TAG, mTrackId, "onCreate()");
        // The location client is created here but started only by startTrack or continueTrack.
        initLocationClient();

        // A saved id means a recording was active when the previous instance ended; the id is
        // restored so new points keep pointing at that record.
        Long savedTrackId = getSavedTrackId();
        if (savedTrackId != null) {
            this.mTrackId = savedTrackId;
            // Called with the restored id so that the database keeps only this record in the
            // ongoing state.
            TrackRecordDbHelper.getInstance().ensureOnlyOneGoingRecord(savedTrackId);
        }

        if (pIntent == null) {
            pIntent = createPendingIntent();
        }

        // The foreground notification is posted last, after the track id has been restored.
        createNotification();

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The observer is one-shot: it detaches itself after the first FAST_DOT event posted after it.
        addFastDotEventObserver();
        Debug.log(TAG, mTrackId, "onStartCommand()");
        // A null intent is handled as a system restart: the service leaves the foreground and
        // stops itself instead of running without a caller.
        if (intent == null) {
            Debug.log(TAG, mTrackId, "服务重启");
            hasBeenRecreate = true;
            stopForeground(true);
            stopSelf();
            Debug.log(TAG, mTrackId, "停止服务");
            // START_NOT_STICKY keeps the system from restarting the service again after this
            // self-stop.
            return START_NOT_STICKY;
        }
        // START_REDELIVER_INTENT asks the system to recreate the service and deliver the last
        // intent again if the process is killed.
        return START_REDELIVER_INTENT;

    }

    @Override
    public void onRebind(Intent intent) {
        Debug.log(TAG, mTrackId, "onRebind()");
        super.onRebind(intent);
    }

    /**
     * When the app's task is removed, posts a hint under the foreground notification id, replacing
     * the ongoing text with a request to check the recording; a tap reopens the track screen.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Debug.log(TAG, mTrackId, "onTaskRemoved()");
        Context context = getApplicationContext();
        Intent intent = new Intent(context, TrackRecordFullscreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("arg_is_continue", true);
        intent.putExtra("arg_from_track_notification", isTrackRecording);
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0x23, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationUtils mNotificationUtils = new NotificationUtils(getApplicationContext(), NOTIFICATION_PENDINGINTENT_ID, CHANNEL_ID, CHANNEL_NAME, R.mipmap.logo,
                getString(R.string.hint), "请检查轨迹是否正在记录中");
        mNotificationUtils.notified(pIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        Debug.log(TAG, mTrackId, "onDestroy()");
        // The flag is reset first and set again below only if recording is still marked active, so
        // a normal stop ends with false.
        isCrashed = false;
        if (mBinder != null) {
            mBinder = null;
        }
        // Reaching this point while recording means the service was destroyed without stopTrack,
        // so the latest duration and distance are saved and a one-time notice and a
        // handled-exception report are sent.
        if (isTrackRecording) {
            isCrashed = true;
            // Must run before curKmlFileBean is nulled at the end of this method.
            TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
            Debug.log(TAG, mTrackId, "正在记录轨迹service异常销毁!!!");
            Context context = getApplicationContext();
            Intent intent = new Intent(context, TrackRecordFullscreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("arg_is_continue", true);
            intent.putExtra("arg_from_track_notification", isTrackRecording);
            PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0x23, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationUtils mNotificationUtils = new NotificationUtils(getApplicationContext(), NOTIFICATION_PENDINGINTENT_ID, CHANNEL_ID, CHANNEL_NAME, R.mipmap.logo,
                    getString(R.string.hint), "请检查轨迹是否正在记录中");
            mNotificationUtils.notifiedOnce(pIntent);
            CrashReport.postCatchedException(new Throwable("正在记录轨迹service异常销毁"));
        }
        // Teardown order: timers, then the notification, then the location client, the cellular
        // delegates and the FAST_DOT observer.
        stopTime();
        stopRecalculateDistance();
        stopNotification();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (cellularInfoDelegate1 != null) {
            cellularInfoDelegate1.removeObserver();
            cellularInfoDelegate1 = null;
        }

        if (cellularInfoDelegate2 != null) {
            Debug.log(TAG, mTrackId, "onDestroy: Removing observer for cellularInfoDelegate2.");
            cellularInfoDelegate2.removeObserver();
            cellularInfoDelegate2 = null;
        }

        pIntent = null;

        // Removes the observer still held in the field, in case no FAST_DOT event arrived to make
        // it remove itself.
        if (fastDotObserver != null) {
            LiveDataBus.get().with("FAST_DOT", MineDotBean.DataBean.class).removeObserver(fastDotObserver);
            fastDotObserver = null;
        }
        curKmlFileBean = null;

        super.onDestroy();
    }

    /**
     * Does nothing until createNotification has run; otherwise it cancels the notification and
     * leaves the foreground, removing the notification.
     */
    private void stopNotification() {
        if (notificationUtils != null) {
            notificationUtils.cancel(NOTIFICATION_PENDINGINTENT_ID);
            stopForeground(true);
        }
    }

    /**
     * Stores the id under "key_tracking_kml_id"; getSavedTrackId reads it back in the next
     * onCreate.
     */
    public void saveTrackId() {
        PreferenceUtil.put("key_tracking_kml_id", Long.valueOf(mTrackId));
    }

    public void clearSavedTrackId() {
        // -1 is the "no active track" marker that getSavedTrackId turns into null.
        PreferenceUtil.put("key_tracking_kml_id", Long.valueOf(-1));
    }

    public Long getSavedTrackId() {
        // Reads with a -1 default, so a missing key and a cleared key both yield null; for
        // example, a stored 42 yields 42.
        long kmlId = (long) PreferenceUtil.get("key_tracking_kml_id", -1L);
        return kmlId != -1 ? kmlId : null;
    }

    public TempTrackRecordsLiveData getCacheRecordLiveData() {
        return mTempRecordLiveData;
    }

    /**
     * The timer and the location handlers read the field on every use, so a replacement takes
     * effect on the next tick or fix.
     */
    public void setCacheRecordLiveData(TempTrackRecordsLiveData cacheRecordLiveData) {
        mTempRecordLiveData = cacheRecordLiveData;
    }

    public RecordInfoLiveData getInfoLiveData() {
        return mRecordInfoLiveData;
    }

    public void setRecordInfoLiveData(RecordInfoLiveData mRecordInfoLiveData) {
        this.mRecordInfoLiveData = mRecordInfoLiveData;
    }

    /**
     * Publishes the starting values and then (re)starts the one-second timer.
     */
    public void startTime() {
        // A positive start time means a resumed track: time is measured from the start, and
        // distance is taken from the saved record when it has one; for example, a start at
        // 10:00:00.000 and a current time of 10:05:30.000 give 330000 ms.
        if (mTrackStartTime > 0) {
            if (curKmlFileBean != null) {
                if (!TextUtils.isEmpty(curKmlFileBean.distance)) {
                    distance = Float.parseFloat(curKmlFileBean.distance);
                }
            }
            time = (System.currentTimeMillis() - mTrackStartTime);
            Debug.log(TAG, mTrackId, "重新开始计时" + time);
        } else {
            time = 0;
            distance = 0;
        }
        mRecordInfoLiveData.updateDistanceTime(distance, time);
        // Cancels any running timer so that two timers never advance time at once.
        stopTime();

        // Emits every second after an initial one-second delay; onBackpressureLatest keeps only
        // the newest tick when the main thread falls behind, and observeOn runs the subscriber on
        // the main thread.
        timeSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new rx.Observer<Long>() {
                    // Wall-clock base captured on the first tick; because it belongs to this
                    // subscriber, every startTime call starts a new base.
                    Long baseTime = null;
                    // elapsedRealtime at the first tick; later ticks measure against it, so
                    // dropped or delayed ticks still add the real elapsed time.
                    Long baseElapsed = null;

                    @Override
                    public void onCompleted() {
                        System.out.println("onCompleted");
                        mRecordInfoLiveData.updateDistanceTime(0, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer error is reported, and the timer restarts itself only while a
                        // track is still being recorded.
                        Debug.log(TAG, mTrackId, "计时器异常停止：" + e.toString() + " " + e.getMessage());
                        CrashReport.postCatchedException(e);
                        if (isTrackRecording) {
                            Debug.log(TAG, mTrackId, "重新启动计时器");
                            startTime();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Mode "03" counts one second per tick, so its time follows the number of
                        // ticks rather than the clock.
                        if ("03".equals(curKmlFileBean.mode)) {
                            time += 1000;
                        } else {
                            // Outside mode "03", for example: the first tick turns 330000 into
                            // 331000 and records base E; a tick at elapsedRealtime E+5200 then
                            // sets time to 336200.
                            if (baseElapsed != null) {
                                // After resume, continue counting
                                time = baseTime + (SystemClock.elapsedRealtime() - baseElapsed);
                            } else {
                                time += 1000;
                                baseTime = time;
                                baseElapsed = SystemClock.elapsedRealtime();
                            }
                        }

                        Debug.log(TAG, "计时器：" + time);
                        mRecordInfoLiveData.updateDistanceTime(distance, time);
                        mRecordInfoLiveData.locationType = locationType;
                        // The factor 3.6 turns metres per second into the km/h shown in the
                        // notification text.
                        notificationContent = mRecordInfoLiveData.timeStr + "  " + CommonUtils.formartDouble(mRecordInfoLiveData.speed * 3.6) + "km/h " + StringUtils.handleString(mRecordInfoLiveData.locationType);
                        // In mode "03" the timer, not the location callback, stores points: one
                        // per tick from mCurLocation, timestamped with the start time plus the
                        // elapsed time.
                        if ("03".equals(curKmlFileBean.mode)) {
                            if (mCurLocation != null) {
                                storePointWithTime(mCurLocation, mTrackStartTime + time);
                            }

                            // Appends the cellular pairs as "key:value" entries joined by spaces
                            // on a second line; when no list exists only the base text is shown.
                            String content = notificationContent + (keyValueBeans == null ? "" : "\n" + keyValueBeans.stream().map(e -> e.key + ":" + e.value)
                                    .collect(Collectors.joining(" ")));
                            notificationUtils.notifiedBigText("SIM卡信息", content, pIntent);

                        } else {
                            notificationUtils.notifiedText(notificationContent, pIntent);
                        }
                        // Keeps the in-memory record current on every tick, so any updateKml call
                        // (per minute, in stopTrack or in onDestroy) writes the latest totals.
                        curKmlFileBean.distance = "" + distance;
                        curKmlFileBean.duration = "" + time;

                        //每分钟更新记录结果
                        if (time / 1000l % 60 == 0) {
                            // Runs when whole seconds reach a multiple of 60; 60200 ms passes (60
                            // s), but a jump from 59900 to 61100 skips that minute.
                            TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
                        }

                        // In driving mode the distance is recomputed from smoothed points every
                        // 7200 s, which is two hours.
                        if (curKmlFileBean.isDrivingMode() && time / 1000l % 7200 == 0) {
                            reCaculateDistance();
                        }
                    }
                });
    }

    /**
     * Safe to call repeatedly; the null check makes a second call do nothing.
     */
    public void stopTime() {
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }

    /**
     * Unsubscribes only if the pass is still active, and clears the field in every case.
     */
    private void stopRecalculateDistance() {
        if (recalculateDistanceSubscription != null && !recalculateDistanceSubscription.isUnsubscribed()) {
            recalculateDistanceSubscription.unsubscribe();
        }
        recalculateDistanceSubscription = null;
    }

    /**
     * Replaces the running distance with the length of the smoothed path when at least two points
     * remain before and after smoothing.
     */
    private void reCaculateDistance() {
        Debug.d(TAG, "每两小时重新计算一次纠偏后的距离" + time + "此时距离" + distance);
        if (recalculateDistanceSubscription != null && !recalculateDistanceSubscription.isUnsubscribed()) {
            Debug.log(TAG, mTrackId, "reCaculateDistance: Calculation already in progress. Skipping.");
            return;
        }
        List<LatLng> allRecordPoints = mTempRecordLiveData.getAllRecordPoints();
        if (allRecordPoints.size() < 2) {
            return;
        }

        PathSmoothTool smoothTool = new PathSmoothTool();
        List<LatLng> optimizedPoints = smoothTool.pathOptimize(allRecordPoints);
        if (optimizedPoints.size() < 2) {
            return;
        }
        // Cancels any earlier subscription before storing the new one.
        stopRecalculateDistance();
        // Pairs each point with its predecessor: for points A, B and C, tail [B, C] is zipped with
        // head [A, B], giving d(B,A)+d(C,B).
        List<LatLng> tail = optimizedPoints.subList(1, optimizedPoints.size());
        List<LatLng> head = optimizedPoints.subList(0, optimizedPoints.size() - 1);
        // No scheduler is given, so the sum is computed synchronously on the calling thread before
        // subscribe returns.
        recalculateDistanceSubscription = Observable.from(tail)
                .zipWith(head, AMapUtils::calculateLineDistance)
                .reduce((left, right) -> left + right)
                .subscribe(new Subscriber<Float>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Debug.d(TAG, "纠偏距离错误" + e.getMessage());
                    }

                    @Override
                    public void onNext(Float newDistance) {
                        // A zero or negative sum leaves the existing distance untouched; in normal
                        // mode the next accepted fix overwrites this value with the raw
                        // stored-point distance.
                        if (newDistance > 0) {
                            distance = newDistance;
                            mRecordInfoLiveData.updateDistanceTime(distance, time);
                            Debug.d(TAG, "纠偏距离完成，新距离" + distance);
                        }
                    }
                });
    }

    /**
     * When a recording is already active, the call resumes the current record instead of creating
     * another one.
     */
    public void startTrack(String mode, StartTrackCallback callback) {
        if (isTrackRecording) {
            continueTrack(curKmlFileBean, callback);
            return;
        }

        try {
            // Clears the start time, displayed totals and cached points so that nothing from a
            // previous track leaks into the new one.
            reset();
            isTrackRecording = true;
            KeepAliveServiceUtil.enable();
            // A new record is created for the requested mode, and the rest of the setup depends on
            // its needSaveGpx and mode.
            curKmlFileBean = KmlFileListLiveData.KmlFileBean.createNew(mode);

            // Cellular delegates are created only for ready SIM slots, and only for records that
            // save GPX data.
            if (curKmlFileBean.needSaveGpx()) {
                if (SlotUtils.getInstance().isSimCardReady(0) && cellularInfoDelegate1 == null) {
                    cellularInfoDelegate1 = new CellularInfoDelegate(this, 0);
                }
                if (SlotUtils.getInstance().isSimCardReady(1) && cellularInfoDelegate2 == null) {
                    cellularInfoDelegate2 = new CellularInfoDelegate(this, 1);
                }
            }

            // Falls back to the location manager's last fix so that the start point can be stored
            // right away.
            if (mCurLocation == null) {
                mCurLocation = ZNetLocationManager.getInstance().getCurLocation();
            }
            if (mCurLocation != null) {
                Debug.log(TAG, mTrackId, "起点为" + mCurLocation.getAddress());
            }
            //添加轨迹记录到数据库
            TrackRecordDbHelper.getInstance().addKml(curKmlFileBean, new TrackRecordDbHelper.ResultCallback<Long>() {
                // Failures reported by the database insert reach the caller through onStartFailed.
                @Override
                public void onFailed(String msg) {
                    callback.onStartFailed(msg);
                }

                @Override
                public void onSuccess(Long trackId) {
                    // The id is set before the start point is stored so that the point carries the
                    // new record's id.
                    mTrackId = trackId;
                    // 更新内存中的对象
                    curKmlFileBean.id = trackId;

                    // Stores the start point with the start label; with no known location
                    // storePoint returns without adding anything.
                    storePoint(mCurLocation, "起点");

                    if (locationClient != null) {
                        locationClient.startLocation();
                    }
                    // mTrackStartTime is still 0 from reset at this point, so startTime counts
                    // from zero.
                    startTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MILLISECOND, 0);
                    // The start time is truncated to the whole second; for example, 10:00:00.734
                    // becomes 10:00:00.000, so mode "03" points get whole-second stamps such as
                    // 10:00:03.000 on the third tick.
                    mTrackStartTime = calendar.getTimeInMillis();
                    callback.onStartSuccess();
                    // The id is saved only after the insert succeeds, so onCreate can restore it
                    // if the process is recreated.
                    saveTrackId();
                    TrackRecordDbHelper.getInstance().ensureOnlyOneGoingRecord(mTrackId);
                }
            });
        } catch (Exception e) {
            callback.onStartFailed(e.getMessage());
        }
    }

    public interface StartTrackCallback {
        void onStartSuccess();

        void onStartFailed(String msg);
    }

    public void continueTrack(KmlFileListLiveData.KmlFileBean kmlFile, StartTrackCallback callback) {
        // Without a record there is nothing to resume, so the caller is told it failed.
        if (kmlFile == null) {
            callback.onStartFailed("继续记录轨迹失败");
            return;
        }
        curKmlFileBean = kmlFile;
        mTrackId = curKmlFileBean.id;
        saveTrackId();

        //获取原先记录的轨迹点
        Debug.log(TAG, mTrackId, "继续记录轨迹，已有" + mTempRecordLiveData.allRecords.size() + "个点");


        // When fewer than 3 points are cached, the database copy is loaded asynchronously and
        // replaces the cache only if it holds more than 3; for example, 1 cached and 3 stored
        // keeps the cache, while 4 stored replaces it.
        List<TrackRecord> allRecords = mTempRecordLiveData.allRecords;
        if (allRecords.size() < 3) {
            Debug.log(TAG, mTrackId, "继续记录轨迹点过少，看一看此时数据库存的点");
            TrackRecordDbHelper.getInstance().getTrackPoints(kmlFile.id, new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                @Override
                public void onFailed(String msg) {
                }

                @Override
                public void onSuccess(List<TrackRecord> data) {
                    Debug.log(TAG, mTrackId, "数据库存的点有" + data.size() + "个");
                    if (data.size() > 3) {
                        // The list is swapped under the LiveData's own lock, because the timer or
                        // location callbacks may add points at the same time.
                        synchronized (mTempRecordLiveData.mLock) {
                            mTempRecordLiveData.allRecords.clear();
                            mTempRecordLiveData.allRecords.addAll(data);
                        }
                        Debug.log(TAG, mTrackId, "数据库存的点覆盖service的点");
                    }
                }
            });

        }

        try {
            // An existing timer is kept as it is; otherwise the start time comes from startTime,
            // or else from now minus duration, or else keeps its current value.
            if (timeSubscription == null) {
                if (!TextUtils.isEmpty(kmlFile.startTime)) {
                    mTrackStartTime = Long.parseLong(kmlFile.startTime);
                } else if (!TextUtils.isEmpty(kmlFile.duration)) {
                    // For example, a duration of "600000" puts the start ten minutes back, so
                    // startTime resumes at about 600000 ms.
                    mTrackStartTime = System.currentTimeMillis() - Long.parseLong(kmlFile.duration);
                }
                // If the start time is still 0, startTime resets time and distance to zero,
                // ignoring the record's saved distance.
                startTime();
            }
            isTrackRecording = true;
            KeepAliveServiceUtil.enable();
            if (locationClient != null) {
                locationClient.startLocation();
            }

            if (mCurLocation == null) {
                mCurLocation = ZNetLocationManager.getInstance().getCurLocation();
            }
            if (mCurLocation != null) {
                Debug.log(TAG, mTrackId, "继续记录轨迹" + mCurLocation.getAddress());
            }
            callback.onStartSuccess();
        } catch (Exception e) {
            Debug.log(TAG, mTrackId, "继续记录轨迹失败" + e.getMessage());
            callback.onStartFailed(e.getMessage());
        }
    }

    public interface StopTrackCallback {
        void onStopSuccess(KmlFileListLiveData.KmlFileBean curRecord);

        void onStopFailed(String msg);

    }

    /**
     * Finishes the active record; with no record, curKmlFileBean.isDrivingMode() throws and the
     * catch reports onStopFailed.
     */
    public void stopTrack(StopTrackCallback callback) {
        try {
            // Location updates stop first so that no point can be stored after the end point.
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            // In driving mode the synchronous recalculation sets the final distance before the
            // record is written below.
            if (curKmlFileBean.isDrivingMode()) {
                reCaculateDistance();
            }

            stopNotification();
            if (mCurLocation != null) {
                Debug.log(TAG, mTrackId, "终点信息：" + mCurLocation
                        .toStr());
                Debug.log(TAG, mTrackId, "终点为" + mCurLocation.getAddress());
            } else {
                Debug.log(TAG, mTrackId, "未获取到终点！！");
            }
            //添加终点
            storePoint(mCurLocation, "终点");
            // For GPX records with at least two points, the first point takes the second point's
            // cellular JSON and is written to the database.
            if (curKmlFileBean != null && curKmlFileBean.needSaveGpx()) {
                List<TrackRecord> allRecords = mTempRecordLiveData.allRecords;
                if (allRecords.size() > 1) {
                    TrackRecord record0 = allRecords.get(0);
                    TrackRecord record1 = allRecords.get(1);

                    record0.cellularJson = record1.cellularJson;
                    TrackRecordDbHelper.getInstance().update(record0);
                }
            }

            stopTime();
            stopRecalculateDistance();

            // getTimeInMillis returns epoch milliseconds, so the GMT+8 zone does not change the
            // stored end time.
            curKmlFileBean.isTracking = false;
            curKmlFileBean.endTime = "" + Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8:00")).getTimeInMillis();

            // The record is written before the flags are cleared and the service stops, so the end
            // time and totals are saved first.
            TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
            isTrackRecording = false;
            clearSavedTrackId();
            isCrashed = false;
            KeepAliveServiceUtil.disable();
            // Recording is already marked stopped at this point, so the onDestroy that follows
            // takes the normal path.
            stopSelf();
            Debug.log(TAG, mTrackId, "停止记录轨迹");
            if (callback != null) {
                callback.onStopSuccess(curKmlFileBean);
            }


        } catch (Exception e) {
            Debug.log(TAG, "stopTrack:" + e.getMessage());
            if (callback != null) {
                callback.onStopFailed(e.getMessage());
            }
        }
    }

    /**
     * Zeroes the start time so that the next startTime counts from zero, and clears the displayed
     * totals and cached points.
     */
    private void reset() {
        mTrackStartTime = 0L;
        mRecordInfoLiveData.updateDistanceTime(0, 0);
        mTempRecordLiveData.clear();

    }

    public KmlFileListLiveData.KmlFileBean getCurKmlFileBean() {
        return curKmlFileBean;
    }

    /**
     * Static so that its value outlives this instance: it is true while the service exists and
     * stays true after a destruction during recording.
     */
    public static boolean isCrashed;
    /**
     * Cellular info source for SIM slot 0; delegates are created lazily and detached when their
     * slot stops being ready.
     */
    private CellularInfoDelegate cellularInfoDelegate1;
    private CellularInfoDelegate cellularInfoDelegate2;

    public void initLocationClient() {

        try {
            // A constructor exception is only logged.
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
        }

        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // The mode is chosen once here: sensor-only positioning without a network, high accuracy
        // otherwise.
        if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        } else {
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }

        // 是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(false);

        //设置定位间隔 默认两秒
        locationOption.setInterval(INTERVAL);
        //打开传感器模组
        locationOption.setSensorEnable(true);
        // Wi-Fi scanning is off, and cached and mock locations are refused, so each callback
        // carries a fresh fix from the chosen mode.
        locationOption.setWifiScan(false);

        //不从缓存获取定位
        locationOption.setLocationCacheEnable(false);
        //关闭应用模拟
        locationOption.setMockEnable(false);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Requested interval between fixes in milliseconds; it also divides the logged speed estimate.
     */
    public static final long INTERVAL = 2000L;

    private void storePoint(AMapLocation location, String type) {
        // With no location no point is stored, which is why the start and end points are skipped
        // when no fix is known.
        if (location == null) {
            return;
        }
        TrackRecord record = TrackRecordUtil.transfer(location, mTrackId, type, location.toStr());

        // Drops a point that falls in the same second as the previous one at almost the same
        // coordinates; for example, 10:00:01.200 and 10:00:01.900 at one spot keep only the first.
        TrackRecord lastTrackRecord = mTempRecordLiveData.getLastTrackRecord();
        if (lastTrackRecord != null) {
            // Both times are shifted by the same raw offset, so the comparison depends only on
            // whether the two formatted seconds match.
            Date prevDate = new Date(lastTrackRecord.time - TimeZone.getDefault().getRawOffset());
            Date date = new Date(record.time - TimeZone.getDefault().getRawOffset());

            String curStr = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String preStr = TimeUtil.formatDate(prevDate, "yyyy-MM-dd HH:mm:ss");
            if (preStr.equals(curStr) && MapUtils.almostEqual(record.latLng, lastTrackRecord.latLng)) {
                return;
            }
        }

        try {
            if (curKmlFileBean != null && curKmlFileBean.needSaveGpx()) {
                // The list is rebuilt for every point, so it holds only the cellular data of the
                // latest stored point.
                keyValueBeans = new ArrayList<>();
                if (SlotUtils.getInstance().isSimCardReady(0)) {
                    if (cellularInfoDelegate1 == null) {
                        cellularInfoDelegate1 = new CellularInfoDelegate(this, 0);
                    }
                    keyValueBeans.addAll(cellularInfoDelegate1.getCurrentCellInfo());
                    // The first reading from slot 0 marks the record as containing SIM 1; if slot
                    // 1 also has a card, the single-SIM flag is cleared and the record is written
                    // at once.
                    if (!curKmlFileBean.containsSIM1) {
                        // 直接更新内存对象的标志位
                        curKmlFileBean.containsSIM1 = true;

                        // 同步检查并清理互斥字段
                        if (curKmlFileBean.alwaysSingleSIM && SlotUtils.getInstance().isSimCardExist(1)) {
                            curKmlFileBean.alwaysSingleSIM = false;
                        }

                        // 将更改持久化到数据库，发送包含完整信息的参数
                        TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
                    }
                } else {
                    // When a slot stops being ready, its delegate is detached and dropped; a later
                    // ready reading creates a new one.
                    if (cellularInfoDelegate1 != null) {
                        cellularInfoDelegate1.removeObserver();
                        cellularInfoDelegate1 = null;
                    }
                }

                if (SlotUtils.getInstance().isSimCardReady(1)) {
                    if (cellularInfoDelegate2 == null) {
                        cellularInfoDelegate2 = new CellularInfoDelegate(this, 1);
                    }
                    keyValueBeans.addAll(cellularInfoDelegate2.getCurrentCellInfo());
                    if (!curKmlFileBean.containsSIM2) {
                        // 直接更新内存对象的标志位
                        curKmlFileBean.containsSIM2 = true;

                        // 同步检查并清理互斥字段
                        if (curKmlFileBean.alwaysSingleSIM && SlotUtils.getInstance().isSimCardExist(0)) {
                            curKmlFileBean.alwaysSingleSIM = false;
                        }

                        // 将更改持久化到数据库，发送包含完整信息的参数
                        TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
                    }
                } else {
                    if (cellularInfoDelegate2 != null) {
                        cellularInfoDelegate2.removeObserver();
                        cellularInfoDelegate2 = null;
                    }
                }
                // Attaches the combined cellular pairs of both slots to this point.
                record.setCellularInfo(keyValueBeans);
            }
        } catch (Exception e) {
            // A cellular lookup failure is only logged, so the point is still stored without
            // complete cellular info.
            Debug.log(TAG, "storePoint:" + e.getMessage());
        }
        Debug.log(TAG, "存入点" + type);
        mTempRecordLiveData.addTrackRecord(record);
    }

    /**
     * Stores a point at an explicit timestamp, used by the mode "03" timer and by FAST_DOT events.
     */
    private void storePointWithTime(AMapLocation location, long timestamp) {
        if (location == null) {
            return;
        }
        Debug.log(TAG, "storePointWithTime: " + TimeUtil.formatDate(new Date(timestamp), "HH:mm:ss.SSS"));
        // Unlike storePoint, there is no same-second check here, and the type is left empty.
        TrackRecord record = TrackRecordUtil.transfer(location, mTrackId, "", location.toStr());
        // Overrides the time taken from the location, so the point follows the timer or the dot
        // time.
        record.time = timestamp;

        try {
            // Cellular info is attached whenever a record exists, without the needSaveGpx check
            // used in storePoint.
            if (curKmlFileBean != null) {
                keyValueBeans = new ArrayList<>();
                if (SlotUtils.getInstance().isSimCardReady(0)) {
                    if (cellularInfoDelegate1 == null) {
                        cellularInfoDelegate1 = new CellularInfoDelegate(this, 0);
                    }
                    keyValueBeans.addAll(cellularInfoDelegate1.getCurrentCellInfo());
                    if (!curKmlFileBean.containsSIM1) {
                        // 直接更新内存对象的标志位
                        curKmlFileBean.containsSIM1 = true;

                        // 同步检查并清理互斥字段
                        if (curKmlFileBean.alwaysSingleSIM && SlotUtils.getInstance().isSimCardExist(1)) {
                            curKmlFileBean.alwaysSingleSIM = false;
                        }

                        // 将更改持久化到数据库，发送包含完整信息的参数
                        TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
                    }
                } else {
                    if (cellularInfoDelegate1 != null) {
                        cellularInfoDelegate1.removeObserver();
                        cellularInfoDelegate1 = null;
                    }
                }

                if (SlotUtils.getInstance().isSimCardReady(1)) {
                    if (cellularInfoDelegate2 == null) {
                        cellularInfoDelegate2 = new CellularInfoDelegate(this, 1);
                    }
                    keyValueBeans.addAll(cellularInfoDelegate2.getCurrentCellInfo());
                    if (!curKmlFileBean.containsSIM2) {
                        // 直接更新内存对象的标志位
                        curKmlFileBean.containsSIM2 = true;

                        // 同步检查并清理互斥字段
                        if (curKmlFileBean.alwaysSingleSIM && SlotUtils.getInstance().isSimCardExist(0)) {
                            curKmlFileBean.alwaysSingleSIM = false;
                        }

                        // 将更改持久化到数据库，发送包含完整信息的参数
                        TrackRecordDbHelper.getInstance().updateKml(curKmlFileBean);
                    }
                } else {
                    if (cellularInfoDelegate2 != null) {
                        cellularInfoDelegate2.removeObserver();
                        cellularInfoDelegate2 = null;
                    }
                }
                // Each timer point carries the cellular pairs read at that tick.
                record.setCellularInfo(keyValueBeans);
            }
        } catch (Exception e) {
            Debug.log(TAG, "storePoint:" + e.getMessage());
        }

        Debug.log(TAG, "存入点：" + timestamp);
        mTempRecordLiveData.addTrackRecord(record);
    }

    // ====================================================================
    // 专门用于处理 "03" 模式的保存逻辑
    // ====================================================================
    private void gpxNetFirstModeSaveData(AMapLocation location) {
        // Runs the same filters as normalSaveData, but a rejected fix only leaves the previous
        // mCurLocation in place, and the timer stores the points; a latitude of exactly 0 is
        // rejected outright.
        if (location.getLatitude() == 0) {
            Debug.log(TAG, mTrackId, "错误坐标：" + location.toStr());
            return;
        }

        int typeCode = location.getLocationType();
        // The type check only logs a message; fixes of any type continue.
        if (!isValidType(typeCode)) {
            Debug.log(TAG, mTrackId, "当前定位类型无效：" + locationType);
        }

        // Unlike normal mode, mCurLocation is not updated while no track is recording.
        if (!isTrackRecording) {
            return;
        }

        // On the first fix the baseline is the fix itself, so its jump distance is 0.
        LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (lastLatLng == null) {
            lastLatLng = newLatLng;
        }

        if (mTempTime == 0) {
            mTempTime = location.getTime();
        }
        if (lastTempPoi == null) {
            lastTempPoi = location.getPoiName();
        }

        // Jump distance in metres from the previous baseline fix.
        float distanceBetween = AMapUtils.calculateLineDistance(newLatLng, lastLatLng);
        Debug.log(TAG, mTrackId, "间隔距离:" + distanceBetween);
        Debug.log(TAG, mTrackId, "当前速度:" + location.getSpeed());
        Debug.log(TAG, mTrackId, "当前位置精度" + location.getAccuracy());
        Debug.log(TAG, mTrackId, "当前计算速度:" + distanceBetween / INTERVAL / 1000.f);
        Debug.log(TAG, mTrackId, "定位类型:" + locationType);
        Debug.log(TAG, mTrackId, "当前位置:" + location.getPoiName());

        // Starts as the new fix; each filter that rejects it switches it back to the previous
        // mCurLocation.
        AMapLocation finalLocation = location;

        // 规则1：超速过滤
        if (distanceBetween > 1000 && (location.getSpeed() * 3.6) < 60) {
            // A jump over 1000 m with a reported speed under 60 km/h is checked against the
            // average speed since the previous fix; for example, 1500 m in 30 s is 180 km/h.
            Debug.log(TAG, mTrackId, "间距大于1000，速度小于60km/h ");
            double averageSpeed = distanceBetween / ((location.getTime() - mTempTime) / 1000.0) * 3.6;
            Debug.log(TAG, mTrackId, "估计在此期间平均速度 " + averageSpeed + "km/h,");
            // Accepted when the reported speed is positive and the average is under 80 km/h; a
            // zero time gap makes the average infinite, so the fix goes to the rejection branch.
            if (location.getSpeed() > 0 && averageSpeed < 80) {
                Debug.log(TAG, mTrackId, "小于80比较正常");
            } else {
                // For example, after a short jump, four jumps of 1200 m in a row are rejected,
                // rejected, rejected, then accepted (count 0, 1, 2, 3), after which count resets.
                if (lastTempDistance == 0) {
                    lastTempDistance = distanceBetween;
                    Debug.log(TAG, mTrackId, "不符合条件不记录 ");
                    finalLocation = mCurLocation;
                } else {
                    if (lastTempDistance > 1000) {
                        count++;
                        Debug.log(TAG, mTrackId, "连续第 " + count + "个点，与上次点距离大于1000");
                    } else {
                        count = 0;
                    }
                    lastTempDistance = distanceBetween;
                    if (count < 3) {
                        Debug.log(TAG, mTrackId, "不符合条件不记录 ");
                        Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                        finalLocation = mCurLocation;
                    } else {
                        Debug.log(TAG, mTrackId, "超过3次就记一个 ");
                        count = 0;
                    }
                }
            }
        } else {
            // A normal jump resets the run of large jumps and becomes the previous distance.
            count = 0;
            lastTempDistance = distanceBetween;
        }

        // 规则2：距离过近过滤
        if (distanceBetween < 1) {
            // Moves under 1 m keep the previous position, so standing still adds no new
            // coordinates.
            Debug.log(TAG, mTrackId, "距离小于1，不符合条件不记录");
            Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
            finalLocation = mCurLocation;
        }

        // 规则3：速度过滤
        if (location.getSpeed() < 1) {
            // The speed check only logs; it never changes finalLocation.
            Debug.log(TAG, mTrackId, String.format("当前速度%s低于正常步行速度", location.getSpeed()));

            if (location.getSpeed() > 0.3 && location.getGpsAccuracyStatus() == 1) {
                Debug.log(TAG, mTrackId, "大于0.3而且信号还不错，可信");
            }
        }

        // 规则4：精度过滤 (大距离)
        if (distanceBetween > 50) {
            Debug.log(TAG, mTrackId, "距离大于50！" + location.toStr());
            Debug.log(TAG, mTrackId, "精度！" + location.toStr());
            // A jump over 50 m with an accuracy value of 500 or more keeps the previous position.
            if (location.getAccuracy() >= 500) {
                Debug.log(TAG, mTrackId, "精度过低！" + location.getAccuracy() + "不记录");
                Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                finalLocation = mCurLocation;
            }
        }

        lastTempPoi = location.getPoiName();

        // 这里不直接存点，只更新当前位置，由计时器按时间存点
        lastLatLng = newLatLng;
        // The baseline point and time move to this fix even when it was rejected, so the next jump
        // is measured from here.
        mTempTime = location.getTime();

        // The distance comes from the points the timer has stored, not from this fix.
        distance = (float) mTempRecordLiveData.calculateDistance();
        // The timer's next tick stores whichever location this sets.
        mCurLocation = finalLocation;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Location updates are started only after startTrack or continueTrack has set
        // curKmlFileBean, which the mode check below relies on.
        if (location != null) {
            Debug.log(TAG, mTrackId, "---∨∨∨∨∨---");
            int typeCode = location.getLocationType();
            locationType = getLocationTypeName(typeCode);

            // Mode "03" only updates the current position; other modes may store the fix right
            // away.
            if ("03".equals(curKmlFileBean.mode)) {
                gpxNetFirstModeSaveData(location);
            } else {
                normalSaveData(location);
            }

            Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");

        } else {
            Debug.log(TAG, mTrackId, "定位失败,高德未返回定位结果");
            // With no result and no network, the client is switched to sensor-only positioning for
            // the following fixes.
            if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
                Debug.log(TAG, mTrackId, "当前无网络!");
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                mLocationOption.setNeedAddress(false);
                mLocationOption.setLocationCacheEnable(false);
                locationClient.setLocationOption(mLocationOption);
            }
        }
    }

    // 检查定位类型的辅助方法
    private boolean isValidType(int typeCode) {
        // Used only for logging in both callers; fixes of other types are not rejected.
        switch (typeCode) {
            case 1: // 卫星
            case 2: // 传感器
            case 5: // WIFI
                return true;
            default:
                return false;
        }
    }

    // 获取定位名称的辅助方法
    private String getLocationTypeName(int typeCode) {
        // Maps the location type code to the name shown in the notification, with "-" for any code
        // not listed.
        switch (typeCode) {
            case 1:
                return "卫星";
            case 2:
                return "传感器感知";
            case 5:
                return "WiFi";
            case 6:
                return "基站";
            case 9:
                return "最后位置缓存";
            case 4:
                return "网络定位缓存";
            case 8:
                return "离线定位结果";
            default:
                return "-";
        }
    }

    /**
     * Filters a fix and stores it as a point when it passes every check; error fixes may switch
     * the client to sensor-only mode.
     */
    private void normalSaveData(AMapLocation location) {
        Debug.log(TAG, mTrackId, "---∨∨∨∨∨---");
        locationType = getLocationTypeName(location.getLocationType());

        if (location.getErrorCode() == 0) {
            // A latitude of exactly 0 is treated as an invalid coordinate and ignored.
            if (location.getLatitude() == 0) {
                Debug.log(TAG, mTrackId, "错误坐标：" + location.toStr());
                return;
            }

            int typeCode = location.getLocationType();
            if (!isValidType(typeCode)) {
                Debug.log(TAG, mTrackId, "当前定位类型无效：" + locationType);
            }

            // Every valid fix is shared with the location manager before the accuracy check,
            // including fixes taken while no track is recording.
            ZNetLocationManager.getInstance().setCurrentLocation(location);

            // Accuracy values over 100 are dropped before they can become the current location.
            if (location.getAccuracy() > 100) {
                Debug.log(TAG, mTrackId, "精度" + location.getAccuracy() + "，坐标精度太低，丢弃。");
                return;
            }

            // Updated even when not recording, so a later startTrack can use this fix as its start
            // point.
            mCurLocation = location;
            if (isTrackRecording) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                Debug.log(TAG, mTrackId, "轨迹正在记录，获取到新位置：" + latLng);
                // The first fix while recording becomes its own baseline, giving a jump distance
                // of 0.
                if (lastLatLng == null) {
                    lastLatLng = latLng;
                }
                float distanceBetween = AMapUtils.calculateLineDistance(latLng, lastLatLng);

                // A jump over 500 m within 60 s is rejected without moving mTempTime; for example,
                // 800 m after 20 s is dropped, and the next fix is still measured from the last
                // accepted one.
                if (mTempTime == 0) {
                    mTempTime = location.getTime();
                } else {
                    long timeDiff = (location.getTime() - mTempTime) / 1000;
                    Debug.log(TAG, mTrackId, "两次定位之间的时间间隔：" + timeDiff + ",两次定位之间的间距：" + distanceBetween);
                    if (timeDiff < 60 && distanceBetween > 500) {
                        Debug.log(TAG, mTrackId, "不符合条件不记录 ");
                        return;
                    }
                }

                if (lastTempPoi == null) {
                    lastTempPoi = location.getPoiName();
                }

                Debug.log(TAG, mTrackId, "间隔距离:" + distanceBetween);
                Debug.log(TAG, mTrackId, "当前速度:" + location.getSpeed());
                Debug.log(TAG, mTrackId, "当前位置精度" + location.getAccuracy());
                Debug.log(TAG, mTrackId, "当前可信度" + location.getTrustedLevel());
                Debug.log(TAG, mTrackId, "当前计算速度:" + distanceBetween / INTERVAL / 1000.f);
                Debug.log(TAG, mTrackId, "定位类型:" + locationType);
                Debug.log(TAG, mTrackId, "当前位置:" + location.getPoiName());


                // Same large-jump rule as in mode "03", except that rejection returns and nothing
                // is stored.
                if (distanceBetween > 1000 && (location.getSpeed() * 3.6) < 60) {
                    Debug.log(TAG, mTrackId, "间距大于1000，速度小于60km/h ");
                    double averageSpeed = distanceBetween / ((location.getTime() - mTempTime) / 1000.0) * 3.6;

                    Debug.log(TAG, mTrackId, "估计在此期间平均速度 " + averageSpeed + "km/h,");
                    if (location.getSpeed() > 0 && averageSpeed < 80) {
                        Debug.log(TAG, mTrackId, "小于80比较正常");
                    } else {
                        // The first qualifying jump is remembered and rejected; a run of large
                        // jumps is accepted only on its fourth fix.
                        if (lastTempDistance == 0) {
                            lastTempDistance = distanceBetween;
                            Debug.log(TAG, mTrackId, "不符合条件不记录 ");
                            return;
                        } else {
                            if (lastTempDistance > 1000) {
                                count++;
                                Debug.log(TAG, mTrackId, "连续第 " + count + "个点，与上次点距离大于1000");
                            } else {
                                count = 0;
                            }
                            lastTempDistance = distanceBetween;
                            if (count < 3) {

                                Debug.log(TAG, mTrackId, "不符合条件不记录 ");
                                Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                                return;
                            } else {
                                Debug.log(TAG, mTrackId, "超过3次就记一个 ");
                                count = 0;
                            }

                        }
                    }

                } else {
                    // A normal jump ends any run of large jumps.
                    count = 0;
                    lastTempDistance = distanceBetween;
                }

                // Moves under 1 m are not stored, which keeps duplicate points out while the
                // device stands still.
                if (distanceBetween < 1) {

                    Debug.log(TAG, mTrackId, "距离小于1，不符合条件不记录");
                    Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                    return;
                }

                // The low-speed check only logs; it does not reject the fix.
                if (location.getSpeed() < 1) {

                    Debug.log(TAG, mTrackId, String.format("当前速度%s低于正常步行速度", location.getSpeed()));
                    if (location.getSpeed() > 0.3 && location.getGpsAccuracyStatus() == 1) {
                        Debug.log(TAG, mTrackId, "大于0.3而且信号还不错，可信");
                    } else {
                        Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                    }
                }

                if (distanceBetween > 50) {

                    Debug.log(TAG, mTrackId, "距离大于50！" + location.toStr());
                    Debug.log(TAG, mTrackId, "精度！" + location.toStr());
                    if (location.getAccuracy() >= 500) {
                        Debug.log(TAG, mTrackId, "精度过低！" + location.getAccuracy() + "不记录");
                        Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
                        return;
                    }
                }

                lastTempPoi = location.getPoiName();

                // Only accepted fixes move the baseline position and time.
                Debug.log(TAG, mTrackId, "记录该点");
                lastLatLng = latLng;
                mTempTime = location.getTime();
                // storePoint may still drop the fix as a same-second duplicate.
                storePoint(location, "");

                // Overwrites any smoothed distance from reCaculateDistance with the raw distance
                // of the stored points.
                distance = (float) mTempRecordLiveData.calculateDistance();
            } else {
                Debug.log(TAG, mTrackId, "轨迹未在记录");
                return;
            }

        } else {
            // With no network, the client is switched to sensor-only positioning; the switch is
            // not reversed within this method.
            Debug.log(TAG, mTrackId, "定位失败 ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
                Debug.log(TAG, mTrackId, "当前无网络!");
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                mLocationOption.setNeedAddress(false);
                mLocationOption.setLocationCacheEnable(false);
                locationClient.setLocationOption(mLocationOption);
            }
        }
        Debug.log(TAG, mTrackId, "---∧∧∧∧∧---");
    }

    /**
     * Binder handed to bound clients; callers use getService to reach the running instance.
     */
    public static class RecordLocationTrackServiceBinder extends Binder {
        /**
         * A weak reference keeps the binder from holding the service in memory, so getService can
         * return null once the service has been collected.
         */
        private final WeakReference<RecordLocationTrackService> serviceRef;

        public RecordLocationTrackServiceBinder(RecordLocationTrackService recordLocationTrackService) {
            this.serviceRef = new WeakReference<>(recordLocationTrackService);
        }

        public RecordLocationTrackService getService() {
            return serviceRef.get();
        }

        public RecordLocationTrackService getService(TempTrackRecordsLiveData liveData, RecordInfoLiveData recordInfoLiveData) {
            return serviceRef.get();
        }
    }
}
