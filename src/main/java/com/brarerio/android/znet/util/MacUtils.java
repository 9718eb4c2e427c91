package com.brarerio.android.znet.util;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {

    /**
     * The maker prefix (OUI) of a MAC address as the vendor table keys it: the first three bytes
     * in upper-case hex without separators, e.g. "a4:5e:60:12:34:56" gives "A45E60".
     */
    public static String getMacKey(String mac) {
        String hex = mac == null ? "" : mac.replaceAll("[^0-9a-fA-F]", "").toUpperCase();
        return hex.length() >= 6 ? hex.substring(0, 6) : hex;
    }

    /**
     * The hardware address of wlan0 as "AA:BB:CC:DD:EE:FF", or "" when the system does not give
     * it.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
