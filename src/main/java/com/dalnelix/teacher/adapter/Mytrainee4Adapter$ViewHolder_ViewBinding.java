/*
 * Attaches the twelve views of a Mytrainee4Adapter row to the matching ViewHolder fields, and
 * releases them again. The constructor resolves each view by id inside the source view and throws
 * when one is absent or has the wrong type, so the row layout must hold all twelve. unbind first
 * clears target and then every field, so the holder keeps no row views afterwards.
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

public class Mytrainee4Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Mytrainee4Adapter.ViewHolder target;

  @UiThread
  public Mytrainee4Adapter$ViewHolder_ViewBinding(Mytrainee4Adapter.ViewHolder target,
      View source) {
    // Kept so that unbind reaches the same holder; it is null once unbind has run.
    this.target = target;

    target.wdtx = Utils.findRequiredViewAsType(source, R.id.wd_tx, "field 'wdtx'", ImageView.class);
    target.wdname = Utils.findRequiredViewAsType(source, R.id.wd_name, "field 'wdname'", TextView.class);
    target.wdtephone = Utils.findRequiredViewAsType(source, R.id.wd_tephone, "field 'wdtephone'", TextView.class);
    // Unlike the other containers, lljj must resolve to a RelativeLayout, or the lookup fails.
    target.lljj = Utils.findRequiredViewAsType(source, R.id.lljj, "field 'lljj'", RelativeLayout.class);
    target.lljv = Utils.findRequiredViewAsType(source, R.id.lljv, "field 'lljv'", LinearLayout.class);
    target.llrv = Utils.findRequiredViewAsType(source, R.id.llrv, "field 'llrv'", LinearLayout.class);
    target.ollo = Utils.findRequiredViewAsType(source, R.id.ollo, "field 'ollo'", LinearLayout.class);
    target.text_kh1 = Utils.findRequiredViewAsType(source, R.id.text_kh1, "field 'text_kh1'", TextView.class);
    target.text_telphone = Utils.findRequiredViewAsType(source, R.id.text_telphone, "field 'text_telphone'", TextView.class);
    target.lastkc = Utils.findRequiredViewAsType(source, R.id.lastkc, "field 'lastkc'", TextView.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastname'", TextView.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.lasttime, "field 'lasttime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mytrainee4Adapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdtx = null;
    target.wdname = null;
    target.wdtephone = null;
    target.lljj = null;
    target.lljv = null;
    target.llrv = null;
    target.ollo = null;
    target.text_kh1 = null;
    target.text_telphone = null;
    target.lastkc = null;
    target.lastname = null;
    target.lasttime = null;
  }
}
