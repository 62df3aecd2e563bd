/*
 * Retries the whiteboard request after it fails, calling getBoardFlow again after one second and
 * counting attempts in the presenter's shared count field.
 */
package com.dalnelix.teacher.mvp.presenter.impl;

import android.os.Handler;

import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;

class PPushLiveBoardCallback extends RequestCallback{
    final PPushLive presenter;
    final PushLiveActivity pushLiveActivity;
    final String bookingId;
    final String roomId;
    PPushLiveBoardCallback(PPushLive presenter, PushLiveActivity pushLiveActivity, String bookingId, String roomId) {
        this.presenter = presenter;
        this.pushLiveActivity = pushLiveActivity;
        this.bookingId = bookingId;
        this.roomId = roomId;
    }

    @Override
    public void error() {
        // With count starting at 0, errors one to three each bump it and retry; the fourth error
        // resets it to 0, shows a toast and calls changePage.
        if (presenter.count < 3) {
            presenter.count++;
            new Handler().postDelayed(() -> presenter.getBoardFlow(pushLiveActivity, bookingId, roomId), 1000);
        } else {
            presenter.count = 0;
            pushLiveActivity.showToast("白板录制开启失败,请尝试重新进入白板!");
            pushLiveActivity.changePage();
        }
    }

    @Override
    public void success(String result) {

    }
}
