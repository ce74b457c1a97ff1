/*
 * Looks up each view of the study plan screen under a given root view by resource id, casts it and
 * stores it in the matching field of the StudyPlanActivity, and fails if a required view is
 * missing or has the wrong type. The back, choose and skip views get click listeners that all
 * forward to the same target onClick(View), so that method has to tell the three apart by the
 * clicked view. unbind() undoes the binding once: it clears the target's view fields, detaches the
 * three listeners and drops its own references.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class StudyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private StudyPlanActivity target;

  /**
   * Clicked views are kept here, apart from the target's fields, so unbind() can still remove
   * their listeners after those fields are nulled.
   */
  private View rlBackView;

  private View tvChooseView;

  private View tvSkipView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, and the content view must already be set.
   */
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanActivity_ViewBinding(final StudyPlanActivity target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive before the current one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvOneOrTwo = Utils.findRequiredViewAsType(source, R.id.tv_one_or_two, "field 'tvOneOrTwo'", TextView.class);
    target.rlvTypeOne = Utils.findRequiredViewAsType(source, R.id.rlv_type_one, "field 'rlvTypeOne'", RecyclerView.class);
    target.rlvEducation = Utils.findRequiredViewAsType(source, R.id.rlv_education, "field 'rlvEducation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", BLTextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.rlBack = null;
    target.rlTitleContent = null;
    target.rlTitle = null;
    target.tvTitleOne = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvOneOrTwo = null;
    target.rlvTypeOne = null;
    target.rlvEducation = null;
    target.tvChoose = null;
    target.tvSkip = null;
    target.llBootom = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, which
    // reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
