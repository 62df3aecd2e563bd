/*
 * Shows a list of plain strings, one per row, and reports the tapped string to an optional
 * OnItemClickListener. The adapter keeps the caller's ArrayList itself, so later changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.dalnelix.teacher.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;

import java.util.ArrayList;

public class TeacherCreateTwoAdapter extends RecyclerView.Adapter<TeacherCreateTwoAdapter.ViewHolder>{

    private ArrayList<String> mData;

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    public TeacherCreateTwoAdapter(ArrayList<String> mData) {
        this.mData=mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root gives the row no parent layout params, so the root size
        // attributes in the XML are not applied as they would be with a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_selctteacher, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {

        holder.setData(position);
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, taps do nothing.
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.OnItemClick(mData.get(position));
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


        public ViewHolder(View itemView) {
            super(itemView);
            item_ll = itemView.findViewById(R.id.layout);

            studentname = itemView.findViewById(R.id.tv_studentname);

        }
        /**
         * Reads the shared list directly, so the position must be within its size.
         */
        public void setData(final int positon) {
            studentname.setText(mData.get(positon));

        }
    }
    public interface OnItemClickListener{
        public void OnItemClick(String studentName);
    }
}
