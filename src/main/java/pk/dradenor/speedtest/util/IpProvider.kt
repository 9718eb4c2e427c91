/*
 * Reports whether the device's active network is a validated cellular or Wi-Fi connection, and
 * derives a local IP address for it. Each check reads the active network's capabilities from the
 * injected ConnectivityManager. A network counts only once it carries the validated capability.
 * The ip property follows the same path and, for cellular transport, scans the device's network
 * interfaces for an address. Every other outcome yields an empty string.
 */
package pk.dradenor.speedtest.util

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import android.util.Log
import java.net.NetworkInterface
import java.util.Collections
import pk.dradenor.speedtest.dl.NetworkModule

class IpProvider(

    val context:Application,
    val manager: ConnectivityManager
) {

    // Returns the first IPv4 address found, otherwise the last non-link-local IPv6 address.
    private fun getMobileIp():String{
        // This value is returned when no interface offers an address that is neither loopback nor
        // link-local.
        var ip: String = "0.0.0.0"
        val interfaces =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.getInetAddresses())
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress ?: continue
                    if (!addr.isLinkLocalAddress) {
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (isIPv4) {
                            return sAddr
                        }
                        ip = sAddr
                    }
                }
            }
        }
        return ip
    }
    private fun getWIFIIp(context: Application):String{
        var ip: String = "0.0.0.0"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val manager: WifiManager =
                NetworkModule.providesWifiManager(context)
            val wifiInfo = manager.connectionInfo
            ip = Formatter.formatIpAddress(wifiInfo.ipAddress)
        } else {
            val manager: ConnectivityManager =
                NetworkModule.providesConnectivityManager(context)
            val network: Network? = manager.activeNetwork
            if (network != null) {
                val capabilities: NetworkCapabilities? =
                    manager.getNetworkCapabilities(network)
                val wifiInfo = capabilities?.transportInfo as? WifiInfo
                if (wifiInfo != null) {
                    ip = Formatter.formatIpAddress(wifiInfo.ipAddress)
                }
            }
        }
        return ip
    }
    fun isCellular():Boolean{
        val activeNetwork = manager.activeNetwork
        // When there are no capabilities, the let block is skipped and the method falls through to
        // false.
        val capabilities = manager.getNetworkCapabilities(activeNetwork)
        capabilities?.let {
            // A network that is attached but not yet validated by the system reports false here.
            if(it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                if(it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                    return true
                }
            }
        }
        return false
    }
    /**
     * Mirrors isCellular but tests the Wi-Fi transport, so a network reporting both transports
     * satisfies both checks.
     */
    fun isWifi():Boolean{
        val activeNetwork = manager.activeNetwork
        val capabilities = manager.getNetworkCapabilities(activeNetwork)
        capabilities?.let {
            if(it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                if(it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                    return true
                }
            }
        }
        return false
    }
    val ip:String
    get() {

        val network = manager.activeNetwork
        val netCapabilities = manager.getNetworkCapabilities(network)
        netCapabilities?.let {caps->
            if(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                // Cellular is tested first, so a network reporting both cellular and Wi-Fi
                // resolves to the interface scan.
                if(caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                    Log.e("SpeedTest", "getIp: Transport by Mobile")
                    return getMobileIp()
                }else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                    Log.e("SpeedTest", "Transport by WIFI")
                }
            }
        }
        // Reached for missing capabilities, unvalidated networks, Wi-Fi, and any other transport.
        return ""
    }


}
