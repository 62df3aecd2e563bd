/*
 * Helper that shows a supplied view or a layout by id, restores the view, inflates layouts and
 * exposes its context and views.
 */
package com.dalnelix.teacher.interfaces;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {
    View getCurrentLayout();
    void restoreView();
    void showLayout(View view);
    void showLayout(int layoutId);
    View inflate(int layoutId);
    Context getContext();
    View getView();
}
