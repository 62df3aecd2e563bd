/*
 * Binds ItemEntity values to rows of a FuzzySearchBaseAdapter list. The four constructors hand an
 * optional search rule and starting list to the base class, passing null for the rule when none is
 * given. Each row shows its entity's value, and a tap sends that value to the listener registered
 * with setOnClicklayout.
 */
package com.dalnelix.teacher.search;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.tuacy.fuzzysearchlibrary.FuzzySearchBaseAdapter;
import com.tuacy.fuzzysearchlibrary.IFuzzySearchRule;

import java.util.List;

public class FuzzySearchAdapter extends FuzzySearchBaseAdapter<ItemEntity, FuzzySearchAdapter.ItemHolder> {
    public FuzzySearchAdapter() {
        super(null);
    }

    public FuzzySearchAdapter(IFuzzySearchRule fuzzySearchRule) {
        super(fuzzySearchRule);
    }

    public FuzzySearchAdapter(List<ItemEntity> list) {
        super(null, list);
    }

    public FuzzySearchAdapter(IFuzzySearchRule fuzzySearchRule, List<ItemEntity> list) {
        super(fuzzySearchRule, list);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // Recycling is disabled, so every bound position keeps its own holder and click listener.
        holder.setIsRecyclable(false);
        holder.mTextName.setText(mDataList.get(position).getValue());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read at tap time using the position captured at bind; the listener
                // must already be set, as it is called without a null check.
                onClicklayout.onClick(mDataList.get(position).getValue());
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;
        ConstraintLayout layout;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.text_item_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    OnClicklayout onClicklayout;

    public interface OnClicklayout {
        void onClick(String info);
    }

    public void setOnClicklayout(OnClicklayout onClicklayout) {
        this.onClicklayout = onClicklayout;
    }
}
