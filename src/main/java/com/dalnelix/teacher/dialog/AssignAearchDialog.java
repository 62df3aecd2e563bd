/*
 * Confirm-or-cancel dialog that inflates its layout, optionally replaces the message text, shows
 * itself during construction, and then sizes and centers its window. Each button first reports the
 * user's choice through an optional IDialogCallBack and then dismisses the dialog.
 */
package com.dalnelix.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.interfaces.IDialogCallBack;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class AssignAearchDialog extends Dialog {

    /**
     * May be null; both button handlers check it before calling it.
     */
    IDialogCallBack iDialogCallBack;

    public AssignAearchDialog(@NonNull Context context,IDialogCallBack iDialogCallBack) {
        super(context);
        this.iDialogCallBack = iDialogCallBack;
        init(context, null);
    }

    public AssignAearchDialog(@NonNull Context context, @NonNull String text, IDialogCallBack iDialogCallBack) {
        super(context);
        this.iDialogCallBack = iDialogCallBack;
        init(context, text);
    }

    /**
     * Shared by both constructors: a null text leaves the layout's own message unchanged, while a
     * non-null text replaces it.
     */
    private void init(Context context, String text) {
        View view = View.inflate(context, R.layout.activity_bullet_frame, null);

        if (text != null) {
            TextView view_msg = (TextView) view.findViewById(R.id.bullet_frame_text);
            view_msg.setText(text);
        }

        setContentView(view);
        // The dialog is shown here, inside construction, before the transparent background, the
        // size and the gravity are applied to its window.
        this.show();

        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A touch outside does nothing, but the back key can still cancel the dialog, and that
        // path calls neither callback method.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // Fixed size of 300 by 260 dp, converted to pixels for the current screen density.
        attributes.width = DensityUtil.dp2px(300);
        attributes.height = DensityUtil.dp2px(260);


        attributes.gravity = Gravity.CENTER;

        getWindow().setAttributes(attributes);

        view.findViewById(R.id.cancel_assign_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it is called while the dialog is still
                // showing.
                if(iDialogCallBack != null)
                    iDialogCallBack.cancel();
                dismiss();
            }
        });

        view.findViewById(R.id.determine_assign_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iDialogCallBack != null)
                    iDialogCallBack.confirm();
                dismiss();
            }
        });


    }
}
