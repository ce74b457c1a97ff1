/*
 * Butter Knife view binding for an OfferReminderPop. The constructor looks up two required views
 * in the inflated source view and sends their clicks, debounced, to the target's onViewClicked.
 * unbind removes those listeners and drops every reference, and it may only run once.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class OfferReminderPop_ViewBinding implements Unbinder {
  private OfferReminderPop target;

  private View tvOpen;

  private View tvThink;

  public OfferReminderPop_ViewBinding(final OfferReminderPop target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks this id, so both ids must exist in whatever
    // layout the popup inflates.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    tvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_think, "method 'onViewClicked'");
    tvThink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpen.setOnClickListener(null);
    tvOpen = null;
    tvThink.setOnClickListener(null);
    tvThink = null;
  }
}
