/* Plain stand-in for the ShareSDK share service (not served by any registry): the called members only, no network. */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
