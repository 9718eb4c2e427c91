/*
 * Suspends while collecting isCnServer into a CnServerCollector bound to this activity.
 */
package com.brarerio.android.znet.ftutil.speed_test

internal suspend fun SpeedTestMainActivity.observeCnServer() {
    viewModel.isCnServer.collect(
        CnServerCollector(this)
    )
}
