/*
 * Lets the user pick classrooms for a course detail screen. The school's room list is fetched once
 * and shown in a vertical list. Each click adds or drops that row's id and name in two maps keyed
 * by adapter position. Saving reads those maps through the position list `id`, which is rebuilt
 * after every click, then posts one or two classrooms on the default EventBus and closes the
 * screen. The clicks and the save share only these maps and that list, so save works on whatever
 * selection the clicks last left.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.DetailClassRoomSelectAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventCousesdetailclassroom;
import com.dalnelix.teacher.bean.EventCousesdetailclassrooms;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.RoomSelectBean;
import com.dalnelix.teacher.network.model.RoomSelectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情，教室选择
 */
public class DetailClassRoomSelectActivity extends BaseActivity {
    private RecyclerView  recycle_classroomselect;
    private TextView      tv_save;
    LinearLayout  back;
    /**
     * Both maps are keyed by adapter position, so a room is known by where it sits in the list.
     * The click handler always changes the two maps together.
     */
    Map<Integer, String> ids   = new HashMap<>();
    Map<Integer, String> names = new HashMap<>();
    private List<RoomSelectBean.DataBean.RoomsBean> list;
    private DetailClassRoomSelectAdapter            adapter;
    private String                                  schoolid;
    private String                                  schoolIdChoose;
    /**
     * Snapshot of the keys of ids, rebuilt after each click; it stays null until the first click.
     */
    private List<Integer> id;
    private String        Classroomid;
    private String        Classroomname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_class_room_select;
    }


    @Override
    protected void initView() {
        setImmerseLayout(this);
        Intent intent = getIntent();
        schoolid = intent.getStringExtra("schoolid");
        // Either extra may be absent; roomSelect turns a null schoolid into the text "null" by
        // string concatenation, while schoolIdChoose is passed as it is.
        schoolIdChoose = intent.getStringExtra("schoolidchore");
        recycle_classroomselect = findViewById(R.id.recycle_classroomselect);
        tv_save = findViewById(R.id.tv_save);
        back = findViewById(R.id.back_15);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_classroomselect.setLayoutManager(manager);
        adapter = new DetailClassRoomSelectAdapter(this);
        // There are three ways to reach the stored row. At or above the first visible row, jump to
        // it. Inside the visible range, scroll by the child's top offset so the row lands at the
        // top; the child index is relative to the first visible row, so row 7 with first visible 5
        // is child 2. Below the visible range, jump to it.
        int firstVisible = manager.findFirstVisibleItemPosition();
        int lastVisible = manager.findLastVisibleItemPosition();
        if (Constant.DetailsClassroomid <= firstVisible) {
            recycle_classroomselect.scrollToPosition(Constant.DetailsClassroomid);

        } else if (Constant.DetailsClassroomid <= lastVisible) {
            int top = recycle_classroomselect.getChildAt(Constant.DetailsClassroomid - firstVisible).getTop();
            recycle_classroomselect.scrollBy(0, top);
        } else {
            recycle_classroomselect.scrollToPosition(Constant.DetailsClassroomid);
        }
        recycle_classroomselect.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        roomSelect();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//点击back返回
            }
        });
        adapter.setOnClicklayout(new DetailClassRoomSelectAdapter.OnClicklayout() {
            @Override
            public void onClick(int position, List<RoomSelectBean.DataBean.RoomsBean> list, boolean isSelected) {
                // The clicked item's id and name are written under the clicked position.
                if (isSelected) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            ids.put(position, list.get(i).getClassroomId() + "");
                            names.put(position, list.get(i).getRoomName());

                        }


                    }


                } else {
                    ids.remove(position);
                    names.remove(position);

                }
                // Because the list is rebuilt from the key set, its order follows the HashMap's
                // iteration, not the order of clicks.
                id = new ArrayList();
                for (Map.Entry<Integer, String> rr : ids.entrySet()) {
                    id.add(rr.getKey());

                }


            }
        });


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection closes the screen without posting anything.
                if (ids.size() == 0) {
                    finish();
                } else if (ids.size() > 1) {
                    Classroomid = ids.get(id.get(0));
                    Classroomname = names.get(id.get(0));
                    String classroomid1 = ids.get(id.get(1));
                    String classroomname1 = names.get(id.get(1));
                    EventBus.getDefault().post(EventCousesdetailclassrooms.getInstance(Classroomid, Classroomname, classroomid1, classroomname1));
                } else {
                    Classroomid = ids.get(id.get(0));
                    Classroomname = names.get(id.get(0));
                    EventBus.getDefault().post(EventCousesdetailclassroom.getInstance(Classroomid, Classroomname));
                }

                finish();
            }
        });
    }


    private void savePage(String classroomid, String classroomname) {
        this.Classroomid = classroomid;
        this.Classroomname = classroomname;
    }

    //教室选择
    private void roomSelect() {
        // The timestamp is the millisecond clock times 1000, so 1,700,000,000,123 ms gives
        // "1700000000123000".
        RoomSelectRequest classSchoolRequest = new RoomSelectRequest(ServerApi.USER_ID + "", schoolid + "", System.currentTimeMillis() * 1000 + "", schoolIdChoose);
        mNetManager.getData(ServerApi.Api.QueryTearcherClassSelect, classSchoolRequest, new JsonCallback<RoomSelectBean.DataBean>(RoomSelectBean.DataBean.class) {
            @Override
            public void onSuccess(RoomSelectBean.DataBean data, Call call, Response response) {
                if (data.getRooms()!= null) {
                    // A new list is built for each response, so a later reply replaces the rows
                    // rather than appending to them.
                    list = new ArrayList<>();
                    list.addAll(data.getRooms());
                    adapter.setData(list);
                    // Scrolls again now that rows exist.
                    recycle_classroomselect.scrollToPosition(Constant.DetailsClassroomid);
                } else {
                    // A null room list shows a toast and leaves the adapter unchanged.
                    ToastUtils.showToast(DetailClassRoomSelectActivity.this, "没有更多数据了");
                }
            }
        });
    }


}
