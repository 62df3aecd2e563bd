package com.dalnelix.teacher.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnelix.teacher.adapter.C2cAdapter;
import com.dalnelix.teacher.adapter.StudentlistAdapter;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.File;
import java.util.List;

/**
 * View side of the push-live screen. The presenter reports IM, TRTC, whiteboard and download
 * events through these callbacks.
 */
public interface VPushLive extends VBase {
    void onCloseStudentConnect(String studentId);

    void refreshHearbeatTime(String studentId);

    void onCreateFloatWindowCallBack();

    void onInitIM(TIMConversation timConversation, TIMConversation timConversation1);

    String getUserId_2();

    void updatePrivateChatManage(TIMConversation conversation);

    void onIMCallBack(TIMMessageListener tims);

    void onGroupMessageCallBack(TIMMessage msg, TIMTextElem timTextElem);

    void onPermissionCallBack(boolean result);

    void upHandCallBack(TIMCustomElem timCustomElem, String userId);

    void onStudentPrivateMessageCallBack(TIMTextElem timTextElem, String userId);

    void enterRoomCallBack();

    void getDestroy(String roomName);

    void getDropStudios(String courseId);

    /**
     * Called from the TRTC listener's onExitRoom after the SDK's own handling has run.
     */
    void onExitRoomCallBack();

    void showMsgList(boolean isShow);

    void onInitSetcolor(int color);

    void onTrtcCloudCallBack(TRTCCloudListener trtcCloudListener);

    /**
     * Download callbacks are keyed by fileRecordId, the same id the music list passes to download,
     * play and stop.
     */
    void onDownloadMusicProgressCallBack(String fileRecordId, int state, float progress);

    void onDownloadMusicCallBack(String fileRecordId, int state, File file);

    void updateCurrentPrivateChatId(String orderId);

    void studentMusicDownloadCallBack(String studentId, TIMCustomElem timCustomElem);

    void onInitDelayCallBack(double time);

    void studentOnBefore(String studentId);

    void onStudentFloatViewClickCallBack(View anchor, boolean isGroupMessage);

    void onStudentListCallBack(View v, StudentlistAdapter studentlistAdapter);

    void onInitPrivateListCallBack(View privateChatList, C2cAdapter sessionManageAdapter, PopupWindow mSessionListPopupWindow, RecyclerView messageList, TextView emptyView, TIMConversation timConversation);

    void updateApplicationIndex(int applicationIndex);

    void onIntentInfo(LiveTeacherBean userBean, String roomName, int courseId, String userName, String role, List<LiveTeacherBean.DataBean.StudentListBean> studentList, String ifcamera, String classHour, String courseTitle, String typeTitle);

    void studengDelay(String userId, TIMCustomElem timCustomElem);

    void onInitWhiteboard(TEduBoardController mOldBoard);

    void onInitMixVideoCallBack(TRTCCloudDef.TRTCTranscodingConfig trtcTranscodingConfig);

    void studentEnterRoom(TIMCustomElem timCustomElem, String userId);

    void studentExitRoom(TIMCustomElem timCustomElem, String userId);

    /**
     * Forwarded unchanged from TRTC's onUserVideoAvailable for a remote user.
     */
    void onUserVideoAvailable(String userId,boolean isVideoAvailable);

    void onUnDelayCallBack();

    String getUserSig();
}
