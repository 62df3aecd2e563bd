/*
 * Turns connectivity broadcasts into one of four int codes and passes the code to the single
 * listener held in mNetEvevt. onReceive checks the action, asks ConnectivityManager for the active
 * network and maps it to a code.
 */
package com.dalnelix.teacher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes to its listener: -1 no network, 0 mobile, 1 wifi, 2 other.
 * Register it for ConnectivityManager.CONNECTIVITY_ACTION; after remove() it stays silent.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_OTHER = 2;

    private NetEvevt mNetEvevt;

    public NetBroadcastReceiver(NetEvevt netEvevt) {
        mNetEvevt = netEvevt;
    }

    /**
     * Clears the listener only when the same instance is passed, compared by reference. Any other
     * argument leaves it in place.
     */
    public void remove(NetEvevt netEvevt) {
        if (mNetEvevt == netEvevt) {
            mNetEvevt = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mNetEvevt == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network, giving -1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int state;
        // Disconnection is tested before the type, so a known but unconnected wifi network still
        // reports -1.
        if (info == null || !info.isConnected()) {
            state = NETWORK_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = NETWORK_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            state = NETWORK_MOBILE;
        } else {
            // Types other than wifi and mobile, such as ethernet, report 2.
            state = NETWORK_OTHER;
        }
        mNetEvevt.onNetChange(state);
    }

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }
}
