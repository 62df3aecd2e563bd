/*
 * Shows the staff home screen: a greeting chosen from the device clock, the signed-in user's role,
 * and a list of entries that open other screens. initView finds the views and initData fills them,
 * so initData relies on initView having run first. initData sends one network request for the
 * current user's role. Its success callback labels the role, passes the role id to the adapter,
 * and installs a click listener that keeps that response. Each tap opens an activity carrying the
 * school and role from the response; the intent action and extras depend on the role id.
 */
package com.dalnelix.teacher.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.CampuscoursesActivity;
import com.dalnelix.teacher.activity.CampusstudentsActivity;
import com.dalnelix.teacher.activity.MystudentsActivity;
import com.dalnelix.teacher.activity.PerformanceActivity;
import com.dalnelix.teacher.activity.TeacherqueryActivity;
import com.dalnelix.teacher.adapter.EducationphoneAdapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.EducationphoneBean;
import com.dalnelix.teacher.network.model.EducationphoneRequest;
import com.dalnelix.teacher.network.model.WorkBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 教务端 - 首页
 */
public class EducationphoneFragment extends BaseFragment {
    /**
     * Greeting label and role label, both filled in initData.
     */
    private TextView tv_time, tv_type;
    /**
     * Created in initData; it is given the role id and click listener only after the network call
     * succeeds.
     */
    private EducationphoneAdapter adapter;
    private RecyclerView recycle_grid;
    private List<WorkBean> list;

    /**
     * The views are looked up through the host activity rather than the fragment's own root, so
     * the ids must already be reachable from the activity's view hierarchy when this runs.
     * Otherwise the fields stay null and initData fails when it dereferences them.
     */
    @Override
    protected void initView() {
        tv_time = (TextView) getActivity().findViewById(R.id.text_time);
        tv_type = (TextView) getActivity().findViewById(R.id.text_identity);
        recycle_grid = (RecyclerView) getActivity().findViewById(R.id.recycle_grid);

    }

    /**
     * The layout that holds the ids looked up in initView.
     */
    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_educationphone;
    }

    /**
     * Sets the greeting, attaches the adapter and starts the role request; everything that depends
     * on the role waits for the callback.
     */
    @Override
    protected void initData() {
        Date date = new Date();
        // getHours returns the local hour from 0 to 23. Hours 0–4 show late night, 5–12 morning,
        // 13–18 afternoon, and 19–23 fall to the evening branch. For example, 12:40 gives hour 12,
        // which shows the morning greeting.
        if (date.getHours() >= 0 && date.getHours() < 5) {
            tv_time.setText("夜深了，");
        } else if (date.getHours() >= 5 && date.getHours() <= 12) {
            tv_time.setText("早上好，");
        } else if (date.getHours() > 12 && date.getHours() <= 18) {
            tv_time.setText("下午好，");
        } else {
            tv_time.setText("晚上好，");
        }
        // A vertical linear layout manager is used, so the entries are shown as a single column
        // despite the view's id.
        adapter = new EducationphoneAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycle_grid.setLayoutManager(layoutManager);
        recycle_grid.setAdapter(adapter);

        //发送数据(获取当前登入人员的职位)
        EducationphoneRequest request = new EducationphoneRequest("" + ServerApi.USER_ID, "" + System.currentTimeMillis() * 1000);
        // The request carries the user id and the current millisecond time multiplied by 1000,
        // both turned into strings by concatenating them with an empty string. The callback parses
        // the reply into the role data type.
        mNetManager.getData(ServerApi.Api.getDlock, request, new JsonCallback<EducationphoneBean.DataBean>(EducationphoneBean.DataBean.class) {
            @Override
            public void onSuccess(final EducationphoneBean.DataBean data, Call call, Response response) {

                // The role id given to the adapter decides which entries it shows; the click
                // handler below maps positions using the same id.
                tv_type.setText(data.getRoleDesc());
                adapter.setData(data.getRoleId());
                //校区
                if (data.getRoleId() == 15 || data.getRoleId() == 32 || data.getRoleId() == 33) {

                    String[] names = {"校区测试课,查看校区所有的测试课,", "我的学员,查看我的潜在学员", "老师教室查询,查看老师和教室的使用情况", "业绩预览,查看我当前的业绩情况"};
                    int[] srcids = {R.mipmap.test, R.mipmap.mystudent, R.mipmap.classroom};

                }
                // The listener is registered inside the success callback, so it is set only once
                // role data exists. It keeps this response's data for every later tap.
                adapter.setOnClicklayout(new EducationphoneAdapter.OnClicklayout() {
                    @Override
                    public void onClick(int pos) {
                        // Role ids 15, 32 and 33 take this branch. They send action "one" with
                        // four string extras: key1 school name, key2 school id, key3 role
                        // description, key4 role id. Positions 0–3 open course, student,
                        // campus-student and teacher-query screens in that order.
                        if (data.getRoleId() == 15 || data.getRoleId() == 32 || data.getRoleId() == 33) {
                            if (pos == 0) {
                                Intent intent = new Intent(activity, CampuscoursesActivity.class);
                                intent.setAction("one");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(activity, MystudentsActivity.class);
                                intent.setAction("one");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                startActivity(intent);
                            } else if (pos == 2) {
                                Intent intent = new Intent(activity, CampusstudentsActivity.class);
                                intent.setAction("one");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                startActivity(intent);
                            } else if (pos == 3) {
                                Intent intent = new Intent(activity, TeacherqueryActivity.class);
                                intent.setAction("one");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                startActivity(intent);
                            } else if (pos == 4) {
                                // Position 4 opens the performance screen with no extras, in both
                                // role branches.
                                startActivity(new Intent(activity, PerformanceActivity.class));
                            }
                        } else {
                            // Every other role id takes this branch. It sends action "two" with
                            // the same four extras plus the school list, so the target screens can
                            // tell the two cases apart by the action.
                            if (pos == 0) {
                                Intent intent = new Intent(activity, CampuscoursesActivity.class);
                                intent.setAction("two");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                // The cast is needed to pick the Serializable overload of
                                // putExtra. It throws ClassCastException at runtime if the list
                                // returned is not actually serializable.
                                intent.putExtra("schoollisr", (Serializable) data.getSchoolList());
                                startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(activity, MystudentsActivity.class);
                                intent.setAction("two");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                intent.putExtra("schoollisr", (Serializable) data.getSchoolList());
                                startActivity(intent);
                            } else if (pos == 2) {
                                Intent intent = new Intent(activity, CampusstudentsActivity.class);
                                intent.setAction("two");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                intent.putExtra("schoollisr", (Serializable) data.getSchoolList());
                                startActivity(intent);
                            } else if (pos == 3) {
                                Intent intent = new Intent(activity, TeacherqueryActivity.class);
                                intent.setAction("two");
                                intent.putExtra("key1", data.getSchoolName());
                                intent.putExtra("key2", "" + data.getSchoolId());
                                intent.putExtra("key3", data.getRoleDesc());
                                intent.putExtra("key4", "" + data.getRoleId());
                                intent.putExtra("schoollisr", (Serializable) data.getSchoolList());
                                startActivity(intent);
                            } else if (pos == 4) {
                                // Same as the position 4 case in the other branch: nothing from
                                // the response is passed on.
                                startActivity(new Intent(activity, PerformanceActivity.class));
                            }
                        }
                    }
                });

            }
        });


    }
}
