/*
 * Callback that receives either one success result or an error message string.
 */
package com.common.android.applib.base;

/**
 * 通用回调
 */
public interface CommonCallback<T> {

    void onSuccess(T result);

    void onError(String errorInfo);
}
