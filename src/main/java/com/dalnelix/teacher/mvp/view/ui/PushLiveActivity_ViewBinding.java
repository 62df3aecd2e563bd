/*
 * Binds the widgets of a live-push screen's layout to fields of a PushLiveActivity and routes
 * clicks on nineteen of them to that activity's single onViewClicked(View) handler. The
 * constructor looks up each id in a source view tree, casts it to the field's declared type and
 * assigns it. For clickable ids it also keeps the found view in a private field and attaches a
 * DebouncingOnClickListener. unbind() reverses this: it nulls every assigned activity field,
 * detaches each listener and forgets the stored views. It may be called only once per instance.
 */
package com.dalnelix.teacher.mvp.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.XButton;
import com.dalnelix.teacher.view.XTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds one activity and the clickable views it wired, so unbind() can undo exactly what the
 * constructor did.
 */
public class PushLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null; unbind() checks this field
   * to detect a second call.
   */
  private PushLiveActivity target;

  /**
   * Each of these nineteen fields keeps the view that received a click listener, so unbind() can
   * remove that listener without looking the id up again.
   */
  private View groupChatView;
  private View connectListView;
  private View closePushView;
  private View moreView;
  private View studentListView;
  private View prevBoardView;
  private View nextBoardView;
  private View intermediateView;
  private View setColorView;
  private View applicationView;
  private View homeButtonsView;
  private View musicPlayView;
  private View remoteMusicButtonView;
  private View liveSwitchView;
  private View videoToBoradButtonView;
  private View previousStepView;
  private View nextStepView;
  private View emptyBrushView;
  private View menuItemButtonView;

  /**
   * Binds against the whole window by passing the decor view as the lookup root. The activity's
   * content must already be inflated, or the first required lookup fails.
   */
  @UiThread
  public PushLiveActivity_ViewBinding(PushLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so a missing id or a view of the wrong class stops the binding
   * with an exception. The text argument of each lookup only names the field or method in that
   * exception's message.
   */
  @UiThread
  public PushLiveActivity_ViewBinding(final PushLiveActivity target, View source) {
    this.target = target;

    // Finds the id under source and casts it to the given class in one step; used for views that
    // need no click listener.
    target.mPushVideoView = Utils.findRequiredViewAsType(source, R.id.pushVideoView, "field 'mPushVideoView'", TXCloudVideoView.class);
    target.mBroadPushVideoView = Utils.findRequiredViewAsType(source, R.id.broadPushVideoView, "field 'mBroadPushVideoView'", TXCloudVideoView.class);
    // Reused for each clickable id: it holds the raw found view just long enough to cast it, store
    // it in its private field and attach the listener.
    View view;
    // The untyped lookup keeps a plain View reference for the listener, while the next line
    // produces the typed field value.
    view = Utils.findRequiredView(source, R.id.groupChat, "field 'mGroupChat' and method 'onViewClicked'");
    target.mGroupChat = Utils.castView(view, R.id.groupChat, "field 'mGroupChat'", XButton.class);
    // Stored before the listener is attached, so unbind() can later clear this same view.
    groupChatView = view;
    // The debouncing wrapper filters rapid repeat clicks, then calls doClick. It captures the
    // final target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so onViewClicked must tell them apart by the
        // clicked view's id; a new clickable id needs a matching case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.connectList, "field 'mConnectList' and method 'onViewClicked'");
    target.mConnectList = Utils.castView(view, R.id.connectList, "field 'mConnectList'", XButton.class);
    connectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an ImageView only; no listener, so clicks on it never reach onViewClicked.
    target.mPeopleXiaoxi = Utils.findRequiredViewAsType(source, R.id.people_xiaoxi, "field 'mPeopleXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closePush, "field 'mClosePush' and method 'onViewClicked'");
    target.mClosePush = Utils.castView(view, R.id.closePush, "field 'mClosePush'", XButton.class);
    closePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", XButton.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentList, "field 'mStudentList' and method 'onViewClicked'");
    target.mStudentList = Utils.castView(view, R.id.studentList, "field 'mStudentList'", XButton.class);
    studentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStulistXiaoxi = Utils.findRequiredViewAsType(source, R.id.stulist_xiaoxi, "field 'mStulistXiaoxi'", ImageView.class);
    target.mGeneral = Utils.findRequiredViewAsType(source, R.id.general, "field 'mGeneral'", ImageView.class);
    // Unlike the clickable views above, this one is cast to ImageView rather than XButton, so the
    // layout must declare a compatible ImageView type for this id.
    view = Utils.findRequiredView(source, R.id.prevBoard, "field 'mPrevBoard' and method 'onViewClicked'");
    target.mPrevBoard = Utils.castView(view, R.id.prevBoard, "field 'mPrevBoard'", ImageView.class);
    prevBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBoard, "field 'mNextBoard' and method 'onViewClicked'");
    target.mNextBoard = Utils.castView(view, R.id.nextBoard, "field 'mNextBoard'", ImageView.class);
    nextBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the required lookups mix containers, lists and text views; a layout change that
    // drops or retypes any of these ids breaks the whole binding.
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.mStudentVideoViewItem = Utils.findRequiredViewAsType(source, R.id.studentVideoViewItem, "field 'mStudentVideoViewItem'", RelativeLayout.class);
    target.mMenuItem = Utils.findRequiredViewAsType(source, R.id.menuItem, "field 'mMenuItem'", LinearLayout.class);
    target.mDelayText = Utils.findRequiredViewAsType(source, R.id.delayText, "field 'mDelayText'", TextView.class);
    target.mAttendTime = Utils.findRequiredViewAsType(source, R.id.attendTime, "field 'mAttendTime'", TextView.class);
    target.mWhiteboard = Utils.findRequiredViewAsType(source, R.id.whiteboard, "field 'mWhiteboard'", RelativeLayout.class);
    // The field name differs from its id board_view_container, so renaming either one needs the
    // other side updated by hand.
    target.mboardViewFrameLayout = Utils.findRequiredViewAsType(source, R.id.board_view_container, "field 'mboardViewFrameLayout'", FrameLayout.class);
    target.mFileDetails = Utils.findRequiredViewAsType(source, R.id.fileDetails, "field 'mFileDetails'", RelativeLayout.class);
    target.mStrokesDetails = Utils.findRequiredViewAsType(source, R.id.strokesDetail, "field 'mStrokesDetails'", RelativeLayout.class);
    target.mLogoItem = Utils.findRequiredViewAsType(source, R.id.logoItem, "field 'mLogoItem'", RelativeLayout.class);
    // A RelativeLayout container that is itself clickable; taps on its area go to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.intermediate, "field 'mIntermediate' and method 'onViewClicked'");
    target.mIntermediate = Utils.castView(view, R.id.intermediate, "field 'mIntermediate'", RelativeLayout.class);
    intermediateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoDetails = Utils.findRequiredViewAsType(source, R.id.videoDetails, "field 'mVideoDetails'", RelativeLayout.class);
    target.mMenuButtonItem = Utils.findRequiredViewAsType(source, R.id.menuButtonItem, "field 'mMenuButtonItem'", RelativeLayout.class);
    target.mMusicDetails = Utils.findRequiredViewAsType(source, R.id.musicDetails, "field 'mMusicDetails'", RelativeLayout.class);
    target.mBroadcastTv = Utils.findRequiredViewAsType(source, R.id.broadcastTv, "field 'mBroadcastTv'", TextView.class);
    target.mLiveTv = Utils.findRequiredViewAsType(source, R.id.liveTv, "field 'mLiveTv'", TextView.class);
    // Cast to YLCircleImageView, so the layout must declare that class, or a subclass, for
    // setColor.
    view = Utils.findRequiredView(source, R.id.setColor, "field 'mSetColor' and method 'onViewClicked'");
    target.mSetColor = Utils.castView(view, R.id.setColor, "field 'mSetColor'", YLCircleImageView.class);
    setColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SeekBar is bound without a change listener; any progress handling must be attached by
    // the activity.
    target.mSk_BrushThin = Utils.findRequiredViewAsType(source, R.id.sk_BrushThin, "field 'mSk_BrushThin'", SeekBar.class);
    // A LinearLayout used as a clickable area rather than a button widget.
    view = Utils.findRequiredView(source, R.id.application, "field 'mApplication' and method 'onViewClicked'");
    target.mApplication = Utils.castView(view, R.id.application, "field 'mApplication'", LinearLayout.class);
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id rightlication and the field mRightCation differ in spelling; lookups go by the id
    // shown here.
    target.mRightCation = Utils.findRequiredViewAsType(source, R.id.rightlication, "field 'mRightCation'", RelativeLayout.class);
    target.mFileButton = Utils.findRequiredViewAsType(source, R.id.fileButton, "field 'mFileButton'", ImageView.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.videoButton, "field 'mVideoButton'", ImageView.class);
    target.mStrokesButton = Utils.findRequiredViewAsType(source, R.id.strokesButtons, "field 'mStrokesButton'", ImageView.class);
    target.mMusicButton = Utils.findRequiredViewAsType(source, R.id.musicButtons, "field 'mMusicButton'", ImageView.class);
    // This id is clickable, unlike the four preceding image buttons, which are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.homeButtons, "field 'mHomeButtons' and method 'onViewClicked'");
    target.mHomeButtons = Utils.castView(view, R.id.homeButtons, "field 'mHomeButtons'", ImageView.class);
    homeButtonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLeftLog = Utils.findRequiredViewAsType(source, R.id.leftLog, "field 'mLeftLog'", ImageView.class);
    target.mRightLog = Utils.findRequiredViewAsType(source, R.id.rightLog, "field 'mRightLog'", ImageView.class);
    target.mFileListRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileListRecyclerView, "field 'mFileListRecyclerView'", RecyclerView.class);
    target.mVideoListRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoListRecyclerView, "field 'mVideoListRecyclerView'", RecyclerView.class);
    target.mMusicListRecyclerView = Utils.findRequiredViewAsType(source, R.id.musicListRecyclerView, "field 'mMusicListRecyclerView'", RecyclerView.class);
    target.mMusicStudentRecyclerView = Utils.findRequiredViewAsType(source, R.id.musicStudentRecyclerView, "field 'mMusicStudentRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.musicPlay, "field 'mMusicPlay' and method 'onViewClicked'");
    target.mMusicPlay = Utils.castView(view, R.id.musicPlay, "field 'mMusicPlay'", ImageView.class);
    musicPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remoteMusicButton, "field 'mRemoteMusicButton' and method 'onViewClicked'");
    target.mRemoteMusicButton = Utils.castView(view, R.id.remoteMusicButton, "field 'mRemoteMusicButton'", ImageView.class);
    remoteMusicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The music name, seek bar and time labels are bound as display views only; updating them is
    // left to the activity.
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.musicName, "field 'mMusicName'", TextView.class);
    target.mMusicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'mMusicSeekBar'", SeekBar.class);
    target.mMusicCurrentTime = Utils.findRequiredViewAsType(source, R.id.musicCurrentTime, "field 'mMusicCurrentTime'", TextView.class);
    target.mCourseNames = Utils.findRequiredViewAsType(source, R.id.courseNames, "field 'mCourseNames'", RelativeLayout.class);
    target.mCourseTalk = Utils.findRequiredViewAsType(source, R.id.courseTalk, "field 'mCourseTalk'", TextView.class);
    target.mMusicDurationTime = Utils.findRequiredViewAsType(source, R.id.musicDurationTime, "field 'mMusicDurationTime'", TextView.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.pageNumber, "field 'mPageNumber'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveSwitch, "field 'mLiveSwitch' and method 'onViewClicked'");
    target.mLiveSwitch = Utils.castView(view, R.id.liveSwitch, "field 'mLiveSwitch'", ImageView.class);
    liveSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id liveTv_broadcastTv feeds the field mVideoToBoradButton, a clickable
    // LinearLayout; renaming the id means changing it here and in onViewClicked's id checks.
    view = Utils.findRequiredView(source, R.id.liveTv_broadcastTv, "field 'mVideoToBoradButton' and method 'onViewClicked'");
    target.mVideoToBoradButton = Utils.castView(view, R.id.liveTv_broadcastTv, "field 'mVideoToBoradButton'", LinearLayout.class);
    videoToBoradButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineaLeft = Utils.findRequiredViewAsType(source, R.id.lineaLeft, "field 'mLineaLeft'", RelativeLayout.class);
    // The field name mTurn_page matches the capitalised id Turn_page; resource ids are
    // case-sensitive.
    target.mTurn_page = Utils.findRequiredViewAsType(source, R.id.Turn_page, "field 'mTurn_page'", RelativeLayout.class);
    target.mPages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'mPages'", RelativeLayout.class);
    target.mInternetDelay = Utils.findRequiredViewAsType(source, R.id.internetDelay, "field 'mInternetDelay'", RelativeLayout.class);
    target.mLiveSwitchRelat = Utils.findRequiredViewAsType(source, R.id.liveSwitchRelat, "field 'mLiveSwitchRelat'", RelativeLayout.class);
    target.mFinishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'mFinishTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.previousStep, "field 'mPreviousStep' and method 'onViewClicked'");
    target.mPreviousStep = Utils.castView(view, R.id.previousStep, "field 'mPreviousStep'", ImageView.class);
    previousStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'mNextStep' and method 'onViewClicked'");
    target.mNextStep = Utils.castView(view, R.id.nextStep, "field 'mNextStep'", ImageView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to XTextView and made clickable, so the text view itself acts as a button.
    view = Utils.findRequiredView(source, R.id.emptyBrush, "field 'mEmptyBrush' and method 'onViewClicked'");
    target.mEmptyBrush = Utils.castView(view, R.id.emptyBrush, "field 'mEmptyBrush'", XTextView.class);
    emptyBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View with no cast, so any widget type is accepted for emptyView.
    target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    // Only a listener is attached here; no activity field receives this view, so the private field
    // is the sole reference and unbind() still has to clear it.
    view = Utils.findRequiredView(source, R.id.menuItemButton, "method 'onViewClicked'");
    menuItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushLiveActivity target = this.target;
    // A second unbind() on the same instance lands here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so an exception from a later step still leaves this binding
    // marked as unbound.
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view tree; activity
    // code that runs after unbind() must handle these nulls.
    target.mPushVideoView = null;
    target.mBroadPushVideoView = null;
    target.mGroupChat = null;
    target.mConnectList = null;
    target.mPeopleXiaoxi = null;
    target.mClosePush = null;
    target.mMore = null;
    target.mStudentList = null;
    target.mStulistXiaoxi = null;
    target.mGeneral = null;
    target.mPrevBoard = null;
    target.mNextBoard = null;
    target.mGroupRecyclerView = null;
    target.mStudentVideoViewItem = null;
    target.mMenuItem = null;
    target.mDelayText = null;
    target.mAttendTime = null;
    target.mWhiteboard = null;
    target.mboardViewFrameLayout = null;
    target.mFileDetails = null;
    target.mStrokesDetails = null;
    target.mLogoItem = null;
    target.mIntermediate = null;
    target.mVideoDetails = null;
    target.mMenuButtonItem = null;
    target.mMusicDetails = null;
    target.mBroadcastTv = null;
    target.mLiveTv = null;
    target.mSetColor = null;
    target.mSk_BrushThin = null;
    target.mApplication = null;
    target.mRightCation = null;
    target.mFileButton = null;
    target.mVideoButton = null;
    target.mStrokesButton = null;
    target.mMusicButton = null;
    target.mHomeButtons = null;
    target.mLeftLog = null;
    target.mRightLog = null;
    target.mFileListRecyclerView = null;
    target.mVideoListRecyclerView = null;
    target.mMusicListRecyclerView = null;
    target.mMusicStudentRecyclerView = null;
    target.mMusicPlay = null;
    target.mRemoteMusicButton = null;
    target.mMusicName = null;
    target.mMusicSeekBar = null;
    target.mMusicCurrentTime = null;
    target.mCourseNames = null;
    target.mCourseTalk = null;
    target.mMusicDurationTime = null;
    target.mPageNumber = null;
    target.mTotal = null;
    target.mLiveSwitch = null;
    target.mVideoToBoradButton = null;
    target.mLineaLeft = null;
    target.mTurn_page = null;
    target.mPages = null;
    target.mInternetDelay = null;
    target.mLiveSwitchRelat = null;
    target.mFinishTime = null;
    target.mPreviousStep = null;
    target.mNextStep = null;
    target.mEmptyBrush = null;
    target.mEmptyView = null;

    // Removing each listener breaks the path from the views back to the captured activity, so a
    // view that outlives the screen cannot keep the activity reachable or deliver clicks to it.
    groupChatView.setOnClickListener(null);
    groupChatView = null;
    connectListView.setOnClickListener(null);
    connectListView = null;
    closePushView.setOnClickListener(null);
    closePushView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    studentListView.setOnClickListener(null);
    studentListView = null;
    prevBoardView.setOnClickListener(null);
    prevBoardView = null;
    nextBoardView.setOnClickListener(null);
    nextBoardView = null;
    intermediateView.setOnClickListener(null);
    intermediateView = null;
    setColorView.setOnClickListener(null);
    setColorView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
    homeButtonsView.setOnClickListener(null);
    homeButtonsView = null;
    musicPlayView.setOnClickListener(null);
    musicPlayView = null;
    remoteMusicButtonView.setOnClickListener(null);
    remoteMusicButtonView = null;
    liveSwitchView.setOnClickListener(null);
    liveSwitchView = null;
    videoToBoradButtonView.setOnClickListener(null);
    videoToBoradButtonView = null;
    previousStepView.setOnClickListener(null);
    previousStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    emptyBrushView.setOnClickListener(null);
    emptyBrushView = null;
    // Cleared like the others even though no activity field points at this view, since its
    // listener also captured target.
    menuItemButtonView.setOnClickListener(null);
    menuItemButtonView = null;
  }
}
