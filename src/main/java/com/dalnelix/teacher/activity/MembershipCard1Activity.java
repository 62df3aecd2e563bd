/*
 * Fetches the membership cards for the studentId in the intent and lists them, showing a loading
 * view until the response arrives. Cards with a balance of 0 are gathered into zerodata. The xsok
 * button is shown only when such cards exist, and pressing it hands them to the adapter's
 * setNewData and hides the button. Tapping the empty view retries the fetch. Analytics page start
 * and end are paired with resume and pause, and onDestroy posts the Integer 1 on the default
 * EventBus.
 */
package com.dalnelix.teacher.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.MembershipCardAdapter1;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.MembershipCardBean;
import com.dalnelix.teacher.network.model.MembershipCardRequest;
import com.dalnelix.teacher.network.model.MembershipcardList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MembershipCard1Activity extends BaseActivity {

    @BindView(R.id.rv_membersip_card)
    RecyclerView rvMembersipCard;

    @BindView(R.id.xsok)
    Button xsok;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;


    private MembershipCardAdapter1 membershipCardAdapter1;
    private String studentId;

    /**
     * Rebuilt on each successful response. The button listener reads the field when clicked, so it
     * always uses the latest list.
     */
    private List<MembershipCardBean.DataBean> zerodata;
    /**
     * Empty list passed as the second argument to the adapter's setData; nothing here adds to it.
     */
    private List<MembershipCardBean.DataBean> newList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membersip_card;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 0x42);
        initToolBar(getString(R.string.membership_card));
        lineHor.setVisibility(View.INVISIBLE);

        mRlNoData.setOnClickListener(this);
        // Starts in the loading state with the list hidden; getCardList's callback decides what
        // shows next.
        mLayoutLoading.setVisibility(View.VISIBLE);
        rvMembersipCard.setVisibility(View.GONE);

        rvMembersipCard.setLayoutManager(new LinearLayoutManager(this));
        rvMembersipCard.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            studentId = intent.getStringExtra("studentId");
        }
        // The adapter starts with an empty list, so the RecyclerView has an adapter before the
        // request returns.
        List<MembershipCardBean.DataBean> beanList = new ArrayList<>();

        membershipCardAdapter1 = new MembershipCardAdapter1(this);
        membershipCardAdapter1.setData(beanList);
        rvMembersipCard.setAdapter(membershipCardAdapter1);
        getCardList();
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first. Then a tap on the empty view restores the loading state and
        // fetches again.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_no_data:
                mLayoutLoading.setVisibility(View.VISIBLE);
                rvMembersipCard.setVisibility(View.GONE);
                getCardList();
                break;
        }
    }

    private void getCardList() {
        // The timestamp is in seconds. studentId is null when there is no intent or no extra.
        MembershipCardRequest request = new MembershipCardRequest(studentId, String.valueOf(System.currentTimeMillis() / 1000));

        mNetManager.getData(ServerApi.Api.MEMBERSHIP_CARD, request, new JsonCallback<MembershipcardList>(MembershipcardList.class) {
            @Override
            public void onSuccess(MembershipcardList  membershipCardlist, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                // The success branch needs a non-null response with a non-empty data list.
                // Otherwise the list and button are hidden and the empty-view text is set.
                if (membershipCardlist != null && membershipCardlist.getData() != null&&membershipCardlist.getData().size()>0) {

                    zerodata = new ArrayList<>();
                    // For example, balances 0, 50, 0 put the first and third cards into zerodata
                    // and make the button visible.
                    for (int i = 0; i < membershipCardlist.getData().size(); i++) {
                        if (membershipCardlist.getData().get(i).getBalance()==0){
                            zerodata.add(membershipCardlist.getData().get(i));
                        }
                    }
                    if (zerodata.size()==0){
                        xsok.setVisibility(View.INVISIBLE);
                    }else {
                        xsok.setVisibility(View.VISIBLE);
                        xsok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                membershipCardAdapter1.setNewData(zerodata);

                                xsok.setVisibility(View.INVISIBLE);
                            }
                        });
                    }

                    // The full list goes to the adapter whether or not any zero-balance cards
                    // exist.
                    membershipCardAdapter1.setData(membershipCardlist.getData(),newList);
                    rvMembersipCard.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                } else {
                    rvMembersipCard.setVisibility(View.GONE);
                    mTvNoData.setText("当前没有会员卡快去办理一张吧");
                    xsok.setVisibility(View.GONE);
                }
                // Loading ends in both branches.
                mLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(String code, String message) {
                // An error only hides the loading view and shows the message. The list and empty
                // view keep the visibility they had.
                mLayoutLoading.setVisibility(View.GONE);
                LogUtils.d("===error===" + message);
                ToastUtils.showToast(MembershipCard1Activity.this, message);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start under the fixed name "MembershipCardActivity"; onPause ends the
        // same page.
        MobclickAgent.onPageStart("MembershipCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MembershipCardActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the Integer 1 to subscribers on the default EventBus each time this screen is
        // destroyed.
        EventBus.getDefault().post(1);
    }


}
