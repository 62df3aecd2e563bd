/*
 * Lets the user narrow a trainee list by date range and by attended or not-attended status, then
 * hands the choice to Mytrainee4Activity. initData fills both date buttons with defaults
 * (yesterday and today), copies them into buff2 and buff3, and wires every click listener. The two
 * date pickers overwrite those strings and set firstDate2 or firstDate3 when the user confirms a
 * date. The two toggle buttons flip firstFilterState and secondFilterState between "0" and "1".
 * The submit button turns those flags into the buff code, rejects a start later than the end, and
 * starts the next screen with buff, buff2, buff3 and the trainee id as extras.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description : 筛选学员activity
 */
public class Mytrainee3Activity extends BaseActivity {
    /**
     * Toggle for the first status filter; its background and text colour show whether
     * firstFilterState is "1".
     */
    private Button buttonl;
    private Button button2;
    private Button buttonn11;
    private Button buttonn22;
    private Button buttoon11;
    private Button buttoon22;
    private String firstFilterState = "0";//是否选中第一个筛选条件（已上课）
    private String secondFilterState = "0";//是否选中第二个筛选条件（未上课）
    /**
     * Sent as the "buff" extra: "0" means no status filter, "1" the first only, "2" the second
     * only; the toggles set it, and submit recomputes it from both flags.
     */
    private String buff = "0";//是否选中筛选“已上课”或“未上课”
    /**
     * Always yyyy-MM-dd text; it starts as the default date and is replaced whenever a picker
     * confirms.
     */
    private String buff2;//开始时间
    private String buff3;//结束时间
    private String startDateString;
    private String endDateString;
    private String year;
    private String month;
    private String day;
    private String gettime;
    /**
     * Null until the start picker confirms a date; while null, submit checks against the default
     * start instead.
     */
    private Date firstDate2;
    /**
     * Null until the end picker confirms a date; while null, submit checks against the default end
     * instead.
     */
    private Date firstDate3;
    private String day1;
    private String myTime1;
    private String myTime2;
    /**
     * Forwarded as the "bbb" extra to the result screen.
     */
    private String traineeId;

    /**
     * Replaced by a new picker each time either date button is tapped.
     */
    private TimePickerView pvtime;
    /**
     * Tapping this container closes the screen, the same as the second bottom button.
     */
    private LinearLayout rootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytrainee3;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        buttonl = (Button) findViewById(R.id.buttonl);
        button2 = (Button) findViewById(R.id.button2);
        buttonn11 = (Button) findViewById(R.id.buttonn11);
        buttonn22 = (Button) findViewById(R.id.buttonn22);
        buttoon11 = (Button) findViewById(R.id.buttoon11);//开始筛选按钮
        buttoon22 = (Button) findViewById(R.id.buttoon22);
        rootLayout = (LinearLayout) findViewById(R.id.rrv);

    }

    @Override
    protected void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Calendar cal = Calendar.getInstance();
        sdf.applyPattern("yyyy-MM-dd");
        cal.add(Calendar.DATE, -1);    //默认开始日期为前一天
        // This Date stays in scope for the submit listener, which compares a picked end date
        // against it when no start date was picked.
        Date date = cal.getTime();
        startDateString = sdf.format(date) + "";
        buttonn11.setText(startDateString);


        //默认结束日期为今天
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        Calendar cal1 = Calendar.getInstance();
        sdf1.applyPattern("yyyy-MM-dd");
        // Adding zero days leaves the calendar at the current moment, so date1 is the default end
        // used by the submit check.
        cal1.add(Calendar.DATE, 0);
        Date date1 = cal1.getTime();
        endDateString = sdf1.format(date1) + "";
        buttonn22.setText(endDateString);
        // Submitting without opening a picker therefore sends yesterday to today.
        buff2 = startDateString;
        buff3 = endDateString;
        traineeId = getIntent().getStringExtra("bb");
        // Falls back to ServerApi.USER_ID when the "bb" extra is absent.
        if (traineeId == null) {
            traineeId = ServerApi.USER_ID;
        }
        buttoon11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: both toggles on gives "0", only the first gives "1", only the second
                // gives "2". With neither on, buff keeps its last value, which is "0" because it
                // starts as "0" and every deselect writes "0".
                if (firstFilterState.equals("1") && secondFilterState.equals("1")) {
                    buff = "0";
                } else if (firstFilterState.equals("1") && secondFilterState.equals("0")) {
                    buff = "1";
                } else if (firstFilterState.equals("0") && secondFilterState.equals("1")) {
                    buff = "2";
                }
                // With both dates picked, a start later than the end only shows a toast and
                // nothing is sent; the next branch covers the case of only one picked date.
                if (firstDate2 != null && firstDate3 != null && firstDate2.getTime() > firstDate3.getTime()) {
                    Toast.makeText(Mytrainee3Activity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else if (firstDate2 == null && firstDate3 != null && date.getTime() > firstDate3.getTime()
                        || firstDate3 == null && firstDate2 != null && firstDate2.getTime() > date1.getTime()) {
                    //只选了一个日期时，与另一个默认日期比较
                    Toast.makeText(Mytrainee3Activity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when neither comparison found the start after the end.
                    Intent intent = new Intent(Mytrainee3Activity.this, Mytrainee4Activity.class);
                    intent.putExtra("buff", buff);
                    intent.putExtra("buff2", buff2);
                    intent.putExtra("buff3", buff3);
                    intent.putExtra("bbb", traineeId);
                    startActivity(intent);
                }
            }
        });
        buttoon22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen without sending anything.
                Mytrainee3Activity.this.finish();
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mytrainee3Activity.this.finish();
            }
        });

        // Each tap builds and shows a fresh start-date picker.
        buttonn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePicker();
            }
        });

        // Each tap builds and shows a fresh end-date picker.
        buttonn22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePicker1();
            }
        });

        buttonl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and restyles the button to match; buff is set here too,
                // but submit recomputes it from both flags.
                if (firstFilterState.equals("0")) {
                    buff = "1";
                    buttonl.setBackgroundResource(R.drawable.shaixuan_zz);
                    buttonl.setTextColor(Color.parseColor("#ffffff"));
                    firstFilterState = "1";
                } else if (firstFilterState.equals("1")) {
                    buff = "0";
                    buttonl.setBackgroundResource(R.drawable.shaixuan_jj);
                    buttonl.setTextColor(Color.parseColor("#000000"));
                    firstFilterState = "0";
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggling as the first filter, writing "2" into buff when selected.
                if (secondFilterState.equals("0")) {
                    buff = "2";
                    button2.setBackgroundResource(R.drawable.shaixuan_zz);
                    button2.setTextColor(Color.parseColor("#ffffff"));
                    secondFilterState = "1";
                } else if (secondFilterState.equals("1")) {
                    buff = "0";
                    button2.setBackgroundResource(R.drawable.shaixuan_jj);
                    button2.setTextColor(Color.parseColor("#000000"));
                    secondFilterState = "0";
                }
            }
        });

    }

    /**
     * 开始时间
     */
    private void initTimePicker() {
        // selectedDate puts the wheels on the current day every time the picker opens, not on the
        // last confirmed date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(3000, 12, 31);
        // The callback runs only on confirm: it keeps the Date for the range check and writes the
        // same yyyy-MM-dd text to the button and to buff2.
        pvtime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                gettime = "yyyy-MM-dd";
                firstDate2 = date;
                SimpleDateFormat formatter = new SimpleDateFormat(gettime);
                buttonn11.setText(formatter.format(date));
                buff2 = formatter.format(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择起止日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvtime.show();
    }


    /**
     * 结束时间
     */
    private void initTimePicker1() {
        // Same picker setup as initTimePicker, but confirming updates the end-date button,
        // firstDate3 and buff3.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        endDate.set(3000, 12, 31);
        pvtime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                gettime = "yyyy-MM-dd";
                // Kept so submit can compare it with the start date or with the default start.
                firstDate3 = date;
                SimpleDateFormat formatter = new SimpleDateFormat(gettime);
                buttonn22.setText(formatter.format(date));
                buff3 = formatter.format(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择结束日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvtime.show();
    }

}
