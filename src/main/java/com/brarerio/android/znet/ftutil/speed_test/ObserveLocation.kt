/*
 * Registers a LocationCallback on locationManager, with this activity as owner.
 */
package com.brarerio.android.znet.ftutil.speed_test

internal fun SpeedTestMainActivity.observeLocation() {
    locationManager.observe(
        this,
        LocationCallback(this)
    )
}
