/*
 * Shows exactly four rows of the department item layout; tapping the material_layout in any row
 * opens MaterialdetailsActivity. Binding sets nothing per row, so every row looks the same, and
 * the list passed to the constructor is stored but the row count does not depend on it.
 */
package com.dalnelix.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.activity.MaterialdetailsActivity;

import java.util.List;

public class DepartmentalassetsAdapter extends RecyclerView.Adapter<DepartmentalassetsAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;


    public  DepartmentalassetsAdapter(List<String> list){
        mList = list;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Captured from the parent when a holder is created; the click listeners use it later
            // to start the activity.
            mContext = parent.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_department, parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the stored list holds.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout material;



        public ViewHolder(View itemView) {
            super(itemView);
           material = itemView.findViewById(R.id.material_layout);
           // Attached once per holder in the constructor, since the rows carry no per-position
           // data.
           material.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(mContext, MaterialdetailsActivity.class);
                   mContext.startActivity(intent);
               }
           });
        }
    }
}
