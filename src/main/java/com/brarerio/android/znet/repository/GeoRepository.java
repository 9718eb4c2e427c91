/*
 * Converts between place names and coordinates, answering from local tables where it can and from
 * remote geocoding otherwise. init builds the network service, opens two SharedPreferences stores
 * of saved city and country points, and loads four asset tables: city coordinates plus country,
 * province and city name pairs. The translation methods reload a missing table when they need it.
 * Forward lookups check bundled coordinates, then saved "lat,lon" strings, then a network query
 * whose result is kept in memory. Reverse geocoding uses AMap's regeocoder where AMap data covers
 * the point and the Mapbox places endpoint otherwise, and every result reaches callers through
 * CommonCallback.
 */
package com.brarerio.android.znet.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.NominatimApi;
import com.brarerio.android.znet.bean.GeoAddressResponse;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.bean.ZhCityData;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds shared caches, so most callers reach it through getInstance. The network and point-cache
 * methods depend on init having run, because api and the two point maps are only assigned there.
 */
public class GeoRepository {

    private static final String TAG = "GeoRepository";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static GeoRepository repository;

    /**
     * Retrofit service built in init; geoSearch, the poi queries and the Mapbox branches of
     * regeoQuery all go through it.
     */
    private NominatimApi api;
    /**
     * City name to a "latitude,longitude" string; init fills it from cityPreference and geoSearch
     * adds to it in memory.
     */
    private ConcurrentHashMap<String, String> cityLatlonPointMap;
    /**
     * Country name to "latitude,longitude", loaded from countryPreference and extended by
     * geoSearch when it is called with no city.
     */
    private ConcurrentHashMap<String, String> countryLatlonPointMap;
    /**
     * Backing store for city points. Values written by put reach cityLatlonPointMap only when that
     * map is next loaded from disk, since initDataFromDisk runs only while the map is null.
     */
    private SharedPreferences cityPreference;
    private final String CITY_LATLONPOINT_SP_NAME = "city_latlonpoint";
    private final String COUNTRY_LATLONPOINT_SP_NAME = "country_latlonpoint";
    private SharedPreferences countryPreference;

    // values are stored as [longitude, latitude]
    private LinkedTreeMap<String, List<Double>> latlngMap;
    /**
     * English country name to Chinese name. getCountryName looks up by key and getCountryToEn
     * scans the values.
     */
    private LinkedTreeMap<String, String> countriesZhEnMap;
    /**
     * English province name to Chinese name, read from province_zh_en.json.
     */
    private LinkedTreeMap<String, String> provinceZhEnMap;
    /**
     * City pinyin to Chinese city name, flattened from the grouped lists in zh_city.json.
     */
    private Map<String, String> citiesZhEnMap;

    public GeoRepository() {
    }

    /**
     * The null check and the assignment are both inside the class lock, so two threads cannot each
     * build an instance. The constructor is public, so only callers that use this method share the
     * instance.
     */
    public static GeoRepository getInstance() {
        synchronized (GeoRepository.class) {
            if (null == repository) {
                repository = new GeoRepository();
            }
        }
        return repository;
    }

    private void initCityLatlngCache() {
        try (InputStreamReader isr = new InputStreamReader(MyApplication.getInstance().getAssets().open("city_latlng.json"))) {
            JsonReader jsonReader = new JsonReader(isr);
            // Gson reading into Map.class yields a LinkedTreeMap whose JSON arrays become lists of
            // Double, which matches the field's type. On IOException the field stays null and
            // getCityLocation tries again on its next call.
            latlngMap = new Gson().fromJson(jsonReader, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCityZhEnCache() {
        try (InputStreamReader isr = new InputStreamReader(MyApplication.getInstance().getAssets().open("zh_city.json"))) {
            JsonReader jsonReader = new JsonReader(isr);
            ZhCityData zhCityData = new Gson().fromJson(jsonReader,ZhCityData.class);
            // Each group's list is flattened into one pinyin-to-name map, and when two entries
            // share a pinyin the merge function keeps the name seen first. If the asset fails to
            // load, the field stays null and callers retry lazily.
            citiesZhEnMap = zhCityData.city.stream()
                    .flatMap(bean -> bean.list.stream())
                    .collect(Collectors.toMap(bean -> bean.pinyin, bean -> bean.name, (k, v) -> k));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCountryDataFromDisk() {
        // Copies every saved entry into a fresh concurrent map. The raw cast is needed because
        // getAll is typed Map<String, ?>; the values are "lat,lon" strings.
        Map<String, ?> pointMap = countryPreference.getAll();
        if (null != pointMap) {
            countryLatlonPointMap = new ConcurrentHashMap<>();
            ((ConcurrentHashMap) countryLatlonPointMap).putAll(pointMap);
        }
    }

    private void initCountryZhEnCache() {
        try (InputStreamReader isr = new InputStreamReader(MyApplication.getInstance().getAssets().open("countries_zh_en.json"))) {
            JsonReader jsonReader = new JsonReader(isr);
            countriesZhEnMap = new Gson().fromJson(jsonReader, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initDataFromDisk() {
        // Same copy as for countries: saved city points become the in-memory cityLatlonPointMap
        // that getCityLatlng reads.
        Map<String, ?> pointMap = cityPreference.getAll();
        if (null != pointMap) {
            cityLatlonPointMap = new ConcurrentHashMap<>();
            ((ConcurrentHashMap) cityLatlonPointMap).putAll(pointMap);
        }
    }

    private void initProvinceZhEnCache() {
        try (InputStreamReader isr = new InputStreamReader(MyApplication.getInstance().getAssets().open("province_zh_en.json"))) {
            JsonReader jsonReader = new JsonReader(isr);
            provinceZhEnMap = new Gson().fromJson(jsonReader, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the name matches either a pinyin key or a Chinese name value, so both
     * forms are accepted. Empty input, or a table that cannot be loaded, gives false.
     */
    public boolean containsCacheCity(String city) {
        if (StringUtils.isEmptyString(city))return false;
        if (citiesZhEnMap == null) initCityZhEnCache();
        if (citiesZhEnMap != null) {
            if (citiesZhEnMap.containsKey(city))return true;
            // containsValue scans every entry, so this check takes time linear in the number of
            // cities.
            if (citiesZhEnMap.containsValue(city))return true;
        }
        return false;
    }

    /**
     * Only a response that succeeded, has a body, and whose body has a point counts as an answer.
     * The callback is told before the point is cached; anything else goes to onError with the HTTP
     * message.
     */
    public void geoSearch(final String city, final String country, final CommonCallback<GeoAddressResponse> callback) {
        api.geoQuery(StringUtils.handleString(city), country).enqueue(new Callback<GeoAddressResponse>() {
            @Override
            public void onResponse(Call<GeoAddressResponse> call, Response<GeoAddressResponse> response) {
                if (null != response && response.isSuccessful() && null != response.body() && null != response.body().getLatlngPoint()) {
                    callback.onSuccess(response.body());
                    // The cache key is the city when one is given, otherwise the country, so
                    // country lookups pass null for the city. The value is written as "lat,lon",
                    // the order the getters parse back, and it is kept in memory only, not in the
                    // preferences.
                    if (city != null) {
                        cityLatlonPointMap.put(city, response.body().getLatlngPoint().getLatitude() + "," + response.body().getLatlngPoint().getLongitude());
                    } else if (country != null) {
                        countryLatlonPointMap.put(country, response.body().getLatlngPoint().getLatitude() + "," + response.body().getLatlngPoint().getLongitude());
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<GeoAddressResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Maps a pinyin city name to its Chinese name. Empty input gives "", and a name that is not a
     * known key is returned unchanged.
     */
    public String getCityEnToZH(String city) {
        if (StringUtils.isEmptyString(city)) return "";
        if (citiesZhEnMap == null) initCityZhEnCache();
        if (citiesZhEnMap != null) {
            // Any name containing the Chinese for Hong Kong collapses to exactly that name before
            // the table lookup. This check is skipped when the table failed to load.
            if (city.contains("香港"))return "香港";
            if (citiesZhEnMap.containsKey(city)) return citiesZhEnMap.get(city);
        }
        return city;
    }

    /**
     * Resolves a city point in three steps and stops at the first hit: the bundled table keyed by
     * "country,city", then the saved point map keyed by the city alone, then a network query. For
     * example, city "X" with an empty country looks up "中国,X" in the bundled table.
     */
    public void getCityLatlng(String city, String country, CommonCallback<LatLonPoint> callback) {
        // An empty country defaults to China so the bundled key still has a country part.
        if (country.isEmpty()){country = "中国";}
        String key = country + "," + city;
        List<Double> cached = null;
        // latlngMap is a LinkedTreeMap, which is not thread-safe. getCityLocation writes to it
        // from an io thread, so reads here take the same lock.
        synchronized (this) {
            if (latlngMap != null && latlngMap.containsKey(key)) {
                cached = latlngMap.get(key);
            }
        }
        if (cached != null) {
            // The table stores [longitude, latitude], while LatLonPoint takes latitude first. For
            // example, [116.4, 39.9] becomes latitude 39.9, longitude 116.4.
            callback.onSuccess(new LatLonPoint(cached.get(1), cached.get(0)));
            return;
        }
        String[] latlonstr = null;
        if (cityLatlonPointMap != null && cityLatlonPointMap.containsKey(city)) {
            latlonstr = cityLatlonPointMap.get(city).split(",");
        }

        // Only a string that splits into exactly two parts is used. Anything else falls through to
        // the network query, and geoSearch then caches that result under this city.
        if (null != latlonstr && latlonstr.length == 2) {
            callback.onSuccess(new LatLonPoint(Double.parseDouble(latlonstr[0]), Double.parseDouble(latlonstr[1])));
        } else {
            geoSearch(city, country, new CommonCallback<GeoAddressResponse>() {
                @Override
                public void onError(String errorInfo) {
                    callback.onError(errorInfo);
                }

                @Override
                public void onSuccess(GeoAddressResponse data) {
                    callback.onSuccess(data.getLatlngPoint());
                }
            });
        }
    }

    /**
     * Like getCityLatlng, but keyed by the city name alone and falling back to an AMap district
     * search instead of the api. The lookup runs on an io thread and the callback is invoked on
     * the main thread.
     */
    public void getCityLocation(String city, CommonCallback<LatLonPoint> callback) {
        if (latlngMap == null) {
            // Loaded here as well, so this method does not depend on init having loaded the table.
            initCityLatlngCache();
        }
        Observable.just(city)
                .map(new Func1<String, LatLonPoint>() {

                    @Override
                    public LatLonPoint call(String city) {
                        LatLonPoint latLonPoint = null;
                        List<Double> cached;
                        synchronized (GeoRepository.this) {
                            cached = latlngMap != null ? latlngMap.get(city) : null;
                        }
                        if (cached != null) {
                            latLonPoint = new LatLonPoint(cached.get(1), cached.get(0));
                        } else {
                            DistrictSearch districtSearch = null;
                            try {
                                // A failure to create the search is rethrown unchecked, which Rx
                                // turns into onError with the exception's message.
                                districtSearch = new DistrictSearch(MyApplication.getContext());
                            } catch (AMapException e) {
                                Debug.log(TAG, e.getMessage());
                                throw new RuntimeException(e.getMessage(), e);
                            }
                            DistrictSearchQuery query = new DistrictSearchQuery();
                            query.setKeywords(city);
                            query.setShowBoundary(true);
                            districtSearch.setQuery(query);
                            DistrictResult districtResult = null;
                            try {
                                // searchDistrict blocks until it has an answer; it runs on an io
                                // thread because the chain subscribes on Schedulers.io(). A search
                                // error is only printed, which leaves districtResult null.
                                districtResult = districtSearch.searchDistrict();
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }
                            // With no result or an empty district list, latLonPoint stays null and
                            // that null is passed to onSuccess, so callers must handle a null
                            // point.
                            if (districtResult != null) {
                                if (!CommonUtils.isListEmpty(districtResult.getDistrict())) {
                                    // Takes the first district's center and stores it in the
                                    // table's [longitude, latitude] format under the city name, so
                                    // later calls skip the search.
                                    latLonPoint = districtResult.getDistrict().get(0).getCenter();
                                    synchronized (GeoRepository.this) {
                                        latlngMap.put(city, Arrays.asList(latLonPoint.getLongitude(), latLonPoint.getLatitude()));
                                    }
                                }
                            }
                        }
                        return latLonPoint;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Debug.log(TAG, "城市坐标点获取完成");

                    }
                })
                .subscribe(new Subscriber<LatLonPoint>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(LatLonPoint latLng) {
                        callback.onSuccess(latLng);
                    }
                });
    }

    /**
     * Reverse of getCityEnToZH: returns the pinyin of the first entry whose Chinese name equals
     * the input. If several pinyins share a name, the map's iteration order decides which one is
     * returned.
     */
    public String getCityZHToEn(String city){
        if (StringUtils.isEmptyString(city))return "";

        if (citiesZhEnMap == null) {
            initCityZhEnCache();
        }
        if (citiesZhEnMap != null) {
            for (Map.Entry<String, String> entry : citiesZhEnMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), city)) {
                    return entry.getKey();
                }
            }
        }

        return city;
    }

    /**
     * Chooses the Chinese form when OsUtils.isZh reports a Chinese system language, and the
     * English form otherwise.
     */
    public String getCountryDisplayName(String countryName) {
        return OsUtils.isZh() ? getCountryName(countryName) : getCountryToEn(countryName);
    }

    /**
     * China and Malaysia have fixed points and never touch the cache or the network. Other
     * countries are looked up in countryLatlonPointMap by the name passed in, and then queried by
     * their English name.
     */
    public void getCountryLatlng(String country, CommonCallback<LatLonPoint> callback) {
        if ("中国".equals(country)) {
            callback.onSuccess(new LatLonPoint(33.706961, 112.107790));
        } else if ("马来西亚".equals(country)) {
            callback.onSuccess(new LatLonPoint(3.157098, 101.700953));
        } else {
            String[] latlonstr = null;
            if (countryLatlonPointMap != null && countryLatlonPointMap.containsKey(country)) {
                latlonstr = countryLatlonPointMap.get(country).split(",");
            }

            if (null != latlonstr && latlonstr.length == 2) {
                callback.onSuccess(new LatLonPoint(Double.parseDouble(latlonstr[0]), Double.parseDouble(latlonstr[1])));
            } else {
                // The city is null, so geoSearch treats this as a country query and caches the
                // point under the English name it receives.
                geoSearch(null, getCountryToEn(country), new CommonCallback<GeoAddressResponse>() {
                    @Override
                    public void onError(String errorInfo) {
                        callback.onError(errorInfo);
                    }

                    @Override
                    public void onSuccess(GeoAddressResponse data) {
                        callback.onSuccess(data.getLatlngPoint());
                    }
                });
            }
        }
    }

    /**
     * Normalizes a country name to Chinese. Empty input gives "", and any name containing "China"
     * gives "中国" before the table is consulted. A name with Chinese characters is returned as is,
     * an English key is translated, and unknown names pass through unchanged.
     */
    public String getCountryName(String countryName) {
        if (TextUtils.isEmpty(countryName)) return "";
        if (countryName.contains("China")) return "中国";

        if (CommonUtils.isContainChinese(countryName)) {
            return countryName;
        }
        if (countriesZhEnMap == null) {
            initCountryZhEnCache();
        }
        if (countriesZhEnMap != null) {
            if (countriesZhEnMap.containsKey(countryName)) {
                return countriesZhEnMap.get(countryName);
            }
        }
        return countryName;
    }

    /**
     * Returns the English key of the first entry whose Chinese value equals the input. It returns
     * the input itself when nothing matches or the table is missing.
     */
    public String getCountryToEn(String countryZhName) {
        if (countriesZhEnMap == null) {
            initCountryZhEnCache();
        }
        if (countriesZhEnMap != null) {
            for (Map.Entry<String, String> entry : countriesZhEnMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), countryZhName)) {
                    return entry.getKey();
                }
            }
        }

        return countryZhName;
    }

    /**
     * Produces "Chinese English" for either form of a name: if the table maps key E to value Z,
     * both E and Z give "Z E". A null name yields "中国", and unknown names pass through unchanged.
     */
    public String getCountryToZHEn(String countryName) {
        if (countryName == null) return "中国";
        if (countriesZhEnMap == null) {
            initCountryZhEnCache();
        }

        if (countriesZhEnMap != null) {
            if (countriesZhEnMap.containsKey(countryName)) {
                return countriesZhEnMap.get(countryName) + " " + countryName;
            }
            for (Map.Entry<String, String> entry : countriesZhEnMap.entrySet()) {

                if (TextUtils.equals(entry.getValue(), countryName)) {
                    return countryName + " " + entry.getKey();
                }
            }
        }
        return countryName;
    }

    /**
     * Removes every "省" before the reverse scan, so "X省" and "X" both match the value "X". When
     * nothing matches, the stripped name is returned rather than the original.
     */
    public String getProvinceToEn(String provinceZhName) {
        if (provinceZhEnMap == null) {
            initProvinceZhEnCache();
        }
        if (StringUtils.isNotEmptyString(provinceZhName)){
            provinceZhName = provinceZhName.replaceAll("省","");
        }

        if (provinceZhEnMap != null) {
            for (Map.Entry<String, String> entry : provinceZhEnMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), provinceZhName)) {
                    return entry.getKey();
                }
            }
        }

        return provinceZhName;
    }

    /**
     * Direct key lookup from English to Chinese; unknown names come back unchanged.
     */
    public String getProvinceToZh(String provinceEnName) {
        if (provinceZhEnMap == null) {
            initProvinceZhEnCache();
        }
        if (provinceZhEnMap != null) {
            if (provinceZhEnMap.containsKey(provinceEnName)) {
                return provinceZhEnMap.get(provinceEnName);
            }
        }

        return provinceEnName;
    }

    /**
     * Must run before geoSearch and the point lookups, since it alone sets api and the two
     * preference stores. Each in-memory table is loaded only while it is still null, so repeat
     * calls keep the loaded data, while api and the preference handles are rebuilt on every call.
     */
    public void init(Context context) {
        api = RequestUtils.createService(NominatimApi.class);
        cityPreference = context.getSharedPreferences(CITY_LATLONPOINT_SP_NAME, Context.MODE_PRIVATE);
        if (cityLatlonPointMap == null) {
            initDataFromDisk();
        }
        countryPreference = context.getSharedPreferences(COUNTRY_LATLONPOINT_SP_NAME, Context.MODE_PRIVATE);
        if (countryLatlonPointMap == null) {
            initCountryDataFromDisk();
        }
        if (latlngMap == null) {
            initCityLatlngCache();
        }
        if (countriesZhEnMap == null) {
            initCountryZhEnCache();
        }
        if (provinceZhEnMap == null) {
            initProvinceZhEnCache();
        }
        if (citiesZhEnMap == null) {
            initCityZhEnCache();
        }
    }

    /**
     * Reverse geocodes a point against the Mapbox places endpoint, limited to points of interest
     * and in Chinese or English by system language. The path puts longitude first: latitude 39.9
     * and longitude 116.4 give ".../116.4,39.9.json".
     */
    public void poiQuery(LatLonPoint latLonPoint, final CommonCallback<ReGeoAddressResponse> callback) {

        String latLon = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();

        //https://api.mapbox.com/geocoding/v5/mapbox.places/{longitude},{latitude}.json
        api.regeoQuery("https://api.mapbox.com/geocoding/v5/mapbox.places/" + latLon + ".json",
                "YOUR_MAPBOX_ACCESS_TOKEN",
                "1",
                OsUtils.isZh() ? "zh-Hans" : "en",
                "poi"
        ).enqueue(new Callback<ReGeoAddressResponse>() {
            @Override
            public void onResponse(Call<ReGeoAddressResponse> call, Response<ReGeoAddressResponse> response) {
                // A successful response still needs a body with features before parseReGeoAddress
                // runs; otherwise onError gets the HTTP message.
                if (null != response && response.isSuccessful()) {
                    final ReGeoAddressResponse reGeoAddressResponse = response.body();
                    if (null != reGeoAddressResponse && reGeoAddressResponse.features != null) {
                        reGeoAddressResponse.parseReGeoAddress();
                        Debug.log(TAG, "逆地理成功：" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
                        callback.onSuccess(reGeoAddressResponse);
                    } else {
                        callback.onError(response.message());
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReGeoAddressResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Same request and handling as poiQuery, but sent through regeoQuerys, which does not take the
     * "1" argument.
     */
    public void poiQuerys(LatLonPoint latLonPoint, final CommonCallback<ReGeoAddressResponse> callback) {

        String latLon = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();

        api.regeoQuerys("https://api.mapbox.com/geocoding/v5/mapbox.places/" + latLon + ".json",
                "YOUR_MAPBOX_ACCESS_TOKEN",
                OsUtils.isZh() ? "zh-Hans" : "en",
                "poi"
        ).enqueue(new Callback<ReGeoAddressResponse>() {
            @Override
            public void onResponse(Call<ReGeoAddressResponse> call, Response<ReGeoAddressResponse> response) {
                if (null != response && response.isSuccessful()) {
                    final ReGeoAddressResponse reGeoAddressResponse = response.body();
                    if (null != reGeoAddressResponse && reGeoAddressResponse.features != null) {
                        reGeoAddressResponse.parseReGeoAddress();
                        Debug.log(TAG, "逆地理成功：" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
                        callback.onSuccess(reGeoAddressResponse);
                    } else {
                        callback.onError(response.message());
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReGeoAddressResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Saves a city point as "lat,lon", the format the point map parses, and apply writes it
     * asynchronously. It does nothing before init has set cityPreference, and it does not update
     * the in-memory cityLatlonPointMap.
     */
    public void put(String city, LatLonPoint latLonPoint) {
        if (cityPreference == null) return;
        String latonpoint = latLonPoint.getLatitude() + "," + latLonPoint.getLongitude();
        cityPreference.edit().putString(city, latonpoint).apply();
    }

    /**
     * Uses AMap when CoordinateConverter reports AMap data for the point, and otherwise the Mapbox
     * endpoint with no type filter. On the Mapbox paths shouldSave picks parseReGeoAddressAndSave
     * over parseReGeoAddress. The AMap path builds its response from the address fields and
     * ignores shouldSave.
     */
    public void regeoQuery(LatLonPoint latLonPoint, boolean shouldSave, final CommonCallback<ReGeoAddressResponse> callback) {

        String latLon = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
        boolean isAMap = CoordinateConverter.isAMapDataAvailable(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        if (!isAMap) {
            api.regeoQuery("https://api.mapbox.com/geocoding/v5/mapbox.places/" + latLon + ".json",
                    "YOUR_MAPBOX_ACCESS_TOKEN",
                    "1",
                    OsUtils.isZh() ? "zh-Hans" : "en",
                    null
            ).enqueue(new Callback<ReGeoAddressResponse>() {
                @Override
                public void onResponse(Call<ReGeoAddressResponse> call, Response<ReGeoAddressResponse> response) {
                    if (null != response && response.isSuccessful()) {
                        final ReGeoAddressResponse reGeoAddressResponse = response.body();
                        if (null != reGeoAddressResponse && reGeoAddressResponse.features != null) {
                            if (shouldSave) {
                                reGeoAddressResponse.parseReGeoAddressAndSave();
                            } else {
                                reGeoAddressResponse.parseReGeoAddress();
                            }
                            callback.onSuccess(reGeoAddressResponse);
                        } else {
                            callback.onError(response.message());
                        }
                    } else {
                        callback.onError(response.message());
                    }


                }

                @Override
                public void onFailure(Call<ReGeoAddressResponse> call, Throwable t) {
                    callback.onError(t.getMessage());
                }
            });

        } else {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(MyApplication.getContext());
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        // Any result code other than 1000 is reported as an error that carries the
                        // code.
                        if (i != 1000) {
                            callback.onError("获取失败(" + i + ")");
                            return;
                        }
                        ReGeoAddressResponse response = new ReGeoAddressResponse();
                        response.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        response.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                        response.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                        response.setCountry(regeocodeResult.getRegeocodeAddress().getCountry());
                        Debug.log(TAG, "位置获取成功:" + regeocodeResult.getRegeocodeAddress().toString());
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    }
                });
                // Searches within a radius of 500 around the point, treating it as AMap
                // coordinates; the answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } catch (AMapException e) {
                // If the AMap search cannot be created, the same Mapbox request as in the non-AMap
                // branch is sent instead, so the caller still gets an answer.
                api.regeoQuery("https://api.mapbox.com/geocoding/v5/mapbox.places/" + latLon + ".json",
                        "YOUR_MAPBOX_ACCESS_TOKEN",
                        "1",
                        OsUtils.isZh() ? "zh-Hans" : "en",
                        null
                ).enqueue(new Callback<ReGeoAddressResponse>() {
                    @Override
                    public void onResponse(Call<ReGeoAddressResponse> call, Response<ReGeoAddressResponse> response) {
                        if (null != response && response.isSuccessful()) {
                            final ReGeoAddressResponse reGeoAddressResponse = response.body();
                            if (null != reGeoAddressResponse && reGeoAddressResponse.features != null) {
                                if (shouldSave) {
                                    reGeoAddressResponse.parseReGeoAddressAndSave();
                                } else {
                                    reGeoAddressResponse.parseReGeoAddress();
                                }
                                callback.onSuccess(reGeoAddressResponse);
                            } else {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError(response.message());
                        }


                    }

                    @Override
                    public void onFailure(Call<ReGeoAddressResponse> call, Throwable t) {
                        callback.onError(t.getMessage());
                    }
                });
            }
        }
    }
}
