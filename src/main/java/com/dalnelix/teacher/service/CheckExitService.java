/*
 * A started service that, when created, shows a toast, reads its own process name and checks
 * whether a running process named after the app's package exists, printing progress messages to
 * standard output. onBind returns null, so clients cannot bind to it and it runs only when
 * started. The two static helpers can be used without an instance.
 */
package com.dalnelix.teacher.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class CheckExitService extends Service {
    /**
     * Set in onCreate and passed to isRunningProcess.
     */
    private ActivityManager mActivityManager;
    private String mPackageName;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(this, "App检测服务开启了", Toast.LENGTH_SHORT).show();
        System.out.println("服务执行了");
        mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        getProcessName();
        mPackageName = getPackageName();
        // The app's main process is named after its package by default; when no match is found
        // only a message is printed and the service keeps running.
        if (!isRunningProcess(mActivityManager, mPackageName)) {
            System.out.println("服务结束");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("服务被kill");

    }

    // Reads the current process name from /proc/<pid>/cmdline
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // cmdline holds NUL-separated arguments with no newline, so readLine returns the whole
            // content and trim strips the trailing NUL characters. Any failure, including an empty
            // file, ends in the catch and returns null.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isRunningProcess(ActivityManager activityManager, String packageName) {
        // A missing manager reports not running instead of throwing.
        if (activityManager == null) {
            return false;
        }
        // This can return null when no processes are reported, which is treated as not running.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                // TextUtils.equals compares null names without throwing.
                if (TextUtils.equals(processInfo.processName, packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
