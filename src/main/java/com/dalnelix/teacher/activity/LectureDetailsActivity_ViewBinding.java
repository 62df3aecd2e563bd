/*
 * Connects LectureDetailsActivity's annotated fields to the views of its layout and routes
 * back-arrow taps to its onClick. The constructor looks each view up by id and casts it, failing
 * if a view is missing or of the wrong type. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class LectureDetailsActivity_ViewBinding implements Unbinder {
    private LectureDetailsActivity target;

    private View mTitleBackView;

    @UiThread
    public LectureDetailsActivity_ViewBinding(LectureDetailsActivity target) {
        // The activity's decor view is the root that is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LectureDetailsActivity_ViewBinding(final LectureDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
        target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
        mTitleBackView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTimeDesc = Utils.findRequiredViewAsType(source, R.id.timedesc, "field 'mTimeDesc'", TextView.class);
        target.mTimedesc_details = Utils.findRequiredViewAsType(source, R.id.timedesc_details, "field 'mTimedesc_details'", TextView.class);
        target.mTimename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'mTimename'", TextView.class);
        target.mDetailstext = Utils.findRequiredViewAsType(source, R.id.detailstext, "field 'mDetailstext'", TextView.class);
        target.mAdjustClass = Utils.findRequiredViewAsType(source, R.id.adjustClass, "field 'mAdjustClass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mTitleBack = null;
        target.mTitle = null;
        target.mTimeDesc = null;
        target.mTimedesc_details = null;
        target.mTimename = null;
        target.mDetailstext = null;
        target.mAdjustClass = null;

        // Removing the listener drops the reference from the view back to the activity.
        mTitleBackView.setOnClickListener(null);
        mTitleBackView = null;
    }
}
