/*
 * Shows the trainees returned by the server for the filter chosen in Mytrainee3Activity. initData
 * reads the buff, buff2, buff3 and bbb extras into fields, turns filter code "0" into an empty
 * string, and sends one request through fetchGjsxList. On success the JsonCallback puts the rows
 * into gjsxList and hands them to Mytrainee4Adapter with the date range and trainee id. A summary
 * line shows the range and a label for the filter code, and tapping it or the back icon closes the
 * screen.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.Mytrainee4Adapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.GjsxBean;
import com.dalnelix.teacher.network.model.gjsxRequest;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description : 按筛选条件（日期范围、已上课/未上课）显示学员列表
 */
public class Mytrainee4Activity extends BaseActivity {

    @BindView(R.id.re_gjsx)
    RecyclerView gjsxRecyclerView;
    private Mytrainee4Adapter mytrainee4Adapter;

    /**
     * Filled only by the success callback, which reads it through this field.
     */
    private List<GjsxBean.DataBean> gjsxList;
    private String filterType;//筛选方式：已上课、未上课、全部
    private String startDateText;//开始日期
    private String endDateText;//结束日期
    /**
     * Stays null for any code other than "", "1" or "2", and the summary then shows the text null.
     */
    private String filterLabel;
    private String traineeId;

    @BindView(R.id.teg)
    TextView filterSummaryText;
    @BindView(R.id.fh_an)
    ImageView backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytrainee4;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        gjsxRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        /**接收跳转时传递过来的数据**/
        Intent intent1 = getIntent();
        filterType = intent1.getStringExtra("buff");
        startDateText = intent1.getStringExtra("buff2");
        endDateText = intent1.getStringExtra("buff3");
        traineeId = intent1.getStringExtra("bbb");
        Log.e("---dasdsaa-", filterType + "---" + startDateText + "---" + endDateText);

        /**根据修改的筛选条件，访问后台**/
        if (filterType.equals("0")) {
            filterType = "";
            fetchGjsxList(traineeId, startDateText, endDateText, "");
        } else {
            fetchGjsxList(traineeId, startDateText, endDateText, filterType);
        }

        // Both the list and the adapter are fields the success callback reads, so they must be
        // assigned before the response is handled.
        gjsxList = new ArrayList<>();

        mytrainee4Adapter = new Mytrainee4Adapter(this);
        gjsxRecyclerView.setAdapter(mytrainee4Adapter);

        /**显示当前筛选条件**/
        if (filterType.equals("")) {
            filterLabel = "全部学员";
        } else if (filterType.equals("1")) {
            filterLabel = "已上课";
        } else if (filterType.equals("2")) {
            filterLabel = "未上课";
        }
        filterSummaryText.setText("当前筛选:" + startDateText + "至" + endDateText
                + " " + filterLabel);


        filterSummaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 按当前筛选条件请求学员列表，请求参数取自字段
     */
    private void fetchGjsxList(String realname, String starttime, String endtime, String isclass) {
        // Current time in milliseconds times 1000, as decimal text.
        String sign = String.valueOf(System.currentTimeMillis() * 1000L);
        gjsxRequest requestBody = new gjsxRequest(traineeId, startDateText, endDateText,
                filterType, sign);
        mNetManager.getData(ServerApi.Api.My_student_gjsx, requestBody, new JsonCallback<GjsxBean>(GjsxBean.class) {

            @Override
            public void onSuccess(GjsxBean gjsxBean, Call call, Response response) {

                // An empty result clears the list and pushes it to the adapter so the screen shows
                // no rows, then tells the user nothing matched.
                if (gjsxBean.getData().isEmpty()) {
                    gjsxList.clear();
                    mytrainee4Adapter.setData(gjsxList, startDateText, endDateText, traineeId);
                    ToastUtils.showToast(OkGo.getContext(), "没有查询的数据");
                } else if (gjsxBean != null && gjsxBean.getData().size() > 0) {
                    // Rows are appended; since initData sends one request, the list holds one
                    // response's rows.
                    gjsxList.addAll(gjsxBean.getData());
                    mytrainee4Adapter.setData(gjsxList, startDateText, endDateText, traineeId);
                } else {
                    ToastUtils.showToast(OkGo.getContext(), "没有更多数据啦");
                }

            }

            @Override
            public void onErrors(String errorcode, String msg) {
                // Failures are only logged; the list and adapter keep whatever they had.
                Log.e("---数据请求error---", errorcode);
                LogUtils.d("===erro===" + msg);
            }
        });
    }

}
