/*
 * Collects a written complaint or suggestion and submits it, and offers the server-supplied
 * complaints hotline for dialing. The send button becomes clickable only while the text box holds
 * characters; onClick then checks the trimmed length before sendComplain posts the text with the
 * user id and a seconds timestamp, and success closes the screen. getPhoneNum runs from initData
 * and fills telephoneNum, which dialog and call read: tapping the hotline with no number refetches
 * it, otherwise a confirmation appears whose OK goes through checkPermission to the dialer.
 * onResume and onPause report page start, page end and session time to the analytics SDK.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ComplainMobileBean;
import com.dalnelix.teacher.network.model.RongyunTokenRequest;
import com.dalnelix.teacher.network.model.SendFeedBackRequest;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.michael.easydialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class SuggestionFeedbackActivity extends BaseActivity {


    @BindView(R.id.et_suggestion_feedback)
    EditText etSuggestionFeedback;
    @BindView(R.id.btn_send_suggestion)
    Button btnSendSuggestion;
    @BindView(R.id.tv_complaints_hotline)
    TextView tvComplaintsHotline;
    /**
     * Hotline number from the last successful GET_COMPLAIN_PHONE response; null or empty means it
     * has not loaded yet.
     */
    private String telephoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion_feedback;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);
        initToolBar(getString(R.string.feeedback));
        initListener();
    }

    private void initListener() {
        btnSendSuggestion.setOnClickListener(this);
        // Starts unclickable because the box is empty; the watcher below keeps clickability and
        // the yellow or gray background in step with the text.
        btnSendSuggestion.setClickable(false);
        tvComplaintsHotline.setOnClickListener(this);
        etSuggestionFeedback.addTextChangedListener(new TextWatcher() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw length, so whitespace alone enables the button; onClick's trimmed
                // check then rejects it with the empty-input toast.
                if (s.length() > 0) {
                    btnSendSuggestion.setBackground(getResources().getDrawable(R.drawable.shape_login_button_yellow));
                    btnSendSuggestion.setClickable(true);
                } else {
                    btnSendSuggestion.setBackground(getResources().getDrawable(R.drawable.shape_login_button_gray));
                    btnSendSuggestion.setClickable(false);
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

    @Override
    protected void initData() {
        getPhoneNum();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_suggestion:
                // Both checks use the trimmed text: 0 characters is rejected as empty and 500 or
                // more hits the limit, so only 1 to 499 characters are sent.
                if (etSuggestionFeedback.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(SuggestionFeedbackActivity.this, getString(R.string.please_no_empty));
                } else if (etSuggestionFeedback.getText().toString().trim().length() >= 500) {
                    ToastUtils.showToast(SuggestionFeedbackActivity.this, getString(R.string.feedback_number_words_limit));
                } else {
                    sendComplain();
                }
                break;
            case R.id.tv_complaints_hotline:
                dialog();
                break;
            default:
                break;
        }
    }

    private void dialog() {
        // The refetch does not open the dialog itself, so the user has to tap again after the
        // number arrives.
        if (TextUtils.isEmpty(telephoneNum)) {
            getPhoneNum();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        final EasyDialog show = new EasyDialog(this)
                .setLayout(view)
                .setBackgroundColor(getResources().getColor(android.R.color.transparent))
                .setGravity(1)
                .setMatchParent(true)
                .setScaleShow(700, 1.0f, 0.9f, 1.05f, 1.0f)
                .setAnimationAlphaShow(700, 0.3f, 1.0f)
                .setAnimationAlphaDismiss(400, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setCancelable(true)
                .setOutsideColor(getResources().getColor(R.color.color_white_trans))
                .show();

        TextView phoneNum = (TextView) view.findViewById(R.id.tv_login_out);
        // The number has loaded by now; without it the request is retried instead of showing the dialog.
        phoneNum.setText(getString(R.string.call_ok) + "\n" + telephoneNum);

        Button ok = (Button) view.findViewById(R.id.btn_comment);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        // OK goes through the permission check before dialing and closes the dialog either way.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
                show.dismiss();
            }
        });
        // Tapping the dialog's root area also closes it, alongside the outside-touch dismissal set
        // above.
        view.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });


    }

    private void call() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still presses call
        // there.
        if (!TextUtils.isEmpty(telephoneNum)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneNum));
            startActivity(intent);
        }
    }

    /**
     * 提交投诉建议
     */
    private void sendComplain() {
        // Sends the same trimmed text that passed the length check, plus whole seconds since the
        // epoch: 12,345 ms becomes "12".
        SendFeedBackRequest request = new SendFeedBackRequest(ServerApi.USER_ID, etSuggestionFeedback.getText().toString().trim(), String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.SEND_COMPLAIN, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object data, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                // Success closes this screen through the activity manager; the confirmation toast
                // is shown by onMessage.
                ActivityManagerUtils.getInstance().killActivity(SuggestionFeedbackActivity.this);
            }

            @Override
            public void onMessage(String code, String message) {
                // Code "0" shows the localized success text; any other code shows the server's
                // message as-is.
                if ("0".equals(code)) {
                    ToastUtils.showToast(SuggestionFeedbackActivity.this, getString(R.string.commit_success));
                } else {
                    ToastUtils.showToast(SuggestionFeedbackActivity.this, message);
                }
            }
        });
    }

    /**
     * 获取拨打电话号码
     */
    private void getPhoneNum() {
        // The request carries only the current time in seconds.
        RongyunTokenRequest request = new RongyunTokenRequest(String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.GET_COMPLAIN_PHONE, request, new JsonCallback<ComplainMobileBean>(ComplainMobileBean.class) {
            @Override
            public void onSuccess(ComplainMobileBean data, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                // A null payload leaves telephoneNum unset, so the next hotline tap refetches.
                if (data != null) {
                    tvComplaintsHotline.setText("投诉电话：" + data.getMobile());
                    telephoneNum = data.getMobile();
                }
            }

            @Override
            public void onErrors(String code, String error) {
                // Failures are toasted; telephoneNum stays unset and dialog() keeps refetching on
                // each tap.
                LogUtils.d("===error===" + error);
                ToastUtils.showToast(SuggestionFeedbackActivity.this, error);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With CALL_PHONE already granted it dials at once; otherwise a rationale dialog comes
        // first and only its positive button starts the system request.
        if (EasyPermissions.hasPermissions(this, perms)) {
            call();
        } else {
            //申请拨打电话权限，第二个参数是 rationale，用来在权限被禁止后，再次申请授权时提示用户的内容。
            showDialog("为方便拨打客服电话,我们需要申请您的拨打电话权限", "确定", "取消", new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick(String text) {
                    // Request code 0; the outcome is reported through the EasyPermissions
                    // callbacks below.
                    EasyPermissions.requestPermissions(SuggestionFeedbackActivity.this, "为方便拨打客服电话,我们需要申请您的拨打电话权限",
                            0, perms);
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Dials regardless of request code, since CALL_PHONE is the only permission requested on
        // this screen.
        call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Passes the denied permissions and an explanation string to the base class's
        // denied-permission dialog.
        deniedDialog(list, getString(R.string.request_call_pemission));
    }


    @Override
    public void onResume() {
        // The page start is recorded before super.onResume and onPause ends it before
        // super.onPause, so each visit is reported as a pair.
        MobclickAgent.onPageStart("SuggestionFeedbackActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SuggestionFeedbackActivity");
        MobclickAgent.onPause(this);
        super.onPause();

    }
}
