/*
 * Loads a paged list for a city page and four kinds of detail record (transportation,
 * accommodation, trip, food), and hands each result to the UI through its own LiveData. Each query
 * builds a call on the CszxApi service created in the constructor, wraps it with createRequest,
 * and enqueues it with a callback bound to this view model. A successful result is posted whole to
 * the matching LiveData. A failure posts nothing and shows the server message as a toast. The list
 * query also keeps a page counter between calls, so refresh and load-more calls on one instance
 * share that state.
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
import com.brarerio.android.znet.api.CszxApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.AccommodationDetailResponse;
import com.brarerio.android.znet.bean.CszxListResponse;
import com.brarerio.android.znet.bean.FoodDetailResponse;
import com.brarerio.android.znet.bean.TransportationDetailResponse;
import com.brarerio.android.znet.bean.TripDetailResponse;
import com.brarerio.android.znet.repository.GeoRepository;

import java.util.List;

public class CszxViewModel extends BaseViewModel {

    /**
     * Passed unchanged as the last argument of every list request; stays null when the no-argument
     * constructor is used.
     */
    private String ylimit;
    public CszxApi cszxApi;

    /**
     * Page number of the latest list request; 0 until the first query, which must be a refresh to
     * start counting at 1.
     */
    private int cszxPageNo = 0;

    /**
     * Receives only results whose isSuccess is true and whose listData is non-null, so observers
     * never see a failed page.
     */
    private final MutableLiveData<BaseListResultWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>>>
            cszxListResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<TransportationDetailResponse>>
            transportationDetailResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<AccommodationDetailResponse>>
            accommodationDetailResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<TripDetailResponse>>
            tripDetailResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<FoodDetailResponse>>
            foodDetailResult = new MutableLiveData<>();

    /**
     * Lets ViewModelProvider build this view model with a ylimit value, which the provider cannot
     * supply to a constructor by itself.
     */
    public static class CszxViewModelFactory implements ViewModelProvider.Factory{

        private String ylimit;

        public CszxViewModelFactory(String ylimit) {
            this.ylimit = ylimit;
        }


        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a CszxViewModel is always returned, so asking this factory
            // for any other class fails with a ClassCastException where the caller assigns the
            // result.
            return (T)(new CszxViewModel(ylimit));
        }
    }

    public CszxViewModel(String ylimit) {
        this.ylimit = ylimit;
        cszxApi = RequestUtils.createService(CszxApi.class);
    }

    public CszxViewModel() {
        cszxApi = RequestUtils.createService(CszxApi.class);
    }

    public void queryTransportationDetail(String id){
        // Every detail query sends the id plus the same fixed "1"; the result is posted only when
        // data is non-null, so observers can read data without a null check.
        createRequest(cszxApi.queryTransportationDetail(id, "1")).enqueue(new BaseCallBack<TransportationDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<TransportationDetailResponse> baseResult) {
                if (baseResult.isSuccess && baseResult.data != null){
                    // postValue may be called from any thread and delivers on the main thread; if
                    // several posts land before delivery, observers see only the last.
                    transportationDetailResult.postValue(baseResult);
                }else {
                    // Nothing is posted on failure, so observers keep whatever detail they last
                    // received.
                    showToast(baseResult.message);
                }
            }
        });
    }


    public void queryAccommodationDetail(String id){
        // Same flow as the transportation query, with its own endpoint and LiveData.
        createRequest(cszxApi.queryAccommodationDetail(id, "1")).enqueue(new BaseCallBack<AccommodationDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<AccommodationDetailResponse> baseResult) {
                if (baseResult.isSuccess && baseResult.data != null){
                    accommodationDetailResult.postValue(baseResult);
                }else {
                    showToast(baseResult.message);
                }
            }
        });
    }


    public void queryTripDetail(String id){
        createRequest(cszxApi.queryTripDetail(id, "1")).enqueue(new BaseCallBack<TripDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<TripDetailResponse> baseResult) {
                if (baseResult.isSuccess && baseResult.data != null){
                    tripDetailResult.postValue(baseResult);
                }else {
                    showToast(baseResult.message);
                }
            }
        });
    }

    public void queryFoodDetail(String id){
        createRequest(cszxApi.queryFoodDetail(id, "1")).enqueue(new BaseCallBack<FoodDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<FoodDetailResponse> baseResult) {
                if (baseResult.isSuccess && baseResult.data != null){
                    foodDetailResult.postValue(baseResult);
                }else {
                    showToast(baseResult.message);
                }
            }
        });
    }


    /**
     * For example, a refresh sends page 1, and two load-mores after it send 2 and then 3; the city
     * name is converted from English to Chinese and the country code to a name before sending.
     */
    public void queryCszxList(boolean isLoadMore,int pageSize, String cityName, String countryCode, String type){

        if (isLoadMore) {
            cszxPageNo++;
        } else {
            cszxPageNo = 1;
        }

        createRequest(cszxApi.queryCszxList(cszxPageNo, pageSize,
                GeoRepository.getInstance().getCityEnToZH(cityName), GeoRepository.getInstance().getCountryName(countryCode), type, "1", ylimit))
                .enqueue(new BaseListCallBackWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>>(this) {
            @Override
            public void onResult(BaseListResultWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>> data) {
                // Runs for both success and failure, so the loading state is cleared before the
                // page is posted or the toast is shown; the detail queries do not call it.
                showLoading(false);
                if (data.isSuccess && data.listData != null){
                    cszxListResult.postValue(data);
                }else {
                    // After a failure the page steps back by one, so the next load-more asks for
                    // the failed page again. For example: a failed page 4 followed by a load-more sends 4.
                    cszxPageNo--;
                    showToast(data.message);
                }
            }
        });
    }



    /**
     * Callers receive the mutable LiveData itself, so they can also set values on it directly.
     */
    public MutableLiveData<BaseListResultWithOtherData<CszxListResponse, List<CszxListResponse.DataBean>>> getCszxListResult() {
        return cszxListResult;
    }

    public MutableLiveData<BaseResult<AccommodationDetailResponse>> getAccommodationDetailResult() {
        return accommodationDetailResult;
    }

    public MutableLiveData<BaseResult<FoodDetailResponse>> getFoodDetailResult() {
        return foodDetailResult;
    }

    public MutableLiveData<BaseResult<TransportationDetailResponse>> getTransportationDetailResult() {
        return transportationDetailResult;
    }

    public MutableLiveData<BaseResult<TripDetailResponse>> getTripDetailResult() {
        return tripDetailResult;
    }
}
