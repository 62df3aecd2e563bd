/* Plain stand-in for the Tencent SuperPlayer VOD module (not served by any registry): the called members only, no network, no decoding. */
package com.tencent.liteav.demo.play.controller;

public final class TCControllerWindow {
    private TCControllerWindow() {
    }

    /** The player's control overlay reports its user interactions through this. */
    public interface showAndHideListener {
        void show();

        void hide();

        void stopTouchVideo(int progress, long seekTime);

        void touchVideo(int progress, long seekTime);

        void playStatus(boolean playing);

        void finish();

        void showProgressItem();

        void hideProgressItem();
    }
}
