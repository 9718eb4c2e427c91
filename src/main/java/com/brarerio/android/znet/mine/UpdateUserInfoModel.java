/*
 * Updates the user's profile name, picture URL and signature on the server and reports success
 * through updateResult. updateUserInfo sends values the caller already has. uploadFile first
 * uploads a local image through OssClient, then, if the returned URL is non-empty, sends the same
 * update with that URL as the picture. On success both paths attach an UpdateUserInfoData of the
 * values sent to the reply's data, so observers see what was saved. When the reply has no data or
 * the upload fails, they show a toast instead of posting.
 */
package com.brarerio.android.znet.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.UserInfoApi;
import com.brarerio.android.znet.base.BaseCallBack;

import java.io.File;

/**
 * Desc.更新用户信息
 */
public class UpdateUserInfoModel extends BaseViewModel {

    private final String TAG = UpdateUserInfoModel.class.getSimpleName();

    /**
     * Public and observed by the screen; only replies that carry data are posted here.
     */
    public MutableLiveData<BaseResult<StringResponseData>> updateResult = new MutableLiveData<>();

    /**
     * Created once in the constructor and shared by both update paths.
     */
    public UserInfoApi userInfoApi;

    public UpdateUserInfoModel() {
        userInfoApi = RequestUtils.createService(UserInfoApi.class);
    }

    public void updateUserInfo(final String uname, final String picurl, final String sign) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        createRequest(userInfoApi.updateUserInfo(uname, picurl, sign))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        showLoading(false);
                        if (result.data != null) {
                            // Attaches the values that were sent, not ones returned by the server,
                            // so observers can show the new profile without another fetch.
                            result.data.showData = new UpdateUserInfoData(uname, picurl, sign);
                            updateResult.postValue(result);
                        } else {
                            // The server's message passes through handleString before being
                            // appended to the failure text.
                            showToast(MyApplication.getContext().getString(R.string.upload_failed_0) + StringUtils.handleString(result.message));
                        }
                    }
                });
    }


    public void uploadFile(final File file, final String uname, final String sign) {
        showLoading(true, MyApplication.getContext().getString(R.string.uploading));
        Debug.log(TAG, "上传文件");
        OssClient.getInstance(MyApplication.getContext())
                .upload(file.getName(), file.getAbsolutePath(), new OssCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // An empty URL counts as failure even though onSuccess ran, so the profile
                        // is never updated with a blank picture.
                        if (StringUtils.isEmptyString(url)) {
                            showLoading(false);
                            showToast(MyApplication.getContext().getString(R.string.save_failed_file));
                        } else {
                            //更新用户的头像
                            showLoading(true, MyApplication.getContext().getString(R.string.saving));
                            // Sends the uploaded URL as the new picture with the caller's name and
                            // signature; the dialog text switched to saving just before, without
                            // being hidden between the two stages.
                            createRequest(userInfoApi.updateUserInfo(uname, url, sign))
                                    .enqueue(new BaseCallBack<StringResponseData>(UpdateUserInfoModel.this) {
                                        @Override
                                        public void onResult(@NonNull BaseResult<StringResponseData> result) {
                                            showLoading(false);
                                            if (result.data != null) {
                                                result.data.showData = new UpdateUserInfoData(uname, url, sign);
                                                updateResult.postValue(result);
                                            } else {
                                                showToast(MyApplication.getContext().getString(R.string.upload_failed_0) + StringUtils.handleString(result.message));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        showLoading(false);
                        // The exception's text is appended to the upload failure message.
                        showToast(MyApplication.getContext().getString(R.string.upload_failed) + e.toString());
                    }

                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {

                    }
                });
    }


    /**
     * Holds the three values sent in an update; as a non-static inner class, each instance keeps a
     * reference to the model.
     */
    public class UpdateUserInfoData {
        public String uname;
        public String picurl;
        public String sign;

        public UpdateUserInfoData(String uname, String picurl, String sign) {
            this.uname = uname;
            this.picurl = picurl;
            this.sign = sign;
        }
    }
}
