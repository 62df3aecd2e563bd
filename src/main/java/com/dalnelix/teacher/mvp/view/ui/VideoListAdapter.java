/*
 * Lists course videos and plays the tapped one on the whiteboard. It reuses the board file id
 * stored for the video's name in mDownVideoMap, or adds the video on the first tap. Playing a
 * video pauses the SDK music, resets the page number, hides the page controls and marks only this
 * row as current.
 */
package com.dalnelix.teacher.mvp.view.ui;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.tencent.teduboard.TEduBoardController;

import java.util.List;

class VideoListAdapter extends BaseQuickAdapter<LiveTeacherBean.DataBean.VideoInfoListBean, BaseViewHolder> {
    final PushLiveActivity activity;

    VideoListAdapter(PushLiveActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }
    //显示视频列表
    @Override
    protected void convert(BaseViewHolder helper, LiveTeacherBean.DataBean.VideoInfoListBean item) {
        helper.setText(R.id.text, item.getVideoName());
        helper.setTextColor(R.id.text, item.isVideo ? 0xffffff00 : 0xffffffff);
        // The listener is attached only when the board exists at bind time.
        if (activity.mBoard != null) {
            helper.itemView.setOnClickListener(v -> {
                //切换视频
                if (activity.mDownVideoMap.containsKey(item.getVideoName())) {
                    activity.mBoard.switchFile(activity.mDownVideoMap.get(item.getVideoName()));
                } else {
                    //添加新视频
                    // The URL keeps its scheme, slashes, query separators and existing escapes.
                    activity.mDownVideoMap.put(item.getVideoName(), activity.mBoard.addVideoFile(Uri.encode(item.getVideoUrl(), "@#&=*+-_.,:!?()/~'%;$[]")));
                }
               activity.mBoard.playVideo();
               activity.mNumber = 1;
               // Music is paused and its button goes back to the play icon while a video plays.
               activity.mPPushLive.pauseSdkMusic();
               activity.mMusicPlay.setImageResource(R.drawable.play_music_icon);
               activity.mVideoCode = true;
                //延迟打印白板文件信息
                new Handler().postDelayed(() -> {
                    if (activity.mBoard.getFileInfoList().size() != 0) {
                        for (TEduBoardController.TEduBoardFileInfo fileInfo : activity.mBoard.getFileInfoList()) {
                            System.out.println(fileInfo.toString());
                        }
                    } else {
                        return;
                    }
                }, 2000);
               activity.mTurn_page.setVisibility(View.GONE);
               activity.mPages.setVisibility(View.GONE);
                // Clears isVideo on every entry of mDownVideoList before marking this one.
                for (int i = 0; i < activity.mDownVideoList.size(); i++) {
                    activity.mDownVideoList.get(i).isVideo = false;
                }
                item.isVideo = true;
                notifyDataSetChanged();
            });
        }
    }
}
