/*
 * Shows a static integral screen with a white status bar and a titled toolbar, and reports page
 * start and end plus resume and pause to Umeng analytics around the base lifecycle calls.
 */
package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class IntegralActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        initToolBar(getString(R.string.integral_activity_title));
    }

    /**
     * Nothing to load; the screen comes entirely from its layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Page and session tracking start before the base resume runs and end before the base
        // pause runs.
        MobclickAgent.onPageStart("IntegralActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("IntegralActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
