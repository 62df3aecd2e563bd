/*
 * Lists the teachers for the school id stored under "schoolId", fetched once from My_student_lb in
 * initData. When ss_btn is tapped, it filters them locally by teacher name. mytrainee2Bean holds
 * the full fetched list. Each search builds a new list from it for the adapter and leaves it
 * unchanged, so a later search filters the full set again. tesv is shown only when a search
 * matches nothing.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.Mytrainee2Adapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.Mytrainee2Bean;
import com.dalnelix.teacher.network.model.Mytrainee2Request;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Mytrainee2Activity extends BaseActivity {
    @BindView(R.id.re_woxy)
    RecyclerView rewdxy;
    @BindView(R.id.ss_teacher)
    EditText ssteacher;
    @BindView(R.id.tesv)
    TextView tesv;
    @BindView(R.id.ss_btn)
    Button ssbtn;
    @BindView(R.id.fn_wdxy)
    ImageView fn_wdxy;
    private List<Mytrainee2Bean.DataBean> mytrainee2Bean;
    private Mytrainee2Adapter mytrainee2Adapter;
    /**
     * mybean is not read or written anywhere in this class.
     */
    private List mybean;
    private String schoolId;
    private String editstudent;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        // If no id is stored, the default empty string is used and sent in the request.
        schoolId = sp.getString("schoolId", "");
        Log.e("----schoo----", schoolId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rewdxy.setLayoutManager(layoutManager);
        ssbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取输入框的内容
                editstudent = ssteacher.getText().toString().trim();
                Log.e("----fdf--", editstudent.toString());
                List ll = new ArrayList();
                for (int i = 0; i < mytrainee2Bean.size(); i++) {
                    // indexOf != -1 is a case-sensitive substring match. Input "ab" matches a name
                    // containing "xaby". Empty input matches every teacher, which restores the
                    // full list.
                    if (mytrainee2Bean.get(i).getTeacherName().indexOf(editstudent) != -1) {
                        ll.add(mytrainee2Bean.get(i));
                    }
                }
                //传进来数据
                mytrainee2Adapter.setData(ll);

                //没有匹配结果时显示提示
                if (ll.isEmpty()) {
                    tesv.setVisibility(View.VISIBLE);
                } else {
                    tesv.setVisibility(View.GONE);

                }

            }
        });
    }

    @Override
    protected void initData() {

        // The loading overlay stays visible until onSuccess or onErrors hides it.
        mLayoutLoading.setVisibility(View.VISIBLE);
        mytrainee2Bean = new ArrayList();
        mytrainee2Adapter = new Mytrainee2Adapter(this);
        rewdxy.setAdapter(mytrainee2Adapter);

        //根据schooleid获取老师列表的数据请求数据
        getMytrainee2List(schoolId);

        //退出
        fn_wdxy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });

    }

    /*
     *
     *根据schooleid获取老师列表
     * */
    private void getMytrainee2List(String schoolid) {
        // Sends the school id and the current time in milliseconds multiplied by 1000, both as
        // strings.
        Mytrainee2Request request = new Mytrainee2Request(schoolid + "",
                System.currentTimeMillis() * 1000 + "");
        mNetManager.getData(ServerApi.Api.My_student_lb, request, new JsonCallback<Mytrainee2Bean>(Mytrainee2Bean.class) {
            @Override
            public void onSuccess(Mytrainee2Bean bean, Call call, Response response) {
                // Only a non-null response with at least one teacher is appended to the full list
                // and shown. An empty response shows a "no more data" toast.
                if (bean != null && bean.getData().size() > 0) {
                    if (bean.getData().size() == 0) {
                        mytrainee2Bean.clear();
                    }
                    mytrainee2Bean.addAll(bean.getData());
                    mytrainee2Adapter.setData(mytrainee2Bean);

                } else {
                    ToastUtils.showToast(OkGo.getContext(), "没有更多数据啦");
                }
                mLayoutLoading.setVisibility(View.GONE);

            }

            // On failure the overlay is hidden and the message is only logged, leaving the list as
            // it was.
            @Override
            public void onErrors(String code, String message) {
                mLayoutLoading.setVisibility(View.GONE);
                Log.e("---数据请求error---", message);
                LogUtils.d("===erro===" + message);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytrainee2;
    }

}
