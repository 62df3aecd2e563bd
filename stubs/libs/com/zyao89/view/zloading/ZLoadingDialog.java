/* Stand-in for ZLoading 1.2.x (not served by any registry): the called members only, as a Dialog
   with an indeterminate ProgressBar over the hint text. */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mHint;

    public ZLoadingDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        root.addView(mProgressBar);
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        mHint.setPadding(0, pad / 2, 0, 0);
        root.addView(mHint);
        mDialog.setContentView(root);
    }

    /** Every type is drawn as the platform's indeterminate spinner. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        Drawable drawable = mProgressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        mHint.setTextColor(color);
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHint.setText(text);
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sp) {
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public Dialog show() {
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
