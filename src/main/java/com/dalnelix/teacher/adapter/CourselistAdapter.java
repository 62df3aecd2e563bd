/*
 * Lists a teacher's course sessions as cards, each showing the day and month, course name, weekday
 * and time, the teacher, a background image and a tinted mask. The host passes the list through
 * setDataList and can then prepend or append pages with AddHeaderItem and AddFooterItem. Tapping a
 * card forwards the position to an optional OnItemClickListener and then opens ClassDetailActivity
 * with the session's ids and colours, using a shared-element transition on the background image.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.CourselistBean;
import com.dalnelix.teacher.utils.StringUtils;

import java.util.List;

public class CourselistAdapter extends RecyclerView.Adapter<CourselistAdapter.ViewHolder> {

    private Context mContext;
    private String edd,booking;
    private String edf, teach;
    /**
     * Holds the caller's list itself, so the Add methods change that same list instance.
     */
    private List<CourselistBean.DataBean> mDataList;

    public CourselistAdapter(Context context) {
        this.mContext = context;

    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Because it is inflated with a null parent, the layout's root params are dropped. The row
        // size is therefore set explicitly in onBindViewHolder.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_classd, null);
        return new ViewHolder(mView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CourselistBean.DataBean dataBean = mDataList.get(position);
        //时间:课次名称
        holder.mTvClassName.setText(dataBean.getCourseName() != null ? dataBean.getCourseName() : "");
        holder.mTvClassTime.setText(dataBean.getWeek() + "   " + dataBean.getCourseTimeText());

        //授课老师
        if(ServerApi.USER_ID.equals(dataBean.getTeacherId()+"")){
            holder.mTvStudentName.setText("由我授课");
        }else{
            holder.mTvStudentName.setText("由"+dataBean.getTeacherName()+"授课");
        }
        // Overwritten on every bind, so it holds the teacher id of whichever row was bound last.
        teach = dataBean.getTeacherId()+"";
        Log.e("-------tea------",teach);

        holder.mTvDay.setText(dataBean.getDay() + "");
        Glide.with(mContext).load(dataBean.getTestUrl()).into(holder.mSdvItem);
        holder.mTvMonth.setText(dataBean.getMonthZH());
        //图片
        holder.mSdvItemMaskClass.setImageURI(dataBean.getCourseFileUrl());
        // Fixes the row at full width and a height of 110 dip, converted through
        // StringUtils.dip2px. This is applied again on each bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StringUtils.dip2px(holder.context, 110));
        holder.mLlRoot.setLayoutParams(params);
        holder.mSdvItemMaskClass.setVisibility(View.VISIBLE);
        holder.mLlClass.setVisibility(View.VISIBLE);
        //透明度
        holder.mSdvItemMask.setBackgroundColor(Color.parseColor("#aa" + dataBean.getDetailBgColor().substring(1, dataBean.getDetailBgColor().length())));
        holder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the optional item listener before starting the activity.
                holder.onClick(v);
                Intent intent = new Intent(holder.context, ClassDetailActivity.class);
                intent.putExtra("turnTag", "normal");
                intent.putExtra("picUrl", dataBean.getCourseFileUrl());
                intent.putExtra("bookingDetailId", dataBean.getBookingId());
                intent.putExtra("bookingId", dataBean.getBookingId());
                intent.putExtra("bgColor", dataBean.getDetailBgColor());
                intent.putExtra("classStatusText",dataBean.getClassStatusText());
                intent.putExtra("teacherId", dataBean.getTeacherId() + "");

                // holder.context comes from parent.getContext(), so the RecyclerView must live in
                // a BaseActivity for these casts to succeed. The image view is paired with the
                // transition name from R.string.ClassPicture.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (BaseActivity) holder.context, holder.mSdvItem, holder.context.getString(R.string.ClassPicture));
                ActivityCompat.startActivity((BaseActivity) holder.context, intent, optionsCompat.toBundle());
            }
        });

    }

    public void setDataList(List<CourselistBean.DataBean> dataList, String e,String bo) {
        mDataList = dataList;
        edd = e;
        booking = bo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 0;
    }

    //回调接口
    public interface OnItemClickListener {
        void onClick(View parent, int position);
    }

    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.iv_item_bg)
        ImageView mSdvItem;
        @BindView(R.id.iv_item_mask_class)
        SimpleDraweeView mSdvItemMaskClass;
        @BindView(R.id.iv_item_mask)
        SimpleDraweeView mSdvItemMask;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_class_time)
        TextView mTvClassTime;
        @BindView(R.id.ll_class)
        LinearLayout mLlClass;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects inserts made by the Add
            // methods since the row was bound.
            if (clickListener != null) clickListener.onClick(itemView, getAdapterPosition());
        }
    }

    /**
     * Inserts the new items before the existing ones in their given order, then refreshes every
     * row. setDataList must have been called first.
     */
    public void AddHeaderItem(List<CourselistBean.DataBean> dataList) {
        mDataList.addAll(0, dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current last item, then refreshes every row.
     */
    public void AddFooterItem(List<CourselistBean.DataBean> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }
}
