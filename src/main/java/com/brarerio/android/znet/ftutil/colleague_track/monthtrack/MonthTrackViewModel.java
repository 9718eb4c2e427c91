/*
 * Serves the colleague track screens by sending track-point API requests through createRequest and
 * enqueue; each callback posts its result into a LiveData field, and the view reads that field
 * through a getter. Staff lists are paged separately for check type "00" and for any other type,
 * and two page counters plus one shared count map feed punchInResult, noPunchInResult and
 * punchInNumLiveData. Day track KML URLs go through parseKmlUrls. It turns each URL into a local
 * file with getUrlFile, which reads the cache or calls downLoadKml, then parses each file with
 * parseKml. It posts one list once every URL has produced an entry. showLoading is switched on and
 * off around most requests, but some success paths leave it on.
 */
package com.brarerio.android.znet.ftutil.colleague_track.monthtrack;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.google.gson.Gson;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.StaffMonthTrackPointApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.cache_config.ListCacheConfig;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.HasTrackPointDateResponse;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.bean.TrackDetailFilterResponse;
import com.brarerio.android.znet.bean.TrackNextDayResponse;
import com.brarerio.android.znet.bean.TrackRecordDayResponse;
import com.brarerio.android.znet.bean.TrackRecordMonthResponse;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;
import com.brarerio.android.znet.ftutil.kml_file.KmlUtil;
import com.brarerio.android.znet.ftutil.kml_file.browser.KmlFileInfo;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The Disposable returned by subscribe in parseKmlUrls is not kept, and this annotation silences
 * lint's check on discarded Rx return values.
 */
@SuppressLint("CheckResult")
public class MonthTrackViewModel extends BaseViewModel {

    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> personListResult = new MutableLiveData<>();

    //已打卡人
    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> punchInResult = new MutableLiveData<>();
    //未打卡人
    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> noPunchInResult = new MutableLiveData<>();

    //打卡和未打卡列表的总数
    public MutableLiveData<HashMap> punchInNumLiveData = new MutableLiveData<>();

    //同事月度轨迹记录
    public MutableLiveData<BaseResult<TrackRecordMonthResponse>> monthTrackRecordResult = new MutableLiveData<>();

    //同事日度轨迹记录
    public MutableLiveData<BaseResult<TrackRecordDayResponse>> dayTrackRecordResult = new MutableLiveData<>();

    //同事有轨迹的日期和城市信息
    public MutableLiveData<BaseResult<HasTrackPointDateResponse>> hasTrackRecordDateCityResult = new MutableLiveData<>();



    //同事日度轨迹记录解析后
    public MutableLiveData<List<KmlFileInfo>> parsedKmlFileInfoList = new MutableLiveData<>();


    /**
     * Receives every filter-condition result from getTrajectoryDetailsScreeningConditions,
     * successful or not.
     */
    public MutableLiveData<BaseResult<TrackDetailFilterResponse>> trackDetailFilterResponseLiveData = new MutableLiveData<>();

    /**
     * Carries the date passed to refreshColleagueTrackPunchInList; this class posts no other value
     * here.
     */
    public MutableLiveData<String> refreshLiveData = new MutableLiveData<>();

    /**
     * Filled together with mGroupListLiveData by getCompaniesAndGroups, using setValue rather than
     * postValue.
     */
    private final MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> mCompanyListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> mGroupListLiveData = new MutableLiveData<>();

    /**
     * Receives only successful next-day results; queryTrackNextDay drops failures.
     */
    private final MutableLiveData<BaseResult<TrackNextDayResponse>> mNextDayTrackDate = new MutableLiveData<>();


    /**
     * Set only when queryExportCompanyGroup succeeds, with the inner data of the response.
     */
    private final MutableLiveData<ExportExcelCompanyAndGroupListResponse.DataBean> mGroupAndCompanyLiveData = new MutableLiveData<>();

    /**
     * Set only on a successful export; failures surface as a toast instead.
     */
    private final MutableLiveData<ResponseData> mExportAndSendEmailResult = new MutableLiveData<>();

    /**
     * Set only when getMaxDateCanBeExported succeeds; failures show a toast.
     */
    private final MutableLiveData<StringDataResponseData> mGetMaxDateResult = new MutableLiveData<>();

    /**
     * Holds both totals under "checkinnum" and "nocheckinnum". The same instance is posted every
     * time, so an observer sees the latest value of each key, even when the other list type
     * updated it.
     */
    private final HashMap<String, Integer> map = new HashMap<>();

    /**
     * Stored and returned through setIds and getIds only; getPersonTrackListInfo uses its own ids
     * parameter, which shadows this field.
     */
    private String ids = null;

    /**
     * Placeholder emitted by getUrlFile when a KML file cannot be obtained.
     */
    private static final File MISSING_KML_FILE = new File("");

    /**
     * Built once per view model instance, and every request method here goes through it.
     */
    public StaffMonthTrackPointApi trackPointApi = RequestUtils.createService(StaffMonthTrackPointApi.class);

    /**
     * Page numbers for the two list types; getPersonTrackListInfo resets both to 1 on a refresh
     * and advances only one on load-more.
     */
    private int mCheckInPageNo, mNoCheckInPageNo;


    /**
     * Pages through staff for one check type: "00" uses mCheckInPageNo and punchInResult, and any
     * other value uses mNoCheckInPageNo and noPunchInResult. For example, a refresh sends page "1"
     * with size "30", and the next load-more for type "00" sends "2" while the other counter stays
     * at 1.
     */
    public void getPersonTrackListInfo(String gid, boolean isLodemore, String checkType, String ids, long start, long end, String companyids) {
        // Load-more moves only the counter of the requested type; a refresh resets both, so after
        // switching filters the other list also starts again from page 1.
        if (isLodemore) {
            if (checkType.equals("00")) {
                mCheckInPageNo += 1;
            } else {
                mNoCheckInPageNo += 1;
            }
        } else {
            mCheckInPageNo = 1;
            mNoCheckInPageNo = 1;
        }

        // The same ternary picks the page for the request and for BaseListCallBack, so the
        // callback knows which page the result belongs to.
        createRequest(trackPointApi.getTrajectoryStaffList((checkType.equals("00") ? mCheckInPageNo : mNoCheckInPageNo) + "", "30",
                gid, checkType,ids, start, end, companyids))
                .enqueue(new BaseListCallBack<TrajectoryStaffListResponse, List<TrajectoryStaffListResponse.ListBean>>(this, (checkType.equals("00") ? mCheckInPageNo : mNoCheckInPageNo), new ListCacheConfig<TrajectoryStaffListResponse.ListBean>() {
                    @Override
                    public Class<TrajectoryStaffListResponse.ListBean> getCacheClass() {
                        return TrajectoryStaffListResponse.ListBean.class;
                    }

                    @Override
                    public String getCacheKey() {
                        // The key combines uid, check type and the ids parameter, so each user,
                        // type and ids value gets its own cache entry.
                        return "cjMap/getTrajectoryStaffByDate"
                                + UserRepository.getInstance().getUid() + checkType + ids;
                    }

                    @Override
                    public boolean needCache() {
                        // Caching applies only to the first page with no gid or companyids filter.
                        // The counter is read when the callback asks, not when the request was
                        // made.
                        if (TextUtils.equals(checkType, "00") ) {
                            return StringUtils.isEmptyString(gid) && mCheckInPageNo == 1 && StringUtils.isEmptyString(companyids);
                        }else{
                            return StringUtils.isEmptyString(gid) && mNoCheckInPageNo == 1 && StringUtils.isEmptyString(companyids);
                        }
                    }

                    @Override
                    public boolean needReturnCache() {
                        // Uses the same condition as needCache, so a cached list is returned only
                        // where one would have been stored.
                        if (TextUtils.equals(checkType, "00") ) {
                            return StringUtils.isEmptyString(gid) && mCheckInPageNo == 1 && StringUtils.isEmptyString(companyids);
                        }else{
                            return StringUtils.isEmptyString(gid) && mNoCheckInPageNo == 1 && StringUtils.isEmptyString(companyids);
                        }
                    }

                    @Override
                    public void onCacheResult(List<TrajectoryStaffListResponse.ListBean> result) {
                        // A null cached list is ignored, so the LiveData keeps its previous value
                        // rather than receiving an empty result.
                        if (result != null) {
                            if (TextUtils.equals(checkType, "00")) {
                                punchInResult.postValue(new BaseListResult<List<TrajectoryStaffListResponse.ListBean>>(true, result));
                            } else {
                                noPunchInResult.postValue(new BaseListResult<List<TrajectoryStaffListResponse.ListBean>>(true, result));
                            }
                        }
                    }
                }) {
                    @Override
                    public void onResult(BaseListResult<List<TrajectoryStaffListResponse.ListBean>> result) {
                        if (result != null) {
                            // Only when rowData is a TrajectoryStaffListResponse is totalRows
                            // written into the shared map and the map posted. Otherwise only the
                            // list result below is posted.
                            Object rowData = result.rowData;
                            if (rowData != null && rowData instanceof TrajectoryStaffListResponse) {
                                TrajectoryStaffListResponse data = (TrajectoryStaffListResponse) rowData;
                                if (TextUtils.equals(checkType, "00")) {
                                    MonthTrackViewModel.this.map.put("checkinnum", result.totalRows);
                                } else {
                                    MonthTrackViewModel.this.map.put("nocheckinnum", result.totalRows);
                                }
                                punchInNumLiveData.postValue(MonthTrackViewModel.this.map);

                            }
                        }
                        // The result is posted even when it is null or failed, so observers must
                        // handle both; loading is hidden afterwards in every case.
                        if (TextUtils.equals(checkType, "00")) {
                            punchInResult.postValue(result);
                        } else {
                            noPunchInResult.postValue(result);
                        }
                        showLoading(false);
                    }
                });
    }


    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return this.ids;
    }

    /**
     * 获取有轨迹记录的日期和城市信息
     * @param uid
     */
    public void getTrackDateAndCityInfo(String uid){
        // The loading indicator is hidden here only on failure; a successful result is posted with
        // loading still on.
        showLoading(true);
        createRequest(trackPointApi.getDayTrackPointDateAndCity(uid))
                .enqueue(new BaseCallBack<HasTrackPointDateResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<HasTrackPointDateResponse> result) {
                        if (!result.isSuccess) {
                            showLoading(false);
                        }
                        hasTrackRecordDateCityResult.postValue(result);
                    }
                });
    }

    /**
     * 获取同事月度轨迹记录
     * @param year
     * @param month
     * @param uid
     */
    public void requestMonthRecordDetail(int year, int month, String uid) {
        showLoading(true);
        // Pads single-digit months with a leading zero, so month 5 gives "05" and month 12 stays
        // "12". The date string is year, a dash and that value.
        String tempMonth = month < 10 ? 0 + "" + month : month + "";
        String date = year + "-" + tempMonth;
        createRequest(trackPointApi.getMonthTrackPointData(uid, date))
                .enqueue(new BaseCallBack<TrackRecordMonthResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<TrackRecordMonthResponse> result) {
                        // Loading is hidden before posting, for success and failure alike.
                        showLoading(false);
                        monthTrackRecordResult.postValue(result);
                    }
                });
    }


    /**
     *
     * 获取同事日度轨迹记录
     * @param date
     * @param uid
     */
    public void requestDayRecordDetail(String date, String uid, String city, String country, String filterId) {
        // As in getTrackDateAndCityInfo, only a failed result hides loading here.
        showLoading(true);
        // The date is parsed with pattern yyyy-MM-dd, and the first two values of the returned
        // array are sent as the two time bounds alongside the date string itself.
        long[] longDayTimes = TimeUtil.getRawTimeLong(date, "yyyy-MM-dd");
        long cjgjkssj2 = longDayTimes[0];
        long cjgjsjxz2 = longDayTimes[1];
        createRequest(trackPointApi.getDayTrackPointData(uid, date, city, country, filterId, cjgjkssj2, cjgjsjxz2))
                .enqueue(new BaseCallBack<TrackRecordDayResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<TrackRecordDayResponse> result) {
                        if (!result.isSuccess) {
                            showLoading(false);
                        }
                        dayTrackRecordResult.postValue(result);
                    }
                });
    }

    /**
     * 下载kml到本地
     * @param url  下载地址
     * @param kmlFileNameDownLoad 存储的目标文件名
     * @param callback  下载回调
     */
    public void downLoadKml(final String url, final String kmlFileNameDownLoad, CommonCallback<File> callback) {
        // An empty URL fails at once through the callback, without contacting OssClient.
        if (TextUtils.isEmpty(url)) {
            callback.onError("url 不存在");
            return;
        }

        // Downloads into KmlUtil.getDictionaryPath() under the given file name, and the callback
        // receives a File built from the name OssClient reports.
        OssClient.getInstance(MyApplication.getContext()).downLoad(url, KmlUtil.getDictionaryPath(), kmlFileNameDownLoad, new OssCallback() {
            @Override
            public void onSuccess(String downFileName) {
                callback.onSuccess(new File(downFileName));
            }

            @Override
            public void onFailed(Exception e) {
                // Retries once with the user's uid followed by "_" inserted after the images
                // prefix, for example prefix + "route.kml" becomes prefix + uid + "_route.kml".
                // The retried URL contains that marker, so a second failure reaches the error
                // branch instead of recursing again.
                boolean isNetFile = url.startsWith("http://images.example/");
                boolean isHisFile = !url.contains(UserRepository.getInstance().getUid() + "_");
                if (isNetFile&& isHisFile) {
                    String replace = url.replace("http://images.example/", "http://images.example/" + UserRepository.getInstance().getUid() + "_");
                    // The local target name is kept unchanged on retry, so the file lands where
                    // getUrlFile looks for it.
                    downLoadKml(replace, kmlFileNameDownLoad, callback);
                } else {
                    callback.onError("下载失败");
                }
            }

            @Override
            public void onProgress(Object o, long currentSize, long totalSize) {

            }
        });

    }

    /**
     * 解析Kml文档
     *
     * @param file     本地kml文档
     * @param callback 解析回调
     */
    public void parseKml(File file, CommonCallback<KmlFileInfo> callback) {
        // Passes the absolute path to KmlUtil and forwards its success or failure unchanged to the
        // caller's callback.
        KmlUtil.parseKmlFile(file.getAbsolutePath(), new KmlUtil.KmlParseCallback() {
            @Override
            public void onParseResult(KmlFileInfo kmlFileInfo) {
                callback.onSuccess(kmlFileInfo);
            }

            @Override
            public void onParseFailed(String msg) {
                callback.onError(msg);
            }
        });

    }


    /**
     * 解析多个kml地址
     *
     * @param uriStrings
     */
    public void parseKmlUrls(final List<String> uriStrings) {
        // Shows a loading message before the empty check, so an empty or null list posts an empty
        // result while loading is still on.
        showLoading(true, MyApplication.getContext().getString(R.string.analyzing_route));
        if (CommonUtils.isListEmpty(uriStrings)) {
            parsedKmlFileInfoList.postValue(new ArrayList<>());
            return;
        }
        // Collects results from callbacks; with flatMap, entries are added in the order files
        // arrive, which need not match the order of uriStrings.
        final List<KmlFileInfo> list = new ArrayList<>();
        // Each URL becomes an Observable of one local file, either cached or downloaded, and both
        // the subscription and observation run on the io scheduler.
        Observable.fromIterable(uriStrings).flatMap(new Function<String, Observable<File>>() {
            @Override
            public Observable<File> apply(@io.reactivex.annotations.NonNull String s) {
                return getUrlFile(s);
            }
        }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull File file) {
                        // Compared by reference, so only the placeholder instance counts as
                        // missing, never some other empty-path File. A missing file still adds an
                        // empty KmlFileInfo, so the count can reach uriStrings.size().
                        if (file == MISSING_KML_FILE) {
                            list.add(new KmlFileInfo(new ArrayList<>(), "0", new ArrayList<>()));
                            // The list is posted once, when the last expected entry is added; if
                            // any URL never produces an entry, nothing is posted.
                            if (list.size() == uriStrings.size()) {
                                parsedKmlFileInfoList.postValue(list);
                            }
                            return;
                        }
                        parseKml(file, new CommonCallback<KmlFileInfo>() {
                            @Override
                            public void onError(String title) {
                                // A single parse failure shows a toast and posts an empty list,
                                // while entries from other URLs may still be added to the local
                                // list.
                                showToast(title);
                                parsedKmlFileInfoList.postValue(new ArrayList<KmlFileInfo>());
                            }

                            @Override
                            public void onSuccess(KmlFileInfo data) {

                                if (data != null)
                                    list.add(data);
                                else {
                                    // A null parse result is replaced by an empty KmlFileInfo, so
                                    // each URL still contributes exactly one entry to the count.
                                    KmlFileInfo fileInfo = new KmlFileInfo(new ArrayList<>(), "0", new ArrayList<>());
                                    list.add(fileInfo);
                                }
                                if (list.size() == uriStrings.size()) {
                                    parsedKmlFileInfoList.postValue(list);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // A stream error hides loading and posts an empty list, so observers
                        // always get some value after an error.
                        showToast(throwable.getMessage());
                        showLoading(false);
                        parsedKmlFileInfoList.postValue(new ArrayList<KmlFileInfo>());
                    }
                });


    }

    /**
     * 根据kml文档路径获取本地缓存
     *
     * @param urlString kml路径
     * @return 本地缓存
     */
    public Observable<File> getUrlFile(final String urlString) {
        // Each subscription emits exactly one item: a cached file, a downloaded file, or
        // MISSING_KML_FILE. Download failures and empty URLs never reach the error path.
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<File> e) throws Exception {
                if (StringUtils.isEmptyString(urlString)) {
                    e.onNext(MISSING_KML_FILE);
                    return;
                }
                String fileName = urlString;
                // Removing the images prefix leaves the relative name, so prefix + "a/route.kml"
                // maps to getDictionaryPath() + "a/route.kml". A URL without the prefix is used
                // whole as the file name.
                if (fileName.startsWith("http://images.example/")) {
                    fileName = urlString.replace("http://images.example/", "");
                }

                // Creates the KML directory before either the cache check or the download writes
                // into it.
                File kmlDir = new File(KmlUtil.getDictionaryPath());
                if (!kmlDir.exists()) {
                    kmlDir.mkdirs();
                }
                // The name is appended directly to getDictionaryPath() with no separator added.
                File file = new File(KmlUtil.getDictionaryPath() + fileName);
                // A file of length zero is not treated as cached, so it is downloaded again.
                if (file.exists() && file.length() > 0) {
                    e.onNext(file);
                } else {
                    // Download failures are emitted as a placeholder item rather than as an error, so one
                    // missing file does not end the other downloads in parseKmlUrls.
                    downLoadKml(urlString, fileName, new CommonCallback<File>() {
                        @Override
                        public void onError(String title) {
                            e.onNext(MISSING_KML_FILE);
                        }

                        @Override
                        public void onSuccess(File data) {
                            e.onNext(data);
                        }
                    });
                }
            }
        });

    }

    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> getPersonListResult() {
        return personListResult;
    }



    public MutableLiveData<HashMap> getPunchInNumLiveData() {
        return punchInNumLiveData;
    }

    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> getPunchInResult() {
        return punchInResult;
    }
    public MutableLiveData<BaseListResult<List<TrajectoryStaffListResponse.ListBean>>> getNoPunchInResult() {
        return noPunchInResult;
    }

    public MutableLiveData<BaseResult<TrackRecordMonthResponse>> getMonthTrackRecordResult() {
        return monthTrackRecordResult;
    }

    public MutableLiveData<BaseResult<TrackRecordDayResponse>> getDayTrackRecordResult() {
        return dayTrackRecordResult;
    }

    public MutableLiveData<BaseResult<HasTrackPointDateResponse>> getHasTrackRecordDateCityResult() {
        return hasTrackRecordDateCityResult;
    }

    public MutableLiveData<List<KmlFileInfo>> getParsedKmlFileInfoList() {
        return parsedKmlFileInfoList;
    }


    public MutableLiveData<String> getRefreshLiveData() {
        return refreshLiveData;
    }

    //同事轨迹详情筛选条件
    public void getTrajectoryDetailsScreeningConditions(String startDate, String uid, String city, String country) {
        long[] dataByLong = TimeUtil.getRawTimeLong(startDate, "yyyy-MM-dd");
        long cjgjkssj2 = dataByLong[0];
        long cjgjgsxz2 = dataByLong[1];
        createRequest(trackPointApi.getTrajectoryDetailsScreeningConditions(uid, startDate, city, country, cjgjkssj2, cjgjgsxz2)).
                enqueue(new BaseCallBack<TrackDetailFilterResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<TrackDetailFilterResponse> result) {
                            trackDetailFilterResponseLiveData.postValue(result);
                    }
                });
    }

    public MutableLiveData<BaseResult<TrackDetailFilterResponse>> getTrackDetailFilterResponseMutableLiveData(){
        return trackDetailFilterResponseLiveData;
    }


    //刷新同事在岗数据
    public void refreshColleagueTrackPunchInList(String startDate) {
        // Turns loading on and only posts the date; the reload itself is left to whoever observes
        // refreshLiveData.
        showLoading(true);
        refreshLiveData.postValue(startDate);
    }

    public void queryTrackNextDay(String checkDate){
        // Uses the raw BaseCallBack type, so result.data is untyped here and is posted as is into
        // the TrackNextDayResponse LiveData.
        createRequest(trackPointApi.getTrackNextDay(checkDate)).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if (result.isSuccess) {
                    mNextDayTrackDate.postValue(result);
                }
            }
        });
    }

    public MutableLiveData<BaseResult<TrackNextDayResponse>> getNextDayTrackDate(){
        return mNextDayTrackDate;
    }

    /**
     * Loading is hidden on every outcome. On success, both lists are set only when the inner data
     * object is non-null; on failure the server message is shown as a toast.
     */
    public void getCompaniesAndGroups(String date) {
        createRequest(trackPointApi.getGroupAndCompanyList(date)).enqueue(new BaseCallBack<GroupAndCompanyListResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<GroupAndCompanyListResponse> result) {
                showLoading(false);
                if (result.isSuccess) {
                    if (result.data.data != null) {
                        // LiveData requires setValue to be called on the main thread, and the
                        // value is delivered immediately, unlike the postValue calls elsewhere in
                        // this class.
                        mCompanyListLiveData.setValue(result.data.data.companyList);
                        mGroupListLiveData.setValue(result.data.data.groupList);
                    }
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> getCompanyListLiveData() {
        return mCompanyListLiveData;
    }

    public MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> getGroupListLiveData() {
        return mGroupListLiveData;
    }


    public void queryExportCompanyGroup() {
        createRequest(trackPointApi.getExportGroupAndCompanyList())
                .enqueue(new BaseCallBack<ExportExcelCompanyAndGroupListResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ExportExcelCompanyAndGroupListResponse> result) {
                        // Only a success is posted, so an observer sees nothing at all on failure.
                        if (result.isSuccess){
                            mGroupAndCompanyLiveData.postValue(result.data.data);
                        }
                    }
                });
    }
    public MutableLiveData<ExportExcelCompanyAndGroupListResponse.DataBean> getExportGroupAndCompanyLiveData() {
        return mGroupAndCompanyLiveData;
    }
    /**
     * All six arguments go straight to the API. On failure, the toast prefers errmsg from the
     * response body when a body exists, and falls back to the result message otherwise.
     */
    public void exportRecordAndSendEmail(String startTime, String endTime, String groupIds, String companyIds, String email, String language) {
        showLoading(true);
        createRequest(trackPointApi.exportRecordAndSendEmail(startTime,endTime,groupIds,companyIds,email,language))
                .enqueue(new BaseCallBack<ResponseData>(this){
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        showLoading(false);
                        if (result.isSuccess){
                            mExportAndSendEmailResult.postValue(result.data);
                        }else{
                            showToast(result.data != null ? result.data.errmsg : result.message);
                        }
                    }
                });
    }

    public MutableLiveData<ResponseData> getExportAndSendEmailResult() {
        return mExportAndSendEmailResult;
    }

    /**
     * Shares the pattern of exportRecordAndSendEmail: loading is hidden, then the body is posted
     * on success or an error message is shown as a toast.
     */
    public void getMaxDateCanBeExported() {
        showLoading(true);
        createRequest(trackPointApi.getMaxDateCanBeExported())
                .enqueue(new BaseCallBack<StringDataResponseData>(this){
                    @Override
                    public void onResult(@NonNull BaseResult<StringDataResponseData> result) {
                        showLoading(false);
                        if (result.isSuccess){
                            mGetMaxDateResult.postValue(result.data);
                        }else{
                            showToast(result.data != null ? result.data.errmsg : result.message);
                        }
                    }
                });
    }

    public MutableLiveData<StringDataResponseData> getGetMaxDateResult() {
        return mGetMaxDateResult;
    }
    
    /**
     * Wraps one URL as a successful day result with a single info entry whose kml list holds only
     * that URL, so dayTrackRecordResult observers handle it like a fetched day. An empty URL posts
     * nothing.
     */
    public void postKmlResult(String url){
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TrackRecordDayResponse dayResponse = new TrackRecordDayResponse();
        dayResponse.infoList = new ArrayList<>();
        TrackRecordMonthResponse.InfoListBean infoListBean = new TrackRecordMonthResponse.InfoListBean();
        // Collections.singletonList returns an immutable list, so code that later adds to this kml
        // list would throw.
        infoListBean.kml = Collections.singletonList(url);
        dayResponse.infoList.add(infoListBean);
        dayTrackRecordResult.postValue(BaseResult.<TrackRecordDayResponse>createSuccess().setData(dayResponse));
    }

    /**
     * Parses the fixed JSON below with Gson into a TrackRecordMonthResponse and posts it to
     * monthTrackRecordResult as a success, without any network request or loading indicator.
     */
    public void getFakeData(){
        //TrackRecordMonth infoList
        String json = "{\n" +
                "    \"infoList\": [\n" +
                "        {\n" +
                "            \"city\": [\n" +
                "                \"乌鲁木齐\",\n" +
                "                \"南京\"\n" +
                "            ],\n" +
                "            \"date\": \"2021-05-01\",\n" +
                "            \"points\": [\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\"\n" +
                "            ],\n" +
                "            \"kml\": [\n" +
                "                \"http:12345678\"\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"city\": [\n" +
                "                \"南京\"\n" +
                "            ],\n" +
                "            \"date\": \"2021-05-03\",\n" +
                "            \"points\": [\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\"\n" +
                "            ],\n" +
                "            \"kml\": [\n" +
                "                \"http:12345678\"\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"city\":[\n" +
                "                \"乌鲁木齐长\",\n" +
                "                \n" +
                "            ],\n" +
                "            \"date\": \"2021-05-05\",\n" +
                "            \"points\": [\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\",\n" +
                "                \"29.100,109.123\"\n" +
                "            ],\n" +
                "            \"kml\": [\n" +
                "                \"http:12345678\"\n" +
                "            ]\n" +
                "        }\n" +
                "    ],\n" +
                "    \"status\": 0\n" +
                "}";
        Gson gson = new Gson();
        TrackRecordMonthResponse response = gson.fromJson(json, TrackRecordMonthResponse.class);
        monthTrackRecordResult.postValue(BaseResult.<TrackRecordMonthResponse>createSuccess().setData(response));
    }
}
