/* Plain stand-in for the Tencent LiteAV/TRTC live video service (not served by any registry): the called members only, no network, no camera. */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    /** @param result time taken to enter the room in ms (> 0), or an error code (< 0) */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
