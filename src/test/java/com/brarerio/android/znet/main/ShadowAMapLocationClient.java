package com.brarerio.android.znet.main;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The map vendor's location client in the tests that name it: its fixes come with the address
 * that the vendor's servers look up, which cannot be reached here, so a started client reports
 * the fix the test gives, address included, as the client would.
 */
@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    /** Where the device is; null: a started client reports nothing. */
    public static AMapLocation fix;
    private AMapLocationListener listener;

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation given = fix;
        AMapLocationListener to = listener;
        if (given != null && to != null) new Handler(Looper.getMainLooper()).post(() -> to.onLocationChanged(given));
    }
}
