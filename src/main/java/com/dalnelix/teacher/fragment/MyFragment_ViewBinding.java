/*
 * Connects the views of an inflated layout to the fields MyFragment marks with @BindView, and
 * clears them again. The constructor finds each view by id in source, checks its class and writes
 * it into the fragment's package-visible field. unbind nulls the same fields and can run only once
 * per binding.
 */
package com.dalnelix.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards signals that the bindings were already cleared.
     */
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong class, and the quoted name is used only in that message, so every id here must
        // exist in the layout passed as source.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llToLogin = Utils.findRequiredViewAsType(source, R.id.ll_to_login, "field 'llToLogin'", LinearLayout.class);
        target.sdvUserPic = Utils.findRequiredViewAsType(source, R.id.sdv_user_pic, "field 'sdvUserPic'", SimpleDraweeView.class);
        target.llMineInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
        target.llmineplace = Utils.findRequiredViewAsType(source, R.id.ll_mine_place, "field 'llmineplace'", LinearLayout.class);
        target.llMineMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMineMessage'", LinearLayout.class);
        target.llMineSetting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
        target.llwzgl = Utils.findRequiredViewAsType(source, R.id.ll_mine_wzgl, "field 'llwzgl'", LinearLayout.class);
        target.llmyxy = Utils.findRequiredViewAsType(source, R.id.ll_mine_myxy, "field 'llmyxy'", LinearLayout.class);
        target.llMineComplain = Utils.findRequiredViewAsType(source, R.id.ll_mine_complain, "field 'llMineComplain'", LinearLayout.class);
        target.llMineIntegra = Utils.findRequiredViewAsType(source, R.id.ll_mine_integra, "field 'llMineIntegra'", LinearLayout.class);
        // The list must cover each @BindView field of MyFragment; a field left out would stay null
        // when MyFragment reads it.
        target.ivv = Utils.findRequiredViewAsType(source, R.id.iv_news_unread, "field 'ivv'", ImageView.class);
        target.wdls = Utils.findRequiredViewAsType(source, R.id.wd_ls, "field 'wdls'", TextView.class);
        target.wdxy = Utils.findRequiredViewAsType(source, R.id.wd_xy, "field 'wdxy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A repeated call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the old view hierarchy be freed while the fragment object
        // is still kept; the list must match the constructor.
        target.simpleDraweeView = null;
        target.tvUserName = null;
        target.llToLogin = null;
        target.sdvUserPic = null;
        target.llMineInfo = null;
        target.llmineplace = null;
        target.llMineMessage = null;
        target.llMineSetting = null;
        target.llwzgl = null;
        target.llmyxy = null;
        target.llMineComplain = null;
        target.llMineIntegra = null;
        target.ivv = null;
        target.wdls = null;
        target.wdxy = null;
    }
}
