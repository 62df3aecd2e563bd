/*
 * Shows one day's list for a school in two tabs, both loaded through the Education_jw request: tab
 * lml (listType "0") fills education_lv through EducationaladminstrationlistAdapter, and tab lml2
 * (listType "1") fills rvListView through ClassListAdapter1. initView wires the tabs,
 * pull-to-refresh and the role spinner. initData builds the adapters, sets today as selectedDate,
 * loads page 0 and hooks up the swipe handlers. Flings on sk1/sk2 and swipes on either list go
 * through doResult, which moves startDate by one day and reloads page 0. The request builders read
 * the fields timeRange, selectedDate, roleType and listType, while the shared page counter and
 * searchMode flag decide whether a reply replaces rows, appends them or shows the empty view. Two
 * EventBus String subscribers turn posted "status-id" messages into classStatus, push it to the
 * list adapter and fire follow-up requests.
 */
package com.dalnelix.teacher.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ClassListAdapter1;
import com.dalnelix.teacher.adapter.EducationaladminstrationlistAdapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.Education1Request;
import com.dalnelix.teacher.network.model.EducationRequest;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean1;
import com.dalnelix.teacher.network.model.TestSheetxqRequest1;
import com.dalnelix.teacher.network.model.TesteducationBean;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.dalnelix.teacher.view.VerticalScrollView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EducationaladministrationlistFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Minimum horizontal travel, in MotionEvent X units, that onFling needs before it changes the
     * day; a fling of 50 or less does nothing.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    /**
     * With a threshold of 0, any fling whose horizontal speed is nonzero passes the speed test, so
     * in practice only the distance decides.
     */
    private static final int FLING_MIN_VELOCITY = 0;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    //上部分的控件
    @BindView(R.id.emmm1)
    ImageView emmm1;
    @BindView(R.id.emmm2)
    ImageView emmm2;
    @BindView(R.id.lkl)
    RelativeLayout lkl;
    @BindView(R.id.zskc)
    TextView zskc;
    @BindView(R.id.cskc)
    TextView cskc;
    @BindView(R.id.lml)
    LinearLayout lml;
    @BindView(R.id.lml2)
    LinearLayout lml2;

    //下面的文字
    @BindView(R.id.xt_time)
    TextView xt_time;
    @BindView(R.id.xq_xq)
    TextView xqxq;
    /**
     * Looked up in the host activity's layout rather than this fragment's; holds the time range as
     * "HH:MM-HH:MM", and education_btnn splits that text, so anything written here must keep that
     * shape.
     */
    private Button tesss;

    //中间的搜索框
    @BindView(R.id.education_ss)
    EditText education_ss;
    @BindView(R.id.education_btn)
    Button education_btn;
    @BindView(R.id.education_btnn)
    Button education_btnn;

    //筛选条件
    private String filterCriteria;
    /**
     * Built in Dialog as "HH:MM-HH:MM" and null until that dialog's first button is pressed; every
     * list request reads this field, not the argument of the same name.
     */
    private String timeRange;
    /**
     * Filled from tesss just before Dialog opens, which parses them with Integer.valueOf, so "09"
     * becomes 9.
     */
    private String startTimeH,startTimeM,endTimeH,endTimeM;
    private boolean searchMode;//搜索模式，不为true时，加载更多才有效
    private String schoolId;
    private ClassListAdapter1 mClassListAdapter1;

    @BindView(R.id.rv_list1)
    RecyclerView rvListView;


    //下部分的试听列表数据
    @BindView(R.id.education_lv)
    RecyclerView education_lv;
    //今日试听
    private EducationaladminstrationlistAdapter educationAdapter;
    /**
     * "0" or "1", following spinner position 0 or 1; sent with every list request and only takes
     * effect on the next one.
     */
    private String roleType = "0";
    /**
     * "0" selects tab lml, education_lv and getEducationList; "1" selects tab lml2, rvListView and
     * getEducationList1. Refresh, load-more, search and swipes all branch on it.
     */
    private String listType = "0";
    /**
     * Next page asked for by load-more, shared by both tabs; a page-0 reply resets it to 0, and
     * each non-empty reply adds 1.
     */
    private int page = 0;
    /**
     * Backing list of education_lv; after the first non-empty reply it is the same object as
     * dataBeans, so clearing dataBeans also empties it.
     */
    private List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> studentList;
    private List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> dataBeans;
    List<String> spinnerData = new LinkedList<>(Arrays.asList("学生", "老师"));
    //即将试听预计男姓名或者老师名字
    private List<EducationaladminstrationlistBean1.DataBean.StudentExtsBean> dataBeanss;

    /**
     * Status handed to the list adapter and to Education_jwdx; starts at "100", and the EventBus
     * handlers switch it among "100", "200" and "300".
     */
    private String classStatus = "100";
    private String classStatuss;
    /**
     * statusCode and detailId hold the two halves of the last message handled by getEventBus1.
     */
    private String statusCode;

    private String detailId;
    private String bookingDetailId;

    /**
     * Set to "1" by getdetailsList when the reply carries the matching entry; no other assignment
     * appears here.
     */
    private String has300Flag;
    private String has400Flag;
    private String aldialog;
    private NiceSpinner niceSpinner;
    private String selectedDate;
    /**
     * The day being shown; doResult moves it one day per swipe, so moves add up starting from
     * today.
     */
    private Calendar startDate = Calendar.getInstance();
    private String type;
    private String searchText;
    private ClassListAdapter1.OnItemClickListener mListener1;
    private EducationaladminstrationlistAdapter.OnItemClickListener mListener;

    @Override
    public Integer getLayoutView() {
        return R.layout.activity_educationaladministrationlist;
    }

    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.layout_ll_loading3)
    LinearLayout mLayoutLoading2;
    @BindView(R.id.trl_refresh1)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.sk1)
    VerticalScrollView sk1;
    @BindView(R.id.sk2)
    VerticalScrollView sk2;


    @Override
    protected void initView() {
        // Empty string if the preference is missing; passed unchanged to every list request.
        this.schoolId = sp.getString("schoolId", "");
        Log.e("----schoo----", schoolId);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        education_lv.setLayoutManager(layoutManager);

        // Only layoutManager's orientation is set on the next line, so layoutManagers keeps
        // LinearLayoutManager's default vertical orientation.
        LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        rvListView.setLayoutManager(layoutManagers);

        // Paired with the unregister in onDestroy; the two @Subscribe methods get posts only while
        // registered.
        EventBus.getDefault().register(this);

        // Reads the preference that getEventBus writes, falling back to "100".
        classStatuss = sp.getString("classStatus", classStatus);
        Log.e("--classStatuss--", classStatuss);
        type = sp.getString("usertype", "");
        Log.e("--拿到的type状态值--", type);
        tesss = getActivity().findViewById(R.id.tesss);

        HeadRefreshView headRefreshView = new HeadRefreshView(getContext());
        trlRefresh.setHeaderView(headRefreshView);
        BottomRefreshView bottomRefreshView = new BottomRefreshView(getContext());
        trlRefresh.setBottomView(bottomRefreshView);
        trlRefresh.setOverScrollRefreshShow(false);//禁止越界拖动

        //监听刷新
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // Reloads page 0 with an empty filter and clears the search box; timeRange, date and
            // role still apply because the request reads the fields. searchMode is not set here,
            // so an empty reply normally gives the toast rather than ffv.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (listType.equals("0")) {
                    getEducationList(0, schoolId, "", "", selectedDate, roleType, listType);
                    education_ss.setText("");
                } else {
                    getEducationList1(0, schoolId, "", "", selectedDate, roleType, listType);
                    education_ss.setText("");
                }
            }

            //加载更多
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (listType.equals("0")) {
                    getEducationList(page, schoolId, "", "", selectedDate, roleType, listType);
                } else {
                    getEducationList1(page, schoolId, "", "", selectedDate, roleType, listType);
                }
            }
        });

        // The spinner also belongs to the host activity. Further down it is shown for usertype
        // "15" and hidden for "7"; for any other value it keeps its layout visibility.
        niceSpinner = getActivity().findViewById(R.id.nice_spinner);
        niceSpinner.attachDataSource(spinnerData);
        niceSpinner.setTextSize(14);
        niceSpinner.setBackgroundColor(Color.parseColor("#40cccccc"));
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the hint and roleType change; no request is sent until refresh, search, a
                // tab click or a swipe.
                if (position == 0) {
                    education_ss.setHint("输入学员姓名/手机号");
                    roleType = "0";
                } else if (position == 1) {
                    education_ss.setHint("输入教师姓名/手机号");
                    roleType = "1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //判断用户类型
        if (this.type != null && this.type.equals("15")) {
            niceSpinner.setVisibility(View.VISIBLE);
        } else if (this.type != null && this.type.equals("7")) {
            niceSpinner.setVisibility(View.GONE);
        }

        // Starting colors match tab lml being selected, the same set the lml click applies.
        emmm1.setBackgroundColor(Color.parseColor("#80ffffff"));
        emmm2.setBackgroundColor(Color.parseColor("#90cccccc"));
        lkl.setBackgroundColor(Color.parseColor("#60ffffff"));
        zskc.setTextColor(Color.parseColor("#30000000"));
        cskc.setTextColor(Color.parseColor("#90000000"));

        lml.setBackgroundColor(Color.parseColor("#80ffffff"));
        lml.setOnClickListener(new View.OnClickListener() {
            // Switches to listType "0", sets searchMode so an empty reply shows ffv, and asks for
            // page 0 with the current filter. It then binds a new adapter holding studentList as
            // it is now; the reply, when it arrives, updates whichever adapter educationAdapter
            // refers to at that time.
            @Override
            public void onClick(View v) {
                lml.setBackgroundColor(Color.parseColor("#80ffffff"));
                lml2.setBackgroundColor(Color.parseColor("#90cccccc"));
                lkl.setBackgroundColor(Color.parseColor("#60ffffff"));

                zskc.setTextColor(Color.parseColor("#30000000"));
                emmm1.setBackgroundColor(Color.parseColor("#80ffffff"));
                emmm2.setBackgroundColor(Color.parseColor("#80ffffff"));
                cskc.setTextColor(Color.parseColor("#90000000"));

                listType = "0";
                searchMode = true;
                getEducationList(0, schoolId, filterCriteria, timeRange, selectedDate, roleType, listType);

                rvListView.setVisibility(View.GONE);
                sk1.setVisibility(View.VISIBLE);
                sk2.setVisibility(View.GONE);
                education_lv.setVisibility(View.VISIBLE);
                if (listType.equals("0")) {
                    educationAdapter = new EducationaladminstrationlistAdapter(getContext(), mListener);
                    educationAdapter.setData(studentList, listType, classStatus, statusCode, "", type, selectedDate);
                    education_lv.setAdapter(educationAdapter);
                }
            }
        });

        lml2.setBackgroundColor(Color.parseColor("#90cccccc"));
        lml2.setOnClickListener(new View.OnClickListener() {
            // Switches to listType "1" and binds a new ClassListAdapter1 over dataBeanss without
            // sending a request, so the tab shows whatever the last listType "1" load left. The
            // searchMode set here affects the next reply.
            @Override
            public void onClick(View v) {
                lml2.setBackgroundColor(Color.parseColor("#80ffffff"));
                lml.setBackgroundColor(Color.parseColor("#90cccccc"));
                lkl.setBackgroundColor(Color.parseColor("#60ffffff"));

                emmm2.setBackgroundColor(Color.parseColor("#80ffffff"));
                emmm1.setBackgroundColor(Color.parseColor("#80ffffff"));
                zskc.setTextColor(Color.parseColor("#90000000"));
                cskc.setTextColor(Color.parseColor("#30000000"));

                listType = "1";
                searchMode = true;
                education_lv.setVisibility(View.GONE);
                rvListView.setVisibility(View.VISIBLE);
                sk2.setVisibility(View.VISIBLE);
                sk1.setVisibility(View.GONE);
                if (listType.equals("1")) {
                    mClassListAdapter1 = new ClassListAdapter1(activity, mListener1);
                    mClassListAdapter1.setDataList(dataBeanss);
                    rvListView.setAdapter(mClassListAdapter1);
                }
            }
        });

    }

    /**
     * Opens a dialog with two 24-hour TimePickers preset from startTimeH/M and endTimeH/M. Those
     * must hold integer strings, which education_btnn fills before calling, or Integer.valueOf
     * throws. Neither back press nor an outside touch closes it; only its buttons do.
     */
    public void Dialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        RelativeLayout dialog = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.time_dialog, null);

        final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.time_picker);
        final TimePicker timePicker1 = (TimePicker) dialog.findViewById(R.id.time_picker1);

        Button button1 = (Button) dialog.findViewById(R.id.button11);
        Button button2 = (Button) dialog.findViewById(R.id.button22);
        final TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);


        Calendar calendar = Calendar.getInstance();
        // 返回当前时间对应的日期对象
        calendar.setTimeInMillis(System.currentTimeMillis());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(Integer.valueOf(startTimeH));
        timePicker.setCurrentMinute(Integer.valueOf(startTimeM));
        timePicker1.setIs24HourView(true);
        timePicker1.setCurrentHour(Integer.valueOf(endTimeH));
        timePicker1.setCurrentMinute(Integer.valueOf(endTimeM));


        alertDialog.setCancelable(false);//是否可退出
        alertDialog.setView(dialog);

        alertDialog.setTitle("设置时间信息");

        final AlertDialog ad = alertDialog.create();

        ad.setCanceledOnTouchOutside(false);
        ad.show();

        button1.setOnClickListener(new View.OnClickListener() {
            // Builds a zero-padded timeRange, for example 9:05 and 17:30 give "09:05-17:30", and
            // writes it to the field and to tesss before checking the order.
            @Override
            public void onClick(View v) {
                Integer hour = timePicker.getCurrentHour();
                Integer minute = timePicker.getCurrentMinute();
                Integer hour1 = timePicker1.getCurrentHour();
                Integer minute1 = timePicker1.getCurrentMinute();

                timeRange = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + "" + "-" + (hour1 < 10 ? "0" + hour1 : hour1) + ":" + (minute1 < 10 ? "0" + minute1 : minute1) + "";
                tesss.setText(timeRange);
                // Closes when start is not after end: any earlier hour, or the same hour with a
                // smaller or equal minute. 17:30 to 9:05 reaches the third branch instead, which
                // keeps the dialog open and shows textView1 while timeRange and tesss already hold
                // that range.
                if (hour < hour1 && minute < minute1 || hour < hour1 && minute == minute1 || hour == hour1 && minute < minute1 || hour < hour1 && minute > minute1) {
                    ad.dismiss();
                    textView1.setVisibility(View.GONE);
                } else if (hour == hour1 && minute == minute1) {
                    ad.dismiss();
                    textView1.setVisibility(View.GONE);
                } else if (hour > hour1 && minute > minute1 || hour == hour1 && minute > minute1 || hour > hour1 && minute == minute1 || hour > hour1 && minute < minute1) {
                    textView1.setVisibility(View.VISIBLE);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            // Writes the full-day range into tesss and closes; timeRange is left as it was, so the
            // next request keeps the previous value.
            @Override
            public void onClick(View v) {

                tesss.setText("00:00-23:59");
                ad.dismiss();
            }
        });
    }


    @SuppressLint("NewApi")
    @Override
    protected void initData() {
        // Starts in the "HH:MM-HH:MM" shape that education_btnn splits; timeRange stays null until
        // Dialog's first button sets it.
        tesss.setText("00:00-24:00");
        education_btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the shown range: "08:30-18:00" gives startTimeH "08", startTimeM "30",
                // endTimeH "18", endTimeM "00". Text without '-' or ':' would throw
                // ArrayIndexOutOfBoundsException.
                String s = tesss.getText().toString();
                String[] split = s.split("-");
                String ss = split[0];
                String ss1 = split[1];

                String[] s2 = ss.split(":");
                String[] s3 = ss1.split(":");
                startTimeH = s2[0];
                startTimeM = s2[1];
                endTimeH = s3[0];
                endTimeM = s3[1];
                Dialog();
            }
        });

        education_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                searchText = education_ss.getText().toString();
                filterCriteria = searchText;
                searchMode = true;
                if (listType.equals("0")) {
                    getEducationList(0, schoolId, filterCriteria, timeRange, selectedDate, roleType, listType);
                } else if (listType.equals("1")) {
                    getEducationList1(0, schoolId, filterCriteria, timeRange, selectedDate, roleType, listType);
                }

            }
        });

        // Must exist before the adapters are built and before any reply arrives, because the
        // callbacks clear and fill these lists.
        studentList = new ArrayList<>();
        dataBeans = new ArrayList<>();

        dataBeanss = new ArrayList<>();


        // These field adapters serve until a tab click replaces them.
        educationAdapter = new EducationaladminstrationlistAdapter(getContext(), mListener);
        educationAdapter.setData(studentList, listType, classStatus, statusCode, "", type, selectedDate);
        education_lv.setAdapter(educationAdapter);

        mClassListAdapter1 = new ClassListAdapter1(activity, mListener1);
        mClassListAdapter1.setDataList(dataBeanss);
        rvListView.setAdapter(mClassListAdapter1);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat();
        simpleDateformat.applyPattern("yyyy-MM-dd");

        // Adding 0 leaves startDate at today; selectedDate is written as a four-digit year,
        // two-digit month and two-digit day joined by '-'.
        startDate.add(Calendar.DATE, 0);
        selectedDate = simpleDateformat.format(startDate.getTime()) + "";
        xt_time.setText(selectedDate);


        // listType is still "0" on first run, so the education_lv list loads first.
        if (listType.equals("0")) {
            getEducationList(0, schoolId, "", "", selectedDate, roleType, listType);
        } else if (listType.equals("1")) {
            getEducationList1(0, schoolId, "", "", selectedDate, roleType, listType);
        }

        //监听列表点击事件
        education_lv.addOnItemTouchListener(new EducationaladminstrationlistAdapter(getContext(), new EducationaladminstrationlistAdapter.OnItemClickListener() {
            // A second adapter instance serves only as an item touch listener. When the second
            // event's X exceeds the first's it goes back a day with doResult(5); when smaller it
            // goes forward with doResult(3); when equal nothing happens. No distance threshold
            // applies, unlike onFling.
            @Override
            public boolean onScrollChanged(View view, int i, MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

                x = motionEvent1.getX() - motionEvent.getX();
                y = motionEvent1.getY() - motionEvent.getY();

                if (x > 0) {
                    doResult(5);
                } else if (x < 0) {

                    doResult(3);

                }
                return true;
            }
        }));
//第三组的部分
        rvListView.addOnItemTouchListener(new ClassListAdapter1(getContext(), new ClassListAdapter1.OnItemClickListener() {
            // Same swipe handling for rvListView; onClick is empty, so tapping a row does nothing
            // here.
            @Override
            public boolean onScrollChanged(View x1, int i, MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

                x = motionEvent1.getX() - motionEvent.getX();
                y = motionEvent1.getY() - motionEvent.getY();

                if (x > 0) {
                    doResult(5);

                } else if (x < 0) {

                    doResult(3);

                }
                return true;
            }

            @Override
            public void onClick(View view, int position) {

            }
        }));

        // sk1 and sk2 hand their touches to mGestureDetector through onTouch. Making them
        // long-clickable lets the view consume ACTION_DOWN, so the rest of the gesture, and with
        // it onFling, reaches them.
        mGestureDetector = new GestureDetector(getContext(), myGestureListener);
        sk1.setOnTouchListener(this);
        sk1.setLongClickable(true);
        sk2.setOnTouchListener(this);
        sk2.setLongClickable(true);
    }

    /**
     * Deltas from the last swipe on either list, written by the item touch listeners.
     */
    private float x, y;

    @SuppressLint("WrongConstant")
    public void doResult(int action) {
        //3：左滑，加1天；5：右滑，减1天
        switch (action) {
            case 3:
                SimpleDateFormat simpleDateformat = new SimpleDateFormat();
                simpleDateformat.applyPattern("yyyy-MM-dd");
                startDate.add(Calendar.DATE, +1);
                selectedDate = simpleDateformat.format(startDate.getTime()) + "";
                xt_time.setText(selectedDate);
                mLayoutLoading2.setVisibility(View.VISIBLE);
                searchMode = true;
                if (listType.equals("0")) {
                    getEducationList(0, schoolId, "", timeRange, selectedDate, roleType, listType);
                    education_ss.setText("");
                } else if (listType.equals("1")) {
                    getEducationList1(0, schoolId, "", timeRange, selectedDate, roleType, listType);
                }

                break;

            case 5:

                SimpleDateFormat simpleDateformat1 = new SimpleDateFormat();
                simpleDateformat1.applyPattern("yyyy-MM-dd");
                startDate.add(Calendar.DATE, -1);
                selectedDate = simpleDateformat1.format(startDate.getTime()) + "";
                xt_time.setText(selectedDate);
                mLayoutLoading2.setVisibility(View.VISIBLE);
                searchMode = true;
                if (listType.equals("0")) {
                    getEducationList(0, schoolId, "", timeRange, selectedDate, roleType, listType);
                    education_ss.setText("");
                } else if (listType.equals("1")) {
                    getEducationList1(0, schoolId, "", timeRange, selectedDate, roleType, listType);
                }
                break;
        }
    }

    GestureDetector mGestureDetector;
    GestureDetector.SimpleOnGestureListener myGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x = e1.getX() - e2.getX();
            float xx = e2.getX() - e1.getX();
            if (x > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) { // e1滑过的距离大于FLING_MIN_DISTANCE，且X轴速度大于FLING_MIN_VELOCITY则触发向左滑动  // Fling left
                doResult(3);
            } else if (xx > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) { // 否则如果e2滑过的距离大于FLING_MIN_DISTANCE，且X轴速度大于FLING_MIN_VELOCITY则触发向右滑动
                // Fling right
                doResult(5);
            }
            return false;
        }
    };

    /**
     * Only spage, schoolId and filterCriteria come from the arguments; the other values come from
     * the fields, so callers must set those first. The last value is currentTimeMillis multiplied
     * by 1000.
     */
    private void getEducationList(int spage, String schoolId, String filterCriteria, String timeRange, String selectedDate, String roleType, String listType) {
        //即将试听  这是json上传的数据（时间段、日期和类型取自字段）
        EducationRequest educationRequest = new EducationRequest(schoolId, spage + "", filterCriteria, this.timeRange, this.selectedDate, this.roleType, this.listType, String.valueOf(System.currentTimeMillis() * 1000));

        mNetManager.getData(ServerApi.Api.Education_jw, educationRequest, new JsonCallback<EducationaladminstrationlistBean.DataBean>(EducationaladminstrationlistBean.DataBean.class) {
            @Override
            public void onSuccess(EducationaladminstrationlistBean.DataBean dataBean, Call call, Response response) {
                // An empty reply in searchMode clears the rows and shows ffv. A non-empty reply
                // replaces the rows on page 0 or appends them otherwise, then advances page. An
                // empty reply outside searchMode, such as load-more past the end, only shows a
                // toast and leaves the list unchanged.
                if (dataBean.getStudentExts().isEmpty() && searchMode) {
                    dataBeans.clear();
                    educationAdapter.setData(studentList, EducationaladministrationlistFragment.this.listType, classStatus, statusCode, "", type, EducationaladministrationlistFragment.this.selectedDate);
                    ffv.setVisibility(View.VISIBLE);
                } else if (dataBean != null && (dataBean.getStudentExts().size() > 0)) {
                    // After a search reply with 10 rows, page ends at 1, so the next load-more
                    // asks for page 1.
                    if (spage == 0) {
                        dataBeans.clear();
                        page = 0;
                    }
                    dataBeans.addAll(dataBean.getStudentExts());
                    xqxq.setText(dataBean.getSchoolName());

                    // From here on, studentList and dataBeans are the same list object.
                    studentList = dataBeans;
                    educationAdapter.setData(studentList, EducationaladministrationlistFragment.this.listType, classStatus, statusCode, "", type, EducationaladministrationlistFragment.this.selectedDate);
                    page++;
                    ffv.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(getContext(), "没有更多数据啦");
                }
                //代表只搜索一次
                searchMode = false;
                // searchMode is cleared after every reply, so later empty load-more replies toast
                // instead of showing ffv. Both finish calls run whichever action started the
                // request.
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
                mLayoutLoading2.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(String resultCode, String resultMsg) {
                // On failure only logging and indicator shutdown happen; rows and page keep their
                // values.
                Log.e("---数据请求error---", resultMsg);
                LogUtils.d("===erro===" + resultMsg);
                mLayoutLoading2.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });

    }


    /**
     * Shown when a searchMode request returns no rows; hidden again by any non-empty reply.
     */
    @BindView(R.id.ffv)
    RelativeLayout ffv;

    /**
     * Same request and branching as getEducationList, applied to dataBeanss and ClassListAdapter1.
     * It shares page, searchMode, the loading view and the refresh layout, but does not touch
     * xqxq.
     */
    private void getEducationList1(int selectPage, String schoolId, String filterCriteria, String timeRange, String selectedDate, String roleType, String listType) {
        //即将试听  这是json上传的数据（时间段、日期和类型取自字段）
        EducationRequest educationRequest = new EducationRequest(schoolId, selectPage + "", filterCriteria, this.timeRange, this.selectedDate, this.roleType, this.listType, String.valueOf(System.currentTimeMillis() * 1000));

        mNetManager.getData(ServerApi.Api.Education_jw, educationRequest, new JsonCallback<EducationaladminstrationlistBean1.DataBean>(EducationaladminstrationlistBean1.DataBean.class) {
            @Override
            public void onSuccess(EducationaladminstrationlistBean1.DataBean dataBean, Call call, Response response) {
                if (dataBean.getStudentExts().isEmpty() && searchMode) {
                    dataBeanss.clear();
                    mClassListAdapter1.setDataList(dataBeanss);
                    ffv.setVisibility(View.VISIBLE);
                } else if (dataBean != null && (dataBean.getStudentExts().size() > 0)) {
                    if (selectPage == 0) {
                        dataBeanss.clear();
                        page = 0;
                    }
                    dataBeanss.addAll(dataBean.getStudentExts());
                    mClassListAdapter1.setDataList(dataBeanss);
                    page++;
                    ffv.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(getContext(), "没有更多数据啦");
                }
                //代表只搜索一次
                searchMode = false;
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
                mLayoutLoading2.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(String resultCode, String resultMsg) {
                Log.e("---数据请求error---", resultMsg);
                LogUtils.d("===erro===" + resultMsg);
                mLayoutLoading2.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });

    }

    //按钮状态
    private void getEducationsList12(String detailId, String classStatus) {
        // Sends detailId and classStatus to Education_jwdx; the success body is empty and errors
        // are only logged.
        Education1Request educationRequest1 = new Education1Request(detailId + "", classStatus + "", String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.Education_jwdx, educationRequest1, new JsonCallback<EducationaladminstrationlistBean.DataBean>(EducationaladminstrationlistBean.DataBean.class) {
            @Override
            public void onSuccess(EducationaladminstrationlistBean.DataBean dataBean, Call call, Response response) {

            }

            @Override
            public void onErrors(String resultCode, String resultMsg) {
                Log.e("---数据请求error---", resultMsg);
                LogUtils.d("===erro===" + resultMsg);
            }
        });


    }

    //查询是否有考试课
    private void getdetailsList(String detailId) {
        // Posts detailId to Education_jw_testsheet_js and sets has300Flag and has400Flag to "1"
        // when the reply carries those entries.
        TestSheetxqRequest1 mExamTimetableRequest = new TestSheetxqRequest1(detailId, String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.Education_jw_testsheet_js, mExamTimetableRequest, new JsonCallback<TesteducationBean.DataBean>(TesteducationBean.DataBean.class) {
            @Override
            public void onSuccess(TesteducationBean.DataBean dataBean, Call call, Response response) {
                if (dataBean != null) {
                    if (dataBean.get_$300() != null) {
                        has300Flag = "1";
                    }
                    if (dataBean.get_$400() != null) {
                        has400Flag = "1";
                    }
                }

            }

            @Override
            public void onErrors(String resultCode, String resultMsg) {
                LogUtils.d("===erro===" + resultMsg);
                Log.e("--   --", resultMsg);
            }
        });
    }

    //先拿到EventBus中的值
    @Subscribe
    public void getEventBus(String status123) {
        // EventBus calls every registered @Subscribe method whose parameter type matches, so each
        // posted String reaches both this method and getEventBus1. The message must contain '-' or
        // split[1] throws. An unrecognised label leaves classStatus unchanged. The result is saved
        // under the preference initView reads, and startRefresh runs onRefresh, which reloads page
        // 0.
        if (status123 != null) {
            String[] split = status123.split("-");
            String ss1 = split[0];
            String eventDetailId = split[1];

            if (ss1.equals("去试听")) {
                classStatus = "100";

            } else if (ss1.equals("试听中")) {
                classStatus = "200";

            } else if (ss1.equals("试听完成")) {
                classStatus = "300";

            }
            SharedPreferencesUtils.put(getContext(), "classStatus", classStatus);
            educationAdapter.setData(studentList, listType, classStatus, statusCode, "", type, selectedDate);
            getdetailsList(detailId);
            trlRefresh.startRefresh();
        }
    }


    @Subscribe
    public void getEventBus1(String status123) {
        // "1-abc" gives statusCode "1", detailId "abc" and classStatus "200"; "-abc" gives an
        // empty statusCode and "300"; other codes leave classStatus unchanged. "1-" splits into
        // one element, because split drops trailing empty strings, and then split[1] throws.
        if (status123 != null) {
            String[] split = status123.split("-");
            statusCode = split[0];
            detailId = split[1];

            if (statusCode.equals("0")) {
                classStatus = "100";

            } else if (statusCode.equals("1")) {
                classStatus = "200";

            } else if (statusCode.isEmpty()) {
                classStatus = "300";

            }
            educationAdapter.setData(studentList, listType, classStatus, statusCode, detailId, type, selectedDate);
            getEducationsList12(detailId, classStatus);
            getdetailsList(detailId);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so posts stop reaching this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes sk1 and sk2 touches into mGestureDetector and returns whatever it reports.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 触发GestureDetector.SimpleOnGestureListener.onFling()
        return mGestureDetector.onTouchEvent(event);
    }
}
