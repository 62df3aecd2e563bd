/*
 * Shows the activity_official_student layout, with initView and initData left empty.
 */
package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

public class OfficialStudentActivity extends BaseActivity{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_student;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
