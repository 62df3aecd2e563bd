/*
 * Lets the user pick a date and time to the minute and returns it. The picker callback stores the
 * choice in time as "yyyy-MM-dd HH:mm" and shows it. Save posts an Eventtime carrying that string
 * and "123", then closes; with nothing picked, save only closes.
 */
package com.dalnelix.teacher.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.Eventtime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SelectTimeActivity extends BaseActivity {
    private TextView tv_selectTime;
    private TextView tv_save;
    /**
     * Stays null until a time is picked; save checks it before posting.
     */
    String time;
    /**
     * Set from the picked time after it is parsed back, to minute precision.
     */
    private Calendar calendar1;

    @Override
    protected void initView() {
        tv_selectTime = findViewById(R.id.tv_select_time);
        tv_save = findViewById(R.id.tv_save);
    }

    @Override
    protected void initData() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches finish, but only a non-empty time is posted.
                if (time != null && !"".equals(time)) {
                    EventBus.getDefault().post(Eventtime.getInstance(time, "123"));
                    finish();
                } else {
                    finish();
                }
            }
        });
        tv_selectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time;
    }


    private void selectTime() {
        // Of the six field flags, all but the last are on, matching the minute-level format; 确定 is
        // the submit text and 选择日期 the title.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                time = getTime(date);
                tv_selectTime.setText(time);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = null;
                try {
                    // Parsing the string just formatted gives back the picked moment without
                    // seconds or milliseconds. A ParseException is only printed, which leaves
                    // calendar1 unchanged.
                    date1 = format.parse(time);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                }

        }
        ).setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .isCenterLabel(false)
                .build();
        // Each tap builds and shows a new picker.
        pvTime.show();
    }


    private String getTime(Date date) {
        // A new formatter is made on each call; the pattern gives zero-padded 24-hour time, so
        // 9:05 pm becomes 21:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
