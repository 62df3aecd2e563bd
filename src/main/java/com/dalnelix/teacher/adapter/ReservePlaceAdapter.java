/*
 * Shows a list of MessageBean.DataBean entries as a chat-like list in two row layouts.
 * getItemViewType returns 0 for entries whose teacher id equals ServerApi.USER_ID and 1 for all
 * others, and onCreateViewHolder turns 0 into a layout_send row and anything else into a
 * layout_get row. onBindViewHolder fills the avatar, time, teacher name and content of either
 * holder kind from the same entry. setData replaces the whole list and addData puts a batch in
 * front, and both redraw every row.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.MessageBean;

import java.util.ArrayList;
import java.util.List;

//预约选点的adapter
public class ReservePlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned, so it is never null; callers' lists
     * are copied into it rather than kept.
     */
    private List<MessageBean.DataBean> mData;

    public ReservePlaceAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, so 0 means the entry belongs to the current
        // user.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_send, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_get, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            // Only an empty string triggers the bundled picture, so the URL must not be null; sex
            // 0 picks the girl image and any other value the boy image.
            if (mData.get(position).getAvatarUrl().equals("")) {
                if (mData.get(position).getSex() == 0) {
                    ((ViewHolder1) holder).image_send.setImageResource(R.mipmap.bg_girl_profile);
                } else {
                    ((ViewHolder1) holder).image_send.setImageResource(R.mipmap.bg_boy_profile);
                }
            } else {
                ((ViewHolder1) holder).image_send.setImageURI(mData.get(position).getAvatarUrl());
            }
            ((ViewHolder1) holder).tv_time_send.setText(mData.get(position).getTime());
            ((ViewHolder1) holder).tv_name_send.setText(mData.get(position).getTeacherName());
            ((ViewHolder1) holder).tv_location_send.setText(mData.get(position).getContent());
        } else if (holder instanceof ViewHolder2) {
            // Same avatar rule as the first holder kind, applied to the received-row views.
            if (mData.get(position).getAvatarUrl().equals("")) {
                if (mData.get(position).getSex() == 0) {
                    ((ViewHolder2) holder).image_get.setImageResource(R.mipmap.bg_girl_profile);
                } else {
                    ((ViewHolder2) holder).image_get.setImageResource(R.mipmap.bg_boy_profile);
                }
            } else {
                ((ViewHolder2) holder).image_get.setImageURI(mData.get(position).getAvatarUrl());
            }

            ((ViewHolder2) holder).tv_time_get.setText(mData.get(position).getTime());
            ((ViewHolder2) holder).tv_name_get.setText(mData.get(position).getTeacherName());
            ((ViewHolder2) holder).tv_location_get.setText(mData.get(position).getContent());

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The teacher id is turned into text by concatenating "" so it can be compared with the
        // USER_ID string, e.g. id 42 matches "42" and gives view type 0.
        if (ServerApi.USER_ID.equals(mData.get(position).getTeacherId() + "")) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        SimpleDraweeView image_send;
        TextView tv_time_send;
        TextView tv_name_send;
        TextView tv_location_send;

        public ViewHolder1(View itemView) {
            super(itemView);
            // Both holder kinds look up the same view ids; only the inflated layout differs.
            image_send = (SimpleDraweeView) itemView.findViewById(R.id.teacher_image);
            tv_location_send = (TextView) itemView.findViewById(R.id.tv_location);
            tv_time_send = (TextView) itemView.findViewById(R.id.tv_time);
            tv_name_send = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        SimpleDraweeView image_get;
        TextView tv_time_get;
        TextView tv_name_get;
        TextView tv_location_get;

        public ViewHolder2(View itemView) {
            super(itemView);
            image_get = (SimpleDraweeView) itemView.findViewById(R.id.teacher_image);
            tv_location_get = (TextView) itemView.findViewById(R.id.tv_location);
            tv_time_get = (TextView) itemView.findViewById(R.id.tv_time);
            tv_name_get = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Clears and copies, so later changes to the caller's list do not reach the adapter without
     * another call.
     */
    public void setData(List<MessageBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0, keeping the batch's own order above the old rows, e.g. old [c, d] plus
     * [a, b] gives [a, b, c, d].
     */
    public void addData(List<MessageBean.DataBean> list) {
        mData.addAll(0, list);
        notifyDataSetChanged();
    }
}
