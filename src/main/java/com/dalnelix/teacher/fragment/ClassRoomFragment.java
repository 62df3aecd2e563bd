/*
 * Lists the courses returned by the QueryTeacherClass request in a vertical RecyclerView and lets
 * the user narrow them by classroom and by day. initView registers with EventBus and reads the
 * school id and role from the host activity, and initData sends a first query and wires the
 * selectors. Picking a day, receiving a classroom event, or receiving a school event while the
 * classroom flag is set updates the shared fields Classroomid, startTime and endTime and calls
 * getQueryclass again. Each query's result replaces the adapter's data.
 */
package com.dalnelix.teacher.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.CampusstudentsActivity;
import com.dalnelix.teacher.activity.ClassRoomSelectActivity;
import com.dalnelix.teacher.activity.SelectThreeSchoolActivity;
import com.dalnelix.teacher.adapter.QueryClassroomAdapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.bean.EventClassRoomSelectBean;
import com.dalnelix.teacher.bean.EventSchoolthreesBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.QueryClassRoomBean;
import com.dalnelix.teacher.network.model.QueryClassRoomRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassRoomFragment extends BaseFragment {

    private RecyclerView recycle_roomquery;
    private TextView classroom_select,school_select,time_select;
    private QueryClassroomAdapter adapter;
    /**
     * Classroomid stays null until a classroom event arrives and is sent as an empty string
     * meanwhile; startTime and endTime stay null until a day is picked, so the first query from
     * initData goes out without a date range.
     */
    private String Classroomid, Classroomname, startTime, endTime;
    private Calendar calendar1;
    /**
     * schoolid comes from the host activity and is passed to both select screens; schoolname and
     * schoolchoolid are filled only by the school event.
     */
    private String schoolid,roleId,schoolname,schoolchoolid;
    private List<QueryClassRoomBean.DataBean> list;

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        // Casting getActivity() means this fragment only works inside CampusstudentsActivity; any
        // other host throws ClassCastException here.
        schoolid = ((CampusstudentsActivity)getActivity()).getData();
        roleId = ((CampusstudentsActivity)getActivity()).getRoLe();
        recycle_roomquery = getActivity().findViewById(R.id.recycle_roomquery);
        classroom_select = getActivity().findViewById(R.id.classroom_select);
        school_select = getActivity().findViewById(R.id.school_select);
        time_select = getActivity().findViewById(R.id.time_select);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle_roomquery.setLayoutManager(manager);
        adapter = new QueryClassroomAdapter(activity);
        recycle_roomquery.setAdapter(adapter);
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_classroom;
    }

    @Override
    protected void initData() {

        getQueryclass();

        // these roles pick a date with the school selector instead of a school
        if ("15".equals(roleId)|| "32".equals(roleId)|| "33".equals(roleId)|| "10".equals(roleId)) {
            time_select.setVisibility(View.INVISIBLE);
            school_select.setText("选择时间");
        }else{
            time_select.setVisibility(View.VISIBLE);
        }

        time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime();
            }
        });

        school_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("15".equals(roleId)|| "32".equals(roleId)|| "33".equals(roleId)|| "10".equals(roleId)) {
                    selectTime();
                }else {
                    Intent intent = new Intent(getContext(), SelectThreeSchoolActivity.class);
                    intent.putExtra("schoolid",schoolid);
                    startActivity(intent);
                }
            }
        });
        classroom_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),ClassRoomSelectActivity.class);
                intent.putExtra("schoolid",schoolid);
                intent.putExtra("schoolchoolid",schoolchoolid);
                // An empty or unset school name sets Constant.css to the flag value that
                // requestschoolname later checks to clear the classroom once a school is chosen.
                if (schoolname == null || "".equals(schoolname)){
                    Constant.css = "0304";
                }
                startActivity(intent);
            }
        });
    }

    private void selectTime() {
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                // Turning one day into two timestamps makes the query span that whole day, from
                // its first to its last second.
                startTime = time + " 00:00:00";
                endTime = time + " 23:59:59";
                // Writes the day into whichever view the role uses as its date selector.
                if ("15".equals(roleId)|| "32".equals(roleId)|| "33".equals(roleId)|| "10".equals(roleId)) {
                    school_select.setText(time);
                }else {
                    time_select.setText(time);
                }

                getQueryclass();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = sdf.parse(time);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("选择日期")//标题文字
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setvents(EventClassRoomSelectBean bean) {
        // An event missing either value is ignored, leaving the current classroom and list
        // unchanged.
        if (bean.Classroomid != null && bean.Classroomname != null) {
            Classroomid = bean.Classroomid;
            Classroomname = bean.Classroomname;
            classroom_select.setText(Classroomname);
            list = new ArrayList<>();
            getQueryclass();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestschoolname(EventSchoolthreesBean bean){
        schoolname = bean.schoolchoosename;
        schoolchoolid = bean.schoolchooseid;
        school_select.setText(schoolname);
        // Only acts when the classroom screen was opened before any school was chosen; clearing
        // Classroomid drops the old classroom from the next query, and resetting the flag to "-1"
        // keeps a later school event from clearing it again.
        if ("0304".equals(Constant.css) && schoolname != null){
            Classroomid = "";
            classroom_select.setText("选择教室");
            Constant.css = "-1";
            getQueryclass();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //根据教师id,教室id查看课程
    public void getQueryclass() {
        // The third argument is the current epoch milliseconds times 1000 as a string, e.g. 1500
        // ms gives "1500000".
        QueryClassRoomRequest request = new QueryClassRoomRequest(Classroomid == null ? "" : Classroomid, "" + ServerApi.USER_ID, "" + String.valueOf(System.currentTimeMillis() * 1000), startTime, endTime);
        mNetManager.getData(ServerApi.Api.QueryTeacherClass, request, new JsonCallback<QueryClassRoomBean>(QueryClassRoomBean.class) {
            @Override
            public void  onSuccess(QueryClassRoomBean bean, Call call, Response response) {
                // A null payload only shows a toast, so the adapter keeps showing the previous
                // result.
                if (bean.getData() == null) {
                    ToastUtils.showToast(activity, "没有更多数据了");
                } else {
                    // A fresh list is built rather than appended to, so each result fully replaces
                    // what the adapter shows.
                    list = new ArrayList<>();
                    list.addAll(bean.getData());
                    adapter.setData(list);
                }
            }
        });
    }

    /**
     * Formats with the default locale and time zone into the same yyyy-MM-dd pattern that
     * onTimeSelect parses back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
