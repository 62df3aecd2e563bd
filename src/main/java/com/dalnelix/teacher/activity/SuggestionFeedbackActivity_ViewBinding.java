/*
 * Generated ButterKnife binder that fills the three annotated view fields of
 * SuggestionFeedbackActivity from a view tree and clears them again on unbind, which may run once
 * per binding.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
  private SuggestionFeedbackActivity target;

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target, View source) {
    this.target = target;

    target.etSuggestionFeedback = Utils.findRequiredViewAsType(source, R.id.et_suggestion_feedback, "field 'etSuggestionFeedback'", EditText.class);
    target.btnSendSuggestion = Utils.findRequiredViewAsType(source, R.id.btn_send_suggestion, "field 'btnSendSuggestion'", Button.class);
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvComplaintsHotline = Utils.findRequiredViewAsType(source, R.id.tv_complaints_hotline, "field 'tvComplaintsHotline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggestionFeedback = null;
    target.btnSendSuggestion = null;
    target.tvComplaintsHotline = null;
  }
}
