/*
 * Lists the course music with each track's download state and turns a tap into local playback
 * through the presenter. A row shows a percentage until its download succeeds, then turns yellow
 * while it is the playing track. Tapping a track whose file is gone starts a new download.
 * Otherwise playback starts, any different track that was playing is stopped, the seek bar and
 * time labels follow the new track, and it becomes the current item that the member list reads.
 * Each bind also checks whether every track is done and shows a one-time toast.
 */
package com.dalnelix.teacher.mvp.view.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.LiveTeacherBean;

import java.io.File;
import java.util.List;

class MusicListAdapter extends BaseQuickAdapter<LiveTeacherBean.DataBean.MusicInfoListBean, BaseViewHolder> {
    final PushLiveActivity activity;

    MusicListAdapter(PushLiveActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }
    //显示音乐列表
    @Override
    protected void convert(BaseViewHolder helper, LiveTeacherBean.DataBean.MusicInfoListBean item) {
        helper.setText(R.id.text, item.getMusicName());

        if (!item.isDownloadSuccess) {
            // A progress of 0 shows the waiting text; other values are truncated to a whole
            // percent, e.g. 42.7 shows 42%.
            helper.setText(R.id.progress, item.downloadProgress == 0 ? "等待" : (int) item.downloadProgress + "%");
            helper.setTextColor(R.id.text, 0xffffffff);
        } else {
            helper.setTextColor(R.id.text, item.isPlaying ? 0xffffff00 : 0xffffffff);
        }
        helper.setVisible(R.id.progress, !item.isDownloadSuccess);
        if (activity.mBoard != null) {
            helper.itemView.setOnClickListener(v -> {
                // The disk is checked at tap time, since a file marked as downloaded can later be
                // removed.
                if (item.getMusicLocalPath() == null || !new File(item.getMusicLocalPath()).exists()) {
                    activity.showToast("文件已被删除! 正在尝试重新下载");
                    // The row position is read at click time rather than captured at bind, so it
                    // reflects the row's current place.
                    activity.mPPushLive.downloadMusic(activity, helper.getAdapterPosition(), item.getFileRecordId(), activity.mRoomId, item.getMusicName(), item.getMusicUrl());
                    item.isDownloadSuccess = false;
                    notifyDataSetChanged();

                } else {
                    // Switching is refused while remote playback is on, matching the rule in the
                    // member list.
                    if (activity.mRemoteIsPlaying) {
                        activity.showToast("请先暂停远端播放才可以切换音乐");
                        return;
                    }
                    if (item.getMusicLocalPath() != null && !item.getMusicLocalPath().isEmpty()) {
                        activity.mMusicSeekBar.setEnabled(true);
                        activity.mPPushLive.initSdkMusic(activity.mTrtcCloud, item.getMusicLocalPath(), item.getFileRecordId(), currentTime -> {
                            activity.showLog("------" + currentTime);
                            activity.mMusicSeekBar.setProgress(currentTime);
                            activity.mMusicSeekBar.setMax(activity.mPPushLive.getDuration());
                            activity.mCurrentPlayTime = currentTime;
                            // Seconds become mm:ss, e.g. 125 shows 02:05.
                            activity.runOnUiThread(() -> activity.mMusicCurrentTime.setText(String.format("%1$02d:%2$02d", currentTime / 60, (currentTime % 60))));
                        });
                        // The previous id is compared before it is overwritten below; overwriting
                        // it first would leave the old track running.
                        if (activity.mCurrentPlayMusicId != null && !activity.mCurrentPlayMusicId.isEmpty()) {
                            if (!item.getFileRecordId().equals(activity.mCurrentPlayMusicId)) {
                                activity.mPPushLive.shopSdkMusic(activity.mCurrentPlayMusicId);
                            }
                        }
                        activity.mCurrentPlayMusicId = item.getFileRecordId();
                        activity.mMusicLocalPath = item.getMusicLocalPath();
                        activity.mMusicPlay.setImageResource(R.drawable.stop_music_icon);
                        activity.mMusicDurationTime.setText(String.format("%1$02d:%2$02d", activity.mPPushLive.getDuration() / 60, activity.mPPushLive.getDuration() % 60));
                        activity.musicSeekBarListener();
                        activity.mMusicName.setText(item.getMusicName());
                        //展示该音乐正在播放
                        for (LiveTeacherBean.DataBean.MusicInfoListBean m : activity.mDownloadMusicList) {
                            m.isPlaying = false;
                        }
                        item.isPlaying = true;
                        activity.isPlaying = item.isPlaying;
                        notifyDataSetChanged();
                        // Set before the member list refreshes, because its rows are enabled from
                        // this item's download-success list.
                        activity.mCurrentPlayerMusicItem = item;

                        //刷新选择播放音乐的成员显示
                        activity.mMusicStudentListAdapter.notifyDataSetChanged();

                        activity.mBoard.pauseVideo();
                    } else {
                        activity.showToast("该音频文件暂未下载");
                    }
                }
            });

            //检查是否所有音乐都下载完成
            for (LiveTeacherBean.DataBean.MusicInfoListBean bean : activity.mDownloadMusicList) {
                if (!bean.isDownloadSuccess) {
                    return;
                }
            }
            // The flag limits the completion toast to one showing; later binds with every track
            // done stay silent.
            if (activity.isShowAllMusicDownloadSuccess) {
                activity.showToast("所有音乐下载完成");
                activity.isShowAllMusicDownloadSuccess = false;
            }
        }
    }
}
