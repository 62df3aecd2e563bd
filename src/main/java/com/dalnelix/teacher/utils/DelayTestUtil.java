package com.dalnelix.teacher.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalnelix.teacher.interfaces.IDelayThreadCallBack;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Network delay probe for the live room: every 2 seconds, on its own thread, it times a TCP
 * connection to port 80 of the host and reports the milliseconds through delay(). A failed
 * connection reports unCallBack(). Callbacks are posted to the main thread, because the live
 * presenter shows toasts from them.
 */
public class DelayTestUtil {

    private static final int TIMEOUT = 1000;
    private static DelayTestUtil sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile Thread mThread;

    private DelayTestUtil() {
    }

    public static synchronized DelayTestUtil getInstance() {
        if (sInstance == null) {
            sInstance = new DelayTestUtil();
        }
        return sInstance;
    }

    /**
     * One probe thread at a time: a call while one runs is ignored.
     */
    public synchronized void startDelayThread(final String host, final IDelayThreadCallBack callBack) {
        if (mThread != null) {
            return;
        }
        mThread = new Thread(() -> {
            try {
                while (mThread == Thread.currentThread()) {
                    long start = SystemClock.elapsedRealtime();
                    boolean reached;
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(host, 80), TIMEOUT);
                        reached = true;
                    } catch (Exception e) {
                        reached = false;
                    }
                    final long delay = SystemClock.elapsedRealtime() - start;
                    if (mThread != Thread.currentThread()) {
                        break;
                    }
                    if (reached) {
                        mHandler.post(() -> callBack.delay(String.valueOf(delay), "tcp " + host + ":80 " + delay + "ms"));
                    } else {
                        mHandler.post(callBack::unCallBack);
                    }
                    SystemClock.sleep(2000);
                }
            } catch (final Exception e) {
                mHandler.post(() -> callBack.error(e));
            }
        });
        mThread.start();
    }

    public synchronized void stopDelayThread() {
        mThread = null;
    }
}
