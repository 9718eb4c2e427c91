package pk.dradenor.speedtest.models

/**
 * A test server as the tests use it, built by Servers from a JsServer of the list. ip is the
 * address the ping host resolved to, null when it did not resolve.
 */
data class STServer(
    val id: String,
    val name: String,
    val sponsor: String,
    val distance: Int,
    val lat: String,
    val lon: String,
    val pingUrl: String,
    val downloadUrl: String,
    val uploadUrl: String,
    val ip: String?
)
