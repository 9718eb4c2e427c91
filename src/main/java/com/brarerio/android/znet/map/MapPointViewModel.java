/*
 * Backs the map screens by sending MapApi requests and publishing their results for the UI to
 * observe. Each query method wraps a MapApi call in createRequest and enqueues it. On success it
 * posts the response into one of the MutableLiveData fields handed out by the getters. On failure
 * most methods show the server message as a toast instead. City and region arguments go through
 * GeoRepository.getCityEnToZH and getCountryName before sending. The view model also keeps plain
 * state across calls: the photo-wall page cursor, plus the click count and contribution flag that
 * getOutOfCompanyMapPointAuthCnt fills and reduceAuthCnt decrements; those read 0 and false until
 * that fetch succeeds.
 */
package com.brarerio.android.znet.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.MapApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.CityBean;
import com.brarerio.android.znet.bean.HistoryCityListResponse;
import com.brarerio.android.znet.bean.HomePageCityInfoResponse;
import com.brarerio.android.znet.bean.InitialCityResponse;
import com.brarerio.android.znet.bean.MapPointCntListResponse;
import com.brarerio.android.znet.bean.MapPointListResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MapSearchingKeywordsAndHistoryResponseData;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.PhotoWallListResponse;
import com.brarerio.android.znet.repository.GeoRepository;

import java.util.List;
import java.util.Objects;

public class MapPointViewModel extends BaseViewModel {

    /**
     * Created once in the constructor through RequestUtils.createService, and shared by every
     * request method below.
     */
    public MapApi mapApi;

    private final String TAG = "MapPointViewModel";

    /**
     * Written by both queryMapPointList and searchMapPointList, so one observer sees whichever of
     * the two responses arrived last.
     */
    private final MutableLiveData<BaseListResult<List<MapPointListResponse.DataBean>>> mapPointListResult = new MutableLiveData<>();

    private final MutableLiveData<BaseListResult<List<MapPointCntListResponse.DataBean>>> mapPointCntListResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<HomePageCityInfoResponse>> homePageCityInfoResult = new MutableLiveData<>();

    private final MutableLiveData<BaseListResult<List<PhotoWallListResponse.DataBean>>> photoWallListResult = new MutableLiveData<>();

    /**
     * Receives every delete response, failed ones included, so observers must check isSuccess
     * themselves.
     */
    private final MutableLiveData<BaseResult> deletePhotoResult = new MutableLiveData<>();

    /**
     * Holds the unwrapped NumBean payload rather than a BaseResult, so observers only ever see
     * successful responses.
     */
    private final MutableLiveData<NumBean> mNumResult = new MutableLiveData<>();
    /**
     * 外部用户可点击次数
     */
    private int mOutOfCompanyAuthCnt = 0;

    /**
     * 是否贡献过
     */
    private boolean mHadContribution = false;

    /**
     * Page cursor for queryPhotoWallList, kept between calls; a non-loadMore request resets it to
     * 1.
     */
    private int cityPhotoWallPageNo = 1;

    private final MutableLiveData<BaseResult<InitialCityResponse>> initialCityResult = new MutableLiveData<>();

    private final MutableLiveData<BaseListResult<List<CityBean>>> historyCityResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<MapSearchingKeywordsAndHistoryResponseData>> mapSearchingKeywordsAndHistoryResult = new MutableLiveData<>();

    public MapPointViewModel() {
        mapApi = RequestUtils.createService(MapApi.class);
    }

    /**
     * 清空搜索历史
     */
    public void clearSearchingHistory(){
        // Fire-and-forget: no LiveData is updated, and the user only hears about it when the
        // server reports a failure.
        createRequest(mapApi.clearSearchingHistory()).enqueue(new BaseCallBack() {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if(!result.isSuccess){
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 创建城市切换历史
     */
    public void createCityChangeHistory(String city,String region){
        // Records the switch on the server only; the city goes through getCityEnToZH and the
        // region through getCountryName, as in the other city queries.
        createRequest(mapApi.createCityChangeHistory(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(region))).enqueue(new BaseCallBack() {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if(!result.isSuccess){
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 删除照片
     * @param vid 照片id
     */
    public void deleteZNetPhoto(String vid) {
        // The loading indicator turned on here is turned off in the callback, before the result is
        // posted, whatever the outcome.
        showLoading(true);
        createRequest(mapApi.deleteZNetPhoto(vid)).enqueue(new BaseCallBack() {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                deletePhotoResult.postValue(result);
                if(!result.isSuccess){
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 查询城市初始字母列表
     * @param oversea 海内外
     * @param listtype 获取首字母列表类型
     * @param language 语言
     */
    public void getCityInitialList(String oversea,String listtype,String language){
        // Publishes only when both the status and the payload are present, so a successful
        // response with null data shows a toast carrying whatever message came back.
        createRequest(mapApi.getCityInitialList(oversea, listtype, language)).enqueue(new BaseCallBack<InitialCityResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<InitialCityResponse> result) {
                if(result.isSuccess && result.data != null){
                    initialCityResult.postValue(result);
                }else{
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 查询最近访问城市列表
     * @param oversea 海内外
     */
    public void getHistoryCityList(String oversea){
        // BaseListCallBack turns the HistoryCityListResponse into a List of CityBean; a null list
        // is treated like a failure.
        createRequest(mapApi.getHistoryCityList(oversea)).enqueue(new BaseListCallBack<HistoryCityListResponse, List<CityBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<CityBean>> result) {
                if(result.isSuccess && result.listData != null){
                    historyCityResult.postValue(result);
                }else{
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 查询首页城市信息
     * @param city 城市
     * @param region 区域
     */
    public void queryHomePageCityInfo(String city,String region){
        // Unlike the list queries, success is posted even when the payload is null, so observers
        // must null-check data.
        createRequest(mapApi.queryHomePageCityInfo(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(region))
        ).enqueue(new BaseCallBack<HomePageCityInfoResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if(result.isSuccess){
                    homePageCityInfoResult.postValue(result);
                }else{
                    showToast(result.message);
                }
            }
        });

    }

    /**
     * 查询照片墙列表
     * @param pageSize 每页条数
     * @param loadMore 是否加载下一页
     * @param city 城市
     * @param region 区域
     */
    public void queryPhotoWallList(int pageSize, boolean loadMore, String city, String region, String cityflag){
        // Example: a fresh query sends page 1, two loadMore calls send 2 then 3, and if page 3
        // fails the cursor drops back to 2.
        if(loadMore){
            cityPhotoWallPageNo++;
        }else{
            cityPhotoWallPageNo = 1;
        }
        String cityZh = GeoRepository.getInstance().getCityEnToZH(city);
        String regionZh = GeoRepository.getInstance().getCountryName(region);

        // The cursor is read when the request is built, so a second loadMore issued before the
        // first returns advances the page again.
        createRequest(mapApi.queryZNetPhotoWallList(cityPhotoWallPageNo,pageSize,cityZh,regionZh,cityflag)).enqueue(new BaseListCallBack<PhotoWallListResponse,List<PhotoWallListResponse.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult result) {
                if(result.isSuccess && result.listData != null){
                    photoWallListResult.postValue(result);
                }else{
                    // A failed loadMore steps the cursor back, so the next loadMore requests the
                    // same page again.
                    if(loadMore){
                        cityPhotoWallPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 查询地图点列表
     * @param city 城市
     * @param sort sort
     * @param centerlat 纬度
     * @param centerlng 经度
     */
    public void queryMapPointList(String city,String sort,Double centerlng,Double centerlat,String sortType,String currentflg,String ylimit){
        // Only the city is converted here; the coordinates, sort fields, currentflg and ylimit are
        // forwarded as given.
        createRequest(mapApi.queryMapPointList(
                GeoRepository.getInstance().getCityEnToZH(city),
                sort,
                centerlng,
                centerlat,
                sortType,
                currentflg,
                ylimit)).enqueue(new BaseListCallBack<MapPointListResponse,List<MapPointListResponse.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<MapPointListResponse.DataBean>> result) {
                // Hides the loading indicator on every response, before the success check.
                showLoading(false);
                if(result.isSuccess){
                    mapPointListResult.setValue(result);
                }else{
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 按关键字搜索地图点列表
     * @param pfcname 关键字
     * @param city 城市
     * @param centerlat 纬度
     * @param centerlng 经度
     */
    public void searchMapPointList(String pfcname,String city,Double centerlng,Double centerlat){
        // Reuses the same LiveData as queryMapPointList, so search results replace the plain point
        // list on screen.
        createRequest(mapApi.searchMapPointList(GeoRepository.getInstance().getCityEnToZH(city),centerlng,centerlat,pfcname))
                .enqueue(new BaseListCallBack<MapPointListResponse, List<MapPointListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<MapPointListResponse.DataBean>> result) {
                        if(result.isSuccess){
                            mapPointListResult.setValue(result);
                        }else{
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 外部用户点击地图点次数
     */
    public int getOutOfCompanyAuthCnt(){
        // Returns the locally cached count, not a fresh server value; it is 0 until
        // getOutOfCompanyMapPointAuthCnt succeeds and drops by one per reduceAuthCnt call.
        return this.mOutOfCompanyAuthCnt;
    }

    /**
     * 查询地图点数量列表
     * @param city 城市
     * @param country 国家
     * @param region 区域
     * @param limit 限制
     */
    public void queryMapPointCntList(String city,String country,String region,String limit){
        // Here the country argument is converted with getCountryName, while region is forwarded
        // unchanged.
        createRequest(mapApi.queryMapPointCntList(GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),region,limit))
                .enqueue(new BaseListCallBack<MapPointCntListResponse,List<MapPointCntListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<MapPointCntListResponse.DataBean>> result) {
                        if(result.isSuccess && result.listData != null){
                            mapPointCntListResult.postValue(result);
                        }else{
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 获取外部用户点击地图点次数
     */
    public void getOutOfCompanyMapPointAuthCnt(){
        // Updates only the cached fields, not LiveData; on any failure the previous values are
        // kept and no toast is shown.
        createRequest(mapApi.getOutOfCompanyMapPointAuthCnt()).enqueue(new BaseCallBack<MapResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MapResponseData> result) {
                if(result.isSuccess && result.data != null && result.data.data != null){
                    MapResponseData mapResponse = result.data;
                    // The "connum" entry is read as a String and parsed; a missing key falls back
                    // to "0", giving a count of 0.
                    mOutOfCompanyAuthCnt = Integer.parseInt((String) mapResponse.data.getOrDefault("connum","0"));
                    // Contribution counts only when "conflg" equals "00"; a missing key defaults
                    // to "01", which yields false.
                    mHadContribution = Objects.equals(result.data.data.getOrDefault("conflg", "01"), "00");
                    Debug.log(TAG,"外部用户可点击次数：" + mOutOfCompanyAuthCnt);
                }
            }
        });
    }

    public void reduceAuthCnt(){
        // The local count drops immediately, before and regardless of the server call's outcome,
        // and a failed reduce is not logged or shown.
        mOutOfCompanyAuthCnt--;
        createRequest(mapApi.reduceOutOfCompanyMapPointAuthCnt()).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                if(result.isSuccess){
                    Debug.log(TAG,"reduceAuthCnt 成功");
                }
            }
        });
    }

    /**
     * 查询用户搜索记录以及搜索关键字
     */
    public void getSearchingKeyAndHistory(){
        createRequest(mapApi.getSearchingKeyAndHistory()).enqueue(new BaseCallBack<MapSearchingKeywordsAndHistoryResponseData>(this){
            @Override
            public void onResult(@NonNull BaseResult<MapSearchingKeywordsAndHistoryResponseData> result) {
                if(result.isSuccess){
                    mapSearchingKeywordsAndHistoryResult.postValue(result);
                }else{
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<BaseListResult<List<MapPointListResponse.DataBean>>> getMapPointListResult() {
        return mapPointListResult;
    }

    public MutableLiveData<BaseResult<HomePageCityInfoResponse>> getHomePageCityInfoResult() {
        return homePageCityInfoResult;
    }

    public MutableLiveData<BaseListResult<List<MapPointCntListResponse.DataBean>>> getMapPointCntListResult() {
        return mapPointCntListResult;
    }

    public MutableLiveData<BaseListResult<List<PhotoWallListResponse.DataBean>>> getPhotoWallListResult() {
        return photoWallListResult;
    }

    public MutableLiveData<BaseResult> getDeletePhotoResult() {
        return deletePhotoResult;
    }

    public MutableLiveData<NumBean> getNumResult() {
        return mNumResult;
    }

    public void getNum(String city,String region){
        createRequest(mapApi.getNum(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(region)
                )).enqueue(new BaseCallBack<NumBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<NumBean> result) {
                // Requires both the outer result and its inner data field to be non-null before
                // publishing.
                if(result!=null&&result.isSuccess&&result.data!=null&&result.data.data!=null){
                    mNumResult.postValue(result.data);
                }else{
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<BaseResult<InitialCityResponse>> getInitialCityResult() {
        return initialCityResult;
    }

    public MutableLiveData<BaseListResult<List<CityBean>>> getHistoryCityResult() {
        return historyCityResult;
    }

    public MutableLiveData<BaseResult<MapSearchingKeywordsAndHistoryResponseData>> getMapSearchingKeywordsAndHistoryResult() {
        return mapSearchingKeywordsAndHistoryResult;
    }

    /**
     * True only after getOutOfCompanyMapPointAuthCnt has read "conflg" as "00".
     */
    public boolean isHadContribution() {
        return mHadContribution;
    }

}
