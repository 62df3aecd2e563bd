/*
 * Looks up each of ClassAnswerActivity's view fields by id inside a root view, casts it to the
 * field's type and stores it on the activity, then clears them all in unbind, which can run only
 * once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ClassAnswerActivity_ViewBinding implements Unbinder {
  private ClassAnswerActivity target;

  @UiThread
  public ClassAnswerActivity_ViewBinding(ClassAnswerActivity target) {
    // Searches the whole activity window, through its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAnswerActivity_ViewBinding(ClassAnswerActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife throw, naming the quoted field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.classTime, "field 'mClassTime'", TextView.class);
    target.mClassNum = Utils.findRequiredViewAsType(source, R.id.classNum, "field 'mClassNum'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
    target.mClassDesc = Utils.findRequiredViewAsType(source, R.id.classDesc, "field 'mClassDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAnswerActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls the activity no longer holds any of the bound views.
    target.mToolbar = null;
    target.mTitleBack = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mClassTime = null;
    target.mClassNum = null;
    target.mClassName = null;
    target.mClassDesc = null;
  }
}
