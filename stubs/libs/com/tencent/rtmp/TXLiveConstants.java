/* Plain stand-in for the Tencent LiteAV live player (not served by any registry): the called members only, no network. */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
