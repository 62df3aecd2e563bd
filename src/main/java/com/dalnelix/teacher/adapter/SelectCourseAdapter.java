/*
 * Shows course categories as a single-choice list where each bean's isAll flag marks the chosen
 * row. A tap on an unchosen row clears every other flag, marks that row, passes its id and name to
 * onClicklayout and stores the position in the static Constant.DetailsCourseid. A tap on the
 * chosen row only clears its own flag and sends no callback. Every tap ends in
 * notifyDataSetChanged, so all rows are rebound and their checkbox and text colour follow the
 * flags and that shared index.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseAdapter extends RecyclerView.Adapter<SelectCourseAdapter.ViewHolder> {
    private Context mContext;
    private List<CampuscoursesBean.DataBean.BookingListBean.CourseCategoryBean> list;
    OnClicklayout onClicklayout;

    public SelectCourseAdapter(Context context) {
        this.mContext = context;
        // Starts empty so getItemCount returns 0 until setData is called.
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classroomselect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.select_tv1.setText(list.get(position).getCourseCategoryName());
        holder.select_tv.setChecked(list.get(position).isAll());
        // getItemViewType gives 1 for a chosen row and 0 otherwise, so chosen rows get orange text
        // and the rest grey.
        int style = getItemViewType(position);
        if (style == 0) {
            holder.select_tv1.setTextColor(Color.parseColor("#333333"));
        } else if (style == 1) {
            holder.select_tv1.setTextColor(Color.parseColor("#F2AA46"));
        }
        // Constant.DetailsCourseid is static and outlives this adapter, so the row at that
        // position is drawn orange even when its flag is false.
        if (Constant.DetailsCourseid == position) {
            holder.select_tv1.setTextColor(Color.parseColor("#F2AA46"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.select_tv.isChecked()) {
                    holder.select_tv.setChecked(false);
                    list.get(position).setAll(false);
                } else {
                    // Example: with row 2 chosen, tapping row 0 clears row 2 here, marks row 0 and
                    // sets the index to 0; the refresh then draws row 0 orange and row 2 grey.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isAll())
                            list.get(i).setAll(false);
                    }
                    holder.select_tv.setChecked(true);
                    list.get(position).setAll(true);
                    // Called without a null check, so setOnClicklayout must come before the first
                    // selecting tap.
                    onClicklayout.onClick(list.get(position).getCourseCategoryId() + "", list.get(position).getCourseCategoryName());
                    Constant.DetailsCourseid = position;
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).isAll()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller has to trigger the refresh.
     */
    public void setData(List<CampuscoursesBean.DataBean.BookingListBean.CourseCategoryBean> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox select_tv;
        TextView select_tv1;
        private ConstraintLayout layout;

        public ViewHolder(View view) {
            super(view);
            select_tv = view.findViewById(R.id.tv_select);
            select_tv1 = view.findViewById(R.id.tv_select1);
        }
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }

    public interface OnClicklayout {
        void onClick(String coureseid, String coursename);
    }
}
