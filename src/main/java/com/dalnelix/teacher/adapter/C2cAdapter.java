/*
 * Shows a two-sided message list of C2cbean items. Items whose type is "0" use the send layout and
 * ViewHolder1; any other type uses the receive layout and ViewHolder2. getItemViewType picks the
 * layout, onCreateViewHolder inflates it, and onBindViewHolder fills the avatar and message text
 * according to which holder class it receives. setData replaces the whole list and refreshes.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.network.model.C2cbean;
import com.dalnelix.teacher.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class C2cAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<C2cbean> list;
    private String teacherids;
    private String enteacherid;


    public C2cAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View type 0 comes only from items with type "0"; every other value gets the receive
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_c2csend, parent, false);
            ViewHolder1 holder = new ViewHolder1(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_c2cget, parent, false);
            ViewHolder2 holder = new ViewHolder2(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            // An empty head image string falls back to the bundled R.drawable.head_image.
            // Otherwise the string itself is passed to GlideUtil.loadCircleImage.
            GlideUtil.loadCircleImage(mContext, list.get(position).getHeadImage().isEmpty() ? R.drawable.head_image : list.get(position).getHeadImage(), ((ViewHolder1) holder).image_send);
            ((ViewHolder1) holder).tv_location_send.setText(list.get(position).getMessage());
        } else if (holder instanceof ViewHolder2) {
            GlideUtil.loadCircleImage(mContext, list.get(position).getHeadImage().isEmpty() ? R.drawable.head_image : list.get(position).getHeadImage(), ((ViewHolder2) holder).image_get);
            ((ViewHolder2) holder).tv_location_get.setText(list.get(position).getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is a string comparison: "0" maps to view type 0, and any other value, such as "1",
        // maps to 1.
        if (list.get(position).getType().equals("0")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Copies the given entries into the adapter's own list. Later changes to the caller's list
     * don't affect what is shown until setData is called again.
     */
    public void setData(List<C2cbean> towerClassList) {
        list.clear();
        list.addAll(towerClassList);
        notifyDataSetChanged();
    }


    /**
     * Holder for the send layout. Both holders look up the same view ids, each inside its own
     * layout.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        ImageView image_send;
        TextView tv_location_send;


        public ViewHolder1(View view) {
            super(view);
            image_send = view.findViewById(R.id.teacher_image);
            tv_location_send = view.findViewById(R.id.tv_location);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView image_get;
        TextView tv_location_get;

        public ViewHolder2(View view) {
            super(view);
            image_get = view.findViewById(R.id.teacher_image);
            tv_location_get = view.findViewById(R.id.tv_location);
        }
    }
}
