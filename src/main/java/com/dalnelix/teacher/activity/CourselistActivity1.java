/*
 * Lists one student's courses for a time range through CourselistAdapter1, and lets the user retry
 * after a failed load. Intent extras pick the student, the range, the teacher and two display
 * values. One request then either appends its entries to the accumulated list shown by the adapter
 * or switches to an empty-state panel. After an error, that panel becomes tappable, and each tap
 * repeats the request with the same values. Between initView and onDestroy, the activity also sits
 * on the default EventBus, where any posted String is shown as a toast.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.TeacherApp;
import com.dalnelix.teacher.adapter.CourselistAdapter1;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.CourselistBean;
import com.dalnelix.teacher.network.model.CourselistRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourselistActivity1 extends BaseActivity {
    @BindView(R.id.tj_student)
    TextView tjstudent;
    @BindView(R.id.fh_mystudent)
    ImageView fhmystudent;
    @BindView(R.id.rv_wdstudent)
    RecyclerView rv_wdstudent;


    private String startTime;
    private String endTime;
    /**
     * Grows with each successful response; the whole list is handed to the adapter every time.
     */
    private List<CourselistBean.DataBean> courselistBean;
    private CourselistAdapter1 courselistAdapter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_courselist;
    }
    private String studentId;
    /**
     * eddd and bookingName are not used for the request; they are only forwarded to the adapter
     * with the data.
     */
    private String studentName,eddd,bookingName;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private String teacherIdd;
    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white),66);
        // Must stay paired with the unregister in onDestroy. A second register of the same
        // instance makes EventBus throw.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TeacherApp.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_wdstudent.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        courselistBean = new ArrayList<>();
        // The adapter is attached empty, so the list shows nothing until the first successful
        // response.
        courselistAdapter = new CourselistAdapter1(this);
        rv_wdstudent.setAdapter(courselistAdapter);
        fhmystudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            studentName = intent.getStringExtra("studentName");
            teacherIdd = intent.getStringExtra("teacherId");
            studentId = intent.getStringExtra("studentId");
            eddd = intent.getStringExtra("eddd");
            bookingName = intent.getStringExtra("bookingName");

            // A missing teacherId extra falls back to the logged-in user id held by ServerApi.
            if(teacherIdd==null){
                teacherIdd=ServerApi.USER_ID;
            }


            Log.e("-----------gsdagsjg---",startTime+"-----------"+eddd+"-------"+studentId);
        }
        tjstudent.setText(studentName+"的课程列表");
        // The same four values are stored in fields so that the retry path can send this request
        // again.
        getCourselist(studentId, startTime, endTime,teacherIdd);

    }


    /**
     * 获取课程信息
     */
    private void getCourselist(String id, String ss, String se,String teacherId) {

        // The current time in milliseconds times 1000 is sent as a string, e.g. 2,500 ms gives
        // "2500000".
        CourselistRequest courselistRequest = new CourselistRequest(id, ss, se, System.currentTimeMillis() * 1000 + "",teacherId);

        mNetManager.getData(ServerApi.Api.My_student_xyxxlb, courselistRequest, new JsonCallback<CourselistBean>(CourselistBean.class) {
            @Override
            public void onSuccess(CourselistBean courselistBean1, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                // With non-empty data, entries are appended, the empty panel is hidden and the
                // list scrolls to its last item.
                if (courselistBean1 != null && courselistBean1.getData() != null && courselistBean1.getData().size() > 0) {
                    if (courselistBean1.getData().size() == 0) {
                        courselistBean.clear();
                    }
                    courselistBean.addAll(courselistBean1.getData());
                    courselistAdapter.setDataList(courselistBean,eddd,bookingName);
                    mRlNoData.setVisibility(View.GONE);
                    rv_wdstudent.smoothScrollToPosition(courselistAdapter.getItemCount() - 1);
                } else if (courselistBean1 == null || courselistBean1.getData() == null || courselistBean1.getData().size()<1) {
                    mRlNoData.setVisibility(View.VISIBLE);
                    mTvNoData.setText(R.string.class_no_history);
                } else {
                    ToastUtils.showToast(CourselistActivity1.this, "没有更多数据啦");
                }
            }

            @Override
            public void onErrors(String code, String message) {
                LogUtils.d("===error===" + message);
                mRlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText(message);
                // The retry listener is installed only on error, so a panel showing no-history
                // after an empty success stays inert.
                mRlNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared before retrying so extra taps cannot start parallel requests; a
                        // new error installs the listener again.
                        mRlNoData.setOnClickListener(null);
                        // Uses the fields read in initData rather than this call's parameters.
                        // Both hold the same values, since initData is the only other caller.
                        getCourselist(studentId, startTime, endTime, teacherIdd);
                    }
                });
            }
        });
    }

    /**
     * Any String posted to the default bus while this activity is registered is shown as a short
     * toast.
     */
    @Subscribe
    public void getEventBus(String value){
        Toast.makeText(this,value,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
