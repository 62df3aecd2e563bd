/*
 * Shows the teacher's message center as a paged, swipeable list, loading ten entries at a time
 * from the server, with a header badge for unread system messages. getData is the only loader.
 * Pull-to-refresh sets page to 0, load-more adds 1, and a successful status change in
 * setItemStatus sets it back to 0 and reloads. A page-0 response replaces mList and any other page
 * is appended to it; MyAdapter, wrapped in an LRecyclerViewAdapter, then redraws from mList. Row
 * buttons pin, unpin, mark or delete an entry by sending a numeric status with its
 * onlineBookingId.
 */
package com.dalnelix.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.MessageListBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.LoadViewHelper;
import com.dalnelix.teacher.view.SwipeMenuView;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mAdapter;
    /**
     * Rows from every page loaded since the last page-0 load. MyAdapter indexes it directly, so
     * its size is the item count.
     */
    private ArrayList<MessageListBean.DataBean.ListBean> mList = new ArrayList<>();
    private MessageListBean messageListBean;
    /**
     * Zero-based page index sent with each request. Refresh and status changes set it back to 0,
     * and load-more adds 1 before requesting.
     */
    private int page = 0;
    /**
     * Data object of the latest response, carrying the system unread count. It is null until the
     * first successful load, and the header click then treats it as 0 unread.
     */
    private MessageListBean.DataBean systemMessagesMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mToolbar and mRecyclerView through MessageListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        setToolbar(this, mToolbar, "消息中心");
        initRecyclerView();
        // The row above the list opens the system messages, telling them whether any are unread.
        findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("unreadNum", systemMessagesMap == null ? 0 : systemMessagesMap.getSystemUnreadNum());
                startActivity(SystemMessageListActivity.class, bundle);
            }
        });
        // Runs after initRecyclerView, because the success callback writes into mAdapter.
        getData();
        setPageManage(mRecyclerView);
    }

    @Override
    protected void initData() {

    }

    private void getData() {
        // Requests page `page` with a page size of 10; the same 10 is passed to refreshComplete in
        // the callback.
        OkGoUtil.getInstance().<MessageListBean>NewPOST("app/leaveMessage/getTeacherMessageCenterList")
                .addTeacherId()
                .addPageManage(getPageManage())
                .newPage(page, 10)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {
                        // Records that a load has succeeded, which stops onResume from requesting
                        // again.
                        isFirst = true;
                        // Ends the refresh or load-more indicator, reporting the page size of 10.
                        mRecyclerView.refreshComplete(10);
                        messageListBean = GsonUtil.parseJsonToBean(result, MessageListBean.class);
                        // A page-0 response replaces the list instead of appending to it, so a
                        // refresh or a status change does not duplicate rows.
                        if (page == 0) {
                            mList.clear();
                        }
                        systemMessagesMap = messageListBean.getData();
                        TextView systemUnread = findViewById(R.id.unreadNum);
                        // The system badge shows only for a positive count: 3 shows "3", and 0
                        // hides the badge.
                        systemUnread.setVisibility(systemMessagesMap.getSystemUnreadNum() > 0 ? View.VISIBLE : View.GONE);
                        systemUnread.setText(String.valueOf(systemMessagesMap.getSystemUnreadNum()));
                        mList.addAll(messageListBean.getData().getList());
                        // The empty view appears only when the first page has no rows. An empty
                        // later page, for example page 2 after 15 rows, keeps the 15 rows already
                        // loaded on screen.
                        if (page == 0 && mList.size() == 0) {
                            getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_MESSAGE);
                        } else {
                            getPageManage().showSuccess();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LRecyclerViewAdapter(new MyAdapter());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    /**
     * Looks up each row's views once per inflated item, so binding does not search the row again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button mTopButton;
        private View mUnreadButton;
        private ImageView mHeadImage;
        private TextView mName;
        private TextView mDesc;
        private TextView mTime;
        private TextView mUnreadNum;
        private View mRootView;
        private View mDeleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mTopButton = (Button) itemView.findViewById(R.id.topButton);
            mUnreadButton = (View) itemView.findViewById(R.id.unreadButton);
            mDeleteButton = (View) itemView.findViewById(R.id.deleteButton);
            mHeadImage = (ImageView) itemView.findViewById(R.id.headImage);
            mName = (TextView) itemView.findViewById(R.id.name);
            mDesc = (TextView) itemView.findViewById(R.id.desc);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mUnreadNum = (TextView) itemView.findViewById(R.id.unreadNum);
            mRootView = (View) itemView.findViewById(R.id.rootView);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.message_list_item_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((SwipeMenuView)holder.itemView).setIos(false).setLeftSwipe(true);
            Glide.with(MessageListActivity.this).load(getResources().getDrawable(R.drawable.zhibo)).into(holder.mHeadImage);
            holder.mName.setText(mList.get(position).getSeriesName());
            holder.mDesc.setText(mList.get(position).getContent());
            String time = OtherUtil.timeFormat(mList.get(position).getCreateTime(), 5);
            String time2 = OtherUtil.timeFormat(mList.get(position).getCreateTime(), 3);
            if (time2.equals("")) {
                holder.mTime.setText("");
            } else {
                holder.mTime.setText(time2);
            }
            // isStick == 1 marks a pinned entry, which gets a grey background and the "cancel pin"
            // label. Any other value gets white and the "pin to top" label.
            holder.mRootView.setBackgroundColor(mList.get(position).getIsStick() == 1?Color.parseColor("#f1f1f1"):Color.WHITE);
            holder.mTopButton.setText(mList.get(position).getIsStick() == 1 ? "取消置顶":"置顶");
            // Exactly one of the unread count and the unread button is shown. A positive count
            // such as 4 hides the button and shows "4"; zero or less hides the count and shows the
            // button. Both branches set both views, so a recycled row keeps no stale state.
            if (mList.get(position).getUnMessage() > 0) {
                holder.mUnreadButton.setVisibility(View.GONE);
                if (mList.get(position).getUnMessage() > 0) {
                    holder.mUnreadNum.setVisibility(View.VISIBLE);
                    holder.mUnreadNum.setText(String.valueOf(mList.get(position).getUnMessage()));
                }
            } else {
                holder.mUnreadNum.setVisibility(View.GONE);
                holder.mUnreadButton.setVisibility(View.VISIBLE);
            }

            holder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens the answer screen for this entry, passing its onlineBookingId as the
                    // string extra "id".
                    bundle.putString("id", String.valueOf(mList.get(position).getOnlineBookingId()));
                    startActivity(ClassAnswerActivity.class, bundle);
                }
            });

            holder.mTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the opposite of the current pin state: "0" unpins a pinned entry, and
                    // "1" pins any other entry.
                    setItemStatus(mList.get(position).getIsStick() == 1 ? "0" : "1", String.valueOf(mList.get(position).getOnlineBookingId()));
                }
            });

            holder.mUnreadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "2" comes from the unread button and "3" from the swipe delete button
                    // below. Both reload the list from page 0 on success.
                    setItemStatus("2", String.valueOf(mList.get(position).getOnlineBookingId()));
                }
            });

            holder.mDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemStatus("3", String.valueOf(mList.get(position).getOnlineBookingId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    // 1: 置顶 0:取消置顶  2:未读按钮 3:删除
    public void setItemStatus(String status, String onlineBookingId) {
        // Posts one status change for one entry. On success it reloads from the first page, so
        // the list reflects the new state.
        OkGoUtil.getInstance().<MessageListBean>NewPOST("app/leaveMessage/editMessageCenterMsgStatus")
                .addTeacherId()
                .params("onlineBookingId", onlineBookingId)
                .params("status", status)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {
                        page = 0;
                        getData();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on resume only while no load has succeeded. After the first success,
        // returning to this screen keeps the current list.
        if (!isFirst) {
            getData();
        }
    }
}
