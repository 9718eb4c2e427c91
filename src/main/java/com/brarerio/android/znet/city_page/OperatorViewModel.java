/*
 * Fetches operator, business-hall and package data for a city through OperatorApi and hands each
 * result to the screen through its own LiveData. Each query enqueues one request with a callback
 * bound to this model. On failure the callback shows the server message as a toast. On success it
 * posts the result to the matching LiveData. The only state shared across calls is the paging
 * counter for the operator list, the operator count taken from the parameter-set query, and the
 * ylimit value that the factory passes in for the business-hall query.
 */
package com.brarerio.android.znet.city_page;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.BusinessHallDetailResponse;
import com.brarerio.android.znet.bean.BusinessHallResponse;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.PackageResponse;
import com.brarerio.android.znet.repository.GeoRepository;

import java.util.List;

public class OperatorViewModel extends BaseViewModel {

    public OperatorApi operatorApi;
    /**
     * Page of the paged operator list. It stays 0 until the first query, is set to 1 on a fresh
     * query, goes up by one per load-more, and falls back to the page before a failed one (never
     * below 1).
     */
    private int cityOperatorPageNo = 0;
    /**
     * Set only by the one-argument constructor and null otherwise. queryBusinessHallList sends it,
     * while queryCityOperatorList uses its own parameter of the same name instead.
     */
    private String ylimit;
    /**
     * Stays 0 until getCityOperatorList succeeds, then holds the count from that response's common
     * data.
     */
    private int operatorCount;


    /**
     * Each result holder is written with postValue, so the callbacks may run on any thread and
     * observers still receive the value on the main thread.
     */
    private final MutableLiveData<BaseListResultWithOtherData<CityOperatorListResponse, List<CityOperatorListResponse.DataBean>>> cityOperatorListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<BusinessHallResponse>> businessHallListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<PackageResponse>> packageListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<BusinessHallDetailResponse>> businessHallDetailResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResultWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>>> cityOperatorResult = new MutableLiveData<>();

    /**
     * With this constructor ylimit stays null, which queryBusinessHallList then passes to the API
     * as is.
     */
    public OperatorViewModel() {
        operatorApi = RequestUtils.createService(OperatorApi.class);
    }

    /**
     * This is the constructor OperatorViewModelFactory calls, so any screen that needs ylimit must
     * obtain the model through that factory.
     */
    public OperatorViewModel(String ylimit) {
        this.ylimit = ylimit;
        operatorApi = RequestUtils.createService(OperatorApi.class);
    }

    public MutableLiveData<BaseListResultWithOtherData<CityOperatorListResponse, List<CityOperatorListResponse.DataBean>>> getCityOperatorListResult() {
        return cityOperatorListResult;
    }

    public MutableLiveData<BaseListResultWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>>> getCityOperatorResult() {
        return cityOperatorResult;
    }

    public MutableLiveData<BaseResult<PackageResponse>> getPackageListResult() {
        return packageListResult;
    }

    public MutableLiveData<BaseResult<BusinessHallResponse>> getBusinessHallListResult() {
        return businessHallListResult;
    }

    public int getOperatorCount() {
        return operatorCount;
    }

    public MutableLiveData<BaseResult<BusinessHallDetailResponse>> getBusinessHallDetailResult() {
        return businessHallDetailResult;
    }

    /**
     * Sends the fixed arguments 1 and 200 with the given country and city. The loading indicator
     * turned on here is turned off in the callback whatever the outcome.
     */
    public void getCityOperatorList(String country, String city) {
        showLoading(true);
        createRequest(operatorApi.queryCityOperatorParameterSet
                (country, city, 1, 200))
                .enqueue(new BaseListCallBackWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>>(this) {
            @Override
            public void onResult(BaseListResultWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>> result) {
                showLoading(false);
                if (!result.isSuccess) {
                    showToast(result.message);
                } else {
                    cityOperatorResult.postValue(result);
                    operatorCount = result.commonData.info.operatorCount;
                }
            }
        });
    }

    /**
     * The second argument is always "1". A success whose data is null is reported as a failure,
     * with its message shown as a toast.
     */
    public void queryBusinessHallDetail(String aid) {
        createRequest(operatorApi.queryBusinessHallDetail
                (aid, "1")).enqueue(new BaseCallBack(this) {

            @Override
            public void onResult(@NonNull BaseResult result) {
                if (!result.isSuccess || result.data == null) {
                    showToast(result.message);
                } else {
                    businessHallDetailResult.postValue(result);
                }
            }
        });
    }

    /**
     * The English city and country values are converted through GeoRepository before they are
     * sent. The field ylimit is added to the request.
     */
    public void queryBusinessHallList(String cityEn, String countryEn) {
        createRequest(operatorApi.queryBusinessHallList
                (GeoRepository.getInstance().getCityEnToZH(cityEn), GeoRepository.getInstance().getCountryName(countryEn), ylimit))
                .enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                if (!result.isSuccess || result.data == null) {
                    showToast(result.message);
                } else {
                    businessHallListResult.postValue(result);
                }
            }
        });
    }

    /**
     * Trace: a fresh query asks for page 1, and two load-mores then ask for pages 2 and 3. If page
     * 3 fails, the counter drops back to 2, so the next load-more asks for 3 again. If page 1
     * fails, max(1, 0) keeps the counter at 1.
     */
    public void queryCityOperatorList(boolean isLoadMore, int pageSize, String city, String country, String ylimit) {
        if (isLoadMore) {
            cityOperatorPageNo += 1;
        } else {
            cityOperatorPageNo = 1;
        }
        // The failure handler steps back from the page this request asked for, not from whatever
        // value the counter holds when the response arrives.
        final int requestedPageNo = cityOperatorPageNo;
        createRequest(operatorApi.queryCityOperatorList
                (cityOperatorPageNo, pageSize, GeoRepository.getInstance().getCityEnToZH(city),
                        GeoRepository.getInstance().getCountryName(country), ylimit))
                .enqueue(new BaseListCallBackWithOtherData(this) {

            @Override
            public void onResult(BaseListResultWithOtherData result) {
                // A success with a null listData counts as a failure. Stepping back one page means
                // the next load-more asks for the failed page again.
                if (!result.isSuccess || result.listData == null) {
                    cityOperatorPageNo = Math.max(1, requestedPageNo - 1);
                    showToast(result.message);
                } else {
                    cityOperatorListResult.postValue(result);
                }
            }
        });
    }

    /**
     * Unlike the other queries, the short names are sent unchanged, without any GeoRepository
     * lookup.
     */
    public void queryPackageList(String cityShortName, String countryShortName) {
        createRequest(operatorApi
                .queryPackageList(cityShortName, countryShortName)).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if (!result.isSuccess || result.data == null) {
                    showToast(result.message);
                } else {
                    packageListResult.postValue(result);
                }
            }
        });
    }


    /**
     * ViewModelProvider's default factory can only call the no-argument constructor, so this
     * factory is what carries ylimit into the model.
     */
    public static class OperatorViewModelFactory implements ViewModelProvider.Factory {

        private String ylimit;

        public OperatorViewModelFactory(String ylimit) {
            this.ylimit = ylimit;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds an OperatorViewModel whatever modelClass asks for, so callers must
            // request OperatorViewModel.class.
            return (T) new OperatorViewModel(ylimit);
        }
    }
}
