/*
 * Connects an AssetRecoverySearchActivity to its layout. The constructor looks up required views
 * under a root view and stores eight of them in the activity's fields. It also attaches debounced
 * click listeners to seven views, and each listener forwards to the activity's single
 * onViewClicked handler. Those seven views are kept in this object's own fields so that unbind can
 * later detach their listeners. Binding runs on the UI thread once the layout exists, and unbind
 * works only once.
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

public class AssetRecoverySearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AssetRecoverySearchActivity target;

  /**
   * Each of the seven view fields holds one click target from the constructor, kept only so unbind
   * can remove its listener.
   */
  private View view2131296364;

  private View view2131296372;

  private View view2131297666;

  private View view2131296713;

  private View view2131296365;

  private View view2131296530;

  private View view2131296615;

  @UiThread
  public AssetRecoverySearchActivity_ViewBinding(AssetRecoverySearchActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity
    // hierarchy. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetRecoverySearchActivity_ViewBinding(final AssetRecoverySearchActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout or the view has a different type, this throws an
    // exception naming the field rather than leaving the field null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mAssign_search_recyclerview = Utils.findRequiredViewAsType(source, R.id.assign_search_recyclerview, "field 'mAssign_search_recyclerview'", RecyclerView.class);
    target.mSarch_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSarch_edit'", EditText.class);
    target.mAssign_search_department = Utils.findRequiredViewAsType(source, R.id.assign_search_department, "field 'mAssign_search_department'", TextView.class);
    target.mAssign_search_user = Utils.findRequiredViewAsType(source, R.id.assign_search_user, "field 'mAssign_search_user'", TextView.class);
    target.mText_LinearLayout = Utils.findRequiredViewAsType(source, R.id.text_LinearLayout, "field 'mText_LinearLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once and cast separately. Its
    // description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.allocation_department_lin, "field 'mAllocation_department_lin' and method 'onViewClicked'");
    target.mAllocation_department_lin = Utils.castView(view, R.id.allocation_department_lin, "field 'mAllocation_department_lin'", LinearLayout.class);
    view2131296364 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view, so onViewClicked has to tell the seven sources
        // apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // These remaining views are bound for clicks only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.arrow, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation_user_lin, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetRecoverySearchActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references. Any use of them after unbind sees
    // null.
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mAssign_search_recyclerview = null;
    target.mSarch_edit = null;
    target.mAssign_search_department = null;
    target.mAssign_search_user = null;
    target.mText_LinearLayout = null;
    target.mAllocation_department_lin = null;

    // Clearing each listener removes the reference from the view back to the activity through the
    // anonymous listener. The field is then nulled so this object holds no views either.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
