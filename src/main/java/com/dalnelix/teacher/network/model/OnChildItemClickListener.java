/*
 * Single-method callback that receives the clicked View and its position, so a lambda can
 * implement it.
 */
package com.dalnelix.teacher.network.model;

import android.view.View;

public interface OnChildItemClickListener {
    public abstract void onItemClick(View view, int position);
}
