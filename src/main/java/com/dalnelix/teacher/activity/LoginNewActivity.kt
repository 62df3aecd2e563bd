/*
 * Runs a teacher login screen with two switchable forms: phone number with SMS code, and phone
 * number with password. The code path checks the agreement box and fields, requests a code that
 * starts a 60-second countdown on the send button, then calls the login endpoint. The password
 * path first fetches a login key, then sends that key, phone and password to a second endpoint.
 * Both success handlers write the teacher id and token into ServerApi and SharedPreferences, post
 * an EventBus alias event and open MainActivity. The code path may instead open a set-password
 * dialog, which reads back the phone saved under TleNumber before login.
 */
package com.dalnelix.teacher.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.dalnelix.teacher.R
import com.dalnelix.teacher.base.BaseActivity
import com.dalnelix.teacher.constants.Constant
import com.dalnelix.teacher.interfaces.RequestCallback
import com.dalnelix.teacher.network.api.ServerApi
import com.dalnelix.teacher.network.callback.JsonCallback
import com.dalnelix.teacher.network.model.AliasSettingBean
import com.dalnelix.teacher.network.model.FormationBean
import com.dalnelix.teacher.network.model.FormationRequest
import com.dalnelix.teacher.network.model.LoginKey
import com.dalnelix.teacher.network.model.LoginTeacherBean
import com.dalnelix.teacher.network.model.MessageEvent
import com.dalnelix.teacher.network.model.OneLoginBean
import com.dalnelix.teacher.utils.ActivityManagerUtils
import com.dalnelix.teacher.utils.GsonUtil
import com.dalnelix.teacher.utils.OkGoUtil
import com.dalnelix.teacher.utils.SharedPreferencesUtils
import com.dalnelix.teacher.utils.SystemUtil
import com.dalnelix.teacher.view.XTextView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class LoginNewActivity : BaseActivity() {
    private var mTokenResultListener: TokenResultListener? = null

    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var token: String? = null
    /**
     * Copied from the login response by both login handlers.
     */
    private var enable: Int? = null
    private var schoolId: String? = null

    /**
     * 密码是否可见
     */
    private var mIsVisible = false

    private var mIsObtain = false

    private var oneLoginBean: OneLoginBean? = null

    private var CoedString = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_login_new

    }

    /**
     * 初始化视图
     */
    override fun initView() {
        //发送验证码点击事件
        findViewById<TextView>(R.id.sendCode).setOnClickListener { v: View? -> sendCode() }
        //手机号登陆按钮
        findViewById<XTextView>(R.id.button).setOnClickListener(View.OnClickListener { //判断是否选中协议
            // The checkbox is checked before either field, so an unchecked box stops with a toast
            // even when the phone and code are empty.
            val checkBox = findViewById<CheckBox>(R.id.checkBox)
            if (!checkBox.isChecked) {
                showToast("请先同意协议")
                return@OnClickListener
            }
            // checkTextEmpty returns true when it rejects a field, and returning then keeps
            // login() from running. The phone saved next under TleNumber is the number setPopUpBox
            // later sends to setPassword.
            if (checkTextEmpty(findViewById(R.id.phone), 11, "手机号")) return@OnClickListener
            if (checkTextEmpty(findViewById(R.id.code), 0, "验证码")) return@OnClickListener
            //保存手机号
            saveString("TleNumber", findViewById<EditText>(R.id.phone).getText().toString())


            //验证码登陆
            login()
        })
        //用户协议
        findViewById<TextView>(R.id.protocol).setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("title", "《示例教育用户协议》")
            bundle.putString("url", "https://mobile.school.example/itemNotice/onlineTeacherUseragree")
            startActivity(WebViewActivity::class.java, bundle)
        }
        //用户协议
        findViewById<TextView>(R.id.passwordProtocol).setOnClickListener { v: View? ->
            val bundle = Bundle()
            // Uses the same title and URL as the protocol link above, so both agreement links open
            // the same page.
            bundle.putString("title", "《示例教育用户协议》")
            bundle.putString("url", "https://mobile.school.example/itemNotice/onlineTeacherUseragree")
            startActivity(WebViewActivity::class.java, bundle)
        }
        //返回按钮
        findViewById<LinearLayout>(R.id.titleBack).setOnClickListener { v: View? -> finish() }
        //一键登陆按钮
        findViewById<TextView>(R.id.oneLogin).setOnClickListener { v: View? ->
            //一键登陆
            initOneLogin()
        }
        // mIsVisible starts false, so the password field opens masked. The toggle handler below
        // reapplies this each time the flag flips.
        val passwordCode = findViewById<EditText>(R.id.passwordCode)

        passwordCode.transformationMethod =
            if (mIsVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        //密码登陆点击方法
        findViewById<LinearLayout>(R.id.passwordLogLayout).setOnClickListener {
            // Shows the password form and hides the code form, then swaps the tab backgrounds and
            // text colours. The mobile tab handler below mirrors this exactly.
            findViewById<LinearLayout>(R.id.mobileLog).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.passwordLog).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.mobileLogLayout).setBackgroundResource(R.drawable.btn_pink_round_top)
            findViewById<TextView>(R.id.mobileLogText).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<LinearLayout>(R.id.passwordLogLayout).setBackgroundResource(R.drawable.btn_white_round_top)
            findViewById<TextView>(R.id.passwordLogText).setTextColor(Color.parseColor("#ff333333"))
        }
        //手机号登陆方法
        findViewById<LinearLayout>(R.id.mobileLogLayout).setOnClickListener {
            findViewById<LinearLayout>(R.id.mobileLog).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.passwordLog).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.passwordLogLayout).setBackgroundResource(R.drawable.btn_pink_round_top)
            findViewById<TextView>(R.id.passwordLogText).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<LinearLayout>(R.id.mobileLogLayout).setBackgroundResource(R.drawable.btn_white_round_top)
            findViewById<TextView>(R.id.mobileLogText).setTextColor(Color.parseColor("#ff333333"))
        }
        //密码可见方法
        findViewById<ImageView>(R.id.passwordVis).setOnClickListener {
            // The flag, the eye icon and the field's transformation are changed in one handler, so
            // they stay in step.
            mIsVisible = !mIsVisible
            Glide.with(this)
                .load(if (mIsVisible) R.drawable.visible else R.drawable.notvisible)
                .into(findViewById<ImageView>(R.id.passwordVis))
            val passwordCode = findViewById<EditText>(R.id.passwordCode)
            passwordCode.transformationMethod =
                if (mIsVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        //密码登陆按钮
        findViewById<XTextView>(R.id.passwordButton).setOnClickListener {
            //先获取loginKey
            getLogin(getText(findViewById(R.id.passwordPhone)))
        }

        //忘记密码跳转
        findViewById<TextView>(R.id.forgetPassword).setOnClickListener {
            val bundle = Bundle()
            // Passes the phone typed in the password form as Tel, so the reset screen can start
            // with that number.
            bundle.putString("Tel", findViewById<EditText>(R.id.passwordPhone).text.toString())
            startActivity(
                ResetPasswordActivity::class.java,
                bundle
            )
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {

    }

    //验证码登录
    private fun login() {
        // Sends the phone and SMS code as GET parameters with codeType 1, reading both fields at
        // click time.
        OkGoUtil.getInstance().oldGET(ServerApi.Api.LOGIN_REGISTER.toString()) //接口
            .params("mobileAccount", getText(findViewById(R.id.phone))) //login的url参数
            .params("codeType", "1") //login的url参数
            .params("code", getText(findViewById(R.id.code)))
            .request(true, object : RequestCallback() {
                override fun success(s: String) {
                    // If parsing gives null, the storing block and the set-password check are
                    // skipped, and the flow still reaches MainActivity below.
                    val loginTeacherBean = GsonUtil.parseJsonToBean(
                        s,
                        LoginTeacherBean::class.java
                    )
                    if (loginTeacherBean != null) {
                        val data = loginTeacherBean.data

                        // setAlias below reads ServerApi.USER_ID back, so this assignment has to
                        // come before that call.
                        ServerApi.USER_ID = data.teacherId
                        ServerApi.TOKEN = data.token
                        enable = data.enable
                        schoolId = data.schoolId


                        Log.e("--enable--", data.enable.toString())
                        if (enable == null || enable != 0) {

                            if (enable != null && enable == 1) {
                                Toast.makeText(this@LoginNewActivity, "1", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }


                        //设置用户信息存储
                        SharedPreferencesUtils.put(
                            this@LoginNewActivity,
                            "teacherId",
                            data.teacherId
                        )
                        // The same token is stored under both token and rongyuntoken. usertype is
                        // written twice: first as the fixed string 12 here, then as data.usertype
                        // through saveString below.
                        SharedPreferencesUtils.put(this@LoginNewActivity, "token", data.token)
                        SharedPreferencesUtils.put(this@LoginNewActivity, "rongyuntoken", data.token)
                        SharedPreferencesUtils.put(this@LoginNewActivity, "usertype", "12")
                        SharedPreferencesUtils.put(
                            this@LoginNewActivity,
                            "schoolId",
                            data.schoolId
                        )
                        SharedPreferencesUtils.put(this@LoginNewActivity, "enable", data.enable)
                        saveString("rolename", data.roleName)
                        saveString("schoolname", data.schoolName)
                        saveString("usertype", data.usertype)
                        saveString("TeacherType", data.teacherType.toString())
                        //以老师id设置推送别名
                        setAlias(ServerApi.USER_ID)
                        Log.e("-----我是传过去的值-----", data.usertype + "我是传过去的值")
                    }
                    if (loginTeacherBean != null) {
                        val data = loginTeacherBean.data
                        // A promptSetupPass of 0 stops here with the set-password dialog.
                        // MainActivity then opens only after setPassword succeeds. Cancelling the
                        // dialog leaves the user on this screen.
                        if (data.promptSetupPass == 0) {
                            setPopUpBox()
                            return
                        }
                    }
                    // Calls killAllActivity before starting MainActivity, the same order that
                    // setPassword uses.
                    ActivityManagerUtils.getInstance().killAllActivity()
                    startActivity(MainActivity::class.java)
                }

                override fun error() {
                    showToast("登录失败")
                }
            })
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        // Only the phone field is checked here. The agreement checkbox does not gate sending a
        // code.
        if (checkTextEmpty(findViewById(R.id.phone), 11, "手机号")) return
        Captcha()
    }

    private fun Captcha() {
        // Sends the trimmed phone as studentTelephone. Only the success callback starts the
        // countdown, so a failed send starts no timer.
        OkGoUtil.getInstance().oldGET("api/appVersionMobile/sendCode.do") //接口
            .params("studentTelephone", findViewById<EditText>(R.id.phone).text.toString().trim()) //REGISTER_PHONE的url参数
            .request(true, object : RequestCallback() {
                override fun success(s: String) {
                    showToast("验证码发送成功,请注意查收")
                    // Counts 60000 ms in 1000 ms steps. Each successful send creates a new
                    // TimeCount on the same button.
                    TimeCount(60000L, 1000L).start()
                }
            })
    }

    /**
     * 设置用户 ID 为别名，用来推送.
     */
    private fun setAlias(alias: String) {
        // Wraps the alias with Constant.MSG_SET_ALIAS and posts it on the default EventBus under
        // the setAlias tag. Whichever subscriber takes MessageEvent does the registration.
        val aliasSettingBean = AliasSettingBean(Constant.MSG_SET_ALIAS, alias)
        val event = MessageEvent("setAlias", aliasSettingBean)
        EventBus.getDefault().post(event)
    }

    /**
     * Keeps the send button disabled and shows the seconds left on every tick. onFinish restores
     * the resend label and enables the button again.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        //参数millisInFuture表示总时间,countDownInterval表示间隔时间
        var sendCodeText: TextView = findViewById<TextView>(R.id.sendCode)
        override fun onFinish() { //计时完毕时触发
            sendCodeText.text = "重新发送"
            sendCodeText.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) { //计时过程显示
            // Integer division drops the remainder. For example, 42500 ms left gives 42500 / 1000
            // = 42, so the label shows 42.
            sendCodeText.text = "重新发送(" + millisUntilFinished / 1000 + ")"
            sendCodeText.isEnabled = false
        }
    }


    //提交登录设备信息
    private fun logonFormation(
        userid: String,
        token: String
    ) {
        // The empty-string prefixes turn the arguments into String values. The last field is in
        // seconds, so 1700000123456 ms becomes "1700000123".
        val request = FormationRequest(
            "" + userid,
            "" + token,
            SystemUtil.getIMEI(applicationContext),
            SystemUtil.getSystemModel(),
            SystemUtil.getDeviceBrand(),
            (System.currentTimeMillis() / 1000).toString()
        )

        // The response is ignored, because onSuccess has an empty body.
        mNetManager.getData(
            ServerApi.Api.LOGININFORMATION, request,
            object : JsonCallback<FormationBean?>(FormationBean::class.java) {
                override fun onSuccess(
                    t: FormationBean?,
                    call: Call?,
                    response: Response?
                ) {
                }
            }
        )
    }

    //密码强度及判断
    fun setPopUpBox() {
        // Builds the set-password dialog from activity_popup_box. The strength icon tracks the
        // new-password field, and the confirm button checks that both entries match before
        // sending.
        val view = View.inflate(this, R.layout.activity_popup_box, null)
        val builder = AlertDialog.Builder(this)
        val determine = view.findViewById<TextView>(R.id.determine)
        val cancel = view.findViewById<TextView>(R.id.cancel)
        val newPassword = view.findViewById<EditText>(R.id.new_Password)
        val confirmPassword = view.findViewById<EditText>(R.id.confirm_Password)
        val passwordStrength = view.findViewById<ImageView>(R.id.passwordStrength)
        newPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Visibility uses the trimmed text, so input of only spaces hides the icon.
                // checkPassword still receives the untrimmed text.
                passwordStrength.visibility =
                    if (newPassword.getText().toString().trim()
                            .length == 0) View.GONE else View.VISIBLE
                checkPassword(
                    this@LoginNewActivity,
                    charSequence.toString(),
                    passwordStrength
                )
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        builder.setView(view)
        // builder.show() returns the dialog that is shown. It is kept here so both buttons can
        // dismiss it.
        val show = builder.show()
        determine.setOnClickListener {
            // The dialog closes only when the two fields match. If they differ, it stays open with
            // a message and no request is sent.
            // Kotlin == compares the string contents here, not the references.
            if (getText(newPassword) == getText(confirmPassword)) {
                show.dismiss()
                // Reads the phone that the code-login button stored under TleNumber before login()
                // ran.
                val mobile = getString("TleNumber")
                setPassword(mobile, getText(newPassword))
            } else {
                showToast("两次输入的密码不一致")
            }
        }
        cancel.setOnClickListener { show.dismiss() }
    }

    //设置密码
    fun setPassword(
        mMobli: String,
        mPassword: String
    ) {
        // Posts the mobile number and the new password with type 1. On success it clears
        // activities and opens MainActivity the same way login() does. No error handler is
        // overridden here.
        OkGoUtil.getInstance()
            .POST("app/login/setupPassword")
            .params("mobile", mMobli)
            .params("password", mPassword)
            .params("type", "1")
            .request(true, object : RequestCallback() {
                override fun success(json: String?) {
                    ActivityManagerUtils.getInstance().killAllActivity()
                    startActivity(MainActivity::class.java)
                }
            })
    }

    //密码登陆获取秘钥key
    fun getLogin(
        tel: String?
    ) {
        // First step of password login: the key from this response is required by
        // getPasswordLogin. The password is read from its field when the response arrives, not at
        // click time.
        OkGoUtil.getInstance()
            .POST("/app/login/getOneClickLoginKey")
            .params("mobile", tel)
            .request(true, object : RequestCallback() {
                override fun success(json: String) {
                    val loginKey = GsonUtil.parseJsonToBean(
                        json,
                        LoginKey::class.java
                    )
                    // A null body or null data ends the flow with no message. errorClick shows the
                    // retry toast.
                    if (loginKey != null && loginKey.data != null) {
                        val data = loginKey.data
                        getPasswordLogin(tel, data.loginKey, findViewById<EditText>(R.id.passwordCode).text.toString().trim())

                    }
                }

                override fun errorClick() {
                    showToast("获取服务器配置失败，请稍后重试。")
                }
            })
    }

    //密码登陆
    fun getPasswordLogin(
        tel: String?,
        loginKey: String?,
        password: String?
    ) {
        // Sends the key from getLogin together with the phone, the password and macCode.
        OkGoUtil.getInstance()
            .POST("/app/login/teacherPassLogin")
            .params("loginKey", loginKey)
            .params("mobile", tel)
            .params("password", password)
            .params("macCode", macCode)
            .request(true, object : RequestCallback() {
                override fun success(json: String?) {
                    val loginTeacherBean = GsonUtil.parseJsonToBean(
                        json,
                        LoginTeacherBean::class.java
                    )
                    // Stores the same values as login(). This path has no promptSetupPass check,
                    // and killAllActivity runs only inside this non-null branch.
                    if (loginTeacherBean != null) {
                        val data = loginTeacherBean.data

                        ServerApi.USER_ID = data.teacherId
                        ServerApi.TOKEN = data.token
                        enable = data.enable
                        schoolId = data.schoolId


                        Log.e("--enable--", data.enable.toString())
                        if (enable == null || enable != 0) {

                            if (enable != null && enable == 1) {
                                Toast.makeText(this@LoginNewActivity, "1", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }


                        //设置用户信息存储
                        SharedPreferencesUtils.put(
                            this@LoginNewActivity,
                            "teacherId",
                            data.teacherId
                        )
                        SharedPreferencesUtils.put(this@LoginNewActivity, "token", data.token)
                        SharedPreferencesUtils.put(this@LoginNewActivity, "rongyuntoken", data.token)
                        SharedPreferencesUtils.put(this@LoginNewActivity, "usertype", "12")
                        SharedPreferencesUtils.put(
                            this@LoginNewActivity,
                            "schoolId",
                            data.schoolId
                        )
                        SharedPreferencesUtils.put(this@LoginNewActivity, "enable", data.enable)
                        saveString("rolename", data.roleName)
                        saveString("schoolname", data.schoolName)
                        saveString("usertype", data.usertype)
                        saveString("TeacherType", data.teacherType.toString())
                        //以老师id设置推送别名
                        setAlias(ServerApi.USER_ID)
                        ActivityManagerUtils.getInstance().killAllActivity()
                        Log.e("-----我是传过去的值-----", data.usertype + "我是传过去的值")
                    }

                    //启动主页面
                    startActivity(MainActivity::class.java)

                }
            })
    }
}
