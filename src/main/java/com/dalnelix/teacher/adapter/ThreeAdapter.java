/*
 * Shows a list of strings as rows, colours the row at selectIndex and passes each row tap to one
 * ThirdListener; the caller's list object is kept, so edits to it show after a notify call.
 */
package com.dalnelix.teacher.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;

import java.util.List;

/**
 * Third column of the classification list, the same as SecondAdapter: the selected row is red,
 * the others green, and a tap reports the row's position.
 */
public class ThreeAdapter extends RecyclerView.Adapter<ThreeAdapter.ViewHolder> {
    private List<String> mList;
    /**
     * Starts at 0, so the first row is marked until the caller picks another.
     */
    private int selectIndex = 0;
    private ThirdListener mThirdListener;

    public ThreeAdapter(List<String> list) {
        this.mList = list;
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    public void setThirdListener(ThirdListener listener) {
        mThirdListener = listener;
    }

    /**
     * Only stores the index; rows change colour once rebound, e.g. after notifyDataSetChanged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fist_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTextView.setText(mList.get(position));
        // With selectIndex 2, row 2 gets "#ff0000" and rows 0, 1 and 3 get "#00ff00"; an index
        // outside the list marks no row.
        holder.mTextView.setTextColor(Color.parseColor(position == selectIndex ? "#ff0000" : "#00ff00"));
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThirdListener.onThridClick(position);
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
            // The row layout must contain a TextView with id tv.
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface ThirdListener {
        void onThridClick(int position);
    }
}
