/* Plain stand-in for the ShareSDK share service (not served by any registry): the called members only, no network. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
