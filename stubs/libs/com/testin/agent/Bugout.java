/* Plain stand-in for the Testin Bugout crash-reporting service (not served by any registry): the called members only, no network. */
package com.testin.agent;

import android.content.Context;

public class Bugout {
    public static void init(BugoutConfig config) {
    }

    public static void setShakeStatus(Context context, boolean enabled) {
    }
}
