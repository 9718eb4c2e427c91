/*
 * Wraps a provider lookup with a numeric code and message; data may be null.
 */
package pk.dradenor.speedtest.models

data class JsProviderResponse (
    val code:Int,
    val data: STProvider?,
    val msg:String
)
