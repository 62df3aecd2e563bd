/*
 * Lists market student entries and opens MarketdetailsActivity for the tapped row. Rows come from
 * the adapter's own list, which setData replaces and addData extends. Binding sets a profile image
 * from gender and a coloured status label from studentType, fills name, mobile, update time,
 * location, source and remark, and records the bound position in the holder. The click listener,
 * attached once when the holder is created, reads that position at tap time to pass the entry's
 * market id and type.
 */
package com.dalnelix.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.MarketdetailsActivity;
import com.dalnelix.teacher.base.BaseRecyclerAdapter;
import com.dalnelix.teacher.network.model.SczyBean;

import java.util.ArrayList;
import java.util.List;

public class Myadapter extends BaseRecyclerAdapter<Myadapter.ViewHolder,SczyBean.DataBean.StudentsBean> {
    private Context mContext;

    /**
     * Owned list, never null after construction. setData and addData copy entries into it.
     */
    private List<SczyBean.DataBean.StudentsBean> mData;

    public Myadapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marketplace_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's onCreateViewHolder creates only this ViewHolder
        // type.
        ViewHolder viewHolder= (ViewHolder) holder;
        // Stored so that the click listener, attached once when the holder was created, uses the
        // row the holder currently shows.
        viewHolder.setPosition(position);

        // A gender of "0" selects the girl image, and any other value selects the boy image. A
        // null gender throws here.
        if (mData.get(position).getGender().equals("0")){
            viewHolder.mSex.setImageResource(R.mipmap.bg_girl_profile);
        }else {
            viewHolder.mSex.setImageResource(R.mipmap.bg_boy_profile);
        }

        // The status label is written only when the remark is null. With a remark present, the
        // label is left empty. getStudentType must be non-null unless
        // it is "0", because equals is called on it.
        viewHolder.mMarketEffect.setText("");
        if ("0".equals(mData.get(position).getStudentType())){
            if (mData.get(position).getRemark()==null){
                viewHolder.mMarketEffect.setText("未分配");
                viewHolder.mMarketEffect.setTextColor(Color.parseColor("#000000"));
            }
        }else if (mData.get(position).getStudentType().equals("1")){
            if (mData.get(position).getRemark()==null){
                viewHolder.mMarketEffect.setText("有效");
                viewHolder.mMarketEffect.setTextColor(Color.parseColor("#47cb65"));
            }
        }else if (mData.get(position).getStudentType().equals("2")){
            if (mData.get(position).getRemark()==null){
                viewHolder.mMarketEffect.setText("无效");
                viewHolder.mMarketEffect.setTextColor(Color.parseColor("#FF0000"));
            }
        }else if (mData.get(position).getStudentType().equals("3")){
            if (mData.get(position).getRemark()==null){
                viewHolder.mMarketEffect.setText("待确认");
                viewHolder.mMarketEffect.setTextColor(Color.parseColor("#0076FF"));
            }
        }
        viewHolder.mstudentName.setText(mData.get(position).getStudentName());
        viewHolder.mmobile.setText(mData.get(position).getMobile());
        viewHolder.mupdateTime.setText(mData.get(position).getUpdateTime());
        viewHolder.mlocation.setText(mData.get(position).getLocation());

        viewHolder.tv_way.setText(mData.get(position).getAccessSourceName());
        viewHolder.tv_remark.setText(mData.get(position).getRemark());

    }

    @Override
    public int getItemCount() {
        return mData!=null? mData.size():0;
    }

    /**
     * Replaces the rows with a copy of data. addAll throws if data is null.
     */
    public void setData(List<SczyBean.DataBean.StudentsBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and redraws every row.
     */
    public void addData(List<SczyBean.DataBean.StudentsBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }




   /**
    * Inner, non-static class that reads the adapter's mContext and mData, so each holder belongs
    * to one adapter.
    */
   class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_effect)
        TextView mMarketEffect;
        @BindView(R.id.sex)
        SimpleDraweeView mSex;

        @BindView(R.id.studentName)
        TextView mstudentName;
        @BindView(R.id.mobile)
        TextView mmobile;
        @BindView(R.id.updateTime)
        TextView mupdateTime;
        @BindView(R.id.location)
        TextView mlocation;
       @BindView(R.id.market_layout)
       ConstraintLayout market_layout;
       @BindView(R.id.tv_way)
       TextView tv_way;
       @BindView(R.id.tv_remark)
       TextView tv_remark;

        private int position;

       public ViewHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);
           // Set once per holder. The index comes from position at tap time, so after setData the
           // extras come from whatever entry the new list holds at that index.
           market_layout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext, MarketdetailsActivity.class);
                   // The detail screen receives the entry's market id and type under these two
                   // keys.
                   intent.putExtra("studentMarketId",mData.get(position).getStudentMarketId());
                   intent.putExtra("studentType",mData.get(position).getStudentType());
                   mContext.startActivity(intent);
               }
           });
       }



       private void setPosition(int position) {
           this.position = position;
       }
   }
}
