/*
 * Lets the user choose a start date and an end date with two chained wheel pickers, then posts the
 * pair over EventBus and closes. initData may seed the start bound calendar1 and the end bound
 * calendar from "start" and "end" extras in yyyy-MM-dd form. showDate opens the start picker at
 * calendar1; a selection stores time, resets calendar1 to that day and calendar to seven days
 * later, then opens endDate, whose picker is confined to that range. The btn_que popup supplies
 * tv_startone and tv_endone, which both pickers mirror into once it has been shown. Saving
 * requires time and endtime, which only the pickers assign.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ImportReport.Eventbustime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class StartEndtimeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Lower bound for the end picker and initial position of the start picker; set from the
     * "start" extra or from the latest start selection.
     */
    private Calendar calendar1;
    private ImageView back;
    private Button btn_que;
    /**
     * Upper bound and initial position of the end picker; seven days after the chosen start once
     * showDate has run, or the "end" extra when preset.
     */
    private Calendar calendar;
    /**
     * Start and end dates picked in this session, formatted as yyyy-MM-dd; null until a picker
     * selection, and the only values that get posted.
     */
    private String time;
    private String endtime;
    /**
     * Start and end strings taken from the intent extras; they let the end picker open before any
     * start is picked but are never posted.
     */
    private String kaishi;
    private String jieshu;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_save;
    /**
     * Popup text views; null until Top has inflated the popup, hence the null checks in the picker
     * callbacks.
     */
    private TextView tv_startone;
    private TextView tv_endone;


    @Override
    protected void initView() {
        setImmerseLayout(this);
        btn_que = findViewById(R.id.btn_que);
        back = findViewById(R.id.back_3);
        tv_start = findViewById(R.id.tv_startTime);
        tv_end = findViewById(R.id.tv_endTime);
        tv_save = findViewById(R.id.tv_save);

        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        btn_que.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                showDate();
                break;
            case R.id.tv_endTime:
                // The toast fires only when neither a picked nor a preset start exists, or either
                // one is empty; a preset kaishi alone is enough to open the end picker.
                if ((time == null && kaishi == null) || "".equals(time) || "".equals(kaishi)) {
                    Toast.makeText(StartEndtimeActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    endDate();
                }
                break;
            case R.id.tv_save:
                // kaishi and jieshu fail this check only when they are empty strings, not when
                // null, so a session without extras passes once both pickers have been used.
                if (time == null || endtime == null || "".equals(time) || "".equals(endtime) || "".equals(kaishi) || "".equals(jieshu)) {
                    Toast.makeText(StartEndtimeActivity.this, "请先选择时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The activity closes right after posting, so only subscribers already
                    // registered with EventBus receive the two date strings.
                    EventBus.getDefault().post(Eventbustime.getInstance(time, endtime));
                    finish();
                }
                break;
            case R.id.btn_que:
                // The popup is opened first so its text views exist before the start picker writes
                // into them.
                Top(v);

                showDate();
                break;

        }
    }

    private void Top(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_time, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setFocusable(false);
        // The popup is shown twice: first at the top of the window offset by the button's height,
        // then anchored to the button by a method chosen per API level.
        mPopWindow.showAtLocation(contentView, Gravity.TOP, 0, v.getHeight());
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setTouchable(true);
        // Before API 24 the popup drops down from the anchor; from 24 on, its position is the
        // anchor's on-screen y plus its height, placed with BOTTOM gravity.
        if (Build.VERSION.SDK_INT < 24) {
            mPopWindow.showAsDropDown(v);
        } else {
            //适配 android 7.0
            int[] a = new int[2];
            v.getLocationOnScreen(a);
            int x = a[0];
            mPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, a[1] + v.getHeight());
        }

        // Dims the activity window to 70% opacity while the popup is up; the dismiss listener
        // below restores full opacity.
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 0.7f;
        getWindow().setAttributes(lp1);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        // Kept in fields so the picker callbacks can mirror selections into the popup.
        tv_startone = (TextView) contentView.findViewById(R.id.tv_starttime);
        tv_endone = (TextView) contentView.findViewById(R.id.tv_endtime);

        // Cancel dismisses the popup, which runs the dismiss listener above and undoes the
        // dimming.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Preset values apply only when a "start" extra exists; both strings are shown as-is and
        // then parsed into the picker bounds.
        if (intent.getStringExtra("start") != null) {
            kaishi = intent.getStringExtra("start");
            jieshu = intent.getStringExtra("end");
            tv_start.setText(kaishi);
            tv_end.setText(jieshu);

            // A parse failure is logged and skips the rest of this block, so the text views keep
            // the raw strings even when no bound is set.
            try {
                Date ss = new SimpleDateFormat("yyyy-MM-dd").parse(kaishi);
                calendar1 = Calendar.getInstance();
                calendar1.setTime(ss);

                Date ss1 = new SimpleDateFormat("yyyy-MM-dd").parse(jieshu);
                calendar = Calendar.getInstance();
                calendar.setTime(ss1);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Start picker. On selection it stores the date, mirrors it into the popup, resets both
     * calendars from the new start, then opens the end picker.
     */
    private void showDate() {

        TimePickerView commonDate = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                tv_start.setText(time);
                // the popup views only exist once the popup has been shown
                if (tv_startone != null) {
                    tv_startone.setText(time);
                }
                // getTime never yields an empty string, so this branch turns on kaishi: an empty
                // preset start skips the range reset and shows a toast, yet the end picker still
                // opens.
                if ("".equals(time) || "".equals(kaishi)) {
                    Toast.makeText(StartEndtimeActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        // Parsing the formatted string drops the time of day, so both bounds start
                        // at midnight of the chosen day.
                        Date ss = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                        calendar1 = Calendar.getInstance();
                        calendar1.setTime(ss);

                        Date ss1 = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                        calendar = Calendar.getInstance();
                        calendar.setTime(ss1);
                        // Example: choosing the 1st of a month sets calendar1 to the 1st and
                        // calendar to the 8th, so the end picker is limited to the 1st through the
                        // 8th and opens on the 8th.
                        calendar.add(Calendar.DAY_OF_YEAR, 7);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                endDate();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(calendar1)
                .isCenterLabel(false)
                .build();
        commonDate.show();

    }

    /**
     * Opens the end picker at calendar and limited to calendar1..calendar; a selection sets
     * endtime and mirrors it into the main and popup end views without closing the screen.
     */
    private void endDate() {
        TimePickerView commonDate = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endtime = getTime(date);
                tv_end.setText(endtime);
                if (tv_endone != null) {
                    tv_endone.setText(endtime);
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(calendar)
                .setRangDate(calendar1, calendar)
                .isCenterLabel(false)
                .build();
        commonDate.show();

    }

    /**
     * Formats with a fresh SimpleDateFormat in the default locale and time zone; a Date on the 5th
     * of March renders with "-03-05" after the year.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startendtime;
    }
}
