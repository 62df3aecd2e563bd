/*
 * Fills ChatActivity's view fields from a layout and routes clicks on two views, the class item
 * and the send button, to the activity's onViewClicked through debouncing listeners. Those two
 * views are also kept here so that unbind can take their listeners off. unbind clears the
 * activity's fields and the stored views, and it can run only once; a second call throws
 * IllegalStateException.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131296567;

  private View view2131297682;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so the whole activity view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'mTitleBack'", LinearLayout.class);
    // The view is found once, cast for the field and given the listener, so the field binding and
    // the click binding share one instance.
    view = Utils.findRequiredView(source, R.id.classItem, "field 'mClassItem' and method 'onViewClicked'");
    target.mClassItem = Utils.castView(view, R.id.classItem, "field 'mClassItem'", LinearLayout.class);
    view2131296567 = view;
    // The activity's onViewClicked tells the class item and the send button apart by the id of the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", ImageView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.classTimes, "field 'mClassTime'", TextView.class);
    target.mClassNum = Utils.findRequiredViewAsType(source, R.id.classNums, "field 'mClassNum'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.titleText1, "field 'mTitleText'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.classNames, "field 'mClassName'", TextView.class);
    target.mClassDesc = Utils.findRequiredViewAsType(source, R.id.classDescs, "field 'mClassDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the bindings as released, so any later call fails.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mClassItem = null;
    target.mRecyclerView = null;
    target.mEdittext = null;
    target.mSend = null;
    target.mClassTime = null;
    target.mClassNum = null;
    target.mTitleText = null;
    target.mClassName = null;
    target.mClassDesc = null;

    // Removing the listeners drops the anonymous objects that hold the activity.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
