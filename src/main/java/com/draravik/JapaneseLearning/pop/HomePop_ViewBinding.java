/*
 * Wires views into a HomePop. The constructor looks up the close button and the back image by id,
 * stores them in the target's fields, and routes clicks on the close button and on the ll_pop_all
 * container to target.onClick. unbind undoes each step and may run only once.
 */
package com.draravik.JapaneseLearning.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;

public class HomePop_ViewBinding implements Unbinder {
  private HomePop target;

  private View ivCloseView;
  private View llPopAllView;

  public HomePop_ViewBinding(final HomePop target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view has another type. The string names the field in
    // that error message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivPopBack = Utils.findRequiredViewAsType(source, R.id.iv_pop_back, "field 'ivPopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_all, "method 'onClick'");
    llPopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePop target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivPopBack = null;
    // The listeners are cleared before the references are dropped, so the views stop holding the
    // target through their click handlers.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llPopAllView.setOnClickListener(null);
    llPopAllView = null;
  }
}
