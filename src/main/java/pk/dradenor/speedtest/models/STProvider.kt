package pk.dradenor.speedtest.models

/**
 * The user's network provider as the server list service sees it.
 */
data class STProvider(
    val providername: String,
    val ip: String,
    val lat: String?,
    val lon: String?
)
