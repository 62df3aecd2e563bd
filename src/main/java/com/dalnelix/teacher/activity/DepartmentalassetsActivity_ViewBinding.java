/*
 * Fills DepartmentalassetsActivity's single bound field, the refresh layout, from a view tree,
 * using the decor view when no tree is given. unbind clears that field and throws if called a
 * second time.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DepartmentalassetsActivity_ViewBinding implements Unbinder {
  private DepartmentalassetsActivity target;

  @UiThread
  public DepartmentalassetsActivity_ViewBinding(DepartmentalassetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentalassetsActivity_ViewBinding(DepartmentalassetsActivity target, View source) {
    this.target = target;

    // The lookup throws an exception naming trlRefresh if the tree lacks twink_bm or that view is
    // not a TwinklingRefreshLayout.
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.twink_bm, "field 'trlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentalassetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trlRefresh = null;
  }
}
