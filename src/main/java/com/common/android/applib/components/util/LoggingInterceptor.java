/*
 * Logs each OkHttp call's URL, status, POST body, response body and elapsed time under logTag. The
 * request is sent and timed first. The response body is then read fully into a string, logged, and
 * wrapped again with its original media type in the returned response.
 */
package com.common.android.applib.components.util;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    /**
     * Public and mutable, so callers can change the tag used by all output here.
     */
    public String logTag = "requestInfo";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        // Elapsed time covers only chain.proceed, so reading the body below is not counted.
        Response response = chain.proceed(chain.request());

        long t2 = System.currentTimeMillis();

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            // Responses without a body pass through unchanged and nothing is logged.
            return response;
        }

        MediaType mediaType = responseBody.contentType();
        // Loads the whole body into memory, however large.
        String content = response.body().string();

        Debug.log(logTag,"\u8bf7\u6c42\u5730\u5740:\n" + request.url());
        Log.d(logTag, "\u8bf7\u6c42\u72b6\u6001:  " + response.code() + " : " + response.message());

        if ("POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            try {
                // Writes the request body into an in-memory buffer so it can be read as text.
                request.body().writeTo(buffer);
                Charset charset = StandardCharsets.UTF_8;
                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    // The charset declared by the request wins, with UTF-8 as the fallback when it
                    // names none.
                    charset = contentType.charset(StandardCharsets.UTF_8);
                }
                String params = buffer.readString(charset);
                Log.d(logTag, "\u8bf7\u6c42\u53c2\u6570:  " + params);
            } catch (IOException e) {
                // A failure here only prints the trace, and the response is still returned.
                e.printStackTrace();
            }
        }
        Log.w(logTag, "\u8bf7\u6c42\u7ed3\u679c:  \n" + content);

        Log.d(logTag, "\n==================================\u8bf7\u6c42\u8017\u65f6:  " + (t2 - t1) + "\u6beb\u79d2===================================");

        // The original body has been consumed, so hand on a fresh one with the same content.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
