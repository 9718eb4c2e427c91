/*
 * Measures HTTP round trips to one server on a background thread and reports them through
 * PingListener. All requests resolve the URL's host to the given IP; other names go to OkHttpDns.
 * Requests run one after another. Any exception ends the run with onError, and results come only
 * when all COUNT trips succeed.
 */
package pk.dradenor.speedtest

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import pk.dradenor.speedtest.network.OkHttpDns

/**
 * Ping part of a speed test: COUNT requests to the server's ping address, one after another, with
 * its host taken to be at ip. Each round trip is reported in ms, then their average, then the
 * jitter (mean change between successive round trips, ms). After stop() no listener call is made.
 */
class Ping private constructor(
    private val mUrl: String,
    private val mIp: String,
    private val mListener: PingListener?
) {

    /**
     * Every callback runs on the ping thread, not the main thread.
     */
    interface PingListener {
        fun onStarted()
        fun onInstantRtt(instantRtt: Double)
        fun onAvgRtt(avgRtt: Double)
        fun onFinished(jitter: Int)
        fun onError(error: String)
    }

    class Builder(private val url: String, private val ip: String) {
        private var listener: PingListener? = null

        fun setListener(listener: PingListener) = apply { this.listener = listener }

        fun build() = Ping(url, ip, listener)
    }

    /**
     * Volatile, since stop() runs on another thread than the loop reading it.
     */
    @Volatile
    private var mStopped = false
    /**
     * The call in flight, so stop() can cancel a blocking execute.
     */
    @Volatile
    private var mCall: Call? = null

    fun start() {
        // Each start opens a new thread and a new run.
        thread(name = "speedtest-ping") { run() }
    }

    fun stop() {
        mStopped = true
        // Cancelling makes execute throw; the catch stays silent because mStopped is already set.
        mCall?.cancel()
    }

    private fun run() {
        mListener?.onStarted()
        val rtts = ArrayList<Double>()
        try {
            // A URL that doesn't parse leaves host null; Request.Builder.url then throws, reported
            // through onError.
            val host = HttpUrl.parse(mUrl)?.host()
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .dns(Dns { name ->
                    if (name == host) listOf(InetAddress.getByName(mIp)) else OkHttpDns.getInstance().lookup(name)
                })
                .build()
            // Sequential, so each trip's time isn't shared with another request.
            repeat(COUNT) {
                val call = client.newCall(Request.Builder().url(mUrl).build())
                // Stored before the flag is checked, so a stop() in between either finds this call
                // to cancel or is seen here.
                mCall = call
                if (mStopped) return
                val begin = System.nanoTime()
                // The timing covers connecting, the response and reading the whole body.
                call.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()} $mUrl")
                    response.body()?.bytes()
                }
                // Nanoseconds to ms: 23,400,000 ns gives 23.4.
                val rtt = (System.nanoTime() - begin) / 1_000_000.0
                if (mStopped) return
                rtts.add(rtt)
                mListener?.onInstantRtt(rtt)
            }
        } catch (e: Exception) {
            // Errors after stop() aren't reported.
            if (!mStopped) mListener?.onError(e.message ?: e.toString())
            return
        }
        // Reached only after COUNT successful trips, so the list is never empty.
        mListener?.onAvgRtt(rtts.average())
        // Mean gap between neighbours: round trips 20, 24 and 21 give gaps 4 and 3, averaging 3.5,
        // which roundToInt makes 4.
        mListener?.onFinished(rtts.zipWithNext { a, b -> abs(b - a) }.average().roundToInt())
    }

    companion object {
        /**
         * Ten trips, giving nine gaps for the jitter.
         */
        private const val COUNT = 10
    }
}
