/*
 * Wraps the company endpoints of GroupApi for the create and edit screen, and publishes each
 * outcome through its own LiveData so that an observer reacts only to the result it asked for.
 * Create and edit first check whether the picture argument is an existing local file. If it is,
 * the file is uploaded through OssClient and the string that comes back replaces it in the
 * request; otherwise the argument is sent unchanged. Successful creates and password lookups are
 * reshaped by getCompanyMap into a string map, and the getter helpers read that map back. The
 * loading state comes from BaseViewModel's showLoading: it is turned on before most requests and
 * off in the response callbacks.
 */
package com.brarerio.android.znet.mine.group.create.company;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.GroupApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.CompanyListResponseData;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CompanyViewModel extends BaseViewModel {
    /**
     * Create and info results carry the map built by getCompanyMap, while edit and merge results
     * pass the server's BaseResult through as it arrives.
     */
    private final MutableLiveData<BaseResult<Map<String, String>>> mCreateCompanyResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mEditCompanyResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mMerageCompanyResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<Map<String, String>>> mCompanyInfoResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<CompanyListResponseData>> mCompanyListResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> mCompanyCountResult = new MutableLiveData<>();
    /**
     * Always receives a value after getRandomCompanyPwd. It is the server's password, or a locally
     * generated one when the request fails.
     */
    private final MutableLiveData<String> mRandomPwdResult = new MutableLiveData<>();

    /**
     * Built once per view model by RequestUtils. Each call is wrapped by createRequest before
     * being enqueued.
     */
    public GroupApi groupApi = RequestUtils.createService(GroupApi.class);

    public MutableLiveData<BaseResult> getEditCompanyResult() {
        return mEditCompanyResult;
    }

    public MutableLiveData<BaseResult<Map<String, String>>> getCreateCompanyResult() {
        return mCreateCompanyResult;
    }

    public MutableLiveData<String> getRandomPwdResult() {
        return mRandomPwdResult;
    }

    public MutableLiveData<BaseResult<CompanyListResponseData>> getCompanyListResult() {
        return mCompanyListResult;
    }

    public MutableLiveData<BaseResult<Map<String, String>>> getCompanyInfoResult() {
        return mCompanyInfoResult;
    }

    public MutableLiveData<BaseResult> getMerageCompanyResult() {
        return mMerageCompanyResult;
    }

    public void createCompany(final String companyName, final String companyPwd,String companypicurl) {
        showLoading(true, "正在创建");
        boolean local;

        local = companypicurl != null && !companypicurl.startsWith("http") && new File(companypicurl).exists();

        if (local) {
            uploadAvantar(companypicurl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String object) {
                    // The upload result string is sent as the picture value of the create request,
                    // so this call starts only after the upload has succeeded.
                    createRequest(groupApi.createGroupCompany(companyName,companyPwd,object))
                            .enqueue(new BaseCallBack<MapResponseData>(CompanyViewModel.this) {
                                @Override
                                public void onResult(@NonNull BaseResult<MapResponseData> result) {
                                    showLoading(false);
                                    // Success needs the flag, the response body and its inner data
                                    // map. Any missing piece reports the server's message as a
                                    // failure.
                                    if (result.isSuccess && result.data != null && result.data.data != null) {
                                        Map map = result.data.data;
                                        // The returned map combines the name and password that
                                        // were submitted with the server's companyid and
                                        // createuid.
                                        mCreateCompanyResult.setValue(BaseResult.createSuccess().setData(getCompanyMap(companyName,companyPwd,(String) map.get("companyid"),(String) map.get("createuid"))));
                                    } else {
                                        mCreateCompanyResult.setValue(BaseResult.createFailed(result.message));
                                    }
                                }
                            });
                }

                @Override
                public void onFailed(Exception exception) {
                    // When the upload fails, the request is never sent, and the observer gets a
                    // fixed failure message.
                    showLoading(false);
                    mCreateCompanyResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateCompanyResult);
        } else {
            // A remote URL, a missing file or null is passed through unchanged as the picture
            // value.
            createRequest(groupApi.createGroupCompany(companyName,companyPwd,companypicurl))
                    .enqueue(new BaseCallBack<MapResponseData>(this) {
                        @Override
                        public void onResult(@NonNull BaseResult<MapResponseData> result) {
                            showLoading(false);
                            if (result.isSuccess && result.data != null && result.data.data != null) {
                                Map map = result.data.data;
                                mCreateCompanyResult.setValue(BaseResult.createSuccess().setData(getCompanyMap(companyName,companyPwd,(String) map.get("companyid"),(String) map.get("createuid"))));
                            } else {
                                mCreateCompanyResult.setValue(BaseResult.createFailed(result.message));
                            }
                        }
                    });
        }
    }

    /**
     * Passes the file's bare name and its absolute path to the OSS client. For example,
     * "/sdcard/crop/a.jpg" is sent as "a.jpg" plus the full path. Progress and the result arrive
     * through the given callback.
     */
    private void uploadAvantar(String grouppicurl, OssCallback ossCallback, MutableLiveData<BaseResult<Map<String, String>>> mCreateCompanyResult) {
        showLoading(true);
        File file = new File(grouppicurl);
        OssClient.getInstance(MyApplication.getContext()).upload(file.getName(), file.getAbsolutePath(), ossCallback);
    }

    /**
     * Returns without showing loading or setting any result when id, name or password is null, or
     * when the password is not exactly six characters long. In those cases the observer hears
     * nothing.
     */
    public void editCompany(final String companyId, final String companyName, final String companyPwd,String companypicurl) {
        if (companyId == null) {
            return;
        }
        if (companyPwd == null) {
            return;
        }
        if (companyName == null) {
            return;
        }

        if (companyPwd.length() != 6){
            return;
        }
        showLoading(true);
        boolean local;
        local = (companypicurl != null && !companypicurl.startsWith("http") && new File(companypicurl).exists());
        if (local) {
            uploadAvantar(companypicurl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String object) {
                   createRequest(groupApi.editCompanyInfo(companyId,companyName, companyPwd, object))
                           .enqueue(new BaseCallBack(CompanyViewModel.this) {
                               @Override
                               public void onResult(@NonNull BaseResult result) {
                                   showLoading(false);
                                   mEditCompanyResult.setValue(result);
                               }
                           });
                }

                @Override
                public void onFailed(Exception exception) {
                    showLoading(false);
                    mEditCompanyResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateCompanyResult);
        }else {
            createRequest(groupApi.editCompanyInfo(companyId,companyName, companyPwd, companypicurl))
                    .enqueue(new BaseCallBack(this) {
                        @Override
                        public void onResult(@NonNull BaseResult result) {
                            showLoading(false);
                            mEditCompanyResult.setValue(result);
                        }
                    });
        }

    }

    /**
     * This method publishes with postValue. That hands the value to the main thread and, if
     * several values arrive before it runs, keeps only the latest.
     */
    public void merageCompany(String curCompanyId, String toCompanyId) {
        showLoading(true, "正在并入");
        createRequest(groupApi.mergeCompany(curCompanyId, toCompanyId))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        mMerageCompanyResult.postValue(result);
                    }
                });
    }

    /**
     * Loading is never turned on here, but the callback still turns it off, which also clears a
     * spinner left by another call.
     */
    public void getCompanyList() {
        createRequest(groupApi.getMyCompanyList())
                .enqueue(new BaseCallBack<CompanyListResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<CompanyListResponseData> result) {
                        showLoading(false);
                        mCompanyListResult.setValue(result);
                    }
                });
    }

    /**
     * Looks a company up by its six-character password. A null password, or one of any other
     * length, returns without a result.
     */
    public void getCompanyInfo(final String companyPwd) {
        if (companyPwd == null) {
            return;
        }
        if (companyPwd.length() != 6) {
            return;
        }
        showLoading(true);
        createRequest(groupApi.getInfoByPwd(companyPwd, "00"))
                .enqueue(new BaseCallBack<MapResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        if (result.isSuccess && result.data != null && result.data.data != null) {
                            Map map = result.data.data;
                            // The map takes its name, id and createuid from the server, and keeps
                            // the password that was searched.
                            CompanyViewModel.this.mCompanyInfoResult.setValue(BaseResult.createSuccess().setData(CompanyViewModel.this.getCompanyMap((String) map.get("name"), companyPwd, (String) map.get("id"), (String) map.get("createuid"))));
                        } else {
                            // Any failure, whatever the server said, is replaced by one fixed "not
                            // found" message.
                            CompanyViewModel.this.mCompanyInfoResult.setValue(BaseResult.createFailed("暂未搜索到匹配公司"));
                        }
                    }
                });
    }

    /**
     * Does not change the loading state. The screen shows its own spinner instead.
     */
    public void getRandomCompanyPwd() {
        createRequest(groupApi.getRandomCompanyPwd())
                .enqueue(new BaseCallBack<StringDataResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringDataResponseData> result) {
                        if (result.isSuccess
                                && result.data != null
                                && result.data.data != null) {
                            mRandomPwdResult.setValue(result.data.data);
                        } else {
                            // The fallback means the observer gets a password even when the
                            // network fails.
                            mRandomPwdResult.setValue(CommonUtils.getRandom());
                        }
                    }
                });
    }

    /**
     * These getters read the keys that getCompanyMap writes. A key that was left out returns null.
     */
    public String getCompanyId(Map<String, String> data) {
        return data.get("id");
    }

    public String getCompanyName(Map<String, String> data) {
        return data.get("name");
    }

    public String getCreateUid(Map<String, String> data) {
        return data.get("createuid");
    }

    public String getCompanyPwd(Map<String, String> data) {
        return data.get("pwd");
    }

    public String getAvantar(Map<String, String> data) {
        return data.get("createuid");
    }

    /**
     * A blank name, pwd or id is left out of the map rather than stored as empty. createuid is
     * always present and falls back to the current user's uid when blank. For example, ("Acme",
     * "123456", null, "") gives {name=Acme, pwd=123456, createuid=current uid}.
     */
    public Map getCompanyMap(String name, String pwd, String id, String createuid) {
        Map<String, String> m = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            m.put("name", name);
        }
        if (!TextUtils.isEmpty(pwd)) {
            m.put("pwd", pwd);
        }
        if (!TextUtils.isEmpty(id)) {
            m.put("id", id);
        }
        if (TextUtils.isEmpty(createuid)) {
            m.put("createuid", UserRepository.getInstance().getUid());
        } else {
            m.put("createuid", createuid);
        }
        return m;
    }
}
