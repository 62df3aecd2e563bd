/*
 * Butter Knife binder for SafetyActivityActivity: it fills the toolbar and password item fields
 * from a root view and sets them back to null on unbind. An instance binds one target, and a
 * second unbind throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

/**
 * 安全管理
 */


public class SafetyActivityActivity_ViewBinding implements Unbinder {
  private SafetyActivityActivity target;

  @UiThread
  public SafetyActivityActivity_ViewBinding(SafetyActivityActivity target) {
    // The root is the window's decor view, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyActivityActivity_ViewBinding(SafetyActivityActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a RelativeLayout makes the lookup throw, naming the
    // quoted field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mPayPasswordItem_da = Utils.findRequiredViewAsType(source, R.id.payPasswordItem_da, "field 'mPayPasswordItem_da'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyActivityActivity target = this.target;
    // The first unbind clears target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPayPasswordItem_da = null;
  }
}
