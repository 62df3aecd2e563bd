/*
 * Generated ButterKnife binder that assigns the toolbar and the two message text views of
 * SystemMessageDetailsActivity from a view tree, and nulls them on unbind, which throws if
 * repeated.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailsActivity target;

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
    // Defaults the root to the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mTv_name_message = Utils.findRequiredViewAsType(source, R.id.tv_name_message, "field 'mTv_name_message'", TextView.class);
    target.mTv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageDetailsActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTv_name_message = null;
    target.mTv_message = null;
  }
}
