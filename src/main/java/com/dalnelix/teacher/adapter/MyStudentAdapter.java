/*
 * Lists students with their booking status and hands a row's phone number to one of two
 * caller-supplied callbacks, one for each button. The adapter keeps its own list, which setData
 * replaces and addData extends, each followed by a full refresh. onBindViewHolder chooses by
 * status text: rows with "未约" hide the teacher, classroom, course and time views, and rows with
 * "已约" show and fill them. Both kinds attach the same two button handlers.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.QuestStudentBean;

import java.util.ArrayList;
import java.util.List;

public class MyStudentAdapter extends RecyclerView.Adapter<MyStudentAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter. setData and addData copy entries in, so later changes to the caller's
     * list do not appear here.
     */
    private List<QuestStudentBean.DataBean> mData;
    /**
     * Receives a row's phone when its dial button is tapped. It is called without a null check, so
     * it must be set before any tap.
     */
    MyStudentAdapter.OnClicklayout onClicklayout;
    /**
     * Receives a row's phone when its send button is tapped. It is also called without a null
     * check.
     */
    MyStudentAdapter.OnClicklayoutone onClicklayoutone;
    public MyStudentAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView student_name;
        private TextView student_phone;
        private TextView student_subscribe;
        private Button btn_dial;
        private Button btn_send;
        private ConstraintLayout layout;
        private TextView student_teachername,student_classroom,student_time,student_course;
        private SimpleDraweeView student_image;
        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder. An id missing from item_mystudent leaves its
            // field null.
            student_teachername =  view.findViewById(R.id.student_teachername);
            student_time=view.findViewById(R.id.student_time);
            student_course=view.findViewById(R.id.student_course);
            student_name = view.findViewById(R.id.student_name);
            student_phone = view.findViewById(R.id.student_phone);
            student_subscribe = view.findViewById(R.id.student_subscribe);
            student_classroom = view.findViewById(R.id.student_classroom);
            student_image = view.findViewById(R.id.student_image);
            btn_send = view.findViewById(R.id.btn_send);
            btn_dial = view.findViewById(R.id.btn_dial);
            layout=view.findViewById(R.id.layout);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mystudent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The status text selects the layout. Any other status leaves every view as the recycled
        // holder last showed it.
        if ("未约".equals(mData.get(position).getStatu())){
            holder.student_teachername.setVisibility(View.GONE);
            holder.student_classroom.setVisibility(View.GONE);
            holder.student_course.setVisibility(View.GONE);
            holder.student_time.setVisibility(View.GONE);
            holder.student_name.setText(mData.get(position).getStudentName());


            // The row displays getEncryptionMobile, while the buttons pass getMobile. A null
            // mobile reaches the callback as the text "null".
            holder.student_phone.setText(mData.get(position).getEncryptionMobile());
            holder.student_subscribe.setText(mData.get(position).getStatu());

            // Uri.parse throws on a null avatar, so each row needs a non-null avatar string.
            holder.student_image.setImageURI(Uri.parse(mData.get(position).getAvatar()));

            holder.btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound. Every data change calls
                    // notifyDataSetChanged, so rows are rebound and the captured index is
                    // refreshed.
                    String phone = mData.get(position).getMobile()+"";
                    onClicklayoutone.onClick(phone);
                }
            });
            holder.btn_dial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = mData.get(position).getMobile()+"";
                    onClicklayout.onClick(phone);
                }
            });
        }else if ("已约".equals(mData.get(position).getStatu())){
            holder.student_teachername.setVisibility(View.VISIBLE);
            holder.student_classroom.setVisibility(View.VISIBLE);
            holder.student_course.setVisibility(View.VISIBLE);
            holder.student_time.setVisibility(View.VISIBLE);
            holder.student_image.setImageURI(Uri.parse(mData.get(position).getAvatar()));
            // A null classroom becomes an empty label. The fields below use +"" instead and would
            // show "null" for a null value.
            if (mData.get(position).getClassRoomName()==null){
                holder.student_classroom.setText("");
            }else {
                holder.student_classroom.setText(mData.get(position).getClassRoomName()+"");
            }

            holder.student_time.setText(mData.get(position).getStartTime()+"");
            holder.student_name.setText(mData.get(position).getStudentName());
            holder.student_phone.setText(mData.get(position).getEncryptionMobile());
            holder.student_subscribe.setText(mData.get(position).getStatu());
            holder.student_teachername.setText(mData.get(position).getTeacherName()+"");
            holder.student_course.setText(mData.get(position).getClassName()+"");

            holder.btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = mData.get(position).getMobile()+"";
                    onClicklayoutone.onClick(phone);
                }
            });
            holder.btn_dial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = mData.get(position).getMobile()+"";
                    onClicklayout.onClick(phone);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<QuestStudentBean.DataBean> data) {
        // Clearing first makes this a replacement. addAll throws if data is null.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends entries, for example a further page, and refreshes every row rather than only the
     * inserted range.
     */
    public void addData(List<QuestStudentBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    public void setOnClicklayout(OnClicklayout onClicklayout) {

        this.onClicklayout = onClicklayout;
    }
    public void setOnClicklayoutone(OnClicklayoutone onClicklayoutone) {

        this.onClicklayoutone = onClicklayoutone;
    }

    /**
     * Two separate interfaces of the same shape let a caller give the dial and send buttons
     * different handlers.
     */
    public interface OnClicklayout{
        void onClick(String phone);
    }
    public interface OnClicklayoutone{
        void onClick(String phone);
    }
}
