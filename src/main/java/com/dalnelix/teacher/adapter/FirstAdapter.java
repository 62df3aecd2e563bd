/*
 * Shows a list of strings in a RecyclerView, one TextView per row, and passes taps on a row's text
 * to a FistListListener along with the row position. The row whose position equals selectPos is
 * coloured red and every other row green. selectPos is only stored, so a caller that changes it
 * must also refresh the adapter before the colours update.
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

public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectPos is called.
     */
    private int selectPos=0;

    private FistListListener mFistListListener;


    public FirstAdapter(List<String> list) {
        this.mList = list;

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setFistListListener(FistListListener mFistListListener) {
        this.mFistListListener = mFistListListener;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public FirstAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent, so it is only set once the first holder has been
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.fist_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindDataToUi(holder, position);
        bindEvent(holder, position);
    }

    private void bindEvent(ViewHolder holder, final int position) {
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFistListListener must be called before any row is tapped, because the
                // listener is used here without a null check.
                mFistListListener.onFistClick(position);
            }
        });
    }

    private void bindDataToUi(ViewHolder holder, final int position) {
        String s = mList.get(position);
        holder.mTextView.setText(s);
        // The colour is set in both branches, so a recycled holder never keeps the colour of its
        // previous row.
        if (position == selectPos) {
            holder.mTextView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#00ff00"));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv);
        }
    }

    public interface FistListListener {

        void onFistClick(int position);
    }
}
