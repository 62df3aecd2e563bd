/*
 * Shows a titled screen with one address field, and initView wires the confirm button to onClick,
 * which checks the text before handing it on and closing.
 */
package com.dalnelix.teacher.activity;

import android.view.View;
import android.widget.EditText;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the field sign-in address: the confirmed text is posted on EventBus as a String, which
 * FieldsigninActivity.onGetAddress receives.
 */
public class LocationActivity extends BaseActivity {

    private EditText mAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {
        initToolBar("选择地址");
        mAddress = findViewById(R.id.et_address);
        // The activity is its own listener, so both the toolbar back arrow and this button arrive
        // in onClick.
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Keeps the base behaviour, so the back arrow still finishes the screen.
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            String address = getText(mAddress);
            // When checkTextEmpty returns true the screen stays open and nothing is posted.
            if (checkTextEmpty(address, 0, "地址")) {
                return;
            }
            // EventBus delivers by event type, so every subscriber registered for String events
            // receives this text.
            EventBus.getDefault().post(address);
            finish();
        }
    }
}
