/*
 * Binds six views of ClassDetailActivity1 to its fields and clears those fields again. The
 * two-argument constructor finds each view by id under the given root view and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that root. unbind
 * drops the target reference before clearing the fields, so it can run only once per binding.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class ClassDetailActivity1_ViewBinding implements Unbinder {
  private ClassDetailActivity1 target;

  @UiThread
  public ClassDetailActivity1_ViewBinding(ClassDetailActivity1 target) {
    // Searching from the decor view covers the whole window, so an id anywhere in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity1_ViewBinding(ClassDetailActivity1 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all six ids.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", SimpleDraweeView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", FrameLayout.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
    target.mLayoutLlLoadingNoText = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading_no_text, "field 'mLayoutLlLoadingNoText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity1 target = this.target;
    // A second unbind finds target already null and fails here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvClassName = null;
    target.mRlRoot = null;
    target.vpContent = null;
    target.tvClassStatus = null;
    target.mLayoutLlLoadingNoText = null;
  }
}
