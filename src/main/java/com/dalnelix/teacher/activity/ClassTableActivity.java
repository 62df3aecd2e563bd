/*
 * Shows a teacher's lessons for one chosen day as a paged list, with an online tab and an offline
 * tab that share one RecyclerView and swap between two adapters. classType ("2" means offline) is
 * read by almost every handler when it runs, to choose the request, adapter, calendar list and
 * page counter. A popup month calendar picks the day: its arrows shift the month and fetch the
 * days to mark, and its confirm button writes mSelectDate and reloads from the first page. Online
 * rows are watched by a one-second timer that reloads when a lesson nears its start, while offline
 * rows open an action sheet that leads to camera or gallery, compression, upload and log records.
 * Live-room and replay buttons fetch information from the server before they start the next
 * screen.
 */
package com.dalnelix.teacher.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dashen.utils.FileUtil;
import com.dashen.utils.ImageTools;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hb.dialog.utils.DensityUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.base.BaseNewActivity;
import com.dalnelix.teacher.bean.CalendarBean;
import com.dalnelix.teacher.bean.CalendarCheckBean;
import com.dalnelix.teacher.bean.CalendarCheckOffBean;
import com.dalnelix.teacher.bean.ClassListBean;
import com.dalnelix.teacher.bean.ClassListOffBean;
import com.dalnelix.teacher.bean.ReplayNewsBean;
import com.dalnelix.teacher.dialog.CommonDialog;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.LiveTeacherBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.UpdateUserLogoBean;
import com.dalnelix.teacher.network.model.UploadTeachPlanRequest;
import com.dalnelix.teacher.utils.ACache;
import com.dalnelix.teacher.utils.FilePathUtils;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.LoadRefreshView;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Lifecycle order: initView binds the views, initData builds the lists, popup, calendar and timer
 * and sends the first request, onResume reloads only after a stop and restarts the timer, and
 * onStop marks the screen for reload and stops the timer.
 */
public class ClassTableActivity extends BaseActivity {


    /**
     * Cache with one entry per booking under "bookingId_<id>" and the list of those keys under
     * "booking_ids". The offline row binding reads the per-booking entry to choose the button
     * text, and getOffData removes both the entry and its key once the server reports the plan as
     * uploaded.
     */
    private ACache mACache;
    /**
     * Booking that the plan upload and the log records refer to, -1 until something sets it. Row
     * binding for showLine 1, a row tap and upLoadTeachPlan all write it, so it holds whichever of
     * these ran last.
     */
    int mBookingDetailId = -1;
    /**
     * Intent for the live-room screen, shared by the online and offline entry paths; each path
     * assigns a new Intent before it calls startActivity.
     */
    private Intent intent;
    /**
     * Written only by SaveThread with the URI of the bitmap it saved; openCamera works with a
     * local variable of the same name and leaves this field alone.
     */
    private Uri imageUri;
    /**
     * Image address taken from the latest successful upload response.
     */
    private String mAvatar_img_url;
    long current;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.day)
    TextView mDay;
    @BindView(R.id.week)
    TextView mWeek;
    @BindView(R.id.monthAndYear)
    TextView mMonthAndYear;
    @BindView(R.id.calendarImage)
    ImageView mCalendarImage;
    @BindView(R.id.calendarRel)
    RelativeLayout mCalendarRel;
    /**
     * Online list adapter, built on mList so that rows appended to mList by getData appear after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<ClassListBean.DataBean.SortListDataBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * Offline list adapter, built on mOffList, which getOffData fills page by page.
     */
    private BaseQuickAdapter<ClassListOffBean.DataBean.BookingDetailListBean, BaseViewHolder> mOffAdapter;

    //日历弹框控件
    private PopupWindow mPopupWindow;
    /**
     * Inflated popup layout; initBottomView looks up the grid, arrows and buttons inside this
     * view.
     */
    private View mBottomView;
    private TextView mPopupTimeText;


    //日历控件相关
    private BaseQuickAdapter<CalendarBean, BaseViewHolder> mCalendarAdapter;
    private BaseQuickAdapter<CalendarBean, BaseViewHolder> mCalendarOffAdapter;
    private RecyclerView mCalendarRecyclerView;
    /**
     * Month shown in the popup. initCalendar moves it to the last day of the previous month as a
     * side effect, so the arrow handlers rebuild it from Calendar.getInstance() plus modifyMonth
     * instead of stepping the current value.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Today's year, month (1 to 12) and day, fixed in initData; mToday is compared with each cell
     * to place the "今" marker while modifyMonth is 0.
     */
    private int mYear, mMonth, mToday;

    private String mTime;

    /**
     * Today's date in the same year-month-day form as mSelectDate, built once in initData.
     */
    String mCurrentSelectDate;
    //选择的时间：年月日
    private String mSelectDate;

    //日历的日期数据
    private ArrayList<CalendarBean> mCalendarList = new ArrayList<>();
    private ArrayList<CalendarBean> mCalendarOffList = new ArrayList<>();
    private CalendarCheckBean calendarCheckBean;
    /**
     * Month offset from the current month for the popup. Each arrow changes it by one and the
     * month is recomputed from now, so two taps back and one forward give -1, the previous month.
     */
    private int modifyMonth = 0;
    /**
     * Accumulated rows over all loaded pages for each tab; page one clears the list and later
     * pages append to it.
     */
    private ArrayList<ClassListBean.DataBean.SortListDataBean.ListBean> mList = new ArrayList<>();
    private ArrayList<ClassListOffBean.DataBean.BookingDetailListBean> mOffList = new ArrayList<>();

    private String selectDate;
    private String classType;

    private Calendar instance;
    Integer mTeacherId;
    //线下课程
    @BindView(R.id.offlineClassItem)
    RelativeLayout mOfflineClassItem;
    @BindView(R.id.offlineClassText)
    TextView mOfflineClassText;
    @BindView(R.id.offlineClassView)
    View mOfflineClassView;
    //线上课程
    @BindView(R.id.onlineClassItem)
    RelativeLayout mOnlineClassItem;
    @BindView(R.id.onlineClassText)
    TextView mOnlineClassText;
    @BindView(R.id.onlineClassView)
    View mOnlineClassView;


    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Page counters: online starts at 1 and offline starts at 0. A date change, a pull to refresh
     * and onResume reset both counters; a tab click resets only its own.
     */
    private int pages = 1;
    private int OffPage = 0;
    private boolean isOnline = false;

    /**
     * Month shown in the popup as year-month, split on "-" by the confirm handler for the year and
     * month of mSelectDate and sent as searchTime when the day marks are fetched.
     */
    private String selectCalendarDate;

    //倒计时
    private CountDownTimer mTimeStart;
    /**
     * Last parsed online response. It holds only the most recent page, so the timer scans that
     * page's rows alone; it is null until the first online success, and that success is what
     * starts the timer.
     */
    private ClassListBean mClassListBean;
    @BindView(R.id.uploadEndTimeText)
    TextView mUploadEndTimeText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_list;
    }

    @Override
    protected void initView() {
        // Binds the annotated views before initData uses them; setPageManage attaches the empty
        // and success states to the list view.
        ButterKnife.bind(this);
        //状态栏沉浸
        setImmerseLayout(this);
        setPageManage(mRecyclerView);
    }

    @Override
    protected void initData() {
        // Reads today's date once; mSelectDate starts as today, so the first request fetches
        // today's lessons.
        mACache = ACache.get(this);
        mYear = mCalendar.get(Calendar.YEAR);
        //实际月份要加1
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        mToday = mCalendar.get(Calendar.DATE);
        // Builds the date key sent as dateString, year then month then day joined with "-", with
        // the month and day passed through formatNum.
        mSelectDate = mYear + "-" + formatNum(mMonth) + "-" + formatNum(mToday);
        mCurrentSelectDate = mYear + "-" + formatNum(mMonth) + "-" + formatNum(mToday);
        //日历
        selectCalendarDate = mYear + "-" + formatNum(mMonth);
        mDay.setText(String.valueOf(mToday));
        mWeek.setText(getWeek(mCalendar));
        // Header shows the month number unpadded before the year, for example 3 and the year as
        // "3.<year>"; the confirm button later writes the month from selectCalendarDate instead.
        mMonthAndYear.setText(mMonth + "." + mYear);


        // Teacher type read from stored settings: "2" starts on the offline tab and any other
        // value on the online tab. It must be read before initPopwindow and initCalendar, because
        // both branch on it, and initCalendar needs the adapter that initPopwindow creates for
        // this type.
        classType = getString("TeacherType", "");


        //刷新控件
        initSwipeRefreshLayout();

        //主列表初始化
        initRecyclerViewList();
        //主列表初始化
        initRecyclerViewOffList();
        //日历popupwindow
        initPopwindow();
        //日历
        initCalendar();
        //倒计时器
        initTimeStart();
        //网络请求
        if (classType.equals("2")) {
            // Offline start: fetch offline rows and highlight the offline tab.
            getOffData();
            setNormalTitle(mOnlineClassItem, mOnlineClassView, mOnlineClassText);
            setSelectTitle(mOfflineClassItem, mOfflineClassView, mOfflineClassText);
        } else {
            // Online start: fetch page one of online rows, whose first success starts the timer.
            getData();
            setSelectTitle(mOnlineClassItem, mOnlineClassView, mOnlineClassText);
            setNormalTitle(mOfflineClassItem, mOfflineClassView, mOfflineClassText);
        }
    }

    /**
     * 倒计时器
     */
    private void initTimeStart() {
        // Ticks once a second for Integer.MAX_VALUE milliseconds, about 24.8 days, so in practice
        // it runs until onStop, the back button or a restart cancels it.
        mTimeStart = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                // Does nothing until an online response exists, so restarts done while only
                // offline data was loaded leave it idle.
                if (mClassListBean == null) return;
                long currentTimeMillis = System.currentTimeMillis();
                for (ClassListBean.DataBean.SortListDataBean.ListBean listBean : mClassListBean.getData()
                        .getSortListData().getList()) {
                    // Milliseconds until the lesson starts, as computed by OtherUtil.getTimestamp
                    // for this row. The limit of 540000 ms is 9 minutes: a lesson starting in 8
                    // minutes gives 480000 and passes, and a lesson that has already started gives
                    // a negative value and passes too.
                    long differenceTime = OtherUtil.getTimestamp(listBean) - currentTimeMillis;
                    if (differenceTime <= 540000) {
                        // Rows whose status is one of the listed labels are left alone. Any other
                        // status resets to page 1 and reloads, once per matching row in this loop
                        // and again on every tick for as long as the row stays within the window
                        // with that status.
                        switch (listBean.getClassStatusStr()) {
                            case "直播中":
                            case "进入教室":
                            case "看回放":
                            case "回放生成中":
                            case "已结束":
                                break;
                            default:
                                pages = 1;
                                getData();
                                Log.d("获取距离直播开始时间戳", "onTick: " + differenceTime);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * 线上主列表
     */

    private void initRecyclerViewList() {

        // Sets a linear layout on the shared list; initRecyclerViewOffList later sets another
        // linear layout on the same view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new BaseQuickAdapter<ClassListBean.DataBean.SortListDataBean.ListBean,
                BaseViewHolder>(R.layout.class_list_fragment_item_view, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ClassListBean.DataBean.SortListDataBean.ListBean item) {
                // Binds one online lesson row from the response fields; the row layout is shared
                // with the offline adapter.
                helper.setText(R.id.classStartTime, item.getClassStartTimeStr());
                helper.setText(R.id.classTime, item.getStartAtToEndAt());
                helper.setText(R.id.teacherNo, "老师编号：" + item.getTeacherNo());
                helper.setText(R.id.childName, item.getStudentName());
                helper.setText(R.id.course, item.getCourseName());
                // A null teacher name is written as empty text so that a recycled row does not
                // keep the previous lesson's name.
                if (item.getTeacherName() == null) {
                    helper.setText(R.id.adjustClassCourse, "");
                } else {
                    helper.setText(R.id.adjustClassCourse, item.getTeacherName());
                }

                // Resets the status pill to its drawable and white text before the classStatus
                // switch below paints a colour over the background.
                helper.setBackgroundRes(R.id.classStatus, R.drawable.shape_class_status);
                helper.setTextColor(R.id.classStatus, getResources().getColor(R.color.color_white));
                helper.setText(R.id.classStatus, item.getClassStatusStr());

                // The badges are shown for "1" and hidden for "0"; for any other value the badge
                // keeps whatever visibility the recycled view last had.
                if (item.getNewCustomer().equals("1")) {
                    helper.setVisible(R.id.newCustomer, true);
                    helper.setBackgroundRes(R.id.newCustomer, R.drawable.shape_new_customer_bg);
                    helper.setTextColor(R.id.newCustomer, getResources().getColor(R.color
                            .color_white));
                    helper.setText(R.id.newCustomer, "新客");
                } else if (item.getNewCustomer().equals("0")) {
                    helper.setVisible(R.id.newCustomer, false);
                }

                if (item.getIsEvaluation().equals("1")) {
                    helper.setVisible(R.id.firstCourse, true);
                    helper.setBackgroundRes(R.id.firstCourse, R.drawable.shape_first_course_bg);
                    helper.setTextColor(R.id.firstCourse, getResources().getColor(R.color
                            .color_first_couse));
                    helper.setText(R.id.firstCourse, "首课");
                } else if (item.getIsEvaluation().equals("0")) {
                    helper.setVisible(R.id.firstCourse, false);
                }


                if (item.getAppointCourse().equals("1")) {
                    helper.setVisible(R.id.opposite, true);
                    helper.setBackgroundRes(R.id.opposite, R.drawable.shape_opposite_status);
                    helper.setTextColor(R.id.opposite, getResources().getColor(R.color.colorPrimary));
                    helper.setText(R.id.opposite, item.getAppointLabelStr());
                } else if (item.getAppointCourse().equals("0")) {
                    helper.setVisible(R.id.opposite, false);
                }

                // Maps the numeric status to a pill colour and an icon. Codes without a case, such
                // as 5, go to default, which keeps the pill drawable and repeats the appointment
                // label logic but leaves the icon's visibility untouched.
                switch (item.getClassStatus()) {

                    case 0:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_blue3));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;

                    case 1:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_blue1));
                        helper.setImageResource(R.id.statusImage, R.drawable.class_over);
                        break;

                    case 2:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_blue2));
                        helper.setImageResource(R.id.statusImage, R.drawable.class_over);
                        break;

                    case 3:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_red));
                        helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        break;

                    case 4:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_red1));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;
                    case 6:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_red1));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;
                    case 7:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .color_blue1));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_course);
                        break;
                    case 8:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .color_yellow));
                        helper.setImageResource(R.id.statusImage, R.drawable.class_out_time);
                        break;
                    case 9:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .color_orange));
                        helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        break;
                    case 10:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .colorPrimary));
                        helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        break;
                    case 11:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .colorPrimary));
                        helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        break;
                    case 12:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color
                                .colorPrimary));
                        // Status 12 chooses its icon from isBossPaid: "1" shows the cancel icon
                        // and any other value shows the leave icon.
                        if (item.getIsBossPaid().equals("1")) {
                            helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        } else {
                            helper.setImageResource(R.id.statusImage, R.drawable.course_leave);
                        }
                        break;
                    case 13:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor(R.color.color_blue3));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;
                    default:
                        helper.setBackgroundRes(R.id.classStatus, R.drawable.shape_class_status);
                        helper.setTextColor(R.id.classStatus, getResources().getColor(R.color.color_white));
                        if (item.getAppointCourse().equals("1")) {
                            helper.setTextColor(R.id.opposite, getResources().getColor(R.color.colorPrimary));
                            helper.setVisible(R.id.opposite, true);
                            helper.setText(R.id.opposite, item.getAppointLabelStr());
                        } else if (item.getAppointCourse().equals("0")) {
                            helper.setVisible(R.id.opposite, false);
                        }
                        break;
                }
                // Runs after the status switch so the action button is set from the status text
                // rather than the numeric code.
                setDataTextOnline(helper, item);
                // A row tap opens the lesson detail with the online booking id, colour, trial flag
                // and booking id. courseNameSite joins course and site with "-", so course "A" and
                // site "B" give "A-B".
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(ClassTableActivity.this, ClassDetailActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("bookingDetailId", item.getOnlineBookingId());
                    intent.putExtra("bgColor", item.getDetailBgColor());
                    intent.putExtra("isExperience", item.getIsTryListen());
                    intent.putExtra("isFirst", "Y");
                    intent.putExtra("booking", String.valueOf(item.getBookingId()));
                    // 直播时传递课程名称加科目标签
                    bundle.putString("courseNameSite", item.getCourseName() + "-" + item.getSite());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                });
            }
        };
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, and its
        // scroll listener can detect the bottom and load the next page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());
        // Next-page loader. initRecyclerViewOffList sets an identical listener afterwards, which
        // replaces this one because the scroll view holds a single listener; the branch on
        // classType picks the tab at scroll time.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Skips paging while a pull refresh is running, so a refresh and a next-page
                // request are not sent together.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example content 2400 px tall in a 1600 px viewport
                    // reaches the bottom at scrollY 800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!classType.equals("2")) {
                            pages = pages + 1;
                            getData();
                        } else {
                            OffPage = OffPage + 1;
                            getOffData();
                        }
                    }
                }
            }
        });
    }

    /**
     * 列表数据
     */

    private void getData() {
        // Without a logged-in user id no request is made; the refresh spinner is stopped so it
        // does not keep spinning.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");

            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Marks that a load has happened since the last stop, so onResume does not request again
        // until onStop clears the flag.
        isFirst = true;
        // Requests page pages with 10 rows for the teacher on mSelectDate.
        OkGoUtil.getInstance().NewPOST("app/timeTable/getTeacherTimeTable").addTeacherId().newPage
                (pages, 10).params("dateString",
                mSelectDate).request(true, new RequestCallback() {
            @Override
            public void success(String result) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Starts the reload timer on the first online success only; afterwards
                // mClassListBean is not null and later pages leave the timer running.
                if (mTimeStart != null && mClassListBean == null) {
                    mTimeStart.cancel();
                    mTimeStart.start();
                }
                // Keeps the newest page for the timer; the accumulated rows stay in mList.
                mClassListBean = GsonUtil.parseJsonToBean(result, ClassListBean.class);
                //分页处理
                if (pages == 1) {
                    mList.clear();
                }
                mList.addAll(mClassListBean.getData().getSortListData().getList());
                // Page one or a full page of 10 resets the adapter data to mList. A shorter later
                // page marks loading as ended, and the rows it appended still show after the
                // notifyDataSetChanged below because the adapter was built on mList.
                if (pages == 1 || mClassListBean.getData().getSortListData().getList().size() >= 10) {
                    mAdapter.setNewData(mList);
                } else {
                    mAdapter.loadMoreEnd(true);
                }
                //空数据处理
                if (pages == 1 && mList.size() == 0) {
                    getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_CLASS);
                } else {
                    getPageManage().showSuccess();
                }
                // Reattaches the online adapter, because the offline path may have switched the
                // shared RecyclerView to mOffAdapter.
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * 日历弹框
     */
    private void initPopwindow() {
        // Inflates the popup content with no parent, then lets initBottomView set up the grid and
        // buttons inside it.
        mBottomView = LayoutInflater.from(this).inflate(R.layout.popupwindow_calendar_view, null);
        mCalendarRecyclerView = (RecyclerView) mBottomView.findViewById(R.id.recyclerView);

        // Must run before the PopupWindow is built, because it creates the calendar adapter that
        // initCalendar later notifies.
        initBottomView();

        // 创建PopupWindow对象，指定宽度和高度
        mPopupWindow = new PopupWindow(mBottomView, -1, -2);
        // 设置可以获得焦点
        mPopupWindow.setFocusable(true);
        // 设置弹窗内可点击
        mPopupWindow.setTouchable(true);
        // 设置弹窗外可点击
        mPopupWindow.setOutsideTouchable(true);
        // The popup is full width (-1) and wraps its height (-2). A background drawable is set
        // together with outside touch so that tapping outside the popup dismisses it on older
        // platform versions as well.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);

        // Undoes the 0.6 dim applied when the popup opens.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * 日历弹框初始化显示数据
     */
    private void initBottomView() {
        // Builds the calendar adapter for the current tab and wires the popup buttons. It runs
        // from initPopwindow and again on every calendar open, so each call replaces the adapter
        // and the click listeners.
        if (classType.equals("2")) {
            //日历控件相关
            initOffRecyclerView();
        } else {
            //日历控件相关
            initRecyclerView();
        }


        // Month arrows, wired at the end of this method.
        LinearLayout mPreviousImageItem = (LinearLayout) mBottomView.findViewById(R.id.previousImageItem);
        LinearLayout mNextImageItem = (LinearLayout) mBottomView.findViewById(R.id.nextImageItem);
        mBottomView.findViewById(R.id.cancelButton).setOnClickListener(view ->
                mPopupWindow.dismiss()
        );

        mBottomView.findViewById(R.id.commitButton).setOnClickListener(view -> {

            // Confirm uses the grid of the active tab to find the tapped day.
            ArrayList<CalendarBean> calendarList = null;
            if (classType.equals("2")) {
                calendarList = mCalendarOffList;
            } else {
                calendarList = mCalendarList;
            }

            // The cell click handlers clear every other cell before checking one, so at most one
            // bean is checked. If none is checked, mSelectDate and the header stay as they were,
            // but the list still reloads from page one.
            for (CalendarBean bean : calendarList) {
                if (bean.isChecked) {
                    // Year is taken as text; the month and the day are parsed to int and passed
                    // through formatNum, so a month of "03" and a day of "5" become 3 and 5 before
                    // formatting.
                    mSelectDate = (selectCalendarDate.split("-")[0]) + "-" +
                            formatNum(Integer.parseInt(selectCalendarDate.split("-")[1])) + "-" +
                            formatNum(Integer.parseInt(bean.day));
                    mDay.setText(bean.day);
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar parseCalendar = Calendar.getInstance();
                        // Parses the unpadded day; SimpleDateFormat is lenient by default, so a
                        // one-digit day is accepted for dd and the header weekday matches the
                        // chosen day.
                        parseCalendar.setTime(simpleDateFormat.parse((selectCalendarDate.split("-")[0]) + "-" + selectCalendarDate.split("-")[1] + "-" + bean.day));
                        mWeek.setText(getWeek(parseCalendar));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Header shows the month exactly as stored in selectCalendarDate, followed by
                    // "." and the year.
                    mMonthAndYear.setText(selectCalendarDate.split("-")[1] + "." + selectCalendarDate.split("-")[0]);
                }
            }
            // Paging restarts so the new date is fetched from its first page.
            pages = 1;
            // Both counters reset because only one tab is active and the other resets again on its
            // tab click.
            OffPage = 0;
            mPopupWindow.dismiss();
            // Shows the refresh spinner; the success handler of getData or getOffData turns it
            // off.
            mSwipeRefreshLayout.setRefreshing(true);

            // Attaches the adapter at once so the old tab's rows do not stay on screen while the
            // request runs; the success handler attaches it again.
            if (classType.equals("2")) {
                getOffData();
                mRecyclerView.setAdapter(mOffAdapter);
            } else {
                getData();
                mRecyclerView.setAdapter(mAdapter);
            }
        });

        // Titles the popup with the year and month; the catch covers a selectCalendarDate without
        // "-", which would make index 1 throw.
        mPopupTimeText = (TextView) mBottomView.findViewById(R.id.time);
        try {
            mPopupTimeText.setText(selectCalendarDate.split("-")[0] + "年" +
                    selectCalendarDate.split("-")[1] + "月");
        } catch (Exception e) {
            mPopupTimeText.setText("");
        }

        // Previous month: recompute the month from now and modifyMonth, rebuild the grid, then
        // fetch that month's marked days.
        mPreviousImageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上个月
                modifyMonth--;
                // Starts from now on every tap, because initCalendar leaves mCalendar on the last
                // day of the month before the one shown; with modifyMonth -1 this is last month.
                mCalendar = Calendar.getInstance();
                mCalendar.add(Calendar.MONTH, modifyMonth);
                mPopupTimeText.setText(mCalendar.get(Calendar.YEAR) + "年" + formatNum(mCalendar.get(Calendar.MONTH) + 1) +
                        "月");
                selectCalendarDate = mCalendar.get(Calendar.YEAR) + "-" + formatNum(mCalendar.get(Calendar.MONTH) + 1);
                // Rebuilds the cells before the marks request, so the response marks the new
                // month's cells and not the old ones.
                initCalendar();
                if (!classType.equals("2")) {
                    getCalendarMark();
                } else {
                    getCalendarOffMark();
                }
            }
        });
        // Next month: same steps as the previous-month arrow with modifyMonth increased.
        mNextImageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //下个月
                modifyMonth++;
                mCalendar = Calendar.getInstance();
                mCalendar.add(Calendar.MONTH, modifyMonth);
                mPopupTimeText.setText(mCalendar.get(Calendar.YEAR) + "年" + formatNum(mCalendar.get(Calendar.MONTH) + 1) +
                        "月");
                selectCalendarDate = mCalendar.get(Calendar.YEAR) + "-" + formatNum(mCalendar.get(Calendar.MONTH) + 1);
                //按当前月份的天数重建日历
                initCalendar();
                if (!classType.equals("2")) {
                    getCalendarMark();
                } else {
                    getCalendarOffMark();
                }
            }
        });
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {
        // Rebuilds both grids for mCalendar's month: one cell per day, then blank cells in front
        // so day 1 falls in its weekday column. Each cell stores mCalendar's day of week at the
        // time, the same value for every day cell, not the day's own weekday.
        mCalendarList.clear();
        mCalendarOffList.clear();
        for (int i = 1; i < mCalendar.getActualMaximum(Calendar.DATE) + 1; i++) {
            mCalendarList.add(new CalendarBean(String.valueOf(i), mCalendar.get(Calendar.DAY_OF_WEEK), false));
            mCalendarOffList.add(new CalendarBean(String.valueOf(i), mCalendar.get(Calendar.DAY_OF_WEEK), false));
        }

        //1号前边按星期补空位,一共是七列
        //将日期设为上月最后一天
        mCalendar.set(Calendar.DAY_OF_MONTH, 0);
        // Day 0 of the month is the previous month's last day. With Sunday = 1, that weekday minus
        // one is the number of blanks, which lays out a Monday-first grid: if the previous month
        // ended on Saturday (7), day 1 is a Sunday and gets 6 blanks, placing it in the seventh
        // column; if it ended on Sunday (1), there are no blanks and day 1, a Monday, takes the
        // first column.
        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        for (int i = 0; i < dayOfWeek - 1; i++) {
            mCalendarList.add(0, new CalendarBean("", mCalendar.get(Calendar.DAY_OF_WEEK), false));
            mCalendarOffList.add(0, new CalendarBean("", mCalendar.get(Calendar.DAY_OF_WEEK), false));
        }
        // Notifies only the active tab's adapter; the other one may not have been created by
        // initBottomView.
        if (!classType.equals("2")) {
            mCalendarAdapter.notifyDataSetChanged();
        } else {
            mCalendarOffAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Seven columns, one per weekday, matching the padding from initCalendar.
     */
    private void initRecyclerView() {
        mCalendarRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mCalendarAdapter = new BaseQuickAdapter<CalendarBean, BaseViewHolder>(R.layout.sign_in_item, mCalendarList) {
            @Override
            protected void convert(BaseViewHolder helper, CalendarBean item) {
                // The "今" marker appears only on today's number in the current month; blank cells
                // never match because their day is "". A checked cell then overwrites the marker
                // with the plain day number on the highlight background.
                if (modifyMonth == 0 && String.valueOf(mToday).equals(item.day)) {
                    helper.setText(R.id.day, "今");

                    helper.setTextColor(R.id.day, Color.WHITE);
                    helper.setBackgroundRes(R.id.day, R.drawable.shape_calendar_text_bg);
                } else {
                    helper.setText(R.id.day, item.day);
                    helper.setTextColor(R.id.day, Color.BLACK);
                    helper.setBackgroundColor(R.id.day, Color.WHITE);
                }
                if (item.isChecked) {
                    helper.setText(R.id.day, item.day);
                    helper.setTextColor(R.id.day, Color.WHITE);
                    helper.setBackgroundRes(R.id.day, R.drawable.shape_calendar_text_bg);
                }

                // Shows the dot under a day when the marks request flagged it, and hides the dot
                // otherwise.
                helper.setGone(R.id.circleView, item.isShowCircleView);


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank padding cells ignore taps, so they can never become the checked
                        // day.
                        if (item.day.equals("")) {
                            return;
                        }

                        for (CalendarBean bean : mCalendarList) {
                            bean.isChecked = false;
                        }
                        // The adapter position indexes mCalendarList directly, since the adapter
                        // was built on that list with no header rows.
                        mCalendarList.get(helper.getAdapterPosition()).isChecked = true;
                        //提示数据更新
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Turns on the adapter's item load animation for the calendar cells.
        mCalendarAdapter.openLoadAnimation();
    }

    /**
     * Offline twin of initRecyclerView, acting on mCalendarOffList and mCalendarOffAdapter.
     */
    private void initOffRecyclerView() {
        mCalendarRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mCalendarOffAdapter = new BaseQuickAdapter<CalendarBean, BaseViewHolder>(R.layout.sign_in_item, mCalendarOffList) {
            @Override
            protected void convert(BaseViewHolder helper, CalendarBean item) {
                // The today marker and check highlight work as in the online grid, reading the
                // offline list's beans.
                if (modifyMonth == 0 && String.valueOf(mToday).equals(item.day)) {
                    helper.setText(R.id.day, "今");
                    helper.setTextColor(R.id.day, Color.WHITE);
                    helper.setBackgroundRes(R.id.day, R.drawable.shape_calendar_text_bg);
                } else {
                    helper.setText(R.id.day, item.day);
                    helper.setTextColor(R.id.day, Color.BLACK);
                    helper.setBackgroundColor(R.id.day, Color.WHITE);
                }
                if (item.isChecked) {
                    helper.setText(R.id.day, item.day);
                    helper.setTextColor(R.id.day, Color.WHITE);
                    helper.setBackgroundRes(R.id.day, R.drawable.shape_calendar_text_bg);
                }

                helper.setGone(R.id.circleView, item.isShowCircleView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.day.equals("")) {
                            return;
                        }

                        // Clears every offline cell first, so at most one day is checked when
                        // confirm runs.
                        for (CalendarBean bean : mCalendarOffList) {
                            bean.isChecked = false;
                        }
                        mCalendarOffList.get(helper.getAdapterPosition()).isChecked = true;
                        //提示数据更新
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mCalendarOffAdapter.openLoadAnimation();
    }

    /**
     * Handles the calendar icon, the two tab headers and the back button.
     */
    @OnClick({R.id.calendarImage, R.id.offlineClassItem, R.id.onlineClassItem, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //展示日历控件
            case R.id.calendarImage:
                // 显示窗口
                mPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM, 0, 0);
                // Dims the activity window to 0.6 while the popup is open; the popup's dismiss
                // listener restores it to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.6f;
                getWindow().setAttributes(lp);

                //根据类别区分日历接口数据
                if (!classType.equals("2")) {
                    // Sends the marks request, then rebuilds the adapter on the same list and
                    // attaches it. The marks response notifies whichever adapter the field holds
                    // when it arrives, which is the rebuilt one, because both share the list it
                    // marks.
                    getCalendarMark();
                    initBottomView();
                    mCalendarRecyclerView.setAdapter(mCalendarAdapter);
                } else {
                    getCalendarOffMark();
                    initBottomView();
                    mCalendarRecyclerView.setAdapter(mCalendarOffAdapter);
                }


                break;
            case R.id.offlineClassItem:
                // Acts only when the offline tab is not already selected, judged by its underline
                // view being hidden.
                if (mOfflineClassView.getVisibility() != View.VISIBLE) {
                    setNormalTitle(mOnlineClassItem, mOnlineClassView, mOnlineClassText);
                    setSelectTitle(mOfflineClassItem, mOfflineClassView, mOfflineClassText);
                    // Switches to offline mode and reloads page 0. mSelectDate is kept, so both
                    // tabs query the same day.
                    classType = "2";
                    OffPage = 0;
                    isOnline = true;
                    getOffData();
                }
                break;
            case R.id.onlineClassItem:
                if (mOnlineClassView.getVisibility() != View.VISIBLE) {
                    // Hides the upload-deadline notice, which only getOffData shows.
                    mUploadEndTimeText.setVisibility(View.GONE);
                    setSelectTitle(mOnlineClassItem, mOnlineClassView, mOnlineClassText);
                    setNormalTitle(mOfflineClassItem, mOfflineClassView, mOfflineClassText);
                    classType = "1";
                    // Switches to online mode and reloads page 1 for the same day.
                    pages = 1;
                    isOnline = false;
                    getData();
                }
                break;

            case R.id.back:
                // Stops the timer before finishing, so no tick starts a request after the screen
                // closes.
                if (mTimeStart != null) mTimeStart.cancel();
                finish();
                break;

        }
    }

    /**
     * 获取日历提示数据
     */
    private void getCalendarMark() {
        // Fetches the days of the popup month that have online lessons; status sends classType and
        // searchTime sends the year-month key.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        OkGoUtil.getInstance().NewPOST("app/timeTable/getTeacherCalendarPrompt").params("status",
                classType).addTeacherId().params("searchTime", selectCalendarDate).request(true,
                new RequestCallback() {
                    @Override
                    public void success(String json) {
                        calendarCheckBean = GsonUtil.parseJsonToBean(json,
                                CalendarCheckBean.class);
                        //重置
                        for (CalendarBean bean : mCalendarList) {
                            // Clears every dot first, so days marked by an earlier response do not
                            // stay marked.
                            bean.isShowCircleView = false;
                        }
                        //改变需要显示的圆圈
                        for (String date : calendarCheckBean.getData().getDateList()) {
                            for (CalendarBean bean : mCalendarList) {
                                //避免空数据
                                if (!bean.day.isEmpty()) {
                                    if (Integer.parseInt(date) == Integer.parseInt(bean.day)) {
                                        bean.isShowCircleView = true;
                                    }
                                }
                            }
                        }

                        // Refreshes the online grid so the dots show.
                        mCalendarAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取日历提示数据(线下)
     */
    private void getCalendarOffMark() {
        // Offline version: a GET to another endpoint, whose data field is the list of day strings
        // itself rather than an object holding the list.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        OkGoUtil.getInstance().GET("app/teacher/booking/getTeacherDateShowList.do").params("status",
                classType).addTeacherId().params("searchTime", selectCalendarDate).request(true, new RequestCallback() {
            @Override
            public void success(String json) {
                CalendarCheckOffBean calendarCheckBean = GsonUtil.parseJsonToBean
                        (json, CalendarCheckOffBean.class);
                for (CalendarBean bean : mCalendarOffList) {
                    bean.isShowCircleView = false;
                }
                for (String date : calendarCheckBean.getData()) {
                    for (CalendarBean bean : mCalendarOffList) {
                        //避免空数据
                        if (!bean.day.isEmpty()) {
                            if (Integer.parseInt(date) == Integer.parseInt(bean.day)) {
                                bean.isShowCircleView = true;
                            }
                        }
                    }
                }
                mCalendarOffAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 选中线上或线下
     */
    private void setSelectTitle(RelativeLayout itemRelativeLayout, View view, TextView
            textView) {
        // Selected tab style: underline shown, bold dark text at size 9; the tab container is also
        // made visible here only.
        view.setVisibility(View.VISIBLE);
        textView.setTextSize(DensityUtils.dp2px(this, 9));
        itemRelativeLayout.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(Color.parseColor("#040404"));
    }

    /**
     * 正常线上或者线下
     */
    private void setNormalTitle(RelativeLayout itemRelativeLayout, View view, TextView
            textView) {
        // Unselected tab style: underline gone, normal grey text at size 7.
        view.setVisibility(View.GONE);
        textView.setTextSize(DensityUtils.dp2px(this, 7));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 刷新控件
     */
    private void initSwipeRefreshLayout() {
        // Pull to refresh resets both page counters and reloads the active tab; the success
        // handler stops the spinner.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.baseColor), Color
                .RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                OffPage = 0;
                if (!classType.equals("2")) {
                    getData();
                } else {
                    getOffData();
                }
            }
        });
    }

    /**
     * 获取星期
     */
    private String getWeek(Calendar mCalendar) {
        // Full weekday label for the header, chosen from Calendar.DAY_OF_WEEK; any value outside
        // the seven days gives the failure label.
        String week = "";
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
            default:
                week = "获取失败";
                break;
        }
        return week;

    }


    /**
     * Same mapping as the one-argument form, returning the short weekday labels.
     */
    final String getWeek(Calendar mCalendar, boolean isClassTable) {
        String week = "";
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
            default:
                week = "获取失败";
                break;
        }
        return week;

    }


    /**
     * 填写线上数据
     */
    final void setDataTextOnline(BaseViewHolder helper, ClassListBean.DataBean.SortListDataBean.ListBean item) {
        // Sets the action button from the status text. Statuses not listed here leave the button's
        // text, background and state as the reused row view last had them.
        ((TextView) helper.getView(R.id.adjustClass)).setCompoundDrawables(null, null, null, null);
        // The drawable is cleared before this switch, so only the replay status ends up with the
        // video icon on the button.
        switch (item.getClassStatusStr()) {
            // Finished lesson: grey, disabled button showing the status text.
            case "已结束":
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg6);
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.getView(R.id.adjustClass).setEnabled(false);
                break;
            // Replay: enabled button with a video icon; a tap fetches playback info using the
            // online booking id and the "course-site" title.
            case "看回放":
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                helper.getView(R.id.adjustClass).setEnabled(true);

                TextView textView = helper.getView(R.id.adjustClass);
                Drawable drawableStart = getResources().getDrawable(R.drawable.video);
                // setCompoundDrawables uses the bounds set here, a 50 by 50 px icon, instead of
                // the drawable's own size.
                drawableStart.setBounds(0, 0, 50, 50);
                textView.setCompoundDrawables(drawableStart, null, null, null);

                helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOnlineReplayNews(String.valueOf(item.getOnlineBookingId()), item.getCourseName() + "-" +
                                item.getSite());
                    }
                });

                break;
            // Live or enter-classroom: an enabled button that starts the live-room flow.
            case "直播中":
            case "进入教室":
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                helper.getView(R.id.adjustClass).setEnabled(true);
                helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest
                                .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        // If any of the four permissions is missing, an explanation dialog appears
                        // first and enterLiveRoom runs only after the positive button; the
                        // negative button does nothing. With all four granted, the flow starts at
                        // once.
                        if (!EasyPermissions.hasPermissions(ClassTableActivity.this, perms)) {
                            showDialog("为方便直播授课,我们需要申请你的以下权限: \n 1.读写存储权限 \n 2.相机权限: 视频互动 \n3.录音权限: 音频互动", "确定", "取消",
                                    new CommonDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick(String positiveInfo) {
                                            enterLiveRoom(item);
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                        }
                                    }
                            );
                        } else {
                            enterLiveRoom(item);
                        }
                    }
                });
                break;
            // Not started or replay not ready: grey, disabled button showing the status text.
            case "直播未开始":
            case "回放生成中":
            case "未开始":
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg6);
                helper.getView(R.id.adjustClass).setEnabled(false);
                break;
        }
    }

    /**
     * Asks for the live permissions through getPermission, then fetches the teacher's live info
     * for this booking and opens a live screen with it.
     */
    private void enterLiveRoom(ClassListBean.DataBean.SortListDataBean.ListBean item) {
        // Stores the row's teacher id for the request built in onSuccess.
        mTeacherId = item.getTeacherId();
        getPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest
                        .permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseNewActivity.PermissionListener() {
                    @Override
                    public void onSuccess() {

                        //请求当前账号的相关信息
                        OkGoUtil okGoUtil = OkGoUtil.getInstance();
                        // Every call configures the same okGoUtil object in turn, so the endpoint
                        // set here and the params added below all go into the one request sent at
                        // the end.
                        okGoUtil.NewPOST("app/live/getTeacherLiveInfo");
                        // For usertype "59" the request carries the current user as regulatoryId
                        // and the row's teacher as teacherId; any other type sends the teacher id
                        // added by addTeacherId.
                        if (getString("usertype", "").equals("59")) {
                            okGoUtil.params("regulatoryId", ServerApi.USER_ID).params("teacherId", String
                                    .valueOf(mTeacherId));
                        } else {
                            okGoUtil.addTeacherId();
                        }
                        okGoUtil.params("onlineBookingId", String.valueOf(item.getOnlineBookingId())).showDialog
                                (ClassTableActivity.this).request(true, new RequestCallback() {
                            @Override
                            public void success(String json) {
                                LiveTeacherBean liveTeacherBean = GsonUtil.parseJsonToBean(json, LiveTeacherBean.class);

                                // usertype "12", "7" or empty opens PushLiveActivity; every other
                                // type opens LiveActivity. Both get the same extras, with type
                                // "online".
                                if (getString("usertype", "").equals("12") || getString("usertype", "").equals("7") ||
                                        getString("usertype", "").isEmpty()) {
                                    intent = new Intent(ClassTableActivity.this, PushLiveActivity
                                            .class);
                                } else {
                                    intent = new Intent(ClassTableActivity.this, LiveActivity.class);
                                }
                                intent.putExtra("courseName", item.getCourseName() + "-" + item
                                        .getSite());
                                intent.putExtra("liveteacherbean", liveTeacherBean);
                                intent.putExtra("bookingId", String.valueOf(item.getOnlineBookingId()));
                                intent.putExtra("type", "online");
                                startActivity(intent);
                            }

                        });
                    }

                    // Denied permissions: a toast and a dialog whose positive button opens the
                    // app's system settings page.
                    @Override
                    public void onFailed(List<String> deniedPermission) {
                        showToast("请先允许直播需要的权限，才能进入直播");
                        showDialog("开启直播需要获取存储、相机、录音权限,请手动进入设置开启",
                                "开启权限", "关闭", new CommonDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick(String positiveInfo) {
                                        go2AppDetailSettingIntent();
                                    }

                                    @Override
                                    public void onNegtiveClick() {

                                    }
                                });

                    }
                });

    }

    /**
     * Shows the plan action sheet for an offline lesson. The tapped row's bookId is stored in
     * mBookingDetailId, which the upload and the log records use.
     */
    final void upLoadTeachPlan(final String bookId, final Integer showLine, final
    BaseViewHolder helper) {
        // bookId is the String form of the row's integer booking id, so parsing it back gives the
        // same number.
        mBookingDetailId = Integer.parseInt(bookId);
        ArrayList<String> list = new ArrayList<>();
        // Menu items depend on showLine: 0 gives photo, file and learning; 1 gives photo and file;
        // 2 gives learning alone. Any other showLine gives an empty sheet.
        if (showLine == 0) {
            list.add(getString(R.string.take_photo));
            list.add(getString(R.string.select_file));
            list.add(getString(R.string.please_learning));
        } else if (showLine == 1) {
            list.add(getString(R.string.take_photo));
            list.add(getString(R.string.select_file));
        } else if (showLine == 2) {
            list.add(getString(R.string.please_learning));
        }

        // A zero-length array of the right type is filled by toArray with the chosen labels.
        String[] strings = new String[list.size()];
        final ActionSheetDialog dialog = new ActionSheetDialog(ClassTableActivity.this, list
                .toArray(strings), null);
        // Styles and shows the sheet: white list and title, a 16 sp title, no layout animation and
        // a localized cancel label.
        dialog.title(getString(R.string.please_update_teach_plan))
                .lvBgColor(getResources().getColor(R.color.color_white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.color_white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16f)
                .layoutAnimation(null)
                .cancelText(getString(R.string.cancel))
                .show();
        // A tap outside the sheet cancels it, which also runs the dismiss listener below.
        dialog.setCanceledOnTouchOutside(true);
        //点击监听
        dialog.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to different actions by showLine: for showLine 2 the only item, at
                // position 0, is learning, which is why case 0 checks showLine before opening the
                // camera.
                switch (position) {
                    case 0:
                        //拍照上传
                        dialog.superDismiss();
                        if (showLine == 2) {
                            goLearningActivity(bookId);
                        } else {
                            // Camera path: check or request the camera permission, then record log
                            // type "2" at once, before any photo is taken.
                            checkPermission();
                            getTeachingLog(String.valueOf(mBookingDetailId), "2");
                        }
                        break;
                    case 1:
                        //手机相册上传
                        dialog.superDismiss();
                        // Gallery path: check the storage permissions and open the picker, then
                        // record log type "2" the same way.
                        checkExternalStoragePermission();
                        getTeachingLog(String.valueOf(mBookingDetailId), "2");
                        break;
                    case 2:
                        //查看模式
                        dialog.superDismiss();
                        // Position 2 exists only for showLine 0 and opens the plan viewer.
                        goLearningActivity(bookId);
                        break;
                    default:
                        dialog.superDismiss();
                        break;
                }
            }
        });
        // Restores the clicks that the row and button handlers disable before opening the sheet;
        // it runs for every dismissal, whether by item, cancel or outside tap.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                helper.getView(R.id.adjustClass).setClickable(true);
                helper.itemView.setClickable(true);
            }
        });
    }

    /**
     * 看教学计划
     */

    private void goLearningActivity(String bookingId) {
        // Opens the plan viewer with the booking id and the current user id as teacherId.
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingId);
        bundle.putString("teacherId", ServerApi.USER_ID);
        startActivity(LearningActivity.class, bundle);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    // 调用相机
    private void checkPermission() {
        // With the camera permission the camera opens at once; otherwise an explanation dialog
        // precedes the system request with request code 0.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            showDialog("为方便拍照上传教学计划,我们需要申请您的相机权限", "确定", "取消",
                    new CommonDialog.OnClickBottomListener() {

                        @Override
                        public void onPositiveClick(String positiveInfo) {

                            EasyPermissions.requestPermissions(ClassTableActivity.this, getString(R
                                    .string.request_camera_permission_plan), 0, perms);
                        }

                        @Override
                        public void onNegtiveClick() {

                        }
                    }
            );

        }
    }

    //拍照解决图选择兼容
    private void openCamera() {
        // Deletes any earlier capture at the fixed file first, so the file.exists check in
        // onActivityResult reflects this capture and not an old one.
        File file = new File(Environment.getExternalStorageDirectory(), getString(R.string
                .teach_plan));
        FilePathUtils.deleteFile(file);
        //调用相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), getString(R
                .string.teach_plan)));
        if (Build.VERSION.SDK_INT >= 24) {
            File out_file = new File(Environment.getExternalStorageDirectory(), getString(R
                    .string.teach_plan));
            imageUri = FileProvider.getUriForFile(ClassTableActivity.this, "com.dalnelix.teacher" + ".fileprovider",
                    out_file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // Request code 100 is matched in onActivityResult, which reads back the same fixed file.
        startActivityForResult(intent, 100);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    // 读写存储
    private void checkExternalStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE};
        // With both storage permissions the image picker opens with request code 101; otherwise
        // they are requested with code 0.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent pictureIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pictureIntent, 101);
        } else {
            EasyPermissions.requestPermissions(this, getString(R
                    .string.request_store_permission_plan), 0, perms);
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is compressed or uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The camera writes to the fixed file given as EXTRA_OUTPUT, so its data
                    // intent is not needed here.
                    File file = new File(Environment.getExternalStorageDirectory(),
                            getString(R.string.teach_plan));
                    if (file.exists()) {
                        String path = file.getPath();
                        compressPic(file);
                    }
                    break;
                case 101:
                    if (data != null) {
                        // The picked image arrives as a URI in data; FilePathUtils resolves it to
                        // a file path for compression.
                        String path = FilePathUtils.getPath(this, data);
                        getString(R.string.teach_plan);
                        compressPic(new File(path));
                    }
                    break;
            }
        }
    }

    /**
     * 压缩图片后上传
     */
    private void compressPic(File file) {
        // Compresses with Luban gear 3 under the plan file name on the io scheduler and delivers
        // the result on the main thread.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename(getString(R.string.teach_plan))
                .launch()
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Prints the failure before onErrorResumeNext swallows it.
                        throwable.printStackTrace();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(Throwable throwable) {
                        // Replaces the error with an empty stream, so on failure the subscriber is
                        // not called and neither the upload nor the "3" log record happens.
                        return Observable.empty();
                    }
                })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File compressedFile) {
                        // Starts the upload and records log type "3" right away, without waiting
                        // for the upload's response.
                        upload(compressedFile);
                        getTeachingLog(String.valueOf(mBookingDetailId), "3");
                    }
                });
    }

    /**
     * 上传教学计划
     */
    private void upload(File file) {
        // Upload payload: the booking in mBookingDetailId, the user id, and the time in whole
        // seconds (milliseconds divided by 1000).
        UploadTeachPlanRequest uploadTeachPlanRequest = new UploadTeachPlanRequest(mBookingDetailId,
                ServerApi.USER_ID, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN, uploadTeachPlanRequest, file,
                new JsonCallback<UpdateUserLogoBean>(UpdateUserLogoBean.class) {
                    @Override
                    public void onSuccess(UpdateUserLogoBean data, Call call, Response response) {
                        LogUtils.d("===teach_plan_success===");
                        // Posts an event on the default EventBus so that subscribers for this key
                        // can react to the new plan.
                        EventBus.getDefault().post(new MessageEvent(
                                "ClassDetailActivity_upload_plan", "1"));
                        mAvatar_img_url = data.getAvatar_img_url();
                        // Log type "4" is recorded only when the upload succeeds.
                        getTeachingLog(String.valueOf(mBookingDetailId), "4");
                    }

                    @Override
                    public void onErrors(String errorCode, String errorMsg) {
                        LogUtils.d("===error===" + errorMsg);
                    }

                    @Override
                    public void onMessage(String code, String msg) {
                        // Code "0" shows a success toast and reloads the offline list so the row's
                        // plan state updates; any other code shows the server message.
                        if (code.equals("0")) {
                            ToastUtils.showToast(ClassTableActivity.this, "上传成功");
                            getOffData();
                        } else {
                            ToastUtils.showToast(ClassTableActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * Runnable that decodes the image at path, saves it under imgName through FileUtil, and
     * uploads the saved file as a teaching plan for mBookingDetailId.
     */
    private class SaveThread implements Runnable {
        private String path;
        private String imgName;

        public SaveThread(String path, String imgName) {
            this.path = path;
            this.imgName = imgName;
        }

        @Override
        public void run() {
            // An empty or null path does nothing.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            Bitmap sourceaBitmap = BitmapFactory.decodeFile(path, option);
            // decodeFile returns null for a missing or unreadable file, in which case nothing is
            // saved or uploaded.
            if (sourceaBitmap != null) {
                try {
                    //图片源数据大小
                    int sourceByte = sourceaBitmap.getByteCount();
                    // Saves the decoded bitmap and records its URI in the imageUri field, which is
                    // then turned back into the file to upload.
                    imageUri = Uri.fromFile(FileUtil.saveBitmap(sourceaBitmap, imgName));
                    //经过压缩处理后的图片大小
                    File outFile = new File(ImageTools.uri2File(imageUri, ClassTableActivity.this));
                    BitmapFactory.Options compressoption = new BitmapFactory.Options();
                    //不加载到内存，只decode大小
                    compressoption.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(outFile.getAbsolutePath(), compressoption);

                    UploadTeachPlanRequest uploadTeachPlanRequest = new UploadTeachPlanRequest(mBookingDetailId,
                            ServerApi.USER_ID, String.valueOf(System.currentTimeMillis() / 1000));
                    ClassTableActivity.this.mNetManager.upload(ServerApi.Api.UPLOAD_TEACHING_PLAN,
                            uploadTeachPlanRequest,
                            outFile, new JsonCallback<UpdateUserLogoBean>(UpdateUserLogoBean
                                    .class) {
                                @Override
                                public void onSuccess(UpdateUserLogoBean data, Call call, Response response) {
                                    LogUtils.d("===teach_plan_success===");
                                    EventBus.getDefault().post(new MessageEvent(
                                            "ClassDetailActivity_upload_plan", "1"));
                                    mAvatar_img_url = data.getAvatar_img_url();
                                }

                                @Override
                                public void onErrors(String errorCode, String errorMsg) {
                                    LogUtils.d("===error===" + errorMsg);
                                }

                                @Override
                                public void onMessage(String code, String msg) {
                                    ToastUtils.showToast(ClassTableActivity.this, msg);
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Frees the source bitmap's memory after saving, whether or not the save and
                    // upload calls succeeded.
                    sourceaBitmap.recycle();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        showLog("我哦阿薩大大撒旦");
        // Resets both counters so a returning user sees page one.
        pages = 1;
        OffPage = 0;
        // isFirst is false only after onStop, so the screen reloads when coming back from another
        // screen, but not on the first resume after initData has already requested.
        if (!isFirst) {
            if (!classType.equals("2")) {
                getData();
            } else {
                getOffData();
            }
        }
        // Cancel then start restarts the countdown from its full length; ticks stay idle until an
        // online response exists.
        if (mTimeStart != null) {
            mTimeStart.cancel();
            mTimeStart.start();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears isFirst so the next onResume reloads, and stops the timer while the screen is not
        // visible.
        isFirst = false;
        if (mTimeStart != null) mTimeStart.cancel();
    }


    /**
     * 日期转时间戳
     */
    public long timeToStamp(String time) {
        // Returns milliseconds since the epoch for local midnight of a year-month-day date. If
        // parsing fails, date keeps its new Date() value, so the result is the current time.
        long longDate = 0;
        //设置要获取到什么样的时间
        //获取String类型的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        longDate = date.getTime();
        return longDate;
    }


    public void getTeachingLog(String mBookingDetailId, String operationRecordType) {

        // Sends one plan log record for the booking with the given operation type and ignores the
        // response. The parameter hides the field of the same name, so the caller's value is sent.
        OkGoUtil.getInstance().addTeacherId().POST("app/teachingPlan/teachingPlanLogRecord").params
                ("fkBookingId", mBookingDetailId).params("operationRecordType", operationRecordType)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String json) {

                    }
                });
    }

    /**
     * 获取线下课程列表
     */
    public void getOffData() {
        // Fetches one offline page: no request without a logged-in user id, and the spinner is
        // stopped in that case.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");

            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // GET with page OffPage of 10 rows for mSelectDate; onlineOffline sends classType, which
        // is "2" on this tab.
        OkGoUtil.getInstance().GET("app/teacher/booking/getBookingDetailListNew.do")
                .addTeacherId().page(OffPage, 10).params("dateString",
                mSelectDate).params("onlineOffline", classType).request(true, new RequestCallback() {
            @Override
            public void success(String json) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Restarts the ticker while no online bean exists yet. onTick stays idle until an
                // online response sets one.
                if (mTimeStart != null && mClassListBean == null) {
                    mTimeStart.cancel();
                    mTimeStart.start();
                }
                ClassListOffBean classListOffBean = GsonUtil.parseJsonToBean(json, ClassListOffBean
                        .class);
                //分页处理
                if (OffPage == 0) {
                    mOffList.clear();
                }
                // A missing bean or data object adds nothing; page 0 has already been cleared, so
                // the empty view shows below.
                if (classListOffBean != null && classListOffBean.getData() != null) {
                    mOffList.addAll(classListOffBean.getData().getBookingDetailList());
                    // Page 0 or a full page of 10 resets the adapter data; a shorter later page
                    // ends loading, as on the online tab.
                    if (OffPage == 0 || classListOffBean.getData()
                            .getBookingDetailList().size() >= 10) {
                        mOffAdapter.setNewData(mOffList);
                    } else {
                        mOffAdapter.loadMoreEnd(true);
                    }
                }
                //空数据处理
                if (OffPage == 0 && mOffList.size() == 0) {
                    getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_CLASS);
                } else {
                    getPageManage().showSuccess();
                }

                // The upload-deadline notice appears only when both the earliest start time and
                // the not-uploaded count are present; the time is divided by 1000 to seconds
                // before formatting. Otherwise the notice keeps its previous visibility.
                if (classListOffBean != null && classListOffBean.getData() != null
                        && classListOffBean.getData().getEarlyStartTime() != null) {
                    if (classListOffBean.getData().getHadNotUploadedNum() != null) {
                        mUploadEndTimeText.setText(OtherUtil.timeFormat(classListOffBean.getData().getEarlyStartTime() / 1000, 6)
                                + "至"
                                + "今的课程当前可传，尚有" + classListOffBean.getData().getHadNotUploadedNum()
                                + "节未传，请及时上传！");
                        mUploadEndTimeText.setVisibility(View.VISIBLE);
                    }
                }

                //检测缓存里是否有这节课的数据，
                if (classListOffBean != null && classListOffBean.getData() != null) {
                    // Removes a booking's cached entry and its key from "booking_ids" when the
                    // server shows planType 0 with isUploadPlan not 0 and a cached value exists.
                    // The key list is read again, edited and written back, because
                    // getCacheBookingList returns a copy that is not saved by itself.
                    for (ClassListOffBean.DataBean.BookingDetailListBean r : classListOffBean.getData().getBookingDetailList()) {
                        String bookingKey = "bookingId_" + r
                                .getBookingId();
                        if (r.getPlanType() == 0 && r.getIsUploadPlan() != 0
                                && getCacheBookingList().contains(bookingKey)
                                && mACache != null && !TextUtils.isEmpty(mACache.getAsString(bookingKey))) {
                            //删除本地对应的记录
                            mACache.remove(bookingKey);
                            ArrayList<String> ids = getCacheBookingList();
                            if (ids.contains(bookingKey)) {
                                ids.remove(bookingKey);
                                mACache.put("booking_ids", ids);
                            }
                        }
                    }

                }
                // Attaches the offline adapter to the shared list, replacing the online one if it
                // was shown.
                mRecyclerView.setAdapter(mOffAdapter);
                mOffAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the offline adapter on the same RecyclerView and row layout as the online list.
     */
    private void initRecyclerViewOffList() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOffAdapter = new BaseQuickAdapter<ClassListOffBean.DataBean
                .BookingDetailListBean, BaseViewHolder>(R.layout.class_list_fragment_item_view, mOffList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ClassListOffBean.DataBean
                    .BookingDetailListBean item) {
                // arrivingSchool 1 shows the arrive badge and the smart time text with an empty
                // start time; other values show the start time and the time range.
                if (item.getArrivingSchool() == 1) {
                    helper.setVisible(R.id.arriveIn, true);
                    helper.setText(R.id.classTime, item.getSmartTimeStr());
                    helper.setText(R.id.classStartTime, "");
                } else {
                    helper.setVisible(R.id.arriveIn, false);
                    helper.setText(R.id.classStartTime, item.getStartTimeStr());
                    helper.setText(R.id.classTime, item.getStartAtToEndAt());
                }
                helper.setText(R.id.childName, item.getStudentName());
                helper.setText(R.id.teacherNo, "老师编号：" + item.getTeacherNo());
                helper.setText(R.id.course, item.getCourseName());

                if (item.getTeacherName() == null) {
                    helper.setText(R.id.adjustClassCourse, "");
                } else {
                    helper.setText(R.id.adjustClassCourse, item.getTeacherName());
                }

                // Colours the pill for three known labels; the classStatus switch below can paint
                // over this colour.
                helper.setText(R.id.classStatus, item.getClassStatusStr());
                if (item.getClassStatusStr().equals("未开始")) {
                    helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                            (R.color.color_blue3));
                } else if (item.getClassStatusStr().equals("已结束")) {
                    helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                            (R.color.color_blue1));
                } else if (item.getClassStatusStr().equals("进入教室")) {
                    helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                            (R.color.color_blue2));
                }

                //指定教师label，线下线上通用
                if (item.getAppointCourse() == 1) {
                    helper.setVisible(R.id.opposite, true);
                    helper.setBackgroundRes(R.id.opposite, R.drawable.shape_opposite_status);
                    helper.setTextColor(R.id.opposite, getResources().getColor(R.color.colorPrimary));
                    helper.setText(R.id.opposite, item.getAppointLabelStr());
                } else if (item.getAppointCourse() == 0) {
                    helper.setVisible(R.id.opposite, false);
                }


                // Offline status codes are ints 0-3, like the codes in the online list.
                switch (item.getClassStatus()) {
                    case 0:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                                (R.color.color_blue3));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;
                    case 1:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                                (R.color.color_blue1));
                        helper.setImageResource(R.id.statusImage, R.drawable.class_over);
                        break;
                    case 2:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                                (R.color.color_blue2));
                        helper.setImageResource(R.id.statusImage, R.drawable.waiting_class);
                        break;
                    // Status 3 also resets the pill to its drawable with white text and repeats
                    // the appointment label, as the online default case does.
                    case 3:
                        helper.setVisible(R.id.statusImage, true);
                        helper.setBackgroundColor(R.id.classStatus, getResources().getColor
                                (R.color.color_red));
                        helper.setImageResource(R.id.statusImage, R.drawable.course_cancel);
                        helper.setBackgroundRes(R.id.classStatus, R.drawable.shape_class_status);
                        helper.setTextColor(R.id.classStatus, getResources().getColor(R.color
                                .color_white));
                        //指定教师label，线下线上通用
                        if (item.getAppointCourse() == 1) {
                            helper.setTextColor(R.id.opposite, getResources().getColor(R.color.colorPrimary));
                            helper.setVisible(R.id.opposite, true);
                            helper.setText(R.id.opposite, item.getAppointLabelStr());
                        } else if (item.getAppointCourse() == 0) {
                            helper.setVisible(R.id.opposite, false);
                        }
                        break;
                    default:
                        break;

                }


                // Plan fields used by the button styling; bookId is the string handed to
                // upLoadTeachPlan.
                int planType = item.getPlanType();
                final String bookId = String.valueOf(item.getBookingId());
                int isUploadPlan = item.getIsUploadPlan();

                // showLine chooses the button: 0 is the upload-plan button styled by isUploadPlan
                // and planType, 1 is upload or supplement, 2 is view plan, and 3 shows the
                // reschedule notice without setting any click handler.
                switch (item.getShowLine()) {
                    case 0:
                        helper.setVisible(R.id.adjustClassCourse, false);
                        helper.setVisible(R.id.teacherNo, true);
                        helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                        helper.setText(R.id.adjustClass, getString(R.string
                                .please_update_teach_plan));

                        // isUploadPlan 1 styles the button as uploaded. For 2 the text depends on
                        // the cache: with a non-empty "bookingId_<id>" entry it reads
                        // update_teach_plan on bg2, otherwise please_update_teach_plan on bg. For
                        // 0 it is styled as past due, and a planType of 1 then overwrites the text
                        // with update_teach_plan2.
                        if (isUploadPlan == 1) {
                            helper.setBackgroundRes(R.id.adjustClass, R
                                    .drawable.shape_pay_button_bg3);
                            helper.setTextColor(R.id.adjustClass, getResources().getColor(R.color
                                    .color_first_couse));
                        } else if (isUploadPlan == 2) {
                            if (mACache != null && !TextUtils.isEmpty(mACache.getAsString
                                    ("bookingId_" + bookId))) {
                                helper.setText(R.id.adjustClass, getString(R.string.update_teach_plan));
                                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg2);
                            } else {
                                helper.setText(R.id.adjustClass, getString(R.string
                                        .please_update_teach_plan));
                                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                            }

                        }

                        if (isUploadPlan == 0) {
                            helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg6);
                            helper.setTextColor(R.id.adjustClass, getResources().getColor(R.color
                                    .color_past_due));
                        }

                        //改为补录教学计划
                        if (planType == 1) {
                            helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                            helper.setTextColor(R.id.adjustClass, getResources().getColor(R.color
                                    .color_first_couse));
                            helper.setText(R.id.adjustClass, getString(R.string.update_teach_plan2));

                        }

                        // Disables the button and the row before opening the sheet so a second tap
                        // cannot open another one; the sheet's dismiss listener restores both.
                        helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        break;

                    case 1:
                        helper.setVisible(R.id.adjustClassCourse, false);
                        helper.setVisible(R.id.teacherNo, true);
                        // planType 1 shows the supplement text; any other value shows the upload
                        // text, both on the same background.
                        if (item.getPlanType() == 1) {
                            helper.setText(R.id.adjustClass, getString(R.string
                                    .update_teach_plan2));
                            helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                        } else {
                            helper.setText(R.id.adjustClass, getString(R.string
                                    .please_update_teach_plan));
                            helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                        }
                        helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        // Set while binding, so after a refresh the field holds the last bound row
                        // with showLine 1. upLoadTeachPlan replaces it with the tapped row's id.
                        mBookingDetailId = item.getBookingId();
                        break;

                    case 2:
                        helper.setVisible(R.id.adjustClassCourse, false);
                        helper.setVisible(R.id.teacherNo, true);
                        // View-only row: the button opens the sheet, whose single item opens the
                        // plan viewer.
                        helper.setText(R.id.adjustClass, getString(R.string.please_learning));
                        helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                        helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.getView(R.id.adjustClass).setClickable(false);
                                helper.itemView.setClickable(false);
                                int showLine = item.getShowLine();
                                upLoadTeachPlan(bookId, showLine, helper);

                            }
                        });

                        break;

                    case 3:
                        helper.setVisible(R.id.adjustClassCourse, true);
                        helper.setVisible(R.id.teacherNo, false);
                        // Reschedule notice built from the adjust fields; the original and
                        // adjusted time views are made visible for this row.
                        helper.setText(R.id.adjustClassCourse, item.getAdjustClassCourse() +
                                "老师正在调课");
                        helper.setText(R.id.adjustClassTeacher, "课程时间调整至" + item.getAdjustClassTime()
                                + "，" +
                                item.getAdjustClassTeacher() + "老师授课");
                        helper.setVisible(R.id.originalClassTime, true);
                        helper.setVisible(R.id.adjustClassTime, true);
                        helper.setText(R.id.adjustClass, getString(R.string.adjust_class));
                        helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg5);
                        helper.setTextColor(R.id.adjustClass, getResources().getColor(R.color
                                .color_first_couse));
                        break;
                }

                // Runs after the showLine branch, so for the statuses it handles the status-based
                // text and enabled state replace the plan button. For example, a showLine 0 row
                // with status "未开始" ends with a disabled grey button showing that status.
                setDataTextOff(helper, item);

                // Set after the showLine branches, so it replaces their itemView listeners. A row
                // tap always opens ClassDetailActivity, and only the adjustClass button
                // opens the plan sheet.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ClassTableActivity.this, ClassDetailActivity.class);
                        // A row tap also records this booking in mBookingDetailId before opening
                        // the detail screen.
                        mBookingDetailId = item.getBookingId();
                        intent.putExtra("bookingDetailId", mBookingDetailId);
                        intent.putExtra("bgColor", item.getDetailBgColor());
                        intent.putExtra("classStatusText", item.getClassStatusText());
                        intent.putExtra("classCourseTypeText", item.getOnlineOfflineStr());
                        startActivity(intent);
                    }
                });
            }
        };
        // Same settings as the online list; the scroll listener set below replaces the identical
        // one from initRecyclerViewList.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!classType.equals("2")) {
                            pages = pages + 1;
                            getData();
                        } else {
                            OffPage = OffPage + 1;
                            getOffData();
                        }
                    }
                }
            }
        });


    }

    /**
     * Fetches playback info for an online booking; nothing opens unless the response has data with
     * both the whiteboard time list and the teacher log time list.
     */
    private void getOnlineReplayNews(String bookId, final String title) {
        OkGoUtil.getInstance().NewPOST("app/timeTable/getPlaybackInfo").params("onlineBookingId",
                bookId).request(true, new RequestCallback() {
            @Override
            public void success(String json) {
                ReplayNewsBean mReplayNewsBean = GsonUtil.parseJsonToBean(json, ReplayNewsBean.class);
                if (null == mReplayNewsBean || mReplayNewsBean.getData() == null || mReplayNewsBean.getData()
                        .getWhiteboardTimeInfoList() == null ||
                        mReplayNewsBean.getData().getLiveTeacherLogTimeList() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putSerializable("mReplayNewsBean", mReplayNewsBean);
                bundle.putString("title", title);
                // Passes the booking id, the parsed response and the "course-site" title to the
                // playback screen.
                startActivity(PlaybackActivity.class, bundle);
            }
        });
    }

    /**
     * Offline version using the compatible endpoint; the offline booking id is sent under the same
     * onlineBookingId name.
     */
    private void getOfflineReplayNews(String bookId, final String title) {
        OkGoUtil.getInstance().POST("compatible/timeTable/getPlaybackInfo").params("onlineBookingId",
                bookId).request(true, new RequestCallback() {
            @Override
            public void success(String json) {
                ReplayNewsBean mReplayNewsBean = GsonUtil.parseJsonToBean(json, ReplayNewsBean.class);
                if (null == mReplayNewsBean || mReplayNewsBean.getData() == null || mReplayNewsBean.getData()
                        .getWhiteboardTimeInfoList() == null ||
                        mReplayNewsBean.getData().getLiveTeacherLogTimeList() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("bookId", bookId);
                bundle.putSerializable("mReplayNewsBean", mReplayNewsBean);
                bundle.putString("title", title);
                startActivity(PlaybackActivity.class, bundle);
            }
        });

    }

    /**
     * 线下课程的状态以及操作显示
     */
    final void setDataTextOff(BaseViewHolder helper, ClassListOffBean.DataBean.BookingDetailListBean item) {
        ((TextView) helper.getView(R.id.adjustClass)).setCompoundDrawables(null, null, null, null);
        // Action button by status text for offline rows; statuses without a case keep the plan
        // button set by the showLine branch.
        switch (item.getClassStatusStr()) {
            case "已结束":
            // Finished or not started: grey, disabled button showing the status text.
            case "未开始":
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg6);
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.getView(R.id.adjustClass).setEnabled(false);

                break;

            // Replay: enabled with a 50 by 50 px video icon; a tap fetches playback through the
            // offline endpoint with the booking id.
            case "看回放":

                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                helper.getView(R.id.adjustClass).setEnabled(true);
                TextView textView = helper.getView(R.id.adjustClass);
                Drawable drawableStart = getResources().getDrawable(R.drawable.video);
                drawableStart.setBounds(0, 0, 50, 50);
                textView.setCompoundDrawables(drawableStart, null, null, null);
                helper.getView(R.id.adjustClass).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getOfflineReplayNews(String.valueOf(item.getBookingId()), item.getCourseName() + "-" + item
                                .getSite());
                    }
                });

                break;

            // Enter-classroom, go-to-class or live: the tap goes straight to getPermission without
            // the explanation dialog used on the online tab.
            case "进入教室":
            case "去上课":
            case "直播中":
                helper.setText(R.id.adjustClass, item.getClassStatusStr());
                helper.setBackgroundRes(R.id.adjustClass, R.drawable.shape_pay_button_bg);
                helper.getView(R.id.adjustClass).setEnabled(true);

                //判断是否有权限
                helper.getView(R.id.adjustClass).setOnClickListener(v -> {
                    // Live entry follows the same request and screen choice as enterLiveRoom, but
                    // sends the offline booking id and type "offLine".
                    mTeacherId = item.getTeacherId();
                    getPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                            new BaseNewActivity.PermissionListener() {
                                @Override
                                public void onSuccess() {
                                    //请求当前账号的相关信息
                                    OkGoUtil okGoUtil = OkGoUtil.getInstance();
                                    okGoUtil.NewPOST("app/live/getTeacherLiveInfo");
                                    if (getString("usertype", "").equals("59")) {
                                        okGoUtil.params("regulatoryId", ServerApi.USER_ID).params("teacherId", String
                                                .valueOf(mTeacherId));
                                    } else {
                                        okGoUtil.addTeacherId();
                                    }
                                    okGoUtil.params("onlineBookingId", String.valueOf(item.getBookingId())).showDialog
                                            (ClassTableActivity.this).request(true, new RequestCallback() {
                                        @Override
                                        public void success(String json) {
                                            //进入教室
                                            LiveTeacherBean mLiveTeacherBean = GsonUtil.parseJsonToBean(json,
                                                    LiveTeacherBean.class);
                                            if (getString("usertype", "").equals("12") || getString("usertype", "").equals("7") ||
                                                    getString("usertype", "").isEmpty()) {
                                                intent = new Intent(ClassTableActivity.this,
                                                        PushLiveActivity.class);
                                            } else {
                                                intent = new Intent(ClassTableActivity.this, LiveActivity.class);
                                            }
                                            intent.putExtra("courseName", item.getCourseName() + "-" + item
                                                    .getSite());
                                            intent.putExtra("liveteacherbean", mLiveTeacherBean);
                                            intent.putExtra("bookingId", String.valueOf(item.getBookingId()));
                                            intent.putExtra("type", "offLine");
                                            startActivity(intent);
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(List<String> deniedPermission) {
                                    showToast("请先允许直播需要的权限，才能进入直播");
                                    showDialog("开启直播需要获取存储、相机、录音权限,请手动进入设置开启", "开启权限", "关闭",
                                            new CommonDialog.OnClickBottomListener() {
                                                @Override
                                                public void onPositiveClick(String positiveInfo) {
                                                    go2AppDetailSettingIntent();
                                                }

                                                @Override
                                                public void onNegtiveClick() {

                                                }
                                            });
                                }
                            });
                });

                break;
        }
    }

    /**
     * Reads the saved key list, or a new empty list when none is stored; the new list is not
     * saved, so callers must put it back after changing it.
     */
    private ArrayList<String> getCacheBookingList() {
        Object o = mACache.getAsObject("booking_ids");
        ArrayList<String> ids;
        if (o == null) {
            ids = new ArrayList<>();
        } else {
            ids = (ArrayList<String>) o;
        }
        return ids;
    }

    /**
     * 传入日期，返回日期对应星期
     */
    public String getWeek(String date) {
        // Picks the pattern by separator: "-" parses as year-month-day with dashes and "/" as the
        // same order with slashes.
        SimpleDateFormat simpleDateFormat = null;
        if (date.contains("-")) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (date.contains("/")) {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        // Labels indexed by DAY_OF_WEEK - 1, since Calendar.SUNDAY is 1: a Sunday gives index 0,
        // the first label.
        String dateStr[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date gives an empty label rather than a weekday.
            return "";
        }
        return dateStr[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
