package com.brarerio.android.znet.map;

import com.amap.api.maps.AMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The map vendor's map in the tests that name it: it keeps the map-tap listener that a screen
 * sets, so that a test can tap the map, which takes no touch here.
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMap {
    /** The listener the last screen set; a test calls it as a tap on the map would. */
    public static AMap.OnMapClickListener mapClick;

    @Implementation
    protected void setOnMapClickListener(AMap.OnMapClickListener listener) {
        mapClick = listener;
    }
}
