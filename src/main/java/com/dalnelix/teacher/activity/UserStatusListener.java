/*
 * Handles IM account status for LiveActivity: a forced offline opens a dialog whose only button
 * logs out of IM and finishes the activity, and an expired signature causes no action.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.app.AlertDialog;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;

class UserStatusListener implements TIMUserStatusListener {
    final LiveActivity activity;

    UserStatusListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForceOffline() {
        new AlertDialog.Builder(activity)
                .setMessage("您的账号已在别处登录!")
                .setPositiveButton("退出", (dialog, which) -> {
                    TIMManager.getInstance().logout(null);
                    activity.finish();
                })
                .show();
    }

    @Override
    public void onUserSigExpired() {

    }
}
