/*
 * Backs the punch-in screens. It sends PunchInApi requests for today's personal punch-in status,
 * for posting a punch-in with uploaded images, for paged location and image-text feeds, and for
 * comments, likes, follows and deletions. Each outcome is published through a MutableLiveData
 * field that screens observe through the getters. Each paged feed keeps its own page counter,
 * which a refresh sets to 1 and a load-more advances before the request. Several first pages are
 * stored in PreferenceUtil as Gson JSON under keys ending in the current uid, so a stored list can
 * be posted before the network answer and read again by the cache methods. A punch-in runs in
 * order: upload images, then doPunchIn sends a report request and then the tracked punch-in
 * request.
 */
package com.brarerio.android.znet.punch_in;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.PunchInApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.base.cache_config.ListCacheConfig;
import com.brarerio.android.znet.bean.CityOneDayPunchInRecordListBean;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.PunchInDetailResponse;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.bean.PunchInLocationListBean;
import com.brarerio.android.znet.bean.PunchInResultInfoBean;
import com.brarerio.android.znet.bean.ServiceTargetBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request methods go through BaseViewModel's createRequest and use its showLoading, showToast and
 * sendEvent. Every LiveData field is written with postValue, so the Retrofit callbacks may update
 * results from any thread, and observers get them on the main thread.
 */
public class PunchInViewModel extends BaseViewModel {

    private final String TAG = PunchInViewModel.class.getSimpleName();

    /**
     * Built once in the constructor from the PunchInApi interface; every request in this class is
     * made from it and wrapped by createRequest.
     */
    private final PunchInApi mApi;

    /* 当前个人打卡相关信息 */
    private final MutableLiveData<PersonalPunchInInfoBean> mPersonalPunchInfo = new MutableLiveData<>();

    /* 打卡请求结果 */
    private final MutableLiveData<PunchInResultInfoBean> mPunchInResult = new MutableLiveData<>();

    // 自由人全球打卡坐标列表
    private final MutableLiveData<BaseListResult<List<PunchInLocationListBean.DataBean>>> mPunchInLocationList = new MutableLiveData<>();
    /**
     * Shared by getPunchInLocationListData and its callback. A refresh sets it to 1, a load-more
     * increments it before the request, and a failed reply sets it back to 1. So after a failure
     * on page 3, the next load-more asks for page 2.
     */
    private int locationPageNo = 1;
    /**
     * Filled only by getPunchInLocationListCache from the stored location JSON. It is separate
     * from the paged result LiveData above, so reading the cache never looks like a page reply.
     */
    private final MutableLiveData<List<PunchInLocationListBean.DataBean>> mPunchInLocationCache = new MutableLiveData<>();

    // 全球打卡图文信息列表
    private final MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> mPunchInImageTextList = new MutableLiveData<>();
    /**
     * Follows the same refresh, load-more and failure-reset rules as locationPageNo, for
     * getPunchInImageTextListData.
     */
    private int imageTextPageNo = 1;

    // 全菲去全球打卡图文列表
    private final MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> mFTAllPunchInImageTextList = new MutableLiveData<>();
    /**
     * Receives stored lists from getFTPunchInRecordListCache and from the cache callback
     * configured in getFTAllPunchInImageTextListData.
     */
    private final MutableLiveData<List<PunchInImageTextListBean.DataBean>> mFTAllPunchInImageTextCacheList = new MutableLiveData<>();
    /**
     * Also read by updatePunchInImageTextListCache, which writes that feed's cache only while this
     * is 1.
     */
    private int ftAllImageTextPageNo = 1;

    /* 刷新被订阅着的发表页面*/
    private final MutableLiveData<Void> mRefreshEvent = new MutableLiveData<>();

    /*服务对象列表*/
    private final MutableLiveData<BaseListResult<List<ServiceTargetBean.ServiceTarget>>> mServiceTargetList = new MutableLiveData<>();

    //打卡详情
    private final MutableLiveData<BaseResult<PunchInDetailResponse>> mPunchInDetailResult = new MutableLiveData<>();

    /* 关注列表 */
    private final MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> mConcernImageTextList = new MutableLiveData<>();
    /**
     * Besides paging in getConcernImageTextListData, it is read by updateConcernListCache. The
     * success callback checks it when the reply arrives, so a later call that changes it first
     * decides whether that reply is cached.
     */
    private int concernPageNo = 1;

    /* 是否需要返回关注全球列表缓存 */
    private final MutableLiveData<List<PunchInImageTextListBean.DataBean>> mFTConcernImageTextCacheList = new MutableLiveData<>();
    /**
     * Starts true and is cleared by the first non-null cache delivery in
     * getFTAllPunchInImageTextListData. Nothing in this class sets it back to true, so later
     * requests tell the cache config not to return the cache.
     */
    private boolean needReturnCache = true;

    /*关注信息返回*/
    private final MutableLiveData<StringResponseData> mConcernData = new MutableLiveData<>();
    /*评论信息返回*/
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();
    /*删除评论返回*/
    private final MutableLiveData<StringResponseData> mDeleteData = new MutableLiveData<>();
    /*点赞信息返回*/
    private final MutableLiveData<StringResponseData> mPraiseData = new MutableLiveData<>();

    /* 机构打卡列表 */
    private final MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> mCityPunchInRecordList = new MutableLiveData<>();
    /**
     * Follows the same refresh, load-more and failure-reset rules as the other page counters, but
     * this feed has no local cache.
     */
    private int cityPageNo = 1;

    //同城某天打卡数量列表
    private final MutableLiveData<BaseListResult<List<CityOneDayPunchInRecordListBean.DataBean>>> mCityOneDayPunchInRecordList = new MutableLiveData<>();

    public PunchInViewModel() {
        mApi = RequestUtils.createService(PunchInApi.class);
    }

    /**
     * 获取个人今日打卡信息
     *
     * @param location 当前打卡坐标所在的城市(当前位置)
     * @param gatName  当前打卡坐标所在的国家(当前位置)
     */
    public void getCurrentPersonalPunchInfo(String location, String gatName) {
        // The city is mapped with getCityEnToZH and the country with getCountryName before the
        // query, the same mapping the punch-in request applies to its location fields.
        createRequest(mApi.queryPersonalPunchInRecord(GeoRepository.getInstance().getCityEnToZH(location), GeoRepository.getInstance().getCountryName(gatName)))
                .enqueue(new BaseCallBack<PersonalPunchInInfoBean>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<PersonalPunchInInfoBean> result) {
                        // Both the wrapper and its nested data must be non-null. Otherwise the
                        // server message is toasted, or a fixed fallback text when that message is
                        // empty, and nothing is posted.
                        if (result.data != null && result.data.data != null) {
                            // The post is deferred until updatePunchInData has refreshed the
                            // stored location list. If that refresh fails or returns no list, the
                            // listener never runs, so neither the info nor the date flag is
                            // updated even though this query succeeded.
                            updatePunchInData(() -> {
                                mPersonalPunchInfo.postValue(result.data);
                                // Stores today's date as yyyy-MM-dd under a key per uid, recording
                                // the last day this info was fetched and posted.
                                PreferenceUtil.put("request_punch_in_flag" + UserRepository.getInstance().getUid(), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                            });
                        } else {
                            String message = StringUtils.isNotEmptyString(result.message) ?
                                    result.message : "查询数据出错，请稍后再试";
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * 获取个人今日打卡信息(带Loading)
     *
     * @param location 城市
     * @param gatName 国家
     */
    public void getCurrentPersonalPunchInfoWithLoading(String location, String gatName,CommonCallback<PersonalPunchInInfoBean.DataBean> commonCallback) {
        // Shows a loading state, unlike getCurrentPersonalPunchInfo. It hands the inner data bean
        // straight to the caller's callback and touches neither the stored lists,
        // mPersonalPunchInfo nor the date flag. Loading is hidden first thing in onResult,
        // whichever branch follows.
        showLoading(true);
        createRequest(mApi.queryPersonalPunchInRecord(GeoRepository.getInstance().getCityEnToZH(location), GeoRepository.getInstance().getCountryName(gatName)))
                .enqueue(new BaseCallBack<PersonalPunchInInfoBean>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<PersonalPunchInInfoBean> result) {
                        showLoading(false);
                        if (result.data != null && result.data.data != null) {
                            commonCallback.onSuccess(result.data.data);
                        } else {
                            String message = StringUtils.isNotEmptyString(result.message) ?
                                    result.message : "查询数据出错，请稍后再试";
                            // The caller gets the same message that is toasted, from the server or
                            // the fallback text, so it need not show its own.
                            commonCallback.onError(message);
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * Refreshes two per-user stored lists with independent requests for 15 items from page 1, each
     * keeping at most the first 10 items as Gson JSON. The listener is tied only to the location
     * request. It fires after a successful reply with a non-null list, even an empty one, which is
     * stored as an empty JSON array. The image-text request never calls it. Example: 15 locations
     * come back, subList(0, 10) keeps 10 and the listener runs; a failed reply stores nothing and
     * skips the listener.
     */
    private void updatePunchInData(UpdatePunchInDataSuccessListener listener) {
        //更新本地打卡坐标列表记录
        String cacheKey = "/cjMap/getZNetLocationRecord" + UserRepository.getInstance().getUid();
        createRequest(mApi.queryPunchInLocationList(15, 1))
                .enqueue(new BaseListCallBack<PunchInLocationListBean, List<PunchInLocationListBean.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<PunchInLocationListBean.DataBean>> result) {
                        if (result.isSuccess) {
                            if (result.listData != null) {
                                if (result.listData.size() > 10) {
                                    PreferenceUtil.put(cacheKey, new Gson().toJson(result.listData.subList(0, 10)));
                                } else {
                                    PreferenceUtil.put(cacheKey, new Gson().toJson(result.listData));
                                }
                                if (listener != null) listener.updateSuccess();
                            }
                        }
                    }
                });
        //更新本地全球图文打卡列表记录
        String cacheKeyImageText = "/cjMap/getZNetPictureRecord" + UserRepository.getInstance().getUid();
        createRequest(mApi.queryPunchInImageTextList(15, 1))
                .enqueue(new BaseListCallBack<PunchInImageTextListBean, List<PunchInImageTextListBean.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                        if (result.isSuccess) {
                            if (result.listData != null) {
                                if (result.listData.size() > 10)
                                    PreferenceUtil.put(cacheKeyImageText, new Gson().toJson(result.listData.subList(0, 10)));
                                else PreferenceUtil.put(cacheKeyImageText, new Gson().toJson(result.listData));
                            }
                        }
                    }
                });
    }

    /**
     * 获取个人今日打卡信息
     */
    public LiveData<PersonalPunchInInfoBean> getPersonalPunchInfo() {
        return mPersonalPunchInfo;
    }

    public LiveData<PunchInResultInfoBean> getPunchInResult() {
        return mPunchInResult;
    }

    /**
     * 上传图片文件并进行打卡
     *
     * @param zntype       标志打卡发生类型，1：自由人  2：机构
     * @param mode         打卡类型模式 0：文字 2：图文 3：视频
     * @param area         当前打卡坐标所在国家
     * @param location     当前打卡坐标所在城市
     * @param longaddr     打卡所在省份
     * @param latitudeaddr 打卡所在区县
     * @param content      打卡内容
     * @param showflg      是否周知圈展示
     * @param simpledesc   打卡内容简介
     * @param firstparty   1 标识是自由人自己发表动态
     * @param orgid        打卡的所有机构id -1是全部机构
     * @param filePathList 上传的图片本地地址
     */
    public void uploadImagesAndPunchIn(String zntype, String mode, String area, String location, String longaddr, String latitudeaddr, String content, String showflg, String simpledesc, String firstparty, String orgid, List<String> filePathList) {
        // Shown with the saving text during the upload. doPunchIn replaces it with its own commit
        // text once the upload succeeds, and only an upload error hides it here.
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        Debug.log(TAG, "uploadImagesAndPunchIn");
        UploadImagesHelper.getInstance().uploadImages(filePathList, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onError(String error) {
                Debug.log(TAG, "uploadImages error" + error);
                showLoading(false);
                showToast(error);
            }

            @Override
            public void onSuccess(List<String> imageUrlList) {
                Debug.log(TAG, "uploadImages success");
                // The uploaded URLs are joined with commas and passed twice, as picUrls and as
                // picUrlSimple, while simpledesc goes in as picDescriptions. For two URLs u1 and
                // u2, both arguments become "u1,u2".
                doPunchIn(zntype, mode, area, location, longaddr, latitudeaddr, content, showflg, CommonUtils.listToString(imageUrlList, ","), CommonUtils.listToString(imageUrlList, ","), simpledesc, firstparty, orgid);
            }
        });
    }

    /**
     * Holds the last punch-in request so cancelCall can cancel it. Each doPunchIn overwrites it,
     * so only the newest punch-in can be cancelled, and the report request sent first is never
     * stored here.
     */
    private Call<PunchInResultInfoBean> call;

    /**
     * 打卡信息
     *
     * @param type            1 自由人 2 机构
     * @param mode            打卡类型模式 0：文字 2：图文 3：视频
     * @param country         打卡所在国家
     * @param cityName        城市的英文名,使用GeoRepository.getInstance().getCityEnToZH(city)来获取中文名，为空时使用 province
     * @param province        省份
     * @param district        区县
     * @param description     打卡内容
     * @param showflg         是否周知圈展示
     * @param picUrls         图文或短视频时，填写打卡图片地址（以，分割）
     * @param picUrlSimple    图文或短视频时，封面的简略版缩略图
     * @param picDescriptions 图文或短视频简介（以，分割）
     * @param firstParty      1 是自己发表  0 是机构代表发表
     * @param companyId       打卡所有机构id
     */
    public void doPunchIn(String type, String mode, String country, String cityName, String province, String district, String description, String showflg, String picUrls, String picUrlSimple, String picDescriptions, String firstParty, String companyId) {
        // The loading text set here stays until the punch-in reply arrives. The report request
        // sent next has empty handlers, so it never hides loading or shows a message.
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
        Debug.log(TAG, "打卡信息log");
        // 先上报打卡信息，结果不做处理
        createRequest(mApi.punchInInfo(type, mode, GeoRepository.getInstance().getCountryName(country),
                GeoRepository.getInstance().getCityEnToZH(cityName), province, district, description, showflg, picUrls,
                picUrlSimple, picDescriptions, firstParty, companyId,
                ZNetLocationManager.getInstance().getLongitude() + "", ZNetLocationManager.getInstance().getLatitude() + ""))
                .enqueue(new Callback() {
                    // The report request gets its city from getCityEnToZH without the province
                    // fallback applied below. It can therefore send an empty city where the
                    // punch-in request sends the province. cancelCall cannot stop it.
                    @Override
                    public void onFailure(Call call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                    }
                });
        Debug.log(TAG, "doPunchIn .." + picUrls);
        // Example: if getCityEnToZH gives an empty result for cityName and the province is P, then
        // P is sent both as the city and as the province.
        String cityZhName = GeoRepository.getInstance().getCityEnToZH(cityName);
        if(StringUtils.isEmptyString(cityZhName)){
            cityZhName = province;
        }
        // Longitude and latitude are read from ZNetLocationManager at call time and turned into
        // strings by concatenation with an empty string.
        call = createRequest(mApi.punchIn(type, mode, GeoRepository.getInstance().getCountryName(country),
                cityZhName, province, district, description, showflg, picUrls, picUrlSimple, picDescriptions, firstParty,
                companyId, ZNetLocationManager.getInstance().getLongitude() + "", ZNetLocationManager.getInstance().getLatitude() + ""));
        call.enqueue(new BaseCallBack<PunchInResultInfoBean>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<PunchInResultInfoBean> result) {
                        // Loading is hidden before any branch, so it clears on success and on both
                        // kinds of failure.
                        showLoading(false);
                        Debug.log(TAG, "doPunchIn onResult :" + result.isSuccess + " " + result.message);
                        // Success needs a non-null body whose own isSuccess() is true. A body that
                        // reports failure shows its errmsg. With no body, only a non-empty wrapper
                        // message is toasted; otherwise nothing is shown. Only success posts the
                        // result and sends the punch_in_success event.
                        if (result.data != null) {
                            if (result.data.isSuccess()) {
                                mPunchInResult.postValue(result.data);
                                sendEvent("punch_in_success", new BaseEvent<>("打卡成功"));
                            } else showToast(result.data.errmsg);
                        } else if (!StringUtils.isEmptyString(result.message)) {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Does nothing before the first doPunchIn; after that it cancels only the stored punch-in
     * call.
     */
    public void cancelCall() {
        if (call != null) call.cancel();
    }

    /**
     * 获取全球号打卡坐标列表
     * */
    public MutableLiveData<BaseListResult<List<PunchInLocationListBean.DataBean>>> getPunchInLocationList() {
        return mPunchInLocationList;
    }

    public MutableLiveData<List<PunchInLocationListBean.DataBean>> getPunchInLocationCache() {
        return mPunchInLocationCache;
    }
    /**
     * Posts the stored first page if there is one, then requests the page and posts that result
     * too, so a refresh can give observers two values. A successful page 1 replaces the stored
     * list with the full page, which can hold more than the 10 items updatePunchInData keeps. A
     * failure also posts the result, then sets the counter back to 1 and toasts the message.
     */
    public void getPunchInLocationListData(int pageSize, boolean loadMore) {
        if (loadMore) {
            locationPageNo++;
        } else {
            locationPageNo = 1;
        }
        String cacheKey = "/cjMap/getZNetLocationRecord" + UserRepository.getInstance().getUid();
        if(locationPageNo == 1){
            // The stored value is cast to String and decoded with no catch around it. A malformed
            // JSON string therefore throws JsonSyntaxException to the caller here, unlike in
            // getPunchInLocationListCache.
            String cachelist = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(cachelist)) {
                List<PunchInLocationListBean.DataBean> dataBeans = new Gson().fromJson(cachelist, new TypeToken<List<PunchInLocationListBean.DataBean>>() {
                }.getType());
                BaseListResult<List<PunchInLocationListBean.DataBean>> mPunchInFlistDataBeans = new BaseListResult<List<PunchInLocationListBean.DataBean>>(true);
                mPunchInFlistDataBeans.listData = dataBeans;
                // Posted before the request is sent. With postValue, if the network reply is also
                // posted before the main thread runs, observers may see only the later value.
                mPunchInLocationList.postValue(mPunchInFlistDataBeans);
            }
        }
        createRequest(mApi.queryPunchInLocationList(pageSize, locationPageNo))
                .enqueue(new BaseListCallBack<PunchInLocationListBean, List<PunchInLocationListBean.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<PunchInLocationListBean.DataBean>> result) {
                        if (result.isSuccess && result.listData != null) {
                            // The counter is read when the reply arrives, not when the request was
                            // made, so a newer refresh or load-more in between decides whether
                            // this reply is stored.
                            if (locationPageNo == 1) {
                                PreferenceUtil.put(cacheKey, new Gson().toJson(result.listData));
                            }
                            mPunchInLocationList.postValue(result);
                        } else {
                            mPunchInLocationList.postValue(result);
                            locationPageNo = 1;
                            showToast(result.message);
                        }
                    }

                });
    }

    /**
     * Only decodes and posts the stored location JSON. Nothing is posted when the stored string is
     * empty, and malformed JSON is caught and printed, so no exception reaches the caller.
     */
    public void getPunchInLocationListCache() {
        String listString = (String) PreferenceUtil.get("/cjMap/getZNetLocationRecord" + UserRepository.getInstance().getUid(), "");
        if (!StringUtils.isEmptyString(listString)) {
            try {
                List<PunchInLocationListBean.DataBean> dataBeans = new Gson().fromJson(listString, new TypeToken<List<PunchInLocationListBean.DataBean>>() {
                }.getType());
                mPunchInLocationCache.postValue(dataBeans);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取全球图文打卡列表
     * */
    public void getPunchInImageTextListData(int pageSize, boolean loadMore) {
        // Follows the same cache-first flow and counter rules as getPunchInLocationListData, using
        // the image-text key that updatePunchInData also writes with at most 10 items.
        if (loadMore) {
            imageTextPageNo++;
        } else {
            imageTextPageNo = 1;
        }
        String cacheKey = "/cjMap/getZNetPictureRecord" + UserRepository.getInstance().getUid();
        if (imageTextPageNo == 1){
            String listString = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(listString)) {
                // As with the location feed, this fromJson has no catch, so a malformed stored
                // string throws here.
                List<PunchInImageTextListBean.DataBean> dataBeans = new Gson().fromJson(listString, new TypeToken<List<PunchInImageTextListBean.DataBean>>() {
                }.getType());
                BaseListResult<List<PunchInImageTextListBean.DataBean>> mPunchInFlistDataBeans = new BaseListResult<List<PunchInImageTextListBean.DataBean>>(true);
                mPunchInFlistDataBeans.listData = dataBeans;
                mPunchInImageTextList.postValue(mPunchInFlistDataBeans);
            }
        }

        createRequest(mApi.queryPunchInImageTextList(pageSize, imageTextPageNo))
                .enqueue(new BaseListCallBack<PunchInImageTextListBean, List<PunchInImageTextListBean.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                        if (result.isSuccess && result.listData != null) {
                            // Only the first page is stored, so a load-more never overwrites the
                            // cached list.
                            if (imageTextPageNo == 1) {
                                PreferenceUtil.put(cacheKey, new Gson().toJson(result.listData));
                            }
                            mPunchInImageTextList.postValue(result);
                        } else {
                            mPunchInImageTextList.postValue(result);
                            imageTextPageNo = 1;
                            showToast(result.message);
                        }
                    }

                });
    }
    public MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> getPunchInImageTextList() {
        return mPunchInImageTextList;
    }

    public MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> getFTAllPunchInImageTextList() {
        return mFTAllPunchInImageTextList;
    }

    public MutableLiveData<List<PunchInImageTextListBean.DataBean>> getFTAllPunchInImageTextCacheList() {
        return mFTAllPunchInImageTextCacheList;
    }

    /**
     * 获取全菲去全球图文打卡列表
     * @param pageSize 每页请求的数据量
     * @param loadMore 是否是下拉加载更多
     */
    public void getFTAllPunchInImageTextListData(int pageSize, boolean loadMore) {
        // Here caching is handed to BaseListCallBack: it gets the current page number and a
        // ListCacheConfig with the key, the element class and the flags, and onResult only posts
        // and toasts. This feed's counter is not reset on failure, so a failed load-more keeps the
        // advanced page number.
        if (loadMore) {
            ftAllImageTextPageNo++;
        } else {
            ftAllImageTextPageNo = 1;
        }
        createRequest(mApi.queryFTAllPunchInImageTextList(pageSize, ftAllImageTextPageNo))
                .enqueue(new BaseListCallBack<PunchInImageTextListBean, List<PunchInImageTextListBean.DataBean>>
                        (this, ftAllImageTextPageNo, new ListCacheConfig<PunchInImageTextListBean.DataBean>() {

                            @Override
                            public Class<PunchInImageTextListBean.DataBean> getCacheClass() {
                                return PunchInImageTextListBean.DataBean.class;
                            }

                            @Override
                            public String getCacheKey() {
                                return "/cjMap/getFtCircleList" + UserRepository.getInstance().getUid();
                            }

                            @Override
                            public boolean needCache() {
                                return true;
                            }

                            @Override
                            public boolean needReturnCache() {
                                // Read from the field whenever the config is asked, so clearing it
                                // in onCacheResult changes what later requests report.
                                return needReturnCache;
                            }

                            @Override
                            public void onCacheResult(List<PunchInImageTextListBean.DataBean> cacheList) {
                                // A null cache leaves the flag set, so a later request may deliver
                                // the cache again.
                                if (cacheList == null) return;
                                needReturnCache = false;
                                mFTAllPunchInImageTextCacheList.postValue(cacheList);
                            }
                        }) {

                    @Override
                    public void onResult(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                            // Posted on both outcomes; only a failure shows the message.
                            mFTAllPunchInImageTextList.postValue(result);
                        if(!result.isSuccess) showToast(result.message);
                    }

                });
    }

    /**
     * 刷新发表页面数据
     */
    public MutableLiveData<Void> getRefreshEvent() {
        return mRefreshEvent;
    }

    /**
     * 获取服务对象列表
     */
    public MutableLiveData<BaseListResult<List<ServiceTargetBean.ServiceTarget>>> getServiceTargetList() {
        return mServiceTargetList;
    }

    /**
     * 获取服务对象列表
     */
    public void getServiceTargetListData() {
        // Passes page 1 and a config with needCache and needReturnCache both false, so nothing is
        // stored under this key by the config. Its onCacheResult still wraps a non-empty list into
        // a successful BaseListResult. A failed reply is posted too, then toasted.
        createRequest(mApi.queryServiceTarget())
                .enqueue(new BaseListCallBack<ServiceTargetBean, List<ServiceTargetBean.ServiceTarget>>(this,1,
                        new ListCacheConfig<ServiceTargetBean.ServiceTarget>() {

                            @Override
                            public Class getCacheClass() {
                                return ServiceTargetBean.ServiceTarget.class;
                            }

                            @Override
                            public String getCacheKey() {
                                return "/cjMap/getCustomerListThree" + UserRepository.getInstance().getUid();
                            }

                            @Override
                            public boolean needCache() {
                                return false;
                            }

                            @Override
                            public boolean needReturnCache() {
                                return false;
                            }

                            @Override
                            public void onCacheResult(List<ServiceTargetBean.ServiceTarget> cacheList) {
                                if(cacheList==null||CommonUtils.isListEmpty(cacheList)) return;
                                mServiceTargetList.postValue(new BaseListResult<>(true, cacheList));
                            }
                        }) {
                    @Override
                    public void onResult(BaseListResult<List<ServiceTargetBean.ServiceTarget>> result) {
                        if (result.isSuccess && result.listData != null) {
                            mServiceTargetList.postValue(result);
                        } else {
                            mServiceTargetList.postValue(result);
                            showToast(result.message);
                        }
                    }

                });
    }

    /**
     * 获取打卡详情，以及相关评论等
     *
     * @param id pctrecordid
     */
    public void getPunchInDetail(String id) {
        // The cache key adds the record id to the uid, so each record's detail is stored
        // separately. The config asks both to store and to return the cache. A cached detail is
        // posted only when it is non-null and reports success, wrapped in
        // BaseResult.createSuccess(). A network result with data is then posted to the same
        // LiveData, so observers can see the cached detail and then the fresh one.
        createRequest(mApi.queryPunchInDetailResponse(id))
                .enqueue(new BaseCallBack<PunchInDetailResponse>(this, new CacheConfig<PunchInDetailResponse>() {
                    @Override
                    public Class<PunchInDetailResponse> getCacheClass() {
                        return PunchInDetailResponse.class;
                    }

                    @Override
                    public String getCacheKey() {
                        return "/cjMap/getZnetCheckinDetails" + UserRepository.getInstance().getUid()+id;
                    }

                    @Override
                    public boolean needCache() {
                        return true;
                    }

                    @Override
                    public boolean needReturnCache() {
                        return true;
                    }

                    @Override
                    public void onCacheResult(PunchInDetailResponse cacheData) {
                        if (cacheData ==null|| !cacheData.isSuccess()) return;
                        mPunchInDetailResult.postValue(BaseResult.createSuccess().setData(cacheData));
                    }
                }) {
                    @Override
                    public void onResult(@NonNull BaseResult<PunchInDetailResponse> result) {
                        // Only results carrying data are posted; otherwise the message is toasted
                        // and observers keep the last detail they saw.
                        if (result==null || result.data == null) {
                            showToast(result.message);
                        } else {
                            mPunchInDetailResult.postValue(result);
                        }
                    }
                });
    }

    public MutableLiveData<BaseResult<PunchInDetailResponse>> getPunchInDetailResult() {
        return mPunchInDetailResult;
    }

    /**
     * 获取一级关注列表
     */

    public MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> getFTConcernImageTextList() {
        return mConcernImageTextList;
    }

    /**
     * Uses the same cache-first flow as the location feed, with the follow-list key. The key
     * reaches the callback through setCacheKey, which returns the callback itself, so it is set
     * inline before enqueue. A failure posts the result, sets the counter back to 1 and toasts.
     */
    public void getConcernImageTextListData(final int pageSize, final boolean loadMore) {
        if (loadMore) {
            concernPageNo++;
        } else {
            concernPageNo = 1;
        }
        String cacheKey = "/cjMap/getFtCircleFocusOnList" + UserRepository.getInstance().getUid();
        if (concernPageNo == 1) {
            String cacheStr = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(cacheStr)) {
                List<PunchInImageTextListBean.DataBean> cacheList = new Gson()
                        .fromJson(cacheStr, new TypeToken<List<PunchInImageTextListBean.DataBean>>() {
                        }.getType());
                BaseListResult listResult = new BaseListResult<>(true);
                listResult.listData = cacheList;
                mConcernImageTextList.postValue(listResult);
            }
        }

                createRequest(mApi.queryFTConcernPunchInImageTextList(pageSize, concernPageNo))
                .enqueue(new BaseListCallBack<PunchInImageTextListBean, List<PunchInImageTextListBean.DataBean>>(this) {

                    // Set once through setCacheKey before the callback is enqueued, so it is in
                    // place before onResult reads it.
                    public String key;

                    public BaseListCallBack setCacheKey(String key) {
                        this.key = key;
                        return this;
                    }

                    @Override
                    public void onResult(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                        if (result.isSuccess && result.listData != null) {
                                // Writes the page-1 reply under the key that
                                // getFTConcernRecordListCache reads and updateConcernListCache
                                // also writes.
                                if (concernPageNo == 1) {
                                    PreferenceUtil.put(key, new Gson().toJson(result.listData));
                                }
                                mConcernImageTextList.postValue(result);
                        } else {
                            mConcernImageTextList.postValue(result);
                            concernPageNo = 1;
                            showToast(result.message);
                        }
                    }
                }.setCacheKey(cacheKey));
    }

    public MutableLiveData<List<PunchInImageTextListBean.DataBean>> getFTConcernImageTextCacheList() {
        return mFTConcernImageTextCacheList;
    }

    /**
     * 获取全球一级关注列表数据缓存
     */
    public void getFTConcernRecordListCache() {
        // Reads the follow-list key used by getConcernImageTextListData, but posts into the
        // separate cache LiveData instead of the paged result. Malformed JSON is caught and
        // printed.
        String cacheStr = (String) PreferenceUtil.get("/cjMap/getFtCircleFocusOnList" + UserRepository.getInstance().getUid(), "");
        if (!StringUtils.isEmptyString(cacheStr)) {
            try {
                List<PunchInImageTextListBean.DataBean> cacheList = new Gson()
                        .fromJson(cacheStr, new TypeToken<List<PunchInImageTextListBean.DataBean>>() {
                        }.getType());
                mFTConcernImageTextCacheList.postValue(cacheList);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取全菲去全球图文打卡列表缓存
     */
    public void getFTPunchInRecordListCache() {
        // Reads the key named by the config in getFTAllPunchInImageTextListData and written by
        // updatePunchInImageTextListCache, posting into the same cache LiveData that the config's
        // callback fills.
        String cacheStr = (String) PreferenceUtil.get("/cjMap/getFtCircleList" + UserRepository.getInstance().getUid(), "");
        if (!StringUtils.isEmptyString(cacheStr)) {
            try {
                List<PunchInImageTextListBean.DataBean> cacheList = new Gson()
                        .fromJson(cacheStr, new TypeToken<List<PunchInImageTextListBean.DataBean>>() {
                        }.getType());
                mFTAllPunchInImageTextCacheList.postValue(cacheList);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 评论动态
     *
     * @param tocommentid 评论事件id
     * @param eventid     被评论事件id
     * @param source      事件来源
     * @param level       评论层级
     * @param anonymousflg 是否匿名 1：是 2：不是
     * @param commentcontent 评论内容
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent) {
        // On success the response goes to mCommentData and a punch_in_change_evevt event is sent.
        // A failure only toasts and leaves mCommentData unchanged.
        createRequest(mApi.doComment(tocommentid, eventid, source, level, anonymousflg, commentcontent))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if (result.isSuccess) {
                            mCommentData.postValue(result.data);
                            sendEvent("punch_in_change_evevt", new BaseEvent<>("打卡相关改变"));
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }
    /**
     * Adds private_flag, touid and toreplyid to the request. Unlike the shorter overload it sends
     * no change event, and it posts result.data on failure as well. Observers of getCommentData
     * therefore also get a value, possibly null, when the comment fails.
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent,
                          String private_flag,String touid,String toreplyid) {
        createRequest(mApi.doComment(tocommentid, eventid, source, level, anonymousflg, commentcontent,
                private_flag,touid,toreplyid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if (result.isSuccess) {
                            mCommentData.postValue(result.data);
                        } else {
                            mCommentData.postValue(result.data);
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 获取评论详情
     *
     * @param msgid msgid，回复对象id
     */
    public void getCommentDetail(String msgid) {
        // Reuses mPunchInDetailResult, so a comment detail replaces the punch-in detail that
        // observers last saw. No cache config is passed, so nothing is stored for it.
        createRequest(mApi.getCommentDetail(msgid))
                .enqueue(new BaseCallBack<PunchInDetailResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<PunchInDetailResponse> result) {
                        if (result != null && result.data != null) {
                            mPunchInDetailResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }


    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }

    /**
     * 删除评论或回复
     * @param msgid msgid，回复对象id
     */
    public void deleteCommentOrReply(String msgid) {
        // Success is reported through mCommentData, the same LiveData used by the comment methods.
        // mDeleteData is posted only by deletePunchIn. Loading is hidden before either branch.
        showLoading(true);
        createRequest(mApi.deleteCommentOrReplay(msgid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            mCommentData.postValue(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }

                });
    }

    /**
     * 获取DeleteData数据对象
     */
    public MutableLiveData<StringResponseData> getDeleteData() {
        return mDeleteData;
    }

    /**
     * 举报，删除打卡信息
     *
     * @param pctrecordid 打卡记录id
     */
    public void deletePunchIn(String pctrecordid) {
        // On success three notifications go out in order: a delete_punch event carrying the record
        // id, a null refresh event, then the response on mDeleteData. A failure only toasts.
        // Loading is hidden before either branch.
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        createRequest(mApi.deletePunchIn(pctrecordid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            Debug.log(TAG, "刷新页面（举报，删除打卡信息）");
                            sendEvent("delete_punch", pctrecordid);
                            mRefreshEvent.postValue(null);
                            mDeleteData.postValue(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }

                });
    }


    /**
     * 关注机构
     *
     * @param concernType 1 是现在要关注，0 是取消关注
     * @param concernId   被关注的机构id
     * @param source      打卡所在界面 source：1，FT首页 \ source: 2, 周知圈\ source: 3, 我的打卡 \source: 4 附近
     */
    public void doConcern(String concernType, String concernId, String source) {
        // Only success is posted to mConcernData; a failure toasts and observers keep the previous
        // value.
        createRequest(mApi.doConcern(concernType, concernId, source))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if (result.isSuccess) {
                            mConcernData.postValue(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 点赞
     *
     * @param eventid  事件id
     * @param source    事件来源
     * @param deleteflg 0 点赞  1 取消点赞
     */
    public void doPraise(String eventid, String source, String deleteflg) {
        // Like doConcern, only success reaches mPraiseData, and a failure only shows the message.
        createRequest(mApi.doPraise(eventid, source, deleteflg))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if (result.isSuccess) {
                            mPraiseData.postValue(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 关注信息返回
     */
    public MutableLiveData<StringResponseData> getConcernData() {
        return mConcernData;
    }

    /**
     * 点赞信息返回
     */
    public MutableLiveData<StringResponseData> getPraiseData() {
        return mPraiseData;
    }

    /**
     * 更新一级关注列表缓存
     */
    public int updateConcernListCache(List<PunchInImageTextListBean.DataBean> concernImagetextList) {
        // Lets a screen write its current list back to the follow-list cache, but only while the
        // counter is 1. It returns the list size when written and 0 otherwise. Example: after one
        // load-more concernPageNo is 2, so nothing is stored and 0 comes back; a page-1 list of 8
        // items is stored and 8 is returned.
        if (concernPageNo == 1) {
            PreferenceUtil.put("/cjMap/getFtCircleFocusOnList" + UserRepository.getInstance().getUid(), new Gson().toJson(concernImagetextList));
            return concernImagetextList.size();
        }
        return 0;
    }

    /**
     * 更新全菲去全球图文打卡列表缓存
     */
    public int updatePunchInImageTextListCache(List<PunchInImageTextListBean.DataBean> dataBeanList) {
        // Applies the same page-1 rule to the global image-text cache, gated by
        // ftAllImageTextPageNo. Example: a page-1 list of 12 items is stored and 12 is returned.
        if (ftAllImageTextPageNo == 1) {
            PreferenceUtil.put("/cjMap/getFtCircleList" + UserRepository.getInstance().getUid(), new Gson().toJson(dataBeanList));
            return dataBeanList.size();
        }
        return 0;
    }

    /**
     * Passed to updatePunchInData and run only when its location-list refresh succeeds with a
     * non-null list.
     */
    public interface UpdatePunchInDataSuccessListener {
        void updateSuccess();
    }

    /**
     * 更新今日已显示打卡弹窗
     */
    public void updateTodayPunchIn() {
        // The result is only logged; nothing is posted or toasted on either outcome.
        createRequest(mApi.updateTodayPunchInInfo())
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        if (result != null && result.isSuccess) {
                            Debug.log(TAG, "更新今日已显示打卡弹窗成功");
                        } else {
                            Debug.log(TAG, "更新今日已显示打卡弹窗失败");
                        }
                    }
                });
    }
    public void setNextRemindTime(String remindflg) {
        // remindflg is passed through unchanged; as with updateTodayPunchIn, the outcome is only
        // logged.
        createRequest(mApi.setNetRemindPunchInTime(remindflg))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        if (result != null && result.isSuccess) {
                            Debug.log(TAG, "设置下次提醒打卡时间成功");
                        } else {
                            Debug.log(TAG, "设置下次提醒打卡时间失败");
                        }
                    }
                });
    }

    /**
     * 机构打卡列表
     * */
    public MutableLiveData<BaseListResult<List<PunchInImageTextListBean.DataBean>>> getCityPunchInRecordList(){
        return mCityPunchInRecordList;
    }
    /**
     * Country and city go through the same name mapping as the personal query. The result is
     * posted on both outcomes, and a failure also sets cityPageNo back to 1 and toasts.
     */
    public void getCityPunchInRecordListData(int pageSize, boolean loadMore,String cityPunchInType, String country, String city){
        if(loadMore){
            cityPageNo++;
        }else {
            cityPageNo = 1;
        }
        createRequest(mApi.queryCityPunchInRecord(pageSize, cityPageNo,cityPunchInType, GeoRepository.getInstance().getCountryName(country), GeoRepository.getInstance().getCityEnToZH(city)))
                .enqueue(new BaseListCallBack<PunchInImageTextListBean, List<PunchInImageTextListBean.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<PunchInImageTextListBean.DataBean>> result) {
                        if (result.isSuccess && result.listData != null) {
                            mCityPunchInRecordList.postValue(result);
                        } else {
                            mCityPunchInRecordList.postValue(result);
                            cityPageNo = 1;
                            showToast(result.message);
                        }
                    }
                });
    }


    /**
     * 同城某天打卡数量列表信息，用于定位该日期到打卡页面
     * */
    public MutableLiveData<BaseListResult<List<CityOneDayPunchInRecordListBean.DataBean>>> getCityOneDayPunchInRecordList(){
        return mCityOneDayPunchInRecordList;
    }
    public void getCityOneDayPunchInRecordListData(String country, String city, String querydate){
        // Not paged and not cached. Each call asks for one querydate and posts the result whether
        // it succeeds or not, and a failure also shows the message.
        createRequest(mApi.queryCityOneDayPunchInRecord(GeoRepository.getInstance().getCountryName(country), GeoRepository.getInstance().getCityEnToZH(city), querydate))
                .enqueue(new BaseListCallBack<CityOneDayPunchInRecordListBean, List<CityOneDayPunchInRecordListBean.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<CityOneDayPunchInRecordListBean.DataBean>> result) {
                        if (result.isSuccess && result.listData != null) {
                            mCityOneDayPunchInRecordList.postValue(result);
                        } else {
                            mCityOneDayPunchInRecordList.postValue(result);
                            showToast(result.message);
                        }
                    }
                });
    }
}
