/*
 * Shows the teacher's system messages as a list and opens a message's detail screen when a row is
 * tapped. initData reads the unread count from the launching intent, builds the adapter over
 * mList, then sends one request whose status parameter depends on that count. The success callback
 * appends the parsed messages to mList and refreshes the adapter. The adapter works on mList
 * itself, so the list must be changed in place rather than replaced.
 */
package com.dalnelix.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.SystemMessageListBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;

import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class SystemMessageListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with mAdapter; it starts empty and only the request callback adds to it.
     */
    private ArrayList<SystemMessageListBean.DataBean.SystemMessageDetailBean> mList = new ArrayList<>();
    private BaseQuickAdapter<SystemMessageListBean.DataBean.SystemMessageDetailBean, BaseViewHolder> mAdapter;
    /**
     * Unread count passed in by the caller; its only use is choosing the status value sent in
     * getData.
     */
    private int mUnreadNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setToolbar(this, mToolbar, "系统消息");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the method stops here, so neither the adapter nor the request is set up
        // and the screen stays empty.
        if (bundle == null) return;
        //是否有未读系统消息
        mUnreadNum = bundle.getInt("unreadNum", 0);
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SystemMessageListBean.DataBean.SystemMessageDetailBean, BaseViewHolder>(R.layout.system_message_item_view, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMessageListBean.DataBean.SystemMessageDetailBean item) {
               helper.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       startActivity(ClassAnswerActivity.class);
                   }
               });
                // Read items (isConsume 1) get a grey title and unread ones (0) a dark one; any
                // other value leaves the title colour unchanged.
                if (item.getIsConsume()==1) {
                    //已读
                    helper.setText(R.id.title, item.getMessageTitle());
                    helper.setTextColor(R.id.title, Color.parseColor("#999999"));

                } else if (item.getIsConsume()==0){
                    helper.setText(R.id.title, item.getMessageTitle());
                    helper.setTextColor(R.id.title, Color.parseColor("#333333"));
                }
                helper.setText(R.id.title, item.getMessageTitle());
                helper.setText(R.id.desc, item.getMessage());
                helper.setText(R.id.time, item.getTime());
                // Every row shows the same bundled drawable as its image, whatever the message.
                ImageView image = (ImageView) helper.getView(R.id.headImage);
                Glide.with(SystemMessageListActivity.this).load(R.drawable.xiaoxi).into(image);
                // Tapping a row opens the detail screen with the message id, title and body as
                // strings; String.valueOf turns a null title or body into the text "null".
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("MessageId", String.valueOf(item.getMessageId()));
                        bundle.putString("messageTitle",String.valueOf(item.getMessageTitle()));
                        bundle.putString("message",String.valueOf(item.getMessage()));
                        startActivity(SystemMessageDetailsActivity.class,bundle);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        // Status is "1" when the caller reported unread messages and "2" otherwise; for example,
        // unreadNum 3 sends "1" and 0 sends "2".
        OkGoUtil.getInstance().GET("app/teacher/booking/getSystemMessageDetail.do")
                .addTeacherId()
                .page(0, 10)
                .params("status", mUnreadNum > 0 ? "1" : "2")
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        SystemMessageListBean systemMessageListBean = GsonUtil.parseJsonToBean(response, SystemMessageListBean.class);
                        // Each successful response is appended to mList without clearing it first.
                        mList.addAll(systemMessageListBean.getData().getSystemMessageDetail());
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }
}
