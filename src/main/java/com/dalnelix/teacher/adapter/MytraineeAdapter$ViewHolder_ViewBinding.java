/*
 * Wires the views of one list row into the fields of a MytraineeAdapter.ViewHolder and later
 * clears them again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * the holder's class name plus the _ViewBinding suffix and runs its constructor, which fills every
 * bound field from the inflated row. unbind reverses that and may succeed only once per binding
 * instance.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class MytraineeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MytraineeAdapter.ViewHolder target;

  @UiThread
  public MytraineeAdapter$ViewHolder_ViewBinding(MytraineeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts it to the given class; if the id is absent
    // or of another type, ButterKnife throws IllegalStateException and uses the quoted field text
    // in its message.
    target.wdtx = Utils.findRequiredViewAsType(source, R.id.wd_tx, "field 'wdtx'", ImageView.class);
    target.wdname = Utils.findRequiredViewAsType(source, R.id.wd_name, "field 'wdname'", TextView.class);
    target.wdtephone = Utils.findRequiredViewAsType(source, R.id.wd_tephone, "field 'wdtephone'", TextView.class);
    target.imv1 = Utils.findRequiredViewAsType(source, R.id.imv_1, "field 'imv1'", ImageView.class);
    target.imv2 = Utils.findRequiredViewAsType(source, R.id.imv_2, "field 'imv2'", ImageView.class);
    target.imv3 = Utils.findRequiredViewAsType(source, R.id.imv_3, "field 'imv3'", ImageView.class);
    target.imv4 = Utils.findRequiredViewAsType(source, R.id.imv_4, "field 'imv4'", ImageView.class);
    target.imv5 = Utils.findRequiredViewAsType(source, R.id.imv_5, "field 'imv5'", ImageView.class);
    target.imv6 = Utils.findRequiredViewAsType(source, R.id.imv_6, "field 'imv6'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", ImageView.class);
    target.lljj = Utils.findRequiredViewAsType(source, R.id.lljj, "field 'lljj'", RelativeLayout.class);
    target.lljv = Utils.findRequiredViewAsType(source, R.id.lljv, "field 'lljv'", LinearLayout.class);
    target.llrv = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'llrv'", LinearLayout.class);
    target.ollo = Utils.findRequiredViewAsType(source, R.id.ollo, "field 'ollo'", LinearLayout.class);
    target.text_kh1 = Utils.findRequiredViewAsType(source, R.id.text_kh1, "field 'text_kh1'", TextView.class);
    target.text_telphone = Utils.findRequiredViewAsType(source, R.id.text_telphone, "field 'text_telphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MytraineeAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row views be released even while the holder object stays
    // reachable.
    target.wdtx = null;
    target.wdname = null;
    target.wdtephone = null;
    target.imv1 = null;
    target.imv2 = null;
    target.imv3 = null;
    target.imv4 = null;
    target.imv5 = null;
    target.imv6 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.lljj = null;
    target.lljv = null;
    target.llrv = null;
    target.ollo = null;
    target.text_kh1 = null;
    target.text_telphone = null;
  }
}
