/*
 * Loads the followed-user list page by page and sends follow changes, publishing list results
 * through one LiveData that the fragment observes. userFocusPageNo is the only paging state:
 * queryFocus resets it to 1 for a reload, or raises it by one for load-more, before each request,
 * and each request asks for twenty rows. doConcern shows a loading state around its request and,
 * on success, posts the reply and sends two events carrying the user id.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.focus;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.FtMyDataApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.FTFocusListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import java.util.List;

public class FocusFragmentViewModel extends BaseViewModel {


    private static final String TAG = "FocusFragmentViewModel";
    /**
     * One service instance is created per view model and used by both requests.
     */
    private final FtMyDataApi ftMyDataApi = RequestUtils.createService(FtMyDataApi.class);

    private final MutableLiveData<BaseListResult<List<FTFocusListResponse.DataBean>>> mFTFocusList = new MutableLiveData<>();
    /**
     * Receives the data of each successful follow request.
     */
    private final MutableLiveData<StringResponseData> mConcernData = new MutableLiveData<>();

    /**
     * The page most recently requested, starting at 1. It changes before the request is sent and
     * is corrected on failure.
     */
    private int userFocusPageNo = 1;

    /**
     * status and concernSource go to the API unchanged; the fragment passes the entry's current
     * flag and "00".
     */
    public void doConcern(String status, String uid, String concernSource) {
        showLoading(true);

        ftMyDataApi.doConcern(status, uid, concernSource).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                // A failed request only shows its message and sends no events.
                if (!result.isSuccess) {
                    showToast(result.message);
                } else {
                    mConcernData.postValue(result.data);
                    Debug.log(TAG, "发送EventChannel.REFRESH_MY_PAGE_TOP_NUM");
                    sendEvent("refresh_my_page_top_num", uid);
                    Debug.log(TAG, "发送EventChannel.REFRESH_FANS_PAGE");
                    sendEvent("refresh_fans_page", uid);
                }
            }
        });
    }
    public MutableLiveData<BaseListResult<List<FTFocusListResponse.DataBean>>> getFTFocusListResponse() {
        return mFTFocusList;
    }

    public void queryFocus(boolean loadMore) {

        // For example, once pages 1 and 2 have loaded, load-more asks for page 3; a reload always
        // asks for page 1.
        if (loadMore) {
            userFocusPageNo++;
        } else {
            userFocusPageNo = 1;
        }

        // The callback is built with the page number in force when the request is made.
        BaseListCallBack<FTFocusListResponse, List<FTFocusListResponse.DataBean>> callBack = new BaseListCallBack<FTFocusListResponse, List<FTFocusListResponse.DataBean>>(this, userFocusPageNo) {
            @Override
            public void onResult(BaseListResult<List<FTFocusListResponse.DataBean>> result) {

                // Every result is posted so the page can finish its refresh or load-more. After a
                // failed load-more the counter steps back, so the next load-more asks for that page again.
                if (result.isSuccess && result.listData != null) {
                    mFTFocusList.postValue(result);
                } else {
                    if (loadMore) {
                        userFocusPageNo--;
                    } else {
                        userFocusPageNo = 1;
                    }
                    showToast(result.message);
                    // Only the failure path sets isLoadMore here, so the fragment can tell which
                    // animation to finish.
                    result.isLoadMore = loadMore;
                    mFTFocusList.postValue(result);
                }
            }
        };
        // The request uses the counter after the change above, for example page 3 on the second
        // load-more after a reload.
        createRequest(ftMyDataApi.queryFtFocusList(userFocusPageNo, 20)).enqueue(callBack);
    }
}
