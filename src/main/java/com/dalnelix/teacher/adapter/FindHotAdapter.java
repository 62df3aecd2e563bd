/*
 * Lists hot activities, each with a picture and a title, and posts a MessageEvent tagged
 * "FindHotAdapter" on the default EventBus when a row is tapped. The list starts empty and setData
 * swaps it. onBindViewHolder records each holder's row index, and the click listener set up once
 * in the holder's constructor reads that index at tap time.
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

public class FindHotAdapter extends RecyclerView.Adapter<FindHotAdapter.HotViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns zero before setData.
     */
    private List<HomeBean.ActivityListBean> mList = new ArrayList<>();

    public FindHotAdapter(Context context) {
        mContext = context;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_hot, null);
        return new HotViewHolder(view, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int i) {
        holder.setPosition(i);
        HomeBean.ActivityListBean bean = mList.get(i);
        holder.sdvHotPic.setImageURI(bean.getFileUrl());
        holder.tvHotTitle.setText(bean.getTitle());
    }

    public void setData(List<HomeBean.ActivityListBean> list) {
        // Stores the given list itself, not a copy.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private int position;
        @BindView(R.id.sdv_hot_pic)
        SimpleDraweeView sdvHotPic;
        @BindView(R.id.tv_hot_title)
        TextView tvHotTitle;

        public HotViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // The holder is not bound yet here, so this value is only a placeholder until
            // onBindViewHolder calls setPosition.
            position = getPosition();
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mList and position are read when the row is tapped, so the event carries the
                    // item from the latest bind, taken from the current list.
                    MessageEvent event = new MessageEvent("FindHotAdapter",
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
