package com.brarerio.android.znet.ftutil.speed_test

/**
 * Stage of the download part of a test; Prepare is the moment after the server answered hello.
 */
sealed class DownloadProgress {
    object Prepare : DownloadProgress()
}
