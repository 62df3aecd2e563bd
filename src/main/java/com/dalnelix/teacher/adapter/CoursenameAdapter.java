/*
 * Lists student names, and a tap on a name hands that student's mobile number to the OnClicklayout
 * callback. setData swaps in a new list and refreshes, and setOnClicklayout must be called before
 * the first tap, because the click handler calls the callback without a null check.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.ArrayList;
import java.util.List;

public class CoursenameAdapter extends RecyclerView.Adapter<CoursenameAdapter.ViewHolder> {
    private List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> mData;
    private Context context;
    OnClicklayout onClicklayout;


    public CoursenameAdapter(Context context) {
        this.context = context;
         // Starts empty so getItemCount works before setData is called.
         mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_name, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {

        holder.tv_name.setText(mData.get(position).getStudentName());
        // The handler reads the item at the position captured when this row was bound.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String  mobile = mData.get(position).getMobile();
                onClicklayout.onClick(mobile);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.student_name);
        }
    }

    public  void setData(List<CampuscoursesBean.DataBean.BookingListBean.StudentListBean> data){
        // Replaces the reference; it must not be null, since getItemCount calls size on it.
        mData = data;
        notifyDataSetChanged();

    }

    public interface OnClicklayout{

        void onClick(String mobile);
    }


    public void setOnClicklayout(OnClicklayout onClicklayout){
        this.onClicklayout = onClicklayout;

    }

}
