/*
 * Shows the students who can receive the current music track and lets the teacher pick them. A row
 * is bright and enabled only when its student id is in the current music item's download-success
 * list. Otherwise it is dimmed and disabled, so its click listener does not fire. A click toggles
 * the student in the activity's selected-id list.
 */
package com.dalnelix.teacher.mvp.view.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.ConnectListBean;

import java.util.List;

class ConnectListAdapter extends BaseQuickAdapter<ConnectListBean, BaseViewHolder> {
    final PushLiveActivity activity;

    ConnectListAdapter(PushLiveActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectListBean item) {
        helper.setText(R.id.text, item.studentName);
        helper.setImageResource(R.id.checkImage, item.isCheck ? R.drawable.ssdk_oks_classic_check_checked : R.drawable.ssdk_oks_classic_check_default);
        helper.setTextColor(R.id.text, activity.getResources().getColor(R.color.white_99));
        // Each row is reset to dimmed and disabled because holders are reused; the loop below
        // re-enables it only for a student in the list.
        helper.itemView.setEnabled(false);
        if (activity.mCurrentPlayerMusicItem != null) {
            for (String studentId : activity.mCurrentPlayerMusicItem.mDownloadSuccessStudentList) {
                if (studentId.equals(item.studentId)) {
                    helper.setTextColor(R.id.text, activity.getResources().getColor(R.color.white));
                    helper.itemView.setEnabled(true);
                    break;
                }
            }
        }
        //选择或取消选择播放音乐的成员
        helper.itemView.setOnClickListener(v -> {
            if (activity.mCurrentPlayerMusicItem == null) {
                activity.showToast("请先选择要播放的音乐");
                return;
            }
            if (activity.mRemoteIsPlaying) {
                activity.showToast("请先暂停远端播放才可以修改成员");
                return;
            }
            // isCheck decides between add and remove, so it must already match list membership;
            // add does not guard against a duplicate id.
            if (item.isCheck) {
                activity.mMusicSelectedStudentIdList.remove(item.studentId);
            } else {
                activity.mMusicSelectedStudentIdList.add(item.studentId);
            }
            item.isCheck = !item.isCheck;
            notifyDataSetChanged();
        });
    }
}
