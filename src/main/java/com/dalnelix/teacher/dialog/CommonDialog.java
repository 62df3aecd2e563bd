/*
 * Builds its layout in code in onCreate and keeps display state in fields that refreshView copies
 * into the views. Dialog calls onCreate during the first show(), so the setters must be called
 * before show(). show() then runs refreshView again, so values set before a later show() also
 * appear. Changes made while the dialog is visible do not appear until it is shown again.
 */
package com.dalnelix.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.utils.StringUtils;

/**
 * The app's confirm dialog, built like activity.ShakeCommonDialog: chained setters, then show().
 * It shows the message, an input field in confirm mode (whose text goes to onPositiveClick), and
 * a positive button plus a negative one unless single or no negative text was set. Either button
 * dismisses the dialog before calling the listener.
 */
public class CommonDialog extends Dialog {

    private String message;
    private String positive;
    private String negtive;
    private boolean isSingle = false;
    private boolean isConfirm = false;
    private TextView messageTv;
    private EditText inputEdit;
    private Button positiveBn;
    private Button negtiveBn;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Padding and minimum width are given in dp and converted to pixels through
        // StringUtils.dip2px.
        int pad = StringUtils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(StringUtils.dip2px(context, 280));
        messageTv = new TextView(context);
        messageTv.setGravity(Gravity.CENTER);
        root.addView(messageTv);
        inputEdit = new EditText(context);
        root.addView(inputEdit);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        negtiveBn = new Button(context);
        positiveBn = new Button(context);
        // Both buttons have width 0 and weight 1, so they split the row evenly. When the negative
        // button is GONE, the positive one takes the full width.
        buttons.addView(negtiveBn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveBn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // Tapping outside does not close the dialog. The back key still cancels it, and then
        // neither listener method is called.
        setCanceledOnTouchOutside(false);

        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    // The field's text is read at click time, and nothing in this class clears it
                    // between shows.
                    onClickBottomListener.onPositiveClick(inputEdit.getText().toString());
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // The first refreshView runs here because the views only exist once onCreate has built
        // them.
        refreshView();
    }

    private void refreshView() {
        messageTv.setText(message);
        inputEdit.setVisibility(isConfirm ? View.VISIBLE : View.GONE);
        // A null or empty positive label falls back to "确定".
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        negtiveBn.setText(negtive);
        // Only null hides the negative button; an empty string leaves a visible button without
        // text.
        negtiveBn.setVisibility(isSingle || negtive == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // refreshView follows super.show() because that call is where onCreate builds the views on
        // the first show.
        refreshView();
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    /**
     * Confirm mode shows the input field.
     */
    public CommonDialog setConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
        return this;
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件, with the input field's text ("" outside confirm mode)
         */
        void onPositiveClick(String string);

        /**
         * 点击取消按钮事件
         */
        void onNegtiveClick();
    }
}
