/*
 * Binds nine views of ClassDetailActivity to its fields and sends clicks on the back and right
 * icons to the activity's onClick. The constructor finds each required view by id under the given
 * root view. It keeps the two clickable views in this object's own fields, not on the activity,
 * because unbind needs them to detach their listeners. unbind clears the target first, then nulls
 * every bound field and removes both listeners, so a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on the back icon; ivRightView plays the same
   * role for the right icon.
   */
  private View ivBackView;
  private View ivRightView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    // target is captured by the anonymous click listeners below, so it must stay final.
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", SimpleDraweeView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", FrameLayout.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.TypeText, "field 'mTypeText'", TextView.class);
    target.mClass_teacher = Utils.findRequiredViewAsType(source, R.id.class_teacher, "field 'mClass_teacher'", TextView.class);
    target.mSchedule_teacher = Utils.findRequiredViewAsType(source, R.id.schedule_teacher, "field 'mSchedule_teacher'", TextView.class);
    target.mLayoutLlLoadingNoText = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading_no_text, "field 'mLayoutLlLoadingNoText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches target.onClick. Both
    // icons call the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvClassName = null;
    target.mRlRoot = null;
    target.vpContent = null;
    target.tvClassStatus = null;
    target.mTypeText = null;
    target.mClass_teacher = null;
    target.mSchedule_teacher = null;
    target.mLayoutLlLoadingNoText = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
