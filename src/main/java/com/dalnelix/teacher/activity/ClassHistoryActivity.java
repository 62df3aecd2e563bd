/*
 * Shows a teacher's class history as a paged list, with pull-to-refresh, load-more and a
 * date/student filter picked on another screen. initView sets up the toolbar, the refresh layout
 * and the click handlers. initData creates the shared list and adapter and requests page 0, and
 * every later load goes through getPayRecord. getPayRecord stores the filters of each first-page
 * request so that load-more and the no-data retry repeat the same query. Filter choices arrive as
 * a MessageEvent on the main thread, so the activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ClassHistoryAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ClassHistory;
import com.dalnelix.teacher.network.model.ClassHistoryBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.PayRecordRequest;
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

public class ClassHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.allText)
    TextView mAllText;
    @BindView(R.id.filterText)
    TextView mFilterText;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;

    /**
     * Page number sent with load-more. A non-empty first page resets it to 0 and then increments
     * it, leaving 1, and each further non-empty page adds one.
     */
    private int page = 0; // 页码
    /**
     * Backing list handed to the adapter: a non-empty first page clears and refills it, and a
     * later page is appended to it.
     */
    private List<ClassHistoryBean> mList;
    private ClassHistoryAdapter classHistoryAdapter;
    /**
     * Date last chosen in the picker; it is passed back to the picker as SELECT_DATE when the
     * filter opens.
     */
    private String selectDate = "";
    private String studentName;
    /**
     * A value of -1 from the picker means a whole-day date filter; any other value is sent as
     * flag_plan.
     */
    private int isUploadPlan;
    // Filters of the last first-page request, reused for load-more and retry.
    private String lastStudentName = "";
    private String lastFlagPlan = "";
    private String lastCourseClass = "";
    private String lastSelectBegin = "";

    @Override
    protected void initView() {

        //添加白色背景
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);

        // Events from the picker are delivered only while registered; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initToolBar(getString(R.string.class_history));

        // The toolbar's right-hand texts act as the filter and show-all buttons and share onClick
        // cases with filterText and allText.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setText("全部");
        tvRight.setTextSize(12);
        tvRight1.setTextSize(12);

        setToolbar(this, mToolbar, "课程历史");

        // Tapping the no-data panel retries the last first-page query.
        mRlNoData.setOnClickListener(this);
        mLayoutLoading.setVisibility(View.VISIBLE);
        rvRecordList.setVisibility(View.GONE);

        mAllText.setOnClickListener(this);
        mFilterText.setOnClickListener(this);

        rvRecordList.setLayoutManager(new LinearLayoutManager(this));
        rvRecordList.setItemAnimator(new DefaultItemAnimator());

        HeadRefreshView headerView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headerView);

        BottomRefreshView bottomRefreshView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomRefreshView);

        trlRefresh.setOverScrollRefreshShow(false);

        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh asks for page 0 with empty filters, which also resets the stored
                // filters, so a following load-more continues the unfiltered list.
                getPayRecord(0, ServerApi.USER_ID + "", "", "", "", "", "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more repeats the stored first-page filters with the current page number.
                getPayRecord(page, ServerApi.USER_ID + "", lastStudentName, lastFlagPlan, lastCourseClass, "", lastSelectBegin);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        classHistoryAdapter = new ClassHistoryAdapter(this);
        classHistoryAdapter.setData(mList);
        rvRecordList.setAdapter(classHistoryAdapter);
        // The first load is page 0 with no filters, which also seeds the stored filters as empty.
        getPayRecord(0, ServerApi.USER_ID + "", "", "", "", "", "");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.allText:
            case R.id.tv_right1:
                // Clears only the remembered date, so the picker next opens with nothing
                // preselected; the list is not reloaded here.
                selectDate = "";
                break;
            case R.id.filterText:
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putString("SELECT_DATE", selectDate);
                bundle.putString("from", "ClassHistoryActivity");
                // The picker's choice comes back through getDataSuccess, which acts only on events
                // whose first parameter equals this same "from" string.
                startActivity(PickCalenderActivity.class, bundle);
                break;
            case R.id.rl_no_data:
                // The spinner is shown again and the list hidden while the retry runs; the success
                // or error callback hides the spinner.
                mLayoutLoading.setVisibility(View.VISIBLE);
                rvRecordList.setVisibility(View.GONE);
                getPayRecord(0, ServerApi.USER_ID + "", lastStudentName, lastFlagPlan, lastCourseClass, "", lastSelectBegin);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A result with request code 102 stores the returned date and
        // reloads an unfiltered page 0.
        if (resultCode == -1) {
            switch (requestCode) {
                case 102:
                    selectDate = data.getStringExtra("SELECT_DATE");
                    getPayRecord(0, ServerApi.USER_ID + "", "", "", "", "", "");
                    break;
            }
        }
    }

    //得到成功的参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDataSuccess(MessageEvent event) {
        switch (event.getTag()) {
            case "PickCalenderActivity":
                if (event.getParams1().equals("ClassHistoryActivity")) {
                    selectDate = event.getParams2();
                    studentName = event.getEditTextString();
                    isUploadPlan = event.getIsUploadPlan();
                    // With -1 the filter spans one day: for a picked date D, course_class gets "D
                    // 23:59:59" and selectbegin gets "D 00:00:00". If no date was picked, no
                    // request is sent.
                    if (isUploadPlan == -1) {
                        if(!TextUtils.isEmpty(selectDate)) {
                            getPayRecord(0, ServerApi.USER_ID + "", studentName, "", selectDate + " 23:59:59", "",selectDate+ " 00:00:00");
                        }
                    } else {
                        // Otherwise isUploadPlan becomes flag_plan and the bare date goes in
                        // course_class, with an empty begin time.
                        getPayRecord(0, ServerApi.USER_ID + "", studentName, String.valueOf(isUploadPlan), selectDate, "", "");
                    }
                }
                break;
            default:
                break;
        }
    }


    // 请求课程历史；flag 为 0 时刷新列表，否则按页追加
    private void getPayRecord(final int flag, String teacherId, String studentname, String flag_plan, String course_class, String selectdate,String selectbegin) {
        // Only first-page calls replace the stored filters, so load-more and retry reissue exactly
        // the query that produced the current list.
        if (flag == 0) {
            lastStudentName = studentname;
            lastFlagPlan = flag_plan;
            lastCourseClass = course_class;
            lastSelectBegin = selectbegin;
        }
        // flag is sent as the page number, and the timestamp is the current time in whole seconds
        // (milliseconds divided by 1000).
        PayRecordRequest payRecordRequest = new PayRecordRequest(ServerApi.USER_ID + "", String.valueOf(flag), String.valueOf(System.currentTimeMillis() / 1000), "", studentname, flag_plan, course_class, "", selectbegin);
        mNetManager.getData(ServerApi.Api.CLASS_HISTORY, payRecordRequest, new JsonCallback<ClassHistory>(ClassHistory.class) {

            @Override
            public void onSuccess(ClassHistory response, Call call, Response response2) {
                LogUtils.d("===onSuccess===");

                // A null response, null data and an empty list are all treated as "no data".
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // A non-empty first page replaces the list and resets page. The increment
                    // below then leaves page at 1, so the next load-more asks for page 1.
                    if (flag == 0) {
                        mList.clear();
                        page = 0;
                    }

                    mList.addAll(response.getData());
                    classHistoryAdapter.setData(mList);
                    rvRecordList.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                    page++;
                } else {
                    // An empty first page swaps in the no-data panel, while an empty later page
                    // keeps the list as it is and only shows a toast.
                    if (flag == 0) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        rvRecordList.setVisibility(View.GONE);
                        mTvNoData.setText(R.string.class_no_history);
                    } else {
                        ToastUtils.showToast(ClassHistoryActivity.this, "没有更多数据啦");
                    }
                }
                mLayoutLoading.setVisibility(View.GONE);

                // Both finish calls run on success and on error, so whichever gesture started the
                // load, its header or footer is dismissed.
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                LogUtils.d("===error===" + msg);
                // On error only the spinner is hidden; the list, the no-data panel and page keep
                // their previous state.
                mLayoutLoading.setVisibility(View.GONE);
                ToastUtils.showToast(ClassHistoryActivity.this, msg);

                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }
        });
    }


    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ClassHistoryActivity"); // 统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ClassHistoryActivity"); // 保证 onPageEnd 在onPause 之前调用。
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; without it the destroyed activity would stay
        // subscribed and keep receiving picker events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ClassHistoryActivity_ViewBinding, using the
        // activity's window as the root.
        ButterKnife.bind(this);
    }
}
