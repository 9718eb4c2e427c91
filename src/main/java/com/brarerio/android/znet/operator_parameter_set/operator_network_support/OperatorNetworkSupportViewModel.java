/*
 * Wraps three operator-setup requests: adding a network type, listing every operator network type,
 * and updating a city operator's network ids. Each result is exposed through its own LiveData.
 * Each request turns the loading indicator on before it sends and off in its callback, then
 * publishes the result to the matching LiveData, which screens read through the getters or the
 * static ...Of accessors. Only the listing call checks for success: a failure shows a toast and
 * leaves its LiveData unchanged, while the other two publish whatever result arrives.
 */
package com.brarerio.android.znet.operator_parameter_set.operator_network_support;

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

public class OperatorNetworkSupportViewModel extends BaseViewModel {

    private final MutableLiveData<BaseResult> mAddNetworkResult = new MutableLiveData<>();

    public OperatorSetApi operatorSetApi;
    public OperatorNetworkSupportViewModel(){
        super();
        // The service is created once here and reused by all three requests this instance makes.
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    private final MutableLiveData<BaseListResult<List<NetworkTypeBean.DataBean>>> cityOperatorResult = new
            MutableLiveData<>();

    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperator = new MutableLiveData<>();

    public void addNetwork(String classify,String network){
        showLoading(true);
        createRequest(operatorSetApi.addNetType(classify,network)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                OperatorNetworkSupportViewModel.this.showLoading(false);
                getAddNetworkResultOf(OperatorNetworkSupportViewModel.this).setValue(result);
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
        createRequest(operatorSetApi.queryAllOperatorNetworkType()).enqueue(new
                BaseListCallBack<NetworkTypeBean, List<NetworkTypeBean.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<NetworkTypeBean.DataBean>> result) {
                        OperatorNetworkSupportViewModel.this.showLoading(false);
                        // postValue hands the value over to the main thread, unlike the setValue
                        // calls used in the other two callbacks.
                        if (result.isSuccess){
                            getCityOperatorResultOf(OperatorNetworkSupportViewModel.this).postValue(result);
                        }else {
                            OperatorNetworkSupportViewModel.this.showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Has the same name as the request method below; this overload takes no arguments, only
     * returns the LiveData and sends nothing.
     */
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperator() {
        return mUpdateCityOperator;
    }

    public void zentUpdateCityOperator(String id, String ids){
        showLoading(true);
        // Of the 21 positional arguments only the 6th (id) and the 12th (ids) are set; every other
        // one is passed as null.
        createRequest(operatorSetApi.zentUpdateCityOperator(null, null, null, null, null, id, null, null, null,
                null, null, ids, null, null, null, null, null, null, null, null, null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        OperatorNetworkSupportViewModel.this.showLoading(false);
                        getUpdateCityOperatorOf(OperatorNetworkSupportViewModel.this).setValue(result);
                    }
                });
    }

    /**
     * The callbacks above use these to publish results; because they return a raw MutableLiveData,
     * they accept a value of any type without a compile-time check.
     */
    public static MutableLiveData getAddNetworkResultOf(OperatorNetworkSupportViewModel app){
        return app.mAddNetworkResult;
    }
    public static MutableLiveData getCityOperatorResultOf(OperatorNetworkSupportViewModel app){
        return app.cityOperatorResult;
    }
    public static MutableLiveData getUpdateCityOperatorOf(OperatorNetworkSupportViewModel app){
        return app.mUpdateCityOperator;
    }

}
