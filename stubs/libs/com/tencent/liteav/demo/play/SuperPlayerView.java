/* Plain stand-in for the Tencent SuperPlayer VOD module (not served by any registry): the called members only, no network, no decoding. */
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.play.controller.TCControllerFullScreen;

/**
 * The player view: keeps the model it was asked to play and the listeners it was given. With no
 * video service there is no media, so the duration is 0 and no progress is reported.
 */
public class SuperPlayerView extends FrameLayout {
    private final TCControllerFullScreen controllerFullScreen;
    private SuperPlayerModel model;
    private OnCurrentTimeCallBack currentTimeCallBack;

    public interface OnCurrentTimeCallBack {
        /** @param currentTime play position in seconds */
        void onCurrentTime(int currentTime);
    }

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerFullScreen = new TCControllerFullScreen(context);
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
    }

    public TCControllerFullScreen getControllerFullScreen() {
        return controllerFullScreen;
    }

    public void setOnCurrentTimeCallBack(OnCurrentTimeCallBack callBack) {
        currentTimeCallBack = callBack;
    }

    /** @return the video length in seconds */
    public int getDuration() {
        return 0;
    }

    public void requestPlayMode(int playMode) {
    }

    public void setVideoFullLayout(Activity activity) {
    }

    public void setVideoBigLayout(Activity activity) {
    }

    public void setVideoSmallLayout(Activity activity, int index) {
    }

    public void onSeek(int seconds) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void resetPlayer() {
        model = null;
    }
}
