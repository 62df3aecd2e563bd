/*
 * Butter Knife binder for ResetPasswordActivity: the constructor looks up each @BindView id under
 * a root view and stores the result in the activity's field, and unbind sets those fields back to
 * null. An instance binds one target and can be unbound once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.XTextView;

/**
 * 重置登录密码
 */


public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type, so a layout change fails at bind time instead of leaving a null field.
    target.mTel = Utils.findRequiredViewAsType(source, R.id.Tel, "field 'mTel'", EditText.class);
    target.mEnterVerification = Utils.findRequiredViewAsType(source, R.id.enterVerification, "field 'mEnterVerification'", EditText.class);
    target.mNew_Password = Utils.findRequiredViewAsType(source, R.id.new_Password, "field 'mNew_Password'", EditText.class);
    target.mConfirm_Password = Utils.findRequiredViewAsType(source, R.id.confirm_Password, "field 'mConfirm_Password'", EditText.class);
    target.mPasswordStrength = Utils.findRequiredViewAsType(source, R.id.passwordStrength, "field 'mPasswordStrength'", ImageView.class);
    target.mPasswordButton = Utils.findRequiredViewAsType(source, R.id.passwordButton, "field 'mPasswordButton'", XTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'mSendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTel = null;
    target.mEnterVerification = null;
    target.mNew_Password = null;
    target.mConfirm_Password = null;
    target.mPasswordStrength = null;
    target.mPasswordButton = null;
    target.mToolbar = null;
    target.mSendCode = null;
  }
}
