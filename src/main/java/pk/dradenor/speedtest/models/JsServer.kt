/*
 * Describes one speed test server, with optional endpoint URLs and a display name chosen by
 * fallback.
 */
package pk.dradenor.speedtest.models

import com.google.gson.annotations.SerializedName

data class JsServer(
    val cc: String,
    val country: String,
    val distance: Int,
    val host: String,
    @SerializedName("https_functional")
    val http: Int,
    val id: String,
    val lat: String,
    val lon: String,
    val name: String?,
    val preferred: Int,
    val sponsor: String,
    val url: String,
    val pingUrl:String?,
    val downloadUrl:String?,
    val uploadUrl:String?,
    val websocketUrl:String?,
    val city:String?,
    val operator:String?
){
    fun getServerName():String{
        // Uses name if present, otherwise city, otherwise a fixed label when both are null.
        return name ?: city ?: "测速网"
    }
}
