/*
 * Connects OfferReminderActivity's two view fields to their views. The constructor looks up each
 * one by id under the given root, which is the window's decor view in the one-argument form, and
 * fails if a view is missing or has another type. unbind sets both fields back to null.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.MyLoadingLayout;

public class OfferReminderActivity_ViewBinding implements Unbinder {
  private OfferReminderActivity target;

  public OfferReminderActivity_ViewBinding(OfferReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfferReminderActivity_ViewBinding(OfferReminderActivity target, View source) {
    this.target = target;

    target.rlvOfferReminder = Utils.findRequiredViewAsType(source, R.id.rlv_offer_reminder, "field 'rlvOfferReminder'", RecyclerView.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.mll_loading, "field 'mllLoading'", MyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    OfferReminderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOfferReminder = null;
    target.mllLoading = null;
  }
}
