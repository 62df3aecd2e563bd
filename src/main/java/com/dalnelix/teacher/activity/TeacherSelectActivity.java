/*
 * Lets the user pick a teacher from a list fetched for a school, narrowed by the text typed into
 * the search box. initView reads the extras, prefills the box, starts the request and only then
 * adds the text watcher, while initData wires the delete and back buttons. The request's callback
 * builds list (the adapter's rows) and list2 (the full result), creates the adapter and runs
 * search once so any prefilled name is applied. Tapping a teacher posts an EventteacherSelectBean
 * built from the two strings the adapter passes, then closes the screen.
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

public class TeacherSelectActivity extends BaseActivity {
    private LinearLayout back;
    private EditText editText;
    private RecyclerView recycle_teacherselect;
    private ImageView mIvDelete;
    /**
     * schoolIdChoose holds the "schoolchoolid" extra, or "" when that extra is absent or empty; it
     * is the id sent with the request.
     */
    private String schoolid,schoolIdChoose;
    private String Teacherid, Teachername;
    private TeacherSelectAdapter adapter;

    /**
     * Both lists stay null until the first successful response, so code that can run before then
     * must check for null.
     */
    private List<SeltctTeacherBean.DataBean> list;
    private List<SeltctTeacherBean.DataBean> list2;

    @Override
    protected void initView() {
        BaseActivity.setImmerseLayout(this);
        editText = (EditText) findViewById(R.id.et_search);
        // 获取传递过来的参数
        Intent intent = getIntent();
        // 得到学校ID
        schoolid = intent.getStringExtra("schoolid");
        // 带选中
        if (intent.getStringExtra("schoolchoolid") != null && !"".equals(intent.getStringExtra("schoolchoolid"))) {
            // Only a non-empty extra is kept, so schoolIdChoose is never null.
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
            // This text is set before the watcher exists, so it does not trigger a search; the
            // callback's search call applies it once data arrives.
            editText.setText(Teachername);
            mIvDelete.setVisibility(View.VISIBLE);
            recycle_teacherselect.setVisibility(View.VISIBLE);
        }
        // The request is asynchronous, so the watcher added next can fire before any data or
        // adapter exists.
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
        return R.layout.activity_teacherselect;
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
                // When the box becomes empty the list is hidden and cleared, but the search that
                // follows refills it with every teacher, because every name contains "".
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
                search();
            }
        });
    }

    private void search() {
        String trim = editText.getText().toString().trim();
        // Before the first response there is no adapter and list is still null, so typing has no
        // effect yet.
        if (adapter == null) {
            return;
        }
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
        long timeStamp = System.currentTimeMillis(); // 获取当前时间戳
        // The sign is the current time in milliseconds multiplied by 1000, as a decimal string;
        // for example, 1500 ms gives "1500000".
        String sign = String.valueOf(timeStamp * 1000);
        // Concatenating with "" passes schoolIdChoose to the request as a String.
        selectCity_request = new SeltctTeacherRequest("" + schoolIdChoose, sign);
        mNetManager.getData(ServerApi.Api.SelectTeacher, selectCity_request, new JsonCallback<SeltctTeacherBean>(SeltctTeacherBean.class) {


            @Override
            public void onSuccess(SeltctTeacherBean response, Call call, Response response1) {


                // Each response replaces both lists and the adapter, so earlier rows are dropped.
                if (list != null && list.size() > 0) {
                    list.clear();
                    list = null;
                }
                list = new ArrayList<>();
                list2 = new ArrayList<>();
                list.addAll(response.getData());
                list2.addAll(list);
                LinearLayoutManager manager = new LinearLayoutManager(TeacherSelectActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recycle_teacherselect.setLayoutManager(manager);
                adapter = new TeacherSelectAdapter(list);
                recycle_teacherselect.setAdapter(adapter);

                // Filters the fresh rows by whatever text is in the box, including a prefilled
                // name.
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
