/*
 * Filters a class-teacher list handed over by the caller as the user types, and returns the chosen
 * entry. The full list from the intent is copied into list2 as the source, while list is the
 * adapter's own list and every search clears and refills it. The adapter is never rebuilt, so
 * search must keep changing list in place. Picking an item posts its string on the default
 * EventBus and closes the screen.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.TeacherSeacherAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherClasssearchtwoActivity extends AppCompatActivity {

    private LinearLayout back;
    private EditText editText;
    private RecyclerView recycler_view;
    private ImageView mIvDelete;
    private TeacherSeacherAdapter adapter;
    /**
     * Rows the adapter shows; each search rewrites them.
     */
    private List<CampuscoursesBean.DataBean.ClassTeacherListBean> list;
    /**
     * Unfiltered copy of the intent data that every search reads from.
     */
    private List<CampuscoursesBean.DataBean.ClassTeacherListBean> list2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static helper from BaseActivity, called directly because this class extends
        // AppCompatActivity instead.
        BaseActivity.setImmerseLayout(this);
        setContentView(R.layout.activity_teacherclasssearchtwo);
        editText = (EditText) findViewById(R.id.et_search);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        back = (LinearLayout) findViewById(R.id.back_12);
        // The views must be found before initView, which attaches listeners and the adapter to
        // them.
        initView();
    }

    private void initView() {
        initData();
        editTextSearchListener();
    }

    private void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        if (list != null && list.size() > 0) {
            list.clear();
            list = null;
        }
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        Intent intent = getIntent();
        // From here list is the deserialized list itself, replacing the empty one created just
        // above.
        list = (List<CampuscoursesBean.DataBean.ClassTeacherListBean>) intent.getSerializableExtra("infoList");
        list2.addAll(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // The adapter must exist before the search() call below, which notifies it.
        adapter = new TeacherSeacherAdapter(list);
        recycler_view.setAdapter(adapter);
        // Text set here does not reach the watcher, because editTextSearchListener adds it only
        // after initData returns, so search is called directly to apply the preset query.
        if (intent.getStringExtra("ssc") != null && !"".equals(intent.getStringExtra("ssc"))) {
            editText.setText(intent.getStringExtra("ssc"));
            mIvDelete.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            search();
        }
        adapter.setOnItemClickListener(new TeacherSeacherAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String s) {
                EventBus.getDefault().post(s);
                finish();
            }
        });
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
                // An empty box hides the list and the delete icon, but search still runs and
                // refills list with every row, since every name contains the empty string.
                if (s.length() == 0) {
                    mIvDelete.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.VISIBLE);
                }
                search();
            }
        });
    }

    private void search() {
        // Matching is a case-sensitive substring test on the trimmed text; for example, "ab"
        // matches "xaby" but not "ABx".
        String trim = editText.getText().toString().trim();
        list.clear();
        for (int i = 0; i < list2.size(); i++) {
            CampuscoursesBean.DataBean.ClassTeacherListBean newsBean = list2.get(i);
            String classTeacherName = newsBean.getClassTeacherName();
            if (newsBean.getClassTeacherName().contains(trim) || classTeacherName.contains(trim)) {
                list.add(newsBean);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
