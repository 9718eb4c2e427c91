/*
 * Holds one process-wide map from tag to RxJava Subscription. cancel(tag) takes the entry out and
 * unsubscribes it if it is still active, so a second cancel for the same tag does nothing.
 */
package com.common.android.applib.components.request;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 按 tag 管理 RxJava 请求的订阅，页面销毁时按 tag 取消。
 */
public class RxApiManager {

    private static final RxApiManager INSTANCE = new RxApiManager();
    private final Map<Object, Subscription> subscriptions = new HashMap<>();

    public static RxApiManager get() {
        return INSTANCE;
    }

    /**
     * 取消并移除 tag 对应的订阅，没有则不做任何事。
     */
    public synchronized void cancel(Object tag) {
        Subscription subscription = subscriptions.remove(tag);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
