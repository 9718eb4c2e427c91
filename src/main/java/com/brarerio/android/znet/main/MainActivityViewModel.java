/*
 * Holds the main screen's state in LiveData fed by network calls and the local track database.
 * Each query method builds a call, enqueues it and posts the outcome from its callback, so
 * observers receive results asynchronously. User data and trajectory permission start from values
 * stored in the user repository. updateUserData and getTrajectoryAuthority refresh them. Track
 * counts add local counts of tracks not yet uploaded to the server totals, which are kept in two
 * public fields. When there is no network or the local query fails, only local counts are used.
 */
package com.brarerio.android.znet.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.MainApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;

public class MainActivityViewModel extends BaseViewModel {
    /**
     * Every request in this view model goes through this one service instance.
     */
    public MainApi mainApi = RequestUtils.createService(MainApi.class);
    /**
     * Seeded with the repository's current user, so observers get a value before any refresh;
     * updateUserData re-reads the same source.
     */
    private final MutableLiveData<UserResponse> userData = new MutableLiveData<>(UserRepository.getInstance().getUserResponse());

    private static final String TAG = "MainActivityViewModel";

    private final MutableLiveData<TrackRecordNumResponse> mTrackRecordNumResult = new MutableLiveData<>();
    /**
     * Seeded from the repository's stored flag; getTrajectoryAuthority later replaces it with the
     * server's answer.
     */
    private final MutableLiveData<Boolean> mHasTrajectoryAuthority = new MutableLiveData<>(UserRepository.getInstance().getTrajectory());
    /**
     * Only successful results that carry data are posted here, whether they come from the cache or
     * the network.
     */
    private final MutableLiveData<BaseResult<WorkLogAuthorityResponse>> WorkLogAuthority = new MutableLiveData<>();

    //远程轨迹总数
    public int trackAllNum = 0;
    //远程轨迹未读数
    public int trackUnreadNum = 0;

    public MutableLiveData<Boolean> getHasTrajectoryAuthority() {
        return mHasTrajectoryAuthority;
    }

    public MutableLiveData<TrackRecordNumResponse> getTrackRecordNumResult() {
        return mTrackRecordNumResult;
    }


    /**
     * 查询是否有轨迹权限
     */
    public void getTrajectoryAuthority() {
        createRequest(mainApi.getTrajectoryAuthority()).enqueue(new BaseCallBack<StringDataResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringDataResponseData> result) {
                // The server returns the flag as text. Only the exact string "true" grants access;
                // a missing body, null field or any other text posts false.
                if (result.data != null && "true".equals(result.data.data)) {
                    mHasTrajectoryAuthority.postValue(true);
                } else {
                    mHasTrajectoryAuthority.postValue(false);
                }
            }
        });
    }

    public MutableLiveData<UserResponse> getUserData() {
        return userData;
    }

    public MutableLiveData<BaseResult<WorkLogAuthorityResponse>> getWorkLogAuthority() {
        return WorkLogAuthority;
    }

    /**
     * 查询日志权限，带缓存
     */
    public void queryWorkLogAuthority() {
        // Both cache flags are true, so responses are stored and a stored response can also reach
        // onCacheResult, alongside the network result handled in onResult.
        createRequest(mainApi.getWorkLogAuthority()).enqueue(new BaseCallBack<WorkLogAuthorityResponse>(this, new CacheConfig<WorkLogAuthorityResponse>() {
            @Override
            public Class<WorkLogAuthorityResponse> getCacheClass() {
                return WorkLogAuthorityResponse.class;
            }

            @Override
            public String getCacheKey() {
                // The key ends with the user id, so each user's cached permission is kept apart;
                // uid 42 gives cjMap/getWorkLogAuthority42.
                return "cjMap/getWorkLogAuthority" + UserRepository.getInstance().getUid();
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
            public void onCacheResult(WorkLogAuthorityResponse cache) {
                // A cached failure is dropped; a cached success is wrapped in a new successful
                // result so observers handle it like a network one.
                if (cache != null && cache.isSuccess()) {
                    WorkLogAuthority.postValue(BaseResult.createSuccess().setData(cache));
                }
            }
        }) {
            @Override
            public void onResult(@NonNull BaseResult<WorkLogAuthorityResponse> result) {
                if (result.isSuccess && result.data != null) {
                    WorkLogAuthority.postValue(result);
                } else {
                    // On failure the LiveData keeps its last value, which may be the one posted
                    // from cache.
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * 更新记一记的数量：先查询服务器，再查询本地库
     *
     * @param local 是否只查询本地库（当前无网络）
     */
    public void updateTrackRecordNum(boolean local) {
        if (local){
            Debug.log(TAG,"当前无网络，查询本地");
            TrackRecordDbHelper.getInstance().queryKmlfilesUnreadAndAllCount(new TrackRecordDbHelper.ResultCallback<Long[]>() {
                // A failed local query posts nothing, so observers keep whatever counts they last
                // received.
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(Long[] result) {
                    Debug.log(TAG,"查询本地轨迹总数、未读数" + result[0] + "," + result[1]);
                    // The database returns total then unread, while the response takes unread
                    // first, so the indexes are swapped: {12, 3} posts unread 3, total 12.
                    // toIntExact throws if a count exceeds the int range.
                    mTrackRecordNumResult.postValue(new TrackRecordNumResponse(Math.toIntExact(result[1]), Math.toIntExact(result[0])));
                }
            });
            // Returning here skips the server query entirely.
            return;
        }

        /**
         * 远程轨迹数量
         */
        createRequest(mainApi.queryTrackNum()).enqueue(new BaseCallBack<TrackRecordNumResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<TrackRecordNumResponse> result) {
                // If the server gives no data, the fields keep their previous values (zero
                // initially) and the local counts are still added to them below.
                if (result != null && result.data != null) {
                    trackAllNum = result.data.allNum;
                    trackUnreadNum = result.data.unReadNum;
                    Debug.log(TAG, "查询远程轨迹总数、未读数" + trackAllNum + "," + trackUnreadNum);
                }
                //本地未上传轨迹数量
                TrackRecordDbHelper.getInstance().queryNotUploadedKmlfilesUnreadAndAllCount(new TrackRecordDbHelper.ResultCallback<Long[]>() {
                    @Override
                    public void onFailed(String msg) {
                        //查询失败时改为只查询本地库
                        updateTrackRecordNum(true);
                    }

                    @Override
                    public void onSuccess(Long[] result) {
                        Debug.log(TAG, "查询本地未上传轨迹总数、未上传未读数" + result[0] + "," + result[1]);
                        // Sums remote and not-yet-uploaded local counts: server total 10, unread 2
                        // and local {3, 1} post unread 3, total 13.
                        mTrackRecordNumResult.postValue(new TrackRecordNumResponse(trackUnreadNum + Math.toIntExact(result[1]), trackAllNum + Math.toIntExact(result[0])));
                    }
                });

            }
        });
    }


    /**
     * 更新用户信息
     */
    public void updateUserData() {
        // Re-reads the repository, so call it after the stored user has changed.
        userData.postValue(UserRepository.getInstance().getUserResponse());
    }

    /**
     * 请求接口更新登录时间
     */
    public void updateUserLoginTime() {
        Debug.log(TAG, "更新登录时间" + System.currentTimeMillis());
        // Sends the saved city and country through the geo repository's conversions, plus province
        // and district taken directly from the location manager.
        mainApi.updateLoginTime(
                GeoRepository.getInstance().getCityEnToZH(ZNetLocationManager.getInstance().getSaveCity()),
                GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry()),
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict()
        ).enqueue(new BaseCallBack<ResponseData>() {
            // The call is enqueued without createRequest, its callback gets no view model, and
            // onResult does nothing with the response.
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {

            }
        });
    }
}
