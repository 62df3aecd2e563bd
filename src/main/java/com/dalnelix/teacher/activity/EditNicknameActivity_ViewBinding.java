/*
 * Generated ButterKnife binder that finds et_nickname in the activity's view tree, stores it in
 * etNickname, and clears that field again in unbind.
 */
package com.dalnelix.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
    private EditNicknameActivity target;

    @UiThread
    public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNicknameActivity_ViewBinding(EditNicknameActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an EditText, naming the field in the message.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNicknameActivity target = this.target;
        // A second unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
    }
}
