/*
 * Connects the FiftyIntroductionToLoginPop layout to its onViewClicked handler. The constructor
 * finds tv_cancel and tv_sure in source, stores them and gives each a debouncing listener that
 * forwards the clicked view. The popup's switch then tells the two views apart by id. unbind
 * detaches both listeners and drops the references, and it may run only once.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class FiftyIntroductionToLoginPop_ViewBinding implements Unbinder {
  private FiftyIntroductionToLoginPop target;

  private View tvCancelView;

  private View tvSureView;

  public FiftyIntroductionToLoginPop_ViewBinding(final FiftyIntroductionToLoginPop target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so both views must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // The debouncing wrapper suppresses rapid repeat taps, so onViewClicked does not fire twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second call fails here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
