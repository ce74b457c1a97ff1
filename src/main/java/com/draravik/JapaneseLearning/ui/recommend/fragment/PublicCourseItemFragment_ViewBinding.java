/*
 * Looks up the fragment's grid, refresh layout and loading layout by id in the inflated view and
 * assigns them to its fields, then clears those fields again in unbind.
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

public class PublicCourseItemFragment_ViewBinding implements Unbinder {
  private PublicCourseItemFragment target;

  @UiThread
  public PublicCourseItemFragment_ViewBinding(PublicCourseItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails here and not later in init.
    target.rlvPublicCourse = Utils.findRequiredViewAsType(source, R.id.rlv_public_course, "field 'rlvPublicCourse'", RecyclerView.class);
    target.srlPublicCourse = Utils.findRequiredViewAsType(source, R.id.srl_public_course, "field 'srlPublicCourse'", SmartRefreshLayout.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    PublicCourseItemFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPublicCourse = null;
    target.srlPublicCourse = null;
    target.mllLoading = null;
  }
}
