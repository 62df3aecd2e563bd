/*
 * Shows one student's messages for a booking, requested through OkGoUtil ten per page. The next
 * page loads when the list is scrolled to its top. initData reads the student, booking and class
 * details from the extras, sets up the RecyclerView and fetches page 0. The scroll listener and
 * the request callback share page, mLoading and mNoMore, which keep one request in flight at a
 * time and stop loading after a short page. Sending adds the typed text to the shown list.
 */
package com.dalnelix.teacher.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ChatBean;
import com.dalnelix.teacher.bean.MsgBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.view.ChatAdapter;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {

    private String mSequence;
    private String mSeriesName;
    private String mSeriesDetailName;
    private String bookingId;
    private String createTime;
    private Bundle bundle;
    private String mStudentId;
    private String mTime;
    private String mHeadImage;
    /**
     * This list is passed to ChatAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MsgBean> mList = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    /**
     * Zero-based page index, sent with a page size of 10.
     */
    private int page = 0;
    /**
     * True while a request is out, so repeated onScrolled events at the top start only one load.
     */
    private boolean mLoading = false;
    private boolean mNoMore = false;

    @BindView(R.id.classDescs)
    TextView mClassDesc;
    @BindView(R.id.classItem)
    LinearLayout mClassItem;
    @BindView(R.id.classNames)
    TextView mClassName;
    @BindView(R.id.classNums)
    TextView mClassNum;
    @BindView(R.id.classTimes)
    TextView mClassTime;
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.send)
    ImageView mSend;
    @BindView(R.id.titleBack)
    LinearLayout mTitleBack;
    @BindView(R.id.titleText1)
    TextView mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        // The views must be bound before the back listener is set, since the fields are null until
        // then.
        ButterKnife.bind(this);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        // Without extras nothing is set up or requested, and the list is left without an adapter.
        if (bundle == null) {
            return;
        }
        mStudentId = bundle.getString("id");
        mTitleText.setText(bundle.getString("StudentName", ""));
        createTime = bundle.getString("createTime");
        bookingId = bundle.getString("bookingId");
        mTime = bundle.getString("Time");
        mSequence = bundle.getString("Sequence");
        mSeriesName = bundle.getString("SeriesName");
        mSeriesDetailName = bundle.getString("SeriesDetailName");
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        mChatAdapter = new ChatAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mChatAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {// 滚动到顶部
                if (!mRecyclerView.canScrollVertically(-1)) {
                    // A list with fewer than 10 items means the first page was already short, so
                    // there is nothing older to fetch.
                    if (mList.size() < 10 || mLoading || mNoMore) {
                        return;
                    }
                    mLoading = true;
                    page++;
                    getData();
                }
            }
        });
    }

    private void getData() {
        OkGoUtil.getInstance().NewPOST("app/leaveMessage/getSingleStudentLeaveMessage")
                .addTeacherId()
                .newPage(page, 10)
                .params("studentId", mStudentId)
                .params("onlineBookingId", bookingId)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String result) {
                        ChatBean chatBean = GsonUtil.parseJsonToBean(result, ChatBean.class);
                        mLoading = false;
                        // Page 0 replaces the list, so a fresh load does not duplicate items;
                        // later pages add to it.
                        if (page == 0) {
                            mList.clear();
                        }
                        // Fewer than 10 results marks the last page, which stops further loads on
                        // scroll.
                        if (chatBean.getData().getList().size() < 10) {
                            mNoMore = true;
                        }
                        // Each item is inserted at index 0. A page of A, B, C therefore ends up as
                        // C, B, A at the top of the list, above anything already loaded.
                        for (ChatBean.DataBean.ListBean bean : chatBean.getData().getList()) {
                            mList.add(0, new MsgBean(1, bean.getMessageX(), mHeadImage));
                            // The booking id is overwritten by each item in turn, so the next page
                            // is requested with the last item's id.
                            bookingId = String.valueOf(bean.getOnlineBookingId());
                        }
                        mClassTime.setText(mTime);
                        mClassNum.setText(mSequence);
                        mClassName.setText(mSeriesName);
                        mClassDesc.setText(mSeriesDetailName);
                        mChatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error() {
                        mLoading = false;
                        page--;
                    }
                });
    }

    @OnClick({R.id.classItem, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classItem:
                break;
            case R.id.send:
                String content = mEdittext.getText().toString().trim();
                // Text that is empty after trimming is ignored.
                if (content.isEmpty()) {
                    return;
                }
                // Added as type 2 with no head image and appended at the bottom, whereas loaded
                // messages use type 1 and go on top.
                mList.add(new MsgBean(2, content, null));
                mChatAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
