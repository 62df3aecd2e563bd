/*
 * Shows one market (student lead) record and lets permitted users open it for editing. initData
 * reads studentMarketId and studentType from the launching intent and calls getScxqList.
 * getScxqList posts the id to the details API, and its success callback turns the returned codes
 * into display text and wires the edit button to MarketModificationActivity. The two ids are kept
 * in fields so that onResume can send the same request again. The view fields must be bound by
 * initView before a response arrives or initData attaches the back-button listener.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.ScxqBean;
import com.dalnelix.teacher.network.model.ScxqListRequest;
import com.dalnelix.teacher.network.model.ZBean;
import com.dalnelix.teacher.network.model.xqxlkRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 市场详情
 * Desc:某条市场详情
 */
public class MarketdetailsActivity extends BaseActivity {


    private int page = 0;
    private TextView mlocation;
    private List<ScxqBean.DataBean> scxqlist;
    private TextView mXgScxq;
    private ImageView mFhScxq;
    private ImageView mGender;
    private TextView mAge;
    private TextView mStudentName;
    private TextView mMobile;
    private TextView mMobileSubject;
    private TextView mConsultingCourse;
    private String pickCalender = "";
    private TextView mContactSchedule;
    private TextView mSchoolId;
    private TextView mStudentSchedule;
    private TextView mRemark;
    /**
     * Set once in initData from the intent extras, then reused by onResume for each refetch.
     */
    private String studentMarketId;
    private String studentType;


    /**
     * Besides returning the layout resource, this binds the views through initView and hides the
     * action bar.
     */
    @Override
    protected int getLayoutId() {
        initView();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        return R.layout.activity_scxq;
    }

    /**
     * Sends the record id with the current time in whole seconds, so 12345678 ms becomes "12345",
     * and fills the screen from the single DataBean that comes back; studentType only decides
     * whether the edit button stays visible.
     */
    private void getScxqList(final String studentMarketId, final String studentType) {
        ScxqListRequest request = new ScxqListRequest("" + studentMarketId, String.valueOf(System.currentTimeMillis() / 1000));

        mNetManager.getData(ServerApi.Api.ENTER_INFORMATION_DETAILS_PAGE, request, new JsonCallback<ScxqBean.DataBean>(ScxqBean.DataBean.class) {

            // Failures are only logged, so the views keep whatever text an earlier response left
            // in them.
            @Override
            public void onErrors(String errorCode, String msg) {
                LogUtils.d("===erro===" + msg);
                Log.e("--数据请求----", msg);
            }


            @Override
            public void onSuccess(final ScxqBean.DataBean scxqBean, Call call, Response response) {

                // A null body skips every view update and shows a "no more data" toast instead.
                if (scxqBean != null) {

                    //性别 0：女 1：男
                    switch (scxqBean.getGender()) {
                        case "0":
                            Glide.with(MarketdetailsActivity.this).load(R.mipmap.bg_girl_profile).into(mGender);
                            break;
                        case "1":
                            Glide.with(MarketdetailsActivity.this).load(R.mipmap.bg_boy_profile).into(mGender);
                            break;
                    }


                    // An age of "99" is shown as 成人; any other value gets 岁 appended, so "7" shows
                    // as "7岁".
                    if (("99").equals(scxqBean.getAge())) {
                        mAge.setText("成人");
                    } else {
                        mAge.setText(scxqBean.getAge() + "岁");
                    }


                    mStudentName.setText(scxqBean.getStudentName());
                    mMobile.setText(scxqBean.getMobile());
                    // Phone owner codes: "1" is the father's phone, "2" the mother's, and anything
                    // else shows 其他.
                    if (scxqBean.getMobileSubject().equals("1")) {
                        mMobileSubject.setText("爸电");
                    } else if (scxqBean.getMobileSubject().equals("2")) {
                        mMobileSubject.setText("妈电");
                    } else {
                        mMobileSubject.setText("其他");
                    }


                    // A missing contact time shows a placeholder rather than empty text.
                    if (scxqBean.getContactSchedule() == null) {
                        mContactSchedule.setText("未填写沟通时间");
                    } else {
                        mContactSchedule.setText(scxqBean.getContactSchedule());
                    }


                    mConsultingCourse.setText(scxqBean.getConsultingCourse());
                    // School id "0" means no area was chosen and 1001 to 1008 map to district
                    // names; any other id leaves the previous text in place.
                    if (scxqBean.getSchoolId().equals("0")) {
                        mSchoolId.setText("未选择学习区域");
                    } else if (scxqBean.getSchoolId().equals("1001")) {
                        mSchoolId.setText("朝阳区");
                    } else if (scxqBean.getSchoolId().equals("1002")) {
                        mSchoolId.setText("海淀区");
                    } else if (scxqBean.getSchoolId().equals("1003")) {
                        mSchoolId.setText("东城区");
                    } else if (scxqBean.getSchoolId().equals("1004")) {
                        mSchoolId.setText("西城区");
                    } else if (scxqBean.getSchoolId().equals("1005")) {
                        mSchoolId.setText("通州区");
                    } else if (scxqBean.getSchoolId().equals("1006")) {
                        mSchoolId.setText("昌平区");
                    } else if (scxqBean.getSchoolId().equals("1007")) {
                        mSchoolId.setText("丰台区");
                    } else if (scxqBean.getSchoolId().equals("1008")) {
                        mSchoolId.setText("其他");
                    }


                    // A missing arrival time shows a placeholder; the same pattern is used for the
                    // remark below.
                    if (scxqBean.getStudentSchedule() == null) {
                        mStudentSchedule.setText("未填写到校时间");
                    } else {
                        mStudentSchedule.setText(scxqBean.getStudentSchedule());
                    }
                    mlocation.setText(scxqBean.getLocation());


                    if (scxqBean.getRemark() == null) {
                        mRemark.setText("暂无备注");
                    } else {
                        mRemark.setText(scxqBean.getRemark());
                    }
                    // The edit button is hidden for every studentType except "0"; a GONE view
                    // receives no clicks even though the listener below is still attached.
                    if (!(studentType).equals("0")) {
                        mXgScxq.setVisibility(View.GONE);

                    }

                    // The listener captures this response's bean, and each later successful
                    // response replaces it, so the edit screen always receives the most recent
                    // data.
                    mXgScxq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(MarketdetailsActivity.this, MarketModificationActivity.class);
                            intent.putExtra("studentMarketId", studentMarketId);
                            intent.putExtra("gender", scxqBean.getGender());
                            // When the screen shows 成人, the label itself is passed as the age
                            // instead of the raw "99"; otherwise the raw age string is sent.
                            if (("成人").equals(mAge.getText().toString().trim())) {
                                intent.putExtra("age", mAge.getText().toString().trim());
                            } else {
                                intent.putExtra("age", scxqBean.getAge());
                            }

                            intent.putExtra("mobile", scxqBean.getMobile());
                            intent.putExtra("studentName", scxqBean.getStudentName());
                            intent.putExtra("mobileSubject", scxqBean.getMobileSubject());
                            intent.putExtra("contactSchedule", scxqBean.getContactSchedule());
                            intent.putExtra("consultingCourse", scxqBean.getConsultingCourse());
                            intent.putExtra("schoolId", scxqBean.getSchoolId());
                            intent.putExtra("studentSchedule", scxqBean.getStudentSchedule());
                            intent.putExtra("location", scxqBean.getLocation());
                            intent.putExtra("remark", scxqBean.getRemark());

                            startActivity(intent);
                        }
                    });


                } else {
                    ToastUtils.showToast(MarketdetailsActivity.this, "没有更多数据啦");
                }
                Log.e("--数据请求----", "成功");

            }
        });
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        // Uses immersive layout with a white status bar; the second argument is passed straight to
        // BaseActivity.
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);

        mXgScxq = findViewById(R.id.xg_scxq);
        mFhScxq = findViewById(R.id.fh_scxq);
        mGender = findViewById(R.id.gender);
        mStudentName = findViewById(R.id.studentName);
        mAge = (TextView) findViewById(R.id.age);
        mMobile = findViewById(R.id.mobile);
        mMobileSubject = findViewById(R.id.mobileSubject);
        mContactSchedule = findViewById(R.id.contactSchedule);
        mConsultingCourse = findViewById(R.id.consultingCourse);
        mSchoolId = findViewById(R.id.schoolId);
        mStudentSchedule = findViewById(R.id.studentSchedule);
        mRemark = (TextView) findViewById(R.id.remark);
        mlocation = (TextView) findViewById(R.id.location);

    }

    private void getxqxlkList() {


        xqxlkRequest request = new xqxlkRequest(String.valueOf(System.currentTimeMillis() / 1000));

        mNetManager.getData(ServerApi.Api.sc_xqlb, request, new JsonCallback<ZBean>(ZBean.class) {

            @Override
            public void onErrors(String errorCode, String msg) {
                LogUtils.d("===erro===" + msg);
                Log.e("--数据请求----", msg);
            }

            @Override
            public void onSuccess(ZBean xqxlkBean, Call call, Response response) {
            }
        });
    }


    @Override
    @SuppressLint("LongLogTag")
    protected void initData() {
        // With no intent, both ids stay null and no request is sent from here.
        Intent intent = getIntent();
        if (intent != null) {
            studentMarketId = intent.getStringExtra("studentMarketId");
            studentType = intent.getStringExtra("studentType");
            getScxqList(studentMarketId, studentType);

        }
        scxqlist = new ArrayList<>();

        // The back arrow only closes this screen.
        mFhScxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Requests the record again each time the screen returns to the foreground, so changes saved
     * on the edit screen appear after the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getScxqList(studentMarketId, studentType);
        Log.e("--生命周期--", "onRestart");
    }
}
