/*
 * Holds one ping run's settings, all as strings; count and timeout may be null.
 */
package com.brarerio.android.znet.ftutil.ping

data class PingOptions(
    var address: String,
    var count: String? = null,
    var interval: String,
    var timeExit: String,
    var timeout: String? = null,
    var packageSize: String,
)
