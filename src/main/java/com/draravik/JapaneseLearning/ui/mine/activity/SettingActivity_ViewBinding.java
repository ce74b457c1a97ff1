/*
 * Binds SettingActivity's views by id. It fills two plain text fields, two fields that also take
 * clicks (the sign-out text and the cancel-account row), and three rows that only take clicks.
 * Each clickable view gets a debouncing listener that forwards to the activity's onClick, which
 * switches on the view id. unbind nulls the four activity fields, detaches all five listeners and
 * drops its own references; it can run only once.
 */
package com.draravik.JapaneseLearning.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist so that unbind can detach listeners, including from rows the activity
   * keeps no field for.
   */
  private View bltvSignOutView;
  private View llCancelAccountView;
  private View llUserAgreeView;
  private View llPrivacyAgreeView;
  private View llClearCacheView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once untyped, then cast. castView
    // throws if the layout element is of another class.
    view = Utils.findRequiredView(source, R.id.bltv_sign_out, "field 'bltvSignOut' and method 'onClick'");
    target.bltvSignOut = Utils.castView(view, R.id.bltv_sign_out, "field 'bltvSignOut'", BLTextView.class);
    bltvSignOutView = view;
    // Each anonymous listener captures target, so it keeps the activity reachable from the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "field 'llCancelAccount' and method 'onClick'");
    target.llCancelAccount = Utils.castView(view, R.id.ll_cancel_account, "field 'llCancelAccount'", LinearLayout.class);
    llCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agree, "method 'onClick'");
    llUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agree, "method 'onClick'");
    llPrivacyAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;
    target.tvCacheSize = null;
    target.bltvSignOut = null;
    target.llCancelAccount = null;

    // Listeners are removed before the references are dropped; the other order would leave them
    // attached with no way to reach them.
    bltvSignOutView.setOnClickListener(null);
    bltvSignOutView = null;
    llCancelAccountView.setOnClickListener(null);
    llCancelAccountView = null;
    llUserAgreeView.setOnClickListener(null);
    llUserAgreeView = null;
    llPrivacyAgreeView.setOnClickListener(null);
    llPrivacyAgreeView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
  }
}
