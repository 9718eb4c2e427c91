/*
 * Process-wide event bus. with(key) returns the same BusLiveData for a key on every call and
 * creates it under a lock the first time. BusLiveData counts each setValue, and observe() wraps
 * the caller's observer in an EventObserver that records that count, so lifecycle observers skip
 * values set before they subscribed.
 */
package com.common.android.applib.base.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的事件总线：每个频道一个 MutableLiveData，首次使用时创建。
 * getValue 和 observeForever（服务、常驻状态）拿到最后一次的值；界面以 observe(owner, …) 订阅的是事件，
 * 只收到订阅之后发出的值，订阅前发出的不再重放。
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The type argument only shapes the generic result. Every channel is stored as Object, so
     * callers using one key with different types share a single LiveData.
     */
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;
        private final Map<Observer<? super T>, EventObserver<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // Counted before dispatch, so wrappers created earlier find version above their
            // subscribedAt when onChanged runs.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // One wrapper per observer is reused, so observing again keeps the first
            // subscription's version.
            EventObserver<T> wrapper = wrappers.get(observer);
            if (wrapper == null) {
                wrapper = new EventObserver<>(this, observer);
                wrappers.put(observer, wrapper);
            }
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Accepts either the wrapper or the original observer and maps the latter to its
            // wrapper, since LiveData only knows the wrapper.
            if (observer instanceof EventObserver) {
                wrappers.remove(((EventObserver<T>) observer).observer);
            } else if (wrappers.containsKey(observer)) {
                observer = wrappers.remove(observer);
            }
            super.removeObserver(observer);
        }
    }

    /** 只转交订阅之后设置的值。 */
    private static class EventObserver<T> implements Observer<T> {
        private final BusLiveData<T> data;
        private final Observer<? super T> observer;
        private final int subscribedAt;

        EventObserver(BusLiveData<T> data, Observer<? super T> observer) {
            this.data = data;
            this.observer = observer;
            this.subscribedAt = data.version;
        }

        @Override
        public void onChanged(T value) {
            // Example: two values were set, so version is 2, and a new wrapper stores 2. When the
            // owner starts, the replayed last value fails 2 > 2 and is dropped; the next setValue
            // makes version 3 and is delivered.
            if (data.version > subscribedAt) {
                observer.onChanged(value);
            }
        }
    }
}
