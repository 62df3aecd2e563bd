/*
 * Connects PickCalenderActivity to its MaterialCalendarView and EditText fields. The views are
 * found by id under a source view, which defaults to the activity's decor view, and
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind then nulls
 * both fields and the stored target.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class PickCalenderActivity_ViewBinding implements Unbinder {
  private PickCalenderActivity target;

  @UiThread
  public PickCalenderActivity_ViewBinding(PickCalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCalenderActivity_ViewBinding(PickCalenderActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_xy, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCalenderActivity target = this.target;
    // The first unbind clears target, so any later call throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.editText = null;
  }
}
