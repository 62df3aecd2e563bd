/*
 * Gets the ConnectivityManager through the application context and reads its active network. A
 * missing service or no active network both count as not connected.
 */
package com.dalnelix.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsInternet {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvalible(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
