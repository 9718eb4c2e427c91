/*
 * Keeps the location track recording service alive by holding a binding to it from the application
 * context. enable() and disable() post their work to a Handler and bind or unbind the one static
 * connection, so the object that is unbound is the same one that was bound. When the connection
 * drops while the service's isCrashed flag is set, the callback schedules a rebind two seconds
 * later.
 */
package com.brarerio.android.znet.ftutil.track_record;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.MyApplication;

/**
 * 通过绑定 RecordLocationTrackService 的方式为轨迹记录服务保活
 */
public class KeepAliveServiceUtil {
    private static final String TAG = "KeepAliveServiceUtil";

    /**
     * A shared static instance, because unbindService must receive the same object that
     * bindService registered.
     */
    public static ServiceConnection keepAliveConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Debug.log(TAG, "onServiceConnected: " + componentName);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Debug.log(TAG, "onServiceDisconnected: " + componentName);
            //服务意外断开时，2秒后重新绑定
            if (RecordLocationTrackService.isCrashed) {
                // new Handler() without arguments uses the calling thread's Looper, so this
                // callback, enable() and disable() all need a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延迟期间状态可能已改变，再判断一次
                        if (RecordLocationTrackService.isCrashed) {
                            enable();
                        }
                    }
                }, 2000);
            }
        }
    };

    public static void disable() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unbinding a connection that is not currently bound throws, and the catch
                    // absorbs that.
                    MyApplication.getContext().unbindService(keepAliveConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void enable() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(MyApplication.getContext(), RecordLocationTrackService.class);
                    // Only BIND_ABOVE_CLIENT is passed, without BIND_AUTO_CREATE, so this binding
                    // does not itself create the service.
                    MyApplication.getContext().bindService(
                            intent,
                            keepAliveConnection, Context.BIND_ABOVE_CLIENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
