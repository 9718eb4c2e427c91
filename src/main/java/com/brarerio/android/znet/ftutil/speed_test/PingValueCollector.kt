/*
 * Shows the latest ping reading in the ping row, or swaps that row for its default placeholder
 * when no reading exists.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PingValueCollector(
    private val scope: CoroutineScope,
    private val activity: SpeedTestMainActivity
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // With null, only visibility changes, so tvPing keeps its last text until a new value
        // arrives.
        if (value != null) {
            activity.viewBinding.pingValue.visibility = View.VISIBLE
            activity.viewBinding.pingValueDefault.visibility = View.GONE
            activity.viewBinding.tvPing.text = value.toString()
        } else {
            activity.viewBinding.pingValue.visibility = View.GONE
            activity.viewBinding.pingValueDefault.visibility = View.VISIBLE
        }
    }
}
