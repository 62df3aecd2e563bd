/*
 * Calls the callback's hearbeatCallBack every 5 seconds on one background thread, behind a lazily
 * created singleton. Start and stop share the static sThread and isRun fields. Start does nothing
 * while a thread is recorded. Stop clears both fields, so the loop ends after its current sleep.
 * An exception from the callback ends the loop and is reported through error.
 */
package com.dalnelix.teacher.utils;

import android.os.SystemClock;

import com.dalnelix.teacher.interfaces.IHearbeatThreadCallBack;

/**
 * @description : 定时回调线程，每5秒回调一次
 */
public class IMLoginUilt {

    private  static IMLoginUilt sIMLoginUilt= null;
    private IMLoginUilt(){}
    private static volatile Thread sThread=null;
    private static volatile boolean isRun=true;

    public static IMLoginUilt getInstance() {
        if (null == sIMLoginUilt) {
            // Double-checked creation, synchronized on MediaPlayerUtil's class object.
            synchronized (MediaPlayerUtil.class) {
                if (null == sIMLoginUilt) {
                    sIMLoginUilt = new IMLoginUilt();
                }
            }
        }
        return sIMLoginUilt;
    }



    public void startHearbeatThread(IHearbeatThreadCallBack hearbeatThreadCallBack){
        if (sThread != null) {
            return;
        }
        isRun=true;
        sThread = new Thread(() -> {
            try {
                // A thread left over from an earlier start fails this identity test and exits,
                // even if isRun is true again.
                while (isRun && sThread == Thread.currentThread()) {
                    if(hearbeatThreadCallBack!=null){
                        hearbeatThreadCallBack.hearbeatCallBack();
                    }
                    SystemClock.sleep(5000);
                }
            }catch (Exception e){
                if (hearbeatThreadCallBack!=null){
                    hearbeatThreadCallBack.error(e);
                }
            }
        });
        sThread.start();
    }

    public void stopHearbeatThread(){
        if(sThread!=null){
          isRun=false;
          sThread=null;
          sIMLoginUilt=null;
        }

    }

}
