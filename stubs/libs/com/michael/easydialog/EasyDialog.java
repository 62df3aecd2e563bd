/* Stand-in for EasyDialog 1.4 (not served by any registry): the called members only, as a
   full-screen translucent Dialog that shows the app's layout with the set animations. */
package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EasyDialog {
    private static final int GRAVITY_TOP = 0;
    private static final int GRAVITY_BOTTOM = 1;
    private static final int GRAVITY_LEFT = 2;
    private static final int GRAVITY_RIGHT = 3;

    private final Dialog mDialog;
    private final FrameLayout mOutside;
    private final FrameLayout mContent;
    private final List<Animator> mShowAnimators = new ArrayList<>();
    private Animator mDismissAnimator;
    private boolean mTouchOutsideDismiss = true;
    private boolean mMatchParent = true;
    private int mGravity = GRAVITY_BOTTOM;

    public EasyDialog(Context context) {
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mOutside = new FrameLayout(context);
        mContent = new FrameLayout(context);
        mContent.setClickable(true);
        mOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTouchOutsideDismiss) {
                    dismiss();
                }
            }
        });
        mDialog.setContentView(mOutside);
    }

    public EasyDialog setLayout(View layout) {
        mContent.removeAllViews();
        mContent.addView(layout);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        mContent.setBackgroundColor(color);
        return this;
    }

    /** One of the GRAVITY_ constants: the side of the screen the layout sits against. */
    public EasyDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        mMatchParent = matchParent;
        return this;
    }

    public EasyDialog setScaleShow(long duration, float... values) {
        mShowAnimators.add(ObjectAnimator.ofFloat(mContent, "scaleX", values).setDuration(duration));
        mShowAnimators.add(ObjectAnimator.ofFloat(mContent, "scaleY", values).setDuration(duration));
        return this;
    }

    public EasyDialog setAnimationAlphaShow(long duration, float... values) {
        mShowAnimators.add(ObjectAnimator.ofFloat(mContent, "alpha", values).setDuration(duration));
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(long duration, float... values) {
        mDismissAnimator = ObjectAnimator.ofFloat(mContent, "alpha", values).setDuration(duration);
        mDismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDialog.dismiss();
            }
        });
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        mTouchOutsideDismiss = dismiss;
        return this;
    }

    public EasyDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        mOutside.setBackgroundColor(color);
        return this;
    }

    /**
     * The layout is placed against one side of the screen, chosen by gravity. EasyDialog itself
     * shows its popup beside an attached view with a pointing triangle, which this stub does not
     * draw.
     */
    public EasyDialog show() {
        int side = mGravity == GRAVITY_TOP ? Gravity.TOP : mGravity == GRAVITY_LEFT ? Gravity.LEFT
                : mGravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.BOTTOM;
        int width = mMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mContent.getParent() == null) {
            mOutside.addView(mContent, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
                    side | Gravity.CENTER));
        }
        mDialog.show();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mShowAnimators);
        set.start();
        return this;
    }

    public EasyDialog dismiss() {
        if (mDismissAnimator != null && mDialog.isShowing()) {
            mDismissAnimator.start();
        } else {
            mDialog.dismiss();
        }
        return this;
    }
}
