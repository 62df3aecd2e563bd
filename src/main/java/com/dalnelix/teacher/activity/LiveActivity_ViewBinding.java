/*
 * Looks up the activity's video, menu, list, hint, board and item views by id under a root view
 * and stores each in its field. The menu item and close buttons also get click listeners that
 * forward to the activity's onClick. The constructor binds once, and unbind then clears every
 * field and listener, one time only. The binding keeps its own references to the two clickable
 * views so it can still remove their listeners after the activity's fields are set to null.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.XButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds LiveActivity's @BindView fields and routes its two @OnClick views to onClick. unbind()
 * clears both.
 */
@SuppressWarnings("ALL")
public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private LiveActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the listener even though it nulls
   * those fields first.
   */
  private View menuItemButtonView;
  private View closeRoomView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches the whole window's decor view, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", TXCloudVideoView.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'mMenuLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'mHintText'", TextView.class);
    target.mBoardView = Utils.findRequiredViewAsType(source, R.id.boardView, "field 'mBoardView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.menuItemButton, "field 'mMenuItemButton' and method 'onClick'");
    target.mMenuItemButton = Utils.castView(view, R.id.menuItemButton, "field 'mMenuItemButton'", TextView.class);
    menuItemButtonView = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeRoom, "field 'mCloseRoom' and method 'onClick'");
    target.mCloseRoom = Utils.castView(view, R.id.closeRoom, "field 'mCloseRoom'", XButton.class);
    closeRoomView = view;
    // Both buttons share the single onClick, and the activity tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewItem = Utils.findRequiredViewAsType(source, R.id.textViewItem, "field 'mTextViewItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind fails at once instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mMenuLayout = null;
    target.mRecyclerView = null;
    target.mHintText = null;
    target.mBoardView = null;
    target.mMenuItemButton = null;
    target.mCloseRoom = null;
    target.mTextViewItem = null;

    // Removing the listeners drops the anonymous classes' reference back to the activity held by
    // these views.
    menuItemButtonView.setOnClickListener(null);
    menuItemButtonView = null;
    closeRoomView.setOnClickListener(null);
    closeRoomView = null;
  }
}
