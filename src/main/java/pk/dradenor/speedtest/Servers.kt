package pk.dradenor.speedtest

import android.content.Context
import com.brarerio.android.znet.constant.NetConfig
import com.common.android.applib.components.preference.UserConfig
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import pk.dradenor.speedtest.models.JsServer
import pk.dradenor.speedtest.models.STServer
import pk.dradenor.speedtest.models.ServersResponse
import pk.dradenor.speedtest.network.OkHttpDns
import pk.dradenor.speedtest.network.SpeedTestServices
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Loads the test servers from the speed test service: the CN list, which also tells the caller's
 * address as the service sees it, or the global list; then the provider of that address.
 */
class Servers private constructor(private val mServerType: Int) {

    interface ServerStatusListener {
        fun onLoading()
        fun onSuccess(response: ServersResponse, ip: String)
        fun onError(error: String)
    }

    class Builder {
        private var mServerType = 0

        fun setServerType(serverType: Int) = apply { mServerType = serverType }

        fun build() = Servers(mServerType)
    }

    /**
     * Runs on the caller's thread. Without forceUpdate, a list that was loaded before from the same
     * service, source and server type is handed back without a request. The provider is looked up for the address
     * the CN list reports, else for ip.
     */
    fun listJsServers(
        context: Context, listener: ServerStatusListener, ip: String, isCnServer: Boolean,
        forceUpdate: Boolean, lat: Double, lng: Double
    ) {
        val baseUrl = BASE_URL_SPEEDTEST
        val key = "$baseUrl $isCnServer $mServerType"
        if (!forceUpdate) {
            sLoaded[key]?.let { (response, loadedIp) ->
                listener.onSuccess(response, loadedIp)
                return
            }
        }
        listener.onLoading()
        try {
            val services = Retrofit.Builder()
                .client(sClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SpeedTestServices::class.java)
            var myIp = ""
            val jsServers: List<JsServer> = if (isCnServer) {
                val cnServers = services.listCnServers(lat, lng).execute().bodyOrThrow()
                myIp = cnServers.meta?.ip ?: ""
                cnServers.data
            } else {
                services.listServers(lat, lng).execute().bodyOrThrow()
            }
            val provider = services.provider(myIp.ifEmpty { ip }).execute().bodyOrThrow().data
            // Premium puts the preferred servers first and keeps the service's order otherwise.
            val servers = jsServers
                .sortedByDescending { mServerType == SERVERS_PREMIUM && it.preferred == 1 }
                .map { toSTServer(it) }
            val response = ServersResponse(provider, servers)
            sLoaded[key] = Pair(response, myIp)
            listener.onSuccess(response, myIp)
        } catch (e: Exception) {
            listener.onError("${context.getString(R.string.error_internet)}: ${e.message}")
        }
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        if (!isSuccessful) throw IllegalStateException("HTTP ${code()} ${raw().request().url()}")
        return body() ?: throw IllegalStateException("HTTP ${code()} without body")
    }

    /**
     * A server without its own ping, download or upload address uses its url for it.
     */
    private fun toSTServer(server: JsServer): STServer {
        val pingUrl = server.pingUrl ?: server.url
        return STServer(
            server.id, server.getServerName(), server.sponsor, server.distance, server.lat, server.lon,
            pingUrl, server.downloadUrl ?: server.url, server.uploadUrl ?: server.url, resolve(pingUrl)
        )
    }

    private fun resolve(url: String): String? {
        val host = HttpUrl.parse(url)?.host() ?: return null
        return try {
            OkHttpDns.getInstance().lookup(host).firstOrNull()?.hostAddress
        } catch (e: UnknownHostException) {
            null
        }
    }

    companion object {
        const val SERVERS_PREMIUM = 1

        /**
         * The service's address: the app's server setting app_ip (see IpSettingActivity), else
         * NetConfig.SERVER_URL.
         */
        val BASE_URL_SPEEDTEST: String
            get() = UserConfig.getInstance().get("app_ip", NetConfig.SERVER_URL)

        private val sLoaded = ConcurrentHashMap<String, Pair<ServersResponse, String>>()
        private val sClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .dns(OkHttpDns.getInstance())
            .build()
    }
}
