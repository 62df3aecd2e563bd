/*
 * Shows a list of strings, one TextView per row, with the row at selectIndex in red and all other
 * rows in green. A tap passes the row position to TwoListener; the adapter never changes
 * selectIndex itself, so the caller sets it and refreshes.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;

import java.util.List;

public class SecondAdapter extends RecyclerView.Adapter<SecondAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is red until changed.
     */
    private int selectIndex = 0;
    private SecondAdapter.TwoListener mTwoListener;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setTwoListener(SecondAdapter.TwoListener listener) {
        mTwoListener = listener;
    }

    /**
     * Does not redraw; a notify call is needed before the new color appears.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public SecondAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent each time a holder is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.fist_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondAdapter.ViewHolder holder, final int position) {
        bindDataToUi(holder, position);
        bindEvent(holder, position);

    }

    private void bindDataToUi(SecondAdapter.ViewHolder holder, int position) {
        String s = mList.get(position);
        holder.mTextView.setText(s);
        if (position == selectIndex) {
            holder.mTextView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#00ff00"));
        }
    }

    /**
     * i is the position at bind time, which the tap reports.
     */
    private void bindEvent(SecondAdapter.ViewHolder holder, final int i) {

        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check, so a listener must be set before any tap.
                mTwoListener.OnTwoClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }


    }

    public interface TwoListener {
        void OnTwoClick(int position);
    }
}
