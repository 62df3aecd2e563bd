/*
 * Shows a list of classrooms fetched from the server for a school and lets the user pick one;
 * tapping save posts the pick on EventBus and closes the screen. initView reads the school ids
 * from the launching Intent and sets up an empty list, and initData starts the request and wires
 * the back, row and save listeners. A row tap only records the classroom id and name in fields;
 * nothing is sent until save is pressed, and then the last recorded pick is posted.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ClassRoomSelectAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventClassRoomSelectBean;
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

public class ClassRoomSelectActivity extends BaseActivity {
   private TextView tv_save;
    private  RoomSelectBean.DataBean mdataBean;
    private RecyclerView recycle_classroomselect;
    private LinearLayout back;
    private ClassRoomSelectAdapter adapter;
    private List<RoomSelectBean.DataBean.RoomsBean> list;
   private   String schoolid  ;
    private   String  schoolIdChoose;
   private String css;
    private  String Classroomid ;
    private  String Classroomname;
    Map<Integer ,String > ids =new HashMap<>();
    Map<Integer ,String > names =new HashMap<>();

    @Override
    protected void initView() {
        setImmerseLayout(this);
        Intent intent = getIntent();
        // A missing or empty extra is stored as an empty string, so the request always gets a
        // non-null value for this id; note its key differs from the "schoolid" key read below.
        if (intent.getStringExtra("schoolchoolid") !=null && !"".equals(intent.getStringExtra("schoolchoolid"))) {
            schoolIdChoose = intent.getStringExtra("schoolchoolid");

        }else  schoolIdChoose ="";
        // Unlike the id above, a missing extra leaves this null, and the string concatenation in
        // roomSelect then sends it as the text "null".
        schoolid =intent.getStringExtra("schoolid");
        back = findViewById(R.id.back_7);
        recycle_classroomselect = findViewById(R.id.recycle_classroomselect);
        tv_save = findViewById(R.id.tv_save);
        LinearLayoutManager linearLayoutManager_6 = new LinearLayoutManager(ClassRoomSelectActivity.this);
        linearLayoutManager_6.setOrientation(OrientationHelper.VERTICAL);
        recycle_classroomselect.setLayoutManager(linearLayoutManager_6);
        // The adapter starts with no rows; they appear only once the roomSelect response arrives.
        adapter = new ClassRoomSelectAdapter(ClassRoomSelectActivity.this);
        recycle_classroomselect.setAdapter(adapter);

    }

    @Override
    protected void initData() {
       roomSelect();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every row tap overwrites the previous pick, so the last row tapped before save is the
        // one that counts.
        adapter.setOnClicklayout(new ClassRoomSelectAdapter.OnClicklayout() {
            @Override
            public void onClick(String stringID, String stringName) {
                savePage(stringID,stringName);

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts whatever pick is recorded; if no row was tapped, both values are still
                // null when they are posted.
                EventBus.getDefault().post(EventClassRoomSelectBean.getInstance(Classroomid,Classroomname));
                finish();
            }
        });
    }


    private void savePage(String stringID, String stringName) {
        Classroomid = stringID;
        Classroomname =stringName;
    }

    //教室列表请求接口
    private void roomSelect() {
        // Each value is turned into a string by concatenation; the timestamp is milliseconds times
        // 1000, so 1,500 ms gives 1,500,000.
        RoomSelectRequest request=new RoomSelectRequest(""+ServerApi.USER_ID,""+schoolid,""+String.valueOf(System.currentTimeMillis() * 1000), ""+schoolIdChoose );
        mNetManager.getData(ServerApi.Api.QueryTearcherClassSelect, request, new JsonCallback<RoomSelectBean.DataBean>(RoomSelectBean.DataBean.class) {
            @Override
            public void onSuccess(RoomSelectBean.DataBean retData, Call call, Response response) {
                    // Non-null rooms replace the adapter's data with a fresh list; a null room
                    // list leaves the old rows in place and only shows a "no more data" toast.
                    if (retData.getRooms() != null) {
                        list = new ArrayList<RoomSelectBean.DataBean.RoomsBean>();
                        list.addAll(retData.getRooms());
                        adapter.setData(list);
                    } else {
                       ToastUtils.showToast(ClassRoomSelectActivity.this, "没有更多数据了");
                    }


            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Layout that initView expects to contain back_7, recycle_classroomselect and tv_save.
        return R.layout.activity_classroomselect;
    }


}
