/*
 * Reports zero rows, so RecyclerView creates and binds no holder. The null from onCreateViewHolder
 * and the empty bind are not reached while getItemCount returns zero.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MoneyStatisticsAdapter extends RecyclerView.Adapter<MoneyStatisticsAdapter.ViewHolder> {

    /**
     * Stored but not read anywhere in this class.
     */
    private Context mContext;

    public MoneyStatisticsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MoneyStatisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MoneyStatisticsAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
