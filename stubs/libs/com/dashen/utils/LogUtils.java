/* Stand-in for the author's com.dashen utility library (not served by any registry): the called members only. */
package com.dashen.utils;

import android.util.Log;

/**
 * Logs under one tag. mDebuggable is the most verbose level written: 0 writes nothing, 1 errors
 * only, up to 4 for debug messages too.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static final int LEVEL_ERROR = 1;
    private static final int LEVEL_WARN = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_DEBUG = 4;

    public static int mDebuggable = LEVEL_DEBUG;

    public static void d(String msg) {
        if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (mDebuggable >= LEVEL_INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(TAG, msg);
        }
    }
}
