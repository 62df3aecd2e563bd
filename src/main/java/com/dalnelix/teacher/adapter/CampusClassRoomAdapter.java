/*
 * Lists classroom names as plain strings and highlights the row whose index equals the static
 * Constant.CampusClassRoomid. A tap reports the name and index through OnClicklayout, then stores
 * that index as the new selection. The selection therefore lives in Constant, shared across the
 * process, not in the adapter.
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

import java.util.ArrayList;
import java.util.List;

public class CampusClassRoomAdapter extends RecyclerView.Adapter<CampusClassRoomAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;


    public CampusClassRoomAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classroomselect, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are never recycled, so the highlight color set below can't carry over into
        // another row. This matters because only the selected row is colored and no other row is
        // reset.
        holder.setIsRecyclable(false);
        holder.tv_select1.setText(mData.get(position));
        if (Constant.CampusClassRoomid==position){
            holder.tv_select1.setTextColor(Color.parseColor("#F2AA46"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicklayout.onClick(mData.get(position),position);
                // Updated after the callback and without notifying the adapter, so the new
                // highlight appears only on the next rebind, for example after setData.
                Constant.CampusClassRoomid=position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout clayout;
        private CheckBox tv_select;
        private TextView tv_select1;

        public ViewHolder(View view) {
            super(view);
            tv_select1 = view.findViewById(R.id.tv_select1);
        }
    }

    public void setData(List<String> data){
        // Keeps the caller's list itself rather than a copy.
        mData = data;
        notifyDataSetChanged();
    }

    OnClicklayout onClicklayout;
    public void setOnClicklayout (OnClicklayout onClicklayout){
        this.onClicklayout=onClicklayout;
    }

    public interface OnClicklayout{
        void onClick(String text,int position);

    }

}
