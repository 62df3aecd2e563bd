/*
 * Shows the names passed in through the launching Intent as an A–Z indexed list with a letter side
 * bar, plus a fuzzy-search overlay driven by the search box. initView reads the "info" extra and
 * binds the views. initData then turns the names into ItemEntity objects keyed by the first letter
 * of their pinyin, sorts them, and hands the same sorted list to both adapters. Focusing the
 * search box shows the overlay and each keystroke filters it, while cancelling clears the text and
 * moves focus away so the overlay hides again. Picking an entry from either list posts an
 * Eventteachercreate carrying that name on EventBus and finishes the activity.
 */
package com.dalnelix.teacher.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.base.BaseActivity;
import com.dalnelix.teacher.bean.Eventteachercreate;
import com.dalnelix.teacher.network.model.EducationphoneBean;
import com.tuacy.azlist.AZTitleDecoration;
import com.tuacy.azlist.AZWaveSideBarView;
import com.tuacy.azlist.LettersComparator;
import com.tuacy.fuzzysearchlibrary.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeachercreateActivity extends BaseActivity {

    private Context mContext;
    private EditText mEditSearchInput;
    private TextView mTextCancel;
    private RecyclerView mRecyclerView;
    private AZWaveSideBarView mSideBarView;
    private ViewGroup mLayoutFuzzySearch;
    private RecyclerView mRecyclerSearch;
    private AZListAdapter mAdapter;
    private FuzzySearchAdapter mFuzzySearchAdapter;
    private View mViewHolder;
    /**
     * Array copy of infoList built in initView; initData reads it, so initView has to run first.
     */
    String[] infoArray;
    private List<EducationphoneBean.DataBean.SchoolListBean> schoollist;
    private ArrayList<String> infoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachercreate;
    }


    @Override
    protected void initView() {
        setImmerseLayout(this);
        mContext = this;
        // Replaces the field's initial empty list with the names sent under the "info" key.
        infoList = getIntent().getStringArrayListExtra("info");
        schoollist = (List<EducationphoneBean.DataBean.SchoolListBean>) getIntent().getSerializableExtra("schoolList");
        infoArray = infoList.toArray(new String[infoList.size()]);
        // Focus target: requesting focus here takes it from the search box, which fires the focus
        // listener that hides the fuzzy-search layout.
        mViewHolder = findViewById(R.id.view_holder_for_focus);
        mEditSearchInput = (EditText) findViewById(R.id.edit_search_input);
        mTextCancel = (TextView) findViewById(R.id.text_search_cancel);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a letter section header above each group of items, so the list it decorates is
        // sorted by letter in initData before the adapter is set.
        mRecyclerView.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));
        mSideBarView = (AZWaveSideBarView) findViewById(R.id.bar_list);
        mLayoutFuzzySearch = (ViewGroup) findViewById(R.id.layout_fuzzy_search);
        mRecyclerSearch = (RecyclerView) findViewById(R.id.recycler_fuzzy_search_list);
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        mTextCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mEditSearchInput.setText("");
                hideKeyboard(mContext, mEditSearchInput);
                // Moving focus off the search box is what hides the overlay, through the focus
                // listener registered below.
                mViewHolder.requestFocus();
            }
        });
        mSideBarView.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // Index of the first item under the touched side-bar letter, or -1 when no name
                // falls under it; in that case the list does not move.
                int position = mAdapter.getSortLettersFirstPosition(letter);
                if (-1 != position) {
                    // An offset of 0 puts the section's first item at the top of the view, whereas
                    // plain scrollToPosition only brings it somewhere into view.
                    if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        mRecyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });

        mEditSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutFuzzySearch.setVisibility(View.VISIBLE);
                } else {
                    mLayoutFuzzySearch.setVisibility(View.GONE);
                }
            }
        });
        mEditSearchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change. mFuzzySearchAdapter is created later in
                // initData, after this listener is registered, so it exists by the time the user
                // types.
                mFuzzySearchAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hidden at start so only the A–Z list shows until the search box gains focus.
        mLayoutFuzzySearch.setVisibility(View.GONE);
        List<ItemEntity> sourceDateList = fillData(infoArray);
        // Sorting by letter keeps entries with the same letter next to each other, which the
        // section headers and side-bar jumps depend on.
        Collections.sort(sourceDateList, new LettersComparator());
        mAdapter = new AZListAdapter(sourceDateList);
        mRecyclerView.setAdapter(mAdapter);
        // Built from the same sorted list as the A–Z adapter, so search results keep the letter
        // order.
        mFuzzySearchAdapter = new FuzzySearchAdapter(sourceDateList);
        mRecyclerSearch.setAdapter(mFuzzySearchAdapter);
        mFuzzySearchAdapter.setOnClicklayout(new FuzzySearchAdapter.OnClicklayout() {


            @Override
            public void onClick(String string) {
                // Like an A–Z pick: a bare String would reach the class-teacher filter instead.
                EventBus.getDefault().post(Eventteachercreate.getInstance(string));
                // Shows the picked name briefly before finish closes the screen; the receiver gets
                // the name only through the posted event.
                Toast.makeText(TeachercreateActivity.this, "" + string, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        mAdapter.setOnClicklayout(new AZListAdapter.OnClicklayout() {
            @Override
            public void onClick(String string) {
                EventBus.getDefault().post(Eventteachercreate.getInstance(string));
                finish();
            }
        });
    }

    /**
     * Builds one ItemEntity per name holding the name, its section letter and its full pinyin
     * list. For example, a first syllable "beijing" gives "B", while a first syllable "3zhong" or
     * a null or empty pinyin list gives "#".
     */
    private List<ItemEntity> fillData(String[] schoolNames) {
        List<ItemEntity> sourceDataList = new ArrayList<ItemEntity>();
        for (String name : schoolNames) {
            List<String> letterList = PinyinUtil.getPinYinList(name);
            String letter = "#";
            if (null != letterList && !letterList.isEmpty()) {
                // Upper-cases the first character of the first syllable, so lower-case pinyin
                // lands in the A–Z sections.
                letter = letterList.get(0).substring(0, 1).toUpperCase();
                if (letter.matches("[A-Z]")) {
                    letter = letter.toUpperCase();
                } else {
                    letter = "#";
                }
            }
            // letterList is stored as returned and may be null when the name produced no pinyin.
            ItemEntity schoolModel = new ItemEntity(name, letter, letterList);
            sourceDataList.add(schoolModel);
        }
        return sourceDataList;
    }

    /**
     * Hides the soft keyboard attached to the view's window; flag 0 sets no extra conditions, and
     * the null check covers getSystemService returning no manager.
     */
    private void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
