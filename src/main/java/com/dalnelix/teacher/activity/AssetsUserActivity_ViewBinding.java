/*
 * Binds AssetsUserActivity to its layout. The search box, search button, refresh layout, scroll
 * view and list are looked up and stored in the activity's fields. The search button, arrow and
 * down views get debouncing listeners that forward each tap to the activity's onClick(View), where
 * a switch on the view ID picks the action. unbind() clears the fields and detaches those three
 * listeners, and it throws if called a second time.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class AssetsUserActivity_ViewBinding implements Unbinder {
  private AssetsUserActivity target;

  /**
   * Views that carry click listeners, kept only so unbind() can detach them.
   */
  private View view2131297666;

  private View view2131296372;

  private View view2131296713;

  @UiThread
  public AssetsUserActivity_ViewBinding(AssetsUserActivity target) {
    // The search starts from the decor view, so every ID in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsUserActivity_ViewBinding(final AssetsUserActivity target, View source) {
    this.target = target;

    View view;
    target.mSearch_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearch_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'mSearch_text' and method 'onClick'");
    target.mSearch_text = Utils.castView(view, R.id.search_text, "field 'mSearch_text'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mUser_RecyclerView = Utils.findRequiredViewAsType(source, R.id.user_RecyclerView, "field 'mUser_RecyclerView'", RecyclerView.class);
    // arrow and down are bound only for clicks; the activity has no field for either of them.
    view = Utils.findRequiredView(source, R.id.arrow, "method 'onClick'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onClick'");
    view2131296713 = view;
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
    AssetsUserActivity target = this.target;
    // target is null after the first unbind(), so a repeat call fails here before anything is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch_edit = null;
    target.mSearch_text = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mUser_RecyclerView = null;

    // Clearing each listener releases the anonymous class's captured reference to the activity
    // before the view field is dropped.
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
