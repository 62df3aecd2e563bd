/*
 * Binds the ten view fields of a CourselistAdapter1.ViewHolder to views looked up by id under a
 * source view, and clears them again. The constructor fills every field at once, and unbind nulls
 * both the fields and the stored holder, so a second unbind throws instead of quietly passing.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class CourselistAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CourselistAdapter1.ViewHolder target;

  @UiThread
  public CourselistAdapter1$ViewHolder_ViewBinding(CourselistAdapter1.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from the item layout
    // or the view there has another type, so the layout must keep all ten ids.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mSdvItem = Utils.findRequiredViewAsType(source, R.id.iv_item_bg, "field 'mSdvItem'", ImageView.class);
    target.mSdvItemMaskClass = Utils.findRequiredViewAsType(source, R.id.iv_item_mask_class, "field 'mSdvItemMaskClass'", SimpleDraweeView.class);
    target.mSdvItemMask = Utils.findRequiredViewAsType(source, R.id.iv_item_mask, "field 'mSdvItemMask'", SimpleDraweeView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourselistAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the null check above and throws.
    this.target = null;

    target.mTvDay = null;
    target.mTvMonth = null;
    target.mSdvItem = null;
    target.mSdvItemMaskClass = null;
    target.mSdvItemMask = null;
    target.mTvClassName = null;
    target.mTvStudentName = null;
    target.mTvClassTime = null;
    target.mLlRoot = null;
    target.mLlClass = null;
  }
}
