/*
 * Lets the user pick a student by fetching a student list from the server once and then filtering
 * it locally as the search text changes. The extra "iftype" picks one of two paths: "1" uses the
 * QuestStudent request with SeekStudentAdapter over list/list2, and any other value uses the
 * Official request with SeekStudentsAdapter over data/data2. In each pair, the second list keeps
 * the full server result and the first is the list the adapter shows, rebuilt in place on each
 * search. Tapping a row posts the chosen id and name on the default EventBus and closes the
 * screen.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SeekStudentAdapter;
import com.dalnelix.teacher.adapter.SeekStudentsAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventSeekStudentBean;
import com.dalnelix.teacher.bean.EventSeeksStudentBean;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.OfficialBean;
import com.dalnelix.teacher.network.model.OfficialRequest;
import com.dalnelix.teacher.network.model.QuestStudentBean;
import com.dalnelix.teacher.network.model.QuestStudentRequest;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SeekStudentActivity extends BaseActivity {

    private EditText editText;
    private RecyclerView recyclerView;
    private String studentn;
    private String start;
    private String index;
    private String keyword;
    private String studentid;
    private String schoolid;
    /**
     * Normalised to "" in initView when the extra is missing or empty. Concatenating it with "" in
     * request() then sends an empty value rather than the text "null".
     */
    private String schoolIdChoose;
    private ImageView mIvDelete;
    private LinearLayout back;
    private String iftype;
    /**
     * Shown in initView and dismissed only in the network callbacks. Because it is not cancelable
     * by outside touch, every response path has to dismiss it.
     */
    private ZLoadingDialog dialog;
    private SeekStudentAdapter adapter;
    private List<QuestStudentBean.DataBean> list;
    private List<QuestStudentBean.DataBean> list2;

    private SeekStudentsAdapter adapter2;
    private List<OfficialBean.DataBean> data;
    private List<OfficialBean.DataBean> data2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_student;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);

        keyword = "";
        schoolIdChoose = "";
        studentid = "";
        recyclerView = findViewById(R.id.recycler_view);
        editText = findViewById(R.id.et_search);
        mIvDelete = findViewById(R.id.iv_delete);
        back = findViewById(R.id.back_12);
        Intent intent = getIntent();
        schoolid = intent.getStringExtra("schoolID");
        iftype = intent.getStringExtra("iftype");
        if (intent.getStringExtra("schoolIdChoose") != null && !"".equals(intent.getStringExtra("schoolIdChoose"))) {
            schoolIdChoose = intent.getStringExtra("schoolIdChoose");
        } else {
            schoolIdChoose = "";
        }
        // A keyword passed in via "keyw" is put into the box before the text listener is attached,
        // so it does not trigger a search here. The onSuccess callbacks call search()/search2()
        // afterwards to apply it to the fetched list.
        if (intent.getStringExtra("keyw") != null && !"".equals(intent.getStringExtra("keyw"))) {
            studentn = intent.getStringExtra("keyw");
            editText.setText(studentn);
            mIvDelete.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        //等待提示框
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("加载中...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(15) // 设置字体大小
                .show();
        // The request and the text listener start together. Text typed before the response arrives
        // finds list/data still null, so search shows a "no data" toast instead of filtering.
        if ("1".equals(iftype)) {
            request();
            editTextSearchListener();
        } else {
            Official();
            editTextSearchListener();
        }
    }


    @Override
    protected void initData() {
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing the text fires afterTextChanged, which hides the list and reruns the filter
        // with an empty query.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * 搜索框监听
     */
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
                // An empty box hides both the clear icon and the results, although the filter
                // below still runs.
                if (s.length() == 0) {
                    mIvDelete.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if ("1".equals(iftype)) {
                    search();
                } else {
                    search2();
                }

            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // The query is trimmed, and matching uses case-sensitive String.contains. An empty query
        // is contained in every name, so clearing the box refills list with all rows from list2.
        String s = editText.getText().toString().trim();
        if (list == null) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            // list is the adapter's own list, so it is emptied and refilled in place, followed by
            // notifyDataSetChanged. list2 must stay a separate instance, or clearing here would
            // also wipe the source rows.
            list.clear();
        }
        if (list != null) {
            for (int i = 0; i < list2.size(); i++) {
                QuestStudentBean.DataBean dataBean = list2.get(i);
                String studentName = dataBean.getStudentName();
                QuestStudentBean.DataBean dataBean1 = list2.get(i);
                String mobile = dataBean.getMobile();
                // A row is kept if its name contains the query; otherwise its mobile number is
                // tried. Because the checks are chained with else, each row is added at most once.
                // For example, query "138" with name "Li" and mobile "13812345678" fails the name
                // check and is added by the mobile branch.
                if (list2.get(i).getStudentName().contains(s) || studentName.contains(s)) {
                    list.add(dataBean);
                } else if (list2.get(i).getMobile().contains(s) || mobile.contains(s)) {
                    list.add(dataBean1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索
     */
    private void search2() {
        // Same filter as search(), applied to the Official result. data is emptied and refilled
        // from the full copy in data2 for SeekStudentsAdapter.
        String s = editText.getText().toString().trim();
        if (data == null) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            data.clear();
        }
        if (data != null) {
            for (int i = 0; i < data2.size(); i++) {
                OfficialBean.DataBean dataBean = data2.get(i);
                String studentName = dataBean.getStudentName();
                OfficialBean.DataBean dataBean1 = data2.get(i);
                String mobile = dataBean.getMobile();
                if (data2.get(i).getStudentName().contains(s) || studentName.contains(s)) {
                    data.add(dataBean);
                } else if (data2.get(i).getMobile().contains(s) || mobile.contains(s)) {
                    data.add(dataBean1);
                }
            }
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * 请求搜索
     */
    private void Official() {
        // The last argument is the current time in milliseconds times 1000, as a string; for
        // example, 1234 ms becomes "1234000".
        OfficialRequest request = new OfficialRequest(ServerApi.USER_ID + "", start, studentid + "", System.currentTimeMillis() * 1000 + "");
        mNetManager.getData(ServerApi.Api.Official_Student, request, new JsonCallback<OfficialBean>(OfficialBean.class) {
            @Override
            public void onSuccess(OfficialBean obj, Call call, Response response) {
                dialog.dismiss();
                if (data != null && data.size() > 0) {
                    data.clear();
                    data = null;
                }
                // Each response replaces both lists with new ArrayLists: data for display and
                // data2 as the untouched full copy. A new adapter is then bound to the new data.
                data = new ArrayList<>();
                data2 = new ArrayList<>();
                data.addAll(obj.getData());
                data2.addAll(data);
                LinearLayoutManager manager = new LinearLayoutManager(SeekStudentActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                adapter2 = new SeekStudentsAdapter(data);
                recyclerView.setAdapter(adapter2);
                // Applies whatever text is already in the box, such as a prefilled "keyw", to the
                // freshly loaded rows.
                search2();

                adapter2.setOnItemClickListener(new SeekStudentsAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(String userId, String nickName) {
                        // Publishes the chosen student's id and nickname for whichever screen
                        // listens for EventSeeksStudentBean, then closes this one.
                        EventBus.getDefault().post(EventSeeksStudentBean.getInstance(userId, nickName));
                        finish();
                    }
                });
            }

            @Override
            public void onErrors(String error, String msg) {
                super.onErrors(error, msg);
                // The dialog is dismissed on error as well; otherwise it would stay up, since it
                // cannot be cancelled by touching outside.
                dialog.dismiss();
                ToastUtils.showToast(SeekStudentActivity.this, msg);
            }
        });

    }

    /**
     * 请求搜索
     */
    private void request() {
        // Sends schoolid, keyword and schoolIdChoose, with the same millisecond-times-1000
        // timestamp as Official(). keyword is always "" here, as set in initView.
        QuestStudentRequest request = new QuestStudentRequest(ServerApi.USER_ID + "", System.currentTimeMillis() * 1000 + "", index, schoolid + "", keyword + "", schoolIdChoose + "");
        mNetManager.getData(ServerApi.Api.MyStudentsss, request, new JsonCallback<QuestStudentBean>(QuestStudentBean.class) {
            @Override
            public void onSuccess(QuestStudentBean obj, Call call, Response response) {
                dialog.dismiss();
                if (list != null && list.size() > 0) {
                    list.clear();
                    list = null;
                }
                // Same two-list pattern as Official(): list backs SeekStudentAdapter and list2
                // keeps every row, so search() can filter without another request.
                list = new ArrayList<>();
                list2 = new ArrayList<>();
                list.addAll(obj.getData());
                list2.addAll(list);
                LinearLayoutManager manager = new LinearLayoutManager(SeekStudentActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                adapter = new SeekStudentAdapter(list);
                recyclerView.setAdapter(adapter);
                search();

                adapter.setOnItemClickListener(new SeekStudentAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(String userId, String nickName) {
                        // Posts EventSeekStudentBean rather than the EventSeeksStudentBean used by
                        // the Official path, so each path reaches its own subscriber.
                        EventBus.getDefault().post(EventSeekStudentBean.getInstance(userId, nickName));
                        finish();
                    }
                });

            }

            @Override
            public void onErrors(String error, String msg) {
                super.onErrors(error, msg);
                dialog.dismiss();
                ToastUtils.showToast(SeekStudentActivity.this, msg);
            }
        });
    }

}
