/*
 * Wires a FiftyWordsItemFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it into the fragment's fields. It also attaches debounced click
 * listeners that forward to the fragment. unbind reverses this by nulling those fields and
 * detaching the listeners. It can succeed only once, because a second call finds target already
 * null and throws. The fragment must not touch a bound field before the constructor has run
 * against its layout.
 */
package com.draravik.JapaneseLearning.ui.fifty.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draravik.JapaneseLearning.R;
import com.draravik.JapaneseLearning.weight.NoSpaceTextView;
import com.draravik.JapaneseLearning.weight.paint.view.HVScrollView;
import com.draravik.JapaneseLearning.weight.paint.view.PaintView;
import com.noober.background.view.BLImageView;

/**
 * Binds the item page's views. Taps on iv_write, iv_revocation_last_step and
 * iv_revocation_next_step all go to the single onClick(View), which tells them apart by the view
 * passed in.
 */
public class FiftyWordsItemFragment_ViewBinding implements Unbinder {
  private FiftyWordsItemFragment target;

  /**
   * Views with listeners are kept here so unbind can detach them. The two revocation views have no
   * field on the fragment, so these are the only references to them.
   */
  private View ivWriteClickView;

  private View ivRevocationLastStepClickView;

  private View ivRevocationNextStepClickView;

  public FiftyWordsItemFragment_ViewBinding(final FiftyWordsItemFragment target, View source) {
    this.target = target;

    View view;
    target.rlPaint = Utils.findRequiredViewAsType(source, R.id.rl_paint, "field 'rlPaint'", RelativeLayout.class);
    target.paintView = Utils.findRequiredViewAsType(source, R.id.paint_view, "field 'paintView'", PaintView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HVScrollView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    // iv_write is both a bound field and a click source, so it is found once as a plain View. It
    // is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_write, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = Utils.castView(view, R.id.iv_write, "field 'ivWrite'", BLImageView.class);
    ivWriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_revocation_last_step, "method 'onClick'");
    ivRevocationLastStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_revocation_next_step, "method 'onClick'");
    ivRevocationNextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", NoSpaceTextView.class);
  }

  @Override
  public void unbind() {
    FiftyWordsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated unbind fails at the check above
    // instead of running again.
    this.target = null;

    target.rlPaint = null;
    target.paintView = null;
    target.scrollView = null;
    target.tvWorkContent = null;
    target.ivWrite = null;
    target.tvWord = null;

    // Removing each listener stops the views from calling back into a fragment whose fields are
    // now null.
    ivWriteClickView.setOnClickListener(null);
    ivWriteClickView = null;
    ivRevocationLastStepClickView.setOnClickListener(null);
    ivRevocationLastStepClickView = null;
    ivRevocationNextStepClickView.setOnClickListener(null);
    ivRevocationNextStepClickView = null;
  }
}
