/*
 * Binds the five views that CourselistActivity1 declares with @BindView into its fields, and
 * clears them again in unbind. Each view is looked up under the given root and checked against its
 * declared type. No listeners are attached here; the back button's click handling is set up by the
 * activity itself.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class CourselistActivity1_ViewBinding implements Unbinder {
    private CourselistActivity1 target;

    @UiThread
    public CourselistActivity1_ViewBinding(CourselistActivity1 courselistActivity1) {
        // Uses the decor view as the root, so ids resolve anywhere in the activity's window.
        this(courselistActivity1, courselistActivity1.getWindow().getDecorView());
    }

    @UiThread
    public CourselistActivity1_ViewBinding(CourselistActivity1 courselistActivity1, View view) {
        this.target = courselistActivity1;
        // Each lookup throws if the id is absent or the view is not of the declared class, and the
        // message names the field.
        courselistActivity1.rv_wdstudent = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_wdstudent, "field 'rv_wdstudent'", RecyclerView.class);
        courselistActivity1.fhmystudent = (ImageView) Utils.findRequiredViewAsType(view, R.id.fh_mystudent, "field 'fhmystudent'", ImageView.class);
        courselistActivity1.tjstudent = (TextView) Utils.findRequiredViewAsType(view, R.id.tj_student, "field 'tjstudent'", TextView.class);
        courselistActivity1.mTvNoData = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        courselistActivity1.mRlNoData = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CourselistActivity1 courselistActivity1 = this.target;
        // A second unbind sees the nulled target and throws rather than clearing the fields twice.
        if (courselistActivity1 != null) {
            this.target = null;
            courselistActivity1.rv_wdstudent = null;
            courselistActivity1.fhmystudent = null;
            courselistActivity1.tjstudent = null;
            courselistActivity1.mTvNoData = null;
            courselistActivity1.mRlNoData = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
