/*
 * Receives TRTC room events for the push-live screen and passes them to the presenter and view.
 * Entry failures and remote video changes reach the view, and an exit triggers its exit callback.
 * Errors drive a retry loop that calls presenter.enterRoom again one second later. The retry uses
 * the room, user, camera, view, category and signature values read from the activity at that
 * moment.
 */
package com.dalnelix.teacher.mvp.presenter.impl;

import android.os.Bundle;
import android.os.Handler;

import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.tencent.trtc.TRTCCloudListener;

class PPushLiveTrtcListener extends TRTCCloudListener {
    final PPushLive presenter;
    final PushLiveActivity pushLiveActivity;

    PPushLiveTrtcListener(PPushLive presenter, PushLiveActivity pushLiveActivity) {
        this.presenter = presenter;
        this.pushLiveActivity = pushLiveActivity;
    }

    @Override
    public void onEnterRoom(long result) {
        // A result of zero or less counts as failure and its value goes into the toast; positive
        // results are not handled here.
        if (result <= 0) {
            presenter.mVPushLive.showToast("进房失败，错误码" + result);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle bundle) {
        super.onError(errCode, errMsg, bundle);
        // The counter lives on the activity, so it survives each retry; once it reaches 5 retries
        // stop, and the exit dialog appears when it equals 5.
        pushLiveActivity.mEnterRoomCount++;
        // Logged before the limit checks, so every error is saved, including those after the
        // dialog appears.
        presenter.saveLog("进房间失败", "errorMsg:" + errMsg, "errorCode:" + errCode);
        if (pushLiveActivity.mEnterRoomCount > 5) {
            return;
        }
        if (pushLiveActivity.mEnterRoomCount == 5) {
            pushLiveActivity.hideNewLoading();
            pushLiveActivity.showDialog("直播间初始化失败,请尝试重新进入直播间", "确定", null, new PPushLiveExitListener(this));
            return;
        }
        pushLiveActivity.hideNewLoading();
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one.
        new Handler().postDelayed(() -> {
            presenter.enterRoom(pushLiveActivity.mTrtcCloud, pushLiveActivity.mUserId, pushLiveActivity.mRoomId, pushLiveActivity.isFrontCamera, pushLiveActivity.mPushVideoView, pushLiveActivity.mCourseCategoryId, pushLiveActivity.mUserSig);
        }, 1000);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        presenter.mVPushLive.onUserVideoAvailable(userId, available);
    }

    @Override
    public void onExitRoom(int reason) {
        super.onExitRoom(reason);
        presenter.mVPushLive.onExitRoomCallBack();
    }
}
