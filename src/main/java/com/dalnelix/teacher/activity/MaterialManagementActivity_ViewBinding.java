/*
 * Finds twink_sx under the given root view, checks that it is a TwinklingRefreshLayout, and stores
 * it in trlRefresh. The one-argument constructor uses the window's decor view as the root. unbind
 * clears both the field and the stored target.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MaterialManagementActivity_ViewBinding implements Unbinder {
  private MaterialManagementActivity target;

  @UiThread
  public MaterialManagementActivity_ViewBinding(MaterialManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialManagementActivity_ViewBinding(MaterialManagementActivity target, View source) {
    this.target = target;

    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.twink_sx, "field 'trlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialManagementActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trlRefresh = null;
  }
}
