/*
 * Connects the picture and title views of a hot activity item to FindHotAdapter.HotViewHolder and
 * releases them on unbind.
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

public class FindHotAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private FindHotAdapter.HotViewHolder target;

  @UiThread
  public FindHotAdapter$HotViewHolder_ViewBinding(FindHotAdapter.HotViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // its message.
    target.sdvHotPic = Utils.findRequiredViewAsType(source, R.id.sdv_hot_pic, "field 'sdvHotPic'", SimpleDraweeView.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHotAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.sdvHotPic = null;
    target.tvHotTitle = null;
  }
}
