/*
 * Turns every outcome of a paged list request into a BaseListResult for the abstract onResult.
 * pageNo holds the requested page and is rolled back by one after any failed page above 1. On
 * success the list, or an empty list, becomes the result data, and a first-page list can be cached
 * as a JSON array. The body's pager sets noMoreData, isLoadMore, totalRows and pageNo on the
 * result. The three-argument constructor replays the cached first page through ListCacheConfig.
 */
package com.brarerio.android.znet.base;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ListResponseData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.base.cache_config.ListCacheConfig;
import com.brarerio.android.znet.login.CodeLoginActivity;
import com.brarerio.android.znet.login.LoginActivity;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseListCallBack<T extends ListResponseData, D extends List> implements Callback<T> {
    private static final String TAG = "BaseCallBack";
    public BaseViewModel viewModel;
    /**
     * The requested page, where 1 is the first page. Failures decrement it only while it is above
     * 1, and caching and replay act only when it equals 1.
     */
    public int pageNo;
    /**
     * Only the three-argument constructor sets this.
     */
    public ListCacheConfig cacheConfig;

    public String extraMessage;

    public BaseListCallBack(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public abstract void onResult(BaseListResult<D> result);

    /**
     * Same mapping as the single-object callback, except that 504 uses the internet-error string
     * and 480 is not special, so 480 falls through to message().
     */
    public static String getNetworkErrorTip(Response response) {
        int code = response.code();
        String errorMessage = response.message();
        if (code == 504) {
            errorMessage = MyApplication.getContext().getString(R.string.internet_error);
        } else if (code == 500) {
            errorMessage = "数据库异常，请稍后再试";
        } else if (code == 502 || code == 404) {
            errorMessage = "服务器异常，请稍后再试";
        }
        return errorMessage;
    }


    /**
     * Same mapping as the single-object callback's throwable version, including the empty string
     * for MalformedJsonException.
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
    public void onFailure(Call<T> call, Throwable t) {
        if (viewModel != null && viewModel.getRetrofitCallStore() != null) {
            viewModel.getRetrofitCallStore().remove(call);
        }
        // For example, a failed request for page 3 leaves pageNo at 2, while a failure on page 1
        // leaves it at 1.
        if (this.pageNo > 1) {
            this.pageNo--;
        }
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
        BaseListResult<D> result;
        if (response == null) {
            result = BaseListResultWithOtherData.createFailed("response is null");
        } else if (response.isSuccessful()) {
            T responseData = response.body();
            forceQuit(responseData);
            boolean success = responseData.isSuccess();
            if (success) {
                // The raw list is cast to D without a check. A null list is replaced with an empty
                // ArrayList, so a successful result always carries non-null data.
                D data = (D) responseData.getList();
                if (data == null) {
                    data = (D) new ArrayList<>();
                }
                result = BaseListResultWithOtherData.createSuccess().setData(data);
                //缓存
                if (this.pageNo == 1 && this.cacheConfig != null && cacheConfig.needCache()) {
                    PreferenceUtil.put(this.cacheConfig.getCacheKey(), new Gson().toJson(data));
                }
            } else {
                result = BaseListResultWithOtherData.createFailed(responseData.errmsg);
                if (this.pageNo > 1) {
                    this.pageNo--;
                }
            }

            // The raw body is attached to both successful and failed results.
            result.rowData = responseData;

            if (responseData.pager != null) {
                // For example, currentPage 3 with totalPages 3 sets noMoreData, and currentPage 3
                // also sets isLoadMore. result.pageNo comes from the server's pager, not from the
                // pageNo field.
                if (responseData.pager.getCurrentPage() >= responseData.pager.totalPages) {
                    result.noMoreData = true;
                }
                result.isLoadMore = responseData.pager.currentPage > 1;
                result.totalRows = responseData.pager.totalRows;
                //请求的页面需要
                result.pageNo = responseData.pager.currentPage;
            } else {
                // With no pager the response counts as one complete page. totalRows is the size of
                // result.listData, or 0 when that is null.
                result.noMoreData = true;
                //设置总条数
                result.totalRows = result.listData != null ? result.listData.size() : 0;

            }
        } else {
            // An HTTP error rolls back pageNo in the same way as a transport failure or a
            // server-reported failure.
            result = BaseListResultWithOtherData.createFailed(getNetworkErrorTip(response));
            if (this.pageNo > 1) {
                this.pageNo--;
            }
        }


        onResult(result);

    }

    public BaseListCallBack(BaseViewModel viewModel, int pageNo) {
        this.viewModel = viewModel;
        this.pageNo = pageNo;
    }

    public BaseListCallBack(@NonNull BaseViewModel viewModel, int pageNo, ListCacheConfig cacheConfig) {
        this.viewModel = viewModel;
        this.pageNo = pageNo;
        this.cacheConfig = cacheConfig;


        //数据缓存
        if (cacheConfig != null && cacheConfig.needReturnCache() && pageNo == 1) {
            if (PreferenceUtil.contains(cacheConfig.getCacheKey())) {
                String cacheData = (String) PreferenceUtil.get(cacheConfig.getCacheKey(), "");
                try {
                    ArrayList dataList = fromJsonList(cacheData, cacheConfig.getCacheClass());
                    if (dataList != null) {
                        cacheConfig.onCacheResult(dataList);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the JSON text as an array and converts each element to cls with Gson. For example, a
     * two-object array gives a two-element list. This method's type parameter D is independent of
     * the class's D.
     */
    public <D> ArrayList<D> fromJsonList(String json, Class<D> cls) {
        ArrayList<D> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement elem : array) {
            list.add(new Gson().fromJson(elem, cls));
        }
        return list;
    }

}
