package com.dalnelix.teacher.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

/**
 * A web page: the extras "title" for the title bar and "url" for the page. Links open in the same
 * view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        initToolBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
