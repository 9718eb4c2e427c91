/*
 * Lets the user pick a location on a map and returns its address and coordinates to the calling
 * activity. The start point comes from the "arg_lon_lat" extra or, when that is empty, from a
 * one-shot location fix. Each time the map camera stops, its centre becomes searchLatlonPoint and
 * geoAddress looks it up. Points flagged by MapUtils.isForeignLatLng go through GeoRepository.
 * Others are reverse-geocoded and followed by a nearby POI search, possibly a keyword search, and
 * then updateListview. Typing shows input tips, and picking one moves the camera, which restarts
 * that chain. Save sends back the selected list row.
 */
package com.brarerio.android.znet.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.map.BaseMapActivity;
import com.brarerio.android.znet.widget.map.IMapInterface;
import com.brarerio.android.znet.widget.map.MapBoxMap;
import com.brarerio.android.znet.widget.map.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 使用map box的选择地址组
 */
public class SelectGpsAddressActivity extends BaseMapActivity implements AMapLocationListener, View.OnClickListener {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.img_del_right)
    LinearLayout mImgDelRight;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.map_view)
    FrameLayout mMapView;
    @BindView(R.id.list_view)
    ListView listView;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Centre point that every lookup uses, set by camera stops and by a successful location fix;
     * lookups are skipped while it is null.
     */
    private LatLonPoint searchLatlonPoint;
    /**
     * Backing list for searchResultAdapter, cleared and rebuilt on each updateListview call.
     */
    private List<PoiItem> resultData;
    private KProgressHUD kProgressHUD;
    private String mGps;
    /**
     * Entry for the centre point itself, built in geoAddress or after reverse geocoding, and
     * placed at the top of the list when updateListview's condition holds.
     */
    private PoiItem firstItem;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private PoiSearch poiSearch;
    /**
     * Latest POI query; the search listeners compare each response's query with it, so a response
     * is used only when its query equals the one currently stored.
     */
    private PoiSearch.Query query;
    private int currentPage = 0;
    private List<PoiItem> poiItems;//poi数据
    /**
     * Keyword for the follow-up search in doPOISearchKeyQuery, taken from the trimmed search text
     * or from the address of a location fix.
     */
    private String searchKey = "";
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.list_inputtips)
    ListView listInputtips;
    @BindView(R.id.ll_inputtips_list)
    LinearLayout llInputtipsList;
    /**
     * Name of the last picked tip; the text watcher hides tips when the field equals it, so
     * setting the field from a tip does not reopen the list.
     */
    private String selectedAddress;//选择的地址
    private String currentCity;//默认的城市
    private GeocodeSearch geocoderSearch;

    private List<Tip> mCurrentTipList;
    private InputTipsAdapter mIntipAdapter;
    /**
     * Last picked tip; checkPOIResult matches its name against POI area names.
     */
    private Tip selectedTip;

    private void initData() {
        // Expected as "lat,lon", since startLocationByGps parses the first part as latitude.
        mGps = getIntent().getStringExtra("arg_lon_lat");
        currentCity = getIntent().getStringExtra("arg_city");
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.show();
        resultData = new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(this);
        listView.setAdapter(searchResultAdapter);
        // Save stays disabled until updateListview fills the list for the first time.
        mTvSave.setEnabled(false);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // Client creation failure is rethrown unchecked, so the activity fails during
            // onCreate.
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode, so onLocationChanged should get a single fix per startLocation call.
        mLocationOption.setOnceLocation(true);
    }


    private void initListener() {
        aMap.setOnCameraChangeListener(new IMapInterface.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(double lat, double lon, double zoom) {
                // Each camera stop replaces the centre and starts a fresh lookup through
                // geoAddress.
                searchLatlonPoint = new LatLonPoint(lat, lon);
                geoAddress();
            }

            @Override
            public void onCameraMove() {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only marks the row; Save reads the marked row through getSelectedData.
                searchResultAdapter.setSelectedPosition(i);
                searchResultAdapter.notifyDataSetChanged();
                PoiItem item = (PoiItem) searchResultAdapter.getItem(i);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // searchKey keeps the trimmed text, while the tips query below uses the untrimmed
                // text.
                searchKey = mEtSearch.getText().toString().trim();
                // Tips are hidden for an empty field and for the text just set from a picked tip,
                // so picking a tip does not trigger a new query.
                if (StringUtils.isEmptyString(mEtSearch.getText().toString()) || TextUtils.equals(mEtSearch.getText().toString(), selectedAddress)) {
                    llInputtipsList.setVisibility(View.GONE);
                } else {
                    InputtipsQuery inputquery = new InputtipsQuery(mEtSearch.getText().toString(), GeoRepository.getInstance().getCityEnToZH(currentCity));
                    //限制在当前城市
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                    //获取可能的提示列表
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            // 1000 is the only code treated as success; any other code logs it and
                            // shows a no-results toast.
                            if (rCode == 1000) {
                                mCurrentTipList = tipList;
                                List<String> listString = new ArrayList<String>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    listString.add(tipList.get(i).getName());
                                }
                                llInputtipsList.setVisibility(View.VISIBLE);
                                // A new adapter is built for every response, replacing the
                                // previous tip list.
                                mIntipAdapter = new InputTipsAdapter(getApplicationContext()
                                        , mCurrentTipList);
                                listInputtips.setAdapter(mIntipAdapter);
                                mIntipAdapter.notifyDataSetChanged();
                            } else {
                                Debug.log(BaseActivity.TAG, "查询出错，错误代码：" + rCode);
                                ToastUtil.toastCenter(SelectGpsAddressActivity.this, getString(R.string.no_search_results));
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }
        });
        listInputtips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against clicks before any tips response has been stored.
                if (mCurrentTipList != null) {
                    selectedTip = (Tip) parent.getItemAtPosition(position);
                    // Tips with no point cannot move the camera, so the user is asked to type
                    // again.
                    if (selectedTip.getPoint() != null) {
                        selectedAddress = selectedTip.getName();
                        mEtSearch.setText(selectedAddress);
                        mEtSearch.setSelection(selectedAddress.length());
                        llInputtipsList.setVisibility(View.GONE);
                        // The point's string is split on a comma: first part as latitude, second
                        // as longitude.
                        String[] ll = selectedTip.getPoint().toString().split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                        // Moving the camera to the tip is what leads to a new lookup, through the
                        // camera listener installed above.
                        aMap.moveCamera(latLng.latitude, latLng.longitude);
                    } else {
                        ToastUtil.toastCenter(SelectGpsAddressActivity.this, "当前地点无具体经纬度坐标，请重新输入");
                    }
                }
            }
        });
    }

    /**
     * Must run before any geoAddress call for a non-foreign point, because that branch uses
     * geocoderSearch.
     */
    private void initMapSelect() {
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    // The formatted address becomes the snippet of the centre entry, and the
                    // nearby search starts only after this succeeds.
                    firstItem = new PoiItem("regeo", searchLatlonPoint, "[位置]", result.getRegeocodeAddress().getFormatAddress());
                    searchPoiAround();
                } else {
                    // On a failed reverse geocode no POI search runs, and the list keeps its
                    // previous contents.
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(SelectGpsAddressActivity.this, "错误代码" + rCode);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
    }

    private void startLocationByGps() {
        // A passed-in position takes priority over a device fix.
        if (!TextUtils.isEmpty(mGps)) {
            String[] ll = mGps.split(",");
            LatLng latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            // The camera move happens one second later, via a Handler on the current thread's
            // looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    aMap.moveCamera(latLng.latitude, latLng.longitude);
                }
            }, 1000);
        } else {
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                // Stopping first restarts the client, so each call asks for a fresh one-shot fix.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                searchLatlonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The fix's address becomes the keyword for doPOISearchKeyQuery.
                searchKey = amapLocation.getAddress();
                // Moves the camera to the fix at zoom 18, and the camera listener then takes over.
                aMap.moveCamera(amapLocation.getLatitude(), amapLocation.getLongitude(), 18);
            } else {
                String errorText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Debug.log(BaseActivity.TAG, errorText);
                // On failure only the progress HUD is hidden, and the map stays where it is.
                kProgressHUD.dismiss();
            }
        }
    }

    @Override
    public int getMapContainerResID() {
        // Tells BaseMapActivity which container in the layout hosts the map.
        return R.id.map_view;
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                PoiItem selectedData = searchResultAdapter.getSelectedData();
                // Parts are joined with no separator, for example "A", "B", "C", "D" gives "ABCD".
                String s = StringUtils.handleString(selectedData.getProvinceName())
                        + StringUtils.handleString(selectedData.getCityName())
                        + StringUtils.handleString(selectedData.getAdName())
                        + StringUtils.handleString(selectedData.getSnippet());
                Intent intent = new Intent();
                intent.putExtra("arg_address_name", s);
                // Uses the same key that initData reads, so the returned string can be passed in
                // again as defaultGps.
                intent.putExtra("arg_lon_lat", selectedData.getLatLonPoint().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gps_adress);
        ButterKnife.bind(this);
        initData();
        // Listeners, the centre marker and the first positioning are installed only in the
        // load-finished callback, after the map exists.
        initMap(new MapBoxMap.OnMapLoadFinish() {
            @Override
            public void onLoadFinish() {
                initListener();
                aMap.addMarkerInScreenCenter();
                startLocationByGps();
            }
        }, !OsUtils.isZh(), true, mMapView);

        // Runs after initMap has been called, but before any callback-driven lookup that uses
        // geocoderSearch.
        initMapSelect();
    }

    /**
     * 展示POI检索数据
     *
     * @param poiItems
     */
    private void updateListview(List<PoiItem> poiItems) {
        // Rebuilds from scratch, so rows from an earlier centre point never survive.
        resultData.clear();
        searchResultAdapter.setSelectedPosition(0);
        // The centre entry is added when there are no POIs, or when the first POI sits at
        // firstItem's point by equals. For example, [A at P, B] with firstItem at P gives
        // [firstItem, A, B]. [B at Q] gives [B], and empty gives [firstItem].
        if (CommonUtils.isListEmpty(poiItems) || poiItems.get(0).getLatLonPoint().equals(firstItem.getLatLonPoint())) {
            resultData.add(0, firstItem);
        }
        if (!CommonUtils.isListEmpty(poiItems)) {
            resultData.addAll(poiItems);
        }
        searchResultAdapter.setData(resultData);
        searchResultAdapter.notifyDataSetChanged();
        listView.smoothScrollToPosition(0);
        kProgressHUD.dismiss();
        // Save is enabled here even when only the centre entry is shown.
        mTvSave.setEnabled(true);
        // The selection is reset again after setData, so the top row ends up selected whatever
        // setData does to it.
        searchResultAdapter.setSelectedPosition(0);
    }


    /**
     * 按经纬度搜巡附近
     */
    public void searchPoiAround() {
        // The query is stored in the field before searching, so the listener can drop responses
        // whose query differs from the latest one.
        currentPage = 0;
        query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query.setCityLimit(true);       //设置是否只检索当前城市
        query.setPageSize(20);            // 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);        // 设置查第一页
        // Without a centre point nothing is searched, and the HUD shown by geoAddress stays up.
        if (searchLatlonPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    if (rcode == 1000) {
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            if (result.getQuery().equals(query)) {// 是否是同一条
                                poiItems = result.getPois();
                                // Non-empty results may trigger a keyword search; empty ones go
                                // straight to the list, leaving only the centre entry.
                                if (poiItems != null && poiItems.size() > 0) {
                                    checkPOIResult(poiItems);
                                } else {
                                    updateListview(poiItems);
                                }
                                // Reflects resultData at this moment; when a keyword search is
                                // still pending, that is the previous list.
                                mTvSave.setEnabled(!resultData.isEmpty());
                            }
                        } else {
                            Toast.makeText(SelectGpsAddressActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                            mTvSave.setEnabled(true);
                        }
                    } else {
                        // For a non-success code only the HUD is hidden, and the list is
                        // unchanged.
                        kProgressHUD.dismiss();
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int rcode) {

                }
            });
            // 设置搜索区域为以lp点为圆心，其周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 检查POI的列表中是否包含搜索关键字
     *
     * @param poiItems
     */
    private void checkPOIResult(List<PoiItem> poiItems) {
        // The HUD is dismissed before the optional keyword search, so that search runs without it.
        kProgressHUD.dismiss();
        // Without a picked tip the POIs are listed as they are.
        if (selectedTip != null && !TextUtils.isEmpty(selectedTip.getName())) {
            boolean isContainKey = false;
            for (PoiItem item : poiItems) {
                // Matches the tip name against each POI's area name; one match is enough to skip
                // the keyword search.
                if (TextUtils.equals(item.getAdName(), selectedTip.getName())) {
                    isContainKey = true;
                    break;
                }
            }
            if (isContainKey) {
                updateListview(poiItems);
            } else {
                doPOISearchKeyQuery(poiItems);
            }
        }else {
            updateListview(poiItems);
        }
    }

    /**
     * 拿到当前位置信息后，根据POI定位的信息再次根据key搜索广
     */
    private void doPOISearchKeyQuery(List<PoiItem> itemList) {
        // With an empty keyword it returns without updating the list, so the previous rows remain.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        currentPage = 0;
        query = new PoiSearch.Query(searchKey, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query.setCityLimit(true);       //设置是否只检索当前城市
        // Only one hit is requested, which will sit above the nearby POIs.
        query.setPageSize(1);            // 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);        // 设置查第一页
        if (searchLatlonPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    if (rcode == 1000) {
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            if (result.getQuery().equals(query)) {// 是否是同一条
                                // The keyword hit goes in front, so [A, B] plus hit K becomes [K,
                                // A, B]. updateListview then adds the centre entry only if K's
                                // point equals firstItem's.
                                itemList.addAll(0, result.getPois());
                                updateListview(itemList);
                            }
                        }
                    } else {
                        // On a failed keyword search the nearby POIs are still shown.
                        updateListview(itemList);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int rcode) {

                }
            });
            // 设置搜索区域为以lp点为圆心，其周围1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 高德地图 WEB API城市逆向查询
     */
    public void geoAddress() {
        // A latitude of exactly zero is treated as no position, and nothing is looked up.
        if (searchLatlonPoint != null && searchLatlonPoint.getLatitude() != 0) {
            kProgressHUD.show();
            if (MapUtils.isForeignLatLng(searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude())) {
                // The foreign branch gives the centre entry an empty snippet and never reaches the
                // geocoder listener or searchPoiAround.
                firstItem = new PoiItem("regeo", searchLatlonPoint, "[位置]", "");
                GeoRepository.getInstance().poiQuerys(searchLatlonPoint, new CommonCallback<ReGeoAddressResponse>() {
                    @Override
                    public void onError(String errorInfo) {
                        kProgressHUD.dismiss();
                        ToastUtil.toastCenter(SelectGpsAddressActivity.this, errorInfo);
                    }

                    @Override
                    public void onSuccess(ReGeoAddressResponse data) {
                        kProgressHUD.dismiss();
                        // Every feature becomes an item at searchLatlonPoint itself, so
                        // updateListview's point check prepends firstItem. For example, two
                        // features give [firstItem, f1, f2].
                        updateListview(data.features.stream().map(bean ->
                                new PoiItem("regeo", searchLatlonPoint, bean.place_name, bean.text)).collect(Collectors.toList()));
                    }
                });

            } else {
                RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                // The result arrives in the listener set in initMapSelect, which continues with
                // searchPoiAround.
                geocoderSearch.getFromLocationAsyn(query);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initData.
        mLocationClient.onDestroy();
    }


    /**
     * Opens the picker for a result; the caller reads "arg_address_name" and "arg_lon_lat" from
     * the returned intent. defaultGps should be "lat,lon" or empty, where empty makes it use a
     * device fix.
     */
    public static void startActivity(Activity aty, String defaultCity, String defaultGps, int requestCode) {
        Intent intent = new Intent(aty, SelectGpsAddressActivity.class);
        intent.putExtra("arg_lon_lat", defaultGps);
        intent.putExtra("arg_city", defaultCity);
        aty.startActivityForResult(intent, requestCode);
    }
}
