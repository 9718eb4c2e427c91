/*
 * Event payload that holds one value, t, and a message, and logs its runtime class name each time
 * it is created. getData and setData read and write the public field t, and message defaults to ""
 * when the no-argument constructor is used.
 */
package com.common.android.applib.base.livedata;

import android.util.Log;

public class BaseEvent<T> {
    private final String TAG = "BaseEvent";

    public BaseEvent() {
        Log.d(TAG, this.getClass().getSimpleName() + "创建");
    }

    public BaseEvent(String message) {
        this.message = message;
        Log.d(TAG, this.getClass().getSimpleName() + "创建," + message);
    }

    public T getData() {
        return t;
    }

    public void setData(T t) {
        this.t = t;
    }

    public T t;

    public String message = "";

}
