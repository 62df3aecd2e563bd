/*
 * Builds a trial-course push to one student. getData loads a two-level course catalogue into
 * parallel label lists for a picker. The inquire button looks a student up by mobile number and
 * shows the result panel. The send button fires getSendData only after a course has been picked
 * and a student with data is held. The picker's two indices and studentBean are the state shared
 * between these steps: getSendData reads the chosen course straight out of mSendCourseBean by
 * those indices.
 */
package com.dalnelix.teacher.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.SendCourseBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.model.StudentBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.KeybordUtil;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.util.ArrayList;

public class SendPurchaseActivity extends BaseActivity {

    @BindView(R.id.buy_titleBack)
    LinearLayout mBuy_titleBack;
    @BindView(R.id.elective)
    LinearLayout mElective;
    @BindView(R.id.inquire)
    LinearLayout mInquire;
    @BindView(R.id.information)
    LinearLayout mInformation;
    @BindView(R.id.trainee_edit)
    EditText mTrainee_edit;
    @BindView(R.id.history)
    TextView mHistory;
    @BindView(R.id.course)
    TextView mCourse;
    @BindView(R.id.trainee_name)
    TextView mTrainee_name;
    @BindView(R.id.tel)
    TextView mTel;

    /**
     * Non-null only after a pick in the picker. The send button uses it as the "course chosen"
     * check.
     */
    private String mStrCourse;
    /**
     * Set by a lookup or cleared when the mobile text drops below 11 characters. Send requires
     * both it and its data to be non-null.
     */
    private StudentBean studentBean;
    private SendCourseBean mSendCourseBean;
    /**
     * These lists are parallel by index. Entry i of mCourseOneList is a category title, and entry
     * i of mCourseBeanList holds that category's series names in server order.
     */
    private ArrayList<String> mCourseOneList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mCourseBeanList = new ArrayList<>();
    /**
     * A flat list of every course across all categories, in the order they arrive.
     */
    private ArrayList<SendCourseBean.DataBean.ResultCourseInfoListBean> mCourseInformation = new ArrayList<>();

    /**
     * Positions into mSendCourseBean.getData() and then into that entry's course list. The picker
     * labels come from the same data in the same order, so the positions match. For example, 1 and
     * 2 mean the third course of the second category. Both start at 0, so the picker first opens
     * on the first entry.
     */
    private int mSelectClassIndex = 0;
    private int mSelectClassChildIndex = 0;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setImmerseLayout(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_purchase;
    }

    @Override
    protected void initData() {
        // The catalogue request starts here. Until it answers, mSendCourseBean is null and tapping
        // the course row does nothing.
        getData();
        mTrainee_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 11 characters the student panel is hidden. It reappears only after a
                // lookup that returns data. Hiding it also clears studentBean.
                if (s.length()<11){
                    mInformation.setVisibility(View.GONE);
                    studentBean = null;
                }
            }
        });
    }

    private void getData(){
        OkGoUtil.getInstance().POST("/app/booking/getSecondLevelCourseInfo").request(true, new RequestCallback() {
            @Override
            public void success(String data) {
                // The lists are appended to, never cleared. A second successful call would repeat
                // every category and series.
                mSendCourseBean = GsonUtil.parseJsonToBean(data,SendCourseBean.class);
                if (mSendCourseBean != null && mSendCourseBean.getData() != null){
                    ArrayList<String> mCourseTwoList;
                    for (SendCourseBean.DataBean courseBean : mSendCourseBean.getData()) {
                        // 一级标题
                        mCourseOneList.add(courseBean.getClassCategory());
                        mCourseInformation.addAll(courseBean.getResultCourseInfoList());

                        // A new inner list for each category keeps mCourseBeanList's entry i tied
                        // only to category i.
                        mCourseTwoList = new ArrayList<>();
                        for (SendCourseBean.DataBean.ResultCourseInfoListBean itemBean : courseBean.getResultCourseInfoList()){
                            // 二级标题
                            mCourseTwoList.add(itemBean.getSeriesName());
                        }
                        mCourseBeanList.add(mCourseTwoList);
                    }
                }
            }
        });
    }

    /**
     * Posts the typed mobile number. The panel is shown and filled only when the response has
     * student data. A response without data still replaces studentBean, and send then reports that
     * no student is chosen.
     */
    private void getTelData(String tel){
        OkGoUtil.getInstance().POST("/app/student/getStudentInfoByMobile")
                .params("mobile",tel)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String data) {
                        studentBean = GsonUtil.parseJsonToBean(data,StudentBean.class);
                        if (studentBean.getData() != null){
                            mInformation.setVisibility(View.VISIBLE);
                            mTrainee_name.setText(studentBean.getData().getStudentName());
                            mTel.setText(studentBean.getData().getMobile());
                        }
                    }
                });
    }

    /**
     * Every course field is read from the same category and course position chosen in the picker.
     * The student fields come from the last lookup. It relies on the send button's checks that a
     * course was picked and that studentBean and its data are non-null.
     */
    private void getSendData(){
        OkGoUtil.getInstance().addTeacherId().POST("/api/wechat/appPushTemplateInfo")
                .params("classTime",String.valueOf(mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getClassTime()))
                .params("classType",mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getClassType())
                .params("feeType",mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getFeeType())
                .params("onlineCourseId",String.valueOf(mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getOnlineCourseId()))
                .params("openId",studentBean.getData().getOpenId())
                .params("seriesName",mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getSeriesName())
                .params("studentId",studentBean.getData().getStudentId())
                .params("studentName",studentBean.getData().getStudentName())
                .params("sumPrice",String.valueOf(mSendCourseBean.getData().get(mSelectClassIndex).getResultCourseInfoList().get(mSelectClassChildIndex).getSumPrice()))
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String data) {
                        showToast("发送成功");
                    }
                });
    }

    @OnClick({R.id.buy_titleBack, R.id.elective, R.id.inquire, R.id.history, R.id.buy_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_titleBack:
                finish();
                break;
            case R.id.elective:
                //关闭键盘
                KeybordUtil.closeKeybord(this);
                // With no catalogue loaded yet, the tap does nothing and shows no message. The
                // toast appears only when the response parsed but had no data.
                if (mSendCourseBean != null){
                    if (mSendCourseBean.getData() != null) {
                        OptionsPickerView build = new OptionsPickerView.Builder(SendPurchaseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                                // option2 indexes the sub-list of category option1, matching the
                                // way getData built the two lists.
                                showLog(mCourseOneList.get(option1) + "--" + mCourseBeanList.get(option1).get(option2));
                                mCourse.setText(mCourseOneList.get(option1) + "--" + mCourseBeanList.get(option1).get(option2));
                                mCourse.setTextColor(Color.BLACK);
                                // Copying the shown text sets the flag that the send button
                                // checks.
                                mStrCourse = mCourse.getText().toString();
                                mSelectClassIndex = option1;
                                mSelectClassChildIndex = option2;

                            }
                        })
                                .setSelectOptions(mSelectClassIndex, mSelectClassChildIndex)
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setContentTextSize(20)
                                .setOutSideCancelable(false)
                                .build();
                        // The second list is linked to the first, so each category shows only its
                        // own series.
                        build.setPicker(mCourseOneList, mCourseBeanList);
                        build.show();
                    }else {
                        showToast("暂无课程");
                    }
                }
                break;
            case R.id.inquire:
                KeybordUtil.closeKeybord(this);
                // Whatever is typed is sent, even if it has fewer than 11 characters.
                getTelData(mTrainee_edit.getText().toString());
                break;
            case R.id.history:
                startActivity(HistoryActivity.class);
                break;
            case R.id.buy_send:
                // The course is checked before the student, so with neither chosen the user is
                // asked for the course first.
                if (mStrCourse != null){
                    if (studentBean != null && studentBean.getData() != null){
                        getSendData();
                    }else {
                        showToast("请选择学员");
                    }
                }else {
                    showToast("请选择试听课程");
                }
                break;
            default:
                break;
        }
    }
}
