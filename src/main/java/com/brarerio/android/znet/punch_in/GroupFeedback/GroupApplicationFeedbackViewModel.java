/*
 * Holds the feedback list for GroupApplicationFeedbackActivity and loads it through
 * JoinServiceTargetApi. queryGroupApplyFeedbackList queues a request, and its callback posts the
 * list to the LiveData the activity observes. Nothing is posted for a failure or an empty list.
 */
package com.brarerio.android.znet.punch_in.GroupFeedback;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.JoinServiceTargetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.GroupApplicationFeedbackListResponse;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.List;

public class GroupApplicationFeedbackViewModel extends BaseViewModel {

    /**
     * The activity observes this, and each posted list replaces its displayed rows.
     */
    private final MutableLiveData<List<GroupApplicationFeedbackListResponse.DataBean>> mGroupApplyFeedbackList = new MutableLiveData<>();
    /**
     * The service is created once per view model instance and reused for every query.
     */
    private final JoinServiceTargetApi joinServiceTargetApi = RequestUtils.createService(JoinServiceTargetApi.class);

    public MutableLiveData<List<GroupApplicationFeedbackListResponse.DataBean>> getGroupApplyListResponse() {
        return mGroupApplyFeedbackList;
    }

    public void queryGroupApplyFeedbackList() {
        createRequest(joinServiceTargetApi.queryGroupApplicationFeedbackList())
                .enqueue(new BaseCallBack<GroupApplicationFeedbackListResponse>(){

            @Override
            public void onResult(@NonNull BaseResult<GroupApplicationFeedbackListResponse> result) {
                // A failed call or an empty data list posts nothing, so observers keep whatever
                // they showed before.
                if (result.isSuccess && !CommonUtils.isListEmpty(result.data.data)){
                    // postValue lets the callback run on any thread; LiveData delivers the value
                    // to observers on the main thread.
                    mGroupApplyFeedbackList.postValue(result.data.data);
                }
            }
        });

    }
    
}
