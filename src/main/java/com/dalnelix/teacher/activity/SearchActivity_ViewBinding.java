/*
 * Butter Knife view binding for SearchActivity. The constructor looks up each view by id in the
 * given root, stores it in the activity's fields, and wires five of them so a click reaches the
 * activity's single onClick. unbind() reverses this: it nulls the activity's fields and detaches
 * those five listeners. It may run only once per binding, because a second call throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.XTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These fields keep the views that received click listeners, so unbind() can detach them later.
   * The three views bound without listeners need no such field.
   */
  private View view7f0801c0;

  private View view7f0801e9;

  private View view7f080192;

  private View view7f080108;

  private View view7f080116;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    // Otherwise the required lookups below cannot find their ids and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used where no click listener is
    // attached.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    // Views that take a click handler are fetched as a plain View first, so the same reference can
    // be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", EditText.class);
    view7f0801c0 = view;
    // Every listener forwards to the same target.onClick, so the activity has to tell the clicked
    // view apart by its id. DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'mSearchButton' and method 'onClick'");
    target.mSearchButton = Utils.castView(view, R.id.searchButton, "field 'mSearchButton'", LinearLayout.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime'", XTextView.class);
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime'", XTextView.class);
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only get field assignments, with no listener and no kept reference.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    target.mSearchItem = Utils.findRequiredViewAsType(source, R.id.searchItem, "field 'mSearchItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteHistory, "field 'mDeleteHistory' and method 'onClick'");
    target.mDeleteHistory = Utils.castView(view, R.id.deleteHistory, "field 'mDeleteHistory'", ImageView.class);
    view7f080116 = view;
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
    SearchActivity target = this.target;
    // Reading the field and nulling it before clearing makes a second unbind() fail fast instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy.
    target.mToolbar = null;
    target.mSearch = null;
    target.mSearchButton = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRecyclerView = null;
    target.mFlexboxLayout = null;
    target.mSearchItem = null;
    target.mDeleteHistory = null;

    // Removing each listener also releases the anonymous listener objects, which hold the final
    // target captured in the constructor.
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
  }
}
