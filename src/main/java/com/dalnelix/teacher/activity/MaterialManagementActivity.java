/*
 * Screen with a vertical list backed by an empty string list, wrapped in a pull-to-refresh layout
 * with custom header and footer views. Neither refresh callback loads any data. Tapping the
 * department-assets row opens DepartmentalassetsActivity. initView uses the @BindView field
 * trlRefresh, so that binding must be in place before initView runs.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.MaterialManagementAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialManagementActivity extends BaseActivity {

    private RecyclerView wdwzlv;
    private ImageView mFhWz;
    private TextView mWdLs;
    private LinearLayout mLlMineBmzc;
    private MaterialManagementAdapter managementAdapter;
    /**
     * Backing list handed to the adapter in initData; nothing on this screen adds to it, so the
     * list stays empty.
     */
    private List<String> mList012=new ArrayList<>();
    @BindView(R.id.twink_sx)
    TwinklingRefreshLayout trlRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_management;
    }

    @Override
    protected void initView() {
        mFhWz = (ImageView) findViewById(R.id.fh_wz);
        mWdLs = (TextView) findViewById(R.id.wd_ls);
        mLlMineBmzc = (LinearLayout) findViewById(R.id.ll_mine_bmzc);
        wdwzlv = (RecyclerView) findViewById(R.id.wdwz_lv);
        LinearLayoutManager linearLayoutManager=new  LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // initData sets another LinearLayoutManager on the same list, which replaces this one.
        wdwzlv.setLayoutManager(linearLayoutManager);



        //上拉加载下拉刷新
        HeadRefreshView headerView = new HeadRefreshView(this);
        // Custom views drawn for the pull-down header and the pull-up footer.
        trlRefresh.setHeaderView(headerView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setOverScrollRefreshShow(false);

        // onRefresh does nothing, and onLoadMore only defers to the adapter's default behaviour.
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });
    }

    @Override
    protected void initData() {
        managementAdapter=new MaterialManagementAdapter(mList012);
        wdwzlv.setLayoutManager(new LinearLayoutManager(this));
        wdwzlv.setAdapter(managementAdapter);

        mLlMineBmzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//部门资产
                // Uses the Class-taking startActivity helper of BaseActivity.
                startActivity(DepartmentalassetsActivity.class);
            }
        });

    }

}
