/*
 * Connects each view field of a Myadapter.ViewHolder to its view in a market item, and releases
 * them again. The constructor resolves the nine ids under source. unbind nulls the same fields and
 * the target, and throws if called twice.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class Myadapter$ViewHolder_ViewBinding implements Unbinder {
  private Myadapter.ViewHolder target;

  @UiThread
  public Myadapter$ViewHolder_ViewBinding(Myadapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type. market_layout in particular must be found, because the holder attaches its click
    // listener right after binding.
    target.market_layout = Utils.findRequiredViewAsType(source, R.id.market_layout, "field 'market_layout'", ConstraintLayout.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.mMarketEffect = Utils.findRequiredViewAsType(source, R.id.market_effect, "field 'mMarketEffect'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", SimpleDraweeView.class);
    target.mstudentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'mstudentName'", TextView.class);
    target.mmobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mmobile'", TextView.class);
    target.mupdateTime = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'mupdateTime'", TextView.class);
    target.mlocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mlocation'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Myadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches a second call.
    this.target = null;

    target.market_layout = null;
    target.tv_way = null;
    target.mMarketEffect = null;
    target.mSex = null;
    target.mstudentName = null;
    target.mmobile = null;
    target.mupdateTime = null;
    target.mlocation = null;
    target.tv_remark = null;
  }
}
