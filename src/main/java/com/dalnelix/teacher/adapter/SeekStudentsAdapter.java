/*
 * Shows a list of students as rows with their name and the getEncryptionMobile value, and reports
 * a tapped row's name and id to a registered listener. The adapter keeps the list passed to its
 * constructor by reference, so later changes the caller makes to that list appear only after the
 * caller notifies the adapter.
 */
package com.dalnelix.teacher.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.OfficialBean;

import java.util.List;

public class SeekStudentsAdapter extends RecyclerView.Adapter<SeekStudentsAdapter.ViewHolder> {
    /**
     * Read both by the adapter and by its inner ViewHolder, and must be non-null because
     * getItemCount calls size on it.
     */
    private List<OfficialBean.DataBean> mStudentBeanList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SeekStudentsAdapter(List<OfficialBean.DataBean> studentBeanList) {
        mStudentBeanList = studentBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_seekstudent, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(position);
        // The click listener is replaced on every bind, so a recycled row always reports the
        // position it was last bound to.
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener a tap does nothing; the id is turned into a String
                // by appending "", so id 42 reaches the callback as "42".
                if (mOnItemClickListener != null)
                    mOnItemClickListener.OnItemClick(mStudentBeanList.get(position).getStudentName(), mStudentBeanList.get(position).getStudentId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStudentBeanList.size();
    }

    /**
     * Non-static so setData can read the adapter's list by position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView studentname;
        private TextView studentphone;
        private ConstraintLayout item_ll;

        public ViewHolder(View view) {
            super(view);
            item_ll = view.findViewById(R.id.layout);
            studentname = view.findViewById(R.id.tv_studentname);
            studentphone = view.findViewById(R.id.student_ph);
        }

        public void setData(int position) {
            studentname.setText(mStudentBeanList.get(position).getStudentName());
            studentphone.setText(mStudentBeanList.get(position).getEncryptionMobile());
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String mStudentName, String mStudentId);
    }
}
