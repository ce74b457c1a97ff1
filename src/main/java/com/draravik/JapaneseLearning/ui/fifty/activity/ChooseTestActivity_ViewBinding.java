/*
 * Connects ChooseTestActivity's three BLTextView fields to their layout views and sends clicks on
 * each of them to its onClick; unbind undoes both. The one-argument constructor searches the
 * activity's decor view, and the two-argument one accepts any root view. Each view is also kept in
 * a field of its own so that unbind can detach its listener.
 */
package com.draravik.JapaneseLearning.ui.fifty.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.noober.background.view.BLTextView;

public class ChooseTestActivity_ViewBinding implements Unbinder {
  private ChooseTestActivity target;

  private View pingView;

  private View pianView;

  private View randomView;

  public ChooseTestActivity_ViewBinding(ChooseTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding fails here, not later, if a view with one of the ids is missing or is not a
   * BLTextView. The description strings name the field and method for that error.
   */
  public ChooseTestActivity_ViewBinding(final ChooseTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bltv_test_ping, "field 'bltvTestPing' and method 'onClick'");
    target.bltvTestPing = Utils.castView(view, R.id.bltv_test_ping, "field 'bltvTestPing'", BLTextView.class);
    pingView = view;
    // The debouncing wrapper drops rapid repeat taps, so one burst of taps does not send several
    // onClick calls and several question requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_test_pian, "field 'bltvTestPian' and method 'onClick'");
    target.bltvTestPian = Utils.castView(view, R.id.bltv_test_pian, "field 'bltvTestPian'", BLTextView.class);
    pianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltv_test_random, "field 'bltvTestRandom' and method 'onClick'");
    target.bltvTestRandom = Utils.castView(view, R.id.bltv_test_random, "field 'bltvTestRandom'", BLTextView.class);
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only one call is allowed. target is cleared first, so a second call throws. Fields and
   * listeners are then nulled, so that neither the activity nor the views are still held.
   */
  @Override
  public void unbind() {
    ChooseTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bltvTestPing = null;
    target.bltvTestPian = null;
    target.bltvTestRandom = null;

    pingView.setOnClickListener(null);
    pingView = null;
    pianView.setOnClickListener(null);
    pianView = null;
    randomView.setOnClickListener(null);
    randomView = null;
  }
}
