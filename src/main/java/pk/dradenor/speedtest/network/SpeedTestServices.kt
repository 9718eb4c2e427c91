package pk.dradenor.speedtest.network

import okhttp3.ResponseBody
import pk.dradenor.speedtest.models.JsCnServerResponse
import pk.dradenor.speedtest.models.JsProviderResponse
import pk.dradenor.speedtest.models.JsServerResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Requests to the speed test service at Servers.BASE_URL_SPEEDTEST: the server lists, the
 * provider of an address, and the hello sent to a test server's ping address.
 */
interface SpeedTestServices {
    @GET
    suspend fun hello(@Url url: String): Response<ResponseBody>

    @GET("speedtest/servers")
    fun listServers(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<JsServerResponse>

    @GET("speedtest/cn/servers")
    fun listCnServers(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<JsCnServerResponse>

    @GET("speedtest/provider")
    fun provider(@Query("ip") ip: String): Call<JsProviderResponse>
}
