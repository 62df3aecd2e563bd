/*
 * Shows a privacy consent dialog that cannot be cancelled. In its text, the privacy policy title
 * becomes a coloured link that opens WebViewActivity with the given url. Each button dismisses the
 * dialog and then reports submit or cancel through IDialogClickCallBack. Constructing the dialog
 * builds and shows it.
 */
package com.dalnelix.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hb.dialog.utils.DensityUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {

    private IDialogClickCallBack mCallBack;
    /**
     * The page address that the link hands to WebViewActivity under the "url" key.
     */
    private String mUrl;

    public PrivacyDialog(@NonNull Context context, String url, IDialogClickCallBack callBack) {
        super(context);
        mCallBack = callBack;
        mUrl = url;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.privaty_dialog_view, null);
        TextView contentView = view.findViewById(R.id.content);
        // Styles the content text already set in the layout in place; the text needs to contain
        // the bracketed policy title for a link to appear.
        setTextStyle(contentView, contentView.getText().toString(), context);
        // The dialog is dismissed before the callback runs, and a null callback simply closes the
        // dialog.
        view.findViewById(R.id.submitButton).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) mCallBack.submit();
        });

        view.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) mCallBack.cancel();
        });
        // The back key and outside touches are ignored, so the dialog closes only through one of
        // its two buttons.
        setCancelable(false);
        setContentView(view);
        WindowManager.LayoutParams set = getWindow().getAttributes();
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        set.width = DensityUtils.dp2px(context, 320);
        set.height = DensityUtils.dp2px(context, 350);
        set.gravity = Gravity.CENTER;
        getWindow().setAttributes(set);
        show();
    }

    private void setTextStyle(TextView textView, String content, Context context) {
        SpannableStringBuilder spannedString = new SpannableStringBuilder();
        spannedString.append(content);
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The link opens WebViewActivity with the stored url and the policy title passed
                // as extras.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", mUrl);
                bundle.putString("title", "隐私权政策");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        };
        int startIndex = content.indexOf("《隐私权政策》");
        // If the title is not found, the content keeps its plain layout text, with no link and no
        // colour.
        if (startIndex < 0) return;
        spannedString.setSpan(clickableSpan, startIndex, startIndex + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannedString);
        //设置文字颜色
        spannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA625")), startIndex, startIndex + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link text
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour span is added, so the view shows both spans.
        textView.setText(spannedString);
    }

    /**
     * The confirm action calls submit, and the cancel button calls cancel, each after the dialog
     * has been dismissed.
     */
    public interface IDialogClickCallBack {
        void submit();

        void cancel();
    }
}
