/*
 * Lets the user pick students from a paged, searchable list and, on confirm, posts one EventBus
 * event per picked row before closing. request(i) fetches page i for the current keyword: page 0
 * replaces both the adapter's rows and the accumulated data list, and later pages are appended to
 * both. Typing, pull-to-refresh and load-more all drive request, and initData makes the first
 * call. Picks are kept as row positions in mindex, with allsize as their count for the button
 * label. The select-all checkbox and the adapter's callbacks update both, and btn_ok looks up each
 * position in data.
 */
package com.dalnelix.teacher.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dashen.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SelectMyStudentAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.ImportReport.EventAddSelestucent;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.QuestStudentBean;
import com.dalnelix.teacher.network.model.QuestStudentRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SelectMyStudentActivity extends BaseActivity {
    public boolean mIsFromItem = false;
    private EditText edit_seek;
    private CheckBox checkBox;
    private LinearLayout back;
    private XRecyclerView recyclerView;
    private SelectMyStudentAdapter adapter;
    /**
     * Holds only the latest page and is replaced on each successful response; onLoadMore reads its
     * size to choose the next page.
     */
    private List<QuestStudentBean.DataBean> list;
    /**
     * Holds every row loaded since the last page-0 response, in the adapter's order, so the
     * positions in mindex index into it.
     */
    private List<QuestStudentBean.DataBean> data = new ArrayList<>();
    /**
     * The page number sent to the server; typing, refresh and short pages reset it to 0.
     */
    private int index;
    private ImageView deletv;
    private String keyword;
    private String studentname;
    private String studentmobile;
    private String studentid;
    private String css;
    /**
     * Picked positions into data; select-all and single-row taps fill it, and btn_ok reads it.
     */
    private List<Integer> mindex;
    /**
     * Static, so all instances share it; each onCreate replaces it with an empty map.
     */
    public static Map<Integer, Boolean> map;
    private Button btn_ok;
    private QuestStudentBean mquestStudentBean;
    /**
     * The count shown in the button label; it follows the adds and removes on mindex.
     */
    private int allsize = 0;
    private String schoolIdChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing the layout when the keyboard opens over
        // the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // keyword starts empty, so the first request sends an empty keyword.
        keyword = "";
        map = new HashMap<>();
        super.onCreate(savedInstanceState);
    }

    public interface AllCheckListener {

        void onCheckedChanged(boolean isCheck);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        setImmerseLayout(this);
        // Starts empty; request sends it as its last field.
        schoolIdChoose = "";
        deletv = findViewById(R.id.iv_delete);
        edit_seek = findViewById(R.id.edit_seek);
        checkBox = findViewById(R.id.checkall);
        back = findViewById(R.id.back_10);
        btn_ok = findViewById(R.id.btn_ok);
        recyclerView = findViewById(R.id.recycler_select);
    }

    @Override
    protected void initData() {
        deletv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_seek.setText("");
            }
        });
        edit_seek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon is visible only while the box has text.
                if (editable.length() == 0) {
                    deletv.setVisibility(View.GONE);
                } else {
                    deletv.setVisibility(View.VISIBLE);
                }
                // Every edit, including clearing through the delete icon, reissues the query with
                // the trimmed keyword from page 0.
                keyword = edit_seek.getText().toString().trim();
                index = 0;
                request(index);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mindex = new ArrayList<>();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mindex holds row positions into data, which holds every row loaded since
                // page 0. Selecting positions 0 and 2 posts two events, each carrying css
                // as its last field.
                for (int i = 0; i < mindex.size(); i++) {
                    css = "123";
                    EventBus.getDefault().post(EventAddSelestucent.getInstance(data.get(mindex.get(i)).getStudentId(),
                            data.get(mindex.get(i)).getStudentName(),
                            data.get(mindex.get(i)).getEncryptionMobile(), css));
                }
                finish();
            }
        });


        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the click listener runs, isChecked already reflects the state after this
                // click.
                if (checkBox.isChecked()) {
                    adapter.IsAllCheck(true);
                    // Select-all sets mindex to every position of the loaded rows and allsize
                    // to their count. For example, 12 rows gives 0..11 and the label 添加（12）.
                    if (data != null && data.size() > 0) {
                        allsize = data.size();
                        btn_ok.setText("添加（" + allsize + "）");
                    }
                    // mindex is cleared before it is refilled, so earlier single taps are not
                    // counted twice.
                    mindex.clear();
                    for (int i = 0; i < data.size(); i++) {
                        mindex.add(i);
                    }
                } else {
                    // Unchecking drops every pick and resets the label to plain 添加.
                    mindex.clear();
                    allsize = 0;
                    adapter.IsAllCheck(false);
                    btn_ok.setText("添加");
                }
            }
        });


        // Starts at page 0; request(index) below loads the first page.
        index = 0;
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 0;
                request(index);
            }

            @Override
            public void onLoadMore() {
                // A page shorter than 10 rows counts as the last, so load-more starts over at page
                // 0 and replaces the rows. For example, page 2 with 10 rows leads to page 3, and
                // page 3 with 7 rows leads back to page 0. While list is still null, page 0 is
                // requested.
                if (list == null || list.size() < 10) {
                    index = 0;
                    request(index);
                } else {
                    index++;
                    request(index);
                }
            }
        });
        request(index);
        // The adapter is built from list as it stands now; onSuccess later passes rows in through
        // setData or addData.
        adapter = new SelectMyStudentAdapter(this, list);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        adapter.setIfHaveOneNoCheckListnner(new SelectMyStudentAdapter.IfHaveOneNoCheckListnner() {
            @Override
            public void ifHaveOne(boolean check) {
                // Both callbacks only copy their flag onto the select-all box. setChecked does not
                // fire that box's OnClickListener, so mindex and allsize stay unchanged.
                if (check == true) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            @Override
            public void isZiAllCheck(boolean check) {
                if (check == true) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });

        adapter.setOnClicklayout(new SelectMyStudentAdapter.OnClicklayout() {
            @Override
            public void onClick(int checknum, boolean check) {
                // checknum is the tapped row's position. Example: with mindex [0, 2] and allsize
                // 2, unchecking row 2 leaves [0], allsize 1 and the label 添加（1）; unchecking row 0
                // next shows 添加（0）.
                if (check == true) {
                    mindex.add(checknum);
                    allsize++;
                    btn_ok.setText("添加（" + allsize + "）");
                } else {
                    for (int i = 0; i < mindex.size(); i++) {
                        if (checknum == mindex.get(i)) {
                            mindex.remove(i);
                        }
                    }

                    allsize--;
                    btn_ok.setText("添加（" + allsize + "）");
                }
            }
        });
        // A vertical linear layout, one student per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_my_student;
    }

    private void request(final int i) {
        // The fields are the user id, the current time in milliseconds times 1000, the page
        // number, the fixed value "2", the keyword and the school id, each as a string.
        QuestStudentRequest request = new QuestStudentRequest(ServerApi.USER_ID + "", System.currentTimeMillis() * 1000L + "", i + "", "2", keyword + "", schoolIdChoose + "");
        mNetManager.getData(ServerApi.Api.MyStudentsss, request, new JsonCallback<QuestStudentBean>(QuestStudentBean.class) {
            @Override
            public void onSuccess(QuestStudentBean bean, Call call, Response response) {
                // When data is null, the toast 没有更多数据了 appears, and list, data and the adapter
                // keep their rows.
                if (bean.getData() != null) {
                    mquestStudentBean = bean;
                    list = new ArrayList<>();
                    list.addAll(bean.getData());
                    // Page 0 clears data first, so its positions restart at 0 and match the
                    // adapter's new rows.
                    if (i == 0) {
                        data.clear();
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                    data.addAll(list);
                } else {
                    ToastUtils.showToast(SelectMyStudentActivity.this, "没有更多数据了");
                }
                // Both are called, so the spinner stops whether load-more or pull-to-refresh
                // started the request.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });
    }
}
