/*
 * Wires the six view fields of a ClassHistoryAdapter.ViewHolder to child views of its item layout
 * and clears them again. The constructor looks up each id inside the source view and casts it to
 * the field's type. unbind drops the holder reference before nulling each field, so it must follow
 * the constructor and may run only once; a second call finds a null target and throws.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class ClassHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassHistoryAdapter.ViewHolder target;

    @UiThread
    public ClassHistoryAdapter$ViewHolder_ViewBinding(ClassHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view found is of another type, so the layout and these declared types must match.
        target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.tvRecordPrice = Utils.findRequiredViewAsType(source, R.id.tv_record_price, "field 'tvRecordPrice'", TextView.class);
        target.ivTurn = Utils.findRequiredViewAsType(source, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.mTypes = Utils.findRequiredViewAsType(source, R.id.types, "field 'mTypes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecordTitle = null;
        target.tvRecordTime = null;
        target.tvRecordPrice = null;
        target.ivTurn = null;
        target.rlRoot = null;
        target.mTypes = null;
    }
}
