/*
 * RecyclerView adapter for group chat messages, one row per GroupchatBean showing the sender's
 * name and the message text. The list starts empty and is replaced as a whole by setData, which
 * redraws every row.
 */
package com.dalnelix.teacher.push;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.GroupchatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chat lines (sender and text) of the live and replay screens, in the same row layout
 * LiveActivity uses.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private final Context mContext;
    private List<GroupchatBean> mList = new ArrayList<>();

    public MessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the given list (kept, not copied) and refreshes.
     */
    public void setData(ArrayList<GroupchatBean> list) {
        // The list must not be null, because getItemCount calls size() on it.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding the row to the parent here.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_message_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupchatBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.message.setText(bean.getMessage());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the two TextViews so binding a row does not search its views again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView message;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
        }
    }
}
