/*
 * Fills the five view fields of a CourselistActivity from a view tree and clears them again. The
 * one-argument constructor hands the activity's decor view to the two-argument one, which looks up
 * each id and casts it to the field's type. unbind then nulls those fields and the stored target,
 * so it can succeed only once per binding.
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

public class CourselistActivity_ViewBinding implements Unbinder {
  private CourselistActivity target;

  @UiThread
  public CourselistActivity_ViewBinding(CourselistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourselistActivity_ViewBinding(CourselistActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is missing or the
    // view has another type, so a layout without all five ids cannot be bound at all.
    target.rv_wdstudent = Utils.findRequiredViewAsType(source, R.id.rv_wdstudent, "field 'rv_wdstudent'", RecyclerView.class);
    target.fhmystudent = Utils.findRequiredViewAsType(source, R.id.fh_mystudent, "field 'fhmystudent'", ImageView.class);
    target.tjstudent = Utils.findRequiredViewAsType(source, R.id.tj_student, "field 'tjstudent'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourselistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_wdstudent = null;
    target.fhmystudent = null;
    target.tjstudent = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
