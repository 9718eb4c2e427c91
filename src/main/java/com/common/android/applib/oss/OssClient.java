/*
 * Uploads a local file as a multipart POST through a RequestUtils service, and downloads a URL
 * with its own OkHttpClient. Each has a callback form and a blocking form. Download callbacks are
 * posted to the main thread through mainHandler, while upload callbacks arrive there through
 * RequestUtils' callback executor. Both downloads stream the body to a file through save, which
 * reports progress only when given a callback.
 */
package com.common.android.applib.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.brarerio.android.znet.constant.NetConfig;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 文件上传与下载。上传发到应用自己的服务器（NetConfig.UPLOAD_IMAGE，multipart 字段 file，文件名为 objectName），
 * 返回 {"status":"0","errmsg":"","data":"文件地址"}；下载按地址直接取文件存到 dirPath/fileName。
 */
public class OssClient {

    private static OssClient instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Separate from RequestUtils' client, so downloads carry no authId header and skip its
     * interceptors.
     */
    private final OkHttpClient downloadClient = new OkHttpClient();

    interface UploadApi {
        @Multipart
        @POST(NetConfig.UPLOAD_IMAGE)
        Call<UploadResponse> upload(@Part MultipartBody.Part file);
    }

    static class UploadResponse extends ResponseData {
        public String data;
    }

    /**
     * The context is not used; the singleton keeps no reference to it.
     */
    public static synchronized OssClient getInstance(Context context) {
        if (instance == null) {
            instance = new OssClient();
        }
        return instance;
    }

    public void upload(String objectName, String filePath, final OssCallback callback) {
        createUploadCall(objectName, filePath).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                UploadResponse body = response.body();
                // Success needs HTTP 2xx, a parsed body and the body's own isSuccess().
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    callback.onSuccess(body.data);
                } else {
                    // Retrofit leaves body null for a non-2xx response, so the message falls back
                    // to the HTTP code and message, e.g. "500 Internal Server Error".
                    callback.onFailed(new IOException(body != null ? body.errmsg : response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                // Wraps Throwables that are not Exceptions, such as Errors, to fit onFailed's
                // type.
                callback.onFailed(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    /**
     * 同步上传，须在子线程调用；结果的状态码为 HTTP 状态码。
     */
    public OSSResult upload(String objectName, String filePath) throws IOException {
        Response<UploadResponse> response = createUploadCall(objectName, filePath).execute();
        OSSResult result = new OSSResult();
        // Only the HTTP status code is carried over; the parsed body and its data are dropped.
        result.setStatusCode(response.code());
        return result;
    }

    public void downLoad(String url, final String dirPath, final String fileName, final OssCallback callback) {
        downloadClient.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                mainHandler.post(() -> callback.onFailed(e));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try {
                    // save runs on OkHttp's background thread; only the outcome is posted to the
                    // main thread.
                    String path = save(call.request(), response, dirPath, fileName, callback);
                    mainHandler.post(() -> callback.onSuccess(path));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailed(e));
                }
            }
        });
    }

    /**
     * 同步下载，须在子线程调用，返回本地文件路径。
     */
    public String downLoad(String url, String dirPath, String fileName) throws IOException {
        okhttp3.Call call = downloadClient.newCall(new Request.Builder().url(url).build());
        // A null callback makes save skip progress updates.
        return save(call.request(), call.execute(), dirPath, fileName, null);
    }

    private Call<UploadResponse> createUploadCall(String objectName, String filePath) {
        // The file is read only when the request is sent, so a missing path fails during the call,
        // not here.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));
        return RequestUtils.createService(UploadApi.class)
                .upload(MultipartBody.Part.createFormData("file", objectName, body));
    }

    private String save(Request request, okhttp3.Response response, String dirPath, String fileName,
                        OssCallback callback) throws IOException {
        // try-with-resources closes the response and its body on every path, including the non-2xx
        // throw.
        try (okhttp3.Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException(r.code() + " " + r.message());
            }
            File file = new File(dirPath, fileName);
            // mkdirs' result is unchecked; a failure surfaces as the FileOutputStream exception.
            file.getParentFile().mkdirs();
            // contentLength is -1 when the server sends no length, and that value is passed on as
            // totalSize.
            long total = r.body().contentLength();
            long current = 0;
            try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (callback != null) {
                        // Copied to a final local because the lambda runs later on the main
                        // thread, after current has moved on.
                        final long size = current;
                        mainHandler.post(() -> callback.onProgress(request, size, total));
                    }
                }
            }
            return file.getAbsolutePath();
        }
    }
}
