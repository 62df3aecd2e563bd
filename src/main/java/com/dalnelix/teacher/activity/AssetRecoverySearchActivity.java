/*
 * Lets the user search for assets to recover, page through the results, pick some, and return the
 * picks to the caller. Search criteria come from three places: a user picker whose answer arrives
 * in onActivityResult, a department and storage-location picker loaded from the server, and a
 * free-text field. getData posts these criteria with the current page and merges the response into
 * mList, which backs the adapter. Tapping a row toggles it into mDistributionList. Consumables
 * (type "3") first need a quantity from FrameDialog. Pull-to-refresh and new searches restart at
 * page 1, and scrolling to the bottom of the NestedScrollView requests the next page.
 */
package com.dalnelix.teacher.activity;

import android.content.Context;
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
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.dialog.AssignAearchDialog;
import com.dalnelix.teacher.dialog.FrameDialog;
import com.dalnelix.teacher.interfaces.IDialogCallBack;
import com.dalnelix.teacher.interfaces.IFrameDialogCallBack;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AssetRecoveryBean;
import com.dalnelix.teacher.network.model.DepartmentBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AssetRecoverySearchActivity extends BaseActivity {
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.assign_search_recyclerview)
    RecyclerView mAssign_search_recyclerview;
    private BaseQuickAdapter<AssetRecoveryBean.DataBean.AssetVoListBean, BaseViewHolder> mAdapter;
    private ArrayList<AssetRecoveryBean.DataBean.AssetVoListBean> mList = new ArrayList<>();
    /**
     * Holds the selected items in tap order. getData never clears it, so it survives paging and
     * refresh, and the confirm button returns it. Because getData swaps a reloaded item for the
     * matching selected object, mList and this list can hold the same item objects.
     */
    private ArrayList<AssetRecoveryBean.DataBean.AssetVoListBean> mDistributionList = new ArrayList<>();
    private FrameDialog mFrameDialog;

    @BindView(R.id.text_LinearLayout)
    LinearLayout mText_LinearLayout;
    //主布局 下拉刷新
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page index sent with each request of 10 rows. Refresh and searches reset it to 1,
     * and reaching the scroll bottom increments it before the request.
     */
    private int page = 1;//分页

    @BindView(R.id.allocation_department_lin)
    LinearLayout mAllocation_department_lin;//搜索选择部门及存放地点

    private ArrayList<String> mDepartmentList;//部门数据
    private ArrayList<ArrayList<String>> mWarehouseList;//存放地点数据
    private ArrayList<String> mStrings;//存放地点数据
    private DepartmentBean mDepartmentBean;

    @BindView(R.id.assign_search_department)
    TextView mAssign_search_department;

    @BindView(R.id.search_edit)
    EditText mSarch_edit;


    @BindView(R.id.assign_search_user)
    TextView mAssign_search_user;//默认选择使用人

    /**
     * These four criteria stay null until the user chooses or types them. A search needs at least
     * one of them to be non-empty, and all four are posted as they are.
     */
    private String mRecyclePersonString;//领用人的实体属性
    private String mRecycleDeptIdString;//领用部门实体属性
    private String mRecycleAreaIdString;//存放地点的实体属性
    private String mRecycleAttributeString;//查询条件

    //资产回收数据
    private AssetRecoveryBean mAssetRecoveryBean;

    /**
     * Holds the last quantity confirmed in any consumable's dialog. It is shared by all rows and
     * passed into the next FrameDialog that opens.
     */
    private String mQuantity = "";  //数量

    /**
     * Keyed by the item object. It holds the number FrameDialog reported when a consumable was
     * selected, and that number is written back into the item on deselect.
     */
    private Map<AssetRecoveryBean.DataBean.AssetVoListBean, Integer> mNewNumbers = new HashMap<>();//临时修改数量


    /**
     * Only the picker lists are created here; getDepartmentData builds a new mStrings for each
     * department.
     */
    public AssetRecoverySearchActivity() {
        mDepartmentList = new ArrayList<>();
        mWarehouseList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        setPageManage(mAssign_search_recyclerview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_recovery_search;
    }

    @Override
    protected void initData() {
        // No request is sent here. The list first fills from a search, a pull-to-refresh or the
        // bottom-of-scroll listener, and all three need mAdapter to exist already.
        initRecyclerViewList();
        initSwipeRefreshLayout();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewList() {
        mAssign_search_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mList itself, so when getData changes mList and calls
        // notifyDataSetChanged, the rows update.
        mAdapter = new BaseQuickAdapter<AssetRecoveryBean.DataBean.AssetVoListBean, BaseViewHolder>(R.layout.activity_distribution_list_recyclerview, mList) {
            @Override
            protected void convert(BaseViewHolder helper, AssetRecoveryBean.DataBean.AssetVoListBean item) {
                //资产类型
                switch (item.getAssetTemplateNameType()) {
                    // Only type "3" has a choosable unit and a quantity dialog. Types "1" and "2"
                    // always show the item's own unit name.
                    case "1":
                        //资产类型
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.fixed);//加载固定资产图标
                        helper.setText(R.id.category_assets, "固定资产");//加入固定资产的string
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));//加载单位
                        break;
                    case "2":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.addto);//加载低值资产图标
                        helper.setText(R.id.category_assets, "低值资产");//加入低值资产的string
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));//加载单位
                        break;
                    case "3":
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.consume);//加载消耗品图标
                        helper.setText(R.id.category_assets, "消耗品");//加入消耗品的string
                        // A selected consumable whose unit was chosen in the dialog keeps showing
                        // that chosen unit.
                        if (item.isIfSelected() && !TextUtils.isEmpty(item.getConsumaunitName())) {
                            helper.setText(R.id.unit, item.getConsumaunitName());//加载已选单位
                        } else if (item.getUnitList() != null && item.getUnitList().size() != 0) {
                            // A row not selected, or with no unit chosen yet, shows the last entry
                            // in the unit list as the default unit.
                            helper.setText(R.id.unit, TextUtil(item.getUnitList().get(item.getUnitList().size() - 1)));//加载默认单位
                        } else {
                            helper.setText(R.id.unit, "未知");//加载单位
                        }
                        break;
                }
                helper.setText(R.id.quantity, TextUtil(item.getNumber()));//数量
                helper.setText(R.id.asset_code, TextUtil(item.getAssetCode()));//资产编码
                helper.setText(R.id.asset_name, TextUtil(item.getTemplateName()));//资产名称
                helper.setText(R.id.brand, TextUtil(item.getBrand()));//品牌
                helper.setText(R.id.assets_color, TextUtil(item.getColor()));//资产颜色
                helper.setText(R.id.specification, TextUtil(item.getSpecifications()));//资产规格
                helper.setText(R.id.attributes, TextUtil(item.getOthers()));//其他属性
                helper.setText(R.id.model, TextUtil(item.getModel()));//资产型号
                helper.setText(R.id.campus, TextUtil(item.getAssetDeptName()));//校区
                helper.setText(R.id.classroom, TextUtil(item.getAreaName()));//所属教室
                helper.setText(R.id.repertoire, TextUtil(item.getTeacherName()));//所属管理员
                // The selection icon is redrawn from the item's flag on every bind, so a recycled
                // row shows the state of its current item.
                helper.setBackgroundRes(R.id.distribution_image, item.isIfSelected() ? R.drawable.selected : R.drawable.noselected);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting undoes selection in three steps: a consumable's number is
                        // restored, the item leaves mDistributionList, and the flag flips back to
                        // false.
                        if (item.isIfSelected()) {
                            helper.setBackgroundRes(R.id.distribution_image, R.drawable.noselected);
                            //点击后数量变回多少

                            if (item.getAssetTemplateNameType().equals("3")) {
                                // Puts back the number FrameDialog reported at selection time,
                                // which replaces the quantity that confirm wrote into the item.
                                item.setNumber(mNewNumbers.get(item));
                            }
                            if (mDistributionList != null && mDistributionList.size() != 0) {
                                // Removal uses equals on the item. Because getData reuses selected
                                // objects in mList, the tapped item is the same object that is
                                // held in the selection.
                                mDistributionList.remove(item);
                            }
                            item.setIfSelected(!item.isIfSelected());
                        } else {
                            // A consumable is selected only through the quantity dialog, and only
                            // when it has at least one unit to choose.
                            if (item.getAssetTemplateNameType().equals("3")) {
                                //展示数量dialog
                                if (item.getUnitList() != null && item.getUnitList().size() != 0) {
                                    TextView unitView = helper.getView(R.id.unit);
                                    // mFrameDialog holds the latest dialog so that its confirm
                                    // callback can dismiss it.
                                    mFrameDialog = new FrameDialog(AssetRecoverySearchActivity.this, new IFrameDialogCallBack() {
                                        @Override
                                        public void cancel(String unitName) {

                                        }

                                        @Override
                                        public void confirm(String unitName, String quantity, Integer number, Integer pageIndex) {
                                            // An empty or zero quantity keeps the dialog open and
                                            // shows a toast, and nothing is selected.
                                            if (!quantity.isEmpty() && Integer.parseInt(quantity) != 0) {
                                                // Example: a quantity of "5" sets the row text and
                                                // item number to 5, marks the row selected and adds
                                                // the item to mDistributionList.
                                                mQuantity = quantity;
                                                // Saves the dialog's number before item.setNumber
                                                // overwrites the item's number with the typed
                                                // quantity.
                                                mNewNumbers.put(item, number);
                                                helper.setText(R.id.quantity, TextUtil(quantity));
                                                helper.setText(R.id.unit, TextUtil(unitName));
                                                item.setEndNnitName(TextUtil(unitName));
                                                item.setNumber(Integer.parseInt(quantity));
                                                item.setIntegerPage(pageIndex);
                                                //点击回来的单位
                                                item.setConsumaunitName(unitName);
                                                helper.setBackgroundRes(R.id.distribution_image, R.drawable.selected);
                                                mFrameDialog.dismiss();
                                                // The dialog opens only from the unselected branch,
                                                // so this flip makes the flag true and the item is
                                                // added below.
                                                item.setIfSelected(!item.isIfSelected());
                                                if (item.isIfSelected()) {
                                                    mDistributionList.add(item);
                                                }
                                                //切换软键盘的开启与关闭状态
                                                ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                            } else {
                                                showToast("数量不能为空或者为0");
                                            }
                                        }
                                    }, helper, item.getTemplateName(), item.getUnitName(), item.getNumber(), item.getUnitList(), item.getUnitNumber(), false, "回收", mQuantity, unitView.getText().toString(), item.getIntegerPage(), item.getConsumaunitName());
                                } else {
                                    showToast("数据异常，暂时无法操作");
                                }

                            } else {
                                // Non-consumables are selected at once, with no quantity step.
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
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole list.
        // Paging is therefore driven by its scroll listener, not by the adapter's load-more.
        mAssign_search_recyclerview.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());
        //滚动监听
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport.
                // Example: with a 3000 px child and a 1200 px viewport, this fires at 1800.
                // Nothing is requested while a refresh is showing.
                if (!mSwipeRefreshLayout.isRefreshing() && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    getData();
                }
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_yellow), Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response callback clear mList instead of appending to it.
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.allocation_user_lin, R.id.allocation_department_lin, R.id.cancel, R.id.search_text, R.id.arrow, R.id.down, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allocation_user_lin:
                // The chosen user comes back through onActivityResult with result code 102.
                startActivityForResult(AssetsUserActivity.class, null);
                break;
            case R.id.allocation_department_lin:
                //隐藏软键盘
                InputMethodManager imm2 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the location picker opens.
                imm2.hideSoftInputFromWindow(mSarch_edit.getWindowToken(), 0);
                getDepartmentData();
                break;
            case R.id.cancel:
            case R.id.arrow:
                // Leaving with items selected asks for confirmation first. With nothing selected,
                // the screen finishes directly.
                if (mDistributionList.size() != 0) {
                    new AssignAearchDialog(this, "返回后已选择的资产会被清空，是否确认返回?", new IDialogCallBack() {
                        @Override
                        public void confirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.search_text://搜索
                mRecycleAttributeString = mSarch_edit.getText().toString();
                // The search runs if any one criterion is set. Example: with only a user chosen
                // and an empty text field, the search still runs.
                if (!TextUtils.isEmpty(mRecyclePersonString) || !TextUtils.isEmpty(mRecycleDeptIdString) || !TextUtils.isEmpty(mRecycleAreaIdString) || !TextUtils.isEmpty(mRecycleAttributeString)) {
                    //点击搜索回滑顶部
                    mNestedScrollView.fling(0);
                    mNestedScrollView.smoothScrollTo(0, 0);
                    // A new search restarts at page 1 so the old results are cleared in the
                    // callback.
                    page = 1;
                    getData();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSarch_edit.getWindowToken(), 0);
                } else {
                    new AssignAearchDialog(this, "请输入搜索条件，或者选择使用人, 或选择部门及存放地点。", new IDialogCallBack() {
                        @Override
                        public void confirm() {

                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
                break;
            case R.id.down://删除按钮搜索框内容
                // Only the field is cleared. mRecycleAttributeString keeps its old value until the
                // next search reads the field again.
                mSarch_edit.setText("");
                break;
            case R.id.confirm://确定按钮
                Intent intent = new Intent();
                // The caller receives the selected items under "DistributionList" with result code
                // 105.
                intent.putExtra("DistributionList", mDistributionList);
                setResult(105, intent);
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // With no user id, no request is sent, and the refresh spinner is stopped so it does not
        // keep turning.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        isFirst = true;//重新加载

        // The page size of 10 sent here is the same number the callback compares with to detect
        // the last page.
        OkGoUtil.getInstance().OldPOST("/api/assetMaintainDetailApp/chooseRecover.do", 1).addTeacherId().page(page, 10).
                params("useMan", mRecyclePersonString).params("useDept", mRecycleDeptIdString).
                params("area", mRecycleAreaIdString).params("assetNameOrCode", mRecycleAttributeString)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mAssetRecoveryBean = GsonUtil.parseJsonToBean(response, AssetRecoveryBean.class);
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(mAssetRecoveryBean.getData().getAssetVoList());
                        // An asset already selected keeps its selected item, so it shows as
                        // selected and is not added to the selection a second time.
                        for (int i = 0; i < mList.size(); i++) {
                            for (AssetRecoveryBean.DataBean.AssetVoListBean selected : mDistributionList) {
                                // Items are matched by asset commodity id. A selected item with a
                                // null id never replaces a row.
                                if (selected.getAssetCommodityId() != null && selected.getAssetCommodityId().equals(mList.get(i).getAssetCommodityId())) {
                                    mList.set(i, selected);
                                }
                            }
                        }
                        // Example: if page 3 returns 4 items, loadMoreEnd is called and setNewData
                        // is skipped. Those 4 rows are already in mList and appear through
                        // notifyDataSetChanged below. If page 1 returns 4 items, it takes the else
                        // branch.
                        if (page != 1 && mAssetRecoveryBean.getData().getAssetVoList().size() < 10) {   //不是第一页且加载出来不到10条
                            mAdapter.loadMoreEnd(true);   //加载全部完成
                        } else {
                            mAssign_search_recyclerview.setVisibility(View.VISIBLE);
                            mText_LinearLayout.setVisibility(View.GONE);
                            mAdapter.setNewData(mList);
                        }
                        // An empty first page hides the list and shows the empty-data layout.
                        if (page == 1 && mList.size() == 0) {//空值界面
                            mAssign_search_recyclerview.setVisibility(View.GONE);
                            mText_LinearLayout.setVisibility(View.VISIBLE);//显示空数据图
                        } else {//消除显示空数据
                            getPageManage().showSuccess();//设置加载页显示成功
                        }
                        // The adapter is attached again after each response, before the final
                        // refresh.
                        mAssign_search_recyclerview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取部门及地点数据
     */
    private void getDepartmentData() {
        // With no user id, no request is sent.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            return;
        }
        isFirst = true;//重新加载
        OkGoUtil.getInstance().OldPOST("/api/assetMaintainDetailApp/getDeptArea.do", 1).addTeacherId()
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        // Both lists are cleared so that repeated taps do not add the same
                        // departments again.
                        mDepartmentList.clear();
                        mWarehouseList.clear();
                        mDepartmentBean = GsonUtil.parseJsonToBean(response, DepartmentBean.class);
                        //获取部门名称
                        for (DepartmentBean.DataBean dataBean : mDepartmentBean.getData()) {
                            mDepartmentList.add(dataBean.getAssetDeptName());
                            // Each department gets its own area list object, so the entries in
                            // mWarehouseList stay separate.
                            mStrings = new ArrayList<>();
                            //获取存放地点名称
                            for (DepartmentBean.DataBean.AssetAreasBean assetAreasBean : dataBean.getAssetAreas()) {
                                mStrings.add(assetAreasBean.getAreaName());
                            }
                            // Putting "不限" at index 0 shifts every real area to index i+1 in the
                            // picker.
                            mStrings.add(0, "不限");
                            mWarehouseList.add(mStrings);
                        }
                        // A department "不限" with a one-entry area list is added at index 0 of both
                        // lists, which keeps them aligned. Picker department i is therefore server
                        // department i-1.
                        mDepartmentList.add(0, "不限");
                        mWarehouseList.add(0, new ArrayList(Arrays.asList("不限")));
                        OptionsPickerView oop = new OptionsPickerView.Builder(AssetRecoverySearchActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Choosing the "不限" department clears both ids, so neither one is
                                // sent.
                                if (mDepartmentList.get(options1).equals("不限")) {//是不限直接不传id
                                    mAssign_search_department.setText("请选择");
                                    mRecycleDeptIdString = "";
                                    mRecycleAreaIdString = "";
                                } else {
                                    mAssign_search_department.setText(mDepartmentList.get(options1) + "/" + mWarehouseList.get(options1).get(options2));//设置选择后文本
                                    // Both picker indexes are shifted by one to skip "不限".
                                    // Example: options1=2 and options2=3 read data.get(1) and its
                                    // assetAreas.get(2).
                                    mRecycleDeptIdString = TextUtil(mDepartmentBean.getData().get(options1 - 1).getAssetDeptId());//设置选中的部门Id
                                    // Picking the area "不限" leaves the area id empty, so the
                                    // search filters only by department.
                                    mRecycleAreaIdString = TextUtil(mWarehouseList.get(options1).get(options2).equals("不限") ? "" : TextUtil(mDepartmentBean.getData().get(options1 - 1).getAssetAreas().get(options2 - 1).getAssetAreaId()));//设置选择存放地点Id

                                }
                            }
                        }).setTitleText("选择部门及存放地点")
                                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                                .setSubmitColor(Color.parseColor("#F2AA46")) //确定按钮文字颜色
                                .setCancelColor(Color.parseColor("#F2AA46")) //取消按钮文字颜色
                                .setTextColorCenter(Color.parseColor("#F2AA46")) //设置选中项文字颜色
                                .setTextColorOut(Color.parseColor("#666666")) //设置未选中项文字颜色
                                .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线颜色
                                .setSubCalSize(15)//确定和取消按钮大小
                                .setLineSpacingMultiplier(2.0f)//行距
                                .build();
                        /*OptionsPickerView 使用 option1 option2 option3 三种表示 如果无第二级 第三级 则不用理睬即可 */
                        oop.setPicker(mDepartmentList, mWarehouseList);
                        // The picker is rebuilt and shown on every tap, using freshly loaded
                        // server data.
                        oop.show();
                    }
                });
    }

    /**
     * 为空时返回空字符串
     */
    public String TextUtil(String string) {
        // Returns "" for null or empty input and otherwise returns the input unchanged.
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public String TextUtil(Integer TextUtil) {
        // Returns "" for null; otherwise it returns the decimal text, for example 12 becomes "12".
        return TextUtil == null || TextUtils.isEmpty(String.valueOf(TextUtil)) ? "" : String.valueOf(TextUtil);
    }

    /**
     * 返回获取数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //使用人处选择
        if (resultCode == 102 && data != null) {
            // A result with code 102 and data carries the chosen user's name for display and the
            // id that is posted as useMan.
            mAssign_search_user.setText(TextUtil(data.getStringExtra("TeacherName")));//设置文本使用人名字
            mRecyclePersonString = TextUtil(data.getStringExtra("TeacherID"));//使用人的Id
        }
    }
}
