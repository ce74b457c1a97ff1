package com.draravik.JapaneseLearning.ui.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.draravik.base.widget.MyImageProgressView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class StudyPlanProgressActivity_ViewBinding implements Unbinder {
  private StudyPlanProgressActivity target;

  private View bltvRegisterGetView;

  public StudyPlanProgressActivity_ViewBinding(StudyPlanProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanProgressActivity_ViewBinding(final StudyPlanProgressActivity target, View source) {
    this.target = target;

    View view;
    target.horProcessView = Utils.findRequiredViewAsType(source, R.id.horProcessView, "field 'horProcessView'", MyImageProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.bltvRegisterGet = Utils.findRequiredViewAsType(source, R.id.bltv_register_get, "field 'bltvRegisterGet'", BLTextView.class);
    target.bllEnd = Utils.findRequiredViewAsType(source, R.id.bll_end, "field 'bllEnd'", BLRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bltv_register_get, "method 'onClick'");
    bltvRegisterGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudyPlanProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horProcessView = null;
    target.tvProgress = null;
    target.ivTop = null;
    target.bltvRegisterGet = null;
    target.bllEnd = null;
    bltvRegisterGetView.setOnClickListener(null);
    bltvRegisterGetView = null;
  }
}
