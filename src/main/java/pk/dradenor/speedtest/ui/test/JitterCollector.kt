/*
 * Shows each emitted jitter value on screen and keeps it in the activity's mJitter.
 */
package pk.dradenor.speedtest.ui.test

import kotlinx.coroutines.flow.FlowCollector

class JitterCollector(private val activity: GoTestActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.txtNumberJitter.setText(value.toString())
        activity.mJitter = value
    }
}
