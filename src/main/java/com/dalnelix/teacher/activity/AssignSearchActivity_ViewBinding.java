/*
 * Fills an AssignSearchActivity's view fields from a layout and routes its clicks to the activity.
 * The constructor looks up each view under a root view and stores it in the activity's matching
 * field. For seven of those views it also installs a DebouncingOnClickListener that passes the
 * clicked view to the activity's onViewClicked. Those seven views are kept in this object's own
 * fields so that unbind can detach their listeners and drop every reference. Lookups are required
 * ones, so a missing or wrongly typed view fails construction, and unbind works only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class AssignSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AssignSearchActivity target;

  /**
   * Holds the cancel view so unbind can remove the listener installed on it; the six fields below
   * do the same for the other clickable views.
   */
  private View view2131296385;

  private View view2131296386;

  private View view2131296364;

  private View view2131296372;

  private View view2131296365;

  private View view2131296713;

  private View view2131297666;

  @UiThread
  public AssignSearchActivity_ViewBinding(AssignSearchActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignSearchActivity_ViewBinding(final AssignSearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the view is absent or has
    // another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mAssign_search_recyclerview = Utils.findRequiredViewAsType(source, R.id.assign_search_recyclerview, "field 'mAssign_search_recyclerview'", RecyclerView.class);
    // This view is bound both to a field and to the click method, so it is found once, then cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.assign_cancel, "field 'mAssign_cancel' and method 'onViewClicked'");
    target.mAssign_cancel = Utils.castView(view, R.id.assign_cancel, "field 'mAssign_cancel'", TextView.class);
    view2131296385 = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, so a double
    // tap calls onViewClicked once. The activity tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_confirm, "field 'mAssign_confirm' and method 'onViewClicked'");
    target.mAssign_confirm = Utils.castView(view, R.id.assign_confirm, "field 'mAssign_confirm'", TextView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAssign_search_user = Utils.findRequiredViewAsType(source, R.id.assign_search_user, "field 'mAssign_search_user'", TextView.class);
    target.mAssign_search_department = Utils.findRequiredViewAsType(source, R.id.assign_search_department, "field 'mAssign_search_department'", TextView.class);
    target.mSearch_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearch_edit'", EditText.class);
    target.mText_LinearLayout = Utils.findRequiredViewAsType(source, R.id.text_LinearLayout, "field 'mText_LinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allocation_department_lin, "field 'mAllocation_department_lin' and method 'onViewClicked'");
    target.mAllocation_department_lin = Utils.castView(view, R.id.allocation_department_lin, "field 'mAllocation_department_lin'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method is bound here, so the activity gets no field for this view and this
    // object's field is its only reference.
    view = Utils.findRequiredView(source, R.id.arrow, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation_user_lin, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
    view2131297666 = view;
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
    // Reads the target into a local and clears the field before anything else, so the bindings
    // count as cleared from this point on.
    AssignSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mAssign_search_recyclerview = null;
    target.mAssign_cancel = null;
    target.mAssign_confirm = null;
    target.mAssign_search_user = null;
    target.mAssign_search_department = null;
    target.mSearch_edit = null;
    target.mText_LinearLayout = null;
    target.mAllocation_department_lin = null;

    // Each anonymous listener captures the activity, so removing it keeps the view from holding
    // the activity reachable.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
  }
}
