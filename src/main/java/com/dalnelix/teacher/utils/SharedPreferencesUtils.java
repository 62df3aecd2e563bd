package com.dalnelix.teacher.utils;

import android.content.Context;

import com.dalnelix.teacher.constants.Constant;

/**
 * Object-typed access to the same preferences file as SpUtil. Booleans are kept as booleans and
 * every other value as its text, because the screens read keys such as "enable" or "schoolId"
 * with getString whatever type the login response carried.
 */
public class SharedPreferencesUtils {

    /**
     * A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        if (value == null) {
            context.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
        } else if (value instanceof Boolean) {
            SpUtil.saveBoolean(context, key, (Boolean) value);
        } else {
            SpUtil.saveString(context, key, String.valueOf(value));
        }
    }

    /**
     * The default's type picks the getter: a Boolean default reads a boolean, anything else a
     * String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return SpUtil.getBoolean(context, key, (Boolean) defaultValue);
        }
        return SpUtil.getString(context, key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
