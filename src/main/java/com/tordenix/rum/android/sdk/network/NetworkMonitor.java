/*
 * Builds a NetworkData from the active connection's transport and an address. The address is the
 * first non-loopback IPv4 address on any interface, otherwise the config IP held in a static
 * field. That field is set from outside through setConfigIp and read on each getNetworkData call.
 * getNetworkData returns data only once ActionContext holds a context.
 */
package com.tordenix.rum.android.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.core.model.network.NetworkData;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Reads the device's current network. The address the config server saw (configIp) is kept for
 * when no local address can be read.
 */
public class NetworkMonitor {

    /**
     * volatile, so a value set on one thread is seen by getNetworkData on another; while it is
     * null and no local address is found, the address sent is null.
     */
    public static volatile String configIp;

    public static void setConfigIp(String ip) {
        configIp = ip;
    }

    /**
     * Null while the SDK has no context.
     */
    public static NetworkData getNetworkData() {
        ActionContext actionContext = ActionContext.getInstance();
        if (actionContext == null || actionContext.getContext() == null) {
            return null;
        }
        String address = localAddress();
        return new NetworkData(connectionType(actionContext.getContext()), address != null ? address : configIp);
    }

    private static String connectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities;
        try {
            // getActiveNetwork gives null when there is no connection, which leads to null
            // capabilities and "none". The SecurityException comes when the app lacks the
            // network-state permission.
            capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        } catch (SecurityException e) {
            return "unknown";
        }
        if (capabilities == null) {
            return "none";
        }
        // The checks run in this order, so a network with both Wi-Fi and cellular transports
        // reports wifi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    private static String localAddress() {
        try {
            // getNetworkInterfaces may return null; Collections.list then throws the
            // NullPointerException caught below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped; when several addresses qualify,
                    // interface order decides which one is returned.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read
        }
        return null;
    }
}
