/*
 * Shows a trial-lesson feedback form for one booking detail and submits the answers. initView
 * reads the user type and school from preferences, then dims and locks the half of the form that
 * type may not fill. initData reads the booking from the Intent, builds the adapters and starts
 * getEducationList (form sections and saved free text) and getdetailsList (staff names). zhi and
 * zhi2 take checkbox changes into the shared answer map and track which ids are answered. The
 * submit button compares those ids with the required ones, then sends the map as JSON through
 * gettestList.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.google.gson.Gson;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.Educationaldetails2Adapter;
import com.dalnelix.teacher.adapter.EducationaldetailsAdapter;
import com.dalnelix.teacher.adapter.GridAdapter;
import com.dalnelix.teacher.adapter.GridAdapter2;
import com.dalnelix.teacher.adapter.GridAdapter3;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.Education1Request;
import com.dalnelix.teacher.network.model.EducationaladminstrationlistBean;
import com.dalnelix.teacher.network.model.TestSheetRequest;
import com.dalnelix.teacher.network.model.TestSheetxqRequest;
import com.dalnelix.teacher.network.model.TestSheetxqRequest1;
import com.dalnelix.teacher.network.model.TesteducationBean;
import com.dalnelix.teacher.network.model.TestsheetBean;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form state lives in fields shared by the submit listener, the zhi/zhi2 hooks and the request
 * callbacks. Submit can only validate after getEducationList has succeeded, because that callback
 * is what fills annlist and bnnlist.
 */
public class EducationaldetailsActivity extends BaseActivity {
    @BindView(R.id.education_xq)
    RecyclerView education_xq;
    @BindView(R.id.education_xq2)
    RecyclerView education_xq2;
    @BindView(R.id.btn_tj)
    Button mbtn_tj;
    /**
     * Free text for user type "15". It is sent under the key "answer2" and refilled from a saved
     * "answer2".
     */
    @BindView(R.id.ed_jw)
    EditText edjw;
    /**
     * Free text for user type "7". It is sent under the key "answer3" and refilled from a saved
     * "answer3".
     */
    @BindView(R.id.ed_cs)
    EditText edcs;
    /**
     * Warning shown when a first-section group has no checked item on submit.
     */
    @BindView(R.id.rre)
    TextView rre;
    /**
     * Warning shown when a second-section question has no checked item on submit.
     */
    @BindView(R.id.rree)
    TextView rree;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.studentName1)
    TextView mstudentName1;
    @BindView(R.id.studentTelephone1)
    TextView mstudentTelephone1;
    @BindView(R.id.gender_boy)
    RadioButton mgender_boy;
    @BindView(R.id.gender_girl)
    RadioButton mgender_girl;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.remark)
    TextView mremark;
    @BindView(R.id.title1)
    TextView mtitle1;
    @BindView(R.id.remark1)
    TextView mremark1;
    /**
     * Intent value; "0" checks the girl radio button and "1" the boy one.
     */
    private String gender;
    private String bookingDetailId;
    private String studentName;
    private String studentTelephone;
    private String bookingId;
    private String feedbackId;
    private String classStatus;
    private String testerId;
    private String alert;
    private String textId;
    /**
     * Never changed in this class, so it stays 0 and getEducationList always reads the first
     * question of each first-section group.
     */
    private int count = 0;
    /**
     * Loop counters for getEducationList. As fields they start at 0 and advance once per pass, and
     * nothing resets them between loads.
     */
    private int count1 = 0;
    private int count2 = 0;
    private int count4 = 0;
    private EditText test_ed;
    private String userType;
    private Educationaldetails2Adapter educationaldetailsAdapter2;
    private EducationaldetailsAdapter educationaldetailsAdapter;
    private GridAdapter gridAdapter;
    private GridAdapter2 gridAdapter2;
    private GridAdapter3 gridAdapter3;
    private String answ;
    private String answ1;
    /**
     * Feedback ids of the first-section groups, each held once. Submit for user type "15" needs
     * every one of them to appear in answw.
     */
    private List<String> annlist;
    /**
     * Maps questionId to the chosen item's description, plus "answer2"/"answer3" for the free
     * text. The whole map is serialized with Gson and becomes the submitted answer.
     */
    private Map<String, Object> answer;
    /**
     * Created empty in initData and never filled in this class; it is passed to gridAdapter and
     * gridAdapter3.
     */
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> beanList3;
    /**
     * Question list of the last first-section group seen by getEducationList; it is passed to
     * gridAdapter3.
     */
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> listitem;
    private String schoolId;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> beanList;
    /**
     * One item list per first-section group, taken from the question at index count.
     */
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> listall;
    /**
     * Each first-section group's question list, in group order.
     */
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> listList1;
    /**
     * For each second-section group, a list of every group's question list, so all entries are the
     * same list.
     */
    private List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>>> beanList6;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> beanList5;
    private static final int REQUESTCODE = 1;
    private List<String> bnnlist1 = new ArrayList<>();
    private List<String> bnsww1 = new ArrayList<>();
    /**
     * String form of items checked through zhi2, at most one copy each. Submit compares it with
     * bnnlist.
     */
    private List<String> bnsww;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_educationaldetails;
    }

    @Override
    protected void initView() {
        // The status bar change and the LinearLayoutManagers must be set before the adapters are
        // attached in initData.
        setStatusBarFull(this, 0, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        education_xq.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        education_xq2.setLayoutManager(manager1);
        // Registered here and unregistered in onDestroy. The activity also receives the String
        // events it posts itself, which getEventBus ignores unless they equal "400".
        EventBus.getDefault().register(this);
        // sp comes from BaseActivity; a missing key gives "", which matches neither branch below.
        userType = sp.getString("usertype", "");
        Log.e("--gkgkgh--",userType);
        schoolId = sp.getString("schoolId", "");
        Log.e("----schoo----",schoolId);

        // "15" fills the first list and edjw, so the second list is dimmed and edcs locked; "7" is
        // the reverse; any other type leaves both enabled. setAlpha only changes the look and does
        // not block touches on the rows.
        if (userType.equals("15")) {
            education_xq2.setAlpha(0.5f);
            edcs.setEnabled(false);
        } else if (userType.equals("7")) {
            education_xq.setAlpha(0.5f);
            edjw.setEnabled(false);
        }
    }



    @SuppressLint("LongLogTag")
    @Override
    protected void initData() {


        // The overlay stays up until getEducationList answers, whether it succeeds or fails.
        mLayoutLoading.setVisibility(View.VISIBLE);
        answer = new HashMap<>();
        answer2 = new HashMap<>();
        answw = new ArrayList<>();
        bnsww = new ArrayList<>();
        bnnlist = new ArrayList<>();
        beanList = new ArrayList<>();

        // The adapters get their lists now and again in getEducationList once the lists are
        // filled. That later setData passes the list objects rebuilt there.
        educationaldetailsAdapter = new EducationaldetailsAdapter(this);
        educationaldetailsAdapter.setData(beanList, listall, beanList4, listList1);
        education_xq.setAdapter(educationaldetailsAdapter);

        beanList2 = new ArrayList<>();
        beanList4 = new ArrayList<>();

        educationaldetailsAdapter2 = new Educationaldetails2Adapter(this);
        educationaldetailsAdapter2.setData(beanList2, listList, listalll, beanList6);
        education_xq2.setAdapter(educationaldetailsAdapter2);

        beanList3 = new ArrayList<>();
        gridAdapter = new GridAdapter(this);
        gridAdapter.setData(beanList3, beanList4);
        beanList5 = new ArrayList<>();

        gridAdapter2 = new GridAdapter2(this);
        gridAdapter2.setData(beanList5, listall, listList1);

        gridAdapter3 = new GridAdapter3(this);
        gridAdapter3.setData(beanList3,listitem);
        
        // getStringExtra gives null for any extra that is absent.
        Intent intent = getIntent();
        if (intent != null) {
            bookingDetailId = intent.getStringExtra("bookingDetailId");
            feedbackId = intent.getStringExtra("feedbackId");
            gender = intent.getStringExtra("gender");
            studentName = intent.getStringExtra("studentName");
            studentTelephone = intent.getStringExtra("studentTelephone");
            bookingId = intent.getStringExtra("bookingId");
            classStatus = intent.getStringExtra("classStatus");
            testerId = intent.getStringExtra("testerId");
            textId = intent.getStringExtra("textId");
        }

        mbtn_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // annlist minus answw leaves the unanswered group ids. Example: annlist
                // ["11","12"] and answw ["11"] leave ["12"], so rre shows, a toast asks for at
                // least one choice per item, and nothing is sent.
                if (userType != null && userType.equals("15")) {
                    List<String> strongerLength1 = new ArrayList<>();
                    List<String> strongerLength2 = new ArrayList<>();
                    strongerLength1.addAll(answw);
                    strongerLength2.addAll(annlist);
                    // removeAll drops every equal entry, so duplicate entries in answw and their
                    // order do not affect the result.
                    strongerLength2.removeAll(strongerLength1);
                    if (strongerLength2.size() > 0) {
                        String s = strongerLength2.get(0);
                        rre.setVisibility(View.VISIBLE);
                        Toast.makeText(EducationaldetailsActivity.this, "每项最少选择一个", Toast.LENGTH_SHORT).show();
                    } else {
                        rre.setVisibility(View.GONE);
                        // With classStatus "100" or "0" the dialog asks before closing; any other
                        // status closes at once. The success toast waits for the server's answer
                        // (gettestList).
                        if (userType != null && userType.equals("15") && classStatus != null && classStatus.equals("100")) {
                            initDialog();
                        } else if (userType != null && userType.equals("15") && classStatus != null && classStatus.equals("0")) {
                            initDialog();
                        } else {
                            finish();
                        }
                        // finish() only schedules the close and the dialog does not block, so
                        // these lines still run and the request is sent.
                        answ = edjw.getText().toString();
                        Gson gson = new Gson();
                        answer.put("answer2", answ);
                        String answerJson = gson.toJson(answer);
                        gettestList(answerJson, bookingId, bookingDetailId, schoolId, userType, testerId, feedbackId);
                    }

                } else if (userType != null && userType.equals("7")) {

                    // Posted before the check below, so it goes out even when validation fails.
                    EventBus.getDefault().post("-"  + bookingDetailId);
                    List<String> strongerLength3 = new ArrayList<>();
                    List<String> strongerLength4 = new ArrayList<>();
                    strongerLength3.addAll(bnsww);
                    strongerLength4.addAll(bnnlist);
                    // Example: bnnlist holds 5 question ids and bnsww only 4 of them; the missing
                    // id remains, rree shows, and nothing is sent.
                    strongerLength4.removeAll(strongerLength3);
                    if (strongerLength4.size() > 0) {
                        String s = strongerLength4.get(0);
                        rree.setVisibility(View.VISIBLE);
                        Toast.makeText(EducationaldetailsActivity.this, "每一条至少选择一项", Toast.LENGTH_SHORT).show();
                    } else {
                        // As above, closing is scheduled first and the request below is still
                        // sent.
                        finish();
                        rree.setVisibility(View.GONE);
                        answ1 = edcs.getText().toString();
                        // Added to the same map the zhi2 calls wrote into, so the JSON carries
                        // both checkbox answers and free text.
                        answer.put("answer3", answ1);
                        Gson gson = new Gson();
                        String answerJson = gson.toJson(answer);
                        gettestList(answerJson, bookingId, bookingDetailId, schoolId, userType, testerId, feedbackId);
                    }
                }
            }
        });
        getEducationList(feedbackId, gender, bookingDetailId, bookingId);
        getdetailsList(bookingDetailId);
    }

    /**
     * Both buttons post "<flag>-<bookingDetailId>", save the flag under "alertDialog" in
     * preferences and close the screen. "是" gives flag "1" and "否" gives "0". The submit request
     * has already been started when the user answers.
     */
    public void initDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setMessage("是否去试听？");
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog = "1";
                        EventBus.getDefault().post(alertDialog + "-" + bookingDetailId);
                        SharedPreferencesUtils.put(EducationaldetailsActivity.this,"alertDialog",alertDialog);
                        finish();
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog = "0";
                        EventBus.getDefault().post(alertDialog + "-" + bookingDetailId);
                        SharedPreferencesUtils.put(EducationaldetailsActivity.this,"alertDialog",alertDialog);
                        finish();
                    }
                });
        // 显示
        normalDialog.create().show();
    }

    /**
     * Last choice from initDialog, "1" or "0".
     */
    private String alertDialog;

    /**
     * Checking stores the item's description under questionId, refreshes "answer2" from answ and
     * appends the item's string form to answw. answw grows on every check, so it can hold
     * duplicates. Unchecking deletes the question's answer.
     */
    public void zhi(String questionId, Object item, String type, boolean isChecked, String queItmeDesc) {
        if (isChecked) {
            // While answ is still null (before a submit), "answer2" is stored as null.
            Log.e("---answers--", "" + questionId);
            if (!queItmeDesc.equals("")) {
                answer.put(questionId, queItmeDesc);
                answer.put("answer2", answ);
                answw.add("" + item);
            } else {
                answer.put(questionId, queItmeDesc);
                answer.put("answer2", answ);
                answw.add("" + item);
            }
            Log.e("----asdas--", "" + item);
        } else {
            answer.remove(questionId);
            // List.remove(Object) drops only the first entry equal to item. Entries were stored as
            // ""+item, so a match needs item to equal that string.
            answw.remove(item);
        }
    }

    private Map<Object, String> answer2;
    private List<String> answw;
    private List<String> bnnlist;

    /**
     * Works like zhi for the second section, but bnsww keeps one entry per item. A checkbox
     * cleared under a title other than "0" keeps its item in bnsww.
     */
    public void zhi2(String questionId, Object item, String type, boolean isChecked, String queItmeDesc, String feedbackId_tittle) {
         if (isChecked) {
            Log.e("---answers--", "" + questionId);
            if (!queItmeDesc.equals("")) {
                answer.put(questionId, queItmeDesc);
                // Removing before adding keeps at most one copy of a string item.
                bnsww.remove( item);
                bnsww.add("" + item);
            } else {
                answer.put(questionId, queItmeDesc);
                bnsww.remove( item );
                bnsww.add("" + item);
            }
            Log.e("----asdas--", "" + item);
        } else {
             answer.remove(questionId);
             // Only when feedbackId_tittle is "0" does unchecking also clear bnsww. In every other
             // case the item still counts as answered even though its answer entry is gone.
             if (feedbackId_tittle.equals("0")) {
                 bnsww.remove(item);
             }
        }
    }

    private void getEducationsList(String feedbackId, String gender) {
        Education1Request educatonRequest = new Education1Request("" + feedbackId, "" + gender, String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.Education_jwdx, educatonRequest, new JsonCallback<EducationaladminstrationlistBean.DataBean>(EducationaladminstrationlistBean.DataBean.class) {
            @Override
            public void onErrors(String code, String msg) {
                Log.e("---数据请求error---", msg);
                LogUtils.d("===erro===" + msg);
            }

            @Override
            public void onSuccess(EducationaladminstrationlistBean.DataBean data, Call call, Response response) {


            }
        });
    }
    /**
     * Fills the three staff labels from the booking detail and stamps today's date.
     */
    private void getdetailsList(String detailId) {
        // Like the other requests here, it sends the current time in milliseconds multiplied by
        // 1000, as a string.
        TestSheetxqRequest1 educatonRequest = new TestSheetxqRequest1(detailId, String.valueOf(System.currentTimeMillis() * 1000));
        mNetManager.getData(ServerApi.Api.Education_jw_testsheet_js, educatonRequest, new JsonCallback<TesteducationBean.DataBean>(TesteducationBean.DataBean.class) {
            @Override
            public void onSuccess(TesteducationBean.DataBean data, Call call, Response response) {
                // A null name leaves the label with its prefix only; null data leaves all three
                // labels untouched.
                if (data != null) {
                    if (data.get_$200() != null) {
                        zxgw.setText("咨询顾问:" + data.get_$200());
                    }  else {
                        zxgw.setText("咨询顾问:" );
                    }
                    if (data.get_$300() != null) {
                        kcgw.setText("课程顾问:" + data.get_$300());
                    }else {
                        kcgw.setText("课程顾问:" );
                    }
                    if (data.get_$400() != null) {
                        cpjs.setText("测评教师:" + data.get_$400());
                    }else {
                        cpjs.setText("测评教师:" );
                    }
                }
                // The date comes from the device clock, not the server, and is set even when data
                // is null. For example, a day in March 2024 reads "24年03月05日".
                SimpleDateFormat formatter = new SimpleDateFormat("yy年MM月dd日");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                xtsj.setText("" + str);
            }

            @Override
            public void onErrors(String code, String msg) {
                LogUtils.d("===erro===" + msg);
                Log.e("--   --", msg);
            }
        });
    }
    /**
     * 添加试听反馈对外和对内
     */
    private void gettestList(String answer, String bookingId, String bookingDetailId, String schoolId, String userType, String testerId, String bindStudentId) {
        // The answer is told to the user: a success toast or the error's message. bindStudentId
        // receives feedbackId at both call sites.
        TestSheetxqRequest educatonRequest = new TestSheetxqRequest(answer, bookingId, bookingDetailId, schoolId, userType, testerId, bindStudentId, ServerApi.USER_ID + "", String.valueOf(System.currentTimeMillis() * 1000));
        // The answer parameter is the Gson JSON built by the submit listener. It travels with the
        // booking ids, school, user type, tester, ServerApi.USER_ID and the time value.
        mNetManager.getData(ServerApi.Api.Education_jw_testsheet_xq, educatonRequest, new JsonCallback<TestsheetBean>(TestsheetBean.class) {
            @Override
            public void onErrors(String code, String msg) {
                LogUtils.d("===erro===" + msg);
                ToastUtils.showToast(EducationaldetailsActivity.this, msg);
            }

            @Override
            public void onSuccess(TestsheetBean testsheetBean, Call call, Response response) {
                Toast.makeText(EducationaldetailsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> beanList2;
    private List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> beanList4;
    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> listList;
    private List<List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>>> listalll;
    @BindView(R.id.xtsj)
    TextView xtsj;
    @BindView(R.id.cpjs)
    TextView cpjs;
    @BindView(R.id.zxgw)
    TextView zxgw;
    @BindView(R.id.kcgw)
    TextView kcgw;


    private List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean>> beanListlist;

    /**
     * 获取对外试听记录的单选题和多选题
     */
    private void getEducationList(String feedbackId, String gender, String mbookingDetailId, String mbookingId) {
        // The booking and booking detail ids go along with feedbackId and gender.
        TestSheetRequest educatonRequest = new TestSheetRequest(feedbackId, String.valueOf(System.currentTimeMillis() * 1000), gender, mbookingDetailId, mbookingId);
        mNetManager.getData(ServerApi.Api.Education_jw_testsheet, educatonRequest, new JsonCallback<TestsheetBean.DataBean>(TestsheetBean.DataBean.class) {
            @Override
            public void onSuccess(TestsheetBean.DataBean data, Call call, Response response) {
                // getFeedbackExtendList is read by index. Index 0 gives the header title, index 1
                // feeds education_xq and index 2 feeds education_xq2, so at least three sections
                // are needed.
                if (data != null) {
                    educationaldetailsAdapter.setJS(data, userType);
                    educationaldetailsAdapter2.setJS(data, userType);
                    beanList2.addAll(data.getFeedbackExtendList().get(2).getListFeedbackExt());
                    List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> listFeedbackExt = data.getFeedbackExtendList().get(1).getListFeedbackExt();
                    beanList.addAll(listFeedbackExt);

                    // Rebuilt on each success, which is why setData is called again below with the
                    // new objects.
                    listall = new ArrayList<>();
                    listalll = new ArrayList<>();
                    listList = new ArrayList<>();
                    beanList5 = new ArrayList<>();
                    listList1 = new ArrayList<>();
                    beanList6 = new ArrayList<>();
                    beanListlist = new ArrayList<>();
                    annlist = new ArrayList<>();
                    // For each second-section group, this stores its question list in listList and
                    // one item list per question in listalll. count2 and count4 equal i on the
                    // first load. Example: groups with 3 and 2 questions give listList [[3
                    // questions],[2 questions]] and listalll [[3 item lists],[2 item lists]].
                    for (int i = 0; i < data.getFeedbackExtendList().get(2).getListFeedbackExt().size(); i++) {

                        List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> listFeedbackExtBeans = new ArrayList<>();
                        List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean> listFeedbackQuestionExt = data.getFeedbackExtendList().get(2).getListFeedbackExt().get(count2).getListFeedbackQuestionExt();
                        listList.add(listFeedbackQuestionExt);
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> listid = new ArrayList<>();
                        for (int j = 0; j < listFeedbackQuestionExt.size(); j++) {
                            listid.add(data.getFeedbackExtendList().get(2).getListFeedbackExt().get(count4).getListFeedbackQuestionExt().get(j).getListFeedbackItem());
                        }
                        listalll.add(listid);
                        count2++;
                        count4++;
                    }


                    // beanListlist and beanList6 receive the same full data once per group.
                    // bnnlist collects the question ids of group i, so it ends with every
                    // second-section question id; the example above gives 5 ids.
                    for (int i = 0; i < data.getFeedbackExtendList().get(2).getListFeedbackExt().size(); i++) {

                        List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean> listFeedbackQuestionExt = data.getFeedbackExtendList().get(2).getListFeedbackExt();
                        beanListlist.add(listFeedbackQuestionExt);
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean>> listFeedbackQuestionExtBeans = new ArrayList<>();
                        for (int j = 0; j < listFeedbackQuestionExt.size(); j++) {
                            listFeedbackQuestionExtBeans.add(data.getFeedbackExtendList().get(2).getListFeedbackExt().get(j).getListFeedbackQuestionExt());
                        }beanList6.add(listFeedbackQuestionExtBeans);
                       String id1=data.getFeedbackExtendList().get(2).getListFeedbackExt().get(i).getFeedbackId()+"";
                        for (int j = 0; j < data.getFeedbackExtendList().get(2).getListFeedbackExt().get(i).getListFeedbackQuestionExt().size(); j++) {
                            String questionId = data.getFeedbackExtendList().get(2).getListFeedbackExt().get(i).getListFeedbackQuestionExt().get(j).getFeedbackQuestionId()+"";
                            bnnlist.add(questionId);
                        }

                    }
                    // listitem ends as the last first-section group's question list.
                    for (int i = 0; i < data.getFeedbackExtendList().get(1).getListFeedbackExt().size(); i++) {
                        listitem = new ArrayList<>();

                        listitem = data.getFeedbackExtendList().get(1).getListFeedbackExt().get(i).getListFeedbackQuestionExt();

                        listList1.add(listitem);
                        String id = data.getFeedbackExtendList().get(1).getListFeedbackExt().get(i).getFeedbackId() + "";
                        // Removing before adding keeps each feedback id once, placed at its last
                        // position.
                        annlist.remove(id);
                        annlist.add(id);
                        }

                    // beanList4 gathers every first-section question in group order. listall gets,
                    // per group, the items of the question at index count.
                    for (int i = 0; i < data.getFeedbackExtendList().get(1).getListFeedbackExt().size(); i++) {
                        beanList4.addAll(data.getFeedbackExtendList().get(1).getListFeedbackExt().get(count1).getListFeedbackQuestionExt());
                        List<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>> listInfos =
                                new ArrayList<List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean>>();
                        List<TestsheetBean.DataBean.FeedbackExtendListBean.ListFeedbackExtBean.ListFeedbackQuestionExtBean.ListFeedbackItemBean> strings = data.getFeedbackExtendList().get(1).getListFeedbackExt().get(count1).getListFeedbackQuestionExt().get(count).getListFeedbackItem();
                        listall.add(strings);
                        count1++;
                    }

                    // Hands the filled lists to the adapters; without this call they would keep
                    // the objects passed in initData.
                    educationaldetailsAdapter.setData(beanList, listall, beanList4, listList1);
                    educationaldetailsAdapter2.setData(beanList2, listList, listalll, beanList6);
                    gridAdapter.setData(beanList3, beanList4);

                    gridAdapter2.setData(beanList5, listall, listList1);
                    gridAdapter3.setData(beanList3, listitem);

                    // Student name and phone come from the Intent, not from the response.
                    feedback.setText(data.getFeedbackExtendList().get(0).getTitle());
                    mstudentName1.setText(studentName);
                    mstudentTelephone1.setText(studentTelephone);
                    // Any gender other than "0" or "1" leaves both radio buttons as they were.
                    if (gender.equals("0")) {
                        mgender_girl.setChecked(true);
                        mgender_boy.setChecked(false);
                    } else if (gender.equals("1")) {
                        mgender_girl.setChecked(false);
                        mgender_boy.setChecked(true);
                    }

                    String title = data.getFeedbackExtendList().get(1).getTitle();
                    mtitle.setText(title);
                    // remark is typed Object and cast to CharSequence, so the server must send a
                    // string or null.
                    Object remark = data.getFeedbackExtendList().get(1).getRemark();
                    mremark.setText((CharSequence) remark);
                    String title2 = data.getFeedbackExtendList().get(2).getTitle();
                    mtitle1.setText(title2);
                    Object remark2 = data.getFeedbackExtendList().get(2).getRemark();
                    mremark1.setText((CharSequence) remark2);
                    // Prefills the free-text boxes from saved "answer2"/"answer3", the same keys
                    // the submit listener writes, so a re-opened form shows the earlier text.
                    if (data.getAnswer() != null) {
                        Object answer2 = data.getAnswer().get("answer2");
                        if (answer2 != null) {
                            edjw.setText(answer2 + "");
                        } else {
                            edjw.setText("");
                        }
                    } else {
                        edjw.setText("");
                    }

                    if (data.getAnswer() != null) {
                        Object answer = data.getAnswer().get("answer3");
                        if (answer != null) {
                            edcs.setText(answer + "");
                        } else {
                            edcs.setText("");
                        }
                    } else {
                        edcs.setText("");
                    }
                } else {
                    ToastUtils.showToast(EducationaldetailsActivity.this, "没有更多数据啦");
                }
                // Reached on both branches; onErrors also hides the overlay.
                mLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(String code, String msg) {
                LogUtils.d("===erro===" + msg);
                mLayoutLoading.setVisibility(View.GONE);
                Log.e("--数据请求--", msg);
            }
        });
    }

    /**
     * Only the code "400" changes state, by setting alert; every other String event is ignored.
     */
    @Subscribe
    public void getEventBus(String code) {
        if (code != null && code.equals("400")) {
            alert = "400";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
