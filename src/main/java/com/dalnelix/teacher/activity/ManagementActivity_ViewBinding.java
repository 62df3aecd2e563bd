/*
 * Wires ManagementActivity's three @OnClick views to onViewClicked and unwires them on unbind.
 * Each view is found by id, stored in its own field, and given a debouncing listener that forwards
 * to the activity. unbind clears the listeners and the stored views, and it may run only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ManagementActivity_ViewBinding implements Unbinder {
  private ManagementActivity target;

  /**
   * Kept only so unbind can reach the same view to remove its listener; each field pairs with one
   * id below.
   */
  private View view2131297903;

  private View view2131296710;

  private View view2131297509;

  @UiThread
  public ManagementActivity_ViewBinding(ManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementActivity_ViewBinding(final ManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.sdv_close, "method 'onViewClicked'");
    view2131297903 = view;
    // The debouncing listener drops a further click that arrives before the previous one's
    // handling has finished, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the
    // activity is no longer reachable through these views.
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
  }
}
