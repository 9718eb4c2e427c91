/*
 * Broadcasts changes to a punch-in list item within the app and hands them to registered
 * observers. notify packs the item, a source tag and a payload string into an intent with one
 * fixed action. observe registers a receiver for that action and posts each decoded NotifyData to
 * its callback through a Handler. The Object that observe returns is the receiver itself and must
 * go back to removeObserver on the same Context to stop delivery. NotifyChangeUtilFocu uses the
 * same action string, so observers of either class also receive the other's broadcasts.
 */
package com.brarerio.android.znet.ft_circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;

public class NotifyChangeUtil {

    private static final String PARAM_DATA = "arg_data";
    private static final String PARAM_SOURCE = "fromClass";
    private static final String PARAM_PAYLOADS = "Payloads";

    private static final String MSG_ID = "com.brarerio.android.znet.ft_circle.Intent.NotifyChange";

    public static void notify(Context context, String fromClass, PunchInImageTextListBean.DataBean data, String payloads) {
        Intent intent = new Intent(MSG_ID);
        // Limiting the intent to the app's own package keeps it from reaching receivers in other
        // apps.
        intent.setPackage(context.getPackageName());

        intent.putExtra(PARAM_DATA, data);
        intent.putExtra(PARAM_SOURCE, fromClass);
        intent.putExtra(PARAM_PAYLOADS, payloads);

        context.sendBroadcast(intent);
    }

    /**
     * The Handler is created with new Handler() on the thread that calls observe, so that thread
     * must have a Looper, as the main thread does; otherwise construction throws.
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
                    NotifyData notifyData = new NotifyData();

                    notifyData.data = (PunchInImageTextListBean.DataBean) intent.getSerializableExtra(PARAM_DATA);
                    notifyData.source = intent.getStringExtra(PARAM_SOURCE);
                    notifyData.payloads = intent.getStringExtra(PARAM_PAYLOADS);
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
                    }.init(callback, notifyData));

                }
            }
        }.init(callback, new Handler());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MSG_ID);

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
        return receiver;
    }

    /**
     * object must be the value returned by observe. Unregistering a receiver that is no longer
     * registered, for example by calling this twice, throws IllegalArgumentException.
     */
    public static void removeObserver(Context context, Object object) {
        context.unregisterReceiver((BroadcastReceiver) object);
    }

    /**
     * onReceive fills these fields from the intent extras, and source or payloads is null whenever
     * the sender passed null.
     */
    public static class NotifyData {
        public PunchInImageTextListBean.DataBean data;
        public String source;
        public String payloads;
    }

}
