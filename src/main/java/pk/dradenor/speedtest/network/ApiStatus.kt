package pk.dradenor.speedtest.network

import pk.dradenor.speedtest.models.STServer

/**
 * State of the server list load.
 */
sealed class ApiStatus {
    object Loading : ApiStatus()
    object Empty : ApiStatus()
    data class Error(val msg: String) : ApiStatus()
    data class Success(val list: List<STServer>) : ApiStatus()
}
