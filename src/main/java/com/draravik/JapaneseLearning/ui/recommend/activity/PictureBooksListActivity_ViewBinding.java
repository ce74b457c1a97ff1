/*
 * Binds PictureBooksListActivity's views through ButterKnife. The constructor fills four layout
 * fields under a root view and routes clicks on rl_back and center_title to the activity's single
 * onClick through debounced listeners. Those two views are held only here, not in the activity.
 * unbind clears the fields and removes both listeners, and it works once per binding.
 */
package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

public class PictureBooksListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PictureBooksListActivity target;

  /**
   * The two View fields hold the click-only views, since the activity has no fields through which
   * to detach their listeners.
   */
  private View view7f09009d;

  private View view7f0900e6;

  /**
   * Looks up views from the window's decor view, so the activity's layout must be in place before
   * this runs.
   */
  public PictureBooksListActivity_ViewBinding(PictureBooksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBooksListActivity_ViewBinding(final PictureBooksListActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.vpBooks = Utils.findRequiredViewAsType(source, R.id.vp_books, "field 'vpBooks'", ViewPager.class);
    // Bound for its click only; the message names just the method, so a missing id reports that
    // onClick could not be wired.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_title, "method 'onClick'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before the fields so any second call throws rather than acting on a released
    // activity.
    PictureBooksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleContent = null;
    target.ctlTitle = null;
    target.rlTop = null;
    target.vpBooks = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
