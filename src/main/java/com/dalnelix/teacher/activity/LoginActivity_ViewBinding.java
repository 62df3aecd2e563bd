/*
 * Fills LoginActivity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each view by id under the root view and casts it to the field's type,
 * assigning all fifteen fields in one pass. unbind nulls the same fields, and it may run only once
 * per binding.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, so that null doubles as the "already
   * unbound" marker.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.sdvLoginBg = Utils.findRequiredViewAsType(source, R.id.sdv_login_bg, "field 'sdvLoginBg'", SimpleDraweeView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.etLoginVerify = Utils.findRequiredViewAsType(source, R.id.et_login_verify, "field 'etLoginVerify'", EditText.class);
    target.tvGetVerify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.sdvLoginBack = Utils.findRequiredViewAsType(source, R.id.sdv_login_back, "field 'sdvLoginBack'", SimpleDraweeView.class);
    target.sdvHandLeft = Utils.findRequiredViewAsType(source, R.id.sdv_hand_Left, "field 'sdvHandLeft'", SimpleDraweeView.class);
    target.sdvHandRight = Utils.findRequiredViewAsType(source, R.id.sdv_hand_right, "field 'sdvHandRight'", SimpleDraweeView.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.ivCloseLogin = Utils.findRequiredViewAsType(source, R.id.iv_close_login, "field 'ivCloseLogin'", ImageView.class);
    target.ivCloseVerify = Utils.findRequiredViewAsType(source, R.id.iv_close_verify, "field 'ivCloseVerify'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
    target.mOneLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_login, "field 'mOneLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind on the same binding fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be collected
    // with the old layout.
    target.sdvLoginBg = null;
    target.btLogin = null;
    target.etLoginVerify = null;
    target.tvGetVerify = null;
    target.etLoginPhone = null;
    target.sdvLoginBack = null;
    target.sdvHandLeft = null;
    target.sdvHandRight = null;
    target.sdvHead = null;
    target.llInput = null;
    target.ivCloseLogin = null;
    target.ivCloseVerify = null;
    target.user = null;
    target.yinsi = null;
    target.mOneLogin = null;
  }
}
