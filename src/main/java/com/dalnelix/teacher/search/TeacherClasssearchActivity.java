/*
 * Lets the user search the class-teacher names passed in by the caller and returns the chosen
 * name. initView turns the serialized "infoList" extra into an array of names and finds the views;
 * initData reads those fields, so it must run afterwards. initData builds a FuzzySearchAdapter
 * over rows made by fillData and shows the results panel only while the search box has text. On a
 * row tap the name String is posted on the EventBus and the screen finishes. An optional "ssc"
 * extra pre-fills the box, which filters exactly as typing does.
 */
package com.dalnelix.teacher.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.network.model.CampuscoursesBean;
import com.dalnelix.teacher.view.ScrollLinearLayoutManager;
import com.tuacy.azlist.AZWaveSideBarView;
import com.tuacy.fuzzysearchlibrary.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherClasssearchActivity extends BaseActivity {
    String[] infoArray;
    private Context mContext;
    private View mViewHolder;
    private EditText mEditSearchInput;
    private TextView mTextCancel;
    private AZWaveSideBarView mSideBarView;
    private ViewGroup mLayoutFuzzySearch;
    private RecyclerView mRecyclerSearch;
    private TextView tv_select_teacher;
    private FuzzySearchAdapter mFuzzySearchAdapter;
    private List<CampuscoursesBean.DataBean.ClassTeacherListBean> infoList;
    private LinearLayout back;
    private AZListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacherclasssearch;
    }

    @Override
    protected void initView() {
        setImmerseLayout(this);
        mContext = this;
        // The extra is required: without it infoList is null and the size call on the next line
        // throws.
        infoList = (List<CampuscoursesBean.DataBean.ClassTeacherListBean>) getIntent().getSerializableExtra("infoList");
        infoArray = new String[infoList.size()];
        for (int i = 0; i < infoList.size(); i++) {
            infoArray[i] = infoList.get(i).getClassTeacherName();
        }

        mViewHolder = findViewById(R.id.view_holder_for_focus);
        mEditSearchInput = findViewById(R.id.edit_search_input);
        mTextCancel = findViewById(R.id.text_search_cancel);
        back=findViewById(R.id.back_11);

        ScrollLinearLayoutManager layoutManager =
                new ScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mSideBarView = findViewById(R.id.bar_list);

        mLayoutFuzzySearch = findViewById(R.id.layout_fuzzy_search);
        mRecyclerSearch = findViewById(R.id.recycler_fuzzy_search_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerSearch.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which hides the panel; focus then moves to
                // the placeholder view so the box loses focus.
                mEditSearchInput.setText("");
                hideKeyboard(mContext, mEditSearchInput);
                mViewHolder.requestFocus();
            }
        });

        mEditSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // On gaining focus the panel shows only for non-blank text, so a box holding "  "
                // keeps it hidden.
                if (focus) {
                    if (mEditSearchInput.getText().toString().trim().length() == 0) {
                        mLayoutFuzzySearch.setVisibility(View.GONE);
                    } else {
                        mLayoutFuzzySearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLayoutFuzzySearch.setVisibility(View.GONE);
                }
            }
        });

        mEditSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("scs",charSequence.toString()+"");
                // This receives the text before the edit. Typing the first letter "a" thus hides
                // the panel here, for the old empty text, and onTextChanged then shows it and
                // filters on "a"; the later call decides the final state.
                if (charSequence.toString().length() != 0) {
                    mLayoutFuzzySearch.setVisibility(View.VISIBLE);

                    mFuzzySearchAdapter.getFilter().filter(charSequence);
                } else {
                    mLayoutFuzzySearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("scs1",charSequence.toString()+"");
                if (charSequence.toString().length() != 0) {
                    mLayoutFuzzySearch.setVisibility(View.VISIBLE);

                    // The filter gets the raw text, including any surrounding spaces.
                    mFuzzySearchAdapter.getFilter().filter(charSequence);

                } else {
                    mLayoutFuzzySearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mLayoutFuzzySearch.setVisibility(View.GONE);
        // The watcher above dereferences this adapter, so the box's text must not change until it
        // exists; the "ssc" pre-fill therefore comes after this line.
        mFuzzySearchAdapter = new FuzzySearchAdapter(fillData(infoArray));
        mRecyclerSearch.setAdapter(mFuzzySearchAdapter);
        mFuzzySearchAdapter.setOnClicklayout(new FuzzySearchAdapter.OnClicklayout() {
            @Override
            public void onClick(String info) {
                // The bare String is posted, so any subscriber to String events receives the
                // chosen name.
                EventBus.getDefault().post(info);
                finish();
            }
        });

        // setText fires the watcher, so a non-empty "ssc" value opens the panel already filtered.
        if (getIntent().getStringExtra("ssc")!=null&&!"".equals(getIntent().getStringExtra("ssc"))){
            mEditSearchInput.setText(getIntent().getStringExtra("ssc"));
        }

    }

    private List<ItemEntity> fillData(String[] data) {
        // The index letter is the upper-cased first character of the first pinyin entry. For
        // example, an entry starting with "z" gives "Z", while a null or empty list, or an entry
        // beginning with a non-letter such as "1", gives "#".
        List<ItemEntity> items = new ArrayList<>();
        for (String item : data) {
            String pinyin;
            List<String> mPinYinList = PinyinUtil.getPinYinList(item);
            if (mPinYinList == null || mPinYinList.isEmpty()) {
                pinyin = "#";
            } else {
                pinyin = mPinYinList.get(0).substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    pinyin = pinyin.toUpperCase();
                } else {
                    pinyin = "#";
                }
            }
            ItemEntity itemEntity = new ItemEntity(item, pinyin, mPinYinList);
            items.add(itemEntity);
        }
        return items;
    }

    private void hideKeyboard(Context context, View view) {
        // The keyboard is hidden only when the input service is available; a null manager is
        // skipped.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
