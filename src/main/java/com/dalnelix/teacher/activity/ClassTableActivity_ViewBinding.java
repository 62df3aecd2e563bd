/*
 * Binds ClassTableActivity's views from its layout into the activity's fields and wires four
 * clickable views to the activity's single onViewClicked handler. The two-argument constructor
 * does every lookup in one pass. unbind later reverses that pass by nulling each bound field and
 * detaching the click listeners it attached. Each lookup is required, so a missing id or a wrong
 * view type fails during binding rather than later as a null field. The binding keeps its own
 * references to the clickable views so unbind can still reach them after the activity's fields are
 * cleared.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

/**
 * Holds the activity as target until unbind runs; a null target marks the bindings as already
 * cleared.
 */
public class ClassTableActivity_ViewBinding implements Unbinder {
    private ClassTableActivity target;
    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
     * listeners. view2131297903 has no matching activity field at all.
     */
    private View view2131296525;
    private View view2131297274;
    private View view2131297288;
    private View view2131297903;

    @UiThread
    public ClassTableActivity_ViewBinding(ClassTableActivity classTableActivity) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window; the window must already have its content set.
        this(classTableActivity, classTableActivity.getWindow().getDecorView());
    }

    @UiThread
    public ClassTableActivity_ViewBinding(final ClassTableActivity target, View view) {
        this.target = target;
        // findRequiredView throws when the id is not found under the root. The description string
        // only feeds that error message, naming the field and the method that needed the view.
        View findRequiredView = Utils.findRequiredView(view, R.id.calendarImage, "field 'mCalendarImage' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field name on a
        // mismatch, so the field never holds a view of the wrong type.
        target.mCalendarImage = (ImageView) Utils.castView(findRequiredView, R.id.calendarImage, "field 'mCalendarImage'", ImageView.class);
        this.view2131296525 = findRequiredView;
        // Every listener captures the final target and forwards the clicked view, so onViewClicked
        // must branch on the view's id. The debouncing base ignores a click that follows too
        // quickly after one it has just handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dalnelix.teacher.activity.ClassTableActivity_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        // findRequiredViewAsType does the find and the cast in one call, for views that need no
        // listener.
        target.mDay = (TextView) Utils.findRequiredViewAsType(view, R.id.day, "field 'mDay'", TextView.class);
        target.mWeek = (TextView) Utils.findRequiredViewAsType(view, R.id.week, "field 'mWeek'", TextView.class);
        target.mMonthAndYear = (TextView) Utils.findRequiredViewAsType(view, R.id.monthAndYear, "field 'mMonthAndYear'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.offlineClassItem, "field 'mOfflineClassItem' and method 'onViewClicked'");
        target.mOfflineClassItem = (RelativeLayout) Utils.castView(findRequiredView2, R.id.offlineClassItem, "field 'mOfflineClassItem'", RelativeLayout.class);
        this.view2131297274 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dalnelix.teacher.activity.ClassTableActivity_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.mCalendarRel = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.calendarRel, "field 'mCalendarRel'", RelativeLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.onlineClassItem, "field 'mOnlineClassItem' and method 'onViewClicked'");
        target.mOnlineClassItem = (RelativeLayout) Utils.castView(findRequiredView3, R.id.onlineClassItem, "field 'mOnlineClassItem'", RelativeLayout.class);
        this.view2131297288 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dalnelix.teacher.activity.ClassTableActivity_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Stored as a plain View, so only the find step runs and no type check is made.
        target.mOfflineClassView = Utils.findRequiredView(view, R.id.offlineClassView, "field 'mOfflineClassView'");
        target.mOfflineClassText = (TextView) Utils.findRequiredViewAsType(view, R.id.offlineClassText, "field 'mOfflineClassText'", TextView.class);
        target.mOnlineClassView = Utils.findRequiredView(view, R.id.onlineClassView, "field 'mOnlineClassView'");
        target.mOnlineClassText = (TextView) Utils.findRequiredViewAsType(view, R.id.onlineClassText, "field 'mOnlineClassText'", TextView.class);
        target.mUploadEndTimeText = (TextView) Utils.findRequiredViewAsType(view, R.id.uploadEndTimeText, "field 'mUploadEndTimeText'", TextView.class);
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNestedScrollView = (NestedScrollView) Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        // call_us is bound only for its click. No activity field receives it, so the binding's own
        // field is the only reference used to detach it later.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.call_us, "method 'onViewClicked'");
        this.view2131297903 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dalnelix.teacher.activity.ClassTableActivity_ViewBinding.4
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
    }

    /**
     * The target is read and nulled before any field is cleared. A second call therefore finds
     * null and throws instead of touching the views again.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ClassTableActivity classTableActivity = this.target;
        if (classTableActivity != null) {
            this.target = null;
            classTableActivity.mCalendarImage = null;
            classTableActivity.mDay = null;
            classTableActivity.mWeek = null;
            classTableActivity.mMonthAndYear = null;
            classTableActivity.mOfflineClassItem = null;
            classTableActivity.mCalendarRel = null;
            classTableActivity.mOnlineClassItem = null;
            classTableActivity.mRecyclerView = null;
            classTableActivity.mOfflineClassView = null;
            classTableActivity.mOfflineClassText = null;
            classTableActivity.mOnlineClassView = null;
            classTableActivity.mOnlineClassText = null;
            classTableActivity.mUploadEndTimeText = null;
            classTableActivity.mSwipeRefreshLayout = null;
            classTableActivity.mNestedScrollView = null;
            // Removing each listener drops the anonymous class that captured the activity, so the
            // views no longer keep the activity reachable after unbinding.
            this.view2131296525.setOnClickListener(null);
            this.view2131296525 = null;
            this.view2131297274.setOnClickListener(null);
            this.view2131297274 = null;
            this.view2131297288.setOnClickListener(null);
            this.view2131297288 = null;
            this.view2131297903.setOnClickListener(null);
            this.view2131297903 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
