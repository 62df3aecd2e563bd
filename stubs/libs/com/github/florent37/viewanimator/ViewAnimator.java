/* Stand-in for ViewAnimator 1.1.x (not served by any registry): the called members only, running
   ObjectAnimators on the given views. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final View[] mViews;
    private final List<Animator> mAnimators = new ArrayList<>();
    private long mDuration = 300;

    private ViewAnimator(View[] views) {
        mViews = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** One value animates from the current one; more values are the whole path. */
    private ViewAnimator property(String name, float... values) {
        for (View view : mViews) {
            mAnimators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public ViewAnimator translationX(float... x) {
        return property("translationX", x);
    }

    public ViewAnimator translationY(float... y) {
        return property("translationY", y);
    }

    public ViewAnimator rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mAnimators);
        set.setDuration(mDuration);
        set.start();
        return this;
    }
}
