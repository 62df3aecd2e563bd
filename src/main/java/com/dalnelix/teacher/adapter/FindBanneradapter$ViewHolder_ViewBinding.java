/*
 * Connects the picture and title views of a banner item to FindBanneradapter.ViewHolder and
 * releases them again on unbind.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class FindBanneradapter$ViewHolder_ViewBinding implements Unbinder {
  private FindBanneradapter.ViewHolder target;

  @UiThread
  public FindBanneradapter$ViewHolder_ViewBinding(FindBanneradapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw an exception naming the field if the id is missing under source or the
    // view has another type.
    target.sdvBannerPic = Utils.findRequiredViewAsType(source, R.id.sdv_banner_pic, "field 'sdvBannerPic'", SimpleDraweeView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBanneradapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    target.sdvBannerPic = null;
    target.tvBannerTitle = null;
  }
}
