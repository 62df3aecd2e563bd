package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.dialog.CommonDialog;

class AppSettingsClickListener implements CommonDialog.OnClickBottomListener {
    final ClassTableActivity$30 outer;

    AppSettingsClickListener(ClassTableActivity$30 outer) {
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
