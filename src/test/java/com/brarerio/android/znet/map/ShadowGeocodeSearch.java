package com.brarerio.android.znet.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The map vendor's reverse geocoder in the tests that name it: it looks a point's address up on
 * the vendor's servers, which cannot be reached here, so an asynchronous query is answered with
 * the address the test gives, for the point asked about, as the vendor's listener would get it.
 */
@Implements(value = GeocodeSearch.class, isInAndroidSdk = false)
public class ShadowGeocodeSearch {
    /** The address at the point asked about. */
    public static String address;
    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress found = new RegeocodeAddress();
        found.setFormatAddress(address);
        GeocodeSearch.OnGeocodeSearchListener to = listener;
        new Handler(Looper.getMainLooper()).post(() -> to.onRegeocodeSearched(new RegeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS));
    }
}
