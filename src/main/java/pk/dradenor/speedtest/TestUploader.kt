/*
 * Builder gathers the address, session id, time limit (15 s by default), connection count and
 * listeners. build() passes them to a TransferTest subclass whose request body writes the shared
 * random CHUNK again and again until UPLOAD_BYTES have gone out. The response is ignored.
 * TransferTest's callbacks go to each listener in the order added, on TransferTest's coordinator
 * thread, and start() and stop() only delegate.
 */
package pk.dradenor.speedtest

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import kotlin.random.Random

/**
 * Upload part of a speed test: POSTs UPLOAD_BYTES on each of threadsCount connections at once to
 * the server's upload address and reports the speed in Mbps (see TransferTest).
 */
class TestUploader private constructor(builder: Builder) {

    /**
     * progress is the Mbps of the last sampling interval, finalprogress the average over the whole
     * run, and datausedinkb the bytes written divided by 1024.
     */
    interface TestUploadListener {
        fun onStart()
        fun onProgress(progress: Double, elapsedTimeMillis: Double)
        fun onFinished(finalprogress: Double, datausedinkb: Int, elapsedTimeMillis: Double)
        fun onError(msg: String)
    }

    class Builder(internal val url: String) {
        internal var sessionId = ""
        internal var timeOut = 15
        internal var threadsCount = 0
        internal val listeners = ArrayList<TestUploadListener>()

        fun setSessionId(sessionId: String) = apply { this.sessionId = sessionId }

        fun addListener(listener: TestUploadListener) = apply { listeners.add(listener) }

        /** The longest the test runs, in seconds. */
        fun setTimeOUt(timeOut: Int) = apply { this.timeOut = timeOut }

        /** Connections used at once; 0 or less takes the default. */
        fun setThreadsCount(threadsCount: Int) = apply { this.threadsCount = threadsCount }

        fun build() = TestUploader(this)
    }

    /**
     * Copied at construction, so listeners added to the Builder later are not called.
     */
    private val mListeners = builder.listeners.toList()

    private val mTest = object : TransferTest(builder.url, builder.sessionId, builder.timeOut, builder.threadsCount) {
        override fun request(builder: Request.Builder): Request = builder.post(object : RequestBody() {
            override fun contentType() = MediaType.parse("application/octet-stream")

            // A fixed length makes OkHttp send a Content-Length header, and writeTo below writes
            // exactly this many bytes.
            override fun contentLength() = UPLOAD_BYTES

            // Bytes count as sent once flushed to the connection.
            override fun writeTo(sink: BufferedSink) {
                var left = UPLOAD_BYTES
                while (left > 0) {
                    // UPLOAD_BYTES is 8,388,608, an exact multiple of 8192, so every pass writes a
                    // full chunk: 1024 writes per connection.
                    val count = minOf(left, CHUNK.size.toLong()).toInt()
                    sink.write(CHUNK, 0, count)
                    sink.flush()
                    mBytes.addAndGet(count.toLong())
                    left -= count
                }
            }
        }).build()

        // The body is not read, because upload bytes are counted in writeTo; the response is
        // closed by TransferTest.
        override fun receive(response: Response) {}

        override fun started() = mListeners.forEach { it.onStart() }

        override fun progress(mbps: Double, elapsedMillis: Double) =
            mListeners.forEach { it.onProgress(mbps, elapsedMillis) }

        override fun finished(mbps: Double, kilobytes: Int, elapsedMillis: Double) =
            mListeners.forEach { it.onFinished(mbps, kilobytes, elapsedMillis) }

        override fun failed(msg: String) = mListeners.forEach { it.onError(msg) }
    }

    fun start() = mTest.start()

    fun stop() = mTest.stop()

    companion object {
        // 8 MiB per connection. With the default three connections, a run that completes moves
        // 25,165,824 bytes, reported as 24576 kilobytes.
        private const val UPLOAD_BYTES = 8L * 1024 * 1024
        // Random bytes made once and reused by every connection and every run.
        private val CHUNK = Random.nextBytes(8192)
    }
}
