/* Plain stand-in for the JPush push service (not served by any registry): the called members only, no network. */
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's custom fields as a JSON string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
