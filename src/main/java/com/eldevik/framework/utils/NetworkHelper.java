/*
 * Reports whether the device has a connected network right now, by asking the system
 * ConnectivityManager.
 */
package com.eldevik.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks.
 */
public final class NetworkHelper {

    /**
     * Private, so no instance is made; the class holds only a static method.
     */
    private NetworkHelper() {
    }

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in false rather than an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
