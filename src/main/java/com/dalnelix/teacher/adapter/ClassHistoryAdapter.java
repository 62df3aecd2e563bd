/*
 * Shows ClassHistoryBean records in a RecyclerView and opens ClassDetailActivity for a tapped row.
 * setData stores the list and refreshes every row, and getItemCount treats a null list as empty.
 * onBindViewHolder fills four text views from the bean at the position and records that position
 * in the holder. The click listener, attached once in the holder's constructor, reads the bean at
 * that stored position when tapped.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.network.model.ClassHistoryBean;

import java.util.List;

public class ClassHistoryAdapter extends RecyclerView.Adapter<ClassHistoryAdapter.ViewHolder> {

    private List<ClassHistoryBean> data;
    private Context mContext;

    public ClassHistoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_pay_record, null);
        ViewHolder holder = new ViewHolder(inflate);
        // Set once at creation and never changed by binding, so recycled rows keep the arrow
        // visible.
        holder.ivTurn.setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored so the click listener, attached only once per holder, looks up the bean for the
        // row the holder shows now rather than the row it was first created for.
        holder.setPosition(position);
        // The view bound to tv_record_price receives the class status text in this list.
        holder.tvRecordPrice.setText(data.get(position).getClassStatusText());
        holder.tvRecordTime.setText(data.get(position).getStarttime());
        holder.tvRecordTitle.setText(data.get(position).getCourseName());
        holder.mTypes.setText(data.get(position).getOnlineOfflineStr());
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setData(List<ClassHistoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_title)
        TextView tvRecordTitle;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_record_price)
        TextView tvRecordPrice;
        @BindView(R.id.iv_turn)
        ImageView ivTurn;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.types)
        TextView mTypes;
        /**
         * Index into data of the most recently bound row; written on every bind and read by the
         * click listener.
         */
        private int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each extra is read from the bean at the stored position, so the tap reflects
                    // the last bind of this holder.
                    Intent intent = new Intent(mContext, ClassDetailActivity.class);
                    intent.putExtra("turnTag", "normal");
                    intent.putExtra("picUrl", data.get(position).getCourseFileUrl());
                    intent.putExtra("bookingDetailId", data.get(position).getBookingId());
                    intent.putExtra("bgColor", data.get(position).getDetailBgColor());
                    intent.putExtra("classStatusText", data.get(position).getClassStatusText());
                    intent.putExtra("startTime", data.get(position).getStarttime());
                    mContext.startActivity(intent);
                }
            });
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
