/*
 * Observes location fixes, moving the activity's map to each new location and showing the address
 * saved by ZNetLocationManager.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.brarerio.android.znet.location.ZNetLocationManager

internal class LocationCallback(private val activity: SpeedTestMainActivity) :
    Observer<AMapLocation> {
    override fun onChanged(value: AMapLocation) {
        // While aMap is null the map update is skipped, but the address line below still updates.
        activity.aMap?.updateLocation(value)
        activity.viewBinding.tvAddress.text = ZNetLocationManager.getInstance().saveAddress
    }
}
