/*
 * Wraps the AMap location client as a process-wide LiveData of AMapLocation, so observers receive
 * whatever setCurrentLocation posts. Continuous tracking runs init or startLocation, then
 * onLocationChanged, then setCurrentLocation and saveCacheLocation; saveCacheLocation writes
 * coordinates and address fields to PreferenceUtil. The getSave*, getSelected* and getTest*
 * accessors read those preferences back, each with a fixed fallback. One-shot requests build a
 * separate client per call and may swap a coarse base-station fix for a recent system GPS fix.
 * They reverse-geocode fixes AMap has no data for through GeoRepository, then publish, cache and
 * report through OnceLocationCallback. State shared across these paths is the current fix, the
 * last cached coordinates and city, the fix counter and the single continuous client.
 */
package com.brarerio.android.znet.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.NominatimApi;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.net_test.utils.NetworkUtils;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends LiveData so setCurrentLocation can post a fix for observers, and implements
 * AMapLocationListener so the continuous client delivers its results to onLocationChanged. Obtain
 * it through getInstance, since the constructor is private.
 */
public class ZNetLocationManager extends LiveData<AMapLocation> implements AMapLocationListener {

    /**
     * The 10 s maximum wait and the 2 s fastest interval feed only the Mapbox request built below.
     */
    private static final long DEFAULT_MAX_WAIT_TIME = 10 * 1000;
    private static final long DEFAULT_FASTEST_INTERVAL = 2 * 1000;

    /**
     * 默认定位间隔
     */
    public static final long DEFAULT_INTERVAL = 5 * 1000;

    /**
     * 默认的位移监听距离
     */
    public static final float DEFAULT_DISPLACEMENT = 5;

    /**
     * Log tag shared by every Debug and Log call in this class, including the inner GPSListener.
     */
    private static final String TAG = "LocationManager";

    /**
     * Application context captured when the singleton is built. The manager field below is
     * initialized from it, and Java runs field initializers in textual order, so this field must
     * stay declared above manager.
     */
    private final Context context = MyApplication.getContext();

    /**
     * 是否需要同步获取地址信息
     */
    private boolean needAddress = false;

    /**
     * Mapbox engine request with a 5 s interval, high accuracy, a 5 m displacement, batching up to
     * 10 s and updates no faster than every 2 s. It is built once, when the instance is created.
     */
    private final LocationEngineRequest mLocationEngineRequest = new LocationEngineRequest.Builder(
            DEFAULT_INTERVAL)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setDisplacement(DEFAULT_DISPLACEMENT)
            .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
            .setFastestInterval(DEFAULT_FASTEST_INTERVAL).build();

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ZNetLocationManager instance;

    /**
     * 最近定位间隔
     */
    public static final long INTERVAL_DEFAULT = 5 * 1000;

    /**
     * 较长定位间隔
     */
    public static final long INTERVAL_LONG = 5 * 1000;

    /**
     * 默认单次定位缓存有效期
     */
    public static final long DEFAULT_ONCE_LOCATION_CACHE_EXPIRES = 300 * 1000;

    /**
     * Private so the only instance comes from getInstance. init creates the AMap client, its
     * options and nominatimService; startLocation can also create the client on its own.
     */
    private ZNetLocationManager() {
    }

    /**
     * City lists are stored as raw JSON array strings. When nothing is saved, the default is the
     * fastjson form of an empty list, "[]", so callers can parse the result without a null check.
     */
    public String getAllCityList() {
        return (String) PreferenceUtil.get("key_all_city_list", JSON.toJSONString(new ArrayList<String>()));
    }

    /**
     * Overwrites the whole stored JSON string; nothing is merged or validated here.
     */
    public void setAllCityList(String allCityList) {
        PreferenceUtil.put("key_all_city_list", allCityList);
    }

    public String getAllOverseaCityList() {
        return (String) PreferenceUtil.get("key_all_city_list_oversea", JSON.toJSONString(new ArrayList<String>()));
    }

    public void setAllOverseaCityList(String allOverseaCityList) {
        PreferenceUtil.put("key_all_city_list_oversea", allOverseaCityList);
    }

    /**
     * Prefers the in-memory fix. Before the first fix, or after a failure has posted null, it
     * falls back to the cached preference coordinates, which default to 39.913071, 116.380723.
     */
    public LatLng getCurLatLng() {
        if (currentLocation == null){
            return new LatLng(getLatitude(), getLongitude());
        }

        return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
    }



    /**
     * Returns the live field, which may be null; hasOnceLocationCache depends on that null case.
     */
    public AMapLocation getCurLocation() {
        return currentLocation;
    }

    /**
     * Stored as raw JSON text with the same "[]" default as the other city lists; the domestic and
     * overseas lists use separate keys.
     */
    public String getCurrentAndHistoryCityList() {
        return (String) PreferenceUtil.get("key_current_and_history_city_list", JSON.toJSONString(new ArrayList<String>()));
    }

    public void setCurrentAndHistoryCityList(String currentAndHistoryCityList) {
        PreferenceUtil.put("key_current_and_history_city_list", currentAndHistoryCityList);
    }

    public String getCurrentAndHistoryOverseaCityList() {
        return (String) PreferenceUtil.get("key_current_and_history_city_list_oversea", JSON.toJSONString(new ArrayList<String>()));
    }

    public void setCurrentAndHistoryOverseaCityList(String currentAndHistoryOverseaCityList) {
        PreferenceUtil.put("key_current_and_history_city_list_oversea", currentAndHistoryOverseaCityList);
    }

    /**
     * The preference value is cast to String before parsing. Empty text returns 0.0, and text that
     * is not a number makes Double.parseDouble throw.
     */
    public double getLatitude() {
        Object latObject = PreferenceUtil.get("key_lat", "39.913071");
        String lat = (String) (latObject);
        if (!TextUtils.isEmpty(lat)) {
            return Double.parseDouble(lat);
        }
        return 0.0;
    }

    /**
     * Same parsing rules as getLatitude, read from key_lot with its own default.
     */
    public double getLongitude() {
        Object lotObject = PreferenceUtil.get("key_lot", "116.380723");
        String lot = (String) (lotObject);
        if (!TextUtils.isEmpty(lot)) {
            return Double.parseDouble(lot);
        }
        return 0.0;
    }

    /**
     * Returns the literal default "110102" until saveCacheLocation writes an adCode from a fix
     * inside AMap coverage.
     */
    public String getSaveAdCode() {
        return (String) PreferenceUtil.get("key_adcode", "110102");
    }

    public String getSaveAddress() {
        return (String) PreferenceUtil.get("key_adress", "");
    }

    /**
     * A stored city that ends in the province suffix 省 is not returned as a city; the saved
     * district is returned instead. saveCacheLocation strips 市 before storing, so a fix with the
     * city 北京市 reads back as 北京.
     */
    public String getSaveCity() {
        String city = (String) PreferenceUtil.get("key_city", "");
        if (city.endsWith("省")) {
            return getSaveDistrict();
        }

        return city;
    }

    public String getSaveCountry() {
        return (String) PreferenceUtil.get("key_country", "");
    }

    public String getSaveDistrict() {
        return (String) PreferenceUtil.get("key_district", "");
    }

    /**
     * Text in longitude,latitude order, the same order saveCacheLocation writes with mLastLong +
     * "," + mLastLat.
     */
    public String getSaveGps() {
        return (String) PreferenceUtil.get("key_gps", "116.380723,39.913071");
    }

    /**
     * 省份
     */
    public String getSaveProvince() {
        return (String) PreferenceUtil.get("key_province", "");
    }

    /**
     * A stored selection overrides the saved city. Until setSelectedCity is called, the current
     * saved city is returned, evaluated at the time of the call.
     */
    public String getSelectedCity() {
        return (String) PreferenceUtil.get("key_city_selected", getSaveCity());
    }

    public void setSelectedCity(String selectedCity) {
        PreferenceUtil.put("key_city_selected", selectedCity);
    }

    /**
     * Falls back to the raw key_lat preference, then to its default, and parses with the same
     * rules as getLatitude.
     */
    public double getSelectedCityLatitude() {
        Object latObject = PreferenceUtil.get("key_city_selected_lat", PreferenceUtil.get("key_lat", "39.913071"));
        String lat = (String) (latObject);
        if (!TextUtils.isEmpty(lat)) {
            return Double.parseDouble(lat);
        }
        return 0.0;
    }

    public void setSelectedCityLatitude(double val) {
        PreferenceUtil.put("key_city_selected_lat", val);
    }

    /**
     * Reads key_country_selected_lon, the same key setSelectedCityLongitude writes, and falls back
     * to key_lot and then its default.
     */
    public double getSelectedCityLongitude() {
        Object lotObject = PreferenceUtil.get("key_country_selected_lon", PreferenceUtil.get("key_lot", "116.380723"));
        String lot = (String) (lotObject);
        if (!TextUtils.isEmpty(lot)) {
            return Double.parseDouble(lot);
        }
        return 0.0;
    }

    public void setSelectedCityLongitude(double val) {
        PreferenceUtil.put("key_country_selected_lon", val);
    }

    /**
     * Follows the same rule as getSelectedCity: the saved value is returned until a selection is
     * stored.
     */
    public String getSelectedCountry() {
        return (String) PreferenceUtil.get("key_country_selected", getSaveCountry());
    }

    public void setSelectedCountry(String selectedCountry) {
        PreferenceUtil.put("key_country_selected", selectedCountry);
    }

    public String getSelectedProvince() {
        return (String) PreferenceUtil.get("key_province_selected", getSaveProvince());
    }

    public void setSelectedProvince(String selectedProvince) {
        PreferenceUtil.put("key_province_selected", selectedProvince);
    }

    /**
     * Reads key_city_test, else the saved city, and converts the name through GeoRepository:
     * English to Chinese when OsUtils.isZh() holds, Chinese to English otherwise.
     */
    public String getTestCity() {
        if (OsUtils.isZh()) {
            return GeoRepository.getInstance().getCityEnToZH((String) PreferenceUtil.get("key_city_test", getSaveCity()));
        }
        return GeoRepository.getInstance().getCityZHToEn((String) PreferenceUtil.get("key_city_test", getSaveCity()));
    }

    /**
     * Unlike getTestCity, the country value is returned without any name conversion.
     */
    public String getTestCountry() {
        return (String) PreferenceUtil.get("key_country_test", getSaveCountry());
    }

    /**
     * An empty test district falls back to the saved district with no conversion. A stored test
     * district is always converted from Chinese to English, whatever the locale.
     */
    public String getTestDistrict() {
        String key_district_test = (String) PreferenceUtil.get("KEY_DISTRICT_TEST", "");
        if (StringUtils.isEmptyString(key_district_test)) {
            return getSaveDistrict();
        }
        return GeoRepository.getInstance().getCityZHToEn(key_district_test);
    }

    public String getTestProvince() {
        return (String) PreferenceUtil.get("key_province_test", getSaveProvince());
    }

    /**
     * Compares the absolute time difference, so a fix stamped slightly in the future also counts.
     * Example: with DEFAULT_ONCE_LOCATION_CACHE_EXPIRES, a fix 200 s old gives 200000 <= 300000
     * and returns true. With no current fix it returns false.
     */
    public boolean hasOnceLocationCache(long expires_milliseconds) {
        Location location = getCurLocation();
        return location != null && Math.abs(System.currentTimeMillis() - location.getTime()) <= expires_milliseconds;
    }

    /**
     * The client must exist before setHighAccuracyOption runs, because that method registers this
     * object as the client's listener; the built option is applied afterwards. Any exception is
     * logged and rethrown as a RuntimeException. Returns this so the call can be chained after
     * getInstance().
     */
    public ZNetLocationManager init() {
        try {
            mlocationClient = new AMapLocationClient(context);
            setHighAccuracyOption();
            mlocationClient.setLocationOption(mLocationOption);

            nominatimService = RequestUtils.createService(NominatimApi.class);
            return this;
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置是否需要同步获取地址信息
     */
    public void needAddress(boolean need) {
        // Only startLocation reads this flag; the one-shot methods always ask for an address.
        needAddress = need;
    }

    /**
     * Callback for the continuous client. A null result is ignored, and a success whose latitude
     * is exactly 0.0 is dropped without touching the current fix. Other successes are published
     * before they are cached. Error 4 triggers a device-only restart, and any other error clears
     * the current fix by posting null.
     */
    @MainThread
    @SuppressLint("MissingPermission")
    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (loc != null) {
            if (loc.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                if (loc.getLatitude() == 0.0) {
                    Debug.log(TAG, "错误坐标：" + loc.toStr());
                    return;
                }
                Debug.log(TAG, "定位成功 gps--" + loc.getLongitude() + "定位方式:" + getLocationTypeName(loc.getLocationType()));
                Debug.log(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager高德定位成功");
                // Collapses any city name that contains 香港 to exactly 香港, so stored and compared
                // city names stay the same even when AMap returns longer text.
                if (loc.getCity().contains("香港")) {
                    loc.setCity("香港");
                }

                setCurrentLocation(loc);

                saveCacheLocation(loc);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Debug.log(TAG, "定位失败 ErrCode:" + loc.getErrorCode() + ", errInfo:"
                        + loc.getErrorInfo());

                // If the option already uses Device_Sensors, the error is ignored, so repeated
                // error 4 results do not keep restarting the client. Otherwise a device-only
                // option is built, stopLocation destroys the client and startLocation(5000)
                // creates a new one. startLocation rebuilds mLocationOption itself from the
                // network state, so the device-only mode is kept only when no network is
                // connected.
                if (loc.getErrorCode() == 4) {
                    if (mLocationOption.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                        return;
                    }
                    deviceSensorsOption();
                    stopLocation();
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                    startLocation(5000L);
                    Debug.log(TAG, "手动改为仅设备模式");
                } else {

                    Debug.log(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager定位失败");
                    // Posting null makes getCurLocation return null and getCurLatLng fall back to
                    // the cached coordinates; it also increments mNetCount.
                    setCurrentLocation(null);
                }

            }
        }
    }

    /**
     * 仅使用手机本地定位功能-GPS基站Wifi
     */
    private void deviceSensorsOption() {
        // Replaces mLocationOption with a Device_Sensors option that has a 10 s HTTP timeout,
        // refuses mock positions and disables AMap's cache. It sets no geo language and does not
        // apply the option to the client. mlocationClient must be non-null, because this object is
        // registered on it as listener.
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setWifiScan(true);

        mLocationOption.setHttpTimeOut(10 * 1000);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);

        mLocationOption.setMockEnable(false);

        mLocationOption.setLocationCacheEnable(false);

        mLocationOption.setSensorEnable(true);//设置打开传感器

    }

    /**
     * Creates the instance on the first call only; it does not call init.
     */
    public static ZNetLocationManager getInstance() {
        if (instance == null) {
            synchronized (ZNetLocationManager.class) {
                instance = new ZNetLocationManager();
            }
        }
        return instance;
    }


    /**
     * 根据定位结果返回定位信息的定位方式。
     */
    public static String getLocationTypeName(int location) {
        // Maps AMap location type codes to the names used in logs. Unlisted codes, such as 3 or 7,
        // give "-". Code 6, the base-station case, is the one the one-shot methods treat
        // specially.
        switch (location) {
            case 1:
                return "卫星";
            case 2:
                return "传感器感知";
            case 4:
                return "网络定位缓存";
            case 5:
                return "WiFi";
            case 6:
                return "基站";
            case 8:
                return "离线定位结果";
            case 9:
                return "最后位置缓存";
            default:
                return "-";
        }
    }

    /**
     * 获取系统定位的最佳提供者，没有可用时使用 GPS
     */
    private String getProvider() {
        // Asks the system LocationManager for the best enabled provider with fine accuracy,
        // altitude and medium power. When none qualifies it returns GPS_PROVIDER, so callers
        // always get a non-null provider name.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        String bestProvider = manager.getBestProvider(criteria, true);
        return bestProvider == null ? LocationManager.GPS_PROVIDER : bestProvider;
    }

    /**
     * Latest published fix, or null after a failure. Inside this class it is written only through
     * setCurrentLocation.
     */
    public AMapLocation currentLocation;
    /**
     * 高德地图
     */
    private AMapLocationClient mlocationClient;
    /**
     * 高德地图
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Nominatim OpenStreetMap API 服务接口
     */
    public NominatimApi nominatimService;

    /**
     * 最近缓存的经度
     */
    private double mLastLong;
    /**
     * 最近缓存的维度
     */
    private double mLastLat;

    /**
     * 最近缓存的城市
     */
    private String mLastCity;

    /**
     * One listener shared by all one-shot requests. Registering it keeps a system provider
     * producing fixes; the one-shot callbacks and stopLocation unregister it.
     */
    private final GPSListener mGpsListener = new GPSListener();
    /**
     * System location service, used for the GPS fallback in the one-shot requests and by
     * getProvider.
     */
    private final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    private LocationEngine mLocationEngine;

    /**
     * 缓存定位结果
     */
    @MainThread
    public void saveCacheLocation(@NonNull AMapLocation loc) {
        // Failed results are ignored. isAMapDataAvailable separates coordinates AMap has no data
        // for (logged as abroad) from coordinates it covers, and each branch skips its work when
        // the coordinates repeat.
        if (loc.getErrorCode() == 0) {//定位成功回调信息，设置相关消息

            if (!CoordinateConverter.isAMapDataAvailable(loc.getLatitude(), loc.getLongitude())) {


                // Abroad, a repeat of the last coordinates is skipped only while a saved city
                // exists. With no saved city, the same point is processed again so the lookup
                // below can run.
                if (mLastLat == loc.getLatitude() && mLastLong == loc.getLongitude() && !StringUtils.isEmptyString(getSaveCity())) {
                    Debug.log(TAG, "当前坐标未发生变化");
                    return;
                }

                mLastLat = loc.getLatitude();
                mLastLong = loc.getLongitude();

                // Coordinates are stored only when both are non-zero, so a fix exactly on the
                // equator or the prime meridian keeps the previous values. For longitude 116.38
                // and latitude 39.91, key_gps becomes "116.38,39.91".
                if (mLastLat != 0.0 && mLastLong != 0.0) {
                    PreferenceUtil.put("key_gps", mLastLong + "," + mLastLat);
                    PreferenceUtil.put("key_lat", mLastLat);
                    PreferenceUtil.put("key_lot", mLastLong);
                }

                Debug.log(TAG, "当前位置在国外，未反位置信息，开始逆地理编码");

                // The lookup runs only when the saved country contains 中国 or no city is saved.
                // Both callbacks are empty, so this method stores nothing from the reply.
                if (getSaveCountry().contains("中国") || StringUtils.isEmptyString(getSaveCity())) {
                    GeoRepository.getInstance().poiQuery(new LatLonPoint(mLastLat, mLastLong), new CommonCallback<ReGeoAddressResponse>() {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onSuccess(ReGeoAddressResponse response) {

                        }
                    });
                }

            } else {

                // Inside coverage the city is compared too, so the same point with a new city name
                // is stored again; TextUtils.equals treats two nulls as equal.
                if (mLastLat == loc.getLatitude() && mLastLong == loc.getLongitude() && TextUtils.equals(mLastCity, loc.getCity())) {
                    Debug.log(TAG, "当前坐标未发生变化");
                    return;
                }


                // The last-seen values are updated before storing, so the next identical fix
                // returns early above.
                mLastLat = loc.getLatitude();
                mLastLong = loc.getLongitude();
                mLastCity = loc.getCity();

                Debug.d(TAG, "当前位置在国内，保存位置");

                if (mLastLat != 0.0 && mLastLong != 0.0) {
                    PreferenceUtil.put("key_gps", mLastLong + "," + mLastLat);
                    PreferenceUtil.put("key_lat", mLastLat);
                    PreferenceUtil.put("key_lot", mLastLong);
                }

                // Each field is written only when it is non-empty, so a sparse fix keeps the
                // earlier adCode, address, city, province or country.
                if (!TextUtils.isEmpty(loc.getAdCode())) {
                    PreferenceUtil.put("key_adcode", loc.getAdCode());
                }

                //保存最新区
                Debug.log(TAG, "amapLocation.getDistrict():" + loc.getDistrict());
                // The district is handled differently. A fix that names a province or a city but
                // no district clears the stored district, so a district from an earlier place is
                // not kept. If all three are empty, the old district stays.
                if (!StringUtils.isEmptyString(loc.getDistrict())) {
                    PreferenceUtil.put("key_district", loc.getDistrict());

                } else if (!StringUtils.isEmptyString(loc.getProvince()) || !StringUtils.isEmptyString(loc.getCity())){
                    PreferenceUtil.put("key_district", "");
                }

                if (!TextUtils.isEmpty(loc.getAddress())) {
                    PreferenceUtil.put("key_adress", loc.getAddress());
                }
                if (!TextUtils.isEmpty(loc.getCity())) {
                    // Removes every 市 from the city name before storing; for example, 深圳市 is
                    // stored as 深圳.
                    PreferenceUtil.put("key_city", loc.getCity().replace("市", ""));
                }
                if (!TextUtils.isEmpty(loc.getProvince())) {
                    PreferenceUtil.put("key_province", loc.getProvince());
                }
                if (!TextUtils.isEmpty(loc.getCountry())) {
                    PreferenceUtil.put("key_country", loc.getCountry());
                }
            }
        }
    }

    /**
     * 设置当前位置
     */
    public void setCurrentLocation(AMapLocation amapLocation) {
        // postValue hands the value to the main thread, so this may be called from any thread. If
        // several calls happen before it runs, observers see only the last value. The counter
        // counts every call, including null from failures.
        currentLocation = amapLocation;
        mNetCount++;
        postValue(amapLocation);
    }

    /**
     * Incremented only by setCurrentLocation.
     */
    private int mNetCount;

    /**
     * How many fixes have been set as the current location since the app started.
     */
    public int getNetCount() {
        return mNetCount;
    }

    /**
     * The address of the current fix, or "" before the first one.
     */
    public String getZNetAddr() {
        return currentLocation == null ? "" : currentLocation.getAddress();
    }

    /**
     * Replaces mLocationOption with a Hight_Accuracy option and registers this object as listener
     * on mlocationClient, which must already exist. The geo language follows OsUtils.isZh(), so
     * address text from the continuous client matches the system language. Applying the option to
     * the client is left to the caller.
     */
    private void setHighAccuracyOption() {
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setWifiScan(true);
        mLocationOption.setHttpTimeOut(10 * 1000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setSensorEnable(true);//设置打开传感器

        if (OsUtils.isZh()) {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        } else {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        }

    }

    /**
     * 连续多次定位
     *
     * @param interval 定位间隔
     */
    public void startLocation(long interval) {
        // Stops and reuses an existing client, or creates one if none exists. The option is
        // rebuilt on every call from the network state, so any earlier option, including the
        // device-only one, is discarded. The interval is in milliseconds: startLocation(5000L)
        // asks for a fix every 5 s. Errors are logged and not passed to the caller.
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(context);
            } else {
                mlocationClient.stopLocation();
            }

            if (NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
                setHighAccuracyOption();
            } else {
                deviceSensorsOption();
            }

            // The interval and the address flag are set after the option is rebuilt above, because
            // setting them earlier would be lost when the option is replaced.
            mLocationOption.setInterval(interval);

            mLocationOption.setNeedAddress(needAddress);

            mlocationClient.setLocationOption(mLocationOption);

            // 启动定位
            mlocationClient.startLocation();
            android.util.Log.e(TAG, "开启定位(多次) ,间隔" + interval);
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        //停止定位。
        if (mlocationClient != null) {
            // The client is destroyed and set to null, so the next startLocation builds a new one
            // instead of reusing it.
            mlocationClient.stopLocation();
            //销毁定位
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

        // Also cancels any system GPS updates left running by a one-shot request.
        if (mGpsListener != null && manager != null) {
            manager.removeUpdates(mGpsListener);
        }

        android.util.Log.e(TAG, "停止定位 ");
    }

    /**
     * 单次定位
     */
    public void startOnceLocation(OnceLocationCallback callback) {
        // Each call builds its own client and option, so one-shot requests share no AMap client
        // state, though they share mGpsListener and the published current fix. The callback gets
        // one success or failure per outcome; on the abroad path it is called later, from
        // GeoRepository's reply. Construction or start errors are reported as the generic failure
        // string.
        try {
            Debug.log(TAG, "开始单次定位");
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            client.setLocationListener(new AMapLocationListener() {

                @Override
                public void onLocationChanged(AMapLocation val) {
                    AMapLocation amapLocation = val;
                    if (amapLocation != null) {
                        String adCode = amapLocation.getAdCode();
                        // The address fields are read before any GPS swap, because a location
                        // built from a system Location carries none of them; they are copied back
                        // below.
                        String address = amapLocation.getAddress().trim();
                        String city = amapLocation.getCity();
                        String province = amapLocation.getProvince();
                        String country = amapLocation.getCountry();
                        String district = amapLocation.getDistrict();
                        if (amapLocation.getErrorCode() == 0) {
                            //定位成功回调信息，设置相关消息
                            if (amapLocation.getLongitude() == 0.0) {
                                callback.onLocationFailed("获取坐标异常");
                                return;
                            }
                            // A base-station fix (type 6) with an accuracy of 500 m or worse tries
                            // a system GPS fix instead, if either location permission is granted.
                            // Requesting updates every 1 s or 1 m wakes the provider, and the
                            // method then reads only its last known location.
                            if (amapLocation.getAccuracy() >= 500 && amapLocation.getLocationType() == 6) { //基站精度过低
                                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    manager.requestLocationUpdates(getProvider(), 1000, 1f, mGpsListener);
                                    Location gpsLocation = manager.getLastKnownLocation(getProvider());
                                    // With no system fix, the base-station result is still
                                    // published and returned as a success, but saveCacheLocation
                                    // is not called for it.
                                    if (gpsLocation == null) {
                                        setCurrentLocation(amapLocation);
                                        callback.onLocationSuccess(amapLocation);
                                        manager.removeUpdates(mGpsListener);
                                        return;
                                    }
                                    // The offset returned by TimeUtil.getTimeHoursOffset is
                                    // compared with 600. Only a system fix within that bound
                                    // replaces the AMap result; otherwise the coarse result goes
                                    // on unchanged.
                                    long diffTime = TimeUtil.getTimeHoursOffset(new Date(gpsLocation.getTime()));
                                    Debug.d(TAG, "最后 gps位置时间：" + diffTime + "s 前 " + gpsLocation.getLongitude() + "-" + gpsLocation.getLatitude() + "Accuracy--" + gpsLocation.getAccuracy());
                                    if (diffTime < 10 * 60) {//取10分钟内gps
                                        // The system fix is in GPS coordinates and is converted
                                        // into AMap's coordinate system before use. The new
                                        // location is marked type 1, the satellite entry in
                                        // getLocationTypeName, and gets the original address
                                        // fields, so its address text still comes from the
                                        // base-station lookup.
                                        CoordinateConverter converter = new CoordinateConverter(MyApplication.getContext());
                                        converter.from(CoordinateConverter.CoordType.GPS);
                                        converter.coord(new LatLng(gpsLocation.getLatitude(), gpsLocation.getLongitude()));
                                        LatLng gcj02LtLng = converter.convert();
                                        amapLocation = new AMapLocation(gpsLocation);//gps 转高德二次定位
                                        amapLocation.setLatitude(gcj02LtLng.latitude);
                                        amapLocation.setLongitude(gcj02LtLng.longitude);
                                        amapLocation.setLocationType(1);
                                        amapLocation.setAdCode(adCode);
                                        amapLocation.setAddress(address);
                                        amapLocation.setCountry(country);
                                        amapLocation.setProvince(province);
                                        amapLocation.setDistrict(district);
                                        amapLocation.setCity(city);
                                        Debug.d(TAG, "基站定位结果精度过低,取十分钟内gps位置 ");
                                    }
                                }
                                Debug.d(TAG, "基站定位结果精度过低!!");
                            }



                            // Coordinates AMap has no data for go to GeoRepository.regeoQuery, and
                            // the final local lets the inner callback use the fix. On error, the
                            // fix is returned as a success without being published or cached. On
                            // success, its address, city, country and province are replaced, but
                            // not its district, before it is published, cached and returned.
                            if (!CoordinateConverter.isAMapDataAvailable(amapLocation.getLatitude(),amapLocation.getLongitude())){
                                Debug.d(TAG, "单次定位,当前在海外");
                                AMapLocation finalAmapLocation = amapLocation;
                                GeoRepository.getInstance().regeoQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), true, new CommonCallback<ReGeoAddressResponse>() {
                                    @Override
                                    public void onError(String msg) {
                                        callback.onLocationSuccess(finalAmapLocation);
                                    }

                                    @Override
                                    public void onSuccess(ReGeoAddressResponse response) {
                                        finalAmapLocation.setAddress(response.getAddress());
                                        finalAmapLocation.setCity(response.getCity());
                                        finalAmapLocation.setCountry(response.getCountry());
                                        finalAmapLocation.setProvince(response.getProvince());

                                        Debug.d(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager单次定位成功");
                                        setCurrentLocation(finalAmapLocation);
                                        saveCacheLocation(finalAmapLocation);

                                        callback.onLocationSuccess(finalAmapLocation);
                                    }
                                });


                            }  else {
                                // Inside coverage the fix is published and cached before the
                                // callback, so a caller that reads getCurLocation inside
                                // onLocationSuccess sees it.
                                Debug.d(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager单次定位成功");

                                setCurrentLocation(amapLocation);
                                saveCacheLocation(amapLocation);

                                callback.onLocationSuccess(amapLocation);
                            }










                        } else {
                            Debug.log(TAG, amapLocation.getErrorInfo());
                            callback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
                        }
                    } else {
                        callback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
                    }
                    // Runs after every outcome except the two early returns. The client served a
                    // single request, so it is destroyed here. For abroad fixes this happens
                    // before the reverse lookup replies, and that lookup does not use the client.
                    if (mGpsListener != null && manager != null) {
                        manager.removeUpdates(mGpsListener);
                    }
                    client.stopLocation();
                    client.onDestroy();
                }
            });
            // The mode follows connectivity at request time: Hight_Accuracy with a network,
            // Device_Sensors without one.
            if (NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(false);
            locationOption.setSensorEnable(true);//设置打开传感器

            if (OsUtils.isZh()) {
                locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            } else {
                locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
            }

            locationOption.setWifiScan(true);
            // Once mode with onceLocationLatest asks AMap for one fix, the latest available, and
            // the disabled cache keeps an earlier stored result from being returned.
            locationOption.setOnceLocation(true);
            locationOption.setLocationCacheEnable(false);
            locationOption.setHttpTimeOut(10 * 1000);
            locationOption.setOnceLocationLatest(true);
            client.setLocationOption(locationOption);
            client.startLocation();
            android.util.Log.e(TAG, "开启定位(单次) ");
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
            callback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
        }
    }

    /**
     * 特别版单次定位，
     * 高德定位结果返回将语言改为主语
     *
     * @param isZhMain 是否返回中文结果
     * @param callback 回调
     */
    public void startOnceLocation(boolean isZhMain, OnceLocationCallback callback) {
        // Works like startOnceLocation(callback), with four differences. The geo language follows
        // isZhMain rather than the system locale, and the address is not trimmed. A missing system
        // fix is reported as a failure. The GPS swap also happens for any accuracy of 1000 m or
        // worse.
        final WeakReference<OnceLocationCallback> callbackRef = new WeakReference<>(callback);
        final OnceLocationCallback onceLocationCallback = callbackRef.get();
        Debug.log(TAG, "开始单次定位");
        try {
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();

            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation value) {
                    AMapLocation amapLocation = value;
                    if (amapLocation != null) {
                        String adCode = amapLocation.getAdCode();
                        String address = amapLocation.getAddress();
                        String city = amapLocation.getCity();
                        String province = amapLocation.getProvince();
                        String country = amapLocation.getCountry();
                        String district = amapLocation.getDistrict();
                        if (amapLocation.getErrorCode() == 0) {
                            //定位成功回调信息，设置相关消息
                            if (amapLocation.getLongitude() == 0.0) {
                                onceLocationCallback.onLocationFailed("获取坐标异常");
                                return;
                            }
                            if (amapLocation.getAccuracy() >= 500 && amapLocation.getLocationType() == 6) { //基站精度过低
                                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    manager.requestLocationUpdates(getProvider(), 1000, 1f, mGpsListener);
                                    Location gpsLocation = manager.getLastKnownLocation(getProvider());
                                    // Unlike the other overload, a coarse fix with no system fix
                                    // is still published as the current fix but reported to the
                                    // caller as a failure.
                                    if (gpsLocation == null) {
                                        setCurrentLocation(amapLocation);
                                        onceLocationCallback.onLocationFailed("定位精度过低");
                                        manager.removeUpdates(mGpsListener);
                                        return;
                                    }
                                    long diffTime = TimeUtil.getTimeHoursOffset(new Date(gpsLocation.getTime()));
                                    Debug.d(TAG, "最后 gps位置时间：" + diffTime + "s 前 " + gpsLocation.getLongitude() + "-" + gpsLocation.getLatitude() + "Accuracy--" + gpsLocation.getAccuracy());
                                    // The second condition swaps in the system fix even when it is
                                    // older than the bound. A base-station result with 1200 m
                                    // accuracy takes the system fix whatever its age, while one
                                    // with 700 m needs a system fix within the bound.
                                    if (diffTime < 10 * 60 || amapLocation.getAccuracy() >= 1000) {//取10分钟内gps 或者 结果精度值不小于1000米
                                        CoordinateConverter converter = new CoordinateConverter(MyApplication.getContext());
                                        converter.from(CoordinateConverter.CoordType.GPS);
                                        converter.coord(new LatLng(gpsLocation.getLatitude(), gpsLocation.getLongitude()));
                                        LatLng gcj02LtLng = converter.convert();
                                        amapLocation = new AMapLocation(gpsLocation);//gps 转高德二次定位
                                        amapLocation.setLatitude(gcj02LtLng.latitude);
                                        amapLocation.setLongitude(gcj02LtLng.longitude);
                                        amapLocation.setLocationType(1);
                                        amapLocation.setAdCode(adCode);
                                        amapLocation.setAddress(address);
                                        amapLocation.setCountry(country);
                                        amapLocation.setProvince(province);
                                        amapLocation.setDistrict(district);
                                        amapLocation.setCity(city);
                                        Debug.d(TAG, "基站定位结果精度过低:" + amapLocation.getAccuracy() + ",取十分钟内gps位置 ");
                                    }
                                }
                                Debug.d(TAG, "基站定位结果精度过低!!");
                            }

                            if (!CoordinateConverter.isAMapDataAvailable(amapLocation.getLatitude(),amapLocation.getLongitude())){
                                Debug.d(TAG, "单次定位,当前在海外");
                                AMapLocation finalAmapLocation = amapLocation;
                                GeoRepository.getInstance().regeoQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), true, new CommonCallback<ReGeoAddressResponse>() {
                                    @Override
                                    public void onError(String msg) {
                                        onceLocationCallback.onLocationSuccess(finalAmapLocation);
                                    }

                                    @Override
                                    public void onSuccess(ReGeoAddressResponse response) {
                                        finalAmapLocation.setAddress(response.getAddress());
                                        finalAmapLocation.setCity(response.getCity());
                                        finalAmapLocation.setCountry(response.getCountry());
                                        finalAmapLocation.setProvince(response.getProvince());

                                        Debug.d(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager单次定位成功");
                                        setCurrentLocation(finalAmapLocation);
                                        saveCacheLocation(finalAmapLocation);

                                        onceLocationCallback.onLocationSuccess(finalAmapLocation);
                                    }
                                });
                            } else {

                                Debug.d(TAG, "更新ZNetLocationManager当前位置:ZNetLocationManager单次定位成功");
                                setCurrentLocation(amapLocation);
                                saveCacheLocation(amapLocation);

                                onceLocationCallback.onLocationSuccess(amapLocation);
                            }
                        } else {
                            Debug.log(TAG, amapLocation.getErrorInfo());
                            onceLocationCallback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
                        }
                    } else {
                        onceLocationCallback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
                    }
                    if (mGpsListener != null && manager != null) {
                        manager.removeUpdates(mGpsListener);
                    }
                    client.stopLocation();
                    client.onDestroy();
                }
            });
            if (NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(false);
            locationOption.setSensorEnable(true);//设置打开传感器
            // The language is chosen by the caller instead of by OsUtils.isZh().
            if (isZhMain) {
                locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            } else {
                locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
            }
            locationOption.setWifiScan(true);
            locationOption.setOnceLocation(true);
            locationOption.setLocationCacheEnable(false);
            locationOption.setHttpTimeOut(10 * 1000);
            locationOption.setOnceLocationLatest(true);
            client.setLocationOption(locationOption);
            client.startLocation();
        } catch (Exception e) {
            Debug.log(TAG, e.getMessage());
            onceLocationCallback.onLocationFailed(context.getString(R.string.punch_dialog_not_get_location));
        }
    }

    /**
     * 单次定位
     *
     * @param callback                   回调
     * @param cache_expires_milliseconds 过期时间（未使用）
     */
    public void startOnceLocation(OnceLocationCallback callback, long cache_expires_milliseconds) {
        // Always starts a new one-shot request, even when a recent fix is already held.
        startOnceLocation(callback);
    }

    /**
     * 特别版单次定位，
     * 高德定位结果返回将语言改为主语
     *
     * @param cache_expires_milliseconds 过期毫秒（未使用）
     */
    public void startOnceLocation(boolean isZhMain, OnceLocationCallback callback, long cache_expires_milliseconds) {

        // Always starts a new one-shot request with the caller's language choice.
        startOnceLocation(isZhMain, callback);
    }


    /**
     * 实现实时位置侦听
     */
    public class GPSListener implements android.location.LocationListener {

        /**
         * Private, so instances can only be created from within ZNetLocationManager; the one shown
         * is held in mGpsListener.
         */
        private GPSListener() {
        }

        //当GPS状态发生改变时触发
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        //当GPS开启时触发
        @Override
        public void onProviderEnabled(@NonNull String provider) {
            Log.e(TAG, "onProviderEnabled: " + provider);
            // When a provider is switched on and a location permission is granted, the last known
            // fix of the best provider is logged; nothing is published or cached.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                //通过GPS获取位置
                Location gpsLocation = manager.getLastKnownLocation(getProvider());
                if (gpsLocation != null) {
                    Log.e(TAG, "卫星定位结果 :" + gpsLocation.getLatitude() + "," + gpsLocation.getLongitude());
                }
            }
        }

        //当GPS禁用时触发
        @Override
        public void onProviderDisabled(@NonNull String provider) {

        }

        /**
         * Fixes delivered here are ignored. The one-shot methods read getLastKnownLocation
         * instead, and this registration only keeps the provider running.
         */
        @Override
        public void onLocationChanged(@NonNull Location location) {

        }
    }
}
