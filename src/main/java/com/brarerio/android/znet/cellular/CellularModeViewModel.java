/*
 * Sends the three cellular-mode server requests through CellularModeApi and reports each outcome
 * twice: to the caller's CommonCallback and, on success, to a LiveData for observers. Each call
 * shows a loading message first and hides it when the result arrives. On failure, each call shows
 * the server message as a toast and passes it to onError. A successful create also stores
 * collapseTime under key_cellular_mode_start_time and publishes the new record's id.
 */
package com.brarerio.android.znet.cellular;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.CellularModeApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.util.PreferenceUtil;

public class CellularModeViewModel extends BaseViewModel {
    private final String TAG = CellularModeViewModel.class.getSimpleName();
    /**
     * Retrofit-style service built by RequestUtils; each method returns a call that createRequest
     * wraps before enqueue.
     */
    public CellularModeApi api = RequestUtils.createService(CellularModeApi.class);
    private final MutableLiveData<String> mCreateCellularModeResult = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mUpdateCellularModeResult = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mCreateCellularModeMatchResult = new MutableLiveData<>();

    /**
     * Receives the new record id after a successful create.
     */
    public MutableLiveData<String> getCreateCellularModeResult() {
        return mCreateCellularModeResult;
    }

    public MutableLiveData<StringResponseData> getUpdateCellularModeResult() {
        return mUpdateCellularModeResult;
    }

    public MutableLiveData<StringResponseData> getCreateCellularModeMatchResult() {
        return mCreateCellularModeMatchResult;
    }

    /**
     * Opens a record from the start time, place, coordinates, cell values, phone brand and both
     * SIM values. collapseTime is not sent to the server; it is kept locally only after success,
     * so a failed create leaves the stored start time unchanged.
     */
    public void createCellularMode(long collapseTime, String startTime, String country,
                                   String province, String city,
                                   String district, double lat, double lng,
                                   String pci, String tac, String earfcn,
                                   String cellid, String phonebrand,
                                   String sim1, String sim2,
                                   CommonCallback callback) {
        showLoading(true, MyApplication.getContext().getString(R.string.cellular_mode_opening));
        createRequest(api.createCellularRecord(startTime, country, province, city, district, lat, lng, pci,
                tac, earfcn, cellid, phonebrand, sim1, sim2)).enqueue(new BaseCallBack<CreateCellularDataResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<CreateCellularDataResponseData> result) {
                // Loading is hidden before branching, so both success and failure clear it.
                CellularModeViewModel.this.showLoading(false);
                if (result == null || !result.isSuccess) {
                    CellularModeViewModel.this.showToast(result.message);
                    callback.onError(result.message);
                } else {
                    // Saved before the LiveData is posted, so observers woken by the id can
                    // already read the start time.
                    PreferenceUtil.put("key_cellular_mode_start_time", collapseTime);
                    // The id sits two levels down: the result's payload, then its
                    // CellularModeData. postValue delivers it on the main thread whatever thread
                    // runs this callback.
                    mCreateCellularModeResult.postValue(result.data.data.id);
                    // onSuccess gets null; the useful data travels through the LiveData instead.
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Closes the record identified by id, sending the end time along with the same place, cell and
     * SIM values as the create request.
     */
    public void updateCellularMode(String id, String endtime, String country,
                                   String province, String city,
                                   String district, double lat, double lng,
                                   String pci, String tac, String earfcn,
                                   String cellid, String phonebrand,
                                   String sim1, String sim2,
                                   CommonCallback callback) {
        showLoading(true, MyApplication.getContext().getString(R.string.cellular_mode_data_upload));
        createRequest(api.updateCellularRecord(id, endtime, country, province, city, district, lat, lng, pci,
                tac, earfcn, cellid, phonebrand, sim1, sim2)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                CellularModeViewModel.this.showLoading(false);
                if (result == null || !result.isSuccess) {
                    CellularModeViewModel.this.showToast(result.message);
                    callback.onError(result.message);
                } else {
                    mUpdateCellularModeResult.postValue(result.data);
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Sends body unchanged as the match record and publishes the server reply on success.
     */
    public void createCellularMatchRecord(String body, CommonCallback callback) {
        showLoading(true, MyApplication.getContext().getString(R.string.cellular_mode_data_upload));
        createRequest(api.createCellularMatchRecord(body)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                CellularModeViewModel.this.showLoading(false);
                if (result == null || !result.isSuccess) {
                    CellularModeViewModel.this.showToast(result.message);
                    callback.onError(result.message);
                } else {
                    mCreateCellularModeMatchResult.postValue(result.data);
                    callback.onSuccess(null);
                }
            }
        });
    }
}
