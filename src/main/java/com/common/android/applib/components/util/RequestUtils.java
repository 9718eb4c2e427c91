/*
 * Builds Retrofit services that all share one lazily built OkHttpClient. Each createService call
 * rereads the base URL from UserConfig, while the client's first interceptor rereads the stored
 * authId on every request. Call callbacks are delivered on the main thread through the callback
 * executor.
 */
package com.common.android.applib.components.util;

import com.brarerio.android.znet.constant.NetConfig;
import com.common.android.applib.components.preference.UserConfig;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口。服务器地址取用户配置 app_ip（IpSettingActivity 写入），没有则用 NetConfig.SERVER_URL；
 * 每次创建时读取，切换地址后新建的接口即生效。已登录时每个请求带 authId 请求头。
 * 接口可返回 Call、RxJava 1/2 的 Observable 或 Kotlin 的 Deferred。
 */
public class RequestUtils {

    private static final String KEY_APP_IP = "app_ip";
    private static final String KEY_AUTH_ID = "authId";
    /**
     * Built once in getClient and reused by every service, so the interceptors are added only
     * once.
     */
    private static OkHttpClient client;

    public static <T> T createService(Class<T> service) {
        // A new Retrofit is built per call, so a service created earlier keeps the base URL it was
        // built with; Retrofit rejects a base URL not ending in "/".
        return new Retrofit.Builder()
                .baseUrl(UserConfig.getInstance().get(KEY_APP_IP, NetConfig.SERVER_URL))
                .client(getClient()).callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * synchronized so concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read per request, not when the client is built, so login or logout
                        // applies at once; an empty or "null" value sends no header.
                        String authId = UserConfig.getInstance().get(KEY_AUTH_ID, "");
                        if (!StringUtils.isEmptyString(authId)) {
                            request = request.newBuilder().header(KEY_AUTH_ID, authId).build();
                        }
                        return chain.proceed(request);
                    })
                    .addInterceptor(new LoggingInterceptor())
                    .build();
        }
        return client;
    }
}
