/* Plain stand-in for the ShareSDK share service (not served by any registry): the called members only, no network. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
