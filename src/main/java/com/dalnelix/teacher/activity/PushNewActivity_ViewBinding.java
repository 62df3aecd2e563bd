/*
 * Connects the views of the push screen to the fields of the PushNewActivity and sends clicks on
 * six XButtons to one onViewClicked handler. The six buttons are the student list, group chat,
 * orientation, connect list, more and close push. The one-argument constructor passes the window's
 * decor view as the search root to the two-argument constructor. That constructor finds each view
 * by id, checks its type and keeps every clickable view in a private field. unbind nulls the
 * activity's fields, then removes and forgets each listener. It may run only once, and a second
 * call throws IllegalStateException.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.XButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

@SuppressWarnings("ALL")
public class PushNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to reject a repeated call.
   */
  private PushNewActivity target;

  /**
   * There is one field per clickable button, and unbind removes listeners from exactly these six,
   * so a new clickable view needs a field here too.
   */
  private View studentListView;
  private View groupChatView;
  private View orientationView;
  private View connectListView;
  private View moreView;
  private View closePushView;

  @UiThread
  public PushNewActivity_ViewBinding(PushNewActivity target) {
    // Searching from the decor view covers the whole window, including views outside the content
    // area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushNewActivity_ViewBinding(final PushNewActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or the view is not a
    // TXCloudVideoView; the quoted text names the field in the error.
    target.mPushVideoView = Utils.findRequiredViewAsType(source, R.id.pushVideoView, "field 'mPushVideoView'", TXCloudVideoView.class);
    // The view is fetched untyped first because it is used twice: it is cast to XButton for the
    // field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.studentList, "field 'mStudentList' and method 'onViewClicked'");
    target.mStudentList = Utils.castView(view, R.id.studentList, "field 'mStudentList'", XButton.class);
    studentListView = view;
    // DebouncingOnClickListener ignores repeat clicks that fire in quick succession, so one fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call this same handler with the clicked view, which must tell them apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    target.mStudentVideoViewItem = Utils.findRequiredViewAsType(source, R.id.studentVideoViewItem, "field 'mStudentVideoViewItem'", LinearLayout.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.groupChat, "field 'mGroupChat' and method 'onViewClicked'");
    target.mGroupChat = Utils.castView(view, R.id.groupChat, "field 'mGroupChat'", XButton.class);
    groupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orientation, "field 'mOrientation' and method 'onViewClicked'");
    target.mOrientation = Utils.castView(view, R.id.orientation, "field 'mOrientation'", XButton.class);
    orientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectList, "field 'mConnectList' and method 'onViewClicked'");
    target.mConnectList = Utils.castView(view, R.id.connectList, "field 'mConnectList'", XButton.class);
    connectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image gets no listener and is bound only as a field, so unbind simply nulls it.
    target.mPeopleXiaoxi = Utils.findRequiredViewAsType(source, R.id.people_xiaoxi, "field 'mPeopleXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", XButton.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closePush, "field 'mClosePush' and method 'onViewClicked'");
    target.mClosePush = Utils.castView(view, R.id.closePush, "field 'mClosePush'", XButton.class);
    closePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStulistXiaoxi = Utils.findRequiredViewAsType(source, R.id.stulist_xiaoxi, "field 'mStulistXiaoxi'", ImageView.class);
    target.mDelayText = Utils.findRequiredViewAsType(source, R.id.delayText, "field 'mDelayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views, so a repeated
    // call hits the check and throws.
    PushNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on the views after the layout is
    // gone.
    target.mPushVideoView = null;
    target.mStudentList = null;
    target.mStudentVideoViewItem = null;
    target.mGroupRecyclerView = null;
    target.mGroupChat = null;
    target.mOrientation = null;
    target.mConnectList = null;
    target.mPeopleXiaoxi = null;
    target.mMore = null;
    target.mClosePush = null;
    target.mStulistXiaoxi = null;
    target.mDelayText = null;

    // Each anonymous listener captured the activity, so clearing the listeners removes the view
    // tree's last path back to it.
    studentListView.setOnClickListener(null);
    studentListView = null;
    groupChatView.setOnClickListener(null);
    groupChatView = null;
    orientationView.setOnClickListener(null);
    orientationView = null;
    connectListView.setOnClickListener(null);
    connectListView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closePushView.setOnClickListener(null);
    closePushView = null;
  }
}
