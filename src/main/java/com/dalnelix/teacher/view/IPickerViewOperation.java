/*
 * Exposes a picker's selected item offset, visible item count, line colour and per-item selected
 * styling.
 */
package com.dalnelix.teacher.view;

import android.view.View;

public interface IPickerViewOperation {
	int getSelectedItemOffset();

	int getVisibleItemNumber();

	int getLineColor();

	void updateView(View itemView, boolean selected);
}
