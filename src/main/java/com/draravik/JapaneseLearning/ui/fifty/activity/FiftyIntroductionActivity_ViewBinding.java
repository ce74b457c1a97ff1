package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.draravik.base.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class FiftyIntroductionActivity_ViewBinding implements Unbinder {
  private FiftyIntroductionActivity target;

  private View rlBackView;

  public FiftyIntroductionActivity_ViewBinding(FiftyIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiftyIntroductionActivity_ViewBinding(final FiftyIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.vpCourseList = Utils.findRequiredViewAsType(source, R.id.vp_course_list, "field 'vpCourseList'", ViewPager.class);
    target.llPublicCourseTop = Utils.findRequiredViewAsType(source, R.id.ll_public_course_top, "field 'llPublicCourseTop'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FiftyIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.ivTop = null;
    target.ctlTitle = null;
    target.vpCourseList = null;
    target.llPublicCourseTop = null;
    target.llTitle = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
