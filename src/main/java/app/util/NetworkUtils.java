/*
 * Reports connectivity through ConnectivityManager: whether the active network is connected, and
 * whether Wi-Fi is in use. Which Wi-Fi check runs depends on the Android version. The null context
 * and null manager checks return false rather than throwing.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

    /**
     * Uses the active network's NetworkInfo and returns false when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // Below Android Q, this asks for the Wi-Fi network by type, so it can return true while
        // Wi-Fi is connected even if another network is the active one. From Q on, only the active
        // network's transport is considered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiInfo != null && wifiInfo.isConnected();
        } else {
            return isWifiTransport(context);
        }
    }

    /**
     * Answers whether the current default network carries traffic over Wi-Fi, as opposed to
     * whether some Wi-Fi network exists.
     */
    public static boolean isWifiTransport(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // With no default network, or no capabilities for it, the result is false.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return false;
        }
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

}
