/*
 * Lists class-history rows, taking each title from mList while status and time show the same fixed
 * text on every row. The ViewHolder's fields are filled by ButterKnife through the matching
 * generated binding class.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder>{
    /**
     * Starts empty, so the list shows zero rows until setData supplies one.
     */
    private ArrayList<String>mList=new ArrayList<>();
    private Context mContext;
    public HistoryAdapter(Context context) {
    mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root of item_class_history are not
        // applied.
        View view=View.inflate(mContext,R.layout.item_class_history,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvHistoryStatus.setText("已上课");
        // Fixed strings, identical for every row whatever the title.
        holder.tvHistoryTime.setText("2016-12-12 12:12");
        holder.tvHistoryTitle.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(ArrayList<String> lists){
        // Keeps the caller's list itself, so a null argument makes getItemCount throw.
        mList=lists;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private fields, because the binding class assigns them directly.
         */
        @BindView(R.id.tv_history_title)
        TextView tvHistoryTitle;
        @BindView(R.id.tv_history_time)
        TextView tvHistoryTime;
        @BindView(R.id.tv_history_status)
        TextView tvHistoryStatus;
        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields; this throws if an id is missing from the layout.
            ButterKnife.bind(this,view);
        }
    }
}
