/*
 * Connects the eleven view fields of a ClassListAdapter.ViewHolder to views in its item layout and
 * releases them again. The constructor finds each id inside the source view and casts it to the
 * declared type. unbind clears the holder reference first and then nulls every field, so a second
 * unbind throws instead of repeating the work.
 */
package com.dalnelix.teacher.adapter;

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

public class ClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassListAdapter.ViewHolder target;

    @UiThread
    public ClassListAdapter$ViewHolder_ViewBinding(ClassListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, if the id is absent from
        // source, so the layout must contain all eleven ids.
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mTvIsSubmit = Utils.findRequiredViewAsType(source, R.id.tv_is_submit, "field 'mTvIsSubmit'", TextView.class);
        // iv_item_bg is bound as a plain ImageView while the two mask ids are bound as
        // SimpleDraweeView, matching the field types the holder declares; a view of another type
        // under any of these ids fails the lookup.
        target.mSdvItem = Utils.findRequiredViewAsType(source, R.id.iv_item_bg, "field 'mSdvItem'", ImageView.class);
        target.mSdvItemMaskClass = Utils.findRequiredViewAsType(source, R.id.iv_item_mask_class, "field 'mSdvItemMaskClass'", SimpleDraweeView.class);
        target.mSdvItemMask = Utils.findRequiredViewAsType(source, R.id.iv_item_mask, "field 'mSdvItemMask'", SimpleDraweeView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDay = null;
        target.mTvMonth = null;
        target.mTvIsSubmit = null;
        target.mSdvItem = null;
        target.mSdvItemMaskClass = null;
        target.mSdvItemMask = null;
        target.mTvClassName = null;
        target.mTvStudentName = null;
        target.mTvClassTime = null;
        target.mLlRoot = null;
        target.mLlClass = null;
    }
}
