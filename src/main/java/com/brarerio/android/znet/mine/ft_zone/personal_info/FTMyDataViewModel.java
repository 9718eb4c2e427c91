/*
 * Fetches the follow counts for one uid and publishes them through a single LiveData that
 * FTMyDataActivity observes. Each getMessageNum call enqueues a request whose cache config and
 * result handler both post into the same holder.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.api.FtMyDataApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;

public class FTMyDataViewModel extends BaseViewModel {

    private final FtMyDataApi ftMyDataApi = RequestUtils.createService(FtMyDataApi.class);
    /**
     * postValue is used because callbacks may run off the main thread; if two posts land before
     * the main thread runs, only the last is delivered.
     */
    private final MutableLiveData<FtZoneDetailResponse.DataBean> detailNumResult = new MutableLiveData<>();

    public void getMessageNum(final String uid) {
        createRequest(ftMyDataApi.queryFtZoneDetailResult(uid))
                .enqueue(new BaseCallBack<FtZoneDetailResponse>(this, new CacheConfig<FtZoneDetailResponse>() {
                    @Override
                    public Class getCacheClass() {
                        return FtZoneDetailResponse.class;
                    }

                    @Override
                    public String getCacheKey() {
                        // Cached per uid, with the uid passed through StringUtils.handleString
                        // before it is appended.
                        return "cjMap/getPersonalCenterInfo" + StringUtils.handleString(uid);
                    }

                    @Override
                    public void onCacheResult(FtZoneDetailResponse cache) {
                        // A missing or unsuccessful cache entry leaves the current value
                        // untouched.
                        if (cache != null && cache.isSuccess() ) {
                            detailNumResult.postValue(cache.data);
                        }
                    }
                }) {
                    @Override
                    public void onResult(@NonNull BaseResult<FtZoneDetailResponse> result) {
                        // Only a successful reply with a body replaces the value; on failure
                        // observers keep the last counts.
                        if (result.isSuccess && result.data!=null) {
                            detailNumResult.postValue(result.data.data);
                        }
                    }
                });
    }

    /**
     * Returned as mutable; the activity edits the held bean in place when it decrements new
     * followers.
     */
    public MutableLiveData<FtZoneDetailResponse.DataBean> getMessageNumResult() {
        return detailNumResult;
    }

}
