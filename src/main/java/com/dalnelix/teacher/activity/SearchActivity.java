/*
 * Message search screen: the user picks a date range, which defaults to the last three months up
 * to now, then types a keyword or taps a history chip, and the MESSAGESHOW response fills a
 * RecyclerView through ReservePlaceAdapter. Search history is one stored string under
 * "search_history" with entries joined by "lkx", oldest first. The chips in the flexbox are
 * rebuilt from that string whenever it changes. mStartTimeMillis and mEndTimeMillis are shared
 * between the date pickers and the request, and initData sets them before any search can run.
 */
package com.dalnelix.teacher.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.ReservePlaceAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.model.MessageBean;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.dalnelix.teacher.utils.OtherUtil;
import com.dalnelix.teacher.view.LoadViewHelper;
import com.dalnelix.teacher.view.XTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.startTime)
    XTextView mStartTime;
    @BindView(R.id.endTime)
    XTextView mEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.searchButton)
    LinearLayout mSearchButton;
    @BindView(R.id.deleteHistory)
    ImageView mDeleteHistory;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout mFlexboxLayout;
    @BindView(R.id.searchItem)
    LinearLayout mSearchItem;

    /**
     * Copy of the stored history in display order (newest first), cleared and refilled on each
     * rebuild.
     */
    private ArrayList<String> mHistoryList = new ArrayList<>();

    /**
     * The list handed to the adapter; each response clears and refills it.
     */
    private List<MessageBean.DataBean> list = new ArrayList<>();

    private ReservePlaceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        setToolbar(this, mToolbar, "搜索结果");
        setPageManage(mRecyclerView);

    }

    @Override
    protected void initData() {
        initDate();
        initHistoryList();
        adapter = new ReservePlaceAdapter(this);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();

        // The end is the current moment and the start is the same moment three calendar months
        // earlier. The fields keep milliseconds for the request, while timeFormat receives
        // seconds.
        mEndTimeMillis = calendar.getTimeInMillis();
        mEndTime.setText(OtherUtil.timeFormat(calendar.getTimeInMillis() / 1000, 4));

        calendar.add(Calendar.MONTH, -3);

        mStartTimeMillis = calendar.getTimeInMillis();
        mStartTime.setText(OtherUtil.timeFormat(calendar.getTimeInMillis() / 1000, 4));
    }

    private void initHistoryList() {
        mHistoryList.addAll(Arrays.asList(getHistoryArr()));
        // Storage is oldest first, so reversing puts the newest chip first: stored "alkxb" gives
        // the chips b, a.
        Collections.reverse(mHistoryList);
        for (String text : mHistoryList) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_hot_text_view, null);
            ((TextView) linearLayout.findViewById(R.id.textview)).setText(text);
            // A chip runs the search and fills the box, but unlike the search button it does not
            // rewrite the history.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search(text);
                    mSearch.setText(text);
                }
            });
            mFlexboxLayout.addView(linearLayout);
        }

    }

    private void search(String text) {
        getSearch(text);
        // getSearch is asynchronous, so the adapter shows its current data until the response
        // replaces it.
        mRecyclerView.setAdapter(adapter);
    }


    private long mStartTimeMillis;//开始时间
    private long mEndTimeMillis;//结束时间


    @OnClick({R.id.startTime, R.id.endTime, R.id.searchButton, R.id.search, R.id.deleteHistory})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteHistory:
                // An empty history shows a toast instead of the confirm dialog; confirming saves
                // "", which getHistoryArr reads as no entries.
                if (getHistoryString().isEmpty()) {
                    showToast("搜索记录为空");
                    return;
                }
                new AlertDialog.Builder(this)
                        .setMessage("确定要清空历史记录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                saveString("search_history", "");
                                updateHistoryList();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.startTime:
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                // The start picker allows three months ago up to now and opens on the earliest
                // day; the end picker allows the same range but opens on today.
                Calendar nowTime = Calendar.getInstance();
                nowTime.add(Calendar.MONTH, -3);
                new TimePickerView.Builder(this, (date, v1) -> {
                    mStartTimeMillis = date.getTime();
                    mStartTime.setText(OtherUtil.timeFormat(date.getTime() / 1000, 4));
                }).setRangDate(nowTime, Calendar.getInstance()).setDate(nowTime)
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .build().show();
                break;
            case R.id.endTime:

                Calendar endTime = Calendar.getInstance();
                endTime.add(Calendar.MONTH, -3);
                new TimePickerView.Builder(this, (date, v1) -> {
                    mEndTimeMillis = date.getTime();
                    mEndTime.setText(OtherUtil.timeFormat(date.getTime() / 1000, 4));
                }).setRangDate(endTime, Calendar.getInstance()).setDate(Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .build().show();
                break;
            case R.id.search:
                // Tapping the search box hides the results and shows the history panel again.
                mRecyclerView.setVisibility(View.GONE);
                mSearchItem.setVisibility(View.VISIBLE);
                getPageManage().showSuccess();
                break;
            case R.id.searchButton:
                String text = mSearch.getText().toString().trim();
                // A blank or whitespace-only query is ignored; otherwise it searches, saves the
                // query to history, rebuilds the chips and toggles the keyboard.
                if (!text.isEmpty()) {
                    search(text);
                    setHistory(text);
                    updateHistoryList();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    private void updateHistoryList() {
        // Rebuilding from storage keeps the chips exactly in step with the saved string.
        mHistoryList.clear();
        mFlexboxLayout.removeAllViews();
        initHistoryList();
    }

    // 最多保留6条记录，以"lkx"分隔保存
    private void setHistory(String his) {

        // A repeated query is removed and appended again, so it moves to the newest end; when 6 or
        // more entries remain, the oldest (index 0) is dropped first. With stored a–f, searching
        // "c" gives a b d e f c, and searching "g" gives b c d e f g.
        if (getHistoryArr().length > 0) {
            List<String> historyArray = Arrays.asList(getHistoryArr());
            ArrayList<String> arrayList = new ArrayList<>(historyArray);
            if (arrayList.contains(his)) {
                // arrayList is a copy of historyArray, so the index found there is the same in
                // arrayList.
                int indexOf = historyArray.indexOf(his);
                arrayList.remove(indexOf);
            }
            if (arrayList.size() >= 6) {
                arrayList.remove(0);
            }
            arrayList.add(his);
            StringBuilder stringBuilder = new StringBuilder();
            // Every entry, the last included, is followed by "lkx"; String.split drops trailing
            // empty strings, so getHistoryArr sees no blank entry.
            for (String string : arrayList) {
                stringBuilder.append(string).append("lkx");
            }
            String stringBuffer = stringBuilder.toString();
            stringBuffer.substring(0, stringBuffer.length() - 3);
            saveString("search_history", stringBuilder.toString());
        } else {
            // With no saved history the first query is stored with no separator.
            saveString("search_history", his);
        }

    }

    private String[] getHistoryArr() {
        String history = getString("search_history", null);
        // A missing or empty value becomes an empty array, so callers can rely on length.
        if (history != null && history.length() != 0) {
            return history.split("lkx");
        } else {
            return new String[]{};
        }
    }

    private String getHistoryString() {
        String history = getString("search_history", null);
        if (history != null && history.length() != 0) {
            return history;
        } else {
            return "";
        }
    }


    private void getSearch(String text) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sends the chosen range in milliseconds and the keyword, with "time" left empty.
        OkGoUtil.getInstance().oldGET(ServerApi.Api.MESSAGESHOW.toString())
                .addTeacherId()
                .params("beginTime", String.valueOf(mStartTimeMillis))
                .params("endTime", String.valueOf(mEndTimeMillis))
                .params("selectContent", text)
                .params("time", "")
                .request(true, new RequestCallback() {
                    @Override
                    public void success(String response) {
                        MessageBean messageBean = GsonUtil.parseJsonToBean(response, MessageBean.class);
                        list.clear();
                        // If data is null the list stays empty, so the empty-news view is shown
                        // and the history panel stays visible; the results panel appears only when
                        // data is present.
                        if (messageBean.getData() != null) {
                            list.addAll(messageBean.getData());
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSearchItem.setVisibility(View.GONE);
                            adapter.setData(list);
                        }
                        if (list.size() == 0) {
                            getPageManage().showCustomView(LoadViewHelper.CustomView.EMPTY_NEWS);
                        } else {
                            getPageManage().showSuccess();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
