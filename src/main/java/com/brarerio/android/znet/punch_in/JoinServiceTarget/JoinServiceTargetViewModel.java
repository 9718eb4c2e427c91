/*
 * Sends a join-group request with the entered account and note, and publishes the response bean to
 * JoinServiceTargetActivity. getMessageNum queues the call, and its callback posts the body to the
 * LiveData returned by getMessageNumResult.
 */
package com.brarerio.android.znet.punch_in.JoinServiceTarget;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.JoinServiceTargetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.JoinServiceTargetBean;

public class JoinServiceTargetViewModel extends BaseViewModel {
    private final MutableLiveData<JoinServiceTargetBean> joinServiceTargetResult = new MutableLiveData<>();
    /**
     * The service is created once per view model instance.
     */
    private final JoinServiceTargetApi joinServiceTargetApi = RequestUtils.createService(JoinServiceTargetApi.class);
   public void getMessageNum(String accountNum,String backupText) {
        createRequest(joinServiceTargetApi.queryJoinGroup(accountNum,backupText))
                .enqueue(new BaseCallBack<JoinServiceTargetBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<JoinServiceTargetBean> result) {
                // The body is posted whether or not the call succeeded, so the activity branches
                // on the bean's own isSuccess flag and reads errmsg on failure.
                joinServiceTargetResult.postValue(result.data);
            }
        });
    }

    public MutableLiveData<JoinServiceTargetBean> getMessageNumResult() {
        return joinServiceTargetResult;
    }
}
