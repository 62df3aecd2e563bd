/*
 * Shows classroom query rows of time, status and use text, shading rows alternately by position.
 * setData copies a new list in and redraws. onBindViewHolder fills the three text views and
 * colours the row background. It inflates the same item_queryteacherclass layout that
 * QueryTeacherClassAdapter uses.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.QueryClassRoomBean;

import java.util.ArrayList;
import java.util.List;

public class QueryClassroomAdapter extends RecyclerView.Adapter<QueryClassroomAdapter.ViewHolder> {

    private Context mContext;
    private List<QueryClassRoomBean.DataBean> mData;

    public QueryClassroomAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts empty, so getItemCount is 0 before the first setData.
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_queryteacherclass, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_querytime.setText(mData.get(position).getTime());
        holder.tv_usermode.setText(mData.get(position).getStatu());
        holder.tv_userclass.setText(mData.get(position).getUse());
        // Even positions get light grey #F9F9F9 and odd positions white, so rows 0 and 2 are grey
        // and row 1 is white. Both branches set a colour because a recycled holder keeps its
        // previous background.
        if (position % 2 == 0) {
            holder.cl.setBackgroundColor(Color.parseColor("#F9F9F9"));
        } else {
            holder.cl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clear then addAll copies the given items, so later changes to the caller's list do not
     * affect the rows; list must not be null.
     */
    public void setData(List<QueryClassRoomBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_querytime;
        private TextView tv_usermode;
        private TextView tv_userclass;
        private ConstraintLayout cl;
        public ViewHolder(View view) {
            super(view);
            tv_querytime = view.findViewById(R.id.tv_querytime);
            tv_usermode = view.findViewById(R.id.tv_usermode);
            tv_userclass = view.findViewById(R.id.tv_userclass);
            cl = view.findViewById(R.id.cl);
        }
    }
}
