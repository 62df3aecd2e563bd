/*
 * Links the eight view fields of an EducationaladminstrationlistAdapter.ViewHolder to the views
 * with matching ids under a row view, and clears them again. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind may
 * run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.dalnelix.teacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnelix.teacher.R;

public class EducationaladminstrationlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set by the constructor and nulled by unbind to mark the
   * bindings as cleared.
   */
  private EducationaladminstrationlistAdapter.ViewHolder target;

  @UiThread
  public EducationaladminstrationlistAdapter$ViewHolder_ViewBinding(EducationaladminstrationlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mstudentName1 = Utils.findRequiredViewAsType(source, R.id.studentName1, "field 'mstudentName1'", TextView.class);
    target.mstudentTelephone1 = Utils.findRequiredViewAsType(source, R.id.studentTelephone1, "field 'mstudentTelephone1'", TextView.class);
    target.mcourseTimeText1 = Utils.findRequiredViewAsType(source, R.id.courseTimeText1, "field 'mcourseTimeText1'", TextView.class);
    target.mcourseName1 = Utils.findRequiredViewAsType(source, R.id.courseName1, "field 'mcourseName1'", TextView.class);
    target.mteacherName1 = Utils.findRequiredViewAsType(source, R.id.teacherName1, "field 'mteacherName1'", TextView.class);
    target.dxbtn = Utils.findRequiredViewAsType(source, R.id.dx_btn, "field 'dxbtn'", Button.class);
    // dxbtn2 is looked up as a TextView, matching its declared type in ViewHolder, while dxbtn
    // must be a Button.
    target.dxbtn2 = Utils.findRequiredViewAsType(source, R.id.dx_btn2, "field 'dxbtn2'", TextView.class);
    target.education_layout = Utils.findRequiredViewAsType(source, R.id.education_layout, "field 'education_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationaladminstrationlistAdapter.ViewHolder target = this.target;
    // target is copied to a local and the field is nulled before the holder's fields are cleared
    // through the local, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mstudentName1 = null;
    target.mstudentTelephone1 = null;
    target.mcourseTimeText1 = null;
    target.mcourseName1 = null;
    target.mteacherName1 = null;
    target.dxbtn = null;
    target.dxbtn2 = null;
    target.education_layout = null;
  }
}
