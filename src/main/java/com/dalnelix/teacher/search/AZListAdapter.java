/*
 * Binds ItemEntity values to rows of an AZBaseAdapter list. The row whose position equals the
 * static Constant.CampusTeachertwoid is highlighted. Tapping a row passes its value to the
 * listener set through setOnClicklayout and then stores that position in the same static field, so
 * later binds highlight the last tapped row.
 */
package com.dalnelix.teacher.search;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.constants.Constant;
import com.tuacy.azlist.AZBaseAdapter;

import java.util.List;

public class AZListAdapter extends AZBaseAdapter<ItemEntity, AZListAdapter.ItemHolder> {
    public AZListAdapter(List<ItemEntity> list) {
        super(list);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // With recycling off, each bind works on a holder no other position reuses, so the
        // highlight colour is never carried to another row; no branch resets the colour.
        holder.setIsRecyclable(false);
        holder.mTextName.setText(mDataList.get(position).getValue());
        if (Constant.CampusTeachertwoid == position) {
            holder.mTextName.setTextColor(Color.parseColor("#F2AA46"));
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before any tap, since it is called without a null
                // check; it receives the value before the position is stored.
                onClicklayout.onClick(mDataList.get(position).getValue());
                Constant.CampusTeachertwoid = position;
            }
        });


    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ConstraintLayout layout;
        TextView mTextName;

        ItemHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            checkBox = itemView.findViewById(R.id.checkbox);
            mTextName = itemView.findViewById(R.id.text_item_name);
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
