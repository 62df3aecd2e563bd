/*
 * Binds views of a ClassNewDetailActivity layout to the activity's fields and sends clicks on
 * seven of those views to its onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view under a source view with ButterKnife's Utils, which throws when
 * an id is missing or the view has the wrong type, so every view here must exist in the layout.
 * Clickable views are also kept in private fields of this binding so that unbind can detach their
 * listeners. Build it on the UI thread after the layout is inflated, and call unbind only once.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ClassNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared, and
   * unbind uses that to refuse a second call.
   */
  private ClassNewDetailActivity target;

  /**
   * Each of the seven View fields from here down keeps one view that got a click listener, only so
   * unbind can find that view again and remove the listener.
   */
  private View view2131296501;

  private View view2131296573;

  private View view2131296563;

  private View view2131297922;

  private View view2131297919;

  private View view2131296871;

  private View view2131297903;

  @UiThread
  public ClassNewDetailActivity_ViewBinding(ClassNewDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNewDetailActivity_ViewBinding(final ClassNewDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string is what its
    // error message names.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    // castView fails here if the found view is not a Button, so a layout change to another widget
    // type breaks binding at once rather than at first use.
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    view2131296501 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled in the same frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the tapped view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mClassOutlineText = Utils.findRequiredViewAsType(source, R.id.classOutlineText, "field 'mClassOutlineText'", TextView.class);
    // Bound as a plain View, so no cast is done and any widget type is accepted.
    target.mClassOutlineView = Utils.findRequiredView(source, R.id.classOutlineView, "field 'mClassOutlineView'");
    view = Utils.findRequiredView(source, R.id.classOutlineItem, "field 'mClassOutlineItem' and method 'onViewClicked'");
    target.mClassOutlineItem = Utils.castView(view, R.id.classOutlineItem, "field 'mClassOutlineItem'", LinearLayout.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClassDescText = Utils.findRequiredViewAsType(source, R.id.classDescText, "field 'mClassDescText'", TextView.class);
    target.mClassDescView = Utils.findRequiredView(source, R.id.classDescView, "field 'mClassDescView'");
    view = Utils.findRequiredView(source, R.id.classDescItem, "field 'mClassDescItem' and method 'onViewClicked'");
    target.mClassDescItem = Utils.castView(view, R.id.classDescItem, "field 'mClassDescItem'", LinearLayout.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that only
    // need a field and no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mBottomMoney = Utils.findRequiredViewAsType(source, R.id.bottomMoney, "field 'mBottomMoney'", TextView.class);
    target.mClassNumText = Utils.findRequiredViewAsType(source, R.id.classNumText, "field 'mClassNumText'", TextView.class);
    target.mTeacherItem = Utils.findRequiredViewAsType(source, R.id.teacherItem, "field 'mTeacherItem'", LinearLayout.class);
    target.mTabLayoutItem = Utils.findRequiredViewAsType(source, R.id.tabLayoutItem, "field 'mTabLayoutItem'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'mBannerLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.mTopTabLayout = Utils.findRequiredViewAsType(source, R.id.topTabLayout, "field 'mTopTabLayout'", LinearLayout.class);
    target.mTopClassOutlineText = Utils.findRequiredViewAsType(source, R.id.topClassOutlineText, "field 'mTopClassOutlineText'", TextView.class);
    target.mTopClassOutlineView = Utils.findRequiredView(source, R.id.topClassOutlineView, "field 'mTopClassOutlineView'");
    view = Utils.findRequiredView(source, R.id.topClassOutlineItem, "field 'mTopClassOutlineItem' and method 'onViewClicked'");
    target.mTopClassOutlineItem = Utils.castView(view, R.id.topClassOutlineItem, "field 'mTopClassOutlineItem'", LinearLayout.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopClassDescText = Utils.findRequiredViewAsType(source, R.id.topClassDescText, "field 'mTopClassDescText'", TextView.class);
    target.mTopClassDescView = Utils.findRequiredView(source, R.id.topClassDescView, "field 'mTopClassDescView'");
    view = Utils.findRequiredView(source, R.id.topClassDescItem, "field 'mTopClassDescItem' and method 'onViewClicked'");
    target.mTopClassDescItem = Utils.castView(view, R.id.topClassDescItem, "field 'mTopClassDescItem'", LinearLayout.class);
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a WebView, so the layout must hold a WebView under this id whatever the field name
    // suggests.
    target.mText_kc = Utils.findRequiredViewAsType(source, R.id.text_kc, "field 'mText_kc'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no activity field; the binding's own field is the only
    // reference kept, and unbind needs it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, or the fields and listeners below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the activity can still be
    // reached for the nulling below.
    ClassNewDetailActivity target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every activity reference to the bound views; after this the fields must not be used
    // until a new binding is made.
    target.mButton = null;
    target.mClassOutlineText = null;
    target.mClassOutlineView = null;
    target.mClassOutlineItem = null;
    target.mClassDescText = null;
    target.mClassDescView = null;
    target.mClassDescItem = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mBottomMoney = null;
    target.mClassNumText = null;
    target.mTeacherItem = null;
    target.mTabLayoutItem = null;
    target.mNestedScrollView = null;
    target.mBannerLayout = null;
    target.mContentLayout = null;
    target.mTopTabLayout = null;
    target.mTopClassOutlineText = null;
    target.mTopClassOutlineView = null;
    target.mTopClassOutlineItem = null;
    target.mTopClassDescText = null;
    target.mTopClassDescView = null;
    target.mTopClassDescItem = null;
    target.mText_kc = null;
    target.imageView = null;

    // Each listener captured the target activity, so removing it keeps a view that lives on from
    // holding the activity through its listener.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
