/*
 * Connects the three views of a Mytrainee2Adapter row to its ViewHolder fields, and later clears
 * them. The constructor looks up each view by id in the row and throws if one is missing or has
 * another type. unbind drops every reference and may run only once.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class Mytrainee2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Mytrainee2Adapter.ViewHolder target;

  @UiThread
  public Mytrainee2Adapter$ViewHolder_ViewBinding(Mytrainee2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.wdxy = Utils.findRequiredViewAsType(source, R.id.wd_xyy, "field 'wdxy'", TextView.class);
    target.ll_mine_myxyy = Utils.findRequiredViewAsType(source, R.id.ll_mine_myxyy, "field 'll_mine_myxyy'", LinearLayout.class);
    target.mystudent = Utils.findRequiredViewAsType(source, R.id.iv_mystudent, "field 'mystudent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mytrainee2Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdxy = null;
    target.ll_mine_myxyy = null;
    target.mystudent = null;
  }
}
