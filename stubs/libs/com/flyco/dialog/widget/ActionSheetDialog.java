/* Stand-in for FlycoDialog 1.3.x (not served by any registry): the called members only, as a
   bottom android.app.Dialog with a title, a ListView of the items and a cancel row. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {
    private final TextView mTitle;
    private final ListView mListView;
    private final TextView mCancel;
    private int mItemTextColor = Color.BLACK;
    private OnOperItemClickL mOnOperItemClickL;

    /** animateView is not used: the sheet shows without an enter animation. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        // The title stays hidden until title() is called, whereas the library's sheet shows a
        // default title unless isTitleShow(false) is set.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);

        // No layout animation is set on the list unless layoutAnimation() is called, unlike the
        // library, which gives the items a default entry animation.
        mListView = new ListView(context);
        mListView.setAdapter(new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                row.setGravity(Gravity.CENTER);
                row.setMinHeight(dp(48));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                row.setTextColor(mItemTextColor);
                row.setText(getItem(position));
                return row;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(mListView);

        mCancel = new TextView(context);
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setMinHeight(dp(48));
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mCancel.setBackgroundColor(Color.WHITE);
        mCancel.setText(android.R.string.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal here is immediate, with no exit animation, so dismiss() and
                // superDismiss() act the same in this stub.
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad / 2;
        root.addView(mCancel, cancelParams);

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public ActionSheetDialog title(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ActionSheetDialog titleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public ActionSheetDialog titleBgColor(int color) {
        mTitle.setBackgroundColor(color);
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public ActionSheetDialog lvBgColor(int color) {
        mListView.setBackgroundColor(color);
        return this;
    }

    public ActionSheetDialog cancelText(String text) {
        mCancel.setText(text);
        return this;
    }

    /** Colour of the cancel row's text. */
    public ActionSheetDialog cancelText(int color) {
        mCancel.setTextColor(color);
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController controller) {
        mListView.setLayoutAnimation(controller);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        mOnOperItemClickL = l;
    }

    /** Closes the sheet at once. */
    public void superDismiss() {
        super.dismiss();
    }
}
