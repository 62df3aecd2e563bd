/*
 * Shows a teacher's course list in two modes. Online classes are fetched page by page with a POST
 * and filtered by a status tab; offline bookings are fetched with a GET and shown under a month
 * card with a seasonal background. initData picks the starting mode from the stored teacher type,
 * and the two header items in onViewClicked switch modes later, restyling both headers and
 * refetching. Each mode has its own list, page counter, adapter and LoadViewHelper. Both fetch
 * methods clear their list on page 0, append later pages, and end loading once a page holds fewer
 * than 10 items.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ClassListOnlineBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.model.MyClassBean;
import com.dalnelix.teacher.utils.GlideUtil;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class ClassListActivity extends BaseActivity {


    /**
     * The views below are filled by ButterKnife.bind in initView. The plain fields further down
     * are shared state read by both fetch methods, the tab listener and the click handler: status
     * indexes mTitleInt (index 0 sends the literal string "null"), onlinePage and offlinePage are
     * zero-based page counters, and classType holds "1" or "2" once a header is clicked.
     */
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    //线上课
    @BindView(R.id.onlineText)
    TextView mOnlineText;
    //线下课
    @BindView(R.id.offlineText)
    TextView mOfflineText;
    //    线上课view
    @BindView(R.id.recyclerView)
    RecyclerView mOnlineRecyclerView;
    //    线下课view
    @BindView(R.id.offlineRecyclerView)
    RecyclerView mOfflineRecyclerView;
    //    无数据
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    //无数据
    @BindView(R.id.sdv_no_data)
    SimpleDraweeView mSdvNoData;
    //无数据
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    //tabLayout
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    //    线下课日期
    @BindView(R.id.monthText)
    TextView mMonthText;
    //    线下课背景
    @BindView(R.id.cardBg)
    ImageView mCardBg;
    //    线上课Layout
    @BindView(R.id.onlineClassLayout)
    LinearLayout mOnlineClassLayout;
    //    线下课Layout
    @BindView(R.id.offlineClassLayout)
    NestedScrollView mOfflineClassLayout;
    //    线上课item
    @BindView(R.id.onlineClassItem)
    RelativeLayout mOnlineClassItem;
    //    线下课item
    @BindView(R.id.offlineClassItem)
    RelativeLayout mOfflineClassItem;
    //    线上课rootView
    @BindView(R.id.onLineRootView)
    LinearLayout mOnLineRootView;
    //    线下课、线上课二合一的rootView
    @BindView(R.id.onLineofflineRecyclerView)
    LinearLayout mOnLineofflineRecyclerView;

    //    线下课tag bg
    @BindView(R.id.offlineTextBg)
    View mOfflineTextBg;
    //    线上课tag bg
    @BindView(R.id.onlineTextBg)
    View mOnlineTextBg;
    //    线上课loadViewHelper
    private LoadViewHelper mOnlineloadViewHelper;
    //    线下课loadViewHelper
    private LoadViewHelper mOfflineloadViewHelper;
    //    swipeLayout
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    //  tab 文字
    private String[] mTitleTabs = {"全部", "未开班", "已开班", "已结班"};
    //  tab 数字 0 代表全部
    private String[] mTitleInt = {"null", "1", "2", "3"};
    //    线上课类型List
    private ArrayList<ClassListOnlineBean.DataBean.ListBean> mOnlineList = new ArrayList<>();
    //    线下课类型List
    private ArrayList<MyClassBean.DataBean> mOfflineList = new ArrayList<>();
    //    线上课Adapter
    private BaseQuickAdapter<ClassListOnlineBean.DataBean.ListBean, BaseViewHolder> mOnlineAdapter;
    //    线下课Adapter
    private BaseQuickAdapter<MyClassBean.DataBean, BaseViewHolder> mOfflineAdapter;
    // 课程状态  线上课  课程状态（1未开班，2已开班，3已结班  不传表示全部
    private int status = 0, onlinePage = 0, offlinePage = 0;
    //    当前type 2:线下课老师;1:线上课老师
    private String classType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initView() {
        // Binding has to run before initData, because initData and every callback it sets up read
        // the bound fields; without it they would still be null.
        ButterKnife.bind(this);
        setToolbar(this, mToolbar, "我的课程");

    }

    /**
     * 如果老师是线上老师，显示线上课程
     * 如果老师是线下老师，显示线下课程
     */
    @Override
    protected void initData() {

        // The adapters are built before any request is sent, because both success callbacks call
        // mOnlineAdapter and mOfflineAdapter directly. Each load helper wraps a different root:
        // the online one wraps mOnLineRootView, the offline one wraps the swipe layout.
        initTabLayout();
        initOnlineRecyclerView();
        initOfflineRecyclerView();
        mOnlineloadViewHelper = setPageManage(mOnLineRootView);
        mOfflineloadViewHelper = setPageManage(mSwipeRefreshLayout);
        // Only the value "2" starts in offline mode. Any other value, including the "" default,
        // falls through to the online branch.
        classType = getString("TeacherType", "");
        // The offline branch hides the online layout but does not show mOfflineClassLayout itself.
        // That happens in getOfflineList's success callback, and only when the first page has
        // items.
        if (classType.equals("2")) {
            mOfflineTextBg.setVisibility(View.VISIBLE);
            mOfflineText.setTextSize(20);
            mOnlineTextBg.setVisibility(View.GONE);
            mOnlineText.setTextSize(18);
            mOnlineClassLayout.setVisibility(View.GONE);
            mOfflineloadViewHelper.showLoading();
            getOfflineList();
            mOfflineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mOfflineText.setTextColor(Color.parseColor("#040404"));
            mOnlineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOnlineText.setTextColor(Color.parseColor("#666666"));
        } else {
            mOnlineTextBg.setVisibility(View.VISIBLE);
            mOnlineText.setTextSize(20);
            mOfflineTextBg.setVisibility(View.GONE);
            mOfflineText.setTextSize(18);
            mOnlineClassLayout.setVisibility(View.VISIBLE);
            mOfflineClassLayout.setVisibility(View.GONE);
            // This first online fetch uses status 0 and onlinePage 0, so it sends status "null"
            // and asks for page 0 with size 10.
            getOnlineList();
            mOnlineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mOnlineText.setTextColor(Color.parseColor("#040404"));
            mOfflineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOfflineText.setTextColor(Color.parseColor("#666666"));
        }
        // Pull-to-refresh is wired to the offline list only; the online list reloads through tab
        // changes and load-more instead.
        initSwipeRefreshLayout();
        // This runs in both branches, after the request above has already been sent.
        mOnlineloadViewHelper.showLoading();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.baseColor), Color.RED, Color.GREEN, Color.BLUE,
                Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 0 makes the success callback clear mOfflineList, so a refresh
                // replaces the list rather than appending a duplicate first page.
                offlinePage = 0;
                getOfflineList();
            }
        });

    }

    //  获取线上课列表
    private void getOnlineList() {
        // Sends the page index, a fixed page size of 10 and the status string picked from
        // mTitleInt. For example, status 2 sends "2", and status 0 sends "null".
        OkGoUtil.getInstance().NewPOST("app/timeTable/getTeacherMyCourse")
                .addTeacherId()
                .newPage(onlinePage, 10)
                .params("status", mTitleInt[status])
                .request(true, new RequestCallback() {
                    @Override
                    public void errorClick() {
                        // Retrying repeats the same request, because onlinePage and status are
                        // left unchanged on error.
                        getOnlineList();
                    }

                    @Override
                    public void success(String json) {
                        mOnlineloadViewHelper.showSuccess();
                        ClassListOnlineBean classListOnlineBean = GsonUtil.parseJsonToBean(json, ClassListOnlineBean.class);
                        // A page-0 response replaces the list. This is how a tab change or a
                        // switch back to online mode drops the rows of the previous filter.
                        if (onlinePage == 0) {
                            mOnlineList.clear();
                        }
                        // An empty first page shows the EMPTY_CLASS view and adds nothing. An
                        // empty later page also adds nothing, and falls through to the end-of-list
                        // check below.
                        if (onlinePage == 0 && classListOnlineBean.getData().getList().size() == 0) {
                            mOnlineloadViewHelper.showCustomView(LoadViewHelper.CustomView.EMPTY_CLASS);
                        } else {
                            mOnlineList.addAll(classListOnlineBean.getData().getList());
                        }
                        // Fewer than 10 items marks the last page. For example, page 0 returns 10
                        // items, so load-more stays open; page 1 then returns 3, so the list holds
                        // 13 and loading ends. mOnlineList is the same list the adapter was built
                        // with and is handed back to setNewData.
                        if (classListOnlineBean.getData().getList().size() < 10) {
                            mOnlineAdapter.loadMoreEnd(true);
                        } else {
                            mOnlineAdapter.setNewData(mOnlineList);
                        }
                        mOnlineAdapter.notifyDataSetChanged();
                    }
                });
    }

    //    获取线下课列表
    private void getOfflineList() {
        // Calendar.MONTH counts from 0, hence the +1. In March it yields 2+1=3, which picks
        // bg_3_720. The line below adds the two ints before joining the text, so it shows "3月".
        changeSeasonBg(Calendar.getInstance().get(Calendar.MONTH) + 1);
        mMonthText.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月");

        // The offline endpoint takes the page as an "index" string parameter and has no status
        // filter.
        OkGoUtil.getInstance().oldGET("api/teacher/appBooking/getBookingList.do")
                .params("index", String.valueOf(offlinePage))
                .addTeacherId()
                .request(true, new RequestCallback() {
                    @Override
                    public void errorClick() {
                        getOfflineList();
                    }

                    @Override
                    public void success(String json) {
                        mOfflineloadViewHelper.showSuccess();
                        // Stops the pull-to-refresh spinner once data arrives; a load triggered by
                        // scrolling never started it.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        MyClassBean myClassBean = GsonUtil.parseJsonToBean(json, MyClassBean.class);
                        if (offlinePage == 0) {
                            mOfflineList.clear();
                            // An empty first page shows the empty view and hides the scroll
                            // layout. The early return skips the append, the end-of-list check and
                            // notifyDataSetChanged.
                            if (myClassBean.getData().size() == 0) {
                                mOfflineloadViewHelper.showCustomView(LoadViewHelper.CustomView.EMPTY_CLASS);
                                mOfflineClassLayout.setVisibility(View.GONE);
                                return;
                            } else {
                                // A non-empty first page hides mRlNoData and reveals the layout,
                                // which may still be hidden from initData or from an earlier empty
                                // result.
                                mRlNoData.setVisibility(View.GONE);
                                mOfflineClassLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        mOfflineList.addAll(myClassBean.getData());
                        // The same page-size rule as the online list applies. A full page of 10
                        // items hands mOfflineList back to the adapter; anything shorter ends
                        // loading.
                        if (myClassBean.getData().size() < 10) {
                            mOfflineAdapter.loadMoreEnd(true);
                        } else {
                            mOfflineAdapter.setNewData(mOfflineList);
                        }
                        mOfflineAdapter.notifyDataSetChanged();
                    }
                });
    }

    //    初始化线下课View
    private void initOfflineRecyclerView() {
        mOfflineRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOfflineAdapter = new BaseQuickAdapter<MyClassBean.DataBean, BaseViewHolder>(R.layout
                .class_list_offline_item_view, mOfflineList) {
            @Override
            protected void convert(BaseViewHolder helper, MyClassBean.DataBean item) {
                // Fills one booking row. The day gets a "日" suffix, a null course name shows as
                // empty text, and the time line joins the weekday and the course time with a
                // space.
                helper.setText(R.id.day, item.getDay() + "日");
                helper.setText(R.id.month, item.getMonthZH());
                helper.setText(R.id.title, item.getCourseName() != null ? item
                        .getCourseName() : "");
                helper.setText(R.id.time, item.getWeek() + " " + item.getCourseTimeText());
                helper.setText(R.id.TypeText, item.getOnlineOfflineStr());
                // getDetailBgColor must be a string that Color.parseColor accepts, such as
                // "#RRGGBB"; otherwise parseColor throws while the row is bound.
                helper.setBackgroundColor(R.id.itemView, Color.parseColor(item.getDetailBgColor()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the booking detail screen. The same getBookingId value is passed
                        // under both the bookingDetailId and bookingId keys, along with the
                        // colour, status and start time shown in the list.
                        Intent intent = new Intent(mContext, ClassDetailActivity.class);
                        intent.putExtra("turnTag", "normal");
                        intent.putExtra("picUrl", item.getCourseFileUrl());
                        intent.putExtra("bookingDetailId", item.getBookingId());
                        intent.putExtra("bookingId", item.getBookingId());
                        intent.putExtra("bgColor", item.getDetailBgColor());
                        intent.putExtra("classStatus", item.getClassStatus());
                        intent.putExtra("classStatusText", item.getClassStatusText());
                        intent.putExtra("startTime", item.getStarttime());
                        intent.putExtra("classCourseTypeText", item.getOnlineOfflineStr());
                        startActivity(intent);
                    }
                });
            }
        };
        mOfflineRecyclerView.setAdapter(mOfflineAdapter);
        mOfflineRecyclerView.setNestedScrollingEnabled(false);
        mOfflineRecyclerView.setFocusable(false);
        // A load-more view is set, but offline pages are actually requested by the scroll listener
        // below, not by an adapter callback.
        mOfflineAdapter.setLoadMoreView(new LoadRefreshView());
        // The bottom is reached when scrollY equals the child's height minus the viewport's. For
        // example, content 2400 px high in a 1600 px view triggers at scrollY 800. The check is
        // skipped while a pull-to-refresh is running.
        mOfflineClassLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑到底部时加载下一页
                if (!mSwipeRefreshLayout.isRefreshing() && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Moves to the next page before fetching, so the success callback appends
                    // instead of clearing.
                    offlinePage ++;
                    getOfflineList();
                }
            }
        });

    }

    //    初始化线上课View
    private void initOnlineRecyclerView() {
        mOnlineRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOnlineAdapter = new BaseQuickAdapter<ClassListOnlineBean.DataBean.ListBean, BaseViewHolder>(R
                .layout.class_list_item_view, mOnlineList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassListOnlineBean.DataBean.ListBean
                    item) {
                // Null course names and date ranges are bound as empty text, not as a null.
                helper.setText(R.id.title, item.getOnlineCourseName() != null ? item
                        .getOnlineCourseName() : "");
                helper.setText(R.id.timeDesc, item.getDateCycle() == null ? "" : item.getDateCycle());
                // A null class type name is replaced on the item itself, so later reads of the
                // same bean get "" rather than null.
                if (item.getClassTypeName() == null) {
                    item.setClassTypeName("");
                    helper.setText(R.id.classType, "");
                } else {
                    helper.setText(R.id.classType, item.getClassTypeName());
                }
                // Without a type image URL, the tag is cleared and the default drawable is used.
                // Clearing the tag also makes any Glide load still pending for an earlier item in
                // this recycled row fail the tag check below.
                if (item.getClassTypeUrl() == null || item.getClassTypeUrl().equals("")) {
                    helper.getView(R.id.classType).setTag(null);
                    helper.setBackgroundRes(R.id.classType, R.drawable.shi);
                } else {
                    TextView view = helper.getView(R.id.classType);
                    // The tag records which URL this row currently wants, before the load starts.
                    view.setTag(item.getClassTypeUrl());
                    Glide.with(ClassListActivity.this).load(item.getClassTypeUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Rows are recycled, so a slow image may finish after the row has been
                            // rebound to another item. The background is applied only if the tag
                            // still matches this item's URL.
                            if (item.getClassTypeUrl().equals(view.getTag())) {
                                view.setBackground(resource);
                            }
                        }
                    });
                }
                //0:未消费，1：已消费
                helper.setVisible(R.id.after_class, item.getIsConsume() != 0);
                LinearLayout teacherLayout = helper.getView(R.id.teacherItem);
                // The recycled row may still hold the teacher view added on an earlier bind.
                // Clearing it first keeps exactly one teacher entry per row instead of letting
                // them pile up.
                teacherLayout.removeAllViews();
                View teacher_item_view = View.inflate(mContext, R.layout.teacher_item_view, null);
                ImageView teacherImage = teacher_item_view.findViewById(R.id.teacherImage);
                TextView teacherName = teacher_item_view.findViewById(R.id.teacherName);
                teacherName.setText(item.getTeacherName());
                // A null or empty avatar falls back to the bundled head_image drawable, so the
                // circle loader always gets a source.
                GlideUtil.loadCircleImage(mContext,
                        item.getAvatar() == null || item.getAvatar().isEmpty() ? R.drawable.head_image : item.getAvatar(), teacherImage);
                teacherLayout.addView(teacher_item_view);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The class grade id is passed as a String under "id", together with the
                        // name and date range shown in the row.
                        bundle.putString("id", String.valueOf(item.getOnlineCourseClassGradeId()));
                        bundle.putString("OnlineCourseName", item.getOnlineCourseName());
                        bundle.putString("DateCycle", item.getDateCycle());
                        startActivity(ClassNewDetailActivity.class, bundle);
                    }
                });


            }
        };
        mOnlineRecyclerView.setAdapter(mOnlineAdapter);

        mOnlineAdapter.setLoadMoreView(new LoadRefreshView());
        // When the list nears its end, the adapter calls this; it advances onlinePage and fetches,
        // and getOnlineList's success appends that page.
        mOnlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onlinePage++;
                getOnlineList();
            }
        }, mOnlineRecyclerView);
    }

    private void initTabLayout() {
        // Builds one custom TextView tab per title, in order, so tab positions 0 to 3 line up with
        // mTitleInt.
        for (String s : mTitleTabs) {
            TextView mTab = new TextView(this);
            mTab.setText(s);
            // The first tab gets the selected style by hand: 16 sp, bold, #ECAB0D. Because the
            // listener is added only after all tabs exist, the automatic selection of tab 0 never
            // reaches onTabSelected.
            mTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, s.equals(mTitleTabs[0]) ? 16 : 14);
            mTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTab.setTextColor(Color.parseColor(s.equals(mTitleTabs[0]) ? "#ECAB0D" :
                    "#343537"));
            mTab.setTypeface(Typeface.defaultFromStyle(s.equals(mTitleTabs[0]) ? Typeface.BOLD :
                    Typeface.NORMAL));
            mTab.setPadding(10, 0, 10, 0);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(mTab));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTitle = (TextView) tab.getCustomView();
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabTitle.setTextColor(Color.parseColor("#ECAB0D"));
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The tab position becomes the status index. Selecting position 1 sends "1" with
                // page 0. This always refetches the online list, whichever mode is showing.
                status = tab.getPosition();
                onlinePage = 0;
                getOnlineList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style, 14 sp, normal and #343537, matching what
                // initTabLayout gives the non-first tabs.
                TextView tabTitle = (TextView) tab.getCustomView();
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTitle.setTextColor(Color.parseColor("#343537"));
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Tapping the selected tab again does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps a month from 1 to 12 to its background image. Any other value leaves the current image
     * unchanged.
     */
    private void changeSeasonBg(int month) {
        switch (month) {
            case 1:
                mCardBg.setImageResource(R.mipmap.bg_1_720);
                break;
            case 2:
                mCardBg.setImageResource(R.mipmap.bg_2_720);
                break;
            case 3:
                mCardBg.setImageResource(R.mipmap.bg_3_720);
                break;
            case 4:
                mCardBg.setImageResource(R.mipmap.bg_4_720);
                break;
            case 5:
                mCardBg.setImageResource(R.mipmap.bg_5_720);
                break;
            case 6:
                mCardBg.setImageResource(R.mipmap.bg_6_720);
                break;
            case 7:
                mCardBg.setImageResource(R.mipmap.bg_7_720);
                break;
            case 8:
                mCardBg.setImageResource(R.mipmap.bg_8_720);
                break;
            case 9:
                mCardBg.setImageResource(R.mipmap.bg_9_720);
                break;
            case 10:
                mCardBg.setImageResource(R.mipmap.bg_10_720);
                break;
            case 11:
                mCardBg.setImageResource(R.mipmap.bg_11_720);
                break;
            case 12:
                mCardBg.setImageResource(R.mipmap.bg_12_720);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.onlineClassItem, R.id.offlineClassItem, R.id.sdv_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.onlineClassItem:
                // Switching to online always restarts from page 0 with the "全部" filter, even when
                // online mode is already showing.
                onlinePage = 0;
                status = 0;
                // The headers are restyled only when online mode was not already active, which is
                // detected by the online tag background being hidden.
                if (mOnlineTextBg.getVisibility() != View.VISIBLE) {
                    mOnlineTextBg.setVisibility(View.VISIBLE);
                    mOnlineText.setTextSize(20);
                    mOfflineTextBg.setVisibility(View.GONE);
                    mOfflineText.setTextSize(18);
                    mOnlineClassLayout.setVisibility(View.VISIBLE);
                    mOfflineClassLayout.setVisibility(View.GONE);
                    mOnlineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mOnlineText.setTextColor(Color.parseColor("#040404"));
                    mOfflineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOfflineText.setTextColor(Color.parseColor("#666666"));

                }
                // Selecting tab 0 fires onTabSelected, and that fetch already covers the reload.
                // Otherwise tab 0 is already selected, so the fetch is made directly; this way
                // exactly one request goes out.
                if (mTabLayout.getSelectedTabPosition() != 0) {
                    mTabLayout.getTabAt(0).select();
                } else {
                    getOnlineList();
                }
                // Records the mode the user picked, overriding the stored teacher type read in
                // initData.
                classType = "1";
                break;
            case R.id.offlineClassItem:
                onlinePage = 0;
                status = 0;
                // The offline list is refetched only when switching into offline mode. Clicking
                // the offline header while it is already active changes nothing except the online
                // counters and classType.
                if (mOfflineTextBg.getVisibility() != View.VISIBLE) {
                    mOfflineTextBg.setVisibility(View.VISIBLE);
                    mOfflineText.setTextSize(20);
                    mOnlineTextBg.setVisibility(View.GONE);
                    mOnlineText.setTextSize(18);
                    mOnlineClassLayout.setVisibility(View.GONE);
                    mOfflineloadViewHelper.showLoading();
                    // Offline data is fetched when switching to it. offlinePage is reset here, so
                    // the list restarts from the first page.
                    offlinePage = 0;
                    getOfflineList();
                    mOfflineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mOfflineText.setTextColor(Color.parseColor("#040404"));
                    mOnlineText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mOnlineText.setTextColor(Color.parseColor("#666666"));
                }
                classType = "2";
                break;
            case R.id.sdv_no_data:
                // Tapping the empty-state image retries the offline request with the current
                // offlinePage.
                getOfflineList();
                break;
        }
    }

    /**
     * Picks a class-type badge by the exact class type name, such as "6人班", which gives drawable
     * liu. A switch on a String throws NullPointerException for a null name, so the name must be
     * non-null before this is called.
     */
    private void setBackgroundResText(ClassListOnlineBean.DataBean.ListBean item, BaseViewHolder helper) {
        switch (item.getClassTypeName()) {
            case "4人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.si);
                break;
            case "6人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.liu);
                break;
            case "8人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.ba);
                break;
            case "10人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.shi);
                break;
            case "12人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.shier);
                break;
            case "14人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.shisi);
                break;
            case "20人班":
                helper.setBackgroundRes(R.id.classType, R.drawable.ershi);
                break;
            // Unlisted names use the type image URL when there is one, or the shi drawable when it
            // is null or empty. Here the loaded image is applied with no tag check.
            default:
                if (item.getClassTypeUrl() == null || item.getClassTypeUrl().equals("")) {
                    helper.setBackgroundRes(R.id.classType, R.drawable.shi);
                } else {
                    TextView view = helper.getView(R.id.classType);
                    Glide.with(ClassListActivity.this).load(item.getClassTypeUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
                }

                break;
        }
    }
}
