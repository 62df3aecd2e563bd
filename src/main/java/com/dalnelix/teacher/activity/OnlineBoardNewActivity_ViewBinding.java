/*
 * Connects an OnlineBoardNewActivity to its SeekBar and Spinner fields. The constructor finds both
 * views by id under a source view, which defaults to the activity's decor view, and
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind clears
 * both fields and the stored target.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class OnlineBoardNewActivity_ViewBinding implements Unbinder {
  private OnlineBoardNewActivity target;

  @UiThread
  public OnlineBoardNewActivity_ViewBinding(OnlineBoardNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineBoardNewActivity_ViewBinding(OnlineBoardNewActivity target, View source) {
    this.target = target;

    target.mSk_BrushThin = Utils.findRequiredViewAsType(source, R.id.sk_BrushThin, "field 'mSk_BrushThin'", SeekBar.class);
    target.mSp_gotoBoard = Utils.findRequiredViewAsType(source, R.id.sp_gotoBoard, "field 'mSp_gotoBoard'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineBoardNewActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSk_BrushThin = null;
    target.mSp_gotoBoard = null;
  }
}
