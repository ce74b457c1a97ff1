/*
 * Butter Knife binding for SharePop. The constructor finds the four platform views and the cancel
 * view, all required, and attaches to each a debouncing listener that calls the same onClick,
 * which then branches on the view id. The bound views are kept so that unbind can detach their
 * listeners and drop the references. The order of lookups does not matter, because each view has
 * its own field.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  private View llWechat;

  private View llWechatSpace;

  private View llQq;

  private View llQqSpace;

  private View tvCancel;

  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;
    View view;
    // The message names onClick so that a missing id in the layout fails here with a clear error.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_space, "method 'onClick'");
    llWechatSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_space, "method 'onClick'");
    llQqSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel goes through the same onClick as the platform views, and there it only dismisses the
    // popup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any second unbind throw, so the listeners are never removed
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // target.
    llWechat.setOnClickListener(null);
    llWechat = null;
    llWechatSpace.setOnClickListener(null);
    llWechatSpace = null;
    llQq.setOnClickListener(null);
    llQq = null;
    llQqSpace.setOnClickListener(null);
    llQqSpace = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
