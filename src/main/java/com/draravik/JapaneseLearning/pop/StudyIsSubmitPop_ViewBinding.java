/*
 * Routes debounced clicks on bltv_know in the popup's content to StudyIsSubmitPop.onViewClicked,
 * and detaches that listener on unbind.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class StudyIsSubmitPop_ViewBinding implements Unbinder {
  private StudyIsSubmitPop target;

  private View bltvKnowView;

  public StudyIsSubmitPop_ViewBinding(final StudyIsSubmitPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bltv_know, "method 'onViewClicked'");
    bltvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; no popup fields are cleared here because the popup binds only a
    // click method, not a view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bltvKnowView.setOnClickListener(null);
    bltvKnowView = null;
  }
}
