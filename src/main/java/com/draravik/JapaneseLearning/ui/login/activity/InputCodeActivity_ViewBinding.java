/*
 * Connects InputCodeActivity's annotated fields to views found by id under a root view. Clicks on
 * the get-code and close views are routed to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners, and a second unbind throws IllegalStateException.
 */
package com.draravik.JapaneseLearning.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.VerifyCodeView;
import com.noober.background.view.BLTextView;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View bltvGetCodeView;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the root, so every bound view must be in the activity's
   * layout.
   */
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if this id is missing
    // from the root.
    view = Utils.findRequiredView(source, R.id.bltv_get_code, "field 'bltvGetCode' and method 'onClick'");
    target.bltvGetCode = Utils.castView(view, R.id.bltv_get_code, "field 'bltvGetCode'", BLTextView.class);
    bltvGetCodeView = view;
    // Both click views share target.onClick, which tells them apart by view id. Debouncing drops
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vcCode = Utils.findRequiredViewAsType(source, R.id.vc_code, "field 'vcCode'", VerifyCodeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // target doubles as the bound flag, and it is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bltvGetCode = null;
    target.ivClose = null;
    target.vcCode = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from calling into the activity once the bindings are
    // cleared.
    bltvGetCodeView.setOnClickListener(null);
    bltvGetCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
