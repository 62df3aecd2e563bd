/*
 * Shows the signed-in user's message list in a pull-to-refresh RecyclerView, loads it page by page
 * from the server, and lets the user drag rows to reorder them or swipe a row away to delete it.
 * getMsg fills msgBeanList and advances the page counter that load-more reuses. The touch helper
 * reorders or removes entries in that same list and tells the adapter. Each response hides the
 * loading panel, and it shows either the list or the no-data panel.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dashen.utils.LogUtils;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.NewsCenterAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.DeleteMsgRequest;
import com.dalnelix.teacher.network.model.MsgBean;
import com.dalnelix.teacher.network.model.MsgCenterRequest;
import com.dalnelix.teacher.network.model.MsgListBean;
import com.dalnelix.teacher.view.BottomRefreshView;
import com.dalnelix.teacher.view.HeadRefreshView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MsgCenterActivity extends BaseActivity {

    /**
     * Next page index to request on load-more; it is reset to 0 by a successful first-page load
     * and incremented after every non-empty response.
     */
    private int page = 0;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.layout_ll_loading)
    LinearLayout mLayoutLoading;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    private NewsCenterAdapter notificationAdapter;
    /**
     * Single list holding all loaded messages, shared by the network callbacks and the drag/swipe
     * callbacks.
     */
    private List<MsgBean> msgBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_white), 66);
        initToolBar(getString(R.string.msg_center));
        mRlNoData.setOnClickListener(this);
        // The loading panel stays visible until getMsg's first callback hides it.
        mLayoutLoading.setVisibility(View.VISIBLE);
        rvNews.setVisibility(View.GONE);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setItemAnimator(new DefaultItemAnimator());
        HeadRefreshView headView = new HeadRefreshView(this);
        trlRefresh.setHeaderView(headView);
        BottomRefreshView bottomView = new BottomRefreshView(this);
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getMsg(0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Requests the next page. After the first page succeeds, page is 1, so this asks
                // for index 1.
                getMsg(page);
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created lazily so that a repeated onStart keeps the same list and adapter instead of
        // losing loaded items.
        if (msgBeanList == null)
            msgBeanList = new ArrayList<>();
        if (notificationAdapter == null) {
            notificationAdapter = new NewsCenterAdapter(this);
        }
        rvNews.setAdapter(notificationAdapter);
        // Reloads from the first page every time the activity becomes visible again.
        getMsg(0);
    }

    @Override
    protected void initData() {
        // Attaching the touch helper here relies on rvNews already being bound.
        initItemToucheHelper();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the no-data panel retries the first-page load with the loading panel shown.
        if (view.getId() == R.id.rl_no_data) {
            mLayoutLoading.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
            getMsg(0);
        }
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("MsgCenterActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // The page name must match the one passed to onPageStart for the session to be paired.
        MobclickAgent.onPageEnd("MsgCenterActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    // 上下拖动排序，左右滑动删除
    private void initItemToucheHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(3, 12) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item with adjacent swaps. From 1 to 3: swap(1,2) then swap(2,3), so
                // the dragged item lands at 3 and the two items it passed shift up by one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(msgBeanList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(msgBeanList, i, i - 1);
                    }
                }
                notificationAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // The id is read before removal, because removing first would shift another
                // message into this position.
                String msgId = msgBeanList.get(position).getMsg_id();
                deleteMsg(msgId);
                // The row is removed locally right away, whatever the delete request later
                // returns.
                msgBeanList.remove(position);
                notificationAdapter.notifyItemRemoved(position);
                notificationAdapter.notifyDataSetChanged();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvNews);
    }

    /**
     * 获取消息中心列表
     */

    private void getMsg(final int index) {
        // The timestamp is the current time in whole seconds, sent as a string.
        MsgCenterRequest request = new MsgCenterRequest(ServerApi.USER_ID, String.valueOf(200), index, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.GET_MSG_LIST, request, new JsonCallback<MsgListBean>(MsgListBean.class) {

            @Override
            public void onSuccess(MsgListBean o, Call call, Response response) {
                LogUtils.d("===onSuccess===");
                if (o != null && o.getData() != null && o.getData().size() > 0) {
                    // A non-empty first-page response replaces the list and restarts paging. Later
                    // pages are appended.
                    if (index == 0) {
                        msgBeanList.clear();
                        page = 0;
                    }
                    List<MsgBean> data = o.getData();
                    msgBeanList.addAll(data);
                    notificationAdapter.notifyDataSetChanged(msgBeanList);
                    rvNews.setVisibility(View.VISIBLE);
                    mRlNoData.setVisibility(View.GONE);
                    // The counter only advances on a non-empty page, so an empty load-more is
                    // retried with the same index next time.
                    page++;
                } else {
                    // An empty first page shows the no-data panel. An empty later page only shows
                    // a toast and keeps the list.
                    if (index == 0) {
                        rvNews.setVisibility(View.GONE);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText(R.string.message_no_data);
                    } else {
                        ToastUtils.showToast(MsgCenterActivity.this, "没有更多数据啦");
                    }

                }
                // Both refresh and load-more are finished on every response, because the same
                // callback serves either gesture.
                mLayoutLoading.setVisibility(View.GONE);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }

            @Override
            public void onErrors(String errorCode, String errorMsg) {
                LogUtils.d("===error===" + errorMsg);
                // On error, list visibility is left as it was, and only the spinners and the
                // loading panel are cleared.
                mLayoutLoading.setVisibility(View.GONE);
                ToastUtils.showToast(MsgCenterActivity.this, errorMsg);
                trlRefresh.finishRefreshing();
                trlRefresh.finishLoadmore();
            }

        });
    }

    /**
     * 删除该通知
     */
    private void deleteMsg(String msgId) {
        // The delete request is sent without waiting for its result. Success and errors are only
        // logged.
        DeleteMsgRequest request = new DeleteMsgRequest(ServerApi.USER_ID, 200, msgId, String.valueOf(System.currentTimeMillis() / 1000));
        mNetManager.getData(ServerApi.Api.DELETE_NOTIFICATION, request, new JsonCallback<Object>(Object.class) {

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                LogUtils.d("===onSuccess===");
            }

            @Override
            public void onErrors(String errorCode, String errorMsg) {
                LogUtils.d("===error===" + errorMsg);
            }

            // Server messages for the delete, after the base handling, are shown to the user as a
            // toast.
            @Override
            public void onMessage(String msgCode, String msg) {
                super.onMessage(msgCode, msg);
                ToastUtils.showToast(MsgCenterActivity.this, msg);
            }
        });
    }
}
