/*
 * Shows the after-class questions for one booking: a header with the course time, sequence, series
 * and detail names, and a list of student messages loaded in pages. Tapping a row opens
 * ChatActivity with the student and course details. initData reads the booking id from the "id"
 * extra, sets up refresh and the list, then calls getData, and onResume calls getData again.
 * getData asks for the current page of 10 rows, clears mList on page 0, appends the results, and
 * keeps the parsed response that row taps read from.
 */
package com.dalnelix.teacher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ClassAnswerBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.GlideUtil;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.LoadRefreshView;

import java.util.ArrayList;

public class ClassAnswerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.classTime)
    TextView mClassTime;
    @BindView(R.id.classNum)
    TextView mClassNum;
    @BindView(R.id.className)
    TextView mClassName;
    @BindView(R.id.classDesc)
    TextView mClassDesc;

    /**
     * The adapter is built around this same list, so clearing or adding here changes what it shows
     * once it is notified.
     */
    private ArrayList<ClassAnswerBean.DataBean.MessageClassQAListBean.ListBean> mList = new ArrayList<>();
    private BaseQuickAdapter<ClassAnswerBean.DataBean.MessageClassQAListBean.ListBean, BaseViewHolder> mAdapter;
    private String bookingId;
    /**
     * Page index starting at 0. Refresh sets it to 0 and load-more adds 1.
     */
    private int page = 0;
    /**
     * The last parsed response. Row taps read the course details from it.
     */
    private ClassAnswerBean classAnswerBean;
    /**
     * Course time from the last response, handed to the chat screen as "createTime".
     */
    private String stringTime;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setToolbar(this, mToolbar, "课后答疑");
        isFirst = false;
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no booking id is read, and neither refresh, the list nor the first
        // request is set up.
        if (bundle == null) {
            return;
        }
        bookingId = bundle.getString("id");
        initSwipeRefreshLayout();
        initRecyclerView();
        getData();
    }

    private void initSwipeRefreshLayout() {
        // The spinner cycles through the app's base color and then red, green, blue and black.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.baseColor), Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 makes the next success clear mList before adding, so a refresh replaces
                // the list.
                page = 0;
                getData();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ClassAnswerBean.DataBean.MessageClassQAListBean.ListBean, BaseViewHolder>(R.layout.message_list_item_view, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassAnswerBean.DataBean.MessageClassQAListBean.ListBean item) {
                helper
                        .setText(R.id.name, item.getStudentName())
                        .setText(R.id.desc, item.getMessageX())
                        .setText(R.id.time, OtherUtil.timeFormat(item.getCreateTime(), 3));
                // An empty avatar string shows the bundled profile image as a circle. Any other
                // value is loaded as an image URL.
                if (item.getAvatar().equals("")) {
                    ImageView imageView = ((ImageView) helper.getView(R.id.headImage));
                    GlideUtil.loadCircleImage(mContext, R.mipmap.bg_boy_profile, imageView);
                } else {
                    ImageView imageView = ((ImageView) helper.getView(R.id.headImage));
                    Glide.with(mContext).load(item.getAvatar()).into(imageView);
                }
                // Rows with isStick equal to 1 get a grey background and the unpin label, and all
                // others get white and the pin label.
                helper.setBackgroundColor(R.id.rootView, item.getIsStick() == 1 ? Color.parseColor("#f1f1f1") : Color.WHITE);
                helper.setText(R.id.topButton, item.getIsStick() == 1 ? "取消置顶" : "置顶");
                // With a zero count the number is hidden and the unread button is shown, otherwise
                // the count is shown as text. The unread button is hidden again at the end of
                // convert.
                if (item.getAessageCount() == 0) {
                    helper.setGone(R.id.unreadNum, false);
                    helper.setVisible(R.id.unreadButton, true);
                } else {
                    helper.setVisible(R.id.unreadNum, true);
                    helper.setGone(R.id.unreadButton, false);
                    helper.setText(R.id.unreadNum, String.valueOf(item.getAessageCount()));
                }
                // The chat screen gets this row's student id, avatar and name, plus the booking id
                // and the course fields from the last response.
                helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(item.getStudentId()));
                        bundle.putString("image", item.getAvatar());
                        bundle.putString("StudentName", item.getStudentName());
                        bundle.putString("createTime", stringTime);
                        bundle.putString("bookingId", bookingId);
                        bundle.putString("Time", classAnswerBean.getData().getCourseDetails().getTime());
                        bundle.putString("Sequence", classAnswerBean.getData().getCourseDetails().getSequence());
                        bundle.putString("SeriesName", classAnswerBean.getData().getCourseDetails().getSeriesName());
                        bundle.putString("SeriesDetailName", classAnswerBean.getData().getCourseDetails().getSeriesDetailName());
                        startActivity(ChatActivity.class, bundle);
                    }
                });
                // These three buttons are hidden on every row after the states above are set, so
                // only the count, background and texts stay visible.
                helper.getView(R.id.topButton).setVisibility(View.GONE);
                helper.getView(R.id.unreadButton).setVisibility(View.GONE);
                helper.getView(R.id.deleteButton).setVisibility(View.GONE);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new LoadRefreshView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after pages 0 and 1 this asks for page 2, and a full response
                // brings mList to 30 rows.
                page = page + 1;
                getData();
            }
        }, mRecyclerView);
    }

    /**
     * Sends a GET with the teacher id, student id and status, and on success reloads the current
     * page through getData.
     */
    public void setItemStatus(String status, String studentId) {
        OkGoUtil.getInstance()
                .GET("app/teacher/booking/updateTeacherOnlineMessage.do")
                .addTeacherId()
                .params("studentId", studentId)
                .params("status", status)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        getData();
                    }
                });
    }

    private void getData() {
        // Posts the booking id with the page and a size of 10. Everything below runs only on
        // success.
        OkGoUtil.getInstance()
                .addTeacherId()
                .NewPOST("app/leaveMessage/afterClassAnswerQuestions")
                .params("onlineBookingId", bookingId)
                .newPage(page, 10)
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        // Stops the pull-to-refresh spinner on every successful response.
                        mSwipeRefreshLayout.setRefreshing(false);
                        classAnswerBean = GsonUtil.parseJsonToBean(response, ClassAnswerBean.class);
                        stringTime = classAnswerBean.getData().getCourseDetails().getTime();
                        // Only page 0 clears, so later pages append. If page 1 brings 4 rows,
                        // mList goes from 10 to 14.
                        if (page == 0) {
                            mList.clear();
                        }
                        mList.addAll(classAnswerBean.getData().getMessageClassQAList().getList());
                        // When fewer than 10 rows come back, loading more is ended with no footer.
                        // A full page hands mList to the adapter again.
                        if (classAnswerBean.getData().getMessageClassQAList().getList().size() < 10) {
                            mAdapter.loadMoreEnd(true);//false是显示加载更多,true是不显示
                        } else {
                            mAdapter.setNewData(mList);
                        }
                        // The header is rewritten from every response, including later pages.
                        ClassAnswerBean.DataBean.CourseDetailsBean data = classAnswerBean.getData().getCourseDetails();
                        mClassTime.setText(data.getTime());
                        mClassNum.setText(data.getSequence());
                        mClassName.setText(data.getSeriesName());
                        mClassDesc.setText(data.getSeriesDetailName());
                        // Makes the adapter show the rows just appended when the short-page branch
                        // skipped setNewData.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the current page, and on page 0 that replaces the
        // list.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_answer;
    }

}
