/*
 * Binds online booking rows for ClassTableActivity: convert fills the date, student count,
 * weekday, course tag, site and a single teacher view, and wires the row to open
 * LectureDetailsActivity. Each bind also overwrites activity.mTeacherId, activity.current and
 * activity.mBookingDetailId, so those hold the values of the last row bound. The today badge comes
 * from comparing the stamp of the selected date with the stamp of schoolTime's date part.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.ClassListBean;
import com.dalnelix.teacher.utils.GlideUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class OnlineClassAdapter extends BaseQuickAdapter<ClassListBean.DataBean.SortListDataBean.ListBean, BaseViewHolder> {
    final ClassTableActivity activity;

    OnlineClassAdapter(ClassTableActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * BaseQuickAdapter reuses holders across rows, so views this bind leaves alone keep the
     * previous row's state.
     */
    protected void convert(BaseViewHolder holder, final ClassListBean.DataBean.SortListDataBean.ListBean bean) {
        this.activity.mTeacherId = bean.getTeacherId();
        this.activity.current = this.activity.timeToStamp(this.activity.mCurrentSelectDate);
        // schoolTime must hold a space for times[1] to exist; that part is read only when the row
        // falls on the selected date.
        String[] times = bean.getSchoolTime().split(" ");
        TextView dateView = (TextView) holder.getView(R.id.date);
        Integer studentCount = bean.getStudentCount();
        // A null count shows an empty label rather than "null人".
        if (studentCount != null) {
            holder.setText(R.id.title1, studentCount + "人");
        } else {
            holder.setText(R.id.title1, "");
        }

        if (this.activity.current == this.activity.timeToStamp(times[0])) {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText("今日");
            holder.setText(R.id.timeDesc, times[1]);
        } else {
            dateView.setVisibility(View.GONE);
            holder.setText(R.id.timeDesc, bean.getSchoolTime());
        }

        holder.setText(R.id.title, bean.getCourseName());
        this.activity.mBookingDetailId = bean.getOnlineBookingId();
        // The weekday here is taken from startTime, not from schoolTime.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(bean.getStartTime());
        calendar.setTime(date);
        holder.setText(R.id.week, this.activity.getWeek(calendar, true));
        // When feeType is null, this whole block is skipped, so this bind sets no course tag and no
        // online text, and the row's click listener is cleared.
        if (bean.getFeeType() != null) {
            // Only 100 and 99999 are mapped. Any other value clears the tag's text and background.
            switch (bean.getFeeType()) {
                case 100:
                    holder.setText(R.id.course_ype, "线上正式");
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xszs);
                    break;
                case 99999:
                    holder.setText(R.id.course_ype, "线上试听");
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xsst);
                    break;
                default:
                    holder.setText(R.id.course_ype, "");
                    holder.setBackgroundRes(R.id.course_ype, 0);
            }

            holder.setText(R.id.classNum, bean.getSite());
            this.activity.setDataTextOnline(holder, bean);
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    // Ids are sent as strings, and courseName joins name and site with "-", e.g.
                    // "Math" and "A1" give "Math-A1".
                    Intent intent = new Intent(activity, LectureDetailsActivity.class);
                    intent.putExtra("onlineCourseId", String.valueOf(bean.getOnlineCourseId()));
                    intent.putExtra("bookingid", String.valueOf(bean.getOnlineBookingId()));
                    intent.putExtra("classStatusStr", bean.getClassStatusStr());
                    intent.putExtra("teacherId", String.valueOf(bean.getTeacherId()));
                    intent.putExtra("courseName", bean.getCourseName() + "-" + bean.getSite());
                    intent.putExtra("type", "online");
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

        // Set again outside the feeType check, so the site shows even when feeType is null.
        holder.setText(R.id.classNum, bean.getSite());
        LinearLayout teacherLayout = (LinearLayout) holder.getView(R.id.teacherItem);
        // Cleared before the one teacher view is added, so a recycled holder keeps no teachers
        // from an earlier row.
        teacherLayout.removeAllViews();
        View teacherView = View.inflate(this.mContext, R.layout.teacher_item_view, null);
        ImageView teacherImage = teacherView.findViewById(R.id.teacherImage);
        TextView teacherName = teacherView.findViewById(R.id.teacherName);
        teacherName.setText(bean.getTeacherName());
        // An empty filePath falls back to the local head_image drawable.
        GlideUtil.loadCircleImage(this.mContext, bean.getFilePath().isEmpty() ? R.drawable.head_image : bean.getFilePath(), teacherImage);
        teacherLayout.addView(teacherView);
    }

}
