/*
 * The same school picker flow, but with a "全部" row placed first. The schoolList extra is shown
 * with that row at position 0, the list scrolls toward Constant.INDEX, and the last tapped row is
 * kept. Save posts that row as an EventStuSchoolBean and closes. Back closes without posting and
 * leaves Constant.INDEX unchanged.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SelectSchoolAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventStuSchoolBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.model.EducationphoneBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolStuActivity extends BaseActivity {

    private LinearLayout back;
    private RecyclerView recyclerView;
    private SelectSchoolAdapter adapter;
    private TextView tv_save;

    private List<EducationphoneBean.DataBean.SchoolListBean> mData;
    private String id;
    private String name;

    @Override
    protected void initView() {
        setImmerseLayout(this);
        tv_save = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycle_select_school);
        back = findViewById(R.id.back_9);
        // Must not be null, because a row is inserted into it just below.
        mData= (List<EducationphoneBean.DataBean.SchoolListBean>) getIntent().getSerializableExtra("schoolList");
        List<EducationphoneBean.DataBean.SchoolListBean> list = new ArrayList<>();
        // The 全部 row has only its school name set; its other fields keep their defaults.
        EducationphoneBean.DataBean.SchoolListBean bean = new EducationphoneBean.DataBean.SchoolListBean();
        bean.setSchoolName("全部");
        list.add(bean);
        // Inserting at 0 shifts every school down one place, so a school at position 3 in the
        // extra is at 4 here. Constant.INDEX is then applied to these shifted positions.
        mData.add(0,list.get(0));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectSchoolAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(mData);
        //滚动到 Constant.INDEX 指定的位置
        int firstItem=linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem=linearLayoutManager.findLastVisibleItemPosition();

        if (Constant.INDEX<=firstItem){
            recyclerView.scrollToPosition(Constant.INDEX);
        }else if(Constant.INDEX<=lastItem){
            // For a visible row, scrolling by its top offset moves it to the top of the list.
            int top=recyclerView.getChildAt(Constant.INDEX-firstItem).getTop();
            recyclerView.scrollBy(0,top);
        }else {
            recyclerView.scrollToPosition(Constant.INDEX);
        }
    }

    @Override
    protected void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnClicklayout(new SelectSchoolAdapter.OnClicklayout() {
            @Override
            public void onClick(String StudentId, String StudentName, int currentPosition) {
                // Tapping "全部" at position 0 takes that row's values, which have no id.
                id = StudentId;
                name = StudentName;
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no row was tapped, id and name are posted as null.
                EventBus.getDefault().post(EventStuSchoolBean.getInstance(id, name));
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school_stu;
    }
}
