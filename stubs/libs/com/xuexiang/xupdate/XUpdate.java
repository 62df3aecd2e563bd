/* Stand-in for XUpdate (not served by any registry): the called members only. */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Global settings for update checks. The http service is the app's, and every check goes through
 * it. Wifi-only, auto mode, silent install and debug are accepted and not acted on.
 */
public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    IUpdateHttpService mHttpService;
    OnUpdateFailureListener mFailureListener;
    boolean mIsGet = true;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        mHttpService = httpService;
        return this;
    }

    public void init(Application application) {
    }
}
