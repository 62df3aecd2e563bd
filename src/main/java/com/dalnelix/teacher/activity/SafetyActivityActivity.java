/*
 * Security settings screen with a toolbar titled "安全管理" and a single item that opens
 * ResetPasswordActivity. The layout comes from getLayoutId, the title is set in initView and the
 * click listener is attached in initData.
 */
package com.dalnelix.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

/**
 * 安全管理
 */

public class SafetyActivityActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.payPasswordItem_da)
    RelativeLayout mPayPasswordItem_da;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_activity;
    }

    @Override
    protected void initView() {
        setToolbar(this, mToolbar, "安全管理");

    }

    @Override
    protected void initData() {
        mPayPasswordItem_da.setOnClickListener(new View.OnClickListener() { //重置登录密码
            @Override
            public void onClick(View v) {
                // Opens the password reset screen through BaseActivity's startActivity(Class)
                // helper.
                startActivity(ResetPasswordActivity.class);
            }
        });

    }
}
