/*
 * Binds the views of a ClassListActivity layout into the activity's fields and routes clicks on
 * four of them to the activity's onViewClicked. unbind reverses all of this. The constructor looks
 * up each view by id under a given root view and casts it wherever a field needs a concrete type.
 * It also keeps its own references to the clickable views, so unbind can detach their listeners
 * later. unbind must run once after construction: it clears the target reference first, so a
 * second call throws instead of nulling the fields again.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class ClassListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set in the constructor and nulled by unbind,
   * which checks for null to detect a repeated call.
   */
  private ClassListActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind removes their
   * listeners after it has already nulled the activity's fields. The back icon has no activity
   * field at all.
   */
  private View onlineClassItemView;
  private View offlineClassItemView;
  private View sdvNoDataView;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole window hierarchy.
   */
  @UiThread
  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is missing and names the field in its message. A
    // layout that lacks any of these ids therefore fails at bind time, not later with a null
    // field.
    target.mOnlineTextBg = Utils.findRequiredView(source, R.id.onlineTextBg, "field 'mOnlineTextBg'");
    target.mOnlineText = Utils.findRequiredViewAsType(source, R.id.onlineText, "field 'mOnlineText'", TextView.class);
    View view;
    // The view is looked up as a plain View first, so the same instance can be cast into the typed
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.onlineClassItem, "field 'mOnlineClassItem' and method 'onViewClicked'");
    target.mOnlineClassItem = Utils.castView(view, R.id.onlineClassItem, "field 'mOnlineClassItem'", RelativeLayout.class);
    onlineClassItemView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // re-enable has run, so rapid taps reach onViewClicked once. Each listener passes the clicked
    // view, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOfflineTextBg = Utils.findRequiredView(source, R.id.offlineTextBg, "field 'mOfflineTextBg'");
    target.mOfflineText = Utils.findRequiredViewAsType(source, R.id.offlineText, "field 'mOfflineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offlineClassItem, "field 'mOfflineClassItem' and method 'onViewClicked'");
    target.mOfflineClassItem = Utils.castView(view, R.id.offlineClassItem, "field 'mOfflineClassItem'", RelativeLayout.class);
    offlineClassItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mOnlineRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mOnlineRecyclerView'", RecyclerView.class);
    target.mOnlineClassLayout = Utils.findRequiredViewAsType(source, R.id.onlineClassLayout, "field 'mOnlineClassLayout'", LinearLayout.class);
    target.mOnLineRootView = Utils.findRequiredViewAsType(source, R.id.onLineRootView, "field 'mOnLineRootView'", LinearLayout.class);
    // Cast to LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
    // cast throws at bind time.
    target.mOnLineofflineRecyclerView = Utils.findRequiredViewAsType(source, R.id.onLineofflineRecyclerView, "field 'mOnLineofflineRecyclerView'", LinearLayout.class);
    target.mOfflineRecyclerView = Utils.findRequiredViewAsType(source, R.id.offlineRecyclerView, "field 'mOfflineRecyclerView'", RecyclerView.class);
    target.mOfflineClassLayout = Utils.findRequiredViewAsType(source, R.id.offlineClassLayout, "field 'mOfflineClassLayout'", NestedScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCardBg = Utils.findRequiredViewAsType(source, R.id.cardBg, "field 'mCardBg'", ImageView.class);
    target.mMonthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'mMonthText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_no_data, "field 'mSdvNoData' and method 'onViewClicked'");
    target.mSdvNoData = Utils.castView(view, R.id.sdv_no_data, "field 'mSdvNoData'", SimpleDraweeView.class);
    sdvNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    // The back icon gets only a click listener. backView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.ib_backIcon, "method 'onViewClicked'");
    backView = view;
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
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // nulled after this binding has marked itself unbound.
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views once unbound.
    target.mOnlineTextBg = null;
    target.mOnlineText = null;
    target.mOnlineClassItem = null;
    target.mOfflineTextBg = null;
    target.mOfflineText = null;
    target.mOfflineClassItem = null;
    target.mTabLayout = null;
    target.mOnlineRecyclerView = null;
    target.mOnlineClassLayout = null;
    target.mOnLineRootView = null;
    target.mOnLineofflineRecyclerView = null;
    target.mOfflineRecyclerView = null;
    target.mOfflineClassLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mCardBg = null;
    target.mMonthText = null;
    target.mSdvNoData = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mToolbar = null;

    // Removes each listener, since the anonymous listeners capture the activity, then drops the
    // saved view references.
    onlineClassItemView.setOnClickListener(null);
    onlineClassItemView = null;
    offlineClassItemView.setOnClickListener(null);
    offlineClassItemView = null;
    sdvNoDataView.setOnClickListener(null);
    sdvNoDataView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
