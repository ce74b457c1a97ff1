/*
 * Finds the brief fragment's text view by id in the inflated view and assigns it, then nulls that
 * field in unbind.
 */
package com.draravik.JapaneseLearning.ui.recommend.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class TeacherDetailsBriefFragment_ViewBinding implements Unbinder {
  private TeacherDetailsBriefFragment target;

  @UiThread
  public TeacherDetailsBriefFragment_ViewBinding(TeacherDetailsBriefFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView.
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_brief_content, "field 'tvBriefContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailsBriefFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBriefContent = null;
  }
}
