/*
 * Lists expense records with name, time and amount from a PayRecordBean expense list. setData
 * stores the caller's list by reference and redraws. Each bind copies three strings into its row,
 * and the ButterKnife-bound holder supplies the views.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.PayRecordBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    private Context mContext;
    private List<PayRecordBean.ExpenseListBean> data;

    public RecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate with a null root gives a detached view with no parent layout params, so
        // RecyclerView adds default ones.
        View view = View.inflate(mContext, R.layout.item_pay_record, null);
        ViewHolder holder = new ViewHolder(view);
        // The arrow is hidden once per holder; no bind changes it, so reused holders keep it
        // hidden.
        holder.ivTurn.setVisibility(View.GONE);//箭头隐藏
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only reached while data is non-null, because getItemCount returns 0 for a null list.
        holder.tvRecordPrice.setText(data.get(position).getExpenseMoney());
        holder.tvRecordTime.setText(data.get(position).getExpenseTime());
        holder.tvRecordTitle.setText(data.get(position).getExpenseName());
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Keeps the list itself, not a copy; null is allowed and shows no rows.
     */
    public void setData(List<PayRecordBean.ExpenseListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_title)
        TextView tvRecordTitle;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_record_price)
        TextView tvRecordPrice;
        @BindView(R.id.iv_turn)
        ImageView ivTurn;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which are null before this line.
            ButterKnife.bind(this, view);
        }
    }
}
