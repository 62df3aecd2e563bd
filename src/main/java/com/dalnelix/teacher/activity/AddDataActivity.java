/*
 * Presents a form for a new contact record (name, age, phone and its owner, course interest,
 * district, schedules, collection place, remark and sex) and submits it to the server. Four picker
 * methods fill their labels, and two of them also set the coded fields tel_num and area_num that
 * the submit path reads later. Map() reads every widget, validates against the labels' placeholder
 * texts and hands the values to getXctjList, which posts them and closes the screen on success.
 * initData wires the click handlers, starts a district list request into zBeans, and runs Map() at
 * once when the launching intent carries a location.
 */
package com.dalnelix.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dashen.utils.LogUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.SctjRequest;
import com.dalnelix.teacher.network.model.TjBean;
import com.dalnelix.teacher.network.model.ZBean;
import com.dalnelix.teacher.network.model.xqxlkRequest;
import com.dalnelix.teacher.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends BaseActivity, which supplies mNetManager and setImmerseLayout, and whose getLayoutId,
 * initView and initData hooks are overridden here.
 */
public class AddDataActivity extends BaseActivity {

    private EditText mStudentName;
    private TextView mMobileSubject;
    private EditText mContactSchedule;
    private EditText mStudentSchedule;
    private EditText mRemark;
    /**
     * Option lists are filled in getLayoutId; picker callbacks index them with the selected
     * position, so their order decides what each position means.
     */
    private ArrayList<String> mMobileSubjectList = new ArrayList<>();
    private ArrayList<String> mAgeList = new ArrayList<>();
    private ArrayList<String> mConsultingCourseList = new ArrayList<>();
    private ArrayList<String> mSchoolIdList = new ArrayList<>();
    private TextView mAge;
    private TextView mConsultingCourse;
    private TextView mSchoolId;
    private TextView mlocation;
    private EditText mMobile;
    private XCRoundRectImageView mImageView;
    private XCRoundRectImageView mImageView2;
    private LinearLayout mMarketAddView;
    private ImageView mFhXgtj1;
    private TextView mTjXgtj;
    private String age;
    /**
     * Sex code: "1" by default (set in initData), or "0" after mImageView is tapped.
     */
    private String sex;
    /**
     * Phone owner code set in ShowmMobileSubjectName: "1", "2" or "0"; it stays null until that
     * picker is used.
     */
    private String tel_num;
    /**
     * Collection place; overwritten from the label text on every Map() call.
     */
    private String location;
    /**
     * District code "1001" to "1008" set in ShowmSchoolIdName; it stays null until that picker is
     * used.
     */
    private String area_num;
    /**
     * Optional collection place from the intent extra "MarketLocation"; when non-empty it replaces
     * the label text.
     */
    private String MmarketLocation;
    private String page = "0";
    /**
     * Only appended to by getxqxlkList's success callback and never cleared, so each successful
     * request adds its entries again.
     */
    private List<ZBean.DataBean> zBeans = new ArrayList<>();
    private Map<String, String> map;

    @Override
    protected int getLayoutId() {
        // Hides the action bar, calls initView so the widget fields are bound, and fills the four
        // option lists before returning the layout id.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        initView();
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
        // "成人" is the last age option; Map() converts it to "99" before sending.
        mAgeList.add("成人");
        mConsultingCourseList.add("声乐");
        mConsultingCourseList.add("舞蹈");
        mConsultingCourseList.add("器乐");
        mConsultingCourseList.add("美术");
        // Combined entries are single options: picking "声乐,舞蹈" sends that whole comma-joined
        // string as the course value.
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
        // The if-chain in ShowmSchoolIdName matches these texts by string, so renaming an entry
        // here without changing that chain leaves area_num unchanged when it is picked.
        mSchoolIdList.add("朝阳区");
        mSchoolIdList.add("海淀区");
        mSchoolIdList.add("东城区");
        mSchoolIdList.add("西城区");
        mSchoolIdList.add("通州区");
        mSchoolIdList.add("昌平区");
        mSchoolIdList.add("丰台区");
        mSchoolIdList.add("其他");
        return R.layout.activity_xgtj2;
    }

    /**
     * Shows a single-column picker of phone owners. The callback writes the chosen text to the
     * label and translates it to tel_num: position 1 ("妈电") gives "2", and "其他" gives "0".
     */
    private void ShowmMobileSubjectName() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mMobileSubjectList.get(options1);
                mMobileSubject.setText(tx);
                if (tx.equals("爸电")) {
                    tel_num = 1 + "";
                } else if (tx.equals("妈电")) {
                    tel_num = 2 + "";
                } else {
                    tel_num = 0 + "";
                }

            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        // Only one column is set, so options1 indexes mMobileSubjectList and the other two
        // callback arguments are not read.
        pvOptions.setPicker(mMobileSubjectList);
        pvOptions.show();
    }

    private void ShowmAgeName() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Age has no separate code field, so the label text itself is what Map() submits.
                String tx = mAgeList.get(options1);
                mAge.setText(tx);
            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        pvOptions.setPicker(mAgeList);
        pvOptions.show();
    }

    private void ShowmConsultingCourseName() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The course label text is submitted unchanged by Map().
                String tx = mConsultingCourseList.get(options1);
                mConsultingCourse.setText(tx);
            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        pvOptions.setPicker(mConsultingCourseList);
        pvOptions.show();
    }


    /**
     * Maps the chosen district text to a four-digit code by string comparison, e.g. "通州区" gives
     * "1005". A text missing from the chain would leave area_num at its previous value.
     */
    private void ShowmSchoolIdName() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mSchoolIdList.get(options1);
                mSchoolId.setText(tx);
                if (tx.equals("朝阳区")) {
                    area_num = 1001 + "";
                } else if (tx.equals("海淀区")) {
                    area_num = 1002 + "";
                } else if (tx.equals("东城区")) {
                    area_num = 1003 + "";
                } else if (tx.equals("西城区")) {
                    area_num = 1004 + "";
                } else if (tx.equals("通州区")) {
                    area_num = 1005 + "";
                } else if (tx.equals("昌平区")) {
                    area_num = 1006 + "";
                } else if (tx.equals("丰台区")) {
                    area_num = 1007 + "";
                } else if (tx.equals("其他")) {
                    area_num = 1008 + "";
                }

            }
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        pvOptions.setPicker(mSchoolIdList);
        pvOptions.show();
    }

    /**
     * Looks up every widget by id; these fields must be set before initData attaches listeners to
     * them.
     */
    @Override
    protected void initView() {
        setImmerseLayout(this);
        mFhXgtj1 = (ImageView) findViewById(R.id.fh_xgtj1);
        mTjXgtj = (TextView) findViewById(R.id.tj_xgtj);
        mStudentName = (EditText) findViewById(R.id.studentName);
        mAge = (TextView) findViewById(R.id.age);
        mMobile = (EditText) findViewById(R.id.mobile);
        mMobileSubject = (TextView) findViewById(R.id.mobileSubject);
        mContactSchedule = (EditText) findViewById(R.id.contactSchedule);
        mConsultingCourse = (TextView) findViewById(R.id.consultingCourse);
        mSchoolId = (TextView) findViewById(R.id.schoolId);
        mStudentSchedule = (EditText) findViewById(R.id.studentSchedule);
        mRemark = (EditText) findViewById(R.id.remark);
        mImageView2 = (XCRoundRectImageView) findViewById(R.id.imageView2);
        mImageView = (XCRoundRectImageView) findViewById(R.id.imageView);
        //采集地点
        mlocation = (TextView) findViewById(R.id.location);
        mMarketAddView = (LinearLayout) findViewById(R.id.market_add_view);
    }

    @Override
    protected void initData() {
        // Starts the district list request before reading the intent; its result arrives
        // asynchronously and only fills zBeans.
        getxqxlkList();
        Intent intent = getIntent();
        // With a "location" extra, the label is filled and Map() runs immediately, so the form is
        // validated and, if every check passes, submitted without a tap.
        if (intent != null && intent.getStringExtra("location") != null) {
            location = intent.getStringExtra("location");
            mlocation.setText(location);
            Map();
        }

        // Runs after the block above, so a non-empty "MarketLocation" wins over "location" on
        // screen, but only after any immediate Map() call has already read the label.
        if (intent != null) {
            MmarketLocation = intent.getStringExtra("MarketLocation");
            if (MmarketLocation != null && !MmarketLocation.equals("")) {
                mlocation.setText(MmarketLocation);
            }

        }


        //先藏起软件盘
        mMarketAddView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the empty area of the layout dismisses the soft keyboard using the
                // tapped view's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        });

        mMobileSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先藏起软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Each label tap hides the keyboard first so the picker is not covered, then opens
                // its picker.
                ShowmMobileSubjectName();
            }
        });
        mAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先藏起软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ShowmAgeName();
            }
        });
        mConsultingCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先藏起软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ShowmConsultingCourseName();
            }
        });
        mSchoolId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先藏起软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ShowmSchoolIdName();

            }
        });

        mTjXgtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先藏起软件盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The submit button runs the same validate-and-send path as the intent-triggered
                // call in the location branch.
                Map();


            }
        });
        mFhXgtj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the form without saving.
                finish();
            }
        });

        //性别默认
        mImageView2.setBackgroundColor(Color.YELLOW);
        // The default "1" matches mImageView2 being highlighted just above; the two image handlers
        // keep highlight and code in step.
        sex = 1 + "";
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights this choice, clears the other one, and sets sex to "0".
                mImageView.setBackgroundColor(Color.YELLOW);
                mImageView2.setBackgroundColor(Color.WHITE);
                sex = 0 + "";


            }
        });
        mImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageView2.setBackgroundColor(Color.YELLOW);
                mImageView.setBackgroundColor(Color.WHITE);
                sex = 1 + "";
            }
        });

    }

    /**
     * Reads every input as trimmed text, prints the values, and checks them in a fixed order. The
     * first failed check shows a toast and returns; if all pass, the values go to getXctjList.
     */
    public void Map() {
        Map<String, String> map = new HashMap<>();
        String studentName = mStudentName.getText().toString().trim();
        String mobileSubject = mMobileSubject.getText().toString().trim();
        String contactSchedule = mContactSchedule.getText().toString().trim();
        String studentSchedule = mStudentSchedule.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();
        String age = mAge.getText().toString().trim();
        String consultingCourse = mConsultingCourse.getText().toString().trim();//意向课程
        String schoolId = mSchoolId.getText().toString().trim();//校区
        location = mlocation.getText().toString().trim();//采集地点
        String mobile = mMobile.getText().toString().trim();//手机号
        // Switches the phone field to phone input each time the form is read; the value already
        // read is not affected.
        mMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        // Entries are keyed by the field's value, with the widget name as the value, and are used
        // only for the printout below. Equal values collapse: both sex entries share the key sex,
        // so only "mImageView2" survives, and several empty fields keep just the last name.
        map.put(studentName, "mStudentName");
        map.put(mobileSubject, "mMobileSubject");
        map.put(contactSchedule, "mContactSchedule");
        map.put(studentSchedule, "mStudentSchedule");
        map.put(remark, "mRemark");
        map.put(age, "mAge");
        map.put(consultingCourse, "mConsultingCourse");
        map.put(schoolId, "mSchoolId");
        map.put(location, "mlocation");
        map.put(mobile, "mMobile");
        map.put(sex, "mImageView");
        map.put(sex, "mImageView2");
        // Prints each pair to standard output; the map is local and discarded afterwards.
        Set<String> key = map.keySet();    //得到相应的key集合
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            String s = (String) it.next();      //依次得到key值
            System.out.println("key= " + s + " and value= " + map.get(s));

        }
        if (studentName.isEmpty()) {
            Toast.makeText(AddDataActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Selection labels are checked against their placeholder texts rather than for emptiness,
        // because an untouched label shows its placeholder.
        if (age.equals("选择年龄")) {
            Toast.makeText(AddDataActivity.this, "年龄不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Exactly 11 characters are required; an empty number has length 0 and gets this message,
        // not the one below.
        if (mobile.length() != 11) {
            Toast.makeText(AddDataActivity.this, "请输入有效手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mobile.isEmpty()) {
            Toast.makeText(AddDataActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // tel_num is assigned only by the picker, so the submitted code reflects the last picked
        // phone owner, not this label text.
        if (mobileSubject.equals("号码归属")) {
            Toast.makeText(AddDataActivity.this, "号码归属不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (consultingCourse.equals("选择学习意向")) {
            Toast.makeText(AddDataActivity.this, "意向课程不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Likewise area_num comes from the district picker; schoolId itself is only checked here
        // and never sent.
        if (schoolId.equals("意向学习区域")) {
            Toast.makeText(AddDataActivity.this, "校区不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The collection place may be typed or come from the intent extras; empty text blocks
        // submission.
        if (location.isEmpty()) {
            Toast.makeText(AddDataActivity.this, "采集地点不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


        // Adult is sent as the numeric string "99"; the other ages are already digit strings "3"
        // to "11".
        if (age.equals("成人")) {
            age = 99 + "";
        }
        // Sends codes rather than display text for sex, phone owner and district; the texts
        // mobileSubject and schoolId are only validated.
        getXctjList(studentName, sex, age, mobile, tel_num, consultingCourse, area_num, contactSchedule, studentSchedule, location, remark);


    }


    private void getXctjList(String studentName, String sex, String age, String mobile, String tel_num, String consultingCourse, String area_num, String contactSchedule, String studentSchedule, String location, String remark) {
        // The timestamp argument is milliseconds multiplied by 1000, e.g. 5 ms gives "5000"; the
        // user id is ServerApi.USER_ID converted to a string.
        SctjRequest sctjRequest = new SctjRequest(studentName, sex, age, mobile, tel_num, consultingCourse, area_num, contactSchedule, studentSchedule, location, remark, String.valueOf(System.currentTimeMillis() * 1000L), ServerApi.USER_ID + "");

        mNetManager.getData(ServerApi.Api.zjlr_xx, sctjRequest, new JsonCallback<TjBean>(TjBean.class) {
            @Override
            public void onSuccess(com.dalnelix.teacher.network.model.TjBean tjBean, Call call, Response response) {
                // Closes the form only after the server accepts the record.
                finish();
            }

            // On failure the error is logged twice and the form stays open with its inputs; no
            // message is shown to the user.
            @Override
            public void onErrors(String response, String error_msg) {
                LogUtils.d("===erro===" + error_msg);
                Log.e("--数据请求--", error_msg);
            }

        });
    }


    private void getxqxlkList() {
        // This request's timestamp is in whole seconds (milliseconds divided by 1000), unlike the
        // submit request.
        xqxlkRequest xqxRequest = new xqxlkRequest(String.valueOf(System.currentTimeMillis() / 1000L));
        mNetManager.getData(ServerApi.Api.sc_xqlb, xqxRequest, new JsonCallback<ZBean>(ZBean.class) {
            @Override
            public void onSuccess(com.dalnelix.teacher.network.model.ZBean zBean, Call call, Response response) {
                // Checks zBean for null before reading its data list; a response with an empty
                // list leaves zBeans unchanged.
                if (zBean != null && zBean.getData().size() > 0) {
                    zBeans.addAll(zBean.getData());
                }
            }

            // Errors are only logged, and zBeans gains no entries from this request.
            @Override
            public void onErrors(String error_code, String error_msg) {
                LogUtils.d("===erro===" + error_msg);
                Log.e("--数据请求----", error_msg);
            }
        });
    }

}
