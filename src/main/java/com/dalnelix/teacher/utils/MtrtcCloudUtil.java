/*
 * Plays music through the TRTC audio effect manager of a given TRTCCloud, behind a lazily created
 * singleton. initMediaPlayer must be called first. It stores the url and record id, builds the
 * music param with the id parsed as an int, and starts playback at once. pause, carry and
 * currentTime address the music by the stored FileRecordId, while seekTo, getIsPlaying and stop
 * take the id as a string. addPlayerDurationCallBack starts a thread that reports the position in
 * whole seconds while isPlay is true.
 */
package com.dalnelix.teacher.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;

/**
 * @description : 音频播放器
 */
public class MtrtcCloudUtil {

    private TXAudioEffectManager mAudioEffectManager;
    private TXAudioEffectManager.AudioMusicParam mAudioMusicParam;

    private static MtrtcCloudUtil sMtrtcCloudUtil = null;
    private String url;
    private boolean isRun=true;
    private String FileRecordId;
    /**
     * Only play, pause and carry set this. After initMediaPlayer alone, the progress loop reports
     * nothing even though music is playing.
     */
    private boolean isPlay;

    private MtrtcCloudUtil() {

    }

    public static MtrtcCloudUtil getInstance() {
        if (null == sMtrtcCloudUtil) {
            // Double-checked creation; the lock is MediaPlayerUtil's class object.
            synchronized (MediaPlayerUtil.class) {
                if (null == sMtrtcCloudUtil) {
                    sMtrtcCloudUtil = new MtrtcCloudUtil();
                }
            }
        }
        return sMtrtcCloudUtil;
    }


    public interface playerDurationListener {
        void durationCallBack(int duration);
    }
    public MtrtcCloudUtil initMediaPlayer(TRTCCloud mTRTCCloud, final String url,String fileRecordId) {
        FileRecordId=fileRecordId;
        this.url = url;
        /**
         * 获取音效管理类
         *
         */
        mAudioEffectManager = mTRTCCloud.getAudioEffectManager();
        // fileRecordId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException, as it also does for null.
        mAudioMusicParam = new TXAudioEffectManager.AudioMusicParam(Integer.parseInt(fileRecordId), url);
        mAudioMusicParam.publish = true; //同时远端播放，设置是否发布到远端，远端用户是否能听见该声音
        mAudioMusicParam.loopCount = 0; //需要播放几次
        mAudioEffectManager.startPlayMusic(mAudioMusicParam);
        return sMtrtcCloudUtil;
    }
    private volatile Thread mThread;

    //添加播放进度监听
    public MtrtcCloudUtil addPlayerDurationCallBack(playerDurationListener playerDurationListener) {
        if (mAudioEffectManager!= null && mThread == null) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // stop sets mThread to null, which ends this loop; the next listener then
                    // starts a new thread.
                    while (isRun && mThread == Thread.currentThread()) {
                        if(isPlay){
                            if (playerDurationListener != null) {
                                Log.d("返回的时间",""+sMtrtcCloudUtil.currentTime());
                                // currentTime runs once for the log and once more for the
                                // callback, so the two values can differ.
                                playerDurationListener.durationCallBack(sMtrtcCloudUtil.currentTime());
                            }
                        }

                        SystemClock.sleep(300);
                    }
                }
            });
            mThread.start();
        }

        return this;
    }

    public int getDuration() {
        if (mAudioEffectManager!= null) {
            long musicDurationInMS = mAudioEffectManager.getMusicDurationInMS(url);
            // Integer division turns milliseconds into whole seconds: 125900 ms gives 125.
            return (int)(musicDurationInMS/1000);
        } else {
            return 0;
        }
    }

    public MtrtcCloudUtil play() {
        if (mAudioEffectManager!= null) {
        	isPlay=true;
            // Calls startPlayMusic again with the stored param, whereas carry resumes a paused
            // music with resumePlayMusic.
            mAudioEffectManager.startPlayMusic(mAudioMusicParam);
        }
        return this;
    }
    public MtrtcCloudUtil seekTo(String id, int progressValue) {
        if (mAudioEffectManager!= null) {
            // progressValue is passed on as milliseconds, while currentTime and the progress
            // callback give seconds, so 42 seconds must be sent as 42000.
            mAudioEffectManager.seekMusicToPosInMS(Integer.parseInt(id), progressValue);
        }
        return this;
    }

    /**
     * 音频是否播放中
     * @param musicId 音频ID
     * @return
     */
    public boolean getIsPlaying(String musicId) {
        if (TextUtils.isEmpty(musicId) || mAudioEffectManager == null){
            return false;
        }
        long musicCurrentPosInMS = mAudioEffectManager.getMusicCurrentPosInMS(Integer.parseInt(musicId));
        // Any nonzero position counts as playing. A paused music with a nonzero position returns
        // true, and one at position 0 returns false.
        if (musicCurrentPosInMS!=0L){
            return true;
        }
        return false;
    }
    public MtrtcCloudUtil pause() {
        if (mAudioEffectManager != null ) {
        	isPlay=false;
            // Uses the id stored by initMediaPlayer, not an argument.
            mAudioEffectManager.pausePlayMusic(Integer.parseInt(FileRecordId));
        }
        return this;
    }
    public MtrtcCloudUtil stop(String musicId) {
        if (mAudioEffectManager != null ) {
            Log.d("当前歌曲ID",musicId);
            mAudioEffectManager.stopPlayMusic(Integer.parseInt(musicId));
        }
        // The progress loop ends with the music; the next music's listener starts its own.
        mThread = null;
        return this;
    }
    /**
     * 暂停后继续播放
     */
    public MtrtcCloudUtil carry() {
        if (mAudioEffectManager != null ) {
        	isPlay=true;
            mAudioEffectManager.resumePlayMusic(Integer.parseInt(FileRecordId));
        }
        return this;
    }

    /**
     *
     * @return 获取当前播放时间戳
     */
    public int currentTime(){
        if (mAudioEffectManager != null ) {
            long musicCurrentPosInMS = mAudioEffectManager.getMusicCurrentPosInMS(Integer.parseInt(FileRecordId));

            // Truncates to whole seconds: 61999 ms gives 61.
            return (int)(musicCurrentPosInMS/1000);
        }
        return 0;

    }


}
