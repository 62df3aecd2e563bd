package com.dalnelix.teacher.search;

import com.tuacy.azlist.IAZItem;
import com.tuacy.fuzzysearchlibrary.IFuzzySearchItem;

import java.util.List;

/**
 * One name in the A-Z and fuzzy-search lists: the name, its index letter ("A"-"Z" or "#") and
 * its pinyin readings, which are the fuzzy-search keys.
 */
public class ItemEntity implements IAZItem, IFuzzySearchItem {

    private final String mValue;
    private final String mSortLetters;
    private final List<String> mFuzzyKey;

    public ItemEntity(String value, String sortLetters, List<String> fuzzyKey) {
        mValue = value;
        mSortLetters = sortLetters;
        mFuzzyKey = fuzzyKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    @Override
    public String getSourceKey() {
        return mValue;
    }

    @Override
    public List<String> getFuzzyKey() {
        return mFuzzyKey;
    }
}
