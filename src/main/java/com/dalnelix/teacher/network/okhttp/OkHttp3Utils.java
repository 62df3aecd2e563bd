package com.dalnelix.teacher.network.okhttp;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain OkHttp requests outside OkGo.
 */
public class OkHttp3Utils {

    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * Asynchronous GET; the callback runs on OkHttp's thread unless it moves itself (as
     * GsonObjectCallback does).
     */
    public static void doGet(String url, Callback callback) {
        client().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
