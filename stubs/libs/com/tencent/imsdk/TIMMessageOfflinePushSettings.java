/* Plain stand-in for the Tencent IM 4.x service (not served by any registry): the called members only, in-process loopback, no network. */
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {
    public void setDescr(String descr) {
    }
}
