/* Plain stand-in for the Tencent LiteAV/TRTC live video service (not served by any registry): the called members only, no network, no camera. */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One room, no media: entering and leaving are reported to the listener on the main thread (the
 * listener is looked up when the report is made, so it may be set after enterRoom). The media
 * settings are accepted and ignored.
 */
public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private volatile TRTCCloudListener listener;
    private boolean inRoom;
    private boolean destroyed;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.destroyed = true;
            sInstance.listener = null;
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        if (!destroyed) {
            this.listener = listener;
        }
    }

    /**
     * The params and scene are ignored and entry always succeeds: the listener later gets a
     * positive elapsed time, never the negative error code the real service reports when entering
     * a room fails.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (destroyed) {
            return;
        }
        inRoom = true;
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) {
                    l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) {
                    l.onExitRoom(0);
                }
            }
        });
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void callExperimentalAPI(String jsonStr) {
    }

    /**
     * No camera opens and nothing is drawn in the view, unlike the real SDK, which starts capture
     * and renders the preview there.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void switchCamera() {
    }

    public void setAudioQuality(int quality) {
    }

    public void setSystemVolumeType(int type) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteViewRotation(String userId, int rotation) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }
}
