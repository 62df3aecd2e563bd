/* Plain stand-in for the Tencent SuperPlayer VOD module (not served by any registry): the called members only, no network, no decoding. */
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCTimeUtil {
    /** Formats seconds as hh:mm:ss, e.g. 3725 gives "01:02:05". */
    public static String formattedTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
