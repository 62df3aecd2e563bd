/* Stand-in for OkGo 2.x (not served by any registry): the called members only, over OkHttp. */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttp client and the application context. Callbacks are delivered on the main
 * thread through getDelivery().
 */
public class OkGo {

    private static Application sContext;
    private static OkGo sInstance;

    private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
    private OkHttpClient mClient;

    public static void init(Application app) {
        sContext = app;
        sInstance = new OkGo();
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public static Context getContext() {
        return sContext;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logging is not wired; kept for the app's configuration chain. */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        mBuilder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        mBuilder.readTimeout(millis, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        mBuilder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        mClient = null;
        return this;
    }

    /** Nothing is cached, whatever the mode. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public synchronized OkGo setCookieStore(CookieJar cookieStore) {
        mBuilder.cookieJar(cookieStore);
        mClient = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = mBuilder.build();
        }
        return mClient;
    }

    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }
}
