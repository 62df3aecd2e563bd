/*
 * Renders a list of questions. Each row has a title and a nested RecyclerView, laid out by
 * FlowLayoutManager, whose own GridAdapter3 shows that row's options. setData supplies three
 * parallel lists read at the same position: titles from dataBean2, options from dataBean3 and
 * question lists from dataBean4. The last two must be at least as long as dataBean2, since only
 * its size sets the row count. setJS must be called before rows are created, because each
 * ViewHolder passes data and userType to its GridAdapter3 only once, when it is built.
 */
package com.dalnelix.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.TestsheetBean;
import com.dalnelix.teacher.utils.FlowLayoutManager;

import java.util.List;

public class GridAdapter2 extends RecyclerView.Adapter<GridAdapter2.ViewHolder> {
    private Context mContext;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> dataBean2;
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> dataBean3;
    /**
     * Overwritten each time a holder is created, so it only refers to the most recent nested
     * adapter.
     */
    private GridAdapter3 gridAdapter3;
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> dataBean4;
    private String userType;
    private TestsheetBean.DataBean data;


    /**
     * The context must be an Activity, because each ViewHolder casts it when it creates its
     * GridAdapter3.
     */
    public GridAdapter2(Context mContext) {
        this.mContext = mContext;

    }

    public void setJS(TestsheetBean.DataBean data, String userType) {
        this.data = data;
        this.userType = userType;
    }

    @Override
    public GridAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_testsheet5, null);
        return new GridAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridAdapter2.ViewHolder holder, int position) {

        // The nested adapter is taken from this holder's RecyclerView rather than from the field,
        // so each row feeds its own adapter.
        holder.csd_bt2.setText(dataBean2.get(position).getTitle());
        ((GridAdapter3) holder.item_lbcsd2.getAdapter()).setData(dataBean3.get(position), dataBean4.get(position));
        ((GridAdapter3) holder.item_lbcsd2.getAdapter()).setbas(dataBean2.get(position), dataBean4.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setData has been called.
        return dataBean2 != null ? dataBean2.size() : 0;
    }

    public void setData(List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> dataBean2, List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> dataBean3, List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> enlistfeedbackquestion2) {

        this.dataBean2 = dataBean2;
        this.dataBean3 = dataBean3;
        this.dataBean4 = enlistfeedbackquestion2;
        notifyDataSetChanged();

    }

    public class ViewHolder
            extends RecyclerView.ViewHolder {
        public TextView csd_bt2;
        @BindView(R.id.item_lbcsd2)
        RecyclerView item_lbcsd2;

        public ViewHolder(View view) {
            super(view);
            csd_bt2 = (TextView) view.findViewById(R.id.csd_bt2);
            item_lbcsd2 = (RecyclerView) view.findViewById(R.id.item_lbcsd2);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(view.getContext());
            item_lbcsd2.setLayoutManager(flowLayoutManager);
            // Each holder gets its own nested adapter, which is reused for every row bound to that
            // holder.
            gridAdapter3 = new GridAdapter3((Activity) view.getContext());
            item_lbcsd2.setAdapter(gridAdapter3);
            // Values passed here are fixed for this holder; later setJS calls on this adapter do
            // not reach holders that already exist.
            gridAdapter3.setJS(data, userType);
        }
    }

}
