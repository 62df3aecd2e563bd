/*
 * Displays a small centred loading dialog, 120 by 120 dp, and can replace the layout's text with a
 * message. It shows itself as soon as it is constructed, so callers only need to dismiss it.
 */
package com.dalnelix.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public LoadingDialog(@NonNull Context context, @NonNull String message) {
        super(context);
        init(context, message);
    }

    private void init(Context context, String message) {
        View view = View.inflate(context, R.layout.okgo_dialog, null);
        // With no message, the text from the okgo_dialog layout stays as it is.
        if (message != null) {
            TextView textView = view.findViewById(R.id.text);
            textView.setText(message);
        }
        setContentView(view);
        show();
        WindowManager.LayoutParams set = getWindow().getAttributes();
        // Replaces the window's default background with an empty bitmap drawable, so only the
        // inflated view is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        set.width = DensityUtil.dp2px(120);
        set.height = DensityUtil.dp2px(120);
        set.gravity = Gravity.CENTER;
        getWindow().setAttributes(set);

    }
}
