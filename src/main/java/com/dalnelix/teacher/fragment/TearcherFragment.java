/*
 * Shows the classes returned by the QueryTeacherClass request, filtered by a teacher and a single
 * day the user picks. The date picker sets startTime and endTime, and EventBus events set or clear
 * the teacher. Each change calls getQueryteacher, which installs a fresh adapter and fills it when
 * the response arrives. initData uses the views that initView finds, so initView must run first.
 * EventBus registration in initView is undone in onDestroy. Constant.cssteacher links the teacher
 * button to the school event: the button sets it to "0304", and the school handler checks it and
 * resets it.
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
import com.dalnelix.teacher.activity.TeacherTwoSelectActivity;
import com.dalnelix.teacher.adapter.QueryTeacherClassAdapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.bean.EventSchoolthreesBean;
import com.dalnelix.teacher.bean.EventteacherSelectBean;
import com.dalnelix.teacher.constants.Constant;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.QueryTeacherClassBean;
import com.dalnelix.teacher.network.model.QueryTeacherRequest;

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

public class TearcherFragment extends BaseFragment {
    /**
     * Both labels are also the click targets wired in initData, and they show the chosen teacher
     * name and date.
     */
    private TextView teacher_select, time_select;
    private RecyclerView recycle_teacherquery;
    private QueryTeacherClassAdapter adapter;
    private List<QueryTeacherClassBean.DataBean> list;
    /**
     * Set only in the picker callback, to the chosen day at midnight.
     */
    private Calendar calendar1;
    /**
     * Request filters: null until chosen, and Teacherid becomes "" after a school event clears the
     * teacher.
     */
    private String Teacherid;
    private String Teachername;
    private String startTime;
    private String endTime;
    private String schoolid;
    /**
     * Filled only by the school event and passed on to the teacher selection screen.
     */
    private String schoolchoolid;
    private String schoolname;
    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy, or events reach a destroyed fragment.
        EventBus.getDefault().register(this);
         // The cast fails with ClassCastException unless the host is CampusstudentsActivity.
         schoolid = ((CampusstudentsActivity) getActivity()).getData();
        // Searches the host activity's view hierarchy, not the fragment's own root view.
        teacher_select = (TextView) getActivity().findViewById(R.id.teacher_select);
        time_select = (TextView) getActivity().findViewById(R.id.time_selecte);
        recycle_teacherquery = (RecyclerView) getActivity().findViewById(R.id.recycle_teacherquery);

    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_tearcher;
    }

    @Override
    protected void initData() {
        // The first query runs before any filter is chosen, so Teacherid, startTime and endTime
        // may still be null.
        getQueryteacher();

            time_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTime();

                }
            });
            teacher_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TeacherTwoSelectActivity.class);
                    intent.putExtra("schoolid" , schoolid);
                    intent.putExtra("schoolchoolid" , schoolchoolid);
                    // The teachername1 extra is added only when a non-empty name is known.
                    if (Teachername != null && !"".equals(Teachername)){
                        intent.putExtra("teachername1" , Teachername);
                    }
                    // With no school chosen yet, the flag is set so the next school event clears
                    // the teacher.
                    if (schoolname == null || "".equals(schoolname)){
                        Constant.cssteacher = "0304";
                    }
                    startActivity(intent);
                }
            });

    }

    private void selectTime(){
        // The type array turns on only year, month and day, so the hour, minute and second columns
        // are hidden.
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                // A picked day D becomes the range "D 00:00:00" to "D 23:59:59".
                startTime = time + " 00:00:00";
                endTime = time +" 23:59:59";
                time_select.setText(time);
                // The query reuses the current teacher, so only the date filter changes.
                getQueryteacher();

                Date myDate = null;
                try {
                    SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd");
                    myDate = sdf.parse(time);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(myDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false,false}).setSubmitText("确定")
                .setTitleText("选择日期")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setvent(EventteacherSelectBean eventTeacherSelectBean) {
        // An event missing the id or the name is ignored and leaves the current teacher in place.
        if (eventTeacherSelectBean.Teacherid != null && eventTeacherSelectBean.Teachername != null) {
            Teacherid = eventTeacherSelectBean.Teacherid;
            Teachername = eventTeacherSelectBean.Teachername;
            teacher_select.setText(Teachername);
            list = new ArrayList<>();
            getQueryteacher();
        }
    }
 @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestschoolname(EventSchoolthreesBean eventSchoolthreesBean){
     // Both school fields are updated on every event, even when the teacher is kept.
     schoolname = eventSchoolthreesBean.schoolchoosename;
     schoolchoolid = eventSchoolthreesBean.schoolchooseid;
     // Acts only once per "0304" flag; setting it to "-1" stops later school events from clearing
     // the teacher again.
     if ("0304".equals(Constant.cssteacher) && schoolname != null){
            Teacherid = "";
            teacher_select.setText("选择老师");
            Constant.cssteacher = "-1";
        getQueryteacher();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getQueryteacher(){
        // The layout manager and adapter are rebuilt on every call, so old rows disappear until
        // the new response fills them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_teacherquery.setLayoutManager(linearLayoutManager);
        adapter = new QueryTeacherClassAdapter(activity);
        recycle_teacherquery.setAdapter(adapter);
        // Built from the current field values at call time, so the filters must be set before
        // calling.
        QueryTeacherRequest queryTeacherRequest = new QueryTeacherRequest(Teacherid+"" , ServerApi.USER_ID+""
                , System.currentTimeMillis()*1000+"", startTime, endTime);
        mNetManager.getData(ServerApi.Api.QueryTeacherClass, queryTeacherRequest, new JsonCallback<QueryTeacherClassBean>(QueryTeacherClassBean.class) {
            @Override
            public void onSuccess(QueryTeacherClassBean queryTeacherClassBean, Call call, Response response) {
                // When data is null, the fresh adapter stays empty and a toast is shown instead.
                if (queryTeacherClassBean.getData() != null){
                    list = new ArrayList<>();
                    list.addAll(queryTeacherClassBean.getData());
                    adapter.setData(list);
                }else {
                    ToastUtils.showToast(activity,"没有更多数据了");
                }

            }
        });
    }


    private String getTime(Date date) {
        // Uses the default locale and time zone; the pattern must match the parse in selectTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
