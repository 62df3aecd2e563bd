/*
 * Shows attendance records grouped under a heading, with one outer row per group. Each outer row
 * holds a nested RecyclerView driven by a new SignRecordAdapter. Binding a row sets the group key
 * as the heading, gives the inner list a vertical layout manager that does not scroll, and hands
 * it the group's entries. Taps on inner rows are forwarded to the listener set through
 * setOnClicktext.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.SignRecordBean;

import java.util.ArrayList;
import java.util.List;

public class SignRecordtimeAdapter extends RecyclerView.Adapter<SignRecordtimeAdapter.ViewHolder> {

    private Context context;
    private List<SignRecordBean.DataBean.ListDataBean> mData;
    /**
     * Holds only the inner adapter created by the latest bind; each bind replaces it, so it does
     * not refer to any particular row.
     */
    private SignRecordAdapter signRecordAdapter;
    public SignRecordtimeAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();

    }

    @Override
    public SignRecordtimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.signrecordtime_item, parent, false);
        SignRecordtimeAdapter.ViewHolder viewHolder = new SignRecordtimeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SignRecordtimeAdapter.ViewHolder holder, final int position) {
        holder.time.setText(mData.get(position).getAttendanceSheetKey());
        // Returning false from canScrollVertically leaves vertical scrolling to the outer list
        // rather than the nested one.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The nested list is made unfocusable, so focus stays with the outer list.
        holder.recyclerView.setFocusable(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setLayoutManager(manager);
        signRecordAdapter = new SignRecordAdapter(context);
        holder.recyclerView.setAdapter(signRecordAdapter);
        // A group whose value list is null still gets an empty inner adapter, so its row shows
        // only the heading.
        if (mData.get(position).getAttendanceSheetValue() != null) {
            signRecordAdapter.setData(mData.get(position).getAttendanceSheetValue());
        }
        signRecordAdapter.setOnClicklayout(new SignRecordAdapter.OnClicklayout() {
            @Override
            public void onClick(String attendanceSheetId) {
                // onClicktext is called without a null check, so setOnClicktext must be called
                // before any inner row is tapped.
                onClicktext.onClick(attendanceSheetId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces all groups with the given ones, while addData appends after the existing ones; both
     * redraw every row and need a non-null list.
     */
    public void setData(List<SignRecordBean.DataBean.ListDataBean> signRecordDatas) {
        mData.clear();
        this.mData.addAll(signRecordDatas);
        notifyDataSetChanged();

    }

    public void addData(List<SignRecordBean.DataBean.ListDataBean> signRecordDatas) {
        this.mData.addAll(signRecordDatas);
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.record_time);
            recyclerView = itemView.findViewById(R.id.Record_Recycle);

        }

    }

    OnClicktext onClicktext;

    public interface OnClicktext {
        void onClick(String attendanceSheetId);
    }

    public void setOnClicktext(OnClicktext onClicktext) {
        this.onClicktext = onClicktext;
    }
}
