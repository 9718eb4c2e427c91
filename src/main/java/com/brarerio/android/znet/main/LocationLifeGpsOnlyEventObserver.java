/*
 * Starts and stops the shared location manager on resume and pause, just as the address-resolving
 * observer does. The difference is that address lookup is switched off on start as well. Only
 * position updates are requested, at an interval of 5000 whose unit is set by the manager. The
 * public start and stop methods can also be called directly.
 */
package com.brarerio.android.znet.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.location.ZNetLocationManager;

public class LocationLifeGpsOnlyEventObserver implements DefaultLifecycleObserver {

    private static final String TAG = "LocationLifeGpsOnlyEventObserver";

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        stopLocation();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        startLocation();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        Debug.log(TAG," Lifecycle.Event.ON_RESUME ：开始定位");
        // Passing false here is the only difference from the other observer's start path; both
        // stop paths are identical.
        ZNetLocationManager.getInstance().needAddress(false);
        ZNetLocationManager.getInstance().startLocation(5000);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        Debug.log(TAG," Lifecycle.Event.ON_PAUSE：停止定位");
        ZNetLocationManager.getInstance().needAddress(false);
        ZNetLocationManager.getInstance().stopLocation();
    }

}
