/*
 * Renders a feedback test sheet as a list of sections, each row showing a title above a nested
 * one-column RecyclerView driven by GridAdapter2. setData supplies four parallel lists indexed by
 * section (sections, questions per section, items per question, and a question-level list), and
 * each bind hands the i-th entry of the last three to that row's nested adapter. setJS must come
 * before any holder is created, because each holder passes data and usertype to its nested adapter
 * only when it is constructed.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.TestsheetBean;

import java.util.List;

public class Educationaldetails2Adapter extends RecyclerView.Adapter<Educationaldetails2Adapter.ViewHolder> {
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> dataBean;
    /**
     * Parallel to dataBean: index i must exist here and in dataBean3 and dataBean4 for every
     * section row.
     */
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> dataBean2;
    private List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>>> dataBean3;
    private List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>>> dataBean4;
    /**
     * Overwritten by each new holder; binding gets the row's own adapter from its RecyclerView
     * instead.
     */
    private GridAdapter2 gridAdapter2;
    private GridAdapter3 gridAdapter3;
    private Context mContext;
    private String paddingid;
    private String usertype;
    private TestsheetBean.DataBean data;

    public Educationaldetails2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Holders read these values at construction, so later calls do not reach holders that already
     * exist.
     */
    public void setJS(TestsheetBean.DataBean data, String usertype) {
        this.data = data;
        this.usertype = usertype;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the item layout's root layout_ attributes are not applied.
        View view = View.inflate(mContext, R.layout.item_testsheet4, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Educationaldetails2Adapter.ViewHolder holder, int i) {
        holder.setPosition(i);
        // A null section returns early and leaves the row with whatever the recycled holder last
        // showed.
        if (dataBean.get(i) == null || dataBean.size() <= 0) {
            return;
        }
        // The nested adapter is taken from the holder's RecyclerView and cast to GridAdapter2,
        // which is what the holder installed.
        holder.csdbt.setText(dataBean.get(i).getTitle());
        ((GridAdapter2) holder.item_lbcsd.getAdapter()).setData(dataBean2.get(i), dataBean3.get(i),dataBean4.get(i));
    }


    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a non-null list.
        return dataBean != null ? dataBean.size() : 0;
    }

    public void setData(List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> dataBeans,
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> dataBeanss,
                        List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>>> dataBean3, List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>>> dataBean4

    ) {

        // References are stored without copying; the full refresh rebinds every section.
        dataBean = dataBeans;
        dataBean2 = dataBeanss;
        this.dataBean3 = dataBean3;
        this.dataBean4 = dataBean4;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lbcsd1)
        RecyclerView item_lbcsd;
        @BindView(R.id.csd_bt1)
        TextView csdbt;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A span count of 1 makes the grid a single vertical column; auto-measure lets the
            // nested list size to its content inside the row.
            GridLayoutManager gridLayoutManager3 = new GridLayoutManager(itemView.getContext(), 1);
            gridLayoutManager3.setAutoMeasureEnabled(true);
            item_lbcsd.setLayoutManager(gridLayoutManager3);
            gridAdapter2 = new GridAdapter2(itemView.getContext());
            item_lbcsd.setAdapter(gridAdapter2);
            // Receives the sheet data and user type as they are when this holder is built.
            gridAdapter2.setJS(data, usertype);

        }

        /**
         * Records the index most recently bound to this holder.
         */
        private void setPosition(int position) {
            this.position = position;
        }


    }
}
