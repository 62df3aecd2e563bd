/*
 * Fluent helper over ConstraintSet: beginWithAnim copies the layout's current constraints into a
 * new set, the setters change that copy, and commit applies it back to the layout.
 */
package com.dalnelix.teacher.utils;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.transition.TransitionManager;

/**
 * Changes constraints of a ConstraintLayout in batches: begin, set values, commit.
 */
public class ConstrainUtil {

    private final ConstraintLayout mLayout;

    public ConstrainUtil(ConstraintLayout layout) {
        mLayout = layout;
    }

    /**
     * The changes committed from this batch are animated.
     */
    public ConstraintBegin beginWithAnim() {
        // This must run before the set is applied, so the transition records the old layout and
        // animates to the new one.
        TransitionManager.beginDelayedTransition(mLayout);
        return new ConstraintBegin();
    }

    public class ConstraintBegin {
        private final ConstraintSet mSet = new ConstraintSet();

        ConstraintBegin() {
            mSet.clone(mLayout);
        }

        public ConstraintBegin setMarginBottom(int viewId, int px) {
            mSet.setMargin(viewId, ConstraintSet.BOTTOM, px);
            return this;
        }

        public void commit() {
            mSet.applyTo(mLayout);
        }
    }
}
