/*
 * Turns AppBarLayout offsets into EXPANDED, COLLAPSED or IDLE. It reports the first two only on
 * entering them, and reports IDLE on every offset in between.
 */
package com.dalnelix.teacher.listener;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
    /**
     * Starting at IDLE means the first offset of 0 does report EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets run from 0 down to minus the total scroll range; with a range of 300, an offset
        // of -300 is COLLAPSED and -120 is IDLE.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED ,i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // IDLE fires on every intermediate offset, so listeners may be called many times while
            // the bar scrolls.
            onStateChanged(appBarLayout, State.IDLE, i);
            mCurrentState = State.IDLE;
        }
    }
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);

}
