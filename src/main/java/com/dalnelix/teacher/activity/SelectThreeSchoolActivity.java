/*
 * Loads the schools for the schoolid extra from the server, lists them and keeps the last tapped
 * row. On save it posts that row as an EventSchoolthreesBean, sets Constant.css and
 * Constant.cssteacher to "0304", and closes. initData starts the request and sets listeners on the
 * adapter made in initView, so initView must run first.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SelectTwoSchoolAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventSchoolthreesBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.RoomSelectBean;
import com.dalnelix.teacher.network.model.RoomSelectRequestTwo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectThreeSchoolActivity extends BaseActivity {

    private LinearLayout back;
    private RecyclerView recyclerView;
    private SelectTwoSchoolAdapter adapter;
    private TextView tv_save;
    private String schoolchooseid;
    private String schoolchoosename;
    private String schoolid;
    private List<RoomSelectBean.DataBean.SchoolsBean> list;


    @Override
    protected void initView() {
        setImmerseLayout(this);
        // Sent unchanged in the request; a missing extra becomes the text "null" through the
        // string concatenation there.
        schoolid = getIntent().getStringExtra("schoolid");
        tv_save = findViewById(R.id.tv_save);
        back = findViewById(R.id.back_8);
        recyclerView = findViewById(R.id.recycle_select_school);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created here with no rows; schoolSelect fills it when the response arrives.
        adapter = new SelectTwoSchoolAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        schoolSelect();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnClicklayout(new SelectTwoSchoolAdapter.OnClicklayout() {
            @Override
            public void onClick(String StudentId, String StudentName) {
                // Each tap overwrites the kept id and name.
                schoolchooseid = StudentId;
                schoolchoosename = StudentName;
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two constants are set after posting, so any subscriber run during post still
                // sees their old values. With no tap, the id and name are null.
                EventBus.getDefault().post(EventSchoolthreesBean.getInstance(schoolchooseid, schoolchoosename));
                Constant.css = "0304";
                Constant.cssteacher = "0304";
                finish();
            }
        });

    }

    private void schoolSelect(){
        // The fields are the user id, the school id and the current time in milliseconds times
        // 1000, each as a string.
        RoomSelectRequestTwo request = new RoomSelectRequestTwo(ServerApi.USER_ID + "", schoolid + "", System.currentTimeMillis() * 1000L + "");
        // The response is parsed straight into RoomSelectBean.DataBean rather than into
        // RoomSelectBean.
        mNetManager.getData(ServerApi.Api.QueryTearcherClassSelect, request, new JsonCallback<RoomSelectBean.DataBean>(RoomSelectBean.DataBean.class) {
            @Override
            public void onSuccess(RoomSelectBean.DataBean bean, Call call, Response response) {
                // The check is on the schools list, the only list copied into the adapter.
                if (bean.getSchools() != null) {
                    list = new ArrayList<>();
                    list.addAll(bean.getSchools());
                    adapter.setData(list);
                } else {
                    // The adapter keeps whatever rows it was already showing.
                    ToastUtils.showToast(SelectThreeSchoolActivity.this, "没有更多数据了");
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_three_school;
    }
}
