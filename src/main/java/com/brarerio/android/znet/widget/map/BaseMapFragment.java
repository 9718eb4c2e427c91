/*
 * Hosts one map in a container view and uses AMap or Mapbox depending on whether AMap has data for
 * a coordinate, swapping engines when the position crosses that boundary. initMap must run first:
 * it fills the container, chooses the engine from the location manager's current fix and creates a
 * throttled subject. moveToSomeLocation moves the camera and feeds that subject. Its subscriber
 * calls changeToDomestic or changeToForeign on the main thread at most once per second. The lock
 * flag, isForeign and aMap are shared by these paths, checkOperateAllow reads them to refuse work
 * while a swap is pending, and lifecycle callbacks are forwarded to the current engine.
 */
package com.brarerio.android.znet.widget.map;

import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.base.BaseFragment;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.location.ZNetLocationManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 在地图之上封装一层，实现国内外地图的切换功能
 */

public abstract class BaseMapFragment extends BaseFragment{

    /**
     * Called after a camera move or an engine swap completes; moveToSomeLocation stores the latest
     * listener and both switch methods call it.
     */
    public interface OnMoveCameraFinishListener {
        void onMoveFinish();
    }

    /**
     * The current engine, replaced on each swap; it is null before initMap and after
     * onDestroyView, and only onSaveInstanceState and updateLocation guard against that.
     */
    protected IMapInterface aMap;

    //判断当前信息的地图类型
    private boolean isForeign = false;

    //只有当确认切换到另一种类型地图后才能切换另一个地图，未加载之前请勿切换
    private boolean lockSwitchMap = false;

    //移动地图容器
    private FrameLayout mMapContainer;

    //布局参数
    private FrameLayout.LayoutParams mParams;

    //当前缓存的最后的经纬度
    private double lastLat, lastLng;

    /**
     * The load callback passed to initMap, which each engine swap calls again so the caller can
     * repeat its setup on the new map.
     */
    protected MapBoxMap.OnMapLoadFinish onMapLoadFinish;

    private OnMoveCameraFinishListener onMoveCameraFinishListener;

    //获取布局占位符
    public abstract int getMapContainerResID();

    /**
     * Kept so the marker click listener can be attached again to a newly created engine.
     */
    private GeneralMarkerContainer.OnGeneralMarkerClickListener listener;
    //位置变化后切换地图的节流
    PublishSubject<LatLng> changeMapPublisher;
    /**
     * Held so a repeated initMap or onDestroyView can unsubscribe the earlier stream.
     */
    private Subscription changeMapSubscription;

    //是否显示地图审图号控件
    public boolean isShowMapContentApprovalNumber(){
        return false;
    }

    /**地图审图号展示*/
    private void addMapContentApprovalNumberView() {
        if (!isShowMapContentApprovalNumber()){
            return;
        }
        //非空才显示
        if (StringUtils.isEmptyString(aMap.getMapContentApprovalNumber())){
            return;
        }
        FrameLayout layout = new FrameLayout(requireActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins of 12dp and a top margin of status bar height plus 5dp keep the label below
        // the status bar.
        params.setMargins(SizeUtil.dip2px(getContext(),12),SizeUtil.getStatusBarHeight(getActivity())+ SizeUtil.dip2px(getContext(),5),
                SizeUtil.dip2px(getContext(),12),0);
        TextView textView = new TextView(getActivity());
        textView.setText(String.format("@北京高德图强科技有限公司-%s",aMap.getMapContentApprovalNumber()));
        textView.setTextSize(12);
        textView.setLayoutParams(params);
        layout.addView(textView);
        // The label is added to the same container as the map views.
        mMapContainer.addView(layout);
    }

    //初始化地图 并且将地图的初始化事件放在这里
    public IMapInterface initMap(MapBoxMap.OnMapLoadFinish onMapLoadFinish, View view) {
        this.onMapLoadFinish = onMapLoadFinish;
        mMapContainer = view.findViewById(getMapContainerResID());
        mParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            MapsInitializer.initialize(view.getContext());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Chooses the engine from the location manager's coordinates at this moment: a point
        // outside AMap coverage gives Mapbox and sets isForeign to true. The current aMap, which
        // is null on the first call, is handed to the new engine together with the shared
        // container and layout params.
        if (!CoordinateConverter.isAMapDataAvailable(ZNetLocationManager.getInstance().getLatitude(),
                ZNetLocationManager.getInstance().getLongitude())) {
            isForeign = true;
            aMap = new MapBoxMap(mMapContainer, mParams, aMap, this.onMapLoadFinish);
        } else {
            isForeign = false;
            aMap = new AmapMap(getActivity(), mMapContainer, mParams, aMap, this.onMapLoadFinish);
        }
        // The subject has to exist before moveToSomeLocation runs, because that method calls
        // onNext on it without a null check.
        initMoveMap();
        /*添加地图审图号*/
        addMapContentApprovalNumberView();
        return aMap;
    }

    /**
     * 初始化地图切换，1秒内只处理第一次位置变化
     */
    private void initMoveMap() {
        if (changeMapSubscription != null) {
            changeMapSubscription.unsubscribe();
        }
        changeMapPublisher = PublishSubject.create();
        // throttleFirst passes the first position in each one-second window and drops the rest.
        // For example, positions at 0 ms, 300 ms and 1200 ms yield only the 0 ms and 1200 ms ones.
        // Results are observed on the main thread because the switch methods create views.
        changeMapSubscription = changeMapPublisher.throttleFirst(1, TimeUnit.SECONDS, Schedulers.newThread())
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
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
                        // Each position that passes chooses the engine again, so crossing the
                        // coverage boundary starts a swap, while staying on one side only moves
                        // the camera.
                        if (!CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude)) {
                            changeToForeign(latLng.latitude, latLng.longitude);
                        } else {
                            changeToDomestic(latLng.latitude, latLng.longitude);
                        }
                    }
                });
    }

    public void changeToDomestic(final double lat, final double lng) {
        // While a swap is in progress this call does nothing; a later throttled position gets
        // another chance.
        if (lockSwitchMap) {
            return;
        }
        Debug.log(TAG, "切换到国内地图");
        //开始加载高德国内地图
        lockSwitchMap = true;
        //若当前已经为国内地 图，则直接移动
        if (aMap != null && aMap instanceof AmapMap) {
            Debug.log(TAG, "移动位置");
            aMap.moveCamera(lat, lng, Constants.MAP_ZOOM_LEVEL);
            if (onMoveCameraFinishListener != null){
                onMoveCameraFinishListener.onMoveFinish();
            }
            lockSwitchMap = false;
            return;
        }
        // The new AMap engine replaces aMap immediately, but isForeign, the camera, the marker
        // listener and the lock change only in the load callback, so checkOperateAllow returns
        // false until loading ends.
        aMap = new AmapMap(getActivity(), mMapContainer, mParams, aMap, new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                //国内地图加载完成
                Debug.log(TAG, "切换到国内地图成功");
                isForeign = false;
                aMap.moveCamera(lat, lng, Constants.MAP_ZOOM_LEVEL);
                onMapLoadFinish.onLoadFinish();
                aMap.setOnMarkerClickListener(listener);

                if (onMoveCameraFinishListener != null) {
                    onMoveCameraFinishListener.onMoveFinish();
                }
                lockSwitchMap = false;
            }
        });
    }

    public void changeToForeign(final double lat, final double lng) {
        if (lockSwitchMap) {
            return;
        }
        lockSwitchMap = true;
        // When Mapbox is already in use, the camera moves only if a move listener is set; the lock
        // is released either way.
        if (aMap != null && aMap instanceof MapBoxMap) {
            if (onMoveCameraFinishListener != null) {
                Debug.log(TAG, "移动位置");
                aMap.moveCamera(lat, lng, Constants.MAP_ZOOM_LEVEL);
                onMoveCameraFinishListener.onMoveFinish();
            }
            lockSwitchMap = false;
            return;
        }
        // The lock stays held until this Mapbox engine reports that loading has finished.
        aMap = new MapBoxMap(mMapContainer, mParams, aMap, new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                //国外地图加载完成
                Debug.log(TAG, "切换到国外地图成功");
                isForeign = true;
                onMapLoadFinish.onLoadFinish();
                aMap.moveCamera(lat, lng, Constants.MAP_ZOOM_LEVEL);
                if (onMoveCameraFinishListener != null) {
                    onMoveCameraFinishListener.onMoveFinish();
                }
                lockSwitchMap = false;
            }
        });
        // Unlike the domestic path, the stored marker listener is attached straight away rather
        // than after loading.
        if (listener!= null){
            setOnMarkerClickListener(listener);
        }
    }

    /**
     * 当前Activity是否允许进行地图操作
     */
    public boolean checkOperateAllow() {
        // 判断当前信息是否能够进行地图操作
        if (aMap == null) {
            return false;
        }
        // A mismatch between isForeign and the engine class means aMap has been replaced but its
        // load has not finished yet.
        if (isForeign && aMap instanceof AmapMap) {
            //当前应为国外地图，但地图仍是国内地图
            return false;
        }
        if (!isForeign && aMap instanceof MapBoxMap) {
            //当前应为国内地图，但地图仍是国外地图
            return false;
        }
        if (lockSwitchMap) {
            Debug.log(TAG, "当前正在切换地图，不执行移动当前位置");
            return false;
        }
        return true;
    }

    /***
     * 移动到某个位置，并且要实现监听此事件，地图加载完成之前操作无效
     *
     * @param lat                     移动到的纬度
     * @param lng                     移动到的经度
     * @param onMoveCameraFinishListener 移动完成监听
     */
    public void moveToSomeLocation(double lat, double lng, OnMoveCameraFinishListener onMoveCameraFinishListener) {
        Debug.log(TAG, "移动当前位置:" + lat + "，" + lng);
        // The listener is stored before the early returns, so a later switch still calls it even
        // when this move is skipped.
        this.onMoveCameraFinishListener = onMoveCameraFinishListener;
        if (lockSwitchMap) {
            Debug.log(TAG, "当前正在切换地图，不执行移动当前位置");
            return;
        }
        // The point (0, 0) is treated as having no valid fix.
        if (lat == 0 && lng == 0) {
            Debug.log(TAG, "当前位置不正确");
            return;
        }
        if (lat == lastLat && lng == lastLng) {
            Debug.log(TAG, "当前位置未变化");
            return;
        }
        if (aMap == null) {
            return;
        }
        // Moves at the engine's current zoom, then queues the position so the throttled stream
        // decides whether an engine swap is needed.
        aMap.moveCamera(lat, lng);
        onMoveCameraFinishListener.onMoveFinish();

        changeMapPublisher.onNext(new LatLng(lat,lng));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stream is cut before the engine is destroyed, so no queued switch runs against a
        // destroyed map.
        if (changeMapSubscription != null) {
            changeMapSubscription.unsubscribe();
            changeMapSubscription = null;
        }
        aMap.onDestroy();
        aMap = null;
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
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aMap != null) {
            aMap.onSaveInstanceState(outState);
        }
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

    /*切换监听*/
    public void setOnMarkerClickListener(GeneralMarkerContainer.OnGeneralMarkerClickListener listener) {
        this.listener = listener;
        // The listener is stored as well as applied, so the switch methods can attach it to the
        // next engine.
        aMap.setOnMarkerClickListener(listener);
    }

    public void updateLocation(Location location) {
        // Location updates are dropped while a swap is pending or while the engine does not match
        // isForeign.
        if (aMap != null && location != null && checkOperateAllow()) {
            aMap.updateLocation(location);
        }
    }
}
