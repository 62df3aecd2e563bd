/*
 * Shows a teacher's paged, month-filtered list of send and payment records, with pull-to-refresh,
 * load-more and a month picker. initData puts the current month into mTime and the header, sets up
 * the adapter and refresh listener, then requests page 1. Pull-to-refresh resets page to 1,
 * load-more increments it, and picking a month resets page and replaces mTime before requesting
 * again. Every request goes through getHistoricalDataList, whose callback clears mOnlineList only
 * on page 1, appends the returned rows, and switches between the empty view and the list.
 */
package com.dalnelix.teacher.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.model.SendHistoryBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.LoadRefreshView;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.calendarImage)
    LinearLayout mCalendarImage;
    @BindView(R.id.dateText)
    TextView mDateText;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built over mOnlineList, so the callback updates what this adapter renders by changing that
     * list and calling notifyDataSetChanged.
     */
    private BaseQuickAdapter<SendHistoryBean.DataBean, BaseViewHolder> mBaseQuickAdapter;
    /**
     * Month filter sent as monthParam, in the same yyyy-MM form that is written into the header,
     * so the picker can parse the header back.
     */
    private String mTime;
    private SendHistoryBean sendHistoryBean;
    /**
     * The list object handed to the adapter: page 1 responses clear it, later pages append to it,
     * and it is never replaced.
     */
    private ArrayList<SendHistoryBean.DataBean> mOnlineList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo with a fixed length of 10, so page 3 is the third request
     * of up to 10 rows for the current month.
     */
    private int page = 1;
    private StringBuffer stringBuffer = new StringBuffer();
    private StringBuffer stringBuffer1 = new StringBuffer();

    @Override
    protected void initView() {
        // Fills the @BindView fields and attaches the click handlers from the binding class; any
        // code that reads mRecyclerView, mDateText or mSwipeRefreshLayout depends on this having
        // run.
        ButterKnife.bind(this);
        setImmerseLayout(this);
    }


    @Override
    protected void initData() {
        // The same yyyy-MM pattern is used in getTimeMethod, so the month text shown here can be
        // parsed back there.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        mTime = simpleDateFormat.format(date);
        mDateText.setText(simpleDateFormat.format(date));
        // Gives the refresh layout to the page manager that the request callback later reaches
        // through getPageManage to show either the empty view or the list.
        setPageManage(mSwipeRefreshLayout);
        initHistoricalDataView();
        initSwipeRefreshLayout();
        getHistoricalDataList();
    }

    private void initHistoricalDataView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row uses activity_today_data1 and is filled from the matching DataBean in
        // mOnlineList.
        mBaseQuickAdapter = new BaseQuickAdapter<SendHistoryBean.DataBean, BaseViewHolder>(
                R.layout.activity_today_data1, mOnlineList) {


            @Override
            protected void convert(BaseViewHolder helper, SendHistoryBean.DataBean item) {
                if (item != null) {
                    // createTime is divided by 1000, so it is treated as milliseconds and
                    // timeFormat receives seconds.
                    helper.setText(R.id.time, OtherUtil.timeFormat(item.getCreateTime() / 1000L, 5));


                    //付款状态
                    if (item.getPayStatusFlag() != null) {
                        // Pay flag colours the status text: 0 black, 1 green, 2 and 3 orange. Any
                        // other non-null value sets neither text nor colour.
                        switch (item.getPayStatusFlag()) {
                            case 0:
                                helper.setText(R.id.Pay, item.getPayStatus());
                                helper.setTextColor(R.id.Pay, Color.parseColor("#000000"));
                                break;
                            case 1:

                                helper.setText(R.id.Pay, item.getPayStatus());
                                helper.setTextColor(R.id.Pay, Color.parseColor("#13990C"));
                                break;
                            case 2:
                            case 3:
                                helper.setText(R.id.Pay, item.getPayStatus());
                                helper.setTextColor(R.id.Pay, Color.parseColor("#FF6C00"));
                                break;
                        }
                    } else {
                        // A missing pay flag still shows the status text, in red.
                        helper.setText(R.id.Pay, item.getPayStatus());
                        helper.setTextColor(R.id.Pay, Color.parseColor("#FF0000"));
                    }


                    //发送状态
                    if (item.getSendStatusFlag() != null) {
                        // Send flag 1 is green and 2 is orange. Other non-null values set neither
                        // text nor colour, and a null flag falls to the red branch below.
                        if (item.getSendStatusFlag() == 1) {
                            helper.setText(R.id.Send, item.getSendStatus());
                            helper.setTextColor(R.id.Send, Color.parseColor("#13990C"));
                        } else if (item.getSendStatusFlag() == 2) {
                            helper.setText(R.id.Send, item.getSendStatus());
                            helper.setTextColor(R.id.Send, Color.parseColor("#FF6C00"));
                        }
                    } else {
                        helper.setText(R.id.Send, item.getSendStatus());
                        helper.setTextColor(R.id.Send, Color.parseColor("#FF0000"));
                    }

                    //学生名字
                    helper.setText(R.id.name, item.getStudentName());
                    //电话号码
                    helper.setText(R.id.tel, item.getMobile());
                    //课程名字
                    helper.setText(R.id.course, item.getCourseName());

                }
            }
        };
        mRecyclerView.setAdapter(mBaseQuickAdapter);
        // LoadRefreshView supplies the footer shown while the next page is being fetched.
        mBaseQuickAdapter.setLoadMoreView(new LoadRefreshView());
        mBaseQuickAdapter.notifyDataSetChanged();
        // page is incremented before the request, so the callback sees a page above 1 and appends
        // rather than clearing.
        mBaseQuickAdapter.setOnLoadMoreListener(() -> {
            page++;
            getHistoricalDataList();
        }, mRecyclerView);

    }

    private void initSwipeRefreshLayout() {
        // The first spinner colour comes from the app's baseColor resource, and the rest are fixed
        // colours.
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.baseColor),
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.BLACK);

        //设置下拉刷新的监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //系统自动回调该方法，我们只需要在里面编写需要刷新的具体逻辑即可
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear mOnlineList, so the refresh
                // replaces the rows instead of duplicating them.
                page = 1;
                getHistoricalDataList();
            }
        });
    }

    //获取数据
    private void getHistoricalDataList() {
        // One request per page: the teacher id is added by addTeacherId, with pageNo, a page size
        // of 10 and the selected month.
        OkGoUtil.getInstance().POST("/app/log/pushLink/getPushLinkLog")
                .addTeacherId()
                .params("pageNo", String.valueOf(page))
                .params("length", "10")
                .params("monthParam", mTime)
                .request(true, new RequestCallback() {


                    @Override
                    public void success(String callback) {
                        // This field can be null once the binding's unbind has cleared it, so the
                        // spinner is only stopped while the view is still bound.
                        if (mSwipeRefreshLayout != null) {
                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        sendHistoryBean = GsonUtil.parseJsonToBean(callback, SendHistoryBean.class);

                        // A response that does not parse stops here, leaving the list, footer and
                        // page state as they were.
                        if (sendHistoryBean == null) return;
                        // Page 1 replaces the rows and later pages add to them.
                        if (page == 1) {
                            mOnlineList.clear();
                        }
                        List<SendHistoryBean.DataBean> data = sendHistoryBean.getData();
                        if (data.size() != 0) {
                            mOnlineList.addAll(data);
                        }

                        // A full page of 10 or more rows keeps load-more open; a short or empty
                        // page ends it with loadMoreEnd(true). For example, page 2 returning 4
                        // rows appends them and then closes load-more.
                        if (sendHistoryBean.getData().size() != 0) {
                            if (sendHistoryBean.getData().size() >= 10) {
                                mBaseQuickAdapter.setNewData(mOnlineList);
                            } else {
                                mBaseQuickAdapter.loadMoreEnd(true);
                            }
                        } else {
                            mBaseQuickAdapter.loadMoreEnd(true);
                        }

                        // The empty view depends on the whole accumulated list, so an empty later
                        // page still shows the rows from earlier pages.
                        if (mOnlineList.size() == 0) {
                            getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_ORDER);
                        } else {
                            getPageManage().showSuccess();
                        }

                        // Redraws after appends, including the cases where setNewData was not
                        // called.
                        mBaseQuickAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    /**
     * The binding class routes both clicks here: the back view closes the screen and the calendar
     * view opens the month picker.
     */
    @OnClick({R.id.buy_titleBack, R.id.calendarImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_titleBack:
                finish();
                break;
            case R.id.calendarImage:
                getTimeMethod();
                break;
        }
    }

    private void getTimeMethod() {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        /**
         * @description    时间控件封装
         */
        Calendar instance = Calendar.getInstance();
        // Unless the header reads "本月", the shown month is parsed so the picker opens on it. If
        // parsing fails, the picker opens on the current time.
        boolean isThisMonth = mDateText.getText().toString().equals("本月");
        if (!isThisMonth) {
            //将日期按格式转化
            try {
                Date shownMonth = simpleDateFormat.parse(mDateText.getText().toString());
                instance.setTime(shownMonth);
            } catch (ParseException p) {
                p.printStackTrace();
            }
        }
        // The boolean flags show only the year and month columns. The chosen date is formatted
        // back to yyyy-MM.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            /**
             * 选中时间回调
             */
            @Override
            public void onTimeSelect(Date date, View v) {//可根据需要自行截取数据显示
                final String dateString = simpleDateFormat.format(date);
                mDateText.setText(dateString);
                mDateText.setText(simpleDateFormat.format(date));
                //先清空buffer里面的值，并初始化界面显示头部为选择的时间段
                stringBuffer1.setLength(0);
                mDateText.setText(simpleDateFormat.format(date));
                // A new month restarts at page 1, so the callback clears the previous month's
                // rows.
                page = 1;
                stringBuffer.append(dateString);
                // mTime has to change before the request, because getHistoricalDataList reads it
                // as monthParam.
                mTime = dateString;
                getHistoricalDataList();
                mBaseQuickAdapter.notifyDataSetChanged();
            }
        }).setDate(instance)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build()
                .show();
    }
}
