package com.dalnelix.teacher.view;

import android.view.View;

/**
 * Click listener that reacts only to a second click on the same view within 300 ms.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TIME = 300;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < DOUBLE_TIME) {
            mLastClickTime = 0;
            onDoubleClick(v);
        } else {
            mLastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
