/*
 * Shows a fixed four rows of item_material. Tapping any row opens MaterialdetailsActivity with no
 * extras.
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

/**
 * 课件管理的适配器
 */

public class MaterialManagementAdapter extends RecyclerView.Adapter<MaterialManagementAdapter.ViewHolder>{
    private List<String> mList;
    private Context mContext;
    public MaterialManagementAdapter(List<String> list) {
        mList=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listeners read mContext, and it is set here before the first holder exists, so
        // it is never null when a row is tapped.
        mContext=parent.getContext();
        // Passing the parent with attach set to false keeps the root's layout_ attributes without
        // adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always four, independent of mList's size.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout material;
        public ViewHolder(View view) {
            super(view);
            material = (LinearLayout) view.findViewById(R.id.material_layout);

            // Attached once per holder in its constructor, so the action does not depend on the
            // bound position; every row opens the same screen.
            material.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, MaterialdetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
            );
        }
    }
}
