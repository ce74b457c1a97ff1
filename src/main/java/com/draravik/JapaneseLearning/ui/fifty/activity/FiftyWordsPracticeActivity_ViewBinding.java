package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.draravik.base.widget.NoScrollVertificationViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class FiftyWordsPracticeActivity_ViewBinding implements Unbinder {
  private FiftyWordsPracticeActivity target;

  private View rlBackView;

  public FiftyWordsPracticeActivity_ViewBinding(FiftyWordsPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiftyWordsPracticeActivity_ViewBinding(final FiftyWordsPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'rlTitleContent'", RelativeLayout.class);
    target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", NoScrollVertificationViewPager.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiftyWordsPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.ivTop = null;
    target.rlTitleContent = null;
    target.vpTest = null;
    target.rlBack = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
