/*
 * Drives the visit check-in screens through VisitApi, for listing records page by page, creating a
 * record and deleting one. Each call is enqueued via createRequest and its result lands in a
 * MutableLiveData, or turns into an event or a toast. The getter createVisitRecord() and the
 * method createVisitRecord(details, id) share a name, as do the two getDeleteVisitResult
 * overloads; the no-argument forms only return the LiveData.
 */
package com.brarerio.android.znet.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.VisitListResponse;

public class VisitViewModel extends BaseViewModel {

    public VisitApi visitApi;

    private final MutableLiveData<BaseResult<VisitListResponse>> visitListResult = new MutableLiveData<>();

    private final MutableLiveData<BaseResult<ResponseData>> mCreateVisitRecord = new MutableLiveData<>();

    private final MutableLiveData<ResponseData> mDeleteVisitResult = new MutableLiveData<>();

    public VisitViewModel() {
        visitApi = RequestUtils.createService(VisitApi.class);
    }

    public MutableLiveData<BaseResult<ResponseData>> createVisitRecord() {
        return mCreateVisitRecord;
    }

    public MutableLiveData<ResponseData> getDeleteVisitResult() {
        return mDeleteVisitResult;
    }

    public MutableLiveData<BaseResult<VisitListResponse>> getVisitListResult() {
        return visitListResult;
    }

    //查询到访打卡记录 pageNo:页码 pageSize:每页条数
    public void questVisitListResult(String id, int pageNo, int pageSize) {
        // Only successful responses with data are posted, and success without data is dropped
        // silently. Any failure sends the "out_of_page" event with an empty payload rather than a
        // toast.
        createRequest(visitApi.getVisitRecordList(id, pageNo, pageSize)).enqueue(new BaseCallBack<VisitListResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<VisitListResponse> result) {
                if (result.isSuccess) {
                    if (result.data != null) {
                        visitListResult.postValue(result);
                    }
                } else {
                    sendEvent("out_of_page", "");
                }
            }
        });
    }

    /**
     * Pairs with createVisitRecord, whose callback hides the indicator again.
     */
    public void showLoad() {
        showLoading(true);
    }

    //创建到访打卡记录
    public void createVisitRecord(String details, String id) {
        createRequest(visitApi.createVisitRecord(details, id)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                // Set on every response, failed ones included, so observers decide how to report
                // failure.
                mCreateVisitRecord.setValue(result);
            }
        });
    }

    public void getDeleteVisitResult(String id) {

        createRequest(visitApi.deleteVisitRecord(id)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {

                // The inner ResponseData carries its own success flag and errmsg, checked
                // separately from the outer call result.
                if (result != null && result.data != null) {

                    if(result.data.isSuccess()) {
                        mDeleteVisitResult.postValue(result.data);
                        // Success is announced twice: through the LiveData and through this event
                        // carrying a user-facing message.
                        sendEvent("delete_visit_punch_success", "删除到访打卡成功");
                    }
                    else{
                        showToast(result.data.errmsg);
                    }

                } else if (result != null && !StringUtils.isEmptyString(result.message)) {
                    showToast(result.message);
                }
            }
        });
    }

}
