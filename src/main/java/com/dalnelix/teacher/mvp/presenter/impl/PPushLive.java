/*
 * Drives the teacher side of a live class: it joins a TRTC room and tunes its encoder, logs into
 * the IM SDK and routes incoming group and one-to-one messages, runs the whiteboard, builds
 * mixed-stream layouts, shows student and request sheets, plays or downloads music, and moves
 * views on rotation. The activity calls setListener, checkPermission, getIntentInfo, enterRoom,
 * initIM and initIMListener, and most results come back through VPushLive callbacks rather than
 * return values. Much shared state lives in public PushLiveActivity fields that this presenter
 * reads and writes directly, such as the student list, the connected students, the current chat id
 * and the open panel index. Layout sizes derive from a long and a short screen side cached in
 * SpUtil, from which a 16:9 main view and a row or column of small tiles, six of which span the
 * main view, are computed. saveLog records notable steps in an ACache session log once initLog has
 * run, and also posts each one to a server log endpoint.
 */
package com.dalnelix.teacher.mvp.presenter.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.hb.dialog.utils.DensityUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.adapter.C2cAdapter;
import com.dalnelix.teacher.adapter.ConnectPeopleAdapter;
import com.dalnelix.teacher.adapter.StudentlistAdapter;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.ConnectListBean;
import com.dalnelix.teacher.bean.LiveMusicBean;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.interfaces.IDelayThreadCallBack;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.presenter.IPushLive;
import com.dalnelix.teacher.mvp.view.VPushLive;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.C2cbean;
import com.dalnelix.teacher.network.model.GroupchatBean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.ACache;
import com.dalnelix.teacher.utils.DelayTestUtil;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.MediaPlayerUtil;
import com.dalnelix.teacher.utils.MtrtcCloudUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.utils.SpUtil;
import com.dalnelix.teacher.view.DoubleClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.rey.material.app.BottomSheetDialog;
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
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Keeps only a little state of its own (delay counters, the current encoder tier, the log key, the
 * last built sheets and adapter); everything else is passed in or read from the PushLiveActivity
 * it is handed.
 */
public class PPushLive implements IPushLive {
    /**
     * True while the message-list hide countdown is running and false once it has finished; the
     * whiteboard touch listener and initRightApplication read it to either restart the countdown
     * or hide the group list at once.
     */
    public boolean mShowHide;
    /**
     * Only one countdown exists at a time, because setHideMessage cancels the previous one before
     * creating the next.
     */
    private CountDownTimer mMsgListHideTimeStart;
    private StudentlistAdapter mStudentListAdapter;
    private String vide;
    /**
     * Taken from the intent in getIntentInfo; closeRoom and the non-online branch of
     * getWhiteboardRecording read this field instead of a passed id.
     */
    private String bookingId;
    /**
     * Class type from the intent; the value "online" selects the app/live endpoints in
     * getDropStudio and getWhiteboardRecording, and any other value, including null, takes the
     * other endpoints.
     */
    private String mType;
    private String courseName;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * The three counters count consecutive samples: a sample in one band resets the other two, so
     * a counter reaches five only after five samples in a row fall into its band.
     */
    private int delay150Num = 0;//延迟小于等于150ms的数量
    private int delay300Num = 0;//延迟小于等于300ms且大于150ms的数量
    private int delay300PlusNum = 0;//延迟大于300ms的数量
    /**
     * Current encoder tier chosen by initDelayListener: 1 uses setVideoConfig(108, 600), 2 uses
     * (104, 270) and 3 uses (100, 170). It starts at 1 because enterRoom applies the tier-1
     * parameters.
     */
    private int videoConfig = 1;
    /**
     * Unread badge handed over by showStudentListDialog; the private-chat handler inside
     * initStudentList changes its visibility, so it has to be set before that handler runs, and
     * showStudentListDialog sets it before calling initStudentList.
     */
    private ImageView mStulistXiaoxi;
    /**
     * Both sheets are kept as fields so setSwitchScreen can dismiss them before it rearranges the
     * layout on rotation.
     */
    private BottomSheetDialog mBottomInterPasswordDialog;
    private BottomSheetDialog mMoreBottomDialog;
    /**
     * Created in initWhiteboard; the button-4 branch of initRightApplication dereferences it, so
     * the whiteboard has to be initialised before that button is used.
     */
    private TEduBoardController mBoard;
    /**
     * Both are set by initLog. mLogKey names this session's entry in the cache, and saveNativeLog
     * does nothing while mACache is still null, so saveLog calls made before initLog reach only
     * the server.
     */
    private String mLogKey;
    private ACache mACache;
    int count = 0;

    /**
     * View layer that receives this presenter's results through callbacks; it is fixed at
     * construction.
     */
    VPushLive mVPushLive;

    public PPushLive(VPushLive vPushLive) {
        mVPushLive = vPushLive;
    }

    /**
     * Builds one TRTC listener bound to this presenter and the activity, installs it on the SDK
     * and passes the same instance to the view; exitRoom later clears the activity's reference to
     * it.
     */
    @Override
    public void setListener(PushLiveActivity activity, TRTCCloud trtcCloud) {
        TRTCCloudListener listener = new PPushLiveTrtcListener(this, activity);
        trtcCloud.setListener(listener);
        mVPushLive.onTrtcCloudCallBack(listener);
    }
    //权限请求
    @Override
    public void checkPermission(PushLiveActivity pushLiveActivity) {
        // Runtime permissions exist from API 23; below that they are granted at install, so
        // success is reported at once. A denial only shows a toast and does not call
        // onPermissionCallBack, so the view hears nothing until permissions are requested again.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            pushLiveActivity.getPermission(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseNewActivity.PermissionListener() {
                @Override
                public void onSuccess() {
                    mVPushLive.onPermissionCallBack(true);
                }
                @Override
                public void onFailed(List<String> deniedList) {
                    mVPushLive.showToast("请先允许直播需要的权限，才能进入直播");
                }
            });
        } else {
            mVPushLive.onPermissionCallBack(true);
        }
    }

    @Override
    public void getIntentInfo(PushLiveActivity activity) {
        // Reads the booking id, course name and class type into fields, then unpacks the
        // serialized LiveTeacherBean into the ids, signature, group, teacher name and student list
        // the view needs. Without that extra the fields are still set, but the view gets no
        // onIntentInfo call.
        Intent intent = activity.getIntent();
        if (intent != null) {
            bookingId = intent.getStringExtra("bookingId");
            courseName = intent.getStringExtra("courseName");
            mType = intent.getStringExtra("type");//上课类型
            if (intent.getSerializableExtra("liveteacherbean") != null) {
                LiveTeacherBean liveTeacherBean = (LiveTeacherBean) intent.getSerializableExtra("liveteacherbean");
                String mUserId = liveTeacherBean.getData().getTeacherEncryptId();
                String mUserSig = liveTeacherBean.getData().getUserSig();
                int mRoomId = liveTeacherBean.getData().getClssId();
                String mGroupId = liveTeacherBean.getData().getGroupId();
                String mTeacherName = liveTeacherBean.getData().getTeacherName();
                String mCourseCategoryId = liveTeacherBean.getData().getCourseCategoryId();
                List<LiveTeacherBean.DataBean.StudentListBean> mStudentlist = liveTeacherBean.getData().getStudentList();
                mVPushLive.onIntentInfo(liveTeacherBean, mUserId, mRoomId, mGroupId, mTeacherName, mStudentlist, bookingId, mUserSig, mCourseCategoryId, courseName);
            }
        }
    }

    /**
     * 进入房间
     *
     * @param trtcCloud   腾讯云服务
     * @param mUserId     用户标识
     * @param mRoomId     房间号
     * @param isFrontCamera      是否为前置摄像头
     * @param pushView    本地预览的view
     * @param courseType  课程类型
     * @param mUserSig 用户签名
     */
    @Override
    public void enterRoom(TRTCCloud trtcCloud, String mUserId, int mRoomId, boolean isFrontCamera, TXCloudVideoView pushView, String courseType, String mUserSig) {
        // 进房参数
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // 应用标识
        params.sdkAppId = 1400326494;
        // 用户标识
        params.userId = mUserId;
        // 房间号
        params.roomId = mRoomId;
        // 用户签名
        params.userSig = mUserSig;
        // 角色：主播
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        // 用户自定义录制 ID（可以通过此 ID 识别某路画面）
        params.userDefineRecordId = mUserId;
        // Course types "9" and "13" switch audio to music quality and the system volume type to 1;
        // an empty or any other type keeps the SDK defaults.
        if (!TextUtils.isEmpty(courseType)) {
            if (courseType.equals("9") || courseType.equals("13")) {
                trtcCloud.setAudioQuality(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
                trtcCloud.setSystemVolumeType(1);
            }
        }
        // Camera preview and microphone are started before enterRoom, so local capture is already
        // running when the room is joined.
        trtcCloud.startLocalPreview(isFrontCamera, pushView);
        trtcCloud.startLocalAudio();
        // In landscape the gravity-sensor mode is turned off after a two-second delay, in portrait
        // at once, and any other orientation value leaves it unchanged. new Handler() binds to the
        // calling thread's Looper, so enterRoom has to run on a thread that has one, such as the
        // main thread.
        int orien = pushView.getResources().getConfiguration().orientation;
        if (orien == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            new Handler().postDelayed(() -> trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE), 2000);
        } else if (orien == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        }
        // Preview mirror 0 and encoder mirror off are the same values the mirror toggle in
        // showMoreDialog restores when isMirror is false.
        trtcCloud.setLocalViewMirror(0);
        trtcCloud.setVideoEncoderMirror(false);
        // enterRoom only starts the join; the QoS, beauty, echo-cancellation and encoder settings
        // below are applied right after the call returns, and enterRoomCallBack runs before any
        // listener event reports the outcome.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        //设置网络质量控制,选择流畅模式
        TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        trtcNetworkQosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        trtcCloud.setNetworkQosParam(trtcNetworkQosParam);
        // Smooth beauty style at level 5 with whiteness level 1 is applied to the local picture on
        // each entry.
        TXBeautyManager beautyManager = trtcCloud.getBeautyManager();
        beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleSmooth);
        beautyManager.setBeautyLevel(5);
        //美白
        beautyManager.setWhitenessLevel(1);
        // Turns on acoustic echo cancellation through the SDK's JSON experimental interface; the
        // string is the literal request handed to it.
        trtcCloud.callExperimentalAPI("{\"api\":\"enableAudioAEC\",\"params\":{\"enable\":1}}");
        // Starts with the tier-1 parameters, matching the initial videoConfig value that
        // initDelayListener compares against.
        setVideoConfig(trtcCloud, 108, 600, 0);
        saveLog("进入直播间成功");
        mVPushLive.enterRoomCallBack();
        //记录房间信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveLog("直播间信息", "userId:" + mUserId, "roomId:" + mRoomId);
            }
        }, 1000);
    }

    /**
     * 视频参数配置
     *
     * @param trtcCloud                腾讯云参数
     * @param videoResolution          分辨率
     * @param videoResolutionBitRate   视频比特率
     * @param videoResolutionModelType 模式类型
     */
    @Override
    public void setVideoConfig(TRTCCloud trtcCloud, int videoResolution, int videoResolutionBitRate, int videoResolutionModelType) {
        // Frame rate is fixed at 15 fps; resolution, bitrate and resolution mode come from the
        // caller. enterRoom and the delay tiers in initDelayListener are the callers in this
        // class.
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        //视频分辨率
        param.videoResolution = videoResolution;
        //视频帧率
        param.videoFps = 15;
        ///视频比特率
        param.videoBitrate = videoResolutionBitRate;
        // 分辨率模式
        param.videoResolutionMode = videoResolutionModelType;
        //改变分辨率
        trtcCloud.setVideoEncoderParam(param);
    }

    /**
     * 初始化IM
     *
     * @param pushLiveActivity
     * @param mGroupId         群组id
     * @param mUserId          用户id
     * @param mUserSig        用户签名
     */
    @Override
    public void initIM(PushLiveActivity pushLiveActivity, String mGroupId, String mUserId, String mUserSig) {
        //初始化SDK
        TIMSdkConfig config = new TIMSdkConfig(1400326494)
                .enableLogPrint(true)
                .setLogLevel(3)
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
        // The SDK is initialised, with its log path under external storage, before login starts.
        // On login failure a dialog offers only an exit that logs out and finishes the activity;
        // on success the group conversation and a C2C conversation are fetched and handed to the
        // view.
        TIMManager.getInstance().init(pushLiveActivity, config);
        //首次登陆
        TIMManager.getInstance().login(mUserId, mUserSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //登录失败
                System.out.println("首次登录失败    " + code + "      " + desc);
                saveLog("IM进直播间登录失败 -1", "errMsg:" + desc, "errorCode:" + code);
                // The dialog is built with no negative button text, so its only action is the
                // positive one that logs out and closes the room.
                pushLiveActivity.showDialog("直播间消息模块初始化失败,请尝试退出直播间重新进入", "退出直播间", null, new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick(String token) {
                        saveLog("直播间消息模块初始化失败,请尝试退出直播间重新进入");
                        //登出
                        TIMManager.getInstance().logout(null);
                        pushLiveActivity.finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                    }
                });
            }

            @Override
            public void onSuccess() {
                saveLog("IM进直播间登录成功");
                //获取群聊和单聊会话
                TIMConversation mGroupChatManage = TIMManager.getInstance().getConversation(
                        TIMConversationType.Group,
                        mGroupId);
                // This C2C conversation is keyed by the teacher's own id; messages to a student
                // build a separate conversation from the student's id in sendPrivateChatMsg and in
                // the private-chat popup.
                TIMConversation mPrivateChatManage = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mUserId);
                mVPushLive.onInitIM(mGroupChatManage, mPrivateChatManage);
            }
        });
        //设置imsdk监听
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    // A forced-offline event ends the class on this device: toast, log entry,
                    // logout and finish, in that order.
                    @Override
                    public void onForceOffline() {
                        //被其他终端踢下线
                        mVPushLive.showToast("您的账号已在别处登录!");
                        saveLog("账号在别处登录!");
                        TIMManager.getInstance().logout(null);//登出
                        pushLiveActivity.finish();
                    }

                    @Override
                    public void onUserSigExpired() {
                        //用户签名过期了，重新登录IM
                        saveLog("IM签名过期!");
                        // Re-login goes through loginIM, which reads the signature from the view's
                        // getUserSig rather than the mUserSig captured by initIM.
                        loginIM(mUserId);
                    }

                });
        userConfig.enableReadReceipt(true);//打开已读回执
        // The user config, with the status listener and read receipts, is applied after login has
        // already been started.
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * 结束课程
     *
     * @param mBookingId       课程id
     * @param teacherBrushColor 涂鸦颜色
     * @param teacherBrushPx    涂鸦粗细
     */
    @Override
    public void getDropStudio(String mBookingId, String teacherBrushColor, String teacherBrushPx) {
        // Both branches send the booking id with the brush color and width and forward the raw
        // response to getDropStudios; they differ in endpoint, HTTP method and the name of the
        // booking parameter.
        if ("online".equals(mType)) {
            OkGoUtil.getInstance()
                    .NewPOST("app/live/finishClass")
                    .addTeacherId()
                    .params("onlineBookingId", mBookingId)
                    .params("teacherBrushColor", teacherBrushColor)
                    .params("teacherBrushPx", teacherBrushPx)
                    .request(true, new RequestCallback() {
                        @Override
                        public void success(String data) {
                            Log.d("返回值", "success: " + data);
                            mVPushLive.getDropStudios(data);
                        }
                    });
        } else {
            OkGoUtil.getInstance()
                    .mingGET("/app/student/booking/teacherClickFinishClassButton.do")
                    .addTeacherId()
                    .params("bookingId", mBookingId)
                    .params("teacherBrushColor", teacherBrushColor)
                    .params("teacherBrushPx", teacherBrushPx)
                    .request(true, new RequestCallback() {
                        @Override
                        public void success(String data) {
                            Log.d("返回值", "success: " + data);
                            mVPushLive.getDropStudios(data);
                        }
                    });
        }
    }

    /**
     * view转位图
     *
     * @param mFrameLayout 截图
     * @return 图片
     */
    @Override
    public Bitmap getViewImage(View mFrameLayout) {
        // The cache is built and copied with createBitmap before it is switched off, because
        // switching the drawing cache off discards it.
        mFrameLayout.setDrawingCacheEnabled(true);
        mFrameLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mFrameLayout.getDrawingCache());
        mFrameLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 开启白板混流录制
     *
     * @param pushLiveActivity
     * @param mBookingId       课id
     * @param roomId           房间号id
     */
    @Override
    public void getBoardFlow(PushLiveActivity pushLiveActivity, String mBookingId, String roomId) {
        // Starts the server-side whiteboard mixed-stream recording for this booking and room, with
        // the teacher id added to the request.
        OkGoUtil.getInstance()
                .addTeacherId()
                .POST("api/mixedFlow/openWhiteBoardMixedFlowRecording")
                .params("bookingId", mBookingId)
                .params("roomId", roomId).request(true, new RequestCallback() {
            @Override
            public void success(String data) {
                // Only the success callback parses the body; a response that is not JSON or lacks
                // an integer code is printed and otherwise ignored. With a code other than 10000
                // and a data field holding an empty string, neither branch runs and the room stays
                // open.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // 10000 means success. Any other code with non-empty data shows that text and
                    // closes the live room. A missing data field shows a generic failure text and
                    // also closes the room.
                    if (jsonObject.getInt("code") == 10000) {
                        pushLiveActivity.showToast("开启白板录制成功");
                    } else if (jsonObject.getInt("code") != 10000 && !jsonObject.optString("data", "开启白板录制失败").isEmpty()) {
                        pushLiveActivity.showToast(jsonObject.optString("data", "开启白板录制失败"));
                        pushLiveActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开始或结束白板模式记录
     *
     * @param mBookingId         课程表Id
     * @param isLandscape        当前是否为横屏
     * @param statusBoard        是否开启白板模式
     * @param xAxis x坐标
     * @param operationStatus    白板数字
     * @param recordCallBack     回调
     */
    @Override
    public void getWhiteboardRecording(String mBookingId, boolean isLandscape, boolean statusBoard, double xAxis, String operationStatus, boardRecordCallBack recordCallBack) {
        // An empty operationStatus is replaced by "3" when statusBoard is true and "4" when it is
        // false; a non-empty one is sent as given. Landscape sends width and height "0", portrait
        // "0.142", and yAxis is "0" in every case.
        if ("online".equals(mType)) {
            OkGoUtil.getInstance()
                    .NewPOST("app/live/addLiveOperationInfo")
                    .addTeacherId()
                    .params("onlineBookingId", mBookingId)
                    .params("operationStatus", operationStatus.isEmpty() ? statusBoard ? "3" : "4" : operationStatus)
                    .params("width", isLandscape ? "0" : "0.142")
                    .params("height", isLandscape ? "0" : "0.142")
                    .params("xAxis", String.valueOf(xAxis))
                    .params("yAxis", "0")
                    .request(true, new RequestCallback() {
                        @Override
                        public void success(String data) {
                            // The callback is optional; both outcomes are skipped when it is null.
                            if (recordCallBack != null) {
                                recordCallBack.recordSuccess();
                            }
                        }

                        @Override
                        public void error() {
                            if (recordCallBack != null) {
                                recordCallBack.recordError();
                            }
                        }
                    });
        } else {
            // This branch sends operationStatus exactly as given, without the empty-status default
            // of the online branch, and uses the same landscape and portrait size values.
            OkGoUtil.getInstance().addTeacherId().POST("api/mixedFlow/recordWhiteBoardTime")
                    .params("bookingId", bookingId)
                    .params("operationStatus", operationStatus)
                    .params("width", isLandscape ? "0" : "0.142")
                    .params("height", isLandscape ? "0" : "0.142")
                    .params("xAxis", String.valueOf(xAxis))
                    .params("yAxis", "0")
                    .request(true, new RequestCallback() {
                        @Override
                        public void success(String data) {
                            if (recordCallBack != null) {
                                recordCallBack.recordSuccess();
                            }
                        }

                        @Override
                        public void error() {
                            if (recordCallBack != null) {
                                recordCallBack.recordError();
                            }
                        }
                    });
        }
    }


    /**
     *
     * 权限说明弹窗
     *
     * @param pushLiveActivity 直播间对应的activity
     *
     */
    public void showPermissionDialog(PushLiveActivity pushLiveActivity) {
        // Lists the three permission groups; confirming runs checkPermission, and cancelling
        // finishes the activity.
        pushLiveActivity.showDialog("为方便学员直播上课,我们需要申请你的以下权限: \n 1.读写存储权限 \n 2.相机权限: 视频互动 \n3.录音权限: 音频互动"
                , "确定", "取消", new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String token) {
                checkPermission(pushLiveActivity);
            }

            @Override
            public void onNegtiveClick() {
                pushLiveActivity.finish();
            }
        });
    }

    /**
     * 记录本地日志
     * @param activity
     */
    @Override
    public void initLog(PushLiveActivity activity) {
        // Keeps a rolling index of session log keys under "liveLog", joined by the separator
        // "lkx", and makes this session's key from the formatted current time. The key is set even
        // when the index update fails, so saveNativeLog can still write under it.
        mACache = ACache.get(activity);
        String time = OtherUtil.timeFormat(System.currentTimeMillis() / 1000, 2);
        mLogKey = "直播数据_" + time;
        // An absent or empty index simply becomes this key.
        if (mACache.getAsString("liveLog") == null || mACache.getAsString("liveLog").isEmpty()) {
            mACache.put("liveLog", mLogKey);
        } else {
            try {
                if (mACache.getAsString("liveLog").contains("lkx")) {
                    String[] liveLogArr = mACache.getAsString("liveLog").split("lkx");
                    // With 20 or more entries the first one is dropped and the new key appended,
                    // so a full index of 20 stays at 20: "k1lkxk2…lkxk20" becomes
                    // "k2lkx…lkxk20lkxnew". Only the key leaves the index; the dropped session's
                    // content stays in the cache until the 72-hour lifetime set by saveNativeLog
                    // runs out.
                    if (liveLogArr.length >= 20) {
                        //达到20条,去掉最早的一条
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < liveLogArr.length; i++) {
                            if (i != 0) {
                                stringBuilder.append(liveLogArr[i]).append("lkx");
                            }
                        }
                        mACache.put("liveLog", stringBuilder.toString() + mLogKey);
                        return;
                    }
                }
                // An index with fewer than 20 entries, or one without the separator at all, gets
                // "lkx" and the new key appended.
                mACache.put("liveLog", mACache.getAsString("liveLog") + "lkx" + mLogKey);
            } catch (Exception e) {
                //出现异常,将日志删除
                mACache.clear();
            }
        }
    }


    /**
     *
     * 5秒后隐藏IM消息列表
     *
     */
    @Override
    public void setHideMessage() {
        // Cancelling first makes each call restart the full five seconds: calls at 0 s and at 3 s
        // hide the list at about 8 s.
        if (mMsgListHideTimeStart != null) {
            mMsgListHideTimeStart.cancel();
        }
        // onTick runs at the start and about once a second, holding mShowHide true; onFinish
        // clears it and asks the view to hide the list.
        mMsgListHideTimeStart = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mShowHide = true;
            }

            @Override
            public void onFinish() {
                mShowHide = false;
                mVPushLive.showMsgList(false);
            }
        };
        mMsgListHideTimeStart.start();
    }

    /**
     * 保存本地日志
     * @param content
     */
    public void saveNativeLog(String content) {
        // Before initLog there is no cache and nothing is stored locally.
        if (mACache == null) {
            return;
        }
        // The whole session log is one string that is read, extended with "</br>", a timestamp and
        // the text, and written back; each write resets the entry's lifetime to 72 hours (72 *
        // 3600 seconds).
        String logContent = mACache.getAsString(mLogKey) == null ? "" : mACache.getAsString(mLogKey);
        String time = OtherUtil.timeFormat(System.currentTimeMillis() / 1000, 2);
        logContent = logContent + "</br>" + time + ": " + content;
        mACache.put(mLogKey, logContent, 72 * 3600);
    }

    /**
     * 获取连麦id
     * @param mConnectStudentIdList
     * @return
     */
    public List<String> getFlowList(ArrayList<ConnectListBean> mConnectStudentIdList) {
        // Returns the connected students' ids in list order; an empty list gives an empty result.
        List<String> mFlowList = new ArrayList<>();
        if (mConnectStudentIdList.size() != 0) {
            for (ConnectListBean connectListBean : mConnectStudentIdList) {
                mFlowList.add(connectListBean.studentId);
            }
        }
        return mFlowList;
    }

    /**
     * 登录IM
     *
     * @param mUserId 用户id
     */
    @Override
    public void loginIM(String mUserId) {
        // Uses the view's current signature; a failure is only logged and no retry is scheduled
        // here.
        saveLog("开始登陆IM");
        TIMManager.getInstance().login(
                mUserId,  //用户账号
                mVPushLive.getUserSig(), //用户签名
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        System.out.println("登录失败: " + code + "    " + desc);
                        saveLog("IM进直播间登录失败 1002", "errMsg:" + desc, "errorCode:" + code);
                    }

                    @Override
                    public void onSuccess() {
                        System.out.println("登录成功");
                        saveLog("IM登录成功");
                    }
                });
    }

    /**
     * 初始化IM监听
     */
    @Override
    public void initIMListener() {
        // Walks every element of every new message. Group text goes to onGroupMessageCallBack and
        // shows the list; group custom elements with desc "215" or "216" go to getDestroy or
        // studentOnBefore with the sender id. Any group element, whatever its type, restarts the
        // five-second hide timer.
        TIMMessageListener mTimMessageListener = new TIMMessageListener() {//消息监听器
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {//收到新消息
                for (TIMMessage msg : msgs) {
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        TIMElem elem = msg.getElement(i);
                        TIMConversation timConversation = msg.getConversation();
                        TIMElemType elemType = elem.getType();
                        // Messages in conversations that are neither group nor C2C are passed
                        // over.
                        if (timConversation.getType() == TIMConversationType.Group) {
                            //群消息
                            if (elemType == TIMElemType.Text) {
                                TIMTextElem textElem = (TIMTextElem) elem;
                                mVPushLive.onGroupMessageCallBack(msg, textElem);
                                mVPushLive.showMsgList(true);
                            } else if (elemType == TIMElemType.Custom) {
                                TIMCustomElem elem1 = (TIMCustomElem) elem;
                                String desc = elem1.getDesc();
                                String senderId = msg.getSender();
                                //系统通知，学生下播
                                if ("215".equals(desc)) {
                                    mVPushLive.getDestroy(senderId);
                                } else if ("216".equals(desc)) {
                                    mVPushLive.studentOnBefore(senderId);
                                }
                            }
                            //5秒后隐藏消息列表
                            setHideMessage();
                        } else if (timConversation.getType() == TIMConversationType.C2C) {
                            //会话类型为单聊
                            //判断消息类型
                            if (elemType == TIMElemType.Text) {//文本消息
                                TIMTextElem timTextElem = (TIMTextElem) elem;
                                String senderId = msg.getSender();
                                mVPushLive.onStudentPrivateMessageCallBack(timTextElem, senderId);
                            } else if (elemType == TIMElemType.Custom) {//自定义消息

                                TIMCustomElem elem1 = (TIMCustomElem) elem;
                                String desc = elem1.getDesc();
                                System.out.println("收到单聊自定义消息: " + desc);
                                String senderId = msg.getSender();
                                // Commands arrive in the desc of a custom element; each recognised
                                // code below goes to one view callback together with the sender
                                // id, and an unknown code is only printed.
                                TIMCustomElem timCustomElem = (TIMCustomElem) msg.getElement(0);

                                //举手
                                if ("103".equals(desc)) {
                                    mVPushLive.upHandCallBack(timCustomElem,senderId);
                                } else if ("107".equals(desc)) {
                                    //学员进入教室
                                    mVPushLive.studentEnterRoom(timCustomElem,senderId);
                                } else if ("108".equals(desc)) {
                                    //学员退出教室
                                    mVPushLive.studentExitRoom(timCustomElem,senderId);
                                } else if ("101".equals(desc)) {
                                    mVPushLive.showToast("同意提问");
                                } else if ("102".equals(desc)) {
                                    mVPushLive.showToast("该学生拒绝了提问请求");
                                } else if ("113".equals(desc)) {
                                    //音频下载
                                    mVPushLive.studentMusicDownloadCallBack(senderId,timCustomElem);
                                } else if ("117".equals(desc)) {
                                    //学员心跳包,更新时间戳
                                    mVPushLive.refreshHearbeatTime(senderId);
                                } else if ("116".equals(desc)) {
                                    //延迟值
                                    mVPushLive.studengDelay(senderId,timCustomElem);
                                }
                            }
                        }
                    }
                }
                // Returning false leaves the messages available to any other registered message
                // listener.
                return false;
            }
        };
        // The listener is registered with the SDK and also handed to the view; exitRoom removes
        // the listener it is given.
        TIMManager.getInstance().addMessageListener(mTimMessageListener);
        mVPushLive.onIMCallBack(mTimMessageListener);
    }

    /**
     * 初始化私聊列表
     * @param pushLiveActivity
     * @param privateMessageList
     * @param mPrivateChatManage
     * @param mCurrentPrivateChatId
     */
    @Override
    public void initPrivateList(PushLiveActivity pushLiveActivity, ArrayList<C2cbean> privateMessageList, TIMConversation mPrivateChatManage, String mCurrentPrivateChatId) {
        // Builds the private-chat popup once: full width, wrap-content height, focusable so the
        // input can take the keyboard.
        View mPrivateChatDialogView = LayoutInflater.from(pushLiveActivity).inflate(R.layout.dialog_c2c, null);
        PopupWindow mPrivateChatPopupWindow = new PopupWindow(mPrivateChatDialogView, -1, -2);
        mPrivateChatPopupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPrivateChatPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPrivateChatPopupWindow.setOutsideTouchable(true);
        mPrivateChatPopupWindow.setTouchable(true);
        mPrivateChatPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Dismissing restores full window alpha, undoing the 0.6 dim applied when the student list
        // opens this popup.
        mPrivateChatPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = pushLiveActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                pushLiveActivity.getWindow().setAttributes(lp);
            }
        });
        RecyclerView mPrivateChatRecyclerView = mPrivateChatDialogView.findViewById(R.id.recycler_message);
        Button mPrivateChatSubmitButton = mPrivateChatDialogView.findViewById(R.id.btn_send);
        EditText mPrivateChatEditView = mPrivateChatDialogView.findViewById(R.id.edit_message);
        TextView mPrivateChatDialogName = mPrivateChatDialogView.findViewById(R.id.tv_stuname);
        LinearLayoutManager manager = new LinearLayoutManager(pushLiveActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPrivateChatRecyclerView.setLayoutManager(manager);
        C2cAdapter mPrivateAdapter = new C2cAdapter(pushLiveActivity);
        mPrivateChatRecyclerView.setAdapter(mPrivateAdapter);

        // Hands the popup, adapter, list and name view to the view layer; initStudentList later
        // reaches the same popup and adapter through PushLiveActivity fields.
        mVPushLive.onInitPrivateListCallBack(mPrivateChatDialogView,mPrivateAdapter,mPrivateChatPopupWindow,mPrivateChatRecyclerView,mPrivateChatDialogName,mPrivateChatManage);

        mPrivateChatSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target conversation is looked up at click time from the activity's current
                // chat id, not from the mPrivateChatManage argument, so a send goes to whichever
                // student was selected last.
                TIMConversation currentChatManage = TIMManager.getInstance().getConversation(TIMConversationType.C2C, pushLiveActivity.mCurrentPrivateChatId);
                TIMMessage msg = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                // Empty input returns silently before any text is set on the element.
                if (mPrivateChatEditView.getText().toString().isEmpty()) return;
                elem.setText(mPrivateChatEditView.getText().toString());
                int status = msg.addElement(elem);
                if (status != 0) {
                    mVPushLive.showToast("请输入要发送的消息");
                    return;
                }
                // Status 3 is treated, as the log text says, as not logged in or still logging in:
                // the message is dropped with errcode 1 and a login is started, so the teacher has
                // to send it again.
                if (TIMManager.getInstance().getLoginStatus() == 3) {
                    saveLog("私聊消息发送失败,登录状态为未登录或登录中");
                    mVPushLive.showToast("私聊消息发送失败 errcode: 1");
                    loginIM(pushLiveActivity.mUserId);
                    return;
                }
                // A null login user passes this check; a different logged-in user drops the
                // message with errcode 2 and starts a login as the activity's user.
                if (TIMManager.getInstance().getLoginUser()!=null&&!TIMManager.getInstance().getLoginUser().equals(pushLiveActivity.mUserId)) {
                    saveLog("私聊消息发送失败,IM登录的不是当前用户");
                    mVPushLive.showToast("私聊消息发送失败 errcode: 2");
                    loginIM(pushLiveActivity.mUserId);
                    return;
                }
                // The input is cleared before the send finishes. The error log therefore reads the
                // text from the message element.
                mPrivateChatEditView.setText("");
                // The input was already cleared above; the send result only updates the log and,
                // on success, the selected student's history.
                currentChatManage.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {//发送消息失败
                        saveLog("私聊消息发送失败", "content:" + elem.getText(), "errMsg:" + desc, "errorCode:" + code);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {//发送消息成功
                        saveLog("私聊消息发送成功", "content:" + msg);
                        // On success the text is appended to the matching student's stored history
                        // and the shared adapter is reloaded from that list; Integer.MAX_VALUE as
                        // a scroll distance reaches the bottom.
                        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : pushLiveActivity.mStudentBeanList) {
                            System.out.println("发送私聊消息: " + studentListBean.getStudentEncryptId() + "      " + mPrivateChatManage.getPeer() + "       " + pushLiveActivity.mCurrentPrivateChatId);
                            if (studentListBean.getStudentEncryptId().equals(pushLiveActivity.mCurrentPrivateChatId)) {
                                studentListBean.privateMessageList.add(new C2cbean(elem.getText(), "0", ""));
                                mPrivateAdapter.setData(studentListBean.privateMessageList);
                                mPrivateChatRecyclerView.smoothScrollBy(0, Integer.MAX_VALUE);
                                break;
                            }
                        }
                        // Passes the conversation actually used for this send back to the view.
                        mVPushLive.onInitPrivateListCallBack(mPrivateChatDialogView,mPrivateAdapter,mPrivateChatPopupWindow,mPrivateChatRecyclerView,mPrivateChatDialogName,currentChatManage);
                    }
                });
            }
        });
    }

    /**
     * 初始化学生列表
     * @param pushLiveActivity
     * @param mStudentBeanList
     * @param mStudentListDialog
     * @param mCurrentPrivateChatId
     * @param mPrivateChatDialogName
     * @param mConnectStudentIdList
     * @param mPrivateChatDialogView
     * @param mPrivateChatPopupWindow
     */
    @Override
    public void initStudentList(PushLiveActivity pushLiveActivity, List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList, BottomSheetDialog mStudentListDialog, String mCurrentPrivateChatId, TextView mPrivateChatDialogName, ArrayList<ConnectListBean> mConnectStudentIdList, View mPrivateChatDialogView, PopupWindow mPrivateChatPopupWindow) {
        // Each call inflates a new list view and a new adapter, replacing the previous adapter
        // field, and gives both to the view.
        View mStudentListDialogView = View.inflate(pushLiveActivity, R.layout.dialog_studentlist, null);
        RecyclerView mStudentListRecyclerView = mStudentListDialogView.findViewById(R.id.recycle_studentlist);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(pushLiveActivity);
        mStudentListRecyclerView.setLayoutManager(mLinearLayoutManager);
        mStudentListAdapter = new StudentlistAdapter(pushLiveActivity);
        mStudentListRecyclerView.setAdapter(mStudentListAdapter);
        mStudentListAdapter.setData(mStudentBeanList);
        mStudentListAdapter.notifyDataSetChanged();
        mVPushLive.onStudentListCallBack(mStudentListDialogView,mStudentListAdapter);
        // Item clicks carry the row position as a string; it is parsed and used as an index into
        // mStudentBeanList, so the adapter rows have to stay in the same order as that list.
        mStudentListAdapter.setOnClicklayoutone(new StudentlistAdapter.OnClicklayoutone() {
            //学员列表条目点击事件
            @Override
            public void onClick(String position, String studentId, String studentName) {
                View bottomView = View.inflate(pushLiveActivity, R.layout.dialog_personage, null);
                TextView mStudentNameTextView = bottomView.findViewById(R.id.stu_name);//名字
                TextView mStudentPrivateChatButton = bottomView.findViewById(R.id.tv_c2c);//私聊
                TextView mStudentMuteAudioButton = bottomView.findViewById(R.id.tv_quizzer);//提问
                TextView mStudentMuteAllAudioButton = bottomView.findViewById(R.id.tv_shutup);//禁言
                TextView mLikeButton = bottomView.findViewById(R.id.tv_star);//赞
                ImageView singleXiaoxi = bottomView.findViewById(R.id.singleXiaoXi);
                mStudentNameTextView.setText(studentName);
                // The per-student unread dot is made visible only when this student has unread
                // messages; otherwise it keeps the visibility the layout gives it.
                if (mStudentBeanList.get(Integer.parseInt(position)).ifxiaoxi) {
                    singleXiaoxi.setVisibility(View.VISIBLE);
                }
                // The label offers the opposite of the student's current mute state.
                mStudentMuteAllAudioButton.setText(mStudentBeanList.get(Integer.parseInt(position)).isMuteAudio ? "取消禁言" : "禁言");
                BottomSheetDialog bottomPasswordDialog = new BottomSheetDialog(pushLiveActivity);
                bottomPasswordDialog
                        .contentView(bottomView)
                        .heightParam(-2)
                        .inDuration(200)
                        .outDuration(200)
                        .cancelable(true)
                        .show();
                //禁言
                mStudentMuteAllAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "106" with the toast "已解除禁言" when the student is muted and "105"
                        // with "已禁言" otherwise, then flips the local flag at once, without waiting
                        // for the send result.
                        bottomPasswordDialog.dismiss();
                        pushLiveActivity.mStudentListDialog.dismiss();
                        boolean isMuteAudio = mStudentBeanList.get(Integer.parseInt(position)).isMuteAudio;
                        sendPrivateChatMsg(studentId, isMuteAudio ? "106" : "105", isMuteAudio ? "已解除禁言" : "已禁言");
                        mStudentBeanList.get(Integer.parseInt(position)).isMuteAudio = !isMuteAudio;
                    }
                });
                //私聊；
                mStudentPrivateChatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears this student's unread flag, then recomputes both badges: the
                        // first student still flagged makes them visible and stops the loop, and
                        // if none is flagged the last pass leaves them hidden. For flags [false,
                        // true, false] the first pass hides them and the second shows them again.
                        mStudentBeanList.get(Integer.parseInt(position)).ifxiaoxi = false;
                        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
                            if (studentListBean.ifxiaoxi) {
                                mStulistXiaoxi.setVisibility(View.VISIBLE);
                                singleXiaoxi.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                mStulistXiaoxi.setVisibility(View.GONE);
                                singleXiaoxi.setVisibility(View.GONE);
                            }
                        }
                        bottomPasswordDialog.dismiss();
                        pushLiveActivity.mStudentListDialog.dismiss();
                        // The current chat id is updated before the popup opens, so its send
                        // button targets this student; the 0.6 alpha dims the activity until the
                        // popup's dismiss listener resets it.
                        mVPushLive.updateCurrentPrivateChatId(studentId);
                        pushLiveActivity.mPrivateChatDialogName.setText(studentName);
                        pushLiveActivity.mPrivateChatPopupWindow.showAtLocation(pushLiveActivity.mPrivateChatDialogView, Gravity.BOTTOM, 0, 0);
                        WindowManager.LayoutParams lp = pushLiveActivity.getWindow().getAttributes();
                        lp.alpha = 0.6f;
                        pushLiveActivity.getWindow().setAttributes(lp);

                        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
                            System.out.println("私聊-> : " + studentListBean.getStudentEncryptId() + "      " + studentId);
                            if (studentListBean.getStudentEncryptId().equals(studentId)) {
                                for (C2cbean c2cbean : studentListBean.privateMessageList) {
                                    System.out.println("私聊添加->" + c2cbean.getMessage());
                                }
                                // Loads this student's stored history into the shared private-chat
                                // adapter.
                                pushLiveActivity.mPrivateAdapter.setData(studentListBean.privateMessageList);
                                break;
                            }
                        }
                    }
                });
                //提问
                mStudentMuteAudioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomPasswordDialog.dismiss();
                        pushLiveActivity.mStudentListDialog.dismiss();
                        // Counts how often the student appears in the connected list; the question
                        // request "100" is sent only when that count is zero.
                        int flag = 0;
                        for (ConnectListBean connectListBean : mConnectStudentIdList) {
                            if (connectListBean.studentId.equals(studentId)) {
                                flag ++;
                            }
                        }
                        if (flag == 0) sendPrivateChatMsg(studentId, "100", "提问");
                        else mVPushLive.showToast("当前正在跟该学员连麦中!");
                    }
                });
                //点赞
                mLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the current chat id to this student before sending the "206" like
                        // command.
                        mVPushLive.updateCurrentPrivateChatId(studentId);
                        sendPrivateChatMsg(studentId,"206","点赞");
                        bottomPasswordDialog.dismiss();
                        pushLiveActivity.mStudentListDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 设置老师混流
     * @param isAddStudent
     * @param mUserId
     * @param mRoomId
     * @param screenWidth
     * @param screenHeight
     * @param config
     * @param trtcCloud
     */
    @Override
    public void setTeacherMix(boolean isAddStudent, String mUserId, int mRoomId, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud trtcCloud) {
        // Places the teacher's stream in the mix: height 6/7 of the screen height, width 16/9 of
        // that, centred horizontally, with a top offset of one sixth of the height that leaves
        // room for the tile row. In integer steps, screenHeight 1080 and screenWidth 2340 give 925
        // high, 1644 wide, x 348 and y 154.
        TRTCCloudDef.TRTCMixUser localUser = new TRTCCloudDef.TRTCMixUser();
        localUser.userId = mUserId;  //此处即进房时填入的userId
        localUser.zOrder = 0;
        localUser.roomId = String.valueOf(mRoomId);
        localUser.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        int mainWidth = screenHeight * 6 / 7 * 16 / 9;
        int mainHeight = screenHeight * 6 / 7;
        localUser.x = (screenWidth - mainWidth) / 2;
        localUser.y = mainHeight / 6;
        localUser.width = mainWidth;
        localUser.height = mainHeight;
        // The mix list is rebuilt with only the teacher, so setStudentMix, which appends to it,
        // has to run after this to add students.
        config.mixUsers = new ArrayList<>();
        config.mixUsers.add(localUser);
        // With isAddStudent false the layout is only stored in config and not sent to the SDK.
        if (isAddStudent) {
            trtcCloud.setMixTranscodingConfig(config);
        }
    }

    /**
     * 初始化混流
     * @param videoWidth
     * @param videoHeight
     * @param mRoomId
     * @param mUserId
     */
    @Override
    public void initMixVideo(int videoWidth, int videoHeight, int mRoomId, String mUserId) {
        // Prepares a manual-mode mix config (850 kbps video, a keyframe interval of 2, 15 fps, 48
        // kHz stereo audio at 64 kbps, background 0) and gives it to the view; nothing goes to the
        // SDK here, and the positions come from setTeacherMix and setStudentMix.
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        //直播 appId 与业务 bizId
        config.appId = 1253281174;
        config.bizId = 83592;
        //视频分辨率
        config.videoWidth = videoWidth;
        config.videoHeight = videoHeight;
        //视频比特率
        config.videoBitrate = 850;
        //关键帧间隔
        config.videoGOP = 2;
        //视频帧率
        config.videoFramerate = 15;
        //音频采样率
        config.audioSampleRate = 48000;
        //音频比特率
        config.audioBitrate = 64;
        //音频通道
        config.audioChannels = 2;
        //背景颜色
        config.backgroundColor = 0;
        //混流模式
        config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual;
        mVPushLive.onInitMixVideoCallBack(config);
    }

    /**
     * 设置学员混流
     * @param mConnectStudentIdList
     * @param screenWidth
     * @param screenHeight
     * @param config
     * @param trtcCloud
     * @param mVideoPosition
     * @param mUserId
     */
    @Override
    public void setStudentMix(ArrayList<ConnectListBean> mConnectStudentIdList, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud trtcCloud, int mVideoPosition, String mUserId) {
        // Adds one small tile per connected entry along the top row: width 8/27 and height 1/6 of
        // the main height, starting at the main view's left edge. With main height 925 and x 348,
        // tiles are 274 by 154 and tile 2 starts at 348 + 2 * 274 = 896; six tiles span 6 * 274 =
        // 1644, the main width.
        for (int i = 0; i < mConnectStudentIdList.size(); i++) {
            TRTCCloudDef.TRTCMixUser localUser = new TRTCCloudDef.TRTCMixUser();
            localUser.zOrder = 0;
            // The slot at mVideoPosition carries the teacher's id instead of that student's, so
            // the teacher's stream is drawn in that small slot.
            if (mVideoPosition == i) {
                localUser.userId = mUserId; //老师占用该位置
            } else {
                localUser.userId = mConnectStudentIdList.get(i).studentId;
            }
            int mainWidth = screenHeight * 6 / 7 * 16 / 9;
            int x = (screenWidth - mainWidth) / 2;
            int smallViewWidth = screenHeight * 6 / 7 * 8 / 27;
            int smallViewHeight = screenHeight * 6 / 7 / 6;
            localUser.x = x + i * smallViewWidth;
            localUser.width = smallViewWidth;
            localUser.height = smallViewHeight;
            localUser.y = 0;
            config.mixUsers.add(localUser);
        }
        // The whole config, teacher plus every tile, is pushed in one call.
        trtcCloud.setMixTranscodingConfig(config);
    }

    //创建浮窗
    @Override
    public void createFloawWindow(String mUserId, PushLiveActivity pushLiveActivity, ArrayList<ConnectListBean> mConnectStudentIdList, RelativeLayout mStudentVideoViewItem, List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList, TRTCCloud mTrtcCloud, boolean isLandscape, boolean isFrontCamera, TXCloudVideoView mPushVideoView) {
        // mUserId here is the student being connected. The entry joins the connected list first,
        // and the tile's position comes from the container's child count before addView, so the
        // n-th tile added sits at index n.
        ConnectListBean connectListBean = new ConnectListBean(mUserId, false);
        connectListBean.isMuteAudio = false;
        mConnectStudentIdList.add(connectListBean);
        View view = View.inflate(pushLiveActivity, R.layout.live_sub_view_layout, null);
        // The starting size from the deprecated helpers is overwritten in both branches below.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(getSmallViewWidth(pushLiveActivity), getSmallViewHeight(pushLiveActivity));
        // Landscape lines tiles up along the top: left margin border + smallWidth * count + pad/2,
        // so with border 348 and width 274 the third tile (count 2) starts at 896. Portrait stacks
        // them down the right side with width and height swapped, left margin at the big view
        // height, and rotates the remote picture 90 degrees.
        if (pushLiveActivity.isLandscape) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = getNewBlackBorderWidth() + getNewSmallViewWidth() * mStudentVideoViewItem.getChildCount() + getTeacherPadSize() / 2;
            layoutParams.width = getNewSmallViewWidth();
            layoutParams.height = getNewSmallViewHeight();
            pushLiveActivity.mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.topMargin = getNewBlackBorderWidth() + getNewSmallViewWidth() * mStudentVideoViewItem.getChildCount() + getTeacherPadSize() / 2;
            layoutParams.leftMargin = getNewBigViewHeight();
            layoutParams.width = getNewSmallViewHeight();
            layoutParams.height = getNewSmallViewWidth();
            pushLiveActivity.mTrtcCloud.setRemoteViewRotation(connectListBean.studentId, TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
        }
        mStudentVideoViewItem.addView(view, layoutParams);
        // The tile label and the entry's name use the student's nickname, or the placeholder
        // "示例学员" when it is empty; a student missing from the list leaves the label with the
        // layout's text.
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : mStudentBeanList) {
            if (String.valueOf(studentListBean.getStudentEncryptId()).equals(mUserId)) {
                TextView mNickName = view.findViewById(R.id.name);
                mNickName.setText(TextUtils.isEmpty(studentListBean.getNickName()) ? "示例学员" : studentListBean.getNickName());
                connectListBean.studentName = TextUtils.isEmpty(studentListBean.getNickName()) ? "示例学员" : studentListBean.getNickName();
                break;
            }
        }
        // Remote video is rendered into the tile's cloud view in fill mode.
        mTrtcCloud.startRemoteView(mUserId, getStudentVideoView(view));
        mTrtcCloud.setRemoteViewFillMode(mUserId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        Button mSudentMuteAudioButton = view.findViewById(R.id.btn_mute_audio);
        mSudentMuteAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles every connected entry with this id: a muted entry gets "203", otherwise
                // "202"; the icon and the flag change at once, without waiting for the send
                // result.
                for (ConnectListBean bean : mConnectStudentIdList) {
                    if (bean.studentId.equals(mUserId)) {
                        if(bean.isMuteAudio) {
                            sendPrivateChatMsg(mUserId, "203", "取消静音");
                        }
                        else {
                            sendPrivateChatMsg(mUserId, "202", "开启静音");
                        }
                        mSudentMuteAudioButton.setBackgroundResource(bean.isMuteAudio ? R.drawable.live_unmute_audio : R.drawable.live_mute_audio);
                        bean.isMuteAudio = !bean.isMuteAudio;
                    }
                }
            }
        });
        // The close button only asks for confirmation; on confirm the view's onCloseStudentConnect
        // receives the student id.
        view.findViewById(R.id.btn_mute_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushLiveActivity.showDialog("确定关闭该学员的互动吗?", "关闭", "取消", new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick(String token) {
                        mVPushLive.onCloseStudentConnect(mUserId);
                    }
                    @Override
                    public void onNegtiveClick() {
                    }
                });
            }
        });
        //双击浮窗事件
        view.setOnClickListener(new DoubleClickListener() {
            // A double tap hands this tile view to the view's onStudentFloatViewClickCallBack.
            @Override
            public void onDoubleClick(View v) {
                mVPushLive.onStudentFloatViewClickCallBack(view,true);
            }
        });
        mVPushLive.onCreateFloatWindowCallBack();
    }

    /**
     * 学员上下直播间
     * @param mInOutStatus
     * @param mUserId
     * @param mBookingId
     */
    @Override
    public void closeStudentRoom(String mInOutStatus, String mUserId, String mBookingId) {
        // Records a student's entry or exit against the online booking; the response is ignored.
        OkGoUtil.getInstance().NewPOST("app/live/addStudentInOutReocrd")
                .params("inOutStatus", mInOutStatus)
                .params("studentId", mUserId)
                .params("onlineBookingId", mBookingId)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String data) {
                    }
                });
    }

    @Override
    public void exitRoom(PushLiveActivity pushLiveActivity, boolean isAddStudent, TRTCCloud mTrtcCloud, TRTCCloudListener mTRTCCloudListener, TIMMessageListener mTimMessageListener, String mUserId, int mRoomId, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config) {
        // With students mixed, the config's mix list is reset to the teacher alone before the SDK
        // instance is torn down.
        if (isAddStudent) {
            setTeacherMix(false, mUserId, mRoomId, screenWidth, screenHeight, config, mTrtcCloud);
        }
        // Audio and preview stop first, then the shared TRTC instance is destroyed and the
        // activity's listener reference cleared; the IM listener is removed from the SDK and from
        // the activity in the same way.
        mTrtcCloud.stopLocalAudio();
        mTrtcCloud.stopLocalPreview();//停止本地预览
        TRTCCloud.destroySharedInstance();
        pushLiveActivity.mTRTCCloudListener = null;
        TIMManager.getInstance().removeMessageListener(mTimMessageListener);
        pushLiveActivity.mTimMessageListener = null;
    }

    /**
     * 关闭直播间
     * @param pushLiveActivity
     * @param teacherBrushColor
     * @param teacherBrushPx
     */
    @Override
    public void closeRoom(PushLiveActivity pushLiveActivity,String teacherBrushColor,String teacherBrushPx) {
        pushLiveActivity.showDialog("确定关闭直播吗?", "确定", "取消", new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String token) {
                // Reports the end of class with the intent booking id and finishes the activity,
                // then calls the countdown's onFinish directly so its completion code runs now;
                // calling onFinish does not cancel the countdown.
                getDropStudio(bookingId,teacherBrushColor,teacherBrushPx);//老师下播的时候调用
                pushLiveActivity.finish();
                if (pushLiveActivity.mTimeStart != null) {
                    pushLiveActivity.mTimeStart.onFinish();
                }
            }
            @Override
            public void onNegtiveClick() {
            }
        });
    }

    /**
     * 学生列表
     * @param activity
     * @param mStudentListDialog
     * @param mStulistXiaoxi
     * @param mStudentListDialogView
     */
    @Override
    public void showStudentListDialog(PushLiveActivity activity, BottomSheetDialog mStudentListDialog, ImageView mStulistXiaoxi, View mStudentListDialogView) {
        // The badge is stored before initStudentList, whose private-chat handler uses it; a new
        // sheet is built on every call.
        this.mStulistXiaoxi = mStulistXiaoxi;
        activity.mStudentListDialog = new BottomSheetDialog(activity);
        initStudentList(activity, activity.mStudentBeanList, activity.mStudentListDialog, activity.mCurrentPrivateChatId, activity.mPrivateChatDialogName,activity.mConnectStudentIdList,activity.mPrivateChatDialogView,activity.mPrivateChatPopupWindow);
        // The sheet shows activity.mStudentListDialogView rather than the mStudentListDialogView
        // argument; initStudentList has just handed its freshly inflated view to the view layer.
        activity.mStudentListDialog
                .contentView(activity.mStudentListDialogView)
                .heightParam(-2)
                .inDuration(200)
                .outDuration(200)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }

    /**
     * 更多菜单Dialog
     *
     * @param pushLiveActivity
     */
    @Override
    public void showMoreDialog(PushLiveActivity pushLiveActivity) {
        View bottomView = View.inflate(pushLiveActivity, R.layout.dialog_more, null);
        ConstraintLayout mMuteAudioLayout = bottomView.findViewById(R.id.layout_allmute);
        ConstraintLayout mSignInButton = bottomView.findViewById(R.id.layout_sign);
        ConstraintLayout allShutUpLayout = bottomView.findViewById(R.id.layout_allshutup);
        ConstraintLayout mTeachingPlan = bottomView.findViewById(R.id.layout_teacherok);
        ConstraintLayout mChangeCamera = bottomView.findViewById(R.id.changeCameraLayout);
        ConstraintLayout mMusicLayout = bottomView.findViewById(R.id.musicLayout);
        ConstraintLayout mMirror = bottomView.findViewById(R.id.mirrorLayout);
        View mMuteAudioButton = bottomView.findViewById(R.id.sdv_layout_allmute);
        View mAllShutUpButton = bottomView.findViewById(R.id.sdv_allshutup);
        View mMirrorImage = bottomView.findViewById(R.id.mirrorIcon);
        View mMusicImage = bottomView.findViewById(R.id.mirrorIcon);
        TextView mAllMuteTextView = bottomView.findViewById(R.id.isAllMuteText);
        TextView mMirrorTextView = bottomView.findViewById(R.id.mirrorText);
        View mLike = bottomView.findViewById(R.id.starLayout);
        TextView mAllShutUpTextView = bottomView.findViewById(R.id.isAllShutUp);
        // The icons reflect the activity's flags at the moment the sheet opens.
        mAllShutUpButton.setBackgroundResource(pushLiveActivity.ifAllShutUp ? R.drawable.live_shutup_icon : R.drawable.live_cancel_shutup_icon);
        mMuteAudioButton.setBackgroundResource(pushLiveActivity.isAllMuteAudio ? R.drawable.live_mute_icon : R.drawable.live_cancel_mute_icon);
        mMirrorImage.setBackgroundResource(pushLiveActivity.isMirror ? R.drawable.mirror_none_icon: R.drawable.mirror_selected_icon);
        // Stored in a field so rotation can dismiss it; each action below dismisses it first.
        mMoreBottomDialog = new BottomSheetDialog(pushLiveActivity);
        mMoreBottomDialog
                .contentView(bottomView)
                .heightParam(-2)
                .inDuration(200)
                .outDuration(200)
                .cancelable(true)
                .show();
        //发起教学计划
        mTeachingPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                // The three-argument overload puts the code, "201" here, in the custom element's
                // desc and the text in its data.
                sendGroupChatMsg(pushLiveActivity, "201", "发起教学计划成功");
            }
        });
        //全员静音
        mMuteAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                // Sends "202" to mute everyone or "203" to undo it, then flips the flag right
                // away, before the send result arrives.
                if (!pushLiveActivity.isAllMuteAudio)
                    sendGroupChatMsg(pushLiveActivity, "202", "全员静音成功");
                else sendGroupChatMsg(pushLiveActivity, "203", "全员取消静音成功");
                pushLiveActivity.isAllMuteAudio = !pushLiveActivity.isAllMuteAudio;
            }
        });
        //签到
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                sendGroupChatMsg(pushLiveActivity, "200", "发起签到成功");
            }
        });
        //全员禁言
        allShutUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                // "204" shuts up every student and "205" lifts it, chosen by the flag before it
                // flips.
                if (!pushLiveActivity.ifAllShutUp) sendGroupChatMsg(pushLiveActivity, "204", "全员禁言成功");
                else sendGroupChatMsg(pushLiveActivity, "205", "取消全员禁言成功");
                for (LiveTeacherBean.DataBean.StudentListBean studentListBean : pushLiveActivity.mStudentBeanList) {
                    // Each student's flag gets the value after the toggle, then the global
                    // flag flips.
                    studentListBean.isMuteAudio = !pushLiveActivity.ifAllShutUp;
                }
                pushLiveActivity.ifAllShutUp = !pushLiveActivity.ifAllShutUp;

            }
        });
        //切换摄像头
        mChangeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                // The camera switch and the flag change happen together in the same click.
                pushLiveActivity.mTrtcCloud.switchCamera();
                pushLiveActivity.isFrontCamera = !pushLiveActivity.isFrontCamera;
            }
        });
        //赞
        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                sendGroupChatMsg(pushLiveActivity, "206", null);
            }
        });
        //音乐入口，仅关闭弹窗
        mMusicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
            }
        });
        //镜像功能
        mMirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoreBottomDialog.dismiss();
                // When isMirror is true the preview is rotated 180 degrees and the encoded picture
                // mirrored; when false, rotation and both mirror settings go back to the values
                // enterRoom used. The flag flips after the SDK calls and the icon follows it.
                if (pushLiveActivity.isMirror) {
                    pushLiveActivity.mTrtcCloud.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
                    //编码画面镜像
                    pushLiveActivity.mTrtcCloud.setVideoEncoderMirror(true);
                    //本地预览不镜像
                    pushLiveActivity.mTrtcCloud.setLocalViewMirror(2);
                } else {
                    pushLiveActivity.mTrtcCloud.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
                    //编码画面不镜像
                    pushLiveActivity.mTrtcCloud.setVideoEncoderMirror(false);
                    //本地预览镜像自动
                    pushLiveActivity.mTrtcCloud.setLocalViewMirror(0);
                }
                pushLiveActivity.isMirror = !pushLiveActivity.isMirror;
                mMirrorImage.setBackgroundResource(pushLiveActivity.isMirror ? R.drawable.mirror_none_icon: R.drawable.mirror_selected_icon);
            }
        });
    }

    /**
     *
     * 发送群聊消息
     *
     * @param msg 消息
     */
    @Override
    public void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msg) {
        // Text-only form: msg becomes the desc and no data bytes are attached.
        sendGroupChatMsg(pushLiveActivity, null, msg, null, null);
    }

    /**
     *
     * 发送群聊消息
     *
     * @param msgTitle 消息标题
     * @param msgData  消息详情
     */
    @Override
    public void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msgTitle, String msgData) {
        // msgTitle becomes the desc and msgData the data; the private overload takes data first,
        // so the arguments are swapped on the way in.
        sendGroupChatMsg(pushLiveActivity, msgData, msgTitle, null, null);
    }

    /**
     * 发送群聊消息
     *
     * @param msgTitle     消息标题
     * @param msgData      消息详情
     * @param errorMsgDesc 未使用
     */
    public void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msgTitle, String msgData, String errorMsgDesc) {
        // Forwards title and data exactly as the three-argument form does.
        sendGroupChatMsg(pushLiveActivity, msgData, msgTitle, null, null);
    }

    /**
     * 发送群聊消息
     *
     * @param msgData      消息详情
     * @param msgTitle     消息标题
     * @param successToast 成功直播间提示
     * @param callBack     回调
     */
    private void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msgData, String msgTitle, String successToast, TIMValueCallBack<TIMMessage> callBack) {
        // Puts the title in both the offline-push description and the custom element's desc; data,
        // when present, is encoded with the platform default charset.
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setDescr(msgTitle);
        TIMMessage msg = new TIMMessage();
        msg.setOfflinePushSettings(settings);

        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setDesc(msgTitle);
        if (msgData != null) {
            customElem.setData(msgData.getBytes());
        }
        // A rejected element ends the send silently.
        if (msg.addElement(customElem) != 0) {
            return;
        }
        // Status 3 drops the message and starts a login; no toast is shown for this case.
        if (TIMManager.getInstance().getLoginStatus() == 3) {
            saveLog("群聊消息发送失败,登录状态为未登录或登录中");
            loginIM(pushLiveActivity.mUserId);
            return;
        }
        // A null login user passes; a different user drops the message and starts a login as the
        // activity's user.
        if (TIMManager.getInstance().getLoginUser()!=null&&!TIMManager.getInstance().getLoginUser().equals(pushLiveActivity.mUserId)) {
            saveLog("群聊消息发送失败,IM登录的不是当前用户");
            loginIM(pushLiveActivity.mUserId);
            return;
        }
        // Sent through the activity's mGroupChatManage conversation.
        pushLiveActivity.mGroupChatManage.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                saveLog("群聊消息发送失败 " + msgTitle, "errMsg:" + desc, "errorCode:" + code);
                System.out.println("群聊消息发送失败--> " + msgTitle + "     " + code + "    " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                saveLog("群聊消息发送成功", "content:" + msgTitle);
                System.out.println("群聊消息发送成功-->" + msgTitle);
                // Toast and callback are optional; the overloads above pass null for both.
                if (successToast != null) mVPushLive.showToast(successToast);
                if (callBack != null) callBack.onSuccess(msg);
            }
        });
    }

    /**
     * 显示连麦申请列表
     * @param pushLiveActivity
     */
    @Override
    public void showConnectListDialog(PushLiveActivity pushLiveActivity) {
        // Builds a new request list each time, stored on the activity and fed from
        // mConnectStudentList.
        View bottomView = View.inflate(pushLiveActivity, R.layout.dialog_people, null);
        pushLiveActivity.mConnectStudentRecyclerView = bottomView.findViewById(R.id.recycle_people);
        pushLiveActivity.mConnectStudentAdapter = new ConnectPeopleAdapter(pushLiveActivity);
        LinearLayoutManager layout = new LinearLayoutManager(pushLiveActivity);
        pushLiveActivity.mConnectStudentRecyclerView.setLayoutManager(layout);
        pushLiveActivity.mConnectStudentRecyclerView.setAdapter(pushLiveActivity.mConnectStudentAdapter);
        pushLiveActivity.mConnectStudentAdapter.setData(pushLiveActivity.mConnectStudentList);
        // Kept in a field so rotation can dismiss it.
        mBottomInterPasswordDialog = new BottomSheetDialog(pushLiveActivity);
        mBottomInterPasswordDialog
                .contentView(bottomView)
                .heightParam(-2)
                .inDuration(200)
                .outDuration(200)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
        pushLiveActivity.mConnectStudentAdapter.setOnClicklayoutone(new ConnectPeopleAdapter.OnClicklayoutone() {
            @Override
            public void onClick(String studentId, int position) {
                // A student already connected has the request removed at once and the sheet
                // closed.
                for (ConnectListBean connectListBean : pushLiveActivity.mConnectStudentIdList) {
                    if (connectListBean.studentId.equals(studentId)) {
                        mVPushLive.showToast("当前正在跟老师连麦!");
                        pushLiveActivity.mConnectStudentList.remove(position);
                        pushLiveActivity.mConnectStudentAdapter.setData(pushLiveActivity.mConnectStudentList);
                        mBottomInterPasswordDialog.dismiss();
                        return;
                    }
                }
                // The badge is hidden when this is the last pending request. The limit check below
                // shows it again when it keeps the request.
                if (pushLiveActivity.mConnectStudentList.size()-1 == 0) pushLiveActivity.mPeopleXiaoxi.setVisibility(View.GONE);
                // Counts list entries for this id that are marked online; zero means the student
                // has left, so the request is removed and the sheet stays open.
                int arg = 0;
                for (LiveTeacherBean.DataBean.StudentListBean studentListBean : pushLiveActivity.mStudentBeanList) {
                    if (studentListBean.getStudentEncryptId().equals(studentId)) {
                        if (studentListBean.ifonline) {
                            arg++;
                        }
                    }
                }
                if (arg == 0) {
                    mVPushLive.showToast("当前学员已退出直播间");
                    pushLiveActivity.mConnectStudentList.remove(position);
                    pushLiveActivity.mConnectStudentAdapter.setData(pushLiveActivity.mConnectStudentList);
                    return;
                }
                System.out.println("当前连麦人数: " + pushLiveActivity.mConnectStudentIdList.size());
                // At most six students can be connected; the request stays in the list and the
                // badge is shown again.
                if (pushLiveActivity.mConnectStudentIdList.size() >= 6) {
                    mVPushLive.showToast("最多连麦6个学员");
                    pushLiveActivity.mPeopleXiaoxi.setVisibility(View.VISIBLE);
                    return;
                }
                // Side effect: the activity's private conversation now points at this student.
                pushLiveActivity.mPrivateChatManage = TIMManager.getInstance().getConversation(TIMConversationType.C2C, studentId);
                TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
                settings.setDescr("104");
                TIMMessage msg = new TIMMessage();
                msg.setOfflinePushSettings(settings);
                TIMCustomElem customElem = new TIMCustomElem();
                // The invitation is a custom element with desc "104" and no data.
                customElem.setDesc("104");
                if (msg.addElement(customElem) != 0) {
                    return;
                }
                // The request is removed by the position captured at click time, and only after
                // the send succeeds; on error it stays and a line is printed.
                pushLiveActivity.mPrivateChatManage.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        System.out.println("报错了: " + s);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {//消息发送成功
                        pushLiveActivity.mConnectStudentList.remove(position);
                        pushLiveActivity.mConnectStudentAdapter.setData(pushLiveActivity.mConnectStudentList);
                        mBottomInterPasswordDialog.dismiss();
                    }
                });
            }
        });

        mBottomInterPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 群聊列表弹窗
     * @param pushLiveActivity
     */
    @Override
    public void showGroupListDialog(PushLiveActivity pushLiveActivity) {
        View popView = LayoutInflater.from(pushLiveActivity).inflate(R.layout.popup_message, null);
        // Focusable popup for the group input; ADJUST_RESIZE lets it move above the keyboard,
        // which is toggled when the popup opens and again when it is dismissed.
        pushLiveActivity.mGroupPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pushLiveActivity.mGroupPopWindow.setContentView(popView);
        pushLiveActivity.mGroupPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) TeacherApp.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        EditText input_msg = popView.findViewById(R.id.pop_editText);
        Button pop_btn = popView.findViewById(R.id.pop_btn);
        pop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMMessage msg = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                // The text sent is "<teacher name>(老师): <input>"; the split in onSuccess relies on
                // that first ": ".
                elem.setText(pushLiveActivity.mTeacherName + "(老师): " + input_msg.getText().toString());
                // The empty check looks at the raw input, not at the prefixed element text.
                if (input_msg.getText().toString().isEmpty()) {
                    mVPushLive.showToast("发送消息不能为空");
                    return;
                }
                int status = msg.addElement(elem);
                if (status != 0) {
                    mVPushLive.showToast("请输入要发送的消息");
                    return;
                }
                if (TIMManager.getInstance().getLoginStatus() == 3) {
                    saveLog("群聊消息发送失败,登录状态为未登录或登录中");
                    loginIM(pushLiveActivity.mUserId);
                    return;
                }
                // Only a login matching the activity's user sends; a null login user, unlike in
                // the other senders, falls through to the re-login path below.
                if (TIMManager.getInstance().getLoginUser()!=null&&TIMManager.getInstance().getLoginUser().equals(pushLiveActivity.mUserId)) {
                    pushLiveActivity.mGroupPopWindow.dismiss();
                    pushLiveActivity.mGroupChatManage.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                            System.out.println("群聊消息发送失败: " + input_msg.getText().toString() + "   " + i + "     " + s);
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            pushLiveActivity.mGroupRecyclerView.setVisibility(View.VISIBLE);
                            System.out.println("群聊消息发送成功-->" + input_msg.getText().toString());
                            for (int i = 0; i < timMessage.getElementCount(); i++) {
                                TIMElem elem = timMessage.getElement(i);
                                TIMElemType type = elem.getType();
                                // sendMsgId ends up as the id of the sent message; it is written
                                // once per element.
                                pushLiveActivity.sendMsgId = timMessage.getMsgId();
                                if (type == TIMElemType.Text) {
                                    TIMTextElem timTextElem = (TIMTextElem) elem;
                                    Log.e("send", timTextElem.getText());
                                    // The text is split at the first ": " only, so
                                    // "T(老师): a: b" shows "a: b".
                                    pushLiveActivity.mGroupMessageList.add(new GroupchatBean(timTextElem.getText().split(": ", 2)[0], timTextElem.getText().split(": ", 2)[1]));
                                    pushLiveActivity.mGroupAdapter.setData(pushLiveActivity.mGroupMessageList);
                                    pushLiveActivity.mGroupRecyclerView.smoothScrollBy(0,Integer.MAX_VALUE);
                                }
                            }
                            // Sending restarts the hide countdown, so the list stays visible for
                            // five more seconds.
                            setHideMessage();
                        }
                    });
                    return;
                }
                // Reached for a null or different login user; the message is dropped.
                saveLog("群聊消息发送失败,IM登录的不是当前用户");
                loginIM(pushLiveActivity.mUserId);
            }
        });
        pushLiveActivity.mGroupPopWindow.setFocusable(true);
        View view = LayoutInflater.from(pushLiveActivity).inflate(R.layout.activity_live_room_list, null);
        pushLiveActivity.mGroupPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // On dismiss the keyboard is toggled again to hide it.
        pushLiveActivity.mGroupPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) TeacherApp.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    //初始化延迟
    @Override
    public void initDelayListener(TRTCCloud trtcCloud) {
        String delayUrl = "stream.example";
        // Each sample is a delay in milliseconds as text, parsed as a double (a non-numeric value
        // throws inside the callback) and forwarded to the view first. It then falls into one of
        // three bands, and five consecutive samples in one band switch the encoder tier unless
        // that tier is already active. For 320, 350, 400, 310, 500 the fifth sample moves to tier
        // 3 (100, 170); a 200 in between would restart the count.
        DelayTestUtil.getInstance().startDelayThread(delayUrl, new IDelayThreadCallBack() {
            @Override
            public void delay(String delayTime, String content_TCP) {
                double currentDelay = Double.parseDouble(delayTime);
                mVPushLive.onInitDelayCallBack(currentDelay);
                if (currentDelay <= 150.00) {
                    //延迟小于等于150ms
                    delay150Num++;
                    delay300Num = 0;
                    delay300PlusNum = 0;
                    // When tier 1 is already active the counter keeps growing, and only a sample
                    // in another band resets it.
                    if (delay150Num >= 5 && videoConfig != 1) {
                        delay150Num = 0;
                        videoConfig = 1;
                        mVPushLive.showToast("当前网络良好,已为您切换高清分辨率");
                        setVideoConfig(trtcCloud, 108, 600, 0);
                    }
                } else if (currentDelay > 150.00 && currentDelay <= 300.00) {
                    //延迟小于等于300ms且大于150ms
                    delay150Num = 0;
                    delay300Num++;
                    delay300PlusNum = 0;
                    // Same rule for the middle band, switching to tier 2 with (104, 270).
                    if (delay300Num >= 5 && videoConfig != 2) {
                        videoConfig = 2;
                        delay300Num = 0;
                        mVPushLive.showToast("当前网络较差,已为您切换较低分辨率");
                        setVideoConfig(trtcCloud, 104, 270, 0);
                    }
                } else {
                    //延迟大于300ms
                    delay150Num = 0;
                    delay300Num = 0;
                    delay300PlusNum++;
                    // Same rule for delays above 300 ms, switching to tier 3 with (100, 170).
                    if (delay300PlusNum >= 5 && videoConfig != 3) {
                        videoConfig = 3;
                        delay300PlusNum = 0;
                        mVPushLive.showToast("当前网络较差,已为您切换较低分辨率");
                        setVideoConfig(trtcCloud, 100, 170, 0);
                    }
                }
            }

            @Override
            public void unCallBack() {
                // When no result comes back, the tier is forced to 2 at once without counting
                // samples; delay150Num and delay300PlusNum keep their values.
                videoConfig = 2;
                delay300Num = 0;
                mVPushLive.showToast("当前网络较差,已为您切换较低分辨率");
                setVideoConfig(trtcCloud, 104, 270, 0);
                mVPushLive.onUnDelayCallBack();
            }

            @Override
            public void error(Exception e) {

            }
        });
    }

    //初始化白板
    @Override
    public void initWhiteboard(PushLiveActivity pushLiveActivity, String mUserId, int mRoomId, String mRoomName, String sessionId) {
        //创建授权参数对象
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(1400326494, mUserId,mVPushLive.getUserSig());
        //创建初始化参数对象
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        // Auth uses the fixed app id, the given user and the view's signature; sync and drawing
        // are enabled and the 16:9 ratio and fit mode are set before init with the room id.
        mBoard = new TEduBoardController(pushLiveActivity);
        mBoard.setDataSyncEnable(true);
        mBoard.setDrawEnable(true);
        //白板设置画面比例
        mBoard.setBoardRatio("16:9");
        mBoard.setBoardContentFitMode(2);
        //最后调用白板接口
        mBoard.init(authParam, mRoomId, initParam);
        // The black background is set after init.
        mBoard.setBackgroundColor(new TEduBoardController.TEduBoardColor(0xFF000000));
        // With a feature panel open (mFeatures not -1) a touch-down collapses everything through
        // getHide. Otherwise a touch-up, while the menu is visible, hides the menu and course
        // title, keeps the general badge if either the request or the unread badge shows, and
        // restarts or hides the message list like initRightApplication.
        mBoard.getBoardRenderView().setOnTouchListener((v, event) -> {
            if (pushLiveActivity.mFeatures != -1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //收起右侧功能面板
                        getHide(pushLiveActivity);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("xxx", "移动");
                        break;//拖动
                    case MotionEvent.ACTION_UP:
                        Log.e("xxx", "抬起");
                        break;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        Log.e("xxx", "抬起");
                        if (pushLiveActivity.mMenuItem.getVisibility() == View.VISIBLE) {
                            if (pushLiveActivity.mPeopleXiaoxi.getVisibility() == View.VISIBLE || pushLiveActivity.mStulistXiaoxi.getVisibility() == View.VISIBLE) {
                                pushLiveActivity.mGeneral.setVisibility(View.VISIBLE);
                            } else {
                                pushLiveActivity.mGeneral.setVisibility(View.GONE);
                            }
                            pushLiveActivity.mMenuItem.setVisibility(View.GONE);
                            pushLiveActivity.mCourseTalk.setVisibility(View.GONE);
                            if (mShowHide) {
                                //修改隐藏IM消息
                                setHideMessage();
                            } else {
                                pushLiveActivity.mGroupRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        // Drawing is enabled again on each touch-up while no panel is open.
                        mBoard.setDrawEnable(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e("xxx", "移动");
                        break;//拖动
                }
            }
            // Returning false leaves the event to the board view, so drawing still works under
            // this listener.
            return false;
        });
        mVPushLive.onInitWhiteboard(mBoard);
    }

    /**
     * 调色
     * @param mMarkColor
     * @param pushLiveActivity
     */
    @Override
    public void setChangeColor(PushLiveActivity pushLiveActivity, int mMarkColor) {
        // show(null, …) opens the picker without an anchor view; brightness can be changed but
        // alpha cannot, and the chosen color goes to the view through onInitSetcolor.
        new ColorPickerPopup.Builder(pushLiveActivity)
                .initialColor(mMarkColor) // Set initial color
                .enableBrightness(true) // Enable brightness slider or not
                .enableAlpha(false) // Enable alpha slider or not
                .okTitle("选择")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(false)
                .build()
                .show(null, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        System.out.println("当前选中颜色: " + color);
                        mVPushLive.onInitSetcolor(color);
                    }
                });
    }

    /**
     * 右侧应用选择
     * @param activity
     * @param mApplication
     * @param mFuntionsLayout
     */
    @Override
    public void initRightApplication(PushLiveActivity activity, LinearLayout mApplication, RelativeLayout mFuntionsLayout) {
        // Wires each right-side button by its child index; the index is copied into a final local
        // so each lambda keeps its own value.
        for (int i = 0; i < mApplication.getChildCount(); i++) {
            int index = i;
            mApplication.getChildAt(i).setOnClickListener(view -> {
                if (activity.mPeopleXiaoxi.getVisibility() == View.VISIBLE || activity.mStulistXiaoxi.getVisibility() == View.VISIBLE) {
                    activity.mGeneral.setVisibility(View.VISIBLE);
                } else {
                    activity.mGeneral.setVisibility(View.GONE);
                }
                activity.mMenuItem.setVisibility(View.GONE);
                activity.mCourseTalk.setVisibility(View.GONE);
                if (mShowHide) {
                    //修改隐藏IM消息
                    setHideMessage();
                } else {
                    activity.mGroupRecyclerView.setVisibility(View.GONE);
                }
                // Closes whichever panel is open.
                if (activity.mFeatures != -1){
                    if (mFuntionsLayout!=null&&mFuntionsLayout.getChildAt(activity.mFeatures)!=null){
                        mFuntionsLayout.getChildAt(activity.mFeatures).setVisibility(View.GONE);
                        mFuntionsLayout.setVisibility(View.GONE);
                    }
                }
                // Opens the panel for this index unless it was the open one, so a second tap on
                // the same button closes it: with mFeatures 2, tapping button 2 hides panel 2 and
                // does not show it again.
                if (activity.mFeatures != index && mFuntionsLayout!=null && mFuntionsLayout.getChildAt(index)!=null) {
                    mFuntionsLayout.getChildAt(index).setVisibility(View.VISIBLE);
                    mFuntionsLayout.setVisibility(View.VISIBLE);
                }
                // Button 4 jumps to the first board of the first file and hides the paging
                // controls; it needs mBoard initialised and at least one file with one board.
                if (index == 4) {
                    activity.mIsSelect = false;
                    List<TEduBoardController.TEduBoardFileInfo> mFileList = mBoard.getFileInfoList();
                    List<TEduBoardController.TEduBoardInfo> boardInfos = mFileList.get(0).boardInfoList;
                    String boardId = boardInfos.get(0).boardId;
                    mBoard.gotoBoard(boardId);
                    activity.mTurn_page.setVisibility(View.GONE);
                    activity.mPages.setVisibility(View.GONE);
                }
                // The view is told the tapped index after the panels have been changed.
                mVPushLive.updateApplicationIndex(index);
            });
        }
    }

    /**
     * 获取音乐长度
     * @return
     */
    @Override
    public int getDuration() {
        // Two players are fronted here: MediaPlayerUtil for local playback and MtrtcCloudUtil,
        // which plays through the TRTC SDK; duration and current time are read from the SDK one.
        return MtrtcCloudUtil.getInstance().getDuration();
    }

    /**
     * 获取音乐播放状态
     * @return
     */
    @Override
    public boolean getMusicIsPlaying() {
        return MediaPlayerUtil.getInstance().getIsPlaying();
    }

    /**
     * 获取SDK音乐播放状态
     * @return
     */
    @Override
    public boolean getSdkMusicIsPlaying(String musicurl) {
        return MtrtcCloudUtil.getInstance().getIsPlaying(musicurl);
    }

    /**
     * 获取播放器对象
     * @return
     */
    @Override
    public MediaPlayer getMediaPlayer() {
        return MediaPlayerUtil.getInstance().getMediaPlayer();
    }

    /**
     * 删除音频
     * @param path
     */
    @Override
    public void deleteMusic(String path) {
        // The return value of delete is not checked.
        File file = new File(path);
        if (file.exists()){
            file.delete();
        }
    }

    /**
     * 初始化音频播放器
     * @param musicurl
     * @param playerDurationListener
     */
    @Override
    public void initMusic(String musicurl, MediaPlayerUtil.playerDurationListener playerDurationListener) {
        // The player is created and started before the duration listener is attached; a url that
        // cannot be loaded or prepared is neither started nor listened to.
        MediaPlayerUtil mediaPlayerUtil = MediaPlayerUtil.getInstance().initMediaPlayer(musicurl);
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.play().addPlayerDurationCallBack(playerDurationListener);
        }
    }

    /**
     * 初始化SDK音频播放器
     * @param trtcCloud
     * @param musicurl
     * @param musicId 音频id
     * @param playerDurationListener
     */
    @Override
    public void initSdkMusic(TRTCCloud trtcCloud, String musicurl, String musicId, MtrtcCloudUtil.playerDurationListener playerDurationListener) {
        // Chains init, play and listener registration without the null check that initMusic makes.
        MtrtcCloudUtil.getInstance().initMediaPlayer(trtcCloud,musicurl,musicId).play().addPlayerDurationCallBack(playerDurationListener);
    }

    /**
     * 暂停音频
     */
    @Override
    public void pauseMusic() {
        MediaPlayerUtil.getInstance().pause();
    }

    /**
     * 播放音频
     */
    @Override
    public void playMusic() {
        MediaPlayerUtil.getInstance().play();
    }

    /**
     * 暂停SDK音频
     */
    @Override
    public void pauseSdkMusic() {
        MtrtcCloudUtil.getInstance().pause();
    }

    /**
     * 播放SDK音频
     */
    @Override
    public void playSdkMusic() {
        // Resumes the SDK player through MtrtcCloudUtil's carry method.
        MtrtcCloudUtil.getInstance().carry();
    }

    /**
     * 停止SDK音频
     */
    @Override
    public void shopSdkMusic(String musicurl) {
        MtrtcCloudUtil.getInstance().stop(musicurl);
    }

    /**
     * 快进
     * @param time
     */
    @Override
    public void seekToMusic(int time) {
        // Seeks the MediaPlayerUtil player; seekSdkToMusic does the same on the SDK player for a
        // given url.
        MediaPlayerUtil.getInstance().seekTo(time);
    }

    /**
     * 快进SDK
     * @param musicurl
     * @param time
     */
    @Override
    public void seekSdkToMusic(String musicurl, int time) {
        MtrtcCloudUtil.getInstance().seekTo(musicurl,time);
    }

    /**
     * 获取现在音乐播放时间
     * @return
     */
    @Override
    public int currentTime() {
        return MtrtcCloudUtil.getInstance().currentTime();
    }

    /**
     * 音频下载
     * @param pushLiveActivity
     * @param position
     * @param musicId  音频id
     * @param mRoomId
     * @param name 名字
     * @param musicurl
     */
    @Override
    public void downloadMusic(PushLiveActivity pushLiveActivity,int position,String musicId,int mRoomId,String name, String musicurl) {
        // Files live in a jzsClassMusic folder under the public Downloads directory and are named
        // roomId_musicId_name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File file = new File(path, "jzsClassMusic");
        // A freshly created folder is empty, so the existence check is only made when the folder
        // already existed.
        if (!file.exists()) {
            file.mkdirs();
        } else {
            //判断music文件里有没有该音乐
            File musicFile = new File(file, mRoomId + "_" + musicId + "_" + name);
            // An existing file returns early without any callback to the view.
            if (musicFile.exists()) {
                return;
            }
        }
        // execute with a callback is asynchronous, so the new thread only starts the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // FileCallback gets the relative name "jzsClassMusic/<roomId>_<musicId>_<name>",
                // the same name the existence check looks for.
                OkGo.get(musicurl).execute(new FileCallback("jzsClassMusic/" + mRoomId + "_" + musicId + "_" + name) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        System.out.println("歌曲下载完成: " + file.getAbsolutePath());
                        mVPushLive.onDownloadMusicCallBack(musicId,position,file.getAbsoluteFile());
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        System.out.println("下载监听: " + progress * 100);
                        // Progress is multiplied by 100 before it is reported, so a progress of
                        // 0.25 is reported as 25.0.
                        mVPushLive.onDownloadMusicProgressCallBack(musicId,position,progress * 100);
                    }
                });
            }
        }).start();
    }

    /**
     * 获取本地音乐列表
     * @param pushLiveActivity
     * @return
     */
    @Override
    public ArrayList<LiveMusicBean> getDownloadMusicList(PushLiveActivity pushLiveActivity) {
        // Lists a fixed path; a missing or unreadable folder gives a null array and so an empty
        // list.
        File fs = new File("/storage/emulated/0/download/jzsClassMusic/");
        File[] array = fs.listFiles();
        if (array == null) return new ArrayList<>();
        ArrayList<LiveMusicBean> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            // Each file becomes an entry with its full file name, including the room and music id
            // prefix, false as the second value, and its absolute path; the order is whatever
            // listFiles returns.
            LiveMusicBean musicBean = new LiveMusicBean(array[i].getName(), false,array[i].getAbsolutePath());
            System.out.println("音频课件: " + musicBean);
            list.add(musicBean);
        }
        return list;
    }

    /**
     * Reports the outcome of getWhiteboardRecording; each method runs from the matching request
     * callback.
     */
    public interface boardRecordCallBack {
        void recordSuccess();
        void recordError();
    }

    @Override
    public void initIMLoginThread(String mUserId) {
    }

    private TXCloudVideoView getStudentVideoView(View view) {
        TXCloudVideoView videoView = view.findViewById(R.id.live_cloud_view);
        return videoView;
    }


    //禁言、静音私聊

    /**
     * @param studenId   学员id
     * @param messageCmd
     * @param value
     */
    public void sendPrivateChatMsg(String studenId, String messageCmd, String value) {
        // Uses value as the success toast and passes no callback: sendPrivateChatMsg(id, "106",
        // "已解除禁言") shows "已解除禁言" once the send succeeds.
        sendPrivateChatMsg(studenId, messageCmd, value, null);
    }

    /**
     * 发送命令
     *
     * @param mCurrentId          用户id
     * @param command             输入命令
     * @param successToastMessage 提示消息
     * @param callBack            回调
     */
    private void sendPrivateChatMsg(String mCurrentId, String command, String successToastMessage, TIMValueCallBack<TIMMessage> callBack) {
        // A new C2C conversation for the target is built and given to the view before any check,
        // so the view's conversation changes even when the send is dropped.
        TIMConversation privateChatManage = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mCurrentId);
        mVPushLive.updatePrivateChatManage(privateChatManage);
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setDescr(command);
        TIMMessage msg = new TIMMessage();
        msg.setOfflinePushSettings(settings);
        TIMCustomElem customElem = new TIMCustomElem();
        // The command is carried only in the desc of a custom element without data and in the push
        // description.
        customElem.setDesc(command);
        if (msg.addElement(customElem) != 0) {
            return;
        }
        // Login checks follow the group sender but use the view's IM user id; a null IM id skips
        // the user check.
        if (TIMManager.getInstance().getLoginStatus() == 3) {
            saveLog("命令发送失败,登录状态为未登录或登录中");
            loginIM(mVPushLive.getImUserId());
            return;
        }
        if (mVPushLive.getImUserId() != null && TIMManager.getInstance().getLoginUser()!=null&&!TIMManager.getInstance().getLoginUser().equals(mVPushLive.getImUserId())) {
            saveLog("命令发送失败,IM登录的不是当前用户");
            loginIM(mVPushLive.getImUserId());
            return;
        }
        System.out.println("发送的消息: " + command);
        privateChatManage.sendOnlineMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                saveLog("私聊消息发送失败-->" + code + "    " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                saveLog("私聊消息发送成功", "content:" + command);
                // The toast appears only after a successful send.
                if (successToastMessage != null) mVPushLive.showToast(successToastMessage);
                if (callBack != null) callBack.onSuccess(msg);
            }
        });
    }

    //获取屏幕宽
    @Override
    @Deprecated
    public int getWidth(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return w.getDefaultDisplay().getHeight();
    }

    //黑边
    @Override
    @Deprecated
    public int getBlackBorderWidth(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ((PushLiveActivity) context).saveString("screen_height", String.valueOf(w.getDefaultDisplay().getWidth()));
        return (w.getDefaultDisplay().getWidth() - getBigViewWidth(context)) / 2;
    }

    @Deprecated
    public int getBlackBorderWidthByLan(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        String width = ((PushLiveActivity) context).getString("screen_height", "0");
        int mScreenWidth = Integer.parseInt(width);
        // A stored value of 0 falls back to the display height.
        if (mScreenWidth == 0) {
            mScreenWidth = w.getDefaultDisplay().getHeight();
        }
        return (mScreenWidth - getBigViewWidthByLan(context)) / 2;
    }

    @Deprecated
    public int getBlackBorderWidthByFloatView(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        String width = ((PushLiveActivity) context).getString("screen_height", "0");
        int mScreenWidth = Integer.parseInt(width);
        return (mScreenWidth - getBigViewWidthByLan(context)) / 2;
    }

    //大屏宽
    @Override
    @Deprecated
    public int getBigViewWidth(Context context) {
        return getBigViewHeight(context) * 16 / 9;
    }

    @Deprecated
    public int getBigViewWidthByLan(Context context) {
        return getBigViewHeightByLan(context) * 16 / 9;
    }

    @Deprecated
    public int getBigViewHeightByLan(Context context) {
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return w.getDefaultDisplay().getWidth() * 6 / 7;
    }

    //大屏高
    @Override
    @Deprecated
    public int getBigViewHeight(Context context) {
        // The deprecated sizes all derive from this: big height is 6/7 of getWidth, big width 16/9
        // of that, small width 8/27 and small height 1/6 of the big height.
        return getWidth(context) * 6 / 7;
    }

    //小屏宽
    @Override
    @Deprecated
    public int getSmallViewWidth(Context context) {
        // 8/27 makes six small tiles as wide as the big view, since 6 * 8/27 = 16/9.
        return getBigViewHeight(context) * 8 / 27;
    }

    //小屏高
    @Override
    @Deprecated
    public int getSmallViewHeight(Context context) {
        // One sixth of the big height; the tile row plus the big view add up to 7/6 of 6/7, the
        // full height.
        return getBigViewHeight(context) / 6;
    }

    @Deprecated
    public int getSmallViewWidthByLan(Context context) {
        return getBigViewHeightByLan(context) * 8 / 27;
    }

    @Deprecated
    public int getSmallViewHeightByLan(Context context) {
        return getBigViewHeightByLan(context) / 6;
    }

    public int getNewFullWidth() {
        // Long screen side, cached in SpUtil under "screen_new_width"; a missing or zero value is
        // computed as the larger display dimension, which does not depend on rotation, and saved.
        // Once saved it is reused until initFullSize overwrites it.
        String mFullWidth = SpUtil.getString(TeacherApp.getContext(), "screen_new_width", "0");
        int mNewWidth = Integer.parseInt(mFullWidth);
        if (mNewWidth == 0) {
            WindowManager w = (WindowManager) TeacherApp.getContext().getSystemService(Context.WINDOW_SERVICE);
            int mScreenWidth = Math.max(w.getDefaultDisplay().getHeight(), w.getDefaultDisplay().getWidth());
            SpUtil.saveString(TeacherApp.getContext(), "screen_new_width", String.valueOf(mScreenWidth));
            mNewWidth = mScreenWidth;
        }
        return mNewWidth;
    }

    public int getNewFullHeight() {
        // Short screen side, cached the same way under "screen_new_height"; on large screens the
        // navigation bar height is subtracted before saving.
        String mFullHeight = SpUtil.getString(TeacherApp.getContext(), "screen_new_height", "0");
        int mNewHeight = Integer.parseInt(mFullHeight);
        if (mNewHeight == 0) {
            WindowManager w = (WindowManager) TeacherApp.getContext().getSystemService(Context.WINDOW_SERVICE);
            int mScreenHeight = Math.min(w.getDefaultDisplay().getHeight(), w.getDefaultDisplay().getWidth());
            if (isPad()) mScreenHeight = mScreenHeight - getNavigationBarHeight();
            SpUtil.saveString(TeacherApp.getContext(), "screen_new_height", String.valueOf(mScreenHeight));
            mNewHeight = mScreenHeight;
        }
        return mNewHeight;
    }

    public int getNewBlackBorderWidth() {
        //获取宽
        String mFullWidth = SpUtil.getString(TeacherApp.getContext(), "screen_new_width", "0");
        // Reads the stored width without a fallback, so getNewFullWidth or initFullSize has to
        // have saved it first; with nothing stored the result is negative. With long side 2340 and
        // short side 1080 the border is (2340 - 1644) / 2 = 348.
        int mNewWidth = Integer.parseInt(mFullWidth);
        return (mNewWidth - getNewBigViewWidth()) / 2;
    }

    public int getNewBigViewWidth() {
        // 16/9 of the big height: 1644 for a big height of 925.
        return getNewBigViewHeight() * 16 / 9;
    }

    public int getNewBigViewHeight() {
        String mFullHeight = SpUtil.getString(TeacherApp.getContext(), "screen_new_height", "0");
        int mNewHeight = Integer.parseInt(mFullHeight);
        // Six sevenths of the short side: 1080 gives 925.
        return getNewFullHeight() * 6 / 7;
    }

    /**
     * Eight twenty-sevenths of the big height: 274 for 925, so six tiles span the 1644 big width.
     */
    public int getNewSmallViewWidth() {
        return getNewBigViewHeight() * 8 / 27;
    }

    /**
     * One sixth of the big height: 154 for 925; the tile row and the big view together give 1079,
     * the short side less rounding.
     */
    public int getNewSmallViewHeight() {
        return getNewBigViewHeight() / 6;
    }

    public static int getNavigationBarHeight() {
        // Returns the system navigation_bar_height dimension only when hasNavBar reports a bar and
        // the resource is found; otherwise 0.
        if (hasNavBar()) {
            //可根据资源ID获取响应的尺寸值
            Resources resources = TeacherApp.getContext().getResources();
            int id = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (id > 0) {
                return resources.getDimensionPixelSize(id);
            }
        }
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavBar() {
        Resources res = TeacherApp.getContext().getResources();
        // Uses the framework's config_showNavigationBar flag, overridden by the qemu.hw.mainkeys
        // property: "1" means no bar and "0" means a bar. Without that resource a bar is assumed
        // whenever the device has no permanent menu key.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            // fallback
            return !ViewConfiguration.get(TeacherApp.getContext()).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // leaves the result null, which hasNavBar treats as no override. Below KitKat no
            // lookup is tried.
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    public static boolean checkDeviceHasNavigationBar() {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(TeacherApp.getContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        System.out.println("hasBackKey: " + hasMenuKey + "    " + hasBackKey);
        // True only when the device has neither a permanent menu key nor a back key.
        if (!hasMenuKey && !hasBackKey) {
            //没有实体按键
            return true;
        }
        return false;
    }

    public void getHide(PushLiveActivity pushLiveActivity) {
        // Collapses the menu, the message list and every right-side panel.
        if (pushLiveActivity.mMenuItem.getVisibility() == View.VISIBLE) {
            pushLiveActivity.mMenuItem.setVisibility(View.GONE);
        }
        if (pushLiveActivity.mGroupRecyclerView.getVisibility() == View.VISIBLE) {
            pushLiveActivity.mGroupRecyclerView.setVisibility(View.GONE);
        }
        for (int j = 0; j < pushLiveActivity.mRightCation.getChildCount(); j++) {
            pushLiveActivity.mRightCation.getChildAt(j).setVisibility(View.GONE);
        }
        // Resets the four feature buttons to their default icons through Glide.
        Glide.with(pushLiveActivity).load(R.drawable.p).into(pushLiveActivity.mFileButton);
        Glide.with(pushLiveActivity).load(R.drawable.shiping).into(pushLiveActivity.mVideoButton);
        Glide.with(pushLiveActivity).load(R.drawable.bixing).into(pushLiveActivity.mStrokesButton);
        Glide.with(pushLiveActivity).load(R.drawable.yingyue).into(pushLiveActivity.mMusicButton);
        // -1 marks that no feature panel is open; the whiteboard touch listener and
        // initRightApplication test for it.
        pushLiveActivity.mFeatures = -1;
    }

    public List<LiveTeacherBean.DataBean.StudentListBean> getReplace(List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList) {
        // Works on a copy so the list can be cleared and refilled in place; the same list object
        // is returned.
        List<LiveTeacherBean.DataBean.StudentListBean> students = new ArrayList<>(mStudentBeanList);
        mStudentBeanList.clear();
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : students) {
            if (!studentListBean.ifonline) {
                mStudentBeanList.add(studentListBean);
            } else {
                // Each online student is inserted at the front, so online students end up in
                // reverse order ahead of offline ones in their original order: [A off, B on, C
                // off, D on] becomes [D, B, A, C].
                mStudentBeanList.add(0, studentListBean);
            }
        }
        return mStudentBeanList;
    }

    public void getPrivate(List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList) {
        // Same reordering by unread flag, in place and without a return value.
        List<LiveTeacherBean.DataBean.StudentListBean> students = new ArrayList<>(mStudentBeanList);
        mStudentBeanList.clear();
        for (LiveTeacherBean.DataBean.StudentListBean studentListBean : students) {
            if (studentListBean.ifxiaoxi) {
                mStudentBeanList.add(0, studentListBean);
            } else {
                mStudentBeanList.add(studentListBean);
            }
        }
    }

    public void setSpin(PushLiveActivity activity, int viewDegree) {
        // 90 falls through into 180 and turns the application buttons, menu items, menu button and
        // mEmptyBrush to 180 degrees over 400 ms; 270 turns them back to 0; 0 and any other value
        // change nothing.
        switch (viewDegree) {
            case 0:
                break;
            case 90:
            case 180:
                for (int i = 0; i < activity.mApplication.getChildCount(); i++) {
                    ViewAnimator.animate(activity.mApplication.getChildAt(i)).rotation(180).duration(400).start();
                }
                for (int i = 0; i < activity.mMenuItem.getChildCount(); i++) {
                    ViewAnimator.animate(activity.mMenuItem.getChildAt(i)).rotation(180).duration(400).start();
                }
                ViewAnimator.animate(activity.mMenuButtonItem).rotation(180).duration(400).start();
                ViewAnimator.animate(activity.mEmptyBrush).rotation(180).duration(400).start();
                break;
            case 270:
                for (int i = 0; i < activity.mApplication.getChildCount(); i++) {
                    ViewAnimator.animate(activity.mApplication.getChildAt(i)).rotation(0).duration(400).start();
                }
                for (int i = 0; i < activity.mMenuItem.getChildCount(); i++) {
                    ViewAnimator.animate(activity.mMenuItem.getChildAt(i)).rotation(0).duration(400).start();
                }
                ViewAnimator.animate(activity.mMenuButtonItem).rotation(0).duration(400).start();
                ViewAnimator.animate(activity.mEmptyBrush).rotation(0).duration(400).start();
                break;
        }
    }

    /**
     * 根据屏幕旋转角度调整布局
     * @param activity
     * @param orientation 旋转角度(0/90/180/270)
     */
    public void setSwitchScreen(PushLiveActivity activity, int orientation) {
        // Reflows the activity for the given rotation: 0 and 180 put the toolbar along the bottom
        // and the student tiles in a column on the right, 90 and 270 put the toolbar on the right
        // and the tiles in a row on top; any other value only shows the push view.
        activity.mPushVideoView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams titleParamsLogItem = (RelativeLayout.LayoutParams) activity.mLogoItem.getLayoutParams();
        RelativeLayout.LayoutParams titleParamsLogLeft = (RelativeLayout.LayoutParams) activity.mLineaLeft.getLayoutParams();
        RelativeLayout.LayoutParams titleParamsPrevious = (RelativeLayout.LayoutParams) activity.mPreviousStep.getLayoutParams();
        RelativeLayout.LayoutParams titleParamsNextStep = (RelativeLayout.LayoutParams) activity.mNextStep.getLayoutParams();
        RelativeLayout.LayoutParams mLine = (RelativeLayout.LayoutParams) activity.mEmptyBrush.getLayoutParams();
        RelativeLayout.LayoutParams mApplication = (RelativeLayout.LayoutParams) activity.mApplication.getLayoutParams();
        LinearLayout.LayoutParams mFileButton = (LinearLayout.LayoutParams) activity.mFileButton.getLayoutParams();
        LinearLayout.LayoutParams mVideoButton = (LinearLayout.LayoutParams) activity.mVideoButton.getLayoutParams();
        LinearLayout.LayoutParams mStrokesButton = (LinearLayout.LayoutParams) activity.mStrokesButton.getLayoutParams();
        LinearLayout.LayoutParams mMusicButton = (LinearLayout.LayoutParams) activity.mMusicButton.getLayoutParams();
        LinearLayout.LayoutParams mHomeButtons = (LinearLayout.LayoutParams) activity.mHomeButtons.getLayoutParams();
        RelativeLayout.LayoutParams mPushVideoView = (RelativeLayout.LayoutParams) activity.mPushVideoView.getLayoutParams();
        RelativeLayout.LayoutParams mMenuButtonItem = (RelativeLayout.LayoutParams) activity.mMenuButtonItem.getLayoutParams();
        RelativeLayout.LayoutParams mMenuItem = (RelativeLayout.LayoutParams) activity.mMenuItem.getLayoutParams();
        RelativeLayout.LayoutParams mCourseNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams mVideoBroardParams = (RelativeLayout.LayoutParams) activity.mVideoToBoradButton.getLayoutParams();
        LinearLayout.LayoutParams mLiveTextView = (LinearLayout.LayoutParams) activity.mLiveTv.getLayoutParams();
        RelativeLayout.LayoutParams mDelayTextView = (RelativeLayout.LayoutParams) activity.mDelayText.getLayoutParams();
        RelativeLayout.LayoutParams mCourseName = (RelativeLayout.LayoutParams) activity.mCourseNames.getLayoutParams();
        RelativeLayout.LayoutParams mTitleLogItem = (RelativeLayout.LayoutParams) activity.mLogoItem.getLayoutParams();
        RelativeLayout.LayoutParams mLogo_left = (RelativeLayout.LayoutParams) activity.mLeftLog.getLayoutParams();
        RelativeLayout.LayoutParams mLogo_right = (RelativeLayout.LayoutParams) activity.mRightLog.getLayoutParams();
        RelativeLayout.LayoutParams mFinishTime = (RelativeLayout.LayoutParams) activity.mFinishTime.getLayoutParams();
        RelativeLayout.LayoutParams mInternetDelay = (RelativeLayout.LayoutParams) activity.mInternetDelay.getLayoutParams();
        RelativeLayout.LayoutParams mRightCation = (RelativeLayout.LayoutParams) activity.mRightCation.getLayoutParams();
        RelativeLayout.LayoutParams mLiveSwitchRelat = (RelativeLayout.LayoutParams) activity.mLiveSwitchRelat.getLayoutParams();
        RelativeLayout.LayoutParams mPrevBoard = (RelativeLayout.LayoutParams) activity.mPrevBoard.getLayoutParams();
        RelativeLayout.LayoutParams mNextBoard = (RelativeLayout.LayoutParams) activity.mNextBoard.getLayoutParams();
        RelativeLayout.LayoutParams mPages = (RelativeLayout.LayoutParams) activity.mPages.getLayoutParams();
        RelativeLayout.LayoutParams mStulistXiaoxi = (RelativeLayout.LayoutParams) activity.mStulistXiaoxi.getLayoutParams();
        RelativeLayout.LayoutParams mPeopleXiaoxi = (RelativeLayout.LayoutParams) activity.mPeopleXiaoxi.getLayoutParams();
        int mScreenHeight = Integer.parseInt(activity.getString("screen_width", "0"));
        int mScreenWidth = Integer.parseInt(activity.getString("screen_width_horizontal", "0"));
        // Open sheets are dismissed first so none is left over the old layout.
        if (activity.mStudentListDialog != null) activity.mStudentListDialog.dismiss();
        if (mBottomInterPasswordDialog != null) mBottomInterPasswordDialog.dismiss();
        if (mMoreBottomDialog != null) mMoreBottomDialog.dismiss();
        switch (orientation) {
            case 0:
            case 180: {
                // Each LayoutParams object is changed in place and set back on its view so the new
                // rules and margins take effect.
                titleParamsLogItem.setMargins(0, 0, 0, 0);
                activity.mLogoItem.setLayoutParams(titleParamsLogItem);
                titleParamsLogLeft.setMargins(0, DensityUtils.dp2px(activity, 15), 0, 0);
                activity.mLineaLeft.setLayoutParams(titleParamsLogLeft);
                titleParamsPrevious.setMargins(0, 0, DensityUtils.dp2px(activity, 70), 0);
                titleParamsPrevious.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mPreviousStep.setLayoutParams(titleParamsPrevious);
                ViewAnimator.animate(activity.mPreviousStep).rotation(90).duration(400).start();
                titleParamsNextStep.setMargins(0, 0, DensityUtils.dp2px(activity, 120), 0);
                titleParamsNextStep.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mNextStep.setLayoutParams(titleParamsNextStep);
                ViewAnimator.animate(activity.mNextStep).rotation(90).duration(400).start();
                ViewAnimator.animate(activity.mPrevBoard).rotation(90).duration(10).start();
                mPrevBoard.removeRule(RelativeLayout.CENTER_VERTICAL);
                mPrevBoard.removeRule(RelativeLayout.END_OF);
                mPrevBoard.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mPrevBoard.setMargins(0, DensityUtils.dp2px(activity, 80), 0, 0);
                activity.mPrevBoard.setLayoutParams(mPrevBoard);
                ViewAnimator.animate(activity.mNextBoard).rotation(90).duration(10).start();
                mNextBoard.removeRule(RelativeLayout.CENTER_VERTICAL);
                mNextBoard.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mNextBoard.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mNextBoard.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mNextBoard.setMargins(0, 0, 0, DensityUtils.dp2px(activity, 80));
                activity.mNextBoard.setLayoutParams(mNextBoard);
                mLine.setMargins(DensityUtils.dp2px(activity, 90), DensityUtils.dp2px(activity, 10), 0, 0);
                mLine.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.mEmptyBrush.setLayoutParams(mLine);
                ViewAnimator.animate(activity.mPages).rotation(90).duration(10).start();
                mPages.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mPages.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mPages.addRule(RelativeLayout.CENTER_VERTICAL);
                activity.mPages.setLayoutParams(mPages);
                // The application bar turns horizontal and moves to the bottom; its right margin
                // includes the pad offset.
                activity.mApplication.setOrientation(LinearLayout.HORIZONTAL);
                mApplication.setMargins(0, 0, DensityUtils.dp2px(activity, 30) + getTeacherPadSize(), 0);
                mApplication.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.mApplication.setLayoutParams(mApplication);
                //应用入口倒序排列
                ArrayList<View> children = new ArrayList<>();
                for (int n = 0; n < activity.mApplication.getChildCount(); n++) {
                    children.add(activity.mApplication.getChildAt(n));
                }
                activity.mApplication.removeAllViews();
                // Children are removed and re-added last to first, which reverses their order; the
                // 90/270 branch reverses them again when the file button is not first.
                for (int n = children.size() - 1; n >= 0; n--) {
                    View view = children.get(n);
                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    childParams.setMargins(0, 0, DensityUtils.dp2px(activity, 20), 0);
                    view.setLayoutParams(childParams);
                    activity.mApplication.addView(view);
                }
                activity.mLeftLog.setImageResource(R.drawable.video_logo_icong);
                activity.mRightLog.setImageResource(R.drawable.video_logo_icong);
                mTitleLogItem.setMargins(0, DensityUtils.dp2px(activity, 30), 0, DensityUtils.dp2px(activity, 30));
                activity.mLogoItem.setLayoutParams(mTitleLogItem);
                mLogo_left.width = DensityUtils.dp2px(activity, 150);
                mLogo_left.height = DensityUtils.dp2px(activity, 70);
                mLogo_left.removeRule(RelativeLayout.CENTER_VERTICAL);
                mLogo_left.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mLogo_left.setMargins(0, 0, 0, 0);
                activity.mLeftLog.setLayoutParams(mLogo_left);
                mLogo_right.width = DensityUtils.dp2px(activity, 150);
                mLogo_right.height = DensityUtils.dp2px(activity, 70);
                mLogo_right.removeRule(RelativeLayout.CENTER_VERTICAL);
                mLogo_right.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mLogo_right.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mLogo_right.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mLogo_right.setMargins(0, 0, 0, 0);
                activity.mRightLog.setLayoutParams(mLogo_right);
                mStulistXiaoxi.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mStulistXiaoxi.setMargins(DensityUtils.dp2px(activity, 27), DensityUtils.dp2px(activity, 50), 0, 0);
                activity.mStulistXiaoxi.setLayoutParams(mStulistXiaoxi);
                mPeopleXiaoxi.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mPeopleXiaoxi.setMargins(DensityUtils.dp2px(activity, 27), DensityUtils.dp2px(activity, 50), 0, 0);
                activity.mPeopleXiaoxi.setLayoutParams(mPeopleXiaoxi);
                //课程标题竖排
                StringBuffer str = new StringBuffer();
                char[] mCharString = activity.mCourseTalk.getText().toString().toCharArray();
                // Each character is followed by a newline: "语文" becomes "语\n文\n". The 90/270
                // branch removes every newline to undo this.
                for (char aMCharString : mCharString) {
                    str.append(aMCharString).append("\n");
                }
                activity.mCourseTalk.setText(str);
                mCourseName.removeRule(RelativeLayout.END_OF);
                mCourseName.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mCourseName.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mCourseName.addRule(RelativeLayout.CENTER_VERTICAL);
                activity.mCourseNames.setLayoutParams(mCourseName);
                //结束课程时间
                mFinishTime.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mFinishTime.setMargins(0, 0, 0, DensityUtils.dp2px(activity, 50));
                activity.mFinishTime.setLayoutParams(mFinishTime);
                //网络延迟
                mInternetDelay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mInternetDelay.setMargins(0, DensityUtils.dp2px(activity, 50), DensityUtils.dp2px(activity, 40), 0);
                activity.mInternetDelay.setLayoutParams(mInternetDelay);
                //右侧菜单
                mRightCation.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mRightCation.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mRightCation.setMargins(0, 0, DensityUtils.dp2px(activity, 50), DensityUtils.dp2px(activity, 100));
                activity.mRightCation.setLayoutParams(mRightCation);
                System.out.println("lkxlkx_竖屏了: " + getBigViewWidth(activity) + "    " + getBigViewHeight(activity));
                // Finds which student tile, if any, is the current main view.
                int currentPosition = -1;
                for (int n = 0; n < activity.mStudentVideoViewItem.getChildCount(); n++) {
                    if (activity.mStudentVideoViewItem.getChildAt(n) == activity.mCurrentMainView) {
                        currentPosition = n;
                    }
                }
                // When the teacher picture or the whiteboard page is main, the push view takes the
                // big slot with width and height swapped (925 by 1644 for a 1080 short side) and a
                // right margin of one small height for the tile column.
                if (activity.mCurrentMainView == activity.mPushVideoView || activity.mIsPage) {
                    mPushVideoView.width = getNewBigViewHeight();
                    mPushVideoView.height = getNewBigViewWidth();
                    mPushVideoView.setMargins(0, getNewBlackBorderWidth() + getTeacherPadSize()/2, getNewSmallViewHeight(), getNewBlackBorderWidth());
                    activity.mPushVideoView.setLayoutParams(mPushVideoView);
                } else {
                    if (currentPosition != -1) {
                        // When a student is main, the activity moves the push view into that
                        // student's small slot.
                        activity.setViewToStudentView(activity.mPushVideoView, currentPosition, false);
                    }
                }
                //菜单按钮
                mMenuButtonItem.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                //菜单入口
                mMenuItem.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mMenuItem.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mMenuItem.setMargins(DensityUtils.dp2px(activity, 5), DensityUtils.dp2px(activity, 15), 0, 0);
                mMenuItem.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mMenuItem.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                activity.mMenuItem.setLayoutParams(mMenuItem);
                activity.mMenuItem.setOrientation(LinearLayout.VERTICAL);
                for (int n = 0; n < activity.mMenuItem.getChildCount(); n++) {
                    View view = activity.mMenuItem.getChildAt(n);
                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    childParams.height = 0;
                    view.setLayoutParams(childParams);
                }
                //直播/白板切换按钮
                mCourseNameParams.setMargins(DensityUtils.dp2px(activity, 150) + getTeacherPadSize(), 0, 0, 0);
                mCourseNameParams.width = DensityUtils.dp2px(activity, 130);
                mCourseNameParams.height = DensityUtils.dp2px(activity, 25);
                activity.mVideoToBoradButton.setLayoutParams(mCourseNameParams);
                activity.mVideoToBoradButton.setOrientation(LinearLayout.HORIZONTAL);
                mVideoBroardParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                mVideoBroardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mLiveTextView.width = DensityUtils.dp2px(activity, 25);
                mLiveTextView.height = DensityUtils.dp2px(activity, 25);
                activity.mLiveTv.setText("直播");
                activity.mLiveTv.setLayoutParams(mLiveTextView);
                activity.mBroadcastTv.setText("白版");
                activity.mBroadcastTv.setLayoutParams(mLiveTextView);
                if (activity.mIsPage) {
                    activity.mLiveTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_ff));
                    activity.mBroadcastTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button));
                } else {
                    activity.mLiveTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_live_por_button));
                    activity.mBroadcastTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_f));
                }
                mDelayTextView.setMargins(DensityUtils.dp2px(activity, 50), 0, 0, 0);
                activity.mDelayText.setLayoutParams(mDelayTextView);
                // The main tile gets the swapped big size; the others form a column at left margin
                // bigHeight, one small width apart: tile 1 starts at top 348 + 274 = 622 for a
                // border of 348, plus half the pad offset.
                for (int n = 0; n < activity.mStudentVideoViewItem.getChildCount(); n++) {
                    View view = activity.mStudentVideoViewItem.getChildAt(n);
                    final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    if (activity.mCurrentMainView == view) {
                        System.out.println("我自行了1");
                        RelativeLayout.LayoutParams vLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        vLayoutParams.width = getNewBigViewHeight();
                        vLayoutParams.height = getNewBigViewWidth();
                        vLayoutParams.setMargins(0, getNewBlackBorderWidth(), getNewSmallViewHeight(), getNewBlackBorderWidth());
                        view.setLayoutParams(vLayoutParams);
                    } else {
                        System.out.println("我自行了2: " + lp.leftMargin);
                        layoutParams.height = getNewSmallViewWidth();
                        layoutParams.width = getNewSmallViewHeight();
                        layoutParams.setMargins(getNewBigViewHeight(), getNewBlackBorderWidth() + getNewSmallViewWidth() * n + getTeacherPadSize()/2, getTeacherPadSize(), 0);
                        view.setLayoutParams(layoutParams);
                    }
                }
                activity.mPushVideoView.setVisibility(View.VISIBLE);
                break;
            }
            case 90:
            case 270: {
                titleParamsLogLeft.setMargins(DensityUtils.dp2px(activity, 10), DensityUtils.dp2px(activity, 70), 0, 0);
                activity.mLineaLeft.setLayoutParams(titleParamsLogLeft);
                titleParamsPrevious.setMargins(0, 0, 0, 0);
                titleParamsPrevious.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mPreviousStep.setLayoutParams(titleParamsPrevious);
                ViewAnimator.animate(activity.mPreviousStep).rotation(0).duration(400).start();
                titleParamsNextStep.setMargins(0, DensityUtils.dp2px(activity, 50), 0, 0);
                titleParamsNextStep.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mNextStep.setLayoutParams(titleParamsNextStep);
                ViewAnimator.animate(activity.mNextStep).rotation(0).duration(400).start();
                mLine.setMargins(DensityUtils.dp2px(activity, 10), 0, 0, DensityUtils.dp2px(activity, 80) + getTeacherPadSize());
                mLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.mEmptyBrush.setLayoutParams(mLine);
                ViewAnimator.animate(activity.mPrevBoard).rotation(0).duration(10).start();
                mPrevBoard.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mPrevBoard.addRule(RelativeLayout.CENTER_VERTICAL);
                mPrevBoard.setMargins(DensityUtils.dp2px(activity, 80), 0, 0, 0);
                activity.mPrevBoard.setLayoutParams(mPrevBoard);
                ViewAnimator.animate(activity.mNextBoard).rotation(0).duration(10).start();
                mNextBoard.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mNextBoard.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mNextBoard.addRule(RelativeLayout.CENTER_VERTICAL);
                mNextBoard.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mNextBoard.setMargins(0, 0, DensityUtils.dp2px(activity, 80), 0);
                activity.mNextBoard.setLayoutParams(mNextBoard);
                ViewAnimator.animate(activity.mPages).rotation(0).duration(10).start();
                mPages.removeRule(RelativeLayout.CENTER_VERTICAL);
                mPages.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mPages.addRule(RelativeLayout.CENTER_HORIZONTAL);
                activity.mPages.setLayoutParams(mPages);
                //应用入口
                mApplication.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mApplication.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mApplication.setOrientation(LinearLayout.VERTICAL);
                mApplication.setMargins(0, DensityUtils.dp2px(activity, 30) + getTeacherPadSize(), 0, 0);
                activity.mApplication.setLayoutParams(mApplication);
                //首个入口不是文件按钮时恢复原顺序
                if (activity.mApplication.getChildAt(0).getId() != R.id.fileButton) {
                    // Reversing a reversed order brings back the order the bar had before the
                    // 0/180 branch ran.
                    ArrayList<View> children = new ArrayList<>();
                    for (int n = 0; n < activity.mApplication.getChildCount(); n++) {
                        children.add(activity.mApplication.getChildAt(n));
                    }
                    activity.mApplication.removeAllViews();
                    for (int n = children.size() - 1; n >= 0; n--) {
                        View view = children.get(n);
                        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        childParams.setMargins(0, DensityUtils.dp2px(activity, 20), 0, 0);
                        view.setLayoutParams(childParams);
                        activity.mApplication.addView(view);
                    }
                }
                activity.mLeftLog.setImageResource(R.drawable.video_logo_icon);
                activity.mRightLog.setImageResource(R.drawable.video_logo_icon);
                mTitleLogItem.setMargins(DensityUtils.dp2px(activity, 30), 0, DensityUtils.dp2px(activity, 30), 0);
                activity.mLogoItem.setLayoutParams(mTitleLogItem);
                mLogo_left.width = DensityUtils.dp2px(activity, 70);
                mLogo_left.height = DensityUtils.dp2px(activity, 150);
                mLogo_left.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mLogo_left.addRule(RelativeLayout.CENTER_VERTICAL);
                activity.mLeftLog.setLayoutParams(mLogo_left);
                mLogo_right.width = DensityUtils.dp2px(activity, 70);
                mLogo_right.height = DensityUtils.dp2px(activity, 150);
                mLogo_right.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mLogo_right.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mLogo_right.addRule(RelativeLayout.CENTER_VERTICAL);
                mLogo_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                activity.mRightLog.setLayoutParams(mLogo_right);
                //课程标题
                String courseTalk = activity.mCourseTalk.getText().toString();
                // Undoes the one-character-per-line title made by the 0/180 branch.
                courseTalk = courseTalk.replace("\n", "");
                activity.mCourseTalk.setText(courseTalk);
                mCourseName.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mCourseName.removeRule(RelativeLayout.CENTER_VERTICAL);
                mCourseName.addRule(RelativeLayout.END_OF);
                mCourseName.addRule(RelativeLayout.CENTER_HORIZONTAL);
                activity.mCourseNames.setLayoutParams(mCourseName);
                //结束课程时间
                mFinishTime.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mFinishTime.setMargins(0, 0, 0, 0);
                activity.mFinishTime.setLayoutParams(mFinishTime);
                //网络延迟
                mInternetDelay.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mInternetDelay.setMargins(0, 0, 0, 0);
                activity.mInternetDelay.setLayoutParams(mInternetDelay);
                //右侧菜单
                mRightCation.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mRightCation.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mRightCation.setMargins(0, DensityUtils.dp2px(activity, 50), DensityUtils.dp2px(activity, 70), 0);
                activity.mRightCation.setLayoutParams(mRightCation);
                //菜单按钮
                mMenuButtonItem.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.mMenuButtonItem.setLayoutParams(mMenuButtonItem);
                //菜单入口
                mMenuItem.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mMenuItem.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mMenuItem.setMargins(DensityUtils.dp2px(activity, 15), 0, 0, 0);
                mMenuItem.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mMenuItem.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                activity.mMenuItem.setOrientation(LinearLayout.HORIZONTAL);
                activity.mMenuItem.setLayoutParams(mMenuItem);
                for (int n = 0; n < activity.mMenuItem.getChildCount(); n++) {
                    View view = activity.mMenuItem.getChildAt(n);
                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    childParams.width = 0;
                    childParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(childParams);
                }
                mStulistXiaoxi.removeRule(RelativeLayout.CENTER_VERTICAL);
                mStulistXiaoxi.setMargins(DensityUtils.dp2px(activity, 80), 0, 0, 0);
                activity.mStulistXiaoxi.setLayoutParams(mStulistXiaoxi);
                mPeopleXiaoxi.removeRule(RelativeLayout.CENTER_VERTICAL);
                mPeopleXiaoxi.setMargins(DensityUtils.dp2px(activity, 80), 0, 0, 0);
                activity.mPeopleXiaoxi.setLayoutParams(mPeopleXiaoxi);
                //直播/白板切换按钮
                mCourseNameParams.setMargins(0, DensityUtils.dp2px(activity, 150) + getTeacherPadSize(), 0, 0);
                mCourseNameParams.width = DensityUtils.dp2px(activity, 25);
                mCourseNameParams.height = DensityUtils.dp2px(activity, 130);
                mCourseNameParams.setMargins(0, DensityUtils.dp2px(activity, 150) + getTeacherPadSize(), 0, 0);
                activity.mVideoToBoradButton.setLayoutParams(mCourseNameParams);
                activity.mVideoToBoradButton.setOrientation(LinearLayout.VERTICAL);
                mVideoBroardParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                mVideoBroardParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mLiveTextView.height = DensityUtils.dp2px(activity, 25);
                mLiveTextView.width = DensityUtils.dp2px(activity, 25);
                if (activity.mIsPage) {
                    activity.mLiveTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_right));
                    activity.mBroadcastTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button));
                } else {
                    activity.mLiveTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_live_button));
                    activity.mBroadcastTv.setBackground(activity.getBaseContext().getResources().getDrawable(R.drawable.shape_whiteboard_button_f));
                }
                activity.mLiveTv.setText("直\n播");
                activity.mLiveTv.setLayoutParams(mLiveTextView);
                activity.mBroadcastTv.setText("白\n版");
                activity.mBroadcastTv.setLayoutParams(mLiveTextView);
                mDelayTextView.setMargins(DensityUtils.dp2px(activity, 30), 0, 0, 0);
                activity.mDelayText.setLayoutParams(mDelayTextView);
                int currentPosition = -1;
                for (int n = 0; n < activity.mStudentVideoViewItem.getChildCount(); n++) {
                    if (activity.mStudentVideoViewItem.getChildAt(n) == activity.mCurrentMainView) {
                        currentPosition = n;
                    }
                }
                // When the teacher picture or the whiteboard is main, the push view fills the big
                // slot below the tile row; otherwise it takes the main student's small slot, so at
                // position 2 its left margin is 348 + 2 * 274 = 896.
                if (activity.mCurrentMainView == activity.mPushVideoView || activity.mCurrentMainView == activity.mboardViewFrameLayout) {
                    mPushVideoView.width = getNewBigViewWidth();
                    mPushVideoView.height = getNewBigViewHeight();
                    mPushVideoView.setMargins(getNewBlackBorderWidth() + getTeacherPadSize()/2, getNewSmallViewHeight(), getNewBlackBorderWidth(), 0);
                    activity.mPushVideoView.setLayoutParams(mPushVideoView);
                } else {
                    if (currentPosition != -1) {
                        mPushVideoView.width = getNewSmallViewWidth();
                        mPushVideoView.height = getNewSmallViewHeight();
                        mPushVideoView.setMargins(getNewBlackBorderWidth() + getNewSmallViewWidth() * currentPosition, 0, 0, getNewBigViewHeight());
                        activity.mPushVideoView.setLayoutParams(mPushVideoView);
                    }
                }
                // Student tiles run along the top row here: left margin border + smallWidth * n +
                // pad/2 and a bottom margin of the big height; the main one gets the big size
                // below the row.
                for (int n = 0; n < activity.mStudentVideoViewItem.getChildCount(); n++) {
                    View view = activity.mStudentVideoViewItem.getChildAt(n);
                    if (activity.mCurrentMainView == view) {
                        System.out.println("我自行了3: " + view.toString());
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.width = getNewBigViewWidth();
                        layoutParams.height = getNewBigViewHeight();
                        layoutParams.setMargins(getNewBlackBorderWidth(), getNewSmallViewHeight(), getNewBlackBorderWidth(), 0);
                        view.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        System.out.println("我自行了4: " + getNewSmallViewHeight() + "   " + getNewSmallViewWidth());
                        System.out.println("获取黑边1: " + getNewBlackBorderWidth() + "     " + getNewSmallViewWidth());
                        layoutParams.height = getNewSmallViewHeight();
                        layoutParams.width = getNewSmallViewWidth();
                        layoutParams.setMargins(getNewBlackBorderWidth() + getNewSmallViewWidth() * n +getTeacherPadSize()/2, 0, 0, getNewBigViewHeight());
                        view.setLayoutParams(layoutParams);
                    }
                }
                activity.mPushVideoView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                // Angles other than 0, 90, 180 and 270 leave every layout as it was apart from
                // showing the push view.
                activity.mPushVideoView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setBoradViewToBigViewByLan(PushLiveActivity activity, int orientation) {
        // Works only when the board container already holds its view; the 3000 by 3000 container
        // size is applied once, and a width already at 3000 skips resizing.
        if (activity.mboardViewFrameLayout != null && activity.mboardViewFrameLayout.getChildCount() > 0) {
            RelativeLayout.LayoutParams boardViewFrameLayoutParams = (RelativeLayout.LayoutParams) activity.mboardViewFrameLayout.getLayoutParams();
            System.out.println("横屏宽: " + boardViewFrameLayoutParams.width);
            if (boardViewFrameLayoutParams.width != 3000) {
                boardViewFrameLayoutParams.width = 3000;
                boardViewFrameLayoutParams.height = 3000;
                boardViewFrameLayoutParams.setMargins(0, 0, 0, 0);
                activity.mboardViewFrameLayout.setLayoutParams(boardViewFrameLayoutParams);
                FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) activity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
                boardChildViewFrameLayoutParams.width = getNewBigViewWidth();
                boardChildViewFrameLayoutParams.height = getNewBigViewHeight();
                activity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
            }
            // For orientation 0 or 1 the board is shifted right by the border and down by one
            // small height, over the big slot; a rotation of 360 looks the same as 0.
            switch (orientation) {
                case 0:
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).translationY(getNewSmallViewHeight()).duration(1).start();
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).translationX(getNewBlackBorderWidth()).duration(1).start();
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).rotation(360).duration(2).start();
                    break;
                case 1:
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).translationY(getNewSmallViewHeight()).duration(1).start();
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).translationX(getNewBlackBorderWidth()).duration(1).start();
                    ViewAnimator.animate(activity.mboardViewFrameLayout.getChildAt(0)).rotation(360).duration(2).start();
                    break;
            }
        }
    }

    public void setBoradViewToSmallViewByLan(PushLiveActivity pushLiveActivity, int orientation) {
        if (pushLiveActivity.mboardViewFrameLayout != null && pushLiveActivity.mboardViewFrameLayout.getChildCount() > 0) {
            RelativeLayout.LayoutParams boardViewFrameLayoutParams = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
            // 0 puts the container in the first top-row slot at the left border; 1 only swaps its
            // width and height and keeps its rules and margins.
            switch (orientation) {
                case 0:
                    boardViewFrameLayoutParams.width = getNewSmallViewWidth();
                    boardViewFrameLayoutParams.height = getNewSmallViewHeight();
                    boardViewFrameLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    boardViewFrameLayoutParams.setMargins(getNewBlackBorderWidth(), 0, 0, 0);
                    break;
                case 1:
                    boardViewFrameLayoutParams.width = getNewSmallViewHeight();
                    boardViewFrameLayoutParams.height = getNewSmallViewWidth();
                    break;
            }
            pushLiveActivity.mboardViewFrameLayout.setLayoutParams(boardViewFrameLayoutParams);
            // The inner board is sized as a small tile in both cases and its translation reset.
            FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
            boardChildViewFrameLayoutParams.width = getNewSmallViewWidth();
            boardChildViewFrameLayoutParams.height = getNewSmallViewHeight();
            pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY(0).duration(1).start();
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(0).duration(1).start();
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(360).duration(2).start();
        }
    }

    //竖屏
    public void setBoradViewToBigViewByPor(PushLiveActivity pushLiveActivity) {
        if (pushLiveActivity.mboardViewFrameLayout != null && pushLiveActivity.mboardViewFrameLayout.getChildCount() > 0) {
            RelativeLayout.LayoutParams boardViewFrameLayoutParams = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
            // Makes the container 3000 by 3000, sizes the board as the landscape big view and then
            // rotates it 90 degrees about its centre.
            boardViewFrameLayoutParams.width = 3000;
            boardViewFrameLayoutParams.height = 3000;
            pushLiveActivity.mboardViewFrameLayout.setLayoutParams(boardViewFrameLayoutParams);
            FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
            boardChildViewFrameLayoutParams.width = getNewBigViewWidth();
            boardChildViewFrameLayoutParams.height = getNewBigViewHeight();
            pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
            boardViewFrameLayoutParams.setMargins(0, 0, 0, 0);
            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
            childParams.setMargins(0, 0, 0, 0);
            // The two small-height terms cancel, leaving bigWidth/2 + border - bigHeight/2: 822 +
            // 348 - 462 = 708 for a 1644 by 925 board.
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY((getNewBigViewWidth() / 2 + getNewBlackBorderWidth()) - (getNewBigViewHeight() / 2) - (getNewSmallViewHeight()) + getNewSmallViewHeight()).duration(1).start();
            // The border terms cancel, leaving bigHeight/2 - bigWidth/2: 462 - 822 = -360, which
            // moves the rotated board back by half the size difference.
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX((getNewBigViewHeight() / 2 - getNewBigViewWidth() / 2) + getNewBlackBorderWidth() - getNewBlackBorderWidth()).duration(1).start();
            ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(90).duration(1).start();
        }
    }

    public void setBoradViewToSmallViewByPor(PushLiveActivity pushLiveActivity, int orientation) {
        if (pushLiveActivity.mboardViewFrameLayout != null && pushLiveActivity.mboardViewFrameLayout.getChildCount() > 0) {
            RelativeLayout.LayoutParams boardViewFrameLayoutParams = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
            // 0 makes a tall container at the right edge, one border down; 1 makes a wide one with
            // no margins.
            switch (orientation) {
                case 0:
                    boardViewFrameLayoutParams.width = getNewSmallViewHeight();
                    boardViewFrameLayoutParams.height = getNewSmallViewWidth();
                    boardViewFrameLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    boardViewFrameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    boardViewFrameLayoutParams.setMargins(0, getNewBlackBorderWidth(), 0, 0);
                    break;
                case 1:
                    boardViewFrameLayoutParams.width = getNewSmallViewWidth();
                    boardViewFrameLayoutParams.height = getNewSmallViewHeight();
                    boardViewFrameLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    boardViewFrameLayoutParams.setMargins(0, 0, 0, 0);
                    break;
            }
            pushLiveActivity.mboardViewFrameLayout.setLayoutParams(boardViewFrameLayoutParams);
            FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
            boardChildViewFrameLayoutParams.width = getNewSmallViewWidth();
            boardChildViewFrameLayoutParams.height = getNewSmallViewHeight();
            pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
            // The translations then shift the small board by fractions of the border and tile
            // size, and it is rotated 90 degrees.
            switch (orientation) {
                case 0:
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY((getNewBlackBorderWidth() / 2 - getNewSmallViewWidth() / 4)).duration(1).start();
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(-(getNewBlackBorderWidth() / 2) + getNewSmallViewWidth() / 4).duration(1).start();
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(90).duration(2).start();
                    break;
                case 1:
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY(getNewBlackBorderWidth() / 2 - getNewBlackBorderWidth() / 2 + getNewSmallViewWidth() / 5).duration(1).start();
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(-(getNewBlackBorderWidth() / 3) + getNewSmallViewHeight() / 6).duration(1).start();
                    ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(90).duration(1).start();
                    break;
            }
        }
    }

    public void setNewBigBoardViewByPor(PushLiveActivity pushLiveActivity) {
        // Returns at once when the board container is empty.
        if (pushLiveActivity.mboardViewFrameLayout.getChildCount() == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
        // Portrait container: short side wide and long side high, with a right margin that leaves
        // the tile column free.
        layoutParams.width = getNewFullHeight();
        layoutParams.height = getNewFullWidth();
        layoutParams.setMargins(0, getNewBlackBorderWidth() + getTeacherPadSize()/2, getNewSmallViewHeight()+getTeacherPadSize(), getNewBlackBorderWidth());
        pushLiveActivity.mboardViewFrameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
        boardChildViewFrameLayoutParams.width = getNewBigViewWidth();
        boardChildViewFrameLayoutParams.height = getNewBigViewHeight();
        pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
        // With long side 2340, short side 1080, board 1644 by 925 and border 348: 1170 - 462 - 348
        // = 360.
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY((getNewFullWidth() / 2) - (getNewBigViewHeight() / 2) - getNewBlackBorderWidth()).duration(1).start();
        // The inner expression reduces to bigWidth/2 - shortSide/2, so the shift is shortSide/2 -
        // bigWidth/2 - smallHeight/2: 540 - 822 - 77 = -359.
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(-(getNewFullHeight() - (getNewFullHeight() - getNewBigViewWidth() / 2) - (getNewFullHeight() / 2)) - getNewSmallViewHeight() / 2).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(90).duration(1).start();
    }

    //横屏
    public void setNewBigBoardViewByLan(PushLiveActivity pushLiveActivity) {
        if (pushLiveActivity.mboardViewFrameLayout.getChildCount() == 0)
            return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
        // Landscape container: long side by short side, offset by the border and one small height.
        layoutParams.width = getNewFullWidth();
        layoutParams.height = getNewFullHeight();
        layoutParams.setMargins(getNewBlackBorderWidth()+getTeacherPadSize()/2, getNewSmallViewHeight(), getNewBlackBorderWidth(), 0);
        pushLiveActivity.mboardViewFrameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
        boardChildViewFrameLayoutParams.width = getNewBigViewWidth();
        boardChildViewFrameLayoutParams.height = getNewBigViewHeight();
        pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
        // Translation and rotation are cleared, undoing the portrait transform.
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY(0).translationX(0).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(0).duration(1).start();
    }

    public void setNewSmallBoardViewByPor(PushLiveActivity pushLiveActivity) {
        RelativeLayout.LayoutParams layoutParams;
        if (pushLiveActivity.mboardViewFrameLayout.getChildCount() == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParamsVideo = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
        layoutParams = layoutParamsVideo;
        // Portrait tile container: small height wide and small width high.
        layoutParams.width = getNewSmallViewHeight();
        layoutParams.height = getNewSmallViewWidth();
        int currentPosition;
        // Only when a student tile is the main view does the board take that tile's slot in the
        // right-hand column; otherwise its previous margins stay.
        for (int i = 0; i < pushLiveActivity.mStudentVideoViewItem.getChildCount(); i++) {
            View view = pushLiveActivity.mStudentVideoViewItem.getChildAt(i);
            if (pushLiveActivity.mCurrentMainView == view) {
                currentPosition = i;
                layoutParams.setMargins(getNewBigViewHeight(), getNewBlackBorderWidth() + getNewSmallViewWidth() * currentPosition, 0, 0);
            }
        }
        pushLiveActivity.mboardViewFrameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
        boardChildViewFrameLayoutParams.width = getNewSmallViewWidth();
        boardChildViewFrameLayoutParams.height = getNewSmallViewHeight();
        pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
        // Centres the rotated tile: 274/2 - 154/2 = 60 down; the next line reduces to
        // smallHeight/2 - smallWidth/2, 60 to the left.
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY(getNewSmallViewWidth() / 2 - getNewSmallViewHeight() / 2).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(-(getNewSmallViewHeight() - (getNewSmallViewHeight() - getNewSmallViewWidth() / 2) - (getNewSmallViewHeight() / 2))).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(90).duration(1).start();
    }

    public void setNewSmallBoardViewByLan(PushLiveActivity pushLiveActivity) {
        RelativeLayout.LayoutParams layoutParams;
        if (pushLiveActivity.mboardViewFrameLayout.getChildCount() == 0) {
            return;
        }
        RelativeLayout.LayoutParams layoutParamsVideo = (RelativeLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getLayoutParams();
        layoutParams = layoutParamsVideo;
        // Landscape tile size; only a main student tile gives the board a new slot in the top row.
        layoutParams.width = getNewSmallViewWidth();
        layoutParams.height = getNewSmallViewHeight();
        int currentPosition;
        for (int i = 0; i < pushLiveActivity.mStudentVideoViewItem.getChildCount(); i++) {
            View view = pushLiveActivity.mStudentVideoViewItem.getChildAt(i);
            if (pushLiveActivity.mCurrentMainView == view) {
                currentPosition = i;
                // The slot starts at border + smallWidth * i: 896 for i = 2.
                layoutParams.setMargins(getNewBlackBorderWidth() + getNewSmallViewWidth() * currentPosition, 0, 0, 0);
            }
        }
        pushLiveActivity.mboardViewFrameLayout.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams boardChildViewFrameLayoutParams = (FrameLayout.LayoutParams) pushLiveActivity.mboardViewFrameLayout.getChildAt(0).getLayoutParams();
        boardChildViewFrameLayoutParams.width = getNewSmallViewWidth();
        boardChildViewFrameLayoutParams.height = getNewSmallViewHeight();
        pushLiveActivity.mboardViewFrameLayout.getChildAt(0).setLayoutParams(boardChildViewFrameLayoutParams);
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationY(0).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).translationX(0).duration(1).start();
        ViewAnimator.animate(pushLiveActivity.mboardViewFrameLayout.getChildAt(0)).rotation(0).duration(1).start();
    }

    //mix空闲位
    public int getMixHeight(PushLiveActivity activity) {
        // Display.getSize gives the size available to the app in the current orientation; the
        // absolute difference to the stored long side is returned, so 2210 against 2340 gives 130.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        WindowManager w = (WindowManager) TeacherApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        System.out.println("刘海: " + size.y + "    " + getNewFullWidth() + "    " + Math.max(w.getDefaultDisplay().getWidth(), w.getDefaultDisplay().getHeight()));
        return Math.abs(size.y - getNewFullWidth());
    }

    public void initFullSize() {
        // Unlike the getters, this recomputes and saves both sides on each call; on a large screen
        // of one particular model 52 pixels are taken off the short side instead of a navigation
        // bar height.
        WindowManager w = (WindowManager) TeacherApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        int mScreenWidth = Math.max(w.getDefaultDisplay().getHeight(), w.getDefaultDisplay().getWidth());
        SpUtil.saveString(TeacherApp.getContext(), "screen_new_width", String.valueOf(mScreenWidth));
        int mScreenHeight = Math.min(w.getDefaultDisplay().getHeight(), w.getDefaultDisplay().getWidth());
        if (isPad()) {
            if (Build.MODEL.equals("AGS-W09")) {
                mScreenHeight = mScreenHeight - 52;
            }
        }
        System.out.println("句子竖--->高: " + w.getDefaultDisplay().getHeight() + "    宽" + mScreenHeight + "     " + checkDeviceHasNavigationBar() + "    " + getNavigationBarHeight() + "  " + Build.MODEL);
        SpUtil.saveString(TeacherApp.getContext(), "screen_new_height", String.valueOf(mScreenHeight));
    }

    public boolean isPad() {
        Configuration configuration = TeacherApp.getContext().getResources()
                .getConfiguration();
        // Large and extra-large screen size buckets both count as pads.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public int getTeacherPadSize(){
        // The same model gets a 52-pixel offset that the layouts add to margins; every other
        // device gets 0.
        if (isPad()) {
            if (Build.MODEL.equals("AGS-W09")) {
                return 52;
            }
        }
        return 0;
    }

    public void saveLog(String nativeContent, String... param) {
        // Writes the local session log first, then posts the entry to the server log endpoint on
        // every call.
        saveNativeLog(nativeContent);
        Map<String, Object> remarkMap = null;
        if (param != null && param.length > 0) {
            remarkMap = new HashMap<>();
            // Each extra argument is split at ':' into key and value, and parts after a second ':'
            // are dropped, so "errMsg:a:b" stores "a". An argument with nothing after the colon,
            // such as "errMsg:" with an empty message, fails the split and stores a "message"
            // entry instead.
            for (String str : param) {
                try {
                    String[] mStr = str.split(":");
                    remarkMap.put(mStr[0], mStr[1]);
                } catch (Exception e) {
                    remarkMap.put("message", "备注信息记录失败");
                }
            }
        }
        // 构造异常，通过堆栈信息动态获取类名、函数名、行数等信息
        Exception exception = new Exception();
        // Element 0 of a fresh stack trace is saveLog itself, so the class name is this class's
        // simple name; element 1 is the caller, whose method name and line are recorded, which for
        // calls from anonymous callbacks is the callback method, such as onError.
        String[] mStr = exception.getStackTrace()[0].getClassName().split("\\.");
        String mClassName = mStr[mStr.length - 1];
        String mMethodName = exception.getStackTrace()[1].getMethodName();
        String mLineNumber = String.valueOf(exception.getStackTrace()[1].getLineNumber());
        Map<String, Object> mSenderHashMap = new HashMap<>();
        mSenderHashMap.put("operationName", mClassName + "/" + mMethodName + ":" + mLineNumber + "/" + nativeContent);
        mSenderHashMap.put("errorCode", "0");
        // Remarks are sent as JSON, or as an empty string when there were none.
        mSenderHashMap.put("remark", remarkMap == null ? "" : GsonUtil.parseMapToJson(remarkMap));
        // Error toasts are turned off for this request, and its response is ignored.
        OkGoUtil.getInstance().closeErrorToast().NewPOST("/web/operateLogger/findOperateLog").params("userId", ServerApi.USER_ID)
                .params("appName", "示例教师端")
                .params("appVersion", OtherUtil.getVersionName())
                .params("deviceType", "1")
                .params("deviceModel", OtherUtil.getDeviceBrand() + " " + OtherUtil.getSystemModel())
                .params("deviceSystemVersion", OtherUtil.getSystemVersion())
                .params("moduleName", "Live")
                .params("operationTime", OtherUtil.timeFormat(System.currentTimeMillis() / 1000, 5))
                .params("data", mSenderHashMap).request(true, new RequestCallback() {
            @Override
            public void success(String data) {
            }
        });
    }
}
