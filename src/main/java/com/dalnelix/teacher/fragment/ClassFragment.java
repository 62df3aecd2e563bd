/*
 * Shows a logged-in user's class bookings as a paged list under a collapsing app bar, with a
 * refresh header and a load-more footer, and fills a deadline label from a second request.
 * initView wires the views and registers with EventBus, and initListener adds the refresh, touch,
 * app bar and scroll listeners. initData and onHiddenChanged read the stored user type and enable
 * flag to pick which role tab the host activity shows, and only the default role loads the list
 * directly. getMyClassList fills mMyClassList, which the adapter and the scroll listener share,
 * and advances page, the counter that load-more uses. EventBus events from other screens set the
 * date filter, re-run the role selection or switch tabs.
 */
package com.dalnelix.teacher.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.FrameLayout;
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
import com.dalnelix.teacher.activity.PickCalenderActivity;
import com.dalnelix.teacher.adapter.ClassListAdapter;
import com.dalnelix.teacher.adapter.EducationaladminstrationlistAdapter;
import com.dalnelix.teacher.adapter.Myadapter;
import com.dalnelix.teacher.base.BaseFragment;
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

/**
 * Passes itself as the click listener for many views, so every registered click ends in the
 * onClick switch below. It works on views that belong to the host activity through
 * getActivity().findViewById, so the activity layout must contain those ids.
 */
public class ClassFragment extends BaseFragment {

    @BindView(R.id.tv_title_time)
    TextView tvTitle;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvListView;

    @BindView(R.id.bt_empty_login)
    Button btEmptyLogin;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;
    @BindView(R.id.sdv_season_bg)
    SimpleDraweeView mSdvSeasonBg;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.empty_view)
    LinearLayout empytView;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.rl_get_data)
    RelativeLayout mRlGetData;
    private RelativeLayout rlgetdata;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_all1)
    TextView tvAll1;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tb1)
    Toolbar tb1;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.dfg)
    ImageView dfg;
    @BindView(R.id.tv_xz)
    TextView tvxz;
    @BindView(R.id.top_background)
    View topBackground;
    @BindView(R.id.top_line)
    View topLine;

    /**
     * Index of the next page to ask for on load-more. A non-empty reply for page 0 resets it, and
     * each non-empty reply then adds one to it.
     */
    private int page = 0;
    private ClassListAdapter mClassListAdapter;
    /**
     * Base top margin of tvMonth in pixels. The pull-down and app bar listeners add the header
     * height or the offset to it, and the expanded state puts it back.
     */
    private int marginTop;
    /**
     * Rows gathered across pages, created in initData. The scroll listener and the list callback
     * both read it, so initData must run before either one.
     */
    private List<MyClassBean.DataBean> mMyClassList;
    /**
     * An empty string means no date filter. The value goes out with every list request, is set
     * from the picker event and is cleared by the "all" buttons.
     */
    private String pickCalender = "";//上一个界面选择的日历
    /**
     * True only while the app bar sits fully expanded. Together with isActionUp it decides when
     * pull-to-refresh is turned back on.
     */
    private boolean isExpanded;
    private TextView mFpMain, totalCount;
    /**
     * Set when the finger lifts from the list and cleared by any move, so refresh comes back only
     * after a gesture ends with the bar expanded.
     */
    private boolean isActionUp;
    private String mFormatter;
    private HeadRefreshView headerView;
    private TextView mTotalCount;
    private ImageView add_btn;
    private FrameLayout msczy;
    /**
     * Loaded on demand from shared preferences ("usertype"). Null means not loaded yet. The login
     * event reloads it, because the null check would otherwise keep the old value.
     */
    private String userType;
    private String enable;
    private String usertype;
    private Myadapter myadapter;
    private List<SczyBean.DataBean.StudentsBean> sczyBeanList;
    private LoginBean loginBean;
    private Boolean isLogin = false;
    private String schoolId;
    private List<EducationaladminstrationlistBean.DataBean.StudentExtsBean> dataBeans;
    private EducationaladminstrationlistAdapter educationAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public Integer getLayoutView() {
        return (R.layout.fragment_class);
    }


    //获取到活动界面的数据
    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        totalCount = getActivity().findViewById(R.id.totalCount);
        mTotalCount = getActivity().findViewById(R.id.totalCount);
        add_btn = getActivity().findViewById(R.id.add_btn);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        marginTop = (int) activity.getResources().getDimension(R.dimen.class_month_margin_top);
        // Registration lets the @Subscribe methods below receive events from this point on.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        activity.setStatusBarFull(this, 0, tb1);
        tb1.setTitle("");
        activity.setSupportActionBar(tb1);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        btEmptyLogin.setOnClickListener(this);

        // Load-more starts off and refresh starts on. The app bar listener swaps the two as the
        // bar collapses or expands, so only one pull direction works at a time.
        headerView = new HeadRefreshView(activity);
        trlRefresh.setHeaderView(headerView);
        BottomRefreshView bottomView = new BottomRefreshView(activity);
        bottomView.setBackgroundColor(getResources().getColor(R.color.color_white));
        trlRefresh.setBottomView(bottomView);
        // Turns off the over-scroll bounce so that pulling does nothing past the list edge unless
        // the matching mode is on.
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOverScrollHeight(0);
        trlRefresh.setEnableLoadmore(false);
        trlRefresh.setEnableRefresh(true);
        rlgetdata = getActivity().findViewById(R.id.rl_get_data);
        rvListView.setLayoutManager(new LinearLayoutManager(activity));
        // initListener gives dfg its own click listener, and the line that sets dfg's listener to
        // this further down replaces it. Both end in showDialog.
        initListener();
        mRlNoData.setOnClickListener(this);
        tvTitle.setOnClickListener(this);

        tvAll.setOnClickListener(this);
        tvAll1.setOnClickListener(this);
        tvSelect1.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        dfg.setOnClickListener(this);
        tvxz.setOnClickListener(this);
        // An empty string comes back when no school id has been stored.
        schoolId = sp.getString("schoolId", "");
        Log.e("----schoo----", schoolId);
    }


    private void initListener() {
        // A refresh always starts again at page 0. Load-more asks for the current page value,
        // which the last non-empty reply already moved forward. Both also reload the deadline
        // text.
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getMyClassList(0);
                gettsList();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMyClassList(page);
                gettsList();

            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                trlRefresh.setEnableRefresh(true);
                //下拉时保持月份动态改变
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                params.topMargin = marginTop + headerView.getHeight();
                tvMonth.setLayoutParams(params);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullDownReleasing(refreshLayout, fraction);
                //下拉时保持月份动态改变
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                params.topMargin = marginTop + headerView.getHeight();
                tvMonth.setLayoutParams(params);
            }
        });
        //setOnTouchListener监听触摸手指松开的动作
        rvListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        LogUtils.d("---onTouch--rvListView-按下------");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动
                        isActionUp = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起
                        LogUtils.d("---onTouch--rvListView-抬起------");
                        isActionUp = true;

                        // Turns refresh back on only when the lift happens while the bar is
                        // already expanded. Otherwise the expanded-state branch below does it
                        // later, once isActionUp is true.
                        if (isActionUp && isExpanded) {
                            trlRefresh.setEnableLoadmore(false);
                            trlRefresh.setEnableRefresh(true);
                            isActionUp = false;
                            isExpanded = false;
                        }
                        break;
                }
                return false;
            }
        });
        // Three cases. EXPANDED shows only the month label on a clear top bar. COLLAPSED hides the
        // header texts, makes the top bar opaque and turns on load-more. Any middle position
        // cross-fades the header and turns off both refresh modes.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    tvTitle.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    tvSelect.setVisibility(View.GONE);
                    LogUtils.e("-----------AppBarLayout监听------ 展开状态");
                    //展开状态
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();

                    params.topMargin = marginTop;
                    tvMonth.setLayoutParams(params);
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setAlpha(1);
                    topBackground.setAlpha(0);
                    topLine.setAlpha(0);
                    isExpanded = true;
                    //展开且手指已抬起时允许下拉刷新
                    if (isActionUp && isExpanded) {
                        trlRefresh.setEnableLoadmore(false);
                        trlRefresh.setEnableRefresh(true);

                        isActionUp = false;
                        isExpanded = false;
                    }
                } else if (state == State.COLLAPSED) {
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
                    // With the bar collapsed, the list is scrolled into its body, so only the
                    // bottom pull for the next page makes sense.
                    trlRefresh.setEnableRefresh(false);
                    trlRefresh.setEnableLoadmore(true);

                    isExpanded = false;
                } else {
                    //中间状态
                    isExpanded = false;
                    LogUtils.e("-----------AppBarLayout监听------ 中间状态--->" + offset + "//" + Math.abs(offset) / 255f);
                    LogUtils.e("-----------AppBarLayout监听------ margin--->" + ((int) (ScreenUtils.getDensity(activity) * 100) + offset));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMonth.getLayoutParams();
                    // The offset is zero or negative here, so the month label rises with the bar.
                    // For example, marginTop 100 and offset -40 give 60.
                    params.topMargin = marginTop + offset;
                    tvMonth.setLayoutParams(params);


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
                    // The fade ratio is |offset|/255. At offset -51 the ratio is 0.2, so the month
                    // alpha becomes 0.8 and the title, buttons and background become 0.2. Past 255
                    // px the alphas are no longer updated and keep their last values.
                    if (1 >= Math.abs(offset) / 255f) {
                        tvMonth.setAlpha(1 - (Math.abs(offset) / 255f));
                        tvTitle.setAlpha((Math.abs(offset) / 255f));
                        tvAll.setAlpha((Math.abs(offset) / 255f));
                        tvSelect.setAlpha((Math.abs(offset) / 255f));
                        topBackground.setAlpha((Math.abs(offset) / 255f));
                    }
                    topLine.setAlpha(0);

                    // Ends any refresh or load-more that was still running before both modes are
                    // turned off for the middle of the transition.
                    trlRefresh.finishLoadmore();
                    trlRefresh.finishRefreshing();

                    trlRefresh.setEnableLoadmore(false);
                    trlRefresh.setEnableRefresh(false);
                }
            }
        });
        dfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // On every scroll, the header shows the date of the first visible row.
        // findFirstVisibleItemPosition gives -1 when nothing is visible, and the bounds check
        // skips both that and any position beyond the list.
        rvListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) rvListView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                LogUtils.e("-----------onScrollStateChanged-----------" + "firstVisiblePosition:" + firstVisiblePosition + "/dy:" + dy);
                if (firstVisiblePosition >= 0 && mMyClassList.size() > firstVisiblePosition) {
                    tvTitle.setText(mMyClassList.get(firstVisiblePosition).getMonth() + "月" + mMyClassList.get(firstVisiblePosition).getDay()
                            + "日 " + mMyClassList.get(firstVisiblePosition).getWeek());
                    // The season background follows the month of the row at the top, so scrolling
                    // across a month boundary swaps the image.
                    changeSeasonBg(mMyClassList.get(firstVisiblePosition).getMonth());
                }
                if (firstVisiblePosition >= 0 && mMyClassList.size() > firstVisiblePosition) {
                    tvMonth.setText(mMyClassList.get(firstVisiblePosition).getMonth() + "月");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e("-----------onScrollStateChanged-----------" + "newState:" + newState);
            }
        });
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        msczy = getActivity().findViewById(R.layout.activity_sczy);
        // An empty USER_ID counts as logged out. The empty view with the login button then takes
        // the screen, and no request is sent.
        if (TextUtils.isEmpty(ServerApi.USER_ID)) {
            //未登录
            empytView.setVisibility(View.VISIBLE);
            mLayoutLoading.setVisibility(View.GONE);
            mRlGetData.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.GONE);

        } else {
            isLogin = true;
            //已登录
            empytView.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            mRlGetData.setVisibility(View.GONE);
            // The preferences are read only once. Later calls reuse the cached values until the
            // login event reloads them.
            if (userType == null) {
                userType = sp.getString("usertype", "");
                enable = sp.getString("enable", "");
                Log.e("--asdasd--", enable);
            }
            // Type "13" shows only the rb_markeclass tab. performClick also checks that radio
            // button. The click reaches this fragment's onClick, whose switch has no case for that
            // id.
            if (userType.equals("13")) {
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_business).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setOnClickListener(this);
                getActivity().findViewById(R.id.rb_markeclass).performClick();
                empytView.setVisibility(View.GONE);

            } else if (enable != null && userType.equals("15") && enable.equals("1") ||
                    enable != null && userType.equals("7") && enable.equals("1")) {
                RadioButton radioButton = getActivity().findViewById(R.id.rb_educationclass);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_business).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_educationclass).setOnClickListener(this);
                getActivity().findViewById(R.id.rb_educationclass).performClick();
                empytView.setVisibility(View.GONE);
                // The same tab carries a different label for each of the two types that reach this
                // branch.
                if (userType.equals("15")) {
                    radioButton.setText("教务列表");
                } else if (userType.equals("7")) {
                    radioButton.setText("测试列表");
                }
            }else {
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_business).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                empytView.setVisibility(View.GONE);
                getMyClassList(0);
                gettsList();
            }


        }
        // The list callback writes into mMyClassList and calls mClassListAdapter, so both must
        // exist before any reply to the request sent above is handled.
        mClassListAdapter = new ClassListAdapter(activity);
        mMyClassList = new ArrayList<>();
        rvListView.setAdapter(mClassListAdapter);
    }

    /**
     * A wrap-content popup built from view_dialog1. Because it is focusable and touchable outside,
     * a tap outside or the back key closes it. A transparent background drawable gives the window
     * a background without drawing anything.
     */
    public class TestPopupWindow extends PopupWindow {
        public TestPopupWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            setContentView(LayoutInflater.from(context).inflate(R.layout.view_dialog1, null, false));

        }
    }

    /**
     * Makes a new popup on every call. It is anchored under dfg and moved 540 px left and 240 px
     * up. These offsets are raw pixels and are not scaled by screen density.
     */
    public void showDialog() {
        ClassFragment.TestPopupWindow mWindow = new ClassFragment.TestPopupWindow(getContext());


        // 测量弹窗宽度
        int popupWidth = mWindow.getContentView().getMeasuredWidth();

        PopupWindowCompat.showAsDropDown(mWindow, dfg, -540, -240, Gravity.START);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mWindow.dismiss();
            }
        });


    }

    /**
     * The parameter hides the field of the same name, so the counter is reached through
     * ClassFragment.this.page. The request carries the user id parsed as an integer, which throws
     * for a non-numeric id, the page, the current millisecond time times 1000 as a string, and the
     * date filter.
     */
    private void getMyClassList(final int page) {
        MyClassListRequest request = new MyClassListRequest(Integer.valueOf(ServerApi.USER_ID), page, "" + System.currentTimeMillis() * 1000L, pickCalender);
        mNetManager.getData(ServerApi.Api.GET_BOOKING_LIST, request, new JsonCallback<MyClassBean>(MyClassBean.class) {
            @Override
            public void onSuccess(MyClassBean myClassBean, Call call, Response response) {
                if (myClassBean.getData() != null && myClassBean.getData().size() > 0) {
                    // A non-empty page 0 replaces the list instead of appending. For example, a
                    // refresh returning 10 rows sets page to 1, load-more then asks for page 1,
                    // and a non-empty reply sets it to 2.
                    if (page == 0) {
                        mMyClassList.clear();
                        ClassFragment.this.page = 0;
                    }
                    mMyClassList.addAll(myClassBean.getData());
                    // The adapter gets the same list instance each time, so it always holds every
                    // row gathered so far.
                    mClassListAdapter.setDataList(mMyClassList);
                    // The header is set from the first row of this reply, not from the first row
                    // of the whole list. After a load-more it therefore shows the start of the new
                    // page until the user scrolls.
                    MyClassBean.DataBean dataBean = myClassBean.getData().get(0);
                    int beanMonth = dataBean.getMonth();
                    //改变背景图
                    changeSeasonBg(beanMonth);
                    tvMonth.setText(dataBean.getMonth() + "月");
                    tvTitle.setText(dataBean.getMonth() + "月" + dataBean.getDay() + "日 " + dataBean.getWeek());
                    ClassFragment.this.page++;
                    mRlGetData.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                } else {
                    // An empty page 0 shows the no-data panel. The date selector is shown only
                    // when a filter is set, so the user can change or clear it. An empty later
                    // page only shows a toast and leaves the list unchanged.
                    if (page == 0) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mRlGetData.setVisibility(View.GONE);
                        mTvNoData.setText(R.string.class_fragment_tv_get_no_data);
                        if (TextUtils.isEmpty(pickCalender)) {
                            mLlSelectDate.setVisibility(View.GONE);
                        } else {
                            mLlSelectDate.setVisibility(View.VISIBLE);
                        }
                    } else
                        //没有更多了
                        ToastUtils.showToast(activity, "没有更多数据啦");
                }
                // Both the success path and the error path stop the loading view and both pull
                // indicators, so a failed request never leaves a spinner running.
                mLayoutLoading.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }

            @Override
            public void onErrors(String code, String msg) {
                LogUtils.d("===erro===" + msg);
                mLayoutLoading.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });
    }

    /**
     * The reply gives a count of hours. Division by 24 gives the day, and the remainder gives the
     * hour. getHour must be a decimal integer string, or parseInt throws.
     */
    private void gettsList() {

        ClassRequestt classRequestt = new ClassRequestt(String.valueOf(System.currentTimeMillis() * 1000L));
        mNetManager.getData(ServerApi.Api.GET_TS_LIST, classRequestt, new JsonCallback<ClassRequesttBean.DataBean>(ClassRequesttBean.DataBean.class) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(ClassRequesttBean.DataBean bean, Call call, Response response) {
                if (bean != null) {
                    int day = Integer.parseInt(bean.getHour()) / 24;
                    int hour = Integer.parseInt(bean.getHour()) % 24;
                    // An exact multiple of 24 shows hour 24 of that day. Otherwise the day goes up
                    // by one. For example, 48 becomes day 2 at 24, and 50 becomes day 3 at 2.
                    if (hour == 0) {
                        tvxz.setText("当前截止日期:每月" + day + "号" + "24点");
                    } else {
                        day = day + 1;
                        tvxz.setText("当前截止日期:每月" + day + "号" + hour + "点");
                    }
                }

            }

            @Override
            public void onErrors(String code, String msg) {
                Log.e("---数据请求error---", msg);
                LogUtils.d("===erro===" + msg);
            }
        });
    }

    /**
     * Each month from 1 to 12 loads a fixed resource URI into the Fresco view. Any other value
     * leaves the current image unchanged.
     */
    private void changeSeasonBg(int beanMonth) {
        LogUtils.d("--month-->" + beanMonth);
        switch (beanMonth) {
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


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the collapsed title expands the bar and scrolls back to the first row.
            case R.id.tv_title_time:
                mAppbar.setExpanded(true);
                rvListView.smoothScrollToPosition(0);
                break;
            case R.id.bt_empty_login:
                initOneLogin();
                break;

            case R.id.dfg:
                showDialog();
                break;
            // Opens the date picker with the current filter and the "from" tag "classFragment".
            // The picked date comes back as a MessageEvent, and onLoginSuccess accepts it only
            // when that same tag is present.
            case R.id.tv_select:
            case R.id.tv_select1:
                Bundle bundle = new Bundle();
                bundle.putString("SELECT_DATE", pickCalender);
                bundle.putString("from", "classFragment");
                Intent intent = new Intent(activity, PickCalenderActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            // Clearing the filter reloads from page 0, and that reply replaces the whole list.
            case R.id.tv_all:
            case R.id.tv_all1:
                pickCalender = "";
                getMyClassList(0);
                break;
            // Tapping the no-data panel retries page 0 and shows the loading view again.
            case R.id.rl_no_data:
                mLayoutLoading.setVisibility(View.VISIBLE);
                mRlGetData.setVisibility(View.GONE);
                getMyClassList(0);


                break;
        }
    }

    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //fragment显示时执行
            activity.setStatusBarFull(this, 0, tb1);
            if (TextUtils.isEmpty(ServerApi.USER_ID)) {
                //未登录
                empytView.setVisibility(View.VISIBLE);
                mRlNoData.setVisibility(View.GONE);
                mRlGetData.setVisibility(View.GONE);

            } else {
                if (userType == null) {
                    userType = sp.getString("usertype", "");
                    enable = sp.getString("enable", "");
                    Log.e("--asdasd--", enable);
                }

                if (userType.equals("13")) {
                    getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_markeclass).setOnClickListener(this);
                    getActivity().findViewById(R.id.rb_markeclass).performClick();
                    empytView.setVisibility(View.GONE);
                } else if (enable != null && userType.equals("15") && enable.equals("1") ||
                        enable != null && userType.equals("7") && enable.equals("1")) {
                    getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_educationclass).setOnClickListener(this);
                    getActivity().findViewById(R.id.rb_educationclass).performClick();
                    empytView.setVisibility(View.GONE);
                }  else {
                    getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                    getActivity().findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                    empytView.setVisibility(View.GONE);
                    getMyClassList(0);

                }

            }
        }

    }

    /**
     * Runs on the main thread and acts on the event tag. A picked date is applied only when
     * params1 is "classFragment", which keeps picks meant for other screens out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(MessageEvent messageEvent) {
        Log.e("---登陆成功数据---", messageEvent.getTag());
        switch (messageEvent.getTag()) {
            case "PickCalenderActivity":
                if (messageEvent.getParams1().equals("classFragment")) {
                    pickCalender = messageEvent.getParams2();
                    getMyClassList(0);
                }
                break;
            case "ClassDetailActivity_upload_plan":
                onHiddenChanged(false);
                break;
            // Reloads both preferences before re-running the role logic. The null check in
            // onHiddenChanged would otherwise keep the values from before the login.
            case "LoginActivity_login":
                userType = sp.getString("usertype", "");
                enable = sp.getString("enable", "");
                onHiddenChanged(false);
                break;
        }
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread. Since it changes views,
     * Integer events must be posted from the main thread. Code 66 hides all four role tabs.
     */
    @Subscribe
    public void getEventBus(Integer code) {
        if (code == null) return;

        if (code == 66) {
            getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
            getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
            getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
            getActivity().findViewById(R.id.rb_business).setVisibility(View.GONE);
        }
    }

    /**
     * EventBus picks the subscriber by event type, so String posts come here and Integer posts go
     * to the overload above. Each role code sets the tab visibility, and an unknown code only
     * hides rb_markeclass.
     */
    @Subscribe
    public void getEventBus(String from) {
        if (from == null) return;
        switch (from) {
            case "12":
                empytView.setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                break;
            case "10":
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                break;
            case "13":
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.VISIBLE);
                break;

            // Shows the education tab only when enable is "1". When enable is null, it hides
            // rb_markeclass instead.
            case "15":
                if (from != null && enable != null) {
                    if (enable.equals("1")) {
                        getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.VISIBLE);
                    }
                } else getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                break;
            case "7":
                getActivity().findViewById(R.id.rb_classs).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.rb_educationclass).setVisibility(View.GONE);
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                break;
            default:
                getActivity().findViewById(R.id.rb_markeclass).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so that events stop reaching this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        Log.e("--生命周期--", "onDestroy");

    }

    @Override
    public void onResume() {
        // The page name matches the one passed to onPageEnd in onPause, which Umeng needs to pair
        // the start and end of each page visit.
        MobclickAgent.onPageStart("ClassFragment");
        // The page starts on resume and ends on pause, alongside the activity-level session calls.
        MobclickAgent.onResume(getActivity());
        Log.e("--生命周期--", "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassFragment");
        MobclickAgent.onPause(getActivity());
        Log.e("--生命周期--", "onPause");
        super.onPause();
    }
}
