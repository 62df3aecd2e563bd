/*
 * Shows a vertical list of departmental asset entries with pull-to-refresh, plus a link to the
 * classification list. initView looks up the views by hand and sets the refresh layout's header
 * and footer. initData relies on those lookups: it attaches an adapter over mList0123 and the
 * click that opens ClassificationlistActivity.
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
import com.dalnelix.teacher.adapter.DepartmentalassetsAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DepartmentalassetsActivity extends BaseActivity {
    /**
     * Only this field is set by the generated binding; the other views are found in initView. The
     * binding must therefore run before initView dereferences trlRefresh.
     */
    @BindView(R.id.twink_bm)
    TwinklingRefreshLayout trlRefresh;
    private TextView mWdLs;
    private LinearLayout mLlMineFlxx;
    private RecyclerView bmwzlv;
    private ImageView mFhBmzc;
    /**
     * Backs the adapter; it is created empty, and the code here adds no items to it.
     */
    private List<String> mList0123 = new ArrayList<>();
    private DepartmentalassetsAdapter departmentalassetsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departmentalassets;
    }

    @Override
    protected void initView() {
        mFhBmzc = (ImageView) findViewById(R.id.fh_bmzc);
        mWdLs = (TextView) findViewById(R.id.wd_ls);
        mLlMineFlxx = (LinearLayout) findViewById(R.id.ll_mine_flxx);
        bmwzlv = (RecyclerView) findViewById(R.id.bmwz_lv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bmwzlv.setLayoutManager(manager);
        HeadRefreshView headView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setOverScrollRefreshShow(false);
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
        departmentalassetsAdapter = new DepartmentalassetsAdapter(mList0123);
        // This replaces the layout manager set in initView with an equivalent vertical one before
        // the adapter is attached.
        bmwzlv.setLayoutManager(new LinearLayoutManager(this));
        bmwzlv.setAdapter(departmentalassetsAdapter);
        //分类信息
        mLlMineFlxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ClassificationlistActivity.class);
            }
        });
    }
}
