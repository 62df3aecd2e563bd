/*
 * Runs a viewer's live classroom screen. It reads the teacher, room and credentials from the
 * launching intent, logs into IM, joins the TRTC room as audience and plays the teacher's stream
 * from a CDN FLV address into the video view. Group text messages for the room fill a chat list
 * that hides itself ten seconds after the latest message unless the menu is open, and custom
 * messages open or close a read-only whiteboard. TRTC callbacks about the teacher toggle the
 * waiting hint and restart or stop CDN playback, and room exit releases the board, the player and
 * the IM login. An orientation sensor listener rotates the title characters and overlay controls,
 * since the window itself is requested in landscape while resumed.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.network.model.GroupchatBean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.view.XButton;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseNewActivity {
    // 腾讯云 SDKAppID
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.videoView)
    TXCloudVideoView mVideoView;
    @BindView(R.id.menuLayout)
    RelativeLayout mMenuLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hintText)
    TextView mHintText;
    @BindView(R.id.boardView)
    FrameLayout mBoardView;
    @BindView(R.id.menuItemButton)
    TextView mMenuItemButton;
    @BindView(R.id.closeRoom)
    XButton mCloseRoom;
    @BindView(R.id.textViewItem)
    LinearLayout mTextViewItem;

    private String mUserId;
    private String mUserSig;
    /**
     * Used as the TRTC room, as the whiteboard room and, turned into a string, as the IM group
     * peer that incoming messages must match.
     */
    private int mRoomId;
    private TIMMessageListener mTimMessageListener;
    private String mCourseName;
    private String mCdnUrl;
    private TRTCCloud mTrtcCloud;
    private TXLivePlayer mCdnPlayer;// cdn播放器
    private String mTeacherId;
    private LiveTRTCCloudListener mLiveTRTCCloudListener;
    private TEduBoardController mBoard;
    private OrientationEventListener mOrientationEventListener;
    private OrientationType mOrientationType = OrientationType.LANDSCAPE;
    private BaseQuickAdapter<GroupchatBean, BaseViewHolder> mAdapter;
    /**
     * Title character views kept in original order, so setTitleRotate can re-add them forward or
     * reversed without re-inflating.
     */
    private ArrayList<View> mTitleTextViewList = new ArrayList<>();
    protected List<GroupchatBean> mGroupMessageList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Hides the chat list; receiveGroupMessage re-posts it with a delay, and opening the menu
     * cancels it.
     */
    private Runnable mCountDownRunnable = () -> mRecyclerView.setVisibility(View.GONE);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置屏幕长亮
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseName = intent.getStringExtra("courseName");

            // The teacher id, signature, class id used as room id and the viewer's own id all come
            // from this serialized bean, and every later step reads them from these fields.
            if (intent.getSerializableExtra("liveteacherbean") != null) {
                LiveTeacherBean liveTeacherBean = (LiveTeacherBean) intent.getSerializableExtra("liveteacherbean");
                mTeacherId = liveTeacherBean.getData().getTeacherEncryptId();
                mUserSig = liveTeacherBean.getData().getUserSig();
                mRoomId = liveTeacherBean.getData().getClssId();
                mUserId = liveTeacherBean.getData().getRegulatoryEncryptId();

                showLog(mTeacherId + "--" + mRoomId + "--" + mUserId);
            }
        }
        // Runs before initRotateAngle so mTitleTextViewList is filled before any sensor callback
        // rotates it.
        setTitle(mCourseName);
        initRotateAngle();
        initIM();
        enterRoom();
        initRecyclerView();
    }

    private void initIM() {
        TIMSdkConfig sdkConfig = new TIMSdkConfig(SDK_APP_ID);
        TIMManager.getInstance().init(this, sdkConfig);

        // On successful login the teacher gets the same "107" custom message that
        // onRemoteUserEnterRoom sends, so it goes out both when login finishes and when the
        // teacher later joins.
        TIMManager.getInstance().login(mUserId, mUserSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                System.out.println("IIMM登录失败: " + code + "    " + desc);
            }

            @Override
            public void onSuccess() {
                System.out.println("IIMM登录成功");
                sendPrivateMsg("107");
            }
        });

        // The status listener shows the forced-offline dialog for this activity; read receipts are
        // enabled on the same config before it is applied.
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new UserStatusListener(this));
        userConfig.enableReadReceipt(true);//开启已读回执
        TIMManager.getInstance().setUserConfig(userConfig);

        // Only handles group messages whose peer is this room. Text elements go to the chat list
        // and custom elements to the whiteboard switch, and other element types are skipped.
        mTimMessageListener = msgs -> {
            for (TIMMessage msg : msgs) {
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    TIMConversation conversation = msg.getConversation();
                    TIMElemType elemType = elem.getType();
                    if (conversation.getType() == TIMConversationType.Group) {
                        System.out.println("收到消息拉: " + conversation.getPeer() + "    " + mRoomId + "    " + elem.getType());
                        // The peer is compared with the room id as text, e.g. room 1234 matches
                        // peer "1234"; any other group peer ends the scan of that message's
                        // remaining elements.
                        if (conversation.getPeer().equals(String.valueOf(mRoomId))) {
                            if (elemType == TIMElemType.Text) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                receiveGroupMessage(textElem);
                            } else if (elemType == TIMElemType.Custom) {
                                TIMCustomElem customElem = (TIMCustomElem) elem;
                                receiveCustomMessage(customElem.getDesc());
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            return false;
        };
        TIMManager.getInstance().addMessageListener(mTimMessageListener);
    }

    private void receiveCustomMessage(String desc) {
        System.out.println("收到自定义消息: " + desc);
        // Only the element's desc string is compared; its data bytes are never read here.
        if ("207".equals(desc)) {// 打开白板
            initBoardView();
        } else if ("208".equals(desc)) {// 关闭白板
            mBoardView.setVisibility(View.GONE);
            if (mBoard != null) {
                mBoard.uninit();
            }
        }
    }

    private void receiveGroupMessage(TIMTextElem textElem) {
        System.out.println("收到普通消息: " + textElem.getText());
        try {
            // The limit of 2 splits only at the first ": ", so "Ann: see: page 3" gives name "Ann"
            // and message "see: page 3". Text without ": " yields a one-element array, and index 1
            // then throws, which adds the fallback entry instead.
            mGroupMessageList.add(new GroupchatBean(textElem.getText().split(": ", 2)[0], textElem.getText().split(": ", 2)[1]));
        } catch (Exception e) {
            mGroupMessageList.add(new GroupchatBean("系统提示", "消息处理失败"));
        }
        mAdapter.notifyDataSetChanged();
        // Scrolling by Integer.MAX_VALUE brings the list to its bottom so the newest message
        // shows.
        mRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // While the menu is open the chat stays visible, so no hide timer is scheduled.
        if (mMenuLayout.getVisibility() == View.VISIBLE) return;

        // Removing before posting restarts the timer, so the list hides ten seconds after the last
        // message, not the first.
        if (mCountDownRunnable != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
        }
        mHandler.postDelayed(mCountDownRunnable, 10000);
    }

    private void initBoardView() {
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(SDK_APP_ID, mUserId, mUserSig);
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        // Re-opening detaches and releases the previous board first, so the container never holds
        // two render views.
        if (mBoard != null) {
            mBoardView.removeView(mBoard.getBoardRenderView());
            mBoard.uninit();
        }
        mBoard = new TEduBoardController(this);
        // Sync is off and drawing is disabled after a one-second delay, so the viewer sees the
        // board without drawing on it.
        mBoard.setDataSyncEnable(false);
        mBoard.setBoardRatio("16:9");
        mBoard.setBoardContentFitMode(2);
        mBoard.init(authParam, mRoomId, initParam);
        new Handler().postDelayed(() -> mBoard.setDrawEnable(false), 1000);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBoardView.addView(mBoard.getBoardRenderView(), params);
        mBoardView.setVisibility(View.VISIBLE);
        mHintText.setVisibility(View.GONE);
    }

    @OnClick({R.id.menuItemButton, R.id.closeRoom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuItemButton:
                mHandler.removeCallbacks(mCountDownRunnable);
                // Reads the menu's old visibility before the next line flips it, so the chat list
                // and the menu end up both shown or both hidden.
                mRecyclerView.setVisibility(mMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mMenuLayout.setVisibility(mMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.closeRoom:
                showCloseRoomDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the confirm dialog, so only its positive button actually
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCloseRoomDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCloseRoomDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定关闭直播吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> finish())
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused here and resumed in onResume; nothing is paused before initCDN
        // creates the player.
        if (mCdnPlayer != null) {
            mCdnPlayer.pause();
        }
        // onResume reverses this.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 暂停时方向变为竖屏
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCdnPlayer != null) {
            mCdnPlayer.resume();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        // Cleanup and IM logout live in LiveTRTCCloudListener.onExitRoom, which TRTC invokes once
        // the room is left.
        super.onDestroy();
        if (mTrtcCloud != null) {
            mTrtcCloud.exitRoom();
        }
    }

    private void logoutIM() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (mTimMessageListener != null) {
                    TIMManager.getInstance().removeMessageListener(mTimMessageListener);
                }
            }

            @Override
            public void onSuccess() {
                // The message listener is removed on error as well; only unInit is skipped there.
                TIMManager.getInstance().unInit();
                if (mTimMessageListener != null) {
                    System.out.println("IM退出成功");
                    TIMManager.getInstance().removeMessageListener(mTimMessageListener);
                }
            }
        });
    }

    //进入房间
    private void enterRoom() {
        // Joins with the audience role in the live-show scene; the picture itself comes from the
        // CDN player that initCDN starts at the end.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏
        mTrtcCloud = TRTCCloud.sharedInstance(this);
        TRTCCloudDef.TRTCParams mTRTCParams = new TRTCCloudDef.TRTCParams();//房间参数
        mTRTCParams.sdkAppId = SDK_APP_ID;
        mTRTCParams.userId = mUserId;
        mTRTCParams.roomId = mRoomId;
        mTRTCParams.userSig = mUserSig;
        mTRTCParams.role = TRTCCloudDef.TRTCRoleAudience;// 角色是观众
        //开启回声消除
        mTrtcCloud.callExperimentalAPI("{\"api\":\"enableAudioAEC\",\"params\":{\"enable\":1}}");
        mTrtcCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVESHOW);
        mLiveTRTCCloudListener = new LiveTRTCCloudListener();
        // The listener is set after enterRoom is called, and onExitRoom later clears this
        // reference.
        mTrtcCloud.setListener(mLiveTRTCCloudListener);
        initCDN();
    }

    private void initCDN() {
        mCdnPlayer = new TXLivePlayer(getApplicationContext());

        TXLivePlayConfig cdnPlayConfig = new TXLivePlayConfig();

        //自动调整
        cdnPlayConfig.setAutoAdjustCacheTime(true);
        // Equal minimum and maximum pin the auto-adjusted cache at one second.
        cdnPlayConfig.setMinAutoAdjustCacheTime(1.0f);
        cdnPlayConfig.setMaxAutoAdjustCacheTime(1.0f);

        //开启回声消除
        cdnPlayConfig.enableAEC(true);
        mCdnPlayer.setConfig(cdnPlayConfig);
        mCdnPlayer.setPlayerView(mVideoView);
        mCdnPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // Stream id format is appId_room_teacher_main, e.g. room 12 and teacher "t1" give appId +
        // "_12_t1_main", and the URL wraps it as .../live/<id>.flv.
        String url = SDK_APP_ID + "_" + mRoomId + "_" + mTeacherId + "_main";//推流ID
        //cdn流链接
        mCdnUrl = "http://play.example/live/" + url + ".flv";
        System.out.println("cdn播放地址: " + mCdnUrl);
        mCdnPlayer.startPlay(mCdnUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    /**
     * Reacts to TRTC room events. Only events about mTeacherId change the hint, the board or CDN
     * playback, and exit tears everything down.
     */
    class LiveTRTCCloudListener extends TRTCCloudListener {
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            System.out.println("用户进入直播间: " + userId + "    " + available);
            if (userId.equals(mTeacherId)) {
                // Runs a second after the line below has set the hint, and hides it again whenever
                // the board is on screen.
                new Handler().postDelayed(() -> {
                    if (mBoardView.getVisibility() == View.VISIBLE) {
                        mHintText.setVisibility(View.GONE);
                    }
                }, 1000);
                mHintText.setVisibility(available ? View.GONE : View.VISIBLE);// 老师视频是否可用控制提示语显示隐藏
                if (mCdnPlayer == null) {
                    return;
                }
                // Available video restarts CDN playback on the saved URL, and any other case stops
                // it and clears the last frame.
                if (mCdnUrl != null && available) {
                    mCdnPlayer.startPlay(mCdnUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                } else {
                    mCdnPlayer.stopPlay(true);
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            System.out.println("主播进入直播间: " + userId);
            if (userId.equals(mTeacherId)) {
                sendPrivateMsg("107");// 私聊107给主播，进入了直播间
                mHintText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            System.out.println("主播离开直播间: " + userId + "    " + reason);
            // When the teacher leaves, the hint returns and the board is hidden and released, like
            // the "208" custom message.
            if (userId.equals(mTeacherId)) {
                mHintText.setVisibility(View.VISIBLE);
                mBoardView.setVisibility(View.GONE);
                if (mBoard != null) {
                    mBoard.uninit();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // Stops the sensor listener, board and player, drops the TRTC references and then logs
            // out of IM; logoutIM also removes the message listener.
            super.onExitRoom(reason);
            if (mOrientationEventListener != null) {
                mOrientationEventListener.disable();
            }
            if (mBoard != null) {
                mBoard.uninit();
            }
            if (mCdnPlayer != null) {
                mCdnPlayer.stopPlay(true);
            }
            if (mLiveTRTCCloudListener != null) {
                mLiveTRTCCloudListener = null;
            }
            mTrtcCloud = null;
            logoutIM();
        }
    }

    /**
     * Needs a non-null course name; each character is inflated into its own view so the title can
     * be reordered and rotated character by character.
     */
    private void setTitle(String courseName) {
        if (mTextViewItem.getChildCount() > 0) {
            mTextViewItem.removeAllViews();
        }
        if (mTitleTextViewList.size() > 0) {
            mTitleTextViewList.clear();
        }
        char[] chars = courseName.toCharArray();
        for (char aChar : chars) {
            View view = View.inflate(this, R.layout.live_title_text_view, null);
            mTitleTextViewList.add(view);
            ((TextView) view).setText(String.valueOf(aChar));
            mTextViewItem.addView(view);
        }
    }

    /**
     * For -180 and -270 each view is inserted at index 0, reversing the order; e.g. "ab" becomes
     * "b","a". For 0 and -90 views are appended in original order.
     */
    private void setTitleRotate(int rotate) {
        mTextViewItem.removeAllViews();
        for (View view : mTitleTextViewList) {
            mTextViewItem.addView(view, rotate < -90 ? 0 : mTextViewItem.getChildCount());
        }
        for (int i = 0; i < mTextViewItem.getChildCount(); i++) {
            TextView textView = (TextView) mTextViewItem.getChildAt(i);
            // At -90 and -270 bracket characters turn an extra +90 degrees, e.g. -90 becomes 0,
            // while every other character takes the full rotation.
            if ((rotate == -90 || rotate == -270)
                    && (textView.getText().equals("(")
                    || textView.getText().equals(")")
                    || textView.getText().equals("（")
                    || textView.getText().equals("）"))) {
                ViewAnimator.animate(mTextViewItem.getChildAt(i)).rotation(rotate + 90).duration(400).start();
            } else {
                ViewAnimator.animate(mTextViewItem.getChildAt(i)).rotation(rotate).duration(400).start();
            }
        }
    }

    /**
     * Animates every given view to the same absolute angle over 400 ms.
     */
    private void setViewRotate(int rotate, View... views) {
        for (View view : views) {
            ViewAnimator.animate(view).rotation(rotate).duration(400).start();
        }
    }

    private void initRotateAngle() {
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                // Sensor angles pick a state only inside these bands; angles in the gaps, such as
                // 30 or 155, keep the current state. The type check stops a new animation for
                // every reading within the same band. E.g. 100 enters REVERSE_LANDSCAPE and
                // rotates everything to -180.
                if (i == ORIENTATION_UNKNOWN) return;
                if (mOrientationType != OrientationType.PORTRAIT
                        && (i > 340 || i < 20)) {
                    mOrientationType = OrientationType.PORTRAIT;
                    setTitleRotate(-90);
                    setViewRotate(-90, mMenuItemButton, mCloseRoom, mRecyclerView, mHintText);
                } else if (mOrientationType != OrientationType.REVERSE_LANDSCAPE
                        && (i > 70 && i < 150)) {
                    mOrientationType = OrientationType.REVERSE_LANDSCAPE;
                    setTitleRotate(-180);
                    setViewRotate(-180, mMenuItemButton, mCloseRoom, mRecyclerView, mHintText);
                } else if (mOrientationType != OrientationType.REVERSE_PORTRAIT
                        && (i > 160 && i < 220)) {
                    mOrientationType = OrientationType.REVERSE_PORTRAIT;
                    setTitleRotate(-270);
                    setViewRotate(-270, mMenuItemButton, mCloseRoom, mRecyclerView, mHintText);
                } else if (mOrientationType != OrientationType.LANDSCAPE
                        && (i > 250 && i < 290)) {
                    mOrientationType = OrientationType.LANDSCAPE;
                    setTitleRotate(0);
                    setViewRotate(0, mMenuItemButton, mCloseRoom, mRecyclerView, mHintText);
                }
            }
        };
        // On devices without an orientation sensor the listener stays off and the layout keeps its
        // initial rotation.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();// 启动监听，当设备方向发生变化时会回调
        } else {
            mOrientationEventListener.disable();// 取消监听
        }
    }

    private void initRecyclerView() {
        // The adapter shares mGroupMessageList, so receiveGroupMessage adds entries straight to it
        // and then only has to call notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<GroupchatBean, BaseViewHolder>(R.layout.live_message_item_view, mGroupMessageList) {
            @Override
            protected void convert(BaseViewHolder helper, GroupchatBean item) {
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.message, item.getMessage());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the given code to the teacher as a C2C custom message. The code goes in both the
     * offline push description and the element desc, with a fixed byte payload.
     */
    private void sendPrivateMsg(String ID) {
        TIMMessageOfflinePushSettings offlinePushSettings = new TIMMessageOfflinePushSettings();
        offlinePushSettings.setDescr(ID);

        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();

        msg.setOfflinePushSettings(offlinePushSettings);
        customElem.setData("监管老师".getBytes());//字节对象
        customElem.setDesc(ID);//ID自定义

        // A non-zero result from addElement means the element was not added, so nothing is sent.
        if (msg.addElement(customElem) != 0) {
            return;
        }

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mTeacherId);
        conversation.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                showLog("私聊消息发送失败: " + i + "    " + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                showLog("私聊消息发送成功");
            }
        });
    }

    /**
     * Title rotation for each state: PORTRAIT -90, LANDSCAPE 0, REVERSE_LANDSCAPE -180,
     * REVERSE_PORTRAIT -270.
     */
    public enum OrientationType {
        PORTRAIT,// 竖屏
        LANDSCAPE,// 横屏
        REVERSE_PORTRAIT, // 反向竖   270
        REVERSE_LANDSCAPE // 反向横   180
    }

}
