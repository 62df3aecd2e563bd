/*
 * Lists contact people by name, each with a button that reports that person's user id and row
 * position to the OnClicklayoutone listener. setData replaces the list, and onBindViewHolder wires
 * the buttons.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.ConnectPeopleBean;

import java.util.ArrayList;
import java.util.List;

public class ConnectPeopleAdapter extends RecyclerView.Adapter<ConnectPeopleAdapter.ViewHolder>{
    private Context context;
    private List<ConnectPeopleBean> mData;
    public ConnectPeopleAdapter( Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.connectpeople_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).name);
        // The listener must be set before a button is tapped, since it is called directly;
        // position is the one captured when the row was bound.
        holder.btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectPeopleBean connectPeopleBean=mData.get(position);
                String userid=connectPeopleBean.userid;
                onClicklayoutone.onClick(userid,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the entries into the adapter's own list after clearing it, so the caller's list can
     * change without affecting the rows shown.
     */
    public void setData(List<ConnectPeopleBean> connectPeopleBeans) {
        mData.clear();
        mData.addAll(connectPeopleBeans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        Button btn_connect;

        /**
         * Views are looked up once per holder and reused for every row it shows.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            btn_connect = itemView.findViewById(R.id.btn_connect);
        }
    }

    OnClicklayoutone onClicklayoutone;


    public void setOnClicklayoutone(OnClicklayoutone onClicklayoutone) {
        this.onClicklayoutone = onClicklayoutone;
    }

    public interface OnClicklayoutone {
        void onClick(String userId, int position);

    }
    }
