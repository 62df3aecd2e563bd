/*
 * Listener given the keyboard's Rect when it shows, and a no-argument call when it hides.
 */
package com.dalnelix.teacher.listener;

import android.graphics.Rect;

public interface OnKeyBoardChangeListener {
    void onKeyboardShow(Rect keyboardRect);
    void onKeyboardHide();
}
