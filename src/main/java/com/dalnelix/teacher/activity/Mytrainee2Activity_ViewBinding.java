/*
 * Uses ButterKnife to connect Mytrainee2Activity's six @BindView fields to their views by id, and
 * clears them again. Each lookup fails if the view is missing or of the wrong type. unbind can run
 * once; a second call throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class Mytrainee2Activity_ViewBinding implements Unbinder {
  private Mytrainee2Activity target;

  @UiThread
  public Mytrainee2Activity_ViewBinding(Mytrainee2Activity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mytrainee2Activity_ViewBinding(Mytrainee2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error.
    target.rewdxy = Utils.findRequiredViewAsType(source, R.id.re_woxy, "field 'rewdxy'", RecyclerView.class);
    target.ssteacher = Utils.findRequiredViewAsType(source, R.id.ss_teacher, "field 'ssteacher'", EditText.class);
    target.tesv = Utils.findRequiredViewAsType(source, R.id.tesv, "field 'tesv'", TextView.class);
    target.ssbtn = Utils.findRequiredViewAsType(source, R.id.ss_btn, "field 'ssbtn'", Button.class);
    target.fn_wdxy = Utils.findRequiredViewAsType(source, R.id.fn_wdxy, "field 'fn_wdxy'", ImageView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mytrainee2Activity target = this.target;
    // target is nulled after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewdxy = null;
    target.ssteacher = null;
    target.tesv = null;
    target.ssbtn = null;
    target.fn_wdxy = null;
    target.mLayoutLoading = null;
  }
}
