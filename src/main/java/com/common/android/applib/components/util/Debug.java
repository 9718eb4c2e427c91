/*
 * Wraps the XLog logger with static helpers that prefix each message with the process id, and zips
 * the app's log folder off the main thread. prefixWithPid reads the id through getPid, which
 * caches it in pid. compassLogFile compresses on an IO thread and reports to the callback on the
 * main thread.
 */
package com.common.android.applib.components.util;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Debug {

    /**
     * Null until getPid first runs; later calls reuse it.
     */
    public static Integer pid;

    public static String prefixWithPid(String message) {
        // For example, pid 1234 and message "start" give "pid-1234|start".
        return "pid-" + Debug.getPid() + "|" + message;
    }

    public static int getPid() {
        if (pid != null) {
            return pid;
        }
        // Assigns and returns in one step, so Process.myPid is queried only while the cache is
        // empty.
        return pid = android.os.Process.myPid();
    }

    public static void compassLogFile(Context context,String fileName, CommonCallback<String> callback) {
        // A null context returns without calling the callback.
        if (context == null) {
            return;
        }
        // subscribeOn below runs this block on an IO thread, while observeOn delivers results to
        // the subscriber on the main thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // For example, fileName "crash" gives <internal files dir>/crash_log.zip.
                String zipFilePath = context.getApplicationContext().getFilesDir().getAbsolutePath()+"/"+fileName+"_log.zip";
                try {
                    LogUtils.compress(context.getApplicationContext().getExternalFilesDir("logs").getAbsolutePath(), zipFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);

                }
                subscriber.onNext(zipFilePath);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also go through onSuccess, with the exception message as the
                        // string.
                        callback.onSuccess(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        callback.onSuccess(s);
                    }
                });


    }

    public static void d(String tag, String message) {
        XLog.tag(tag).build().d(prefixWithPid(message));
    }

    public static void i(String tag, String message) {
        XLog.tag(tag).build().i(prefixWithPid(message));
    }

    public static void log(String tag, String message) {
        // Error level, with thread info, stack trace and border turned off.
        XLog.tag(tag).disableThreadInfo().disableStackTrace().disableBorder().build().e(prefixWithPid(message));
    }

    public static void logWithStackTrace(String tag, String str, Object... args) {
        // Passes the format string and args to XLog with no pid prefix, and keeps stack trace
        // output on.
        XLog.tag(tag).disableThreadInfo().disableBorder().build().d(str, args);
    }

    public static void w(String tag, String message) {
        XLog.tag(tag).build().w(prefixWithPid(message));
    }

    public static void log(String tag, Object caller, String message) {
        // The pid prefix goes before caller.toString(), then a space and the message.
        XLog.tag(tag).disableStackTrace().disableBorder().build().e(prefixWithPid(caller.toString()) + " " + message);
    }

}
