/*
 * Loads pages of the user's cities for one region and publishes them through two LiveData: each
 * list result on one, and the domestic and overseas counts from the same response on the other.
 * queryCity either restarts at page 1 or moves on to the next page, then requests 20 rows with the
 * region flag. The outcome is posted from the callback with postValue, which hands it to observers
 * on the main thread. The page counter is the only state kept between calls.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.city;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.FtMyDataApi;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.FTCitiesListResponse;

import java.util.List;

public class CityFragmentViewModel extends BaseViewModel {
    private final MutableLiveData<BaseListResult<List<FTCitiesListResponse.DataBean>>> mFTCityList = new MutableLiveData<>();


    /**
     * Number of the page last requested; a refresh sets it back to 1.
     */
    private int userCityPageNo = 1;
    private final MutableLiveData<FTCitiesListResponse.NumsBean> numBean = new MutableLiveData<>();

    private final FtMyDataApi ftMyDataApi = RequestUtils.createService(FtMyDataApi.class);

    public MutableLiveData<FTCitiesListResponse.NumsBean> getCityNum() {
        return numBean;
    }

    public MutableLiveData<BaseListResult<List<FTCitiesListResponse.DataBean>>> getFTCityListResponse() {
        return mFTCityList;
    }

    /**
     * 查询(我)的城市的列表
     *
     * @param hasLoadMore 是否加载下一页
     * @param worldFlag   01 国内  02 国外
     */
    public void queryCity(boolean hasLoadMore, String worldFlag) {
        if (hasLoadMore) {
            // Incremented before the request so that it asks for the next page; for example, after
            // pages 1 and 2, a load-more requests page 3.
            userCityPageNo++;
        } else {
            userCityPageNo = 1;
        }
        this.createRequest(ftMyDataApi.queryFTCitiesList(userCityPageNo, 20, worldFlag))
                .enqueue(new BaseListCallBackWithOtherData<FTCitiesListResponse, List<FTCitiesListResponse.DataBean>>(CityFragmentViewModel.this) {
                    @Override
                    public void onResult(BaseListResultWithOtherData<FTCitiesListResponse, List<FTCitiesListResponse.DataBean>> result) {
                        // A failure is posted too, marked as refresh or load-more, so the
                        // fragment can end its spinner.
                        if (result.isSuccess) {
                            getCityListLive(CityFragmentViewModel.this).postValue(result);
                            // Counts are posted only on success and are read from commonData
                            // without a null check.
                            getNumLive(CityFragmentViewModel.this).postValue(result.commonData.nums);
                        } else {
                            // Undoes the increment after a failed load-more so the retry asks for
                            // the same page: from page 2, load-more moves to 3, fails and goes
                            // back to 2, and the next load-more asks for 3 again.
                            if (hasLoadMore) {
                                userCityPageNo--;
                            }
                            CityFragmentViewModel.this.showToast(result.message);
                            // hasLoadMore is captured from this call, so each request marks its
                            // own failure as a refresh or a load-more even when calls overlap.
                            result.isLoadMore = hasLoadMore;
                            getCityListLive(CityFragmentViewModel.this).postValue(result);
                        }

                    }
                });
    }

    /**
     * Static accessors let the anonymous callback reach the private LiveData; they return raw
     * MutableLiveData, so the posted value is not type-checked here.
     */
    public static MutableLiveData getCityListLive(CityFragmentViewModel cityFragmentViewModel) {
        return cityFragmentViewModel.mFTCityList;
    }

    public static MutableLiveData getNumLive(CityFragmentViewModel cityFragmentViewModel) {
        return cityFragmentViewModel.numBean;
    }
}
