/*
 * Callback contract through which the push-live presenter hands results back to the teacher's live
 * screen, with showToast inherited from VBase. Its methods carry IM conversations and messages and
 * the TRTC listener and mix-stream config. They also carry the whiteboard controller, music
 * download progress and completion, per-student IM events, and the popup views built for the
 * student and private-chat lists. Only getImUserId and getUserSig return a value; every other
 * member is a void notification.
 */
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

public interface VPushLive extends VBase {
    void onCloseStudentConnect(String userId);

    void refreshHearbeatTime(String userId);

    void onCreateFloatWindowCallBack();

    void onInitIM(TIMConversation timGroupConversation, TIMConversation timC2cConversation);

    String getImUserId();

    void updatePrivateChatManage(TIMConversation mPrivateChatManage);

    void onIMCallBack(TIMMessageListener imMessageListener);

    void onGroupMessageCallBack(TIMMessage msg, TIMTextElem timTextElem);

    void onPermissionCallBack(boolean ifGranted);

    /**
     * upHandCallBack, studentMusicDownloadCallBack, studengDelay, studentEnterRoom and
     * studentExitRoom each receive the IM custom element as it arrived, together with the sender's
     * user id.
     */
    void upHandCallBack(TIMCustomElem timCustomElem, String userId);

    void onStudentPrivateMessageCallBack(TIMTextElem timTextElem, String userId);

    void enterRoomCallBack();

    void getDestroy(String userId);

    void getDropStudios(String data);

    /**
     * PPushLiveTrtcListener calls this from onExitRoom after the SDK listener's own handling.
     */
    void onExitRoomCallBack();

    void showMsgList(boolean ifShow);

    void onInitSetcolor(int modifyColor);

    void onTrtcCloudCallBack(TRTCCloudListener trtcCloudListener);

    void onDownloadMusicProgressCallBack(String fileRecordId, int index, float progress);

    void onDownloadMusicCallBack(String musicId, int index, File file);

    void updateCurrentPrivateChatId(String mCurrentPrivateChatId);

    void studentMusicDownloadCallBack(String userId, TIMCustomElem timCustomElem);

    void onInitDelayCallBack(double delayTime);

    void studentOnBefore(String userId);

    void onStudentFloatViewClickCallBack(View view, boolean toMain);

    void onStudentListCallBack(View mStudentListDialogView, StudentlistAdapter mStudentListAdapter);

    void onInitPrivateListCallBack(View mPrivateChatDialogView, C2cAdapter mPrivateAdapter, PopupWindow mPrivateChatPopupWindow, RecyclerView mPrivateChatRecyclerView, TextView mPrivateChatDialogName, TIMConversation mPrivateChatManage);

    void updateApplicationIndex(int index);

    void onIntentInfo(LiveTeacherBean liveTeacherBean, String teacherId, int classId, String groupId, String teacherName, List<LiveTeacherBean.DataBean.StudentListBean> studentBeanList, String bookId, String userSig, String courseCategoryId, String courseName);

    void studengDelay(String userId, TIMCustomElem timCustomElem);

    void onInitWhiteboard(TEduBoardController board);

    void onInitMixVideoCallBack(TRTCCloudDef.TRTCTranscodingConfig trtTranscodingConfig);

    void studentEnterRoom(TIMCustomElem timCustomElem, String userId);

    void studentExitRoom(TIMCustomElem timCustomElem, String userId);

    /**
     * PPushLiveTrtcListener forwards every TRTC remote-video change here with the user id and flag
     * unchanged.
     */
    void onUserVideoAvailable(String userId,boolean isVideoAvailable);

    void onUnDelayCallBack();

    String getUserSig();
}
