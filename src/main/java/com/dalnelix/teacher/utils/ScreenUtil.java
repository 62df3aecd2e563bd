/*
 * Reads the display height from the context's resource display metrics.
 */
package com.dalnelix.teacher.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
