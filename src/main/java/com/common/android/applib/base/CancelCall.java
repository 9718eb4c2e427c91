/*
 * Placeholder Call that reports itself as canceled and never runs: enqueue drops the callback,
 * execute throws IOException, and clone returns another call of the same kind.
 */
package com.common.android.applib.base;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 被忽略的请求（断网或重复请求）：已取消，enqueue 不发送也不回调，execute 抛出取消异常。
 */
public class CancelCall<T> implements Call<T> {

    // 从未发出，只为 request() 有值可取（取消时按 url 生成 key）
    private final Request request = new Request.Builder().url("http://localhost/").build();

    @Override
    public Response<T> execute() throws IOException {
        throw new IOException("Canceled");
    }

    @Override
    public void enqueue(Callback<T> callback) {
    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return true;
    }

    @Override
    public Call<T> clone() {
        // A fresh instance is enough because this call holds no state beyond its fixed request.
        return new CancelCall<>();
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
