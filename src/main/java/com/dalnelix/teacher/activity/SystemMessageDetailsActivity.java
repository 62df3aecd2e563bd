/*
 * Displays one system message whose title and text arrive as intent extras, then sends the message
 * id with the teacher id to the server's updateSystemMessageDetail endpoint. initView binds the
 * views and sets the toolbar before initData fills them, and the response body is not used.
 */
package com.dalnelix.teacher.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.OkGoUtil;

public class SystemMessageDetailsActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;

    @BindView(R.id.tv_name_message)
    TextView mTv_name_message;
    @BindView(R.id.tv_message)
    TextView mTv_message;
    private String messageId;
    private String messageTitle;
    private String message;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(SystemMessageDetailsActivity.this);

        setToolbar(SystemMessageDetailsActivity.this, mToolbar, "系统消息");
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is shown and no request is sent.
        if (bundle == null) return;

        // Keys are case-sensitive: the id is read under "MessageId" while the other two keys start
        // in lower case.
        messageId = bundle.getString("MessageId");
        messageTitle = bundle.getString("messageTitle");
        message = bundle.getString("message");
        mTv_name_message.setText(messageTitle);
        mTv_message.setText(message);

        // The request goes out after the text is shown, so the screen does not wait for it.
        getData();

    }

    private void getData() {
        OkGoUtil.getInstance().GET("app/teacher/booking/updateSystemMessageDetail")
                .addTeacherId()
                .params("MessageId", messageId)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String s) {
                    }
                });
    }
}
