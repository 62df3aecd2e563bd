/* Plain stand-in for the Tencent SuperPlayer VOD module (not served by any registry): the called members only, no network, no decoding. */
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.widget.FrameLayout;

/** The full-screen control overlay; it keeps the listener the app gives it. */
public class TCControllerFullScreen extends FrameLayout {
    private TCControllerWindow.showAndHideListener listener;

    public TCControllerFullScreen(Context context) {
        super(context);
    }

    public void addShowAndHideCallBack(boolean enable, TCControllerWindow.showAndHideListener listener) {
        this.listener = listener;
    }
}
