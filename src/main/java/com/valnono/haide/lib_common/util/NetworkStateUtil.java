/*
 * Reports whether the device currently has a connected network, using ConnectivityManager's active
 * network.
 */
package com.valnono.haide.lib_common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateUtil {

    /**
     * 是否有可用网络（移动网络或WiFi已连接）
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable, and a network that is present
        // but still connecting also gives false.
        return info != null && info.isConnected();
    }
}
