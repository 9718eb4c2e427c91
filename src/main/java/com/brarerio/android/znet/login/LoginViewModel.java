/*
 * Runs the sign-in and WeChat account flows for the login screens. Each request goes through
 * LoginApi with the device's saved location fields attached, and each outcome is published through
 * LiveData that the screen observes. Every login path (auto, verification code, one-click token,
 * WeChat, WeChat phone binding) ends the same way: on success UserRepository.handleData receives
 * the response data, and then the result is posted to loginResult. Code login and token login
 * first make sure the stored country name contains Chinese characters; if it does not, they run a
 * reverse geocode and call themselves again. The three code-sending methods share sendCodeResult,
 * countDown drives a 60-second countdown, and onCleared releases the UMeng share API and stops
 * that countdown.
 */
package com.brarerio.android.znet.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.services.core.LatLonPoint;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.LoginApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.LoginResponse;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;
import com.brarerio.android.znet.bean.WeChatUserInfo;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;
import com.brarerio.android.znet.util.PreferenceUtil;
import com.brarerio.android.znet.widget.custom_imageview.tool.text.MD5Util;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseViewModel for showLoading, showToast and createRequest, which wraps each LoginApi
 * call before enqueue.
 */
public class LoginViewModel extends BaseViewModel {

    private static final String TAG = "LoginViewModel";
    /**
     * Null until wechatAuth assigns it; onCleared releases it only when it is set.
     */
    public UMShareAPI shareApi;
    /**
     * Shared by sendCode, sendEmailCode and sendPhoneCode, so an observer cannot tell which of
     * them produced a given value.
     */
    private final MutableLiveData<BaseResult> sendCodeResult = new MutableLiveData<>();
    /**
     * Receives results from autoLogin, login, loginTokenVerify(String), wechatBindPhone and
     * wechatLogin, always after handleData has run for a successful result.
     */
    private final MutableLiveData<BaseResult<LoginResponse>> loginResult = new MutableLiveData<>();
    public LoginApi api;
    private final MutableLiveData<BaseResult<WeChatUserInfo>> authWechatResult = new MutableLiveData<>();

    /**
     * Carries a two-element array {code, nickname}, set only by wechatLogin when the response
     * status is "2".
     */
    private final MutableLiveData<BaseResult<String[]>> wechatUnbindResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> doUnbindwechatResult = new MutableLiveData<>();
    /**
     * Seconds left in the resend countdown, running from 60 down to 0.
     */
    private final MutableLiveData<Long> countdownTimeData = new MutableLiveData<>();
    /**
     * Holds the subscription from the most recent countDown call, so that onCleared can stop it.
     */
    private Subscription timer;

    public LoginViewModel() {
        // One LoginApi instance is built per ViewModel and used by every request method.
        this.api = RequestUtils.createService(LoginApi.class);
    }

    public void autoLogin() {
        String loginAccount = UserRepository.getInstance().getLoginAccount();
        Debug.log(TAG, "自动登录：" + loginAccount);
        // Sends the stored login account with the city converted by getCityEnToZH and the saved
        // country converted by getCountryName. The last argument is "00" when OsUtils.isZh() is
        // true and "01" otherwise.
        createRequest(api.autoLogin(loginAccount,
                GeoRepository.getInstance().getCityEnToZH(ZNetLocationManager.getInstance().getTestCity()),
                GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry()),
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict(),
                ZNetLocationManager.getInstance().getLongitude(),
                ZNetLocationManager.getInstance().getLatitude(),
                "2.2.9.3",
                OsUtils.getBand(),
                OsUtils.isZh() ? "00" : "01")).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<LoginResponse> result) {
                showLoading(false);
                // The response data goes to UserRepository before the post below, so the user data
                // is handed over before observers are notified.
                if (result.isSuccess) {
                    UserRepository.getInstance().handleData(result.data);
                }
                LoginViewModel.this.loginResult.postValue(result);
            }
        });
    }

    public void countDown() {
        // The starting value is set synchronously with setValue, so countDown has to be called on
        // the main thread, as LiveData requires for setValue.
        countdownTimeData.setValue(60L);
        // interval emits once per second, and take(60) completes the stream after the 60th tick.
        // Observers therefore see 60 at once, then 59 after one second, and so on down to 0 after
        // sixty seconds.
        timer = Observable.interval(1, TimeUnit.SECONDS, Schedulers.trampoline())
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    // This counter belongs to the observer and ignores the tick value. Each onNext
                    // lowers it by one, so the first tick posts 59 and the 60th posts 0.
                    long remainingSeconds = 60;

                    @Override
                    public void onCompleted() {
                        System.out.println("onCompleted");
                        // Completion posts 0 a second time, right after the last tick has already
                        // posted 0.
                        countdownTimeData.postValue(0L);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        remainingSeconds--;
                        countdownTimeData.postValue(remainingSeconds);
                    }
                });
    }

    public MutableLiveData<Long> getCountdownTimeData() {
        return countdownTimeData;
    }

    public MutableLiveData<BaseResult<LoginResponse>> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<BaseResult> getSendCodeResult() {
        return sendCodeResult;
    }

    public MutableLiveData<BaseResult> getUnbindWechatResult() {
        return doUnbindwechatResult;
    }

    public MutableLiveData<BaseResult<WeChatUserInfo>> getWechatAuth() {
        return authWechatResult;
    }

    public MutableLiveData<BaseResult<String[]>> getWechatUnbindResult() {
        return wechatUnbindResult;
    }

    public void login(String account, String validationCode) {
        // The code must be exactly 4 characters. It is checked before the account, so a
        // 3-character code with an empty account shows the text_3 toast and never reaches the
        // account check.
        if (TextUtils.isEmpty(validationCode)
                || validationCode.length() != 4) {
            showToast(MyApplication.getContext().getString(R.string.activity_bind_phone_text_3));
            return;
        }
        if (StringUtils.isEmptyString(account)) {
            showToast(MyApplication.getContext().getString(R.string.activity_bind_phone_text_1));
            return;
        }
        String tempCountry = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getSaveCountry());
        // AMap's isAMapDataAvailable is true for coordinates inside AMap's data coverage. The
        // country check below applies only when it returns false.
        boolean isGPSRightful = CoordinateConverter.isAMapDataAvailable(ZNetLocationManager.getInstance().getLatitude(), ZNetLocationManager.getInstance().getLongitude());
        if (!isGPSRightful) {
            Debug.log(TAG, "登录中，当前国家：" + tempCountry);
        }
        // When the coordinates are outside coverage and the country name has no Chinese
        // characters, a reverse geocode runs first and login is retried from its callback.
        if (!isGPSRightful && !CommonUtils.isContainChinese(tempCountry)) {
            //获取定位
            GeoRepository.getInstance().regeoQuery(new LatLonPoint(ZNetLocationManager.getInstance().getLatitude(),
                            ZNetLocationManager.getInstance().getLongitude()),
                    true, new CommonCallback<ReGeoAddressResponse>() {
                        @Override
                        public void onError(String errorInfo) {
                            showToast(errorInfo);
                        }

                        @Override
                        public void onSuccess(ReGeoAddressResponse reGeoAddressResponse) {
                            // The callback re-reads the saved country instead of reading the
                            // geocode response.
                            String chineseCountryName = ZNetLocationManager.getInstance().getSaveCountry();
                            if (CommonUtils.isContainChinese(chineseCountryName)) {
                                Debug.log(TAG, "获取国家中文名成功");
                                login(account, validationCode);
                            } else {
                                Debug.log(TAG, "获取国家中文名失败");
                                // If the name still has no Chinese characters, "中国" is stored
                                // under "key_country". Both branches then re-enter login, so input
                                // validation and the coverage and country checks all run again.
                                PreferenceUtil.put("key_country", "中国");
                                login(account, validationCode);
                            }
                        }
                    });
            // No login request is sent on this pass; only the retried call can send one.
            return;
        }
        // Loading is shown only after every check has passed, so the early returns and the geocode
        // detour never leave a spinner showing.
        showLoading(true, MyApplication.getContext().getString(R.string.login));
        if (account.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            createRequest(api.loginByEmail(account, validationCode,
                    GeoRepository.getInstance().getCityEnToZH(ZNetLocationManager.getInstance().getTestCity()),
                    GeoRepository.getInstance().getCountryName(tempCountry),
                    ZNetLocationManager.getInstance().getTestProvince(),
                    ZNetLocationManager.getInstance().getTestDistrict(),
                    ZNetLocationManager.getInstance().getLongitude(),
                    ZNetLocationManager.getInstance().getLatitude(),
                    "2.2.9.3",
                    OsUtils.getBand(),
                    OsUtils.isZh() ? "00" : "01")).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
                @Override
                public void onResult(@NonNull BaseResult<LoginResponse> result) {
                    showLoading(false);
                    if (result.isSuccess) {
                        UserRepository.getInstance().handleData(result.data);
                    }
                    LoginViewModel.this.loginResult.postValue(result);
                }
            });
        } else {
            // Sends the same location, version, brand and language arguments as the email branch;
            // only the endpoint differs.
            createRequest(api.loginBySms(account, validationCode,
                    GeoRepository.getInstance().getCityEnToZH(ZNetLocationManager.getInstance().getTestCity()),
                    GeoRepository.getInstance().getCountryName(tempCountry),
                    ZNetLocationManager.getInstance().getTestProvince(),
                    ZNetLocationManager.getInstance().getTestDistrict(),
                    ZNetLocationManager.getInstance().getLongitude(),
                    ZNetLocationManager.getInstance().getLatitude(),
                    "2.2.9.3",
                    OsUtils.getBand(),
                    OsUtils.isZh() ? "00" : "01")).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
                @Override
                public void onResult(@NonNull BaseResult<LoginResponse> result) {
                    showLoading(false);
                    if (result.isSuccess) {
                        UserRepository.getInstance().handleData(result.data);
                    }
                    LoginViewModel.this.loginResult.postValue(result);
                }
            });
        }
    }

    public void loginTokenVerify(String token) {
        // Unlike login, loading is shown before the country check, so the geocode error path below
        // has to hide it.
        showLoading(true, MyApplication.getContext().getString(R.string.login));
        // This path reads getTestCountry, not getSaveCountry, and has no GPS coverage check; the
        // Chinese-character test alone decides whether to geocode.
        String tempCountry = GeoRepository.getInstance().getCountryName(ZNetLocationManager.getInstance().getTestCountry());
        Debug.log(TAG, "登录中，当前国家：" + tempCountry);
        if (!CommonUtils.isContainChinese(tempCountry)) {
            Debug.log(TAG, "极光校验一键登录，当前国家非中文，获取国家中文名");
            //获取定位
            GeoRepository.getInstance().regeoQuery(new LatLonPoint(ZNetLocationManager.getInstance().getLatitude(),
                            ZNetLocationManager.getInstance().getLongitude()),
                    true, new CommonCallback<ReGeoAddressResponse>() {
                        @Override
                        public void onError(String errorInfo) {
                            showLoading(false);
                            showToast(errorInfo);
                        }

                        @Override
                        public void onSuccess(ReGeoAddressResponse reGeoAddressResponse) {
                            String chineseCountryName = ZNetLocationManager.getInstance().getTestCountry();
                            if (CommonUtils.isContainChinese(chineseCountryName)) {
                                Debug.log(TAG, "获取国家中文名成功");
                                // Calling itself again shows loading again and repeats the country
                                // check with the newly read value.
                                loginTokenVerify(token);
                            } else {
                                Debug.log(TAG, "获取国家中文名失败");
                                PreferenceUtil.put("key_country", "中国");
                                loginTokenVerify(token);
                            }
                        }
                    });
            return;
        }
        // The city is sent as stored, without getCityEnToZH, and no version, brand or language
        // arguments are sent.
        createRequest(api.loginTokenVerify(token,
                ZNetLocationManager.getInstance().getTestCity(),
                tempCountry,
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict(),
                ZNetLocationManager.getInstance().getLongitude(),
                ZNetLocationManager.getInstance().getLatitude())).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<LoginResponse> result) {
                showLoading(false);
                if (result.isSuccess) {
                    UserRepository.getInstance().handleData(result.data);
                }
                LoginViewModel.this.loginResult.postValue(result);
            }
        });
    }

    @Override
    public void onCleared() {
        // Releases shareApi first, then stops the countdown only if it is still subscribed, then
        // lets BaseViewModel finish clearing.
        if (shareApi != null) shareApi.release();
        if (null != timer && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }
        super.onCleared();
    }

    /**
     * type is passed to the API unchanged. The signature is the MD5 of a fixed prefix, the target
     * and the millisecond timestamp.
     */
    public void sendCode(String phoneOrEmailText, @SmsType String type) {
        showLoading(true);
        long time = new Date().getTime();
        // The same timestamp string goes into both the signed text and the request, so the two
        // always agree.
        String timeMillis = String.valueOf(time);
        String signText = "YOUR_SIGN_SECRET" + phoneOrEmailText + timeMillis;
        createRequest(api.sendValidationCode(phoneOrEmailText, type, timeMillis, MD5Util.md5Encode(signText)))
                .enqueue(new BaseCallBack<ResponseData>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                sendCodeResult.postValue(result);
            }
        });
    }

    /**
     * The email path sends only the address, with no timestamp or signature.
     */
    public void sendEmailCode(String email) {
        showLoading(true);
        createRequest(api.sendEmailCheckCode(email)).enqueue(new BaseCallBack<ResponseData>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                sendCodeResult.postValue(result);
            }
        });
    }

    public void sendPhoneCode(String phoneNum) {
        showLoading(true);
        long time = new Date().getTime();
        String timeMillis = String.valueOf(time);
        String signText = "YOUR_SIGN_SECRET" + phoneNum + timeMillis;
        // Same signing scheme as sendCode, with the type fixed to "00".
        createRequest(api.sendValidationCode(phoneNum, "00", timeMillis, MD5Util.md5Encode(signText)))
                .enqueue(new BaseCallBack(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                sendCodeResult.postValue(result);
            }
        });
    }

    public void unBindWechat(String validationCode) {
        // A null code or one of the wrong length returns without any toast or posted result.
        if (validationCode == null || validationCode.length() != 4) return;
        showLoading(true, MyApplication.getContext().getString(R.string.unbinding));
        createRequest(api.unBindWechat(validationCode)).enqueue(new BaseCallBack<ResponseData>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                doUnbindwechatResult.postValue(result);
            }
        });
    }

    public void wechatAuth(Activity activity) {
        shareApi = UMShareAPI.get(activity);
        SHARE_MEDIA weixin = SHARE_MEDIA.WEIXIN;
        // The toast does not stop the flow; getPlatformInfo is still called below.
        if (!shareApi.isInstall(activity, weixin)) {
            showToast(MyApplication.getContext().getString(R.string.install_wechat));
        }
        // UMeng runs WeChat authorization and hands back the user fields as a map, which is
        // converted to WeChatUserInfo and posted to authWechatResult.
        shareApi.getPlatformInfo(activity, weixin, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                WeChatUserInfo info = new WeChatUserInfo();
                info.setNickname(map.get("name"));
                // UMeng's "uid" entry is stored as the unionid, and "openid" is stored separately.
                info.setUnionid(map.get("uid"));
                info.setHeadimgurl(map.get("iconurl"));
                info.setSex(map.get("gender"));
                info.setOpenid(map.get("openid"));
                authWechatResult.postValue(new BaseResult<>(true, info));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors post a failed result that carries the throwable's message. A cancel posts
                // a fixed failure message instead.
                authWechatResult.postValue(BaseResult.createFailed(throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                authWechatResult.postValue(BaseResult.createFailed("授权已取消"));
            }
        });
    }

    public void wechatBindPhone(String phoneNum, String validationCode, String unionId, String nickname) {
        showLoading(true, MyApplication.getContext().getString(R.string.bind));
        // A null nickname is replaced with an empty string before it is sent.
        if (nickname == null) {
            nickname = "";
        }
        // City and country are sent as stored, with no conversion and no geocode step.
        createRequest(api.bindPhone(phoneNum, validationCode, unionId, nickname,
                ZNetLocationManager.getInstance().getTestCity(),
                ZNetLocationManager.getInstance().getTestCountry(),
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict(),
                ZNetLocationManager.getInstance().getLongitude(),
                ZNetLocationManager.getInstance().getLatitude())).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<LoginResponse> result) {
                showLoading(false);
                if (result.isSuccess) {
                    UserRepository.getInstance().handleData(result.data);
                }
                LoginViewModel.this.loginResult.postValue(result);
            }
        });
    }

    public void wechatLogin(String code, String nickname) {
        showLoading(true, MyApplication.getContext().getString(R.string.login));
        createRequest(api.wechatLogin(code,
                ZNetLocationManager.getInstance().getTestCity(),
                ZNetLocationManager.getInstance().getTestCountry(),
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict(),
                ZNetLocationManager.getInstance().getLongitude(),
                ZNetLocationManager.getInstance().getLatitude())).enqueue(new BaseCallBack<LoginResponse>(LoginViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<LoginResponse> baseResult) {
                showLoading(false);
                // A null result returns after hiding loading, and nothing is posted to any
                // LiveData.
                if (baseResult == null) return;
                //需要解绑
                if (baseResult.data != null) {
                    // Status "2" posts {code, nickname}, in that order, to wechatUnbindResult
                    // before loginResult is posted. The login result is still posted afterwards.
                    if (baseResult.data.status.equals("2"))
                        wechatUnbindResult.postValue(BaseResult.createSuccess().setData(new String[]{code, nickname}));

                }
                // The status-"2" case still stores the data and posts loginResult when the result
                // is successful.
                if (baseResult.isSuccess) {
                    UserRepository.getInstance().handleData(baseResult.data);
                }
                LoginViewModel.this.loginResult.postValue(baseResult);
            }
        });
    }

    @Deprecated
    public void loginTokenVerify(String loginToken, BaseCallBack baseCallBack) {
        createRequest(api.loginTokenVerify(loginToken,
                ZNetLocationManager.getInstance().getTestCity(),
                ZNetLocationManager.getInstance().getTestCountry(),
                ZNetLocationManager.getInstance().getTestProvince(),
                ZNetLocationManager.getInstance().getTestDistrict(),
                ZNetLocationManager.getInstance().getLongitude(),
                ZNetLocationManager.getInstance().getLatitude())).enqueue(baseCallBack);
    }
}
