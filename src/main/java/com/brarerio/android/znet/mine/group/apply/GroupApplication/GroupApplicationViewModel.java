/*
 * Loads the join-request list 20 entries per page through JoinServiceTargetApi and publishes each
 * successful page on one LiveData. userFocusPageNo tracks the last requested page: a refresh
 * resets it to 1, a load-more advances it, and a failed load-more steps it back. Failures show a
 * toast instead of posting a value.
 */
package com.brarerio.android.znet.mine.group.apply.GroupApplication;

import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.JoinServiceTargetApi;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.GroupApplicationListResponse;

import java.util.List;

public class GroupApplicationViewModel extends BaseViewModel {
    private final JoinServiceTargetApi joinServiceTargetApi;
    private final MutableLiveData<BaseListResult<List<GroupApplicationListResponse.DataBean>>> mGroupApplyList;
    private int userFocusPageNo;

    public GroupApplicationViewModel(){
        mGroupApplyList = new MutableLiveData<>();
        userFocusPageNo = 1;
        joinServiceTargetApi = RequestUtils.createService(JoinServiceTargetApi.class);
    }

    public MutableLiveData<BaseListResult<List<GroupApplicationListResponse.DataBean>>> getGroupApplyListResponse(){
        return mGroupApplyList;
    }
    public void queryGroupApplyList(boolean isLoadMore) {
        if (isLoadMore) {
            userFocusPageNo++;
        } else {
            userFocusPageNo = 1;
        }
        // Captured so the callback can tell whether another query has changed the counter while
        // this one was in flight.
        final int requestedPageNo = userFocusPageNo;
        showLoading(true);
        createRequest(joinServiceTargetApi.queryGroupApplicationList(userFocusPageNo, 20)).enqueue(new BaseListCallBack<GroupApplicationListResponse, List<GroupApplicationListResponse.DataBean>>(this, userFocusPageNo) {

            @Override
            public void onResult(BaseListResult<List<GroupApplicationListResponse.DataBean>> baseListResult) {
                showLoading(false);
                if (baseListResult.isSuccess) {
                    mGroupApplyList.postValue(baseListResult);
                } else {
                    // Rolls back only when no later query moved the counter, so the next pull-up
                    // asks for the same page. For example, if page 3 fails, the counter becomes 2
                    // and the next load-more requests page 3 again.
                    if (isLoadMore && userFocusPageNo == requestedPageNo) {
                        userFocusPageNo = requestedPageNo - 1;
                    }
                    showToast(baseListResult.message);
                }
            }
        });
    }
}
