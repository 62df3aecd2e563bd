/*
 * Adds a horizontal ProgressBar as a child pinned to the top and installs a WebChromeClient that
 * feeds each page-progress report into the bar. Setting another WebChromeClient on this view
 * replaces this one, and the bar then stops updating.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge that hides when the page is loaded.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // 3 dp converted to pixels; at density 2 this gives 6 px.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView.LayoutParams takes width, height, x and y, so the bar spans the full width at
        // the top-left corner.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again as soon as a new load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
