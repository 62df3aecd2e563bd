/*
 * Shows schools as a single-choice list whose only selection state is each bean's isAll flag. A
 * tap on an unchosen row clears all other flags, marks that row and passes its id and name to
 * onClicklayout; a tap on the chosen row just clears its flag with no callback. Every tap ends in
 * notifyDataSetChanged, so all checkboxes and text colours are redrawn from the flags.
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
import com.dalnelix.teacher.network.model.RoomSelectBean;

import java.util.ArrayList;
import java.util.List;

public class SelectTwoSchoolAdapter extends RecyclerView.Adapter<SelectTwoSchoolAdapter.ViewHolder> {
    private Context context;
    private List<RoomSelectBean.DataBean.SchoolsBean> mData;
    OnClicklayout onClicklayout;

    public SelectTwoSchoolAdapter(Context context) {
        this.context = context;
        // Starts empty so getItemCount returns 0 until setData is called.
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classroomselect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.select_tv1.setText(mData.get(position).getSchoolName());
        holder.select_tv.setChecked(mData.get(position).isAll());
        // getItemViewType returns 1 for the chosen row, which gets orange text; other rows get
        // grey.
        int style = getItemViewType(position);
        if (style == 0) {
            holder.select_tv1.setTextColor(Color.parseColor("#333333"));
        } else if (style == 1) {
            holder.select_tv1.setTextColor(Color.parseColor("#F2AA46"));
        }
        // The listener captures the bind-time position, and each tap triggers a full rebind that
        // gives every row a fresh listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.select_tv.isChecked()) {
                    holder.select_tv.setChecked(false);
                    mData.get(position).setAll(false);
                } else {
                    // After a selecting tap only the tapped row is flagged; with row 0 chosen,
                    // tapping row 2 leaves row 2 as the only flagged row.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isAll())
                            mData.get(i).setAll(false);
                    }
                    holder.select_tv.setChecked(true);
                    mData.get(position).setAll(true);
                    // Called without a null check, so setOnClicklayout must come before the first
                    // selecting tap.
                    onClicklayout.onClick(mData.get(position).getSchoolId() + "", mData.get(position).getSchoolName());

                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isAll()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the given list by reference and redraws all rows at once, so later edits to that list
     * change what is shown.
     */
    public void setData(List<RoomSelectBean.DataBean.SchoolsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox select_tv;
        TextView select_tv1;
        ConstraintLayout layout;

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
        void onClick(String schoolId, String schoolName);
    }
}
