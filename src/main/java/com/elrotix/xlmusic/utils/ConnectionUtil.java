/*
 * Two static helpers: a network check through ConnectivityManager, and a splitter for comma
 * separated text.
 */
package com.elrotix.xlmusic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

public class ConnectionUtil {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Splits a comma separated string: "12,7" gives ["12", "7"].
     */
    public static List<String> comasapreted(String value) {
        // split drops trailing empty parts, so "12,7," also gives ["12", "7"]. The list is
        // fixed-size, so add or remove throws.
        return Arrays.asList(value.split(","));
    }
}
