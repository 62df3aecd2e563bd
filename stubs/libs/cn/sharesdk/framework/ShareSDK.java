/* Plain stand-in for the ShareSDK share service (not served by any registry): the called members only, no network. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
