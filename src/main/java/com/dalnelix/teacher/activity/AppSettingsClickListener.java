package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.dialog.CommonDialog;

class AppSettingsClickListener implements CommonDialog.OnClickBottomListener {
    final OfflineLivePermissionListener outer;

    AppSettingsClickListener(OfflineLivePermissionListener outer) {
        this.outer = outer;
    }

    public void onPositiveClick(String text) {
        // Confirming opens the app's system detail settings through the activity.
        this.outer.activity.go2AppDetailSettingIntent();
    }

    /**
     * Cancelling takes no action here.
     */
    public void onNegtiveClick() {
    }
}
