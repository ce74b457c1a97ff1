/*
 * Connects FiftyWordsTestActivity's annotated fields to views in its layout, routes clicks on the
 * back area to its onClick, and clears those references on unbind.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.NoScrollVertificationViewPager;

public class FiftyWordsTestActivity_ViewBinding implements Unbinder {
  private FiftyWordsTestActivity target;

  private View rlBackView;

  public FiftyWordsTestActivity_ViewBinding(FiftyWordsTestActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public FiftyWordsTestActivity_ViewBinding(final FiftyWordsTestActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if rl_back is absent; the view is kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
    target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", NoScrollVertificationViewPager.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FiftyWordsTestActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivTop = null;
    target.centerTitle = null;
    target.rlTitleContent = null;
    target.vpTest = null;
    target.tvTestNum = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
