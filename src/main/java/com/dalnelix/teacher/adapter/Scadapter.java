/*
 * Registration history adapter that shows rows taken only from the second inner list of a nested
 * list. Each row shows a creation time and four underlined counts, and tapping one of four blocks
 * sends a code and that row's creation time to the OnClicklayout listener. getItemCount and
 * onBindViewHolder both read index 1, so the two must change together. setData swaps in a new
 * outer list and redraws all rows.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.CollectionHistoryEntity;

import java.util.List;

/**
 * 登记历史适配器
 */
public class Scadapter extends RecyclerView.Adapter<Scadapter.ViewHolder> {
    private Context mContext;
    /**
     * Only the inner list at index 1 is displayed; an outer list with fewer entries has no rows.
     */
    private List<List<CollectionHistoryEntity.DataBean>> data;
    /**
     * Called without a null check, so it must be set before any block is tapped.
     */
    OnClicklayout onClicklayout;

    public Scadapter(Context context, List<List<CollectionHistoryEntity.DataBean>> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        View view = View.inflate(mContext, R.layout.layout2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Same index 1 that getItemCount counts, so position is always within that inner list.
        final CollectionHistoryEntity.DataBean dataBean = data.get(1).get(position);
        // Concatenating "" shows the text null when the creation time is missing.
        holder.mDate.setText(dataBean.getCreateTime() + "");
        // Wrapping the count in u tags underlines it, e.g. 5 becomes an underlined 5.
        holder.mAvailableCount.setText(Html.fromHtml("<u>" + dataBean.getEffective() + "</u>"));
        holder.mInvalidCount.setText(Html.fromHtml("<u>" + dataBean.getInvalid() + "</u>"));
        holder.mUnsurecount.setText(Html.fromHtml("<u>" + dataBean.getWaitingForConfirmation() + "</u>"));
        holder.mWaitingCount.setText(Html.fromHtml("<u>" + dataBean.getWaitingDistribution() + "</u>"));
        // Logs every bound row at error level.
        Log.e("-----data", data.get(1).get(position).toString());
        // Codes follow the blocks as l4 to "0", l1 to "1", l2 to "2", l3 to "3", not the number in
        // the view name; dataBean is captured so the tap reports this row's time.
        holder.l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String createTime = dataBean.getCreateTime();
                onClicklayout.onClick("0", createTime);
            }
        });
        holder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String createTime = dataBean.getCreateTime();
                onClicklayout.onClick("1", createTime);
            }
        });
        holder.l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String createTime = dataBean.getCreateTime();
                onClicklayout.onClick("2", createTime);
            }
        });
        holder.l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String createTime = dataBean.getCreateTime();
                onClicklayout.onClick("3", createTime);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing or null second list gives zero rows.
        return data.size() > 1 && data.get(1) != null ? data.get(1).size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.availableCount)
        TextView mAvailableCount;
        @BindView(R.id.invalidCount)
        TextView mInvalidCount;
        @BindView(R.id.unsurecount)
        TextView mUnsurecount;
        @BindView(R.id.waitingCount)
        TextView mWaitingCount;
        @BindView(R.id.l2)
        LinearLayout l2;
        @BindView(R.id.l1)
        LinearLayout l1;
        @BindView(R.id.l3)
        LinearLayout l3;
        @BindView(R.id.l4)
        LinearLayout l4;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list itself, so the caller and adapter share it.
     */
    public void setData(List<List<CollectionHistoryEntity.DataBean>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * code is one of "0" to "3", chosen by the tapped block.
     */
    public interface OnClicklayout {
        void onClick(String code, String createTime);
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }
}
