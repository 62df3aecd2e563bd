/*
 * Connects the views of an EducationaldetailsAdapter row to its ViewHolder fields and releases
 * them again. The constructor fills all five fields from the row view, and unbind drops them; each
 * binding can be unbound successfully just once.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class EducationaldetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationaldetailsAdapter.ViewHolder target;

  @UiThread
  public EducationaldetailsAdapter$ViewHolder_ViewBinding(EducationaldetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, otherwise it throws
    // an exception whose message names the quoted field.
    target.csdbt = Utils.findRequiredViewAsType(source, R.id.csd_bt, "field 'csdbt'", TextView.class);
    target.csdxbt = Utils.findRequiredViewAsType(source, R.id.csd_xbt, "field 'csdxbt'", TextView.class);
    target.csdedwb = Utils.findRequiredViewAsType(source, R.id.csd_edwb, "field 'csdedwb'", TextView.class);
    target.item_zrecy = Utils.findRequiredViewAsType(source, R.id.item_zrecy, "field 'item_zrecy'", RecyclerView.class);
    target.rvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvv, "field 'rvvvv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationaldetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind fail at the check above.
    this.target = null;

    target.csdbt = null;
    target.csdxbt = null;
    target.csdedwb = null;
    target.item_zrecy = null;
    target.rvvvv = null;
  }
}
