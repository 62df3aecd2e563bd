/*
 * Edits the teacher's nickname. The current name arrives in the "nickName" extra and fills the
 * field. The toolbar's right-hand Save sends the trimmed text to the server. On success the same
 * text is returned under "nickName" with RESULT_OK before the screen closes. Page views are
 * reported to analytics in onResume and onPause.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ModifyNicknameRequest;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改昵称
 */
public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    private String mNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);
        initToolBar(getString(R.string.edit_nickname));
        // The right toolbar text becomes Save and routes its clicks to this activity's onClick.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.save);
        tvRight.setOnClickListener(this);

        initListener();
    }

    private void initListener() {
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text reaches 15 characters, counting untrimmed text; the
                // text itself is not cut and saving is still allowed.
                if (s.length() >= 15){
                    ToastUtils.showToast(EditNicknameActivity.this,getString(R.string.lengthlimit));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mNickname = getIntent().getExtras().getString("nickName");
        etNickname.setText(mNickname);
        if (!TextUtils.isEmpty(mNickname)) {
            // Puts the cursor at the end so typing extends the current name.
            etNickname.setSelection(mNickname.length());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                // Blank or whitespace-only text is refused with a toast and no request is made.
                if (!TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    editNickname();
                } else {
                    ToastUtils.showToast(this, getString(R.string.no_empty));
                }
                break;
        }
    }

    /**
     * Reached only after onClick's blank check has passed.
     */
    private void editNickname() {
        // Sends the trimmed text. The timestamp is in seconds: 1,700,000,000,123 ms becomes
        // "1700000000".
        ModifyNicknameRequest request = new ModifyNicknameRequest(ServerApi.USER_ID, etNickname.getText().toString().trim(), String.valueOf(System.currentTimeMillis() / 1000));

        mNetManager.getData(ServerApi.Api.MODIFY_NICKNAME, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object data, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                Intent intent = new Intent();
                // Reads the field again rather than reusing the sent value; both are the same
                // trimmed text unless the field changed while the request ran.
                intent.putExtra("nickName", etNickname.getText().toString().trim());
                setResult(RESULT_OK, intent);
                // The screen is closed through ActivityManagerUtils rather than finish().
                ActivityManagerUtils.getInstance().killActivity(EditNicknameActivity.this);
            }

            @Override
            public void onMessage(String mess, String code) {

            }

            @Override
            public void onErrors(String msg, String code) {
                // Both the log and the toast show the code; msg is not used.
                LogUtils.d("===error===" + code);
                ToastUtils.showToast(EditNicknameActivity.this, code);
            }
        });
    }

    @Override
    public void onResume() {
        // Page start and end calls are paired here and in onPause under the same page name.
        MobclickAgent.onPageStart("EditNicknameActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("EditNicknameActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
