/*
 * Shows a school and a role taken from intent extras above two tabs, a classroom query and a
 * teacher query. Their pages are ClassRoomFragment and TearcherFragment in a ViewPager. initView
 * reads the extras and finds the views. initData fills the header, builds parallel lists of titles
 * and fragments, and ties the tab bar to the pager. getData and getRoLe expose the school id and
 * role id read from the extras.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.fragment.ClassRoomFragment;
import com.dalnelix.teacher.fragment.TearcherFragment;

import java.util.ArrayList;
import java.util.List;

public class CampusstudentsActivity extends BaseActivity {


    private LinearLayout back;
    TabLayout mytab;
    ViewPager mViewPager;
    List<Fragment> mFragment;
    List<String> mTitle;

    private TextView tv_school, tv_roleDesc;
    private String school;
    private String roleDesc;
    private String roleId;
    private String schoolid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campusstudents;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        // The intent must carry an action, since equals is called on it. Both accepted actions
        // read the same four extras. Any other action leaves them null, which shows as empty text
        // in the header.
        if (action.equals("one")) {
            school = intent.getStringExtra("key1");
            schoolid = intent.getStringExtra("key2");
            roleDesc = intent.getStringExtra("key3");
            roleId = intent.getStringExtra("key4");
        } else if (action.equals("two")) {
            school = intent.getStringExtra("key1");
            schoolid = intent.getStringExtra("key2");
            roleDesc = intent.getStringExtra("key3");
            roleId = intent.getStringExtra("key4");
        }

        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_roleDesc = (TextView) findViewById(R.id.tv_roleDesc);

        mytab = (TabLayout) findViewById(R.id.mytab);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        back = (LinearLayout) findViewById(R.id.back_6);

        mytab.addTab(mytab.newTab().setText("教室查询"));
        mytab.addTab(mytab.newTab().setText("老师查询"));
    }

    public String getData() {
        return schoolid;
    }

    public String getRoLe() {
        return roleId;
    }

    @Override
    protected void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_school.setText(school);
        tv_roleDesc.setText(roleDesc);

        mTitle = new ArrayList<>();
        mTitle.add("教室查询");
        mTitle.add("老师查询");

        mFragment = new ArrayList<>();
        mFragment.add(new ClassRoomFragment());
        mFragment.add(new TearcherFragment());

        // Position i returns mFragment[i] with the title mTitle[i], so the two lists must stay the
        // same length and order.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the two
        // tabs added in initView.
        mytab.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
