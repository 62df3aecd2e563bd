/*
 * Screen that gives BaseActivity the online board layout id; its view and data setup hooks do
 * nothing.
 */
package com.dalnelix.teacher.activity

import com.dalnelix.teacher.R
import com.dalnelix.teacher.base.BaseActivity

/**
 *@className: OnlineBoardActivity
 */
class OnlineBoardActivity: BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_online_board
    }

    override fun initView() {

    }

    override fun initData() {

    }

}
