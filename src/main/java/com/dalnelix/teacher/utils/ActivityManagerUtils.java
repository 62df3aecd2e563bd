package com.dalnelix.teacher.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of open screens. Base activities add themselves in onCreate and remove themselves in
 * onDestroy; the kill methods finish screens from this stack.
 */
public class ActivityManagerUtils {

    private static ActivityManagerUtils sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static synchronized ActivityManagerUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManagerUtils();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes the given screen, tracked or not.
     */
    public void killActivity(Activity activity) {
        mActivities.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every tracked screen of this class.
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            killActivity(activity);
        }
    }

    /**
     * Leaves the app by finishing every screen, the calling one included. The process itself is
     * left to the system.
     */
    public void AppExit(Context context) {
        killAllActivity();
        if (context instanceof Activity) {
            killActivity((Activity) context);
        }
    }
}
