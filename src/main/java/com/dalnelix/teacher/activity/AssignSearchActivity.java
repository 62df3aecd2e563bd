/*
 * Searches the server for assets by typed name or code, a chosen user and a chosen department and
 * storage area, lets the teacher mark result rows, and hands the marked rows back to the calling
 * screen. A search tap or a pull-to-refresh sets page to 1 and calls getData. Reaching the bottom
 * of the scroll view raises page and calls getData again, which appends ten-row pages and puts
 * already marked objects back into the list. The department picker is loaded on each tap of its
 * row. The user filter arrives through onActivityResult. The confirm button returns
 * mDistributionList with result code 105.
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
import com.dalnelix.teacher.dialog.AssignAearchDialog;
import com.dalnelix.teacher.dialog.FrameDialog;
import com.dalnelix.teacher.interfaces.IDialogCallBack;
import com.dalnelix.teacher.interfaces.IFrameDialogCallBack;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AssignSearchBean;
import com.dalnelix.teacher.network.model.DepartmentBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AssignSearchActivity extends BaseActivity {

    // 搜索
    @BindView(R.id.assign_search_recyclerview)
    RecyclerView mAssign_search_recyclerview;
    // 取消
    @BindView(R.id.assign_cancel)
    TextView mAssign_cancel;
    // 搜索框
    @BindView(R.id.search_edit)
    EditText mSearch_edit;
    // 确认按钮
    @BindView(R.id.assign_confirm)
    TextView mAssign_confirm;
    /**
     * Built in initRecyclerViewList over mList. Each bind also installs the row click handler that
     * adds items to or removes them from mDistributionList.
     */
    private BaseQuickAdapter<AssignSearchBean.DataBean.AssetVoListBean, BaseViewHolder> mAdapter;
    // 列表的集合
    private ArrayList<AssignSearchBean.DataBean.AssetVoListBean> mList = new ArrayList<>();
    // 下一个页面集合
    private ArrayList<AssignSearchBean.DataBean.AssetVoListBean> mDistributionList = new ArrayList<>();
    /**
     * One-based page index sent with every request. Search and refresh reset it to 1, which also
     * clears mList in getData. The scroll listener raises it by one.
     */
    private int page = 1;
    /**
     * User ID taken from the AssetsUserActivity result and sent as oldUseMan.
     */
    private String mEsePersonString;
    /**
     * Area ID sent as oldArea. It is empty when the picker's "不限" is chosen at either level.
     */
    private String mAreaIdString;
    /**
     * Department ID sent as oldDept. It is empty when the top-level "不限" is chosen.
     */
    private String mDeptIdString;
    /**
     * Read from the search box only when search is tapped, so later pages keep the last searched
     * text even if the box has changed since.
     */
    private String mAssetNameOrCode;
    /**
     * Scrolls the whole page, list included. Its scroll listener drives paging.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.assign_search_user)
    TextView mAssign_search_user;
    /**
     * Shows "department/area" after a pick, or "请选择" after the top-level "不限".
     */
    @BindView(R.id.assign_search_department)
    TextView mAssign_search_department;
    /**
     * Placeholder shown instead of the list when the first page comes back empty.
     */
    @BindView(R.id.text_LinearLayout)
    LinearLayout mText_LinearLayout;   // 布局
    @BindView(R.id.allocation_department_lin)
    LinearLayout mAllocation_department_lin;
    // 部门及存放地点的集合
    private ArrayList<String> mDepartmentList = new ArrayList<>();
    /**
     * Last parsed department response. Picker positions minus one index into its data because each
     * level has "不限" at position 0.
     */
    private DepartmentBean mDepartmentBean;
    /**
     * Second picker column: one area list per department, at the same index as in mDepartmentList.
     */
    private ArrayList<ArrayList<String>> mWarehouseList = new ArrayList<>();
    /**
     * Quantity and unit dialog for the consumable row being marked. Its confirm callback dismisses
     * it.
     */
    private FrameDialog mFrameDialog;
    // 手动输入的数量
    private String mQuantity = "";
    // 新的数量
    private Map<AssignSearchBean.DataBean.AssetVoListBean, Integer> mNewNumbers = new HashMap<>();
    /**
     * Scratch list, rebuilt for each department while the picker data is filled.
     */
    private ArrayList<String> mStrings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_search;
    }

    /**
     * Hands the RecyclerView to the base page manager; getData later calls showSuccess on it.
     */
    @Override
    protected void initView() {
        setImmerseLayout(this);
        setPageManage(mAssign_search_recyclerview);
    }

    /**
     * Neither call requests data. The first request comes from a search, a pull-to-refresh or the
     * scroll listener.
     */
    @Override
    protected void initData() {
        initRecyclerViewList();
        initSwipeRefreshLayout();
    }

    @OnClick({R.id.arrow, R.id.assign_cancel, R.id.assign_confirm, R.id.down, R.id.search_text, R.id.allocation_user_lin, R.id.allocation_department_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assign_cancel:
            case R.id.arrow: // 点击返回的时候

                // A confirmation dialog is used only when something is marked, since leaving drops
                // the selection. Its cancel does nothing, so the screen stays open.
                if (mDistributionList.size() != 0) {

                    new AssignAearchDialog(AssignSearchActivity.this, "返回后已选择的资产会被清空，是否确认返回?", new IDialogCallBack() {
                        @Override
                        public void confirm() {
                            AssignSearchActivity.this.finish();
                        }

                        @Override
                        public void cancel() {


                        }
                    });
                } else {
                    finish();
                }
                break;
            // The list is returned even when empty. The ArrayList goes through the Serializable
            // overload of putExtra.
            case R.id.assign_confirm: // 点击确定的时候
                Intent mIntent = new Intent();
                mIntent.putExtra("DistributionList", mDistributionList);
                setResult(105, mIntent);
                finish();
                break;
            // Only the text box is cleared. No request is made, and mAssetNameOrCode keeps the
            // last searched text.
            case R.id.down:
                // 点击x号的时候
                mSearch_edit.setText("");
                break;
            case R.id.search_text:
                // 点击搜索的时候

                mAssetNameOrCode = mSearch_edit.getText().toString();
                // At least one of the four filters must be set. With none, a prompt dialog with
                // empty callbacks is shown and nothing is requested.
                if (TextUtils.isEmpty(mEsePersonString) && TextUtils.isEmpty(mDeptIdString) && TextUtils.isEmpty(mAreaIdString) && TextUtils.isEmpty(mAssetNameOrCode)) {
                    new AssignAearchDialog(AssignSearchActivity.this, "请输入搜索条件，或者选择使用人, 或选择部门及存放地点。",
                            new IDialogCallBack() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void confirm() {

                                }
                            });
                } else {
                    // fling(0) halts any running fling before the jump to the top, so the new
                    // first page is shown from its start.
                    page = 1;
                    mNestedScrollView.fling(0);
                    mNestedScrollView.smoothScrollTo(0, 0);
                    getData();
                    // The keyboard is hidden after the request has been started.
                    InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(mSearch_edit.getWindowToken(), 0);
                }
                break;
            case R.id.allocation_department_lin:
                // 点击部门及存放地点的时候
                InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(mSearch_edit.getWindowToken(), 0);
                // 部门弹出框
                getDepartmentData();
                break;
            // The chosen user comes back in onActivityResult, not here.
            case R.id.allocation_user_lin:
                // 点击使用人
                startActivityForResult(AssetsUserActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * 获取部门数据
     */
    private void getDepartmentData() {
        // A login is needed: with an empty USER_ID only a toast is shown and no picker opens.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
        } else {
            isFirst = true;

            // Posts with the teacher ID and a loading dialog. The picker is built only inside
            // success.
            OkGoUtil.getInstance().OldPOST("/api/assetMaintainDetailApp/getDeptArea.do", 1).addTeacherId().showDialog(this).request(true, new RequestCallback() {
                @Override
                public void success(String response) {
                    // Both lists are cleared before each fill, so repeated taps don't stack
                    // duplicate entries.
                    mDepartmentList.clear();
                    mWarehouseList.clear();
                    mDepartmentBean = GsonUtil.parseJsonToBean(response, DepartmentBean.class);
                    for (DepartmentBean.DataBean dataBean : mDepartmentBean.getData()) {
                        mDepartmentList.add(dataBean.getAssetDeptName());
                        // A new list per department is needed because each one is kept in
                        // mWarehouseList. Reusing one list would give every department the same
                        // areas.
                        mStrings = new ArrayList<>();
                        for (DepartmentBean.DataBean.AssetAreasBean assetAreasBean : dataBean.getAssetAreas()) {
                            mStrings.add(assetAreasBean.getAreaName());
                        }
                        // Putting "不限" first shifts real areas by one: area position 2 reads
                        // getAssetAreas().get(1).
                        mStrings.add(0, "不限");
                        mWarehouseList.add(mStrings);
                    }
                    // 把不限添加进集合中
                    mDepartmentList.add(0, "不限");
                    mWarehouseList.add(0, (new ArrayList<>(Arrays.asList("不限"))));

                    // 条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(AssignSearchActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置

                            if (mDepartmentList.get(options1).equals("不限")) {
                                mAssign_search_department.setText("请选择");
                                mDeptIdString = "";
                                mAreaIdString = "";
                            } else {
                                // Example: department position 1 with area position 0 shows
                                // "Dept/不限", takes the ID from getData().get(0) and leaves the
                                // area ID empty. Area position 3 reads getAssetAreas().get(2) of
                                // that department.
                                mAssign_search_department.setText(mDepartmentList.get(options1) + "/" + mWarehouseList.get(options1).get(options2));
                                mDeptIdString = TextUtil(mDepartmentBean.getData().get(options1 - 1).getAssetDeptId());
                                mAreaIdString = TextUtil(mWarehouseList.get(options1).get(options2).equals("不限") ? "" : TextUtil(mDepartmentBean.getData().get(options1 - 1).getAssetAreas().get(options2 - 1).getAssetAreaId()));
                            }
                        }
                    }).setTitleText("选择部门及存放地点")
                            .setTitleSize(DensityUtils.dp2px(AssignSearchActivity.this, 5))
                            .setTitleColor(Color.parseColor("#333333"))
                            .setSubmitColor(Color.parseColor("#F2AA46"))
                            .setCancelColor(Color.parseColor("#F2AA46"))
                            .setTextColorCenter(Color.parseColor("#F2AA46"))
                            .setTextColorOut(Color.parseColor("#666666"))
                            .setDividerColor(Color.parseColor("#CCCCCC"))
                            .setSubCalSize(DensityUtils.dp2px(AssignSearchActivity.this, 5))
                            .setLineSpacingMultiplier(2.0f)
                            .build();

                    // Two-level picker: the second column shows mWarehouseList at the index of the
                    // first column's choice.
                    pvOptions.setPicker(mDepartmentList, mWarehouseList);
                    pvOptions.show();
                }
            });
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewList() {
        mAssign_search_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AssignSearchBean.DataBean.AssetVoListBean, BaseViewHolder>(R.layout.activity_distribution_list_recyclerview, mList) {
            @Override
            protected void convert(BaseViewHolder helper, AssignSearchBean.DataBean.AssetVoListBean item) {


                // Type "1" is fixed and "2" low-value, both showing unitName. "3" is consumable,
                // with its unit taken from the unit list. Any other value sets neither the
                // category nor the unit.
                switch (item.getAssetTemplateNameType()) {
                    case "1":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.fixed);
                        helper.setText(R.id.category_assets, "固定资产");
                        helper.setText(R.id.unit, TextUtil(item.getUnitName())); // 单位
                        break;
                    case "2":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.addto);
                        helper.setText(R.id.category_assets, "低值资产");
                        helper.setText(R.id.unit, TextUtil(item.getUnitName())); // 单位
                        break;
                    case "3":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.consume);
                        helper.setText(R.id.category_assets, "消耗品");
                        // A consumable with no unit list shows "未知". Otherwise a selected row
                        // shows its chosen unit and any other row the last unit in the list.
                        if (item.getUnitList() == null || item.getUnitList().size() == 0) {
                            helper.setText(R.id.unit, "未知"); // 单位
                        } else if (item.isIfSelected() && !TextUtils.isEmpty(item.getConsumaunitName())) {
                            helper.setText(R.id.unit, item.getConsumaunitName()); // 已选单位
                        } else {
                            helper.setText(R.id.unit, TextUtil(item.getUnitList().get(item.getUnitList().size() - 1))); // 单位
                        }
                        break;
                    default:
                        break;
                }
                // For a confirmed consumable, number holds the quantity entered in the dialog.
                helper.setText(R.id.quantity, TextUtil(item.getNumber())); // 默认数量


                helper.setText(R.id.asset_code, TextUtil(item.getAssetCode())); // 资产编号
                helper.setText(R.id.asset_name, TextUtil(item.getTemplateName())); // 名称
                helper.setText(R.id.brand, TextUtil(item.getBrand())); // 品牌
                helper.setText(R.id.assets_color, TextUtil(item.getColor())); // 颜色
                helper.setText(R.id.specification, TextUtil(item.getSpecifications())); // 规格
                helper.setText(R.id.attributes, TextUtil(item.getOthers())); // 属性
                helper.setText(R.id.model, TextUtil(item.getModel())); // 型号
                helper.setText(R.id.campus, TextUtil(item.getAssetDeptName())); // 校区
                helper.setText(R.id.classroom, TextUtil(item.getAreaName())); // 教室
                helper.setText(R.id.repertoire, TextUtil(item.getTeacherName())); // 库管
                // Objects put back by getData are already flagged, so they show as marked after a
                // reload.
                helper.setBackgroundRes(R.id.distribution_image, item.isIfSelected() ? R.drawable.selected : R.drawable.noselected);
                // The listener is set again on each bind and captures this bind's helper and item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a selected row deselects it. A type "3" row gets back the number
                        // it had before its dialog was confirmed.
                        if (item.isIfSelected()) {
                            helper.setBackgroundRes(R.id.distribution_image, R.drawable.noselected);
                            if (TextUtil(item.getAssetTemplateNameType()).equals("3")) {
                                item.setNumber(mNewNumbers.get(item));
                            }
                            // getData puts the marked object itself back into mList, so the item
                            // being removed is the same instance that was added.
                            if (mDistributionList != null && mDistributionList.size() != 0)
                                mDistributionList.remove(item);
                            item.setIfSelected(!item.isIfSelected());
                        } else {
                            // Consumables need a unit and a quantity from FrameDialog before they
                            // are marked. Other types are marked at once.
                            if (TextUtil(item.getAssetTemplateNameType()).equals("3")) {

                                if (item.getUnitList() != null && item.getUnitList().size() != 0) {

                                    // The unit shown now is passed into the dialog as its starting
                                    // unit.
                                    TextView unitView = (TextView) helper.getView(R.id.unit);

                                    // The row is marked only in confirm. Cancel leaves it unmarked
                                    // and unchanged.
                                    mFrameDialog = new FrameDialog(AssignSearchActivity.this, new IFrameDialogCallBack() {
                                        @Override
                                        public void confirm(String unitName, String quantity, Integer newNumber, Integer integerPage) {
                                            // An empty or zero quantity is refused and the dialog
                                            // stays open.
                                            if (quantity.isEmpty() || Integer.parseInt(quantity) == 0) {
                                                showToast("数量不能为空或者为0");
                                            } else {
                                                // mQuantity is shared by all rows. The last
                                                // confirmed value is passed to the next dialog.
                                                mQuantity = quantity;
                                                // Stored per item so that deselecting the row
                                                // restores this number.
                                                mNewNumbers.put(item, newNumber);

                                                helper.setText(R.id.quantity, TextUtil(quantity)); // 设置数量

                                                helper.setText(R.id.unit, TextUtil(unitName)); // 设置单位
                                                item.setEndNnitName(TextUtil(unitName));
                                                item.setNumber(Integer.parseInt(quantity));
                                                item.setIntegerPage(integerPage);
                                                item.setConsumaunitName(unitName);

                                                helper.setBackgroundRes(R.id.distribution_image, R.drawable.selected);
                                                mFrameDialog.dismiss();
                                                // The item was unmarked when the click came in, so
                                                // this toggle marks it and it is added once.
                                                item.setIfSelected(!item.isIfSelected());
                                                if (item.isIfSelected()) {
                                                    mDistributionList.add(item);
                                                }
                                                InputMethodManager mInputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                                                // Closes the keyboard the dialog's quantity entry
                                                // may have opened.
                                                mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                            }

                                        }

                                        @Override
                                        public void cancel(String unitName) {

                                        }
                                    }, helper, item.getTemplateName(), item.getUnitName(), item.getNumber(), item.getUnitList(), item.getUnitNumber(), false, "分配", mQuantity, unitView.getText().toString(),
                                            item.getIntegerPage(), item.getConsumaunitName());
                                } else {
                                    // A consumable with no unit list can't be marked.
                                    showToast("数据异常，暂时无法操作");
                                }

                            } else {

                                helper.setBackgroundRes(R.id.distribution_image, R.drawable.selected);
                                item.setIfSelected(!item.isIfSelected());
                                if (item.isIfSelected()) {
                                    mDistributionList.add(item);
                                }
                            }
                        }
                    }
                });
            }
        };
        // With nested scrolling off, the NestedScrollView scrolls the whole content, so paging
        // relies on its listener rather than the adapter's load-more.
        mAssign_search_recyclerview.setNestedScrollingEnabled(false);
        // Footer view for load-more. getData ends it with loadMoreEnd(true) when a later page
        // comes back short.
        mAdapter.setLoadMoreView(new LoadRefreshView());

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals child height minus viewport height. For
                // example, content 2400 px in an 1800 px view hits it at 600. It is skipped while
                // a refresh runs, which avoids a second request at the same time.
                if (!mSwipeRefreshLayout.isRefreshing() && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    getData();
                }
            }
        });

    }

    /**
     * A pull reloads page 1 with the current filters, so marked items stay marked through
     * getData's merge.
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_yellow),
                Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
    }

    /**
     * Sends page, a size of 10 and the four filters. Empty filters are still sent as parameters.
     */
    private void getData() {
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            // Stops the spinner so a pull-to-refresh without a login doesn't spin forever.
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {

            isFirst = true;

            OkGoUtil.getInstance().OldPOST("/api/assetMaintainDetailApp/chooseAsset.do", 1).addTeacherId().page(page, 10).params("oldUseMan", mEsePersonString)
                    .params("oldDept", mDeptIdString)
                    .params("oldArea", mAreaIdString)
                    .params("assetNameOrCode", mAssetNameOrCode)
                    .request(true, new RequestCallback() {
                        @Override
                        public void success(String response) {


                            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            AssignSearchBean mAssignSearchBean = GsonUtil.parseJsonToBean(response, AssignSearchBean.class);
                            // Page 1 replaces the rows and later pages append to them.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(mAssignSearchBean.getData().getAssetVoList());
                            // An asset already selected keeps its selected item, so it shows as
                            // selected and is not added to the selection a second time.
                            for (int i = 0; i < mList.size(); i++) {
                                for (AssignSearchBean.DataBean.AssetVoListBean selected : mDistributionList) {
                                    if (selected.getAssetCommodityId() != null && selected.getAssetCommodityId().equals(mList.get(i).getAssetCommodityId())) {
                                        mList.set(i, selected);
                                    }
                                }
                            }
                            // A later page with fewer than 10 rows ends load-more: for example,
                            // page 3 with 4 rows. The appended rows still show through
                            // notifyDataSetChanged, because the adapter was given mList. A short
                            // first page takes the else branch.
                            if (page != 1 && mAssignSearchBean.getData().getAssetVoList().size() < 10) {
                                mAdapter.loadMoreEnd(true);
                            } else {
                                mAssign_search_recyclerview.setVisibility(View.VISIBLE);
                                mText_LinearLayout.setVisibility(View.GONE);
                                mAdapter.setNewData(mList);
                            }

                            // An empty first page swaps the list for the placeholder. Otherwise
                            // the page manager shows content.
                            if (page == 1 && mList.size() == 0) {
                                mAssign_search_recyclerview.setVisibility(View.GONE);
                                mText_LinearLayout.setVisibility(View.VISIBLE);
                            } else {
                                getPageManage().showSuccess();
                            }

                            mAssign_search_recyclerview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }


    /**
     * 去除null字符串
     *
     * @param text 原文本
     * @return 为空时返回空字符串
     */
    public String TextUtil(String text) {
        // Null or empty text becomes "", so no view shows "null".
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * A null Integer gives "", and 5 gives "5".
     */
    public String TextUtil(Integer number) {
        return number == null ? "" : String.valueOf(number);
    }


    /**
     * 接收跳转页面返回的数据
     *
     * @param requestCode 请求码
     * @param resultCode  状态码
     * @param dataIntent  返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        // Only result code 102 with data counts; the request code isn't checked. The user ID
        // becomes the oldUseMan filter at the next search.
        if (resultCode == 102 && dataIntent != null) {
            mAssign_search_user.setText(TextUtil(dataIntent.getStringExtra("TeacherName")));
            mEsePersonString = TextUtil(dataIntent.getStringExtra("TeacherID"));
        }
    }



}
