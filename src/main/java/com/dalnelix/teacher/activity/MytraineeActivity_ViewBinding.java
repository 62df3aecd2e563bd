/*
 * Binds the views of a MytraineeActivity and later releases them. The constructor looks up each
 * view by its resource id inside a source view and stores it in the matching field of the
 * activity. unbind sets the same fields back to null and drops the reference to the activity, so
 * each binding can be cleared only once.
 */
package com.dalnelix.teacher.activity;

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

public class MytraineeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private MytraineeActivity target;

  @UiThread
  public MytraineeActivity_ViewBinding(MytraineeActivity target) {
    // The one-argument form searches the window's decor view. The activity's layout must therefore
    // already be set when this runs, or the required lookups below cannot find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MytraineeActivity_ViewBinding(MytraineeActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is not in the layout or the view has
    // another type. The quoted field name is only the label used in that failure message.
    target.text_rq = Utils.findRequiredViewAsType(source, R.id.text_rq, "field 'text_rq'", TextView.class);
    // The field text_dyh is bound to the id dyh, not to an id named after the field. A change to
    // the layout id must follow R.id.dyh.
    target.text_dyh = Utils.findRequiredViewAsType(source, R.id.dyh, "field 'text_dyh'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.education_sss = Utils.findRequiredViewAsType(source, R.id.education_sss, "field 'education_sss'", TextView.class);
    target.upup = Utils.findRequiredViewAsType(source, R.id.upup, "field 'upup'", ImageView.class);
    target.downdown = Utils.findRequiredViewAsType(source, R.id.downdown, "field 'downdown'", ImageView.class);
    target.mystudent_ss = Utils.findRequiredViewAsType(source, R.id.mystudent_ss, "field 'mystudent_ss'", EditText.class);
    target.mystudent_btn = Utils.findRequiredViewAsType(source, R.id.mystudent_btn, "field 'mystudent_btn'", Button.class);
    target.fh_xgtj = Utils.findRequiredViewAsType(source, R.id.fh_xgtj, "field 'fh_xgtj'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.rv_mystudent = Utils.findRequiredViewAsType(source, R.id.rv_mystudent, "field 'rv_mystudent'", RecyclerView.class);
    // trlRefresh is bound to the id trl_refresh4. The field name and the id do not match, so look
    // up this id when editing the layout.
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh4, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mLayoutLoading2 = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading2, "field 'mLayoutLoading2'", LinearLayout.class);
    target.ymd = Utils.findRequiredViewAsType(source, R.id.ymd, "field 'ymd'", TextView.class);
    target.gjsx = Utils.findRequiredViewAsType(source, R.id.gjsx, "field 'gjsx'", TextView.class);
    target.skt = Utils.findRequiredViewAsType(source, R.id.skt, "field 'skt'", VerticalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MytraineeActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity
    // even though it still clears that activity's views.
    this.target = null;

    target.text_rq = null;
    target.text_dyh = null;
    target.text5 = null;
    target.text6 = null;
    target.education_sss = null;
    target.upup = null;
    target.downdown = null;
    target.mystudent_ss = null;
    target.mystudent_btn = null;
    target.fh_xgtj = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.rv_mystudent = null;
    target.trlRefresh = null;
    target.mLayoutLoading = null;
    target.mLayoutLoading2 = null;
    target.ymd = null;
    target.gjsx = null;
    target.skt = null;
  }
}
