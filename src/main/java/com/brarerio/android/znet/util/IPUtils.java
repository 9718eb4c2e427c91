package com.brarerio.android.znet.util;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class IPUtils {

    /**
     * The device's IPv4 address on the Wi-Fi network, e.g. "192.168.1.23". wifiManager is used
     * when wifiInfo is null.
     */
    public static String getIpAddress(WifiInfo wifiInfo, WifiManager wifiManager) {
        if (wifiInfo == null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        return intToIp(wifiInfo.getIpAddress());
    }

    /**
     * The gateway (router) address of the Wi-Fi network.
     */
    public static String getWifiRouteIPAddress(WifiManager wifiManager) {
        return intToIp(wifiManager.getDhcpInfo().gateway);
    }

    /**
     * The system gives IPv4 addresses as little-endian ints: the lowest byte is the first part.
     */
    static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
