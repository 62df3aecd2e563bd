/*
 * Shows a teacher's students in two paged lists on one screen: potential students, fetched by
 * request() from MyStudentsss, and official students, fetched by Official() from Official_Student.
 * The launching intent's action ("one" or "two") supplies the school, role and, for "two" only, a
 * school list for the campus picker. iftype records the selected tab ("1" potential, "2"
 * official), and each response makes its own list visible only while its tab is selected. The page
 * counters index and start drive pull-to-refresh (back to 0, replace) and load-more (next page,
 * append). EventBus events from the search and campus-picker screens update the filters and reload
 * page 0; the activity registers in initView and unregisters in onDestroy.
 */
package com.dalnelix.teacher.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dashen.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.MyStudentAdapter;
import com.dalnelix.teacher.adapter.OfficalStudentAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventSeekStudentBean;
import com.dalnelix.teacher.bean.EventSeeksStudentBean;
import com.dalnelix.teacher.bean.EventStuSchoolBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.EducationphoneBean;
import com.dalnelix.teacher.network.model.OfficialBean;
import com.dalnelix.teacher.network.model.OfficialRequest;
import com.dalnelix.teacher.network.model.QuestStudentBean;
import com.dalnelix.teacher.network.model.QuestStudentRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
*
*    学生列表
* */
public class MystudentsActivity extends BaseActivity {
    private XRecyclerView recyclerView;
    private MyStudentAdapter adapter;
    /**
     * Holds only the latest page of potential students; the adapter keeps everything accumulated
     * across pages.
     */
    private List<QuestStudentBean.DataBean> list;
    private LinearLayout back;
    /**
     * Page number for the potential list: 0 on refresh, incremented on each load-more.
     */
    private int index;
    /**
     * keyword, schoolIdChoose and studentid are filters sent with requests; stuname keeps the
     * display text of the last search.
     */
    private String keyword, schoolid, schoolIdChoose, roleId, roleDesc, studentid;
    private ImageView btn_seek;
    private String iftype, stuname;
    private TextView tv_potential, tv_official, tv_school, tv_roleDesc;
    private ConstraintLayout type_layout;
    private XRecyclerView recycle_offical_student;
    private OfficalStudentAdapter officalStudentAdapter;
    /**
     * Page number for the official list, kept separately from index.
     */
    private int start;
    private List<OfficialBean.DataBean> mlist;
    private TextView tv_select_school;
    private String school;
    List<EducationphoneBean.DataBean.SchoolListBean> schoolList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so these filters already hold empty strings, not null, if
        // anything triggered from super.onCreate reads them. The requests append them with + "",
        // where a null would become the text "null".
        schoolIdChoose = "";
        keyword = "";
        studentid = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setImmerseLayout(this);

        Intent intent = getIntent();
        String tag = intent.getAction();
        // Both actions read the same four extras. Only "two" also receives the school list, so
        // after "one" the campus picker is handed a null list.
        if (tag.equals("one")) {
            school = intent.getStringExtra("key1");
            schoolid = intent.getStringExtra("key2");
            roleDesc = intent.getStringExtra("key3");
            roleId = intent.getStringExtra("key4");
        } else if (tag.equals("two")) {
            school = intent.getStringExtra("key1");
            schoolid = intent.getStringExtra("key2");
            roleDesc = intent.getStringExtra("key3");
            roleId = intent.getStringExtra("key4");
            Serializable serializableExtra = intent.getSerializableExtra("schoollisr");
            schoolList = (List<EducationphoneBean.DataBean.SchoolListBean>) serializableExtra;
        }
        recycle_offical_student = (XRecyclerView) findViewById(R.id.recycle_offical_student);
        tv_potential = (TextView) findViewById(R.id.tv_potential);
        tv_official = (TextView) findViewById(R.id.tv_official);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_roleDesc = (TextView) findViewById(R.id.tv_roleDesc);
        type_layout = (ConstraintLayout) findViewById(R.id.type_layout);
        back = (LinearLayout) findViewById(R.id.back_5);
        btn_seek = (ImageView) findViewById(R.id.btn_seek);
        tv_select_school = (TextView) findViewById(R.id.tv_select_school);
        recyclerView = (XRecyclerView) findViewById(R.id.recycle_student);

        // Two lists share one screen: potential students in recyclerView and official students in
        // recycle_offical_student. A response shows its list only while its tab is selected.
        officalStudentAdapter = new OfficalStudentAdapter(MystudentsActivity.this);

        // Both lists get the same setup: a vertical LinearLayoutManager with pull-refresh and
        // load-more turned on.
        adapter = new MyStudentAdapter(this);
        recycle_offical_student.setLoadingMoreEnabled(true);
        recycle_offical_student.setPullRefreshEnabled(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_offical_student.setLayoutManager(llm);
        recycle_offical_student.setAdapter(officalStudentAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        LinearLayoutManager lll = new LinearLayoutManager(this);
        lll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lll);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {


        // Loads page 0 of the potential list. iftype is set to "1" right after this call; the
        // callback checks it when choosing which list to show.
        request(0);
        iftype = "1";
        tv_potential.setTextColor(Color.parseColor("#F2AA46"));
        // Switching to the official tab highlights it, sets iftype to "2" and reloads official
        // page 0, so the official list replaces the potential one when the response arrives.
        tv_official.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_official.setTextColor(Color.parseColor("#F2AA46"));
                tv_potential.setTextColor(Color.parseColor("#666666"));

                iftype = "2";

                Official(0);
            }
        });
        // Switching back reloads potential page 0 rather than reusing what the adapter already
        // holds.
        tv_potential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_potential.setTextColor(Color.parseColor("#F2AA46"));
                tv_official.setTextColor(Color.parseColor("#666666"));

                iftype = "1";
                request(0);

            }
        });


        tv_school.setText(school);
        tv_roleDesc.setText(roleDesc);

        // For the four listed role ids, both tabs are shown and the campus picker is hidden with
        // INVISIBLE, so it keeps its space. Every other role gets the picker instead of the tabs,
        // and iftype stays "1".
        if ("15".equals(roleId) || "32".equals(roleId) || "33".equals(roleId) || "10".equals(roleId)) {
            tv_official.setVisibility(View.VISIBLE);
            tv_potential.setVisibility(View.VISIBLE);
            tv_select_school.setVisibility(View.INVISIBLE);
        } else {
            tv_official.setVisibility(View.GONE);
            tv_potential.setVisibility(View.GONE);
            tv_select_school.setVisibility(View.VISIBLE);

        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search screen receives the school id and the current tab. It receives the chosen
        // campus only when one is set, and the last keyword unless that is an empty string. Its
        // result returns as an EventSeekStudentBean or EventSeeksStudentBean event.
        btn_seek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MystudentsActivity.this, SeekStudentActivity.class);
                intent.putExtra("schoolID", schoolid);
                if (!"".equals(schoolIdChoose)) {
                    intent.putExtra("schoolIdChoose", schoolIdChoose);
                }
                intent.putExtra("iftype", iftype);
                // stuname is null until a search event sets it. This check only skips an empty
                // string.
                if (!"".equals(stuname)) {
                    intent.putExtra("keyw", stuname);
                }
                startActivity(intent);
            }
        });


        // Example: after two load-mores start is 2, so Official(2) appends page 2. A pull-refresh
        // resets start to 0, and that page replaces the list.
        recycle_offical_student.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                start = 0;
                Official(start);
            }

            @Override
            public void onLoadMore() {
                start++;
                Official(start);
            }
        });


        // Same paging for the potential list through index. The event handlers also reset index to
        // 0 before reloading.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 0;
                request(index);
            }

            @Override
            public void onLoadMore() {
                index++;
                request(index);
            }
        });

        // Both adapters hand back a phone number: one tap opens the dialer and the other opens an
        // SMS draft with an empty body.
        adapter.setOnClicklayout(new MyStudentAdapter.OnClicklayout() {
            @Override
            public void onClick(String phone) {
                callPhone(phone);
            }
        });

        adapter.setOnClicklayoutone(new MyStudentAdapter.OnClicklayoutone() {
            @Override
            public void onClick(String phone) {
                doSendSMSTo(phone, "");
            }
        });

        officalStudentAdapter.setOnClicklayout(new OfficalStudentAdapter.OnClicklayout() {
            @Override
            public void onClick(String phone) {
                callPhone(phone);
            }
        });

        officalStudentAdapter.setOnClicklayoutone(new OfficalStudentAdapter.OnClicklayoutone() {
            @Override
            public void onClick(String phone) {
                doSendSMSTo(phone, "");
            }
        });
        // The picker gets the school list from the launching intent. The choice comes back through
        // RequestschoolIdChoose.
        tv_select_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MystudentsActivity.this, SelectSchoolStuActivity.class);
                intent.putExtra("schoolList", (Serializable) schoolList);
                startActivity(intent);
            }
        });
    }

    /**
     * Acts only when PhoneNumberUtils.isGlobalPhoneNumber accepts the number; otherwise the tap
     * does nothing. The message is prefilled through the "sms_body" extra.
     */
    public void doSendSMSTo(String phoneNumber, String message) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. If
     * no app handles it, the ActivityNotFoundException is caught and the tap has no effect.
     */
    public void callPhone(String phoneNum) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }


    /**
     * Runs on the main thread, so it can update views directly. A non-empty campus name sets the
     * label and the filter id. A null or empty name resets the label and clears the filter without
     * reloading, so the current list stays until the next request.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void RequestschoolIdChoose(EventStuSchoolBean eventStuSchoolBean) {
        if (eventStuSchoolBean.schoolchoosename != null && !"".equals(eventStuSchoolBean.schoolchoosename)) {
            tv_select_school.setText(eventStuSchoolBean.schoolchoosename);
            schoolIdChoose = eventStuSchoolBean.schoolchooseid;
            // This reloads from page 0, so the filtered results replace the list already shown.
            index = 0;
            request(index);
        } else {
            tv_select_school.setText("选择校区>");
            schoolIdChoose = "";

        }
    }

    /**
     * Result of a search on the potential tab: the event's id becomes keyword, which request()
     * sends, and its keyword text is kept in stuname for the next search.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void Requestkey(EventSeekStudentBean event) {
        stuname = event.keyword;
        keyword = event.id;
        index = 0;
        request(index);
    }

    /**
     * Result of a search on the official tab: the event's id becomes studentid, which only
     * Official() sends.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void Requestkeys(EventSeeksStudentBean event) {
        stuname = event.keyword;
        studentid = event.id;
        start = 0;
        Official(start);
    }


    /**
     * The parameter start shadows the field, and the callback uses the value passed in. Page 0
     * replaces the adapter's data and any later page appends to it. Null data shows a "no more
     * data" toast instead. Both loadMoreComplete and refreshComplete run on every success, so
     * whichever spinner is active stops.
     */
    private void Official(final int start) {
        OfficialRequest request = new OfficialRequest(ServerApi.USER_ID + "",
                start + "", studentid + "", System.currentTimeMillis() * 1000 + "");
        mNetManager.getData(ServerApi.Api.Official_Student, request, new JsonCallback<OfficialBean>(OfficialBean.class) {
            @Override
            public void onSuccess(OfficialBean bean, Call call, Response response) {
                if ("2".equals(iftype)) {
                    recyclerView.setVisibility(View.GONE);
                    recycle_offical_student.setVisibility(View.VISIBLE);
                }
                if (bean.getData() != null) {
                    mlist = new ArrayList<>();
                    mlist.addAll(bean.getData());
                    if (start == 0) {
                        officalStudentAdapter.setData(mlist);
                    } else {
                        officalStudentAdapter.addData(mlist);
                    }
                } else {
                    ToastUtils.showToast(MystudentsActivity.this, "没有更多数据了");
                }
                recycle_offical_student.loadMoreComplete();
                recycle_offical_student.refreshComplete();
            }
        });
    }

    private void request(final int index) {
        // Every value is turned into a string with + "". The timestamp is the current time in
        // milliseconds multiplied by 1000, so 1,500 ms becomes "1500000".
        QuestStudentRequest request = new QuestStudentRequest(ServerApi.USER_ID + "", System.currentTimeMillis() * 1000 + "", index + "", schoolid + "", keyword + "", schoolIdChoose + "");
        mNetManager.getData(ServerApi.Api.MyStudentsss, request, new JsonCallback<QuestStudentBean>(QuestStudentBean.class) {
            @Override
            public void onSuccess(QuestStudentBean bean, Call call, Response response) {
                // A potential response that arrives while the official tab is selected still
                // updates the adapter, but the official list stays visible.
                if ("1".equals(iftype)) {
                    recycle_offical_student.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A non-null data list is copied into a new list before being handed to the
                // adapter. The result replaces the adapter's data for page 0 and is appended
                // otherwise.
                if (bean.getData() != null) {
                    list = new ArrayList<>();
                    list.addAll(bean.getData());
                    if (index == 0) {
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    ToastUtils.showToast(MystudentsActivity.this, "没有更多数据了");
                }
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Constant.INDEX is reset to -1 when this screen is destroyed.
        Constant.INDEX = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mystudents;
    }
}
