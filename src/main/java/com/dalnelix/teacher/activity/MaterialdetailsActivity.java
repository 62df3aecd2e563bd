/*
 * Shows the activity_materialdetails layout with no view setup or data loading, since initView and
 * initData are both empty.
 */
package com.dalnelix.teacher.activity;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

public class MaterialdetailsActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_materialdetails;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
