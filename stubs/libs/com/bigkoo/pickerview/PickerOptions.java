/* Stand-in for Android-PickerView 3.x (not served by any registry): settings shared by the builders. */
package com.bigkoo.pickerview;

import android.content.Context;

class PickerOptions {
    final Context context;
    String titleText = "";
    String submitText = "确定";
    String cancelText = "取消";
    int titleColor = 0xFF000000;
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int titleBgColor = 0xFFF5F5F5;
    int bgColor = 0xFFFFFFFF;
    int titleSize = 18;
    int buttonSize = 17;
    boolean outSideCancelable = true;
    boolean isDialog;

    PickerOptions(Context context) {
        this.context = context;
    }
}
