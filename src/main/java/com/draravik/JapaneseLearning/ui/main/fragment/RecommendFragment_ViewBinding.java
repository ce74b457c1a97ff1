/*
 * Wires a RecommendFragment's views from a given root view. The constructor looks up each required
 * view by id and stores it in a fragment field. It also attaches debounced click listeners to five
 * views, all of which forward to the fragment's single onClick. Those five click views are kept in
 * this object's own fields so unbind can later detach their listeners. unbind clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  private RecommendFragment target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove the listener it was
   * given; views without a click handler are not kept here.
   */
  private View view7f0801ba;

  private View view7f080151;

  private View view7f080193;

  private View view7f08013d;

  private View view7f080319;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type, so a layout mismatch surfaces at bind time rather than as a later
    // null.
    target.xbannerPointId = Utils.findRequiredViewAsType(source, R.id.xbanner_pointId, "field 'xbannerPointId'", XBanner.class);
    // This view is both a field and a click target, so it is looked up once untyped, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_public_course, "field 'llPublicCourse' and method 'onClick'");
    target.llPublicCourse = Utils.castView(view, R.id.ll_public_course, "field 'llPublicCourse'", LinearLayout.class);
    view7f0801ba = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the fragment's onClick must tell the
        // five sources apart by view id.
        target.onClick(p0);
      }
    });
    target.rlvPublicCourse = Utils.findRequiredViewAsType(source, R.id.rlv_public_course, "field 'rlvPublicCourse'", RecyclerView.class);
    target.rlvTeacherRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_teacher_recommend, "field 'rlvTeacherRecommend'", RecyclerView.class);
    target.rlvLearning = Utils.findRequiredViewAsType(source, R.id.rlv_learning, "field 'rlvLearning'", RecyclerView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.blivRecommendTop = Utils.findRequiredViewAsType(source, R.id.bliv_recommend_top, "field 'blivRecommendTop'", BLImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.llImageContent = Utils.findRequiredViewAsType(source, R.id.ll_image_content, "field 'llImageContent'", LinearLayout.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srl_recommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    // These views have a click handler but no fragment field, so only the kept view fields here
    // reach them.
    view = Utils.findRequiredView(source, R.id.iv_fifty_study, "method 'onClick'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_young, "method 'onClick'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai_study, "method 'onClick'");
    view7f08013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onClick'");
    view7f080319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A repeated unbind fails here instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbannerPointId = null;
    target.llPublicCourse = null;
    target.rlvPublicCourse = null;
    target.rlvTeacherRecommend = null;
    target.rlvLearning = null;
    target.viewTop = null;
    target.blivRecommendTop = null;
    target.tvRecommendTitle = null;
    target.llImageContent = null;
    target.srlRecommend = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
    view7f080319.setOnClickListener(null);
    view7f080319 = null;
  }
}
