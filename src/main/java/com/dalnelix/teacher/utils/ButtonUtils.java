package com.dalnelix.teacher.utils;

/**
 * Guards a button against repeated taps.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * True when the same view was tapped less than a second ago.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }
}
