/* Stand-in for tuacy FuzzySearchLibrary (not served by any registry): the called members only, a
   Filterable RecyclerView.Adapter whose filter keeps the entries the rule accepts. */
package com.tuacy.fuzzysearchlibrary;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class FuzzySearchBaseAdapter<ITEM extends IFuzzySearchItem, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable {

    /** Case-insensitive substring of the source key or of any fuzzy key; empty text matches all. */
    private static final IFuzzySearchRule DEFAULT_RULE = new IFuzzySearchRule() {
        @Override
        public boolean accept(CharSequence constraint, String sourceKey, List<String> fuzzyKeys) {
            String text = constraint.toString().trim().toLowerCase(Locale.ROOT);
            if (sourceKey != null && sourceKey.toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
            if (fuzzyKeys != null) {
                for (String key : fuzzyKeys) {
                    if (key != null && key.toLowerCase(Locale.ROOT).contains(text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /** The entries shown now: all of the source list, or the last filter's result. */
    protected List<ITEM> mDataList;
    private final List<ITEM> mSourceList;
    private final IFuzzySearchRule mRule;
    private Filter mFilter;

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule) {
        this(rule, null);
    }

    /** The given list is never changed: the filter builds new lists. */
    public FuzzySearchBaseAdapter(IFuzzySearchRule rule, List<ITEM> dataList) {
        mRule = rule != null ? rule : DEFAULT_RULE;
        mSourceList = dataList != null ? new ArrayList<>(dataList) : new ArrayList<ITEM>();
        mDataList = new ArrayList<>(mSourceList);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<ITEM> matches = new ArrayList<>();
                    for (ITEM item : mSourceList) {
                        if (constraint == null
                                || mRule.accept(constraint, item.getSourceKey(), item.getFuzzyKey())) {
                            matches.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDataList = (List<ITEM>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
