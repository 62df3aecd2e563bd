/*
 * Fills MainActivity's radio group and six role radio-button fields from the layout by id, and
 * clears them on unbind. Each lookup fails fast if the view is missing or of the wrong class, and
 * unbind may run only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Field names here must match MainActivity's @BindView fields; mRb_business and
    // mRb_administrative map to rb_business and rb_administrative ids.
    target.main_radiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'main_radiogroup'", RadioGroup.class);
    target.rb_classs = Utils.findRequiredViewAsType(source, R.id.rb_classs, "field 'rb_classs'", RadioButton.class);
    target.rb_markeclass = Utils.findRequiredViewAsType(source, R.id.rb_markeclass, "field 'rb_markeclass'", RadioButton.class);
    target.rb_educationclass = Utils.findRequiredViewAsType(source, R.id.rb_educationclass, "field 'rb_educationclass'", RadioButton.class);
    target.mRb_business = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'mRb_business'", RadioButton.class);
    target.mRb_administrative = Utils.findRequiredViewAsType(source, R.id.rb_administrative, "field 'mRb_administrative'", RadioButton.class);
    target.rb_work = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'rb_work'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is copied and then cleared, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; MainActivity code that touches them after unbind
    // would get null.
    target.main_radiogroup = null;
    target.rb_classs = null;
    target.rb_markeclass = null;
    target.rb_educationclass = null;
    target.mRb_business = null;
    target.mRb_administrative = null;
    target.rb_work = null;
  }
}
