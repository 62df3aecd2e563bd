/*
 * Shows a list of booked classes, one row per student entry, and reacts to taps and flings on
 * those rows. setDataList supplies the list, and onBindViewHolder fills each row and makes a tap
 * open ClassDetailActivity1 with a shared-image transition. The touch-listener methods feed a
 * gesture detector whose fling callback reports the row under the finger. The listener given to
 * the constructor receives flings, while the one from setOnItemClickListener receives taps. The
 * touch methods only run once the adapter is also registered as the RecyclerView's item touch
 * listener.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassDetailActivity1;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean1;
import com.dalnelix.teacher.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassListAdapter1 extends RecyclerView.Adapter<ClassListAdapter1.ViewHolder> implements RecyclerView.OnItemTouchListener {
    private Context mContext;
    private List<EducationaladminstrationlistBean1.DataBean.StudentExtsBean> mDataList;
    private GestureDetector mGestureDetector;
    /**
     * Written by onInterceptTouchEvent and read by the fling callback, which uses them to name the
     * row and its adapter position.
     */
    private RecyclerView touchView;
    private View childView;
    private OnItemClickListener mListener;
    private OnItemClickListener clickListener;

    public ClassListAdapter1(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if(childView!=null&&mListener!=null){
                    // Fires only when a row was found under an intercepted touch and a constructor
                    // listener exists; returning true marks the fling as consumed by the detector.
                    mListener.onScrollChanged(childView,touchView.getChildAdapterPosition(childView),e1,e2,velocityX,velocityY);
                }
                return true;
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_class, null);
        return new ViewHolder(view, viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final EducationaladminstrationlistBean1.DataBean.StudentExtsBean dataBean = mDataList.get(i);
        viewHolder.mTvClassName.setText(dataBean.getCourseName()==null?"":dataBean.getCourseName());
        viewHolder.mTvClassTime.setText(dataBean.getWeek()+"   "+dataBean.getCourseTimeText()+"");
        viewHolder.mTvStudentName.setText(dataBean.getStudentName());
        viewHolder.mTvDay.setText(dataBean.getDay()+"");
        Glide.with(mContext).load(dataBean.getCourseFileUrl()).into(viewHolder.mSdvItem);
        viewHolder.mTvMonth.setText(dataBean.getMonthZH());
        viewHolder.mSdvItemMaskClass.setImageURI(dataBean.getCourseMaskUrl());
        // Row height is fixed at 110 dp, converted to pixels for the holder's context before being
        // applied.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StringUtils.dip2px(viewHolder.context, 110f));
        viewHolder.mLlRoot.setLayoutParams(layoutParams);
        viewHolder.mSdvItemMaskClass.setVisibility(View.VISIBLE);
        viewHolder.mLlClass.setVisibility(View.VISIBLE);
        // The detail colour's first character is dropped and "#aa" is prepended as an alpha pair,
        // so "#3366FF" becomes "#aa3366FF", a partly transparent tint of the same colour.
        viewHolder.mSdvItemMask.setBackgroundColor(Color.parseColor("#aa"+dataBean.getDetailBgColor().substring(1,dataBean.getDetailBgColor().length())));

        viewHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the setOnItemClickListener listener first, then starts the
                // detail screen.
                viewHolder.onClick(view);
                Intent intent = new Intent(viewHolder.context, ClassDetailActivity1.class);
                intent.putExtra("turnTag", "normal");
                intent.putExtra("picUrl", dataBean.getCourseFileUrl());
                intent.putExtra("bookingDetailId", dataBean.getBookingId());
                intent.putExtra("bgColor", dataBean.getDetailBgColor());
                intent.putExtra("classStatusText", dataBean.getClassStatusText());
                intent.putExtra("teacherId", dataBean.getTeacherId());
                // The teacher id is also posted on the default EventBus, so any subscriber for a
                // String receives it before the detail screen opens.
                EventBus.getDefault().post(dataBean.getTeacherId());
                Log.e("=======asda===",dataBean.getTeacherId());
                // The row image is the shared element, keyed by the ClassPicture string; the cast
                // requires the holder's context to be a BaseActivity.
                ActivityOptionsCompat activityOptionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity)viewHolder.context,viewHolder.mSdvItem,viewHolder.context.getString(R.string.ClassPicture));
                ActivityCompat.startActivity((BaseActivity)viewHolder.context,intent,activityOptionsCompat.toBundle());
            }
        });

    }


    /**
     * Keeps the caller's list itself, not a copy, so AddHeaderItem and AddFooterItem later change
     * that same list.
     */
    public void setDataList(List<EducationaladminstrationlistBean1.DataBean.StudentExtsBean> dataLis) {
        mDataList = dataLis;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees the event before childView is updated, so inside a fling callback
        // childView still holds the row found for the preceding event.
        touchView = rv;
        mGestureDetector.onTouchEvent(e);
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Returning false leaves scrolling and clicks to the RecyclerView; this listener only
        // watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_class_time)
        TextView mTvClassTime;
        @BindView(R.id.tv_day)
        TextView mTvDay;
        @BindView(R.id.tv_month)
        TextView mTvMonth;
        @BindView(R.id.tv_is_submit)
        TextView mTvIsSubmit;
        @BindView(R.id.iv_item_bg)
        ImageView mSdvItem;
        @BindView(R.id.iv_item_mask)
        SimpleDraweeView mSdvItemMask;
        @BindView(R.id.iv_item_mask_class)
        SimpleDraweeView mSdvItemMaskClass;
        @BindView(R.id.rec_ly)
        RelativeLayout recly;

        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.ll_class)
        LinearLayout mLlClass;

        public ViewHolder(View itemView,Context context) {
            super(itemView);
            this.context=context;

            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {
            if(clickListener != null){
                // Reports the whole row view and its current adapter position, which can be
                // RecyclerView.NO_POSITION while the row is being removed.
                clickListener.onClick(itemView, getAdapterPosition());
            }

        }

    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
        /**
         * Called from the fling callback with both motion events and the fling velocities in
         * pixels per second.
         */
        boolean onScrollChanged(View view, int position,MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Inserts the entries before the current ones and redraws every row; requires setDataList to
     * have been given a mutable list.
     */
    public void  AddHeaderItem(List<EducationaladminstrationlistBean1.DataBean.StudentExtsBean> list){
        mDataList.addAll(0,list);
        notifyDataSetChanged();
    }
    public void AddFooterItem(List<EducationaladminstrationlistBean1.DataBean.StudentExtsBean> list){
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

}
