/*
 * Binds the item_lbcsd1 RecyclerView and the csd_bt1 TextView into an
 * Educationaldetails2Adapter.ViewHolder. unbind nulls both the fields and the stored holder, so a
 * second call throws.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class Educationaldetails2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Educationaldetails2Adapter.ViewHolder target;

  @UiThread
  public Educationaldetails2Adapter$ViewHolder_ViewBinding(Educationaldetails2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field description if either id is missing or has another view type.
    target.item_lbcsd = Utils.findRequiredViewAsType(source, R.id.item_lbcsd1, "field 'item_lbcsd'", RecyclerView.class);
    target.csdbt = Utils.findRequiredViewAsType(source, R.id.csd_bt1, "field 'csdbt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Educationaldetails2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails the null check above.
    this.target = null;

    target.item_lbcsd = null;
    target.csdbt = null;
  }
}
