/*
 * Shows a titled web page whose address comes from ServerApi.returnUrl for the agreement entry,
 * and loads no other data.
 */
package com.dalnelix.teacher.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;

/**
 * 用户协议: the agreement page that the server serves (Api.AGREEMENT), beside PrivacyPolicyActivity.
 */
public class UserStatementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        initToolBar("用户协议");
        WebView webView = findViewById(R.id.web_view);
        // With a plain WebViewClient, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ServerApi.returnUrl(ServerApi.Api.AGREEMENT));
    }

    @Override
    protected void initData() {
    }
}
