/*
 * Butter Knife binding for TeachPlanActivity: it looks up the plan image and the back button by id
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class TeachPlanActivity_ViewBinding implements Unbinder {
  private TeachPlanActivity target;

  @UiThread
  public TeachPlanActivity_ViewBinding(TeachPlanActivity target) {
    // When no root view is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachPlanActivity_ViewBinding(TeachPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // message names the field.
    target.mSdvPlan = Utils.findRequiredViewAsType(source, R.id.sdv_plan, "field 'mSdvPlan'", SimpleDraweeView.class);
    target.mIv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIv_back'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPlan = null;
    target.mIv_back = null;
  }
}
