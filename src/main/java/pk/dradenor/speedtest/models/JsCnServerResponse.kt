/*
 * Holds a list of servers, empty until filled, and optional metadata, null by default.
 */
package pk.dradenor.speedtest.models

class JsCnServerResponse {

    val data:MutableList<JsServer> = mutableListOf()
    var meta:Meta? = null
}
