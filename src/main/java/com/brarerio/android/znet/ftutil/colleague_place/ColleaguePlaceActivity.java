/*
 * Shows on a map where colleagues are, as one numbered marker per city of a single selected
 * country, and shows person, city and country totals above it. Each request goes through
 * ColleaguePlaceViewModel with the current filter ids, time range and all-users flag. Each result
 * is stored in mInfoData and then drawn by showGroupInfo and showCityMarkers. Changes to the time
 * range, country or group/company filter come from a picker dialog, an event, or activity results,
 * and most of them lead back to requestData or a marker redraw. Each marker carries its CityBean,
 * and a marker tap reads it to open that city's person list.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.SizeUtil;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.BaseActivity;
import com.brarerio.android.znet.bean.ColleaguePlaceResponse;
import com.brarerio.android.znet.bean.GroupMemberPositionInfo;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.ftutil.colleague_place.detail.CityListActivity;
import com.brarerio.android.znet.ftutil.colleague_place.detail.CountryListActivity;
import com.brarerio.android.znet.ftutil.colleague_place.detail.PersonListActivity;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.mine.group.create.CreateGroupActivity;
import com.brarerio.android.znet.mine.group.main.GroupMainActivity;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.util.ToastUtil;
import com.brarerio.android.znet.widget.RoundShadowLayout;
import com.brarerio.android.znet.widget.loopview.DataPickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the mutable selection state (time range, country, filter ids, all-users flag) that every
 * request and every launched detail screen reads.
 */
public class ColleaguePlaceActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.view_statusbar_placeholder)
    View mViewStatusbarPlaceholder;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.iv_back)
    FrameLayout mIvBack;
    @BindView(R.id.ll_person)
    LinearLayout mLlPerson;
    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    @BindView(R.id.tv_city_num)
    TextView mTvCityNum;
    @BindView(R.id.ll_country)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_country_num)
    TextView mTvCountryNum;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.roundshadowlayout)
    RoundShadowLayout mRoundshadowlayout;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;

    /**
     * Set in initMapSetting. Every method that draws markers or registers map listeners depends on
     * it, so initView must run before initListener.
     */
    private AMap aMap;

    /**
     * Latest successful response body. Stays null until the first success, and the count taps
     * below do nothing while it is null.
     */
    private GroupMemberPositionInfo mInfoData;

    /**
     * Default range shown in the update-time label and sent with the first request.
     */
    private TimeType mTimeType = TimeType.TWO_DAY;
    public ColleaguePlaceViewModel viewModel;

    private DataPickerDialog mTimeSelectDialog;
    /**
     * Country whose cities get markers. It starts null and is filled by showGroupInfo or by the
     * country-selection result.
     */
    private String mSelectCountry;

    private String mSelectGroupIds;
    private String mSelectCompanyIds;
    private String mSelectClientGroupIds;
    private boolean mAllAppSelect;

    private String mFilterIds;//混合id，包含了以上的3个id

    /**
     * Ensures the "no group yet" prompt appears at most once for this activity instance, however
     * many responses arrive.
     */
    private boolean hasShowDialog;

    /**
     * Must run before initListener, because that method observes LiveData on the view model
     * created here.
     */
    private void initData(){
        viewModel = new ViewModelProvider(this).get(ColleaguePlaceViewModel.class);
        addBaseObserver(viewModel);
    }

    /**
     * Needs viewModel from initData and aMap from initView, so it runs after both in onCreate.
     */
    private void initListener(){
        viewModel.getGroupInfoData().observe(this, new Observer<BaseResult<ColleaguePlaceResponse>>() {
            @Override
            public void onChanged(BaseResult<ColleaguePlaceResponse> result) {
                // A failed result only shows its message; the previous mInfoData and the markers
                // stay as they are.
                if(result.isSuccess){
                    mInfoData = result.data.data;
                    showGroupInfo();
                }else{
                    ToastUtil.toastCenter(ColleaguePlaceActivity.this, result.message);
                }
            }
        });

        aMap.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                GroupMemberPositionInfo.CountryBean.CityBean tag = (GroupMemberPositionInfo.CountryBean.CityBean) marker.getObject();
                // Writes the translated name back into the shared bean, so the marker's object is
                // changed in place. The activity title is built as name·count, for example a bean
                // with num 3 gives "<name>·3".
                tag.name = OsUtils.isZh()? GeoRepository.getInstance().getCityEnToZH(tag.name):GeoRepository.getInstance().getCityZHToEn(tag.name);
                PersonListActivity.start(ColleaguePlaceActivity.this, tag.name + "·" + tag.num, mTimeType, tag.country, tag.name, mFilterIds, mAllAppSelect);
                return true;
            }
        });

        // Another screen can post a TimeType under this key. An unchanged range is ignored to
        // avoid a redundant request, and a new one updates the label and refetches.
        viewModel.registerEvent("place_home_page", BaseEvent.class).observe(this, new Observer<BaseEvent>() {
            @Override
            public void onChanged(BaseEvent event) {
                TimeType type = (TimeType) event.getData();
                if(mTimeType.equals(type)){
                    return;
                }
                mTimeType = type;
                mTvUpdateTime.setText(TimeType.getTypeString(mTimeType));
                requestData();
            }
        });
    }

    private void initView(){
        mTvUpdateTime.setText(TimeType.getTypeString(mTimeType));
        // Sizes the placeholder to the status bar height, so content starts below the status bar
        // that onCreate makes transparent.
        mViewStatusbarPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtil.getStatusBarHeight(this)));
        initMapSetting();
        setStatusBarTextColor(false);
    }

    /**
     * Locks the map to flat, non-rotating pan and pinch only, then centers it on a fixed point at
     * province zoom with zoom-out limited to level 3.
     */
    private void initMapSetting(){
        aMap = mMap.getMap();
        aMap.accelerateNetworkInChinese(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        LatLng latLng = new LatLng(33.706961, 112.10779);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL_PROVINCE);
        // Tilt is reset before the center/zoom move, so the first view is always flat.
        CameraUpdate updateTilt = CameraUpdateFactory.changeTilt(0);
        aMap.setMinZoomLevel(3);

        LatLng southwestLat = new LatLng(7.085143, 68.628243);
        LatLng northeastLat = new LatLng(57.270462, 141.346421);

        LatLngBounds latLngBounds = new LatLngBounds(southwestLat, northeastLat);
        aMap.moveCamera(updateTilt);
        aMap.moveCamera(cameraUpdate);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

    }

    /**
     * The list order here is the wheel order. A selected string is turned back into a TimeType
     * with getValue, so the labels must match what getTypeString produces.
     */
    private void createTimeSelectDialog(){
        List<String> data = new ArrayList<>();
        data.add(TimeType.getTypeString(TimeType.TODAY));
        data.add(TimeType.getTypeString(TimeType.TWO_DAY));
        data.add(TimeType.getTypeString(TimeType.THREE_DAY));
        data.add(TimeType.getTypeString(TimeType.WEEK));
        data.add(TimeType.getTypeString(TimeType.HALF_MONTH));
        data.add(TimeType.getTypeString(TimeType.MONTH));
        mTimeSelectDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setTitle("")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // Unlike the event path, picking the same range again still triggers a new
                        // request.
                        mTimeType = TimeType.getValue(itemValue);
                        mTvUpdateTime.setText(itemValue);
                        requestData();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
    }

    /**
     * Response arrives asynchronously through the getGroupInfoData observer set up in
     * initListener, not as a return value.
     */
    private void requestData(){
        viewModel.requestGroupInfo(mFilterIds, mTimeType, mAllAppSelect);

    }

    /**
     * Reads one byte at a time until read returns -1 (end of stream) and returns everything
     * collected. The input stream itself is left open for the caller to close.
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
     * 显示所选国家的城市标记
     */
    private void showCityMarkers(){
        // Removes every existing marker first, so the map only ever shows cities of the current
        // country.
        aMap.clear();
        // Only recenters the camera when the country's coordinates arrive. The markers below are
        // added straight away, without waiting for this callback.
        GeoRepository.getInstance().getCountryLatlng(mSelectCountry, new CommonCallback<LatLonPoint>() {
            @Override
            public void onError(String errorInfo) {

            }

            @Override
            public void onSuccess(LatLonPoint data) {
                if(data != null){
                    // Derives a box around the country point: for latitude 30 and longitude 100
                    // the corners are (4, 46) and (54, 130).
                    LatLng southwestLat = new LatLng(data.getLatitude() - 26, data.getLongitude() - 54);
                    LatLng northeastLat = new LatLng(data.getLatitude() + 24, data.getLongitude() + 30);

                    LatLngBounds latLngBounds = new LatLngBounds(southwestLat, northeastLat);

                    LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
                    CameraUpdate cameraUpdate;
                    cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL_PROVINCE);

                    aMap.moveCamera(cameraUpdate);
                }
            }
        });

        // No response yet, or no countries: the map stays cleared with no markers.
        if(mInfoData == null || CommonUtils.isListEmpty(mInfoData.country)){
            return;
        }

        for (GroupMemberPositionInfo.CountryBean country : mInfoData.country) {
            if(country != null){
                // Matches on the raw country name from the response, which is the same value
                // showGroupInfo stores in mSelectCountry.
                if(country.name.equals(mSelectCountry)){
                    for(GroupMemberPositionInfo.CountryBean.CityBean city : country.city){
                        addCityMarker(city);
                    }
                }
            }
        }
    }


    /**
     * Turns a city's string coordinates into a marker. Points in China (named in either language)
     * are converted with KmlUtil.convert first, and all other points are used as given.
     */
    private void addCityMarker(GroupMemberPositionInfo.CountryBean.CityBean city){
        if(city == null){
            return;
        }

        LatLonPoint latLonPoint = null;
        try{
            double lat = Double.parseDouble(city.lat);
            double lng = Double.parseDouble(city.lng);
            if(TextUtils.equals(city.country, "中国") || TextUtils.equals(city.country, "China")){
                LatLng latLng = new LatLng(lat, lng);
                LatLng latLng1 = KmlUtil.convert(latLng);
                latLonPoint = new LatLonPoint(latLng1.latitude, latLng1.longitude);
            }else{
                latLonPoint = new LatLonPoint(lat, lng);
            }
        }catch (NumberFormatException e){
            Log.e(TAG, "显示城市点标记错误！！！: " + city.name + "的坐标没有反");
            getCityPoint(city);
        }catch (NullPointerException e){
            Log.e(TAG, "显示城市点标记错误！！！: " + city.name + "的坐标没有反");
            getCityPoint(city);
        }


        if(latLonPoint == null){
            return;
        }

        MarkerOptions markerOption = new MarkerOptions();
        // The marker icon is a rendered layout snapshot showing the localized city name and its
        // headcount.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_marker_colleague_place_city_num, null, false);
        TextView tvCityName = view.findViewById(R.id.tv_city_name);
        TextView tvNum = view.findViewById(R.id.tv_marker_num);
        if(OsUtils.isZh()){
            tvCityName.setText(GeoRepository.getInstance().getCityEnToZH(city.name));
        }else{
            tvCityName.setText(GeoRepository.getInstance().getCityZHToEn(city.name));
        }
        tvNum.setText(city.num + "");

        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        markerOption.position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));

        Marker marker = aMap.addMarker(markerOption);
        // Attaching the bean is what lets onMarkerClick recover the city, country and count.
        marker.setObject(city);
    }

    /**
     * Looks the city up by name plus the English country name. On success it writes the
     * coordinates back into the bean as strings and retries addCityMarker, so later redraws can
     * parse them directly. On failure it only logs.
     */
    private void getCityPoint(GroupMemberPositionInfo.CountryBean.CityBean city){
        GeoRepository.getInstance().getCityLatlng(city.name, GeoRepository.getInstance().getCountryToEn(city.country), new CommonCallback<LatLonPoint>() {

            @Override
            public void onError(String errorInfo) {
                Debug.log(TAG, "获取城市点坐标失败：" + errorInfo);
            }

            @Override
            public void onSuccess(LatLonPoint data) {
                // Assumes a non-null point on success; the coordinates are stored as text because
                // CityBean keeps lat/lng as strings.
                city.lat = "" + data.getLatitude();
                city.lng = "" + data.getLongitude();
                Debug.log(TAG, "获取城市点坐标成功：" + city.name + "  " + city.lat + "," + city.lng);
                addCityMarker(city);
            }
        });
    }

    /**
     * Called after each successful response: updates the three totals, may prompt to create a
     * group, checks the selected country still exists, then redraws markers.
     */
    private void showGroupInfo(){
        if(mInfoData == null){
            return;
        }

        mTvCityNum.setText(mInfoData.cityNum + "");
        mTvCountryNum.setText(mInfoData.countryNum + "");
        mTvPersonNum.setText(mInfoData.personNum + "");

        // Number of groups the user has created, read from preferences with 0 as the default.
        int num = (int) PreferenceUtil.get("key_group_cnt", 0);// 创建群组的数量

        // The prompt appears only when the user has created no groups and the result has no
        // people. Confirming opens group creation with request code 16.
        if(num == 0 && mInfoData.personNum == 0 && !hasShowDialog){
            hasShowDialog = true;
            DialogUtil.showCommonDialog(this, getString(R.string.prompt),
                    getString(R.string.no_group_for_colleague_place),
                    getString(R.string.dialog_i_know_text_2),
                    getString(R.string.create_now), R.drawable.bg_blue_right_radius_10, new DialogUtil.OnConfirmCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            CreateGroupActivity.create(ColleaguePlaceActivity.this, 16);

                        }
                    });
        }

        List<String> countrys  = new ArrayList<>();
        for(GroupMemberPositionInfo.CountryBean bean : mInfoData.country){
            countrys.add(bean.name);
        }

        //如果原来的国家被删除掉了
        if(!countrys.contains(mSelectCountry + "")){
            if(countrys.size() > 0){
                mSelectCountry = countrys.get(0);
            }else{
                mSelectCountry = "中国";
            }

            // Label shows the raw name in Chinese locales and the English country name otherwise.
            if(OsUtils.isZh()){
                mTvCountry.setText(mSelectCountry + "");
            }else{
                mTvCountry.setText(GeoRepository.getInstance().getCountryToEn(mSelectCountry + ""));
            }

        }


        showCityMarkers();

    }

    /**
     * Plain launch with no extras; all state starts from the defaults above.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ColleaguePlaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Markers are redrawn only when the picked country differs, but the label is refreshed
            // either way. Unlike showGroupInfo, the Chinese label goes through getCountryName.
            if(requestCode == RequestCode.SELECT_COUNTRY){
                String country = data.getStringExtra("arg_country");
                if(!TextUtils.isEmpty(country)){
                    if(!TextUtils.equals(country, mSelectCountry)){
                        mSelectCountry = country;
                        showCityMarkers();
                    }
                    if(OsUtils.isZh()){
                        mTvCountry.setText(GeoRepository.getInstance().getCountryName(mSelectCountry));
                    }else{
                        mTvCountry.setText(GeoRepository.getInstance().getCountryToEn(mSelectCountry));
                    }
                }
            }

            if(requestCode == RequestCode.SELECT_COMPANY_AND_GROUP){
                if(data != null){
                    mAllAppSelect = data.getBooleanExtra("arg_data", false);
                    // Choosing all app users clears every id, so requests go out with null filter
                    // ids.
                    if(mAllAppSelect){
                        mTvAll.setText(R.string.all_app_user);
                        mSelectCompanyIds = null;
                        mSelectGroupIds = null;
                        mSelectClientGroupIds = null;
                        mFilterIds = null;
                    }else{

                        mSelectGroupIds = data.getStringExtra("arg_groupid");
                        mSelectClientGroupIds = data.getStringExtra("arg_client_groupids");
                        mSelectCompanyIds = data.getStringExtra("arg_companyid");
                        String name = data.getStringExtra("arg_name");
                        if(name != null){
                            mTvAll.setText(name);
                            // Joins the non-empty id lists. Group and company ids each get a
                            // trailing comma and client group ids do not. For example group "g1",
                            // no company, client "c1" gives "g1,c1", while group "g1" alone gives
                            // "g1,".
                            StringBuilder filterIds = new StringBuilder();
                            if(!TextUtils.isEmpty(mSelectGroupIds)){
                                filterIds.append(mSelectGroupIds).append(",");
                            }

                            if(!TextUtils.isEmpty(mSelectCompanyIds)){
                                filterIds.append(mSelectCompanyIds).append(",");
                            }

                            if(!TextUtils.isEmpty(mSelectClientGroupIds)){
                                filterIds.append(mSelectClientGroupIds);
                            }

                            mFilterIds = filterIds.toString();
                        }else{
                            mTvAll.setText(getString(R.string.all));
                            mFilterIds = null;
                        }
                    }
                }else{
                    // A cancelled or empty result resets every filter to the unfiltered state.
                    mAllAppSelect = false;
                    mSelectCompanyIds = null;
                    mSelectGroupIds = null;
                    mSelectClientGroupIds = null;
                    mTvAll.setText(getString(R.string.all));
                    mFilterIds = null;
                }


                // Refetches after every filter result, including reset ones.
                requestData();
            }
        }
    }

    /**
     * Count tiles open detail lists only after data has loaded. Each launched screen receives the
     * current time range, filter ids and all-users flag, so its list matches what the map is
     * showing.
     */
    @OnClick({R.id.iv_back, R.id.ll_person, R.id.ll_city, R.id.ll_country, R.id.tv_country, R.id.tv_update_time, R.id.layout_group_manager, R.id.fl_current_select, 2131363144})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_group_manager:
                GroupMainActivity.start(this);
                break;
            case R.id.fl_current_select:
                // Passes the current selection so the picker can preselect it. The outcome comes
                // back through onActivityResult.
                SelectGroupCompanyActivity.start(this, mSelectCompanyIds, mSelectGroupIds, mSelectClientGroupIds, mAllAppSelect, RequestCode.SELECT_COMPANY_AND_GROUP);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_country:
                CountryListActivity.selectCountry(this, mSelectCountry, mTimeType, mFilterIds, mAllAppSelect, RequestCode.SELECT_COUNTRY);
                break;
            case R.id.ll_person:
                if(mInfoData == null){
                    return;
                }
                PersonListActivity.start(this, getString(R.string.total_person_0, mInfoData.personNum), mTimeType, null, null, mFilterIds, mAllAppSelect);
                break;

            case R.id.ll_city:
                if(mInfoData == null){
                    return;
                }
                CityListActivity.start(this, getString(R.string.city) + "·" + mInfoData.cityNum, mTimeType, mFilterIds, mAllAppSelect);
                break;
            case R.id.ll_country:
                if(mInfoData == null){
                    return;
                }
                CountryListActivity.start(this, getString(R.string.fragment_mine_text_7) + "·" + mInfoData.countryNum, mTimeType, mFilterIds, mAllAppSelect);
                break;
            case R.id.tv_update_time:
                // Dialog is built lazily on first use and then reused. Its wheel is moved to the
                // current range before each show.
                if(mTimeSelectDialog == null){
                    createTimeSelectDialog();
                }
                mTimeSelectDialog.setSelection(TimeType.getTypeString(mTimeType));
                mTimeSelectDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_place_map);
        ButterKnife.bind(this);
        setTransparentForWindow();
        initData();
        initView();
        initListener();
        // MapView needs its lifecycle callbacks forwarded. This and the matching calls below keep
        // the map's rendering in step with the activity.
        mMap.onCreate(savedInstanceState);
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
        // Refetches each time the screen becomes visible again. On first launch that is right
        // after the request in onCreate, and it also follows returns from detail or selection
        // screens.
        requestData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }
}
