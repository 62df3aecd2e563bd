/*
 * Finds five views by id under the given root, checks each view's type and stores it in the
 * matching field of the activity. The one-argument constructor searches the window's decor view.
 * unbind sets all five fields and the stored target to null, so a second unbind throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class MembershipCard1Activity_ViewBinding implements Unbinder {
  private MembershipCard1Activity target;

  @UiThread
  public MembershipCard1Activity_ViewBinding(MembershipCard1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipCard1Activity_ViewBinding(MembershipCard1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so all
    // five views must exist in the layout.
    target.rvMembersipCard = Utils.findRequiredViewAsType(source, R.id.rv_membersip_card, "field 'rvMembersipCard'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.xsok = Utils.findRequiredViewAsType(source, R.id.xsok, "field 'xsok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipCard1Activity target = this.target;
    // Guards against unbinding twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are set to null, so the activity must not use these views after unbinding.
    target.rvMembersipCard = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mLayoutLoading = null;
    target.xsok = null;
  }
}
