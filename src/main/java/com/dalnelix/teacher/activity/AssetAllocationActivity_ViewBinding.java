/*
 * Connects AssetAllocationActivity's annotated fields and click handler to views found under a
 * root view, and later releases them. The constructor looks up each required view by id and casts
 * it into the activity's field. For the five clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps each such view in a field so
 * that unbind can detach it. unbind works only once: it nulls the activity's fields and removes
 * every listener.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class AssetAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which makes it the marker for bindings that were
   * already released.
   */
  private AssetAllocationActivity target;

  /**
   * Each of these fields holds a clickable view so unbind can remove its listener; the back view
   * is held only here.
   */
  private View view2131296365;

  private View view2131296364;

  private View view2131296353;

  private View view2131296375;

  private View view2131297903;

  @UiThread
  public AssetAllocationActivity_ViewBinding(AssetAllocationActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetAllocationActivity_ViewBinding(final AssetAllocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.allocation_user_lin, "field 'mAllocation_user_linn' and method 'onViewClicked'");
    target.mAllocation_user_linn = Utils.castView(view, R.id.allocation_user_lin, "field 'mAllocation_user_linn'", LinearLayout.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation_department_lin, "field 'mAllocation_department_lin' and method 'onViewClicked'");
    target.mAllocation_department_lin = Utils.castView(view, R.id.allocation_department_lin, "field 'mAllocation_department_lin'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type and get no listener.
    target.mAllocation_user_na = Utils.findRequiredViewAsType(source, R.id.allocation_user_na, "field 'mAllocation_user_na'", TextView.class);
    target.mAllocation_department = Utils.findRequiredViewAsType(source, R.id.allocation_department, "field 'mAllocation_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_text, "field 'mAdd_text' and method 'onViewClicked'");
    target.mAdd_text = Utils.castView(view, R.id.add_text, "field 'mAdd_text'", TextView.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_allocation_text, "field 'mAsset_allocation_text' and method 'onViewClicked'");
    target.mAsset_allocation_text = Utils.castView(view, R.id.asset_allocation_text, "field 'mAsset_allocation_text'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsset_allocation_RecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_allocation_RecyclerView, "field 'mAsset_allocation_RecyclerView'", RecyclerView.class);
    target.mText_LinearLayout = Utils.findRequiredViewAsType(source, R.id.text_LinearLayout, "field 'mText_LinearLayout'", LinearLayout.class);
    // The back view has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetAllocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllocation_user_linn = null;
    target.mAllocation_department_lin = null;
    target.mAllocation_user_na = null;
    target.mAllocation_department = null;
    target.mAdd_text = null;
    target.mAsset_allocation_text = null;
    target.mAsset_allocation_RecyclerView = null;
    target.mText_LinearLayout = null;

    // Removing the listeners means the views no longer hold listeners that refer to the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
