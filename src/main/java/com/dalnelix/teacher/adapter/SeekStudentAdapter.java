/*
 * Shows student search results with each row holding a name and an encrypted mobile number.
 * Tapping the whole row passes the name and the student id as text to the listener, and a tap is
 * ignored when no listener is set. The adapter keeps the list it was given and never copies or
 * replaces it.
 */
package com.dalnelix.teacher.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.QuestStudentBean;

import java.util.List;

public class SeekStudentAdapter extends RecyclerView.Adapter<SeekStudentAdapter.ViewHolder> {
    private List<QuestStudentBean.DataBean> mStudentBeanList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SeekStudentAdapter(List<QuestStudentBean.DataBean> questStudentBeanList) {
        mStudentBeanList = questStudentBeanList;
    }

    @Override
    public SeekStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        View view=View.inflate(parent.getContext(), R.layout.item_seekstudent,null);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeekStudentAdapter.ViewHolder holder, final int position) {
        holder.setData(position);
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps do nothing.
                if(mOnItemClickListener!=null){
                    // The id is turned into text by concatenating "", e.g. 7 becomes "7".
                    mOnItemClickListener.OnItemClick(mStudentBeanList.get(position).getStudentName(),mStudentBeanList.get(position).getStudentId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStudentBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout item_ll;
        private TextView  studentname,studentphone;

        public ViewHolder(View itemView) {
            super(itemView);
            item_ll = (ConstraintLayout) itemView.findViewById(R.id.layout);
             studentname = (TextView) itemView.findViewById(R.id.tv_studentname);
             studentphone = (TextView) itemView.findViewById(R.id.student_ph);
        }
        /**
         * Reads the outer list by position, so it shows whatever that list holds at bind time.
         */
        public void setData(int pos){
            studentname.setText(mStudentBeanList.get(pos).getStudentName());
            studentphone.setText(mStudentBeanList.get(pos).getEncryptionMobile());
        }
    }
    public interface OnItemClickListener{
        void OnItemClick(String studentName,String studentId);
    }
}
