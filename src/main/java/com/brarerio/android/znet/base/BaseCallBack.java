/*
 * Adapts a raw Retrofit callback into one abstract onResult call that carries a BaseResult, so
 * subclasses handle success and failure in one place. Both Retrofit callbacks first drop the
 * finished call from the view model's call store and then map the outcome. An unsuccessful HTTP
 * status or a thrown exception becomes a failed result with a user-facing message, and a null body
 * also fails. A non-null body is checked for an expired session before its isSuccess flag picks
 * the result. With a CacheConfig, the constructor can replay a cached JSON copy, and successful
 * bodies are written back under the same key.
 */
package com.brarerio.android.znet.base;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.login.CodeLoginActivity;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T extends ResponseData> implements Callback {
    private static final String TAG = "BaseCallBack";
    /**
     * Optional. When it is set, its Retrofit call store loses the finished call in both onFailure
     * and onResponse.
     */
    public BaseViewModel viewModel;

    /**
     * Only the two-argument constructor sets this, and onResponse reads it to decide whether to
     * persist a successful body.
     */
    public CacheConfig cacheConfig;


    public BaseCallBack() {

    }

    public BaseCallBack(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BaseCallBack(@NonNull BaseViewModel viewModel, CacheConfig<T> cacheConfig) {
        this.viewModel = viewModel;
        this.cacheConfig = cacheConfig;
        // Replay runs during construction, so onCacheResult fires before any network outcome can
        // reach this callback.
        if (cacheConfig != null && cacheConfig.needReturnCache()) {
            if (PreferenceUtil.contains(cacheConfig.getCacheKey())) {
                String cacheData = (String) PreferenceUtil.get(cacheConfig.getCacheKey(), "");
                try {
                    // Parse and cast errors on the stored JSON are only printed below, so a stale
                    // or incompatible cache entry does not stop the callback from being built.
                    ResponseData responseData = new Gson().fromJson(cacheData, cacheConfig.getCacheClass());
                    if (responseData != null) {
                        ((CacheConfig) cacheConfig).onCacheResult(responseData);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public abstract void onResult(@Nonnull BaseResult<T> result);

    /**
     * Codes 504 and 480 use the server-not-responding resource, and 500, 502 and 404 use fixed
     * texts. Any other code, for example 403, returns the response's own message() unchanged.
     */
    public static String getNetworkErrorTip(Response response) {
        int code = response.code();
        String errorMessage = response.message();
        if (code == 504 || code == 480) {
            errorMessage = MyApplication.getContext().getString(R.string.server_not_response);
        } else if (code == 500) {
            errorMessage = "数据库异常，请稍后再试";
        } else if (code == 502 || code == 404) {
            errorMessage = "服务器异常，请稍后再试";
        }
        return errorMessage;
    }


    /**
     * A null throwable gives the generic internet-error string, and MalformedJsonException gives
     * an empty string. An unrecognised throwable returns its own getMessage(), which can be null.
     */
    public static String getNetworkErrorTip(Throwable t) {
        String errorMessage = MyApplication.getContext().getString(R.string.internet_error);
        if (t == null) {
            return errorMessage;
        } else if (t instanceof MalformedJsonException) {
            return "";
        } else if (t instanceof UnknownHostException) {
            errorMessage = MyApplication.getContext().getString(R.string.internet_error);
        } else if (t instanceof SocketTimeoutException) {
            errorMessage = MyApplication.getContext().getString(R.string.SocketTimeout);
        }else if(t instanceof ConnectException){
            errorMessage = MyApplication.getContext().getString(R.string.server_not_response);

        }else {
            errorMessage = t.getMessage();
        }
        return errorMessage;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }
        onResult(BaseResult.createFailed(getNetworkErrorTip(t)));
    }

    /**
     * Status "2" or the expired-identity errmsg counts as a lost session. The stored user is
     * deleted, then LoginActivity opens if the verification SDK reports it is usable and
     * initialised, otherwise CodeLoginActivity opens. Both are started from the application
     * context.
     */
    private void forceQuit(T data) {
        if (data == null) {
            return;
        }
        if ("2".equals(data.status) || "身份信息过期".equals(data.errmsg)) {
            //身份过期需要被动登陆
            UserRepository.getInstance().deleteObject();
            boolean isCMCC = JVerificationInterface.checkVerifyEnable(MyApplication.getContext());
            if (isCMCC && JVerificationInterface.isInitSuccess()) {
                LoginActivity.start(MyApplication.getContext(), true);
            } else {
                Log.d(TAG, "当前网络环境不支持认证");
                CodeLoginActivity.start(MyApplication.getContext(), true);
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }
        if (response.isSuccessful()) {
            T responseData = (T) response.body();
            // forceQuit runs before the null and success checks, so a body flagged as expired
            // still reaches onResult afterwards, as success or failure according to isSuccess.
            forceQuit(responseData);
            if (responseData == null) {
                onResult(BaseResult.createFailed("服务器异常，请稍后再试"));
                return;
            }
            boolean success = responseData.isSuccess();
            if (success) {
                // Only successful bodies are cached. They are serialised with Gson under the
                // config's key, the same key the constructor reads back.
                if (cacheConfig != null && cacheConfig.needCache()) {
                    PreferenceUtil.put(cacheConfig.getCacheKey(), new Gson().toJson(responseData));
                }
                onResult(new BaseResult<>(true, responseData));
            } else {
                String message = responseData.errmsg;
                // An empty server message is replaced by the generic server-error text. The failed
                // result still carries the body through setData, so callers can inspect its
                // fields.
                if (StringUtils.isEmptyString(message)) {
                    message = "服务器异常，请稍后再试";
                }
                onResult(BaseResult.createFailed(message).setData(responseData));
            }
        } else {
            onResult(BaseResult.createFailed(getNetworkErrorTip(response)));
        }

    }

}
