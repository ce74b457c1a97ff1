/*
 * Looks up the four CourseFragment views by ID in the inflated layout and assigns them to the
 * fragment's @BindView fields. Each lookup throws if the view is missing or of a different type,
 * naming the field in the message. unbind nulls those fields and may be called only once.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.xbannerPointId = Utils.findRequiredViewAsType(source, R.id.xbanner_pointId, "field 'xbannerPointId'", XBanner.class);
    target.rlvCourse = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'rlvCourse'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.srlGoodCourse = Utils.findRequiredViewAsType(source, R.id.srl_good_course, "field 'srlGoodCourse'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbannerPointId = null;
    target.rlvCourse = null;
    target.rlTop = null;
    target.srlGoodCourse = null;
  }
}
