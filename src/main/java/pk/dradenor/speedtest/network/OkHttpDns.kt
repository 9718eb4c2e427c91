package pk.dradenor.speedtest.network

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns

/**
 * Resolver of the speed test's OkHttp clients. Each answer is kept for a minute, so the requests
 * of one test do not wait on the system resolver again.
 */
class OkHttpDns private constructor() : Dns {
    private val mCache = ConcurrentHashMap<String, Pair<Long, List<InetAddress>>>()

    override fun lookup(hostname: String): List<InetAddress> {
        val now = System.nanoTime()
        mCache[hostname]?.let { (time, addresses) ->
            if (now - time < CACHE_NANOS) return addresses
        }
        val addresses = Dns.SYSTEM.lookup(hostname)
        mCache[hostname] = Pair(now, addresses)
        return addresses
    }

    companion object {
        private const val CACHE_NANOS = 60_000_000_000L
        private val INSTANCE = OkHttpDns()

        @JvmStatic
        fun getInstance(): OkHttpDns = INSTANCE
    }
}
