/*
 * Lists students with their name, masked phone number, avatar, balance and a summary of their
 * latest course, and shows the expandable lljj panel for at most one row at a time. setData
 * supplies the students together with the start time, end time and teacher id that the
 * course-history intents carry, and it collapses any expanded row. onBindViewHolder fills each row
 * and picks one of three course summaries from the count and the booking name. Taps open the
 * course history, the membership card screen or the phone dialer. A tap on llrv calls
 * togglePosition, which tracks the expanded index and rebinds the affected rows.
 */
package com.dalnelix.teacher.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.CourselistActivity1;
import com.dalnelix.teacher.activity.MembershipCard1Activity;
import com.dalnelix.teacher.network.model.GjsxBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Mytrainee4Adapter extends RecyclerView.Adapter<Mytrainee4Adapter.ViewHolder> {

    private Context mContext;
    private List<GjsxBean.DataBean> gjsxbean;
    private String starttime, endtime, teacherId;
    private String bookingName;
    private String eddd;
    private String n = "1";
    private List<List<String>> Weeks1 = new ArrayList<>();

    public Mytrainee4Adapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_mytree4, null);
        Mytrainee4Adapter.ViewHolder viewHolder = new Mytrainee4Adapter.ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Index of the row whose lljj panel is visible, or -1 when none is; onBindViewHolder reads it
     * to set visibility.
     */
    int expandPosition = -1;

    /**
     * Trace: with row 2 expanded, togglePosition(5) rebinds row 2 (panel hidden) and row 5 (panel
     * shown). Calling togglePosition(5) again sets the index to -1 and rebinds row 5 hidden.
     */
    public void togglePosition(int position) {

        if (expandPosition != position) {

            // Rebinds the previously expanded row so that it hides its panel; when no row was
            // expanded, the index passed is -1.
            notifyItemChanged(expandPosition);
            expandPosition = position;

        } else {
            expandPosition = -1;
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listeners below capture the bind parameter position, not the holder field.
        holder.setPosition(position);

        holder.wdname.setText(gjsxbean.get(position).getStudentName());
        String studentMobile = gjsxbean.get(position).getStudentMobile();
        // Masks the middle of the number, e.g. "13800001234" becomes "138****1234". Numbers
        // shorter than 7 characters are shown unmasked.
        String s = studentMobile;
        // With exactly seven characters, substring(7) is empty, so "1234567" becomes "123****". A
        // null mobile number would throw here.
        if (studentMobile.length() >= 7) {
            String substring = studentMobile.substring(0, 3);
            String substrings = studentMobile.substring(7, studentMobile.length());
            s = substring + "****" + substrings;
        }
        holder.wdtephone.setText(s);
        holder.wdtx.setImageURI(Uri.parse(gjsxbean.get(position).getHead()));

        // bookingTimeParts[0], the text before the first space, is used only by the second case's
        // click handler.
        final String eddd1 = gjsxbean.get(position).getBookingTime();
        final String[] bookingTimeParts = eddd1.split(" ");

        //有课程显示点击查看最后一节课
        if (gjsxbean.get(position).getCount() != 0 && gjsxbean.get(position).getBookingName() != null) {
            holder.lastkc.setText("课程合计" + gjsxbean.get(position).getCount() + "节" + "  " + "点击查看");
            holder.lastname.setText("最后一节课程:" + gjsxbean.get(position).getBookingName());
            holder.lastkc.setTextSize(14);
            holder.lastname.setTextSize(12);
            holder.lasttime.setTextSize(10);
            holder.lasttime.setText(gjsxbean.get(position).getBookingTime());
            holder.lljv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看历史课程
                    Intent intent = new Intent(mContext, CourselistActivity1.class);
                    intent.putExtra("startTime", starttime + "");
                    intent.putExtra("endTime", endtime + "");
                    intent.putExtra("studentId", gjsxbean.get(position).getStudentId() + "");
                    intent.putExtra("studentName", gjsxbean.get(position).getStudentName() + "");
                    intent.putExtra("teacherId", teacherId + "");
                    intent.putExtra("eddd", gjsxbean.get(position).getBookingTime() + "");
                    intent.putExtra("bookingName", gjsxbean.get(position).getBookingName() + "");
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(gjsxbean.get(position).getStudentId());
                }
            });
        }
        //没课程显示最后一次这课程
        if (gjsxbean.get(position).getCount() == 0 && gjsxbean.get(position).getBookingName() != null) {
            holder.lastkc.setText("最后一次课程:" + "点击查看");
            holder.lastname.setText(gjsxbean.get(position).getBookingName());
            holder.lasttime.setText(gjsxbean.get(position).getBookingTime());
            holder.lastkc.setTextSize(12);
            holder.lastname.setTextSize(14);
            holder.lasttime.setTextSize(10);

            holder.lljv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String starttime = bookingTimeParts[0];
                    //查看历史课程
                    Intent intent = new Intent(mContext, CourselistActivity1.class);
                    intent.putExtra("startTime", starttime + "");
                    intent.putExtra("endTime", starttime + "");
                    intent.putExtra("teacherId", teacherId + "");
                    intent.putExtra("studentId", gjsxbean.get(position).getStudentId() + "");
                    intent.putExtra("studentName", gjsxbean.get(position).getStudentName() + "");
                    intent.putExtra("eddd", gjsxbean.get(position).getBookingTime() + "");
                    intent.putExtra("bookingName", gjsxbean.get(position).getBookingName() + "");
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(gjsxbean.get(position).getStudentId());
                    Log.e("---adsas--", gjsxbean.get(position).getStudentId() + "");
                }
            });
        }
        //没课程显示无课程信息回掉拨打电话
        if (gjsxbean.get(position).getCount() == 0 && (gjsxbean.get(position).getBookingName() == null || gjsxbean.get(position).getBookingName().isEmpty())) {
            holder.lastkc.setText("该学员从未上过您的课程");
            holder.lastname.setText("点击此处拨打电话");
            holder.lasttime.setText("");
            holder.lastkc.setTextSize(12);
            holder.lastname.setTextSize(10);
            holder.lljv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCall(gjsxbean.get(position).getStudentMobile());
                }
            });
        }


        // Hides lljj directly without changing expandPosition, so the panel shows again if this
        // row is rebound while still expanded.
        holder.ollo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //会员卡
                Intent intent = new Intent(mContext, MembershipCard1Activity.class);
                intent.putExtra("studentId", gjsxbean.get(position).getStudentId() + "");
                mContext.startActivity(intent);
                holder.lljj.setVisibility(View.GONE);
            }
        });

        // Shows the balance exactly as returned, after the "余额：" label.
        holder.text_kh1.setText("余额：" + gjsxbean.get(position).getBalance());

        holder.text_telphone.setText("拨打电话");

        holder.text_telphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(gjsxbean.get(position).getStudentMobile());
            }
        });

        ObjectAnimator animator3 = null;
        // An empty head URL falls back to a bundled picture, where gender 1 picks the boy image
        // and any other value the girl image. This Glide load replaces the URI set on wdtx earlier
        // in the method.
        if (gjsxbean.get(position).getHead().isEmpty()) {

            if (gjsxbean.get(position).getGender() == 1) {
                Glide.with(mContext).load(R.mipmap.bg_boy_profile).into(holder.wdtx);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_girl_profile).into(holder.wdtx);
            }

        } else {
            Glide.with(mContext).load(gjsxbean.get(position).getHead()).into(holder.wdtx);
        }


        /**
         * 展开折叠
         */
        animator3 = ObjectAnimator.ofFloat(holder.ollo, "rotation", 0f, -25f);
        // Rotates ollo from 0 to -25 degrees over 200 ms, and this runs on every bind.
        animator3.setDuration(200);
        animator3.start();
        // Only the row matching expandPosition shows the panel, so rebinding after a toggle is
        // enough to update it.
        holder.lljj.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        holder.llrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plays the same rotation before the toggle changes expandPosition and triggers
                // the rebinds.
                ObjectAnimator animator3 = null;
                animator3 = ObjectAnimator.ofFloat(holder.ollo, "rotation", 0f, -25f);
                animator3.setDuration(200);
                animator3.start();
                togglePosition(position);

            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves it to the user to place
     * the call.
     */
    private void startCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return gjsxbean != null ? gjsxbean.size() : 0;
    }

    /**
     * The fields are set before the refresh. Rebinding happens on a later layout pass, so the
     * expandPosition reset below still applies to it.
     */
    public void setData(List<GjsxBean.DataBean> gjsxbean, String starttime, String endtime, String teacherId) {
        this.gjsxbean = gjsxbean;
        this.starttime = starttime;
        this.endtime = endtime;
        this.teacherId = teacherId;
        notifyDataSetChanged();
        expandPosition = -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wd_tx)
        ImageView wdtx;
        @BindView(R.id.wd_name)
        TextView wdname;
        @BindView(R.id.wd_tephone)
        TextView wdtephone;
        @BindView(R.id.lljj)
        RelativeLayout lljj;
        @BindView(R.id.lljv)
        LinearLayout lljv;
        @BindView(R.id.ollo)
        LinearLayout ollo;
        @BindView(R.id.llrv)
        LinearLayout llrv;
        //展开
        @BindView(R.id.text_kh1)
        TextView text_kh1;
        @BindView(R.id.text_telphone)
        TextView text_telphone;
        //改变的
        @BindView(R.id.lastkc)
        TextView lastkc;
        @BindView(R.id.lastname)
        TextView lastname;
        @BindView(R.id.lasttime)
        TextView lasttime;
        /**
         * Set by onBindViewHolder; the listeners in this adapter read the captured bind parameter
         * instead of this field.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

}
