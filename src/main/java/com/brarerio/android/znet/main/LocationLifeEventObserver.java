/*
 * Ties location updates to a lifecycle owner through the shared location manager. On resume it
 * turns address lookup on and starts updates with 5000, whose unit is set by the manager. On pause
 * it turns lookup off and stops updates. The start and stop methods are public, so callers can
 * also drive them without lifecycle events.
 */
package com.brarerio.android.znet.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.znet.location.ZNetLocationManager;

public class LocationLifeEventObserver implements DefaultLifecycleObserver {

    private static final String TAG = "LocationLifeEventObserver";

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
        ZNetLocationManager.getInstance().needAddress(true);
        ZNetLocationManager.getInstance().startLocation(5000);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        Debug.log(TAG," Lifecycle.Event.ON_PAUSE：停止定位");
        // Address lookup is cleared before stopping, so the request made in startLocation does not
        // stay set after a pause.
        ZNetLocationManager.getInstance().needAddress(false);
        ZNetLocationManager.getInstance().stopLocation();
    }

}
