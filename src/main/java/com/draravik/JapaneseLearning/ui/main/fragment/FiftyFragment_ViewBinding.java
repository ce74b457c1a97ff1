/*
 * Connects FiftyFragment's bound fields to views in the inflated layout and routes taps on the
 * three button layouts to FiftyFragment.onClick. Each clickable layout is found once as a plain
 * View, cast into its field, kept in a holder field here, and given a debouncing click listener.
 * unbind nulls the fragment's fields, detaches the three listeners and drops the held views, so
 * the layouts no longer reference the fragment. It can run only once, and a second call throws
 * IllegalStateException.
 */
package com.draravik.JapaneseLearning.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.widget.tablayout.SlidingTabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class FiftyFragment_ViewBinding implements Unbinder {
  private FiftyFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other two holder fields below
   * serve the same purpose.
   */
  private View bllFiftyOriginView;

  private View bllFiftyStudyView;

  private View bllFiftyTestView;

  public FiftyFragment_ViewBinding(final FiftyFragment target, View source) {
    this.target = target;

    // Reused as scratch for each of the three clickable layouts in turn.
    View view;
    target.vpFifty = Utils.findRequiredViewAsType(source, R.id.vp_fifty, "field 'vpFifty'", ViewPager.class);
    target.bltvFiftyOrigin = Utils.findRequiredViewAsType(source, R.id.bltv_fifty_origin, "field 'bltvFiftyOrigin'", BLTextView.class);
    // The lookup message names both the field and the onClick method, because this one view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.bll_fifty_origin, "field 'bllFiftyOrigin' and method 'onClick'");
    target.bllFiftyOrigin = Utils.castView(view, R.id.bll_fifty_origin, "field 'bllFiftyOrigin'", BLLinearLayout.class);
    bllFiftyOriginView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding a tap to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bltvFiftyStudy = Utils.findRequiredViewAsType(source, R.id.bltv_fifty_study, "field 'bltvFiftyStudy'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_fifty_study, "field 'bllFiftyStudy' and method 'onClick'");
    target.bllFiftyStudy = Utils.castView(view, R.id.bll_fifty_study, "field 'bllFiftyStudy'", BLLinearLayout.class);
    bllFiftyStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bltvFiftyTest = Utils.findRequiredViewAsType(source, R.id.bltv_fifty_test, "field 'bltvFiftyTest'", BLTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_fifty_test, "field 'bllFiftyTest' and method 'onClick'");
    target.bllFiftyTest = Utils.castView(view, R.id.bll_fifty_test, "field 'bllFiftyTest'", BLLinearLayout.class);
    bllFiftyTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", SlidingTabLayout.class);
    target.llFiftyBootom = Utils.findRequiredViewAsType(source, R.id.ll_fifty_bootom, "field 'llFiftyBootom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FiftyFragment target = this.target;
    // target becomes null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFifty = null;
    target.bltvFiftyOrigin = null;
    target.bllFiftyOrigin = null;
    target.bltvFiftyStudy = null;
    target.bllFiftyStudy = null;
    target.bltvFiftyTest = null;
    target.bllFiftyTest = null;
    target.ctlTitle = null;
    target.llFiftyBootom = null;
    target.rlTop = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, and then the
    // held views are released.
    bllFiftyOriginView.setOnClickListener(null);
    bllFiftyOriginView = null;
    bllFiftyStudyView.setOnClickListener(null);
    bllFiftyStudyView = null;
    bllFiftyTestView.setOnClickListener(null);
    bllFiftyTestView = null;
  }
}
