/*
 * Wraps the result of one request as a success flag, an optional message and a typed payload. The
 * static factories create failed or successful results, and a failed one also logs its message.
 */
package com.common.android.applib.base;

import com.common.android.applib.components.util.Debug;

/**
 * 基础返回数据封装
 */

public class BaseResult<T> {
    private static final String TAG = "result";
    public boolean isSuccess;
    public String message;
    public T data;

    public BaseResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * The raw constructor call leaves the type unchecked. A null message is logged as "null" and
     * is stored unchanged.
     */
    public static <T> BaseResult<T> createFailed(String message) {
        Debug.log(TAG, "" + message);
        return new BaseResult(false, message);
    }

    public static <T> BaseResult<T> createSuccess() {
        return new BaseResult(true);
    }

    /**
     * Returns this so that createSuccess().setData(x) can build a result in one expression.
     */
    public BaseResult setData(T data) {
        this.data = data;
        return this;
    }

    public BaseResult(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public BaseResult(boolean isSuccess, T data) {
        this.isSuccess = isSuccess;
        this.data = data;
    }
}
