/*
 * Shows one calendar month of a teacher's trainees, fetched a page at a time from the
 * My_student_xylb endpoint and handed to MytraineeAdapter together with that month's week ranges.
 * CreateWeek splits the month held in calendar into weeks that end on a Sunday or at month end,
 * and it fills Weeks, which every request carries, so the weeks must be built before any fetch;
 * initData does this before its first load. Pull-to-refresh, search, the sort toggle and month
 * changes all restart at page 0, while load-more asks for the pageIndex that each non-empty
 * response advances. Month changes go through doResult, reached by a horizontal swipe over the
 * list or a fling on the scroll view skt. A full-screen notice dialog appears until the current
 * user confirms it.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.MytraineeAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.MytraineeBean;
import com.dalnelix.teacher.network.model.MytraineeRequest;
import com.dalnelix.teacher.utils.DateUtils;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.dalnelix.teacher.view.VerticalScrollView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnTouchListener only so touches on skt can be passed to mGestureDetector.
 */
public class MytraineeActivity extends BaseActivity implements View.OnTouchListener {
    // 上一个月
    private String previousMonthString;
    // 下一个月
    private String nextMonthString;
    // 项目中需要用到的加工日期集合
    private List<List<String>> Weeks;
    // 每周的首末日期(dd日)
    private List<List<String>> dayWeeks;
    /**
     * Month label; CreateWeek writes it as year年month月 with no zero padding.
     */
    @BindView(R.id.text_rq)
    TextView text_rq;
    /**
     * Shows dayWeeks in List.toString form.
     */
    @BindView(R.id.dyh)
    TextView text_dyh;
    @BindView(R.id.skt)
    VerticalScrollView skt;
    // 当月超过4周时显示
    @BindView(R.id.text5)
    TextView text5;
    // 当月超过5周时显示
    @BindView(R.id.text6)
    TextView text6;
    // 下拉刷新
    @BindView(R.id.trl_refresh4)
    TwinklingRefreshLayout trlRefresh;
    /**
     * Sent as teacherId with every request; initData reads it from the extra "bbb" and falls back
     * to ServerApi.USER_ID when that extra is missing.
     */
    private String traineeId;
    /**
     * Month cursor shared by CreateWeek and doResult; after CreateWeek its day-of-month is the
     * last day of the month.
     */
    private Calendar calendar;
    private int displayMode;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.mystudent_ss)
    EditText mystudent_ss;
    @BindView(R.id.mystudent_btn)
    Button mystudent_btn;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.layout_ll_loading2)
    LinearLayout mLayoutLoading2;
    @BindView(R.id.education_sss)
    TextView education_sss;
    /**
     * After initData these two are always opposite, "1"/"0" while upup shows and "0"/"1" after one
     * tap; only orderState goes into the request.
     */
    private String filterState = "0";
    private String orderState = "0";
    @BindView(R.id.upup)
    ImageView upup;
    @BindView(R.id.downdown)
    ImageView downdown;
    // 每页20条
    private int pageSize = 20;
    // 需要请求的第几页(默认从0开始)
    private int pageIndex = 0;
    @BindView(R.id.rv_mystudent)
    RecyclerView rv_mystudent;
    // 这个集合用来装第一行的日期值
    private List<List<String>> Array_title1 = new ArrayList<>();
    /**
     * Array1 and Array2 gather the days of the week being built; at each Sunday and at the month's
     * last day they are copied into Array_title1 and Array_title2 and cleared.
     */
    private List<String> Array1 = new ArrayList<String>();
    // 这个集合用来装第二行的日期值
    private List<List<String>> Array_title2 = new ArrayList<>();
    private List<String> Array2 = new ArrayList<String>();
    /**
     * Rows gathered across pages; emptied whenever a page-0 response arrives.
     */
    private List<MytraineeBean.DataBean> mytraineeBean = new ArrayList<>();
    private MytraineeAdapter mytraineeAdapter;
    /**
     * newArray and originArr are working values for CreateWeek and keep the last week's lists
     * afterwards.
     */
    private List<String> newArray;
    private List<String> originArr;
    // 搜索数据
    private String searchText;
    /**
     * Set by the search button and cleared after every successful response, so the search-only
     * branch applies just to the first response that follows a search.
     */
    private boolean searchMode;
    //监听滑动事件
    private static final int FLING_MIN_DISTANCE = 50;//移动最小距离
    /**
     * With a minimum of 0, any nonzero horizontal fling speed passes the velocity check in
     * onFling.
     */
    private static final int FLING_MIN_VELOCITY = 0;//移动最小速度
    GestureDetector mGestureDetector;
    /**
     * Action codes for doResult: RIGHT steps back one month and LEFT steps forward one.
     */
    final int RIGHT = 0;
    final int LEFT = 1;
    private boolean left = false;
    private boolean right = false;
    @BindView(R.id.ymd)
    TextView ymd;
    @BindView(R.id.fh_xgtj)
    ImageView fh_xgtj;
    @BindView(R.id.gjsx)
    TextView gjsx;
    /**
     * Drag offsets from the latest onScrollChanged call, end point minus start point.
     */
    private float scrollDeltaX;
    private float scrollDeltaY;
    private boolean isScrolling = false;
    private MytraineeAdapter.OnItemClickListener mListener;
    private int lastValue = -1;

    //获取eventBus发送的消息
    @Subscribe
    public void getEventBus(String event) {
        if (event != null) {
            Toast.makeText(this, event, Toast.LENGTH_SHORT).show();
        }
    }

    private Dialog mDialog;

    public void showDialog() {
        // Each call builds a new dialog, kept in mDialog so onDestroy can dismiss it.
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        mDialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        // Copying the current attributes first keeps the window's other settings while only the
        // size is overridden.
        lp.copyFrom(window.getAttributes());
        //设置宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // With cancel off, neither the back key nor an outside touch closes it; only bt_confirm
        // does.
        mDialog.setCancelable(false);
        // bt_confirm has to be found here before the click listener below is attached to it.
        initDialogView(view);
        //当前用户已确认过则不再弹出该弹框
        SharedPreferences spf = getSharedPreferences("zjl",
                Context.MODE_PRIVATE);
        String userId = spf.getString("userIdd", "");
        String mystudent = spf.getString("mystudent", "");

        // The dialog stays hidden only when the saved user id equals the current ServerApi.USER_ID
        // and the flag was saved, so a different user sees it again; dismiss on a dialog that was
        // never shown has no effect.
        if (userId.equals(ServerApi.USER_ID) && mystudent.equals("mystudent")) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }

        //点击确认按钮使弹框消失
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                //点击确认以后把新的用户id和mystudent存到sharedpreference
                SharedPreferences sp = getSharedPreferences("zjl",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("userIdd", ServerApi.USER_ID + "");
                editor.putString("mystudent", "mystudent");
                // commit writes synchronously, so the flag is on disk before the next check.
                editor.commit();
            }
        });
    }

    private TextView bt_confirm;

    private void initDialogView(View view) {
        bt_confirm = view.findViewById(R.id.bt_confirm);
    }

    // 创建日期
    public void CreateWeek(Calendar c) {
        // 获得当前的年和月份
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month used for the label and
        // for getMonthOfDay.
        int month = c.get(Calendar.MONTH) + 1;
        Log.i("MainActivityFilter", "当前的年份为：" + c.get(Calendar.YEAR));
        Log.i("MainActivityFilter", "当前的月份为：" + (c.get(Calendar.MONTH) + 1));
        SimpleDateFormat df = new SimpleDateFormat();
        df.applyPattern("yyyy-MM-dd");
        // 判断一个月有多少天
        int mDay = DateUtils.getMonthOfDay(year, month);
        // Clearing first lets CreateWeek run again for another month without weeks from the
        // previous month carrying over.
        Array1.clear();
        Array2.clear();
        Array_title1.clear();
        Array_title2.clear();
        // 存储每一天的数据
        // 月第一天，月最后一天，每周的第一天，每周最后一天(星期天)
        for (int i = 0; i < DateUtils.getMonthOfDay(year, month); i++) {
            // Walks c through every day, so afterwards c sits on the month's last day; from
            // initData and doResult, c is the calendar field.
            c.set(Calendar.DATE, i + 1);
            int datve = i + 1;
            // 获取当前时间c的日期(yyyy-MM-dd)
            Date date1 = c.getTime();
            SimpleDateFormat df1 = new SimpleDateFormat();
            df1.applyPattern("yyyy-MM-dd");
            // A week closes on the month's last day or on a Sunday, tested in that order so a last
            // day that is a Sunday closes one week, not two. Example: a 31-day month whose 1st is
            // a Sunday gives weeks 1, 2–8, 9–15, 16–22, 23–29 and 30–31, six in all.
            if (datve == DateUtils.getMonthOfDay(year, month)) {
                String w1 = "" + df1.format(date1);
                List<String> colers22 = new ArrayList<>();
                Array2.add(w1);
                colers22.addAll(Array2);
                // A copy is stored because Array2 is cleared and reused for the next week.
                Array_title2.add(colers22);
                Array2.clear();
            } else {
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    String w1 = "" + df1.format(date1);
                    List<String> colers22 = new ArrayList<>();
                    Array2.add(w1);
                    colers22.addAll(Array2);
                    Array_title2.add(colers22);
                    Array2.clear();
                } else {
                    String w1 = "" + df1.format(date1);
                    List<String> colers22 = new ArrayList<>();
                    // Other days wait in Array2 until their week closes.
                    Array2.add(w1);
                }
            }
            // 获取当前时间c的日数
            Date date2 = c.getTime();
            SimpleDateFormat df2 = new SimpleDateFormat();
            df2.applyPattern("dd日");
            // Same split as above with "dd日" labels, so Array_title1 and Array_title2 match week
            // by week.
            if (datve == DateUtils.getMonthOfDay(year, month)) {
                String w1 = "" + df2.format(date2);
                List<String> colers22 = new ArrayList<>();
                Array1.add(w1);
                colers22.addAll(Array1);
                Array_title1.add(colers22);
                Array1.clear();
            } else {
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    String w1 = "" + df2.format(date2);
                    List<String> colers22 = new ArrayList<>();
                    Array1.add(w1);
                    colers22.addAll(Array1);
                    Array_title1.add(colers22);
                    Array1.clear();
                } else {
                    String w1 = "" + df2.format(date2);
                    List<String> colers22 = new ArrayList<>();
                    Array1.add(w1);
                }
            }
        }
        // 更新当前月的日期
        text_rq.setText(year + "年" + month + "月");
        // 项目中需要用到的加工日期集合
        Weeks = new ArrayList<>();
        // Each week is reduced to its first and last date in yyyy-MM-dd; a one-day week gives the
        // same date twice. These pairs are the Weeks sent with each request.
        for (int i = 0; i < Array_title2.size(); i++) {
            newArray = new ArrayList<String>();
            // 原数组
            originArr = Array_title2.get(i);
            // 取每周的第一天和最后一天
            newArray.add(originArr.get(0));
            newArray.add(originArr.get(originArr.size() - 1));
            Weeks.add(newArray);
        }
        // 每周的首末日期(dd日)
        dayWeeks = new ArrayList<>();
        for (int i = 0; i < Array_title1.size(); i++) {
            List<String> newArray2 = new ArrayList<String>();
            // 原数组
            List<String> originArr2 = Array_title1.get(i);
            // 取每周的第一天和最后一天
            newArray2.add(originArr2.get(0));
            newArray2.add(originArr2.get(originArr2.size() - 1));
            dayWeeks.add(newArray2);
        }
        // For the six-week example above this reads [[01日, 01日], [02日, 08日], ...].
        text_dyh.setText("" + dayWeeks);
        // 按当月的周数显示第五、第六周
        if (Array_title2.size() > 5) {
            text5.setVisibility(View.VISIBLE);
            text6.setVisibility(View.VISIBLE);
        } else if (Array_title2.size() > 4) {
            text5.setVisibility(View.VISIBLE);
            text6.setVisibility(View.GONE);
        } else {
            text5.setVisibility(View.GONE);
            text6.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        //设置状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_mystudent.setLayoutManager(layoutManager);
        rv_mystudent.setNestedScrollingEnabled(false);

        //按页对齐列表项
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling settle on a single aligned item.
        snapHelper.attachToRecyclerView(rv_mystudent);

        // 设置刷新的头部和底部
        HeadRefreshView headView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //刷新时执行的方法
                getMytraineeList(0, 20, traineeId, Weeks, orderState + "", "");
                mystudent_ss.setText("");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载更多时执行的方法
                super.onLoadMore(refreshLayout);
                // Asks for pageIndex, the next page not yet fetched, with the last search term.
                getMytraineeList(pageIndex, 20, traineeId, Weeks, orderState + "", searchText == null ? "" : searchText);
            }
        });

        fh_xgtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mystudent_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed; blank input only shows a toast and sends nothing.
                searchText = mystudent_ss.getText().toString().trim();
                if (searchText.equals("")) {
                    ToastUtils.showToast(OkGo.getContext(), "请输入要查询的内容");
                    return;
                }
                // searchMode makes an empty result show a toast instead of the no-data panel.
                searchMode = true;
                getMytraineeList(0, 20, traineeId, Weeks, orderState + "", searchText + "");
                Log.e("------gdfsgew----", searchText);
            }
        });

        gjsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MytraineeActivity.this, Mytrainee3Activity.class);
                // Passes traineeId to the next screen under the extra "bb".
                intent.putExtra("bb", traineeId + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Spinner for the first load; both callbacks of getMytraineeList hide it.
        mLayoutLoading.setVisibility(View.VISIBLE);
        mytraineeAdapter = new MytraineeAdapter(this, mListener);

        rv_mystudent.setAdapter(mytraineeAdapter);
        //列表上的横向滑动用来切换月份
        MytraineeAdapter mys = new MytraineeAdapter(this, new MytraineeAdapter.OnItemClickListener() {
            @Override
            public boolean onScrollChanged(View view, int position, MotionEvent event1, MotionEvent event2, float vX, float vY) {

                scrollDeltaX = event2.getX() - event1.getX();
                //Y方向的滚动距离
                scrollDeltaY = event2.getY() - event1.getY();

                // A mainly horizontal move longer than FLING_MIN_DISTANCE changes the month.
                // Other moves do nothing.
                if (Math.abs(scrollDeltaX) <= FLING_MIN_DISTANCE || Math.abs(scrollDeltaX) <= Math.abs(scrollDeltaY)) {
                    return true;
                }
                // Example: dx −80 and dy 30 pass both checks and go LEFT, to the next month; dx 40
                // is stopped by the check above.
                if (scrollDeltaX > 0) {
                    // 向右滑
                    doResult(RIGHT);
                }else if(scrollDeltaX < 0){
                    // 向左滑
                    doResult(LEFT);
                }
                return true;
            }
        });
        rv_mystudent.addOnItemTouchListener(mys);

        // Starts at the current month; CreateWeek runs before the first fetch so Weeks is filled
        // when it is sent.
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        CreateWeek(calendar);
        Intent intent = getIntent();
        if (intent != null) {
            traineeId = intent.getStringExtra("bbb");
            if (traineeId == null) {
                traineeId = ServerApi.USER_ID;
            }
        }

        // filterState starts as "0", so this runs once and sets the first toggle state with
        // orderState "0" without starting a refresh.
        if (filterState.equals("0")) {
            upup.setVisibility(View.VISIBLE);
            downdown.setVisibility(View.GONE);
            filterState = "1";
            orderState = "0";
            education_sss.setBackgroundResource(R.drawable.shaixuan_yyy);
            upup.setColorFilter(Color.parseColor("#FFA500"));
            education_sss.setHintTextColor(Color.parseColor("#FFA500"));
        }

        education_sss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap switches to the other state and calls startRefresh, which runs
                // onRefresh and reloads page 0 with the new orderState.
                if (filterState.equals("0")) {
                    upup.setVisibility(View.VISIBLE);
                    downdown.setVisibility(View.GONE);
                    filterState = "1";
                    orderState = "0";
                    education_sss.setBackgroundResource(R.drawable.shaixuan_yyy);
                    upup.setColorFilter(Color.parseColor("#FFA500"));
                    education_sss.setHintTextColor(Color.parseColor("#FFA500"));
                    trlRefresh.startRefresh();
                } else if (filterState.equals("1")) {
                    downdown.setVisibility(View.VISIBLE);
                    upup.setVisibility(View.GONE);
                    filterState = "0";
                    orderState = "1";
                    downdown.setColorFilter(Color.parseColor("#cccccc"));
                    education_sss.setBackgroundResource(R.drawable.shaixuan_jj);
                    education_sss.setHintTextColor(Color.parseColor("#cccccc"));
                    trlRefresh.startRefresh();
                }

            }
        });

        mGestureDetector = new GestureDetector(this, myGestureListener1);
        skt.setOnTouchListener(this);
        // SimpleOnGestureListener.onDown returns false, so onTouch returns false on the down
        // event; a long-clickable skt takes the down itself, so the later move and up events still
        // arrive here and onFling can fire.
        skt.setLongClickable(true);
        // searchText is still null at this point and is passed on as the search term.
        getMytraineeList(0, 20, traineeId, Weeks, "1", searchText);
    }

    @SuppressLint("WrongConstant")
    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                System.out.println("go right");
                SimpleDateFormat df3 = new SimpleDateFormat();
                // 上一个月
                calendar.add(calendar.MONTH, -1);
                Date date3 = calendar.getTime();
                df3.applyPattern("yyyy年MM月");
                previousMonthString = "" + df3.format(date3);
                // CreateWeek below overwrites this zero-padded text with its unpadded form, while
                // ymd keeps the padded one.
                text_rq.setText(previousMonthString);
                CreateWeek(calendar);
                mLayoutLoading2.setVisibility(View.VISIBLE);
                ymd.setText(previousMonthString);
                Toast.makeText(this, "向右滑动", Toast.LENGTH_SHORT).show();
                // A month change reloads from page 0 and drops any search term.
                getMytraineeList(0, 20, traineeId, Weeks, orderState + "", "");
                break;
            case LEFT:
                SimpleDateFormat df4 = new SimpleDateFormat();
                // 下一个月
                calendar.add(calendar.MONTH, 1);
                Date date4 = calendar.getTime();
                df4.applyPattern("yyyy年MM月");
                nextMonthString = "" + df4.format(date4);
                text_rq.setText(nextMonthString);
                CreateWeek(calendar);
                mLayoutLoading2.setVisibility(View.VISIBLE);
                ymd.setText(nextMonthString);
                Toast.makeText(this, "向左滑动", Toast.LENGTH_SHORT).show();
                getMytraineeList(0, 20, traineeId, Weeks, orderState + "", "");
                break;
        }
    }

    // 获取学员数据
    private void getMytraineeList(int pageIndex, Integer page, String teacherId, List<List<String>> weekss, String orderPage, String searchText) {
        // The term is stored so that load-more repeats it.
        MytraineeActivity.this.searchText = searchText;
        MytraineeRequest request = new MytraineeRequest(pageIndex + "", 20, teacherId, Weeks, orderState, searchText, System.currentTimeMillis() * 1000 + "");
        // 接口地址
        mNetManager.getData(ServerApi.Api.My_student_xylb, request, new JsonCallback<MytraineeBean>(MytraineeBean.class) {
            @Override
            public void onSuccess(MytraineeBean model, Call call, Response response) {

                // A search with no results empties the list but leaves the no-data panel as it
                // was.
                if ((model == null || model.getData() == null || model.getData().isEmpty()) && searchMode == true) {
                    mytraineeBean.clear();
                    mytraineeAdapter.setData(mytraineeBean, Weeks, teacherId, displayMode);
                    ToastUtils.showToast(OkGo.getContext(), "没有查询的数据");
                } else if (model == null || model.getData() == null || model.getData().size() <= 0) {
                    // An empty page 0 clears the list and shows the no-data panel. An empty later
                    // page only reports that there is no more data.
                    if (pageIndex == 0) {
                        mytraineeBean.clear();
                        mytraineeAdapter.setData(mytraineeBean, Weeks, teacherId, displayMode);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText(R.string.class_no_history);
                    } else {
                        ToastUtils.showToast(OkGo.getContext(), "没有更多数据啦");
                    }
                } else {
                    // A page-0 result replaces the list and resets the counter, which the
                    // increment below then makes 1; each later non-empty page adds 1. Example: a
                    // refresh then two load-mores leave pageIndex at 3.
                    if (pageIndex == 0) {
                        mytraineeBean.clear();
                        // 置0
                        MytraineeActivity.this.pageIndex = 0;
                    }
                    mytraineeBean.addAll(model.getData());
                    mytraineeAdapter.setData(mytraineeBean, Weeks, teacherId, displayMode);
                    mRlNoData.setVisibility(View.GONE);
                    MytraineeActivity.this.pageIndex++;
                }
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutLoading2.setVisibility(View.GONE);
                // Cleared after any success, whichever branch ran.
                searchMode = false;
                //结束刷新
                trlRefresh.finishRefreshing();
                //结束加载后续数据
                trlRefresh.finishLoadmore();
            }

            @Override
            public void onErrors(String errorCode, String error) {
                // On error the list, pageIndex and searchMode stay as they were; only the loading
                // views and refresh states are reset.
                Log.e("---数据请求error---", errorCode);
                LogUtils.d("===erro===" + error);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutLoading2.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });
    }

    /**
     * Handles flings on skt, which reach it through onTouch.
     */
    GestureDetector.SimpleOnGestureListener myGestureListener1 = new GestureDetector.SimpleOnGestureListener() {
        //重写onFling监听事件
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            //手指向左滑动
            float leftDistance = e1.getX() - e2.getX();
            //手指向右滑动
            float rightDistance = e2.getX() - e1.getX();
            // leftDistance is positive when the finger moves left; more than 50 px goes LEFT to
            // the next month, and the mirror case goes to the previous month. The listener returns
            // false either way.
            if (leftDistance > FLING_MIN_DISTANCE
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                doResult(LEFT);
            }
            else if (rightDistance > FLING_MIN_DISTANCE
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                doResult(RIGHT);
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // showDialog runs before super.onCreate; it uses only its own inflated view and
        // SharedPreferences, none of the activity's layout fields.
        showDialog();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns whatever the detector reports for the event.
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytrainee;
    }
}
