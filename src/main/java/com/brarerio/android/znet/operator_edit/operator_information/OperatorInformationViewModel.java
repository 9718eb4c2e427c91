/*
 * Sends operator create and update requests through OperatorSetApi, first uploading a local image
 * through OssClient when one is required. Each request method turns loading on. On upload success
 * it builds the API call with the returned URL. When the call returns, it turns loading off and
 * posts the result to that flow's LiveData. The activity observes those LiveData through the
 * no-argument methods that share the request methods' names. An upload failure turns loading off
 * and shows a toast without posting a value, so observers are not notified.
 */
package com.brarerio.android.znet.operator_edit.operator_information;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.EditOperatorBean;

import java.io.File;

public class OperatorInformationViewModel extends BaseViewModel {

    /**
     * Uploads the file at filePath using its bare name and absolute path. The outcome arrives only
     * through mOssCallback.
     */
    private void uploadAvantar(String filePath, OssCallback mOssCallback, MutableLiveData mutableLiveData) {
        File file = new File(filePath);
        OssClient.getInstance(MyApplication.getContext()).upload(file.getName(),file.getAbsolutePath(),mOssCallback);
    }


    private final MutableLiveData<String> mUploadedUrl = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorBase = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mCreateCityOperator = new MutableLiveData<>();
    /**
     * Static accessors for the private LiveData, used inside the anonymous callbacks to post
     * results.
     */
    public static MutableLiveData getUpdateLiveData(OperatorInformationViewModel mOperatorInformationViewModel){
        return mOperatorInformationViewModel.mUpdateCityOperatorBase;
    }
    public static MutableLiveData getCreateLiveData(OperatorInformationViewModel mOperatorInformationViewModel){
        return mOperatorInformationViewModel.mCreateCityOperator;
    }


    public OperatorSetApi operatorSetApi;

    {
        // Runs once per view model instance, before any request method can use the service.
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    public MutableLiveData<String> getUploadUrl(){
        return mUploadedUrl;
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentCreateCityOperator(){
        return mCreateCityOperator;
    }
    /**
     * Overloads the update request method. With no arguments it only returns the LiveData that
     * results are posted to.
     */
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorBase(){
        return mUpdateCityOperatorBase;
    }

    /**
     * Uploads imgPath, then creates the operator. intro fills two request slots, MD fills one, and
     * the uploaded URL fills the image slot.
     */
    public void zentCreateCityOperator(String back, String MD, String net, String intro, String imgPath, String ussd) {
        showLoading(true);
        OssCallback mOssCallback = new OssCallback() {
            @Override
            public void onSuccess(String url) {
                createRequest (operatorSetApi.zentCreateCityOperator(intro,null,null,MD,null,
                        intro,url,null,null))
                        .enqueue(new BaseCallBack<EditOperatorBean>(OperatorInformationViewModel.this) {

                            @Override
                            public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                                showLoading(false);
                                getCreateLiveData(OperatorInformationViewModel.this).setValue(result);
                            }
                        });
            }

            @Override
            public void onFailed(Exception e) {
                showLoading(false);
                // The exception message is appended to the upload_failed text.
                showToast(MyApplication.getContext().getString(R.string.upload_failed) + e.getMessage());
            }

            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {

            }
        };

        uploadAvantar(imgPath,mOssCallback,mCreateCityOperator);
    }


    /**
     * isUpdate decides how url is read: when true, it is a local file path uploaded first and
     * replaced by the returned address; when false, the request sends null in the image slot. A
     * null isUpdate throws when unboxed at the if.
     */
    public void zentUpdateCityOperatorBase(String id, String operatorName,
                                           String MD, String intro, String url, Boolean isUpdate) {
        showLoading(true);
        if (isUpdate) {
            OssCallback mOssCallback = new OssCallback() {
                @Override
                public void onSuccess(String url) {

                    // Here url is the callback's parameter, which shadows the method's url, so the
                    // request sends the uploaded address rather than the local path.
                    createRequest (operatorSetApi.zentUpdateCityOperator(null,null,
                            intro,null,MD,id,null,null,null,
                            null,null,null,null,null,null,null,
                            null,operatorName,url,null,null))
                            .enqueue(new BaseCallBack<EditOperatorBean>(OperatorInformationViewModel.this) {

                                @Override
                                public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                                    showLoading(false);
                                    getUpdateLiveData(OperatorInformationViewModel.this).setValue(result);
                                }
                            });
                }

                @Override
                public void onFailed(Exception e) {
                    showLoading(false);
                    showToast(MyApplication.getContext().getString(R.string.upload_failed) + e.getMessage());
                }

                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }
            };
            uploadAvantar(url, mOssCallback,mUpdateCityOperatorBase);
        } else {
            // Avatar unchanged, so there is no upload and the request goes out directly with only
            // name, country, note and id.
            createRequest (operatorSetApi.zentUpdateCityOperator(null,null,
                    intro,null,MD,id,null,null,null,
                    null,null,null,null,null,null,null,
                    null,operatorName,null,null,null))
                    .enqueue(new BaseCallBack<EditOperatorBean>(this) {

                        @Override
                        public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                            showLoading(false);
                            getUpdateLiveData(OperatorInformationViewModel.this).setValue(result);
                        }
                    });

        }
    }


}
