/*
 * Holds the settings screen's network actions: cancelling the account and fetching the latest
 * version info, each through the SettingsApi service created once in the constructor. Each action
 * enqueues an asynchronous request through createRequest and a BaseCallBack, then posts the
 * outcome to its own MutableLiveData, which the screen reads through the getters. The two version
 * queries send the same request but differ. The quiet one also stores the version value in
 * preferences, while the other shows and hides a loading dialog and feeds a separate LiveData, so
 * an observer of one is not triggered by the other.
 */
package com.brarerio.android.znet.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.SettingsApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.VersionInfoBean;
import com.brarerio.android.znet.util.PreferenceUtil;

/**
 * @Package: com.brarerio.android.znet.mine
 * @ClassName: SettingsActivityViewModel
 * @Description: 设置
 */
public class SettingsActivityViewModel extends BaseViewModel {

    private final String TAG = SettingsActivityViewModel.class.getSimpleName();

    private final MutableLiveData<VersionInfoBean> mVersionInfoResult = new MutableLiveData<>();
    private final MutableLiveData<VersionInfoBean> mVersionInfoResultAndResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mCancelAccountResult = new MutableLiveData<>();

    private final SettingsApi mApi;

    public SettingsActivityViewModel() {
        mApi = RequestUtils.createService(SettingsApi.class);
    }


    /**
     * 取消账户
     */
    public void cancelAccount() {
        // Loading is turned off only inside onResult, so the dialog stays up until the callback
        // delivers a result.
        showLoading(true);

        createRequest(mApi.cancelAccount())
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        // postValue is used because the callback may arrive off the main thread;
                        // several quick posts can collapse into the last value.
                        mCancelAccountResult.postValue(result);
                    }
                });
    }

    public MutableLiveData<BaseResult> getCancelAccountResult() {
        return mCancelAccountResult;
    }

    /**
     * 获取最新版本
     */
    public void getLatestVersionInfo() {
        Debug.log(TAG, "检查新版本");
        createRequest(mApi.queryVersionInfo(100))
                .enqueue(new BaseCallBack<VersionInfoBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<VersionInfoBean> result) {
                        // A reply without data posts nothing and leaves the stored preference
                        // unchanged.
                        if (result.data != null) {
                            mVersionInfoResult.postValue(result.data);
                            // The preference is written only after data arrived, under the
                            // LATEST_APP_VERSION key.
                            PreferenceUtil.put("LATEST_APP_VERSION", result.data.version.val);
                        }
                    }
                });
    }


    /**
     * 获取最新版本，检索时显示加载框
     */
    public void getLatestVersionInfoAndUpdate(){
        showLoading(true,"正在检索");
        createRequest(mApi.queryVersionInfo(100))
                .enqueue(new BaseCallBack<VersionInfoBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<VersionInfoBean> result) {
                        // The dialog closes before the data check, so it is hidden even when
                        // nothing is posted.
                        showLoading(false);
                        if (result != null && result.data != null){
                            mVersionInfoResultAndResult.postValue(result.data);
                        }
                    }
                });
    }


    public MutableLiveData<VersionInfoBean> getLatestVersionInfoResult() {
        return mVersionInfoResult;
    }

    public MutableLiveData<VersionInfoBean> getLatestVersionInfoResultAndUpdate() {
        return mVersionInfoResultAndResult;
    }


}
