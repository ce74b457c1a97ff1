/*
 * Connects the GoodPraisePop layout to its onClick handler. The constructor finds tv_good_yes,
 * tv_good_no and iv_back in source and keeps each in a field. Each view gets a debouncing listener
 * that forwards the clicked view, so the popup's switch can choose by id. unbind detaches all
 * three listeners and drops the references, and it may be called only once.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class GoodPraisePop_ViewBinding implements Unbinder {
  private GoodPraisePop target;

  private View tvGoodYesView;

  private View tvGoodNoView;

  private View ivBackView;

  public GoodPraisePop_ViewBinding(final GoodPraisePop target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing, so the layout must define all three
    // views.
    view = Utils.findRequiredView(source, R.id.tv_good_yes, "method 'onClick'");
    tvGoodYesView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a quick double tap on
    // tv_good_no from calling badPraise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_no, "method 'onClick'");
    tvGoodNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGoodYesView.setOnClickListener(null);
    tvGoodYesView = null;
    tvGoodNoView.setOnClickListener(null);
    tvGoodNoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
