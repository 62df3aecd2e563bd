/*
 * Shows a debug screen for switching the server host and the user id at run time, and lists saved
 * live-log entries. initView binds the views, prefills the user id from ServerApi and checks the
 * radio button matching the current host. It also wires a long press that stores the typed id and
 * closes the screen, and builds the log list from ACache. initData then hooks the radio group so
 * that checking a host button changes ServerApi's host and persists the choice. Both ServerApi
 * values are static, so a change stays visible to any other code in the process that reads them.
 */
package com.dalnelix.teacher.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.ACache;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.userId)
    EditText mUserId;
    @BindView(R.id.idItem)
    RelativeLayout mIdItem;
    @BindView(R.id.debuguserId)
    TextView mDebuguserId;
    @BindView(R.id.character_Id)
    TextView mCharacter_Id;
    @BindView(R.id.selectRadioItem)
    RadioGroup mSelectRadioItem;
    @BindView(R.id.Intranet)
    RadioButton mIntranet;
    @BindView(R.id.Extranet)
    RadioButton mExtranet;
    @BindView(R.id.formal)
    RadioButton mFormal;
    @BindView(R.id.local)
    RadioButton mLocal;
    @BindView(R.id.BUGbutton)
    Button mBugbutton;
    @BindView(R.id.logRecyclerView)
    RecyclerView mLogRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setToolbar(this, mToolbar, "调试模式");
        //  默认id
        mUserId.setText(ServerApi.USER_ID);

        String host = ServerApi.HOST;
        // Only an exact string match checks a button. A host matching none of the three leaves
        // every button unchecked, local included, and a null HOST would throw, as any String
        // switch does on null.
        switch (host) {
            case "http://tapi.tutor-school.example/onlineeducation/"://内网测试
                mIntranet.setChecked(true);
                break;
            case "https://tapi.tutor-school.example/"://外网测试
                mExtranet.setChecked(true);
                break;
            case "https://api.tutor-school.example/"://外网正式
                mFormal.setChecked(true);
                break;
        }
        // Long-pressing the debug id label, not the edit field, applies the typed id. It replaces
        // the static USER_ID, persists the id under teacherId, saves the role label's text under
        // usertype, then closes the screen. Returning false leaves the press unconsumed.
        mDebuguserId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ServerApi.USER_ID = mUserId.getText().toString();
                SharedPreferencesUtils.put(DebugActivity.this, "teacherId", mUserId.getText().toString());
                saveString("usertype", mCharacter_Id.getText().toString());
                finish();
                return false;
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The cached value is one string of entry names joined by the separator. A missing or
        // empty value returns early, leaving the list without a layout manager or adapter.
        String logList = ACache.get(this).getAsString("liveLog");
        if (logList == null || logList.isEmpty()) {
            //   文件不存在
            return;
        }
        ArrayList<String> dataList = new ArrayList<>();
        if (!logList.contains("lkx")) {  //列表中没有分隔符,表示列表中只有一个值
            dataList.add(logList);
        } else {
            // For example, alkxblkx splits to [a, b], because split drops trailing empty pieces,
            // and the reverse below shows b before a, so the last piece comes first.
            dataList.addAll(Arrays.asList(logList.split("lkx")));
        }
        Collections.reverse(dataList);      //  反转list
        mLogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, dataList) {
            @Override
            protected void convert(BaseViewHolder viewHolder, final String item) {
                // Each row shows the entry name. Tapping it reads the cache again, using that name
                // as the key, and passes the stored text to ShowLogActivity under the key log.
                viewHolder.setText(android.R.id.text1, item);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println("日志信息: " + ACache.get(DebugActivity.this).getAsString(item));
                        Bundle bundle = new Bundle();
                        bundle.putString("log", ACache.get(DebugActivity.this).getAsString(item));
                        startActivity(ShowLogActivity.class, bundle);
                    }
                });
            }
        };
        mLogRecyclerView.setAdapter(quickAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    protected void initData() {

        //选择环境按钮
        mSelectRadioItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only these three ids change the host and store "0", "1" or "2" as "mStatus", the
                // values TeacherApp reads at start. Any other id, local included, changes neither.
                switch (i) {
                    case R.id.Intranet://内网
                        ServerApi.setIntranetTestHOST();
                        saveString("mStatus", "0");
                        break;
                    case R.id.Extranet://外网
                        ServerApi.setExtranetTestHOST();
                        saveString("mStatus", "1");
                        break;
                    case R.id.formal://正式
                        ServerApi.setOfficalHOST();
                        saveString("mStatus", "2");
                        break;

                }
            }
        });
        // The id row's long press does nothing and returns false. Its taps go to onViewClicked
        // through the generated binding.
        mIdItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
    }


    /**
     * Bound to the four host buttons and the id row. The radio group listener in initData, not
     * this method, is what applies host changes.
     */
    @OnClick({R.id.formal, R.id.local, R.id.Extranet, R.id.Intranet, R.id.idItem})
    public void onViewClicked() {
    }



}
