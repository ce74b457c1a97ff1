package com.draravik.JapaneseLearning.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class CheckBigHeaderActivity_ViewBinding implements Unbinder {
  private CheckBigHeaderActivity target;

  private View ivBackView;

  public CheckBigHeaderActivity_ViewBinding(CheckBigHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBigHeaderActivity_ViewBinding(final CheckBigHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckBigHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
