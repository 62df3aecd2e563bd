/*
 * Shows the school list passed in the schoolList extra, scrolls toward the row at Constant.INDEX
 * and remembers the last tapped row. On save it posts that row's id and name as an
 * EvnetCeshiSchoolBean and closes. Back sets Constant.INDEX to -1 and closes without posting.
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
import com.dalnelix.teacher.bean.EvnetCeshiSchoolBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.model.EducationphoneBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolActivity extends BaseActivity {
    private LinearLayout back;
    private RecyclerView recyclerView;
    private SelectSchoolAdapter adapter;
    private TextView tv_save;
    private LinearLayoutManager linearLayoutManager;
    private List<EducationphoneBean.DataBean.SchoolListBean> mData;
    private String id;
    private String name;


    @Override
    protected void initView() {
        setImmerseLayout(this);
        tv_save = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycle_select_school);
        back = findViewById(R.id.back_1);
        // The extra is expected to hold a serialized list of school rows; the cast is unchecked.
        mData = (List<EducationphoneBean.DataBean.SchoolListBean>) getIntent().getSerializableExtra("schoolList");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectSchoolAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(mData);
        //滚动到 Constant.INDEX 指定的位置
         int firstItem=linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem=linearLayoutManager.findLastVisibleItemPosition();

        // For an INDEX at or above the first visible row, scrollToPosition brings that row into
        // view.
        if (Constant.INDEX<=firstItem){
            recyclerView.scrollToPosition(Constant.INDEX);
        }else if(Constant.INDEX<=lastItem){
            // Inside the visible range, scrolling by the child's top offset moves the row to the
            // top of the list. For example, INDEX 5 with first row 3 and a top of 240 px scrolls
            // down 240 px.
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
                // Only back resets INDEX; save leaves it as it is.
                Constant.INDEX =-1;
                finish();
            }
        });
        adapter.setOnClicklayout(new SelectSchoolAdapter.OnClicklayout() {
            @Override
            public void onClick(String studentId, String studentName, int currentPosition) {
                    // Each tap overwrites the kept id and name; currentPosition is not used.
                    id = studentId;
                    name = studentName;
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no row was tapped before save, id and name are still null and are posted that
                // way.
                EventBus.getDefault().post(EvnetCeshiSchoolBean.getInstance(id, name));
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school;
    }



}
