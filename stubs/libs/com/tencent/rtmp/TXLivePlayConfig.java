/* Plain stand-in for the Tencent LiteAV live player (not served by any registry): the called members only, no network. */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean enable) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void enableAEC(boolean enable) {
    }
}
