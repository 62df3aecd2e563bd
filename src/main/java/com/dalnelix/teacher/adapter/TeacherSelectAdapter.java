/*
 * Lists teachers by name and reports the tapped teacher's id and name, both as strings, to the
 * listener set through setOnClicklayout. The list given to the constructor is kept by reference.
 * setData appends into that same list, so appended entries also appear in the caller's list.
 */
package com.dalnelix.teacher.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.SeltctTeacherBean;

import java.util.List;

public class TeacherSelectAdapter extends RecyclerView.Adapter<TeacherSelectAdapter.ViewHolder> {

    private List<SeltctTeacherBean.DataBean> mData;

    public TeacherSelectAdapter(List<SeltctTeacherBean.DataBean> mData) {
        this.mData=mData;
        notifyDataSetChanged();
    }
    @Override
    public TeacherSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row gets no parent layout params, so the root size attributes in
        // the XML are not applied as they would be with a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_selctteacher, null);
        TeacherSelectAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeacherSelectAdapter.ViewHolder holder, final int position) {
        holder.tv_select1.setText(mData.get(position).getTeacherName());
        holder.clayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating an empty string turns the id into text, e.g. 7 becomes "7", and
                // turns a null name into "null". onClicklayout has no null check, so it must be
                // set before a row is tapped.
                onClicklayout.onClick(mData.get(position).getTeacherId()+"",mData.get(position).getTeacherName()+"");

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Appends to the list held since construction and redraws every row; the argument must not be
     * null.
     */
    public void setData(List<SeltctTeacherBean.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_select1,tv_role,tv_school;
        private ConstraintLayout clayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_role = itemView.findViewById(R.id.tv_role);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_select1 = itemView.findViewById(R.id.tv_studentname);
            clayout = itemView.findViewById(R.id.layout);


        }

    }
    OnClicklayout onClicklayout;

    public interface OnClicklayout{
        void onClick(String teacherId,String name);
    }

    public void setOnClicklayout( OnClicklayout onClicklayout){
        this.onClicklayout=onClicklayout;
    }
}
