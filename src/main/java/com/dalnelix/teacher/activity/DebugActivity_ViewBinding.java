/*
 * Binds DebugActivity's twelve view fields and routes clicks on four radio buttons and the id row
 * to onViewClicked. The constructor looks up each id in the given tree, defaulting to the
 * activity's decor view, and casts it to the field type. For the five clickable views it also
 * keeps the raw view in a private field. unbind nulls the activity fields, then uses those kept
 * views to remove the click listeners, so views that outlive the binding no longer call into the
 * activity.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; they are set in the
   * constructor and nulled in unbind.
   */
  private View mIdItemView;
  private View mIntranetView;
  private View mExtranetView;
  private View mFormalView;
  private View mLocalView;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'mUserId'", EditText.class);
    // A view with both a field and a click method is found first as a plain view, then cast, so
    // one lookup serves both the field and the listener. A missing id or a wrong type raises an
    // exception quoting the description.
    view = Utils.findRequiredView(source, R.id.idItem, "field 'mIdItem' and method 'onViewClicked'");
    target.mIdItem = Utils.castView(view, R.id.idItem, "field 'mIdItem'", RelativeLayout.class);
    mIdItemView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDebuguserId = Utils.findRequiredViewAsType(source, R.id.debuguserId, "field 'mDebuguserId'", TextView.class);
    target.mCharacter_Id = Utils.findRequiredViewAsType(source, R.id.character_Id, "field 'mCharacter_Id'", TextView.class);
    target.mSelectRadioItem = Utils.findRequiredViewAsType(source, R.id.selectRadioItem, "field 'mSelectRadioItem'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.Intranet, "field 'mIntranet' and method 'onViewClicked'");
    target.mIntranet = Utils.castView(view, R.id.Intranet, "field 'mIntranet'", RadioButton.class);
    mIntranetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.Extranet, "field 'mExtranet' and method 'onViewClicked'");
    target.mExtranet = Utils.castView(view, R.id.Extranet, "field 'mExtranet'", RadioButton.class);
    mExtranetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.formal, "field 'mFormal' and method 'onViewClicked'");
    target.mFormal = Utils.castView(view, R.id.formal, "field 'mFormal'", RadioButton.class);
    mFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The local button gets the same click routing, although the radio group listener gives it no
    // host.
    view = Utils.findRequiredView(source, R.id.local, "field 'mLocal' and method 'onViewClicked'");
    target.mLocal = Utils.castView(view, R.id.local, "field 'mLocal'", RadioButton.class);
    mLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBugbutton = Utils.findRequiredViewAsType(source, R.id.BUGbutton, "field 'mBugbutton'", Button.class);
    target.mLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.logRecyclerView, "field 'mLogRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mUserId = null;
    target.mIdItem = null;
    target.mDebuguserId = null;
    target.mCharacter_Id = null;
    target.mSelectRadioItem = null;
    target.mIntranet = null;
    target.mExtranet = null;
    target.mFormal = null;
    target.mLocal = null;
    target.mBugbutton = null;
    target.mLogRecyclerView = null;

    // Listener removal needs the kept views, so each setOnClickListener(null) must run before its
    // view field is nulled.
    mIdItemView.setOnClickListener(null);
    mIdItemView = null;
    mIntranetView.setOnClickListener(null);
    mIntranetView = null;
    mExtranetView.setOnClickListener(null);
    mExtranetView = null;
    mFormalView.setOnClickListener(null);
    mFormalView = null;
    mLocalView.setOnClickListener(null);
    mLocalView = null;
  }
}
