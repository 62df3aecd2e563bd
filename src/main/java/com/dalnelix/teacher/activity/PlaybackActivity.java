/*
 * Plays back a recorded class: a main video and an optional whiteboard video in two
 * SuperPlayerViews, with the whiteboard shown, hidden, enlarged or shrunk at moments taken from
 * recorded event logs. initData reads the intent extras and pairs the teacher's enter/leave log
 * into intervals. It maps each whiteboard event's clock time onto seconds of the main video, then
 * starts the whiteboard player if it has an address and a signature. The main player's
 * current-time callback moves the seek bar, keeps the whiteboard player in step and applies any
 * event due at that second; seekVideoProgress rebuilds the whiteboard state after a jump. Pausing
 * and resuming from the button, the controller and the lifecycle callbacks go through onVideoPause
 * and onVideoResume, which keep both players and isPause together.
 */
package com.dalnelix.teacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ReplayNewsBean;
import com.dalnelix.teacher.bean.VideoTimeBean;
import com.dalnelix.teacher.bean.VideoTimeListBean;
import com.dalnelix.teacher.network.model.GroupchatBean;
import com.dalnelix.teacher.push.MessageAdapter;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerVideoId;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.controller.TCControllerFullScreen;
import com.tencent.liteav.demo.play.controller.TCControllerWindow;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaybackActivity extends BaseActivity {
    public static final String TAG = "lkx";
    // Tencent Cloud VOD app id
    private static final int PLAYER_APP_ID = 0;
    @BindView(R.id.superPlayerView)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.superBoardPlayerView)
    SuperPlayerView mSuperBoardPlayerView;
    @BindView(R.id.backImage)
    ImageView mBackImage;
    @BindView(R.id.titleText)
    TextView mTitleText;
    @BindView(R.id.topViewItem)
    LinearLayout mTopViewItem;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.duration)
    TextView mDuration;
    @BindView(R.id.currentDurationText)
    TextView mCurrentDurationText;
    @BindView(R.id.playStatusImage)
    ImageView mPlayStatusImage;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.touchTimeView)
    LinearLayout mTouchTimeView;
    @BindView(R.id.seekBarItem)
    LinearLayout mSeekBarItem;
    @BindView(R.id.currentDuration)
    TextView mCurrentDuration;
    @BindView(R.id.durationText)
    TextView mDurationText;
    /**
     * Chat-message list adapter shown in mRecyclerView, created in initRecyclerView.
     */
    private MessageAdapter mAdapter;

    private String mBookId;
    private ReplayNewsBean mReplayNewsBean;
    private ArrayList<GroupchatBean> mList = new ArrayList<>();
    /**
     * Whiteboard events in whole seconds of the main video's timeline, kept in the order of the
     * whiteboard list; filled in initData and read by the current-time callback and
     * seekVideoProgress.
     */
    private ArrayList<VideoTimeBean> mVideoTimeList = new ArrayList<>();
    /**
     * The teacher's enter/leave log with repeated statuses removed; entries 0 and 1, 2 and 3, and
     * so on form the intervals of recorded time.
     */
    private ArrayList<ReplayNewsBean.DataBean.LiveTeacherLogTimeListBean> mLiveTeacherLogTimeListBeanByFilter;

    private boolean isFullPlay;// 是否全屏播放
    /**
     * True while both players are paused; only onVideoPause and onVideoResume change it, and the
     * play button reads it to choose between the two.
     */
    private boolean isPause;
    /**
     * Set in onPause to whether playback was running, so onRestart resumes only what the user had
     * not paused.
     */
    private boolean mResumeOnRestart;
    /**
     * Seconds by which the recording start lags the first kept log entry, never below 0;
     * subtracted from the main video's time to position the whiteboard player in the current-time
     * callback.
     */
    private long mBoardStartPlayTime;
    @Override
    protected int getLayoutId() {
        // requestWindowFeature takes effect only before a content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // don't sleep
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before any player is set up.
        if (bundle == null) {
            return;
        }
        mBookId = bundle.getString("bookId", "");
        mReplayNewsBean = (ReplayNewsBean) bundle.getSerializable("mReplayNewsBean");
        String  title = bundle.getString("title", "");
        mTitleText.setText(title);
        // Runs before the data check below, so the adapter exists even when the data turns out to
        // be missing.
        initRecyclerView();
        initVideo();
        //计算开始播放视频的时间
        if (mReplayNewsBean != null && mReplayNewsBean.getData() != null && mReplayNewsBean.getData().getLiveTeacherLogTimeList() != null) {
            mLiveTeacherLogTimeListBeanByFilter = new ArrayList<>();
            int type = 0;
            for (ReplayNewsBean.DataBean.LiveTeacherLogTimeListBean liveTeacherLogTimeListBean : mReplayNewsBean.getData().getLiveTeacherLogTimeList()) {
                // Skips an entry whose status repeats the one before, so the kept enter/leave log
                // alternates. Because type starts at 0, a first entry with status 0 is skipped too.
                if (type == liveTeacherLogTimeListBean.getStatus()) {
                    continue;
                }
                type = liveTeacherLogTimeListBean.getStatus();
                mLiveTeacherLogTimeListBeanByFilter.add(liveTeacherLogTimeListBean);
            }
            // Pairs the filtered entries into start, end and length. With kept times 1000, 5000,
            // 8000, 12000 and 15000, this gives [1000, 5000] length 4000 and [8000, 12000] length
            // 4000; the unpaired 15000 is dropped.
            List<VideoTimeListBean> mTimeInfoList = new ArrayList<>();
            for (int i = 0; i < mLiveTeacherLogTimeListBeanByFilter.size(); i++) {
                if (i % 2 == 0 && i + 1 < mLiveTeacherLogTimeListBeanByFilter.size()) {
                    VideoTimeListBean videoTimeListBean = new VideoTimeListBean(mLiveTeacherLogTimeListBeanByFilter.get(i).getOperationTime(),
                            mLiveTeacherLogTimeListBeanByFilter.get(i + 1).getOperationTime(),
                            mLiveTeacherLogTimeListBeanByFilter.get(i + 1).getOperationTime() - mLiveTeacherLogTimeListBeanByFilter.get(i).getOperationTime());
                    mTimeInfoList.add(videoTimeListBean);
                }
            }
            // Maps each whiteboard event onto the recorded timeline. Its time, raised to the
            // record start if earlier, is compared with each interval in turn, adding up the
            // lengths of intervals that end before it. With the intervals above, an event at 9000
            // passes the first (sum 4000) and lands in the second: 4000 + (9000 - 8000) = 5000.
            for (ReplayNewsBean.DataBean.WhiteboardTimeInfoListBean item : mReplayNewsBean.getData().getWhiteboardTimeInfoList()) {
                int currentTimeSum = 0;
                for (int i = 0; i < mTimeInfoList.size(); i++) {
                    // Clamping here means an event before the recording is placed where the
                    // recording begins.
                    long operationTime = (item.getOperationTime() < mReplayNewsBean.getData().getRecordBeginTime() ?
                            mReplayNewsBean.getData().getRecordBeginTime() : item.getOperationTime());
                    if (operationTime < mTimeInfoList.get(i).endTime) {
                        item.currrentTime = (int) (currentTimeSum + (operationTime - mTimeInfoList.get(i).startTime));
                        break;
                    }
                    currentTimeSum += mTimeInfoList.get(i).differTime;
                }
            }
            for (ReplayNewsBean.DataBean.WhiteboardTimeInfoListBean operationListBean : mReplayNewsBean.getData().getWhiteboardTimeInfoList()) {
                // Events that end after every interval were never given a time and are left out.
                if (operationListBean.currrentTime != null) {
                    // Integer division turns the millisecond offset into whole seconds, the unit
                    // the current-time callback reports, so 5000 becomes 5. The scaled x-axis
                    // value becomes the index passed to setVideoSmallLayout.
                    mVideoTimeList.add(new VideoTimeBean(operationListBean.currrentTime / 1000, operationListBean.getOperationStatus(), (int) (operationListBean.getxAxis() / 0.142)));
                }
            }
            // The whiteboard player is given a video only when both address and signature are
            // non-empty; otherwise its view stays bound and still receives seek, pause and reset
            // calls.
            if (!TextUtils.isEmpty(mReplayNewsBean.getData().getWhiteboardVideoAddress()) && !TextUtils.isEmpty(mReplayNewsBean.getData().getWhiteboardPlayerSign())) {
                initBoardVideo();
            }
            for (ReplayNewsBean.DataBean.LiveTeacherLogTimeListBean liveTeacherLogTimeListBean : mLiveTeacherLogTimeListBeanByFilter) {
                System.out.println("进出房间: " + liveTeacherLogTimeListBean.getOperationTime() + "     " + mReplayNewsBean.getData().getRecordBeginTime() + "     "
                        + (mReplayNewsBean.getData().getRecordBeginTime() - liveTeacherLogTimeListBean.getOperationTime()));
            }
        } else {
            // Missing data, data list or teacher log shows a toast and closes the page.
            showToast("直播数据异常!");
            finish();
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Starts the main video from the file id and play signature in the replay data and sets up its
     * time callback, seek bar and play button.
     */
    private void initVideo() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = PLAYER_APP_ID;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = mReplayNewsBean.getData().getTrtcVideoAddress();
        model.videoId.pSign = mReplayNewsBean.getData().getTrtcPlayerSign();
        mSuperPlayerView.playWithModel(model);
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false;
        saveLog("开始播放回放视频","bookingId:"+mBookId);
        // After 1 second the play mode and layout are applied; 2 seconds later the total-duration
        // label is filled from the player's duration at that moment.
        new Handler().postDelayed(() -> {
            mSuperPlayerView.requestPlayMode(2);
            mSuperPlayerView.setVideoFullLayout(this);
            new Handler().postDelayed(() -> {
                mDurationText.setText(TCTimeUtil.formattedTime(mSuperPlayerView.getDuration()));
            },2000);
        }, 1000);
        addShowAndHideCallBack(mSuperPlayerView.getControllerFullScreen());
        if (mReplayNewsBean != null && mReplayNewsBean.getData() != null && mReplayNewsBean.getData().getWhiteboardTimeInfoList() != null) {
            // Runs with the main video's position in seconds. For 90 of a 360-second video the
            // seek bar gets 25 percent, and with mBoardStartPlayTime 30 the whiteboard seeks to
            // 60, clamped to between 0 and its own duration.
            mSuperPlayerView.setOnCurrentTimeCallBack(currentTime -> {
                System.out.println("当前播放进度: " + currentTime);
                if(currentTime>0){
                    int progress =  (int)((float) currentTime/mSuperPlayerView.getDuration()*100);
                    mSeekBar.setProgress(progress);
                    int backTime = (int) Math.min(Math.max((int)(currentTime-mBoardStartPlayTime),0), mSuperBoardPlayerView.getDuration());
                    mSuperBoardPlayerView.onSeek(backTime);
                }
                // Shows the position as hours, minutes and seconds: 3725 becomes 01:02:05.
                mCurrentDurationText.setText(String.format("%02d:%02d:%02d", (currentTime / 60 / 60), (currentTime / 60 % 60), (currentTime % 60)));
                // An event is applied only when the reported second equals its time exactly. Type
                // 1 switches to the whiteboard, 2 hides it, 3 enlarges it and 4 shrinks it to the
                // slot given by the event's index.
                for (VideoTimeBean videoTimeBean : mVideoTimeList) {
                    if (videoTimeBean.time == currentTime) {
                        if (videoTimeBean.type == 1) {
                            saveLog("切换到白板视频");
                            mSuperBoardPlayerView.setVideoBigLayout(this);
                            mSuperBoardPlayerView.setVisibility(View.VISIBLE);
                        } else if (videoTimeBean.type == 2) {
                            saveLog("关闭白板视频");
                            mSuperBoardPlayerView.setVisibility(View.GONE);
                        } else if (videoTimeBean.type == 3) {
                            saveLog("放大白板");
                            mSuperBoardPlayerView.setVisibility(View.VISIBLE);
                            mSuperBoardPlayerView.setVideoBigLayout(this);
                        } else if (videoTimeBean.type == 4) {
                            saveLog("缩小白板");
                            mSuperBoardPlayerView.setVisibility(View.VISIBLE);
                            mSuperBoardPlayerView.setVideoSmallLayout(this,videoTimeBean.index);
                        }
                    }
                }
            });
        }
        // Only releasing the thumb seeks; the percentage is turned into a time against the main
        // video's duration.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekVideoProgress(seekBar.getProgress(), mSuperPlayerView.getDuration());
            }
        });
        // Replaces the click listener ButterKnife set at bind time, since a view holds one
        // OnClickListener, so this toggle handles the play button.
        mPlayStatusImage.setOnClickListener(view -> {
            if (!isPause) {
                onVideoPause();
                Glide.with(this).load(R.drawable.ic_vod_play_normal).into(mPlayStatusImage);
            } else {
                onVideoResume();
                Glide.with(this).load(R.drawable.ic_vod_pause_normal).into(mPlayStatusImage);
            }
        });
    }
    /**
     * Pauses the whiteboard player as well, so the two videos stay in step.
     */
    final void onVideoPause(){
        mSuperPlayerView.onPause();
        if (mSuperBoardPlayerView != null) {
            mSuperBoardPlayerView.onPause();
        }
        isPause = true;
    }

    final void onVideoResume(){
        mSuperPlayerView.onResume();
        if (mSuperBoardPlayerView != null) {
            mSuperBoardPlayerView.onResume();
        }
        isPause = false;
    }

    /**
     * Needs mLiveTeacherLogTimeListBeanByFilter, so it is called only from initData after the
     * filtered log is built.
     */
    private void initBoardVideo() {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = PLAYER_APP_ID;
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId =  mReplayNewsBean.getData().getWhiteboardVideoAddress();
        model.videoId.pSign = mReplayNewsBean.getData().getWhiteboardPlayerSign();
        mSuperBoardPlayerView.playWithModel(model);
        saveLog("初始化白板视频");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuperBoardPlayerView.requestPlayMode(2);
                mSuperBoardPlayerView.setVideoBigLayout(PlaybackActivity.this);
            }
        }, 1000);
        // If the record starts at 40000 and the first kept entry is at 10000, the whiteboard lags
        // by 30 seconds; a record that starts earlier gives 0.
        if(mLiveTeacherLogTimeListBeanByFilter.size()>0){
            mBoardStartPlayTime = Math.max((mReplayNewsBean.getData().getRecordBeginTime() - mLiveTeacherLogTimeListBeanByFilter.get(0).getOperationTime()) / 1000, 0);
        }
        SuperPlayerGlobalConfig.getInstance().enableFloatWindow = false;
        mSuperBoardPlayerView.setOnCurrentTimeCallBack(currentTime -> System.out.println("白板播放进度: " + currentTime + "    " + mSuperBoardPlayerView.getDuration()));
    }

    /**
     * Hooks the full-screen controller's events: showing and hiding the overlay, dragging, play
     * state and closing.
     */
    private void addShowAndHideCallBack(View view) {
        TCControllerFullScreen controllerWindow = (TCControllerFullScreen) view;
        controllerWindow.addShowAndHideCallBack(true, new TCControllerWindow.showAndHideListener() {
            @Override
            public void show() {
                // Sets the chat list to 200dp high and scrolls it by a large amount so the newest
                // message is in view.
                mRecyclerView.getLayoutParams().height = (int) DensityUtil.dp2px(PlaybackActivity.this, 200);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
                mTopViewItem.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                mRecyclerView.setVisibility(View.INVISIBLE);
                mTopViewItem.setVisibility(View.INVISIBLE);
            }

            @Override
            public void stopTouchVideo(int progress, long seekTime) {
                seekVideoProgress(progress,seekTime);
            }

            // Called while dragging with a percentage and the total length; 50 percent of 600
            // seconds shows 300 seconds as the current time.
            @Override
            public void touchVideo(int progress, long seekTime) {
                progress = Math.max(progress, 0);
                mTouchTimeView.setVisibility(View.VISIBLE);
                mDuration.setText(TCTimeUtil.formattedTime(seekTime));
                mCurrentDuration.setText(TCTimeUtil.formattedTime(progress * seekTime / 100L));
                // Cancelling the earlier runnable restarts the 1-second timer, so the time overlay
                // hides 1 second after the last drag event.
                if (mRunnable != null) {
                    mHandler.removeCallbacks(mRunnable);
                }
                mSeekBar.setProgress(progress);
                mRunnable = () -> {
                    mTouchTimeView.setVisibility(View.GONE);
                };
                mHandler.postDelayed(mRunnable, 1000);
            }

            @Override
            public void playStatus(boolean flag) {
                if (flag) {
                    saveLog("视频继续播放");
                    onVideoResume();
                    Glide.with(PlaybackActivity.this).load(R.drawable.ic_vod_pause_normal).into(mPlayStatusImage);
                } else {
                    saveLog("视频暂停播放");
                    onVideoPause();
                    Glide.with(PlaybackActivity.this).load(R.drawable.ic_vod_play_normal).into(mPlayStatusImage);
                }

            }

            @Override
            public void finish() {
                PlaybackActivity.this.finish();
            }

            // Time of the last handled toggle, used to ignore repeats within 200 ms.
            private long lastTime = 0;

            @Override
            public void showProgressItem() {
                // A second call within 200 ms of the first does nothing, so a single gesture
                // cannot show and hide the bar at once.
                if (lastTime != 0 && (System.currentTimeMillis() - lastTime < 200)) {
                    return ;
                }
                lastTime = System.currentTimeMillis();
                if (mSeekBarItem.getVisibility() == View.VISIBLE) {
                    mSeekBarItem.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mTopViewItem.setVisibility(View.INVISIBLE);
                }else{
                    mSeekBarItem.setVisibility(View.VISIBLE);
                    mRecyclerView.getLayoutParams().height = (int) DensityUtil.dp2px(PlaybackActivity.this, 200);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
                    mTopViewItem.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void hideProgressItem() {
            }
        });
    }
    /**
     * Seeks both players to progress percent of seekTime seconds: 25 percent of 360 gives 90,
     * shown as 00:01:30, and then sets the whiteboard state for that point.
     */
    final void seekVideoProgress(int progress,long  seekTime){
        saveLog("拖动进度条到: " + progress);
        mCurrentDurationText.setText(String.format("%02d:%02d:%02d", (seekTime * progress / 100 / 60 / 60), (seekTime * progress / 100 / 60 % 60), (seekTime * progress / 100 % 60)));
        mSeekBar.setProgress(progress);
        float currentTime = ((float) progress / 100) * seekTime;
        int backCurrrent = Math.max((int) currentTime, 0);
        mSuperPlayerView.onSeek(backCurrrent);
        mSuperBoardPlayerView.onSeek(backCurrrent);
        // Restore the whiteboard state from the first event at or after the seek position
        for (int i=0;i<mVideoTimeList.size();i++) {
            VideoTimeBean item = mVideoTimeList.get(i);
            // With events at 50 (type 1) and 120 (type 4), a seek to 90 stops at the event at 120:
            // the board shrinks to that event's slot, seeks to 90 - 50 = 40 and is shown. If the
            // first event still ahead is type 1, the board has not appeared yet and is hidden.
            if (item.time >= currentTime) {
                // 只执行一次
                if (item.type == 1) {
                    mSuperBoardPlayerView.setVisibility(View.GONE);
                } else {
                    if (item.type == 3) {
                        mSuperBoardPlayerView.setVideoBigLayout(PlaybackActivity.this);
                    } else if (item.type == 4) {
                        mSuperBoardPlayerView.setVideoSmallLayout(PlaybackActivity.this,item.index);
                    }
                    if(i>0){
                        float differTime = currentTime-mVideoTimeList.get(i-1).time;
                        mSuperBoardPlayerView.onSeek(differTime>0?(int)(differTime):0);
                    }else{
                        mSuperBoardPlayerView.onSeek(backCurrrent);
                    }
                    mSuperBoardPlayerView.setVisibility(View.VISIBLE);
                }
                break;
            }else if(mVideoTimeList.get(mVideoTimeList.size() - 1).type == 1){
                mSuperBoardPlayerView.setVisibility(View.VISIBLE);
            }else if(mVideoTimeList.get(mVideoTimeList.size() - 1).type == 2){
                mSuperBoardPlayerView.setVisibility(View.GONE);
            }else if(mVideoTimeList.get(mVideoTimeList.size() - 1).type == 3){
                mSuperBoardPlayerView.setVideoBigLayout(PlaybackActivity.this);
            }else if(mVideoTimeList.get(mVideoTimeList.size() - 1).type == 4){
                mSuperBoardPlayerView.setVideoSmallLayout(PlaybackActivity.this,mVideoTimeList.get(mVideoTimeList.size() - 1).index);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Remembers whether playback was running before pausing it for the lifecycle.
        mResumeOnRestart = !isPause;
        onVideoPause();
        Glide.with(PlaybackActivity.this).load(R.drawable.ic_vod_play_normal).into(mPlayStatusImage);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resuming happens in onRestart, so it runs only after the activity was stopped; a pause
        // without a stop leaves playback paused.
        if (mResumeOnRestart) {
            onVideoResume();
            Glide.with(PlaybackActivity.this).load(R.drawable.ic_vod_pause_normal).into(mPlayStatusImage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players when the page is destroyed.
        mSuperPlayerView.resetPlayer();
        mSuperBoardPlayerView.resetPlayer();
    }

    @OnClick({R.id.backImage, R.id.playStatusImage})
    public void onViewClicked(View view) {
        // Only the back image is handled here; play-button clicks go to the listener set in
        // initVideo.
        switch (view.getId()) {
            case R.id.backImage:
                saveLog("关闭回放页面");
                finish();
                break;
        }
    }

    /**
     * Posts the runnable that hides the drag-time overlay; created on the thread that builds the
     * activity.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable;
    private PopupWindow mPopupWindow;

    /**
     * Sends messages with the tag "Playback" plus optional extra values.
     */
    final void saveLog(String message, String... params){
        saveLogInfo("Playback", message, params);
    }
}
