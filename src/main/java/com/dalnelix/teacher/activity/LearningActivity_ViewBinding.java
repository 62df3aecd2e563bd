/*
 * Looks up LearningActivity's WebView and toolbar by id under a root view and assigns them to the
 * activity's fields; the one-argument constructor uses the window's decor view as that root.
 * Required lookups fail during construction if an id is missing or the view has the wrong type.
 * unbind nulls both fields, and a second unbind throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target, View source) {
    this.target = target;

    target.mLearning = Utils.findRequiredViewAsType(source, R.id.learning, "field 'mLearning'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningActivity target = this.target;
    // this.target is nulled just below, so calling unbind twice fails here rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLearning = null;
    target.mToolbar = null;
  }
}
