/*
 * Shows a paged list of assets for the signed-in teacher, filtered by scope (own, department or
 * company), asset category, department/storage area and user. Each filter change resets `page` to
 * 1 and calls `getData`, which posts the filters and handles the response. The response handler
 * sets which scope rows are visible, fills the count labels, and either replaces or extends
 * `mList`, the list the adapter draws. Scrolling the `NestedScrollView` to its bottom fetches the
 * next page, and swipe-to-refresh refetches page 1. The user picker's result comes back through
 * `onActivityResult`.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hb.dialog.utils.DensityUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AssetsListBean;
import com.dalnelix.teacher.network.model.mAssetDepBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;
import com.dalnelix.teacher.view.LoadViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssetsListActivity extends BaseActivity {

    /**
     * Asset category picker options; the option's index doubles as the attribute code sent to the
     * server, so the order must match the type codes "1" to "3" that the adapter switches on.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1-based page number sent with a page size of 10; every filter change, refresh and scope
     * switch sets it back to 1 so the next response replaces the list instead of appending.
     */
    private int page = 1;
    /**
     * Set when a scroll-triggered page request starts and cleared when the response arrives (or
     * the login check fails), so repeated scroll events at the bottom do not fire duplicate
     * requests.
     */
    private boolean isLoadingMore;
    /**
     * Cleared when a page comes back with fewer than 10 rows; while false, reaching the bottom of
     * the scroll view fetches nothing.
     */
    private boolean hasMorePages = true;
    /**
     * Scope sent as the "example" parameter: 1 for own assets, 2 for department assets, 3 for
     * company assets, as set by the three scope rows.
     */
    private int exampleString = 1;
    /**
     * Filter values sent with every request, where an empty string means no filter; TeacherNames
     * holds the chosen user's name for the user label.
     */
    private String deptIdString, areaIdString, esePersonString, attributeString, TeacherNames;
    /**
     * Department ids taken from the latest response and sent back only when the scope is 2, so a
     * department-scope request carries the ids from the previous reply.
     */
    private ArrayList<mAssetDepBean> deptByIdsList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; page 1 responses clear it and later pages append to it.
     */
    private ArrayList<AssetsListBean.DataBean.ListBean> mList = new ArrayList<>();
    private BaseQuickAdapter<AssetsListBean.DataBean.ListBean, BaseViewHolder> mAdapter;
    private AssetsListBean mAssetsListBean;
    /**
     * Parallel picker data: entry i of mDepartmentList pairs with area list i of mWarehouseList,
     * and both have a "不限" entry added at index 0.
     */
    private ArrayList<String> mDepartmentList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mWarehouseList = new ArrayList<>();
    private ArrayList<String> mStrings;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.assets_recyclerview)
    RecyclerView mAssets_recyclerview;
    @BindView(R.id.my_assets)
    TextView mMy_assets;

    @BindView(R.id.my_assets_image)
    ImageView mMy_assets_image;
    @BindView(R.id.my_assets_lin)
    LinearLayout mMy_assets_lin;

    @BindView(R.id.departmental_assets)
    TextView mDepartmental_assets;

    @BindView(R.id.departmental_assets_image)
    ImageView mDepartmental_assets_image;
    @BindView(R.id.departmental_assets_lin)
    LinearLayout mDepartmental_assets_lin;

    @BindView(R.id.company_assets)
    TextView mCompany_assets;
    @BindView(R.id.company_assets_image)
    ImageView mCompany_assets_image;
    @BindView(R.id.company_assets_lin)
    LinearLayout mCompany_assets_lin;

    @BindView(R.id.asset_types)
    TextView mAsset_types;
    @BindView(R.id.asset_types_lin)
    LinearLayout mAsset_types_lin;

    @BindView(R.id.department)
    TextView mDepartment;
    @BindView(R.id.department_lin)
    LinearLayout mDepartment_lin;

    @BindView(R.id.user_na)
    TextView mUser_na;
    @BindView(R.id.user_lin)
    LinearLayout mUser_lin;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;


    @Override
    protected void initView() {
        setImmerseLayout(this);
        setPageManage(mAssets_recyclerview);
    }

    @Override
    protected void initData() {
        list.add("不限");//0
        list.add("固定资产");//1
        list.add("低值资产");//2
        list.add("消耗品");//3
        // Starts the first request for page 1 with scope 1 and no filters, then builds the adapter
        // and the refresh listener.
        getData();
        initRecyclerViewList();
        initSwipeRefreshLayout();
    }

    /**
     * 分类资产适配器
     */
    private void initRecyclerViewList() {
        mAssets_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AssetsListBean.DataBean.ListBean, BaseViewHolder>(R.layout.activity_assets_list_recyclerview, mList) {
            @Override
            protected void convert(BaseViewHolder helper, AssetsListBean.DataBean.ListBean item) {

                // The category badge and the unit text depend on the type code; a code other than
                // "1" to "3" leaves both views as the recycled row last set them.
                switch (item.getAssetTemplateNameType()) {
                    case "1":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.fixed);
                        helper.setText(R.id.category_assets, "固定资产");
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));
                        break;
                    case "2":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.addto);
                        helper.setText(R.id.category_assets, "低值资产");
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));
                        break;
                    case "3":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.consume);
                        helper.setText(R.id.category_assets, "消耗品");
                        // Consumables carry a unit list rather than one unit name; the last entry
                        // is shown, and "未知" is shown when the list is null or empty.
                        if (item.getUnitList() == null || item.getUnitList().size() == 0) {
                            helper.setText(R.id.unit, "未知");
                        } else {
                            helper.setText(R.id.unit, TextUtil(item.getUnitList().get(item.getUnitList().size() - 1)));
                        }
                        break;
                }

                helper.setText(R.id.quantity, TextUtil(item.getNumber()));
                helper.setText(R.id.asset_code, TextUtil(item.getAssetCode()));
                helper.setText(R.id.asset_name, TextUtil(item.getTemplateName()));
                helper.setText(R.id.brand, TextUtil(item.getBrand()));
                helper.setText(R.id.assets_color, TextUtil(item.getColor()));
                helper.setText(R.id.specification, TextUtil(item.getSpecifications()));
                helper.setText(R.id.attributes, TextUtil(item.getOthers()));
                helper.setText(R.id.model, TextUtil(item.getModel()));
                helper.setText(R.id.campus, TextUtil(item.getAssetDeptName()));
                helper.setText(R.id.classroom, TextUtil(item.getAreaName()));
                helper.setText(R.id.repertoire, TextUtil(item.getTeacherName()));

            }
        };
        // Nested scrolling is switched off so the outer NestedScrollView does the scrolling; for
        // that reason load-more is driven by its scroll listener and not by the adapter.
        mAssets_recyclerview.setNestedScrollingEnabled(false);
        //设置加载更多视图
        mAdapter.setLoadMoreView(new LoadRefreshView());
        //实现NestedScrollView监听
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部做加载更多处理
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    // Fires only at the exact bottom: with content 2400px tall in an 1800px
                    // viewport, it triggers when scrollY reaches 600. A refresh in progress, an
                    // earlier page still loading, or a short last page all block it.
                    if (hasMorePages && !isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        isLoadingMore = true;
                        page++;
                        getData();
                    }
                }
            }
        });
        //禁止自动获得焦点并滚动至顶部
        mAssets_recyclerview.setFocusable(false);
    }

    private void initSwipeRefreshLayout() {
        //设置刷新时动画的颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_yellow), Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current filters and only goes back to the first page.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {

        // With no user id nothing is requested; the loading flag and the refresh spinner are reset
        // here because no response will arrive to clear them.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            isLoadingMore = false;
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        isFirst = true;

        OkGoUtil instance = OkGoUtil.getInstance();
        // Asks for 10 rows per page; the response handler compares the returned row count with
        // this 10 to decide whether more pages exist.
        instance.OldPOST("/api/assetMaintainDetailApp/selectByExample.do", 1)
                .addTeacherId()
                .page(page, 10);
        // Department id list is added only for the department scope; it is whatever the previous
        // response left in deptByIdsList.
        if (exampleString == 2) {
            instance.params("deptByIds", deptByIdsList);//部门id列表
        }
        instance.params("example", String.valueOf(exampleString))//资产列表范围
                .params("esePerson", esePersonString)//使用人ID
                .params("deptId", deptIdString)//部门id
                .params("areaId", areaIdString)//存放地点id
                .params("attribute", attributeString)//资产类别
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        // Clears the load-more guard first, so the next bottom-of-scroll event can
                        // request another page.
                        isLoadingMore = false;
                        //隐藏刷新控件
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mAssetsListBean = GsonUtil.parseJsonToBean(response, AssetsListBean.class);
                        if (!TextUtils.isEmpty(mAssetsListBean.getData().getRole())) {
                            // The role decides which scope rows appear: "1" shows own only, "2"
                            // adds department, "3" shows all three; an empty or unknown role
                            // leaves visibility unchanged.
                            switch (mAssetsListBean.getData().getRole()) {
                                case "1": //显示我的资产
                                    mMy_assets_lin.setVisibility(View.VISIBLE);
                                    mDepartmental_assets_lin.setVisibility(View.GONE);
                                    mCompany_assets_lin.setVisibility(View.GONE);
                                    break;
                                case "2": //显示我的和部门资产
                                    mMy_assets_lin.setVisibility(View.VISIBLE);
                                    mDepartmental_assets_lin.setVisibility(View.VISIBLE);
                                    mCompany_assets_lin.setVisibility(View.GONE);
                                    break;
                                case "3": //全部显示
                                    mMy_assets_lin.setVisibility(View.VISIBLE);
                                    mDepartmental_assets_lin.setVisibility(View.VISIBLE);
                                    mCompany_assets_lin.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        // The three scope rows show the totals reported by the server, which are
                        // independent of the current page.
                        mMy_assets.setText(String.valueOf(mAssetsListBean.getData().getAssetNumberVo().getCommodityNumber()));
                        mDepartmental_assets.setText(String.valueOf(mAssetsListBean.getData().getAssetNumberVo().getDeptCommodityNumber()));
                        mCompany_assets.setText(String.valueOf(mAssetsListBean.getData().getAssetNumberVo().getCompanyCommodityNumber()));
                        // The first page replaces the list and later pages extend it, for example
                        // page 2 adds rows 11 to 20 after the first 10.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(mAssetsListBean.getData().getList());
                        // Rebuilt from each response so the next department-scope request sends
                        // the ids the server last returned.
                        deptByIdsList.clear();
                        if (mAssetsListBean.getData().getAssetNumberVo() != null && mAssetsListBean.getData().getAssetNumberVo().getDeptByIds() != null) {
                            for (AssetsListBean.DataBean.AssetNumberVoBean.DeptByIdsBean deptById : mAssetsListBean.getData().getAssetNumberVo().getDeptByIds()) {
                                deptByIdsList.add(new mAssetDepBean(deptById.getAssetDeptId()));
                            }

                        }
                        // Outside the own scope the user row is enabled and shows the chosen name,
                        // or "使用人" if none is chosen. In the own scope it shows the teacher from
                        // the response and is disabled, since the list is already limited to that
                        // teacher.
                        if (exampleString != 1) {
                            mUser_na.setText(TeacherNames.isEmpty() ? "使用人" : TeacherNames);
                            mUser_lin.setEnabled(true);
                        } else {
                            if (mAssetsListBean.getData().getAssetNumberVo().getTeacher() != null) {
                                mUser_na.setText(TextUtil(mAssetsListBean.getData().getAssetNumberVo().getTeacher().getTeacherName()));
                            }
                            mUser_lin.setEnabled(false);
                        }

                        // A short page ends paging: 7 rows against the page size of 10 sets
                        // hasMorePages to false, while exactly 10 rows allows another request even
                        // when no more data exists.
                        if (mAssetsListBean.getData().getList().size() < 10) {
                            hasMorePages = false;
                            mAdapter.loadMoreEnd(true);
                        } else {
                            hasMorePages = true;
                            mAdapter.setNewData(mList);
                        }

                        // The empty-assets view is shown only when the first page brings no rows;
                        // an empty later page keeps the rows already shown.
                        if (page == 1 && mList.size() == 0) {
                            getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_ASSETS);
                        } else {
                            getPageManage().showSuccess();
                        }
                        // The adapter is attached on every response and then fully redrawn, which
                        // also covers the first response arriving before any adapter is attached.
                        mAssets_recyclerview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    @OnClick({R.id.company_assets_lin, R.id.asset_types_lin, R.id.back, R.id.department_lin, R.id.departmental_assets_lin, R.id.my_assets_lin, R.id.user_lin})
    public void onClick(final View v) {

        switch (v.getId()) {
            // Each scope row clears the user, department, area and category filters and the user
            // name, marks itself with its check image, and reloads page 1 with its scope number.
            case R.id.my_assets_lin:
                esePersonString = "";
                deptIdString = "";
                areaIdString = "";
                attributeString = "";
                mMy_assets_image.setVisibility(View.VISIBLE);
                mCompany_assets_image.setVisibility(View.GONE);
                mDepartmental_assets_image.setVisibility(View.GONE);
                exampleString = 1;
                page = 1;
                TeacherNames = "";
                mAsset_types.setText("资产类别");
                getData();
                break;
            case R.id.departmental_assets_lin:
                esePersonString = "";
                deptIdString = "";
                areaIdString = "";
                attributeString = "";
                mMy_assets_image.setVisibility(View.GONE);
                mCompany_assets_image.setVisibility(View.GONE);
                mDepartmental_assets_image.setVisibility(View.VISIBLE);
                exampleString = 2;
                page = 1;
                TeacherNames = "";
                mAsset_types.setText("资产类别");
                getData();
                break;
            case R.id.company_assets_lin:
                esePersonString = "";
                deptIdString = "";
                areaIdString = "";
                attributeString = "";
                mMy_assets_image.setVisibility(View.GONE);
                mCompany_assets_image.setVisibility(View.VISIBLE);
                mDepartmental_assets_image.setVisibility(View.GONE);
                exampleString = 3;
                TeacherNames = "";
                page = 1;
                mAsset_types.setText("资产类别");
                getData();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.user_lin:
                // In the department scope the user picker receives the department id list from the
                // last response under "deptByIds"; in the other scopes, or when no list is
                // present, it opens without extras.
                if (exampleString != 2) {
                    startActivityForResult(AssetsUserActivity.class, null);//使用人
                } else {
                    if (mAssetsListBean.getData() != null) {
                        if (mAssetsListBean.getData().getAssetNumberVo().getDeptByIds() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("deptByIds", mAssetsListBean.getData().getAssetNumberVo().getDeptByIds());
                            startActivityForResult(AssetsUserActivity.class, bundle);//使用人
                        } else {
                            startActivityForResult(AssetsUserActivity.class, null);
                        }
                    } else {
                        startActivityForResult(AssetsUserActivity.class, null);
                    }
                }
                break;
            case R.id.asset_types_lin:
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(AssetsListActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Choosing "不限" clears the category filter and puts the default label
                        // back; any other choice sends its index as the attribute code.
                        if (TextUtil(list.get(options1)).equals("不限")) {
                            attributeString = "";
                            mAsset_types.setText(TextUtil("资产类别"));
                        } else {
                            // Index 0 is handled by the branch above, so this sends the index
                            // itself: picking "固定资产" at index 1 sends "1", which matches the
                            // adapter's fixed-asset case.
                            attributeString = TextUtil(options1 == 0 ? (options1 + 1) : options1);
                            mAsset_types.setText(TextUtil(list.get(options1 == 0 ? (options1 + 1) : options1)));
                        }
                        page = 1;
                        getData();
                    }
                }).setTitleText("选择资产类别")
                        .setTitleColor(Color.parseColor("#333333"))
                        .setSubmitColor(Color.parseColor("#F2AA46"))
                        .setCancelColor(Color.parseColor("#F2AA46"))// 取消按钮文字颜色
                        .setTextColorCenter(Color.parseColor("#F2AA46"))
                        .setTextColorOut(Color.parseColor("#666666"))
                        .setDividerColor(Color.parseColor("#CCCCCC"))
                        .setSubCalSize(15)
                        .setLineSpacingMultiplier(2.f)
                        .build();
                optionsPickerView.setPicker(list);//一级选择器
                optionsPickerView.show();
                break;
            case R.id.department_lin:
                // No picker is shown until a response has been parsed, because the departments and
                // areas come from it.
                if (mAssetsListBean == null) {
                    break;
                }

                // Both lists are rebuilt on each open from the latest response, with one area list
                // per department and "不限" at the front of each area list.
                mDepartmentList.clear();
                mWarehouseList.clear();
                for (AssetsListBean.DataBean.AssetNumberVoBean.AssetDeptAppsBean mBean : mAssetsListBean.getData().getAssetNumberVo().getAssetDeptApps()) {
                    mDepartmentList.add(mBean.getAssetDeptName());
                    mStrings = new ArrayList<>();
                    for (AssetsListBean.DataBean.AssetNumberVoBean.AssetDeptAppsBean.AssetAreasBean mBean2 : mBean.getAssetAreas()) {
                        mStrings.add(mBean2.getAreaName());
                    }
                    mStrings.add(0, "不限");
                    mWarehouseList.add(mStrings);
                }
                // Prepending "不限" shifts every department one place, so picker index n maps to
                // server department n - 1 and area index m maps to server area m - 1.
                mDepartmentList.add(0, "不限");
                mWarehouseList.add(0, new ArrayList<String>(Collections.singletonList("不限")));
                OptionsPickerView optionsPickerView2 = new OptionsPickerView.Builder(AssetsListActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (mDepartmentList.get(options1).equals("不限")) {
                            deptIdString = "";
                            areaIdString = "";
                            mDepartment.setText("部门及存放地点");
                        } else {
                            // Worked example: picking department index 2 and area index 1 sends
                            // the id of server department 1 and of its area 0. Picking area index
                            // 0 ("不限") sends an empty area id, which filters by department only.
                            deptIdString = TextUtil(mAssetsListBean.getData().getAssetNumberVo().getAssetDeptApps().get(options1 - 1).getAssetDeptId());
                            areaIdString = TextUtil(mWarehouseList.get(options1).get(option2).equals("不限") ? "" : TextUtil(mAssetsListBean.getData().getAssetNumberVo().getAssetDeptApps().get(options1 - 1).getAssetAreas().get(option2 - 1).getAssetAreaId()));
                            // The label joins department and area names, for example
                            // "<department>/不限" when no area is chosen.
                            mDepartment.setText(mDepartmentList.get(options1) + "/" + mWarehouseList.get(options1).get(option2));
                        }

                        // Any confirmed choice reloads from page 1, including "不限", which clears
                        // both ids.
                        page = 1;
                        getData();
                    }
                }).setTitleText("选择部门及存放地点")
                        .setTitleSize(DensityUtils.dp2px(this, 5))
                        .setTitleColor(Color.parseColor("#333333"))
                        .setSubmitColor(Color.parseColor("#F2AA46"))
                        .setCancelColor(Color.parseColor("#F2AA46"))
                        .setTextColorCenter(Color.parseColor("#F2AA46"))
                        .setTextColorOut(Color.parseColor("#666666"))
                        .setDividerColor(Color.parseColor("#CCCCCC"))
                        .setSubCalSize(DensityUtils.dp2px(this, 4))
                        .setLineSpacingMultiplier(2.f)
                        .build();
                optionsPickerView2.setPicker(mDepartmentList, mWarehouseList);//二级选择器
                optionsPickerView2.show();
                break;
        }
    }


    /**
     * 没有数据为空的字符串
     */
    public String TextUtil(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        return msg;
    }

    /**
     * int转String，没有数据为空的字符串
     */
    public String TextUtil(Integer msg) {
        // Integer version of the same rule: null gives "" and any other value gives its decimal
        // text, for example 3 gives "3". Picker indexes reach this overload through autoboxing.
        if (msg == null || TextUtils.isEmpty(String.valueOf(msg))) {
            return "";
        }
        return String.valueOf(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 102 with data is handled: it stores the chosen user's name and id,
        // shows the name, and reloads page 1 filtered by that user.
        if (resultCode == 102 && data != null) {
            TeacherNames = TextUtil(data.getStringExtra("TeacherName"));
            mUser_na.setText(TextUtil(data.getStringExtra("TeacherName")));
            esePersonString = TextUtil(data.getStringExtra("TeacherID"));
            page = 1;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity, which must hold every view bound above.
        return R.layout.activity_assets_list;
    }


}
