/*
 * Generated ButterKnife binder for EducationaldetailsActivity. The constructor looks up 21 views
 * by id in the given root and writes each one into a field of the activity. unbind sets the same
 * 21 fields back to null. The binder holds the activity only until unbind, and calling unbind
 * again after that throws.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class EducationaldetailsActivity_ViewBinding implements Unbinder {
    private EducationaldetailsActivity target;

    @UiThread
    public EducationaldetailsActivity_ViewBinding(EducationaldetailsActivity target) {
        // The one-argument form searches the whole window by starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EducationaldetailsActivity_ViewBinding(EducationaldetailsActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws at bind time,
        // and the message names the field. Renaming a view id in the layout must therefore be
        // matched here.
        target.mbtn_tj = Utils.findRequiredViewAsType(source, R.id.btn_tj, "field 'mbtn_tj'", Button.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
        // Two separate RecyclerViews are bound, each into its own field.
        target.education_xq = Utils.findRequiredViewAsType(source, R.id.education_xq, "field 'education_xq'", RecyclerView.class);
        target.education_xq2 = Utils.findRequiredViewAsType(source, R.id.education_xq2, "field 'education_xq2'", RecyclerView.class);
        // Both radio buttons are bound as separate fields; nothing here groups them.
        target.mgender_boy = Utils.findRequiredViewAsType(source, R.id.gender_boy, "field 'mgender_boy'", RadioButton.class);
        target.mgender_girl = Utils.findRequiredViewAsType(source, R.id.gender_girl, "field 'mgender_girl'", RadioButton.class);
        target.mstudentName1 = Utils.findRequiredViewAsType(source, R.id.studentName1, "field 'mstudentName1'", TextView.class);
        target.mstudentTelephone1 = Utils.findRequiredViewAsType(source, R.id.studentTelephone1, "field 'mstudentTelephone1'", TextView.class);
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
        target.mremark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mremark'", TextView.class);
        target.mtitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mtitle1'", TextView.class);
        target.mremark1 = Utils.findRequiredViewAsType(source, R.id.remark1, "field 'mremark1'", TextView.class);
        target.cpjs = Utils.findRequiredViewAsType(source, R.id.cpjs, "field 'cpjs'", TextView.class);
        target.kcgw = Utils.findRequiredViewAsType(source, R.id.kcgw, "field 'kcgw'", TextView.class);
        target.zxgw = Utils.findRequiredViewAsType(source, R.id.zxgw, "field 'zxgw'", TextView.class);
        target.xtsj = Utils.findRequiredViewAsType(source, R.id.xtsj, "field 'xtsj'", TextView.class);
        // The only LinearLayout in this binder.
        target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_ll_loading, "field 'mLayoutLoading'", LinearLayout.class);
        target.rre = Utils.findRequiredViewAsType(source, R.id.rre, "field 'rre'", TextView.class);
        target.rree = Utils.findRequiredViewAsType(source, R.id.rree, "field 'rree'", TextView.class);
        // The last two bindings are EditTexts, and their field names drop the underscore that the
        // ids carry.
        target.edjw = Utils.findRequiredViewAsType(source, R.id.ed_jw, "field 'edjw'", EditText.class);
        target.edcs = Utils.findRequiredViewAsType(source, R.id.ed_cs, "field 'edcs'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and cleared before the fields are nulled, so the guard
        // below catches a repeated call.
        EducationaldetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field bound above, in the same order, so the activity no longer holds these
        // views.
        target.mbtn_tj = null;
        target.feedback = null;
        target.education_xq = null;
        target.education_xq2 = null;
        target.mgender_boy = null;
        target.mgender_girl = null;
        target.mstudentName1 = null;
        target.mstudentTelephone1 = null;
        target.mtitle = null;
        target.mremark = null;
        target.mtitle1 = null;
        target.mremark1 = null;
        target.cpjs = null;
        target.kcgw = null;
        target.zxgw = null;
        target.xtsj = null;
        target.mLayoutLoading = null;
        target.rre = null;
        target.rree = null;
        target.edjw = null;
        target.edcs = null;
    }
}
