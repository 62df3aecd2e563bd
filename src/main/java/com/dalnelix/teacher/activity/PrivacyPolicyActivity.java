/*
 * Shows the privacy policy page in a WebView. initView applies the immersive layout, enables
 * JavaScript, loads the fixed policy page and installs a client for link clicks, and initData does
 * nothing.
 */
package com.dalnelix.teacher.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

/**
 * 隐私保护政策详情
 */
public class PrivacyPolicyActivity extends BaseActivity {


    private WebView webv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setImmerseLayout(PrivacyPolicyActivity.this);
        webv=(WebView) findViewById(R.id.web);
        // 启动javascript
        webv.getSettings().setJavaScriptEnabled(true);
        webv.loadUrl("https://app.example/market/privacy.html");
        webv.setWebViewClient(new  WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the user follows is loaded in this same WebView, and returning true
                // marks the navigation as handled.
                view.loadUrl(url);//在当前的webview中跳转到新的url

                return true;
            }
        });
    }
}
