/*
 * On a ping failure, logs the error and returns the screen to its idle state with an error dialog.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.util.Log

/*
    Handles Ping Errors in App's side
 */
fun SpeedTestMainActivity.handlePingError(e: Exception) {
    Log.e(TAG, "PingError: " + e.localizedMessage)
    dismissLoading()
    showServerConnectionErrorDialog()
    resetTestPanelView()
    hud.dismiss()
}
