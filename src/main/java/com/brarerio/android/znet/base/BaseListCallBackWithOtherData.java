/*
 * Hands the subclass a BaseListResultWithOtherData, which on success carries the list and also the
 * whole body through setCommonData. The flow matches the other list callback: remove the call from
 * the store, check for an expired session, branch on isSuccess, then map the pager. It has no page
 * tracking, rollback or caching, and all of its error texts are literal strings rather than
 * resources.
 */
package com.brarerio.android.znet.base;

import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ListResponseData;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.login.CodeLoginActivity;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.repository.UserRepository;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseListCallBackWithOtherData<T extends ListResponseData, D extends List> implements Callback<T> {
    private static final String TAG = "BaseCallBack";
    public BaseViewModel viewModel;


    public BaseListCallBackWithOtherData(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public abstract void onResult(BaseListResultWithOtherData<T, D> result);

    /**
     * 500, 502, 404 and 504 map to fixed texts. Any other code returns the response's own
     * message().
     */
    public static String getNetworkErrorTip(Response response) {
        int code = response.code();
        String errorMessage = response.message();
        if (code == 500) {
            errorMessage = "数据库异常，请稍后再试";
        } else if (code == 502 || code == 404) {
            errorMessage = "服务器异常，请稍后再试";
        } else if (code == 504) {
            errorMessage = "服务器暂无响应，请稍后再试";
        }
        return errorMessage;
    }


    /**
     * A null throwable and UnknownHostException share one literal message. MalformedJsonException
     * is not special-cased here, so it falls through to getMessage().
     */
    public static String getNetworkErrorTip(Throwable t) {
        String errorMessage;
        if (t == null) {
            errorMessage = "当前网络不可用";
        } else if (t instanceof UnknownHostException) {
            errorMessage = "当前网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            errorMessage = "连接超时，请检查网络或稍后再试";
        } else if (t instanceof ConnectException) {
            errorMessage = "服务器暂无响应，请稍后再试";
        } else {
            errorMessage = t.getMessage();
        }
        return errorMessage;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }
        // With no page state, a failure only removes the call and reports the message.
        onResult(BaseListResultWithOtherData.createFailed(getNetworkErrorTip(t)));
    }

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
    public void onResponse(Call<T> call, Response<T> response) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }
        BaseListResultWithOtherData<T, D> result;


        if (response == null) {
            result = BaseListResultWithOtherData.createFailed("response is null");
        } else if (response.isSuccessful()) {
            T responseData = response.body();
            forceQuit(responseData);
            boolean success = responseData.isSuccess();
            if (success) {
                D data = (D) responseData.getList();
                if (data == null) {
                    data = (D) new ArrayList<>();
                }
                // setCommonData is applied only on success. A failed result carries just the
                // server's errmsg, not the body.
                result = BaseListResultWithOtherData.createSuccess().setData(data).setCommonData(responseData);
            } else {
                result = BaseListResultWithOtherData.createFailed(responseData.errmsg);
            }


            // The pager is applied to both successful and failed results. Without a pager these
            // fields are left as created, whereas BaseListCallBack marks such a list complete.
            if (responseData.pager != null) {
                if (responseData.pager.getCurrentPage() >= responseData.pager.totalPages) {
                    result.noMoreData = true;
                }
                result.isLoadMore = responseData.pager.currentPage > 1;
                result.totalRows = responseData.pager.totalRows;
                //请求的页面需要
                result.pageNo = responseData.pager.currentPage;
            }
        } else {
            // Non-2xx statuses use the HTTP mapping above, and forceQuit is not consulted because
            // no body is read.
            result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip(response));
        }


        onResult(result);

    }


}
