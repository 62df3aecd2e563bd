/*
 * Looks up each of ClassActivity's view fields by resource id inside a root view, casts it to the
 * field's type and stores it on the activity, then clears every one of them in unbind. The
 * constructors have to run after the activity's layout is in place, because every lookup is
 * required. unbind can run only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Once it is set to null, the bindings count as cleared and a second unbind
   * fails.
   */
  private ClassActivity target;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is the wrong
    // type, and the quoted field name goes into that error. Field names and ids can differ, for
    // example tvTitle comes from tv_title_time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitle'", TextView.class);
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.tb1 = Utils.findRequiredViewAsType(source, R.id.tb1, "field 'tb1'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all1, "field 'tvAll1'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.mLlSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    target.btEmptyLogin = Utils.findRequiredViewAsType(source, R.id.bt_empty_login, "field 'btEmptyLogin'", Button.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    target.mSdvSeasonBg = Utils.findRequiredViewAsType(source, R.id.sdv_season_bg, "field 'mSdvSeasonBg'", SimpleDraweeView.class);
    target.empytView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empytView'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mRlGetData = Utils.findRequiredViewAsType(source, R.id.rl_get_data, "field 'mRlGetData'", RelativeLayout.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvListView'", RecyclerView.class);
    // topBackground and topLine are fetched as plain View with no cast, so any view type with
    // these ids is accepted.
    target.topBackground = Utils.findRequiredView(source, R.id.top_background, "field 'topBackground'");
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvxz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tvxz'", TextView.class);
    target.dfg = Utils.findRequiredViewAsType(source, R.id.dfg, "field 'dfg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the fields can still be cleared after the member is
    // set to null.
    ClassActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the activity holding none of these views once unbind
    // returns.
    target.tvTitle = null;
    target.trlRefresh = null;
    target.tb1 = null;
    target.mAppbar = null;
    target.tvMonth = null;
    target.tvAll = null;
    target.tvSelect = null;
    target.tvAll1 = null;
    target.tvSelect1 = null;
    target.mLlSelectDate = null;
    target.btEmptyLogin = null;
    target.mMainContent = null;
    target.mSdvSeasonBg = null;
    target.empytView = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mLayoutLoading = null;
    target.mRlGetData = null;
    target.rvListView = null;
    target.topBackground = null;
    target.topLine = null;
    target.tvxz = null;
    target.dfg = null;
  }
}
