/*
 * Runs a screen where the user picks a map point and submits the current SIM network readings for
 * it under an id passed in the intent. The map centre, held in searchLatLonPoint and marked by a
 * pinned icon, is the chosen point, and the device's own position (mCurLat/mCurLng) is the
 * reference for a 50 m test. Per-slot key/value lists come from LiveDataBus keys slot1_data and
 * slot2_data and are merged into a two-column grid. Each camera stop triggers reverse geocoding,
 * then a nearby POI search to fill the address label, then the distance check. Submitting
 * serialises the selected slot lists to JSON and hands them to DotViewModel.addNetwork.
 */
package com.brarerio.android.znet.map.record_dot.my_publish_dot;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.LiveDataBus;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.map.record_dot.CreateDotSlotInfoAdapter;
import com.brarerio.android.znet.map.record_dot.DotViewModel;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.slot.SlotUtils;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.widget.RoundShadowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动录入网络
 */
public class AddNetworkInfoActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rsl_location)
    RoundShadowLayout mRslLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_SIM1)
    ImageView mIvSIM1;
    @BindView(R.id.iv_SIM2)
    ImageView mIvSIM2;
    @BindView(R.id.tv_add)
    TextView mTvRecordDot;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_lat_lng)
    TextView mTvLatLng;
    @BindView(R.id.LlSim1)
    LinearLayout mLlSIM1;
    @BindView(R.id.LlSim2)
    LinearLayout mLlSIM2;
    @BindView(R.id.tv_location_hint)
    TextView mTvLocationHint;

    /**
     * Taken from mMapView in initView, so initListener and every camera call depend on initView
     * having run first.
     */
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Device position used as the origin of the 50 m distance test and as the target of the locate
     * button. It is seeded from ZNetLocationManager in initData and replaced whenever a successful
     * AMap fix arrives.
     */
    private double mCurLat;
    private double mCurLng;
    private SimStateReceive simStateReceiver;
    /**
     * Toggled by the SIM rows and reset in initListener to whether that slot has data. Submitting
     * is refused when both are false.
     */
    public Boolean sim1Selected = true;
    public Boolean sim2Selected = true;
    /**
     * The adapter is built on the instance assigned in initData, so updateData must clear and
     * refill this same list in place rather than replace it.
     */
    private List<KeyValueBean> mDataList = new ArrayList<>();
    //同步浮层网络信息
    private final List<KeyValueBean> mFloatDataListSim1 = new ArrayList<>();
    /**
     * Same role as the slot-1 list, for slot 2. Both lists are filled from the bus and edited in
     * place at submit time.
     */
    private final List<KeyValueBean> mFloatDataListSim2 = new ArrayList<>();

    //创建者所在城市编码
    private String mCreateCity;
    //创建者所在国家编码
    private String mCreateCountry;

    /**
     * Held in fields so onDestroy can detach the exact instances from the bus.
     */
    private Observer mFloatInfoObserverSim1;
    private Observer mFloatInfoObserverSim2;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private GeocodeSearch geocodeSearch;
    private PoiItem firstItem;
    private DotViewModel mViewModel;
    private CreateDotSlotInfoAdapter mAdapter;
    private KProgressHUD kProgressHUD;
    /**
     * The point under the centre marker. It is updated when the camera stops and read by
     * geocoding, by the POI search, and for the final camera move before submit.
     */
    private LatLonPoint searchLatLonPoint;
    /**
     * Set by updateLocationInfo. When false, no SIM list is added to the submitted JSON. It starts
     * true, matching a first view centred on the device position.
     */
    private boolean isWithinFiftyMeters = true;
    /**
     * Optional "first,second" coordinate text from the arg_lon_lat extra. When present it replaces
     * the one-shot location fix in startLocationByGps.
     */
    private String mGps;

    /**
     * Order matters: initView creates aMap, initData creates the view model and fills the slot
     * lists, and initListener needs both to attach map callbacks, set SIM row visibility and
     * observe results.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_network_info);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // addBaseObserver is handed the view model so BaseActivity can attach its shared observers
        // to it.
        mViewModel = new ViewModelProvider(this).get(DotViewModel.class);
        addBaseObserver(mViewModel);

        kProgressHUD = KProgressHUD.create(this);
        mGps = getIntent().getStringExtra("arg_lon_lat");
        mCurLat = ZNetLocationManager.getInstance().getLatitude();
        mCurLng = ZNetLocationManager.getInstance().getLongitude();
        mCreateCountry = ZNetLocationManager.getInstance().getTestCountry();
        mCreateCity = ZNetLocationManager.getInstance().getTestCity();
        // Seeded with the stored device position, so a submit made before any camera stop still
        // has a point.
        searchLatLonPoint = new LatLonPoint(mCurLat, mCurLng);

        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
            // Rethrowing makes a failed location client construction abort the activity instead of
            // leaving mLocationClient null.
            throw new RuntimeException(e);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, each startLocation yields a single onLocationChanged callback.
        mLocationOption.setOnceLocation(true);
        //SIM卡网络信息列表
        mDataList = new ArrayList<>();
        mAdapter = new CreateDotSlotInfoAdapter(this, mDataList);
        // Lays the grid out in two columns with 4 dp spacing, so slot pairs show two per row.
        CommonUtils.initHorizontalGridViewRecycleView(this, mRvData, 2, SizeUtil.dip2px(this, 4));
        mRvData.setAdapter(mAdapter);
        //如果绑定过，直接取出，判空
        List<KeyValueBean> dataSim1 = (List<KeyValueBean>) LiveDataBus.get().with("slot1_data").getValue();
        if (!CommonUtils.isListEmpty(dataSim1)) {
            mFloatDataListSim1.addAll(dataSim1);
        }
        List<KeyValueBean> dataSim2 = (List<KeyValueBean>) LiveDataBus.get().with("slot2_data").getValue();
        if (!CommonUtils.isListEmpty(dataSim2)) {
            mFloatDataListSim2.addAll(dataSim2);
        }
        updateData();
    }

    private void initListener() {
        // The marker is placed only after the map has loaded, because its pixel position comes
        // from projecting the camera target, which needs a laid-out map.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //定义圆心
                addMarkerInScreenCenter();
                startLocationByGps();
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                searchLatLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                mTvLatLng.setText(CommonUtils.formatDouble(searchLatLonPoint.getLongitude(), 3) + "°E,"
                        + CommonUtils.formatDouble(searchLatLonPoint.getLatitude(), 3) + "°N");
                geoAddress();
                // The distance test runs at once, while the address label updates only later, when
                // the async geocode and POI search finish.
                updateLocationInfo(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()));
            }
        });

        mFloatInfoObserverSim1 = new Observer<List<KeyValueBean>>() {
            @Override
            public void onChanged(List<KeyValueBean> data) {
                // The slot list is replaced wholesale, so a null or empty post empties that slot's
                // part of the grid.
                mFloatDataListSim1.clear();
                if (data != null && !CommonUtils.isListEmpty(data)) {
                    mFloatDataListSim1.addAll(data);
                }
                updateData();
            }
        };

        mFloatInfoObserverSim2 = new Observer<List<KeyValueBean>>() {
            @Override
            public void onChanged(List<KeyValueBean> data) {
                mFloatDataListSim2.clear();
                if (data != null && !CommonUtils.isListEmpty(data)) {
                    mFloatDataListSim2.addAll(data);
                }
                updateData();

            }
        };

        // This relies on initData having already filled the slot lists from the bus. Rows are not
        // re-hidden later when the observers receive new data.
        mLlSIM1.setVisibility(CommonUtils.isListEmpty(mFloatDataListSim1) ? View.GONE : View.VISIBLE);
        mLlSIM2.setVisibility(CommonUtils.isListEmpty(mFloatDataListSim2) ? View.GONE : View.VISIBLE);
        //根据是否存在SIM有无进行默认选中状态设置
        sim1Selected = !CommonUtils.isListEmpty(mFloatDataListSim1);
        sim2Selected = !CommonUtils.isListEmpty(mFloatDataListSim2);
        mIvSIM1.setSelected(sim1Selected);
        mIvSIM2.setSelected(sim2Selected);

        // Registered with this activity's lifecycle, so LiveData also delivers the latest value
        // once the activity starts, which runs updateData a second time with the same lists.
        LiveDataBus.get().with("slot1_data", List.class).observe(this, mFloatInfoObserverSim1);
        LiveDataBus.get().with("slot2_data", List.class).observe(this, mFloatInfoObserverSim2);

        //新增网络提交成功监听
        mViewModel.getAddNetworkResult().observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult baseResult) {
                // Only a successful add closes the screen with RESULT_OK. A failure leaves it open
                // for another try.
                if (baseResult.isSuccess) {
                    setResult(RESULT_OK);
                    onBackPressed();
                }
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        setStatusBarTextColor(false);
        setTransparentForWindow();
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mMapView.getMap();
        setUpMap();
        // Slot indexes 0 and 1 are checked. The hint only switches to the no-SIM text when neither
        // reports a card.
        if (!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)) {
            setHintText("提示：当前暂无SIM卡");
        } else {
            setHintText("提示：非当前所在位置打点不会记录网络参数");
        }
    }

    /**
     * Moves instantly to zoom 18 with no tilt or bearing. The move ends in onCameraChangeFinish,
     * which refreshes the chosen point and the address.
     */
    private void moveToSomeLocation(double lat, double lng) {
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lng), 18f, 0, 0));
        aMap.moveCamera(cu);
    }

    private Marker locationMarker;

    /**
     * 在屏幕中心添加一个 Marker 图标
     */
    private void addMarkerInScreenCenter() {
        // The camera target projects to the centre of the map view. Pinning the marker to those
        // pixels keeps it over whatever point the camera centres on, which is why the camera
        // target can stand in for the selected location.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.select_gps_icon)));
        //设置 Marker 在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z-index of 1 keeps the centre icon above the location dot.
        locationMarker.setZIndex(1);
    }

    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色  都为0则不显示
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
    }

    /**
     * The id travels as arg_id and is read back at submit time. The caller receives RESULT_OK
     * through the given request code after a successful add.
     */
    public static void startActivity(Activity aty, String id, int req) {
        Intent intent = new Intent(aty, AddNetworkInfoActivity.class);
        intent.putExtra("arg_id", id);
        aty.startActivityForResult(intent, req);
    }

    private void startLocationByGps() {
        if (!TextUtils.isEmpty(mGps)) {
            String[] latLngStr = mGps.split(",");
            // The first comma-separated part becomes latitude and the second longitude. For
            // example, "39.9,116.4" gives LatLng(39.9, 116.4). Input without a comma or with
            // non-numeric parts throws here.
            LatLng gpsLatLng = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(gpsLatLng, 18f));
                }
            };
            // The Handler is created on the main thread, so the animation runs there 1000 ms after
            // the map loads.
            new Handler().postDelayed(r, 1000);
        } else {
            // 启动定位
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                // 停止定位后，本地定位服务并不会被销毁
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * 设置SIM卡网络信息列表内容
     */
    private void updateData() {
        // The grid only lists slot data when at least one card exists. Otherwise the grid is
        // hidden and the no-SIM hint is shown.
        if (SlotUtils.getInstance().isSimCardExist(0) || SlotUtils.getInstance().isSimCardExist(1)) {
            setHintText("提示：非当前所在位置打点不会记录网络参数");
            List<KeyValueBean> newList = new ArrayList<>();
            mDataList.clear();
            // Slot 1 pairs come first, then slot 2. For example, three and four pairs give seven
            // cells across four rows of two.
            newList.addAll(mFloatDataListSim1);
            newList.addAll(mFloatDataListSim2);
            mDataList.addAll(newList);
            mAdapter.notifyDataSetChanged();
        } else {
            setHintText("提示：当前暂无SIM卡");
            mTvHint.setVisibility(View.VISIBLE);
            mRvData.setVisibility(View.GONE);
        }
    }

    /**
     * 根据离选择位置的距离进行位置信息和创建按钮的显示
     */
    private void updateLocationInfo(LatLng latLng) {
        // The distance is in metres from the device position to the given point. At exactly 50 the
        // point still counts as current and the grid stays visible. At 50.1 it becomes a chosen
        // location and the SIM grid is hidden.
        float distance = AMapUtils.calculateLineDistance(new LatLng(mCurLat, mCurLng), latLng);
        if (distance > 50) {
            mTvHint.setVisibility(View.VISIBLE);
            mTvLocationHint.setText("选择的位置：");
            mRvData.setVisibility(View.GONE);
            isWithinFiftyMeters = false;
        } else {
            mTvHint.setVisibility(View.GONE);
            mTvLocationHint.setText("当前位置：");
            mRvData.setVisibility(View.VISIBLE);
            isWithinFiftyMeters = true;
        }
        /**
         * 判断SIM卡显示内容
         */
        if (!SlotUtils.getInstance().isSimCardExist(0) && !SlotUtils.getInstance().isSimCardExist(1)) {
            // With no SIM the hint stays visible even inside 50 m, overriding the branch above.
            mTvHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix. The camera animation that follows ends in
        // onCameraChangeFinish, which reruns geocoding for the new centre.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                    (amapLocation.getLatitude(), amapLocation.getLongitude()), 18f));
            mCurLat = amapLocation.getLatitude();
            mCurLng = amapLocation.getLongitude();
            // The suffix is only appended when absent, so an address already ending in 附近 is not
            // doubled.
            if (!(amapLocation.getAddress()).endsWith("附近")) {
                mTvLocation.setText(amapLocation.getAddress() + "附近");
            } else {
                mTvLocation.setText(amapLocation.getAddress());
            }

            mTvLatLng.setText(CommonUtils.formatDouble(amapLocation.getLongitude(), 3) + "°E,"
                    + CommonUtils.formatDouble(amapLocation.getLatitude(), 3) + "°N");
        } else {
            Debug.log(TAG, "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 19 returns a Tip under search_address_result. The first part of its point text
        // is parsed as latitude and the second as longitude.
        if (resultCode == RESULT_OK && requestCode == 19) {
            //搜索地址返回，移动到选中的位置
            Tip tip = data.getParcelableExtra("search_address_result");
            String[] latLngStr = tip.getPoint().toString().split(",");
            LatLng latLng = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            // Called directly as well as by the camera callback, so the hint and grid update
            // without waiting for the move to settle.
            updateLocationInfo(latLng);
        }
        if (resultCode == RESULT_OK && requestCode == 36) {
            // Request 36 dismisses the progress HUD and closes without setting a result. Request
            // 40 closes with RESULT_OK.
            kProgressHUD.dismiss();
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == 40) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_add, R.id.rsl_location, R.id.LlSim1, R.id.LlSim2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.LlSim1:
                // The add button's background only reflects whether at least one slot is selected.
                // The tv_add case enforces the same rule by returning early.
                sim1Selected = !sim1Selected;
                mIvSIM1.setSelected(sim1Selected);
                mTvRecordDot.setBackground(sim1Selected || sim2Selected
                        ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20) : getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
                break;
            case R.id.LlSim2:
                sim2Selected = !sim2Selected;
                mIvSIM2.setSelected(sim2Selected);
                mTvRecordDot.setBackground(sim1Selected || sim2Selected
                        ? getDrawable(R.drawable.shape_bg_00c7ff_radius_20) : getDrawable(R.drawable.shape_bg_cfd4db_radius_20));
                break;
            case R.id.rsl_location:
                // Moves back to the device position and reruns the distance test there, which puts
                // the point inside 50 m.
                moveToSomeLocation(mCurLat, mCurLng);
                updateLocationInfo(new LatLng(mCurLat, mCurLng));
                break;
            case R.id.tv_add:
                if (!sim1Selected && !sim2Selected) {
                    return;
                }
                // Each selected SIM adds one inner list, so the JSON is an array of arrays such as
                // [[sim1 pairs],[sim2 pairs]]. With only SIM2 selected the array holds one
                // element, so the index does not tell which slot the data came from. A point more
                // than 50 m from the current location takes no SIM data, as the hint says.
                List signalList = new ArrayList();
                if (mFloatDataListSim1 != null && mFloatDataListSim1.size() > 0 && sim1Selected && isWithinFiftyMeters) {
                    for (int i = 0; i < mFloatDataListSim1.size(); i++) {
                        // Only the first OPERATOR entry is rewritten. Its key becomes 运营商, and
                        // known English names or codes map to a Chinese carrier name. For example,
                        // CMCC becomes 中国移动, while any other value keeps its text under the new
                        // key. Because the entry is replaced in the stored list, a later submit no
                        // longer finds an OPERATOR key.
                        if (mFloatDataListSim1.get(i).key.equals("OPERATOR")) {
                            String operator = mFloatDataListSim1.get(i).value;
                            if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                operator = "中国移动";
                            }
                            if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                operator = "中国电信";
                            }
                            if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                operator = "中国联通";
                            }
                            // The replacement goes into the slot list only. mDataList still holds
                            // the old bean until updateData next rebuilds it.
                            mFloatDataListSim1.set(i, new KeyValueBean("运营商", operator));
                            break;
                        }
                    }
                    signalList.add(mFloatDataListSim1);
                }

                if (mFloatDataListSim2 != null && mFloatDataListSim2.size() > 0 && sim2Selected && isWithinFiftyMeters) {
                    for (int i = 0; i < mFloatDataListSim2.size(); i++) {
                        // Same OPERATOR rewrite as for slot 1, applied to the slot 2 list.
                        if (mFloatDataListSim2.get(i).key.equals("OPERATOR")) {
                            String operator = mFloatDataListSim2.get(i).value;
                            if (TextUtils.equals(operator, "China Mobile") || TextUtils.equals(operator, "CMCC")) {
                                operator = "中国移动";
                            }
                            if (TextUtils.equals(operator, "China Telecom") || TextUtils.equals(operator, "CTC")) {
                                operator = "中国电信";
                            }
                            if (TextUtils.equals(operator, "China Union") || TextUtils.equals(operator, "CU")) {
                                operator = "中国联通";
                            }
                            mFloatDataListSim2.set(i, new KeyValueBean("运营商", operator));
                            break;
                        }
                    }
                    signalList.add(mFloatDataListSim2);
                }

                //提交前把地图调到选择的位置
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 19f, 0, 0));
                aMap.moveCamera(cu);
                Gson gson = new Gson();
                // An empty array is sent when the point is beyond 50 m or the selected slots have
                // no data, because the guard only blocks the case where no slot is selected.
                mViewModel.addNetwork(getIntent().getStringExtra("arg_id"), gson.toJson(signalList));
                break;
        }
    }

    /**
     * 注册SIM卡状态变化广播
     */
    private void registerSimReceiver() {
        // A new receiver is created on every onResume. onPause unregisters it, so the two calls
        // must stay paired.
        simStateReceiver = new SimStateReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED");
        registerReceiver(simStateReceiver, intentFilter);
    }

    /**
     * 手机SIM状态变化广播
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public class SimStateReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any SIM state change rebuilds the grid and hint from the current slot lists.
            if (intent.getAction().equals("android.intent.action.SIM_STATE_CHANGED")) {
                updateData();
            }
        }
    }

    /**
     * 逆地理编码获取选择位置的地址
     */
    public void geoAddress() {
        // On success the HUD stays up until searchNearbyPois finishes, since both success branches
        // hand off to it. Failure branches dismiss it here.
        kProgressHUD.show();
        try {
            if (searchLatLonPoint != null) {
                // When AMap data covers the point, the AMap reverse geocoder is used. Otherwise
                // GeoRepository handles the lookup.
                if (CoordinateConverter.isAMapDataAvailable(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude())) {
                    //初始化查询对象
                    geocodeSearch = new GeocodeSearch(this);
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // Code 1000 is treated as success. The geocoded city only replaces
                            // mCreateCity when non-empty, and the POI search that follows may
                            // overwrite it again.
                            if (i == 1000) {
                                firstItem = new PoiItem("regeo", searchLatLonPoint, "[位置]", regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())) {
                                    mCreateCity = regeocodeResult.getRegeocodeAddress().getCity();
                                }
                                searchNearbyPois();
                            } else {
                                kProgressHUD.dismiss();
                                Debug.log(TAG, "错误代码:" + i);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    //地点坐标(经纬度)、范围、坐标系（默认都写）
                    RegeocodeQuery query = new RegeocodeQuery(searchLatLonPoint,
                            200, GeocodeSearch.AMAP);
                    //异步查询
                    geocodeSearch.getFromLocationAsyn(query);
                } else {
                    GeoRepository.getInstance()
                            .regeoQuery(searchLatLonPoint, false, new CommonCallback<ReGeoAddressResponse>() {
                                @Override
                                public void onSuccess(ReGeoAddressResponse data) {
                                    if (data.isSuccess()) {
                                        // The repository's address is shown first, then may be
                                        // replaced by the POI search result.
                                        mTvLocation.setText(data.getAddress());
                                        searchNearbyPois();
                                    } else {
                                        kProgressHUD.dismiss();
                                        mTvLocation.setText("");
                                    }
                                }

                                @Override
                                public void onError(String errorInfo) {
                                    kProgressHUD.dismiss();
                                }
                            });
                }

            }
        } catch (Exception e) {
            kProgressHUD.dismiss();
            Debug.log(TAG, e.getMessage());
        }
    }

    /**
     * 搜索
     */
    public void searchNearbyPois() {
        try {
            if (searchLatLonPoint != null) {
                if (CoordinateConverter.isAMapDataAvailable(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude())) {
                    // An empty keyword, type and city, combined with the bound set below, searches
                    // nearby points by area alone. Only the first page of at most 20 items is
                    // requested.
                    query = new PoiSearch.Query("", "", "");
                    query.setPageSize(20);// 设置每页最多返回多少条poiitem
                    query.setPageNum(0);//设置查询页码

                    //构造 PoiSearch 对象，并设置监听
                    poiSearch = new PoiSearch(this, query);
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int rCode) {
                            kProgressHUD.dismiss();
                            if (rCode == 1000) {
                                if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                                    // query is replaced on each call, so a result from an earlier,
                                    // slower search fails this check and is ignored.
                                    if (poiResult.getQuery().equals(query)) {// 是否是同一条
                                        List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                        if (poiItems != null && poiItems.size() > 0) {
                                            PoiItem item = poiItems.get(0);
                                            // Only the first POI is used. Its province, city,
                                            // district and snippet are joined with no separators,
                                            // and its city name becomes mCreateCity.
                                            String addressName = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                                            mCreateCity = item.getCityName();
                                            if (CoordinateConverter.isAMapDataAvailable(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()) && !addressName.endsWith("附近")) {
                                                mTvLocation.setText(addressName + "附近");
                                            } else {
                                                mTvLocation.setText(addressName);
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(AddNetworkInfoActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });// 设置查询回调监听
                    /*
                     * 设置查询区域
                     * 第一个参数表示搜索中心点坐标，第二个参数表示搜索半径，第三个参数表示搜索区域是否按多边形
                     */
                    poiSearch.setBound(new PoiSearch.SearchBound(searchLatLonPoint, 1000, true));
                    //异步搜索
                    poiSearch.searchPOIAsyn();
                } else {
                    GeoRepository.getInstance()
                            .poiQuery(searchLatLonPoint, new CommonCallback<ReGeoAddressResponse>() {
                                @Override
                                public void onSuccess(ReGeoAddressResponse data) {
                                    kProgressHUD.dismiss();
                                    // In this branch the repository supplies both the city and the
                                    // final address text.
                                    if (data.isSuccess()) {
                                        mCreateCity = data.getCity();
                                        mTvLocation.setText(data.getAddress());
                                    } else {
                                        Toast.makeText(AddNetworkInfoActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(String errorInfo) {
                                    kProgressHUD.dismiss();
                                    Toast.makeText(AddNetworkInfoActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }

        } catch (Exception e) {
            kProgressHUD.dismiss();
            Debug.log(TAG, e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must receive each lifecycle call to manage its rendering.
        mMapView.onResume();
        /**
         * 注册SIM卡状态监听广播
         */
        registerSimReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        /**
         * 注销SIM卡状态监听广播
         */
        unregisterReceiver(simStateReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initData and tears down the map.
        mLocationClient.onDestroy();
        mMapView.onDestroy();
        // The observers are removed explicitly, although observe(this) also ties them to this
        // lifecycle.
        LiveDataBus.get().with("slot1_data").removeObserver(mFloatInfoObserverSim1);
        LiveDataBus.get().with("slot2_data").removeObserver(mFloatInfoObserverSim2);
    }

    private void setUpMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //展示自身定位点
        aMap.setMyLocationEnabled(true);
        //设置logoPosition
        aMap.getUiSettings().setLogoPosition(2);
        // With all gestures off, the user cannot pan the map. The chosen point changes only
        // through search, the locate button or location fixes.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(18);
        aMap.moveCamera(mCameraUpdate);
        setupLocationStyle();
    }

    /**
     * Colours the first three characters, the 提示： prefix of every hint passed in, dark grey
     * (#FF333333). The text must be at least three characters long, or setSpan throws.
     */
    private void setHintText(String text) {
        mTvHint.setText(text);
        SpannableStringBuilder style = new SpannableStringBuilder(mTvHint.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF333333"));
        style.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHint.setText(style);
    }
}
