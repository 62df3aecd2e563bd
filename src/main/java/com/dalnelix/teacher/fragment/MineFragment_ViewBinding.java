/*
 * Connects the views of an inflated layout to the fields of a MineFragment and later disconnects
 * them. The constructor looks up each view by its resource id in source, casts it to the expected
 * widget class and stores it straight into the fragment's field, so the source must already hold
 * every listed id when the binding is built. unbind clears the same fields and forgets the
 * fragment, and it can run only once per binding.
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

import com.android.library.YLCircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnelix.teacher.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and held until unbind; a null here later is how a second unbind is
     * detected.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and the quoted field name only goes into that error message. A layout
        // change that drops any of these ids therefore makes binding fail at once instead of
        // leaving a null field.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.llToLogin = Utils.findRequiredViewAsType(source, R.id.ll_to_login, "field 'llToLogin'", LinearLayout.class);
        // sdvUserPic is cast to YLCircleImageView, so the view under sdv_user_pic in this layout
        // must be that class or a subclass of it.
        target.sdvUserPic = Utils.findRequiredViewAsType(source, R.id.sdv_user_pic, "field 'sdvUserPic'", YLCircleImageView.class);
        target.mMy_job = Utils.findRequiredViewAsType(source, R.id.my_job, "field 'mMy_job'", LinearLayout.class);
        target.mMy_jobs = Utils.findRequiredViewAsType(source, R.id.my_jobs, "field 'mMy_jobs'", LinearLayout.class);
        target.mMy_courses = Utils.findRequiredViewAsType(source, R.id.my_courses, "field 'mMy_courses'", LinearLayout.class);
        target.mCourse_history = Utils.findRequiredViewAsType(source, R.id.course_history, "field 'mCourse_history'", LinearLayout.class);
        target.mCollection_lin = Utils.findRequiredViewAsType(source, R.id.collection_lin, "field 'mCollection_lin'", LinearLayout.class);
        target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", LinearLayout.class);
        target.mCollection_history = Utils.findRequiredViewAsType(source, R.id.collection_history, "field 'mCollection_history'", LinearLayout.class);
        target.mFeatures = Utils.findRequiredViewAsType(source, R.id.features, "field 'mFeatures'", LinearLayout.class);
        target.mNews = Utils.findRequiredViewAsType(source, R.id.news, "field 'mNews'", LinearLayout.class);
        target.mSetup = Utils.findRequiredViewAsType(source, R.id.setup, "field 'mSetup'", LinearLayout.class);
        target.mPersonal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'mPersonal'", LinearLayout.class);
        target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", LinearLayout.class);
        target.mSafety = Utils.findRequiredViewAsType(source, R.id.Safety, "field 'mSafety'", LinearLayout.class);
        target.mAssets = Utils.findRequiredViewAsType(source, R.id.assets, "field 'mAssets'", LinearLayout.class);
        target.mHHH = Utils.findRequiredViewAsType(source, R.id.hhh, "field 'mHHH'", LinearLayout.class);
        target.mImageCode = Utils.findRequiredViewAsType(source, R.id.imageCode, "field 'mImageCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the member is cleared, so the fields below can
        // still be nulled after this binding has forgotten it.
        MineFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the old view hierarchy be freed while the fragment object
        // lives on; this list has to stay in step with the constructor.
        target.simpleDraweeView = null;
        target.tvUserName = null;
        target.tvType = null;
        target.tvSchool = null;
        target.llToLogin = null;
        target.sdvUserPic = null;
        target.mMy_job = null;
        target.mMy_jobs = null;
        target.mMy_courses = null;
        target.mCourse_history = null;
        target.mCollection_lin = null;
        target.mCollection = null;
        target.mCollection_history = null;
        target.mFeatures = null;
        target.mNews = null;
        target.mSetup = null;
        target.mPersonal = null;
        target.mFeedback = null;
        target.mSafety = null;
        target.mAssets = null;
        target.mHHH = null;
        target.mImageCode = null;
    }
}
