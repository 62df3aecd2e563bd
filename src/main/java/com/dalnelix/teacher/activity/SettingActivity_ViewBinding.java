/*
 * Connects each of SettingActivity's nine bound fields to its view by id, checking the type, and
 * sets them all back to null on unbind. The one-argument constructor uses the window's decor view
 * as the root for the lookups.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window's view tree as the search root, so this must run after the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into the error message.
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.btnLogOut = Utils.findRequiredViewAsType(source, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.versionnumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionnumber'", TextView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.mUserAgreeItem = Utils.findRequiredViewAsType(source, R.id.userAgreeItem, "field 'mUserAgreeItem'", TextView.class);
    target.mPrivacyAgreeItem = Utils.findRequiredViewAsType(source, R.id.privacyAgreeItem, "field 'mPrivacyAgreeItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding works once only. The target is cleared first, so a second call throws, and the
    // field reset then stops the activity from holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutUs = null;
    target.btnLogOut = null;
    target.rlClearCache = null;
    target.tvCacheSize = null;
    target.versionnumber = null;
    target.yinsi = null;
    target.user = null;
    target.mUserAgreeItem = null;
    target.mPrivacyAgreeItem = null;
  }
}
