package pk.dradenor.speedtest.models

import com.brarerio.android.znet.ftutil.speed_test.DownloadProgress

/**
 * Where a speed test stands. ChooseServer carries a server picked from the list; Download starts a
 * test session; Testing and Finished name the running or finished part ("ping", "download",
 * "upload").
 */
sealed class TestingStatus {
    object Idle : TestingStatus()
    data class ChooseServer(val server: STServer) : TestingStatus()
    data class Download(val progress: DownloadProgress, val sessionId: String) : TestingStatus()
    data class Testing(val testing: Boolean, val testtype: String) : TestingStatus()
    data class Finished(val testtype: String) : TestingStatus()
    data class Error(val error: String) : TestingStatus()
    data class Canceled(val reason: String) : TestingStatus()
}
