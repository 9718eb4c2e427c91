/*
 * run() works on a coordinator thread and starts one thread per connection, each calling
 * transfer(). These threads share mBytes, which the subclass adds to; a slot that keeps the first
 * failure message; and a latch the coordinator waits on in 200 ms slices between progress samples.
 * The subclass supplies the request and the payload handling, and every callback runs on the
 * coordinator thread. mStopped is volatile and mCalls a copy-on-write list because stop() reaches
 * them from the caller's thread.
 */
package pk.dradenor.speedtest

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pk.dradenor.speedtest.network.OkHttpDns

/**
 * One timed transfer of TestDownloader or TestUploader: threadsCount connections (3 when 0 or
 * less) move their payload at once, and the speed is sampled every 200 ms. The test ends when
 * every connection is done or timeoutSeconds have passed; the connections still open then are
 * closed. After stop() no listener call is made.
 */
internal abstract class TransferTest(
    private val mUrl: String,
    private val mSessionId: String,
    private val mTimeoutSeconds: Int,
    threadsCount: Int
) {
    private val mThreadsCount = if (threadsCount > 0) threadsCount else DEFAULT_THREADS
    /**
     * Added to by every connection thread; each sample reads the difference since the previous
     * sample.
     */
    protected val mBytes = AtomicLong()
    /**
     * Each connection adds its call here once created, so stop() and the deadline can cancel it.
     */
    private val mCalls = CopyOnWriteArrayList<okhttp3.Call>()
    @Volatile
    private var mStopped = false

    protected abstract fun request(builder: Request.Builder): Request
    protected abstract fun receive(response: Response)
    protected abstract fun started()
    protected abstract fun progress(mbps: Double, elapsedMillis: Double)
    protected abstract fun finished(mbps: Double, kilobytes: Int, elapsedMillis: Double)
    protected abstract fun failed(msg: String)

    /**
     * Returns at once; the measurement runs on the new thread.
     */
    fun start() {
        thread(name = "speedtest-transfer") { run() }
    }

    /**
     * The flag is set before cancelling, so connections that fail because of the cancel see it and
     * record no failure, and run() returns without finished or failed.
     */
    fun stop() {
        mStopped = true
        mCalls.forEach { it.cancel() }
    }

    private fun run() {
        started()
        val failure = AtomicReference<String>()
        val done = CountDownLatch(mThreadsCount)
        val begin = System.nanoTime()
        val deadline = begin + TimeUnit.SECONDS.toNanos(mTimeoutSeconds.toLong())
        repeat(mThreadsCount) {
            thread(name = "speedtest-connection") { transfer(failure, done) }
        }
        var lastBytes = 0L
        var lastTime = begin
        while (true) {
            // Near the end, wait is the time left: at 14.9 s of a 15 s limit it is 100 ms, which
            // is under 200 ms, so the loop breaks after that wait and the test ends at the
            // deadline. A negative remainder makes await return at once.
            val wait = minOf(SAMPLE_NANOS, deadline - System.nanoTime())
            // await returns true once every connection has counted down.
            if (done.await(wait, TimeUnit.NANOSECONDS) || wait < SAMPLE_NANOS) break
            if (mStopped || failure.get() != null) break
            val now = System.nanoTime()
            val bytes = mBytes.get()
            // Rate for this interval only: 2,500,000 bytes in 200 ms gives 2.5e6 × 8 × 1000 / 2e8
            // = 100 Mbps.
            progress(mbps(bytes - lastBytes, now - lastTime), millis(now - begin))
            lastBytes = bytes
            lastTime = now
        }
        // Capped at the deadline, so a late wake-up does not lengthen the measured time.
        val end = minOf(System.nanoTime(), deadline)
        mCalls.forEach { it.cancel() }
        if (mStopped) return
        val error = failure.get()
        if (error != null) {
            failed(error)
            return
        }
        val bytes = mBytes.get()
        // The last sample covers what moved since the one before.
        if (bytes > lastBytes) progress(mbps(bytes - lastBytes, end - lastTime), millis(end - begin))
        // Average over the whole run: 26,214,400 bytes in 2 s gives 104.86 Mbps and 25600
        // kilobytes.
        finished(mbps(bytes, end - begin), (bytes / 1024).toInt(), millis(end - begin))
    }

    private fun transfer(failure: AtomicReference<String>, done: CountDownLatch) {
        var call: okhttp3.Call? = null
        try {
            val builder = Request.Builder().url(mUrl)
            if (mSessionId.isNotEmpty()) builder.header("Session-Id", mSessionId)
            call = sClient.newCall(request(builder))
            mCalls.add(call)
            // use closes the response even when receive throws or the call is cancelled mid-body.
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code()} $mUrl")
                receive(response)
            }
        } catch (e: Exception) {
            // A connection closed by stop() or at the deadline is no failure.
            if (!mStopped && call?.isCanceled != true) failure.compareAndSet(null, e.message ?: e.toString())
        } finally {
            // Runs on every exit path, so the latch reaches zero once every connection has ended.
            done.countDown()
        }
    }

    /**
     * The floor of 1 ns avoids dividing by zero when no time has passed.
     */
    private fun mbps(bytes: Long, nanos: Long) = bytes * 8 * 1000.0 / maxOf(nanos, 1L)

    private fun millis(nanos: Long) = nanos / 1_000_000.0

    companion object {
        private const val DEFAULT_THREADS = 3
        private val SAMPLE_NANOS = TimeUnit.MILLISECONDS.toNanos(200)
        /**
         * Only the connect timeout is set, so reads and writes keep OkHttp's default timeouts.
         */
        private val sClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .dns(OkHttpDns.getInstance())
            .build()
    }
}
