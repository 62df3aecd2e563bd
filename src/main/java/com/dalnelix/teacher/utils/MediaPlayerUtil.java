/*
 * Wraps one static MediaPlayer behind a lazily created singleton for loading a url, playing,
 * seeking, pausing, stopping and releasing. initMediaPlayer must run first: it creates or resets
 * the player and prepares it. Until a player exists, the controls do nothing and the getters
 * return 0 or false. addPlayerDurationCallBack starts one polling thread that reports the position
 * while playing, and destory releases the player and ends that loop.
 */
package com.dalnelix.teacher.utils;

import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.IOException;

/**
 * @description : 音频播放器
 */
public class MediaPlayerUtil {

    /**
     * Static, so every caller shares this one player until destory releases and clears it.
     */
    private static MediaPlayer sMediaPlayer;

    private static MediaPlayerUtil sMediaPlayerUtil= null;
    private String mUrl;
    /**
     * Set false only by destory. Because mThread is never cleared, a later
     * addPlayerDurationCallBack on this instance starts no new loop.
     */
    private volatile boolean isRun=true;

    private MediaPlayerUtil() {

    }
    public static MediaPlayerUtil getInstance() {
        if (null == sMediaPlayerUtil) {
            synchronized (MediaPlayerUtil.class) {
                if (null == sMediaPlayerUtil) {
                    sMediaPlayerUtil = new MediaPlayerUtil();
                }
            }
        }
        return sMediaPlayerUtil;
    }

    public interface playerDurationListener{
        void durationCallBack(int duration);
    }

    /**
     * Reuses the existing player through reset(), so a new url replaces what was loaded. prepare()
     * is synchronous and blocks until the source is ready. If setDataSource throws, mUrl keeps the
     * previous url. Returns null when the url cannot be loaded or prepared, so the caller does not
     * play it.
     */
    public MediaPlayerUtil initMediaPlayer(final String url){
        if(sMediaPlayer==null){
            sMediaPlayer=new MediaPlayer();
        }else {
            sMediaPlayer.reset();
        }
        try {
            sMediaPlayer.setDataSource(url);
            mUrl=url;
            sMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sMediaPlayerUtil;
    }
    public String getPlayerUrl(){
        return mUrl;
    }
    private Thread mThread;
    //添加播放进度监听
    public MediaPlayerUtil addPlayerDurationCallBack(playerDurationListener playerDurationListener){
        // At most one polling thread per instance; while mThread is set, a later listener is
        // ignored.
        if(sMediaPlayer!=null&&mThread==null){
            mThread=new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRun){
                        // Reads the static field once per pass, so a concurrent destory that sets
                        // it to null cannot cause a null dereference between the check and the
                        // calls.
                        MediaPlayer player = sMediaPlayer;
                        if(player!=null){
                            try {
                                if(player.isPlaying()){
                                    if(playerDurationListener!=null){
                                        // Position is in milliseconds, as MediaPlayer reports it.
                                        playerDurationListener.durationCallBack(player.getCurrentPosition());
                                    }
                                }
                            } catch (IllegalStateException e) {
                                // The player was released or is in a state without a position.
                            }
                        }
                        // A 300 ms pause gives roughly three callbacks a second during playback.
                        SystemClock.sleep(300);
                    }
                }
            });
            mThread.start();
        }

        return this;
    }
    public int getDuration(){
        if(sMediaPlayer!=null){
            // Milliseconds, taken from the prepared source.
            return sMediaPlayer.getDuration();
        }else{
            return  0;
        }
    }
    public MediaPlayer getMediaPlayer(){
        return sMediaPlayer;
    }

    public boolean getIsPlaying(){
        if(sMediaPlayer!=null){
          return sMediaPlayer.isPlaying();
        }
        return false;
    }
    public MediaPlayerUtil play(){
        if(sMediaPlayer!=null){
            sMediaPlayer.start();
        }
        return this;
    }
    public MediaPlayerUtil seekTo(int max){
        if(sMediaPlayer!=null){

            sMediaPlayer.seekTo(max);
        }
        return this;
    }
    public MediaPlayerUtil pause(){
        if(sMediaPlayer!=null){
            // Calling pause only while playing avoids calling it in a state where MediaPlayer
            // rejects it, such as just after prepare.
            if(sMediaPlayer.isPlaying()){
                sMediaPlayer.pause();
            }
        }
        return this;
    }
    public MediaPlayerUtil stop(){
        if(sMediaPlayer!=null){
            // After stop, the player must be prepared again, through initMediaPlayer's reset and
            // prepare, before play works.
            sMediaPlayer.stop();
        }
        return this;
    }
    public void destory(){
        if(sMediaPlayer!=null){
            // isRun is cleared before release, and the field is nulled so the next initMediaPlayer
            // creates a new MediaPlayer.
            isRun=false;
            sMediaPlayer.release();
            sMediaPlayer=null;
        }

    }
}
