/*
 * Bottom-button handler for a CommonDialog: the positive click ignores its text and calls
 * go2AppDetailSettingIntent on the activity held by permissionListener, and the negative click
 * does nothing.
 */
package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.dialog.CommonDialog;

class AppSettingsClickListener implements CommonDialog.OnClickBottomListener {
    final OfflineLivePermissionListener permissionListener;

    AppSettingsClickListener(OfflineLivePermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public void onPositiveClick(String text) {
        this.permissionListener.activity.go2AppDetailSettingIntent();
    }

    public void onNegtiveClick() {
    }
}
