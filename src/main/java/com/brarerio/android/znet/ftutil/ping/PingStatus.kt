/*
 * Lists the states of a ping run: idle, running, failed with a message, cancelled with a reason,
 * or done.
 */
package com.brarerio.android.znet.ftutil.ping

sealed class PingStatus {
    data object IDLE : PingStatus()
    data object Pinging : PingStatus()
    data class Error(val error: String) : PingStatus()
    data class Cancel(val reason: String) : PingStatus()

    data object DONE : PingStatus()
}
