/*
 * setScrollEnable flips a flag that canScrollVertically reads. While the flag is false, a
 * RecyclerView using this manager ignores vertical drags and flings; horizontal scrolling is
 * unaffected.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose vertical scrolling can be switched off.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnable = true;

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnable(boolean scrollEnable) {
        isScrollEnable = scrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        // Also false for a horizontal layout, whatever the flag says.
        return isScrollEnable && super.canScrollVertically();
    }
}
