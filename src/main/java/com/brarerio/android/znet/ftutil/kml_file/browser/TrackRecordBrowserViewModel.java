/*
 * Turns stored or remote track records into parsed KML data for a browser screen, publishing
 * results, the current record, its distance and a city label through LiveData fields. A single
 * record goes through parseKml(bean) on a computation thread, which downloads the file first when
 * there is no local copy. parseKmls runs the callback form of parseKml over a list and posts the
 * collected results once every file has reported back. Downloads write the new local path into the
 * matching entry of fileBeans and into the database, so fileBeans must be filled by setFileBeans
 * or parseKmls beforehand for the path to be kept. City names come from AMap reverse geocoding,
 * which needs init to attach the geocoder first, or from GeoRepository when a point lies outside
 * AMap's data area.
 */
package com.brarerio.android.znet.ftutil.kml_file.browser;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.TrackApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.bean.TrackRecordDetailResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.event.TrackRecordNumEvent;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as the geocoder's listener in init, so AMap reverse-geocode answers arrive in
 * onRegeocodeSearched.
 */
public class TrackRecordBrowserViewModel extends BaseViewModel implements GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "TrackRecordBrowserViewModel";
    /**
     * Set when parseKmls starts a batch and cleared only after every bean in it has reported
     * success or failure, so a second parseKmls call in between returns at once instead of mixing
     * its counts and results into the running batch.
     */
    private boolean isParseKmlsLock;

    /**
     * AMap results are appended to this label with "、" separators, while a city read from the file
     * or a GeoRepository lookup replaces the whole value.
     */
    public MutableLiveData<String> cityName = new MutableLiveData<String>();

    public TrackApi trackApi;

    /**
     * Download handlers find a bean here with indexOf to store its new local path, and
     * getTrackRecordDetail adds newly saved records here after checking recordId.
     */
    public List<KmlFileListLiveData.KmlFileBean> fileBeans = new ArrayList<>();

    /**
     * Receives the result of parseKml(bean) for a single file; kmlDatas below receives the whole
     * list from a parseKmls batch.
     */
    public MutableLiveData<KmlFileInfo> kmlData = new MutableLiveData<>();
    public MutableLiveData<List<KmlFileInfo>> kmlDatas = new MutableLiveData<>();
    public MutableLiveData<List<KmlFileListLiveData.KmlFileBean>> kmlFileBeans = new MutableLiveData<>();
    public MutableLiveData<KmlFileListLiveData.KmlFileBean> curFileBean = new MutableLiveData<>();
    public MutableLiveData<String> distance = new MutableLiveData<>();

    public GeocodeSearch geocoder;

    /**
     * Holds only the most recently created detail request; this is what cancelGetDetail passes to
     * removeRequest.
     */
    private Call mCurrentDetailCall;

    /**
     * Counts both successes and failures of the current parseKmls batch; the batch ends when it
     * reaches the batch size.
     */
    public int parsedCount = 0;

    /**
     * Sums the AMap straight-line distances, in meters, between consecutive TrackRecord positions;
     * for points A, B and C the result is AB plus BC.
     */
    public static double calculateDistance1(List<TrackRecord> points) {
        if (CommonUtils.isListEmpty(points)) {
            return 0f;
        }
        // A single point has no segment, so 0 is returned before the loop runs.
        if (points.size() == 1) {
            return 0f;
        }

        double distance = 0;
        TrackRecord lastPoint = null;
        for (TrackRecord point : points) {
            if (lastPoint != null) {
                distance += AMapUtils.calculateLineDistance(lastPoint.latLng, point.latLng);
            }
            lastPoint = point;
        }
        return distance;
    }


    /**
     * Same sum over plain LatLng values; a one-point list passes the empty check but adds nothing,
     * because lastPoint is still null on its only iteration, so it also yields 0.
     */
    public static double calculateDistance(List<LatLng> points) {
        if (CommonUtils.isListEmpty(points)) {
            return 0f;
        }

        double distance = 0;
        LatLng lastPoint = null;
        for (LatLng point : points) {
            if (lastPoint != null) {
                distance += AMapUtils.calculateLineDistance(lastPoint, point);
            }
            lastPoint = point;
        }
        return distance;
    }

    /**
     * The TrackApi service is built once here and reused by every detail, list and upload request
     * below.
     */
    public TrackRecordBrowserViewModel(){
        trackApi = RequestUtils.createService(TrackApi.class);
    }

    /**
     * Must be called before points inside AMap's data area can be reverse-geocoded; without it
     * getPointCity returns early for those points and no city appears.
     */
    public void init(GeocodeSearch geocoder) {
        this.geocoder = geocoder;
        geocoder.setOnGeocodeSearchListener(this);
    }

    /**
     * Cancels only the request held in mCurrentDetailCall.
     */
    public void cancelGetDetail() {
        removeRequest(mCurrentDetailCall);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Only successful lookups change the label. With label "A" and city "B" the label becomes
     * "A、B"; a later "B" leaves it alone. Because the check uses contains, a city that is a
     * substring of the label is also skipped.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            String city = regeocodeResult.getRegeocodeAddress().getCity();

            String cityStr = cityName.getValue();
            if(StringUtils.isEmptyString(cityStr)){
                cityName.setValue(city);
            } else{
                if(!cityStr.contains(city)){
                    cityName.setValue(cityStr +"、"+ city);
                }
            }
        }
    }

    /**
     * Picks the lookup by the point's position. Points inside AMap's data area go to the AMap
     * geocoder, and the answer comes back through onRegeocodeSearched. Other points go to
     * GeoRepository, whose callback sets cityName here. Both answers arrive asynchronously.
     */
    private void getPointCity(LatLng point) {
        if (CoordinateConverter.isAMapDataAvailable(point.latitude, point.longitude)) {
            if (geocoder == null) {
                return;
            }
            // The query uses a 200 radius and marks the coordinates as AMap's own system, so they
            // are not converted.
            RegeocodeQuery latLonPoint = new RegeocodeQuery(new LatLonPoint(point.latitude,
                    point.longitude), 200, "autonavi");
            geocoder.getFromLocationAsyn(latLonPoint);
        } else {
            GeoRepository.getInstance().regeoQuery(new LatLonPoint(point.latitude,
                    point.longitude), false, new CommonCallback<ReGeoAddressResponse>() {
                @Override
                public void onError(String errorInfo) {

                }

                @Override
                public void onSuccess(ReGeoAddressResponse data) {
                    // Uses the first of city, province and country that contains Chinese
                    // characters. If none does, the city is posted as is; postValue is used
                    // because this callback may arrive off the main thread.
                    if (CommonUtils.isContainChinese(data.getCity())) {
                        cityName.postValue(data.getCity());
                    } else if (CommonUtils.isContainChinese(data.getProvince())) {
                        cityName.postValue(data.getProvince());
                    } else if (CommonUtils.isContainChinese(data.getCountry())) {
                        cityName.postValue(data.getCountry());
                    } else {
                        cityName.postValue(data.getCity());
                    }
                }
            });
        }
    }

    /**
     * Single-file path: reads or downloads the KML on a computation thread, parses it with dom4j
     * and posts the result to kmlData. Subscribing without observeOn means onNext also runs on
     * that thread, so values are posted, not set.
     */
    public void parseKml(KmlFileListLiveData.KmlFileBean fileBean) {
        if (fileBean == null) {
            return;
        }
        showLoading(true);
        Observable.create(new ObservableOnSubscribe<KmlFileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<KmlFileInfo> emitter) throws Exception {
                // With no usable local file, the file is downloaded synchronously through the
                // blocking downLoadKml overload. Without a URL the error path only hides loading
                // and logs.
                if (fileBean.filePath == null || !new File(fileBean.filePath).exists()) {
                    if (fileBean.url != null) {
                        String filePath = downLoadKml(fileBean, fileBean.url, fileBean.name);
                        emitter.onNext(KmlUtil.parseXmlWithDom4j(KmlUtil.readtext(new File(filePath))));
                    } else {
                        emitter.onError(new Exception("数据错误"));
                    }
                } else {
                    emitter.onNext(KmlUtil.parseXmlWithDom4j(KmlUtil.readtext(new File(fileBean.filePath))));
                }


            }
        })
                .subscribeOn(Schedulers.computation())
                .subscribe(new DefaultObserver<KmlFileInfo>() {
                    @Override
                    public void onNext(KmlFileInfo kmlFileInfo) {
                        // When the file names no city, the start point of the first element and,
                        // if there are two or more elements, the end point of the last element are
                        // geocoded; with one element only the start is looked up.
                        if (StringUtils.isEmptyString(kmlFileInfo.getCity())) {
                            if (!CommonUtils.isListEmpty(kmlFileInfo.beans)) {
                                KmlFileInfo.KmlFileElementBean kmlfileElementBean = kmlFileInfo.beans.get(0);
                                if (!CommonUtils.isListEmpty(kmlfileElementBean.points)) {
                                    TrackRecordBrowserViewModel.this.getPointCity(kmlfileElementBean.points.get(0));
                                }
                                if (kmlFileInfo.beans.size() > 1) {
                                    KmlFileInfo.KmlFileElementBean kmlfileElementBean1 = kmlFileInfo.beans.get(kmlFileInfo.beans.size() - 1);
                                    if (!CommonUtils.isListEmpty(kmlfileElementBean1.points)) {
                                        List<LatLng> points = kmlfileElementBean1.points;
                                        TrackRecordBrowserViewModel.this.getPointCity(points.get(points.size() - 1));
                                    }
                                }
                            }
                        } else {
                            cityName.postValue(kmlFileInfo.getCity());
                        }
                        // Posted without waiting for city lookups, which update cityName later on
                        // their own.
                        kmlData.postValue(kmlFileInfo);
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<KmlFileInfo> getKmlData() {
        return kmlData;
    }

    public MutableLiveData<List<KmlFileInfo>> getKmlDatas() {
        return kmlDatas;
    }

    /**
     * Blocks the calling thread until OSS returns a local path; parseKml calls it from the
     * computation thread. If the bean is not found in fileBeans, the path is still returned but
     * nothing is written to the database.
     */
    public String downLoadKml(KmlFileListLiveData.KmlFileBean fileBean, String url, String fileName) throws Exception {
        showLoading(true, "正在下载");
        String filePath = OssClient.getInstance(MyApplication.getContext()).downLoad(url, KmlUtil.getDictionaryPath(), fileName);
        int indexOf = fileBeans.indexOf(fileBean);
        if (indexOf >= 0) {
            fileBeans.get(indexOf).filePath = filePath;
            Log.e(TAG, "下载完文件后更新数据库字段");
            TrackRecordDbHelper.getInstance().updateKml(fileBeans.get(indexOf));
        }

        return filePath;
    }

    /**
     * Callback form: a successful download stores the path and then continues into parseKml(bean,
     * callback), so the caller receives the parsed file rather than a bare path.
     */
    public void downLoadKml(KmlFileListLiveData.KmlFileBean fileBean, String url, String fileName, final CommonCallback<KmlFileInfo> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onError("url 不存在");
            return;
        }


        OssClient.getInstance(MyApplication.getContext()).downLoad(url, KmlUtil.getDictionaryPath(), fileName, new OssCallback() {
            @Override
            public void onSuccess(String filePath) {
                // A bean missing from fileBeans is reported as an error even though the file
                // itself was downloaded.
                int indexOf = fileBeans.indexOf(fileBean);
                if (indexOf >= 0) {
                    fileBeans.get(indexOf).filePath = filePath;
                    Log.e(TAG, "下载完文件后更新数据库字段");
                    TrackRecordDbHelper.getInstance().updateKml(fileBeans.get(indexOf));
                    //下载完继续解析
                    TrackRecordBrowserViewModel.this.parseKml(fileBeans.get(indexOf), callback);
                } else {
                    callback.onError("未匹配到轨迹文件");
                }

            }

            @Override
            public void onFailed(Exception e) {
                Debug.log(TAG, e.getMessage());
                //文件名缺少当前用户前缀时，拼接后重试
                if (url.startsWith("http://pic.example/")
                        && !url.contains(UserRepository.getInstance().getUid() + "_")) {
                    String replaceUrl = url.replace("http://pic.example/",
                            "http://pic.example/" + UserRepository.getInstance().getUid() + "_");
                    TrackRecordBrowserViewModel.this.downLoadKml(fileBean, replaceUrl, fileName, callback);

                } else {
                    callback.onError("下载失败");
                }
            }

            @Override
            public void onProgress(Object o, long currentSize, long totalSize) {

            }
        });

    }


    public MutableLiveData<List<KmlFileListLiveData.KmlFileBean>> getKmlFileBeans() {
        return kmlFileBeans;
    }

    /**
     * Returns the database's LiveData for the earliest create time among records matching the
     * given city or province.
     */
    public LiveData<String> getMinTrackCreateTime(String province){
        return TrackRecordDbHelper.getInstance().getRecMinCreateTimeByCity(province);
    }

    /**
     * Records marked local are kept as they are. Remote ones are fetched one by one with the
     * blocking execute, which holds up the thread that delivers the database callback. Records
     * whose request throws or returns no trajectory are skipped, so the posted list can be shorter
     * than the query result; a failed query posts null.
     */
    public void getTrackRecordsByCity(String city, String startTime, String endTime) {
        TrackRecordDbHelper.getInstance().getTrackRecordsByCity(city, startTime, endTime, new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {

            @Override
            public void onFailed(String msg) {
                Debug.log(TAG, msg);
                showLoading(false);
                kmlFileBeans.postValue(null);
            }

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> object) {
                List<KmlFileListLiveData.KmlFileBean> fileListBeans = new ArrayList<>();
                showLoading(true);
                for (KmlFileListLiveData.KmlFileBean bean : object) {
                    if(bean.isLocal()){
                        fileListBeans.add(bean);
                    } else {
                        try {
                            mCurrentDetailCall = createRequest(trackApi.getTrackRecordDetail(bean.recordId));
                            Response<TrackRecordDetailResponse> response = mCurrentDetailCall.execute();
                            if (response.body() != null && response.body().trajectory != null) {
                                fileListBeans.add(KmlFileListLiveData.transferToKmlFileBean(response.body().trajectory));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                showLoading(false);
                kmlFileBeans.postValue(fileListBeans);
            }
        });

    }


    /**
     * Refills the existing list rather than replacing it, so the reference held in fileBeans stays
     * the same.
     */
    public void setFileBeans(List<KmlFileListLiveData.KmlFileBean> fileBeans) {
        this.fileBeans.clear();
        this.fileBeans.addAll(fileBeans);
    }

    /**
     * Fetches one record's details asynchronously and branches on whether a current record is
     * shown. If none is, the server copy is saved to the database and then published; it is not
     * parsed here. If one is shown, the server copy takes over the current record's local fields
     * and is parsed again.
     */
    public void getTrackRecordDetail(String id) {
        if(id == null){
            return;
        }
        mCurrentDetailCall = createRequest(trackApi.getTrackRecordDetail(id));

        showLoading(true);
        mCurrentDetailCall.enqueue(new BaseCallBack<TrackRecordDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<TrackRecordDetailResponse> result) {
                showLoading(false);
                if(result.isSuccess){
                    TrackRecordDetailResponse data = result.data;
                    if(data != null && data.trajectory != null){
                        KmlFileListLiveData.KmlFileBean kmlFileBean = KmlFileListLiveData.transferToKmlFileBean(data.trajectory);

                        if(curFileBean.getValue() == null){
                            TrackRecordDbHelper.getInstance().addKml(kmlFileBean, new TrackRecordDbHelper.ResultCallback() {
                                @Override
                                public void onFailed(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onSuccess(Object object) {
                                    // Duplicates are judged by recordId, so a record already in
                                    // the list is not added twice.
                                    boolean isExit = fileBeans.stream().anyMatch(file->file.recordId.equals(kmlFileBean.recordId));
                                    if(!isExit){
                                        fileBeans.add(kmlFileBean);
                                    }
                                    curFileBean.postValue(kmlFileBean);
                                    sendEvent("TRACK_RECORD_NUM_UPDATE", new TrackRecordNumEvent());
                                    distance.postValue(kmlFileBean.distance);
                                }
                            });
                        } else {
                            // Copies local identity and file paths from the shown record onto the
                            // server copy, so the database row and downloaded files stay linked to
                            // it.
                            KmlFileListLiveData.KmlFileBean temp = curFileBean.getValue();
                            kmlFileBean.id = temp.id;
                            kmlFileBean.localid = temp.localid;
                            kmlFileBean.gpxPath = temp.gpxPath;
                            kmlFileBean.filePath = temp.filePath;
                            kmlFileBean.file = temp.file;

                            curFileBean.postValue(kmlFileBean);
                            sendEvent("TRACK_RECORD_NUM_UPDATE", new TrackRecordNumEvent());
                            distance.postValue(kmlFileBean.distance);
                            // The copied filePath lets parseKml read an existing local file
                            // instead of downloading again.
                            parseKml(kmlFileBean);
                        }


                    }
                }
            }

        });
    }


    /**
     * Uploads the record's local GPX file to OSS under its own file name, then reports the
     * resulting URL to the server with updateTrack. Only when both steps succeed are gpxUrl,
     * curFileBean and the database updated.
     */
    public void uploadLocalGpx(KmlFileListLiveData.KmlFileBean fileBean) {
        showLoading(true);
        String filePath = fileBean.gpxPath;
        String id = fileBean.recordId;

        File file = new File(filePath);
        String fileName = file.getName();
        // A missing GPX file only hides the loading indicator; no message is shown.
        if(!file.isFile() || !file.exists()){
            showLoading(false);
            return;
        }
        Observable.create(emitter->{
            OSSResult result = OssClient.getInstance(MyApplication.getContext()).upload(fileName, filePath);
            // Only status 200 counts as success; any other status ends the chain in onError, which
            // shows the status in a toast.
            if(result.getStatusCode() == 200){ //成功
                String uplaodUrl = "http://pic.example/" + fileName;
                emitter.onNext(uplaodUrl);
            } else{ //失败
                emitter.onError(new Exception("上传gpx失败："+result.getStatusCode()));
            }
        })
                .subscribeOn(Schedulers.computation())
                .map(uplaodUrl->{
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("id", id);
                    param.put("gpxurl", uplaodUrl);
                    // Runs on the computation thread, since observeOn comes after this map, so the
                    // blocking execute stays off the main thread.
                    return  createRequest(trackApi.updateTrack(param)).execute();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onNext(Response s) {
                        if(s.isSuccessful()){
                            fileBean.gpxUrl = "http://pic.example/" + fileName;
                            curFileBean.postValue(fileBean);
                            TrackRecordDbHelper.getInstance().updateKml(fileBean);
                            showLoading(false);
                        } else {
                            // An HTTP error response is routed into the same onError path as an
                            // exception, so the user sees the response message.
                            onError(new Exception(s.message()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        showLoading(false);
                    }
                });
    }

    public MutableLiveData<KmlFileListLiveData.KmlFileBean> getCurFileBean() {
        return curFileBean;
    }

    public MutableLiveData<String> getDistance() {
        return distance;
    }

    /**
     * Replaces fileBeans with the batch first so downloads can record their paths, then parses
     * every bean through the callback form. Only successes go into results, so with three beans
     * and one failure parsedCount reaches 3 and a list of two is posted. The lock is released only
     * on that final callback.
     */
    public void parseKmls(final List<KmlFileListLiveData.KmlFileBean> beans){
        if (CommonUtils.isListEmpty(beans)) {
            return;
        }
        if(isParseKmlsLock){
            Debug.log(TAG, "当前正在解析，已锁定");
            return;
        }
        setFileBeans(beans);
        showLoading(true);
        parsedCount = 0;
        final List<KmlFileInfo> results = new ArrayList<>();
        isParseKmlsLock = true;
        for (KmlFileListLiveData.KmlFileBean bean : beans) {
            parseKml(bean, new CommonCallback<KmlFileInfo>() {
                @Override
                public void onSuccess(KmlFileInfo data) {
                    Debug.log(TAG, "解析第" + (parsedCount + 1) + "条成功");
                    parsedCount++;
                    results.add(data);
                    if(parsedCount >= beans.size()){
                        showLoading(false);
                        Debug.log(TAG, "共"+parsedCount+"条解析结果");
                        isParseKmlsLock = false;
                        kmlDatas.postValue(results);
                    }
                }

                @Override
                public void onError(String errorInfo) {
                    parsedCount++;
                    Debug.log(TAG, "解析第" + (parsedCount+1) + "条失败");
                    if(parsedCount >= beans.size()){
                        Debug.log(TAG, "共"+parsedCount+"条解析结果");
                        showLoading(false);
                        isParseKmlsLock = false;
                        kmlDatas.postValue(results);
                    }
                }
            });
        }
    }

    /**
     * Callback form of the single-file parse. A missing local file triggers an async download that
     * comes back into this method after the path is stored; a bean without a URL fails at once.
     * City lookup follows the same rules as parseKml(bean), and the parsed file is passed to
     * callback.onSuccess.
     */
    public void parseKml(final KmlFileListLiveData.KmlFileBean bean, final CommonCallback<KmlFileInfo> callback) {
        if (bean == null) {
            callback.onError("bean=null");
            return;
        }

        if (bean.filePath == null || !new File(bean.filePath).exists()) {
            if (bean.url != null) {
                downLoadKml(bean, bean.url, bean.name, callback);
            } else {
                callback.onError("数据错误");
            }
        } else {
            KmlUtil.parseKmlFile(bean.filePath, new KmlUtil.KmlParseCallback() {
                @Override
                public void onParseResult(KmlFileInfo kmlFileInfo) {
                    if (StringUtils.isEmptyString(kmlFileInfo.getCity())) {
                        if (!CommonUtils.isListEmpty(kmlFileInfo.beans)) {
                            KmlFileInfo.KmlFileElementBean kmlfileElementBean = kmlFileInfo.beans.get(0);
                            if (!CommonUtils.isListEmpty(kmlfileElementBean.points)) {
                                TrackRecordBrowserViewModel.this.getPointCity(kmlfileElementBean.points.get(0));
                            }
                            if (kmlFileInfo.beans.size() > 1) {
                                KmlFileInfo.KmlFileElementBean kmlfileElementBean1 = kmlFileInfo.beans.get(kmlFileInfo.beans.size() - 1);
                                if (!CommonUtils.isListEmpty(kmlfileElementBean1.points)) {
                                    List<LatLng> points = kmlfileElementBean1.points;
                                    TrackRecordBrowserViewModel.this.getPointCity(points.get(points.size() - 1));
                                }
                            }
                        }
                    } else {
                        cityName.postValue(kmlFileInfo.getCity());
                    }
                    callback.onSuccess(kmlFileInfo);
                }

                @Override
                public void onParseFailed(String msg) {
                    // Parse failures pass the parser's message straight to the caller, so
                    // parseKmls counts them as failures.
                    callback.onError(msg);
                }
            });
        }
    }

    public MutableLiveData<String> getCityName() {
        return cityName;
    }
}
