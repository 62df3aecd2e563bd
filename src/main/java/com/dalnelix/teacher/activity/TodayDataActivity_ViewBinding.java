/*
 * Finds the refresh layout by id under a root view and stores it in TodayDataActivity's trlRefresh
 * field, then clears it in unbind. Either constructor binds at once, and unbind throws if it is
 * called a second time.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds trl_refresh into TodayDataActivity. The one-argument constructor searches the window's
 * decor view.
 */
public class TodayDataActivity_ViewBinding implements Unbinder {
    private TodayDataActivity target;

    @UiThread
    public TodayDataActivity_ViewBinding(TodayDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayDataActivity_ViewBinding(TodayDataActivity target, View source) {
        this.target = target;

        // Fails with an exception naming trlRefresh if the view is absent or is not a
        // TwinklingRefreshLayout.
        target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind finds null and throws.
        this.target = null;

        target.trlRefresh = null;
    }
}
