/*
 * Lets a signed-in user build a batch of assets to recover, pick a receiving department and
 * storage area, and post the batch to the server. Assets come back from a search screen through
 * onActivityResult, which fills two index-aligned lists: display beans shown by the RecyclerView
 * adapter, and AssetAssetBean payloads sent as the request's "list" parameter. getData fetches
 * departments with their areas and feeds a two-level picker, and the picker's selection sets the
 * department and area ids. The submit click checks both ids and a non-empty batch before
 * getAssetRecoveryData posts them, and on success both lists are emptied.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.dalnelix.teacher.interfaces.IDialogCallBack;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.AssetAssetBean;
import com.dalnelix.teacher.network.model.AssetRecoveryBean;
import com.dalnelix.teacher.network.model.DepartmentBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;

import java.util.ArrayList;

/**
 * The two asset lists held below must stay the same length and order, because a long-press delete
 * removes the same index from both.
 */
public class AssetRecoveryActivity extends BaseActivity {

    @BindView(R.id.allocation_department_lin)
    LinearLayout mAllocation_department_lin;
    @BindView(R.id.allocation_department)
    TextView mAllocation_department;
    @BindView(R.id.add_text)
    TextView mAdd_text;
    @BindView(R.id.asset_allocation_RecyclerView)
    RecyclerView mAsset_allocation_RecyclerView;
    private ArrayList<String> mDepartmentList = new ArrayList<>();/*保存集合部门*/
    private ArrayList<ArrayList<String>> mWarehouseList = new ArrayList<>();/*保存集合地点*/
    /**
     * Scratch list rebuilt for each department while parsing; each department gets a new instance,
     * so the inner lists of mWarehouseList share no storage.
     */
    private ArrayList<String> mStrings;
    private BaseQuickAdapter<AssetRecoveryBean.DataBean.AssetVoListBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place and then notifyDataSetChanged is
     * called, so it must not be reassigned.
     */
    private ArrayList<AssetRecoveryBean.DataBean.AssetVoListBean> mAssetRecoveryList = new ArrayList<>();
    @BindView(R.id.text_LinearLayout)
    LinearLayout mText_LinearLayout;
    /**
     * Department id set by the picker; it is empty until a choice is made, and the submit check
     * requires it.
     */
    private String mAssetRecoveryDeptIdString;
    /**
     * Area id set by the picker; it becomes "" when the chosen department has no areas, so submit
     * then shows the storage-location prompt instead of posting.
     */
    private String mAssetRecoveryAreaIdString;
    /**
     * Last parsed department response; picker indices are looked up in it to get ids, so it must
     * match mDepartmentList and mWarehouseList.
     */
    private DepartmentBean mDepartmentBean;
    /**
     * Request payload built from the display beans; entry i describes the same asset as entry i of
     * mAssetRecoveryList.
     */
    private ArrayList<AssetAssetBean> mAssetAssetBeanList = new ArrayList<>();

    /**
     * All four bound views route here, each through a debouncing listener set up by the binding
     * class, so a rapid double tap does not run a case twice.
     */
    @OnClick({R.id.head_back, R.id.allocation_department_lin, R.id.asset_allocation_text, R.id.add_text})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.head_back:/*标题栏左侧按钮*/
                // Leaving with a non-empty batch asks for confirmation first, since the selected
                // assets exist only in this activity and are lost on finish.
                if (mAssetRecoveryList.size() != 0) {
                    new AssignAearchDialog(AssetRecoveryActivity.this, "返回后已选择的资产会被清空，是否确认返回?", new IDialogCallBack() {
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
            case R.id.allocation_department_lin:
                // Each tap fetches the departments again and builds a new picker, rather than
                // reusing an earlier response.
                getData();
                break;
            case R.id.asset_allocation_text:
                // Submit needs a department, an area and at least one asset; otherwise a single
                // toast names the first missing piece, checking the batch, then the department,
                // then the area.
                if (!TextUtils.isEmpty(mAssetRecoveryDeptIdString) && !TextUtils.isEmpty(mAssetRecoveryAreaIdString) && mAssetRecoveryList != null && mAssetRecoveryList.size() != 0) {
                    getAssetRecoveryData();
                } else {
                    if (mAssetRecoveryList != null && mAssetRecoveryList.size() != 0) {
                        if (TextUtils.isEmpty(mAssetRecoveryDeptIdString)) {
                            showToast("请选择资产回收的部门");
                        } else if (TextUtils.isEmpty(mAssetRecoveryAreaIdString)) {
                            showToast("请选择资产回收部门下的存放地点");
                        }
                    } else {
                        showToast("没有已选择的资产，请添加资产");
                    }
                }
                break;
            case R.id.add_text:
                // Opens the search screen with an empty "key"; its result returns through
                // onActivityResult, which checks only the result code.
                Bundle bundle = new Bundle();
                bundle.putString("key", "");
                startActivityForResult(AssetRecoverySearchActivity.class, bundle);
                break;
        }
    }

    /**
     * 描述：地点信息
     */
    private void getData() {
        // No request is sent without a logged-in user id.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            return;
        }
        isFirst = true;
        OkGoUtil.getInstance()
                .OldPOST("/api/assetMaintainDetailApp/getDeptArea.do", 1)
                .addTeacherId()
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        // Both picker lists are cleared before refilling, so repeated taps do not
                        // append duplicates.
                        mDepartmentList.clear();
                        mWarehouseList.clear();
                        mDepartmentBean = GsonUtil.parseJsonToBean(response, DepartmentBean.class);
                        // Builds parallel picker data: department i's name goes in
                        // mDepartmentList[i] and its area names in mWarehouseList[i]. For a
                        // response [A with areas X,Y; B with none] this gives [A,B] and
                        // [[X,Y],[]].
                        for (DepartmentBean.DataBean dataBean : mDepartmentBean.getData()) {
                            mDepartmentList.add(dataBean.getAssetDeptName());
                            mStrings = new ArrayList<>();
                            for (DepartmentBean.DataBean.AssetAreasBean assetAreasBean : dataBean.getAssetAreas()) {
                                mStrings.add(assetAreasBean.getAreaName());
                            }
                            mWarehouseList.add(mStrings);
                        }
                        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(AssetRecoveryActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // A department with no areas shows only its name, and its area id
                                // is cleared; in the example above, choosing B shows "B" and
                                // leaves the area empty.
                                if (mWarehouseList.get(options1).isEmpty()) {
                                    mAllocation_department.setText(TextUtil(mDepartmentList.get(options1)));
                                    mAssetRecoveryDeptIdString = TextUtil(mDepartmentBean.getData().get(options1).getAssetDeptId());
                                    mAssetRecoveryAreaIdString = "";
                                    return;
                                }
                                // Otherwise the label reads "department/area", so choosing A with
                                // area index 1 shows "A/Y". Both ids are read from mDepartmentBean
                                // at the same indices.
                                mAllocation_department.setText(TextUtil(mDepartmentList.get(options1) + "/" + mWarehouseList.get(options1).get(option2)));
                                mAssetRecoveryDeptIdString = TextUtil(mDepartmentBean.getData().get(options1).getAssetDeptId());
                                mAssetRecoveryAreaIdString = TextUtil(TextUtil(mDepartmentBean.getData().get(options1).getAssetAreas().get(option2).getAssetAreaId()));
                            }
                        })
                                .setTitleText("选择部门及存放地点")
                                .setTitleSize(DensityUtils.dp2px(AssetRecoveryActivity.this, 5))
                                .setTitleColor(Color.parseColor("#333333"))
                                .setSubmitColor(Color.parseColor("#F2AA46"))
                                .setCancelColor(Color.parseColor("#F2AA46"))
                                .setTextColorCenter(Color.parseColor("#F2AA46"))
                                .setTextColorOut(Color.parseColor("#666666"))
                                .setDividerColor(Color.parseColor("#CCCCCC"))
                                .setSubCalSize(DensityUtils.dp2px(AssetRecoveryActivity.this, 4))
                                .setLineSpacingMultiplier(2.0f)
                                .build();
                        // The second-level lists are indexed by the first, so option2 counts
                        // within the chosen department's areas.
                        pvNoLinkOptions.setPicker(mDepartmentList, mWarehouseList);
                        pvNoLinkOptions.show();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_recovery;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        setPageManage(mAsset_allocation_RecyclerView);
    }

    @Override
    protected void initData() {
        initRecyclerViewList();
    }

    private void initRecyclerViewList() {
        mAsset_allocation_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AssetRecoveryBean.DataBean.AssetVoListBean, BaseViewHolder>(R.layout.activity_distribution_list_recyclerview, mAssetRecoveryList) {
            @Override
            protected void convert(BaseViewHolder helper, AssetRecoveryBean.DataBean.AssetVoListBean item) {
                // Types "1" and "2" show getUnitName(). Type "3" shows the unit chosen in the
                // quantity dialog. Any other type leaves the category and unit views unset.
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
                        helper.setText(R.id.unit, TextUtil(item.getEndNnitName()));
                        break;
                }
                // These fields are set for every type; TextUtil turns null or empty values into
                // "", so no view shows "null".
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
                helper.setVisible(R.id.distribution_image, false);    /*不显示Item右上角标*/

                // The listener is set again on every bind, so a recycled row always acts on its
                // current position.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AssignAearchDialog(AssetRecoveryActivity.this, "是否删除这个资产?", new IDialogCallBack() {
                            @Override
                            public void confirm() {
                                // The same adapter position is removed from both lists to keep
                                // them aligned; the position is read when the dialog is confirmed,
                                // not when the row is pressed.
                                mAssetRecoveryList.remove(helper.getAdapterPosition());
                                mAssetAssetBeanList.remove(helper.getAdapterPosition());
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        };
        mAsset_allocation_RecyclerView.setAdapter(mAdapter);
        mAsset_allocation_RecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());
    }

    /**
     * 描述: 接收资产搜索页返回的已选资产列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent t) {
        // Only result code 105 with data is handled; the request code is not checked.
        if (resultCode == 105 && t != null) {
            ArrayList<AssetRecoveryBean.DataBean.AssetVoListBean> recoveryList = (ArrayList<AssetRecoveryBean.DataBean.AssetVoListBean>) t.getSerializableExtra("DistributionList");
            // An empty returned list hides the RecyclerView and shows the placeholder layout
            // instead.
            if (recoveryList.size() == 0) {
                mAsset_allocation_RecyclerView.setVisibility(View.GONE);
                mText_LinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAsset_allocation_RecyclerView.setVisibility(View.VISIBLE);
                mText_LinearLayout.setVisibility(View.GONE);
            }
            // The returned list replaces the batch rather than merging with it, and the payload
            // list is rebuilt from it entry by entry in the same order.
            mAssetRecoveryList.clear();
            mAssetAssetBeanList.clear();
            mAssetRecoveryList.addAll(recoveryList);
            for (AssetRecoveryBean.DataBean.AssetVoListBean bean : recoveryList) {
                mAssetAssetBeanList.add(new AssetAssetBean(bean.getAssetCommodityId(), bean.getNumber(), bean.getEndNnitName(), bean.getUnitNumber(), bean.getUnitList()));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a null or empty string into "", and returns any other string unchanged.
     */
    public String TextUtil(String tt) {
        return TextUtils.isEmpty(tt) ? "" : tt;
    }

    /**
     * Integer overload: null gives "", and any other value gives its decimal text, so 3 gives "3".
     */
    public String TextUtil(Integer tt) {
        return tt == null ? "" : String.valueOf(tt);
    }

    /**
     * 描述：保存添加回收资产
     */
    private void getAssetRecoveryData() {
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            return;
        }
        // Posts the department id, the area id and the payload list as "list"; OkGoUtil decides
        // how the list is encoded.
        OkGoUtil.getInstance()
                .OldPOST("/api/assetMaintainDetailApp/addRecover.do", 1)
                .addTeacherId()
                .params("recoveryDept", mAssetRecoveryDeptIdString) /*回收部门*/
                .params("recoveryArea", mAssetRecoveryAreaIdString) /*回收部门存放地点*/
                .params("list", mAssetAssetBeanList)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        // On success the batch is emptied, but the chosen department and area are
                        // kept, so a new batch can go to the same place.
                        mAssetRecoveryList.clear();
                        mAssetAssetBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("回收资产成功");
                    }
                });
    }
}
