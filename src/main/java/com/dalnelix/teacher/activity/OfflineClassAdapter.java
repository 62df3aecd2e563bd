/*
 * Binds each booking row for ClassTableActivity and starts the teaching-plan upload from it.
 * convert fills the date, student count, weekday, course tag, teacher avatars and click handlers,
 * and chooses one of three layouts by onlineOffline: 1, 3, or any other value. Each bind also
 * writes activity.current and activity.mBookingDetailId, so after a pass over the list
 * mBookingDetailId holds the id of the last row bound. An upload tap first asks the server through
 * mNetManager whether the deadline has passed, then hands the row's holder to
 * activity.upLoadTeachPlan and calls activity.getTeachingLog.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.bean.ClassListOffBean;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassDetailBeanRequest;
import com.dalnelix.teacher.network.model.WhetherBean;
import com.dalnelix.teacher.utils.GlideUtil;
import com.dalnelix.teacher.utils.OtherUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

class OfflineClassAdapter extends BaseQuickAdapter<ClassListOffBean.DataBean.BookingDetailListBean, BaseViewHolder> {
    /**
     * The owning screen; convert reads and writes its fields and helpers (timeToStamp, getWeek,
     * setDataTextOff, mNetManager) directly.
     */
    final ClassTableActivity activity;

    OfflineClassAdapter(ClassTableActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * BaseQuickAdapter calls this for each row shown and reuses holders from other rows, so any
     * view this bind does not set keeps the earlier row's state.
     */
    protected void convert(final BaseViewHolder holder, final ClassListOffBean.DataBean.BookingDetailListBean bean) {
        // Recomputed on every bind from the selected date, then compared below with the stamp of
        // the row's own date.
        activity.current = activity.timeToStamp(activity.mCurrentSelectDate);
        // schoolTime is split on a space into date and time, e.g. "<day> 09:00" gives times[0] the
        // day and times[1] "09:00"; times[1] is read only on the today branch.
        String[] times = bean.getSchoolTime().split(" ");
        TextView dateView = holder.getView(R.id.date);
        // If the count is a null object, String.valueOf gives the text "null", which the check
        // below treats like an empty value.
        String studentCount = String.valueOf(bean.getStudentCount());
        activity.mBookingDetailId = bean.getBookingId();
        if (!TextUtils.isEmpty(studentCount) && !studentCount.equals("null")) {
            holder.setText(R.id.title1, studentCount + "人");
        } else {
            holder.setText(R.id.title1, "");
        }

        // When the row falls on the selected date, the "今日" badge shows and only the time part is
        // printed; otherwise the full schoolTime is shown.
        if (activity.current == activity.timeToStamp(times[0])) {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText("今日");
            holder.setText(R.id.timeDesc, times[1]);
        } else {
            dateView.setVisibility(View.GONE);
            holder.setText(R.id.timeDesc, bean.getSchoolTime());
        }

        holder.setText(R.id.title, bean.getCourseName());
        // The label shows only for a booking with an upload deadline.
        if (bean.getFinalEndTime() != null) {
            // finalEndTime is divided by 1000 before it goes to timeFormat with format code 7,
            // e.g. 5000 is passed as 5.
            String endTimeText = OtherUtil.timeFormat(bean.getFinalEndTime() / 1000, 7);
            holder.setText(R.id.uploadEndTimeText, "上传截至时间：" + endTimeText);
            holder.setVisible(R.id.uploadEndTimeText, true);
        } else {
            holder.setVisible(R.id.uploadEndTimeText, false);
        }

        // The weekday label comes from the booking's end time, not from schoolTime.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(bean.getEndTime());
        calendar.setTime(date);
        holder.setText(R.id.week, activity.getWeek(calendar, true));
        // onlineOffline picks the layout: 1 uses the "线上" tag strings, 3 the "线下直播" ones, and any
        // other value the plain "线下" ones.
        if (bean.getOnlineOffline() == 1) {
            // A tag string not listed here leaves course_ype's text and background as they were
            // bound before; "线上直播" and "线上试听" share one background.
            switch (bean.getOnlineOfflineStr()) {
                case "线上正式":
                    holder.setText(R.id.course_ype, bean.getOnlineOfflineStr());
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xszs);
                    break;
                case "线上直播":
                case "线上试听":
                    holder.setText(R.id.course_ype, bean.getOnlineOfflineStr());
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xsst);
            }

            // This branch always calls setDataTextOff, while the other two call it only for
            // uploadCode 0 with a non-empty classStatusStr.
            holder.setText(R.id.classNum, bean.getSite());
            activity.setDataTextOff(holder, bean);
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ClassDetailActivity.class);
                    intent.putExtra("turnTag", "normal");
                    intent.putExtra("picUrl", bean.getCourseFileUrl());
                    // The bookingDetailId and bookingId extras carry the same booking id.
                    intent.putExtra("bookingDetailId", bean.getBookingId());
                    intent.putExtra("bookingId", bean.getBookingId());
                    Log.d("----------------11111", "initView: " + bean.getBookingId());
                    intent.putExtra("bgColor", bean.getDetailBgColor());
                    intent.putExtra("classStatusText", bean.getClassStatusText());
                    intent.putExtra("startTime", bean.getStarttime());
                    intent.putExtra("classCourseTypeText", bean.getOnlineOfflineStr());
                    mContext.startActivity(intent);
                }
            });
        } else if (bean.getOnlineOffline() == 3) {
            // Only the two listed strings set the tag, and they also shrink its text to 10sp; this
            // bind never resets that size for other strings.
            switch (bean.getOnlineOfflineStr()) {
                case "线下直播正式":
                case "线下直播试听":
                    holder.setText(R.id.course_ype, bean.getOnlineOfflineStr());
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xxst);
                    ((TextView) holder.getView(R.id.course_ype)).setTextSize(10.0F);
            }

            // With uploadCode 0 the upload button is blanked and its listener removed, so a
            // recycled holder keeps no earlier handler; the row click set further down stays.
            if (bean.getUploadCode() == 0) {
                holder.setText(R.id.adjustClass, "");
                holder.getView(R.id.adjustClass).setOnClickListener(null);
                if (bean.getClassStatusStr() != null && !bean.getClassStatusStr().isEmpty()) {
                    activity.setDataTextOff(holder, bean);
                }
            } else {
                holder.setText(R.id.adjustClass, bean.getUploadStr());
                holder.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                holder.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Both the button and the row stop taking clicks until the server answers,
                        // which blocks a second request or opening the detail screen meanwhile.
                        holder.getView(R.id.adjustClass).setClickable(false);
                        holder.itemView.setClickable(false);
                        // current time in microseconds
                        ClassDetailBeanRequest request = new ClassDetailBeanRequest(bean.getBookingId(), System.currentTimeMillis() * 1000L + "");
                        // GET_TS_LISTS gets the booking id and the timestamp; its reply decides
                        // between the deadline toast and the upload.
                        activity.mNetManager.getData(ServerApi.Api.GET_TS_LISTS, request, new JsonCallback<WhetherBean.DataBean>(WhetherBean.DataBean.class) {
                            public void onSuccess(WhetherBean.DataBean result, Call call, Response response) {
                                Log.e("---请求结果--", "成功");
                                // On timeout the deadline is shown (endTime divided by 1000,
                                // format code 2) and both views take clicks again, so the user can
                                // retry.
                                if (result.isTimeout()) {
                                    String endTime = OtherUtil.timeFormat(result.getEndTime() / 1000L, 2);
                                    Toast.makeText(activity, "本课程仅可在" + endTime + "前上传", Toast.LENGTH_SHORT).show();
                                    holder.getView(R.id.adjustClass).setClickable(true);
                                    holder.itemView.setClickable(true);
                                } else {
                                    // Plan kind: showLine while isUploadPlan is 0, else 1 for any
                                    // non-zero planType and 2 for planType 0, e.g. planType 3
                                    // gives 1. This path leaves the views disabled here and passes
                                    // holder on to upLoadTeachPlan.
                                    if (bean.getIsUploadPlan() == 0) {
                                        activity.upLoadTeachPlan(String.valueOf(bean.getBookingId()), bean.getShowLine(), holder);
                                    } else {
                                        activity.upLoadTeachPlan(String.valueOf(bean.getBookingId()), bean.getPlanType() != 0 ? 1 : 2, holder);
                                    }

                                    // This uses the booking id of the row that was tapped.
                                    activity.getTeachingLog(String.valueOf(bean.getBookingId()), "1");
                                }

                            }

                            // On a failed request the base handler runs first, then both views
                            // take clicks again.
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                holder.getView(R.id.adjustClass).setClickable(true);
                                holder.itemView.setClickable(true);
                            }
                        });
                    }
                });
            }

            holder.setText(R.id.classNum, bean.getSite());
            // This row intent has no bookingId extra, unlike the other two branches; the id goes
            // only as bookingDetailId.
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ClassDetailActivity.class);
                    intent.putExtra("turnTag", "normal");
                    intent.putExtra("picUrl", bean.getCourseFileUrl());
                    intent.putExtra("bookingDetailId", bean.getBookingId());
                    intent.putExtra("bgColor", bean.getDetailBgColor());
                    intent.putExtra("classStatusText", bean.getClassStatusText());
                    intent.putExtra("startTime", bean.getStarttime());
                    intent.putExtra("classCourseTypeText", bean.getOnlineOfflineStr());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Both offline tag strings share one background; any other string leaves the tag as
            // bound before.
            switch (bean.getOnlineOfflineStr()) {
                case "线下正式":
                case "线下试听":
                    holder.setText(R.id.course_ype, bean.getOnlineOfflineStr());
                    holder.setBackgroundRes(R.id.course_ype, R.drawable.xxzs);
            }

            // Here too setDataTextOff runs only when classStatusStr is non-empty.
            if (bean.getUploadCode() == 0) {
                holder.itemView.setOnClickListener(null);
                holder.setText(R.id.adjustClass, "");
                holder.getView(R.id.adjustClass).setOnClickListener(null);
                if (bean.getClassStatusStr() != null && !bean.getClassStatusStr().isEmpty()) {
                    activity.setDataTextOff(holder, bean);
                }
            } else {
                holder.setText(R.id.adjustClass, bean.getUploadStr());
                holder.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                // The row click is attached only when uploadCode is non-zero. With uploadCode 0
                // this bind clears the row listener.
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ClassDetailActivity.class);
                        intent.putExtra("turnTag", "normal");
                        intent.putExtra("picUrl", bean.getCourseFileUrl());
                        intent.putExtra("bookingDetailId", bean.getBookingId());
                        intent.putExtra("bgColor", bean.getDetailBgColor());
                        intent.putExtra("classStatusText", bean.getClassStatusText());
                        intent.putExtra("startTime", bean.getStarttime());
                        intent.putExtra("classCourseTypeText", bean.getOnlineOfflineStr());
                        intent.putExtra("bookingId", bean.getBookingId());
                        mContext.startActivity(intent);
                    }
                });
                // Same deadline check and upload flow as the uploadCode branch for onlineOffline
                // 3.
                holder.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        holder.getView(R.id.adjustClass).setClickable(false);
                        holder.itemView.setClickable(false);
                        // current time in microseconds
                        ClassDetailBeanRequest request = new ClassDetailBeanRequest(bean.getBookingId(), System.currentTimeMillis() * 1000L + "");
                        activity.mNetManager.getData(ServerApi.Api.GET_TS_LISTS, request, new JsonCallback<WhetherBean.DataBean>(WhetherBean.DataBean.class) {
                            public void onSuccess(WhetherBean.DataBean result, Call call, Response response) {
                                Log.e("---请求结果--", "成功");
                                if (result.isTimeout()) {
                                    String endTime = OtherUtil.timeFormat(result.getEndTime() / 1000L, 2);
                                    Toast.makeText(activity, "本课程仅可在" + endTime + "前上传", Toast.LENGTH_SHORT).show();
                                    holder.getView(R.id.adjustClass).setClickable(true);
                                    holder.itemView.setClickable(true);
                                } else {
                                    if (bean.getIsUploadPlan() == 0) {
                                        activity.upLoadTeachPlan(String.valueOf(bean.getBookingId()), bean.getShowLine(), holder);
                                    } else {
                                        activity.upLoadTeachPlan(String.valueOf(bean.getBookingId()), bean.getPlanType() != 0 ? 1 : 2, holder);
                                    }

                                    activity.getTeachingLog(String.valueOf(bean.getBookingId()), "1");
                                }

                            }

                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                holder.getView(R.id.adjustClass).setClickable(true);
                                holder.itemView.setClickable(true);
                            }
                        });
                    }
                });
            }

            // In this branch classNum shows upload state, not the site: red "未上传" with the marker
            // image when isUploadPlan is 0, green "已上传" otherwise.
            TextView uploadStateView = holder.getView(R.id.classNum);
            if (bean.getIsUploadPlan() == 0) {
                uploadStateView.setText("未上传");
                holder.setVisible(R.id.unUploadImage, true);
                uploadStateView.setTextColor(Color.parseColor("#C52B28"));
            } else {
                holder.setVisible(R.id.unUploadImage, false);
                uploadStateView.setText("已上传");
                uploadStateView.setTextColor(Color.parseColor("#01C22E"));
            }
        }

        // Cleared first because the holder may still carry teacher views from an earlier bind;
        // without this, avatars would pile up.
        LinearLayout teacherLayout = holder.getView(R.id.teacherItem);
        teacherLayout.removeAllViews();
        Iterator iterator = bean.getTeacherList().iterator();

        // The loop ends convert through return once the iterator is used up; an empty teacher list
        // leaves the layout empty.
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            ClassListOffBean.DataBean.BookingDetailListBean.TeacherListBean teacher = (ClassListOffBean.DataBean.BookingDetailListBean.TeacherListBean) iterator.next();
            View teacherView = View.inflate(mContext, R.layout.teacher_item_view, null);
            ImageView teacherImage = teacherView.findViewById(R.id.teacherImage);
            TextView teacherName = teacherView.findViewById(R.id.teacherName);
            teacherName.setText(teacher.getTeacherName());
            // An empty avatar string falls back to the local head_image drawable, so GlideUtil
            // gets either a resource id or the string.
            GlideUtil.loadCircleImage(mContext, teacher.getAvatarStr().isEmpty() ? R.drawable.head_image : teacher.getAvatarStr(), teacherImage);
            teacherLayout.addView(teacherView);
        }
    }

}
