/*
 * Shows class teachers with their name, role and school, and reports the tapped teacher's name to
 * an optional OnItemClickListener. The list passed to the constructor is kept by reference. The
 * caller owns that list and must notify the adapter after changing it.
 */
package com.dalnelix.teacher.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.List;

public class TeacherSeacherAdapter extends RecyclerView.Adapter<TeacherSeacherAdapter.ViewHolder> {

    private List<CampuscoursesBean.DataBean.ClassTeacherListBean> mData;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public TeacherSeacherAdapter(List<CampuscoursesBean.DataBean.ClassTeacherListBean> mData) {
        this.mData = mData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row gets no parent layout params, so the root size attributes in
        // the XML are not applied as they would be with a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_teacherseachertwo, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(position);
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name leaves the adapter, so the listener cannot tell apart two teachers
                // who share a name.
                if (mOnItemClickListener != null) {
                     mOnItemClickListener.OnItemClick(mData.get(position).getClassTeacherName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView studentname;
        private ConstraintLayout item_ll;
        private TextView role;
        private TextView school;


        public ViewHolder(View itemView) {
            super(itemView);
            item_ll = itemView.findViewById(R.id.layout);
            studentname = itemView.findViewById(R.id.tv_studentname);
            role = itemView.findViewById(R.id.tv_role);
            school = itemView.findViewById(R.id.tv_school);
        }

        /**
         * Fills all three text views from the same entry; the studentname view carries the class
         * teacher name.
         */
        public void setData(final int positon) {
            studentname.setText(mData.get(positon).getClassTeacherName());
            role.setText(mData.get(positon).getRoleName());
            school.setText(mData.get(positon).getSchoolName());
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String teacherName);
    }
}
