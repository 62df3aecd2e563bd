/*
 * Fills each view field of CourselistAdapter.ViewHolder by looking up its id in the item view, and
 * clears the same fields again in unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary class name followed by _ViewBinding.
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

public class CourselistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourselistAdapter.ViewHolder target;

  @UiThread
  public CourselistAdapter$ViewHolder_ViewBinding(CourselistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type. The quoted field description appears in that error message.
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

  /**
   * Clears the stored target before nulling the fields, so a second unbind hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourselistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
