package com.dalnelix.teacher.utils;

import android.os.Build;

import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.bean.ClassListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App version, device details and the display formats for server timestamps.
 */
public class OtherUtil {

    public static String getVersionName() {
        return StringUtils.getApkVersionName(TeacherApp.getContext());
    }

    /**
     * True when latest is a higher version than current, compared number by number on the dotted
     * parts ("1.2.10" is higher than "1.2.9"); a missing part counts as 0.
     */
    public static boolean contrastVersion(String current, String latest) {
        if (current == null || latest == null) {
            return false;
        }
        String[] cur = current.split("\\.");
        String[] lat = latest.split("\\.");
        for (int i = 0; i < Math.max(cur.length, lat.length); i++) {
            int c = i < cur.length ? toInt(cur[i]) : 0;
            int l = i < lat.length ? toInt(lat[i]) : 0;
            if (c != l) {
                return l > c;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Formats a time given in seconds. Styles: 2 "yyyy-MM-dd HH:mm:ss", 3 "MM-dd HH:mm",
     * 4 "yyyy-MM-dd", 5 "yyyy-MM-dd HH:mm", 6 "yyyy年MM月dd日", 7 "MM月dd日 HH:mm"; any other
     * style gives style 2. A time of 0 or less gives "".
     */
    public static String timeFormat(long time, int style) {
        if (time <= 0) {
            return "";
        }
        String pattern;
        switch (style) {
            case 3:
                pattern = "MM-dd HH:mm";
                break;
            case 4:
                pattern = "yyyy-MM-dd";
                break;
            case 5:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            case 6:
                pattern = "yyyy年MM月dd日";
                break;
            case 7:
                pattern = "MM月dd日 HH:mm";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }

    /**
     * Start of the online lesson in milliseconds.
     */
    public static long getTimestamp(ClassListBean.DataBean.SortListDataBean.ListBean bean) {
        return bean.getStartTime();
    }

    public static String getDeviceBrand() {
        return SystemUtil.getDeviceBrand();
    }

    public static String getSystemModel() {
        return SystemUtil.getSystemModel();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
