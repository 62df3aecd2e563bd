/*
 * Shows a paged, searchable list of asset users and hands the tapped one back to the calling
 * screen as a result. initData turns the optional 'deptByIds' intent extra into deptByIdsList.
 * getData sends that list together with the search text and the page number as POST parameters.
 * getData runs on pull-to-refresh (page 1), on the search button (page 1 with the current text)
 * and when the NestedScrollView reaches its bottom (next page). Its success callback either
 * replaces or extends mList and decides whether more pages remain. The isLoading and isLastPage
 * flags are shared by the scroll listener and getData, and they stop overlapping or useless page
 * requests.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AssetsListBean;
import com.dalnelix.teacher.network.model.AssetsUserBean;
import com.dalnelix.teacher.network.model.mAssetDepBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.util.ArrayList;

public class AssetsUserActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText mSearch_edit;
    @BindView(R.id.search_text)
    TextView mSearch_text;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.user_RecyclerView)
    RecyclerView mUser_RecyclerView;

    /**
     * Department IDs sent as the 'deptByIds' parameter; filled from the launching intent, or set
     * to null when the intent has no extras.
     */
    private ArrayList<mAssetDepBean> deptByIdsList=new ArrayList<>();
    private BaseQuickAdapter<AssetsUserBean.DataBean, BaseViewHolder> mAdapter;

    /**
     * Backing list shared with mAdapter; getData clears it when page 1 loads and appends to it for
     * later pages.
     */
    private ArrayList<AssetsUserBean.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent with a page size of 15; refresh and search reset it to 1, and the
     * scroll listener increments it.
     */
    private int page = 1;
    /**
     * Name filter sent as 'teacherName'; it stays empty until the search button copies in the text
     * from the edit box.
     */
    private String teacherNameString = "";
    /**
     * Set at the start of getData and cleared in its success callback; while it is true, the
     * scroll listener requests no further page.
     */
    private boolean isLoading = false;
    /**
     * Set when a page returns fewer than 10 rows, and reset whenever page 1 loads again.
     */
    private boolean isLastPage = false;

    @Override
    protected void initView() {
        setImmerseLayout(this);
        setPageManage(mUser_RecyclerView);
    }

    @Override
    protected void initData() {
        initSwipeRefreshLayout();
        initRecyclerViewList();

        Intent inten = getIntent();
        mSearch_edit.setHint("搜索资产使用人");
        // Without extras, deptByIdsList becomes null, and the department filter is then passed to
        // the request as null.
        if (inten != null && inten.getExtras() != null) {
            ArrayList<AssetsListBean.DataBean.AssetNumberVoBean.DeptByIdsBean> deptByIds=
                    (ArrayList<AssetsListBean.DataBean.AssetNumberVoBean.DeptByIdsBean>)inten.getSerializableExtra("deptByIds") ;

            // Each incoming DeptByIdsBean is reduced to its asset department ID, wrapped in an
            // mAssetDepBean.
            for(AssetsListBean.DataBean.AssetNumberVoBean.DeptByIdsBean bean:deptByIds){
                deptByIdsList.add(new mAssetDepBean(bean.getAssetDeptId()));
            }
        }else {
            deptByIdsList=null;
        }

    }

    private void getData() {
        // Without a logged-in user no request is made, and a running refresh spinner is stopped so
        // it does not keep spinning.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        isFirst = true;
        isLoading = true;
        // The request carries the teacher ID, paging, the department list and the name filter; the
        // callback parses the response body into AssetsUserBean.
        OkGoUtil.getInstance().OldPOST("/api/assetMaintainDetailApp/getTeacher.do", 1)
                .addTeacherId()
                .page(page, 15)
                .params("deptByIds",deptByIdsList)
                .params("teacherName", teacherNameString)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String s) {
                        isLoading = false;
                        if (mSwipeRefreshLayout!=null&&mSwipeRefreshLayout.isRefreshing()){
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        AssetsUserBean userBean = GsonUtil.parseJsonToBean(s, AssetsUserBean.class);

                        // Page 1 means a refresh or a new search, so old rows are dropped and the
                        // end-of-list state is reset before the results are added.
                        if (page==1) {
                            mList.clear();
                            isLastPage = false;
                        }
                        if (userBean != null) {
                            mList.addAll(userBean.getData());
                            // A page with fewer than 10 rows counts as the last one: for example,
                            // 7 rows sets isLastPage, so scrolling to the bottom no longer
                            // increments page. A fuller page instead points the adapter at mList
                            // again.
                            if (userBean.getData().size() < 10) {
                                mAdapter.loadMoreEnd(true);
                                isLastPage = true;
                            } else {
                                mAdapter.setNewData(mList);
                            }
                        }
                        // The empty view appears only when the first page has no rows; an empty
                        // later page leaves the earlier rows visible.
                        if (page==1&&mList.size() == 0) {
                            getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_USER);
                        } else {
                            getPageManage().showSuccess();
                        }
                        // The adapter is set and notified after every response, so rows added to
                        // mList show up even on the path that skips setNewData.
                        mUser_RecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Binds each row to the teacher name, grade description and school, and sets up scroll-driven
     * loading of further pages.
     */
    private void initRecyclerViewList() {
        mUser_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        /**
         * 使用人列表
         * */
        mAdapter = new BaseQuickAdapter<AssetsUserBean.DataBean, BaseViewHolder>(R.layout.activity_assets_usern, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final AssetsUserBean.DataBean item) {
                helper.setText(R.id.teacher_name, TextUtil(item.getTeacherName()));
                helper.setText(R.id.teacher_position, TextUtil(item.getGradeDesc()));
                helper.setText(R.id.teacher_campus, TextUtil(item.getSchoolName()));


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        // A tapped row returns the teacher's name and ID (as a string) to the
                        // caller with result code 102, then closes this screen.
                        i.putExtra("TeacherName", TextUtil(item.getTeacherName()));
                        i.putExtra("TeacherID", TextUtil(item.getTeacherId()));
                        setResult(102, i);
                        finish();
                    }
                });
            }
        };
        // With nested scrolling off, the NestedScrollView scrolls instead of the RecyclerView, so
        // more pages are requested by the scroll listener below.
        mUser_RecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The next page loads only when no refresh or request is running, the last page has
                // not been reached, and the scroll sits exactly at the bottom. Bottom means child
                // height minus viewport height, e.g. 2400 − 1800 = 1800.
                if (!mSwipeRefreshLayout.isRefreshing() && !isLoading && !isLastPage) {
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_yellow), Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1, which makes the callback clear mList before adding the
                // new rows.
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_user;
    }

    /**
     * The arrow closes the screen, the down view clears the search box, and search_text starts a
     * new search from page 1.
     */
    @OnClick({R.id.arrow, R.id.down, R.id.search_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                finish();
                break;
            case R.id.down:
                mSearch_edit.setText("");
                break;
            case R.id.search_text:
                page = 1;
                // The typed text is read only here, so edits made after the tap are not sent until
                // search is pressed again.
                teacherNameString = mSearch_edit.getText().toString();
                getData();
                // The keyboard is hidden after the request starts, using the window token of the
                // view that currently has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    /**
     * Returns an empty string for null or empty text; any other text is returned unchanged.
     */
    public String TextUtil(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * Returns an empty string for null; any other value becomes its decimal text, for example 42
     * becomes "42".
     */
    public String TextUtil(Integer text) {
        if (text == null || TextUtils.isEmpty(text + "")) {
            return "";
        } else {
            return text + "";
        }
    }

}
