/*
 * Offers one entry, the today_data view, which opens TodayDataActivity; the fragment loads no data
 * of its own.
 */
package com.dalnelix.teacher.fragment;

import android.view.View;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.TodayDataActivity;
import com.dalnelix.teacher.base.BaseFragment;

/**
 * Marketing tab (usertype 13, 52, 53): the way to today's collected students.
 */
public class MarketingSpecialistFragment extends BaseFragment {

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_marketing_specialist;
    }

    @Override
    protected void initView() {
        // Passing this makes the fragment the listener, so taps arrive in onClick below.
        getView().findViewById(R.id.today_data).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Views with other ids fall through and do nothing.
        if (v.getId() == R.id.today_data) {
            startActivity(TodayDataActivity.class);
        }
    }
}
