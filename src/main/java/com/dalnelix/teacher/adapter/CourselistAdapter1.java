/*
 * Shows course bookings as cards with the day, month, course name, weekday and time, teacher, a
 * background picture and a tinted mask, and opens ClassDetailActivity with a shared-image
 * transition when a card is tapped. setDataList must come first: it supplies the list and also the
 * selected date-time and course name that every bind dereferences to decide whether a card blinks.
 * AddHeaderItem and AddFooterItem then grow that same list in place. Taps first go to the optional
 * OnItemClickListener through the ViewHolder, then start the detail screen.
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
import android.view.animation.AlphaAnimation;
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

/*
 *
 *课程列表适配器
 *
 *
 */
public class CourselistAdapter1 extends RecyclerView.Adapter<CourselistAdapter1.ViewHolder> {

    /**
     * Caller's list, kept by reference; the Add methods insert straight into it.
     */
    private List<CourselistBean.DataBean> mDataList;
    private Context mContext;
    /**
     * Set by setDataList; each bind drops its last three characters to build selectedDateKey.
     */
    private String selectedDateTime;
    private String selectedDateKey;
    /**
     * Course name of the card to highlight; it must be non-null because each bind calls equals on
     * it.
     */
    private String booking;
    /**
     * Overwritten on every bind with the current teacher id and only written to the log.
     */
    private String teach;
    /**
     * Optional; ViewHolder.onClick checks it for null before calling it.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;

    }

    public CourselistAdapter1(Context context) {
        mContext = context;

    }

    @Override
    public CourselistAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // With a null parent the layout's root layout_ attributes are not applied, so each bind
        // sets the root's params itself.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_classd, null);
        // The holder keeps the parent's context, later used for the dp conversion and, cast to
        // BaseActivity, to start the detail screen.
        CourselistAdapter1.ViewHolder viewHolder = new CourselistAdapter1.ViewHolder(view, parent.getContext());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CourselistAdapter1.ViewHolder holder, int position) {
        // mDataList is non-null here, since getItemCount reports 0 rows when it is null.
        CourselistBean.DataBean dataBean = mDataList.get(position);
        holder.mTvClassName.setText(dataBean.getCourseName() != null ? dataBean.getCourseName() : "");
        holder.mTvClassTime.setText(dataBean.getWeek() + "   " + dataBean.getCourseTimeText());
        // The teacher id is turned into text with "" + id before comparing it with the logged-in
        // user id.
        if (ServerApi.USER_ID.equals("" + dataBean.getTeacherId())) {//由我授课
            holder.mTvStudentName.setText("由我授课");
        } else {//由xxxx授课
            holder.mTvStudentName.setText("由" + dataBean.getTeacherName() + "授课");
        }
        //传入的课程名和时间与条目数据一致时，条目做闪烁动画
        selectedDateKey = selectedDateTime.substring(0, selectedDateTime.length() - 3);
        if (booking.equals(dataBean.getCourseName()) && selectedDateKey.equals(dataBean.getStarttime())) {
            // Plays forward once and then backward once because of the repeat count of 1 and
            // REVERSE, about two seconds in all.
            AlphaAnimation aa1 = new AlphaAnimation(0.1f, 1.0f);//前面是开始的透明程度，后面是结束的透明程度。
            aa1.setDuration(1000);//透明度转变的时间  1秒
            aa1.setRepeatCount(1);
            aa1.setRepeatMode(AlphaAnimation.REVERSE);//反方向
            holder.mLlRoot.setAnimation(aa1);
            aa1.start();
        }
        teach = dataBean.getTeacherId() + "";
        Log.e("-------tea------", teach);
        holder.mTvDay.setText("" + dataBean.getDay());
        // Glide loads the picture into the background image, tied to the adapter's context.
        Glide.with(mContext)
                .load(dataBean.getTestUrl())

                .into(holder.mSdvItem);

        holder.mTvMonth.setText(dataBean.getMonthZH());
        holder.mSdvItemMaskClass.setImageURI(dataBean.getCourseFileUrl());
        // Every card gets a fixed height of 110 dp, converted to pixels for this screen.
        int heightCurrents = StringUtils.dip2px(holder.context, 110);
        LinearLayout.LayoutParams linearLayoutParamsclass = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightCurrents);
            holder.mLlRoot.setLayoutParams(linearLayoutParamsclass);

            holder.mSdvItemMaskClass.setVisibility(View.VISIBLE);
            holder.mLlClass.setVisibility(View.VISIBLE);

            // Expects "#RRGGBB"; the '#' is removed and "aa" is put in front as alpha, so
            // "#3366CC" becomes "#aa3366CC", about two thirds opaque (170/255). A null or empty
            // color throws here.
            String maskcolor = dataBean.getDetailBgColor();
            String alpha = maskcolor.substring(1, maskcolor.length());
            holder.mSdvItemMask.setBackgroundColor(Color.parseColor("#aa" + alpha));



        // Set again on every bind, so the listener always captures the dataBean of the position
        // just bound.
        holder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Informs the external listener before the detail screen is launched.
                holder.onClick(view);
                Intent intent = new Intent(holder.context, ClassDetailActivity.class);
                intent.putExtra("turnTag", "normal");
                intent.putExtra("picUrl", dataBean.getCourseFileUrl());
                // The booking id is sent under both keys.
                intent.putExtra("bookingDetailId", dataBean.getBookingId());
                intent.putExtra("bookingId", dataBean.getBookingId());
                intent.putExtra("bgColor", dataBean.getDetailBgColor());
                intent.putExtra("classStatusText", dataBean.getClassStatusText());
                intent.putExtra("teacherId",dataBean.getTeacherId()+"");
                ActivityOptionsCompat options;

                // holder.context must be a BaseActivity, or the cast throws; mSdvItem is the
                // shared element, matched by the ClassPicture transition name.
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) holder.context, holder.mSdvItem, holder.context.getString(R.string.ClassPicture));

                ActivityCompat.startActivity((BaseActivity) holder.context, intent, options.toBundle());


            }
        });


    }

    //替换数据然后刷新列表
    public void setDataList(List<CourselistBean.DataBean> dataList, String selectedDateTime, String booking) {
        // Replaces the list reference without copying it; the full refresh rebinds every card with
        // the new selection values.
        mDataList = dataList;
        this.selectedDateTime = selectedDateTime;
        this.booking = booking;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return (mDataList != null && mDataList.size() > 0) ? mDataList.size() : 0;
    }


    /**
     * Inner rather than static so that onClick can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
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
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;
        @BindView(R.id.ll_class)
        LinearLayout mLlClass;


        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Passes the whole item view; getAdapterPosition can be RecyclerView.NO_POSITION
                // (-1) if the item was just removed.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    //在列表头部添加新的数据
    public void AddHeaderItem(List<CourselistBean.DataBean> dataList) {
        // Inserts in front of the existing items; setDataList must have supplied a list first.
        mDataList.addAll(0, dataList);
        notifyDataSetChanged();
    }

    //在列表尾部添加新的数据
    public void AddFooterItem(List<CourselistBean.DataBean> dataList) {
        // Appends after the last item, with the same precondition as AddHeaderItem.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


}
