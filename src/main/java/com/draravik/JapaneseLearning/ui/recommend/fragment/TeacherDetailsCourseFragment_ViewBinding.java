/*
 * Binds the teacher course fragment's grid, refresh layout and loading layout by id from the
 * inflated view, and clears them again in unbind.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherDetailsCourseFragment_ViewBinding implements Unbinder {
  private TeacherDetailsCourseFragment target;

  @UiThread
  public TeacherDetailsCourseFragment_ViewBinding(TeacherDetailsCourseFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is of the wrong class, so a
    // broken layout fails at binding time.
    target.rlvPublicCourse = Utils.findRequiredViewAsType(source, R.id.rlv_public_course, "field 'rlvPublicCourse'", RecyclerView.class);
    target.srlTeacherCourse = Utils.findRequiredViewAsType(source, R.id.srl_teacher_course, "field 'srlTeacherCourse'", SmartRefreshLayout.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    TeacherDetailsCourseFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPublicCourse = null;
    target.srlTeacherCourse = null;
    target.mllLoading = null;
  }
}
