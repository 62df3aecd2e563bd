/* Plain stand-in for the JPush push service (not served by any registry): the called members only, no network. */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationDefaults;
    public int notificationFlags;
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
