/*
 * Connects HistoryActivity's bound fields to views found under a root view and sends clicks on the
 * calendar and back views to onViewClicked. unbind undoes all of it. Every lookup is required, so
 * a missing id or a wrong view type fails during construction, with a message naming the field or
 * method. unbind can run only once, and a second call throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View view2131296525;

  private View view2131296521;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The calendar view is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.calendarImage, "field 'mCalendarImage' and method 'onViewClicked'");
    target.mCalendarImage = Utils.castView(view, R.id.calendarImage, "field 'mCalendarImage'", LinearLayout.class);
    // Kept so unbind can remove this view's click listener.
    view2131296525 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'mDateText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back view only gets a click listener, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.buy_titleBack, "method 'onViewClicked'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // this.target is nulled below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCalendarImage = null;
    target.mDateText = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners stops the views from calling into an activity whose fields are
    // already cleared.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
