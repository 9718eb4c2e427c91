/*
 * Wraps three OperatorSetApi calls: adding a network type to an operator by id, fetching every
 * operator network type, and updating a city operator's network type. Each request method turns
 * the loading indicator on, enqueues the call, turns it off again in the callback, and publishes
 * the result into a LiveData that the UI reads through a getter. The add and update calls publish
 * every result, success or failure. The list call publishes only successful results and shows a
 * toast with the message otherwise.
 */
package com.brarerio.android.znet.operator_edit.operator_network_type;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;

import java.util.List;

public class OperatorNetworkTypeViewModel extends BaseViewModel {

    /**
     * 添加网络类型结果
     */
    private final MutableLiveData<BaseResult> mAddNetworkResult = new MutableLiveData<>();
    /**
     * 已添加网络类型列表数据结果
     */
    private final MutableLiveData<BaseListResult<List<NetworkTypeBean.DataBean>>> cityOperatorResult = new MutableLiveData<>();
    //编辑运营商结果
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperator = new MutableLiveData<>();

    /**
     * The service is built once, when the ViewModel is constructed, and all three requests go
     * through it.
     */
    public OperatorSetApi setApi = RequestUtils.createService(OperatorSetApi.class);

    public OperatorNetworkTypeViewModel() {
    }

    public void addNetwork(String id, String networktype) {
        showLoading(true);
        createRequest(setApi.addNetType(id, networktype))
                .enqueue(new BaseCallBack<ResponseData>(OperatorNetworkTypeViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        showLoading(false);
                        // Failed results are published too, so observers must check the result
                        // themselves.
                        mAddNetworkResult.setValue(result);

                    }
                });
    }

    public MutableLiveData<BaseResult> getAddNetworkResult() {
        return mAddNetworkResult;
    }

    public MutableLiveData<BaseListResult<List<NetworkTypeBean.DataBean>>> getCityOperatorResult() {
        return cityOperatorResult;
    }

    public void getCityOperatorResultList() {
        showLoading(true);
        createRequest(setApi.queryAllOperatorNetworkType())
                .enqueue(new BaseListCallBack<NetworkTypeBean, List<NetworkTypeBean.DataBean>>(OperatorNetworkTypeViewModel.this) {
                    @Override
                    public void onResult(BaseListResult<List<NetworkTypeBean.DataBean>> result) {
                        showLoading(false);
                        // On failure the LiveData is left untouched, so observers keep the last
                        // successful list and the user sees only the toast.
                        if (result.isSuccess) {
                            // postValue hands the result to the main thread to be delivered later,
                            // unlike setValue in the other two callbacks.
                            cityOperatorResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });

    }

    /**
     * This no-argument overload only returns the LiveData; the overload below sends the request.
     */
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperator() {
        return mUpdateCityOperator;
    }

    public void zentUpdateCityOperator(String id, String networkType) {
        showLoading(true);
        // Of the 21 arguments, only the 6th (id) and the 12th (networkType) are supplied, and
        // every other one is null.
        createRequest(setApi.zentUpdateCityOperator(null, null, null, null,
                null, id, null, null, null, null, null, networkType,
                null, null, null, null, null, null, null, null, null))
                .enqueue(new BaseCallBack<EditOperatorBean>(OperatorNetworkTypeViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperator.setValue(result);
                    }
                });
    }
}
