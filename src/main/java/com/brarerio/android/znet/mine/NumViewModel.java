/*
 * Loads the user's personal counts and checks for an ongoing track recording, publishing each
 * result through LiveData for the UI. getNum enqueues a cached network request whose cached and
 * fresh results both post to getNumResult, and it copies the counts into the shared user response
 * and preferences. checkGoingOnTrack chains two database lookups and posts a Boolean to
 * getIsTracking.
 */
package com.brarerio.android.znet.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.UserInfoApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.database.TrackRecordDbHelper;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.TrackRecord;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.List;

public class NumViewModel extends BaseViewModel {
    private final String TAG = NumViewModel.class.getSimpleName();
    private final MutableLiveData<NumBean> mNumResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsTracking = new MutableLiveData<>();
    /**
     * The service is created once per ViewModel and reused for every getNum call.
     */
    private final UserInfoApi mApi = RequestUtils.createService(UserInfoApi.class);

    public MutableLiveData<NumBean> getNumResult() {
        return mNumResult;
    }

    public MutableLiveData<Boolean> getIsTracking() {
        return mIsTracking;
    }

    /**
     * 获取个人数据
     */
    public void getNum() {
        // Results are delivered with postValue, which works from any thread; if several values are
        // posted before the main thread handles them, only the latest is delivered.
        createRequest(mApi.getNum()).enqueue(new BaseCallBack<NumBean>(this, new CacheConfig<NumBean>() {
            @Override
            public Class<NumBean> getCacheClass() {
                return NumBean.class;
            }

            @Override
            public String getCacheKey() {
                // The key includes the uid, so each signed-in user has a separate cached copy.
                return "/cjMap/zNetGetMyPartRecordCnt" + UserRepository.getInstance().getUid();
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
            public void onCacheResult(NumBean cache) {
                // A cached entry is published only if it is non-null and was a successful
                // response.
                if (cache != null && cache.isSuccess()) {
                    mNumResult.postValue(cache);
                }
            }
        }) {
            @Override
            public void onResult(@NonNull BaseResult<NumBean> result) {
                // Each level of the response is null-checked, since the counts sit in data.data.
                if (result != null && result.isSuccess && result.data != null && result.data.data != null) {
                    // The fields are written one by one; if one write throws, earlier writes stay,
                    // the rest are skipped, the error is logged, and the result is still posted
                    // below.
                    try {
                        UserRepository.getInstance().getUserResponse().punchNum = result.data.data.punchNum;
                        UserRepository.getInstance().getUserResponse().concernNum = result.data.data.concernNum;
                        UserRepository.getInstance().getUserResponse().fansNum = result.data.data.fansNum;
                        UserRepository.getInstance().getUserResponse().devotedInputNum = result.data.data.devotedInputNum;
                        UserRepository.getInstance().getUserResponse().trackFileNum = result.data.data.trackFileNum;
                        // power and groupNum are stored in preferences under fixed keys, so they
                        // persist beyond this ViewModel.
                        PreferenceUtil.put("key_group_manage_role", result.data.data.power);
                        PreferenceUtil.put("key_group_cnt", result.data.data.groupNum);
                    } catch (Exception e) {
                        Debug.log(TAG, e.toString());
                    }
                    // The whole NumBean wrapper is posted, not the inner data, which matches what
                    // onCacheResult posts.
                    mNumResult.postValue(result.data);
                }
            }
        });

    }


    public void checkGoingOnTrack() {
        TrackRecordDbHelper.getInstance().getIsTrackingRecord(new TrackRecordDbHelper.ResultCallback<List<KmlFileListLiveData.KmlFileBean>>() {

            @Override
            public void onSuccess(List<KmlFileListLiveData.KmlFileBean> tasks) {
                // Only the first tracking record is checked; when the list is empty, nothing is
                // posted and getIsTracking keeps its previous value.
                if (!CommonUtils.isListEmpty(tasks)) {
                    TrackRecordDbHelper.getInstance().getTrackPoints(tasks.get(0).id,
                            new TrackRecordDbHelper.ResultCallback<List<TrackRecord>>() {
                                @Override
                                public void onSuccess(List<TrackRecord> tasks) {
                                    // Posts true when the record has at least one point and false
                                    // when it has none.
                                    mIsTracking.postValue(tasks.size() > 0);
                                }

                                @Override
                                public void onFailed(String reason) {

                                }
                            });
                }
            }

            @Override
            public void onFailed(String reason) {
                Debug.log(TAG, reason);
            }
        });
    }

}
