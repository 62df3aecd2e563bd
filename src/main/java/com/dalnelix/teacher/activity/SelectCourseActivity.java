/*
 * Shows the course categories passed in the "courselist" extra, scrolls toward the position held
 * in Constant.DetailsCourseid, and records the last tapped item. Save posts the recorded values as
 * an EventCourseBean and closes. Back only resets Constant.DetailsCourseid to -1 and closes
 * without posting. Tapping an item only stores values; nothing is sent until save is pressed.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SelectCourseAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventCourseBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.model.CampuscoursesBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseActivity extends BaseActivity {

    RecyclerView recyclerView;
    SelectCourseAdapter adapter;
    LinearLayout back_iv;
    List<CampuscoursesBean.DataBean.BookingListBean.CourseCategoryBean> mData;

    String coursename;
    String courseid ;
    TextView tv_save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        tv_save = findViewById(R.id.tv_save);
        recyclerView = findViewById(R.id.recycle_select_school);
        back_iv = findViewById(R.id.back_14);
        mData = new ArrayList<>();
        // The extra must be a serialized List of CourseCategoryBean; a missing extra gives null,
        // which is passed to setData as is.
        mData = (List<CampuscoursesBean.DataBean.BookingListBean.CourseCategoryBean>) getIntent().getSerializableExtra("courselist");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SelectCourseAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(mData);



        //获取第一个可见view的位置
        int firstItemPosition =manager.findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItemPosition =manager.findLastVisibleItemPosition();

        // Three cases: a target at or above the first visible row uses scrollToPosition, a target
        // within the visible range scrolls by that child's top offset so it lands at the top, and
        // anything lower uses scrollToPosition. For example, first=2, last=6 and target=4 picks
        // child index 2 and scrolls by its top.
        if(Constant.DetailsCourseid<=firstItemPosition ){
            recyclerView .scrollToPosition(Constant.DetailsCourseid );
        }else if(Constant.DetailsCourseid <=lastItemPosition ){
            //当要置顶的项已经在屏幕上显示的时候，计算它离屏幕原点的距离
            int movePosition = Constant.DetailsCourseid - firstItemPosition;
            int top = recyclerView.getChildAt(movePosition).getTop();
            //最后的移动位置为top
            recyclerView.scrollBy(0, top);
        }else{
            recyclerView .scrollToPosition(Constant.DetailsCourseid);
        }
    }

    @Override
    protected void initData() {

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the shared static means the next screen that reads
                // Constant.DetailsCourseid does not inherit this position.
                Constant.DetailsCourseid =-1;
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing tapped, courseid is still null, so save just closes without posting
                // an event.
                if(courseid == null || "".equals(courseid)){
                    finish();
                }else{
                    EventBus.getDefault().post(EventCourseBean.getInstance(courseid, coursename));
                    finish();
                }

            }
        });
        adapter.setOnClicklayout(new SelectCourseAdapter.OnClicklayout() {
            @Override
            public void onClick(String courseName, String categoriesid) {
                // Only the latest tap is kept; each tap overwrites the stored pair.
                savePage(courseName,categoriesid);
            }
        });
    }

    private void savePage(String courseName, String categoriesid) {
        // The first argument is stored in courseid and the second in coursename. The posted
        // EventCourseBean therefore receives (courseName, categoriesid) in the adapter's order.
        courseid = courseName;
        coursename=categoriesid;
    }

}
