/*
 * Lets the user choose a filter date and type a search text, then hands both back. initData reads
 * a starting date and a from tag from the intent extras and selects that day, or today, and each
 * calendar tap updates selectDay. The toolbar's right text posts a MessageEvent carrying from,
 * selectDay, the typed text and isUploadPlan on EventBus's default bus and closes the activity, so
 * a subscriber receives the result.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.model.ClassHistoryBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.utils.ActivityManagerUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PickCalenderActivity extends BaseActivity implements OnDateSelectedListener{
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    private String selectDay,editTextString,from;

    /**
     * One yyyy-MM-dd pattern both parses the incoming SELECT_DATE and formats selectDay, so the
     * date posted back has the same form as the one received.
     */
    private static final DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays -1 in this class and is sent unchanged in each posted event.
     */
    private int isUploadPlan = -1;
    private ClassHistoryBean classHistoryBean ;
    @BindView(R.id.ed_xy)
    EditText editText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_calender;
    }



    @Override
    protected void initView() {
        setStatusBarColor(this.getResources().getColor(R.color.color_white),0x42);
        initToolBar("筛选");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("搜索");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextString = editText.getText().toString();
                // The typed text is read before the activity is closed, and the event is then
                // built only from values already held in fields.
                ActivityManagerUtils.getInstance().killActivity(PickCalenderActivity.this);
                // The first argument names this screen as the sender. selectDay is whichever value
                // the intent, initTime or the last calendar tap set most recently.
                EventBus.getDefault().post(new MessageEvent("PickCalenderActivity",from,selectDay,editTextString,isUploadPlan));
            }
        });
        mCalendarView.setOnDateChangedListener(this);
        editText.findViewById(R.id.ed_xy);

    }

    /**
     * Selects today, moves the calendar to it and stores it in selectDay in yyyy-MM-dd form.
     */
    private void initTime() {
        final Calendar calendar = Calendar.getInstance();
        mCalendarView.setSelectedDate(calendar.getTime());
        mCalendarView.setCurrentDate(CalendarDay.today(),true);
        selectDay=   FORMATTER.format(calendar.getTime());

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                initTime();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    protected void initData() {
        // Starting without extras throws NullPointerException. An empty or missing "SELECT_DATE"
        // selects today. Unparsable text leaves the calendar as it was, and selectDay keeps the
        // raw string.
        selectDay = getIntent().getExtras().getString("SELECT_DATE");
        from = getIntent().getExtras().getString("from");

        if(TextUtils.isEmpty(selectDay)){
            initTime();
        }else {
            try {
                Date date=FORMATTER.parse(selectDay);
                mCalendarView.setSelectedDate(date);
                mCalendarView.setCurrentDate(CalendarDay.from(date),true);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The selected flag is ignored, so a tap that deselects a day still overwrites selectDay
        // with that day.
        selectDay=   FORMATTER.format(date.getDate());
        editTextString = editText.getText().toString();
    }
    @Override
    protected void onResume() {
        ////友盟onResume回调
        MobclickAgent.onPageStart("PickCalenderActivity"); //统计页面，参数为页面名称
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        ////友盟onPause回调
        MobclickAgent.onPageEnd("PickCalenderActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
