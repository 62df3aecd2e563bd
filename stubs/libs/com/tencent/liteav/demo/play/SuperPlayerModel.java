/* Plain stand-in for the Tencent SuperPlayer VOD module (not served by any registry): the called members only, no network, no decoding. */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
}
