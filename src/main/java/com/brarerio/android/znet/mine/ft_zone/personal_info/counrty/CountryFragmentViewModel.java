/*
 * Loads countries from FtMyDataApi in pages of 20 and publishes every outcome through one LiveData
 * read by the countries fragment. queryCountry keeps the page number between calls. A refresh
 * resets it to 1, a load-more steps it up, and a failed load-more steps it back so the same page
 * is requested again.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.counrty;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.FtMyDataApi;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.FTCountriesListResponse;

import java.util.ArrayList;
import java.util.List;

public class CountryFragmentViewModel extends BaseViewModel {

    private final MutableLiveData<BaseListResult<List<FTCountriesListResponse.DataBean>>> mFTCountryList = new MutableLiveData<>();
    /**
     * Page of the most recent request; starts at 1.
     */
    private int userCountryPageNo = 1;

    private final FtMyDataApi ftMyDataApi;
    public CountryFragmentViewModel() {
        super();
        ftMyDataApi = RequestUtils.createService(FtMyDataApi.class);
    }

    public MutableLiveData< BaseListResult<List<FTCountriesListResponse.DataBean>>> getFTCountryListResponse(){
        return mFTCountryList;
    }

    public void queryCountry(boolean loadMore){
        if (loadMore){
            userCountryPageNo++;
        }else {
            userCountryPageNo = 1;
        }
        // The page number is read at call time and passed both to the request and to the callback.
        createRequest(ftMyDataApi.queryFTCountriesList(userCountryPageNo,20)).enqueue(new BaseListCallBack<FTCountriesListResponse, List<FTCountriesListResponse.DataBean>>(this,userCountryPageNo) {
            @Override
            public void onResult(BaseListResult<List<FTCountriesListResponse.DataBean>> result) {
                // Every result is posted so the fragment can finish refreshing or loading. On
                // failure the message is also shown as a toast, and an empty list is posted,
                // marked as refresh or load-more, since the fragment appends listData as it is.
                if (result.isSuccess){
                    mFTCountryList.postValue(result);
                } else {
                    if (loadMore){
                        // Example: after pages 1 and 2 succeed, a failed load-more of page 3 sets
                        // the counter back to 2, so the next load-more asks for page 3 again.
                        userCountryPageNo--;
                    }
                    showToast(result.message);
                    result.isLoadMore = loadMore;
                    result.listData = new ArrayList<>();
                    mFTCountryList.postValue(result);
                }
            }
        });
    }


}
