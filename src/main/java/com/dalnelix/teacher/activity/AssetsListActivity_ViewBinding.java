/*
 * Connects an AssetsListActivity to the views of its layout. The constructors look up each
 * required view by resource ID, store it in one of the activity's fields, and attach debouncing
 * click listeners that forward every tap to the activity's single onClick(View). The clickable
 * views are also kept in private fields so that unbind() can later detach their listeners. Binding
 * has to run after the activity's content view is set, since a required view that cannot be found
 * makes the lookup throw. unbind() may run once; a second call throws IllegalStateException.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class AssetsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and that null marks the
   * bindings as cleared.
   */
  private AssetsListActivity target;

  /**
   * Each clickable view is kept in a field like this one only so that unbind() can remove the
   * listener attached in the constructor.
   */
  private View view2131297232;

  private View view2131296684;

  private View view2131296613;

  private View view2131298156;

  private View view2131296681;

  private View view2131296379;

  private View view2131297903;

  @UiThread
  public AssetsListActivity_ViewBinding(AssetsListActivity target) {
    // The search root is the window's decor view, so every ID inside the activity's content view
    // can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsListActivity_ViewBinding(final AssetsListActivity target, View source) {
    this.target = target;

    View view;
    // The description string passed with each lookup is what appears in the exception message if
    // the view is missing or has the wrong type.
    target.mAssets_recyclerview = Utils.findRequiredViewAsType(source, R.id.assets_recyclerview, "field 'mAssets_recyclerview'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, and then stored for unbind().
    view = Utils.findRequiredView(source, R.id.my_assets_lin, "field 'mMy_assets_lin' and method 'onClick'");
    target.mMy_assets_lin = Utils.castView(view, R.id.my_assets_lin, "field 'mMy_assets_lin'", LinearLayout.class);
    view2131297232 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, so the activity has to tell the sources apart
        // from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.departmental_assets_lin, "field 'mDepartmental_assets_lin' and method 'onClick'");
    target.mDepartmental_assets_lin = Utils.castView(view, R.id.departmental_assets_lin, "field 'mDepartmental_assets_lin'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_assets_lin, "field 'mCompany_assets_lin' and method 'onClick'");
    target.mCompany_assets_lin = Utils.castView(view, R.id.company_assets_lin, "field 'mCompany_assets_lin'", LinearLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_lin, "field 'mUser_lin' and method 'onClick'");
    target.mUser_lin = Utils.castView(view, R.id.user_lin, "field 'mUser_lin'", LinearLayout.class);
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display text or images get no listener, so no private view field is kept for
    // them here.
    target.mUser_na = Utils.findRequiredViewAsType(source, R.id.user_na, "field 'mUser_na'", TextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'mDepartment'", TextView.class);
    target.mAsset_types = Utils.findRequiredViewAsType(source, R.id.asset_types, "field 'mAsset_types'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_lin, "field 'mDepartment_lin' and method 'onClick'");
    target.mDepartment_lin = Utils.castView(view, R.id.department_lin, "field 'mDepartment_lin'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_types_lin, "field 'mAsset_types_lin' and method 'onClick'");
    target.mAsset_types_lin = Utils.castView(view, R.id.asset_types_lin, "field 'mAsset_types_lin'", LinearLayout.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMy_assets_image = Utils.findRequiredViewAsType(source, R.id.my_assets_image, "field 'mMy_assets_image'", ImageView.class);
    target.mDepartmental_assets_image = Utils.findRequiredViewAsType(source, R.id.departmental_assets_image, "field 'mDepartmental_assets_image'", ImageView.class);
    target.mCompany_assets_image = Utils.findRequiredViewAsType(source, R.id.company_assets_image, "field 'mCompany_assets_image'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mMy_assets = Utils.findRequiredViewAsType(source, R.id.my_assets, "field 'mMy_assets'", TextView.class);
    target.mDepartmental_assets = Utils.findRequiredViewAsType(source, R.id.departmental_assets, "field 'mDepartmental_assets'", TextView.class);
    target.mCompany_assets = Utils.findRequiredViewAsType(source, R.id.company_assets, "field 'mCompany_assets'", TextView.class);
    // This view is looked up by a raw numeric ID and bound only to onClick; no activity field
    // receives it.
    view = Utils.findRequiredView(source, 2131297903, "method 'onClick'");
    view2131297903 = view;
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
    AssetsListActivity target = this.target;
    // A null target means unbind() has already run, so a repeat call fails here before it touches
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding counts as finished even if a later step
    // throws.
    this.target = null;

    // After these assignments, any activity code that reads these fields gets null instead of a
    // view from the old layout.
    target.mAssets_recyclerview = null;
    target.mMy_assets_lin = null;
    target.mDepartmental_assets_lin = null;
    target.mCompany_assets_lin = null;
    target.mUser_lin = null;
    target.mUser_na = null;
    target.mDepartment = null;
    target.mAsset_types = null;
    target.mDepartment_lin = null;
    target.mAsset_types_lin = null;
    target.mMy_assets_image = null;
    target.mDepartmental_assets_image = null;
    target.mCompany_assets_image = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mMy_assets = null;
    target.mDepartmental_assets = null;
    target.mCompany_assets = null;

    // Removing each listener drops the anonymous class's captured reference to the activity; after
    // that the stored view is released.
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
