/* Plain stand-in for the Aliyun one-click login (number auth) service (not served by any registry): the called members only, no network. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No carrier gateway is reachable here, so getting a token always ends in onTokenFailed (on the
 * main thread) with the service's result JSON, and the app falls back to its normal login screen.
 */
public class PhoneNumberAuthHelper {
    private static final String ENV_CHECK_FAILED = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void getLoginToken(Context context, int timeoutMs) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ENV_CHECK_FAILED);
            }
        });
    }
}
