/*
 * Butter Knife binding for OpenOfferReminderPop. It finds the required confirm view and forwards
 * its debounced clicks to onViewClicked, where the popup dismisses itself. unbind detaches the
 * listener, clears the references and throws if it is called twice.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class OpenOfferReminderPop_ViewBinding implements Unbinder {
  private OpenOfferReminderPop target;

  private View tvSure;

  public OpenOfferReminderPop_ViewBinding(final OpenOfferReminderPop target, View source) {
    this.target = target;
    View view;
    // This throws if the inflated layout has no view with this id, because the click method is
    // required.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSure.setOnClickListener(null);
    tvSure = null;
  }
}
