/*
 * Runs a single background loop that calls the callback's hearbeatCallBack every 2 seconds until
 * stopped, reached through a lazily created singleton. startHearbeatThread starts a thread only
 * when sThread is null. stopHearbeatThread clears isRun and sThread, so the loop ends after its
 * current sleep. An exception thrown by the callback ends the loop and is passed to the callback's
 * error method.
 */
package com.dalnelix.teacher.utils;

import android.os.SystemClock;

import com.dalnelix.teacher.interfaces.IHearbeatThreadCallBack;

/**
 * @description : 心跳线程，每2秒回调一次
 */
public class HeartbeatCheckUilt {

    private  static HeartbeatCheckUilt sHeartbeatUilt= null;
    private HeartbeatCheckUilt(){}
    private static volatile Thread sThread=null;
    private static volatile boolean isRun=true;

    public static HeartbeatCheckUilt getInstance() {
        if (null == sHeartbeatUilt) {
            // Double-checked creation, locking on MediaPlayerUtil's class object.
            synchronized (MediaPlayerUtil.class) {
                if (null == sHeartbeatUilt) {
                    sHeartbeatUilt = new HeartbeatCheckUilt();
                }
            }
        }
        return sHeartbeatUilt;
    }



    public void startHearbeatThread(IHearbeatThreadCallBack hearbeatThreadCallBack){
        if (sThread != null) {
            return;
        }
        isRun=true;
        sThread = new Thread(() -> {
            try {
                // Checking sThread lets an old loop exit even after a restart has set isRun back
                // to true.
                while (isRun && sThread == Thread.currentThread()) {
                    if(hearbeatThreadCallBack!=null){
                        hearbeatThreadCallBack.hearbeatCallBack();
                    }
                    SystemClock.sleep(2000);
                }
            }catch (Exception e){
                if (hearbeatThreadCallBack!=null){
                    hearbeatThreadCallBack.error(e);
                }
            }
        });
        sThread.start();
    }

    public void  stopHearbeatThread(){
        if(sThread!=null){
          isRun=false;
          sThread=null;
          // Dropping the instance makes the next getInstance build a new object, but the thread
          // state stays in the static fields.
          sHeartbeatUilt=null;
        }

    }

}
