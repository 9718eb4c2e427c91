/*
 * Sends an approve or reject request for a group application and exposes the outcome as LiveData.
 * doConcern shows loading, enqueues the request, hides loading in the callback and posts the
 * result into mConcernResult. The activity observes that LiveData through getConcernResult.
 * liveDataOf returns the same object without its type parameter.
 */
package com.brarerio.android.znet.mine.group.apply.ApplicationDetails;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.JoinServiceTargetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.mine.StringResponseData;

public class ApplicationDetailsViewModel extends BaseViewModel {
    private final MutableLiveData<BaseResult> mConcernResult = new MutableLiveData<>();
    private final JoinServiceTargetApi joinServiceTargetApi;
    public ApplicationDetailsViewModel(){
        joinServiceTargetApi = RequestUtils.createService(JoinServiceTargetApi.class);
    }
    public  static MutableLiveData liveDataOf(ApplicationDetailsViewModel viewModel){
        return viewModel.mConcernResult;
    }
    public  void doConcern(String groupid,String type,String id,String reason){
        // Loading stays on until the callback runs; BaseCallBack delivers the result through
        // onResult, where it is turned off.
        showLoading(true);
        joinServiceTargetApi.processApplication(groupid,type,id,reason).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                // postValue can be called from any thread and hands the result to observers on the
                // main thread.
                liveDataOf(ApplicationDetailsViewModel.this).postValue(result);
            }
        });
    }
    public MutableLiveData<BaseResult> getConcernResult(){
        return mConcernResult;
    }


}
