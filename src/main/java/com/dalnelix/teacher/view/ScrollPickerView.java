/*
 * onLayout learns the row height from the first child, and onMeasure then sizes the view to that
 * height times getVisibleItemNumber. Each scroll calls updateSelection, which tells the adapter
 * through updateView which child is in the selected slot. Reaching idle snaps the list to a whole
 * row. dispatchDraw draws the two lines around the slot at getSelectedItemOffset. Each of these
 * steps does nothing while the adapter lacks IPickerViewOperation or the row height is still 0.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel picker on a RecyclerView whose adapter implements IPickerViewOperation (see
 * adapter.ScrollPickerAdapter). It is as tall as the adapter's visible rows, snaps to whole rows
 * when scrolling stops, marks the selected slot with two lines and tells the adapter which row
 * sits in that slot.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint mLinePaint = new Paint();
    /**
     * 0 until the first layout with children, and read as "not yet known".
     */
    private int mItemHeight;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeWidth(2);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        IPickerViewOperation operation = operation();
        if (operation != null && mItemHeight > 0) {
            setMeasuredDimension(getMeasuredWidth(), mItemHeight * operation.getVisibleItemNumber());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // When the measured row height changes, another layout is posted so onMeasure can apply
        // it; it settles after one extra pass because the height then matches.
        if (getChildCount() > 0 && getChildAt(0).getHeight() != mItemHeight) {
            mItemHeight = getChildAt(0).getHeight();
            post(this::requestLayout);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateSelection();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getChildCount() > 0 && mItemHeight > 0) {
            int top = getChildAt(0).getTop();
            if (top == 0) {
                updateSelection();
            } else {
                // The first child's top is 0 or negative; with 100 px rows, a top of -70 scrolls
                // 30 on to the next row and a top of -30 scrolls 30 back. The next idle state
                // finds top 0 and updates the selection.
                smoothScrollBy(0, -top > mItemHeight / 2 ? mItemHeight + top : top);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        IPickerViewOperation operation = operation();
        if (operation != null && mItemHeight > 0) {
            mLinePaint.setColor(operation.getLineColor());
            // With offset 2 and 100 px rows, the lines fall at y 200 and 300.
            float y = operation.getSelectedItemOffset() * mItemHeight;
            canvas.drawLine(0, y, getWidth(), y, mLinePaint);
            canvas.drawLine(0, y + mItemHeight, getWidth(), y + mItemHeight, mLinePaint);
        }
    }

    private void updateSelection() {
        IPickerViewOperation operation = operation();
        if (operation == null || mItemHeight == 0) {
            return;
        }
        int selectedTop = operation.getSelectedItemOffset() * mItemHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child counts as selected when its top is within half a row of the slot's top; with
            // the slot at 200 and 100 px rows, tops from 151 to 249 qualify.
            operation.updateView(child, Math.abs(child.getTop() - selectedTop) < mItemHeight / 2);
        }
    }

    private IPickerViewOperation operation() {
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }
}
