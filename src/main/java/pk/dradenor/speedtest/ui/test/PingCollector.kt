/*
 * Shows each emitted ping value on screen and keeps it in the activity's mPing.
 */
package pk.dradenor.speedtest.ui.test

import kotlinx.coroutines.flow.FlowCollector

class PingCollector(private val activity: GoTestActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.txtNumberPing.setText(value.toString())
        activity.mPing = value
    }
}
