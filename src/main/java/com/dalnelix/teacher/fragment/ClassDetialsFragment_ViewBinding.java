/*
 * Connects the views of ClassDetialsFragment's inflated layout to its fields, and disconnects them
 * again. The constructor looks up each id in the source view and assigns the typed view to the
 * matching field. unbind nulls those same fields and drops the target, so each binding can be
 * cleared only once.
 */
package com.dalnelix.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;
import com.dalnelix.teacher.view.VoiceView;
import com.dalnelix.teacher.view.XTextView;

public class ClassDetialsFragment_ViewBinding implements Unbinder {
    private ClassDetialsFragment target;

    @UiThread
    public ClassDetialsFragment_ViewBinding(ClassDetialsFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type. The quoted field description names the
        // field in the error the library raises when the view is missing.
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        target.tvClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tvClassTeacher'", RecyclerView.class);
        target.tvClassLocation = Utils.findRequiredViewAsType(source, R.id.tv_class_location, "field 'tvClassLocation'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.mUploadEndTimeText = Utils.findRequiredViewAsType(source, R.id.uploadEndTimeText, "field 'mUploadEndTimeText'", TextView.class);
        target.mButton_layout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButton_layout'", LinearLayout.class);
        target.mButton_iv = Utils.findRequiredViewAsType(source, R.id.button_iv, "field 'mButton_iv'", ImageView.class);
        target.mButton_vov = Utils.findRequiredViewAsType(source, R.id.button_vov, "field 'mButton_vov'", VoiceView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", XTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDetialsFragment target = this.target;
        // A second call finds the target already null and throws, which makes repeated unbinding
        // fail instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassTime = null;
        target.tvClassTeacher = null;
        target.tvClassLocation = null;
        target.tvAdd = null;
        target.mUploadEndTimeText = null;
        target.mButton_layout = null;
        target.mButton_iv = null;
        target.mButton_vov = null;
        target.mButton = null;
    }
}
