/*
 * Builder gathers the address, an optional session id, the time limit (15 s unless set) and
 * listeners. build() hands them to a TransferTest subclass that issues a plain GET, drains each
 * body and passes every callback to each listener in the order added. Passing 0 as the thread
 * count leaves TransferTest's default of three connections. Listener calls arrive on
 * TransferTest's coordinator thread, not the caller's, and start() and stop() only delegate.
 */
package pk.dradenor.speedtest

import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Download part of a speed test: GETs the server's download address on several connections at
 * once and reports the speed in Mbps (see TransferTest).
 */
class TestDownloader private constructor(builder: Builder) {

    /**
     * progress is the Mbps of the last sampling interval, finalprogress the average over the whole
     * run, and datausedinkb the bytes moved divided by 1024.
     */
    interface TestDownloadListener {
        fun onStart()
        fun onProgress(progress: Double, elapsedTimeMillis: Double)
        fun onFinished(finalprogress: Double, datausedinkb: Int, elapsedTimeMillis: Double)
        fun onError(msg: String)
    }

    class Builder(internal val url: String) {
        internal var sessionId = ""
        internal var timeOut = 15
        internal val listeners = ArrayList<TestDownloadListener>()

        fun setSessionId(sessionId: String) = apply { this.sessionId = sessionId }

        fun addListener(listener: TestDownloadListener) = apply { listeners.add(listener) }

        /** The longest the test runs, in seconds. */
        fun setTimeOUt(timeOut: Int) = apply { this.timeOut = timeOut }

        fun build() = TestDownloader(this)
    }

    /**
     * Copied at construction, so listeners added to the Builder afterwards are never called.
     */
    private val mListeners = builder.listeners.toList()

    private val mTest = object : TransferTest(builder.url, builder.sessionId, builder.timeOut, 0) {
        override fun request(builder: Request.Builder): Request = builder.get().build()

        override fun receive(response: Response) {
            val source = response.body()!!.source()
            val buffer = Buffer()
            while (true) {
                // Each read of up to 8192 bytes is counted as soon as it returns, so the 200 ms
                // samples see a download that is still running; the buffer is cleared because only
                // the count is kept.
                val read = source.read(buffer, 8192)
                if (read == -1L) break
                mBytes.addAndGet(read)
                buffer.clear()
            }
        }

        override fun started() = mListeners.forEach { it.onStart() }

        override fun progress(mbps: Double, elapsedMillis: Double) =
            mListeners.forEach { it.onProgress(mbps, elapsedMillis) }

        override fun finished(mbps: Double, kilobytes: Int, elapsedMillis: Double) =
            mListeners.forEach { it.onFinished(mbps, kilobytes, elapsedMillis) }

        override fun failed(msg: String) = mListeners.forEach { it.onError(msg) }
    }

    fun start() = mTest.start()

    fun stop() = mTest.stop()
}
