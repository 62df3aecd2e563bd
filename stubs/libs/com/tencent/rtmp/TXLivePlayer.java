/* Plain stand-in for the Tencent LiteAV live player (not served by any registry): the called members only, no network. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** Keeps the stream URL it was asked to play; decodes nothing. */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    /** @return 0 when the URL was taken */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playUrl = url;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }
}
