/*
 * Hosts one of two map implementations, AmapMap or MapBoxMap, in a container view and switches
 * between them according to where the camera is sent. A subclass first calls an initMap overload,
 * which picks the starting map from the last known location, an explicit flag or given
 * coordinates, and wires a throttled PublishSubject. Each moveToSomeLocation call moves the camera
 * and feeds that subject, whose main-thread subscriber calls changeToDomestic or changeToForeign
 * to rebuild the map when its type is wrong. lockSwitchMap blocks moves and further switches while
 * a new map loads, and isForeign records which kind is active once loading finishes. Activity
 * lifecycle calls are forwarded to the current map.
 */
package com.brarerio.android.znet.widget.map;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.util.OsUtils;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class BaseMapActivity extends BaseActivity {

    /**
     * The active map. Each switch replaces it, and the lifecycle overrides dereference it without
     * a null check, so an initMap overload must run before them.
     */
    protected IMapInterface aMap;

    private FrameLayout mMapContainer;

    private FrameLayout.LayoutParams mParams;

    protected MapBoxMap.OnMapLoadFinish onMapLoadFinish;

    /**
     * Set from the start of a map switch until the new map reports it has loaded, or until
     * onResume. While it is set, switches and camera moves are ignored.
     */
    private boolean lockSwitchMap = false;

    /**
     * Holds the last point that got through the throttled subscriber, not every point passed to
     * moveToSomeLocation; it is used to skip a camera move to the same point.
     */
    private double lastLat, lastLng;

    /**
     * Starts as a guess from the device language. Every initMap overload overwrites it, and switch
     * callbacks update it only after the new map has loaded.
     */
    private boolean isForeign = !OsUtils.isZh();

    private GeneralMarkerContainer.OnGeneralMarkerClickListener listener;

    /**
     * Holds the listener from the latest moveToSomeLocation call. A switch that finishes later
     * calls it again, so one move can report finishing twice.
     */
    private BaseMapFragment.OnMoveCameraFinishListener onMoveCameraFinishListener;

    /**
     * Created by initMap. moveToSomeLocation pushes into it, so it must not be called before
     * initMap.
     */
    PublishSubject<LatLng> changeMapPublisher;

    public abstract int getMapContainerResID();

    /**
     * Returns false when there is no map, when a switch is locked, or when the map's class
     * disagrees with isForeign. The last case covers the middle of a switch: aMap already holds
     * the new instance, but isForeign flips only in its load callback.
     */
    public boolean checkOperateAllow() {
        if(aMap == null){
            return false;
        }
        if(isForeign && aMap instanceof AmapMap){
            return false;
        }

        if(!isForeign && aMap instanceof MapBoxMap){
            return false;
        }

        if(lockSwitchMap){
            Debug.log(TAG, "当前正在切换地图，不执行移动当前位置");
            return false;
        }

        return true;
    }

    /**
     * 切换国内地图
     */
    public void changeToDomestic(double latitude, double longitude){
        changeToDomestic(latitude, longitude, Constants.MAP_ZOOM_LEVEL);
    }

    /**
     * Returns at once while a switch is in progress, so a request that arrives mid-switch is
     * dropped, not queued.
     */
    public void changeToDomestic(double latitude, double longitude, float zoomLevel){
        if(lockSwitchMap){
            return;
        }

        Debug.log(TAG, "切换到国内地图");

        lockSwitchMap = true;

        // The map is already domestic, so this only moves the camera. The lock is released first
        // because no load callback will come to release it.
        if(aMap != null && aMap instanceof AmapMap){
            lockSwitchMap = false;
            aMap.moveCamera(latitude, longitude, zoomLevel);
            return;
        }

        // The lock stays set until onLoadFinish runs. Inside the callback, aMap reads the field,
        // which by then holds this new instance.
        aMap = new AmapMap(this, mMapContainer, mParams, aMap,
                new MapBoxMap.OnMapLoadFinish() {
                    @Override
                    public void onLoadFinish() {
                        Debug.log(TAG, "切换到国内地图成功");
                        isForeign = false;
                        aMap.moveCamera(latitude, longitude, zoomLevel);
                        // Here the caller's load callback runs while the lock is still set.
                        // changeToForeign calls it after releasing the lock, so only on this path
                        // does that callback see lockSwitchMap as true.
                        onMapLoadFinish.onLoadFinish();

                        aMap.setOnMarkerClickListener(listener);

                        if(onMoveCameraFinishListener != null) {
                            onMoveCameraFinishListener.onMoveFinish();
                        }
                        lockSwitchMap = false;
                    }
                });
    }

    public void changeToForeign(double latitude, double longitude){
        changeToForeign(latitude, longitude, Constants.MAP_ZOOM_LEVEL);
    }

    public void changeToForeign(double latitude, double longitude, float zoomLevel){
        if(lockSwitchMap){
            return;
        }

        lockSwitchMap = true;

        // Already foreign, so no map is built and the lock is released at once.
        if(aMap != null && aMap instanceof MapBoxMap){
            lockSwitchMap = false;

            aMap.moveCamera(latitude, longitude, zoomLevel);
            return;
        }

        // Unlike AmapMap, MapBoxMap is built without the activity argument.
        aMap = new MapBoxMap(mMapContainer, mParams, aMap,
                new MapBoxMap.OnMapLoadFinish() {
                    @Override
                    public void onLoadFinish() {
                        Debug.log(TAG, "切换到国外地图成功");
                        isForeign = true;
                        aMap.moveCamera(latitude, longitude, zoomLevel);

                        aMap.setOnMarkerClickListener(listener);

                        if(onMoveCameraFinishListener != null) {
                            onMoveCameraFinishListener.onMoveFinish();
                        }
                        lockSwitchMap = false;

                        // Runs after the lock is cleared, so this callback may start another move
                        // or switch.
                        onMapLoadFinish.onLoadFinish();
                    }
                });
    }

    /**
     * 初始化地图，按当前定位选择国内外地图
     */
    public IMapInterface initMap(MapBoxMap.OnMapLoadFinish onMapLoadFinish, View root) {
        this.onMapLoadFinish = onMapLoadFinish;

        mMapContainer = root.findViewById(getMapContainerResID());

        mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // The map type comes from the last location held by ZNetLocationManager. Where
        // CoordinateConverter reports no AMap data, MapBoxMap is used.
        if (!CoordinateConverter.isAMapDataAvailable(ZNetLocationManager.getInstance().getLatitude(),
                ZNetLocationManager.getInstance().getLongitude())) {
            aMap = new MapBoxMap(mMapContainer, mParams, aMap, this.onMapLoadFinish);
            isForeign = true;
        } else {
            aMap = new AmapMap(this, mMapContainer, mParams, aMap, this.onMapLoadFinish);
            isForeign = false;
        }

        // throttleFirst passes the first point in each one-second window and drops the rest. For
        // example, points pushed at 0.0 s, 0.4 s and 1.2 s yield the first and the third. Delivery
        // then moves to the main thread, where the switch methods touch views.
        changeMapPublisher = PublishSubject.create();
        changeMapPublisher.throttleFirst(1, TimeUnit.SECONDS, Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LatLng>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(LatLng latLng) {
                        // Stored before the switch, so a later moveToSomeLocation call with the
                        // same point skips moveCamera.
                        lastLat = latLng.latitude;
                        lastLng = latLng.longitude;

                        // Picks the map for each point. If the matching map is already active, the
                        // switch method only moves the camera.
                        if (!CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude)) {
                            changeToForeign(latLng.latitude, latLng.longitude);
                        } else {
                            changeToDomestic(latLng.latitude, latLng.longitude);
                        }
                    }
                });

        return aMap;
    }

    public IMapInterface initMap(MapBoxMap.OnMapLoadFinish onMapLoadFinish,
                                 boolean foreign, View root) {
        // Delegates with the user-location button turned off.
        return initMap(onMapLoadFinish, foreign, false, root);
    }

    /**
     * 初始化地图并指定国内外标识
     *
     * @param foreign 是否使用国外地图
     */
    public IMapInterface initMap(MapBoxMap.OnMapLoadFinish onMapLoadFinish,
                                 boolean foreign, boolean mapLocationEnabled, View root) {
        this.onMapLoadFinish = onMapLoadFinish;

        mMapContainer = root.findViewById(getMapContainerResID());

        mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // The caller's flag picks the map directly, with no location check.
        isForeign = foreign;
        if (isForeign) {
            aMap = new MapBoxMap(mMapContainer, mParams, aMap, this.onMapLoadFinish);
        } else {
            aMap = new AmapMap(this, mMapContainer, mParams, aMap, this.onMapLoadFinish);
        }

        // Called right after the map is constructed, before its load callback has run.
        if(mapLocationEnabled) {
            aMap.showUserLocationBtn();
        }

        // Uses the same throttled pipeline as the location-based overload, so later moves can
        // still switch away from the map type forced here.
        changeMapPublisher = PublishSubject.create();
        changeMapPublisher.throttleFirst(1, TimeUnit.SECONDS, Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LatLng>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(LatLng latLng) {
                        lastLat = latLng.latitude;
                        lastLng = latLng.longitude;

                        if (!CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude)) {
                            changeToForeign(latLng.latitude, latLng.longitude);
                        } else {
                            changeToDomestic(latLng.latitude, latLng.longitude);
                        }
                    }
                });

        return aMap;
    }

    /**
     * 初始化地图并指定经纬度
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    public IMapInterface initMap(MapBoxMap.OnMapLoadFinish onMapLoadFinish,
                                 double latitude, double longitude, View root) {
        this.onMapLoadFinish = onMapLoadFinish;

        mMapContainer = root.findViewById(getMapContainerResID());

        mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // The given coordinates pick the map. For example, a point where CoordinateConverter
        // reports AMap data gives AmapMap.
        if (!CoordinateConverter.isAMapDataAvailable(latitude, longitude)) {
            isForeign = true;
            aMap = new MapBoxMap(mMapContainer, mParams, aMap, this.onMapLoadFinish);
        } else {
            aMap = new AmapMap(this, mMapContainer, mParams, aMap, this.onMapLoadFinish);
            isForeign = false;
        }

        changeMapPublisher = PublishSubject.create();
        changeMapPublisher.throttleFirst(1, TimeUnit.SECONDS, Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LatLng>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(LatLng latLng) {
                        lastLat = latLng.latitude;
                        lastLng = latLng.longitude;

                        if (!CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude)) {
                            changeToForeign(latLng.latitude, latLng.longitude);
                        } else {
                            changeToDomestic(latLng.latitude, latLng.longitude);
                        }
                    }
                });

        return aMap;
    }

    /**
     * 移到指定经纬度
     * @param latitude 纬度
     * @param longitude 经度
     * @param moveCameraFinishListener 移动完成回调
     */
    public void moveToSomeLocation(double latitude, double longitude, BaseMapFragment.OnMoveCameraFinishListener moveCameraFinishListener){
        Debug.log(TAG, "移动当前位置:"+latitude+"，"+ longitude);

        // Stored before the lock check, so even an ignored call replaces the listener that a
        // pending switch will call.
        onMoveCameraFinishListener = moveCameraFinishListener;

        if(lockSwitchMap){
            Debug.log(TAG, "当前正在切换地图，不执行移动当前位置");
            return;
        }

        // Exactly (0, 0) is treated as no fix: the method returns without calling the listener or
        // feeding the subject.
        if (latitude == 0 && longitude == 0) {
            Debug.log(TAG, "当前位置不正确");
            return;
        }

        // lastLat and lastLng update only after throttling. For example, with calls for point A at
        // 0 s, then B at 0.5 s, then B again, the first B was dropped, so the third call still
        // moves the camera.
        if (latitude == lastLat && longitude == lastLng) {
            Debug.log(TAG, "当前位置未变化");
        } else {
            Debug.log(TAG, "移动位置");
            aMap.moveCamera(latitude, longitude, Constants.MAP_ZOOM_LEVEL);
        }

        // Called right after moveCamera is issued, and called again by a switch callback if this
        // point triggers a switch.
        if (onMoveCameraFinishListener != null) {
            onMoveCameraFinishListener.onMoveFinish();
        }

        // Pushed after the local move, so the subscriber can rebuild the map if this point lies in
        // the other map's area.
        changeMapPublisher.onNext(new LatLng(latitude, longitude));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears the map down after super, then drops the reference to the caller's load callback.
        aMap.onDestroy();
        onMapLoadFinish = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        aMap.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        aMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        aMap.onResume();
        // Clears the lock so that a switch left unfinished across a pause does not keep blocking
        // moves and switches.
        lockSwitchMap = false;
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same Bundle.
        aMap.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        aMap.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        aMap.onStop();
    }
}
