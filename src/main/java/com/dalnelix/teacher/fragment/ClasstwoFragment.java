/*
 * Shows a teacher landing panel: a label for the user's type, a greeting chosen from the current
 * hour, and four tiles that each open an activity. initView looks the views up in the host
 * activity, and initData then fills them and attaches the click handlers, so initData depends on
 * those lookups having found each view.
 */
package com.dalnelix.teacher.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.ClassTableActivity;
import com.dalnelix.teacher.activity.Mytrainee2Activity;
import com.dalnelix.teacher.activity.MytraineeActivity;
import com.dalnelix.teacher.activity.PerformanceActivity;
import com.dalnelix.teacher.activity.SendPurchaseActivity;
import com.dalnelix.teacher.base.BaseFragment;

import java.util.Date;

public class ClasstwoFragment extends BaseFragment {

    private ConstraintLayout my_class_layout;
    private ConstraintLayout my_student_layout;
    private ConstraintLayout my_performance_layout;
    private ConstraintLayout mBuy_layout;
    private TextView text_time,text_identity;

    @Override
    protected void initView() {
        my_class_layout = activity.findViewById(R.id.my_class_layout);
        my_student_layout = activity.findViewById(R.id.my_student_layout);
        my_performance_layout = activity.findViewById(R.id.my_performance_layout);
        mBuy_layout = activity.findViewById(R.id.buy_layout);
        // text_time and text_identity are set once in initData, so the greeting does not change
        // while the fragment stays open.
        text_time = activity.findViewById(R.id.text_time);
        text_identity = activity.findViewById(R.id.text_identity);
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_classtwo;
    }

    @Override
    protected void initData() {

        // The stored usertype "59" selects the supervising-teacher label; any other value,
        // including the empty default, shows the class-teacher label.
        if(getString("usertype","").equals("59")){
            text_identity.setText("监管老师");
        }else{
            text_identity.setText("上课老师");
        }

        Date date = new Date();
        // Hour ranges are 0–4 late night, 5–12 morning, 13–18 afternoon and 19–23 evening; e.g. at
        // 12:40 getHours returns 12, so the morning greeting shows.
        if (date.getHours() >= 0 && date.getHours() < 5) {
            text_time.setText("夜深了，");
        } else if (date.getHours() >= 5 && date.getHours() <= 12) {
            text_time.setText("早上好，");
        } else if (date.getHours() > 12 && date.getHours() <= 18) {
            text_time.setText("下午好，");
        } else {
            text_time.setText("晚上好，");
        }
        my_class_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, ClassTableActivity.class));
            }
        });
        my_student_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads usertype again on each tap, choosing Mytrainee2Activity for "59" the same
                // way the identity label is chosen.
                startActivity(new Intent(activity, getString("usertype", "").equals("59") ? Mytrainee2Activity.class : MytraineeActivity.class));
            }
        });
        my_performance_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PerformanceActivity.class));
            }
        });
        mBuy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, SendPurchaseActivity.class));
            }
        });
    }
}
