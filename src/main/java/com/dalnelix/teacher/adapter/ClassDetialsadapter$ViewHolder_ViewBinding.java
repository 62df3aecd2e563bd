/*
 * Connects ClassDetialsadapter.ViewHolder to its layout. The constructor finds three required
 * views by id and stores them in the holder's fields, and unbind clears those fields.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, naming the field in
 * the message.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ClassDetialsadapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassDetialsadapter.ViewHolder target;

  @UiThread
  public ClassDetialsadapter$ViewHolder_ViewBinding(ClassDetialsadapter.ViewHolder target, View source) {
    this.target = target;

    target.tvClassTeacher1 = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher1, "field 'tvClassTeacher1'", TextView.class);
    // The tvClassTeacher field is bound to the R.id.tv_class_style view.
    target.tvClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_style, "field 'tvClassTeacher'", TextView.class);
    target.layourt = Utils.findRequiredViewAsType(source, R.id.layourt, "field 'layourt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetialsadapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTeacher1 = null;
    target.tvClassTeacher = null;
    target.layourt = null;
  }
}
