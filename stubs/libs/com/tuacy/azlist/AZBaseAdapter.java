/* Stand-in for tuacy AZList (not served by any registry): the called members only, a
   RecyclerView.Adapter over a list already sorted by letter. */
package com.tuacy.azlist;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class AZBaseAdapter<DATA extends IAZItem, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected List<DATA> mDataList;

    public AZBaseAdapter(List<DATA> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /** Position of the first entry with this letter, or -1 if there is none. */
    public int getSortLettersFirstPosition(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDataList.get(i).getSortLetters().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    String getSortLetters(int position) {
        return mDataList.get(position).getSortLetters();
    }
}
