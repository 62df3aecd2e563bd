/*
 * Small helpers: converting dp to pixels, turning a JSON object into a URL query string, and
 * reading the app's version name.
 */
package com.dalnelix.teacher.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

public class StringUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, so the result is 5 rather than 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Query-string form of the object: key=value pairs in insertion order, values URL-encoded as
     * UTF-8 and joined by "&".
     */
    public static String encodeJson(JSONObject json) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // optString turns every value, numbers and nested objects included, into text
                // before encoding; keys are appended without encoding.
                sb.append(key).append('=').append(URLEncoder.encode(json.optString(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /**
     * Empty when the package cannot be read.
     */
    public static String getApkVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
