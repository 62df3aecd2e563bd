/* Plain stand-in for the Aliyun one-click login (number auth) service (not served by any registry): the called members only, no network. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
