/*
 * Shows a three-level category picker in three vertical lists filled with sample labels; the
 * activity itself receives clicks from all three adapters. Picking a first-level row highlights it
 * and refills the second-level data. Picking a second-level row highlights it, shows or hides the
 * third list and installs a fresh third-level adapter. Picking a third-level row only highlights
 * it.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.FirstAdapter;
import com.dalnelix.teacher.adapter.SecondAdapter;
import com.dalnelix.teacher.adapter.ThreeAdapter;
import com.dalnelix.teacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationlistActivity extends BaseActivity implements FirstAdapter.FistListListener, SecondAdapter.TwoListener, ThreeAdapter.ThirdListener {
    private ImageView mFhFl;
    private RecyclerView mRecyclerView01;
    private RecyclerView mRecyclerView02;
    private RecyclerView mRecyclerView03;
    private FirstAdapter mFirstAdapter;
    /**
     * Backing lists handed to the adapters. mList02 is refilled in place on each first-level
     * click.
     */
    private List<String> mList01 = new ArrayList<>();
    private List<String> mList02 = new ArrayList<>();
    private List<String> mList03 = new ArrayList<>();
    private SecondAdapter mSecondAdapter;
    private ThreeAdapter mThreeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classificationlist;
    }

    @Override
    protected void initView() {
        mFhFl = (ImageView) findViewById(R.id.fh_fl);
        mRecyclerView01 = (RecyclerView) findViewById(R.id.firstRecyclerView);
        mRecyclerView02 = (RecyclerView) findViewById(R.id.secondRecyclerView);
        mRecyclerView03 = (RecyclerView) findViewById(R.id.threeRecyclerView);
    }

    @Override
    protected void initData() {
        // Sample labels: four first-level, six second-level and ten third-level entries, e.g.
        // "一级0" to "一级3".
        for (int i = 0; i < 4; i++) {
            mList01.add("一级" + i);
        }
        for (int i = 0; i < 6; i++) {
            mList02.add("二级" + i);
        }
        for (int i = 0; i < 10; i++) {
            mList03.add("三级" + i);
        }
        // Only the first two lists get adapters here; the third list has none until a second-level
        // row is clicked.
        initFistList();
        initSecondList();
    }

    private void initSecondList() {
        mSecondAdapter = new SecondAdapter(mList02);
        mSecondAdapter.setTwoListener(this);
        mRecyclerView02.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView02.setAdapter(mSecondAdapter);
    }

    private void initFistList() {
        mFirstAdapter = new FirstAdapter(mList01);
        mFirstAdapter.setFistListListener(this);
        mRecyclerView01.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView01.setAdapter(mFirstAdapter);
    }

    @Override
    public void OnTwoClick(int position) {
        mSecondAdapter.setSelectIndex(position);
        mSecondAdapter.notifyDataSetChanged();
        // Even positions show the third list and odd ones hide it: position 2 shows it, position 3
        // hides it. The adapter is rebuilt in either case.
        if (position % 2 == 0) { //模拟数据是否一级里有二级
            mRecyclerView03.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView03.setVisibility(View.GONE);
        }
        initThridList();
    }

    /**
     * Builds a new ThreeAdapter over the same mList03 on every call, so any earlier third-level
     * selection is dropped.
     */
    private void initThridList() {
        mThreeAdapter = new ThreeAdapter(mList03);
        mThreeAdapter.setThirdListener(this);
        mRecyclerView03.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView03.setAdapter(mThreeAdapter);
    }

    /**
     * Reached only after initThridList has set mThreeAdapter, because only that adapter's listener
     * points here.
     */
    @Override
    public void onThridClick(int position) {
        mThreeAdapter.setSelectIndex(position);
        mThreeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFistClick(int position) {
        mRecyclerView03.setVisibility(View.VISIBLE);
        mFirstAdapter.setSelectPos(position);
        mFirstAdapter.notifyDataSetChanged();
        mList02.clear();
        // Adds position + 2 rows, all labelled with the clicked position. Position 0 gives two
        // rows; position 3 runs i = 3..7, giving five rows.
        for (int i = position; i < (position + 1) * 2; i++) { //模拟数据
            mList02.add("测试数据" + position);

        }
        // After the data changes, the second-level selection is reset to the first row.
        mSecondAdapter.setSelectIndex(0);
        mSecondAdapter.notifyDataSetChanged();
    }
}
