/*
 * Lets the user pick a point by panning an AMap map under a center marker, then returns that point
 * to the caller with an address, city, country and, when saving works, a map screenshot path. The
 * start point comes from the launch extras or from ZNetLocationManager. Once the map loads, the
 * camera moves there, and each finished camera move stores the center in searchLatLonPoint,
 * refreshes the coordinate label and reverse-geocodes the point. A GeocodeSearch success chains
 * into a nearby POI search, while points without AMap data go through GeoRepository. Both paths
 * write mChooseLocation, the address that confirm requires and returns.
 */
package com.brarerio.android.znet.map.record_dot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.ScreenShotHelper;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 添加位置页面.<br>
 */

public class ChooseLocationActivity extends BaseActivity implements AMapLocationListener {
    /**
     * Map controller taken from mMapView in initView; initListener and setUpMap dereference it, so
     * initView must run before them.
     */
    private AMap aMap;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_lat_lng)
    TextView mTvLatLng;
    @BindView(R.id.rsl_location)
    RoundShadowLayout mRslLocation;
    @BindView(R.id.tv_location_hint)
    TextView mTvLocationHint;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rsl_search)
    RoundShadowLayout mRslSearch;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Device position, seeded from ZNetLocationManager and overwritten by onLocationChanged; the
     * re-center button and the distance hint measure from it.
     */
    private double mCurLat;
    private double mCurLng;
    /**
     * Address text returned under "address" on confirm; when it is empty or null, confirm only
     * shows a toast and does not finish.
     */
    private String mChooseLocation;
    /**
     * Country and city returned on confirm; reverse geocoding and POI results overwrite the values
     * seeded from ZNetLocationManager.
     */
    private String mCreateCountry;
    private String mCreateCity;
    /**
     * Optional "lat,lng" string read from the "arg_lon_lat" extra; startLocationByGps animates to
     * it instead of requesting a fix.
     */
    private String mGps;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private PoiSearch poiSearch;
    /**
     * Latest POI query; onPoiSearched compares against it so only the response to the newest
     * search updates the address.
     */
    private PoiSearch.Query query;
    /**
     * Reverse-geocoded address wrapped as a PoiItem with the current search point, built before
     * each POI search.
     */
    private PoiItem firstItem;
    /**
     * Point currently chosen on the map, updated from the camera center after each move; its
     * coordinates are returned as "lat" and "lng".
     */
    private LatLonPoint searchLatLonPoint;
    private Marker locationMarker;
    private GeocodeSearch geocodeSearch;
    private KProgressHUD kProgressHUD;

    /**
     * Launches the picker for a result, passing the current address text and coordinates under the
     * keys that initData reads back.
     */
    public static void startActivity(Activity context, String address, double lat, double lng
            , int requestCode) {
        Intent intent = new Intent(context, ChooseLocationActivity.class);
        intent.putExtra("arg_data", address);
        intent.putExtra("arg_lat", lat);
        intent.putExtra("arg_lng", lng);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.bind(this);

        initData();
        initView(savedInstanceState);
        initListener();
    }

    /**
     * Resolves the start point and initial labels, and prepares a single-shot, high-accuracy
     * location client that startLocationByGps later starts.
     */
    private void initData() {
        kProgressHUD = KProgressHUD.create(this);

        mGps = getIntent().getStringExtra("arg_lon_lat");
        mCurLat = ZNetLocationManager.getInstance().getLatitude();
        mCurLng = ZNetLocationManager.getInstance().getLongitude();
        mCreateCountry = ZNetLocationManager.getInstance().getTestCountry();
        mCreateCity = ZNetLocationManager.getInstance().getTestCity();
        // A launch latitude of exactly 0 counts as absent, so the device position is used instead;
        // a nonzero latitude pairs with "arg_lng", which falls back to mCurLng.
        if (getIntent().getDoubleExtra("arg_lat", 0) != 0) {
            double lat = getIntent().getDoubleExtra("arg_lat", mCurLat);
            double lon = getIntent().getDoubleExtra("arg_lng", mCurLng);
            searchLatLonPoint = new LatLonPoint(lat, lon);
        } else {
            searchLatLonPoint = new LatLonPoint(mCurLat, mCurLng);
        }
        // Label shows longitude then latitude to three decimals, e.g. 120.15507, 30.27415 becomes
        // "120.155°E,30.274°N".
        mTvLatLng.setText(CommonUtils.formatDouble(searchLatLonPoint.getLongitude(), 3) + "°E,"
                + CommonUtils.formatDouble(searchLatLonPoint.getLatitude(), 3) + "°N");

        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // A failed client construction is rethrown unchecked, which ends onCreate instead of
            // leaving mLocationClient null.
            throw new RuntimeException(e);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);

        mChooseLocation = getIntent().getStringExtra("arg_data");
        // When the caller passed the "no location" placeholder, the label shows the manager's
        // saved address, but mChooseLocation keeps the placeholder text until a lookup replaces
        // it.
        if (!mChooseLocation.equals(getString(R.string.no_location))) {
            mTvLocation.setText(mChooseLocation);
        } else {
            mTvLocation.setText(ZNetLocationManager.getInstance().getSaveAddress());
        }
    }

    /**
     * Defers all camera work until the map has loaded, and creates the reverse geocoder whose
     * callback feeds searchPoi.
     */
    private void initListener() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Centers the loaded map on the start point at zoom 18; the camera listener is
                // added only after this move.
                moveCameraTo(ChooseLocationActivity.this,getSearchLatLonPoint(ChooseLocationActivity.this).getLatitude(),
                        getSearchLatLonPoint(ChooseLocationActivity.this).getLongitude());
                // Uses the static accessors because the anonymous classes go through them to reach
                // this activity's private members.
                aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        // After each pan or zoom the marker is redrawn at the new center, the
                        // center becomes the search point, and the address and distance hint are
                        // recomputed for it.
                        addCenterMarker(ChooseLocationActivity.this);
                        setSearchLatLonPoint(ChooseLocationActivity.this,new LatLonPoint(cameraPosition.target.latitude,
                                cameraPosition.target.longitude));
                        mTvLatLng.setText(CommonUtils.formatDouble(getSearchLatLonPoint(ChooseLocationActivity.this).getLongitude(), 3) + "°E,"
                                + CommonUtils.formatDouble(getSearchLatLonPoint(ChooseLocationActivity.this).getLatitude(), 3) + "°N");
                        geoAddress();
                        updateLocationInfoFor(ChooseLocationActivity.this,new LatLng(getSearchLatLonPoint(ChooseLocationActivity.this).getLatitude(),
                                getSearchLatLonPoint(ChooseLocationActivity.this).getLongitude()));
                    }
                });
            }
        });

        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        //逆地理编码查询回调
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code checked here and in onPoiSearched; other codes are only
                // logged, so the address label keeps its previous text.
                if (rCode == 1000) {
                    firstItem = new PoiItem("regeo", getSearchLatLonPoint(ChooseLocationActivity.this), "[位置]", result.
                            getRegeocodeAddress().getFormatAddress());
                    // Runs the POI search around the same point, whose first result then replaces
                    // the address label.
                    searchPoi();
                } else {
                    Debug.log(TAG, "错误代码:" + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }

        });
    }

    /**
     * Attaches the MapView to the activity state and creates the progress hud used by confirm.
     */
    private void initView(Bundle savedInstanceState) {
        setStatusBarTextColor(false);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        hud = HUDUtils.createLight(this);
        setUpMap();
    }

    /**
     * Clears the map overlays and places a single marker centered on the current camera target, so
     * repeated moves never stack markers.
     */
    private void addMarkerInScreenCenter() {
        LatLng latLng = aMap.getCameraPosition().target;
        aMap.clear(true);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.select_location)));
        locationMarker.setZIndex(1);

        locationMarker.setPosition(latLng);
    }

    /**
     * Jumps without animation to the point at street-level zoom 18.
     */
    private void moveToSomeLocation(double latitude, double longitude) {
        LatLng newlatLng = new LatLng(latitude, longitude);
        CameraUpdate position = CameraUpdateFactory
                .newLatLngZoom(newlatLng, 18);

        aMap.moveCamera(position);
    }

    /**
     * Turns off tilt, rotation, zoom buttons and the built-in location button, leaving panning and
     * pinch-zoom as the only ways to move the picker.
     */
    private void setUpMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //关闭倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //关闭地图内置的左下角位置手势图标控件
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置地图内部的位置不可用
        aMap.setMyLocationEnabled(false);
        //设置高德地图的logo位置
        aMap.getUiSettings().setLogoPosition(2);
        //关闭旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //开启双指缩放
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        //定位的小图标 默认为false
        setupLocationStyle();
    }

    /**
     * 自定义定位蓝点样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义精度范围的圆形边框颜色  都为0则透明
        // 设置圆形的填充颜色  都为0则透明
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent));

        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 开始定位
     */
    private void startLocationByGps() {
        // The stored string is read as "latitude,longitude", e.g. "30.27,120.15"; after a
        // one-second delay the camera animates there.
        if (!TextUtils.isEmpty(mGps)) {
            String[] latlon = mGps.split(",");
            final LatLng target = new LatLng(Double.parseDouble(latlon[0]), Double.parseDouble(latlon[1]));
            //延时后以动画移动到该位置
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18));
                }
            }, 1000);
        } else {
            if (mLocationClient != null) {
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                // 停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
                // 启动异步定位，异步返回定位结果
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client along with the MapView, whose lifecycle calls are forwarded
        // one-for-one in these overrides.
        mLocationClient.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Dispatches the close, re-center, search and confirm views bound by ButterKnife.
     */
    @OnClick({R.id.iv_close, R.id.rsl_location, R.id.tv_search, R.id.tv_confirm})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.rsl_location:
                // Jumps back to the last known device position; the hint is then computed at
                // distance 0, so it shows the near-position text.
                moveToSomeLocation(mCurLat, mCurLng);
                updateLocationInfo(new LatLng(mCurLat, mCurLng));
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(mChooseLocation)) {
                    ToastUtil.toastCenter(this, "请选择打点位置");
                    return;
                }
                final Intent data = new Intent();
                data.putExtra("country", mCreateCountry);
                data.putExtra("city", mCreateCity);
                // Coordinates come from the search point as it stands at the tap, before the zoom
                // change below.
                data.putExtra("lat", searchLatLonPoint.getLatitude());
                data.putExtra("lng", searchLatLonPoint.getLongitude());
                data.putExtra("address", mChooseLocation);

                // 缩放到截图使用的比例
                aMap.clear();
                CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(Constants.MAP_ZOOM_LEVEL);
                aMap.moveCamera(zoomTo);
                //显示等待
                hud.show();
                // Waits 400 ms so the map can redraw at the new zoom before it is captured;
                // RxJava's timer emits on its computation scheduler, not the main thread.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) throws Exception {

                                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap, int i) {
                                    }

                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap) {
                                        // Saves the bitmap through ScreenShotHelper, passing
                                        // mMapView for both view parameters.
                                        ScreenShotHelper.saveScreenShot(bitmap, new ScreenShotHelper.onMapScreenShotSaveCallback() {
                                                    @Override
                                                    public void onScreenShotSave(File saveFile) {
                                                        // The image path is attached only for an existing
                                                        // non-empty file; otherwise the result still
                                                        // returns, without "arg_image".
                                                        if (saveFile != null && saveFile.exists() && saveFile.length() > 0)
                                                            data.putExtra("arg_image", saveFile.getAbsolutePath());
                                                        // Switches to the main thread because dismissing the
                                                        // hud, setting the result and finishing touch the
                                                        // UI.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hud.dismiss();
                                                                setResult(Activity.RESULT_OK, data);
                                                                onBackPressed();
                                                            }
                                                        });
                                                    }
                                                }, mMapView,
                                                mMapView);
                                    }
                                });

                            }
                        });
                break;
            case R.id.tv_search:
                // Builds a search keyword from the address label: text ending in "市" is cut at its
                // first "市", then every "省" is removed, e.g. "浙江省杭州市" becomes "浙江省杭州" and then
                // "浙江杭州".
                String province = mTvLocation.getText().toString();
                String keyWord;
                if (province.endsWith("市")) {
                    keyWord = province.substring(0, province.indexOf("市"));
                } else {
                    keyWord = province;
                }
                keyWord = keyWord.replace("省", "");
                // Request code 19 pairs with the case in onActivityResult.
                SearchAddressActivity.startActivity(this, 19, keyWord);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 19:
                    Tip tip = data.getParcelableExtra("search_address_result");
                    String[] latlon = tip.getPoint().toString().split(",");
                    LatLng target = new LatLng(Double.parseDouble(latlon[0]), Double.parseDouble(latlon[1]));
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                    updateLocationInfo(target);
                    break;
            }
        }
    }

    /**
     * Picks the hint from the straight-line distance in meters between the device position and the
     * point: 50 m or less shows text_0 and anything farther shows text_4, e.g. 30 m gives text_0
     * and 51 m gives text_4.
     */
    private void updateLocationInfo(LatLng latLng) {
        float distance = AMapUtils.calculateLineDistance(new LatLng(mCurLat, mCurLng), latLng);
        if (distance > 50) {
            mTvLocationHint.setText(getString(R.string.activity_add_network_info_text_4));
        } else {
            mTvLocationHint.setText(getString(R.string.activity_add_network_info_text_0));
        }
    }

    /**
     * Searches without keyword, type or city for up to 20 POIs on the first page, within 1000 m of
     * the search point, and uses the first hit as the address.
     */
    public void searchPoi() {
        query = new PoiSearch.Query("", "", "");
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        if (searchLatLonPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                }

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // The hud is dismissed for any response, including failures.
                    kProgressHUD.dismiss();
                    if (rCode == 1000) {
                        if (result != null && result.getQuery() != null) {
                            // A new query object is stored on each call, so responses to earlier
                            // searches fail this equality check and are dropped.
                            if (result.getQuery().equals(query)) {
                                List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                if (poiItems != null && poiItems.size() > 0) {
                                    PoiItem poiItem = poiItems.get(0);
                                    // Title joins province, city, district and snippet, and "附近"
                                    // is appended once, so a title already ending in it is not
                                    // doubled.
                                    String title = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
                                    mCreateCity = poiItem.getCityName();
                                    if (!title.endsWith("附近")) {
                                        mTvLocation.setText(title + "附近");
                                        mChooseLocation = title + "附近";
                                    } else {
                                        mTvLocation.setText(title);
                                        mChooseLocation = title;
                                    }
                                }
                            }
                        } else {
                            // The "no results" toast appears only for a success code with a null
                            // result or query. Other codes and empty POI lists change nothing.
                            Toast.makeText(ChooseLocationActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
            // 设置搜索区域为以title周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatLonPoint, 1000, true));
            //异步搜索
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Chooses the reverse-geocoding path for the search point; a null point skips lookup and
     * leaves the labels as they are.
     */
    public void geoAddress() {
        if (searchLatLonPoint != null) {
            if (!CoordinateConverter.isAMapDataAvailable(searchLatLonPoint.getLatitude(),
                    searchLatLonPoint.getLongitude())) {
                // Where AMap reports no data for the point, the address, city and country come
                // from GeoRepository instead.
                GeoRepository.getInstance()
                        .poiQuery(searchLatLonPoint, new CommonCallback<ReGeoAddressResponse>() {
                            @Override
                            public void onSuccess(ReGeoAddressResponse data) {
                                String address = data.getAddress();
                                // 更新当前城市和国家
                                mCreateCity = data.getCity();
                                mCreateCountry = data.getCountry();
                                // An empty address clears both the label and mChooseLocation, so
                                // confirm is refused until another lookup succeeds; the same
                                // happens on error.
                                if (StringUtils.isEmptyString(address)) {
                                    mTvLocation.setText("");
                                    mChooseLocation = "";
                                } else {
                                    if (!address.endsWith("附近")) {
                                        mTvLocation.setText(address + "附近");
                                        mChooseLocation = address + "附近";
                                    } else {
                                        mTvLocation.setText(address);
                                        mChooseLocation = address;
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorInfo) {
                                mTvLocation.setText("");
                                mChooseLocation = "";
                            }
                        });
            } else {
                // Regeocode query with a 200 m radius in AMap coordinates; the answer arrives in
                // onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(searchLatLonPoint, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18));
                //可在其中解析amapLocation获取相应内容。
                mCurLat = aMapLocation.getLatitude();//获取纬度
                mCurLng = aMapLocation.getLongitude();//获取经度
                // Uses the same "附近" suffix rule as the other address sources, e.g. "西湖区文三路"
                // becomes "西湖区文三路附近".
                if (!aMapLocation.getAddress().endsWith("附近")) {
                    mTvLocation.setText(aMapLocation.getAddress() + "附近");
                    mChooseLocation = aMapLocation.getAddress() + "附近";
                } else {
                    mTvLocation.setText(aMapLocation.getAddress());
                    mChooseLocation = aMapLocation.getAddress();
                }
                mTvLatLng.setText(CommonUtils.formatDouble(aMapLocation.getLongitude(), 3) + "°E,"
                        + CommonUtils.formatDouble(aMapLocation.getLatitude(), 3) + "°N");
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                String logInfo = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Debug.log(TAG, logInfo);
            }
        }
    }

    /**
     * Setter used from outside the instance; it returns the assigned value, like the other setters
     * below.
     */
    public static PoiItem setFirstItem(ChooseLocationActivity activity, PoiItem firstItem) {
        activity.firstItem = firstItem;
        return firstItem;
    }

    public static AMap getAMap(ChooseLocationActivity activity) {
        return activity.aMap;
    }

    public static String setCreateCity(ChooseLocationActivity activity, String createCity) {
        activity.mCreateCity = createCity;
        return createCity;
    }

    public static String setCreateCountry(ChooseLocationActivity activity, String createCountry) {
        activity.mCreateCountry = createCountry;
        return createCountry;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static String setChooseLocation(ChooseLocationActivity activity, String chooseLocation) {
        activity.mChooseLocation = chooseLocation;
        return chooseLocation;
    }

    /**
     * Static accessors like this one let the listener classes read and change the activity's
     * private state.
     */
    public static LatLonPoint getSearchLatLonPoint(ChooseLocationActivity activity) {
        return activity.searchLatLonPoint;
    }

    /**
     * Forwards to the private hint update; moveCameraTo and addCenterMarker below wrap their
     * private methods the same way.
     */
    public static void updateLocationInfoFor(ChooseLocationActivity locationActivity, LatLng latLng) {
        locationActivity.updateLocationInfo(latLng);
    }

    public static void moveCameraTo(ChooseLocationActivity activity, double latitude, double longitude) {
        activity.moveToSomeLocation(latitude,longitude);
    }

    public static void addCenterMarker(ChooseLocationActivity activity) {
        activity.addMarkerInScreenCenter();
    }

    /**
     * Returns the hud shown during confirm, as distinct from kProgressHUD, which the POI callback
     * dismisses.
     */
    public static KProgressHUD getHud(ChooseLocationActivity activity) {
        return activity.hud;
    }

    public static PoiSearch.Query getPoiQuery(ChooseLocationActivity activity) {
        return activity.query;
    }

    public static KProgressHUD getProgressHud(ChooseLocationActivity activity) {
        return activity.kProgressHUD;
    }

    /**
     * Replaces the chosen point; the camera listener calls it with the new center after each move.
     */
    public static LatLonPoint setSearchLatLonPoint(ChooseLocationActivity activity, LatLonPoint searchLatLonPoint) {
        activity.searchLatLonPoint = searchLatLonPoint;
        return searchLatLonPoint;
    }
}
