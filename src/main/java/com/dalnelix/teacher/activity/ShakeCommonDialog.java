/*
 * Shows a modal dialog with the bitmap passed to the constructor, an optional message, a text
 * field and a submit button; submit dismisses the dialog and hands the typed text to the
 * registered listener. Callers configure it with the chained setters and then call show().
 * onCreate inflates the layout, finds the views, fills them and wires the clicks, and show() fills
 * them again so values set after the first show appear. Taps outside the dialog do not close it.
 */
package com.dalnelix.teacher.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.teacher.R;

public class ShakeCommonDialog  extends Dialog {

    private final Context context;
    private boolean isShowCloseImage;
    private String title;
    private String message;
    private String negtive;
    private String positive;  //确定按钮文字
    private int imageResId = -1;
    private Bitmap stringimage ;
    private Button shake_buttonBn;
    private TextView messageTv;
    private TextView titleTv;
    private ImageView imageIv;
    private View columnLineView;
    private boolean isSingle = false;
    private EditText user_nameEdit;
    private TextView textviewTv;

    /**
     * The bitmap is redrawn on every refreshView; a null bitmap leaves the image view empty.
     */
    public ShakeCommonDialog(Context context, Bitmap stringimage) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.stringimage = stringimage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_common_dialog_layout);

        // Outside taps can't close it; only the image1 view, submit, or a cancel closes it.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        shake_buttonBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, submit does nothing and the dialog stays open. Otherwise
                // it dismisses first, then passes the edit text's current text.
                if (onClickBottomListener != null) {
                    dismiss();
                    onClickBottomListener.onPositiveClick(user_nameEdit.getText().toString() );
                }
            }
        });

        // The image1 view acts as a close control: it dismisses without calling the listener, and
        // onNegtiveClick is not called anywhere here.
        textviewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreshView() {

        // An empty or null message keeps the layout's text; an empty or null positive label falls
        // back to "提交".
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        if (!TextUtils.isEmpty(positive)) {
            shake_buttonBn.setText(positive);
        } else {
            shake_buttonBn.setText("提交");
        }

        imageIv.setImageBitmap(stringimage);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, which finds the views, so refreshView must
        // follow it or it would touch null views.
        super.show();
            refreshView();
    }

    private void initView() {

        shake_buttonBn = (Button) findViewById(R.id.shake_button);
        messageTv = (TextView) findViewById(R.id.message);
        imageIv = (ImageView) findViewById(R.id.image);
        user_nameEdit = (EditText) findViewById(R.id.user_name);
        textviewTv = (TextView) findViewById(R.id.image1);

    }

    /**
     * Public and also settable through the chained setter; submit checks it for null at click
     * time.
     */
    public ShakeCommonDialog.OnClickBottomListener onClickBottomListener;

    public ShakeCommonDialog setOnClickBottomListener(ShakeCommonDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public ShakeCommonDialog showCloseImage(boolean isShowCloseImage) {
        this.isShowCloseImage = isShowCloseImage;
        return this;
    }


    public String getMessage() {
        return message;
    }
    public ShakeCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }
    public ShakeCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }
    public ShakeCommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }
    public ShakeCommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }
    public ShakeCommonDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    public ShakeCommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }


    /**
     * onPositiveClick receives the text typed into the dialog's edit field.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick(String string);

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();
    }



}
