/*
 * Binds the views of a NewsDetailsActivity by looking each one up by resource id inside a source
 * view and storing it in the activity's fields. unbind clears the same fields and the activity
 * reference, and a second call throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.ProgressWebView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // The lookup runs against the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. For example,
    // web_view must be a ProgressWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", SimpleDraweeView.class);
    target.rootShare = Utils.findRequiredViewAsType(source, R.id.root_share, "field 'rootShare'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.llQQRoom = Utils.findRequiredViewAsType(source, R.id.ll_qqroom, "field 'llQQRoom'", LinearLayout.class);
    target.llQQFriend = Utils.findRequiredViewAsType(source, R.id.ll_qqfriend, "field 'llQQFriend'", LinearLayout.class);
    target.llWeibo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    target.llWeixinFriend = Utils.findRequiredViewAsType(source, R.id.ll_weixinfriend, "field 'llWeixinFriend'", LinearLayout.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mLayoutLlLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLlLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // This guard makes a repeated unbind fail instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these fields are null, so the activity must not use them after unbind.
    target.mWebView = null;
    target.ivBack = null;
    target.rootShare = null;
    target.ivBackground = null;
    target.llQQRoom = null;
    target.llQQFriend = null;
    target.llWeibo = null;
    target.llWeixinFriend = null;
    target.llWeixin = null;
    target.mRlNoData = null;
    target.mLayoutLlLoading = null;
  }
}
