/*
 * Shows the signed-in teacher's booked class list on a collapsing-toolbar screen with
 * pull-to-refresh and load-more, plus a monthly deadline label. initView wires the views and the
 * refresh, touch, app-bar and scroll listeners. initData then uses ServerApi.USER_ID, the stored
 * user type and the enable flag to choose between the empty login view, a single role tab, or a
 * data request. getMyClassList and gettsList post requests through mNetManager, and their
 * callbacks fill mMyClassList, the adapter, the month and date headers and the season background.
 * The app-bar listener switches the refresh layout between refresh-only, load-more-only and
 * neither, sharing isExpanded and isActionUp with the list's touch listener. EventBus events,
 * registered in initView and unregistered in onDestroy, bring the picked calendar date and role
 * changes that re-query or toggle the tab buttons.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ScreenUtils;
import com.dashen.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ClassListAdapter;
import com.dalnelix.teacher.adapter.EducationaladminstrationlistAdapter;
import com.dalnelix.teacher.adapter.Myadapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.listener.AppBarStateChangeListener;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassRequestt;
import com.dalnelix.teacher.network.model.ClassRequesttBean;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean;
import com.dalnelix.teacher.network.model.LoginBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.MyClassBean;
import com.dalnelix.teacher.network.model.MyClassListRequest;
import com.dalnelix.teacher.network.model.SczyBean;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvListView;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.sdv_season_bg)
    SimpleDraweeView mSdvSeasonBg;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.bt_empty_login)
    Button btEmptyLogin;
    @BindView(R.id.tv_title_time)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.top_background)
    View topBackground;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.tb1)
    Toolbar tb1;
    @BindView(R.id.tv_xz)
    TextView tvxz;

    /**
     * True once the app bar reports EXPANDED. The touch listener or the next app-bar state clears
     * it, so the switch back to refresh mode runs only once per expansion.
     */
    private boolean isExpanded;
    @BindView(R.id.dfg)
    ImageView dfg;
    @BindView(R.id.tv_all1)
    TextView tvAll1;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    private String schoolId;
    private RelativeLayout rlgetdata;
    /**
     * Set on ACTION_UP and cleared on ACTION_MOVE. Together with isExpanded it decides when the
     * list turns pull-to-refresh back on.
     */
    private boolean isActionUp;
    /**
     * Base top margin of tvMonth in pixels, read once in initView. Every listener adds its offset
     * to this value rather than to the current margin, so offsets never pile up.
     */
    private int marginTop;
    private HeadRefreshView headerView;
    @BindView(R.id.rl_get_data)
    RelativeLayout mRlGetData;
    @BindView(R.id.empty_view)
    LinearLayout empytView;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    private ClassListAdapter mClassListAdapter;
    private List<MyClassBean.DataBean> mMyClassList;
    /**
     * Next page index for load-more. A reset request sets it to 0 and each non-empty response adds
     * one, so after a first load it is 1.
     */
    private int page = 0;
    /**
     * Date chosen in PickCalenderActivity; empty means no date filter. It goes out with every list
     * request and also decides whether the date selector row shows when nothing is found.
     */
    private String pickCalender = "";
    private Boolean isLogin = false;

    private String userType;
    private String enable;

    private ImageView add_btn;
    private List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> dataBeans;
    private EducationaladminstrationlistAdapter educationAdapter;
    private LoginBean loginBean;
    private String mFormatter;
    private TextView mFpMain;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTotalCount;
    private Myadapter myadapter;
    private List<SczyBean.DataBean.StudentsBean> sczyBeanList;
    private TextView teacherName;
    private TextView totalCount;
    private String usertype;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        // Read in pixels so it can be added directly to header heights and app-bar offsets.
        marginTop = (int) getResources().getDimension(R.dimen.class_month_margin_top);
        // Registering here pairs with unregister in onDestroy; EventBus delivers to the @Subscribe
        // methods below only while registered.
        EventBus.getDefault().register(this);
        setStatusBarFull(this, 0, tb1);
        tb1.setTitle("");
        setSupportActionBar(tb1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        btEmptyLogin.setOnClickListener(this);
        headerView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headerView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        bottomView.setBackgroundColor(getResources().getColor(R.color.color_white));
        trlRefresh.setBottomView(bottomView);
        // With no over-scroll bounce, the header moves only on a real pull.
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOverScrollHeight(0);

        //刷新 and  加载控制
        trlRefresh.setEnableLoadmore(false);
        // Load-more starts off because the app bar starts expanded; the app-bar listener swaps
        // these two flags as the bar collapses and expands.
        trlRefresh.setEnableRefresh(true);
        rlgetdata = (RelativeLayout) findViewById(R.id.rl_get_data);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        initListener();
        mRlNoData.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvAll1.setOnClickListener( this);
        tvSelect1.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        dfg.setOnClickListener(this);
        tvxz.setOnClickListener(this);
        // Read with an empty-string default; in this class it is only logged.
        schoolId = sp.getString("schoolId","");
        Log.e("----schoo----",schoolId);

    }


    /**
     * Hooks the list, refresh layout and app bar together: refresh gestures trigger requests, and
     * app-bar movement decides which gestures are allowed and positions the month label.
     */
    private void initListener() {
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    // A pull always asks for the first page (reset 0) and also refreshes the
                    // deadline label.
                    getMyClassList(0);
                    gettsList();


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                    // Load-more sends the current page index. After a first load page is non-zero,
                    // so the callback appends instead of clearing.
                    getMyClassList(page);
                    gettsList();

            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                trlRefresh.setEnableRefresh(true);

                // Pushes the month label down by the refresh header's height so it stays below the
                // header while pulling. For example, a 40 px base and a 60 px header give a 100 px
                // margin.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                lp.topMargin = marginTop+headerView.getHeight();
                tvMonth.setLayoutParams(lp);

            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);

                // Keeps the same offset while the header springs back; the EXPANDED app-bar state
                // later resets the margin to marginTop alone.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                lp.topMargin = marginTop+headerView.getHeight();
                tvMonth.setLayoutParams(lp);
            }

        });

        // Only watches gestures to learn when a finger lifts; the actual scrolling is left to the
        // RecyclerView.
        rvListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.d("---onTouch--rvListView-按下------");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isActionUp = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.d("---onTouch--rvListView-抬起------");
                        isActionUp = true;
                        // Lifting the finger while the bar is already expanded restores
                        // refresh-only mode and clears both flags.
                        if (isActionUp && isExpanded) {
                            trlRefresh.setEnableLoadmore(false);
                            trlRefresh.setEnableRefresh(true);
                            isActionUp = false;
                            isExpanded = false;
                        }

                        break;
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and flings.
                return false;
            }
        });


        // Three states drive the header. EXPANDED shows the large month label, COLLAPSED shows
        // nothing over an opaque bar, and in between the labels cross-fade with the offset.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                Log.d("STATE", state.name());

                // Expanded: title, all and select buttons are hidden, the month label is back at
                // its base margin and fully opaque, and the top background and line are
                // transparent.
                if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    tvSelect.setVisibility(View.GONE);


                    LogUtils.e("-----------AppBarLayout监听------ 展开状态");
                    //展开状态

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                    lp.topMargin = marginTop ;
                    tvMonth.setLayoutParams(lp);
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setAlpha(1);

                    topBackground.setAlpha(0);


                    topLine.setAlpha(0);
                    isExpanded = true;

                    // Handles the other order of events, where the finger lifted before the bar
                    // reached EXPANDED, so the switch back to refresh mode happens here instead of
                    // in the touch listener.
                    if (isActionUp && isExpanded) {
                        trlRefresh.setEnableLoadmore(false);
                        trlRefresh.setEnableRefresh(true);
                        isActionUp = false;
                        isExpanded = false;
                    }

                } else if (state == State.COLLAPSED) {
                    // Fully collapsed: the month label and title row are hidden, the top
                    // background and line become opaque, and only load-more is allowed.
                    tvMonth.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    tvSelect.setVisibility(View.GONE);




                    tvTitle.setAlpha(1);
                    tvAll.setAlpha(1);
                    tvSelect.setAlpha(1);


                    topBackground.setAlpha(1);
                    topLine.setAlpha(1);

                    LogUtils.e("-----------AppBarLayout监听------ 折叠状态");
                    //折叠状态
                    trlRefresh.setEnableRefresh(false);
                    trlRefresh.setEnableLoadmore(true);
                    isExpanded = false;

                } else {
                    // Between states, i is the app-bar vertical offset, zero or negative as it
                    // collapses. The month label follows the bar by adding i to its base margin.
                    isExpanded = false;
                    LogUtils.e("-----------AppBarLayout监听------ 中间状态--->" + i + "//" + Math.abs(i) / 255.0f);
                    LogUtils.e("-----------AppBarLayout监听------ margin--->" + ((int) (ScreenUtils.getDensity(ClassActivity.this) * 100) + i));


                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                    lp.topMargin = marginTop + i;
                    tvMonth.setLayoutParams(lp);

                    // Brings back the title row and month label if a finished state had hidden
                    // them.
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvAll.setVisibility(View.VISIBLE);
                        tvSelect.setVisibility(View.VISIBLE);


                    }
                    if (tvMonth.getVisibility() == View.GONE) {
                        tvMonth.setVisibility(View.VISIBLE);
                        tvAll.setVisibility(View.VISIBLE);
                        tvSelect.setVisibility(View.VISIBLE);


                    }


                    // The fade ratio is |i| over 255. For i = -102 it is 0.4: the month label
                    // alpha becomes 0.6, and the title, all and select buttons and the top
                    // background become 0.4. Once |i| passes 255 the test fails and the alphas
                    // keep their last values.
                    if (1 >= Math.abs(i) / 255.0f) {
                        tvMonth.setAlpha(1 - Math.abs(i) / 255.0f);
                        tvTitle.setAlpha(Math.abs(i) / 255.0f);
                        tvAll.setAlpha(Math.abs(i) / 255.0f);
                        tvSelect.setAlpha(Math.abs(i) / 255.0f);

                        topBackground.setAlpha(Math.abs(i) / 255.0f);
                    }

                    topLine.setAlpha(0);


                    // While the bar moves, any running refresh or load-more is ended and both are
                    // disabled, so neither can start mid-collapse.
                    trlRefresh.finishLoadmore();
                    trlRefresh.finishRefreshing();
                    trlRefresh.setEnableLoadmore(false);
                    trlRefresh.setEnableRefresh(false);

                }


            }
        });
        // initView sets dfg's listener to the activity after initListener runs, replacing this
        // one. Both paths open the same popup through showDialog.
        dfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });


        // Keeps the header texts and season background in step with the first visible booking
        // while scrolling.
        rvListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e("-----------onScrollStateChanged-----------newState:" + newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Relies on the LinearLayoutManager set in initView. The position is -1 when
                // nothing is visible, which the bounds check below skips.
                int firstVisiblePosition = ((LinearLayoutManager) rvListView.getLayoutManager()).findFirstVisibleItemPosition();
                LogUtils.e("-----------onScrollStateChanged-----------firstVisiblePosition:" + firstVisiblePosition+"/dy:"+dy);

                if (firstVisiblePosition >= 0 && mMyClassList.size() > firstVisiblePosition) {
                    // Builds the collapsed header from the first visible item; month 3 and day 5
                    // give "3月5日", then a space and the week string.
                    tvTitle.setText(mMyClassList.get(firstVisiblePosition).getMonth() + "月"+mMyClassList.get(firstVisiblePosition).getDay() + "日"+" " + mMyClassList.get(firstVisiblePosition).getWeek()               );
                    changeSeasonBg(mMyClassList.get(firstVisiblePosition).getMonth());

                }
                // The same bounds test guards the month-only label shown while expanded.
                if (firstVisiblePosition >= 0 && mMyClassList.size() > firstVisiblePosition) {
                    tvMonth.setText(mMyClassList.get(firstVisiblePosition).getMonth() + "月");

                }

            }
        });
    }


    /**
     * Chooses the starting screen. With no user it shows the login empty view; for some user types
     * it shows a single tab; for all other users it loads the bookings and deadline.
     */
    @Override
   protected void initData() {

        // An empty USER_ID counts as signed out: only the empty view with its login button shows,
        // and no request is made.
        if (TextUtils.isEmpty(ServerApi.USER_ID)) {
            empytView.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.GONE);
            mRlGetData.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.GONE);
        } else {
            isLogin = true;
            empytView.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            mRlGetData.setVisibility(View.GONE);

            // userType may already be set by the LoginActivity_login event. Otherwise both values
            // come from shared preferences, defaulting to empty strings.
            if (userType == null) {
                userType = sp.getString("usertype", "");
                enable = sp.getString("enable", "");
                Log.e("--asdasd--", enable);
            }

            // Type 13 shows only the marke tab and clicks it. This class's onClick has no case for
            // that id, so the branch requests no list; the same holds for the education tab
            // branches below.
            if (userType.equals("13")) {
                findViewById(R.id.rb_markeclass).setVisibility(View.VISIBLE);
                findViewById(R.id.rb_classs).setVisibility(View.GONE);
                findViewById(R.id.rb_business).setVisibility(View.GONE);
                findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                findViewById(R.id.rb_markeclass).setOnClickListener(this);
                findViewById(R.id.rb_markeclass).performClick();
                empytView.setVisibility(View.GONE);

            } else if (enable != null && userType.equals("15") && enable.equals("1")) {
                // Type 15 needs enable equal to "1" and shows only the education tab. The inner
                // check picks the label by type, so here it always gets the 15 label.
                RadioButton radioButton = (RadioButton) findViewById(R.id.rb_educationclass);

                findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);
                findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                findViewById(R.id.rb_business).setVisibility(View.GONE);
                findViewById(R.id.rb_classs).setVisibility(View.GONE);
                findViewById(R.id.rb_educationclass).setOnClickListener(this);
                findViewById(R.id.rb_educationclass).performClick();
                empytView.setVisibility(View.GONE);
                if(userType.equals("15")){ radioButton.setText("教务列表"); }
                else if(userType.equals("7")){ radioButton.setText("测试列表");}
            }

         else if (enable != null && userType.equals("7") && enable.equals("1")) {
                // Same layout for type 7 with enable "1"; here the inner check sets the 7 label.
                RadioButton radioButton = (RadioButton) findViewById(R.id.rb_educationclass);

                findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);
                findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                findViewById(R.id.rb_business).setVisibility(View.GONE);
                findViewById(R.id.rb_classs).setVisibility(View.GONE);
                findViewById(R.id.rb_educationclass).setOnClickListener(this);
                findViewById(R.id.rb_educationclass).performClick();
                empytView.setVisibility(View.GONE);
                if(userType.equals("15")){ radioButton.setText("教务列表"); }
                else if(userType.equals("7")){ radioButton.setText("测试列表");}
            }
            else {
                // Any other signed-in type loads the first page of bookings and the deadline
                // label.
                getMyClassList(0);
                gettsList();
            }

        }

        // The request callbacks read the adapter and list, so both must exist before a response is
        // handled.
        mClassListAdapter = new ClassListAdapter(this);
        mMyClassList = new ArrayList<>();
        rvListView.setAdapter(mClassListAdapter);
    }

    /**
     * Opens a drop-down popup next to dfg; each call builds a new window.
     */
    public void showDialog() {
        TestPopupWindow mWindow = new TestPopupWindow(this);
        mWindow.getContentView().getMeasuredWidth();
        // The offsets are fixed pixel values, not scaled by density, measured from dfg's corner
        // with START gravity.
        PopupWindowCompat.showAsDropDown(mWindow,
                dfg, -540, -240, Gravity.START);

        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mWindow.dismiss();

            }
        });

    }






    //获取我的班级列表---------------------------------------------------------------------------------------------------------

    private void getMyClassList(final int reset) {

        // reset is both the page index sent and the flag the callback checks: 0 replaces the list,
        // any other value appends. USER_ID must parse as an integer, or Integer.valueOf throws
        // before the request is made. The time sent is the current milliseconds times 1000, as a
        // string.
        MyClassListRequest results = new MyClassListRequest(Integer.valueOf(ServerApi.USER_ID),
                reset, System.currentTimeMillis() * 1000 + "", pickCalender);

        mNetManager.getData(ServerApi.Api.GET_BOOKING_LIST, results, new JsonCallback<MyClassBean>(MyClassBean.class) {
            @Override

            public void onSuccess(MyClassBean data, Call call, Response response) {
                // A null or empty data list counts as no result.
                if (data.getData() != null && data.getData().size() > 0) {
                    // The first page replaces the list. For example, after pages 0 and 1 page is
                    // 2; a refresh clears the list, resets page to 0, and the increment below
                    // leaves it at 1.
                    if (reset == 0) {
                        mMyClassList.clear();
                        page = 0;
                    }
                    mMyClassList.addAll(data.getData());
                    mClassListAdapter.setDataList(mMyClassList);
                    // Headers and background follow the first item of this response, even when a
                    // later page is being appended.
                    MyClassBean.DataBean dataBean = data.getData().get(0);
                    int month = dataBean.getMonth();
                    changeSeasonBg(month);
                    tvMonth.setText(dataBean.getMonth() + "月");
                    tvTitle.setText( dataBean.getMonth() + "月"+dataBean.getDay() + "日"+" " + dataBean.getWeek() );
                    page++;

                    mRlGetData.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                } else {
                    // With nothing on the first page, the no-data panel shows, and the date
                    // selector row appears only while a date filter is active. On later pages only
                    // a toast appears and the list stays.
                    if (reset == 0) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mRlGetData.setVisibility(View.GONE);
                        mTvNoData.setText(R.string.class_fragment_tv_get_no_data);

                        if (TextUtils.isEmpty(pickCalender)) {
                            mLlSelectDate.setVisibility(View.GONE);
                        }else{
                            mLlSelectDate.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtils.showToast(ClassActivity.this, "没有更多数据啦");
                    }
                }

                // Both callbacks end with these finish calls, so the refresh layout is released
                // whatever the outcome.
                mLayoutLoading.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                LogUtils.d("===erro===" + errorMessage);
                mLayoutLoading.setVisibility(View.GONE);
                // On error an already shown list stays; the no-data panel replaces only a screen
                // that had no data.
                if (mRlGetData.getVisibility() != View.VISIBLE) {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();

            }

        });
    }








    //        获取每月截止时间---------------------------------------------------------------------------------------------------------
    private void gettsList() {
        // Sends the current milliseconds times 1000 as a string. The response only updates the
        // tvxz label.
        ClassRequestt results = new ClassRequestt(String.valueOf(System.currentTimeMillis() * 1000));

        mNetManager.getData(ServerApi.Api.GET_TS_LIST, results, new JsonCallback<ClassRequesttBean.DataBean>(ClassRequesttBean.DataBean.class) {
            @SuppressLint("DefaultLocale")
            @Override

            public void onSuccess(ClassRequesttBean.DataBean data, Call call, Response response) {
                if (data != null) {
                    // getHour is an hour count split into day and hour, and it must parse as an
                    // integer. For example, 50 gives date 2 and time 2, bumped to day 3 at 2
                    // o'clock. 48 gives date 2 and time 0, shown as day 2 at 24 o'clock rather
                    // than day 3 at 0.
                    int date =Integer.parseInt(data.getHour())/24;
                    int time =Integer.parseInt(data.getHour())%24;
                    if(time !=0){
                        date =date+1;
                        tvxz.setText("当前截止日期:每月"+date+"号"+time +"点");
                    }else{
                        tvxz.setText("当前截止日期:每月"+date+"号24点");

                    }
                }

            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                // Errors are only logged; the label keeps its previous text.
                Log.e("---数据请求error---", errorMessage);
                LogUtils.d("===erro==="+errorMessage);
            }

        });
    }

    /**
     * Maps months 1 to 12 to a fixed image URI for the header background; any other value leaves
     * the current image in place.
     */
    private void changeSeasonBg(int month) {
        LogUtils.d("--month-->" + month );
        switch (month) {
            case 1:
                mSdvSeasonBg.setImageURI("res:///2131558413");
                break;
            case 2:
                mSdvSeasonBg.setImageURI("res:///2131558414");

                break;
            case 3:
                mSdvSeasonBg.setImageURI("res:///2131558415");

                break;
            case 4:
                mSdvSeasonBg.setImageURI("res:///2131558416");

                break;
            case 5:
                mSdvSeasonBg.setImageURI("res:///2131558417");

                break;
            case 6:
                mSdvSeasonBg.setImageURI("res:///2131558418");

                break;
            case 7:
                mSdvSeasonBg.setImageURI("res:///2131558419");

                break;
            case 8:
                mSdvSeasonBg.setImageURI("res:///2131558420");

                break;
            case 9:
                mSdvSeasonBg.setImageURI("res:///2131558421");

                break;
            case 10:
                mSdvSeasonBg.setImageURI("res:///2131558410");

                break;
            case 11:
                mSdvSeasonBg.setImageURI("res:///2131558411");
                break;
            case 12:
                mSdvSeasonBg.setImageURI("res:///2131558412");

                break;
        }
    }

    /**
     * Shared handler for the buttons that register the activity as their listener in initView.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_select1:
            // Both select buttons open the date picker with the current date and the
            // "classFragment" marker; onLoginSuccess accepts a reply only when it carries that
            // marker.
            case R.id.tv_select:
                bundle = new Bundle();
                bundle.putString("SELECT_DATE", pickCalender);
                bundle.putString("from", "classFragment");
                Intent intent = new Intent(this, PickCalenderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_all:
            case R.id.tv_all1:
                // Clears the date filter and reloads from the first page.
                pickCalender = "";
                getMyClassList(0);
                break;


            case R.id.rl_no_data:
                // Tapping the no-data panel retries, with the loading view shown in the meantime.
                mLayoutLoading.setVisibility(View.VISIBLE);
                mRlGetData.setVisibility(View.GONE);
                getMyClassList(0);
                break;
            case R.id.dfg:
                showDialog();
                break;
            case R.id.tv_title_time:
                // Expands the bar and scrolls to the top, which returns the screen to refresh mode
                // through the app-bar listener.
                mAppbar.setExpanded(true);
                rvListView.smoothScrollToPosition(0);
                break;

            case R.id.bt_empty_login:
                // Login button on the signed-out empty view.
                initOneLogin();
                break;

        }

    }

    //    ----------------------------------------------------------------------登陆-----------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(MessageEvent msg) {
        // Runs on the main thread. LoginActivity_login only reloads userType from preferences and
        // fetches nothing. PickCalenderActivity applies the date in getParams2 and reloads from
        // page 0, but only when getParams1 is "classFragment".
        Log.e("---登陆成功数据---", msg.getTag());
        switch (msg.getTag()) {
            case "LoginActivity_login":
                userType = sp.getString("usertype", "");
                break;
            case "PickCalenderActivity":
                if (msg.getParams1().equals("classFragment")) {
                    pickCalender = msg.getParams2();
                    getMyClassList(0);
                }
                break;
            case "ClassDetailActivity_upload_plan":
                break;
            default:
                break;
        }
    }

    /**
     * Popup sized to its inflated view_dialog1 content.
     */
    public class TestPopupWindow extends PopupWindow {

        public TestPopupWindow(Context mContext) {
            super(mContext);

            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置PopupWindow的高度和宽度
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            // Outside touch plus focus let a tap outside or the back key close the window; the
            // transparent background drawable lets outside touches dismiss it.
            setOutsideTouchable(true);//设置可以点击
            setFocusable(true);

            setBackgroundDrawable(new ColorDrawable(0x00000000));
            View layout = LayoutInflater.from(mContext).inflate(R.layout.view_dialog1, null, false);//加载布局
            setContentView(layout);//给PopupWindow设置布局

        }

    }


     @Override
     protected int getLayoutId() {
        // Layout that supplies every view bound with @BindView above.
        return R.layout.activity_class;
    }



    /**
     * Integer events: code 66 hides all four role tabs, and any other code is ignored.
     */
    @Subscribe
    public void getEventBus(Integer code) {
        if (code != null) {
            if (code == 66) {
                findViewById(R.id.rb_classs).setVisibility(View.GONE);
                findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                findViewById(R.id.rb_business).setVisibility(View.GONE);
            }

        }
    }


    /**
     * String events carry a role and choose which tab buttons show.
     */
    @Subscribe
    public void getEventBus(String roles) {
        if (roles != null) {
            switch (roles) {
                case "7":
                    findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                    findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_business).setVisibility(View.GONE);
                    break;
                case "10":
                    findViewById(R.id.rb_classs).setVisibility(View.GONE);
                    findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_business).setVisibility(View.GONE);
                    break;
                case "12":
                    // Role 12 also hides the signed-out empty view.
                    empytView.setVisibility(View.GONE);
                    findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                    findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_business).setVisibility(View.GONE);
                    break;
                case "13":
                    findViewById(R.id.rb_classs).setVisibility(View.GONE);
                    findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    findViewById(R.id.rb_markeclass).setVisibility(View.VISIBLE);
                    findViewById(R.id.rb_business).setVisibility(View.GONE);
                    break;
                case "15":
                    // For role 15 with a known enable flag, the education tab appears only when
                    // enable is "1", and nothing else changes. When enable is null, control goes
                    // on to hide the marke tab.
                    if(roles !=null && enable !=null){
                        if(enable.equals("1")) {
                            findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);

                        }
                        break;
                    }



                    findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    break;

                default:
                    // Unknown roles only hide the business tab.
                    findViewById(R.id.rb_business).setVisibility(View.GONE);
                    break;
            }
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        Log.e("--生命周期--", "onDestroy");


    }

    @Override
    public void onResume() {
        // Page start and resume here pair with the end and pause calls in onPause, under the same
        // page name.
        MobclickAgent.onPageStart("ClassFragment"); //统计页面
        MobclickAgent.onResume(this);

        Log.e("--生命周期--", "onResume");
        super.onResume();


    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassFragment");
        MobclickAgent.onPause(this);

        Log.e("--生命周期--", "onPause");

        super.onPause();
    }
}
