package com.dalnelix.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnelix.teacher.constants.Constant;

/**
 * String and boolean values in the app's preferences file (Constant.FILE_NAME), the same file
 * TeacherApp, SharedPreferencesUtils and the screens' sp field use.
 */
public class SpUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
