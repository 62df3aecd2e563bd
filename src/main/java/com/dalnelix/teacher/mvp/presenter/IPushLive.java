/*
 * Operations a presenter offers PushLiveActivity: TRTC room entry, exit and mixing; IM setup and
 * messages; two sets of music controls; whiteboard setup and recording; dialogs; and view sizing.
 * Most methods receive the activity, the TRTCCloud or view objects as arguments instead of storing
 * them. Music has two parallel method sets, one tied to MediaPlayerUtil and one to TRTCCloud with
 * MtrtcCloudUtil. The SDK methods that seek, stop or check playing take the track's musicurl.
 */
package com.dalnelix.teacher.mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.teacher.bean.ConnectListBean;
import com.dalnelix.teacher.bean.LiveMusicBean;
import com.dalnelix.teacher.mvp.presenter.impl.PPushLive;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.model.C2cbean;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.utils.MediaPlayerUtil;
import com.dalnelix.teacher.utils.MtrtcCloudUtil;
import com.rey.material.app.BottomSheetDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

public interface IPushLive extends IBase {

    void getIntentInfo(PushLiveActivity activity);

    void initMixVideo(int videoWidth, int videoHeight, int mRoomId, String mUserId);

    void initIM(PushLiveActivity pushLiveActivity, String mGroupId, String mUserId, String mUserSig);

    void initIMListener();

    void setListener(PushLiveActivity activity, TRTCCloud trtcCloud);

    /**
     * Takes the same user, room, screen size and TRTCTranscodingConfig parameters as
     * setTeacherMix, plus both SDK listeners.
     */
    void exitRoom(PushLiveActivity pushLiveActivity, boolean isAddStudent, TRTCCloud mTrtcCloud, TRTCCloudListener mTRTCCloudListener, TIMMessageListener mTimMessageListener, String mUserId, int mRoomId, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config);

    void closeRoom(PushLiveActivity pushLiveActivity, String teacherBrushColor, String teacherBrushPx);

    void closeStudentRoom(String mInOutStatus, String mUserId, String mBookingId);

    void getDropStudio(String mBookingId, String teacherBrushColor, String teacherBrushPx);

    /**
     * Overloaded: this form sends one string; the next sends a title and a data string.
     */
    void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msg);

    void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String msgTitle, String msgData);

    void downloadMusic(PushLiveActivity pushLiveActivity, int position, String musicId, int mRoomId, String name, String musicurl);

    void playMusic();

    void playSdkMusic();

    void pauseMusic();

    void pauseSdkMusic();

    /**
     * The MediaPlayer seek takes only a time, while seekSdkToMusic also needs the track's url.
     */
    void seekToMusic(int time);

    void seekSdkToMusic(String musicurl, int time);

    void deleteMusic(String path);

    void showMoreDialog(PushLiveActivity pushLiveActivity);

    void showGroupListDialog(PushLiveActivity pushLiveActivity);

    void showStudentListDialog(PushLiveActivity activity,
                               BottomSheetDialog mStudentListDialog, ImageView mStulistXiaoxi,
                               View mStudentListDialogView);

    void initPrivateList(PushLiveActivity pushLiveActivity, ArrayList<C2cbean> privateMessageList, TIMConversation mPrivateChatManage, String mCurrentPrivateChatId);

    /**
     * The caller passes in the dialog, popup, views and lists the implementation works on, so it
     * holds no copies of them.
     */
    void initStudentList(PushLiveActivity pushLiveActivity,
                         List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList,
                         BottomSheetDialog mStudentListDialog, String mCurrentPrivateChatId,
                         TextView mPrivateChatDialogName, ArrayList<ConnectListBean> mConnectStudentIdList
                            , View mPrivateChatDialogView, PopupWindow mPrivateChatPopupWindow );

    void enterRoom(TRTCCloud trtcCloud, String mUserId, int mRoomId, boolean isFrontCamera, TXCloudVideoView pushView, String courseType, String mUserSig);

    void loginIM(String mUserId);

    void initLog(PushLiveActivity activity);

    void showConnectListDialog(final PushLiveActivity pushLiveActivity);

    /**
     * Resolution, bitrate and model type are plain ints; their allowed values are not declared
     * here.
     */
    void setVideoConfig(TRTCCloud trtcCloud, int videoResolution, int videoResolutionBitRate, int videoResolutionModelType);

    void setTeacherMix(boolean isAddStudent, String mUserId, int mRoomId, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud trtcCloud);

    /**
     * Unlike setTeacherMix, this takes the connected student list and a video position index.
     */
    void setStudentMix(ArrayList<ConnectListBean> mConnectStudentIdList, int screenWidth, int screenHeight, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud trtcCloud, int mVideoPosition, String mUserId);

    /**
     * The two init paths take different listener types: MediaPlayerUtil's here and
     * MtrtcCloudUtil's for initSdkMusic.
     */
    void initMusic(String musicurl, MediaPlayerUtil.playerDurationListener playerDurationListener);

    void initSdkMusic(TRTCCloud trtcCloud, String musicurl, String musicId, MtrtcCloudUtil.playerDurationListener playerDurationListener);

    /**
     * Returns an int with no unit declared in this interface.
     */
    int getDuration();

    boolean getSdkMusicIsPlaying(String musicurl);

    void setChangeColor(PushLiveActivity pushLiveActivity, int mMarkColor);

    /**
     * Returns a Bitmap built from the given view.
     */
    Bitmap getViewImage(View mFrameLayout);

    boolean getMusicIsPlaying();

    void getBoardFlow(PushLiveActivity pushLiveActivity, String mBookingId, String roomId);

    void initRightApplication(PushLiveActivity activity, LinearLayout mApplication, RelativeLayout mFuntionsLayout);

    void checkPermission(PushLiveActivity pushLiveActivity);

    void initWhiteboard(PushLiveActivity pushLiveActivity, String mUserId, int mRoomId, String mRoomName, String sessionId);

    /**
     * The recording result is delivered through recordCallBack, not a return value.
     */
    void getWhiteboardRecording(String mBookingId, boolean isLandscape, boolean statusBoard, double xAxis, String operationStatus, PPushLive.boardRecordCallBack recordCallBack);

    ArrayList<LiveMusicBean> getDownloadMusicList(PushLiveActivity pushLiveActivity);

    void createFloawWindow(String mUserId, PushLiveActivity pushLiveActivity, ArrayList<ConnectListBean> mConnectStudentIdList, RelativeLayout mStudentVideoViewItem, List<LiveTeacherBean.DataBean.StudentListBean> mStudentBeanList, TRTCCloud mTrtcCloud, boolean isLandscape, boolean isFrontCamera, TXCloudVideoView mPushVideoView);

    /**
     * Each size getter takes a Context instead of reading a stored one.
     */
    int getBigViewWidth(Context context);

    int getSmallViewWidth(Context context);

    int getBigViewHeight(Context context);

    int getSmallViewHeight(Context context);

    int getWidth(Context context);

    int getBlackBorderWidth(Context context);

    /**
     * Exposes the MediaPlayer directly, so callers can act on it outside these methods.
     */
    MediaPlayer getMediaPlayer();

    void shopSdkMusic(String musicurl);

    void initIMLoginThread(String mUserId);

    /**
     * Returns an int with no unit declared in this interface.
     */
    int currentTime();

    void initDelayListener(TRTCCloud trtcCloud);

    void setHideMessage();
}
