/* Plain stand-in for the ShareSDK share service (not served by any registry): the called members only, no network. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
