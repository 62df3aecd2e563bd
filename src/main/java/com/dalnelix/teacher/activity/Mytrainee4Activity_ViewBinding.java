/*
 * Connects Mytrainee4Activity's RecyclerView, back icon and summary TextView fields to their
 * layout views, and clears them again on unbind. The one-argument constructor searches the
 * activity's whole window through its decor view. unbind may run once; a second call throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class Mytrainee4Activity_ViewBinding implements Unbinder {
    private Mytrainee4Activity target;

    @UiThread
    public Mytrainee4Activity_ViewBinding(Mytrainee4Activity target) {
        // Using the decor view as source lets the lookups reach every view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Mytrainee4Activity_ViewBinding(Mytrainee4Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type; the quoted text only names the field in that error.
        target.gjsxRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_gjsx, "field 'regjsx'", RecyclerView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.fh_an, "field 'fh'", ImageView.class);
        target.filterSummaryText = Utils.findRequiredViewAsType(source, R.id.teg, "field 'teg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Mytrainee4Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gjsxRecyclerView = null;
        target.backButton = null;
        target.filterSummaryText = null;
    }
}
