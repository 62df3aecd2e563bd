/*
 * Shows one row per feedback section of a test sheet, each with a title and a horizontal nested
 * list of that section's options. setData supplies parallel lists indexed by row, and
 * onBindViewHolder hands the matching option and practice lists to the row's GridAdapter. setJS
 * stores the sheet data and user type, and each new holder forwards them to its GridAdapter, so
 * setJS needs to be called before rows are created. Rows with more than eight options get a
 * colour; other rows get back the background their layout started with.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.TestsheetBean;

import java.util.List;

public class EducationaldetailsAdapter extends RecyclerView.Adapter<EducationaldetailsAdapter.ViewHolder>{

    private Context mContext;
    private int count = 0 ;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> dataBean;//标题
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> dataBean1;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> dataBean2;
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> dataBean5;
    /**
     * Replaced by every new ViewHolder, so it refers to the most recently created row's adapter.
     */
    private GridAdapter gridAdapter;
    private TestsheetBean.DataBean data;
    private String usertype;
    private String paddingid;

    public EducationaldetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 接收类型的
     * @param data
     * @param usertype
     */
    public void setJS(TestsheetBean.DataBean data,String usertype)
    {
        this.data = data;
        this.usertype = usertype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(mContext, R.layout.item_testsheet, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setPosition(i);
        // dataBean1 and dataBean5 must hold at least as many entries as dataBean, since the same
        // index i reads all three.
        if(dataBean.get(i)!=null&&dataBean.size()>0)
        {
            String testSubdate = dataBean.get(i).getTitle();//标题
            viewHolder.csdbt.setText(testSubdate);
            viewHolder.csdxbt.setText("");
            ((GridAdapter) viewHolder.item_zrecy.getAdapter()).setData(dataBean1.get(i),dataBean5.get(i));
            // Example: nine options (size 9) take the colour branch, while exactly eight fall
            // back. Both branches set a background, so a recycled row never keeps the previous
            // row's one.
            if (dataBean1.get(i).size()>8){
                viewHolder.rvvvv.setBackgroundColor(Color.parseColor("#F5F5DC"));//米色
            } else {
                viewHolder.rvvvv.setBackgroundDrawable(viewHolder.defaultBackground);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setData runs, so binding never reads a null dataBean.
        return dataBean!=null?dataBean.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.csd_bt)
        TextView csdbt;
        @BindView(R.id.csd_xbt)
        TextView csdxbt;
        @BindView(R.id.csd_edwb)
        TextView csdedwb;
        @BindView(R.id.item_zrecy)
        RecyclerView item_zrecy;
        @BindView(R.id.rvvvv)
        LinearLayout rvvvv;
        private int position;
        private Drawable defaultBackground;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, before any colour change, so it is the layout's own
            // background.
            defaultBackground = rvvvv.getBackground();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            item_zrecy.setLayoutManager(linearLayoutManager);
            gridAdapter = new GridAdapter(itemView.getContext());
            // Uses data and usertype as they are at this moment; a later setJS does not reach
            // adapters that already exist.
            gridAdapter.setJS(data,usertype);
            item_zrecy.setAdapter(gridAdapter);

        }

        private void setPosition(int position) {
            this.position = position;
        }

    }

    public void setData(List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> dataBean,//list
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> dataBean1//初始选项
            , List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> dataBean2,//答案
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> dataBean5//练习
    ) {
        this.dataBean = dataBean;
        this.dataBean1 = dataBean1;
        this.dataBean2 = dataBean2;
        this.dataBean5 = dataBean5;
        notifyDataSetChanged();
    }
}
