/*
 * Issues the frequency-channel network calls for NetFrequencyActivity and hands each result to the
 * screen through its own LiveData. The list fetch publishes only successful results and shows the
 * server message otherwise, while both band updates and channel creation publish every result they
 * receive. The screen observes the getter-style methods and starts requests with the same-named
 * methods that take arguments.
 */
package com.brarerio.android.znet.operator_edit.operator_net_frequency_channnel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.createNetEquipmentResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;

import java.util.List;

public class NetFrequencyViewModel extends BaseViewModel {
    /**
     * Receives only successful list results; failures surface as a toast instead.
     */
    private final MutableLiveData<BaseListResult<List<NetFrequencyBean.DataBean>>> netFrequencyResult = new MutableLiveData<>();
    public OperatorSetApi api;
    private final MutableLiveData<BaseResult<createNetEquipmentResponseData>> mCreateNetFrequencyChannel = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorLTEBand = new MutableLiveData<>();
    /**
     * Result holder for the NR band update, returned by zentUpdateCityOperatorNRBand().
     */
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorNEBand  = new MutableLiveData<>();

    public NetFrequencyViewModel() {
        api = RequestUtils.createService(OperatorSetApi.class);
    }

    public MutableLiveData<BaseListResult<List<NetFrequencyBean.DataBean>>> getNetFrequencyResult() {
        return netFrequencyResult;
    }


    /**
     * group selects the band family: the activity passes "01" for NR and "00" otherwise.
     */
    public void getNetFrequencyResultList(String group) {
        showLoading(true);
        createRequest(api.queryNetFrequency(group)).enqueue(new BaseListCallBack<NetFrequencyBean, List<NetFrequencyBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<NetFrequencyBean.DataBean>> listResult) {
                showLoading(false);
                if (listResult.isSuccess) {
                    // postValue delivers on the main thread later, while the other callbacks here
                    // use setValue, which delivers immediately and must run on the main thread.
                    netFrequencyResult.postValue(listResult);
                } else {
                    showToast(listResult.message);
                }
            }
        });
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorLTEBand() {
        return mUpdateCityOperatorLTEBand;
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorNRBand() {
        return mUpdateCityOperatorNEBand;
    }

    public MutableLiveData<BaseResult<createNetEquipmentResponseData>> znetCreateNetFrequencyChannel() {
        return mCreateNetFrequencyChannel;
    }

    /**
     * Fills only city, country, operator id and the band string, which goes in the eighth of the
     * 21 positional arguments; all others are null.
     */
    public void zentUpdateCityOperatorLTEBand(String id, String lteband, String country, String city) {
        showLoading(true);
        createRequest(api.zentUpdateCityOperator(
                null, null, null,city,
                country, id, null, lteband, null, null,
                null, null ,null, null,null, null, null, null, null, null ,null)).enqueue(new BaseCallBack<EditOperatorBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                showLoading(false);
                // Published whether or not the update succeeded; the observer reloads other pages
                // and closes the screen either way.
                mUpdateCityOperatorLTEBand.setValue(result);
            }
        });
    }
    public void zentUpdateCityOperatorNRBand(String id, String nrband, String country, String city) {
        showLoading(true);
        // Same call as the LTE update, except the band string moves to the fourteenth argument and
        // the eighth stays null.
        createRequest(api.zentUpdateCityOperator(
                null, null, null,city,
                country, id,
                null, null, null, null,
                null, null ,null, nrband,
                null, null, null, null, null,
                null ,null)).enqueue(new BaseCallBack<EditOperatorBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                showLoading(false);
                mUpdateCityOperatorNEBand.setValue(result);
            }
        });
    }

    /**
     * Unlike the other requests, this one shows no loading indicator; only the channel name and
     * send mode are filled in.
     */
    public void znetCreateNetFrequencyChannel(String channelname, String sendmode) {
        createRequest(api.znetCreateNetFrequencyChannel(null, channelname, null, sendmode))
                .enqueue(new BaseCallBack<createNetEquipmentResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<createNetEquipmentResponseData> result) {
                mCreateNetFrequencyChannel.setValue(result);
            }
        });
    }
}
