/*
 * Wraps GroupApi calls that create and delete customer groups, list selectable groups and check
 * pending group applications, and passes their results to the UI. Each request method builds a
 * call on groupApi, which the constructor creates once. Its outcome goes either to a LiveData
 * field that observers read through the getters, or to a callback the caller supplies. Create and
 * delete requests switch loading on before sending. The LiveData paths switch it off in their
 * result handlers, so callers of the callback delete overload must switch it off themselves.
 */
package com.brarerio.android.znet.mine.group.create.customer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.GroupApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.GroupNewListResponseData;
import com.brarerio.android.znet.bean.OptionalGroupResponse;

import java.util.List;

public class CustomerViewModel extends BaseViewModel {

    /**
     * Receives each createCustomer outcome; postValue lets the network callback publish from any
     * thread.
     */
    public MutableLiveData<BaseResult> createCustomerResult = new MutableLiveData<>();

    public MutableLiveData<BaseResult> deleteCustomerResult = new MutableLiveData<>();

    private final MutableLiveData<BaseListResult<List<GroupNewListResponseData.ListBean>>> mNewGroupApplicationList = new MutableLiveData<>();

    /**
     * Holds the apply part of the last successful queryNewGroupApplication response; failures
     * leave it unchanged.
     */
    private final MutableLiveData<GroupNewListResponseData.ApplyBean> numBean = new MutableLiveData<>();

    public GroupApi groupApi;

    public CustomerViewModel() {
        groupApi = RequestUtils.createService(GroupApi.class);
    }

    /**
     * 创建客户
     */
    public void createCustomer(String grouppicurl, String groupname, String groupid,String phoneoremail,String leadername,String singleordouble) {
        showLoading(true);
        createRequest(groupApi.createVisibleCustomerGroup(grouppicurl, groupname, groupid, phoneoremail,leadername,singleordouble))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        createCustomerResult.postValue(result);
                    }
                });
    }

    public MutableLiveData<BaseResult> getCreateCustomerResult() {
        return createCustomerResult;
    }

    public MutableLiveData<BaseResult> getDeleteCustomerResult() {
        return deleteCustomerResult;
    }

    /**
     * Posts its outcome to deleteCustomerResult; the API receives type before singleormore, so the
     * argument order differs from this method's own.
     */
    public void deleteCustomer(String groupid, String agroupid,String singleormore,String type) {
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        createRequest(groupApi.deleteCustomer(groupid, agroupid,type,singleormore))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        // Replaces the response data with the singleormore value passed in, so
                        // observers read the delete mode from result.data rather than from any
                        // server payload.
                        result.data = singleormore;
                        deleteCustomerResult.postValue(result);
                    }
                });
    }

    /**
     * Leaves the outcome to callBack only: nothing is posted to deleteCustomerResult and loading
     * is not switched off here, so the callback must call showLoading(false).
     */
    public void deleteCustomer(String groupid, String agroupid,String singleormore,String type,BaseCallBack callBack) {
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        createRequest(groupApi.deleteCustomer(groupid, agroupid,type,singleormore))
                .enqueue(callBack);
    }

    /**
     * 查询可选择客户列表
     * */
    public void findOptionalCustomer(String groupid, BaseCallBack<OptionalGroupResponse> callBack){
        // An empty groupid fails at once: a failed result is delivered synchronously to callBack
        // and no request is sent. Otherwise the call bypasses createRequest and shows no loading.
        if (StringUtils.isEmptyString(groupid)){
            callBack.onResult(BaseResult.createFailed("无groupid"));
            return;
        }
        groupApi.findOptionalGroup(groupid)
                .enqueue(callBack);
    }

    /**
     * 查询是否有客户邀请
     */
    public void queryNewGroupApplication(){
        createRequest(groupApi.getMyNewGroupApplicationList())
                .enqueue(new BaseListCallBackWithOtherData<GroupNewListResponseData, List<GroupNewListResponseData.ListBean>>(this) {
                    @Override
                    public void onResult(BaseListResultWithOtherData<GroupNewListResponseData, List<GroupNewListResponseData.ListBean>> result) {

                        // Only the success path updates numBean; a failure shows the server
                        // message as a toast instead.
                        if (result.isSuccess){
                            numBean.postValue(result.commonData.apply);
                        }else {
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<BaseListResult<List<GroupNewListResponseData.ListBean>>> getNewListResponse() {
        return mNewGroupApplicationList;
    }

    public MutableLiveData<GroupNewListResponseData.ApplyBean> getNum() {
        return numBean;
    }
}
