/*
 * Shows student records as rows with a gender avatar, name, phone, update time, location, source
 * and a status label, and opens MarketdetailsActivity for a tapped row. setData replaces the list
 * and addData appends to it. Because holders are reused, each bind first restores the phone and
 * time text to their original look before the status may strike them through in red.
 */
package com.dalnelix.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.MarketdetailsActivity;
import com.dalnelix.teacher.network.model.LscjBean;

import java.util.ArrayList;
import java.util.List;

public class CollecthistoryAdapter extends RecyclerView.Adapter<CollecthistoryAdapter.ViewHolder>{
    private Context mContext;
    private List<LscjBean.DataBean.StudentsBean> mData;

    public CollecthistoryAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marketplace_item, viewGroup,false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // A gender of "0" shows the girl avatar; any other value shows the boy avatar.
        if (mData.get(position).getGender().equals("0")) {//女性
            Glide.with(mContext).load(R.mipmap.bg_girl_profile).into(viewHolder.mSex);
        } else {
            Glide.with(mContext).load(R.mipmap.bg_boy_profile).into(viewHolder.mSex);
        }
        // Strike-through and colour are reset to the original values captured in the ViewHolder,
        // since a reused holder may still show a previous type "2" row's red struck-through text.
        viewHolder.mmobile.setPaintFlags(viewHolder.mmobile.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.mmobile.setTextColor(viewHolder.mMobileColors);
        viewHolder.mupdateTime.setPaintFlags(viewHolder.mupdateTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.mupdateTime.setTextColor(viewHolder.mUpdateTimeColors);
        // Status types: "0" is unassigned in black, "1" is valid in green, "2" shows the record's
        // remark in red with phone and time struck through, and "3" is pending confirmation in
        // blue.
        if ("0".equals(mData.get(position).getStudentType())) {
            viewHolder.mMarketEffect.setText("未分配");
            viewHolder.mMarketEffect.setTextColor(Color.parseColor("#000000"));
        } else if (mData.get(position).getStudentType().equals("1")) {
            viewHolder.mMarketEffect.setText("有效");
            viewHolder.mMarketEffect.setTextColor(Color.parseColor("#47cb65"));
        } else if (mData.get(position).getStudentType().equals("2")) {
            // Type "2" shows the free-text remark instead of a fixed label.
            viewHolder.mMarketEffect.setText(mData.get(position).getRemark()+"");
            viewHolder.mMarketEffect.setTextColor(Color.parseColor("#FF0000"));
            // Strike-through is added to the existing paint flags.
            viewHolder.mmobile.setPaintFlags(viewHolder.mmobile.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mmobile.setTextColor(Color.parseColor("#FF0000"));
            viewHolder.mupdateTime.setPaintFlags(viewHolder.mupdateTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mupdateTime.setTextColor(Color.parseColor("#FF0000"));
        } else if (mData.get(position).getStudentType().equals("3")) {
            viewHolder.mMarketEffect.setText("待确认");
            viewHolder.mMarketEffect.setTextColor(Color.parseColor("#0076FF"));
        }
        viewHolder.mstudentName.setText(mData.get(position).getStudentName());
        // Text is set after the status branch, which only changed the paint flags and colours of
        // these two views.
        viewHolder.mmobile.setText(mData.get(position).getMobile());
        viewHolder.mupdateTime.setText(mData.get(position).getUpdateTime());
        viewHolder.mlocation.setText(mData.get(position).getLocation());
        viewHolder.tv_way.setText(mData.get(position).getAccessSourceName());
        viewHolder.market_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the extras carry the record's market
                // id and status type.
                Intent intent = new Intent(mContext, MarketdetailsActivity.class);
                intent.putExtra("studentMarketId", mData.get(position).getStudentMarketId());
                intent.putExtra("studentType", mData.get(position).getStudentType());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears the adapter's own list and copies the entries in, so later changes to the passed list
     * do not show here.
     */
    public void setData(List<LscjBean.DataBean.StudentsBean> studentsBeans) {
        mData.clear();
        mData.addAll(studentsBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends records after the existing rows without clearing.
     */
    public void addData(List<LscjBean.DataBean.StudentsBean> studentsBeans) {
        mData.addAll(studentsBeans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_effect)
        TextView mMarketEffect;
        @BindView(R.id.sex)
        ImageView mSex;
        @BindView(R.id.studentName)
        TextView mstudentName;
        @BindView(R.id.tv_way)
        TextView tv_way;
        @BindView(R.id.mobile)
        TextView mmobile;
        @BindView(R.id.updateTime)
        TextView mupdateTime;
        @BindView(R.id.location)
        TextView mlocation;
        @BindView(R.id.market_layout)
        ConstraintLayout market_layout;
        /**
         * Text colours read right after binding, before any bind changes them, so onBindViewHolder
         * can restore them.
         */
        ColorStateList mMobileColors;
        ColorStateList mUpdateTimeColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mMobileColors = mmobile.getTextColors();
            mUpdateTimeColors = mupdateTime.getTextColors();
        }
    }
}
