/*
 * Lets the user pick one school from a server-fetched list for the school id passed in the
 * "schoolid" intent extra. initView builds the vertical list and its adapter, then initData starts
 * the request and wires two listeners. A row tap stores that row's id and name through the adapter
 * callback. The save button posts them as an EventSchoolthreeBean on the default EventBus and
 * closes the screen, so whoever listens for that event receives the pick.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SelectTwoSchoolAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventSchoolthreeBean;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.RoomSelectBean;
import com.dalnelix.teacher.network.model.RoomSelectRequestTwo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectTwoSchoolActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SelectTwoSchoolAdapter adapter;
    /**
     * Read once from the intent in initView and sent with every request. It is null if the caller
     * set no extra.
     */
    private String schoolid;
    /**
     * Rebuilt on each successful response and handed to the adapter as its data.
     */
    private List<RoomSelectBean.DataBean.SchoolsBean> list;
    private TextView tv_save;
    /**
     * The last row tapped. Both stay null until a row is tapped, and save posts whatever they hold
     * at that moment, null included.
     */
    private String schoolchooseid, schoolchoosename;

    @Override
    protected void initView() {


        // This must be read before initData runs schoolSelect, because the request body uses it.
        schoolid = getIntent().getStringExtra("schoolid");
        tv_save = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycle_select_school);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SelectTwoSchoolAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_two_school;
    }

    @Override
    protected void initData() {
        schoolSelect();

        // Each tap overwrites the previous choice, so only the latest tapped row is kept.
        adapter.setOnClicklayout(new SelectTwoSchoolAdapter.OnClicklayout() {
            @Override
            public void onClick(String id, String name) {
                schoolchooseid = id;
                schoolchoosename = name;
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish(), so the receiver gets it while this screen
                // is closing.
                EventBus.getDefault().post(EventSchoolthreeBean.getInstance(schoolchooseid, schoolchoosename));
                finish();
            }
        });
    }

    private void schoolSelect() {
        // The server field is a microsecond timestamp made from the millisecond clock. For
        // example, 1,700 ms becomes 1,700,000.
        long currentTimeMicros = System.currentTimeMillis() * 1000L;
        // Each argument is turned into a String by concatenation. A null schoolid therefore
        // becomes the text "null" rather than a null field.
        RoomSelectRequestTwo requestBean = new RoomSelectRequestTwo(ServerApi.USER_ID + "",
                schoolid + "", currentTimeMicros + "");
        mNetManager.getData(ServerApi.Api.QueryTearcherClassSelect, requestBean, new JsonCallback<RoomSelectBean.DataBean>(RoomSelectBean.DataBean.class) {
            @Override
            public void onSuccess(RoomSelectBean.DataBean dataBean, Call call, Response response) {
                // Schools are shown only when the schools field is non-null; otherwise a toast is
                // shown. Each response replaces the list rather than appending to it.
                if (dataBean.getSchools() != null) {
                    list = new ArrayList<>();
                    list.addAll(dataBean.getSchools());
                    adapter.setData(list);

                } else {
                    ToastUtils.showToast(SelectTwoSchoolActivity.this, "没有更多数据了");
                }
            }
        });
    }

}
