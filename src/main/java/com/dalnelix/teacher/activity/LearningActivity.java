/*
 * Shows a teaching-plan web page for the booking passed in the intent, and keeps data the page
 * hands back in an ACache entry for each booking. The page sends data through the "android"
 * JavaScript bridge. depositedCache stores it under "bookingId_" plus the id and records that key
 * in a "booking_ids" list. When a later load finishes at full progress, the stored text is escaped
 * and passed to the page's getOutCache function. destroyPage closes the screen and removes the
 * booking's entry and its key from that list.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.ACache;

import java.util.ArrayList;

public class LearningActivity extends BaseActivity {

    @BindView(R.id.learning)
    WebView mLearning;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    private String mBookingId;
    private ACache mACache;
    /**
     * Per-booking cache key; a bookingId of "42" gives "bookingId_42".
     */
    private String mCacheKey;

    @Override
    protected void initView() {
        setToolbar(LearningActivity.this, mToolbar, "电子教学计划");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mACache = ACache.get(this);
        Intent intent = getIntent();
        mBookingId = intent.getStringExtra("bookingId");
        mCacheKey = "bookingId_" + mBookingId;
        initWebView();
        String teacherId = intent.getStringExtra("teacherId");
        // ServerApi.IsPaty chooses between two hosts. Both requests pass type=1, bookingDetailId=0
        // and the intent's bookingId and teacherId.
        if (ServerApi.IsPaty) {
            mLearning.loadUrl("https://mobile.app.example/offlineSchool/teachingProgress?type=1&bookingId=" + mBookingId + "&bookingDetailId=" + 0 + "&teacherId=" + teacherId);
        } else {
            mLearning.loadUrl("https://tmobile.app.example/offlineSchool/teachingProgress?type=1&bookingId=" + mBookingId + "&bookingDetailId=" + 0 + "&teacherId=" + teacherId);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mLearning.getSettings();
        // HTTP caching is off and the cache is cleared below, so the page is fetched fresh each
        // time. Saved page data comes back only through ACache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        mLearning.clearCache(true);
        mLearning.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mLearning.setWebChromeClient(new WebChromeClient());
        // Page scripts reach AndroidOrJsCallBack as the object named "android".
        mLearning.addJavascriptInterface(new AndroidOrJsCallBack(), "android");
        webSettings.setAllowFileAccess(true);
        mLearning.setWebViewClient(new WebViewClient() {

            // Every navigation is loaded in this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("页面加载完毕: " + url + "    " + view.getProgress());
                // Data is only sent back when progress is 100 and a non-empty entry exists for
                // this booking.
                if (mACache != null && view.getProgress() == 100) {
                    String mCacheData = mACache.getAsString(mCacheKey);

                    if (TextUtils.isEmpty(mCacheData)) return;
                    System.out.println("@@@@@@@给前端传数据集了--->: " + mCacheData);
                    //转义后放入单引号字符串，避免数据破坏脚本
                    String escapedData = mCacheData.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    // No result callback is passed, so whatever getOutCache returns is ignored.
                    mLearning.evaluateJavascript("javascript:getOutCache('" + escapedData + "')", null);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLearning != null) {
            // The bridge is removed before the WebView is destroyed.
            mLearning.removeJavascriptInterface("android");
            mLearning.destroy();
        }
    }

    class AndroidOrJsCallBack {
        @JavascriptInterface
        public void destroyPage() {

            finish();
            // Cleanup only runs when this booking has a stored entry; its key is then dropped from
            // the booking_ids index too.
            if (mACache != null && !TextUtils.isEmpty(mACache.getAsString(mCacheKey))) {
                mACache.remove(mCacheKey);
                ArrayList<String> bookingIdsList = getCacheBookingList();
                if (bookingIdsList.contains(mCacheKey)) {
                    bookingIdsList.remove(mCacheKey);
                    mACache.put("booking_ids", bookingIdsList);
                }
            }
        }

        @JavascriptInterface
        public void depositedCache(String data) {
            System.out.println("@@@@@@@收到数据了: " + data);
            // Replaces any earlier data for the same booking.
            mACache.put(mCacheKey, data);
            ArrayList<String> bookingIdsList = getCacheBookingList();
            // Keys are added only once, so booking_ids holds no duplicates.
            if (!bookingIdsList.contains(mCacheKey)) {
                bookingIdsList.add(mCacheKey);
                mACache.put("booking_ids", bookingIdsList);
            }
        }

    }

    /**
     * Returns the stored index of booking keys, or a new empty list when none is stored, so
     * callers can modify it and put it back.
     */
    private ArrayList<String> getCacheBookingList() {

        Object asObject = mACache.getAsObject("booking_ids");
        return asObject == null ? new ArrayList<>() : (ArrayList<String>) asObject;
    }


}
