/*
 * Sends one prohibit request through OperatorSetApi and passes its result to the activity through
 * LiveData.
 */
package com.brarerio.android.znet.ft_circle.prohibit;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;

public class ProhibitViewModel extends BaseViewModel {

    private final MutableLiveData<BaseResult<ResponseData>> mProhibit = new MutableLiveData<>();

    /**
     * A service instance is created once per ViewModel through RequestUtils.
     */
    public OperatorSetApi operatorSetApi = RequestUtils.createService(OperatorSetApi.class);

    /**
     * This overload of the request method's name only exposes the LiveData that the activity
     * observes.
     */
    public MutableLiveData<BaseResult<ResponseData>> getProhibit() {
        return mProhibit;
    }

    /**
     * Shows loading before enqueueing. onResult hides it, posts the result to mProhibit, then
     * sends the delete_punch event so other pages refresh.
     */
    public void getProhibit(String deleteId, String phClass, String problemCodes
            , String supplement){
        showLoading(true);
        createRequest(operatorSetApi.getProhibit(deleteId, phClass, problemCodes
                , supplement)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                mProhibit.setValue(result);
                sendEvent("delete_punch","刷新页面（举报，删除打卡信息）");
            }
        });
    }
}
