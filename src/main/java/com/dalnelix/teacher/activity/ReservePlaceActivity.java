/*
 * Shows one day of chat-room messages at a time and lets the user move between days, pick a day,
 * page through older messages and post a new one. `time` holds the day being viewed as a formatted
 * string, and every navigation path (arrow taps, the date picker, sending) changes it and then
 * calls getMessageshow to reload. getMessageshow refreshes the arrow icons, asks the server for
 * that day's messages with an optional cursor, and either replaces the adapter's data or adds to
 * it. Keyboard callbacks and a layout listener move the input row and hide the date bar while
 * typing.
 */
package com.dalnelix.teacher.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dashen.utils.ToastUtils;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ReservePlaceAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.listener.OnKeyBoardChangeListener;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.MessageBean;
import com.dalnelix.teacher.network.model.MessageRequest;
import com.dalnelix.teacher.network.model.SendMessageBean;
import com.dalnelix.teacher.network.model.SendMessageRequest;
import com.dalnelix.teacher.utils.ConstrainUtil;
import com.dalnelix.teacher.utils.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The class registers itself as the keyboard listener in initView, so onKeyboardShow and
 * onKeyboardHide are called for this screen.
 */
public class ReservePlaceActivity extends BaseActivity implements OnKeyBoardChangeListener {
    private ImageView back;
    private ImageView time_left, time_right;
    private ConstraintLayout layout_nulls, layout_nulla, layout_nullx;
    private TextView text_time;
    private RecyclerView recycler_message;
    private RefreshLayout refreshLayout;
    private EditText edit_message;
    private Button btn_send;
    private LinearLayoutManager linearLayoutManager;
    private ReservePlaceAdapter adapter;
    private List<MessageBean.DataBean> list;
    /**
     * time is the day currently shown and left is the earliest allowed day. All day strings use
     * the same pattern, so the bounds are checked with plain string equality.
     */
    private String time, left;
    /**
     * Picker state set when the date text is tapped: calendar is the lower bound, calendar1 the
     * upper bound (today) and calendar2 the initially selected day.
     */
    private Calendar calendar, calendar1, calendar2;
    private String today;
    private TextView mDialogText;
    private LinearLayout mSearchBtn;
    private View mSearch;
    /**
     * Cursor passed on the initial load, on arrow and picker changes, and on load-more. When it is
     * null or empty, getMessageshow replaces the list instead of adding to it.
     */
    private String starttwo;
    ConstrainUtil constrainUtil;
    /**
     * Cursor for pull-to-refresh: the chat room id of the first item in the most recently loaded
     * page.
     */
    private String start;
    /**
     * Adapter position scrolled to when the list shrinks (keyboard shown). After a full load it is
     * the index of the last item.
     */
    private int size;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_place;
    }

    @Override
    protected void initView() {
        setOnOnKeyBoardChangeListener(this);
        setImmerseLayout(this);
        back= (ImageView) findViewById(R.id.back);
        time_left= (ImageView) findViewById(R.id.time_left);
        time_right= (ImageView) findViewById(R.id.time_right);
        layout_nulls= (ConstraintLayout) findViewById(R.id.layout_nulls);
        layout_nulla= (ConstraintLayout) findViewById(R.id.layout_nulla);
        layout_nullx= (ConstraintLayout) findViewById(R.id.layout_nullx);
        constrainUtil = new ConstrainUtil(layout_nulls);
        text_time= (TextView) findViewById(R.id.time);
        recycler_message= (RecyclerView) findViewById(R.id.recyler_message);
        refreshLayout= (RefreshLayout) findViewById(R.id.smart);
        edit_message= (EditText) findViewById(R.id.edit_message);
        btn_send= (Button) findViewById(R.id.btn_send);
        mDialogText = (TextView) findViewById(R.id.dialogText);
        mSearchBtn = (LinearLayout) findViewById(R.id.searchBtn);
        mSearch = findViewById(R.id.search);

        linearLayoutManager = new  LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_message.setLayoutManager(linearLayoutManager);
        adapter = new ReservePlaceAdapter(this);
        recycler_message.setAdapter(adapter);
        // today and time are formatted from the same Date, so they start out equal and the right
        // arrow starts disabled.
        SimpleDateFormat sf =  new SimpleDateFormat("yyyy年MM月dd日");
        Date fromDate = new Date(System.currentTimeMillis());
        today = sf.format(fromDate);
        time = sf.format(fromDate);
        text_time.setText(time);
        // At this call left has not been computed yet and is null, so time.equals(left) is false
        // and the left arrow shows as enabled.
        getMessageshow(starttwo);
        try {
            // 可选的最早日期：今天往前三个月
            SimpleDateFormat s1 =  new SimpleDateFormat("yyyy年MM月dd日");
            Date date1 = s1.parse(today);
            calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // For example, today minus three months keeps the same day of the month in an earlier
            // month. Calendar clamps the day when that month is shorter.
            calendar.add(Calendar.MONTH, -3);
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy年MM月dd日");
            left = sf1.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
    @Override
    protected void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The RecyclerView's bottom edge moves when the keyboard resizes the window, so comparing
        // the new and old bottom edges tells whether input has opened or closed.
        recycler_message.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list got shorter. The 100 ms delay lets the new layout settle before
                // scrolling to the last message and hiding the date bar.
                if (bottom < oldBottom) {
                    recycler_message.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("size",size+"");
                            recycler_message.scrollToPosition(size);
                            time_left.setVisibility(View.INVISIBLE);
                            time_right.setVisibility(View.INVISIBLE);
                            text_time.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                } else if (bottom > oldBottom) {
                    // The list grew back, so the date bar is shown again.
                    text_time.setVisibility(View.VISIBLE);
                    time_left.setVisibility(View.VISIBLE);
                    time_right.setVisibility(View.VISIBLE);

                }
            }
        });
        time_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                //得到一个系统的振动的服务对象，
                long[] pattern = {0, 100}; //等待0毫秒，振动100毫秒
                vibrator.vibrate(pattern, -1); //-1不重复

                // Already on the earliest day: the icon is greyed out and the date stays where it
                // is. Otherwise time is parsed, moved back one day and reformatted.
                if (time.equals(left)){
                    time_left.setImageResource(R.mipmap.time_no_left);
                    ToastUtils.showToast(ReservePlaceActivity.this,"没有可选的日期");
                }else {
                    time_left.setImageResource(R.mipmap.time_left);
                    try {
                        SimpleDateFormat s1 =  new SimpleDateFormat("yyyy年MM月dd日");
                        Date date1 = s1.parse(time);
                        Calendar curr = Calendar.getInstance();
                        curr.setTime(date1);
                        // Calendar handles month and year rollover, so stepping back from the
                        // first of a month lands on the last day of the previous month.
                        curr.add(Calendar.DATE, -1);
                        SimpleDateFormat sf =  new SimpleDateFormat("yyyy年MM月dd日");
                        time =  sf.format(curr.getTime());
                        text_time.setText(time);
                        getMessageshow(starttwo);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        time_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                //得到一个系统的振动的服务对象，
                long[] pattern = {0, 100}; //等待0毫秒，振动100毫秒
                vibrator.vibrate(pattern, -1); //-1不重复

                // today is the upper bound, so future days can never be reached with the arrow.
                if (time.equals(today)){
                    time_right.setImageResource(R.mipmap.time_no_right);
                    ToastUtils.showToast(ReservePlaceActivity.this,"没有可选的日期");
                }else {
                    time_right.setImageResource(R.mipmap.time_right);
                    try {
                        SimpleDateFormat s1 =  new SimpleDateFormat("yyyy年MM月dd日");
                        Date date1 = s1.parse(time);
                        Calendar curr = Calendar.getInstance();
                        curr.setTime(date1);
                        curr.add(Calendar.DATE, 1);
                        SimpleDateFormat sf =  new SimpleDateFormat("yyyy年MM月dd日");
                        time =  sf.format(curr.getTime());
                        text_time.setText(time);
                        getMessageshow(starttwo);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and is rejected before any request is
                // built.
                if ("".equals(edit_message.getText().toString().trim())){
                    ToastUtils.showToast(ReservePlaceActivity.this,"请您输入地址");
                }else {
                    // Arguments are the user id, the trimmed text, and the current epoch
                    // milliseconds multiplied by 1000 as a string.
                    SendMessageRequest request = new SendMessageRequest(
                            ServerApi.USER_ID + "",
                            edit_message.getText().toString().trim() + "",
                            System.currentTimeMillis() * 1000L + ""
                    );
                    mNetManager.getData(ServerApi.Api.SENDMESSAGE, request, new JsonCallback<SendMessageBean>(SendMessageBean.class) {
                        @Override
                        public void onSuccess(SendMessageBean mData, Call call, Response response) {
                                // After a successful send the input is cleared and the view jumps
                                // back to today, so the new message can appear in the reloaded
                                // list.
                                edit_message.setText("");
                                time = today;
                                text_time.setText(time);
                                getMessageshow(starttwo);
                        }

                        @Override
                        public void onErrors(String code, String msg) {
                            super.onErrors(code, msg);
                            ToastUtils.showToast(ReservePlaceActivity.this,msg);
                        }
                    });

                }
            }
        });
        text_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始和结束时间
                try {
                    // The three calendars are rebuilt on every tap so the picker range is always
                    // today minus three months through today, starting at the day being viewed.
                    SimpleDateFormat s1 =  new SimpleDateFormat("yyyy年MM月dd日");
                    Date date1 = s1.parse(today);
                    calendar = Calendar.getInstance();
                    calendar.setTime(date1);
                    calendar.add(Calendar.MONTH, -3);
                    SimpleDateFormat s =  new SimpleDateFormat("yyyy年MM月dd日");
                    Date date = s.parse(today);
                    calendar1 = Calendar.getInstance();
                    calendar1.setTime(date);

                    SimpleDateFormat sf =  new SimpleDateFormat("yyyy年MM月dd日");
                    Date fromDate = sf.parse(time);
                    calendar2 = Calendar.getInstance();
                    calendar2.setTime(fromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If any parse above failed, the picker is still opened with whatever calendars
                // were last assigned.
                bottomtime();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);

            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);

            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a loaded page there is no cursor, so the refresh indicator is simply
                // stopped.
                if (list == null || list.size() == 0) {
                    refreshlayout.finishRefresh();
                } else {
                    // The id of the first item in the last page becomes the cursor. Because it is
                    // non-empty, the reply is added to the adapter instead of replacing it.
                    start = list.get(0).getMarketChatRoomId() + "";
                    getMessageshow(start);
                }
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setFooterHeight(100);
        refreshLayout.setEnableAutoLoadMore(false);
        // Load-more reloads the current day with starttwo as the cursor, which goes through the
        // same path as a date change.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                getMessageshow(starttwo);
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void bottomtime() {

        // The picker shows only year, month and day. A selection overwrites time, resyncs
        // calendar2 so reopening starts on it, and reloads.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                Log.e("time",time);
                text_time.setText(time);
                try {
                    SimpleDateFormat sf =  new SimpleDateFormat("yyyy年MM月dd日");
                    Date fromDate = sf.parse(time);
                    calendar2 = Calendar.getInstance();
                    calendar2.setTime(fromDate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                getMessageshow(starttwo);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(calendar2)
                .setRangDate(calendar, calendar1)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * The arrow icons are recomputed from time on every load, so they stay correct however the day
     * was changed.
     */
    private void getMessageshow(String start){
        //更新左右箭头的可选状态
        if (time.equals(today)){
            time_right.setImageResource(R.mipmap.time_no_right);
        }else {
            time_right.setImageResource(R.mipmap.time_right);
        }

        if (time.equals(left)){
            time_left.setImageResource(R.mipmap.time_no_left);
        }else {
            time_left.setImageResource(R.mipmap.time_left);
        }
        // Without a connection only a toast is shown; the list and the refresh indicators are left
        // untouched.
        if (isNetConnect()){
            mDialogText.setVisibility(View.VISIBLE);
            // Request fields: user id, the day string being viewed, the cursor (possibly null),
            // and a timestamp scaled the same way as in the send request.
            MessageRequest request = new MessageRequest(
                    ServerApi.USER_ID + "",
                    time +"",
                    start,
                    System.currentTimeMillis() * 1000L + ""
            );
            mNetManager.getData(ServerApi.Api.MESSAGESHOW, request, new JsonCallback<MessageBean>(MessageBean.class) {
                @Override
                public void onSuccess(MessageBean mData, Call call, Response response) {
                    // A null data field leaves the adapter, list and size unchanged; only the
                    // refresh indicators are stopped below.
                    if (mData.getData() != null){
                        list = new ArrayList<>();
                        list.addAll(mData.getData());
                        // The page is copied and reversed before display. For example, a reply [c,
                        // b, a] is shown as [a, b, c], so index 0 is the first element of the
                        // reversed copy.
                        Collections.reverse(list);
                        // 没有数据则提示暂无数据
                        if (0 != mData.getData().size()) {
                            mDialogText.setVisibility(View.GONE);
                        } else {
                            mDialogText.setText("暂无数据");
                        }
                        // No cursor means a fresh day: the adapter content is replaced and the
                        // view jumps to the last message.
                        if (TextUtils.isEmpty(start)){
                            adapter.setData(list);
                            size = 0;
                            // size becomes the last index. With an empty page it is -1.
                            size = list.size()-1;
                            recycler_message.scrollToPosition(list.size()-1);
                        }else {
                            // With a cursor, the page is handed to addData and size grows by the
                            // page length. For example, 10 existing items plus 5 new ones gives 14
                            // + 5 = 19.
                            adapter.addData(list);
                            size=size+list.size();
                            // Puts the item at position list.size()-1 at the top edge with no
                            // offset. With a 5-item page that is position 4.
                            linearLayoutManager.scrollToPositionWithOffset(list.size()-1,0);
                        }
                    }
                    // Both indicators are stopped because this callback serves the initial load,
                    // refresh and load-more alike.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }

                @Override
                public void onErrors(String code, String msg) {
                    super.onErrors(code, msg);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // On any server error the adapter is emptied, so stale messages from a
                    // previous day are not left on screen.
                    list = new ArrayList<>();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast(ReservePlaceActivity.this,msg);
                }
            });
        }else {
            ToastUtils.showToast(this,"当前无网络");
        }
    }


    /**
     * Uses the same pattern as every other day string, so results compare equal to today and left.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * The keyboard's top edge is r.bottom, so the margin lifts layout_nullx above it. For example,
     * screen height 1920 and r.bottom 1200 gives a margin of 720.
     */
    @Override
    public void onKeyboardShow(Rect r) {
        ConstrainUtil.ConstraintBegin begin = constrainUtil.beginWithAnim();
        begin.setMarginBottom(R.id.layout_nullx, ScreenUtil.getHeight(ReservePlaceActivity.this) - r.bottom);
        begin.commit();
    }

    /**
     * Resets the margin to 0 with the same animated constraint change, returning the input row to
     * the bottom of the screen.
     */
    @Override
    public void onKeyboardHide() {
        ConstrainUtil.ConstraintBegin begin = constrainUtil.beginWithAnim();
        begin.setMarginBottom(R.id.layout_nullx, 0);
        begin.commit();
    }
}
