/*
 * Backs a screen that lists, edits, reassigns and deletes network types, network device
 * manufacturers and network frequency channels through one OperatorSetApi service. Each public
 * action method sends one request and publishes its outcome into its own MutableLiveData, which
 * the UI reads through the matching getter and observes. The three list loaders toggle a loading
 * indicator and publish only on success, showing the server message as a toast otherwise. The
 * delete, reassign, update and bound-count calls show no loading state and publish whatever comes
 * back, so observers must check success themselves.
 */
package com.brarerio.android.znet.operator_edit.operator_delete_type;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.intResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;

import java.util.List;

public class NetEditDeleteViewModel extends BaseViewModel {
    /**
     * Created once in the constructor and shared by every request method below; it is public, so
     * outside code can replace it before calling them.
     */
    public OperatorSetApi operatorSetApi;

    /**
     * Delete and reassign outcomes keep the whole BaseResult, so observers can read the success
     * flag and server message as well as any data.
     */
    private final MutableLiveData<BaseResult> mDeleteNetworkResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mDeleteOneNetworkResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mDistributionNetDeviceManufacturer = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mDeleteNetDeviceManufacturer = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mDistributionNetFrequencyChannel = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mDeleteNetFrequencyChannel = new MutableLiveData<>();

    /**
     * Bound-count holders receive only the response payload, not the success flag or message, so
     * an observer cannot tell a failed lookup from its payload alone.
     */
    private final MutableLiveData<intResponseData> mNetworkNumberOfBoundData = new MutableLiveData<>();
    private final MutableLiveData<intResponseData> mNdmfNumberOfBoundData = new MutableLiveData<>();
    private final MutableLiveData<intResponseData> mNfcNumberOfBoundData = new MutableLiveData<>();

    /**
     * List holders are filled only when the request succeeds, so an observer never sees a failed
     * list result here.
     */
    private final MutableLiveData<BaseListResult<List<NetFrequencyBean.DataBean>>> netFrequencyResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<NetDeviceBean.DataBean>>> netDeviceResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<NetworkTypeBean.DataBean>>> cityOperatorResult = new MutableLiveData<>();


    /**
     * Update holders also receive only the payload, unlike the delete holders, which carry the
     * full result.
     */
    private final MutableLiveData<ResponseData> mUpdateNetworkType = new MutableLiveData<>();
    private final MutableLiveData<ResponseData> mUpdateNetDeviceManufacturer = new MutableLiveData<>();
    private final MutableLiveData<ResponseData> mUpdateNetFrequencyChannel = new MutableLiveData<>();

    /**
     * Builds the API proxy through the shared request helper, so every call below uses the same
     * service configuration.
     */
    public NetEditDeleteViewModel() {
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    public MutableLiveData<intResponseData> getNetworkNumberOfBoundData() {
        return mNetworkNumberOfBoundData;
    }

    public MutableLiveData<BaseResult> getDeleteNetworkResult() {
        return mDeleteNetworkResult;
    }

    public MutableLiveData<BaseResult> getDeleteOneNetworkResult() {
        return mDeleteOneNetworkResult;
    }

    public MutableLiveData<BaseResult> getDeleteNetDeviceManufacturer() {
        return mDeleteNetDeviceManufacturer;
    }

    public MutableLiveData<BaseResult> getDeleteNetFrequencyChannel() {
        return mDeleteNetFrequencyChannel;
    }

    public MutableLiveData<BaseResult> getDistributionNetFrequencyChannel() {
        return mDistributionNetFrequencyChannel;
    }

    /**
     * This getter shares its name with the two-argument reassign method; the no-argument form
     * returns the LiveData, the other form starts the request.
     */
    public MutableLiveData<BaseResult> distributionNetDeviceManufacturer() {
        return mDistributionNetDeviceManufacturer;
    }

    public MutableLiveData<BaseListResult<List<NetDeviceBean.DataBean>>> getNetDeviceResult() {
        return netDeviceResult;
    }

    public MutableLiveData<BaseListResult<List<NetFrequencyBean.DataBean>>> getNetFrequencyResult() {
        return netFrequencyResult;
    }

    public MutableLiveData<BaseListResult<List<NetworkTypeBean.DataBean>>> getCityOperatorResult() {
        return cityOperatorResult;
    }

    /**
     * Like the other update getters, this no-argument form returns the holder, while the
     * same-named overload with arguments sends the update.
     */
    public MutableLiveData<ResponseData> updateNetworkType() {
        return mUpdateNetworkType;
    }

    public MutableLiveData<ResponseData> updateNetDeviceManufacturer() {
        return mUpdateNetDeviceManufacturer;
    }

    public MutableLiveData<ResponseData> updateNetFrequencyChannel() {
        return mUpdateNetFrequencyChannel;
    }

    public MutableLiveData<intResponseData> getNdmfNumberOfBoundData() {
        return mNdmfNumberOfBoundData;
    }


    public MutableLiveData<intResponseData> getNfcNumberOfBoundData() {
        return mNfcNumberOfBoundData;
    }

    //获取按城市划分网络类型  全部
    public void getCityOperatorResultList() {
        // Turned off in the callback on both outcomes, so every completed request that reaches
        // onResult clears the indicator.
        showLoading(true);
        createRequest(operatorSetApi.queryAllOperatorNetworkType()).enqueue(new BaseListCallBack<NetworkTypeBean, List<NetworkTypeBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<NetworkTypeBean.DataBean>> result) {
                showLoading(false);
                // On failure nothing is posted, so observers keep the previous list and only the
                // toast reports the error.
                if (result.isSuccess) {
                    cityOperatorResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    //获取网络设备制造商列表 全部
    public void getNetDeviceResultList() {
        showLoading(true);
        createRequest(operatorSetApi.queryAllOperatorNetDevice()).enqueue(new BaseListCallBack<NetDeviceBean, List<NetDeviceBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<NetDeviceBean.DataBean>> result) {
                showLoading(false);
                if (result.isSuccess) {
                    netDeviceResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    //获取网络频段
    public void getNetFrequencyResultList(String type) {
        showLoading(true);
        // The type argument is forwarded unchanged to queryNetFrequency, so the list returned
        // depends on the caller's choice of type.
        createRequest(operatorSetApi.queryNetFrequency(type)).enqueue(new BaseListCallBack<NetFrequencyBean, List<NetFrequencyBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<NetFrequencyBean.DataBean>> result) {
                showLoading(false);
                if (result.isSuccess) {
                    netFrequencyResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    //删除网络类型接口
    public void deleteOneNetType(String toID) {
        // Uses the one-argument deleteNetType overload and publishes to a separate holder, so
        // observers can tell this plain delete apart from the delete-and-reassign below.
        createRequest(operatorSetApi.deleteNetType(toID))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        // Uses setValue rather than postValue, which LiveData accepts only on the
                        // main thread, so this relies on the callback being delivered there.
                        getDeleteOneNetworkResult().setValue(result);
                    }


                });
    }
    //删除网络类型接口
    public void deleteNetType(String removeID,String toID) {
        // Sends both the item to remove and the target id in one request, and publishes to
        // mDeleteNetworkResult rather than the one-argument holder.
        createRequest(operatorSetApi.deleteNetType(removeID,toID))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        getDeleteNetworkResult().setValue(result);
                    }


                });
    }

    //删除网络设备制造商
    public void znetDeleteNetDeviceManufacturer(String toID) {
        // Takes a single id only; the device manufacturer variant that also takes a target is
        // distributionNetDeviceManufacturer below.
        createRequest(operatorSetApi.znetDeleteNetDeviceManufacturer(toID))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        getDeleteNetDeviceManufacturer().setValue(result);
                    }

                });
    }

    //删除网络频段
    public void znetDeleteNetFrequencyChannel(String toID) {
        createRequest(operatorSetApi.znetDeleteNetFrequencyChannel(toID, ""))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        getDeleteNetFrequencyChannel().setValue(result);
                    }

                });
    }

    //网络设备商级联
    public void distributionNetDeviceManufacturer(String removeID,String toID) {
        // The two-argument form sends both ids to the service and reports through the no-argument
        // getter of the same name.
        createRequest(operatorSetApi.distributionNetDeviceManufacturer(removeID,toID))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        distributionNetDeviceManufacturer().setValue(result);
                    }

                });
    }

    //网络频段级联
    public void distributionNetFrequencyChannel(String removeID,String toID) {
        // Mirrors the device manufacturer reassign: two ids go to the API and the full result goes
        // to mDistributionNetFrequencyChannel.
        createRequest(operatorSetApi.distributionNetFrequencyChannel(removeID,toID))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        getDistributionNetFrequencyChannel().setValue(result);
                    }

                });
    }

    //修改网络类型
    public void updateNetworkType(String classify, String id, String name) {
        // All three arguments go straight to the service in the same order the method receives
        // them.
        createRequest(operatorSetApi.updateNetworkType(classify, id, name))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        // Only result.data is published, so an observer receives the payload
                        // without the success flag or message.
                        updateNetworkType().setValue(result.data);
                    }

                });
    }

    //修改网络设备商
    public void updateNetDeviceManufacturer(String id, String netdevmanu_name) {
        // Only the fourth (name) and sixth (id) of the nine positional arguments are filled; every
        // other slot is passed as null, so a change in the API parameter order would silently send
        // the wrong fields.
        createRequest(operatorSetApi.updateNetDeviceManufacturer(null, null, null, netdevmanu_name, null, id, null, null, null))
                .enqueue(new BaseCallBack<ResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        updateNetDeviceManufacturer().setValue(result.data);
                    }

                });
    }

    //修改网络频段
    public void updateNetFrequencyChannel(String id, String freq_name, String type) {
        // The API takes the name before the id, the reverse of this method's own parameter order,
        // with the first and fourth slots left null.
        createRequest(operatorSetApi.updateNetFrequencyChannel(null,  freq_name,id, null,type))
                .enqueue(new BaseCallBack<ResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        updateNetFrequencyChannel().setValue(result.data);
                    }
                });
    }


    //编辑网络类型获取关联机构数
    public void getNetworkNumberOfBoundData(String operatornetworktype_id) {
        // Fetches the count of records tied to a network type so the caller can look at it before
        // editing or deleting.
        createRequest(operatorSetApi.getNetworkNumberOfBoundData(operatornetworktype_id))
                .enqueue(new BaseCallBack<intResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<intResponseData> result) {
                        getNetworkNumberOfBoundData().setValue(result.data);
                    }
                });
    }

    //编辑网络设备商获取关联机构数
    public void getNdmfNumberOfBoundData(String netdevmanu_id) {
        // Same pattern for a device manufacturer id; the payload lands in mNdmfNumberOfBoundData.
        createRequest(operatorSetApi.getNdmfNumberOfBoundData(netdevmanu_id))
                .enqueue(new BaseCallBack<intResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<intResponseData> result) {
                        getNdmfNumberOfBoundData().setValue(result.data);
                    }
                });
    }

    //编辑网络频段获取关联机构数
    public void getNfcNumberOfBoundData(String netfreq_id) {
        // Sends the frequency channel id plus a second string argument, and the result goes to
        // mNfcNumberOfBoundData.
        createRequest(operatorSetApi.getNfcNumberOfBoundData(netfreq_id,""))
                .enqueue(new BaseCallBack<intResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<intResponseData> result) {
                        // As with the other count lookups, only the payload is published, and it
                        // is written with setValue from the callback.
                        getNfcNumberOfBoundData().setValue(result.data);
                    }
                });
    }
}
