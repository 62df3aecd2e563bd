/*
 * Shows a list of teachers, each with a name and an avatar, and opens MytraineeActivity for the
 * tapped teacher. setData stores the list and refreshes the view. onCreateViewHolder inflates
 * item_mytree2, and each new ViewHolder binds its views and installs its click listener once.
 * onBindViewHolder fills the views and records the row position in the holder, and the listener
 * uses that position later to look up the teacher id.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.MytraineeActivity;
import com.dalnelix.teacher.network.model.Mytrainee2Bean;

import org.greenrobot.eventbus.EventBus;

public class Mytrainee2Adapter extends RecyclerView.Adapter<Mytrainee2Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called; getItemCount reports 0 meanwhile, so no row is bound against a
     * null list.
     */
    private java.util.List<Mytrainee2Bean.DataBean> mytrainee2Bean;
    /**
     * Overwritten on every click, so it holds the id of the last tapped teacher.
     */
    private String teacherId;

    public Mytrainee2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_mytree2, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);

        holder.wdxy.setText(mytrainee2Bean.get(position).getTeacherName());
        // A null or empty URL falls back to a bundled picture chosen by gender: "1" picks the boy
        // image and any other value the girl image. A non-empty URL is loaded as is. A null gender
        // would throw here.
        if (mytrainee2Bean.get(position).getAvatarUrl() == null || mytrainee2Bean.get(position).getAvatarUrl().isEmpty()) {
            String gender = mytrainee2Bean.get(position).getGender();
            if (gender.equals("1")) {
                Glide.with(mContext).load(R.mipmap.bg_boy_profile).into(holder.mystudent);
            } else {
                Glide.with(mContext).load(R.mipmap.bg_girl_profile).into(holder.mystudent);
            }
        } else if (mytrainee2Bean.get(position).getAvatarUrl() != null) {
            Glide.with(mContext).load(mytrainee2Bean.get(position).getAvatarUrl()).into(holder.mystudent);
        }


    }

    @Override
    public int getItemCount() {
        return mytrainee2Bean != null ? mytrainee2Bean.size() : 0;
    }

    public void setData(java.util.List<Mytrainee2Bean.DataBean> mytrainee2Bean) {
        this.mytrainee2Bean = mytrainee2Bean;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wd_xyy)
        TextView wdxy;
        @BindView(R.id.ll_mine_myxyy)
        LinearLayout ll_mine_myxyy;
        @BindView(R.id.iv_mystudent)
        ImageView mystudent;

        /**
         * Refreshed on every bind, because holders are reused and the listener is installed only
         * once. Without the refresh, a click would read the entry from this holder's first
         * binding.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //点击事件
            ll_mine_myxyy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MytraineeActivity.class);
                    // The tapped teacher id goes both into the "bbb" extra and into an EventBus
                    // string event, and only then is the activity started.
                    teacherId = mytrainee2Bean.get(position).getTeacherId();
                    intent.putExtra("bbb", teacherId + "");
                    EventBus.getDefault().post(mytrainee2Bean.get(position).getTeacherId() + "");
                    mContext.startActivity(intent);
                }
            });
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

}
