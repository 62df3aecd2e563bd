/*
 * Connects the fields of Scadapter.ViewHolder to views in a row by id, and unbind later sets every
 * one of those fields back to null.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class Scadapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same holder's fields can be cleared.
   */
  private Scadapter.ViewHolder target;

  @UiThread
  public Scadapter$ViewHolder_ViewBinding(Scadapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mAvailableCount = Utils.findRequiredViewAsType(source, R.id.availableCount, "field 'mAvailableCount'", TextView.class);
    target.mInvalidCount = Utils.findRequiredViewAsType(source, R.id.invalidCount, "field 'mInvalidCount'", TextView.class);
    target.mUnsurecount = Utils.findRequiredViewAsType(source, R.id.unsurecount, "field 'mUnsurecount'", TextView.class);
    target.mWaitingCount = Utils.findRequiredViewAsType(source, R.id.waitingCount, "field 'mWaitingCount'", TextView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", LinearLayout.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Scadapter.ViewHolder target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mAvailableCount = null;
    target.mInvalidCount = null;
    target.mUnsurecount = null;
    target.mWaitingCount = null;
    target.l2 = null;
    target.l1 = null;
    target.l3 = null;
    target.l4 = null;
  }
}
