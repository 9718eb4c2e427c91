/*
 * Keeps focus-page items and their UI in step with other pages by broadcasting item changes within
 * the app. notify puts a focus-list item, a source tag and a payload string into an intent.
 * observe registers a receiver that rebuilds those values as NotifyData and passes them to the
 * callback via a Handler bound to the registering thread. The action string matches
 * NotifyChangeUtil's, so this receiver also gets broadcasts carrying punch-in items, and the item
 * is type-checked before use. Each observe call needs a matching removeObserver call with the
 * returned object on the same Context.
 */
package com.brarerio.android.znet.ft_circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.znet.bean.FTFocusListResponse;

/**
 * @Desc 同步关注页和其他页面的项数据和UI
 **/

public class NotifyChangeUtilFocu {

    private static final String PARAM_DATA = "arg_data";
    private static final String PARAM_SOURCE = "fromClass";
    private static final String PARAM_PAYLOADS = "Payloads";

    private static final String MSG_ID = "com.brarerio.android.znet.ft_circle.Intent.NotifyChange";

    public static void notify(Context context, String fromClass, FTFocusListResponse.DataBean data, String payloads) {
        Intent intent = new Intent(MSG_ID);
        // Setting the package keeps the broadcast inside this app, so receivers in other apps
        // never see it.
        intent.setPackage(context.getPackageName());

        intent.putExtra(PARAM_DATA, data);
        intent.putExtra(PARAM_SOURCE, fromClass);
        intent.putExtra(PARAM_PAYLOADS, payloads);

        context.sendBroadcast(intent);
    }

    /**
     * new Handler() binds to the caller's Looper, so call observe from a thread that has one, such
     * as the main thread.
     */
    public static Object observe(Context context, CommonCallback<NotifyData> callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public CommonCallback<NotifyData> callback;
            public Handler handler;

            public BroadcastReceiver init(CommonCallback<NotifyData> callback, Handler handler) {
                this.callback = callback;
                this.handler = handler;
                return this;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                if (MSG_ID.equals(intent.getAction())) {
                    NotifyData data = new NotifyData();
                    // Any extra that was not sent, or holds another item type, is read back as null.
                    Object extra = intent.getSerializableExtra(PARAM_DATA);
                    // For example, a broadcast sent by NotifyChangeUtil still reaches this
                    // receiver; data ends up null, but source and payloads keep the values that
                    // sender put in.
                    data.data = extra instanceof FTFocusListResponse.DataBean ? (FTFocusListResponse.DataBean) extra : null;
                    data.source = intent.getStringExtra(PARAM_SOURCE);
                    data.payloads = intent.getStringExtra(PARAM_PAYLOADS);
                    // Deliver the callback on the thread that registered the observer
                    handler.post(new Runnable() {
                        public CommonCallback<NotifyData> callback;
                        public NotifyData notifyData;

                        public Runnable init(CommonCallback<NotifyData> callback, NotifyData notifyData) {
                            this.callback = callback;
                            this.notifyData = notifyData;
                            return this;
                        }

                        @Override
                        public void run() {
                            callback.onSuccess(notifyData);
                        }
                    }.init(callback, data));

                }
            }
        }.init(callback, new Handler());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MSG_ID);

        // On API 33 and later the receiver is marked not exported, so broadcasts from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
        return receiver;
    }

    /**
     * Pass exactly the object that observe returned; a second call for the same receiver throws
     * IllegalArgumentException because it is no longer registered.
     */
    public static void removeObserver(Context context, Object object) {
        context.unregisterReceiver((BroadcastReceiver) object);
    }

    /**
     * Each received broadcast gets a new instance; source and payloads are null when absent from
     * the intent.
     */
    public static class NotifyData {
        public FTFocusListResponse.DataBean data;
        public String source;
        public String payloads;
    }

}
