/*
 * Lists the classroom names passed in through the "class" extra in a vertical RecyclerView, with
 * the first entry shown as "全部". Tapping an entry reports it through EventBus and closes the
 * screen. initView builds the list and adapter and scrolls toward the index stored in
 * Constant.CampusClassRoomid. initData then attaches the back and item listeners, so it relies on
 * the adapter that initView created.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.CampusClassRoomAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventClassRoomSelectBean;
import com.dalnelix.teacher.constants.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CampusClassRoomActivity extends BaseActivity {

    private CampusClassRoomAdapter adapter;
    private LinearLayout back;
    private RecyclerView recycle_classroomselect;
    private List<String> list;
    private String Classroomname;
    private String Classroomid;
    private String schoolid;
    private TextView tv_save;
    private String schoolIdChoose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_class_room;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        list = new ArrayList<>();
        Intent intent = getIntent();
        // A missing "schoolchoolid" extra and an empty one both end up as the empty string.
        if (intent.getStringExtra("schoolchoolid") != null && !"".equals(intent.getStringExtra("schoolchoolid"))){
            schoolIdChoose = intent.getStringExtra("schoolchoolid");
        }
        else {
            schoolIdChoose = "";
        }
        schoolid = intent.getStringExtra("schoolid");
        // The caller's list replaces the empty one. The "class" extra must therefore be present
        // and hold at least one entry, because index 0 is overwritten with the "全部" label.
        list = intent.getStringArrayListExtra("class");
        String str = "全部";
        list.set(0, str);
        back = (LinearLayout) findViewById(R.id.back_7);
        recycle_classroomselect = (RecyclerView) findViewById(R.id.recycle_classroomselect);
        tv_save = (TextView) findViewById(R.id.tv_save);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        recycle_classroomselect.setLayoutManager(manager);
        adapter = new CampusClassRoomAdapter(this);
        recycle_classroomselect.setAdapter(adapter);
        adapter.setData(list);
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Chooses how to bring the saved index into view. If the index is at or above the first
        // visible row, or below the last, it jumps there with scrollToPosition. If it is inside
        // the visible range, it scrolls by that row's top offset so the row ends up at the top.
        // For example, with rows 2 to 8 visible and an index of 5, child 3 (5 minus 2) is
        // measured, since getChildAt counts from the first visible row.
        if (Constant.CampusClassRoomid <= firstItem) {
            recycle_classroomselect.scrollToPosition(Constant.CampusClassRoomid);
        } else if (Constant.CampusClassRoomid <= lastItem) {
            int top = recycle_classroomselect.getChildAt(Constant.CampusClassRoomid - firstItem).getTop();
            recycle_classroomselect.scrollBy(0, top);
        } else {
            recycle_classroomselect.scrollToPosition(Constant.CampusClassRoomid);
        }
    }

    @Override
    protected void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnClicklayout(new CampusClassRoomAdapter.OnClicklayout() {
            @Override
            public void onClick(String classroomName, int classroomid) {
                // Row 0 is the "全部" entry, so it posts empty strings; other rows pass the tapped
                // name for both arguments.
                if (classroomid == 0){
                    EventBus.getDefault().post(EventClassRoomSelectBean.getInstance("", ""));
                    finish();
                }else {
                    EventBus.getDefault().post(EventClassRoomSelectBean.getInstance(classroomName, classroomName));
                    finish();
                }
            }
        });

    }
}
