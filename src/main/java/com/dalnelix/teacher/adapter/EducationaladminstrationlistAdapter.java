/*
 * Shows a list of students with phone number, course time, course and teacher, and turns each
 * row's class status into a status label and click behavior. setData supplies the list and the
 * values all rows share (trial status, pending booking detail id, user type, session date); before
 * it runs, getItemCount is 0 and nothing is bound. On bind, the row's end time is joined to
 * sessionDate and compared with the current time to choose the label. Clicks post
 * "label-bookingDetailId" strings on the default EventBus and may open EducationaldetailsActivity
 * with the row's booking data. The adapter also serves as the RecyclerView's touch listener and
 * passes flings to OnItemClickListener.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.EducationaldetailsActivity;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EducationaladminstrationlistAdapter extends RecyclerView.Adapter<EducationaladminstrationlistAdapter.ViewHolder>implements RecyclerView.OnItemTouchListener {

    private Context mContext;
    private View view;
    /**
     * Rows shown; null until setData, and getItemCount then reports 0.
     */
    private List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> dataBeans;
    private String listKey;
    /**
     * Shared by all rows, not kept per row: it starts at "0" and becomes "1" after any dxbtn click
     * on status 0, 100, 200 or 300. A row click opens details for status 200 with userType "15"
     * only once it is "1".
     */
    private String trialDone="0";
    private String classStatus;
    private String pendingLabel;
    /**
     * From setData; "1" or "0" makes every bind set dxbtn's text and post a label with
     * pendingBookingDetailId, before the row's own status may overwrite that text.
     */
    private String trialStatus;
    private String pendingBookingDetailId;
    /**
     * statusLabel and bookingDetailId hold the last label and id posted, by a bind or a click,
     * whichever came last.
     */
    private String statusLabel;
    private String bookingDetailId;
    private String spareLabel;
    /**
     * Set from trialStatus on bind; the row click compares it with "0".
     */
    private String trialFlag;
    /**
     * Compared with "15" and "7" to choose which status view a row shows and what a row click
     * does; a null value makes onBindViewHolder throw.
     */
    private String userType;
    /**
     * Date part joined to each row's end time; it must read yyyy-MM-dd for the parse in
     * onBindViewHolder to succeed.
     */
    private String sessionDate;
    private String sessionEndTime;
    // 获取当前时间
    private Calendar startDate = Calendar.getInstance();
    /**
     * firstDate is the bind time and failureTime the row's session end; both are overwritten on
     * every bind.
     */
    private Date firstDate;
    private Date failureTime;
    private GestureDetector mGestureDetector;
    /**
     * childView and touchView are set by onInterceptTouchEvent and read by the fling callback.
     */
    private View childView;
    private RecyclerView touchView;


    /**
     * The detector reacts only to flings. It reports them to the listener with the adapter
     * position of the last child found under the touch, and claims every fling by returning true.
     */
    public EducationaladminstrationlistAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (childView != null && mListener != null) {
                    mListener.onScrollChanged(childView, touchView.getChildAdapterPosition(childView), e1, e2, velocityX, velocityY);
                }

                return true;
            }
        });
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating with a null parent leaves the row root with no RecyclerView parent to apply
        // its XML layout attributes against; the view field keeps only the latest inflated row.
        view = View.inflate(mContext, R.layout.ed_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Stores the bound position so the row click listener set up once in ViewHolder acts on
        // the row now shown.
        holder.setPosition(position);


        holder.mstudentName1.setText(dataBeans.get(position).getStudentName());
        // 隐藏手机号中间四位
        String studentTelephone = dataBeans.get(position).getStudentTelephone();
        // Keeps the first 3 digits and everything from index 7 on, so 13812345678 shows as
        // 138****5678. A number shorter than 7 characters is shown unmasked, and a null number
        // throws NullPointerException.
        String mStudentTelephone=studentTelephone;
        if (studentTelephone.length() >= 7) {
            String substring = studentTelephone.substring(0, 3);
            String substring1 = studentTelephone.substring(7, studentTelephone.length());
            mStudentTelephone=substring+"****"+substring1;
        }

        holder.mstudentTelephone1.setText(mStudentTelephone);
        holder.mcourseTimeText1.setText(dataBeans.get(position).getCourseTimeText());
        holder.mcourseName1.setText(dataBeans.get(position).getCourseName());
        holder.mteacherName1.setText(dataBeans.get(position).getTeacherName());
        SimpleDateFormat sdf = new SimpleDateFormat();
        // startDate is refreshed on every bind, so firstDate is the bind time.
        startDate = Calendar.getInstance();
        // Capture the current time once per bind for the comparisons with failureTime below.
        firstDate = startDate.getTime();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        //上课时间段。
        String[] split = dataBeans.get(position).getCourseTimeText().split("-");
        String starTime = split[0];
        String endTime = split[1];
        // The session date from setData plus the row's end time must match yyyy-MM-dd HH:mm:ss. On
        // a ParseException, failureTime is set to null.
        sessionEndTime=sessionDate+" "+endTime;

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            failureTime=sdf1.parse(sessionEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
            failureTime=null;

        }

        // Runs on every bind, so each bound row posts the same string, e.g. "试听中-" followed by
        // pendingBookingDetailId; a null trialStatus or any value other than "0" and "1" posts
        // nothing.
        if (trialStatus!=null&&trialStatus.equals("1")){
            holder.dxbtn.setText("试听中");
            trialFlag="1";
            statusLabel="试听中";
            //把当前的试听中状态和bookingDetailId传给接收方法
            bookingDetailId=pendingBookingDetailId;
            EventBus.getDefault().post(statusLabel+"-"+ bookingDetailId);
        }else if (trialStatus!=null&&trialStatus.equals("0")){
            holder.dxbtn.setText("去试听");
            trialFlag="0";
            statusLabel="去试听";
            //把当前的去试听状态和bookingDetailId传给接收方法
            bookingDetailId=pendingBookingDetailId;
            EventBus.getDefault().post(statusLabel+"-"+ bookingDetailId);
        }
        // "15" shows dxbtn and "7" shows dxbtn2; any other value leaves the visibility and text
        // the recycled holder already had.
        if (userType.equals("15")) {
            holder.dxbtn.setVisibility(View.VISIBLE);
            holder.dxbtn2.setVisibility(View.GONE);


            // The order of the checks matters: "200" and "300" read "试听完成" only once the bind time
            // is after the end time, so with end 10:30:00 a bind at 10:45 gives "试听完成" and one at
            // 10:00 gives "试听中". "200" otherwise always reads "试听中", even when failureTime is
            // null, while "300" with a null failureTime or at exactly the end time keeps the
            // earlier text.
            if (dataBeans.get(position).getClassStatus() != null) {
                if (dataBeans.get(position).getClassStatus().equals("0")) {
                    holder.dxbtn.setText("未到校");
                } else if (dataBeans.get(position).getClassStatus().equals("100")) {
                    holder.dxbtn.setText("去试听");
                } else if (dataBeans.get(position).getClassStatus().equals("300") && failureTime!=null&&firstDate.getTime() > failureTime.getTime()) {
                    holder.dxbtn.setText("试听完成");
                } else if (dataBeans.get(position).getClassStatus().equals("200") && failureTime!=null&&firstDate.getTime() > failureTime.getTime()) {
                    holder.dxbtn.setText("试听完成");
                }
                else if (dataBeans.get(position).getClassStatus().equals("300") && failureTime!=null&&firstDate.getTime() < failureTime.getTime()) {
                    holder.dxbtn.setText("试听中");
                } else if (dataBeans.get(position).getClassStatus().equals("200")) {
                    holder.dxbtn.setText("试听中");
                } else if (dataBeans.get(position).getClassStatus().equals("400")) {
                    holder.dxbtn.setText("旷课");
                }
            }
        } else if (userType.equals("7")) {

            holder.dxbtn.setVisibility(View.GONE);
            holder.dxbtn2.setVisibility(View.VISIBLE);

            // Same mapping as above, applied to dxbtn2 for userType "7".
            if (dataBeans.get(position).getClassStatus() != null) {
                if (dataBeans.get(position).getClassStatus().equals("0")) {
                    holder.dxbtn2.setText("未到校");
                } else if (dataBeans.get(position).getClassStatus().equals("100")) {
                    holder.dxbtn2.setText("去试听");
                } else if (dataBeans.get(position).getClassStatus().equals("300") && failureTime!=null && firstDate.getTime() > failureTime.getTime()) {
                    holder.dxbtn2.setText("试听完成");
                } else if (dataBeans.get(position).getClassStatus().equals("200") && failureTime!=null&&firstDate.getTime() > failureTime.getTime()) {
                    holder.dxbtn2.setText("试听完成");
                }
                else if (dataBeans.get(position).getClassStatus().equals("300") && failureTime!=null&&firstDate.getTime() < failureTime.getTime()) {
                    holder.dxbtn2.setText("试听中");
                } else if (dataBeans.get(position).getClassStatus().equals("200")) {
                    holder.dxbtn2.setText("试听中");
                } else if (dataBeans.get(position).getClassStatus().equals("400")) {
                    holder.dxbtn2.setText("旷课");
                }
            }
        }

        //试听页面的状态
        holder.dxbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBeans.get(position).getClassStatus().equals("100")) {
                    Toast.makeText(mContext, "课程还没开始", Toast.LENGTH_SHORT).show();
                } else if (dataBeans.get(position).getClassStatus().equals("200")) {
                    Toast.makeText(mContext, "课程进行中", Toast.LENGTH_SHORT).show();
                } else if (dataBeans.get(position).getClassStatus().equals("300")) {
                    Toast.makeText(mContext, "课程试听完成", Toast.LENGTH_SHORT).show();
                } else if (dataBeans.get(position).getClassStatus().equals("400")) {
                    Toast.makeText(mContext, "已经过了试听时间", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //如果是试听状态
        holder.dxbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusLabel=null;
                //1.如果状态是100或0 显示为去试听状态
                if (dataBeans.get(position).getClassStatus().equals("100") || dataBeans.get(position).getClassStatus().equals("0")) {
                    holder.dxbtn.setText("去试听");

                    trialDone="1";
                    statusLabel="去试听";
                    //把当前的去试听状态和bookingDetailId传给接收方法
                    bookingDetailId=dataBeans.get(position).getBookingDetailId();

                    EventBus.getDefault().post(statusLabel+"-"+ bookingDetailId);

                    //2.如果状态是200 显示为试听中状态
                } else if (dataBeans.get(position).getClassStatus().equals("200")) {
                    holder.dxbtn.setText("试听中");
                    trialDone="1";
                    statusLabel="试听中";
                    //把当前的试听中状态和bookingDetailId传给接收方法
                    bookingDetailId=dataBeans.get(position).getBookingDetailId();
                    EventBus.getDefault().post(statusLabel+"-"+ bookingDetailId);

                    //3.如果状态是300 显示试听完成
                } else if (dataBeans.get(position).getClassStatus().equals("300")) {
                    holder.dxbtn.setText("试听完成");
                    trialDone="1";
                    statusLabel="试听完成";
                    //把当前的试听完成状态和bookingDetailId传给接收方法
                    bookingDetailId=dataBeans.get(position).getBookingDetailId();
                    EventBus.getDefault().post(statusLabel+"-"+ bookingDetailId);
                }


                //只有去试听的时候要弹出试听页面
                if (statusLabel!=null&&statusLabel.equals("去试听")){
                    Toast.makeText(mContext, "请先填写测试单", Toast.LENGTH_SHORT).show();
                    Intent dianjidianjiIntent=new Intent(mContext, EducationaldetailsActivity.class);
                    dianjidianjiIntent.putExtra("bookingDetailId",dataBeans.get(position).getBookingDetailId());
                    dianjidianjiIntent.putExtra("feedbackId",dataBeans.get(position).getFeedbackId());
                    dianjidianjiIntent.putExtra("gender",dataBeans.get(position).getGender());
                    dianjidianjiIntent.putExtra("studentName",dataBeans.get(position).getStudentName());
                    dianjidianjiIntent.putExtra("studentTelephone",dataBeans.get(position).getStudentTelephone());
                    dianjidianjiIntent.putExtra("bookingId",dataBeans.get(position).getBookingId());
                    dianjidianjiIntent.putExtra("classStatus",dataBeans.get(position).getClassStatus());
                    dianjidianjiIntent.putExtra("testerId",dataBeans.get(position).getTesterId());
                    dianjidianjiIntent.putExtra("textId",dataBeans.get(position).getClass());
                    mContext.startActivity(dianjidianjiIntent);

                }else if (dataBeans.get(position).getClassStatus().equals("400")){
                    Toast.makeText(mContext, "已经过了到校时间", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows bind before setData.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Inner (non-static) class so the row click can read the adapter's dataBeans, userType,
     * trialDone and trialFlag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.studentName1)
        TextView mstudentName1;
        @BindView(R.id.studentTelephone1)
        TextView mstudentTelephone1;
        @BindView(R.id.courseTimeText1)
        TextView mcourseTimeText1;
        @BindView(R.id.courseName1)
        TextView mcourseName1;
        @BindView(R.id.teacherName1)
        TextView mteacherName1;
        @BindView(R.id.dx_btn)
        Button dxbtn;
        @BindView(R.id.dx_btn2)
        TextView dxbtn2;
        @BindView(R.id.education_layout)
        LinearLayout education_layout;
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Created once per holder and reads position as last set by setPosition, so a recycled
            // holder acts on its current row. In order: status 0 shows a toast. userType "15"
            // opens details and posts the status for status 100 or 300, or for 200 once trialDone
            // is "1". userType "7" opens details for 200 or 300 without the textId extra. Status
            // 400 shows a toast.
            education_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBeans.get(position).getClassStatus().equals("0")) {
                        Toast.makeText(mContext, "请先点击到校", Toast.LENGTH_SHORT).show();
                    } else if ((dataBeans.get(position).getClassStatus().equals("100") && userType != null && userType.equals("15"))|| (dataBeans.get(position).getClassStatus().equals("200") && userType != null && userType.equals("15") && trialDone.equals("1"))|| (dataBeans.get(position).getClassStatus().equals("300") && userType != null && userType.equals("15"))) {

                        //点击跳转到下一页,并且传递相关数据
                        Intent dianjidianjiIntent=new Intent(mContext, EducationaldetailsActivity.class);
                        dianjidianjiIntent.putExtra("bookingDetailId",dataBeans.get(position).getBookingDetailId());
                        dianjidianjiIntent.putExtra("feedbackId",dataBeans.get(position).getFeedbackId());
                        dianjidianjiIntent.putExtra("gender",dataBeans.get(position).getGender());
                        dianjidianjiIntent.putExtra("studentName",dataBeans.get(position).getStudentName());
                        dianjidianjiIntent.putExtra("studentTelephone",dataBeans.get(position).getStudentTelephone());
                        dianjidianjiIntent.putExtra("bookingId",dataBeans.get(position).getBookingId());
                        dianjidianjiIntent.putExtra("classStatus",dataBeans.get(position).getClassStatus());
                        dianjidianjiIntent.putExtra("testerId",dataBeans.get(position).getTesterId());
                        dianjidianjiIntent.putExtra("textId",dataBeans.get(position).getClass());
                        mContext.startActivity(dianjidianjiIntent);
                        EventBus.getDefault().post(dataBeans.get(position).getClassStatus());
                    } else if (trialFlag!=null&&trialFlag.equals("0") && dataBeans.get(position).equals("0")) {
                        Toast.makeText(mContext, "请先点击试听", Toast.LENGTH_SHORT).show();
                    } else if (userType != null && userType.equals("7") && (dataBeans.get(position).getClassStatus().equals("200") || dataBeans.get(position).getClassStatus().equals("300"))) {
                        //点击跳转到下一页,并且传递相关数据
                        Intent dianjidianjiIntent=new Intent(mContext, EducationaldetailsActivity.class);
                        dianjidianjiIntent.putExtra("bookingDetailId",dataBeans.get(position).getBookingDetailId());
                        dianjidianjiIntent.putExtra("feedbackId",dataBeans.get(position).getFeedbackId());
                        dianjidianjiIntent.putExtra("gender",dataBeans.get(position).getGender());
                        dianjidianjiIntent.putExtra("studentName",dataBeans.get(position).getStudentName());
                        dianjidianjiIntent.putExtra("studentTelephone",dataBeans.get(position).getStudentTelephone());
                        dianjidianjiIntent.putExtra("bookingId",dataBeans.get(position).getBookingId());
                        dianjidianjiIntent.putExtra("testerId",dataBeans.get(position).getTesterId());
                        dianjidianjiIntent.putExtra("classStatus",dataBeans.get(position).getClassStatus());
                        mContext.startActivity(dianjidianjiIntent);
                    } else if (dataBeans.get(position).getClassStatus().equals("400")) {
                        Toast.makeText(mContext, "已经过了到校时间", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }



        /**
         * Called from onBindViewHolder each time the holder is bound.
         */
        private void setPosition(int position) {
            this.position=position;
        }
    }

    /**
     * Replaces the list and all shared values, then calls notifyDataSetChanged so every visible
     * row rebinds with the new trial status, user type and session date.
     */
    public void setData(List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> data,String key,String classStatus,String trialStatus,String pendingBookingDetailId,String userType,String sessionDate) {
        dataBeans = data;
        listKey=key;
        this.classStatus=classStatus;
        this.trialStatus=trialStatus;
        this.pendingBookingDetailId=pendingBookingDetailId;
        this.userType=userType;
        this.sessionDate=sessionDate;
        notifyDataSetChanged();
    }
    /**
     * The listener's only callback; the fling handler ignores its return value.
     */
    public   interface OnItemClickListener {
        boolean onScrollChanged(View view, int position, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    }
    private OnItemClickListener mListener;
    /**
     * Returns false so RecyclerView keeps handling the touch itself, and this listener only
     * watches. The detector gets the event before childView is updated, so a fling found on the
     * finger-up event reports the child under the previous event.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        touchView = rv;


        mGestureDetector.onTouchEvent(e);
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
