/*
 * Connects each view field of a MembershipCardAdapter1.ViewHolder to its view in an inflated card
 * item, and later releases those references. The constructor resolves every id under the given
 * source view and assigns the view to the holder. unbind nulls the same fields and forgets the
 * target, so a binding can be released only once.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class MembershipCardAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MembershipCardAdapter1.ViewHolder target;

  @UiThread
  public MembershipCardAdapter1$ViewHolder_ViewBinding(MembershipCardAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the quoted field if the id is missing under source
    // or the view has another type, so the item layout must contain all ten ids. Field names and
    // ids do not always match: totalmoney1 takes tv_total_money2.
    target.ivCardBackground = Utils.findRequiredViewAsType(source, R.id.iv_card_background, "field 'ivCardBackground'", SimpleDraweeView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llTopTxt = Utils.findRequiredViewAsType(source, R.id.ll_top_txt, "field 'llTopTxt'", LinearLayout.class);
    target.totalmoney1 = Utils.findRequiredViewAsType(source, R.id.tv_total_money2, "field 'totalmoney1'", TextView.class);
    target.cardname1 = Utils.findRequiredViewAsType(source, R.id.tv_card_name1, "field 'cardname1'", TextView.class);
    target.ivcardkk = Utils.findRequiredViewAsType(source, R.id.iv_card_kk, "field 'ivcardkk'", TextView.class);
    target.tv_effectTimeText = Utils.findRequiredViewAsType(source, R.id.tv_effectTimeText, "field 'tv_effectTimeText'", TextView.class);
    target.tv_failureTimeText = Utils.findRequiredViewAsType(source, R.id.tv_failureTimeText, "field 'tv_failureTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipCardAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.ivCardBackground = null;
    target.tvCardName = null;
    target.tvTotalMoney = null;
    target.tvCreateTime = null;
    target.llTopTxt = null;
    target.totalmoney1 = null;
    target.cardname1 = null;
    target.ivcardkk = null;
    target.tv_effectTimeText = null;
    target.tv_failureTimeText = null;
  }
}
