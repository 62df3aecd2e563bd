/*
 * Logs a teacher in with a phone number and a 4-digit verification code. Focus and text watchers
 * on the two fields enable the get-code link once the phone has 11 characters, colour the login
 * button once the code also has 4, and animate a face while the code field has focus. Tapping the
 * get-code link checks permissions, asks for a code to be sent and starts a 60-second countdown;
 * the isSending flag, shared by the phone watcher, the countdown, the clear button and the
 * permission callbacks, keeps the link disabled meanwhile. Login posts phone, code, time and
 * hardware address; on success it stores the returned credentials, sets a push alias through an
 * EventBus round trip, uploads device info and opens the main screen.
 */
package com.dalnelix.teacher.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ScreenUtils;
import com.dashen.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.AliasSettingBean;
import com.dalnelix.teacher.network.model.FormationBean;
import com.dalnelix.teacher.network.model.FormationRequest;
import com.dalnelix.teacher.network.model.LoginBean;
import com.dalnelix.teacher.network.model.LoginRequest;
import com.dalnelix.teacher.network.model.LoginRequest1;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.dalnelix.teacher.utils.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.sdv_login_back)
    SimpleDraweeView sdvLoginBack;
    @BindView(R.id.sdv_login_bg)
    SimpleDraweeView sdvLoginBg;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.sdv_hand_Left)
    SimpleDraweeView sdvHandLeft;
    @BindView(R.id.sdv_hand_right)
    SimpleDraweeView sdvHandRight;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.iv_close_login)
    ImageView ivCloseLogin;
    @BindView(R.id.et_login_verify)
    EditText etLoginVerify;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.iv_close_verify)
    ImageView ivCloseVerify;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.bt_login)
    Button btLogin;
    //一键登陆
    @BindView(R.id.one_login)
    TextView mOneLogin;
    /**
     * Rebuilt by each startSmileLoading call; stopSmileLoading cancels the latest one. It is null
     * until the code field first gains focus.
     */
    private AnimatorSet smileSet;
    /**
     * True while a code request or countdown is in progress. While set, the phone watcher keeps
     * the get-code button disabled. TimeCount.onFinish, the clear-phone button and a permission
     * denial reset it.
     */
    private boolean isSending;
    /**
     * Written by getMachineHardwareAddress on every interface it tries, so after a scan it holds
     * the first non-empty address as colon-separated hex, or null.
     */
    private String hardWareAddress = null;
    //获取Mac地址
    private String macCode = null;
    //是否时老用户1，老用户；0，新用户
    private String codeType = "1";
    /**
     * Created in initData and started by sendCode; the clear-phone button and onDestroy cancel it.
     */
    private TimeCount time;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.yinsi)
    TextView yinsi;
    private RelativeLayout rlgetdata;
    private LinearLayout rlgetdata1;
    private String enable;
    private String usertype;
    private String schoolId;
    private String studentTelephone;

    /**
     * Wires every tappable view to onClick and registers with EventBus so dealWithMsg receives
     * alias events; onDestroy unregisters. The get-code link starts unclickable, and only the
     * phone watcher or the countdown's onFinish makes it clickable.
     */
    @SuppressLint("ResourceType")
    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setStatusBarFull(this, 0, null);
        sdvLoginBack.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        tvGetVerify.setOnClickListener(this);
        tvGetVerify.setClickable(false);
        ivCloseLogin.setOnClickListener(this);
        ivCloseVerify.setOnClickListener(this);
        mOneLogin.setOnClickListener(this);
        // getMachineHardwareAddress returns hardWareAddress itself, so the fallback yields the
        // same value; macCode stays null when no interface reports an address.
        macCode = getMachineHardwareAddress();
        if (macCode == null) {
            macCode = hardWareAddress;
        }

        // The listeners take these values once, at this call; of the arguments, their bodies read
        // only the other field and the button.
        initPhoneListener(etLoginPhone, etLoginVerify, usertype, schoolId, btLogin, macCode);
        initVerrifyListener(etLoginVerify, etLoginPhone, schoolId, usertype, btLogin, macCode);
    }

    /**
     * Walks the interfaces in enumeration order and stops at the first whose hardware address is
     * non-empty. Bytes 02 00 00 00 00 01 become "02:00:00:00:00:01". A SocketException on one
     * interface is printed and the scan moves to the next. Returns null when enumeration fails or
     * yields nothing; if no interface has an address, the result is the null left by the last
     * attempt.
     */
    @Override
    public String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;

        // A thrown exception and a null result both end at the null check below.
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaces == null) {
            return null;
        }
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            byte[] addr = new byte[0];

            try {
                // An interface without a hardware address gives null or an empty array, which
                // bytesToString turns into null, so the loop continues.
                addr = iF.getHardwareAddress();
                hardWareAddress = bytesToString(addr);
                if (hardWareAddress != null) {
                    break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

        }
        return hardWareAddress;
    }

    /**
     * Formats each byte as two lowercase hex digits plus a colon, then drops the trailing colon:
     * {0x0a, (byte) 0xff} gives "0a:ff", since %x prints a negative byte as its unsigned value.
     * Null or zero-length input returns null, not an empty string, which the caller reads as "try
     * the next interface".
     */
    private static String bytesToString(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        for (byte b : bytes) {
            buf.append(String.format("%02x:", b));
        }
        // Always true here, because empty input returned earlier.
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
            return buf.toString();
        }



    /**
     * Watches the code field. Gaining focus hides the phone clear icon, swaps the head image,
     * shows the hands and starts the face animation. Losing focus reverses this, and shows the
     * phone clear icon again only if the phone field has text.
     */
    private void initVerrifyListener(EditText et, EditText otherEt, String usertype, String shoolId, Button button, String macCode) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//得到焦点
                    ivCloseLogin.setVisibility(View.GONE);
                    sdvHead.setImageURI("res:///2131558442");
                    sdvHandLeft.setVisibility(View.VISIBLE);
                    sdvHandRight.setVisibility(View.VISIBLE);
                    startSmileLoading();
                } else {//失去焦点
                    if (etLoginPhone.getText().toString().trim().length() > 0) {
                        ivCloseLogin.setVisibility(View.VISIBLE);
                    }
                    sdvHead.setImageURI("res:///2131558441");
                    sdvHandLeft.setVisibility(View.GONE);
                    sdvHandRight.setVisibility(View.GONE);
                    stopSmileLoading();
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows trimmed length, so a field holding only spaces keeps it
                // hidden.
                if (s.toString().trim().length() > 0) {
                    ivCloseVerify.setVisibility(View.VISIBLE);
                } else {
                    ivCloseVerify.setVisibility(View.GONE);
                }
                // Typing the 4th code digit while the phone field holds 11 characters turns the
                // button yellow, and deleting one turns it gray. This only sets the colour:
                // onClick checks both lengths again, and the button reacts to taps either way.
                if ((s.toString().trim().length() == 4) && otherEt.getText().toString().trim().length() == 11) {
                    button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_yellow));
                } else {
                    button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Watches the phone field. Focus moves the code-field clear icon the same way the code watcher
     * moves the phone icon. The text watcher enables the get-code link only for exactly 11 trimmed
     * characters while no send is in progress.
     */
    private void initPhoneListener(EditText et, EditText otherEt, String usertype, String shoolId, Button button, String macCode) {
        //焦点改变事件监听
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//得到焦点
                    ivCloseVerify.setVisibility(View.GONE);
                } else {//失去焦点
                    if (etLoginVerify.getText().toString().trim().length() > 0) {
                        ivCloseVerify.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //文本改变事件监听
        et.addTextChangedListener(new TextWatcher() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    ivCloseLogin.setVisibility(View.VISIBLE);
                } else {
                    ivCloseLogin.setVisibility(View.GONE);
                }
                // With 11 characters and isSending false, the link turns yellow and the button
                // follows the code length. At 10 or 12 characters, or during a countdown, the else
                // branch disables the link and grays the login button whatever the code field
                // holds. The button stays gray until the code field changes again.
                if ((s.toString().trim().length() == 11) && !isSending) {
                    tvGetVerify.setTextColor(getResources().getColor(R.color.base_yellow));
                    tvGetVerify.setClickable(true);
                    if ((otherEt.getText().toString().trim().length() == 4)) {
                        button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_yellow));
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_gray));
                    }
                } else {
                    tvGetVerify.setTextColor(getResources().getColor(R.color.color_text_content));
                    tvGetVerify.setClickable(false);
                    button.setBackground(getResources().getDrawable(R.drawable.shape_login_button_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


    }


    /**
     * 停止脸动画
     */
    private void stopSmileLoading() {
        // Cancels the running set first so its endless repeats stop before the reset animators act
        // on the same properties.
        if (smileSet != null) {
            smileSet.cancel();
        }

        // Each reset starts from the view's current offset, so losing focus mid-bob slides back to
        // 0 instead of jumping: 400 ms for the head, 200 ms for each hand.
        ObjectAnimator headReset = ObjectAnimator.ofFloat(sdvHead, "translationY", sdvHead.getTranslationY(),
                0);
        headReset.setDuration(400);
        headReset.start();
        ObjectAnimator leftHandReset = ObjectAnimator.ofFloat(sdvHandLeft, "translationY", sdvHandLeft.getTranslationY(),
                0);
        leftHandReset.setDuration(200);
        leftHandReset.start();
        ObjectAnimator rightHandReset = ObjectAnimator.ofFloat(sdvHandRight, "translationY", sdvHandRight.getTranslationY(),
                0);
        rightHandReset.setDuration(200);
        rightHandReset.start();
    }

    /**
     * 开始脸动画
     */
    private void startSmileLoading() {
        // The head drops from 0 to 42 dp (converted by ScreenUtils.dip2px). Then the head bobs
        // between 42 and 34 dp and both hands between 0 and 14 dp, reversing every 400 ms with
        // repeat count -1 until stopSmileLoading cancels the set.
        smileSet = new AnimatorSet();

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(sdvHead, "translationY", 0,
                ScreenUtils.dip2px(this, 42));
        oa1.setDuration(400);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(sdvHead, "translationY",
                ScreenUtils.dip2px(this, 42), ScreenUtils.dip2px(this, 34));
        oa2.setDuration(400);
        oa2.setRepeatCount(-1);
        oa2.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator oa3 = ObjectAnimator.ofFloat(sdvHandLeft, "translationY", 0,
                ScreenUtils.dip2px(this, 14));
        oa3.setDuration(400);
        oa3.setRepeatCount(-1);
        oa3.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator oa4 = ObjectAnimator.ofFloat(sdvHandRight, "translationY", 0,
                ScreenUtils.dip2px(this, 14));
        oa4.setDuration(400);
        oa4.setRepeatCount(-1);
        oa4.setRepeatMode(ObjectAnimator.REVERSE);
        // playSequentially puts the left hand after the drop, and playTogether ties the right hand
        // and the head bob to the left hand, so all three loops begin once the 400 ms drop ends.
        smileSet.playSequentially(oa1, oa3);
        smileSet.playTogether(oa3, oa4, oa2);
        smileSet.start();
    }

    /**
     * Sets up the two legal links, creates the 60 s countdown that ticks each second, and
     * registers the SMS event handler; onDestroy undoes the registration and cancels the timer.
     */
    @Override
    protected void initData() {
        //跳转到隐私政策
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserStatementActivity.class);
                LoginActivity.this.startActivity(intent);

            }
        });
//创建计时器60秒 间隔1秒
        time = new TimeCount(60000, 1000);
        // Binds the countdown to the get-code link here; sendCode binds the TextView it is given
        // again before each start.
        time.setTextView(tvGetVerify);
        //集成短信
        SMSSDK.initSDK(this, "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET");
        // eh only prints failures. Nothing here reads the SMS result, because the login request
        // carries the typed code to the server.
        SMSSDK.registerEventHandler(eh);
    }

    /**
     * 自定义倒计时类 CountDownTimer
     */
    class TimeCount extends CountDownTimer {
        /**
         * Label the countdown writes to; it must be set before start, or onTick and onFinish
         * dereference null.
         */
        private TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval) {
            //参数millisInFuture表示总时长,以毫秒为单位 ,countDownInterval表示间隔时间,以毫秒为单位
            super(millisInFuture, countDownInterval);
        }


        /**
         * Restores the retry label and makes the link clickable again, then clears isSending so
         * the phone watcher may enable the link afterwards. Colour and clickability go to
         * tvGetVerify directly, the same view every setTextView call in this class passes in.
         */
        @Override
        public void onFinish() {   //计时完毕时触发
            textView.setText(R.string.verify_again);
            tvGetVerify.setTextColor(getResources().getColor(R.color.base_yellow));
            tvGetVerify.setClickable(true);
            isSending = false;
        }

        /**
         * Integer division drops the fraction: 59 400 ms left shows "59s".
         */
        @Override
        public void onTick(long millisUntilFinished) {  //计时过程显示
            // Disables the link again each second, so it stays off for the whole countdown.
            textView.setClickable(false);
            textView.setText("已发送 " + millisUntilFinished / 1000 + "s");
            textView.setTextColor(getResources().getColor(R.color.color_text_content));

        }

        private void setTextView(TextView textView) {
            this.textView = textView;

        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(EditText etLoginPhone, TextView textView, String shoolId, String usertype) {
        // Chooses one of two paths by codeType. "0" asks the SMS SDK for a code with country code
        // "86" and then sets codeType to "1". "1", the initial value, asks the server endpoint
        // through loginOrRegister1. Both bind and start the 60 s countdown without waiting for a
        // reply. Any other codeType sends nothing and starts no countdown.
        String phone = etLoginPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.tv_phone_empty));
        } else {
            if (codeType.equals("0")) {
                SMSSDK.getVerificationCode("86", phone);
                time.setTextView(textView);
                time.start();
                codeType = "1";

            } else if (codeType.equals("1")) {
                studentTelephone = etLoginPhone.getText().toString().trim() + "";
                loginOrRegister1(studentTelephone);
                time.setTextView(textView);
                time.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sdv_login_back:
                onBackPressed();
                break;
            // Checks in order: phone present, exactly 11 characters, code present, exactly 4
            // characters. The first failure shows a toast and stops. An empty code and a
            // wrong-length code share one message.
            case R.id.bt_login:
                LogUtils.d("===登录===");
                if (TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入手机号");

                } else if (etLoginPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(etLoginVerify.getText().toString().trim())) {

                    ToastUtils.showToast(this, "验证码错误");

                } else if (etLoginVerify.getText().toString().trim().length() != 4) {
                    ToastUtils.showToast(this, "验证码错误");
                } else {
                    // codeType is initialised to "1" and assigned only "1" afterwards, so this
                    // type argument is "1".
                    loginOrRegister(etLoginPhone.getText().toString().trim(), etLoginVerify.getText().toString().trim(), macCode, codeType.equals("1") ? "1" : "0");
                    Log.e("-----ashdas-----", String.valueOf(macCode));
                    // Posts "1" as soon as the request starts, before any reply; a failed request
                    // later posts "0" under the same tag from onErrors.
                    EventBus.getDefault().post(new MessageEvent("LoginActivity_login", "1"));

                }
                break;
            case R.id.tv_get_verify:
                if (TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                    ToastUtils.showToast(this, R.string.tv_et_phone);

                } else if (etLoginPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                } else {
                    // Set before the permission check so the phone watcher cannot enable the link
                    // while the permission dialog is open; onPermissionsDenied clears it.
                    isSending = true;
                    // Moving focus to the code field also starts the face animation through that
                    // field's focus listener.
                    getFocus(etLoginVerify);
                    checkPermission();
                }
                break;
            case R.id.iv_close_login:
                // Emptying the phone fires the phone watcher while isSending is still true, which
                // disables the link. cancel does not call onFinish, so the label and isSending are
                // reset here by hand.
                etLoginPhone.setText("");
                if (time != null) {
                    time.cancel();
                    tvGetVerify.setText(R.string.tv_get_verify);
                    isSending = false;
                }
                break;
            case R.id.iv_close_verify:
                etLoginVerify.setText("");
                break;
            case R.id.one_login:
                initOneLogin();
                break;
        }
    }


    /**
     * 登录/注册
     */
    private void loginOrRegister(String phone, String verifyCode, String macCode, String type) {
        // The timestamp is whole seconds: 12 345 678 ms gives "12345".
        LoginRequest request = new LoginRequest(
                phone,
                verifyCode,
                String.valueOf(System.currentTimeMillis() / 1000),
                macCode,
                "" + type);
        mNetManager.getData(ServerApi.Api.LOGIN_REGISTER, request, new JsonCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onSuccess(LoginBean loginBean, Call call, Response response) {
                if (loginBean != null) {
                    ServerApi.USER_ID = loginBean.getTeacherId();
                    ServerApi.TOKEN = loginBean.getToken();
                    enable = loginBean.getEnable();
                    schoolId = loginBean.getSchoolId();
                    Log.e("--enable--", loginBean.getEnable().toString());
                    if (enable.equals("1")) {
                        Toast.makeText(LoginActivity.this, "1", Toast.LENGTH_SHORT).show();
                    }
                    SharedPreferencesUtils.put(LoginActivity.this, "teacherId", loginBean.getTeacherId());
                    SharedPreferencesUtils.put(LoginActivity.this, "token", loginBean.getToken());
                    SharedPreferencesUtils.put(LoginActivity.this, "rongyuntoken", loginBean.getRongyuntoken());
                    SharedPreferencesUtils.put(LoginActivity.this, "usertype", "12");
                    SharedPreferencesUtils.put(LoginActivity.this, "schoolId", loginBean.getSchoolId());
                    SharedPreferencesUtils.put(LoginActivity.this, "enable", loginBean.getEnable());
                    saveString("rolename", loginBean.getRoleName());
                    saveString("schoolname", loginBean.getSchoolName());
                    saveString("usertype", loginBean.getUsertype());
                    saveString("TeacherType", String.valueOf(loginBean.getTeacherType()));
                    setAlias(ServerApi.USER_ID);
                    logonFormation("" + loginBean.getTeacherId(), "" + loginBean.getToken());
                    ActivityManagerUtils.getInstance().killAllActivity();
                    startActivity(MainActivity.class);
                    Log.e("-----我是传过去的值-----", loginBean.getUsertype() + "我是传过去的值");
                }

            }

            @Override
            public void onErrors(String code, String error) {
                LogUtils.d("===error===" + error);
                EventBus.getDefault().post(new MessageEvent("LoginActivity_login", "0"));
            }

            @Override
            public void onMessage(String code, String message) {

                // Code "0" shows a fixed login-success toast; any other code shows the server's
                // message.
                if (code.equals("0")) {
                    ToastUtils.showToast(LoginActivity.this, "登陆成功");

                } else {
                    ToastUtils.showToast(LoginActivity.this, message);

                }


            }
        });
    }

    /**
     * 上传手机信息
     */
    private void logonFormation(String teacherId, String token) {
        // Sends the teacher id and token with SystemUtil's IMEI, model and brand values and a
        // seconds timestamp. The reply is ignored and no error callback is overridden.
        FormationRequest request = new FormationRequest(
                "" + teacherId,
                "" + token,
                SystemUtil.getIMEI(getApplicationContext()),
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(),
                String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.LOGININFORMATION, request, new JsonCallback<FormationBean>(FormationBean.class) {
            @Override
            public void onSuccess(FormationBean formationBean, Call call, Response response) {
            }
        });
    }

    /**
     * 请求发送验证码
     */
    private void loginOrRegister1(String phone) {
        // Asks the server to send a code to this phone, with a seconds timestamp. A "0" message
        // code shows a sent toast, and other codes show the server's text. Errors post the "0"
        // login event, and the countdown that sendCode already started keeps running.
        LoginRequest1 request = new LoginRequest1(phone, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.LOGIN_REGISTER1, request, new JsonCallback<LoginBean>(LoginBean.class) {
            @Override
            public void onSuccess(LoginBean loginBean, Call call, Response response) {

            }

            @Override
            public void onErrors(String code, String error) {
                LogUtils.d("===error===" + error);
                EventBus.getDefault().post(new MessageEvent("LoginActivity_login", "0"));
            }

            @Override
            public void onMessage(String code, String message) {
                if (code.equals("0")) {
                    ToastUtils.showToast(LoginActivity.this, "发送验证码成功");

                } else {
                    ToastUtils.showToast(LoginActivity.this, message);

                }


            }
        });
    }

    /**
     * The field is made focusable in both modes first, because requestFocus does nothing on a view
     * that cannot take focus.
     */
    private void getFocus(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    /**
     * Closes this screen with finish(); the back arrow in onClick goes through here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends only when all five permissions are held. Otherwise the library shows its request with
     * request code 0, and the send resumes in onPermissionsGranted or stops in
     * onPermissionsDenied.
     */
    private void checkPermission() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS",
                "android.permission.READ_CONTACTS",
                "android.permission.READ_PHONE_STATE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            sendCode(etLoginPhone, tvGetVerify, schoolId, usertype);
        } else {
            //缺少权限时先申请
            EasyPermissions.requestPermissions(this, getString(R.string.request_sms_pemission), 0, perms);
        }
    }

    /**
     * The request code is not checked; 0 is the only one this screen requests.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        sendCode(etLoginPhone, tvGetVerify, schoolId, usertype);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Clearing the flag lets the phone watcher enable the link again; deniedDialog is then
        // given the denied list and the same rationale text.
        isSending = false;
        deniedDialog(perms, getString(R.string.request_sms_pemission));
    }

    /**
     * Routes the alias through EventBus rather than calling the push SDK directly, so the push
     * call runs on the main thread in dealWithMsg; the 60-second retry uses the same route.
     */
    private void setAlias(String alias) {
        // MSG_SET_ALIAS must match the case in dealWithMsg, or the alias is only logged as unhandled.
        AliasSettingBean aliasSettingBean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
        MessageEvent messageEvent = new MessageEvent("setAlias", aliasSettingBean);
        EventBus.getDefault().post(messageEvent);
    }

    //发布事件之后调用此方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithMsg(MessageEvent event) {
        // Ignores other tags, including the "LoginActivity_login" events this screen posts. The
        // payload is cast to AliasSettingBean, so every "setAlias" event must carry one.
        if ("setAlias".equals(event.getTag())) {
            AliasSettingBean aliasSettingBean = (AliasSettingBean) event.getT();
            switch (aliasSettingBean.getMsgWhat()) {
                case Constant.MSG_SET_ALIAS:
                    LogUtils.e("Set alias in handler.");
                    // Sets the teacher id from the login reply as the alias with null tags; the
                    // outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            aliasSettingBean.getAlias(), null, mAliasCallback);
                    LogUtils.e("setAlias--------》alias：" + aliasSettingBean.getAlias());
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + aliasSettingBean.getMsgWhat());
            }
        }
    }

    // 极光推送设置别名
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // Code 0 is logged as success. 6002 is logged as a timeout, and the same alias is posted
        // again after 60 000 ms through the EventBus route, so a repeat timeout schedules another
        // retry. Every other code is only logged.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒后重新设置别名
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AliasSettingBean aliasSettingBean = new AliasSettingBean(Constant.MSG_SET_ALIAS, alias);
                            MessageEvent messageEvent = new MessageEvent("setAlias", aliasSettingBean);
                            EventBus.getDefault().post(messageEvent);

                        }
                    }, 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    private EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            super.afterEvent(event, result, data);
            if (result != -1) {
                ((Throwable) data).printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SMSSDK.unregisterEventHandler(eh);
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
