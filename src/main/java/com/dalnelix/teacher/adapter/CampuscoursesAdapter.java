/*
 * Shows campus course bookings as cards, each with class, time, status, length, room and teachers,
 * plus a horizontal nested list of the booking's students. Two callbacks carry events out:
 * OnClicklayout for a tap on a card, with its position and creation status as text, and
 * OnClicktext for a tap forwarded from the nested student list. setData replaces the bookings and
 * addData appends to them, each followed by a full refresh.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.ArrayList;
import java.util.List;

public class CampuscoursesAdapter extends RecyclerView.Adapter<CampuscoursesAdapter.ViewHolder> {
    private Context context;
    private List<CampuscoursesBean.DataBean.BookingListBean> mData;
    /**
     * Holds the nested adapter created by the most recent bind. Every bind replaces it, so it
     * refers only to the last bound row's list.
     */
    private CoursenameAdapter coursenameAdapter;


    public CampuscoursesAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_course.setText(mData.get(position).getClassName());
        holder.tv_courseTime.setText(mData.get(position).getClassTime());
        holder.tv_coursetype.setText(mData.get(position).getStatu());
        holder.tv_keshi.setText(mData.get(position).getLongTime());
        holder.tv_classroom.setText(mData.get(position).getClassRoomName());
        holder.tv_teacherclass.setText(mData.get(position).getClassTeacherName());
        holder.tv_teacherarranging.setText(mData.get(position).getCreateTeacherName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the status into text, so a number 1 becomes "1".
                // onClicklayout must be set before a tap.
                onClicklayout.onClick(position, "" + mData.get(position).getCreateClassStatu());
            }
        });
        // A new layout manager and CoursenameAdapter are built on every bind, so a reused holder
        // never shows the previous booking's students.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        coursenameAdapter = new CoursenameAdapter(context);
        holder.recyclerView.setAdapter(coursenameAdapter);
        // When the student list is null, the nested adapter stays empty.
        if (mData.get(position).getStudentList() != null) {
            coursenameAdapter.setData(mData.get(position).getStudentList());
        }
        // Student taps are passed straight on to onClicktext, which must be set before a tap since
        // it is called without a check.
        coursenameAdapter.setOnClicklayout(new CoursenameAdapter.OnClicklayout() {
            @Override
            public void onClick(String text) {
                onClicktext.onClick(text);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_course, tv_courseTime, tv_coursetype, tv_studentname, tv_classroom, tv_teacherclass, tv_teacherarranging, tv_keshi;
        private ImageView img_avatarUrl;
        private ConstraintLayout layout;
        private RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            layout = (ConstraintLayout) view.findViewById(R.id.layout);
            tv_keshi = view.findViewById(R.id.tv_keshi);
            tv_course = view.findViewById(R.id.tv_course);
            tv_courseTime = view.findViewById(R.id.courseTime);
            tv_studentname = view.findViewById(R.id.student_name);
            tv_coursetype = view.findViewById(R.id.coursetype);
            tv_classroom = view.findViewById(R.id.classroom);
            tv_teacherclass = view.findViewById(R.id.teacherclass);
            tv_teacherarranging = view.findViewById(R.id.teacherarranging);
            recyclerView = view.findViewById(R.id.recycleview);
        }
    }

    OnClicklayout onClicklayout;

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }

    public interface OnClicklayout {
        void onClick(int position, String createClassStatu);
    }

    OnClicktext onClicktext;

    public void setOnClicktext(OnClicktext onClicktext) {
        this.onClicktext = onClicktext;
    }

    public interface OnClicktext {
        void onClick(String text);
    }

    /**
     * Appends after the existing rows, which keep their positions; the entries are copied in.
     */
    public void addData(List<CampuscoursesBean.DataBean.BookingListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears the rows and copies the new entries, so the caller's list isn't kept.
     */
    public void setData(List<CampuscoursesBean.DataBean.BookingListBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
