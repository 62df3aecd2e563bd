/*
 * Shows a time-of-day greeting and opens the class management screen when the user taps the "my
 * class" panel. initData writes to the views that initView finds, so initView has to have run
 * first.
 */
package com.dalnelix.teacher.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ManagementActivity;
import com.dalnelix.teacher.base.BaseFragment;

import java.util.Date;

public class AdministrAtiveFragment extends BaseFragment {
    private ConstraintLayout my_class_layout;//我的班级
    private TextView text_time;
    @Override
    protected void initView() {
        // Views are found through the host activity's view tree rather than this fragment's own
        // root view.
        my_class_layout=activity.findViewById(R.id.my_class_layout);
        text_time=activity.findViewById(R.id.text_time);

    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_administrative;
    }

    @Override
    protected void initData() {
        Date date=new Date();
        // Hour bands in local time are 0–4 late night, 5–12 morning, 13–18 afternoon and 19–23
        // evening. At 12:40 getHours returns 12, so that time reads as morning.
        if (date.getHours()>=0&&date.getHours()<5){
            text_time.setText("夜深了，");
        }else if (date.getHours()>=5&&date.getHours()<=12){
            text_time.setText("早上好，");
        }else if (date.getHours()>12&&date.getHours()<=18){
            text_time.setText("下午好，");
        }else {
            text_time.setText("晚上好，");
        }
        my_class_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ManagementActivity.class));
            }
        });


    }
}
