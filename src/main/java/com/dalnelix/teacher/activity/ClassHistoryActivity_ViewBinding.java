/*
 * Finds the eight views that ClassHistoryActivity uses and assigns them to its @BindView fields,
 * then clears them again in unbind. The two-argument constructor looks each view up by id under
 * the given root and casts it to the field's type. A missing id or a wrong view type throws an
 * exception naming the field, so the activity's layout must contain all eight ids. unbind nulls
 * the target reference first, so calling it a second time throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassHistoryActivity_ViewBinding implements Unbinder {
  private ClassHistoryActivity target;

  @UiThread
  public ClassHistoryActivity_ViewBinding(ClassHistoryActivity target) {
    // The decor view is the root of the whole window, so the search covers the toolbar as well as
    // the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassHistoryActivity_ViewBinding(ClassHistoryActivity target, View source) {
    this.target = target;

    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mAllText = Utils.findRequiredViewAsType(source, R.id.allText, "field 'mAllText'", TextView.class);
    target.mFilterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'mFilterText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    // The refresh layout is needed before initView installs its header, footer and refresh
    // listener.
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an already-released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordList = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mLayoutLoading = null;
    target.mAllText = null;
    target.mFilterText = null;
    target.mToolbar = null;
    target.trlRefresh = null;
  }
}
