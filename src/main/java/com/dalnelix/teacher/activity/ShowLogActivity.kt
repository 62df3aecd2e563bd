/*
 * Shows the string from the launching intent's "log" extra in a text view.
 */
package com.dalnelix.teacher.activity

import android.widget.TextView
import com.dalnelix.teacher.R
import com.dalnelix.teacher.base.BaseActivity

/**
 *@className: ShowLogActivity
 *@description: 日志
 */
class ShowLogActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_show_log
    }

    override fun initView() {
        setImmerseLayout(this)
        val log = intent.extras?.getString("log")
        // A missing extra gives null, which leaves the view empty; each "</br>" becomes a CRLF, so
        // "a</br>b" shows on two lines.
        findViewById<TextView>(R.id.text).text = log?.replace("</br>", "\r\n")
    }

    override fun initData() {

    }
}
