/*
 * Connects AssetRecoveryActivity to its layout. Each required view is looked up by id and cast
 * into the activity's field, and each of the four clickable views gets a debouncing listener that
 * forwards to onViewClicked. Each clickable view is kept in its own field so that unbind can
 * detach its listener. unbind also nulls the activity's view fields, and it may run only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class AssetRecoveryActivity_ViewBinding implements Unbinder {
    private AssetRecoveryActivity target;

    /**
     * These four fields keep the clickable views only so that unbind can remove their listeners.
     */
    private View view2131296353;
    private View view2131297903;
    private View view2131296375;
    private View view2131296364;

    @UiThread
    public AssetRecoveryActivity_ViewBinding(AssetRecoveryActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetRecoveryActivity_ViewBinding(final AssetRecoveryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is not
        // found under the source view.
        view = Utils.findRequiredView(source, R.id.allocation_department_lin, "field 'mAllocation_department_lin' and method 'onViewClicked'");
        target.mAllocation_department_lin = Utils.castView(view, R.id.allocation_department_lin, "field 'mAllocation_department_lin'", LinearLayout.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAllocation_department = Utils.findRequiredViewAsType(source, R.id.allocation_department, "field 'mAllocation_department'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_text, "field 'mAdd_text' and method 'onViewClicked'");
        target.mAdd_text = Utils.castView(view, R.id.add_text, "field 'mAdd_text'", TextView.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAsset_allocation_RecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_allocation_RecyclerView, "field 'mAsset_allocation_RecyclerView'", RecyclerView.class);
        target.mText_LinearLayout = Utils.findRequiredViewAsType(source, R.id.text_LinearLayout, "field 'mText_LinearLayout'", LinearLayout.class);
        // head_back and asset_allocation_text have no field in the activity; only their clicks are
        // bound.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131297903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asset_allocation_text, "method 'onViewClicked'");
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetRecoveryActivity target = this.target;
        // A second call throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAllocation_department_lin = null;
        target.mAllocation_department = null;
        target.mAdd_text = null;
        target.mAsset_allocation_RecyclerView = null;
        target.mText_LinearLayout = null;

        // Removing the listeners means the views no longer reference the activity through the
        // anonymous listeners.
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
    }
}
