/*
 * Shows the market collection history for one month as a grouped list, with a header summarising
 * that month's counts. getsclsview sends the user id and a "yyyy-MM" month to the history API. On
 * success it replaces the list adapter and fills the header from the first entry of the first
 * group. The month comes from nowtime, which onDateSet sets after the user picks one in the date
 * dialog; until then the current month is used. Pull-to-refresh, load-more and month selection all
 * call the same request for the currently chosen month.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.Scadapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.CollectionHistoryEntity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.SclsRequset;
import com.dalnelix.teacher.utils.PermissionsChecker;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.DateTimeDialogOnlyYMD;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 市场历史数据
 * Desc: 积累市场数据列表
 */
public class MarkethistoryActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {

    private TextView mCollectHistoryHeadRightMenu;
    private TextView mLastMonthNum;
    private TextView mLastMonthEffectiveNum;
    private TextView mLastMonthInvalidNum;
    private TextView mLastMonthUndeterminedNum;
    private TextView mLastMonthWaitForDistributionNum;
    private RecyclerView rv;
    private ImageView ls_lv;
    private Scadapter scadApter;
    /**
     * Outer list holds groups of entries and inner lists the entries; a new list is built on each
     * successful response.
     */
    private List<List<CollectionHistoryEntity.DataBean>> mlist;
    private TwinklingRefreshLayout mHistoryRefresh;
    /**
     * Null until a month is picked in the dialog; after that, every request uses it instead of the
     * current month.
     */
    private String nowtime;

    int limitNumber = 20;

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Produces the year and two-digit month separated by "-", which is both what the request sends
     * and what the header label shows.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM");
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;


    @Override
    protected void initView() {
        setImmerseLayout(this);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {

            supportActionBar.hide();
        }
        mPermissionsChecker = new PermissionsChecker(MarkethistoryActivity.this);

        rv = (RecyclerView) findViewById(R.id.scls_lv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        ls_lv = findViewById(R.id.ls_lv);
        ls_lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCollectHistoryHeadRightMenu = findViewById(R.id.collect_history_head_right_menu);
        mLastMonthNum = findViewById(R.id.last_month_num);
        // The dialog reports the chosen date back through this activity's onDateSet.
        dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(MarkethistoryActivity.this, this, false
                , true, true);

        mLastMonthEffectiveNum = findViewById(R.id.last_month_effective_num);
        mLastMonthInvalidNum = findViewById(R.id.last_month_invalid_num);
        mLastMonthUndeterminedNum = findViewById(R.id.last_month_undetermined_num);
        mLastMonthWaitForDistributionNum = findViewById(R.id.last_month_wait_for_distribution_num);


        mHistoryRefresh =  findViewById(R.id.history_refresh);
        HeadRefreshView headerView = new HeadRefreshView(MarkethistoryActivity.this);
        mHistoryRefresh.setHeaderView(headerView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        mHistoryRefresh.setBottomView(bottomView);
        // Refresh and load-more both reload the same month with no paging offset. The spinner is
        // finished right after the call is issued, not when the response arrives.
        mHistoryRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getsclsview(ServerApi.USER_ID + "");
                mHistoryRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getsclsview(ServerApi.USER_ID + "");
                mHistoryRefresh.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        getsclsview(ServerApi.USER_ID + "");


        // TYPE_NULL stops a keyboard from opening, so the month label acts only as a button that
        // toggles the month picker.
        mLastMonthNum.setInputType(InputType.TYPE_NULL);
        mLastMonthNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYM();
            }
        });

    }

    private void showYM() {

        // Each tap opens the dialog if it is hidden and closes it if it is shown.
        dateTimeDialogOnlyYM.hideOrShow();

    }

    /**
     * Intent extra keys read by MarketingTypeActivity for the tapped row's id and time.
     */
    public static final String POSITION = "position";
    public static final String TIME = "time";

    /**
     * The picked date is reduced to "yyyy-MM" and stored in nowtime regardless of ym. Only ym == 2
     * updates the label and reloads right away; for other values the new month takes effect on the
     * next refresh.
     */
    @Override
    public void onDateSet(Date date, int ym) {

        String format1 = mFormatter.format(date);
        String[] split = format1.split("-");
        nowtime = split[0] + "-" + split[1];

        if (ym == 2) {

            mLastMonthNum.setText(nowtime);
            getsclsview(ServerApi.USER_ID + "");
        }
    }


    //按月份请求市场数据，未选择月份时使用当前月份
    private void getsclsview(String usid) {
        // Chooses the month: the stored selection if there is one, otherwise the current month.
        String month;
        if (!"".equals(nowtime) && nowtime != null) {
            month = nowtime;
        } else {
            // The current month is written into the header label and read back, so the label and
            // the request always match.
            Date date = new Date(System.currentTimeMillis());
            mLastMonthNum.setText(mFormatter.format(date));
            month = mLastMonthNum.getText().toString();
        }

        SclsRequset requset = new SclsRequset(usid, month, System.currentTimeMillis() * 1000 + "");
        mNetManager.getData(ServerApi.Api.COLLECT_HISTORY, requset, new JsonCallback<CollectionHistoryEntity>(CollectionHistoryEntity.class) {
            @Override
            public void onErrors(String errorCode, String msg) {
                Log.e("--数据请求--", msg);
                LogUtils.d("===erro= ==" + msg);
            }

            @Override
            public void onSuccess(CollectionHistoryEntity collectionHistoryEntity, Call call, Response response) {
                if (collectionHistoryEntity != null) {

                    //设置最后一个月展示的数据
                    mlist = new ArrayList<>();

                    if (collectionHistoryEntity.getData() != null) {
                        mlist.addAll(collectionHistoryEntity.getData());
                    }

                    // A new adapter is created for each response, so the list shows only the
                    // latest month's data and does not append to earlier results.
                    scadApter = new Scadapter(MarkethistoryActivity.this, mlist);

                    // Tapping a row opens MarketingTypeActivity with that row's id and time.
                    scadApter.setOnClicklayout(new Scadapter.OnClicklayout() {

                        @Override
                        public void onClick(String id, String time) {
                            Intent intent = new Intent(MarkethistoryActivity.this, MarketingTypeActivity.class);
                            intent.putExtra(POSITION, id);
                            intent.putExtra(TIME, time);
                            startActivity(intent);
                        }
                    });


                    scadApter.setData(mlist);
                    rv.setAdapter(scadApter);


                    // The summary header reads the first entry of the first group. A month with no
                    // data has no such entry, and its counts show 0.
                    List<CollectionHistoryEntity.DataBean> dataBeans = mlist.isEmpty() ? null : mlist.get(0);
                    if (dataBeans == null || dataBeans.isEmpty()) {
                        mLastMonthEffectiveNum.setText("0");
                        mLastMonthInvalidNum.setText("0");
                        mLastMonthUndeterminedNum.setText("0");
                        mLastMonthWaitForDistributionNum.setText("0");
                        return;
                    }

                    // The label is replaced by the first entry's createTime, overwriting the month
                    // text written earlier.
                    mLastMonthNum.setText(dataBeans.get(0).getCreateTime());
                    mLastMonthEffectiveNum.setText(dataBeans.get(0).getEffective() + "");
                    mLastMonthInvalidNum.setText(dataBeans.get(0).getInvalid() + "");
                    mLastMonthUndeterminedNum.setText(dataBeans.get(0).getWaitingForConfirmation() + "");
                    mLastMonthWaitForDistributionNum.setText(dataBeans.get(0).getWaitingDistribution() + "");
                    Log.e("LastMonthInformation", dataBeans.toString());
                    Log.e("NowInformation", mlist.toString());

                } else {
                    ToastUtils.showToast(MarkethistoryActivity.this, "没有更多数据啦");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markethistory;
    }


}
