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
 * Binds the item page's views. Taps on iv_write and the undo/redo buttons all go to the single
 * onClick(View), which tells them apart by the view passed in.
 */
public class FiftyWordsItemFragment_ViewBinding implements Unbinder {
  private FiftyWordsItemFragment target;

  private View ivWriteClickView;

  private View ivRevocationLastStepClickView;

  private View ivRevocationNextStepClickView;

  public FiftyWordsItemFragment_ViewBinding(final FiftyWordsItemFragment target, View source) {
    this.target = target;

    View view;
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", NoSpaceTextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = Utils.castView(view, R.id.iv_write, "field 'ivWrite'", BLImageView.class);
    ivWriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPaint = Utils.findRequiredViewAsType(source, R.id.rl_paint, "field 'rlPaint'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HVScrollView.class);
    target.paintView = Utils.findRequiredViewAsType(source, R.id.paint_view, "field 'paintView'", PaintView.class);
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
  }

  @Override
  public void unbind() {
    FiftyWordsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.tvWorkContent = null;
    target.ivWrite = null;
    target.rlPaint = null;
    target.scrollView = null;
    target.paintView = null;

    ivWriteClickView.setOnClickListener(null);
    ivWriteClickView = null;
    ivRevocationLastStepClickView.setOnClickListener(null);
    ivRevocationLastStepClickView = null;
    ivRevocationNextStepClickView.setOnClickListener(null);
    ivRevocationNextStepClickView = null;
  }
}
