/*
 * Connects the views of the education list layout to the fields of an
 * EducationaladministrationlistFragment, in ButterKnife's binder form. The constructor looks up
 * each view in the given source by id and stores it, checked against the field's type, in the
 * target. unbind later sets the same fields to null and drops the target, so the fragment no
 * longer holds views from a layout that is gone. A binder can be unbound only once.
 */
package com.dalnelix.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.VerticalScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EducationaladministrationlistFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private EducationaladministrationlistFragment target;

  @UiThread
  public EducationaladministrationlistFragment_ViewBinding(EducationaladministrationlistFragment target,
                                                           View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, naming the field in the message, so a layout edit that drops or retypes one of
    // these views fails at bind time.
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh1, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.education_lv = Utils.findRequiredViewAsType(source, R.id.education_lv, "field 'education_lv'", RecyclerView.class);
    target.education_ss = Utils.findRequiredViewAsType(source, R.id.education_ss, "field 'education_ss'", EditText.class);
    target.education_btn = Utils.findRequiredViewAsType(source, R.id.education_btn, "field 'education_btn'", Button.class);
    target.xt_time = Utils.findRequiredViewAsType(source, R.id.xt_time, "field 'xt_time'", TextView.class);
    // Several fields are bound to ids with different names, such as xqxq to xq_xq, mLayoutLoading2
    // to layout_ll_loading3 and rvListView to rv_list1; renaming an id in the layout means
    // changing it here, not just in the fragment.
    target.xqxq = Utils.findRequiredViewAsType(source, R.id.xq_xq, "field 'xqxq'", TextView.class);
    target.mLayoutLoading2 = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading3, "field 'mLayoutLoading2'", LinearLayout.class);
    target.lml = Utils.findRequiredViewAsType(source, R.id.lml, "field 'lml'", LinearLayout.class);
    target.lml2 = Utils.findRequiredViewAsType(source, R.id.lml2, "field 'lml2'", LinearLayout.class);
    target.lkl = Utils.findRequiredViewAsType(source, R.id.lkl, "field 'lkl'", RelativeLayout.class);
    target.cskc = Utils.findRequiredViewAsType(source, R.id.cskc, "field 'cskc'", TextView.class);
    target.zskc = Utils.findRequiredViewAsType(source, R.id.zskc, "field 'zskc'", TextView.class);
    target.emmm1 = Utils.findRequiredViewAsType(source, R.id.emmm1, "field 'emmm1'", ImageView.class);
    target.emmm2 = Utils.findRequiredViewAsType(source, R.id.emmm2, "field 'emmm2'", ImageView.class);
    target.education_btnn = Utils.findRequiredViewAsType(source, R.id.education_btnn, "field 'education_btnn'", Button.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvListView'", RecyclerView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mLlSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    target.sk1 = Utils.findRequiredViewAsType(source, R.id.sk1, "field 'sk1'", VerticalScrollView.class);
    target.sk2 = Utils.findRequiredViewAsType(source, R.id.sk2, "field 'sk2'", VerticalScrollView.class);
    target.ffv = Utils.findRequiredViewAsType(source, R.id.ffv, "field 'ffv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationaladministrationlistFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binder no longer holds the fragment while the field
    // resets follow.
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to the constructor needs a
    // matching line in this list.
    target.trlRefresh = null;
    target.education_lv = null;
    target.education_ss = null;
    target.education_btn = null;
    target.xt_time = null;
    target.xqxq = null;
    target.mLayoutLoading2 = null;
    target.lml = null;
    target.lml2 = null;
    target.lkl = null;
    target.cskc = null;
    target.zskc = null;
    target.emmm1 = null;
    target.emmm2 = null;
    target.education_btnn = null;
    target.rvListView = null;
    target.mLayoutLoading = null;
    target.mLlSelectDate = null;
    target.sk1 = null;
    target.sk2 = null;
    target.ffv = null;
  }
}
