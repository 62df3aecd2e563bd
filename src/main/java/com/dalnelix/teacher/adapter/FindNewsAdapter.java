/*
 * Lists news items with a picture, title and time, and adds a label and a status text for items
 * marked as activities. Tapping a row posts a MessageEvent tagged "FindNewsAdapter" with that
 * row's item on the default EventBus. setData swaps the whole list. Each bind records the row
 * index, which the constructor's click listener reads at tap time.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.HomeBean;
import com.dalnelix.teacher.network.model.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindNewsAdapter extends RecyclerView.Adapter<FindNewsAdapter.NewsViewHolder> {

    private Context mContext;
    private List<HomeBean.NewsListBean> mList = new ArrayList<>();

    public FindNewsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_news, null);
        return new NewsViewHolder(view, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i) {
        holder.setPosition(i);
        HomeBean.NewsListBean bean = mList.get(i);
        holder.sdvNewsPic.setImageURI(bean.getFileUrl());
        // An isActivity of 0 marks an activity, and any other value hides both extra views. Both
        // branches set visibility because holders are reused across rows.
        if (bean.getIsActivity() == 0) {
            holder.tvNewsActivity.setVisibility(View.VISIBLE);
            holder.tvNewsStatus.setVisibility(View.VISIBLE);
            // Starts empty, so a status code other than the three below shows blank text.
            String status = "";
            // Example: an activityStatus of 200 shows "进行中" (in progress), while 100 and 300 give
            // not started and ended.
            switch (bean.getActivityStatus()) {
                case 100:
                    status = "未开始";
                    break;

                case 200:
                    status = "进行中";
                    break;

                case 300:
                    status = "已结束";
                    break;
            }
            holder.tvNewsStatus.setText(status);
        } else {
            holder.tvNewsActivity.setVisibility(View.GONE);
            holder.tvNewsStatus.setVisibility(View.GONE);
        }
        // Time and title are set for every item, whether it is an activity or not.
        holder.tvNewsTime.setText(bean.getActivityTime());
        holder.tvNewsTitle.setText(bean.getTitle());
    }

    public void setData(List<HomeBean.NewsListBean> list) {
        // Keeps the given list itself. Clicks read it through mList, so they also see the
        // replacement.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private int position;
        @BindView(R.id.sdv_news_pic)
        SimpleDraweeView sdvNewsPic;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_status)
        TextView tvNewsStatus;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.tv_news_activity)
        TextView tvNewsActivity;

        public NewsViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // The holder has no adapter position yet, so this is a placeholder until
            // onBindViewHolder calls setPosition.
            position = getPosition();
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageEvent event = new MessageEvent("FindNewsAdapter",
                            mList.get(position));
                    EventBus.getDefault().post(event);
                }
            });
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
