/*
 * Lists a class's students, showing each name underlined and a status text in white with every
 * "未刷卡" occurrence in red. Tapping a row opens a dialog for that student's mobile number, whose
 * buttons open the dialer or the SMS composer. setData supplies the list by reference. It must run
 * before the list asks for its item count, because data starts null.
 */
package com.dalnelix.teacher.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.ClassDetailBean;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassDetialsadapter extends RecyclerView.Adapter<ClassDetialsadapter.ViewHolder> {
    List<ClassDetailBean.DataBean.StudentsBean> data;
    private Context mContext;

    public ClassDetialsadapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ClassDetialsadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout3, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setPosition(position);
        holder.tvClassTeacher1.setText(data.get(position).getStudentName());
        // setFlags replaces all of the paint's flags with the underline flag rather than adding to
        // them.
        holder.tvClassTeacher1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        SpannableString spannableString = new SpannableString(data.get(position).getClassStatusText());
        // The whole text is made white first, and the red spans for each match are laid over it.
        // Example: a status of length 5 with the phrase at index 2 gets white over 0 to 5 and red
        // over 2 to 5.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, data.get(position).getClassStatusText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String regex = "未刷卡";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(data.get(position).getClassStatusText());
        // Each match sets the link movement method; the styled text is assigned to tvClassTeacher
        // after the loop, with or without a match.
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Runs only when at least one match is found.
            holder.tvClassTeacher.setMovementMethod(LinkMovementMethod.getInstance());
        }
        holder.tvClassTeacher.setText(spannableString);

        holder.layourt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is looked up at tap time using the bound position.
                popupWindow(data.get(position).getStudentMobile());
            }
        });

    }

    private void popupWindow(String studentMobile) {
        View popupview = LayoutInflater.from(mContext).inflate(R.layout.popstu, null);

        ImageView image_off = popupview.findViewById(R.id.image_off);
        Button btn_send = popupview.findViewById(R.id.btn_send);
        Button btn_callphone = popupview.findViewById(R.id.btn_dial);

        btn_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callphone(studentMobile);
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendSMSTo(studentMobile, "");
            }
        });
        // Uses the app's dialog style, with half-strength dimming behind the dialog.
        final AlertDialog alertdialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        alertdialog.getWindow().setDimAmount(0.5f);
        image_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialog.dismiss();
            }
        });
        alertdialog.setCanceledOnTouchOutside(true);
        // Size and content are applied after show(), because an AlertDialog built with create()
        // installs its own layout when first shown, which would replace a content view set
        // earlier. The dialog is full width and 300 dp tall, converted to pixels.
        alertdialog.show();
        alertdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 300));
        alertdialog.setContentView(popupview);
    }

    private void doSendSMSTo(String phoneNumber, String message) {
        // Numbers that PhoneNumberUtils doesn't accept as global phone numbers are ignored without
        // feedback. The message becomes the prefilled body, which is empty from the dialog's
        // button.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            mContext.startActivity(intent);
        }
    }

    private void Callphone(String phonenumber) {
        try {
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in. No call is placed.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phonenumber));
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_teacher1)
        TextView tvClassTeacher1;
        @BindView(R.id.tv_class_style)
        TextView tvClassTeacher;
        @BindView(R.id.layourt)
        LinearLayout layourt;
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }


    /**
     * Keeps the caller's list by reference and rebinds all rows.
     */
    public void setData(List<ClassDetailBean.DataBean.StudentsBean> data) {
        this.data=data;
        notifyDataSetChanged();
    }
}
