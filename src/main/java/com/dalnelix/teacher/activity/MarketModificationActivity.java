/*
 * Shows a form for editing a student enquiry record that arrives through Intent extras, lets the
 * user change it, and submits it to the server. initData fills the views from the extras, turning
 * the parent-identity code and the school-area code into labels, and wires the click handlers.
 * Four pickers let the user choose parent identity, age, course and area from fixed lists that
 * getLayoutId fills. On submit, Map reads the views back, turns the labels into codes again and
 * calls getXgList, which sends the request with the record id and a seconds timestamp and closes
 * the screen on success. The fields num3, num4 and sex, plus the mobile and schedule strings,
 * carry state between these steps.
 */
package com.dalnelix.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.XgBean;
import com.dalnelix.teacher.network.model.XgListRequest;
import com.dalnelix.teacher.view.IsInternet;
import com.dalnelix.teacher.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改意向
 *
 * fh_xgtj   返回
 * tj_xgtj   提交
 * studentName   学生姓名
 * age   年龄
 * mobileSubject  家长身份
 * contactSchedule  可联系时间
 * consultingCourse  咨询课程
 * schoolId  学区
 * studentSchedule  学生时间安排
 * remark  备注
 */
public class MarketModificationActivity extends BaseActivity {
    //返回修改意向
    private ImageView mFhXgtj;
    //提交修改意向
    private TextView mTjXgtj;
    //学生姓名
    private EditText mStudentName;
    //年龄
    private TextView mAge;
    //家长身份
    private TextView mMobileSubject;
    //可联系时间
    private EditText mContactSchedule;
    //咨询课程
    private TextView mConsultingCourse;
    //学区
    private TextView mSchoolId;
    //学生时间安排
    private EditText mStudentSchedule;
    //备注
    private EditText mRemark;
    //性别设置
    private XCRoundRectImageView mImageView2;
    /**
     * Tile for sex "0"; it is highlighted yellow while mImageView2 is white, and the reverse marks
     * sex "1".
     */
    private XCRoundRectImageView mImageView;
    //详细地址
    private TextView mlocation;
    private TextView mMobile;
    /**
     * Editable phone number; Map compares its trimmed text with mobiletwo to decide whether a new
     * number is sent.
     */
    private EditText ed_mobile;
    //地址
    private String location;
    //学生id
    private String studentMarketId;
    //手机号
    private String mobiletwo;
    //修改家长身份
    private String num3;
    //修改学区
    private String num4;
    //性别
    private String sex;
    /**
     * Raw gender extra ("0" or "1"), read once in initData to set the initial tile colours and
     * sex.
     */
    private String gender;
    //年龄
    private String strBankName;
    //家长身份
    private ArrayList<String> mMobileSubjectList = new ArrayList<>();
    //年龄
    private ArrayList<String> mAgeList = new ArrayList<>();
    //咨询课程
    private ArrayList<String> mConsultingCourseList = new ArrayList<>();
    //学区列表
    private ArrayList<String> mSchoolIdList = new ArrayList<>();
    //点击空白处隐藏软键盘
    private View mMarketUpdView;
    private Map<String, String> map;
    private  String mobile ;
    private  String ages ;
    private  String studentName ;
    private  String mobileSubject ;
    private  String contactSchedule ;
    private  String consultingCourse ;
    private  String schoolId ;
    private  String studentSchedule ;
    private  String remark ;
    private  String studentSchedules ;
    private  String contactSchedules ;
    /**
     * Age value sent to the server: the picker number without the "岁" suffix, or "99" for "成人".
     */
    private  String age;
    private int  page =0;

    private IsInternet isInternet;

    /**
     * Besides choosing the layout, hides the action bar, binds the views and fills the four picker
     * lists that the Show* methods index into. Each call appends to the lists again.
     */
    @Override
    protected int getLayoutId() {
        //隐藏标题栏
        ActionBar bar = getSupportActionBar();
        if (bar != null){
            bar.hide();
        }

        initView();
        // Order matters: the parent-identity picker and Map turn these labels into codes 1, 2 and
        // 0 by text, so renaming a label here breaks the mapping.
        mMobileSubjectList.add("爸电");
        mMobileSubjectList.add("妈电");
        mMobileSubjectList.add("其他");

        mAgeList.add("3");
        mAgeList.add("4");
        mAgeList.add("5");
        mAgeList.add("6");
        mAgeList.add("7");
        mAgeList.add("8");
        mAgeList.add("9");
        mAgeList.add("10");
        mAgeList.add("11");
        // "成人" is kept without the "岁" suffix; the age picker and Map both test for this exact
        // text.
        mAgeList.add("成人");


        mConsultingCourseList.add("声乐");
        mConsultingCourseList.add("舞蹈");
        mConsultingCourseList.add("器乐");
        mConsultingCourseList.add("美术");
        // Combinations are stored as single comma-joined strings, so the chosen text is sent as
        // the course value unchanged.
        mConsultingCourseList.add("声乐,舞蹈");
        mConsultingCourseList.add("声乐,器乐");
        mConsultingCourseList.add("声乐,美术");
        mConsultingCourseList.add("舞蹈,器乐");
        mConsultingCourseList.add("舞蹈,美术");
        mConsultingCourseList.add("器乐,美术");
        mConsultingCourseList.add("声乐,舞蹈,器乐");
        mConsultingCourseList.add("声乐,舞蹈,美术");
        mConsultingCourseList.add("声乐,器乐,美术");
        mConsultingCourseList.add("舞蹈,器乐,美术");
        mConsultingCourseList.add("声乐,舞蹈,器乐,美术");

        // Each label must match a branch in the area picker, in initData and in Map, which map it
        // to codes 1001–1008.
        mSchoolIdList.add("朝阳区");
        mSchoolIdList.add("海淀区");
        mSchoolIdList.add("东城区");
        mSchoolIdList.add("西城区");
        mSchoolIdList.add("通州区");
        mSchoolIdList.add("昌平区");
        mSchoolIdList.add("丰台区");
        mSchoolIdList.add("其他");

        return R.layout.activity_xg;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        mFhXgtj = (ImageView) findViewById(R.id.fh_xgtj);
        mTjXgtj = (TextView) findViewById(R.id.tj_xgtj);
        mStudentName = (EditText) findViewById(R.id.studentName);
        mAge = (TextView) findViewById(R.id.age);
        mMobileSubject = (TextView) findViewById(R.id.mobileSubject);
        mContactSchedule = (EditText) findViewById(R.id.contactSchedule);
        mConsultingCourse = (TextView) findViewById(R.id.consultingCourse);
        mSchoolId = (TextView) findViewById(R.id.schoolId);
        mStudentSchedule = (EditText) findViewById(R.id.studentSchedule);
        mRemark = (EditText) findViewById(R.id.remark);
        mImageView2 = (XCRoundRectImageView) findViewById(R.id.imageView2);
        mImageView = (XCRoundRectImageView) findViewById(R.id.imageView);
        mlocation = (TextView) findViewById(R.id.location);
        mMobile = (TextView) findViewById(R.id.mobile);
        mMarketUpdView = findViewById(R.id.market_upd_view);
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);

    }

    /**
     * 弹出选择框
     * 家长身份
     */
    private void ShowmMobileSubjectName() {
        // options1 is the index into mMobileSubjectList. Only one level is set, so option2 and
        // options3 are not read.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String namemMobileSubject = mMobileSubjectList.get(options1);
                mMobileSubject.setText(namemMobileSubject);
                // Stores the code right away, e.g. "妈电" gives num3 = "2". Map later derives the
                // code from the label text again, so both paths must agree.
                if(namemMobileSubject.equals("爸电")){
                    num3 = "1";
                }else if(namemMobileSubject.equals("妈电")){
                    num3 = "2";
                }else {
                    num3 = "0";
                }
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(mMobileSubjectList);
        pvOptions.show();
    }

    /**
     * 弹出选择框
     * 年龄
     */
    private void ShowmAgeName() {
        OptionsPickerView pvOptions = new
                OptionsPickerView.Builder(MarketModificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        strBankName = mAgeList.get(options1);
                        if("成人".equals(strBankName)){
                            mAge.setText(strBankName);
                        }else{
                            mAge.setText(strBankName + "岁");
                        }
                    }
                })
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
        pvOptions.setPicker(mAgeList);
        pvOptions.show();
    }

    /**
     * 弹出选择框
     * 咨询课程
     */
    private void ShowmConsultingCourseName() {
        OptionsPickerView pvOptions = new
                OptionsPickerView.Builder(MarketModificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String nameConsultingCourse = mConsultingCourseList.get(options1);
                        // The course needs no code conversion; Map reads this label straight back
                        // and sends it.
                        mConsultingCourse.setText(nameConsultingCourse);

                    }
                })
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
        pvOptions.setPicker(mConsultingCourseList);
        pvOptions.show();
    }


    /**
     * 弹出选择框
     * 学区
     */
    private void ShowmSchoolIdName() {
        OptionsPickerView pvOptions = new
                OptionsPickerView.Builder(MarketModificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String nameSchoolId = mSchoolIdList.get(options1);
                        mSchoolId.setText(nameSchoolId);
                        // 1001朝阳，1002海淀，1003东城，1004西城，1005通州，1006昌平，1007丰台,1008其他
                        if(nameSchoolId.equals("朝阳区")){
                            num4 = "1001";
                        }else if(nameSchoolId.equals("海淀区")){
                            num4 = "1002";
                        }else if(nameSchoolId.equals("东城区")){
                            num4 = "1003";
                        }else if(nameSchoolId.equals("西城区")){
                            num4 = "1004";
                        }else if(nameSchoolId.equals("通州区")){
                            num4 = "1005";
                        }else if(nameSchoolId.equals("昌平区")){
                            num4 = "1006";
                        }else if(nameSchoolId.equals("丰台区")){
                            num4 = "1007";
                        }else if(nameSchoolId.equals("其他")){
                            num4 = "1008";
                        }

                    }
                })
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
        pvOptions.setPicker(mSchoolIdList);
        pvOptions.show();
    }


    /**
     * Runs after the views are bound: it fills them from the extras and registers every click
     * listener, so no picker or submit works until it has run.
     */
    @Override
    protected void initData() {

        //获取传入的数据
        Intent intent = getIntent();
        //隐藏键盘
        mMarketUpdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        // The extras "mobile", "gender", "mobileSubject" and "schoolId" are required, since equals
        // is called on them directly here and in Map.
        if (intent != null) {
            mobiletwo = intent.getStringExtra("mobile");
            studentMarketId = intent.getStringExtra("studentMarketId");
            gender = intent.getStringExtra("gender");
            ages = intent.getStringExtra("age");
            //回显姓名
            studentName = intent.getStringExtra("studentName");
            //回显家长身份
            mobileSubject = intent.getStringExtra("mobileSubject");
            // Reverse of the picker mapping: here num3 briefly holds a label (code "1" gives "爸电")
            // just so it can be shown; Map turns it back into a code.
            if(mobileSubject.equals("1")){
                num3 = "爸电";
            }else if(mobileSubject.equals("2")){
                num3 = "妈电";
            }else if(mobileSubject.equals("0")){
                num3 = "其他";
            }
            // 咨询课程  consultingCourse
            contactSchedule = intent.getStringExtra("contactSchedule");
            consultingCourse = intent.getStringExtra("consultingCourse");

            schoolId = intent.getStringExtra("schoolId");
            // 1001朝阳，1002海淀，1003东城，1004西城，1005通州，1006昌平，1007丰台,1008其他
            if(schoolId.equals("1001")){
                num4 = "朝阳区";
            }else if(schoolId.equals("1002")){
                num4 = "海淀区";
            }else if(schoolId.equals("1003")){
                num4 = "东城区";
            }else if(schoolId.equals("1004")){
                num4 = "西城区";
            }else if(schoolId.equals("1005")){
                num4 = "通州区";
            }else if(schoolId.equals("1006")){
                num4 = "昌平区";
            }else if(schoolId.equals("1007")){
                num4 = "丰台区";
            }else if(schoolId.equals("1008")){
                num4 = "其他";
            }

            studentSchedule = intent.getStringExtra("studentSchedule");
            location = intent.getStringExtra("location");
            remark = intent.getStringExtra("remark");

        }

        // Restores the sex choice. A value other than "0" or "1" leaves sex null and both tiles in
        // their layout colours until one is tapped.
        if(gender.equals("0")){
            mImageView.setBackgroundColor(Color.YELLOW);
            mImageView2.setBackgroundColor(Color.WHITE);
            sex = "0";
        }else if(gender.equals("1")){
            mImageView2.setBackgroundColor(Color.YELLOW);
            mImageView.setBackgroundColor(Color.WHITE);
            sex = "1";
        }


        // Same suffix rule as the age picker: "成人" shows as is, and any other value such as "6"
        // shows as "6岁".
        if("成人".equals(ages)){
            mAge.setText(ages);
        }else{
            mAge.setText(ages + "岁");
        }
        // The edit box starts with the original number, so Map sends a mobile only if the user
        // changes it to a non-empty value.
        ed_mobile.setText(mobiletwo);
        mStudentName.setText(studentName);
        mMobileSubject.setText(num3);
        mContactSchedule.setText(contactSchedule);
        mConsultingCourse.setText(consultingCourse);
        mSchoolId.setText(num4);
        mStudentSchedule.setText(studentSchedule);
        mlocation.setText(location);
        mRemark.setText(remark);


        //家长身份点击事件
        mMobileSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowmMobileSubjectName();
            }
        });

        //年龄点击事件
        mAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowmAgeName();
            }
        });

        //咨询课程点击事件
        mConsultingCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowmConsultingCourseName();
            }
        });

        //学区点击事件
        mSchoolId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowmSchoolIdName();
            }
        });

        //提交修改意向
        mTjXgtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when the base class reports a connection. Otherwise checkNetwork
                // runs, and it shows its dialog only if IsInternet also reports no network.
                if (isNetConnect()) {
                    //判断网络请求
                    Map();
                } else {
                    checkNetwork(MarketModificationActivity.this);


                }

            }
        });
        //返回修改意向
        mFhXgtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //判断性别

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageView.setBackgroundColor(Color.YELLOW);
                mImageView2.setBackgroundColor(Color.WHITE);
                sex = "0";
            }
        });
        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageView2.setBackgroundColor(Color.YELLOW);
                mImageView.setBackgroundColor(Color.WHITE);
                sex = "1";
            }
        });

    }

    /**
     * 判断网络状态
     *
     * @param ct
     */
    public static void checkNetwork(final Activity ct) {
        boolean netIsOK = IsInternet.isNetworkAvalible(ct);
        // 检查网络设置
        if (!netIsOK) {
            TextView textView = new TextView(ct);
            textView.setText("当前没有可以使用的网络，请设置网络！");
            new AlertDialog.Builder(ct)
                    .setTitle("网络状态提示")
                    .setIcon(R.mipmap.asdkkk).setView(textView)
                    .setPositiveButton("确定",

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 打开网络设置界面
                                    Intent intent = new Intent(
                                            android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                    // Starts the settings screen with request code 0; the result
                                    // comes back to the passed Activity's onActivityResult.
                                    ct.startActivityForResult(intent, 0);
                                }
                            })
                    .setNegativeButton("取消",

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
        }
    }

    /**
     * Collects the form into request values. The label-to-code conversion for area and parent
     * identity runs here, after any picker use, so the codes sent always follow the text on screen
     * when it matches a known label.
     */
    public void Map() {
        Map<String, String> map = new HashMap<>();
        // mobile is set only when the trimmed text differs from the original and is not empty. If
        // the number is unchanged or cleared, mobile keeps its earlier value, which is null on the
        // first submit.
        if(!mobiletwo.equals(ed_mobile.getText().toString().trim())){
            if("".equals(ed_mobile.getText().toString().trim())){

            }else{
                mobile = ed_mobile.getText().toString().trim();
            }
        }
        //学生姓名
        String studentName = mStudentName.getText().toString().trim();
        //家长身份
        String mobileSubject = mMobileSubject.getText().toString().trim();
        //可联系时间
        if ("".equals(mContactSchedule.getText().toString().trim())) {
        } else {
            contactSchedules = mContactSchedule.getText().toString().trim();
        }
        //学生时间安排
        if ("".equals(mStudentSchedule.getText().toString().trim())) {
        } else {
            studentSchedules = mStudentSchedule.getText().toString().trim();
        }
        //备注
        String remark = mRemark.getText().toString().trim();
        //年龄
        if("成人".equals(mAge.getText().toString().trim())){
            age = "99";
        }else{
            age = mAge.getText().toString().trim().replace("岁","");
        }
        //咨询课程
        String consultingCourse = mConsultingCourse.getText().toString().trim();
        //学区

        String schoolId = mSchoolId.getText().toString().trim();
        String location = mlocation.getText().toString().trim();
        // Each entry uses the field's value as the key and a view name as the value. Equal keys
        // collapse into one entry, and the map is only printed by the loop below.
        map.put(mobile, "ed_mobile");
        map.put(studentName, "mStudentName");
        map.put(mobileSubject, "mMobileSubject");
        map.put(contactSchedules, "mContactSchedule");
        map.put(studentSchedules, "mStudentSchedule");
        map.put(remark, "mRemark");
        map.put(age, "mAge");
        map.put(consultingCourse, "mConsultingCourse");
        map.put(schoolId, "mSchoolId");
        map.put(location, "mlocation");
        map.put(sex, "mImageView");
        map.put(sex, "mImageView2");
        for (String key : map.keySet()) {
            System.out.println("key= " + key + " and value= " + map.get(key));
        }
        // Re-derives the area code from the displayed label, e.g. "海淀区" gives num4 = "1002". This
        // also replaces the label that initData left in num4 when no picker was used.
        if(schoolId.equals("朝阳区")){
            num4 = "1001";
        }else if(schoolId.equals("海淀区")){
            num4 = "1002";
        }else if(schoolId.equals("东城区")){
            num4 = "1003";
        }else if(schoolId.equals("西城区")){
            num4 = "1004";
        }else if(schoolId.equals("通州区")){
            num4 = "1005";
        }else if(schoolId.equals("昌平区")){
            num4 = "1006";
        }else if(schoolId.equals("丰台区")){
            num4 = "1007";
        }else if(schoolId.equals("其他")){
            num4 = "1008";
        }
        // Turns the parent-identity label back into its code: "爸电" gives "1", "妈电" gives "2" and
        // "其他" gives "0".
        if(mobileSubject.equals("爸电")){
            num3 = "1";
        }else if(mobileSubject.equals("妈电")){
            num3 = "2";
        }else if(mobileSubject.equals("其他")){
            num3 = "0";
        }
        // Arguments are positional: the sixth carries the course text, and the eighth and ninth
        // carry the contact and student schedules.
        getXgList(studentName, sex, mobile, age, num3, consultingCourse, num4, contactSchedules, studentSchedules, location, remark);

    }

    /**
     * Builds the request from the arguments in the order received, but takes gender from the sex
     * field. It appends a timestamp and the studentMarketId from the extras, then posts to the
     * xg_xqy endpoint.
     */
    private void getXgList(String studentName, String gender, String mobile, String age, String num3, String studentName1, String num4, String studentSchedules, String studentSchedules1, String location, String remark) {
        // The timestamp is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        XgListRequest request = new XgListRequest(studentName,sex,mobile,age,num3,studentName1,num4,studentSchedules,studentSchedules1,location,remark,timestamp,studentMarketId);
        mNetManager.getData(ServerApi.Api.xg_xqy, request, new JsonCallback<XgBean>(XgBean.class) {
            @Override
            public void onSuccess(XgBean xgBean, Call call, Response response) {
                // Shows the server's message and closes the form, so the caller sees the edited
                // record when it resumes.
                ToastUtils.showToast(MarketModificationActivity.this, xgBean.getMessage());
                finish();
            }

            @Override
            public void onErrors(String s, String s1) {
                // On error the screen stays open with the user's input intact, so the form can be
                // submitted again after the message.
                LogUtils.d("===erro===" + s1);
                Log.e("---数据请求--", s1);
                ToastUtils.showToast(MarketModificationActivity.this, s1);
            }
        });

    }

    /**
     * Pointer capture changes need no handling on this screen, so the override is empty.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
