/*
 * Lets a user reset the login password with a phone number, an SMS verification code and a new
 * password typed twice. initView prefills the phone field and masks both password fields. initData
 * wires the listeners: typing a new password redraws a strength icon through checkPassword, the
 * send-code button requests a code and then runs a 60-second countdown on that button, and the
 * submit button validates the form before posting it. countDownTimer is the only state shared
 * across calls, and onDestroy cancels it.
 */
package com.dalnelix.teacher.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.XTextView;

/**
 * 重置登录密码
 */

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.Tel)
    EditText mTel;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.enterVerification)
    EditText mEnterVerification;
    @BindView(R.id.new_Password)
    EditText mNew_Password;
    @BindView(R.id.confirm_Password)
    EditText mConfirm_Password;
    @BindView(R.id.passwordStrength)
    ImageView mPasswordStrength;
    @BindView(R.id.passwordButton)
    XTextView mPasswordButton;
    @BindView(R.id.sendCode)
    TextView mSendCode;
    /**
     * Stays null until a code has been sent successfully, which is why onDestroy checks for null
     * before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        setToolbar(this, mToolbar, "重置登录密码");
        // With a non-empty ServerApi.USER_ID the number comes from the stored "TleNumber" value;
        // otherwise it comes from the "Tel" intent extra, and an absent extra gives "", which
        // skips setText.
        if (!TextUtils.isEmpty(ServerApi.USER_ID)) {
            String phone = getString("TleNumber");
            if (phone != null && !phone.isEmpty()) {
                phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                mTel.setText(phone);
            }
        } else {
            String phone = getIntent().hasExtra("Tel") ? getIntent().getStringExtra("Tel") : "";
            if (!phone.isEmpty()) {
                mTel.setText(phone);
            }
        }
        // Both password fields show dots instead of the typed characters.
        mNew_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mConfirm_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }



    @Override
    protected void initData() {
        mNew_Password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is hidden while the field is empty; checkPassword still runs then, but
                // every pattern needs at least one character, so no image is loaded.
                mPasswordStrength.setVisibility(mNew_Password.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
                checkPassword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checks run in order and the first failure shows a toast and stops: checkTextEmpty with
        // 11 for the phone, a leading "1", at least 8 password characters, then an exact match
        // with the confirmation. The verification code is not checked here and is sent as typed.
        mPasswordButton.setOnClickListener(view -> {
            if (checkTextEmpty(mTel, 11, "手机号"))
                return;

            if (!mTel.getText().toString().startsWith("1")) {
                showToast("请输入正确的手机号");
                return;
            }

            if (mNew_Password.getText().toString().length() < 8) {
                showToast("当前密码长度低于8位，请重新输入");
                return;
            }
            if (!mNew_Password.getText().toString().equals(mConfirm_Password.getText().toString())) {
                showToast("两次密码不一致");
                return;
            }
            setPassword(getText(mTel), getText(mNew_Password), getText(mEnterVerification));
        });
        mSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    /*密码强度校验*/
    public void checkPassword(String passWord) {
        // Patterns are tried top to bottom and the first match picks the icon; if none matches,
        // the previous image stays. For example "abcdef" (letters only) gives danger, "abc123"
        // gives medium, "Abc123" gives safety, and a 17-character "Abcdefghij1234567" matches
        // nothing because every safety pattern caps the length at 16.
        if (passWord.matches("^(?:\\d+|[a-zA-Z]+|[!@#$%^&*]+)$")) {
            Glide.with(this).load(R.drawable.danger).into(mPasswordStrength);
        } else if (passWord.matches("^(?![a-z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-z\\d!@#$%^&*]+$")) {
            Glide.with(this).load(R.drawable.medium).into(mPasswordStrength);
        } else if (passWord.matches("^(?![A-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[A-Z\\d!@#$%^&*]+$")) {
            Glide.with(this).load(R.drawable.medium).into(mPasswordStrength);
        } else if (passWord.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{3,16}$")) {  //大小写字母+数字
            Glide.with(this).load(R.drawable.safety).into(mPasswordStrength);
        } else if (passWord.matches("^(?=.*[a-z])(?=.*\\d)(?=.*[$@$!%*?&\\.?])[A-Za-z\\d$@$!%*?&\\.?]{3,16}")) {//小写字母+数字+特殊字符
            Glide.with(this).load(R.drawable.safety).into(mPasswordStrength);
        } else if (passWord.matches("^(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&\\.?])[A-Za-z\\d$@$!%*?&\\.?]{3,16}")) {//大写字母+数字+特殊字符
            Glide.with(this).load(R.drawable.safety).into(mPasswordStrength);
        } else if (passWord.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&\\.?])[A-Za-z\\d$@$!%*?&\\.?]{3,16}")) {//大小写字母+数字+特殊字符
            Glide.with(this).load(R.drawable.safety).into(mPasswordStrength);
        }
    }

    private void setPassword(String Tel, String new_Password, String Captcha) {
        // Posts the phone, new password and code with type "1"; on success it shows a toast and
        // finish() closes the screen.
        OkGoUtil.getInstance().POST("app/login/setupPassword")
                .params("mobile", Tel)
                .params("password", new_Password)
                .params("validationCode", Captcha)
                .params("type", "1")
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        showToast("修改成功");
                        finish();
                    }
                });
    }

    /*发送验证码*/
    private void sendCode() {
        // Runs the same 11-digit phone check as the submit button, so no request is sent for an
        // invalid number.
        if (checkTextEmpty(mTel, 11, "手机号"))
            return;
        Captcha();
    }

    private void Captcha() {
        // Sends the trimmed phone as studentTelephone; the countdown starts only after the server
        // reports success.
        OkGoUtil.getInstance().oldGET("api/appVersionMobile/sendCode.do")
                .params("studentTelephone", mTel.getText().toString().trim())
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        showToast("验证码发送成功,请注意查收");
                        TimeCount(60000, 1000);
                    }
                });
    }

    /*计时器*/
    private void TimeCount(long millisInFuture, long countDownInterval) {
        // Each tick shows "重新发送" with the whole seconds left (59999 ms shows 59) and keeps the
        // button disabled; onFinish restores the label and enables it again.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCode.setText("重新发送" + (millisUntilFinished / 1000));
                mSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mSendCode.setText("重新发送");
                mSendCode.setEnabled(true);
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick/onFinish calls from touching the views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
