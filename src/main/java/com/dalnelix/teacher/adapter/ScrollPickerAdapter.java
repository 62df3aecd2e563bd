/*
 * Supplies a picker view with rows, slot geometry and styling through IPickerViewOperation. All
 * configuration goes through the builder, and build pads the list, so the data, offset and visible
 * count must be set before build is called. Creation and restyling both branch on the view
 * provider: with one, it gives the layout, binds each row and restyles it; without one, a 44 dp
 * centred TextView is used. The picker calls updateView to restyle rows, and the selected row is
 * also passed to the scroll listener.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.utils.StringUtils;
import com.dalnelix.teacher.view.IPickerViewOperation;
import com.dalnelix.teacher.view.IViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a view.ScrollPickerView wheel, made with ScrollPickerAdapterBuilder. The data is
 * padded with empty rows so the first and last items can reach the selected slot, which is row
 * selectedItemOffset of the visibleItemNumber rows shown. Each row's tag is its data item. Rows
 * come from the IViewProvider, or are plain centred texts when there is none.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ScrollPickerAdapterHolder>
        implements IPickerViewOperation {

    private final Context mContext;
    /**
     * Filled only by the builder, and after build it holds null padding rows alongside the real
     * items.
     */
    private final List<T> mDataList = new ArrayList<>();
    private OnScrollListener mOnScrollListener;
    private IViewProvider<T> mViewProvider;
    /**
     * Index of the selected slot among the visible rows; it defaults to 0, which puts no padding
     * above the data.
     */
    private int mSelectedItemOffset;
    /**
     * Number of rows shown at once, 3 unless the builder changes it.
     */
    private int mVisibleItemNumber = 3;
    private int mLineColor = Color.LTGRAY;

    private ScrollPickerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ScrollPickerAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mViewProvider != null) {
            view = LayoutInflater.from(mContext).inflate(mViewProvider.resLayout(), parent, false);
        } else {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StringUtils.dip2px(mContext, 44)));
            view = textView;
        }
        return new ScrollPickerAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(ScrollPickerAdapterHolder holder, int position) {
        // Padding rows bind null: the provider receives null, and a plain text row shows an empty
        // string.
        T data = mDataList.get(position);
        // The tag lets the picker read a row's item back from its view, and padding rows carry
        // null.
        holder.itemView.setTag(data);
        if (mViewProvider != null) {
            mViewProvider.onBindView(holder.itemView, data);
        } else {
            ((TextView) holder.itemView).setText(data == null ? "" : data.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getSelectedItemOffset() {
        return mSelectedItemOffset;
    }

    @Override
    public int getVisibleItemNumber() {
        return mVisibleItemNumber;
    }

    @Override
    public int getLineColor() {
        return mLineColor;
    }

    /**
     * Restyles the row; for the selected row the scroll listener is told as well.
     */
    @Override
    public void updateView(View itemView, boolean selected) {
        // Without a provider, plain rows turn dark grey (#333333) when selected and light grey
        // (#AAAAAA) otherwise.
        if (mViewProvider != null) {
            mViewProvider.updateView(itemView, selected);
        } else {
            ((TextView) itemView).setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
        }
        // Only a selected row reaches the listener, and only if one has been set.
        if (selected && mOnScrollListener != null) {
            mOnScrollListener.onScrolled(itemView);
        }
    }

    static class ScrollPickerAdapterHolder extends RecyclerView.ViewHolder {
        ScrollPickerAdapterHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnScrollListener {
        void onScrolled(View currentView);
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> mAdapter;

        public ScrollPickerAdapterBuilder(Context context) {
            mAdapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            mAdapter.mDataList.clear();
            // Copies the items into the adapter's own list, so later changes to the given list do
            // not reach it; a second call replaces the earlier data.
            mAdapter.mDataList.addAll(dataList);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            mAdapter.mSelectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            mAdapter.mVisibleItemNumber = number;
            return this;
        }

        /**
         * Colour of the lines around the selected slot, e.g. "#E5E5E5".
         */
        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            mAdapter.mLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> viewProvider) {
            mAdapter.mViewProvider = viewProvider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            mAdapter.mOnScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            // Inserts offset nulls at the front. Example: offset 1, three visible rows and items
            // A, B give null, A, B, null, so both A and B can reach the middle slot.
            for (int i = 0; i < mAdapter.mSelectedItemOffset; i++) {
                mAdapter.mDataList.add(0, null);
            }
            // Appends visibleItemNumber - offset - 1 nulls, and none when the offset is not below
            // the visible count.
            for (int i = mAdapter.mSelectedItemOffset + 1; i < mAdapter.mVisibleItemNumber; i++) {
                mAdapter.mDataList.add(null);
            }
            // Padding is added on every call, so calling build twice pads the same adapter twice.
            return mAdapter;
        }
    }
}
