/*
 * Returns the DNS resolvers of the device's current default network as one comma-separated string,
 * read from the system's link properties. Nothing is cached, so each call queries the connectivity
 * service again.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DnsUtils {

    /**
     * The DNS servers of the active network joined with ",", or "" without a network.
     */
    public static String getDns(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        // Without an active network there are no link properties to ask, so a null network skips
        // the lookup and ends in the same "" result.
        LinkProperties linkProperties = network == null ? null : connectivityManager.getLinkProperties(network);
        if (linkProperties == null) {
            return "";
        }
        List<String> servers = new ArrayList<>();
        for (InetAddress address : linkProperties.getDnsServers()) {
            servers.add(address.getHostAddress());
        }
        // Addresses keep the order the system lists them in, e.g. two servers give "a,b"; an empty
        // server list also yields "".
        return String.join(",", servers);
    }
}
