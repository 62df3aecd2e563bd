/*
 * Connects the picture, title, status, time and activity-label views of a news item to
 * FindNewsAdapter.NewsViewHolder and clears them again on unbind.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class FindNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private FindNewsAdapter.NewsViewHolder target;

  @UiThread
  public FindNewsAdapter$NewsViewHolder_ViewBinding(FindNewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent under source or the view
    // is not of the given type.
    target.sdvNewsPic = Utils.findRequiredViewAsType(source, R.id.sdv_news_pic, "field 'sdvNewsPic'", SimpleDraweeView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsStatus = Utils.findRequiredViewAsType(source, R.id.tv_news_status, "field 'tvNewsStatus'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsActivity = Utils.findRequiredViewAsType(source, R.id.tv_news_activity, "field 'tvNewsActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindNewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, only the first unbind gets past the check above,
    // and later calls throw.
    this.target = null;

    target.sdvNewsPic = null;
    target.tvNewsTitle = null;
    target.tvNewsStatus = null;
    target.tvNewsTime = null;
    target.tvNewsActivity = null;
  }
}
