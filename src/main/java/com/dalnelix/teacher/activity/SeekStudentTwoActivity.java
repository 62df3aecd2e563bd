/*
 * Searches students on the server as the user types and shows the matches; tapping one posts its
 * name and id on EventBus and closes the screen. Every text change, including clearing the box,
 * sends a new request with the trimmed text. Responses that arrive after the text has moved on are
 * dropped, so only the reply for the current keyword updates the adapter.
 */
package com.dalnelix.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.adapter.SeekStudentTwoAdapter;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.EventSeekBean;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.network.callback.JsonCallback;
import com.dalnelix.teacher.network.model.SeekBean;
import com.dalnelix.teacher.network.model.SeekRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SeekStudentTwoActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SeekStudentTwoAdapter adapter;
    private EditText editText;
    private ImageView back,deletv;
    private String keyword;
    private List<SeekBean.DataBean> list;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_student_two;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        back = findViewById(R.id.back_13);
        deletv = findViewById(R.id.iv_delete);
        editText = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.couseRecycle);
        // The adapter is bound once, empty, and each accepted response replaces its contents
        // through setData.
        adapter = new SeekStudentTwoAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        //搜索框
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the clear icon and the list, but a request is still sent
                // below with an empty keyword.
                if (editable.length() == 0) {
                    deletv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    deletv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // keyword always holds the latest text. request() compares against it when a reply
                // comes back.
                keyword = editText.getText().toString().trim();
                request();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
         // Setting empty text fires afterTextChanged, which hides the list and sends an
         // empty-keyword request.
         deletv .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        adapter.setOnClicklayout(new SeekStudentTwoAdapter.OnClicklayout() {
            @Override
            public void onClick(String username, String userid) {
                // The event carries (username, userid) in that order, as given by the adapter's
                // click callback.
                EventBus.getDefault().post(EventSeekBean.getInstance(username, userid));
                finish();
            }
        });
    }

    /**
     * 搜索
     */
    private void request() {
        // The timestamp argument is the current time in milliseconds times 1000, as a string.
        SeekRequest request = new SeekRequest(ServerApi.USER_ID + "", keyword + "", System.currentTimeMillis() * 1000 + "");
        // The keyword is captured at send time so the callback can recognise a stale reply.
        final String sentKeyword = keyword;
        mNetManager.getData(ServerApi.Api.Seek, request, new JsonCallback<SeekBean>(SeekBean.class) {
            @Override
            public void onSuccess(SeekBean obj, Call call, Response response) {
                // If the text changed while this request was in flight, the reply is discarded.
                // For example, typing "a" then "ab" sends two requests; if the "a" reply arrives
                // after keyword became "ab", it is ignored and cannot overwrite the newer results.
                // Both sides are concatenated with "" so the comparison is between strings.
                if (!(sentKeyword + "").equals(keyword + "")) {
                    return;
                }
                if (obj != null) {
                    if (obj.getData() != null) {
                        // A new list is built from the response and handed to the adapter. A null
                        // body or null data shows a "no data" toast and leaves the previous
                        // results on screen.
                        list = new ArrayList<>();
                        list.addAll(obj.getData());
                        adapter.setData(list);
                    } else {
                        Toast.makeText(SeekStudentTwoActivity.this, "没有此数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SeekStudentTwoActivity.this, "没有此数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
