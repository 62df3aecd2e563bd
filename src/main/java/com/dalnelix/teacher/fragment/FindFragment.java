/*
 * Shows a banner cover flow, a horizontal list of hot activities and a vertical news list, and
 * fills them from two independent requests. initView builds the views and adapters and registers
 * the fragment with the default EventBus. initData sends both requests, and their callbacks use
 * the adapters from initView, so initView has to run before any response arrives. Taps reach
 * onItemClick as MessageEvents, which open NewsDetailsActivity; onDestroy ends that subscription.
 */
package com.dalnelix.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.NewsDetailsActivity;
import com.dalnelix.teacher.adapter.FindBanneradapter;
import com.dalnelix.teacher.adapter.FindHotAdapter;
import com.dalnelix.teacher.adapter.FindNewsAdapter;
import com.dalnelix.teacher.base.BaseFragment;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.HomeBean;
import com.dalnelix.teacher.network.model.MessageEvent;
import com.dalnelix.teacher.network.model.NewsBean;
import com.dalnelix.teacher.network.model.NewsBeanRequest;
import com.dashen.fancycoverflow.FancyCoverFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Home tab, for guests too: banners and hot activities from the index info, then the first page
 * of news. A tapped activity or news item opens NewsDetailsActivity.
 */
public class FindFragment extends BaseFragment {

    /**
     * The list instance given to FindBanneradapter. The index callback refills it in place and
     * then notifies the adapter, so it is never reassigned.
     */
    private final List<HomeBean.BannerListBean> mBannerList = new ArrayList<>();
    private FindBanneradapter mBannerAdapter;
    private FindHotAdapter mHotAdapter;
    private FindNewsAdapter mNewsAdapter;

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // EventBus rejects a second register of the same subscriber, so this must stay paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        FancyCoverFlow banner = getView().findViewById(R.id.fcf_banner);
        mBannerAdapter = new FindBanneradapter(activity, mBannerList);
        banner.setAdapter(mBannerAdapter);
        RecyclerView hotList = getView().findViewById(R.id.rv_hot);
        // The hot activities scroll sideways; the news list below uses the default vertical
        // layout.
        hotList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mHotAdapter = new FindHotAdapter(activity);
        hotList.setAdapter(mHotAdapter);
        RecyclerView newsList = getView().findViewById(R.id.rv_news);
        newsList.setLayoutManager(new LinearLayoutManager(activity));
        mNewsAdapter = new FindNewsAdapter(activity);
        newsList.setAdapter(mNewsAdapter);
    }

    @Override
    protected void initData() {
        // Whole seconds since the epoch as text; for example, 12345678 ms gives "12345". Both
        // requests send the same value.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The two requests are not chained, so banners and news can arrive in either order.
        mNetManager.getData(ServerApi.Api.GET_INDEX_INFO, new NewsBeanRequest(0, timeStamp),
                new JsonCallback<HomeBean>(HomeBean.class) {
                    @Override
                    public void onSuccess(HomeBean homeBean, Call call, Response response) {
                        // Clearing first makes a repeated load replace the banners instead of
                        // appending to them. addAll needs a non-null banner list in the response.
                        mBannerList.clear();
                        mBannerList.addAll(homeBean.getBannerList());
                        mBannerAdapter.notifyDataSetChanged();
                        mHotAdapter.setData(homeBean.getActivityList());
                    }
                });
        mNetManager.getData(ServerApi.Api.GET_NEWS_LIST, new NewsBeanRequest(0, timeStamp),
                new JsonCallback<NewsBean>(NewsBean.class) {
                    @Override
                    public void onSuccess(NewsBean newsBean, Call call, Response response) {
                        mNewsAdapter.setData(newsBean.getData());
                    }
                });
    }

    /**
     * MAIN delivery lets the handler start an activity whatever thread posted the event. The tag
     * picks the cast, and both branches fill the same five Bundle keys from getters that
     * NewsListBean inherits from ActivityListBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(MessageEvent event) {
        Bundle bundle = new Bundle();
        // The literal must match the tag the adapter posts. A payload of another type under this
        // tag fails the cast.
        if ("FindHotAdapter".equals(event.getTag())) {
            HomeBean.ActivityListBean bean = (HomeBean.ActivityListBean) event.getT();
            bundle.putString("newsUrl", bean.getNewsUrl());
            bundle.putString("newsShareUrl", bean.getNewsShareUrl());
            bundle.putString("title", bean.getTitle());
            bundle.putString("picUrl", bean.getFileUrl());
            bundle.putString("summary", bean.getSummary());
        } else if ("FindNewsAdapter".equals(event.getTag())) {
            HomeBean.NewsListBean bean = (HomeBean.NewsListBean) event.getT();
            bundle.putString("newsUrl", bean.getNewsUrl());
            bundle.putString("newsShareUrl", bean.getNewsShareUrl());
            bundle.putString("title", bean.getTitle());
            bundle.putString("picUrl", bean.getFileUrl());
            bundle.putString("summary", bean.getSummary());
        } else {
            // An event with any other tag opens nothing.
            return;
        }
        startActivity(NewsDetailsActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends click handling once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
