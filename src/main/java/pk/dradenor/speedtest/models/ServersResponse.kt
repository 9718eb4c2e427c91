package pk.dradenor.speedtest.models

/**
 * What Servers.listJsServers hands back: the provider (null when the service gave none) and the
 * servers.
 */
class ServersResponse(
    val provider: STProvider?,
    val servers: List<STServer>?
)
