/*
 * Lists students by name and styles each row from two flags on its bean. ifxiaoxi shows or hides
 * the stu_xiaoxi icon, and ifonline sets the name colour and decides whether the row can be
 * tapped. Tapping a row whose student is online calls the listener set through
 * setOnClicklayoutone. The listener receives the row position as text, the student's encrypted id
 * and the nickname. setData replaces the whole list.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.LiveTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class StudentlistAdapter extends RecyclerView.Adapter<StudentlistAdapter.ViewHolder> {

    private Context mContext;
    private List<LiveTeacherBean.DataBean.StudentListBean> mData;

    public StudentlistAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.studentlist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Both branches set visibility explicitly because a recycled row keeps whatever state the
        // previous student left on it.
        if (!mData.get(position).ifxiaoxi) {
            holder.stu_xiaoxi.setVisibility(View.GONE);
        } else {
            holder.stu_xiaoxi.setVisibility(View.VISIBLE);
        }
        if (!mData.get(position).ifonline) {
            // Offline students are drawn in grey (#999999) and online ones in black (#000000).
            holder.tv.setTextColor(Color.parseColor("#999999"));
            // a recycled row may still carry the listener of an online student
            holder.layout_stu.setOnClickListener(null);
        } else {
            holder.tv.setTextColor(Color.parseColor("#000000"));
            holder.layout_stu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets getNickName, which is a different getter from the
                    // getStudentName shown in the row.
                    String name = mData.get(position).getNickName();
                    // The position is passed as text, e.g. row 3 becomes "3"; the listener has no
                    // null check, so it must be set before an online row is tapped.
                    onClicklayoutone.onClick(position + "", mData.get(position).getStudentEncryptId(), name);
                }
            });
        }
        holder.tv.setText(mData.get(position).getStudentName());
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Clears the owned list before copying the new entries in, so no earlier student remains; a
     * null argument would throw from addAll.
     */
    public void setData(List<LiveTeacherBean.DataBean.StudentListBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView stu_xiaoxi;
        LinearLayout layout_stu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_stuname);
            layout_stu = itemView.findViewById(R.id.layout_stu);
            stu_xiaoxi = itemView.findViewById(R.id.stu_xiaoxi);
        }

    }

    /**
     * Stays null until setOnClicklayoutone is called.
     */
    OnClicklayoutone onClicklayoutone;

    public interface OnClicklayoutone {
        void onClick(String position, String studentEncryptId, String name);
    }

    public void setOnClicklayoutone(OnClicklayoutone onClicklayoutone) {
        this.onClicklayoutone = onClicklayoutone;
    }
}
