/*
 * Shows the latest jitter reading in the jitter row, or swaps that row for its default placeholder
 * when no reading exists.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class JitterValueCollector(
    private val scope: CoroutineScope,
    private val activity: SpeedTestMainActivity
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // With null, only visibility changes, so tvJitter keeps its last text until the next
        // non-null value arrives.
        if (value != null) {
            activity.viewBinding.jitterValue.visibility = View.VISIBLE
            activity.viewBinding.jitterValueDefault.visibility = View.GONE
            activity.viewBinding.tvJitter.text = value.toString()
        } else {
            activity.viewBinding.jitterValue.visibility = View.GONE
            activity.viewBinding.jitterValueDefault.visibility = View.VISIBLE
        }
    }
}
