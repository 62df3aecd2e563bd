/*
 * Fetches the teachers of the school passed in as "schoolid" and lets the user filter the list by
 * typing and pick one teacher. initView reads the extras, prefills the search box, starts the
 * request and then adds the text watcher, while initData wires the delete and back buttons. When
 * the response arrives, list2 keeps the full result, list holds the rows that a new adapter shows,
 * and search runs once to apply any prefilled text. Choosing a row posts an EventteacherSelectBean
 * on the default EventBus and closes the screen.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.TeacherSelectAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventteacherSelectBean;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.SeltctTeacherBean;
import com.dalnelix.teacher.network.model.SeltctTeacherRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TeacherTwoSelectActivity extends BaseActivity {
    private LinearLayout back;
    private EditText editText;
    private RecyclerView recycle_teacherselect;
    private ImageView mIvDelete;
    /**
     * schoolid is the id sent with the request; schoolIdChoose is the "schoolchoolid" extra, or ""
     * when that extra is absent or empty.
     */
    private String schoolid,schoolIdChoose;
    private String Teacherid, Teachername;
    private TeacherSelectAdapter adapter;

    /**
     * Null until the first successful response, where list and the adapter are created together.
     */
    private List<SeltctTeacherBean.DataBean> list;
    private List<SeltctTeacherBean.DataBean> list2;

    @Override
    protected void initView() {
        BaseActivity.setImmerseLayout(this);
        editText = (EditText) findViewById(R.id.et_search);
        // 获取传递过来的参数
        Intent intent = getIntent();
        schoolid = intent.getStringExtra("schoolid");
        // 带选中
        if (intent.getStringExtra("schoolchoolid") != null && !"".equals(intent.getStringExtra("schoolchoolid"))) {
            schoolIdChoose = intent.getStringExtra("schoolchoolid");
        } else {
            schoolIdChoose = "";
        }
        recycle_teacherselect = (RecyclerView) findViewById(R.id.recycle_teacherselect);
        back = (LinearLayout) findViewById(R.id.back_2);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        // 带选中
        // 获取传递过来的参数
        if (intent.getStringExtra("teachername1") != null && !"".equals(intent.getStringExtra("teachername1"))) {
            Teachername = intent.getStringExtra("teachername1");
            // The watcher is not attached yet, so this text takes effect only through the
            // callback's search call.
            editText.setText(Teachername);
            mIvDelete.setVisibility(View.VISIBLE);
            recycle_teacherselect.setVisibility(View.VISIBLE);
        }
        // The response arrives later, so the watcher may fire while list and adapter are still
        // null.
        teacherSelect();
        editTextSearchListener();
    }

    @Override
    protected void initData() {
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_two_select;
    }


    private void editTextSearchListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty the list is hidden and cleared; the search that
                // follows refills list with every teacher, since any name contains "".
                if (s.length() == 0) {
                    if (list != null) {
                        list.clear();
                    }
                    mIvDelete.setVisibility(View.GONE);
                    recycle_teacherselect.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    recycle_teacherselect.setVisibility(View.VISIBLE);
                }
                // Keeps search, which has no null check of its own, from running before the
                // response has created list and adapter.
                if (list != null) {
                    search();
                }
            }
        });
    }

    private void search() {
        String trim = editText.getText().toString().trim();
        list.clear();
        for (int i = 0; i < list2.size(); i++) {
            SeltctTeacherBean.DataBean newsBean = list2.get(i);
            String teacherName = newsBean.getTeacherName();
            // Case-sensitive substring match on the trimmed query; for example, "ab" matches
            // "xaby" but not "ABx".
            if (newsBean.getTeacherName().contains(trim) || teacherName.contains(trim)) {
                list.add(newsBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void teacherSelect() {
        SeltctTeacherRequest selectCity_request;
        // 获取时间戳
        long timeStamp = System.currentTimeMillis();
        // The sign is the millisecond timestamp times 1000, as a decimal string; for example, 1500
        // ms gives "1500000".
        String sign = String.valueOf(timeStamp * 1000);
        selectCity_request = new SeltctTeacherRequest("" + schoolid, sign);

        mNetManager.getData(ServerApi.Api.SelectTeacher, selectCity_request, new JsonCallback<SeltctTeacherBean>(SeltctTeacherBean.class) {


            @Override
            public void onSuccess(SeltctTeacherBean response, Call call, Response response1) {


                // Each response discards the previous lists and adapter and builds new ones.
                if (list != null && list.size() > 0) {
                    list.clear();
                    list = null;
                }
                list = new ArrayList<>();
                list2 = new ArrayList<>();
                list.addAll(response.getData());
                list2.addAll(list);
                LinearLayoutManager manager = new LinearLayoutManager(TeacherTwoSelectActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recycle_teacherselect.setLayoutManager(manager);
                adapter = new TeacherSelectAdapter(list);
                recycle_teacherselect.setAdapter(adapter);

                // The adapter is already assigned above, so search can notify it; it applies any
                // text already in the box.
                search();
                adapter.setOnClicklayout(new TeacherSelectAdapter.OnClicklayout() {
                    @Override
                    public void onClick(String s, String s2) {
                        //带选中
                        EventBus.getDefault().post(EventteacherSelectBean.getInstance(s, s2));
                        finish();
                    }
                });

            }
        });


    }


}
