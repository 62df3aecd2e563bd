/*
 * Supplies a layout resource for items, binds possibly null data of type T into an item view, and
 * restyles that view when its selected state changes.
 */
package com.dalnelix.teacher.view;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IViewProvider<T> {
	@LayoutRes int resLayout();

	void onBindView(@NonNull View itemView, @Nullable T data);

	void updateView(@NonNull View itemView, boolean selected);
}
