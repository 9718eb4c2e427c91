/*
 * Backs the fans list: it loads fans from FtMyDataApi in pages of 20, posts every result to one
 * LiveData, and sends follow or unfollow requests. queryFans treats the page number like a cursor:
 * it is reset to 1 on refresh, advanced on load-more, and rolled back when a load-more fails.
 * doConcern passes a follow flag, the user id and a push flag to the API. On success it fires two
 * events carrying the user id; on failure it only shows the server message.
 */
package com.brarerio.android.znet.mine.ft_zone.personal_info.fans;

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
import com.brarerio.android.znet.bean.FTFanListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import java.util.List;

public class FanFragmentViewModel extends BaseViewModel {

    /**
     * Tag used for the Debug log lines.
     */
    private final static String TAG = "FanFragmentViewModel";
    private final MutableLiveData<BaseListResult<List<FTFanListResponse.DataBean>>> mFTFansList = new MutableLiveData<>();
    private final FtMyDataApi ftMyDataApi;
    /**
     * Page number of the most recent fans request; starts at 1.
     */
    private int userFansPageNo = 1;

    public FanFragmentViewModel() {
        super();
        ftMyDataApi = RequestUtils.createService(FtMyDataApi.class);
    }

    /**
     * concernflg goes to the API exactly as the caller passes it; FansFragment passes the row's
     * flag before flipping it locally.
     */
    public void doConcern(String concernflg, String createuid, String pushMsgFlg) {
        createRequest(ftMyDataApi.doConcern(concernflg, createuid, pushMsgFlg)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    Debug.log(TAG,"发送EventChannel.REFRESH_MY_PAGE_TOP_NUM");
                    // The two events are sent in this order, each with createuid as its payload.
                    sendEvent("refresh_my_page_top_num",createuid);
                    Debug.log(TAG,"发送EventChannel.REFRESH_FOCUS_PAGE");
                    sendEvent("refresh_focus_page", createuid);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<BaseListResult<List<FTFanListResponse.DataBean>>> getFTFanListResponse() {
        return mFTFansList;
    }

    public void queryFans(boolean loadMore) {
        if (loadMore) {
            userFansPageNo++;
        } else {
            userFansPageNo = 1;
        }
        // Each request asks for 20 rows of the current page.
        createRequest(ftMyDataApi.queryFtFanList(userFansPageNo, 20)).enqueue(new BaseListCallBack<FTFanListResponse, List<FTFanListResponse.DataBean>>(this, userFansPageNo) {
            @Override
            public void onResult(BaseListResult<List<FTFanListResponse.DataBean>> result) {
                // A success with null listData is treated as a failure. A failure is posted too,
                // marked as refresh or load-more, so the fragment can end its spinner.
                if (result.isSuccess && result.listData != null) {
                    mFTFansList.postValue(result);
                } else {
                    // A failed load-more steps back one page, so the next load-more requests the
                    // same page again; a failed refresh stays on page 1.
                    if (loadMore) {
                        userFansPageNo--;
                    } else {
                        userFansPageNo = 1;
                    }
                    showToast(result.message);
                    result.isLoadMore = loadMore;
                    mFTFansList.postValue(result);
                }
            }
        });

    }
}
