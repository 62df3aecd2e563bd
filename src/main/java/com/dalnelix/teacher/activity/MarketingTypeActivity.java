/*
 * Shows a paged list of student records for the time and category codes passed in the intent,
 * fetched from MARKETING_COURSE_LIST. initData reads the extras, wires pull-to-refresh and
 * load-more to the shared page counter index, and requests page 0. The screen button opens a popup
 * of three checkboxes that edit checkin; its confirm button copies the checked codes into
 * accessSources, which every request sends, and reloads from page 0. The response callback
 * replaces the adapter data for page 0 and appends for later pages, and a failed load rolls the
 * counter back.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.CollecthistoryAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.LscjBean;
import com.dalnelix.teacher.network.model.LscqListRequest;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketingTypeActivity  extends BaseActivity {
    private XRecyclerView market_type_recycle;
   /**
    * Filled from the intent extras "time" and "position"; both are sent with every list request
    * and make up the title.
    */
   private String queryTime,studentType;
private CollecthistoryAdapter adapter;
    private TextView title,tv_screen;
    private ImageView back;

    /**
     * Source codes sent with every request. They start as all three codes and are replaced by the
     * checked subset when the popup is confirmed, so the length ranges from 0 to 3.
     */
    private String[] accessSources;
    private CheckBox checkone;
    private CheckBox checktwo;
    private CheckBox checkthree;
    private Button btn;
    /**
     * Scratch list used only by the popup's confirm button to gather non-empty checkin slots; it
     * is cleared after each use.
     */
    List<String> list=new ArrayList();
    /**
     * One slot per checkbox, holding "1", "2" or "3" while that box is checked and "" otherwise.
     * It outlives the popup, so unconfirmed choices are still here the next time the popup opens.
     */
    String[] checkin = {"","",""};
    /**
     * Scratch marks rebuilt from checkin each time the popup opens: slot i becomes i+1 when
     * checkin[i] is non-empty, then all are reset to 0.
     */
    int[] checked = new int[3];

    private List<LscjBean.DataBean.StudentsBean> lscjBeanList;
    /**
     * Page number of the latest request: 0 on refresh, incremented before a load-more, decremented
     * when that load fails.
     */
    private int index;
    private TwinklingRefreshLayout mRefreshLayout;

    private LinearLayout linearLayout;
    private RelativeLayout mRlNoData;
    private TextView mTvNoData;

    @Override
    protected void initView() {
        setImmerseLayout(MarketingTypeActivity.this);
        // All three codes by default, so the first request asks for every source and the first
        // popup opens with every box checked.
        accessSources = new String[]{"","",""};
        accessSources[0] = "1";
        accessSources[1] = "2";
        accessSources[2] = "3";
        tv_screen = findViewById(R.id.tv_screen);

        market_type_recycle = findViewById(R.id.market_type_recycle);
        adapter =new CollecthistoryAdapter(this);


        title = findViewById(R.id.tv_title);
        back = findViewById(R.id.iv_back);
        linearLayout = findViewById(R.id.layout_ll_loading);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRlNoData = findViewById(R.id.rl_no_data);
        mTvNoData = findViewById(R.id.tv_no_data);

        mRlNoData.setOnClickListener(this);

        // Enables both gestures of XRecyclerView; the matching callbacks are set in initData.
        market_type_recycle.setLoadingMoreEnabled(true);
        market_type_recycle.setPullRefreshEnabled(true);
        LinearLayoutManager linearLayoutManager=new  LinearLayoutManager(MarketingTypeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        market_type_recycle.setLayoutManager(linearLayoutManager);
        market_type_recycle.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marketing_type;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        queryTime = intent.getStringExtra("time");
        studentType =intent.getStringExtra("position");
        index=0;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert(v);
            }
        });

        // Refresh restarts at page 0. Load-more increments first so that index equals the page
        // being requested, which is what onErrors compares against when it undoes the step.
        market_type_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index=0;
                getSczyList(index);
            }

            @Override
            public void onLoadMore() {
                index++;
                getSczyList(index);
            }
        });
        getSczyList(index);

        // The title is queryTime plus a label for category code 0 to 3. Any other code leaves the
        // title as the layout set it.
        if ("0".equals(studentType)){
            title.setText(queryTime+"   "+"未分配");
        }else

        if (studentType.equals("1")){
            title.setText(queryTime+"   "+"有效");
        }else if (studentType.equals("2")){
            title.setText(queryTime+"   "+"无效");
        }else if (studentType.equals("3")){
            title.setText(queryTime+"   "+"待确认");
        }
    }
    /**
     * Builds and shows the filter popup below the tapped view, dims the window while it is open,
     * and restores each box from the applied filter and the pending checkin choices.
     */
    private void alert(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.dioing, null);

        // -2 is WRAP_CONTENT for both width and height. The last argument makes the popup
        // non-focusable.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2, false);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Below API 24 the popup drops down from the anchor. From API 24 it is placed at x 750 and
        // just under the anchor's bottom edge; for example, with the anchor top on screen at 120
        // and a height of 60, y is 180.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.showAsDropDown(v);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 750, location[1] + v.getHeight());
        }

        // Dims the whole activity to 70% opacity while the popup is open; the dismiss listener
        // sets it back to 1.0.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        checkone = view.findViewById(R.id.checkone);
        checktwo = view.findViewById(R.id.checktwo);
        checkthree = view.findViewById(R.id.checkthree);
        btn =  view.findViewById(R.id.btn);

        // Turns the pending choices into marks; for example, checkin {"1","","3"} gives checked
        // {1,0,3}.
        for (int i = 0; i < checkin.length; i++) {
            if (!"".equals(checkin[i])){
                checked[i]=i+1;
            }
        }

        // First checks every box whose code is in the applied filter. These calls run before the
        // listeners are attached, so they do not touch checkin.
        for (int i = 0; i < accessSources.length; i++) {
            if ("1".equals(accessSources[i])){
                checkone.setChecked(true);
            }
            if ("2".equals(accessSources[i])){
                checktwo.setChecked(true);
            }
            if ("3".equals(accessSources[i])){
                checkthree.setChecked(true);
            }

        }

        // Then also checks boxes that were ticked but never confirmed, so these calls can only add
        // checks, never remove them.
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]==1){
                checkone.setChecked(true);
            }if (checked[i]==2){
                checktwo.setChecked(true);
            }if (checked[i]==3){
                checkthree.setChecked(true);
            }


        }
        // Clears the marks so they do not carry over, then rewrites checkin from the boxes as they
        // now show. This keeps the two in step before the listeners take over.
        checked = new int[3];
        if (checkone.isChecked()){
            checkin[0] = "1";
        }else {
            checkin[0] = "";
        }
        if (checktwo.isChecked()){
            checkin[1] = "2";
        }else {
            checkin[1] = "";
        }
        if (checkthree.isChecked()){
            checkin[2] = "3";
        }else {
            checkin[2] = "";
        }



        // Each listener keeps its own checkin slot in step with its box, storing the box's code
        // when checked.
        checkone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[0] = "1";
                }else {
                    checkin[0] = "";
                }




            }
        });

        checktwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[1] = "2";
                }else {
                    checkin[1] = "";
                }



            }
        });

        checkthree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkin[2] = "3";
                }else {
                    checkin[2] = "";
                }



            }
        });


        // Confirm keeps the non-empty slots in order; for example, only boxes two and three
        // checked gives accessSources {"2","3"}, and no boxes checked gives an empty array. It
        // then reloads from page 0 and closes the popup.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                for (int i = 0; i < checkin.length; i++) {
                    if (!"".equals(checkin[i])){
                        list.add(checkin[i]);
                    }
                }
                accessSources = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    accessSources[i] = list.get(i);
                    Log.e("TAG", "getSczyList: "+accessSources[i]);
                }
                // Cleared so the next confirm does not repeat these codes.
                list.clear();

                // Reset so the response is treated as page 0 and replaces the list instead of
                // appending to it.
                index = 0;
                getSczyList(0);
                popupWindow.dismiss();
            }
        });


    }

    /**
     * The parameter shadows the index field, so the callback compares the page it requested
     * against the field's current value. The timestamp is milliseconds times 1000, and
     * concatenating a null queryTime or studentType with "" sends the text "null".
     */
    private void getSczyList(int index) {
        LscqListRequest lscqListRequest=new LscqListRequest(
                ServerApi.USER_ID+"",
                index+"",
                String.valueOf(System.currentTimeMillis()*1000),
                queryTime+""
                ,studentType+""
                ,accessSources
        );

        mNetManager.getData(ServerApi.Api.MARKETING_COURSE_LIST, lscqListRequest, new JsonCallback<LscjBean.DataBean>(LscjBean.DataBean.class) {
            @Override
            public void onSuccess(LscjBean.DataBean bean, Call call, Response response) {
                // A non-null students list shows the recycler and hides the empty view. Page 0
                // replaces the adapter data and later pages append, each from a fresh copy of the
                // response list.
                if (bean.getStudents() != null) {

                    market_type_recycle.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);

                    lscjBeanList = new ArrayList<>();
                    lscjBeanList.addAll(bean.getStudents());
                    if (index == 0) {
                        adapter.setData(lscjBeanList);
                    } else {
                        adapter.addData(lscjBeanList);
                    }
                } else {
                    // With no students, the empty view is shown only for page 0. For any page a
                    // toast appears and the empty-view text is set.
                    if (index==0){
                        market_type_recycle.setVisibility(View.GONE);
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showToast(MarketingTypeActivity.this,"没有更多数据了");
                    mTvNoData.setText("没有更多数据");

                }

                // Both completion calls run so that whichever indicator is active, refresh or
                // load-more, stops.
                market_type_recycle.loadMoreComplete();
                market_type_recycle.refreshComplete();
            }

            @Override
            public void onErrors(String code, String message) {
                Log.e("--数据请求--", message);
                LogUtils.d("===erro= =="+message);
                // Rolls back only a load-more page that is still current. For example, a failed
                // page 3 sets index back to 2, so the next load-more asks for 3 again; if a
                // refresh has already reset the field to 0, it is left alone.
                if (index > 0 && MarketingTypeActivity.this.index == index) {
                    MarketingTypeActivity.this.index--;
                }
                market_type_recycle.loadMoreComplete();
                market_type_recycle.refreshComplete();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
