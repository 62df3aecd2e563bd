/*
 * Builds POST parameters on a QueryJson, so toString yields StringUtils.encodeJson output. It also
 * seeds every instance with a "ver" entry holding the app version name.
 */
package com.dalnelix.teacher.network;

import android.content.Context;

import com.dalnelix.teacher.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class POSTParams extends NetParams {
    public POSTParams(Context context) {
        super(new QueryJson());
        // If this put fails, the object simply lacks "ver"; construction still succeeds.
        try {
            toJSON().put("ver", StringUtils.getApkVersionName(context));
        } catch (JSONException e) {
            // lost apk version info
        }
    }

    private static class QueryJson extends JSONObject {
        @Override
        public String toString() {
            return StringUtils.encodeJson(this);
        }
    }
}
