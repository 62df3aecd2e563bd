/*
 * Shows a greeting and a menu of business tools whose behaviour depends on the user's role as
 * returned by the server. initData sets up the list and sends one request. Its success callback
 * fills the role label, hands the role id to BusinessAdapter and installs the click handler, so
 * the handler exists only after a successful response. Each tapped position opens a fixed activity
 * and passes the school and role details as string extras. Role 11 uses action "one", while other
 * roles mostly use action "two" and also get the school list.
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
import com.dalnelix.teacher.activity.SendPurchaseActivity;
import com.dalnelix.teacher.activity.TeacherqueryActivity;
import com.dalnelix.teacher.adapter.BusinessAdapter;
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

public class BusinessFragment extends BaseFragment {
    /**
     * tv_time shows the greeting and tv_type shows the role description from the server.
     */
    private TextView tv_time, tv_type;
    private RecyclerView recycle_grid;
    private BusinessAdapter adapter;
    private List<WorkBean> list;

    @Override
    protected void initView() {
        // Views are looked up through the host activity's view tree, not this fragment's root
        // view.
        tv_time = getActivity().findViewById(R.id.text_time);
        tv_type = getActivity().findViewById(R.id.text_identity);
        recycle_grid = getActivity().findViewById(R.id.recycle_grid);
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initData() {
        // These are the same hour bands as the administrative screen: 0–4, 5–12, 13–18, then the
        // rest of the day. At 18:59 getHours returns 18, so that time still reads as afternoon.
        Date date = new Date();
        if (date.getHours() >= 0 && date.getHours() < 5) {
            tv_time.setText("夜深了，");
        } else if (date.getHours() >= 5 && date.getHours() <= 12) {
            tv_time.setText("早上好，");
        } else if (date.getHours() > 12 && date.getHours() <= 18) {
            tv_time.setText("下午好，");
        } else {
            tv_time.setText("晚上好，");
        }
        adapter = new BusinessAdapter(activity);
        // A LinearLayoutManager built from only a context lays items out vertically, one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycle_grid.setLayoutManager(layoutManager);
        recycle_grid.setAdapter(adapter);
        // The request carries the user id and the current millisecond count with three zeros
        // appended as text. For example, 1000 ms becomes "1000000".
        EducationphoneRequest request = new EducationphoneRequest(ServerApi.USER_ID + "", System.currentTimeMillis() + "000");
        // The response body is parsed straight into EducationphoneBean.DataBean, which onSuccess
        // receives already built.
        mNetManager.getData(ServerApi.Api.getDlock, request, new JsonCallback<EducationphoneBean.DataBean>(EducationphoneBean.DataBean.class) {
            @Override
            public void onSuccess(EducationphoneBean.DataBean dataBean, Call call, Response response) {
                // The role description from the response becomes the identity label.
                tv_type.setText(dataBean.getRoleDesc());
                // The role id goes to the adapter, and the click handler below maps each tapped
                // position to a screen, so the adapter's item order and these positions must
                // agree.
                adapter.setData(dataBean.getRoleId());
                String[] tiledata;
                int[] imagdata;
                if (dataBean.getRoleId() == 15 || dataBean.getRoleId() == 32 || dataBean.getRoleId() == 33) {
                    tiledata = new String[]{"校区测试课,查看校区所有的测试课,", "我的学员,查看我的潜在学员", "老师教室查询,查看老师和教室的使用情况", "业绩预览,查看我当前的业绩情况"};
                    imagdata = new int[]{R.mipmap.test, R.mipmap.mystudent, R.mipmap.classroom};

                }
                // The handler is set inside the callback so that every tap can read the dataBean
                // from this response.
                adapter.setOnClicklayout(new BusinessAdapter.OnClicklayout() {
                    @Override
                    public void onClick(int position) {
                        // Role 11 sends action "one" with only the four key extras. Every other
                        // role takes the else branch, which for most positions also sends the
                        // school list.
                        if (dataBean.getRoleId() == 11) {
                            // Positions 0 to 5 open CampuscoursesActivity, MystudentsActivity,
                            // SendPurchaseActivity, CampusstudentsActivity, TeacherqueryActivity
                            // and PerformanceActivity. Any other position does nothing.
                            if (position == 0) {
                                // Extras key1 to key4 hold the school name, school id, role
                                // description and role id. Both ids are converted to text first,
                                // so receivers must read all four as String extras.
                                Intent intent_test = new Intent(activity,CampuscoursesActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);
                            } else if (position == 1) {
                                Intent intent_test = new Intent(activity,MystudentsActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);
                            } else if (position == 2) {
                                Intent intent_test = new Intent(activity,SendPurchaseActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);
                            } else if (position == 3) {
                                Intent intent_test = new Intent(activity,CampusstudentsActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);

                            } else if (position == 4) {
                                Intent intent_test = new Intent(activity,TeacherqueryActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);
                            } else if (position == 5) {
                                // The performance screen is opened with no action or extras,
                                // whatever the role.
                                startActivity(new Intent(activity, PerformanceActivity.class));
                            }
                        } else {
                            // This branch uses the same position-to-screen mapping as role 11, but
                            // with action "two".
                            if (position == 0) {
                                Intent intent_test = new Intent(activity,CampuscoursesActivity.class);
                                intent_test.setAction("two");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                // The school list is cast to Serializable to fit putExtra. If the
                                // list's runtime type does not implement Serializable, the cast
                                // throws ClassCastException when the user taps. It travels under
                                // the key "schoollisr", which receivers must use exactly.
                                intent_test.putExtra("schoollisr", (Serializable) dataBean.getSchoolList());
                                startActivity(intent_test);
                            } else if (position == 1) {
                                Intent intent_test = new Intent(activity,MystudentsActivity.class);
                                intent_test.setAction("two");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                intent_test.putExtra("schoollisr", (Serializable) dataBean.getSchoolList());
                                startActivity(intent_test);
                            } else if (position == 2) {
                                // Position 2 keeps action "one" and sends no school list even
                                // here, so SendPurchaseActivity gets the same kind of intent for
                                // every role.
                                Intent intent_test = new Intent(activity,SendPurchaseActivity.class);
                                intent_test.setAction("one");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                startActivity(intent_test);
                            } else if (position == 3) {
                                // For positions 0, 1, 3 and 4, this branch adds the school list,
                                // so receivers that see action "two" can expect it there.
                                Intent intent_test = new Intent(activity,CampusstudentsActivity.class);
                                intent_test.setAction("two");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                intent_test.putExtra("schoollisr", (Serializable) dataBean.getSchoolList());
                                startActivity(intent_test);

                            } else if (position == 4) {
                                Intent intent_test = new Intent(activity,TeacherqueryActivity.class);
                                intent_test.setAction("two");
                                intent_test.putExtra("key1",dataBean.getSchoolName());
                                intent_test.putExtra("key2",dataBean.getSchoolId()+"");
                                intent_test.putExtra("key3",dataBean.getRoleDesc());
                                intent_test.putExtra("key4",dataBean.getRoleId()+"");
                                intent_test.putExtra("schoollisr", (Serializable) dataBean.getSchoolList());
                                startActivity(intent_test);
                            } else if (position == 5) {
                                startActivity(new Intent(activity, PerformanceActivity.class));
                            }
                        }


                    }
                });
            }


        });

    }



}
