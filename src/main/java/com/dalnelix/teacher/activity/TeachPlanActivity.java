/*
 * Shows a single teaching-plan image whose URL comes from the launching intent, with a back button
 * that closes the screen. While the screen is visible it reports page start and end to Umeng
 * analytics.
 */
package com.dalnelix.teacher.activity;

import android.view.View;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class TeachPlanActivity extends BaseActivity {

    @BindView(R.id.sdv_plan)
    SimpleDraweeView mSdvPlan;
    @BindView(R.id.iv_back)
    SimpleDraweeView mIv_back;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach_plan;
    }

    @Override
    protected void initView() {
        setStatusBarColor(this.getResources().getColor(R.color.color_white), 66);

        initToolBar("教学计划");
    }

    @Override
    protected void initData() {
        // The URL arrives as the "avatar_img_url" extra and goes straight to the Fresco view,
        // which loads it.
        String imgUrl = getIntent().getExtras().getString("avatar_img_url");
        LogUtils.d("----url>" + imgUrl);
        mSdvPlan.setImageURI(imgUrl);
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Page start and resume are reported before super.onResume and are matched by the page end
        // and pause calls in onPause.
        MobclickAgent.onPageStart("TeachPlanActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("TeachPlanActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
