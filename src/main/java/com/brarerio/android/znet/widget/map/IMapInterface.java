/*
 * Defines the operations every map engine offers, so BaseMapFragment and its callers can drive
 * AMap or Mapbox through one type. Coordinates, bounds, and the options for markers, circles and
 * location style use AMap classes whatever the engine. The add and draw methods return
 * GeneralMarkerContainer wrappers instead of engine objects. Lifecycle methods take the hosting
 * fragment's lifecycle calls, and nested listener interfaces keep callbacks independent of the
 * engine.
 */
package com.brarerio.android.znet.widget.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/***
 * 定义地图必须实现的方法，并且将所有回调都定义在这里
 * 将各种地图都会使用到的方法统一抽取出来
 */

public interface IMapInterface {


    /***初始化各种生命周期*/
    void onCreate(Bundle savedInstanceState);
    void onResume();
    void onSaveInstanceState(Bundle outState);
    void onPause();
    void onDestroy();
    void onStart();
    void onStop();
    void onLowMemory();

    /*获取地图UI设置*/
    UiSettings getUiSettings();

    void needShowLocation(boolean show);
    //显示定位按钮
    void showUserLocationBtn();

    /******************** 地图状态回调监听****************/
    interface OnCameraChangeListener {
        /**
         * Reports the camera target and zoom once movement ends; onCameraMove covers the movement
         * itself.
         */
        void onCameraChangeFinish(double lat,double lng,double zoomLevel);
        void onCameraMove();
    }
    //视角改变移动及结束混动监听收口
    void setOnCameraChangeListener(OnCameraChangeListener listener);
    /***********************************************/


    /*****************封装状态改变*******************/
    //更新定位所在位置
    void updateLocation(Location location);
    /**
     * Takes an AMap LatLng whatever the engine.
     */
    void updateLocation(LatLng latLng);
    //禁用地图手势
    void disable();
    //设置移动手势是否可用
    void setScrollGesturesEnabled(boolean enable);
    //设置缩放手势是否可用
    void setZoomGesturesEnabled(boolean enable);
    //清除地图Maker
    void clearMap();
    /********************************************/

    /*******************地图状态操作******************/
    //移动到特定的经纬度并使用指定的缩放级别
    void moveCamera(double lat, double lng, float zoom);
    //移动到特定的经纬度
    void moveCamera(double lat, double lng);
    //单独的缩放
    void moveCamera(float zoom);
    //地图上展现所有点
    void fitBounds(List<LatLng> pointList);
    /**
     * Fits the camera to the given bounds with the given padding.
     */
    void moveCamera(LatLngBounds bounds, int padding);
    /***********************************************/


    /********************地图点的操作******************/
    /***
     * 可以在地图上添加一个Marker
     * @param options 点的options
     * @return 返回的点的Point以兼容各种地图点的类型
     */
    GeneralMarkerContainer addMarker(MarkerOptions options);
    /***
     * 用于在地图上添加一个圆
     */
    GeneralMarkerContainer addCircle(CircleOptions options);
    /*******************显示经纬度Maker***************/
    GeneralMarkerContainer addMarker(double lat,double lng);

    void showInfoWindow();
    /***
     * 批量添加点
     * @param pointsList 点的options列表
     */
    List<GeneralMarkerContainer> addMarkers(ArrayList<MarkerOptions> pointsList);
    /*******************在地图上画线，返回画线生成的Point******************/
    GeneralMarkerContainer drawLine(List<LatLng> pointsList, int color);
    GeneralMarkerContainer drawColorfulLine(List<LatLng> pointsList, List<Integer> colorList);
    GeneralMarkerContainer drawLine(List<LatLng> pointsList);
    GeneralMarkerContainer addMarker(LatLng location, String title);
    /********************************/




    /*****************设置地图点击事件*******************/
    interface OnMapClickListener {
        void onMapClick(double x, double y);
    }
    void setOnMapClickListener(OnMapClickListener listener);
    /***********************************************/


    /*****************设置地图触摸事件*******************/
    void setOnMapTouchListener(AMap.OnMapTouchListener listener);
    /***********************************************/

    /***********************地图样式***************************/
    void setMapType(int type);
    int getMapType();
    float getZoom();
    LatLng getCameraPosition();
    double getLatitude();
    double getLongtitude();
    //根据两点之间的经纬度，获取缩放等级
    float getZoomToSpanLevel(LatLng p1,LatLng p2);

    /*****************设置定位样式*******************/
    void setMyLocationStyle(MyLocationStyle style);

    /*************自定义View在特定的位置上*****************/
    void drawCustomView(View view,double x,double y);

    /**
     * 添加中心点的marker
     */
    public void addMarkerInScreenCenter();

     /*获取当前地图的地图截图*/
    void getMapScreenShot(ScreenShotListener listener);

    public interface ScreenShotListener{
        void onScreenShotResult(String address);
    }

    /**
     * One listener serves both engines and receives the wrapper, not the engine's own marker.
     */
    void setOnMarkerClickListener(GeneralMarkerContainer.OnGeneralMarkerClickListener listener);

    /**
     * BaseMapFragment shows its attribution label only when this returns non-empty text.
     */
    String getMapContentApprovalNumber();
}
