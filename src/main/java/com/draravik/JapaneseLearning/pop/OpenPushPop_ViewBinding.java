/*
 * Butter Knife binding for OpenPushPop. The constructor finds the decline and accept views, both
 * required, and wires each through a debouncing listener to the same onViewClicked, which is why
 * that method switches on the view id. unbind nulls the target first so that a second call throws,
 * then detaches both listeners.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class OpenPushPop_ViewBinding implements Unbinder {
  private OpenPushPop target;

  private View tvNo;

  private View tvYes;

  public OpenPushPop_ViewBinding(final OpenPushPop target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
    tvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onViewClicked'");
    tvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is checked, so this guard alone tells whether the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNo.setOnClickListener(null);
    tvNo = null;
    tvYes.setOnClickListener(null);
    tvYes = null;
  }
}
