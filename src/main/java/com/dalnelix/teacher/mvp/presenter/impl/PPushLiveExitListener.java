/*
 * Button listener for the dialog the TRTC listener shows when it gives up on entering the room;
 * both buttons finish the activity held by that listener.
 */
package com.dalnelix.teacher.mvp.presenter.impl;

import com.dalnelix.teacher.dialog.CommonDialog;

class PPushLiveExitListener implements CommonDialog.OnClickBottomListener {
    final PPushLiveTrtcListener trtcListener;

    PPushLiveExitListener(PPushLiveTrtcListener trtcListener) {this.trtcListener = trtcListener;}

    @Override
    public void onPositiveClick(String string) {
        trtcListener.pushLiveActivity.finish();
    }

    @Override
    public void onNegtiveClick() {
        trtcListener.pushLiveActivity.finish();
    }
}
