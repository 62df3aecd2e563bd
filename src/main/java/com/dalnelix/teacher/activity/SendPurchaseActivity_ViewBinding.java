/*
 * Connects SendPurchaseActivity's annotated fields to views found under a root view and routes
 * clicks on five views to its onViewClicked. The constructor finds each required view by id, casts
 * it to the field's type, and attaches a click listener where a click handler is declared. It
 * keeps its own reference to each clickable view. unbind clears the activity's fields and those
 * listeners, and it may run only once per binding.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class SendPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private SendPurchaseActivity target;

  /**
   * Kept so unbind can detach listeners even from views that have no field, such as the send
   * button.
   */
  private View viewBuyTitleBack;
  private View viewElective;
  private View viewInquire;
  private View viewHistory;
  private View viewBuySend;

  @UiThread
  public SendPurchaseActivity_ViewBinding(SendPurchaseActivity target) {
    // The one-argument form searches the whole activity window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPurchaseActivity_ViewBinding(final SendPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised if the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.buy_titleBack, "field 'mBuy_titleBack' and method 'onViewClicked'");
    target.mBuy_titleBack = Utils.castView(view, R.id.buy_titleBack, "field 'mBuy_titleBack'", LinearLayout.class);
    viewBuyTitleBack = view;
    // The debouncing listener keeps rapid repeated taps from running onViewClicked more than once
    // for a burst. Every clickable view goes through the same method, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elective, "field 'mElective' and method 'onViewClicked'");
    target.mElective = Utils.castView(view, R.id.elective, "field 'mElective'", LinearLayout.class);
    viewElective = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquire, "field 'mInquire' and method 'onViewClicked'");
    target.mInquire = Utils.castView(view, R.id.inquire, "field 'mInquire'", LinearLayout.class);
    viewInquire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only and get no click listener.
    target.mInformation = Utils.findRequiredViewAsType(source, R.id.information, "field 'mInformation'", LinearLayout.class);
    target.mTrainee_edit = Utils.findRequiredViewAsType(source, R.id.trainee_edit, "field 'mTrainee_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history, "field 'mHistory' and method 'onViewClicked'");
    target.mHistory = Utils.castView(view, R.id.history, "field 'mHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourse = Utils.findRequiredViewAsType(source, R.id.course, "field 'mCourse'", TextView.class);
    target.mTrainee_name = Utils.findRequiredViewAsType(source, R.id.trainee_name, "field 'mTrainee_name'", TextView.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", TextView.class);
    // The send button has a click handler but no field, so this local reference is its only
    // handle.
    view = Utils.findRequiredView(source, R.id.buy_send, "method 'onViewClicked'");
    viewBuySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPurchaseActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any code that touches them
    // after this point sees null.
    target.mBuy_titleBack = null;
    target.mElective = null;
    target.mInquire = null;
    target.mInformation = null;
    target.mTrainee_edit = null;
    target.mHistory = null;
    target.mCourse = null;
    target.mTrainee_name = null;
    target.mTel = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    viewBuyTitleBack.setOnClickListener(null);
    viewBuyTitleBack = null;
    viewElective.setOnClickListener(null);
    viewElective = null;
    viewInquire.setOnClickListener(null);
    viewInquire = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewBuySend.setOnClickListener(null);
    viewBuySend = null;
  }
}
