/*
 * On each tick of the heartbeat thread, it compares every student's last heartbeat with the
 * current time. When a student's online state changes, it posts a group notice and calls
 * closeStudentRoom with 0 or 1. It then sends that student a private message with the text 117.
 */
package com.dalnelix.teacher.mvp.view.ui;

import com.dalnelix.teacher.interfaces.IHearbeatThreadCallBack;
import com.dalnelix.teacher.network.model.LiveTeacherBean;

class StudentHeartbeatCallback implements IHearbeatThreadCallBack {
    final PushLiveActivity activity;

    StudentHeartbeatCallback(PushLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hearbeatCallBack() {
        for (LiveTeacherBean.DataBean.StudentListBean bean : activity.mStudentBeanList) {
            activity.showLog(bean.ifonline + "      " + bean.heartbeatTime);
            // A heartbeatTime of -1 skips the student entirely, including the 117 message at the
            // end.
            if (bean.heartbeatTime == -1) {
                continue;
            }
            long timestamp = System.currentTimeMillis() / 1000;
            long diff = timestamp - bean.heartbeatTime;
            // heartbeatTime is in seconds like timestamp; with a beat at 1000, the student drops
            // at 1076 (diff 76) but not at 1075, and comes back only within 2 seconds of a newer
            // beat.
            if (bean.ifonline && diff > 75) {
                // These two flags change on the heartbeat thread; the notice and room call run
                // later on the UI thread.
                bean.ifonline = false;
                bean.ifxiaoxi = false;
                activity.runOnUiThread(() -> {
                    activity.showLog("掉线");
                    activity.addGroupMsg(false, bean.getStudentName());
                    activity.mPPushLive.closeStudentRoom("0", String.valueOf(bean.getStudentId()), activity.mBookId);
                });
            } else if (!bean.ifonline && diff <= 2) {
                activity.runOnUiThread(() -> {
                    activity.showLog("在线");
                    bean.ifonline = true;
                    activity.addGroupMsg(true, bean.getStudentName());
                    activity.mPPushLive.closeStudentRoom("1", String.valueOf(bean.getStudentId()), activity.mBookId);
                });
            }
            activity.mPPushLive.sendPrivateChatMsg(bean.getStudentEncryptId(), "117", null);
        }
    }

    @Override
    public void error(Exception e) {

    }
}
