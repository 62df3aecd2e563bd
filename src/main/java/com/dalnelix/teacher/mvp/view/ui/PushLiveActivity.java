/*
 * Runs the teacher's side of a live class: camera push, connected student video windows, a
 * whiteboard, group and private chat, music sharing and the class countdown. Most work is
 * delegated to the PPushLive presenter, which reports back through the VPushLive callbacks
 * implemented here. Startup is a chain: onCreate and init check permissions, onPermissionCallBack
 * requests intent data, onIntentInfo starts IM, onInitIM builds every list and listener and enters
 * the room, and enterRoomCallBack refreshes the mixed stream. Layout state is shared through
 * mCurrentMainView, mCurrentMainIndex and mConnectStudentIdList, whose index i always refers to
 * child i of mStudentVideoViewItem. Leaving goes through onExitRoomCallBack, which notifies
 * students, releases the SDKs and finishes.
 */
package com.dalnelix.teacher.mvp.view.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.C2cAdapter;
import com.dalnelix.teacher.adapter.ConnectPeopleAdapter;
import com.dalnelix.teacher.adapter.StudentlistAdapter;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.ConnectListBean;
import com.dalnelix.teacher.bean.ConnectPeopleBean;
import com.dalnelix.teacher.bean.LiveMusicBean;
import com.dalnelix.teacher.bean.RemoteMusicSendBean;
import com.dalnelix.teacher.broadcast.NetBroadcastReceiver;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.interfaces.TEduBoardCallBack;
import com.dalnelix.teacher.mvp.presenter.impl.PPushLive;
import com.dalnelix.teacher.mvp.view.VPushLive;
import com.dalnelix.teacher.network.model.C2cbean;
import com.dalnelix.teacher.network.model.GroupchatBean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.push.GenerateTestUserSig;
import com.dalnelix.teacher.push.MessageAdapter;
import com.dalnelix.teacher.utils.DelayTestUtil;
import com.dalnelix.teacher.utils.HeartbeatCheckUilt;
import com.dalnelix.teacher.utils.MtrtcCloudUtil;
import com.dalnelix.teacher.view.DoubleClickListener;
import com.dalnelix.teacher.view.XButton;
import com.dalnelix.teacher.view.XTextView;
import com.rey.material.app.BottomSheetDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.xuexiang.xupdate.utils.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen-level controller that keeps view state and forwards user actions and SDK events to
 * mPPushLive. The big view is the teacher camera (mPushVideoView), the whiteboard container
 * (mboardViewFrameLayout) or one student float window; the other two kinds sit in the small strip
 * and are swapped by setViewToMainView and setViewToStudentView.
 */
public class PushLiveActivity extends BaseNewActivity implements VPushLive, NetBroadcastReceiver.NetEvevt {
    @BindView(R.id.broadPushVideoView)
    TXCloudVideoView mBroadPushVideoView;
    @BindView(R.id.pushVideoView)
    public TXCloudVideoView mPushVideoView;
    @BindView(R.id.studentVideoViewItem)
    public RelativeLayout mStudentVideoViewItem;
    @BindView(R.id.board_view_container)
    public FrameLayout mboardViewFrameLayout;
    @BindView(R.id.people_xiaoxi)
    public ImageView mPeopleXiaoxi;
    @BindView(R.id.stulist_xiaoxi)
    public ImageView mStulistXiaoxi;
    @BindView(R.id.general)
    public ImageView mGeneral;
    @BindView(R.id.logoItem)
    public RelativeLayout mLogoItem;
    @BindView(R.id.application)
    public LinearLayout mApplication;
    @BindView(R.id.internetDelay)
    public RelativeLayout mInternetDelay;
    @BindView(R.id.delayText)
    public TextView mDelayText;
    @BindView(R.id.menuButtonItem)
    public RelativeLayout mMenuButtonItem;
    @BindView(R.id.menuItem)
    public LinearLayout mMenuItem;
    @BindView(R.id.courseTalk)
    public TextView mCourseTalk;
    @BindView(R.id.groupRecyclerView)
    public RecyclerView mGroupRecyclerView;
    @BindView(R.id.emptyView)
    public View mEmptyView;
    @BindView(R.id.studentList)
    XButton mStudentList;
    @BindView(R.id.groupChat)
    XButton mGroupChat;
    @BindView(R.id.more)
    XButton mMore;
    @BindView(R.id.connectList)
    XButton mConnectList;
    @BindView(R.id.closePush)
    XButton mClosePush;
    @BindView(R.id.rightlication)
    public RelativeLayout mRightCation;
    @BindView(R.id.setColor)
    YLCircleImageView mSetColor;
    @BindView(R.id.whiteboard)
    public RelativeLayout mWhiteboard;
    @BindView(R.id.homeButtons)
    public ImageView mHomeButtons;
    @BindView(R.id.videoButton)
    public ImageView mVideoButton;
    @BindView(R.id.strokesButtons)
    public ImageView mStrokesButton;
    @BindView(R.id.musicButtons)
    public ImageView mMusicButton;
    @BindView(R.id.fileButton)
    public ImageView mFileButton;
    @BindView(R.id.intermediate)
    RelativeLayout mIntermediate;
    @BindView(R.id.leftLog)
    public ImageView mLeftLog;
    @BindView(R.id.lineaLeft)
    public RelativeLayout mLineaLeft;
    @BindView(R.id.broadcastTv)
    public TextView mBroadcastTv;
    @BindView(R.id.liveTv)
    public TextView mLiveTv;
    @BindView(R.id.rightLog)
    public ImageView mRightLog;
    @BindView(R.id.emptyBrush)
    public XTextView mEmptyBrush;
    @BindView(R.id.liveTv_broadcastTv)
    public LinearLayout mVideoToBoradButton;
    @BindView(R.id.pages)
    public RelativeLayout mPages;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.pageNumber)
    TextView mPageNumber;
    @BindView(R.id.nextBoard)
    public ImageView mNextBoard;
    @BindView(R.id.nextStep)
    public ImageView mNextStep;
    @BindView(R.id.previousStep)
    public ImageView mPreviousStep;
    @BindView(R.id.prevBoard)
    public ImageView mPrevBoard;
    @BindView(R.id.Turn_page)
    public RelativeLayout mTurn_page;
    @BindView(R.id.finishTime)
    public RelativeLayout mFinishTime;
    @BindView(R.id.attendTime)
    TextView mAttendTime;
    @BindView(R.id.courseNames)
    public RelativeLayout mCourseNames;
    /**
     * Adapter for the raise-hand list; it is created elsewhere, so upHandCallBack only refreshes
     * it when it is non-null.
     */
    public ConnectPeopleAdapter mConnectStudentAdapter;
    public RecyclerView mConnectStudentRecyclerView;
    public PPushLive mPPushLive;
    public String mTeacherName;
    public String mUserId;
    public String mUserSig;
    public int mRoomId;
    /**
     * Students of this class as supplied by onIntentInfo; join, leave, private-message and
     * heartbeat handlers match entries by comparing getStudentEncryptId() with the IM user id.
     */
    public List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList;
    public String mGroupId;
    String mBookId;
    public BottomSheetDialog mStudentListDialog;
    public View mStudentListDialogView;
    public StudentlistAdapter mStudentListAdapter;
    public String mCurrentPrivateChatId;
    public TEduBoardController mBoard;
    /**
     * Canvas size of 640 x 360 that is passed to every mix call (initMixVideo, setTeacherMix,
     * setStudentMix).
     */
    public int mVideoWidth = 640;
    public int mVideoHeight = 360;
    /**
     * Message id that onGroupMessageCallBack skips; it starts empty, so no message is skipped
     * until something assigns it.
     */
    public String sendMsgId = "";
    public ArrayList<GroupchatBean> mGroupMessageList = new ArrayList<>();
    public ArrayList<C2cbean> mPrivateChatMessageList = new ArrayList<>();
    public TIMConversation mGroupChatManage;
    public TIMMessageListener mTimMessageListener;
    public TIMConversation mPrivateChatManage;
    /**
     * Connected students in float-window order: entry i belongs to child i of
     * mStudentVideoViewItem. onUserVideoAvailable removes both at the same index so that lookups
     * by index stay aligned.
     */
    public ArrayList<ConnectListBean> mConnectStudentIdList = new ArrayList<>();
    public TRTCCloudListener mTRTCCloudListener;
    /**
     * Raise-hand requests, newest first because upHandCallBack inserts at position 0, with at most
     * one entry per user id.
     */
    public List<ConnectPeopleBean> mConnectStudentList = new ArrayList<>();
    /**
     * Whole-class mute state. Its value is copied into isMuteAudio of each newly joined student,
     * and while it is false studentEnterRoom also sends private code 106 to the student who
     * joined.
     */
    public boolean ifAllShutUp = true;
    /**
     * True while the whiteboard mode is active. changePage flips it only after the layout has been
     * switched, and many branches choose between mboardViewFrameLayout and mPushVideoView with it.
     */
    public boolean mIsPage = false;
    public MessageAdapter mGroupAdapter;
    public PopupWindow mGroupPopWindow;
    LiveTeacherBean.DataBean.MusicInfoListBean mCurrentPlayerMusicItem;
    /**
     * Playback position in seconds; seek calls multiply it by 1000 to get milliseconds, and the
     * text views show it as mm:ss through /60 and %60.
     */
    int mCurrentPlayTime;
    String mCurrentPlayMusicId;
    private TXAudioEffectManager.AudioMusicParam mAudioMusicParam;
    String mMusicLocalPath;
    boolean isPlaying;
    /**
     * True while music is being played on students' devices. The worker thread in onViewClicked
     * keeps ticking only while this is true.
     */
    boolean mRemoteIsPlaying;
    /**
     * Current remote-music ticker. Each thread loops only while it is still the thread stored
     * here, so starting a new one makes the old one exit on its next pass.
     */
    private volatile Thread mRemoteMusicThread;
    public LiveTeacherBean mLiveTeacherBean;
    public String mCourseCategoryId;
    private String mCourseName;
    /**
     * Open side panel: -1 for none, otherwise 0 file, 1 video, 2 strokes or 3 music, as toggled by
     * updateApplicationIndex.
     */
    public int mFeatures = -1;
    /**
     * Pending two-second timer from setHideMessage; changePage and setHideMessage cancel it before
     * replacing it or tearing the board down.
     */
    private CountDownTimer mStart;
    ArrayList<LiveTeacherBean.DataBean.MusicInfoListBean> mDownloadMusicList = new ArrayList<>();
    ArrayList<LiveTeacherBean.DataBean.CoursewareInfoListBean> mDownFileList = new ArrayList<>();
    HashMap<String, String> mDownFileMap = new HashMap<>();
    ArrayList<LiveTeacherBean.DataBean.VideoInfoListBean> mDownVideoList = new ArrayList<>();
    HashMap<String, String> mDownVideoMap = new HashMap<>();
    private ArrayList<LiveTeacherBean.DataBean.StudentListBean> mDownMusicStudentList = new ArrayList<>();
    public boolean mIsSelect = false;
    ArrayList<String> mMusicSelectedStudentIdList = new ArrayList<>();
    boolean isShowAllMusicDownloadSuccess;
    private boolean mIsMusicSeekBarTouch;
    private ArrayList<String> mFileList = new ArrayList<>();
    /**
     * One-based page number shown in the pager; the board reports a zero-based pageIndex, which
     * onTEBHistroyDataSyncCompleted converts.
     */
    int mNumber = 1;
    /**
     * Page count of the current image file; the next-page button never moves mNumber past it.
     */
    int mTurnPage;
    boolean mVideoCode = false;
    private TEduBoardCallBack tEduBoardCallBack;
    private boolean isShowMenuItemView = false;
    /**
     * Whether the student shown in the big view is also announced to the class. When true, view
     * swaps send group messages 114 and 115 with that student's id.
     */
    private boolean isSynWindowView;
    private View mCurrentSmallView;
    private View mCurrentVideoStudentView;
    private String mCurrentVideoUserId;
    private Button mCurrentVideoStudentAudioButton;
    public View mCurrentMainView;
    private String mCurrentBroadUserId;
    private View mCurrentBroadStudentView;
    @BindView(R.id.musicPlay)
    ImageView mMusicPlay;
    @BindView(R.id.musicCurrentTime)
    TextView mMusicCurrentTime;
    @BindView(R.id.musicDurationTime)
    TextView mMusicDurationTime;
    @BindView(R.id.musicSeekBar)
    SeekBar mMusicSeekBar;
    @BindView(R.id.musicName)
    TextView mMusicName;
    @BindView(R.id.liveSwitchRelat)
    public RelativeLayout mLiveSwitchRelat;
    @BindView(R.id.liveSwitch)
    ImageView mLiveSwitch;
    @BindView(R.id.sk_BrushThin)
    SeekBar mSk_BrushThin;
    @BindView(R.id.remoteMusicButton)
    ImageView mRemoteMusicButton;
    @BindView(R.id.musicStudentRecyclerView)
    RecyclerView mMusicStudentRecyclerView;
    public PopupWindow mPrivateChatPopupWindow;
    public View mPrivateChatDialogView;
    public TextView mPrivateChatDialogName;
    public RecyclerView mPrivateChatRecyclerView;
    public C2cAdapter mPrivateAdapter;
    @BindView(R.id.musicDetails)
    RelativeLayout mMusicDetails;
    @BindView(R.id.musicListRecyclerView)
    RecyclerView mMusicListRecyclerView;
    @BindView(R.id.videoDetails)
    RelativeLayout mVideoDetails;
    @BindView(R.id.videoListRecyclerView)
    RecyclerView mVideoListRecyclerView;
    @BindView(R.id.strokesDetail)
    RelativeLayout mStrokesDetails;
    @BindView(R.id.fileDetails)
    RelativeLayout mFileDetails;
    @BindView(R.id.fileListRecyclerView)
    RecyclerView mFileListRecyclerView;
    private BaseQuickAdapter<LiveTeacherBean.DataBean.CoursewareInfoListBean, BaseViewHolder> mFileListAdapter;
    private BaseQuickAdapter<LiveTeacherBean.DataBean.VideoInfoListBean, BaseViewHolder> mVideoListAdapter;
    private BaseQuickAdapter<LiveTeacherBean.DataBean.MusicInfoListBean, BaseViewHolder> mMusicListAdapter;
    BaseQuickAdapter<ConnectListBean, BaseViewHolder> mMusicStudentListAdapter;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    private CommonDialog mChangePageDialog;
    private String mShowString;
    /**
     * Brush thickness kept as a string, because it is sent to closeRoom and initWhiteboard that
     * way and parsed with Integer.parseInt when the board starts.
     */
    private String mStrokes = "1";
    /**
     * Brush colour as an #AARRGGBB string; the default has alpha aa. It is updated by
     * onInitSetcolor and read when the board is created or the room closes.
     */
    private String mRgbConversion = "#aaFF0000";
    private int mModifyColor = Color.RED;
    private boolean mCurrentIsPPT;
    /**
     * Index in mConnectStudentIdList of the student in the big view, or -1 while the teacher
     * camera or the whiteboard is there. Removing an earlier window shifts it down by one.
     */
    private int mCurrentMainIndex = -1;
    public boolean isMainTeacherVideo = true;
    public boolean isFrontCamera = true;
    public TRTCCloud mTrtcCloud;
    public TRTCCloudDef.TRTCTranscodingConfig mTrtTranscodingConfig;
    public boolean isAllMuteAudio;
    private AudioManager mAm;
    private boolean isDestroy;
    /**
     * Seconds left until the class end time. initTimeStart sets it and the countdown lowers it by
     * one each second; it may go below zero.
     */
    private long mTimeDifference;
    public CountDownTimer mTimeStart;
    private int mBetweenTimeDifference = 0;
    public int mEnterRoomCount = 0;
    /**
     * Last orientation chosen by the sensor listener. It stays null until the first matching
     * reading, and every "not portrait" test then takes the landscape branch.
     */
    private OrientationType mOrientationType;
    private OrientationEventListener mOrientationEventListener;
    public boolean isLandscape = true;
    /**
     * Chooses the local preview rotation: 0 degrees when true, 180 degrees when false.
     */
    public boolean isMirror = true;
    private long lastClickTime;
    /**
     * Raw sensor angle from 0 to 359, or -1 when the device lies flat. It starts at 0 and is read
     * by onConfigurationChanged to detect the upside-down portrait case.
     */
    private int mCurrentOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Locks the current orientation; from here on only the sensor listener in init requests a
        // new one.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_push_live);
        ButterKnife.bind(this);
        // The presenter must exist before init, since init and every callback call into it.
        mPPushLive = new PPushLive(this);
        // Teacher camera starts in the big view; the layout helpers compare mCurrentMainView with
        // the views, so it has to be set before any of them run.
        mCurrentMainView = mPushVideoView;
        init();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change resets the local preview rotation, because the listener's
        // delayed rotation updates may race with the system rotation.
        mTrtcCloud.setLocalViewRotation(isMirror ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0 : TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // The system reports a reverse portrait as plain portrait. The angle saved by the
            // listener (160 to 220 exclusive, or -1) is what selects the reversed layout; the
            // sensor branch for that range only requests FULL_SENSOR and leaves the layout to this
            // code.
            if (mCurrentOrientation == -1 || (mCurrentOrientation > 160 && mCurrentOrientation < 220)) {
                setViewToReversePor();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && mCurrentOrientation > 60) {//横屏
        }
        // Mix dimensions are recomputed after each orientation change so the pushed stream follows
        // the new layout.
        mPPushLive.getMixHeight(this);
    }

    //界面初始化
    private void init() {
        // Screen metrics are measured first, since the layout helpers read the presenter's size
        // getters. The TRTC cloud is one shared instance held with the application context.
        // Without camera, microphone and storage permission the presenter shows a dialog;
        // otherwise it checks permissions directly, and startup resumes in onPermissionCallBack.
        mPPushLive.initFullSize();
        mPPushLive.getNewFullHeight();
        mPPushLive.initLog(this);

        mTrtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        //权限适配
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE))
            mPPushLive.showPermissionDialog(this);
        else mPPushLive.checkPermission(this);

        mAm = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Music volume times 6.7 under 30 triggers the warning: a volume of 4 gives 26.8 and
        // warns, while 5 gives 33.5 and does not.
        if (mAm.getStreamVolume(AudioManager.STREAM_MUSIC) * 6.7 < 30)
            showToast("您的设备音量偏低，请适当调高设备音量。");

        // Maps sensor angles to four layouts: under 5 or over 355 is portrait, 85 to 95 is reverse
        // landscape, 160 to 220 is reverse portrait and 265 to 275 is landscape. All bounds are
        // exclusive. Angles in the gaps keep the current layout, and each branch runs only when
        // the type actually changes.
        mOrientationEventListener = new OrientationEventListener(PushLiveActivity.this) {
            @SuppressLint({"DefaultLocale", "SourceLockedOrientationActivity"})
            @Override
            public void onOrientationChanged(int orientation) {
                {
                    // The angle is stored before the -1 check so that onConfigurationChanged can
                    // also see the flat-device value.
                    mCurrentOrientation = orientation;
                    if (orientation == -1) {
                        return;
                    }
                    if (mOrientationType != OrientationType.PORTRAIT && (orientation > 355 || orientation < 5)) {
                        System.out.println("宽高高: 竖屏-->  屏幕宽: " + mPPushLive.getNewFullWidth() + "    屏幕高: " + mPPushLive.getNewFullHeight()
                                + "   主窗口宽: " + mPPushLive.getNewBigViewWidth() + "   主窗口高: " + mPPushLive.getNewBigViewHeight()
                                + "   小窗口宽: " + mPPushLive.getNewSmallViewWidth() + "   小窗口高: " + mPPushLive.getNewSmallViewHeight()
                                + "   黑边宽: " + mPPushLive.getNewBlackBorderWidth());
                        mOrientationType = OrientationType.PORTRAIT;
                        // Presenter screen switch 0 is paired with the portrait layouts; the other
                        // branches use 90, 180 and 270.
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 0);
                        //设置竖屏
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        isLandscape = false;
                        // The whiteboard container is resized by the presenter: full size when it
                        // is the main view, small-slot size when it is not.
                        if (mCurrentMainView == mboardViewFrameLayout) {
                            mPPushLive.setNewBigBoardViewByPor(PushLiveActivity.this);
                        } else {
                            mPPushLive.setNewSmallBoardViewByPor(PushLiveActivity.this);
                        }
                        // Remote views are first set to 0 degrees, and their final rotation is
                        // applied 200 ms later by a main-thread Handler: 270 for portrait, 0 for
                        // either landscape and 90 for reverse portrait (see setViewToReversePor).
                        for (ConnectListBean connectListBean : mConnectStudentIdList) {
                            mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (ConnectListBean connectListBean : mConnectStudentIdList) {
                                    mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
                                }
                                mTrtcCloud.setLocalViewRotation(isMirror ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0 : TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
                            }
                        }, 200);
                    } else if (mOrientationType != OrientationType.REVERSE_LANDSCAPE && orientation > 85 && orientation < 95) {
                        System.out.println("宽高高: 倒置横屏-->  屏幕宽: " + mPPushLive.getNewFullWidth() + "    屏幕高: " + mPPushLive.getNewFullHeight()
                                + "   主窗口宽: " + mPPushLive.getNewBigViewWidth() + "   主窗口高: " + mPPushLive.getNewBigViewHeight()
                                + "   小窗口宽: " + mPPushLive.getNewSmallViewWidth() + "   小窗口高: " + mPPushLive.getNewSmallViewHeight()
                                + "   黑边宽: " + mPPushLive.getNewBlackBorderWidth());
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        isLandscape = true;
                        mOrientationType = OrientationType.REVERSE_LANDSCAPE;
                        if (mCurrentMainView == mboardViewFrameLayout) {
                            mPPushLive.setNewBigBoardViewByLan(PushLiveActivity.this);
                        } else {
                            mPPushLive.setNewSmallBoardViewByLan(PushLiveActivity.this);
                        }
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 90);
                        for (ConnectListBean connectListBean : mConnectStudentIdList) {
                            mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (ConnectListBean connectListBean : mConnectStudentIdList) {
                                    mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                                }
                                mTrtcCloud.setLocalViewRotation(!isMirror ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180 : TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                            }
                        }, 200);
                    } else if (mOrientationType != OrientationType.REVERSE_PORTRAIT && orientation > 160 && orientation < 220) {
                        System.out.println("宽高高: 倒置竖屏-->  屏幕宽: " + mPPushLive.getNewFullWidth() + "    屏幕高: " + mPPushLive.getNewFullHeight()
                                + "   主窗口宽: " + mPPushLive.getNewBigViewWidth() + "   主窗口高: " + mPPushLive.getNewBigViewHeight()
                                + "   小窗口宽: " + mPPushLive.getNewSmallViewWidth() + "   小窗口高: " + mPPushLive.getNewSmallViewHeight()
                                + "   黑边宽: " + mPPushLive.getNewBlackBorderWidth());
                        // Only FULL_SENSOR is requested here; mOrientationType is not changed, so
                        // the reversed layout is applied later by onConfigurationChanged through
                        // setViewToReversePor.
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    } else if (mOrientationType != OrientationType.LANDSCAPE && orientation > 265 && orientation < 275) {
                        System.out.println("宽高高: 横屏-->  屏幕宽: " + mPPushLive.getNewFullWidth()
                                + "    屏幕高: " + mPPushLive.getNewFullHeight()
                                + "   主窗口宽: " + mPPushLive.getNewBigViewWidth() + "   主窗口高: " + mPPushLive.getNewBigViewHeight()
                                + "   小窗口宽: " + mPPushLive.getNewSmallViewWidth() + "   小窗口高: " + mPPushLive.getNewSmallViewHeight()
                                + "   黑边宽: " + mPPushLive.getNewBlackBorderWidth());
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        isLandscape = true;
                        mOrientationType = OrientationType.LANDSCAPE;
                        if (mCurrentMainView == mboardViewFrameLayout) {
                            mPPushLive.setNewBigBoardViewByLan(PushLiveActivity.this);
                        } else {
                            mPPushLive.setNewSmallBoardViewByLan(PushLiveActivity.this);
                        }
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 270);
                        for (ConnectListBean connectListBean : mConnectStudentIdList) {
                            mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (ConnectListBean connectListBean : mConnectStudentIdList) {
                                    mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                                }
                                mTrtcCloud.setLocalViewRotation(!isMirror ? TRTCCloudDef.TRTC_VIDEO_ROTATION_180 : TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                            }
                        }, 200);
                    }
                }
            }
        };
        // The listener is enabled only on devices with an orientation sensor; without one the
        // layout stays on the initial choice below.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }

        // 500 ms after start the screen switch is matched to the detected orientation. If nothing
        // has been detected yet, mOrientationType is null and the landscape branch (switch 270)
        // runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                    if (mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 180);
                    } else {
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 0);
                    }
                } else {
                    if (mOrientationType == OrientationType.REVERSE_LANDSCAPE) {
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 90);
                    } else {
                        PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mPPushLive.setSwitchScreen(PushLiveActivity.this, 270);
                    }
                }
            }
        }, 500);
    }

    /**
     * Reverse-portrait layout: it sets the type and the portrait flag, uses screen switch 180,
     * sizes the board by role and rotates remote views to 90 degrees after 200 ms.
     */
    private void setViewToReversePor() {
        //竖屏
        mOrientationType = OrientationType.REVERSE_PORTRAIT;
        isLandscape = false;
        mPPushLive.setSwitchScreen(PushLiveActivity.this, 180);
        if (mCurrentMainView == mboardViewFrameLayout) {
            mPPushLive.setNewBigBoardViewByPor(PushLiveActivity.this);
        } else {
            mPPushLive.setNewSmallBoardViewByPor(PushLiveActivity.this);
        }
        for (ConnectListBean connectListBean : mConnectStudentIdList) {
            mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (ConnectListBean connectListBean : mConnectStudentIdList) {
                    mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
                }
                mTrtcCloud.setLocalViewRotation(isMirror ? TRTCCloudDef.TRTC_VIDEO_ROTATION_0 : TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
            }
        }, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Board video and presenter music are paused only when a board exists. Group code 213 is
        // then sent and local audio is stopped while remote audio is muted; onRestart reverses
        // each step.
        if (mBoard != null) {
            mBoard.pauseVideo();
            mPPushLive.pauseSdkMusic();
        }
        if (mPPushLive != null) {
            mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "213");
        }

        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalAudio();
            mTrtcCloud.muteAllRemoteAudio(true);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Portrait is requested at once. For a landscape type the 1 s delayed task requests that
        // landscape afterwards, and it runs after the second portrait request at the end of this
        // method, so the landscape request wins.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mOrientationType == OrientationType.LANDSCAPE || mOrientationType == OrientationType.REVERSE_LANDSCAPE) {
            System.out.println("test");
            new Handler().postDelayed(() -> {
                if (mOrientationType == OrientationType.LANDSCAPE) {
                    PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    PushLiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }, 1 * 1000);
        }
        // Group code 214 is the counterpart of the 213 that onStop sends.
        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "214");
        if (mTrtcCloud != null) {
            mTrtcCloud.startLocalAudio();
            mTrtcCloud.muteAllRemoteAudio(false);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 权限申请
     */
    @Override
    public void onPermissionCallBack(boolean ifGranted) {
        // Startup continues by asking the presenter for the launch data, which comes back through
        // onIntentInfo.
        mPPushLive.getIntentInfo(PushLiveActivity.this);
    }

    @Override
    public void onIntentInfo(LiveTeacherBean liveTeacherBean, String teacherId, int classId, String groupId, String teacherName, List<LiveTeacherBean.DataBean.StudentListBean> studentBeanList, String bookId, String userSig, String courseCategoryId, String courseName) {
        mLiveTeacherBean = liveTeacherBean;
        mUserId = teacherId;
        mRoomId = classId;
        mGroupId = groupId;
        mTeacherName = teacherName;
        mStudentBeanList = studentBeanList;
        mBookId = bookId;
        mUserSig = userSig;
        mCourseCategoryId = courseCategoryId;
        mCourseName = courseName;
        mCourseTalk.setText(mCourseName);
        // The loading indicator stays up until enterRoomCallBack hides it.
        showNewLoading("初始化直播..");
        // IM login comes first; onInitIM then builds the rest of the screen and enters the room.
        mPPushLive.initIM(PushLiveActivity.this, mGroupId, mUserId, mUserSig);
    }

    private void initTimeStart() {
        // Without class data there is no end time, so no countdown is started.
        if (mLiveTeacherBean == null) {
            return;
        }
        long serviceTime = mLiveTeacherBean.getData().getBeijingTime();
        // Both times are in milliseconds, so the quotient is in seconds: an end time 125000 ms
        // after server time gives 125.
        mTimeDifference = (mLiveTeacherBean.getData().getEndTime() - serviceTime) / 1000;
        // The Integer.MAX_VALUE ms duration, about 24.8 days, keeps the timer ticking every second
        // for the whole class; onFinish is empty.
        mTimeStart = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick runs as soon as start() is called, so 125 shows as 02:04. After
                // the end the text turns red and counts up with a minus sign, for example -65
                // shows as -01:05.
                mTimeDifference--;
                if (mTimeDifference <= 0) {
                    mAttendTime.setTextColor(Color.RED);
                    mAttendTime.setText("-" + String.format(
                            "%1$02d:%2$02d",
                            Math.abs(mTimeDifference) / 60, Math.abs(mTimeDifference) % 60));
                } else {
                    mAttendTime.setText(String.format(
                            "%1$02d:%2$02d",
                            mTimeDifference / 60, mTimeDifference % 60));
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * 多人音视频
     */
    @Override
    public void enterRoomCallBack() {
        // Room entry has finished. The loading view is hidden, group code 217 is sent and the mix
        // is built with the teacher as the main picture.
        hideNewLoading();
        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "217");
        refreshStudentMix(true);
    }


    @Override
    public void onInitIM(TIMConversation timGroupConversation, TIMConversation timC2cConversation) {
        mGroupChatManage = timGroupConversation;
        mPrivateChatManage = timC2cConversation;
        // Group chat list and adapter are created here, after IM is ready, because group messages
        // are delivered to mGroupAdapter.
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupAdapter = new MessageAdapter(this);
        mGroupRecyclerView.setAdapter(mGroupAdapter);
        mPPushLive.initStudentList(PushLiveActivity.this, mStudentBeanList, mStudentListDialog,
                mCurrentPrivateChatId, mPrivateChatDialogName, mConnectStudentIdList,
                mPrivateChatDialogView, mPrivateChatPopupWindow);
        mPPushLive.initPrivateList(PushLiveActivity.this, mPrivateChatMessageList, mPrivateChatManage, mCurrentPrivateChatId);
        mPPushLive.initIMListener();
        mPPushLive.initDelayListener(mTrtcCloud);
        mPPushLive.initRightApplication(PushLiveActivity.this, mApplication, mRightCation);

        // The item initialisers dereference mLiveTeacherBean, which onIntentInfo has already set.
        // initMusicItem must run before initFlieItem and initStudentItem, because those call
        // notifyDataSetChanged on the music adapter that it creates.
        mPPushLive.initIMLoginThread(mUserId);
        initMusicItem();
        initFlieItem();
        initVideoItem();
        initStudentItem();
        initStrokes();
        initHearbeat();
        initNetBroadCast();
        initLogoMargin();
        // Listeners are registered with the presenter before enterRoom so that no room event is
        // missed.
        mPPushLive.setListener(PushLiveActivity.this, mTrtcCloud);
        mPPushLive.enterRoom(mTrtcCloud, mUserId, mRoomId, isFrontCamera, mPushVideoView, mCourseCategoryId, mUserSig);
        // If the server sends a brush colour it replaces the default. A colour that
        // Color.parseColor rejects tints the button red while mRgbConversion keeps the rejected
        // string.
        if (!TextUtils.isEmpty(mLiveTeacherBean.getData().getTeacherBrushColor())) {
            mRgbConversion = mLiveTeacherBean.getData().getTeacherBrushColor();
            try {
                mSetColor.setColorFilter(Color.parseColor(mRgbConversion));
            } catch (Exception e) {
                mSetColor.setColorFilter(Color.RED);
            }
        } else {
            mRgbConversion = "#aaFF0000";
        }

        // Brush thickness from the server, or "1" when it is null.
        if (mLiveTeacherBean.getData().getTeacherBrushPx() != null) {
            mStrokes = mLiveTeacherBean.getData().getTeacherBrushPx();
        } else {
            mStrokes = "1";
        }
        initTimeStart();
    }

    private void initLogoMargin() {
        int width = mPPushLive.getWidth(PushLiveActivity.this);
        // Screens narrower than 2000 px get 35 px side margins on the logo.
        if (width < 2000) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLogoItem.getLayoutParams();
            layoutParams.setMargins(35, 0, 35, 0);
            mLogoItem.setLayoutParams(layoutParams);
        }
    }

    /**
     * Appends an incoming group text message unless its id equals sendMsgId, then refreshes the
     * adapter and scrolls to the bottom.
     */
    @Override
    public void onGroupMessageCallBack(TIMMessage msg, TIMTextElem timTextElem) {
        // 判断是否是消息撤回
        if (!sendMsgId.equals(msg.getMsgId())) {
            String message = "消息获取失败";
            String userId;
            try {
                // Text is expected as "sender: message". Without ": " the index-1 read throws, the
                // sender becomes the sample name, and the message stays the failure text. It is
                // split at the first ": " only, so the message keeps any later ": ".
                userId = timTextElem.getText().split(": ", 2)[0];
                message = timTextElem.getText().split(": ", 2)[1];
            } catch (Exception e) {
                userId = "示例学员";
            }
            // Each message is appended, and the adapter gets the whole list again.
            mGroupMessageList.add(new GroupchatBean(userId, message));
            if (mGroupMessageList != null && mGroupMessageList.size() != 0)
                mGroupAdapter.setData(mGroupMessageList);
            // Scrolling by Integer.MAX_VALUE moves to the newest row whatever the list length.
            mGroupRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);

        }
    }


    /**
     * 私聊 IM
     */
    @Override
    public void onStudentPrivateMessageCallBack(TIMTextElem timTextElem, String userId) {
        // The sender is matched by encrypted id. The message is stored on that student with type
        // "1" and shown immediately only when that student's private chat is the open one.
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
            if (String.valueOf(studentListBean.getStudentEncryptId()).equals(userId)) {
                studentListBean.ifxiaoxi = true;
                studentListBean.privateMessageList.add(new C2cbean(timTextElem.getText(), "1", ""));
                if (mCurrentPrivateChatId != null && mCurrentPrivateChatId.equals(userId)) {
                    mPrivateAdapter.setData(studentListBean.privateMessageList);
                    mPrivateChatRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
                }
                break;
            }
        }
        // The toast and badge refresh happen even when no student matches the sender id.
        showToast("收到私聊消息");
        mPPushLive.getPrivate(mStudentBeanList);

        mStudentListAdapter.notifyDataSetChanged();
        // The list and the general badges appear only when the chat popup exists and is hidden;
        // with no popup yet they stay unchanged.
        if (mPrivateChatPopupWindow != null && !mPrivateChatPopupWindow.isShowing()) {
            mStulistXiaoxi.setVisibility(View.VISIBLE);
            mGeneral.setVisibility(View.VISIBLE);
        }
    }

    //初始化学生私聊回调
    @Override
    public void onInitPrivateListCallBack(View mPrivateChatDialogView, C2cAdapter mPrivateAdapter, PopupWindow mPrivateChatPopupWindow, RecyclerView mPrivateChatRecyclerView, TextView mPrivateChatDialogName, TIMConversation mPrivateChatManage) {
        // Views and conversation built by the presenter are kept here so later private messages
        // can refresh the open chat.
        this.mPrivateChatDialogView = mPrivateChatDialogView;
        this.mPrivateAdapter = mPrivateAdapter;
        this.mPrivateChatPopupWindow = mPrivateChatPopupWindow;
        this.mPrivateChatRecyclerView = mPrivateChatRecyclerView;
        this.mPrivateChatDialogName = mPrivateChatDialogName;
        this.mPrivateChatManage = mPrivateChatManage;
    }

    @Override
    public void updateCurrentPrivateChatId(String mCurrentPrivateChatId) {
        this.mCurrentPrivateChatId = mCurrentPrivateChatId;
    }

    @Override
    public void updatePrivateChatManage(TIMConversation mPrivateChatManage) {
        this.mPrivateChatManage = mPrivateChatManage;
    }

    @Override
    public void onStudentListCallBack(View mStudentListDialogView, StudentlistAdapter mStudentListAdapter) {
        this.mStudentListDialogView = mStudentListDialogView;
        this.mStudentListAdapter = mStudentListAdapter;
    }

    @Override
    public void upHandCallBack(TIMCustomElem timCustomElem, String userId) {

        // The badges are shown for every request, including duplicates.
        mPeopleXiaoxi.setVisibility(View.VISIBLE);
        mGeneral.setVisibility(View.VISIBLE);
        // A request is added only if this user id is not already listed. It goes to the top, and
        // its label is the custom element's bytes decoded as a String.
        int count = 0;
        for (ConnectPeopleBean connectPeopleBean : mConnectStudentList) {
            if (connectPeopleBean.userid.equals(userId)) {
                count++;
            }
        }
        if (count == 0) {
            mConnectStudentList.add(0,new ConnectPeopleBean(userId, new String(timCustomElem.getData())));
            if (mConnectStudentAdapter != null) {
                mConnectStudentAdapter.setData(mConnectStudentList);
                mConnectStudentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void studentEnterRoom(TIMCustomElem timCustomElem, String userId) {
        // Only the first offline-to-online change for a student adds the join notice and reports
        // "1" through closeStudentRoom; repeated join events just fall through to the broadcasts
        // below.
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
            if (String.valueOf(studentListBean.getStudentEncryptId()).equals(userId)) {
                if (!studentListBean.ifonline) {
                    studentListBean.ifonline = true;
                    studentListBean.isSend = true;
                    // A student who joins takes over the current class-wide mute state.
                    studentListBean.isMuteAudio = ifAllShutUp;
                    addGroupMsg(true, new String(timCustomElem.getData()));
                    mPPushLive.closeStudentRoom("1", studentListBean.getStudentId() + "", mBookId);
                }
                break;
            }
        }
        // The list refresh and the broadcasts run for every join event, even one from an unknown
        // id.
        mPPushLive.getReplace(mStudentBeanList);
        mStudentListAdapter.notifyDataSetChanged();
        // Code 106 is sent privately to the student who joined, and only while class-wide mute is
        // off.
        if (!ifAllShutUp) {
            mPPushLive.sendPrivateChatMsg(userId, "106", null);
        }
        // The current mode is announced again: 207 while mIsPage is true and 208 otherwise,
        // followed by code 110.
        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, mIsPage ? "207" : "208");

        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "110");
    }

    @Override
    public void studentExitRoom(TIMCustomElem timCustomElem, String userId) {
        // The student's room state is reported as "0" at once. Their flags, heartbeat and badges
        // are reset 2 s later, and the student-list badge stays visible only if some student still
        // has an unread private message.
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
            if (studentListBean.getStudentEncryptId().equals(userId)) {
                new Handler().postDelayed(() -> {
                    studentListBean.ifonline = false;
                    studentListBean.isSend = false;
                    studentListBean.ifxiaoxi = false;
                    studentListBean.heartbeatTime = -1;
                    mPPushLive.getReplace(mStudentBeanList);
                    mPPushLive.getPrivate(mStudentBeanList);
                    mStudentListAdapter.notifyDataSetChanged();
                    boolean ifPrivateMessage = false;
                    for (LiveTeacherBean.DataBean.StudentListBean studentListBean1 : mStudentBeanList) {
                        if (studentListBean1.ifxiaoxi) {
                            ifPrivateMessage = true;
                            break;
                        } else {
                            ifPrivateMessage = false;
                        }
                    }
                    if (ifPrivateMessage) {
                        mStulistXiaoxi.setVisibility(View.VISIBLE);
                    } else {
                        mStulistXiaoxi.setVisibility(View.GONE);
                    }
                }, 2000);
                mPPushLive.closeStudentRoom("0", studentListBean.getStudentId() + "", mBookId);
                break;
            }
        }
        // The leave notice is added for every exit event, whether or not a student matched.
        addGroupMsg(false, new String(timCustomElem.getData()));
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        System.out.println("上麦下麦--> " + userId + "    " + isVideoAvailable);
        // When a student stops video, the matching window and list entry are removed at the same
        // index. The main-view index is adjusted: removing the main window restores the teacher
        // camera or the board, and removing an earlier window shifts it down, so main 2 becomes 1
        // after window 0 goes.
        if (!isVideoAvailable) {//下麦
            for (int i = 0; i < mConnectStudentIdList.size(); i++) {
                if (mConnectStudentIdList.get(i).studentId.equals(userId)) {
                    if (mCurrentMainView == mStudentVideoViewItem.getChildAt(i)) {
                        setViewToMainView(mIsPage ? mboardViewFrameLayout : mPushVideoView);
                        mCurrentMainIndex = -1;
                    } else if (i < mCurrentMainIndex) {
                        mCurrentMainIndex--;
                    }
                    mStudentVideoViewItem.removeViewAt(i);
                    mConnectStudentIdList.remove(mConnectStudentIdList.get(i));
                    mMusicStudentListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // Remaining windows are placed again by their new index. The slot of the student now
            // in the big view is filled with the teacher camera or the board, whichever is small.
            for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                if (mCurrentMainView != mStudentVideoViewItem.getChildAt(i)) {
                    setViewToStudentView(mStudentVideoViewItem.getChildAt(i), i, true);
                } else {
                    setViewToStudentView(mIsPage ? mboardViewFrameLayout : mPushVideoView, i, true);
                }
            }
            // With no students left the mix returns to teacher only, any remote music state is
            // reset and the sync switch is hidden; otherwise the mix is rebuilt for the remaining
            // students.
            if (mConnectStudentIdList.size() == 0) {
                mPPushLive.setTeacherMix(true, mUserId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud);
                if (mRemoteIsPlaying) {
                    mRemoteIsPlaying = false;
                    mMusicSeekBar.setEnabled(true);
                    mRemoteMusicButton.setImageResource(R.drawable.remote_play_icon);
                }
                mLiveSwitch.setVisibility(View.GONE);
                mCurrentMainIndex = -1;
            } else {
                refreshStudentMix(false);
            }
        } else {//连麦
            // A student who starts video gets a float window from the presenter, which calls
            // onCreateFloatWindowCallBack when it is done.
            mPPushLive.createFloawWindow(userId, this, mConnectStudentIdList, mStudentVideoViewItem,
                    mStudentBeanList, mTrtcCloud, isMainTeacherVideo, isFrontCamera, mPushVideoView);
            // Same low-volume rule as in init, applied here to the voice-call stream.
            if (mAm.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * 6.7 < 30)
                showToast("您的设备音量偏低，请适当调高设备音量。");
        }
    }

    private void initHearbeat() {
        // Heartbeat events come back through refreshHearbeatTime.
        HeartbeatCheckUilt.getInstance().startHearbeatThread(new StudentHeartbeatCallback(this));
    }

    @Override
    public void refreshHearbeatTime(String userId) {
        // The heartbeat time is stored in seconds, and the student is marked online again.
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mLiveTeacherBean.getData().getStudentList()) {
            if (studentListBean.getStudentEncryptId().equals(userId)) {
                studentListBean.heartbeatTime = System.currentTimeMillis() / 1000;
                studentListBean.ifonline = true;
            }
        }
    }

    /**
     * 多人连麦
     */
    @Override
    public void onInitMixVideoCallBack(TRTCCloudDef.TRTCTranscodingConfig trtTranscodingConfig) {
        this.mTrtTranscodingConfig = trtTranscodingConfig;
    }

    /**
     * toMain true means "promote this student window to main". False means
     * "send it back to its slot and restore the teacher video or board".
     */
    @Override
    public void onStudentFloatViewClickCallBack(View view, boolean toMain) {
        // Promoting the window that is already main does nothing.
        if (mCurrentMainView == view && toMain) {
            return;
        }
        // floatIndex is the slot of the clicked window among the float windows.
        int floatIndex = -1;
        // floatIndex stays -1 if the view is not one of the floating windows.
        for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
            if (mStudentVideoViewItem.getChildAt(i).equals(view)) {
                floatIndex = i;
                break;
            }
        }
        // Sending back: the big view returns to the board or the teacher camera, the window goes
        // back to its slot and the mix is rebuilt; in whiteboard mode the board is recorded as
        // main with offset 0.0.
        if (!toMain) {
            mCurrentMainIndex = -1;
            setViewToMainView(mIsPage ? mboardViewFrameLayout : mPushVideoView);
            setViewToStudentView(view, floatIndex, true);
            refreshStudentMix(false);
            if (mIsPage) {
                // 录制：主白板
                mPPushLive.getWhiteboardRecording(mBookId, true, false, 0.000000 * 100, "", null);
            }
        } else {
            // Any other student in the big view is first sent back to its slot. isSend is false
            // there, so no group 115 is sent for it.
            if (mCurrentMainIndex != -1) {
                if (mCurrentMainView != mPushVideoView && mCurrentMainView != mboardViewFrameLayout) {
                    setViewToStudentView(mStudentVideoViewItem.getChildAt(mCurrentMainIndex), mCurrentMainIndex, false);
                }
            }
            setViewToMainView(view);
            // The teacher camera or the board takes over the slot of the promoted window.
            setViewToStudentView(mIsPage ? mboardViewFrameLayout : mPushVideoView, floatIndex, true);
            mCurrentMainIndex = floatIndex;
            // In whiteboard mode the recording offset is 0.072 plus 0.1428 per slot, so slot 0
            // gives 0.072 and slot 2 gives 0.3576.
            if (mIsPage) {
                // 录制：主学生
                mPPushLive.getWhiteboardRecording(mBookId, false, true, 0.072 + mCurrentMainIndex * (14.28 * 0.01), "", null);
            }
        }
        (mIsPage ? mboardViewFrameLayout : mPushVideoView).setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View clickedView) {
                System.out.println("点击了");
                // Each call installs a new double-click listener on the board or camera, now
                // small, and a double-click there sends back the window captured by this call.
                if (mCurrentMainView != (mIsPage ? mboardViewFrameLayout : mPushVideoView)) {
                    onStudentFloatViewClickCallBack(view, false);
                }
            }
        });
    }

    @Override
    public void getDropStudios(String data) {
    }

    /**
     * Places a view into small slot index. A null view, such as getChildAt(-1) when no student is
     * main, restores the big view instead.
     */
    public void setViewToStudentView(View view, int index, boolean isSend) {
        if (view == null) {
            setViewToMainView(mIsPage ? mboardViewFrameLayout : mPushVideoView);
            return;
        }
        // Putting the board into a slot removes the last TextView overlay on it and stacks a new
        // one, which takes the double-click that brings the board back to the big view.
        if (view == mboardViewFrameLayout) {
            int boardChildCount = mboardViewFrameLayout.getChildCount();
            if (boardChildCount > 0 && mboardViewFrameLayout.getChildAt(boardChildCount - 1) instanceof TextView) {
                mboardViewFrameLayout.removeViewAt(boardChildCount - 1);
            }
            TextView textview = new TextView(this);
            mboardViewFrameLayout.addView(textview);
            textview.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View view) {
                    // On double-click, a student window that is synced to the class is unsynced
                    // first (private and group 115). The board then becomes main and the student
                    // at index returns to its slot.
                    if (isSynWindowView) {
                        for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                            if (mCurrentMainView == mStudentVideoViewItem.getChildAt(i)) {
                                mPPushLive.sendPrivateChatMsg(mConnectStudentIdList.get(i).studentId, "115", null);
                                mLiveSwitch.setVisibility(View.GONE);
                                Glide.with(PushLiveActivity.this).load(R.drawable.live_switch_nomal_icon).into(mLiveSwitch);
                                mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "115", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                                isSynWindowView = false;
                                mStudentVideoViewItem.getChildAt(i).findViewById(R.id.layout_switch).setVisibility(View.VISIBLE);
                                if (mIsPage) {
                                    mTurn_page.setVisibility(mCurrentIsPPT ? View.VISIBLE : View.GONE);
                                }
                                break;
                            }
                        }
                    }
                    setViewToMainView(mboardViewFrameLayout);
                    setViewToStudentView(mStudentVideoViewItem.getChildAt(index), index, isSend);
                }
            });

            // The board container is sized by the presenter, not by the margin code below.
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                mPPushLive.setNewSmallBoardViewByPor(PushLiveActivity.this);
            } else {
                mPPushLive.setNewSmallBoardViewByLan(PushLiveActivity.this);
            }
        }
        // A student window that returns to a slot gets private code 115 and hides the sync switch.
        // Group 115 is sent only when the view was synced and isSend is true, and the pager is
        // shown again if it was visible before.
        if (view != mboardViewFrameLayout && view != mPushVideoView) {
            for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                if (view == mStudentVideoViewItem.getChildAt(i)) {
                    mPPushLive.sendPrivateChatMsg(mConnectStudentIdList.get(i).studentId, "115", null);
                    mLiveSwitch.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.live_switch_nomal_icon).into(mLiveSwitch);
                    if (isSynWindowView && isSend) {
                        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "115", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                    }
                    isSynWindowView = false;
                    mStudentVideoViewItem.getChildAt(i).findViewById(R.id.layout_switch).setVisibility(View.VISIBLE);
                    if (mIsPage) {
                        mTurn_page.setVisibility(mCurrentIsPPT ? View.VISIBLE : View.GONE);
                    }
                    break;
                }
            }
        }
        // RelativeLayout slots in landscape run left to right: left margin = black border + small
        // width x index + pad/2, so border 40, width 300, pad 20 and index 2 give 650. In
        // portrait, width and height are swapped and the same sum becomes the top margin.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.topMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getNewSmallViewWidth() * index + mPPushLive.getTeacherPadSize() / 2;
                layoutParams.leftMargin = mPPushLive.getNewBigViewHeight();
                layoutParams.rightMargin = mPPushLive.getTeacherPadSize();
                layoutParams.width = mPPushLive.getNewSmallViewHeight();
                layoutParams.height = mPPushLive.getNewSmallViewWidth();
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getNewSmallViewWidth() * index + mPPushLive.getTeacherPadSize() / 2;
                layoutParams.width = mPPushLive.getNewSmallViewWidth();
                layoutParams.height = mPPushLive.getNewSmallViewHeight();
            }
            view.setLayoutParams(layoutParams);
        } else {
            // The LinearLayout case uses the same sums without the pad/2 offset.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                layoutParams.topMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getNewSmallViewWidth() * index;
                layoutParams.leftMargin = mPPushLive.getNewBigViewHeight();
                layoutParams.rightMargin = mPPushLive.getTeacherPadSize();
                layoutParams.width = mPPushLive.getNewSmallViewHeight();
                layoutParams.height = mPPushLive.getNewSmallViewWidth();
            } else {
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getNewSmallViewWidth() * index;
                layoutParams.width = mPPushLive.getNewSmallViewWidth();
                layoutParams.height = mPPushLive.getNewSmallViewHeight();
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * mCurrentMainView is updated first, so every later check in this method already sees the new
     * main view.
     */
    public void setViewToMainView(View mainView) {
        mCurrentMainView = mainView;
        if (mainView == mboardViewFrameLayout) {
            // The top child of the board container is dropped; when the board was in a slot this
            // is the overlay TextView that setViewToStudentView added.
            if (mboardViewFrameLayout.getChildCount() > 0) {
                mboardViewFrameLayout.removeViewAt(mboardViewFrameLayout.getChildCount() - 1);
            }
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                mPPushLive.setNewBigBoardViewByPor(PushLiveActivity.this);
            } else {
                mPPushLive.setNewBigBoardViewByLan(PushLiveActivity.this);
            }
            // The board branch returns early: its size comes from the presenter, the sync switch
            // is hidden and sync is turned off.
            mLiveSwitch.setVisibility(View.GONE);
            isSynWindowView = false;
            Glide.with(this).load(R.drawable.live_switch_nomal_icon).into(mLiveSwitch);
            return;
        } else if (mainView != mPushVideoView) {
            for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                // A student promoted to main gets private code 114 and the sync switch. Group 114
                // is sent only when sync is on, and the window's own switch is hidden while the
                // menu is expanded.
                if (mainView == mStudentVideoViewItem.getChildAt(i)) {
                    mPPushLive.sendPrivateChatMsg(mConnectStudentIdList.get(i).studentId, "114", null);
                    mLiveSwitch.setVisibility(View.VISIBLE);
                    if (isSynWindowView) {
                        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "114", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                    }
                    mStudentVideoViewItem.getChildAt(i).findViewById(R.id.layout_switch).setVisibility(isShowMenuItemView ? View.GONE : View.VISIBLE);
                    if (mIsPage) {
                        // The pager's visibility is saved in mCurrentIsPPT before it is hidden, so
                        // it can be restored when the student leaves the big view.
                        mCurrentIsPPT = mTurn_page.getVisibility() == View.VISIBLE;
                        mTurn_page.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        } else {
            if (isSynWindowView) {
                for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                    if (mCurrentMainView == mStudentVideoViewItem.getChildAt(i)) {
                        mPPushLive.sendPrivateChatMsg(mConnectStudentIdList.get(i).studentId, "115", null);
                        mLiveSwitch.setVisibility(View.GONE);
                        Glide.with(this).load(R.drawable.live_switch_nomal_icon).into(mLiveSwitch);
                        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "115", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                        isSynWindowView = false;
                        mStudentVideoViewItem.getChildAt(i).findViewById(R.id.layout_switch).setVisibility(View.VISIBLE);
                        if (mIsPage) {
                            mTurn_page.setVisibility(mCurrentIsPPT ? View.VISIBLE : View.GONE);
                        }
                        break;
                    }
                }
            }

        }
        // Big-view geometry. In landscape it sits below the strip (top margin = small height) and
        // is offset by black border + pad/2. In portrait its size is swapped and it leaves room on
        // the right for the strip (small height + pad).
        if (mCurrentMainView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCurrentMainView.getLayoutParams();
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                layoutParams.topMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getTeacherPadSize() / 2;
                layoutParams.leftMargin = 0;
                layoutParams.bottomMargin = mPPushLive.getNewBlackBorderWidth();
                layoutParams.rightMargin = mPPushLive.getNewSmallViewHeight() + mPPushLive.getTeacherPadSize();
                layoutParams.width = mPPushLive.getNewBigViewHeight();
                layoutParams.height = mPPushLive.getNewBigViewWidth();
            } else {
                layoutParams.topMargin = mPPushLive.getNewSmallViewHeight();
                layoutParams.leftMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getTeacherPadSize() / 2;
                layoutParams.bottomMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.width = mPPushLive.getNewBigViewWidth();
                layoutParams.height = mPPushLive.getNewBigViewHeight();
            }
            mCurrentMainView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCurrentMainView.getLayoutParams();
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                layoutParams.topMargin = mPPushLive.getNewBlackBorderWidth() + mPPushLive.getTeacherPadSize() / 2;
                layoutParams.leftMargin = 0;
                layoutParams.width = mPPushLive.getNewBigViewHeight();
                layoutParams.rightMargin = mPPushLive.getNewSmallViewHeight() + mPPushLive.getTeacherPadSize();
                layoutParams.height = mPPushLive.getNewBigViewWidth();
            } else {
                layoutParams.topMargin = mPPushLive.getNewSmallViewHeight();
                layoutParams.leftMargin = mPPushLive.getNewBlackBorderWidth();
                layoutParams.rightMargin = 0;
                layoutParams.width = mPPushLive.getNewBigViewWidth();
                layoutParams.height = mPPushLive.getNewBigViewHeight();
            }
            mCurrentMainView.setLayoutParams(layoutParams);
        }

    }

    /**
     * Applies the sync switch. With the board or camera in the big view only a toast is shown;
     * with a student there, group 114 plus a mix centred on that student, or group 115 plus the
     * normal mix.
     */
    private void synchronizedWindowView() {
        if (mCurrentMainView == null) {
            return;
        }
        if (mCurrentMainView == mboardViewFrameLayout || mCurrentMainView == mPushVideoView) {
            int i;
            for (i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                if (mCurrentMainView == mStudentVideoViewItem.getChildAt(i)) {
                    break;
                }
            }
            showToast("当前主窗口为白版或视频");
        } else {
            for (int i = 0; i < mStudentVideoViewItem.getChildCount(); i++) {
                if (mCurrentMainView == mStudentVideoViewItem.getChildAt(i)) {
                    if (isSynWindowView) {
                        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "114", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                        // The student id at mCurrentMainIndex replaces the teacher id in the main
                        // part of the mix.
                        refreshStudentMix(mConnectStudentIdList.get(mCurrentMainIndex).studentId, mCurrentMainIndex);
                    } else {
                        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "115", "{\"studentId\":\"" + mConnectStudentIdList.get(i).studentId + "\"}");
                        refreshStudentMix(false);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCloseStudentConnect(String userId) {
        // Code 109 is sent privately to the student, the mix returns to teacher only and
        // isMainTeacherVideo is set.
        mPPushLive.saveLog("关闭学员连麦", "userId:" + userId);
        mPPushLive.sendPrivateChatMsg(userId, "109", null);
        mPPushLive.setTeacherMix(true, mUserId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud);
        isMainTeacherVideo = true;
    }

    /**
     * 创建小窗口回调
     */
    @Override
    public void onCreateFloatWindowCallBack() {
        // A new float window joined mConnectStudentIdList, so the mix and the music student list,
        // which is backed by that list, are refreshed.
        refreshStudentMix(false);
        mMusicStudentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExitRoomCallBack() {
        // With connected students, code 109 is sent to each and every online student is reported
        // as "0". exitRoom is then delayed by 500 ms; without connected students it runs at once.
        if (mConnectStudentIdList.size() > 0) {
            for (ConnectListBean connectListBean : mConnectStudentIdList) {
                mPPushLive.sendPrivateChatMsg(connectListBean.studentId, "109", null);
            }
            for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
                if (studentListBean.ifonline) {
                    mPPushLive.closeStudentRoom("0", studentListBean.getStudentId() + "", mBookId);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPPushLive.exitRoom(PushLiveActivity.this, true, mTrtcCloud, mTRTCCloudListener,
                            mTimMessageListener, mUserId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig);
                }
            }, 500);
        } else {
            mPPushLive.exitRoom(PushLiveActivity.this, true, mTrtcCloud, mTRTCCloudListener,
                    mTimMessageListener, mUserId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig);
        }
        mFileList.clear();
        // tEduBoardCallBack is set only in onInitWhiteboard, so a non-null callback means mBoard
        // is set too.
        if (tEduBoardCallBack != null) {
            mBoard.removeCallback(tEduBoardCallBack);
        }
        if (mBoard != null) {
            mBoard.uninit();
        }
        isDestroy = true;
        // IM is uninitialised only after a successful logout; failures are only logged.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int errorCode, String errMsg) {
                mPPushLive.saveLog("IM退出登录失败", "errMsg:" + errMsg, "errorCode:" + errorCode);
                System.out.println("IM退出登录失败: " + errMsg + "   错误码: " + errorCode);
            }

            @Override
            public void onSuccess() {
                mPPushLive.saveLog("IM退出登录成功");
                System.out.println("IM退出登录成功");
                TIMManager.getInstance().unInit();
            }
        });
        // Music, the delay probe, the heartbeat, the network listener and the orientation listener
        // are all stopped before the activity finishes.
        MtrtcCloudUtil.getInstance().stop(mCurrentPlayMusicId);
        DelayTestUtil.getInstance().stopDelayThread();
        HeartbeatCheckUilt.getInstance().stopHearbeatThread();
        if (mNetBroadcastReceiver != null) {
            mNetBroadcastReceiver.remove(this);
        }
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        finish();
    }

    @Override
    public void onIMCallBack(TIMMessageListener imMessageListener) {
        this.mTimMessageListener = imMessageListener;
    }

    @Override
    public void onTrtcCloudCallBack(TRTCCloudListener trtcCloudListener) {
        this.mTRTCCloudListener = trtcCloudListener;
    }

    @Override
    public void onInitDelayCallBack(double delayTime) {
        // Called from the delay probe, so the UI update is posted to the main thread. The value is
        // truncated to whole ms: 180.7 shows as 180ms in yellow. Up to 150 is green, up to 300 is
        // yellow and anything higher is red.
        runOnUiThread(() -> {
            mDelayText.setVisibility(View.VISIBLE);
            mDelayText.setText((int) delayTime + "ms");
            if (delayTime <= 150) {
                mDelayText.setTextColor(Color.GREEN);
            } else if (delayTime > 150 && delayTime <= 300) {
                mDelayText.setTextColor(Color.YELLOW);
            } else {
                mDelayText.setTextColor(Color.RED);
            }
        });
    }

    @Override
    public void onUnDelayCallBack() {
        runOnUiThread(() -> {
            // Besides the toast, group code 211 is sent.
            showToast("当前网络延迟过高");
            mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "211");
        });
    }

    @Override
    public void studengDelay(String userId, TIMCustomElem timCustomElem) {
        // The delay is read from the studentNetTimeDelay field of the JSON payload. If parsing or
        // the cast fails, delay stays 0 and the window shows a green 0ms.
        double delay = 0;
        try {
            JSONObject jsonObject = new JSONObject(new String(timCustomElem.getData()));
            delay = (double) jsonObject.get("studentNetTimeDelay");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The student's window is found through the shared index of mConnectStudentIdList and the
        // float windows.
        for (int i = 0; i < mConnectStudentIdList.size(); i++) {
            if (mConnectStudentIdList.get(i).studentId.equals(userId)) {
                TextView delayTextView = mStudentVideoViewItem.getChildAt(i).findViewById(R.id.delayText);
                delayTextView.setVisibility(View.VISIBLE);
                if (delay <= 150) {
                    delayTextView.setTextColor(Color.GREEN);
                } else if (delay > 150 && delay <= 300) {
                    delayTextView.setTextColor(Color.YELLOW);
                } else {
                    delayTextView.setTextColor(Color.RED);
                }
                delayTextView.setText((int) delay + "ms");
            }
        }
    }

    @Override
    public String getImUserId() {
        return mUserId;
    }

    @Override
    public void showMsgList(boolean ifShow) {
        mGroupRecyclerView.setVisibility(ifShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getUserSig() {
        String userSig;
        // A non-empty signature from the launch data is used; otherwise a test signature is
        // generated for mUserId.
        if (mUserSig != null && !mUserSig.isEmpty()) {
            userSig = mUserSig;
        } else {
            userSig = GenerateTestUserSig.genTestUserSig(mUserId);
        }
        return userSig;
    }

    @Override
    public void getDestroy(String userId) {
        for (int i = 0; i < mConnectStudentIdList.size(); i++) {
            // The mask on the student's window marks that the student has gone to the background;
            // studentOnBefore hides it again.
            if (mConnectStudentIdList.get(i).studentId.equals(userId)) {
                showToast(mConnectStudentIdList.get(i).studentName + " 已切换至后台");
                mStudentVideoViewItem.getChildAt(i).findViewById(R.id.maskView).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void studentOnBefore(String userId) {
        for (int i = 0; i < mConnectStudentIdList.size(); i++) {
            // Reverse of getDestroy: a toast, and the mask is removed from the student's window.
            if (mConnectStudentIdList.get(i).studentId.equals(userId)) {
                showToast(mConnectStudentIdList.get(i).studentName + " 已切换至前台");
                mStudentVideoViewItem.getChildAt(i).findViewById(R.id.maskView).setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * 初始化白板回调
     */
    @Override
    public void onInitWhiteboard(TEduBoardController board) {
        mBoard = board;
        View boardRenderView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.board_view_container);
        boardRenderView.setBackgroundColor(Color.parseColor("#323334"));
        // Whatever the container held is replaced by the new board render view, which fills it.
        frameLayout.removeAllViews();
        frameLayout.addView(boardRenderView, flp);
        // Video status 3 starts board playback. Status 4 pauses local music, and if remote music
        // is playing it clicks the remote button, which runs the remote branch of onViewClicked to
        // toggle it.
        tEduBoardCallBack = new TEduBoardCallBack() {
            @Override
            public void onTEBVideoStatusChanged(String videoId, int videoStatus, float videoDuration, float videoPlayTime) {
                if (videoStatus == 3) {
                    mBoard.playVideo();
                }
                if (videoStatus == 4) {
                    if (mPPushLive.getMusicIsPlaying()) {
                        mPPushLive.pauseSdkMusic();
                        mMusicPlay.setImageResource(R.drawable.play_music_icon);
                        isPlaying = false;
                    }
                    if (mRemoteIsPlaying) {
                        mRemoteMusicButton.performClick();
                    }
                }
            }

            @Override
            public void onTEBAddElement(String elementId, String url) {

            }

            @Override
            public void onTEBHistroyDataSyncCompleted() {
                // When board history has loaded, the pager is shown only for files whose non-empty
                // title contains "imagesfile".
                TEduBoardController.TEduBoardFileInfo fileInfo = mBoard.getFileInfo(mBoard.getCurrentFile());
                if (fileInfo != null) {
                    if (!fileInfo.title.isEmpty() && fileInfo.title.contains("imagesfile")) {
                        mPages.setVisibility(View.VISIBLE);
                        int page = fileInfo.pageCount;
                        int index = fileInfo.pageIndex;
                        mTurnPage = page;
                        // The zero-based pageIndex becomes one-based: index 0 of 5 pages shows 1
                        // and /5.
                        mNumber = ++index;
                        mTotal.setText("/" + page);
                        mPageNumber.setText(String.valueOf(index));
                        mTurn_page.setVisibility(View.VISIBLE);
                    } else {
                        mPages.setVisibility(View.GONE);
                    }
                }
            }
        };
        mBoard.addCallback(tEduBoardCallBack);
    }

    @Override
    public void onInitSetcolor(int modifyColor) {
        this.mModifyColor = modifyColor;
        // The colour is stored as an int and as an #AARRGGBB string, and the board must exist
        // because the brush is set at once.
        mRgbConversion = getRGBConversion(modifyColor);
        mSetColor.setColorFilter(modifyColor);
        mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(modifyColor));
    }

    /**
     * 按钮切换回调
     */
    @Override
    public void updateApplicationIndex(int index) {
        // Tapping the open panel closes it and restores that button's normal icon. Tapping another
        // index opens it, highlights only that button and resets the other three; indexes 1 to 3
        // also clear mIsSelect.
        if (index == mFeatures) {
            mFeatures = -1;
            mRightCation.setVisibility(View.GONE);
            switch (index) {
                case 0:
                    Glide.with(this).load(R.drawable.p).into(mFileButton);
                    break;
                case 1:
                    Glide.with(this).load(R.drawable.shiping).into(mVideoButton);
                    break;
                case 2:
                    Glide.with(this).load(R.drawable.bixing).into(mStrokesButton);
                    break;
                case 3:
                    Glide.with(this).load(R.drawable.yingyue).into(mMusicButton);
                    break;
            }

        } else {
            mFeatures = index;
            mRightCation.setVisibility(View.VISIBLE);
            switch (mFeatures) {
                case 0:
                    Glide.with(this).load(R.drawable.p_bg).into(mFileButton);
                    Glide.with(this).load(R.drawable.shiping).into(mVideoButton);
                    Glide.with(this).load(R.drawable.bixing).into(mStrokesButton);
                    Glide.with(this).load(R.drawable.yingyue).into(mMusicButton);
                    break;
                case 1:
                    Glide.with(this).load(R.drawable.p).into(mFileButton);
                    Glide.with(this).load(R.drawable.shiping_bg1).into(mVideoButton);
                    Glide.with(this).load(R.drawable.bixing).into(mStrokesButton);
                    Glide.with(this).load(R.drawable.yingyue).into(mMusicButton);
                    mIsSelect = false;
                    break;
                case 2:
                    Glide.with(this).load(R.drawable.p).into(mFileButton);
                    Glide.with(this).load(R.drawable.shiping).into(mVideoButton);
                    Glide.with(this).load(R.drawable.bixing_bg1).into(mStrokesButton);
                    Glide.with(this).load(R.drawable.yingyue).into(mMusicButton);
                    mIsSelect = false;
                    break;
                case 3:
                    Glide.with(this).load(R.drawable.p).into(mFileButton);
                    Glide.with(this).load(R.drawable.shiping).into(mVideoButton);
                    Glide.with(this).load(R.drawable.bixing).into(mStrokesButton);
                    Glide.with(this).load(R.drawable.yingyue_bg1).into(mMusicButton);
                    mIsSelect = false;
                    break;
            }
        }
    }

    private TXCloudVideoView getStudentVideoView(View showVideoItem) {
        // Finds the video surface inside a student float window.
        return (TXCloudVideoView) showVideoItem.findViewById(R.id.live_cloud_view);
    }

    private void refreshStudentMix(boolean ifTeacherMain) {
        // Rebuilds the mix from scratch: base config, then the teacher (main or not), then every
        // connected student with no main student (-1).
        mPPushLive.initMixVideo(mVideoWidth, mVideoHeight, mRoomId, mUserId);
        mPPushLive.setTeacherMix(ifTeacherMain, mUserId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud);
        mPPushLive.setStudentMix(mConnectStudentIdList, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud, -1, mUserId);
    }

    private void refreshStudentMix(String mainStudentId, int index) {
        mPPushLive.initMixVideo(mVideoWidth, mVideoHeight, mRoomId, mUserId);
        // Same steps, but the main student's id takes the teacher's place and index marks that
        // student as main.
        mPPushLive.setTeacherMix(false, mainStudentId, mRoomId, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud);
        mPPushLive.setStudentMix(mConnectStudentIdList, mVideoWidth, mVideoHeight, mTrtTranscodingConfig, mTrtcCloud, index, mUserId);
    }


    final void addGroupMsg(boolean ifInRoom, String userName) {
        // Join and leave notices use a fixed system sender. The list is shown, and the presenter's
        // setHideMessage is called afterwards.
        mGroupMessageList.add(new GroupchatBean("系统提示", userName + (ifInRoom ? "加入直播间" : "退出直播间")));
        mGroupAdapter.setData(mGroupMessageList);
        mGroupRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
        mGroupRecyclerView.setVisibility(View.VISIBLE);
        mPPushLive.setHideMessage();
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }

    /**
     * The annotation lists raw resource id values; the switch below matches the clicked view's id
     * against R.id constants.
     */
    @OnClick({2131296831, 2131296617, 2131296594, 2131297214, 2131297762, 2131297090, 2131296749, 2131297360,
            2131297257, 2131297685, 2131296369, 2131297227, 2131296854, 2131297537, 2131297355, 2131297254, 2131297186,
            2131296921, 2131297087})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setColor://圈子，设置画笔颜色
                mPPushLive.setChangeColor(PushLiveActivity.this, mModifyColor);
                break;
            case R.id.groupChat: // 群聊弹框
                mPPushLive.showGroupListDialog(PushLiveActivity.this);
                break;
            case R.id.studentList://学生列表弹框
                mPPushLive.showStudentListDialog(PushLiveActivity.this, mStudentListDialog, mStulistXiaoxi, mStudentListDialogView);
                break;
            case R.id.connectList://连麦情况列表弹框
                mPPushLive.showConnectListDialog(PushLiveActivity.this);
                break;
            case R.id.more: //更多
                mPPushLive.showMoreDialog(PushLiveActivity.this);
                break;
            case R.id.closePush://结束直播
                mPPushLive.closeRoom(PushLiveActivity.this, mRgbConversion, String.valueOf(mStrokes));
                break;
            case R.id.emptyBrush://清空画笔
                showDialog("确定清空涂鸦吗?"
                        , "清空", "取消"
                        , new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                mBoard.clear(true);
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
                break;
            case R.id.homeButtons: // 白板
                // The board button does nothing until a board exists. It returns to the first
                // board of the first file and hides the pager.
                if (mBoard == null) {
                    return;
                }
                mIsSelect = false;
                List<TEduBoardController.TEduBoardFileInfo> tEduBoardFileInfoList = mBoard.getFileInfoList();
                List<TEduBoardController.TEduBoardInfo> boardInfoList = tEduBoardFileInfoList.get(0).boardInfoList;
                mBoard.gotoBoard(boardInfoList.get(0).boardId);
                mTurn_page.setVisibility(View.GONE);
                mPages.setVisibility(View.GONE);
                break;

            case R.id.liveTv_broadcastTv: //切换白板直播
                if (mIsPage) {
                    mShowString = "是否切换到直播界面";
                } else {
                    mShowString = "是否切换到白板界面";
                }
                // Only one mode-switch dialog at a time. After confirmation the switch is
                // recorded, "2" when leaving whiteboard mode and "1" when entering it, and
                // changePage runs only after the recording succeeds.
                if (mChangePageDialog != null && mChangePageDialog.isShowing()) {
                    return;
                }
                mChangePageDialog = showDialog(mShowString
                        , "确定", "取消"
                        , new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick(String text) {
                                mPPushLive.getWhiteboardRecording(mBookId, true, false, 0.000000 * 100, mIsPage ? "2" : "1", new PPushLive.boardRecordCallBack() {
                                    @Override
                                    public void recordSuccess() {
                                        changePage();
                                    }

                                    @Override
                                    public void recordError() {
                                        showToast("白板切换记录失败,请重试~");
                                    }
                                });
                            }

                            @Override
                            public void onNegtiveClick() {

                            }
                        });
                break;
            case R.id.nextBoard: //下一页
                mBoard.nextStep();
                // Board steps always go forward, but the counter stops at the page count: at 5 of
                // 5 it stays at 5.
                if (mNumber < mTurnPage) {
                    mNumber++;
                }
                mTotal.setText("/" + mTurnPage);
                mPageNumber.setText(String.valueOf(mNumber));
                break;
            case R.id.nextStep: //下一步
                mBoard.redo();
                break;
            case R.id.previousStep: //上一步
                mBoard.undo();
                break;
            case R.id.prevBoard: //上一页
                mBoard.prevStep();
                // The counter never drops below 1.
                if (mNumber > 1) {
                    mNumber--;
                }
                mTotal.setText("/" + mTurnPage);
                mPageNumber.setText(String.valueOf(mNumber));
                break;
            case R.id.menuItemButton://图标收缩
                // isShowMenuItemView is true while the menu is expanded. A student in the big view
                // has its switch hidden while the menu is open.
                if (mCurrentMainView != null && mCurrentMainView != mboardViewFrameLayout && mCurrentMainView != mPushVideoView) {
                    mCurrentMainView.findViewById(R.id.layout_switch).setVisibility(isShowMenuItemView ? View.VISIBLE : View.GONE);
                }
                // Expanding lets the presenter hide items and clears the general badge. Collapsing
                // shows it again only if the people or student-list badge is visible.
                if (!isShowMenuItemView) {
                    mPPushLive.getHide(PushLiveActivity.this);
                    mGeneral.setVisibility(View.GONE);
                } else if (mPeopleXiaoxi.getVisibility() == View.VISIBLE || mStulistXiaoxi.getVisibility() == View.VISIBLE) {
                    mGeneral.setVisibility(View.VISIBLE);
                } else {
                    mGeneral.setVisibility(View.GONE);
                }
                mMenuItem.setVisibility(isShowMenuItemView ? View.GONE : View.VISIBLE);
                if (mMenuItem.getVisibility() == View.VISIBLE) {
                    mGroupRecyclerView.setVisibility(View.VISIBLE);
                    mCourseTalk.setVisibility(View.VISIBLE);
                } else {
                    mCourseTalk.setVisibility(View.GONE);
                    // When the menu collapses, chat visibility is handed to the presenter's timed
                    // hiding if mShowHide is set; otherwise the chat list is hidden at once.
                    if (mPPushLive.mShowHide) {
                        mPPushLive.setHideMessage();
                    } else {
                        mGroupRecyclerView.setVisibility(View.GONE);
                    }
                }
                isShowMenuItemView = !isShowMenuItemView;
                break;
            case R.id.liveSwitch:
                // The icon shows the state after the toggle, and synchronizedWindowView applies
                // it.
                Glide.with(PushLiveActivity.this).load(isSynWindowView ? R.drawable.live_switch_nomal_icon : R.drawable.live_switch_pressed_icon).into(mLiveSwitch);
                isSynWindowView = !isSynWindowView;
                synchronizedWindowView();
                break;
            case R.id.musicPlay:
                // With no track chosen, or while remote playback runs, local play is refused with
                // a toast: "choose music" if the presenter reports no track, else "pause remote
                // music".
                if (mCurrentPlayMusicId == null || mRemoteIsPlaying) {
                    if (!mPPushLive.getSdkMusicIsPlaying(mCurrentPlayMusicId)) {
                        showToast("请先选择音乐");
                        return;
                    } else if (mRemoteIsPlaying) {
                        showToast("请先暂停远端音乐");
                        return;
                    }
                } else {
                    // Otherwise the track at mMusicLocalPath is prepared on every tap. Its
                    // progress callback updates the seek bar (max = duration), the time labels and
                    // the seek listener, and marks playback as running.
                    mPPushLive.initSdkMusic(mTrtcCloud, mMusicLocalPath, mCurrentPlayMusicId, new MtrtcCloudUtil.playerDurationListener() {
                        @Override
                        public void durationCallBack(int currentTime) {
                            showLog("------" + currentTime);
                            mMusicSeekBar.setProgress(currentTime);
                            mMusicSeekBar.setMax(mPPushLive.getDuration());
                            mCurrentPlayTime = currentTime;
                            mMusicPlay.setImageResource(R.drawable.stop_music_icon);
                            runOnUiThread(() -> mMusicCurrentTime.setText(String.format(
                                    "%1$02d:%2$02d",
                                    currentTime / 60, currentTime % 60)));
                            mMusicDurationTime.setText(String.format(
                                    "%1$02d:%2$02d",
                                    mPPushLive.getDuration() / 60, mPPushLive.getDuration() % 60));
                            musicSeekBarListener();
                            isPlaying = true;
                        }
                    });
                }
                // Play and pause toggle only when the presenter reports the track. Resuming seeks
                // to mCurrentPlayTime x 1000 ms and pauses board video.
                if (mPPushLive.getSdkMusicIsPlaying(mCurrentPlayMusicId)) {
                    if (isPlaying) {
                        mPPushLive.pauseSdkMusic();
                        mMusicPlay.setImageResource(R.drawable.play_music_icon);
                    } else {
                        mPPushLive.playSdkMusic();
                        mPPushLive.seekSdkToMusic(mCurrentPlayMusicId, mCurrentPlayTime * 1000);
                        mMusicPlay.setImageResource(R.drawable.stop_music_icon);
                        mBoard.pauseVideo();
                    }
                    isPlaying = !isPlaying;
                }
                break;
            case R.id.remoteMusicButton:
                // Remote play needs local music paused, at least one selected student and a chosen
                // track. A position at or past the end is rewound to 0 first.
                if (isPlaying) {
                    showToast("请先暂停音乐才可以推送到远端播放");
                } else if (mMusicSelectedStudentIdList.size() == 0) {
                    showToast("请先选择学员");
                    return;
                } else if (!mPPushLive.getSdkMusicIsPlaying(mCurrentPlayMusicId)) {
                    showToast("请先选择音乐");
                    return;
                } else {
                    if (mCurrentPlayTime >= mPPushLive.getDuration()) {
                        mCurrentPlayTime = 0;
                        mPPushLive.seekToMusic(0);
                    }
                    // The group 209 payload holds the track id, 1 to start or 0 to stop, the
                    // position in seconds and the target student ids.
                    RemoteMusicSendBean bean = new RemoteMusicSendBean(mCurrentPlayMusicId, mRemoteIsPlaying ? 0 : 1, mCurrentPlayTime, mMusicSelectedStudentIdList);
                    mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "209", new Gson().toJson(bean));
                    mRemoteMusicButton.setImageResource(mRemoteIsPlaying ? R.drawable.remote_play_icon : R.drawable.remote_stop_icon);
                    // While remote playback runs the seek bar is disabled and board video is
                    // paused; mRemoteIsPlaying is flipped afterwards.
                    mMusicSeekBar.setEnabled(mRemoteIsPlaying);
                    if (!mRemoteIsPlaying) {
                        mBoard.pauseVideo();
                    }
                    mRemoteIsPlaying = !mRemoteIsPlaying;
                    // The ticker adds one second per loop and mirrors the position to the seek
                    // bar, the local SDK and the label unless the user is dragging. With a
                    // duration of 180, the tick from 179 to 180 clears the flag and resets the
                    // icon, and the loop then ends.
                    mRemoteMusicThread = new Thread(() -> {
                        while (mRemoteIsPlaying && Thread.currentThread() == mRemoteMusicThread) {
                            mCurrentPlayTime++;
                            showLog("时间" + mCurrentPlayTime);
                            if (mCurrentPlayTime >= mPPushLive.getDuration()) {
                                mRemoteIsPlaying = false;
                                runOnUiThread(() -> mRemoteMusicButton.setImageResource(R.drawable.remote_play_icon));
                            }
                            if (!mIsMusicSeekBarTouch) {
                                mMusicSeekBar.setProgress(mCurrentPlayTime);
                                mPPushLive.seekSdkToMusic(mCurrentPlayMusicId, mCurrentPlayTime * 1000);
                                runOnUiThread(() -> mMusicCurrentTime.setText(String.format(
                                        "%1$02d:%2$02d",
                                        mCurrentPlayTime / 60, mCurrentPlayTime % 60)));
                            }
                            SystemClock.sleep(1000);
                        }
                    });
                    mRemoteMusicThread.start();
                }
        }
    }

    /**
     * 切换页面方法方法
     */
    public void changePage() {
        // Leaving whiteboard mode: button styles are set for the orientation, the board and its
        // panels are hidden, and the board callback and hide timer are released before the board
        // is uninitialised.
        if (mIsPage) {
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                mLiveTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_live_por_button));
            } else {
                mLiveTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_live_button));
            }
            mBroadcastTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_f));
            mWhiteboard.setVisibility(mIsPage ? View.GONE : View.VISIBLE);
            mRightCation.setVisibility(mIsPage ? View.GONE : View.VISIBLE);
            mboardViewFrameLayout.setVisibility(mIsPage ? View.GONE : View.VISIBLE);
            mPages.setVisibility(View.GONE);
            if (tEduBoardCallBack != null) {
                mBoard.removeCallback(tEduBoardCallBack);
            }
            if (mStart != null) {
                mStart.cancel();
            }
            if (mBoard != null) {
                mBoard.uninit();
            }
            // A student in the big view is first sent back to its slot, so the teacher camera can
            // become main below.
            if (mCurrentMainView != mPushVideoView && mCurrentMainView != mboardViewFrameLayout) {
                setViewToMainView(mboardViewFrameLayout);
                setViewToStudentView(mStudentVideoViewItem.getChildAt(mCurrentMainIndex), mCurrentMainIndex, true);
                refreshStudentMix(false);
            }

        } else {
            if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                mLiveTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_ff));
            } else {
                mLiveTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_live_button_f));
            }
            mBroadcastTv.setBackground(getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button));
            // Entering whiteboard mode: the presenter creates the board, and 1.5 s later its brush
            // colour ("#FF0000" if none), thickness, the thickness seek bar and the big-board
            // layout are applied.
            mPPushLive.initWhiteboard(PushLiveActivity.this, mUserId, mRoomId, mRgbConversion, mStrokes);
            new Handler().postDelayed(() -> {
                if (mRgbConversion == null || mRgbConversion.isEmpty())
                    mRgbConversion = "#FF0000";
                mBoard.setBrushColor(new TEduBoardController.TEduBoardColor(mRgbConversion));
                mBoard.setBrushThin(Integer.parseInt(mStrokes));
                mSk_BrushThin.setProgress(Integer.parseInt(mStrokes));
                if (mOrientationType == OrientationType.PORTRAIT || mOrientationType == OrientationType.REVERSE_PORTRAIT) {
                    mPPushLive.setNewBigBoardViewByPor(PushLiveActivity.this);
                } else {
                    mPPushLive.setNewBigBoardViewByLan(PushLiveActivity.this);
                }
            }, 1500);
            // The 2 s hide timer fires after mIsPage has been flipped below, so its getBoardFlow
            // call runs in whiteboard mode.
            setHideMessage();
            mWhiteboard.setVisibility(mIsPage ? View.GONE : View.VISIBLE);
            mRightCation.setVisibility(mIsPage ? View.GONE : View.VISIBLE);
            mboardViewFrameLayout.setVisibility(!mIsPage ? View.VISIBLE : View.GONE);
        }
        // Both lines read mIsPage before the flip: entering makes the board main and mutes the
        // local camera, and leaving makes the camera main and unmutes it.
        mCurrentMainView = mIsPage ? mPushVideoView : mboardViewFrameLayout;
        mTrtcCloud.muteLocalVideo(!mIsPage);
        mIsPage = !mIsPage;
        // The new mode is announced (207 for whiteboard, 208 otherwise), and any student still
        // marked main is announced as unsynced with group 115.
        mPPushLive.sendGroupChatMsg(PushLiveActivity.this, mIsPage ? "207" : "208");
        if (mCurrentMainIndex != -1) {
            mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "115", "{\"studentId\":\"" + mConnectStudentIdList.get(mCurrentMainIndex).studentId + "\"}");
        }
        // Only after entering whiteboard mode with a student still marked main: the camera takes
        // the big view and the student returns to its slot.
        if (mCurrentMainView != mPushVideoView && mCurrentMainIndex != -1) {
            setViewToMainView(mPushVideoView);
            setViewToStudentView(mStudentVideoViewItem.getChildAt(mCurrentMainIndex), mCurrentMainIndex, true);
            refreshStudentMix(false);
        }
    }

    private void initNetBroadCast() {
        // 注册网络状态监听
        mNetBroadcastReceiver = new NetBroadcastReceiver(this);
        // Connectivity broadcasts arrive in onNetChange; onExitRoomCallBack removes this listener.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        PushLiveActivity.this.registerReceiver(mNetBroadcastReceiver, filter);
    }

    @Override
    public void onNetChange(int netMobile) {
        // Any network state value of 1 or less rebuilds the music list and restarts the missing
        // downloads.
        if (netMobile <= 1) {
            initMusicItem();
        }
    }

    private void initMusicItem() {
        // A new adapter is bound to mDownloadMusicList, and the seek bar stays disabled until a
        // track plays.
        initMusicListRecyclerView();
        mMusicSeekBar.setEnabled(false);
        mDownloadMusicList.clear();
        if (mLiveTeacherBean.getData().getMusicInfoList() != null) {
            mDownloadMusicList.addAll(mLiveTeacherBean.getData().getMusicInfoList());
        }
        // 校验本地文件md5
        ArrayList<LiveMusicBean> localMusicList = mPPushLive.getDownloadMusicList(PushLiveActivity.this);
        // A local file belongs to a track when the part of its last path segment after the first
        // "_" equals the track's record id: "12_345_a.mp3" gives "345". A matching file with a
        // different MD5 is deleted, and so is any file whose name cannot be split this way.
        for (LiveTeacherBean.DataBean.MusicInfoListBean infoListBean : mDownloadMusicList) {
            for (LiveMusicBean musicBean : localMusicList) {
                try {
                    if (musicBean.path.split("\\/")[musicBean.path.split("\\/").length - 1].split("_")[1].equals(infoListBean.getFileRecordId())) {
                        if (Md5Utils.getFileMD5(new File(musicBean.path)).equals(infoListBean.getMusicMd5())) {
                            musicBean.isNeedRemove = false;
                        } else {
                            mPPushLive.deleteMusic(musicBean.path);
                        }
                    }
                } catch (Exception e) {
                    // 删除本地文件
                    mPPushLive.deleteMusic(musicBean.path);
                }
            }
        }
        // Files still flagged isNeedRemove are deleted; the loop above clears the flag only for a
        // matching id with an equal MD5.
        for (LiveMusicBean musicBean : localMusicList) {
            if (musicBean.isNeedRemove) {
                mPPushLive.deleteMusic(musicBean.path);
            }
        }
        // 校验本地是否存在该音乐
        for (LiveTeacherBean.DataBean.MusicInfoListBean infoListBean : mDownloadMusicList) {
            // The folder is read again after the deletions, and tracks whose title id matches a
            // remaining file are marked downloaded with that path.
            for (LiveMusicBean musicBean : mPPushLive.getDownloadMusicList(PushLiveActivity.this)) {
                if (musicBean.title.contains("_")) {
                    if (infoListBean.getFileRecordId().equals(musicBean.title.split("_")[1])) {
                        infoListBean.isDownloadSuccess = true;
                        infoListBean.setMusicLocalPath(musicBean.path);
                    }
                }
            }
        }
        mMusicListAdapter.notifyDataSetChanged();
        // Five seconds later every track not yet downloaded is requested. Its list index goes
        // along so the callbacks can update that entry.
        new Handler().postDelayed(() -> {
            //5s后开启下载
            for (int i = 0; i < mDownloadMusicList.size(); i++) {
                if (!mDownloadMusicList.get(i).isDownloadSuccess) {
                    LiveTeacherBean.DataBean.MusicInfoListBean musicInfoListBean = mDownloadMusicList.get(i);
                    mPPushLive.downloadMusic(PushLiveActivity.this, i, musicInfoListBean.getFileRecordId(), mRoomId, musicInfoListBean.getMusicName(), musicInfoListBean.getMusicUrl());
                }
            }
        }, 5000);
    }

    @Override
    public void onDownloadMusicCallBack(String musicId, int index, File file) {
        // The entry is found by the index given at download time and gets its local path.
        mDownloadMusicList.get(index).isDownloadSuccess = true;
        mDownloadMusicList.get(index).setMusicLocalPath(file.getAbsolutePath());
        mMusicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadMusicProgressCallBack(String fileRecordId, int index, float progress) {
        mDownloadMusicList.get(index).downloadProgress = progress;
        // Progress is stored on every call, but the list is redrawn only during even seconds,
        // which limits refreshes.
        if ((System.currentTimeMillis() / 1000) % 2 == 0) {
            mMusicListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void studentMusicDownloadCallBack(String userId, TIMCustomElem timCustomElem) {
        List<String> fileRecordIdList = new ArrayList<>();
        try {
            // The payload is a JSON array of record ids; a parse error leaves the list empty and
            // nothing is counted.
            JSONArray jsonArray = new JSONArray(new String(timCustomElem.getData()));
            for (int arr = 0; arr < jsonArray.length(); arr++) {
                fileRecordIdList.add(jsonArray.getString(arr));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // showSucNum counts tracks that reach the number of online students in this report. With 3
        // tracks and 2 students online, a second student reporting all 3 brings each to 2, so
        // showSucNum becomes 3 and the toast shows.
        int showSucNum = 0;
        int onLineStudent = 0;
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mLiveTeacherBean.getData().getStudentList()) {
            if (studentListBean.ifonline) {
                onLineStudent++;
            }
        }
        for (String id : fileRecordIdList) {
            for (LiveTeacherBean.DataBean.MusicInfoListBean musicInfoListBean : mLiveTeacherBean.getData().getMusicInfoList()) {
                if (musicInfoListBean.getFileRecordId().equals(id)) {
                    // Each student is counted at most once per track.
                    if (!musicInfoListBean.mDownloadSuccessStudentList.contains(userId)) {
                        musicInfoListBean.mDownloadSuccessStudentList.add(userId);
                        if (musicInfoListBean.mDownloadSuccessStudentList.size() == onLineStudent) {
                            showSucNum++;
                        }
                    }
                }
            }
        }
        if (showSucNum == mDownloadMusicList.size()) {
            showToast("全部学员完成课件音乐下载!");
        }
        mMusicStudentListAdapter.notifyDataSetChanged();
    }

    private void initMusicListRecyclerView() {
        mMusicListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mDownloadMusicList itself, so clearing and refilling that list plus
        // notifyDataSetChanged updates the screen.
        mMusicListAdapter = new MusicListAdapter(this, R.layout.item_music_view, mDownloadMusicList);
        mMusicListRecyclerView.setAdapter(mMusicListAdapter);
    }

    final void musicSeekBarListener() {
        // Seek bar units are seconds. Reaching the duration stops the track and resets position,
        // bar and label to 0 and sets isPlaying to false.
        mMusicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mCurrentPlayTime = progress;
                showLog("进度条===========" + progress + "-----------总时长" + mPPushLive.getDuration());
                if (progress >= mPPushLive.getDuration()) {
                    mMusicPlay.setImageResource(R.drawable.play_music_icon);
                    mCurrentPlayTime = 0;
                    mPPushLive.shopSdkMusic(mCurrentPlayMusicId);
                    mPPushLive.seekSdkToMusic(mCurrentPlayMusicId, 0);
                    mMusicSeekBar.setProgress(0);
                    mMusicCurrentTime.setText(String.format("%1$02d:%2$02d",
                            0, 0));
                    isPlaying = false;
                }

                // Only user drags seek the SDK, converting seconds to milliseconds.
                if (fromUser) {//当事件是用户触摸屏幕时触发
                    mPPushLive.seekSdkToMusic(mCurrentPlayMusicId, progress * 1000);
                    mMusicCurrentTime.setText(String.format(
                            "%1$02d:%2$02d",
                            mCurrentPlayTime / 60, mCurrentPlayTime % 60));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While a finger is on the bar, the remote ticker leaves the bar and SDK position
                // alone.
                mIsMusicSeekBarTouch = true;
            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsMusicSeekBarTouch = false;
                // When the drag ends during remote playback, the new position is sent again as a
                // start (1) message.
                if (mRemoteIsPlaying) {
                    RemoteMusicSendBean bean = new RemoteMusicSendBean(mCurrentPlayMusicId, 1, mCurrentPlayTime, mMusicSelectedStudentIdList);
                    mPPushLive.sendGroupChatMsg(PushLiveActivity.this, "209", new Gson().toJson(bean));
                }
            }
        });
    }

    private void initFlieItem() {
        // Courseware entries are copied from the class data into the list the adapter holds.
        initFlieListRecyclerView();
        mDownFileList.clear();
        if (mLiveTeacherBean.getData().getCoursewareInfoList() != null) {
            mDownFileList.addAll(mLiveTeacherBean.getData().getCoursewareInfoList());
        }
        mMusicListAdapter.notifyDataSetChanged();
    }

    private void initFlieListRecyclerView() {
        mFileListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFileListAdapter = new CoursewareListAdapter(this, R.layout.item_text_view, mDownFileList);
        mFileListRecyclerView.setAdapter(mFileListAdapter);
    }

    private void initVideoItem() {
        initVideoListRecyclerView();
        mDownVideoList.clear();
        // Video entries are copied from the class data into the list the adapter holds.
        if (mLiveTeacherBean.getData().getVideoInfoList() != null) {
            mDownVideoList.addAll(mLiveTeacherBean.getData().getVideoInfoList());
        }
        mVideoListAdapter.notifyDataSetChanged();
    }

    private void initVideoListRecyclerView() {
        mVideoListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVideoListAdapter = new VideoListAdapter(this, R.layout.item_text_view, mDownVideoList);
        mVideoListRecyclerView.setAdapter(mVideoListAdapter);
    }


    private void initStudentItem() {
        initStudentListRecyclerView();
        mDownMusicStudentList.clear();
        mMusicListAdapter.notifyDataSetChanged();

    }

    private void initStudentListRecyclerView() {
        mMusicStudentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The music student list uses mConnectStudentIdList directly, so it always shows the
        // connected students.
        mMusicStudentListAdapter = new ConnectListAdapter(this, R.layout.item_music_student_list_view, mConnectStudentIdList);
        mMusicStudentRecyclerView.setAdapter(mMusicStudentListAdapter);
    }

    private void initStrokes() {
        mSk_BrushThin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each thumb move stores the thickness as a string and applies it to the board at
                // once.
                mStrokes = progress + "";
                mBoard.setBrushThin(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public String getRGBConversion(int color) {
        // Packs the colour as #AARRGGBB hex: Color.RED gives #FFFF0000.
        int A = Color.alpha(color);
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);
        return String.format(Locale.getDefault(), "#%02X%02X%02X%02X", A, R, G, B);
    }

    public void setHideMessage() {

        // Restarting cancels the pending timer first, so only the latest call fires.
        if (mStart != null) {
            mStart.cancel();
        }
        mStart = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // After 2 s the board flow is requested, but only if whiteboard mode is still
                // active.
                if (mIsPage)
                    mPPushLive.getBoardFlow(PushLiveActivity.this, mBookId, String.valueOf(mRoomId));
            }
        }.start();


    }

    /**
     * 按键事件拦截
     *
     * @param keyCode 收到的按键值
     * @param event   事件属性，包括按键的状态
     * @return 是否拦截事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the presenter's close flow, which receives the brush colour and
        // thickness, and returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPPushLive.closeRoom(PushLiveActivity.this, mRgbConversion, String.valueOf(mStrokes));
            return true; // 拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showInBroad(View view, String userId, Button voiceButton) {

    }

    public void setRotaAnimal(View view, float rotation) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the countdown and room exit are handled here; the rest of the teardown is in
        // onExitRoomCallBack.
        if (mTimeStart != null) mTimeStart.cancel();
        if (mTrtcCloud != null) mTrtcCloud.exitRoom();
    }

    /**
     * Layouts picked by the sensor listener; each maps to one screen switch value: 0, 270, 180 or
     * 90.
     */
    public enum OrientationType {
        PORTRAIT,
        LANDSCAPE,
        REVERSE_PORTRAIT,
        REVERSE_LANDSCAPE
    }
}
