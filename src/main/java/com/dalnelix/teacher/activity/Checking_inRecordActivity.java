/*
 * Shows a teacher's sign-in records for one month in a pull-to-refresh list that loads in pages,
 * with the teacher's name, school and avatar taken from the same response. initView binds the
 * views and the adapter, and initData then asks for page 0 and wires up the back button, the month
 * picker, refresh and load-more, and row taps. SignRecords sends the page number and chosen month,
 * and its callback either replaces the adapter's rows (page 0) or appends to them. The fields
 * `time`, `calendar1` and `start` carry the chosen month and the current page between these calls.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SignRecordtimeAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.SignRecordBean;
import com.dalnelix.teacher.network.model.SignRecordRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Checking_inRecordActivity extends BaseActivity {


    private ImageView back;
    private TextView screen_time;
    private TextView teacher_name;
    private TextView schoolname;
    private SimpleDraweeView simpleDraweeView;
    private XRecyclerView recyclerView;
    /**
     * Month as yyyy-MM, sent as yearMonth. It is assigned only in the picker callback, so it stays
     * null until the user picks a month.
     */
    private String time;
    private SignRecordtimeAdapter signRecordtimeAdapter;
    /**
     * Rebuilt for every response, so it holds only the rows of the latest page, not the whole
     * list.
     */
    private List<SignRecordBean.DataBean.ListDataBean> listtime;
    /**
     * Index of the last page asked for. Refresh sets it to 0 and each load-more adds 1, so after
     * one refresh and two load-mores it is 2.
     */
    private int start;
    /**
     * Calendar for the last picked month, passed to the picker so it reopens on that month. It is
     * null until the first pick.
     */
    private Calendar calendar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pattern gives a four-digit year, a hyphen and a two-digit month, matching what
        // getTime produces.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        String Curdate = sdf.format(curDate);
        // Only the label shows the current month. `time` is not set here, so requests made before
        // a pick carry no month.
        screen_time.setText(Curdate);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checking_in_record;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        back = findViewById(R.id.back);
        screen_time = findViewById(R.id.screen_time);
        teacher_name = findViewById(R.id.teacher_name);
        schoolname = findViewById(R.id.schoolname);
        simpleDraweeView = findViewById(R.id.teacher_image);
        recyclerView = findViewById(R.id.recycle_record);
        signRecordtimeAdapter = new SignRecordtimeAdapter(Checking_inRecordActivity.this);
        // With both switches on, swipe and scroll-to-end reach onRefresh and onLoadMore below.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Checking_inRecordActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(signRecordtimeAdapter);

    }

    @Override
    protected void initData() {

        // The first load asks for page 0, so its rows replace whatever the adapter holds.
        SignRecords(0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        screen_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePop();

            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 makes the response replace the list instead of appending to
                // it.
                start = 0;
                SignRecords(start);
            }

            @Override
            public void onLoadMore() {
                // Advances before the request, so the page number that is sent is one past the
                // previous one.
                start++;
                SignRecords(start);
            }
        });
        // A tapped row reports its key, which opens LegWorkActivity with the key under the extra
        // "id".
        signRecordtimeAdapter.setOnClicktext(new SignRecordtimeAdapter.OnClicktext() {
            @Override
            public void onClick(String key) {
                Intent intent = new Intent(Checking_inRecordActivity.this, LegWorkActivity.class);
                intent.putExtra("id", key);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds a year-and-month picker, since the type flags show only the first two columns.
     * Confirming stores and shows the month, reloads from page 0 and keeps a Calendar for the next
     * opening.
     */
    private void timePop() {
        TimePickerView  pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                screen_time.setText(time);
                // Paging restarts so the new month's first page replaces the previous month's
                // rows.
                start = 0;
                SignRecords(0);
                //加载列表加载数据
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
                Date date1 = null;
                try {
                    // Parses back the string just formatted with the same pattern, which turns it
                    // into a Calendar that setDate can take.
                    date1 = sdf1.parse(time);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitText("确定")//确定按钮文字
                .setTitleText("选择日期")//标题文字
                .setDate(calendar1)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * The parameter `start` hides the field of the same name. The callback reads this final copy,
     * so a response is sorted as replace or append by the page it was asked for.
     */
    private void SignRecords(final int start) {
        // Every request value is sent as a string, built by concatenating with "".
        String userid = "" + ServerApi.USER_ID;
        String siteType = "15";
        String yearMonth = time;
        String version = "zcg";
        String current = "" + start;
        // Each page asks for 10 rows.
        String size = "10";
        // Current epoch milliseconds times 1000, as text. For example, 1500 ms becomes "1500000".
        String curTime = "" + String.valueOf(System.currentTimeMillis() * 1000);

        SignRecordRequest key = new SignRecordRequest(userid, siteType, yearMonth, version, current, size, curTime);
        mNetManager.getData(ServerApi.Api.SignRecord, key, new JsonCallback<SignRecordBean.DataBean>(SignRecordBean.DataBean.class) {

            @Override
            public void onSuccess(SignRecordBean.DataBean dataBean, Call call, Response response) {
                // A null body leaves the header and list as they were, but the loading indicators
                // below are still stopped.
                if (dataBean != null) {
                    schoolname.setText(dataBean.getSchoolName());
                    teacher_name.setText(dataBean.getTeacherName());
                    simpleDraweeView.setImageURI(dataBean.getAvatarUrl());
                    if (dataBean.getListData() != null) {
                        listtime = new ArrayList<>();
                        listtime.addAll(dataBean.getListData());
                        // Page 0 replaces the adapter's rows and any later page appends, so the
                        // list grows by at most 10 per load-more.
                        if (start == 0) {
                            signRecordtimeAdapter.setData(listtime);
                        } else {
                            signRecordtimeAdapter.addData(listtime);
                        }
                    }
                }
                // Both are called because this one callback serves refresh and load-more alike,
                // and whichever indicator is running has to stop.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });


    }

    /**
     * Uses the same yyyy-MM pattern as onCreate and the parse in timePop, so label, request value
     * and parsed Calendar all agree.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
