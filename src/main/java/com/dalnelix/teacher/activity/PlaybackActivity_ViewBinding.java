/*
 * Connects the views of the playback screen to the fields of the PlaybackActivity and sends clicks
 * on two of them to its onViewClicked handler. The one-argument constructor passes the window's
 * decor view as the search root to the two-argument constructor. That constructor finds each view
 * by resource id and checks its type. It keeps the two clickable views in private fields so that
 * unbind can later remove their listeners. unbind clears the binding once, and any further call
 * throws IllegalStateException.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

@SuppressWarnings("ALL")
public class PlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks for null to detect a second call.
   */
  private PlaybackActivity target;

  /**
   * Kept apart from the activity's own field because unbind nulls that field before it removes
   * this view's listener.
   */
  private View backImageView;
  private View titleTextView;

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // The decor view is the root of the whole window, so views outside the content layout can also
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is needed both as a field and as a click source, so it is found once as a plain
    // View, then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.backImage, "field 'mBackImage' and method 'onViewClicked'");
    target.mBackImage = Utils.castView(view, R.id.backImage, "field 'mBackImage'", ImageView.class);
    backImageView = view;
    // DebouncingOnClickListener ignores repeat clicks that fire in quick succession, so a fast
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back image and the title text both call this handler with the clicked view, which
        // lets it tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleText, "field 'mTitleText' and method 'onViewClicked'");
    target.mTitleText = Utils.castView(view, R.id.titleText, "field 'mTitleText'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopViewItem = Utils.findRequiredViewAsType(source, R.id.topViewItem, "field 'mTopViewItem'", LinearLayout.class);
    target.mSuperBoardPlayerView = Utils.findRequiredViewAsType(source, R.id.superBoardPlayerView, "field 'mSuperBoardPlayerView'", SuperPlayerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTouchTimeView = Utils.findRequiredViewAsType(source, R.id.touchTimeView, "field 'mTouchTimeView'", LinearLayout.class);
    target.mCurrentDuration = Utils.findRequiredViewAsType(source, R.id.currentDuration, "field 'mCurrentDuration'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    target.mCurrentDurationText = Utils.findRequiredViewAsType(source, R.id.currentDurationText, "field 'mCurrentDurationText'", TextView.class);
    target.mDurationText = Utils.findRequiredViewAsType(source, R.id.durationText, "field 'mDurationText'", TextView.class);
    target.mPlayStatusImage = Utils.findRequiredViewAsType(source, R.id.playStatusImage, "field 'mPlayStatusImage'", ImageView.class);
    target.mSeekBarItem = Utils.findRequiredViewAsType(source, R.id.seekBarItem, "field 'mSeekBarItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be cleared at once; any later unbind
    // then fails the null check.
    PlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout.
    target.mSuperPlayerView = null;
    target.mRecyclerView = null;
    target.mBackImage = null;
    target.mTitleText = null;
    target.mTopViewItem = null;
    target.mSuperBoardPlayerView = null;
    target.mSeekBar = null;
    target.mTouchTimeView = null;
    target.mCurrentDuration = null;
    target.mDuration = null;
    target.mCurrentDurationText = null;
    target.mDurationText = null;
    target.mPlayStatusImage = null;
    target.mSeekBarItem = null;

    // The anonymous listeners hold the captured activity, so removing them breaks that reference
    // from the view tree.
    backImageView.setOnClickListener(null);
    backImageView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
  }
}
