/*
 * OssClient's asynchronous methods report through it; only downloads call onProgress.
 */
package com.common.android.applib.oss;

/**
 * 上传/下载回调，在主线程回调。上传成功得到文件地址，下载成功得到本地路径。
 */
public interface OssCallback {

    void onSuccess(String result);

    void onFailed(Exception exception);

    void onProgress(Object request, long currentSize, long totalSize);
}
