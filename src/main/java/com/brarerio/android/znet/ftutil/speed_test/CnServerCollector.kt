/*
 * Collects the view model's isCnServer flag. Each value syncs the server switch to the flag,
 * clears the view model's values, then reloads servers for the latitude and longitude held by
 * ZNetLocationManager.
 */
package com.brarerio.android.znet.ftutil.speed_test

import com.brarerio.android.znet.location.ZNetLocationManager
import kotlinx.coroutines.flow.FlowCollector

internal class CnServerCollector(private val activity: SpeedTestMainActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val switch = activity.viewBinding.switchServer
        // The switch is written only when it differs, so a matching switch is left as it is.
        if (switch.isChecked != value) {
            switch.isChecked = value
        }
        activity.viewModel.resetValue()
        activity.viewModel.loadServers(
            latitude = ZNetLocationManager.getInstance().latitude,
            longitude = ZNetLocationManager.getInstance().longitude
        )
    }
}
