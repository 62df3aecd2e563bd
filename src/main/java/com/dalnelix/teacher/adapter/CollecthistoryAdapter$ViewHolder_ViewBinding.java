/*
 * Binds the views of one collection-history row to CollecthistoryAdapter.ViewHolder and clears
 * them again; unbind may run only once per binding.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class CollecthistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CollecthistoryAdapter.ViewHolder target;

  /**
   * Each view must exist under source with the stated type, or the lookup fails naming the quoted
   * field.
   */
  @UiThread
  public CollecthistoryAdapter$ViewHolder_ViewBinding(CollecthistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Runs before the holder's constructor reads the colours of mmobile and mupdateTime, so those
    // two fields are already set by then.
    target.mMarketEffect = Utils.findRequiredViewAsType(source, R.id.market_effect, "field 'mMarketEffect'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", ImageView.class);
    target.mstudentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'mstudentName'", TextView.class);
    target.mmobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mmobile'", TextView.class);
    target.mupdateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'mupdateTime'", TextView.class);
    target.mlocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mlocation'", TextView.class);
    target.market_layout = Utils.findRequiredViewAsType(source, R.id.market_layout, "field 'market_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollecthistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor assigned.
    target.mMarketEffect = null;
    target.tv_way = null;
    target.mSex = null;
    target.mstudentName = null;
    target.mmobile = null;
    target.mupdateTime = null;
    target.mlocation = null;
    target.market_layout = null;
  }
}
