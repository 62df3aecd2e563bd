/*
 * Menu screen with three navigation entries and a close button. The close, distribution and
 * recycle clicks share one @OnClick handler that switches on the view id. The material entry is
 * wired by hand in initData.
 */
package com.dalnelix.teacher.activity;

import android.view.View;

import butterknife.OnClick;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

public class ManagementActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_ment;
    }

    @Override
    protected void initView() {
        setImmerseLayout(ManagementActivity.this);
    }

    @Override
    protected void initData() {
        // This listener is attached directly and is not part of the ButterKnife binding, so unbind
        // does not remove it.
        findViewById(R.id.material).setOnClickListener(v -> startActivity(MaterialManagementActivity.class));
    }

    /**
     * Each id listed here must also have a case below; an id without a case does nothing when
     * clicked.
     */
    @OnClick({R.id.sdv_close, R.id.distribution, R.id.recycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_close:
                finish();
                break;
            case R.id.distribution:
                startActivity(AssetAllocationActivity.class);
                break;
            case R.id.recycle:
                startActivity(AssetRecoveryActivity.class);
                break;
        }
    }
}
