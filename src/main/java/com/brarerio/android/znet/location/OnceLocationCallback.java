/*
 * Callback pair for one location request: a success method receives the AMapLocation and a failure
 * method receives a message, both non-null.
 */
package com.brarerio.android.znet.location;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;

public interface OnceLocationCallback {

    void onLocationSuccess(@NonNull AMapLocation aMapLocation);

    void onLocationFailed(@NonNull String message);
}
