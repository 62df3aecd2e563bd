/*
 * Butter Knife binding that fills GridAdapter2.ViewHolder.item_lbcsd2 with the RecyclerView found
 * under id item_lbcsd2, and fails if that view is missing or has another type. unbind clears the
 * field.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class GridAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private GridAdapter2.ViewHolder target;

  @UiThread
  public GridAdapter2$ViewHolder_ViewBinding(GridAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.item_lbcsd2 = Utils.findRequiredViewAsType(source, R.id.item_lbcsd2, "field 'item_lbcsd2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter2.ViewHolder target = this.target;
    // target is cleared by the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_lbcsd2 = null;
  }
}
