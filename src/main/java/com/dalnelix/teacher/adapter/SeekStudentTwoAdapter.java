/*
 * Shows students found by a search, each row with a name and a mobile number. The list starts
 * empty and setData replaces it and redraws every row. Tapping a row sends that row's mobile
 * number and name to OnClicklayout.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.SeekBean;

import java.util.ArrayList;
import java.util.List;

public class SeekStudentTwoAdapter extends RecyclerView.Adapter<SeekStudentTwoAdapter.ViewHolder> {
    private Context mContext;
    private List<SeekBean.DataBean> mData;
    /**
     * Called without a null check on tap, so it must be set first.
     */
    OnClicklayout onClicklayout;

    public SeekStudentTwoAdapter(Context context) {
        mContext = context;
        // Empty at first, so zero rows show until setData is called.
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and the parent's layout parameters, without
        // attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seekstu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_student.setText(mData.get(position).getStudentName());
        holder.tv_phone.setText(mData.get(position).getMobile());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the mobile number first and the name second, matching onClick(phone, studentName).
                // The listener must be set before a tap because it is called without a null check.
                onClicklayout.onClick(mData.get(position).getMobile(),mData.get(position).getStudentName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_phone, tv_student;
        private ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_student = (TextView) view.findViewById(R.id.tv_student);
            layout= (ConstraintLayout) view.findViewById(R.id.layout);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and it must not be null because getItemCount calls
     * size on it.
     */
    public void setData(List<SeekBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public interface OnClicklayout{
        void onClick(String phone,String studentName);
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }
}
