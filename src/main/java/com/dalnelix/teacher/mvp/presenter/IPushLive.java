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

/**
 * Presenter contract for PushLiveActivity. Most calls take that activity as an argument so the
 * work can reach its views and context.
 */
public interface IPushLive extends IBase {

    void getIntentInfo(PushLiveActivity pushLiveActivity);

    void initMixVideo(int type, int roomId, int videoId, String streamId);

    void initIM(PushLiveActivity pushLiveActivity, String userId, String userSig, String roomId);

    void initIMListener();

    void setListener(PushLiveActivity pushLiveActivity, TRTCCloud mTRTCCloud);

    void exitRoom(PushLiveActivity pushLiveActivity, boolean isTeacher, TRTCCloud mTRTCCloud, TRTCCloudListener trtcCloudListener, TIMMessageListener timMessageListener, String streamId, int videoId, int role, int type, TRTCCloudDef.TRTCTranscodingConfig config);

    void closeRoom(PushLiveActivity pushLiveActivity, String streamId, String token);

    void closeStudentRoom(String roomId, String token, String studentId);

    void getDropStudio(String roomId, String token, String studentId);

    void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String content);

    /**
     * Same as the two-argument form, but names the target group explicitly.
     */
    void sendGroupChatMsg(PushLiveActivity pushLiveActivity, String content, String groupId);

    void downloadMusic(PushLiveActivity pushLiveActivity, int position, String docId, int songId, String filePath, String itemType);

    /**
     * Two music paths exist. The plain methods pair with initMusic and MediaPlayerUtil, while the
     * Sdk methods pair with initSdkMusic, which takes a TRTCCloud.
     */
    void playMusic();

    void playSdkMusic();

    void pauseMusic();

    void pauseSdkMusic();

    void seekToMusic(int time);

    /**
     * Unlike seekToMusic, the Sdk seek, stop and play-state calls each take a path or string
     * argument.
     */
    void seekSdkToMusic(String path, int time);

    void deleteMusic(String musicPath);

    void showMoreDialog(PushLiveActivity pushLiveActivity);

    void showGroupListDialog(PushLiveActivity pushLiveActivity);

    void showStudentListDialog(PushLiveActivity pushLiveActivity,
                               BottomSheetDialog dialog, ImageView imageUnread,
                               View view);

    void initPrivateList(PushLiveActivity pushLiveActivity, ArrayList<C2cbean> c2cbeanArrayList, TIMConversation conversation, String teacher);

    void initStudentList(PushLiveActivity pushLiveActivity,
                         List<LiveTeacherBean.DataBean.StudentListBean> studentListBeans,
                         BottomSheetDialog studentListDialog, String streamId,
                         TextView tvStudentList, ArrayList<ConnectListBean> connectbeanList
                            , View view, PopupWindow window );

    void enterRoom(TRTCCloud mTRTCCloud, String liveToken, int role, boolean enableMic, TXCloudVideoView videoView, String liveStreamId, String mUserSig);

    void loginIM(String liveStreamId);

    void initLog(PushLiveActivity pushLiveActivity);

    void showConnectListDialog(final PushLiveActivity pushLiveActivity);

    void setVideoConfig(TRTCCloud trtcCloud, int videoId, int role, int type);

    /**
     * Here roomId and streamId are ints, while closeRoom and createFloawWindow take streamId as a
     * String.
     */
    void setTeacherMix(boolean isMatch, String role, int type, int roomId, int streamId, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud mTRTCCloud);

    /**
     * Mixing uses the passed connection list, so the list's contents decide which students are
     * mixed.
     */
    void setStudentMix(ArrayList<ConnectListBean> connectbeanList, int type, int roomId, TRTCCloudDef.TRTCTranscodingConfig config, TRTCCloud mTRTCCloud, int studentId, String token);

    void initMusic(String songTitle, MediaPlayerUtil.playerDurationListener playerDurationListener);

    void initSdkMusic(TRTCCloud trtcCloud, String songTitle, String userId, MtrtcCloudUtil.playerDurationListener playerDurationListener);

    int getDuration();

    boolean getSdkMusicIsPlaying(String s);

    void setChangeColor(PushLiveActivity pushLiveActivity, int colorId);

    Bitmap getViewImage(View view);

    boolean getMusicIsPlaying();

    void getBoardFlow(PushLiveActivity pushLiveActivity, String channelId, String channelUserId);

    void initRightApplication(PushLiveActivity pushLiveActivity, LinearLayout llStudentApplication, RelativeLayout rlStudentConnectApplication);

    void checkPermission(PushLiveActivity pushLiveActivity);

    void initWhiteboard(PushLiveActivity pushLiveActivity, String channelId, int channelUserId, String channelName, String classId);

    /**
     * The recording result is delivered through callBack, not a return value.
     */
    void getWhiteboardRecording(String sceneId, boolean isAbsolute, boolean isPostBox, double vodEndTime, String channelName, PPushLive.boardRecordCallBack callBack);

    ArrayList<LiveMusicBean> getDownloadMusicList(PushLiveActivity pushLiveActivity);

    void createFloawWindow(String streamId, PushLiveActivity pushLiveActivity, ArrayList<ConnectListBean> connectList, RelativeLayout rlBigView, List<LiveTeacherBean.DataBean.StudentListBean> studentList, TRTCCloud mTrtcCloud, boolean isAudio, boolean isVideo, TXCloudVideoView txCloudVideoView);

    /**
     * Size getters for the big and small video views and the border; each takes a Context to
     * compute from.
     */
    int getBigViewWidth(Context context);

    int getSmallViewWidth(Context context);

    int getBigViewHeight(Context context);

    int getSmallViewHeight(Context context);

    int getWidth(Context context);

    int getBlackBorderWidth(Context context);

    MediaPlayer getMediaPlayer();

    void shopSdkMusic(String path);

    void initIMLoginThread(String liveStreamId);

    int currentTime();

    void initDelayListener(TRTCCloud trtcCloud);

    void setHideMessage();
}
