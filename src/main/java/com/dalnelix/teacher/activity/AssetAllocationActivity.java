/*
 * Lets a user build a list of assets, choose a recipient, a department and a storage area, and
 * then send the allocation to the server. Assets come back from AssignSearchActivity in
 * onActivityResult and are kept in two index-aligned lists: mDistriList feeds the RecyclerView,
 * and mAssetAssetBeanList is the request payload, so the code always clears, fills and trims the
 * two together. The recipient comes back from AssetsUserActivity, and the department and area come
 * from a two-level picker that getData fills from the network. onViewClicked routes every tap. The
 * submit tap calls getAssetAllocationData only once all three ids and at least one asset are
 * present.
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
import com.dalnelix.teacher.network.model.AssignSearchBean;
import com.dalnelix.teacher.network.model.DepartmentBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.LoadRefreshView;

import java.util.ArrayList;

public class AssetAllocationActivity extends BaseActivity {
    @BindView(R.id.allocation_user_lin)
    LinearLayout mAllocation_user_linn;
    @BindView(R.id.allocation_department_lin)
    LinearLayout mAllocation_department_lin;
    @BindView(R.id.allocation_user_na)
    TextView mAllocation_user_na;//分配使用人
    @BindView(R.id.allocation_department)
    TextView mAllocation_department;//分配使用人部门
    @BindView(R.id.add_text)
    TextView mAdd_text;//搜索跳转
    @BindView(R.id.asset_allocation_text)
    TextView mAsset_allocation_text;//资产使用分配
    @BindView(R.id.asset_allocation_RecyclerView)
    RecyclerView mAsset_allocation_RecyclerView;
    @BindView(R.id.text_LinearLayout)
    LinearLayout mText_LinearLayout;

    /**
     * Built over mDistriList itself, so edits to that list appear after notifyDataSetChanged.
     */
    private BaseQuickAdapter<AssignSearchBean.DataBean.AssetVoListBean, BaseViewHolder> mAdapter;
    /**
     * Parallel with mWarehouseList: index i here is department i, whose area names sit at
     * mWarehouseList index i.
     */
    private ArrayList<String> mDepartmentList = new ArrayList<>();//部门列表
    /**
     * One inner list per department, which is the shape the two-level picker's setPicker takes.
     */
    private ArrayList<ArrayList<String>> mWarehouseList = new ArrayList<>();//仓库列表
    /**
     * Last parsed department response, kept so that picker positions can be mapped back to
     * department and area ids.
     */
    private DepartmentBean mDepartmentBean;
    /**
     * Replaced with a new list for each department in getData, so every entry in mWarehouseList is
     * a separate list.
     */
    private ArrayList<String> mStrings;
    /**
     * Null until a user is picked; the submit tap checks these three ids with TextUtils.isEmpty.
     */
    private String AssetAllocationTeacherIdString;//受领人Id
    private String AssetAllocationDeptIdString;//部门Id
    private String AssetAllocationAreaIdString;//存放地点id
    /**
     * Shown rows; position i matches position i of mAssetAssetBeanList.
     */
    private ArrayList<AssignSearchBean.DataBean.AssetVoListBean> mDistriList = new ArrayList<>();//资产分配列表
    /**
     * Request payload built from mDistriList in the same order, so removals must hit the same
     * index in both lists.
     */
    private ArrayList<AssetAssetBean> mAssetAssetBeanList = new ArrayList<>();//资产分配list

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_allocation;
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

    @OnClick({R.id.allocation_user_lin, R.id.add_text, R.id.allocation_department_lin, R.id.asset_allocation_text,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // Asks before leaving only when assets are selected, because finishing discards
                // them; with an empty list it finishes at once.
                if (mDistriList.size()!=0) {
                    new AssignAearchDialog(AssetAllocationActivity.this, "返回后已选择的资产会被清空，是否确认返回?",
                            new IDialogCallBack() {
                                @Override
                                public void confirm() {
                                    finish();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                }else {
                    finish();
                }

                break;
            case R.id.allocation_user_lin:
                // The chosen user comes back in onActivityResult under result code 102.
                startActivityForResult(AssetsUserActivity.class, null);
                break;
            case R.id.add_text:
                Bundle bundle = new Bundle();
                bundle.putString("key", "");
                // The selected assets come back under result code 105 and replace the current
                // list.
                startActivityForResult(AssignSearchActivity.class, bundle);
                break;
            case R.id.allocation_department_lin://部门分配搜索
                // The picker is built only after the response arrives, so each tap fetches the
                // departments again.
                getData();//获取部门仓库列表
                break;
            case R.id.asset_allocation_text://资产使用分配
                // Submission needs a user id, a department id, an area id and a non-empty asset
                // list.
                if (!(TextUtils.isEmpty(AssetAllocationTeacherIdString)) && !(TextUtils.isEmpty(AssetAllocationDeptIdString)) && !(TextUtils.isEmpty(AssetAllocationAreaIdString)) && mDistriList != null && mDistriList.size() != 0) {
                    getAssetAllocationData();
                } else {
                    // Only the first missing item is reported, in this order: assets, user,
                    // department, area. For example, with assets and a user but no department, the
                    // department prompt is shown.
                    if (mDistriList == null || mDistriList.size() == 0) {
                        showToast("没有已选择的资产，请添加资产");
                    } else if (TextUtils.isEmpty(AssetAllocationTeacherIdString)) {
                        showToast("请选择资产分配的使用人");
                    } else if (TextUtils.isEmpty(AssetAllocationDeptIdString)) {
                        showToast("请选择资产分配的部门");
                    } else if (TextUtils.isEmpty(AssetAllocationAreaIdString)) {
                        showToast("请选择资产分配部门下的存放地点");
                    }
                }
                break;
        }
    }

    //适配器列表
    private void initRecyclerViewList() {
        mAsset_allocation_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AssignSearchBean.DataBean.AssetVoListBean, BaseViewHolder>
                (R.layout.activity_distribution_list_recyclerview, mDistriList) {
            @Override
            protected void convert(BaseViewHolder helper, AssignSearchBean.DataBean.AssetVoListBean item) {
                // Other type values set neither the category badge nor the unit text.
                switch (item.getAssetTemplateNameType()) {
                    case "1"://资产类型:1为固定类型，
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.fixed);//设置背景
                        helper.setText(R.id.category_assets, "固定资产");//资产类型
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));//单位
                        break;

                    case "2"://资产类型:2为低值，
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.addto);//设置背景
                        helper.setText(R.id.category_assets, "低值资产");//资产类型
                        helper.setText(R.id.unit, TextUtil(item.getUnitName()));//单位
                        break;
                    case "3"://资产类型:3为消耗品
                        helper.setBackgroundRes(R.id.category_assets, R.drawable.consume);//设置背景
                        helper.setText(R.id.category_assets, "消耗品");//资产类型
                        // Consumables take their unit from getEndNnitName instead of getUnitName.
                        helper.setText(R.id.unit, TextUtil(item.getEndNnitName()));//单位
                        break;
                }
                helper.setText(R.id.quantity, TextUtil(item.getNumber()));//数量
                helper.setText(R.id.asset_code, TextUtil(item.getAssetCode()));//资产编码
                helper.setText(R.id.asset_name, TextUtil(item.getTemplateName()));//资产名称
                helper.setText(R.id.brand, TextUtil(item.getBrand()));//品牌
                helper.setText(R.id.assets_color, TextUtil(item.getColor()));//颜色
                helper.setText(R.id.specification, TextUtil(item.getSpecifications()));//规格
                helper.setText(R.id.attributes, TextUtil(item.getOthers()));//其他属性
                helper.setText(R.id.model, TextUtil(item.getModel()));//型号
                helper.setText(R.id.campus, TextUtil(item.getAssetDeptName()));//部门
                helper.setText(R.id.classroom, TextUtil(item.getAreaName()));//存放地点
                helper.setText(R.id.repertoire, TextUtil(item.getTeacherName()));//使用人
                // This list never shows the distribution_image marker.
                helper.setVisible(R.id.distribution_image, false);
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AssignAearchDialog(AssetAllocationActivity.this, "是否删除这个资产?",
                                new IDialogCallBack() {
                                    @Override
                                    public void confirm() {
                                        // Removes the same adapter position from both lists so the
                                        // payload stays aligned with what is displayed.
                                        mDistriList.remove(helper.getAdapterPosition());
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
        // With nested scrolling off, the list does not pass scroll deltas to a nested-scrolling
        // parent.
        mAsset_allocation_RecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setLoadMoreView(new LoadRefreshView());
    }

    /**
     * 获取部门列表
     */
    private void getData() {
        // Without a logged-in user id, no request is sent.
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
                    public void success(String json) {
                        // Clearing before refilling keeps the two lists parallel and stops
                        // duplicates when the user taps again.
                        mDepartmentList.clear();
                        mWarehouseList.clear();
                        mDepartmentBean = GsonUtil.parseJsonToBean(json, DepartmentBean.class);
                        // Each department adds its name and a fresh list of its area names; a
                        // department without areas adds an empty list.
                        for (DepartmentBean.DataBean mDataBean : mDepartmentBean.getData()) {
                            mDepartmentList.add(mDataBean.getAssetDeptName());//部门列表
                            mStrings = new ArrayList<>();
                            for (DepartmentBean.DataBean.AssetAreasBean mAssetArea : mDataBean.getAssetAreas()) {
                                mStrings.add(mAssetArea.getAreaName());
                            }
                            mWarehouseList.add(mStrings);//仓库列表
                        }
                        OptionsPickerView build = new OptionsPickerView.Builder(AssetAllocationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            // options1 is the department position and options2 is the area
                            // position within it; the third level is unused.
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                if (mWarehouseList.get(options1).isEmpty()) {
                                    // For a department with no areas, options2 cannot index a
                                    // list, so only the name is shown and the area id is cleared.
                                    // Submission then stops at the area prompt.
                                    mAllocation_department.setText(mDepartmentList.get(options1));
                                    AssetAllocationDeptIdString = TextUtil(mDepartmentBean.getData().get(options1).getAssetDeptId());
                                    AssetAllocationAreaIdString = "";
                                    return;
                                }
                                // For example, department "A" with area "B" shows "A/B", and both
                                // ids are read from mDepartmentBean at the same positions.
                                mAllocation_department.setText(mDepartmentList.get(options1) + "/" + mWarehouseList.get(options1).get(options2));
                                AssetAllocationDeptIdString = TextUtil(mDepartmentBean.getData().get(options1).getAssetDeptId());
                                AssetAllocationAreaIdString = TextUtil(TextUtil(mDepartmentBean.getData().get(options1).getAssetAreas().get(options2).getAssetAreaId()));
                            }
                        }).setTitleText("选择部门及存放地点")
                                .setTitleSize(DensityUtils.dp2px(AssetAllocationActivity.this, 5))
                                .setTitleColor(Color.parseColor("#333333"))
                                .setSubmitColor(Color.parseColor("#F2AA46"))
                                .setCancelColor(Color.parseColor("#F2AA46"))
                                .setTextColorCenter(Color.parseColor("#F2AA46"))
                                .setTextColorOut(Color.parseColor("#666666"))
                                .setDividerColor(Color.parseColor("#CCCCCC"))
                                .setSubCalSize(DensityUtils.dp2px(AssetAllocationActivity.this, 4))
                                .setLineSpacingMultiplier(2f)
                                .build();
                        // Passing both lists makes the second column follow the department chosen
                        // in the first.
                        build.setPicker(mDepartmentList, mWarehouseList);
                        build.show();
                    }
                });
    }



    /**
     * 资产分配
     */
    private void getAssetAllocationData() {
        // Without a logged-in user id, no request is sent.
        if (ServerApi.USER_ID.isEmpty()) {
            showToast("请先登录!");
            return;
        }
        // Sends the recipient, department and area ids together with the whole payload list under
        // the "list" parameter.
        OkGoUtil.getInstance()
                .OldPOST("/api/assetMaintainDetailApp/addAsset.do", 1)
                .addTeacherId()
                .params("getTeacherId", AssetAllocationTeacherIdString)//使用人Id
                .params("getDeptId", AssetAllocationDeptIdString)//部门Id
                .params("getAreaId", AssetAllocationAreaIdString)//存放地点id
                .params("list", mAssetAssetBeanList)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String json) {
                        // Clears both lists together on success; the chosen user, department and
                        // area stay for a further allocation.
                        mDistriList.clear();
                        mAssetAssetBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("分配资产成功");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode tells the two returning screens apart; requestCode is not checked, and
        // results without data are ignored.
        if (resultCode == 102 && data != null) {
            mAllocation_user_na.setText(TextUtil(data.getStringExtra("TeacherName")));//使用人
            AssetAllocationTeacherIdString = TextUtil(data.getStringExtra("TeacherID"));//使用人Id
        }
        if (resultCode == 105 && data != null) {
            ArrayList<AssignSearchBean.DataBean.AssetVoListBean> DistributionList = (ArrayList<AssignSearchBean.DataBean.AssetVoListBean>) data.getSerializableExtra("DistributionList");
            // Shows the list when assets came back, and the empty-state layout otherwise.
            if (DistributionList.size() == 0) {
                mAsset_allocation_RecyclerView.setVisibility(View.GONE);
                mText_LinearLayout.setVisibility(View.VISIBLE);
            } else {
                mAsset_allocation_RecyclerView.setVisibility(View.VISIBLE);
                mText_LinearLayout.setVisibility(View.GONE);
            }
            // The returned list replaces the current selection rather than adding to it.
            mDistriList.clear();
            mAssetAssetBeanList.clear();
            mDistriList.addAll(DistributionList);
            for (AssignSearchBean.DataBean.AssetVoListBean mAssetAssetBean : DistributionList) {
                // Builds one payload entry per asset, in list order, so the two lists stay
                // index-aligned.
                mAssetAssetBeanList.add(new AssetAssetBean(mAssetAssetBean.getAssetCommodityId(),
                        mAssetAssetBean.getNumber(),
                        mAssetAssetBean.getEndNnitName(),
                        mAssetAssetBean.getUnitNumber(),
                        mAssetAssetBean.getUnitList()));
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 防止部分字段为null
     */
    public String TextUtil(String userName) {
        // Turns null or empty text into "", so views never receive null.
        return TextUtils.isEmpty(userName) ? "" : userName;
    }
    public String TextUtil(Integer userName) {
        // Turns null into "" and otherwise gives the decimal form, so 3 becomes "3".
        return userName == null ? "" : String.valueOf(userName);
    }
}
