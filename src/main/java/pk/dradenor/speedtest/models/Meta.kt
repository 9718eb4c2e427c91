/*
 * Carries the ip string held in a server response's meta field.
 */
package pk.dradenor.speedtest.models

data class Meta(
    val ip: String
)
