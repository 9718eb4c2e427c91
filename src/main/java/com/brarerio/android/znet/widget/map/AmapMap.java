/*
 * Wraps an AMap TextureMapView behind the app's IMapInterface, so callers can draw markers, lines
 * and circles, move the camera and show the user's position without calling the SDK directly. The
 * constructor picks a start point, either from a previous map or from the location manager, and
 * passes it to init(). init() builds the view, adds it to the given container, starts its
 * lifecycle, and installs this object as the location source only after the map has loaded.
 * Markers added through addMarker(LatLng, String), addMarker(MarkerOptions) and addMarkers are
 * kept in markerContainers, so that taps can be traced back to their wrappers and clearMap() and
 * disable() can remove them. The single fixed centre marker is kept apart in redLocationMarker.
 * Positions passed to updateLocation reach the SDK only after activate() has stored its listener
 * and needShowLocation is on.
 */
package com.brarerio.android.znet.widget.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ScreenShotHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * As a LocationSource, this class lets the SDK's location layer take its positions from
 * updateLocation(). As an OnMarkerClickListener, it routes taps to wrappers. As an
 * InfoWindowAdapter, it supplies the popup view once showInfoWindow() registers it.
 */
public class AmapMap implements IMapInterface, LocationSource,
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    private final static String TAG = "AmapMap";
    /**
     * Set once in init() from the view. Some methods return early while it is null; others call it
     * directly and so need init() to have run.
     */
    private AMap aMap;
    /**
     * The view placed in mMapContainer. disable() destroys it and sets this field to null when its
     * fade-out ends.
     */
    private TextureMapView mAmapView;

    /**
     * Holds the last value given to setMapType, starting at 1 from init(). getMapType() reads it
     * back.
     */
    private int mMapType;//地图样式
    /**
     * The parent of the map view. Its Context is also used for colour lookups, the info window and
     * the location button layout.
     */
    FrameLayout mMapContainer;
    /**
     * Inflated by getInfoWindow on first use, then reused and re-rendered for every marker after
     * that.
     */
    private View infoWindow;
    /**
     * 用于显示当前的位置
     * <p>
     * 定位标签：定位蓝点、小蓝点、定位小蓝点
     */
    private LocationSource.OnLocationChangedListener mListener;
    //标记是否需要显示定位
    private boolean needShowLocation;
    /**
     * Read by the SDK camera listener installed in setOnCameraChangeListener. It is checked for
     * null on each event because a null listener may be stored.
     */
    private OnCameraChangeListener onCameraChangeListener;
    /**
     * onMarkerClick passes taps to this listener only for markers found in markerContainers.
     */
    GeneralMarkerContainer.OnGeneralMarkerClickListener onMarkerClickListener;
    //当前页面点的集合
    List<GeneralMarkerContainer> markerContainers = new ArrayList<>();

    /**
     * 固定不动的中心点标签
     */
    GeneralMarkerContainer redLocationMarker;

    /**
     * Starts from the last known device position. When a previous map is given, its current centre
     * is used instead, so swapping map implementations keeps the view in place; init() also copies
     * that map's zoom and then hides it.
     */
    public AmapMap(Context context, FrameLayout mapContainer, FrameLayout.LayoutParams
            layoutParams, IMapInterface curMap, MapBoxMap.OnMapLoadFinish onMapLoadFinish) {
        double lat = ZNetLocationManager.getInstance().getLatitude();
        double lon = ZNetLocationManager.getInstance().getLongitude();
        if (curMap != null) {
            lat = curMap.getLatitude();
            lon = curMap.getLongtitude();
        }
        init(context, mapContainer, layoutParams, curMap, lat, lon, onMapLoadFinish);
    }

    /**
     * Copies the stream into memory one byte at a time until read() returns -1. The caller opens
     * and closes the input stream; only the output buffer is closed here.
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * 添加一条折线的实现方法
     *
     * @param pts 需要连接成线的点位
     */
    @Override
    public GeneralMarkerContainer drawLine(List<LatLng> pts) {
        // A null or empty list draws nothing and returns null, so callers must check the result.
        if (pts == null) {
            return null;
        }
        if (pts.size() > 0) {
            // Uses the fixed red colour resource and a width of 15. The overload that takes a
            // colour leaves the width at the SDK default.
            PolylineOptions options = new PolylineOptions().color(ContextCompat.getColor(mMapContainer.getContext(), R.color.red_ff455e));
            options.width(15);
            options.addAll(pts);
            return new GeneralMarkerContainer(this, aMap.addPolyline(options));
        }
        return null;
    }

    /**
     * 绘制多彩的路线
     *
     * @param latLngList 坐标集合
     * @param colorList  对应坐标的颜色集合
     * @return GeneralMarkerContainer
     */
    @Override
    public GeneralMarkerContainer drawColorfulLine(List<LatLng> latLngList, List<Integer> colorList) {
        // Follows the same null and empty rule as drawLine: nothing is drawn and null is returned.
        if (latLngList == null) {
            return null;
        }
        if (latLngList.size() > 0) {
            PolylineOptions options = new PolylineOptions();
            // The colour list is given to the SDK together with the points. Turning gradient off
            // stops the colours from blending between neighbouring points.
            options.colorValues(colorList);
            options.addAll(latLngList);
            options.useGradient(false);
            return new GeneralMarkerContainer(this, aMap.addPolyline(options));
        }
        return null;
    }

    /**
     * 绘制自定义view
     *
     * @param customView
     * @param latitude
     * @param longitude
     */
    @Override
    public void drawCustomView(View customView, double latitude, double longitude) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 哪些刚加进来入口的工作放到这里统一处理
     */
    public void init(Context context, FrameLayout mapContainer, FrameLayout.LayoutParams layoutParams, IMapInterface curMap, double latitude, double longtitude, MapBoxMap.OnMapLoadFinish onMapLoadFinish) {
        // Stored first because later calls (line colour, info window, location button, screenshot)
        // read their Context or parent from it.
        mMapContainer = mapContainer;
        if (curMap != null) {
            // When replacing another map, the new view opens at that map's centre and zoom with
            // zero tilt and bearing, so there is no visible jump. The old map is disabled only
            // after its values have been read.
            LatLng latLng = new LatLng(latitude, longtitude);
            CameraPosition cameraPosition = new CameraPosition(latLng, curMap.getZoom(), 0, 0);
            mAmapView = new TextureMapView(context, new AMapOptions().camera(cameraPosition));
            //这里要把原来的地图隐藏掉
            curMap.disable();
        } else {
            // Without a previous map the view opens at the SDK's default camera, and the latitude
            // and longitude arguments are not used.
            mAmapView = new TextureMapView(context);
        }
        mapContainer.addView(mAmapView, layoutParams);
        /**
         * 必须要写重写这些生命周期的方法，如果没有对地图的生命周期进行管理的话，可能会导致内存泄露
         */
        mAmapView.onCreate(null);
        // The view is started at once with no saved state. Later lifecycle events reach it through
        // the forwarding methods onCreate, onPause, onResume, onSaveInstanceState, onLowMemory and
        // onDestroy.
        mAmapView.onResume();
        aMap = mAmapView.getMap();
        aMap.accelerateNetworkInChinese(true);
        //设置地图的语言
        if (OsUtils.isZh()) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
        /**
         * 隐藏缩放按钮、比例尺和定位按钮，关闭旋转和倾斜手势
         */
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Forces a flat view, which matches the tilt gesture disabled just above.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        //默认的地图为普通的样式
        mMapType = 1;
        // Every marker tap comes to onMarkerClick, whether or not a click listener has been set
        // yet.
        aMap.setOnMarkerClickListener(this);
        aMap.addOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.showBuildings(false);//现有的楼盘显示隐藏

                // The location source is installed only inside the load callback. Until then the
                // SDK cannot call activate(), so mListener stays null and updateLocation forwards
                // nothing. The caller's onLoadFinish runs last, after this setup.
                aMap.setLocationSource(AmapMap.this);
                aMap.setMyLocationEnabled(true);
                onMapLoadFinish.onLoadFinish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes on the host's saved state, although init() has already called onCreate(null) once
        // on this same view.
        mAmapView.onCreate(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        mAmapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mAmapView.onSaveInstanceState(outState);
    }

    @Override
    public void setMapType(int mapType) {
        mMapType = mapType;
        aMap.setMapType(mapType);
        // Type 2 forces Chinese labels. Every other type follows the device language, as init()
        // does.
        if (mapType == 2) {
            aMap.setMapLanguage("zh_cn");
        } else {
            if (OsUtils.isZh()) {
                aMap.setMapLanguage("zh_cn");
            } else {
                aMap.setMapLanguage("en");
            }
        }
    }

    @Override
    public int getMapType() {
        return mMapType;
    }

    @Override
    public void getMapScreenShot(ScreenShotListener listener) {
        // While no map exists this returns without ever calling the listener.
        if (aMap == null) {
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // The listener receives the absolute path of the saved file when it exists and is
                // non-empty. Otherwise it receives an empty string, so callers should test for
                // that instead of null.
                ScreenShotHelper.saveScreenShot(bitmap,
                        saveFile -> {
                            String filePath = "";
                            if (saveFile != null && saveFile.exists() && saveFile.length() > 0) {
                                filePath = saveFile.getAbsolutePath();
                            }
                            listener.onScreenShotResult(filePath);
                        }, mMapContainer,
                        mAmapView);
            }
        });
    }

    @Override
    public void onPause() {
        mAmapView.onPause();
    }

    @Override
    public void onResume() {
        mAmapView.onResume();
    }

    @Override
    public void onDestroy() {
        mAmapView.onDestroy();
    }


    @Override
    public GeneralMarkerContainer addMarker(LatLng latLng, String type) {
        Marker marker;
        // The type selects the icon. LOCATION_RED, and any unknown or null type, use dingwei_red.
        // RED_ICON_ID uses dinwgei, and DOT_BLUE uses location at z-index 0. Each icon is anchored
        // at its centre.
        if (TextUtils.equals(type, "LOCATION_RED")) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_red);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f));

        } else if (TextUtils.equals(type, "RED_ICON_ID")) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.dinwgei);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f));

        } else if (TextUtils.equals(type, "DOT_BLUE")) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.location);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f).zIndex(0));
        } else {
            //默认地图点为定位红点
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_red);
            marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f));
        }
        // Each marker is wrapped and recorded so that onMarkerClick can find it and clearMap() or
        // disable() can remove it.
        GeneralMarkerContainer generalMarkerContainer = new GeneralMarkerContainer(this, marker);
        markerContainers.add(generalMarkerContainer);
        return generalMarkerContainer;
    }

    @Override
    public GeneralMarkerContainer addCircle(CircleOptions circleOptions) {
        // Circles are wrapped but not tracked in markerContainers. Only the aMap.clear() call in
        // clearMap() or disable() removes them with the rest of the map.
        return new GeneralMarkerContainer(this, aMap.addCircle(circleOptions));
    }

    /**
     * 添加或移动固定的中心点标签
     */
    @Override
    public GeneralMarkerContainer addMarker(double lat, double lng) {
        // Only one centre marker exists. If it is already on the map it is moved; otherwise a
        // flat, centre-anchored dinwgei marker is created. It is never added to markerContainers,
        // so taps on it are not forwarded.
        if (redLocationMarker != null && redLocationMarker.marker != null) {
            redLocationMarker.marker.setPosition(new LatLng(lat, lng));
        } else {
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat, lng));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.dinwgei));
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.setFlat(true);
            redLocationMarker = new GeneralMarkerContainer(this, aMap.addMarker(markerOptions));
        }
        return redLocationMarker;
    }

    @Override
    public GeneralMarkerContainer addMarker(MarkerOptions markerOptions) {
        // The caller's options are added as given, with no default icon or anchor, and the marker
        // is tracked like the others.
        GeneralMarkerContainer generalMarkerContainer = new GeneralMarkerContainer(this, aMap.addMarker(markerOptions));
        markerContainers.add(generalMarkerContainer);
        return generalMarkerContainer;
    }

    @Override
    public List<GeneralMarkerContainer> addMarkers(ArrayList<MarkerOptions> markerOptionsList) {
        // Returns the whole tracked list, not only the new markers. Callers also get that list
        // when no map exists.
        if (aMap == null) {
            return markerContainers;
        }
        // The false argument tells the SDK not to move the camera to show the new markers.
        ArrayList<Marker> markers = aMap.addMarkers(markerOptionsList, false);
        // A null or empty result from the SDK adds nothing to the tracked list.
        if (markers != null && markers.size() > 0) {
            List<GeneralMarkerContainer> fetchMarkers = markers.stream().map(new Function<Marker, GeneralMarkerContainer>() {
                @Override
                public GeneralMarkerContainer apply(Marker marker) {
                    return new GeneralMarkerContainer(AmapMap.this, marker);
                }
            }).collect(Collectors.toList());
            markerContainers.addAll(fetchMarkers);
        }
        return markerContainers;
    }

    /**
     * 使地图展示新的经纬度
     *
     * @param latitude
     * @param longitude
     */
    @Override
    public void moveCamera(double latitude, double longitude) {
        if (aMap == null) {
            return;
        }
        // Recentres on the point and keeps the current zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void moveCamera(LatLngBounds bounds, int padding) {
        if (aMap == null) {
            return;
        }
        // The padding is in screen pixels around the bounds.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void moveCamera(double latitude, double longitude, float zoom) {
        if (aMap == null) {
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void moveCamera(float zoom) {
        if (aMap == null) {
            return;
        }
        // Changes only the zoom and keeps the current centre.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(zoom);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        if (aMap == null) {
            return;
        }
        // The listener is stored only when a map exists. A single SDK listener then reports each
        // movement as onCameraMove and each finished change as the target's latitude, longitude
        // and zoom.
        this.onCameraChangeListener = listener;
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraMove();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChangeFinish(cameraPosition.target.latitude,
                            cameraPosition.target.longitude, cameraPosition.zoom);
                }
            }
        });
    }

    @Override
    public void setOnMapTouchListener(AMap.OnMapTouchListener touchListener) {
        // No null check is made, so this needs init() to have run. The same holds for the gesture
        // setters below.
        aMap.setOnMapTouchListener(touchListener);
    }

    @Override
    public String getMapContentApprovalNumber() {
        // Returns an empty string while no map exists.
        if (aMap == null) {
            return "";
        }
        return aMap.getMapContentApprovalNumber();
    }

    @Override
    public LatLng getCameraPosition() {
        if (aMap == null) {
            // Falls back to the last device position while no map exists.
            return new LatLng(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude());
        }
        return aMap.getCameraPosition().target;
    }

    @Override
    public void setOnMapClickListener(final OnMapClickListener listener) {
        // A null listener returns early, so any earlier click listener stays in place and is not
        // cleared.
        if (listener == null) {
            return;
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                listener.onMapClick(latLng.latitude, latLng.longitude);
            }
        });
    }

    /**
     * 设置地图是否可拖动
     *
     * @param scrollGesturesEnabled
     */
    @Override
    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        aMap.getUiSettings().setScrollGesturesEnabled(scrollGesturesEnabled);
    }

    @Override
    public void setZoomGesturesEnabled(boolean gesturesEnabled) {
        aMap.getUiSettings().setZoomGesturesEnabled(gesturesEnabled);
    }

    @Override
    public UiSettings getUiSettings() {
        if (aMap == null) {
            // While no map exists this returns a new UiSettings built without a map, not null.
            return new UiSettings(null);
        }
        return aMap.getUiSettings();
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the SDK after the load callback has set this object as the location source.
        // updateLocation pushes positions to the stored listener.
        mListener = listener;
    }

    @Override
    public void deactivate() {
        // After this, updateLocation drops every position until activate() runs again.
        mListener = null;
    }

    @Override
    public void needShowLocation(boolean needShowLocation) {
        // The flag gates updateLocation and also switches the SDK location layer on or off.
        this.needShowLocation = needShowLocation;
        aMap.setMyLocationEnabled(needShowLocation);
    }

    @Override
    public void addMarkerInScreenCenter() {
        // Puts the centre marker at the camera target, then pins it to that target's screen pixel.
        // The marker then stays at that screen spot while the map is dragged. A z-index of 1 draws
        // it above DOT_BLUE markers, which use 0.
        LatLng mCenterLatLong = aMap.getCameraPosition().target;
        Point mScreenLocation = aMap.getProjection().toScreenLocation(mCenterLatLong);
        Marker marker = addMarker(mCenterLatLong.latitude, mCenterLatLong.longitude).marker;
        marker.setPositionByPixels(mScreenLocation.x, mScreenLocation.y);
        marker.setZIndex(1.0f);
    }

    @Override
    public void updateLocation(Location location) {
        if (location == null) {
            return;
        }
        // A position reaches the map only when the SDK has activated this source and showing
        // location is on. Otherwise it is dropped, not queued.
        if (mListener != null && needShowLocation) {
            mListener.onLocationChanged(location);
        }
    }

    @Override
    public void updateLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        if (mListener != null && needShowLocation) {
            // The built Location has the provider name gps and carries only latitude and
            // longitude. It has no accuracy, bearing or time.
            Location location = new Location("gps");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            mListener.onLocationChanged(location);
        }
    }

    @Override
    public void disable() {
        Debug.log(TAG, "隐藏国内地图");
        // Once the fade has ended the view is null, and later calls do nothing.
        if (mAmapView != null) {
            // Each tracked marker is removed from the map and its reference is nulled before the
            // list is emptied.
            markerContainers.forEach(new Consumer<GeneralMarkerContainer>() {
                @Override
                public void accept(GeneralMarkerContainer generalMarkerContainer) {
                    if (generalMarkerContainer != null && generalMarkerContainer.marker != null) {
                        generalMarkerContainer.marker.remove();
                        generalMarkerContainer.marker = null;
                    }
                }
            });

            markerContainers.clear();
            aMap.clear();
            // The view is destroyed first, then faded out over 500 ms. Only when the fade ends is
            // it hidden, taken out of the container, and the field set to null.
            mAmapView.onDestroy();
            mAmapView.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checks again at the end of the fade, because the field may already have been
                    // set to null.
                    if (mAmapView != null) {
                        mAmapView.setVisibility(View.GONE);
                        mMapContainer.removeView(mAmapView);
                        mAmapView = null;
                        Debug.log(TAG, "移除AmapView");
                    }
                }
            });
        }
    }

    @Override
    public void clearMap() {
        //地图上的Marker也一起清理了
        if (redLocationMarker != null) {
            // Removing the centre marker and setting the field to null means the next
            // addMarker(lat, lng) creates a new one instead of moving a removed one.
            redLocationMarker.remove();
            redLocationMarker = null;
        }
        for (GeneralMarkerContainer markerContainer : markerContainers) {
            markerContainer.remove();
        }
        markerContainers.clear();
        // aMap.clear() also removes overlays that are not tracked here, such as polylines and
        // circles.
        aMap.clear();
    }

    @Override
    public double getLatitude() {
        // Reads the live camera target through the view, so it needs a view that disable() has not
        // yet released. init() of a replacing map reads the old map this way before disabling it.
        LatLng latLng = mAmapView.getMap().getCameraPosition().target;
        return latLng.latitude;
    }

    @Override
    public double getLongtitude() {
        LatLng latLng = mAmapView.getMap().getCameraPosition().target;
        return latLng.longitude;
    }

    @Override
    public float getZoom() {
        // Like getLatitude, this reads through mAmapView and so needs the view to still exist.
        return mAmapView.getMap().getCameraPosition().zoom;
    }

    /**
     * 传入经纬度获取地图zoom
     */
    @Override
    public float getZoomToSpanLevel(LatLng latLng, LatLng latLng1) {
        // Asks the SDK for the zoom level at which both points fit on screen.
        return aMap.getZoomToSpanLevel(latLng, latLng1);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The layout is inflated once, with no parent, and given a transparent background. Each
        // call re-renders that one view for the given marker.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(mMapContainer.getContext()).inflate(R.layout.amap_info_window, null);
            infoWindow.setBackgroundColor(Color.TRANSPARENT);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void showInfoWindow() {
        // Until this runs the SDK draws its default info windows. After it, getInfoWindow supplies
        // them.
        aMap.setInfoWindowAdapter(this);
    }

    private void render(Marker marker, View view) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView snippet = view.findViewById(R.id.tv_content);
        title.setText(marker.getTitle());

        // A marker with an empty snippet shows only its title; the content line is hidden.
        if (StringUtils.isEmptyString(marker.getSnippet())) {
            snippet.setVisibility(View.GONE);
        } else {
            snippet.setVisibility(View.VISIBLE);
            snippet.setText(marker.getSnippet());
        }
    }

    /**
     * 设置经纬度定位的样式
     *
     * @param myLocationStyle
     */
    @Override
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        // Does nothing while the map or the style is missing. Otherwise it applies the style and
        // sets the location layer to match needShowLocation.
        if (aMap == null) {
            return;
        }
        if (myLocationStyle == null) {
            return;
        }
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(needShowLocation);
    }

    /**
     * 绘制在地图上的对象
     *
     * @param latLngs 路线牵扯到的点集合
     * @param color   路线的颜色
     */
    @Override
    public GeneralMarkerContainer drawLine(List<LatLng> latLngs, int color) {
        // Follows the same null and empty rule as the other drawLine. The width is left at the SDK
        // default.
        if (latLngs == null) {
            return null;
        }
        if (latLngs.size() > 0) {
            PolylineOptions options = new PolylineOptions().color(color);
            options.addAll(latLngs);
            return new GeneralMarkerContainer(this, aMap.addPolyline(options));
        }
        return null;
    }

    /**
     * 移动地图使所有点位都可见
     *
     * @param latLngs 路线牵扯到的点集合
     */
    @Override
    public void fitBounds(List<LatLng> latLngs) {
        // A null or empty list leaves the camera unchanged.
        if (latLngs == null || latLngs.size() == 0) {
            return;
        }
        //计算包含所有点的范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        latLngs.forEach(new Consumer<LatLng>() {
            @Override
            public void accept(LatLng latLng) {
                builder.include(latLng);
            }
        });

        // The catch handles the IllegalStateException that LatLngBounds.Builder.build() can throw,
        // so a failed build only prints a stack trace.
        try {
            LatLngBounds latLngBounds = builder.build();
            // The first move fits the raw bounds with 50 px of padding. A second camera move is
            // posted 100 ms later to adjust it.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
            if (latLngBounds.southwest == null || latLngBounds.northeast == null) {
                return;
            }
            // Both differences are northeast minus southwest, the spans of the box. Example: sw
            // (30, 120), ne (31, 122) gives sub = 1 and sub1 = 2.
            double sub = latLngBounds.northeast.latitude - latLngBounds.southwest.latitude;
            double sub1 = latLngBounds.northeast.longitude - latLngBounds.southwest.longitude;
            // This branch runs when the longitude span is larger than the latitude span. Example:
            // a latitude span of 1 and a longitude span of 2 give diff = 1, so the box grows by 1
            // degree to the south and 1 to the north.
            if (sub1 > sub) {
                double diff = sub1 - sub;
                LatLng newSouthwest = new LatLng(latLngBounds.southwest.latitude - diff, latLngBounds.southwest.longitude);
                LatLng newNortheast = new LatLng(latLngBounds.northeast.latitude + diff, latLngBounds.northeast.longitude);
                // The widened box is applied 100 ms after the first fit, as a separate camera move
                // on the view's message queue.
                mAmapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(newSouthwest, newNortheast), 50));
                    }
                }, 100);
            } else {
                //稍微缩小一点层级
                mAmapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The current zoom is reduced by 0.2 to leave a little margin. For
                        // example, a fitted zoom of 12.0 becomes 11.8.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 0.2f));
                    }
                }, 100);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUserLocationBtn() {
        // Each call inflates and adds another button at the bottom-left of the container.
        View rlOnmapCon = LayoutInflater.from(mMapContainer.getContext()).inflate(R.layout.layout_userlocation_btn, mMapContainer, false);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        mMapContainer.addView(rlOnmapCon, frameParams);
        // Tapping the button centres the map on the last device position at zoom 15.
        rlOnmapCon.findViewById(R.id.rsl_location).setOnClickListener(view -> {
            double lat = ZNetLocationManager.getInstance().getLatitude();
            double lon = ZNetLocationManager.getInstance().getLongitude();
            moveCamera(lat, lon, 15f);
        });
    }

    @Override
    public void setOnMarkerClickListener(GeneralMarkerContainer.OnGeneralMarkerClickListener onGeneralMarkerClickListener) {
        this.onMarkerClickListener = onGeneralMarkerClickListener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && markerContainers != null && !markerContainers.isEmpty()) {
            //首先找到代表当前点的容器类
            markerContainers.stream().filter(new Predicate<GeneralMarkerContainer>() {
                @Override
                public boolean test(GeneralMarkerContainer markerContainer) {
                    return marker.equals(markerContainer.marker);
                }
            }).findFirst().ifPresent(new Consumer<GeneralMarkerContainer>() {
                @Override
                public void accept(GeneralMarkerContainer generalMarkerContainer) {
                    if (generalMarkerContainer != null) {
                        onMarkerClickListener.onMarkerClick(generalMarkerContainer);
                    } else {
                        onMarkerClickListener.onMarkerClick(new GeneralMarkerContainer(AmapMap.this, marker));
                    }
                }
            });
        }
        // Returning true in every case tells the SDK the tap is handled, so its default tap
        // behaviour, such as opening the info window, does not run.
        return true;
    }

    /**
     * 设为分析页面的定制样式
     */
    public void setAnalysisStyle() {
        // Both asset streams are opened together and closed by try-with-resources. If either asset
        // cannot be read, the IOException is printed and the map keeps its current style.
        try (InputStream styleIs = MyApplication.getInstance().getAssets().open("analysis_style.data");
             InputStream extraIs = MyApplication.getInstance().getAssets().open("analysis_style_extra.data")) {
            // setEnable(true) turns the custom style on, using the raw bytes of the two asset
            // files as the style data and extra data.
            aMap.setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleData(InputStreamToByte(styleIs))
                    .setStyleExtraData(InputStreamToByte(extraIs)));
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
}
